/*
 * Draws a horizontal weekly progress bar: a gray capsule track made of two half-circle arcs and a
 * rectangle, a filled part in the graph color that grows with currentCount/maxCount, and a
 * white-ringed knob at the fill's end. onMeasure sets the size and calls initData, which derives
 * the track height and knob radii from the measured height, so drawing relies on measurement
 * having run. setCurrentCount clamps the value and redraws; setMaxCount only stores.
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
 * 描述：本周进度条
 */
public class WeekIndexView extends View {
    private Paint mPaint;//画笔
    private Paint mTextPaint;//字体画笔
    private float dp21;//竖直方向上偏移量
    private float dp18;//竖直方向上偏移量
    private float outRadius;//外圆半径
    private float inRadius;//内圆半径
    private float viewHeight;//横线高度
    private float dp8;//外圆边距
    private float maxCount;//最大步数
    private float currentCount;//当前进度
    private int mWidth;//view的宽度
    private int mHeight;//view的高度
    private float dp39;//横线高度边距
    private float dp28;//内圆边距

    public WeekIndexView(Context context) {
        super(context);
        init();
    }

    public WeekIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeekIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public double getMaxCount() {
        return maxCount;
    }

    public void setCurrentCount(float avgTodayStep) {
        // Clamps against the current max, so setMaxCount should come first. For example, max 8000
        // and 9500 give 8000. Values below the max pass unchanged.
        this.currentCount = avgTodayStep > maxCount ? maxCount : avgTodayStep;
        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(getResources().getColor(R.color.color_cecece));
        RectF rect7 = new RectF(outRadius, dp21, outRadius + viewHeight, mHeight - dp18);//周进度条外边框左半圆
        canvas.drawArc(rect7, 90, 180, false, mPaint);

        mPaint.setColor(getResources().getColor(R.color.color_cecece));
        RectF rect9 = new RectF(outRadius + viewHeight / 2, dp21, mWidth - viewHeight / 2 - outRadius, mHeight - dp18);//周进度条外边框直线
        canvas.drawRoundRect(rect9, 0, 0, mPaint);

        mPaint.setColor(getResources().getColor(R.color.color_cecece));
        RectF rect8 = new RectF(mWidth - viewHeight - outRadius, dp21, mWidth - outRadius, mHeight - dp18);//周进度条外边框右半圆
        canvas.drawArc(rect8, 270, 180, false, mPaint);
        // 当前进度比例
        float percent = maxCount == 0 ? 0 : currentCount / maxCount;
        /*****************************************绘制区域1***********************************************/
        if (percent != 0) {
            mPaint.setColor(getResources().getColor(R.color.color_gragh_text));
            RectF rect1 = new RectF(outRadius, dp21, outRadius + viewHeight, mHeight - dp18);//周进度条半圆形矩形线
            canvas.drawArc(rect1, 90, 180, false, mPaint);

            mPaint.setColor(getResources().getColor(R.color.color_gragh_text));
            // The right edge is (width − 2·outRadius)·percent + outRadius, the same x as the knob
            // center, so the knob covers the end of the fill.
            RectF rect2 = new RectF(outRadius + viewHeight / 2, dp21, (mWidth - 2 * outRadius) * percent + outRadius, mHeight - dp18);//周进度条直线
            canvas.drawRoundRect(rect2, 0, 0, mPaint);
        }

        // With nothing done, the knob sits at x = outRadius, the left end.
        if (percent == 0) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(outRadius, dp21 + viewHeight / 2, outRadius, mPaint);

            mPaint.setColor(getResources().getColor(R.color.color_gragh_text));
            canvas.drawCircle(outRadius, dp21 + viewHeight / 2, inRadius, mPaint);

        } else {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle((mWidth - 2 * outRadius) * percent + outRadius, dp21 + viewHeight / 2, outRadius, mPaint);

            mPaint.setColor(getResources().getColor(R.color.color_gragh_text));
            canvas.drawCircle((mWidth - 2 * outRadius) * percent + outRadius, dp21 + viewHeight / 2, inRadius, mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpeSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpeSize = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED width gives 0. Height falls back to 20dp unless the mode is EXACTLY.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSpeSize;
        } else {
            mWidth = 0;
        }
        if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.UNSPECIFIED) {
            mHeight = heightSpeSize;
        } else {
            mHeight = HealthUtils.dipToPx(getContext(), 20);
        }
        setMeasuredDimension(mWidth, mHeight);

        initData();
    }

    private void initData() {
        dp21 = HealthUtils.dipToPx(getContext(), 7);
        dp18 = HealthUtils.dipToPx(getContext(), 6);
        dp39 = HealthUtils.dipToPx(getContext(), 13);
        dp8 = HealthUtils.dipToPx(getContext(), 5);
        dp28 = HealthUtils.dipToPx(getContext(), 11);
        // For example, a 20dp height gives a 7dp track, an outer radius of 7.5dp and an inner
        // radius of 4.5dp. The track runs from 7dp to 14dp, and the knob centers at 10.5dp.
        viewHeight = mHeight - dp39;
        outRadius = (mHeight - dp8) / 2.0f;
        inRadius = (mHeight - dp28) / 2.0f;
    }
}
