/*
 * Draws a horizontal score bar made of four coloured bands with semicircular ends, and a marker (a
 * white circle with a smaller coloured dot inside) placed along the bar according to currentCount.
 * onMeasure fixes the view size and calls initData, which turns that size into the insets, radii
 * and bar lengths that onDraw reads. Callers should call setMaxCount before setCurrentCount,
 * because the count is clamped to whatever maximum is stored at that moment. Scores 0–60, 60–75,
 * 75–90 and 90–100 each map linearly onto one quarter of the bar.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.utils.HealthUtils;

/**
 * 行为指数 stepview
 */

public class BehaviorIndexView extends View {
    private int mWidth;
    private int mHeight;
    private Paint mPaint;  //底部长条画笔
    private Paint mTextPaint;  //表情文字画笔
    /**
     * Defaults to 0, so a positive count set before setMaxCount is clamped to 0 and the marker
     * sits at the left end.
     */
    private float maxCount;//最大数
    private float currentCount;
    private float dp21;
    private float dp18;
    private float dp39;
    private float dp8;
    private float dp28;
    private float length;
    private float outRadius;
    private float lengthSingle;
    private float inRadius;
    private float viewHeight;

    public BehaviorIndexView(Context context) {
        super(context);
        init();
    }

    public BehaviorIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BehaviorIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    /**
     * Only stores the value: it neither redraws nor re-clamps a currentCount that is already
     * stored.
     */
    public void setMaxCount(float maxCount) {
        this.maxCount =  maxCount;
    }

    public double getMaxCount() {
        return maxCount;
    }

