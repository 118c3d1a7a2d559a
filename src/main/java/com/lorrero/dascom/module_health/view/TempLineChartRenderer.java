package com.lorrero.dascom.module_health.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer of the sleep charts (heart rate, turning over): the stock lines plus a dashed
 * guide line at the median value the chart sets (a third of its axis maximum).
 */
public class TempLineChartRenderer extends LineChartRenderer {
    private final Paint medianPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float median_num;

    public TempLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        medianPaint.setStyle(Paint.Style.STROKE);
        medianPaint.setColor(Color.parseColor("#cccccc"));
        medianPaint.setStrokeWidth(2f);
        medianPaint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0f));
    }

    public void setMedian_num(float median_num) {
        this.median_num = median_num;
    }

    @Override
    public void drawData(Canvas c) {
        super.drawData(c);
        if (mChart.getLineData() == null) {
            return;
        }
        float y = mChart.getPixelForValues(0f, median_num).y;
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, medianPaint);
    }
}
