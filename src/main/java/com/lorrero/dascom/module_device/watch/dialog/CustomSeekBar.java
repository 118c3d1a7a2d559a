/*
 * A SeekBar that draws its own progress percentage as text at the thumb and keeps progress at or
 * above a lower bound. The constructor sizes the thumb and indicator, then init installs an
 * internal change listener that pulls user drags back to the minimum and forwards start and stop
 * touches to the indicator listener. Each onDraw places the percentage text and, if an indicator
 * listener is set, reports the progress with an x coordinate for a floating indicator. setProgress
 * clamps every programmatic value to the range from minProgress to max.
 */
package com.lorrero.dascom.module_device.watch.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_device.R;

public class CustomSeekBar extends AppCompatSeekBar {
    private Paint mPaint;
    private Rect mProgressTextRect = new Rect();
    /**
     * Width reserved for the thumb; it sets the side padding and the per-percent shift used when
     * placing the text and indicator in onDraw.
     */
    private int mThumbWidth;
    /**
     * Width of the caller's floating indicator; it equals mThumbWidth here, so the centring term
     * in onDraw's indicator formula is zero.
     */
    private int mIndicatorWidth;
    private OnIndicatorSeekBarChangeListener mIndicatorSeekBarChangeListener;//回调接口
    /**
     * Lower bound for progress, 0 until setMinProgress is called; both setProgress and the
     * internal listener enforce it.
     */
    private int minProgress;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mThumbWidth = Utils.dp2Px(30.0F);
        mIndicatorWidth = Utils.dp2Px(30.0F);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);//抗锯齿
        mPaint.setColor(Color.parseColor("#ffffff"));
        mPaint.setTextSize(Utils.spTopx(10));

        // Half a thumb of padding on each side leaves room for the whole thumb when progress is at
        // 0 or at max.
        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0);
        // 添加Seekbar进度改变监听器
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 调用回调的对应方法
                if (mIndicatorSeekBarChangeListener != null) {
                    mIndicatorSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null) {
                    mIndicatorSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This internal listener has to stay installed, because clamping and forwarding
                // live here; the public overload below only stores the indicator listener. Only
                // user drags are corrected: with minProgress 20, a drag to 12 is reset to 20. The
                // indicator listener gets no progress call here; that comes from onDraw.
                if (fromUser && progress < minProgress) {
                    setProgress(minProgress);
                }
            }
        });
    }

    /*
     * 画布
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String progressText = getProgress() + "%";

        mPaint.getTextBounds(progressText, 0, progressText.length(), mProgressTextRect);

        float precent = (float) getProgress() / getMax();

        // Worked example: width 300, progress 50 of 100, thumb 90 and text 30 wide gives a
        // fraction of 0.5, textX = (90 - 30) / 2 - 45 = -15, so the text starts at 150 - 15 = 135.
        // The first term uses integer division before the float subtraction.
        float textX = (mThumbWidth - mProgressTextRect.width()) / 2 - mThumbWidth * precent;
        //相对滑动条的位置X距离                  //相对滑动条的位置Y距离
        canvas.drawText(progressText, getWidth() * precent + textX, getHeight() / 2.0f + mProgressTextRect.height() / 2.0f, mPaint);

        //x轴为相对滑动条的位置距离
        float x = getWidth() * precent;
        if (mIndicatorSeekBarChangeListener != null) {
            //浮窗的x坐标
            x -= (mIndicatorWidth - mThumbWidth) / 2 + mThumbWidth * precent;
            // Called on every redraw, not only when progress changes, so the listener can receive
            // the same progress repeatedly. With equal widths the x is 300 * 0.5 - (0 + 45) = 105
            // in the example above.
            mIndicatorSeekBarChangeListener.onProgressChanged(this, getProgress(), x);
        }

    }

    /**
     * 对外方法 设置最小可选进度
     *
     * @param minProgress 设置进度
     */
    public void setMinProgress(int minProgress) {
        // Only the upper bound is checked. The current progress is not re-clamped, so it can stay
        // below a raised minimum until the next setProgress or drag.
        if (minProgress > getMax()) {
            throw new IllegalArgumentException("minProgress cannot exceed maxProgress");
        }
        this.minProgress = minProgress;
    }

    /**
     * 对外方法(程序控制) 设置当前进度
     *
     * @param progress int
     */
    @Override
    public void setProgress(int progress) {
        // With minimum 20 and max 100, a value of 5 becomes 20 and a value of 150 becomes 100.
        progress = Math.max(minProgress, Math.min(getMax(), progress));
        super.setProgress(progress);
    }

    /**
     * 对外方法 设置seekbar监听事件
     *
     * @param listener CustomSeekBar.OnIndicatorSeekBarChangeListener
     */
    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener listener) {
        // Stores only the indicator listener; the base SeekBar listener remains the internal one
        // from init. Passing null stops both the touch forwarding and onDraw's position reports.
        this.mIndicatorSeekBarChangeListener = listener;
    }

    /**
     * 滑动接口
     */
    public interface OnIndicatorSeekBarChangeListener {
        /**
         * seekbar刚开始滑动时调用
         *
         * @param seekBar SeekBar
         */
        void onStartTrackingTouch(SeekBar seekBar);

        /**
         * 进度发生变化时调用
         *
         * @param seekBar    SeekBar
         * @param progress   int
         * @param indicatorX float
         */
        void onProgressChanged(SeekBar seekBar, int progress, float indicatorX);

        /**
         * seekbar停止滑动时调用
         *
         * @param seekBar SeekBar
         */
        void onStopTrackingTouch(SeekBar seekBar);
    }
}
