/*
 * Draws a percentage pie inside a fixed 90dp square, starting at twelve o'clock and running
 * clockwise, then covers the middle with a white disc and a centred caption so it reads as a ring.
 * Callers hand over the percentages through setCurrentCount, which replaces the list and requests
 * a redraw, and onDraw reads it each time. Every constructor runs init so the paints exist before
 * any draw.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义情绪环形图
 */
public class EmotionRingView extends View {

    private Paint mPaint;
    private Paint mRectPaint;
    private Paint textPaint;
    /**
     * Each entry is a percentage converted to value * 360 / 100 degrees; while empty, only the
     * centre disc and caption are drawn.
     */
    private List<Integer> numList = new ArrayList<>();

    public EmotionRingView(Context context) {
        super(context);
        init(context);
    }

    public EmotionRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmotionRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // initData has an empty body, so sizing is exactly the default View measurement.
        initData();
    }

    private void init(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
    }

    private void initData() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The arc bounds are a fixed 90dp square from the view's top-left corner, whatever size
        // the view is measured to.
        int with = Utils.dp2Px(90);
        int height = Utils.dp2Px(90);
        int startX = 0;
        int startY = 0;
        RectF rectF;


        for (int i = 0; i < numList.size(); i++) {
            rectF = new RectF(startX, startY, with, height);
            if (i == 0) {
                mRectPaint.setColor(getResources().getColor(R.color.color_e76459));
                // Android angles start at three o'clock and grow clockwise, so 270 is twelve
                // o'clock; for example 25 sweeps 90 degrees, ending at three o'clock.
                canvas.drawArc(rectF, 270, numList.get(i) * 360 / 100.0F, true, mRectPaint);
            } else if (i == 1) {
                mRectPaint.setColor(getResources().getColor(R.color.color_f5c86e));
                float startAngel = numList.get(0) * 360 / 100.0F;
                // The second slice starts where the first ends, 270 + startAngel, kept below 360:
                // with 40 the first spans 144 degrees, so the start is 144 - 90 = 54.
                if (startAngel < 90) {
                    canvas.drawArc(rectF, 270 + startAngel, numList.get(i) * 360 / 100.0F, true, mRectPaint);
                } else {
                    canvas.drawArc(rectF, startAngel - 90, numList.get(i) * 360 / 100.0F, true, mRectPaint);
                }
            } else if (i == 2) {
                mRectPaint.setColor(getResources().getColor(R.color.color_5a93eb));
                // Cumulative start: with 25 and 25 this is 270 + 90 + 90 = 450, drawn from 450 -
                // 360 = 90.
                float startAngel = 270 + numList.get(0) * 360 / 100.0F + numList.get(1) * 360 / 100.0F;
                if (startAngel < 360) {
                    canvas.drawArc(rectF, startAngel, numList.get(i) * 360 / 100.0F, true, mRectPaint);
                } else {
                    canvas.drawArc(rectF, startAngel - 360, numList.get(i) * 360 / 100.0F, true, mRectPaint);
                }
            } else {
                mRectPaint.setColor(getResources().getColor(R.color.color_69d2fa));
                // Entries from index 3 on all use this start, after the first three slices.
                float startAngel = 270 + numList.get(0) * 360 / 100.0F + numList.get(1) * 360 / 100.0F + numList.get(2) * 360 / 100.0F;
                if (startAngel < 360) {
                    canvas.drawArc(rectF, startAngel, numList.get(i) * 360 / 100.0F, true, mRectPaint);
                } else {
                    canvas.drawArc(rectF, startAngel - 360, numList.get(i) * 360 / 100.0F, true, mRectPaint);
                }

            }

        }
        //绘制中心文字
        mRectPaint.setColor(getResources().getColor(R.color.white));
        // A 32dp white disc centred at 45dp hides the wedges' inner part, leaving a 13dp band.
        canvas.drawCircle(Utils.dp2Px(45), Utils.dp2Px(45), Utils.dp2Px(32), mRectPaint);

        textPaint.setColor(getResources().getColor(R.color.color_666666,null));
        textPaint.setTextSize(Utils.spTopx(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
        // vertically on 45dp.
        float actualTextBaseLineY = Utils.dp2Px(45) - (fontMetrics.ascent + fontMetrics.descent) / 2;
        canvas.drawText("占比", Utils.dp2Px(45), actualTextBaseLineY, textPaint);
    }

    /**
     * The caller's list reference is kept; a null list makes the next onDraw throw at size().
     */
    public void setCurrentCount(List<Integer> numList) {
        this.numList = numList;
        invalidate();
    }
}