    public void setCurrentCount(float count) {
        // Values above maxCount are cut down to it, but negative values pass through unchanged,
        // and onDraw then draws no marker for them.
        this.currentCount = count > maxCount ? maxCount : count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //根据分数画长条
        mPaint.setColor(getResources().getColor(R.color.color_E76459));
        // With the default fill style and useCenter false, a 180° arc fills the half disc on the
        // left. Its oval is viewHeight wide, and dp21 plus dp18 are built from 7 and 6 against 13
        // for dp39, so the oval is about as tall as it is wide.
        canvas.drawArc(new RectF(outRadius, dp21, outRadius + viewHeight, mHeight - dp18), 90, 180, false, mPaint);
        mPaint.setColor(getResources().getColor(R.color.color_E76459));
        // The band starts one pixel left of the arc's centre line so that it overlaps the arc. A
        // corner radius of 0 makes every band a plain rectangle.
        canvas.drawRoundRect(new RectF(outRadius + viewHeight / 2 - 1, dp21, length / 4 + outRadius, mHeight - dp18), 0, 0,
                mPaint);//绘制shape

        mPaint.setColor(getResources().getColor(R.color.weight_type_three));
        canvas.drawRoundRect(new RectF(outRadius + length / 4, dp21, outRadius + length / 2, mHeight - dp18), 0, 0,
                mPaint);

        mPaint.setColor(getResources().getColor(R.color.color_F5C86E));
        canvas.drawRoundRect(new RectF(outRadius + length / 2, dp21, outRadius + length * 3 / 4, mHeight - dp18), 0, 0,
                mPaint);

        mPaint.setColor(getResources().getColor(R.color.weight_type_two));
        // The last band stops viewHeight / 2 short of the bar's end, where the right-hand arc
        // drawn next takes over.
        canvas.drawRoundRect(new RectF(outRadius + length * 3 / 4, dp21, outRadius + length - viewHeight / 2, mHeight - dp18), 0, 0,
                mPaint);
        mPaint.setColor(getResources().getColor(R.color.weight_type_two));
        canvas.drawArc(new RectF(outRadius + length - viewHeight, dp21, outRadius + length, mHeight - dp18),
                270, 180, false, mPaint);
        // The marker's x is outRadius + lengthSingle * results, where results runs from 0 to 4
        // across the four score ranges. For example, 50 gives 50/60 ≈ 0.83 of the first quarter,
        // and 80 gives (80-75)/15 + 2 ≈ 2.33.
        if (currentCount >= 0) {
            if (currentCount < 60) {
                float results = (currentCount) / 60;
                // A count of exactly 0 gives the same x (outRadius) as the general branch would,
                // because 0 * lengthSingle is 0.
                if (currentCount == 0) {
                    mPaint.setColor(Color.WHITE);
                    // The outer radius is (mHeight − dp8)/2 and the inner one is (mHeight −
                    // dp28)/2. At a height of 20dp that is about 7.5dp and 4.5dp, which leaves a
                    // white ring about 3dp wide centred on the bar.
                    canvas.drawCircle(outRadius, viewHeight / 2 + dp21, outRadius, mPaint);

                    mPaint.setColor(getResources().getColor(R.color.color_E76459));
                    canvas.drawCircle(outRadius, viewHeight / 2 + dp21, inRadius, mPaint);
                } else {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(lengthSingle * results + outRadius, viewHeight / 2 + dp21,
                            outRadius, mPaint);

                    mPaint.setColor(getResources().getColor(R.color.color_E76459));
                    canvas.drawCircle(lengthSingle * results + outRadius, viewHeight / 2 + dp21,
                            inRadius, mPaint);
                }
            } else if (currentCount < 75) {
                mPaint.setColor(Color.WHITE);
                float results = (currentCount - 60) / 15 + 1;
                canvas.drawCircle(lengthSingle * results + outRadius, viewHeight / 2 + dp21,
                        outRadius, mPaint);

                mPaint.setColor(getResources().getColor(R.color.weight_type_three));
                canvas.drawCircle(lengthSingle * results + outRadius, viewHeight / 2 + dp21,
                        inRadius, mPaint);
            } else if (currentCount < 90) {
                mPaint.setColor(Color.WHITE);
                float results = (currentCount - 75) / 15 + 2;
                canvas.drawCircle(lengthSingle * results + outRadius, viewHeight / 2 + dp21,
                        outRadius, mPaint);

                mPaint.setColor(getResources().getColor(R.color.color_F5C86E));
                canvas.drawCircle(lengthSingle * results + outRadius, viewHeight / 2 + dp21,
                        inRadius, mPaint);
            } else if (currentCount <= 100) {
                mPaint.setColor(Color.WHITE);
                float results = (currentCount - 90) / 10 + 3;
                canvas.drawCircle(lengthSingle * results + outRadius, viewHeight / 2 + dp21,
                        outRadius, mPaint);
                mPaint.setColor(getResources().getColor(R.color.weight_type_two));
                canvas.drawCircle(lengthSingle * results + outRadius, viewHeight / 2 + dp21,
                        inRadius, mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthStyle = MeasureSpec.getMode(widthMeasureSpec);
        int heightStyle = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the spec width in both AT_MOST and EXACTLY modes. UNSPECIFIED gives a width of 0,
        // which makes length negative.
        if (widthStyle == MeasureSpec.AT_MOST || widthStyle == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }
        // Only an EXACTLY height is honoured; AT_MOST and UNSPECIFIED both fall back to 20dp.
        if (heightStyle == MeasureSpec.AT_MOST || heightStyle == MeasureSpec.UNSPECIFIED) {
            mHeight = HealthUtils.dipToPx(getContext(),20);//高度为20dp
        } else {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
        // The geometry is recomputed after every measure pass, so onDraw always works from the
        // most recently measured size.
        initData();
    }
    private void initData() {
        dp21 = HealthUtils.dipToPx(getContext(), 7);
        dp18 = HealthUtils.dipToPx(getContext(), 6);
        dp39 = HealthUtils.dipToPx(getContext(), 13);
        dp8 = HealthUtils.dipToPx(getContext(), 5);
        dp28 = HealthUtils.dipToPx(getContext(), 11);
        // At a height of 20dp, the bar is about 7dp thick (20 − 13). It runs from dp21 down to
        // mHeight − dp18.
        viewHeight = mHeight - dp39;
        outRadius = (mHeight - dp8) / 2.0f;
        inRadius = (mHeight - dp28) / 2f;
        // Leaving outRadius free at each side lets the marker circle sit fully inside the view at
        // both ends. lengthSingle is a quarter of this length, the width of one score band.
        length = mWidth - 2 * outRadius;
        lengthSingle = (mWidth - 2 * outRadius) / 4;
    }
}
