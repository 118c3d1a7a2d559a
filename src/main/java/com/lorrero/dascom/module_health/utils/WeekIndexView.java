/*
 * Draws a horizontal capsule-shaped progress bar with a round knob. The grey track is two
 * half-discs joined by a rectangle, a coloured fill runs from the left end to the current
 * position, and the knob is a white disc with a smaller coloured disc on top. onMeasure fixes the
 * view size and then initData derives every drawing size from the height, so onDraw depends on
 * measurement having run first. setMaxCount and setCurrentCount supply the ratio that places the
 * fill and the knob.
 */
package com.lorrero.dascom.module_health.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorrero.dascom.module_health.R;

/**
 * description：自定义一周integer View
 */
public class WeekIndexView extends View {
    /**
     * One Paint is reused for every shape, so each draw sets its colour just before drawing.
     */
    private Paint mPaint, mTextPaint;
    /**
     * view 宽度
     */
    private int mWidth;
    /**
     * view 的高度
     */
    private int mHeight;
    /**
     * 进度条的高度
     */
    private float viewHeight;
    /**
     * Besides sizing the knob, outRadius is the horizontal inset of both track ends, which leaves
     * room for the knob at 0 and at full progress.
     */
    private float outRadius;//外半径
    private float inRadius;//内半径
    private float dp21;
    private float dp18;
    private float dp39;
    private float dp8;
    private float dp28;

    /**
     * 最大进度
     */
    private float maxCount;
    /**
     * 当前进度
     */
    private float currentCount;

    public WeekIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public WeekIndexView(Context context) {
        super(context);
        init();
    }

    public WeekIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void setMaxCount(float mMaxCount) {
        this.maxCount = mMaxCount;
    }

    public double getMaxCount() {
        return maxCount;
    }

    /**
     * The clamp uses the maxCount held at call time, so setMaxCount must be called first. With
     * maxCount still 0, every positive count becomes 0, while a negative count is kept as given.
     */
    public void setCurrentCount(float count) {
        this.currentCount = count > maxCount ? maxCount : count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //先画长条
        mPaint.setColor(getResources().getColor(R.color.color_cecece));
        //左边的弧
        canvas.drawArc(new RectF(outRadius, dp21, viewHeight + outRadius, mHeight - dp18), 90, 180, false, mPaint);
        mPaint.setColor(getResources().getColor(R.color.color_cecece));
        //中间的矩形
        canvas.drawRoundRect(new RectF(viewHeight / 2 + outRadius, dp21, mWidth - viewHeight / 2 - outRadius, mHeight - dp18), 0, 0, mPaint);

        mPaint.setColor(getResources().getColor(R.color.color_cecece));
        //右边的弧
        canvas.drawArc(new RectF(mWidth - viewHeight - outRadius, dp21, mWidth - outRadius, mHeight - dp18), 270, 180, false, mPaint);
        /**
         * 当前点占最大点的比例，即进度
         */
        float progress = maxCount == 0 ? 0 : currentCount / maxCount;
        // With maxCount at 0, progress is taken as 0, so this branch is skipped.
        if (progress != 0) {
            mPaint.setColor(getResources().getColor(R.color.color_gragh_text));
            canvas.drawArc(new RectF(outRadius, dp21, viewHeight + outRadius, mHeight - dp18), 90, 180, false, mPaint);
            mPaint.setColor(getResources().getColor(R.color.color_gragh_text));
            // The fill's right edge uses the same formula as the knob centre, so the fill stops
            // under the knob.
            canvas.drawRoundRect(new RectF(viewHeight / 2 + outRadius, dp21, (mWidth - outRadius * 2) * progress + outRadius, mHeight - dp18), 0, 0, mPaint);
        }

        if (progress == 0) {
            mPaint.setColor(Color.WHITE);
            // At zero progress the knob sits at the left end, x = outRadius, and no fill is drawn.
            canvas.drawCircle(outRadius, dp21 + viewHeight / 2, outRadius, mPaint);
            mPaint.setColor(getResources().getColor(R.color.color_gragh_text));
            canvas.drawCircle(outRadius, dp21 + viewHeight / 2, inRadius, mPaint);
        } else {
            mPaint.setColor(Color.WHITE);
            // Example: mWidth 300, outRadius 15 and progress 0.5 give (300 - 30) * 0.5 + 15 = 150.
            // Progress 1 gives 285, which is mWidth - outRadius, so the knob just touches the
            // right edge.
            canvas.drawCircle((mWidth - outRadius * 2) * progress + outRadius, dp21 + viewHeight / 2, outRadius, mPaint);
            mPaint.setColor(getResources().getColor(R.color.color_gragh_text));
            canvas.drawCircle(progress * (mWidth - outRadius * 2) + outRadius, dp21 + viewHeight / 2, inRadius, mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An UNSPECIFIED width gives a width of 0, so the bar is not visible.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }

        // AT_MOST and UNSPECIFIED heights fall back to a fixed 20 dp; only an EXACTLY height uses
        // the parent's size.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            mHeight = HealthUtils.dipToPx(getContext(), 20);
        } else {
            mHeight = heightSize;
        }

        setMeasuredDimension(mWidth, mHeight);
        // This runs after mHeight is set because every drawing size is derived from it.
        initData();
    }

    /**
     * 根据测量高度计算各尺寸
     */
    private void initData() {
        // The top inset of 7 dp and the bottom inset of 6 dp add up to the 13 dp taken off for
        // viewHeight, so the arc boxes are about viewHeight tall and the arcs come out as
        // half-circles.
        dp21 = HealthUtils.dipToPx(getContext(), 7);
        dp18 = HealthUtils.dipToPx(getContext(), 6);
        dp39 = HealthUtils.dipToPx(getContext(), 13);
        dp8 = HealthUtils.dipToPx(getContext(), 5);
        dp28 = HealthUtils.dipToPx(getContext(), 11);

        // If the five calls above returned 14, 12, 26, 10 and 22 px and mHeight were 40, then
        // viewHeight = 14, outRadius = 15 and inRadius = 9.
        viewHeight = mHeight - dp39;
        outRadius = (mHeight - dp8) / 2f;
        inRadius = (mHeight - dp28) / 2f;
    }
}
