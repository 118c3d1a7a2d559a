/*
 * Draws a 240-degree ring gauge: a light grey track, a coloured arc along the same path for the
 * percentage, and a text value in the middle. Each setter stores its value, clamped for the
 * percentage, and calls invalidate. onDraw recomputes the stroke, the oval and the text size from
 * the current view size on every pass.
 */
package com.lorrero.dascom.lib_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorrero.dascom.lib_base.R;

/**
 * 圆弧进度：灰色底弧上画出完成百分比，弧中间显示数值（体重管理页的饮食剩余热量、今日步数）。
 */
public class ArcView extends View {

    /**
     * Angles run clockwise from 3 o'clock. Starting at 150 and sweeping 240 ends at 30, leaving a
     * 120-degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int mProgressColor;
    private String mValueData = "--";
    private int mProgress;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressColor = ContextCompat.getColor(context, R.color.lib_base_arc_color);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
    }

    /** 弧中间显示的数值 */
    public void setValueData(String valueData) {
        mValueData = valueData;
        invalidate();
    }

    public String getValueData() {
        return mValueData;
    }

    /** 完成百分比，0到100 */
    public void setProgress(int progress) {
        // Out-of-range values are clamped: 130 becomes 100, and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        mArcPaint.setStrokeWidth(stroke);
        // Insetting by a full stroke width keeps the half-stroke that straddles the oval, and the
        // round caps, inside the view.
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mArcPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(mOval, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        mArcPaint.setColor(mProgressColor);
        // At 50 percent the arc sweeps 120 degrees and ends at 270, straight up.
        canvas.drawArc(mOval, START_ANGLE, SWEEP_ANGLE * mProgress / 100f, false, mArcPaint);
        mTextPaint.setTextSize(getHeight() / 5f);
        // y is the text baseline, so the value sits just above the centre rather than centred on
        // it.
        canvas.drawText(mValueData, getWidth() / 2f, getHeight() / 2f, mTextPaint);
    }
}
