// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// draws each line data set as a straight or stepped line, with circles, values and highlight lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected final LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        // Unlike MPAndroidChart, sets are drawn whether or not they are visible, and the
        // animator's phase is ignored.
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
        drawCircles(c);
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        Path path = new Path();
        MPPointF prev = null;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            MPPointF p = mChart.getPixelForValues(e.getX(), e.getY());
            if (prev == null) {
                path.moveTo(p.x, p.y);
            } else {
                // Only STEPPED changes the shape here; the cubic and horizontal bezier modes are
                // drawn as straight segments, unlike the library.
                if (dataSet.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(p.x, prev.y);
                }
                path.lineTo(p.x, p.y);
            }
            prev = p;
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setColor(dataSet.getColor());
        c.drawPath(path, mRenderPaint);
    }

    protected void drawCircles(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isDrawCirclesEnabled()) {
                continue;
            }
            float radius = set.getCircleRadius();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = mChart.getPixelForValues(e.getX(), e.getY());
                mRenderPaint.setColor(set.getCircleColor(i));
                c.drawCircle(p.x, p.y, radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    int color = mRenderPaint.getColor();
                    // The library uses the set's circle hole color and hole radius; this stub
                    // always draws a white hole of half the radius.
                    mRenderPaint.setColor(0xFFFFFFFF);
                    c.drawCircle(p.x, p.y, radius / 2f, mRenderPaint);
                    mRenderPaint.setColor(color);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = mChart.getPixelForValues(e.getX(), e.getY());
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                c.drawText(text, p.x, p.y - set.getCircleRadius() - 4f, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) {
            return;
        }
        for (Highlight h : indices) {
            if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= data.getDataSetCount()) {
                continue;
            }
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (!set.isHighlightEnabled()) {
                continue;
            }
            MPPointF p = mChart.getPixelForValues(h.getX(), h.getY());
            // The library uses the set's highlight color, highlight line width and dash effect;
            // this stub uses the line color at width 1.
            mHighlightPaint.setColor(set.getColor());
            mHighlightPaint.setStrokeWidth(1f);
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(p.x, mViewPortHandler.contentTop(), p.x, mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), p.y, mViewPortHandler.contentRight(), p.y, mHighlightPaint);
            }
        }
    }
}
