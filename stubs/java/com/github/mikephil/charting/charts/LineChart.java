// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a line chart with x axis, left/right y axes, limit lines and touch highlighting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class LineChart extends Chart<LineData> implements LineDataProvider {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private DataRenderer mRenderer;
    private boolean mDrawGridBackground;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    @Override
    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Whether a touch drag moves the highlight along the line (the parent may not take the drag). */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** The chart is always shown whole here; these record the wish only. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    private float yMin() {
        float min = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        float max = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax();
        // Only an empty range is widened here, by 1 each way; the library's y axis also adds 10
        // percent of the range above and below by default, so lines here touch the content edges.
        return min == max ? min - 1f : min;
    }

    private float yMax() {
        float min = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        float max = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax();
        return min == max ? max + 1f : max;
    }

    @Override
    public MPPointF getPixelForValues(float x, float y) {
        float xMin = mData.getEntryCount() == 0 ? 0f : mData.getXMin();
        float xMax = mData.getEntryCount() == 0 ? 1f : mData.getXMax();
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float yMin = yMin();
        float yMax = yMax();
        float px = mViewPortHandler.contentLeft() + (x - xMin) / (xMax - xMin) * mViewPortHandler.contentWidth();
        // Every call scales y by the animation phase, so during animateY the y grid lines, labels
        // and limit lines slide along with the data; in the library only the data renderer applies
        // the phase and the axes stay put.
        float py = mViewPortHandler.contentBottom()
                - (y - yMin) * mAnimator.getPhaseY() / (yMax - yMin) * mViewPortHandler.contentHeight();
        return new MPPointF(px, py);
    }

    private String label(float value) {
        return value == Math.rint(value) ? String.valueOf((int) value) : String.format("%.1f", value);
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mAxisPaint.setTextSize(dp(axis.getTextSize()));
        return Math.max(mAxisPaint.measureText(label(yMin())), mAxisPaint.measureText(label(yMax())))
                + dp(axis.getXOffset());
    }

    @Override
    protected void calculateOffsets() {
        float top = mExtraTop + dp(5f);
        float bottom = mExtraBottom + dp(5f);
        if (mLegend.getVerticalAlignment() == com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.TOP) {
            top += legendHeight();
        } else {
            bottom += legendHeight();
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisPaint.setTextSize(dp(mXAxis.getTextSize()));
            bottom += mAxisPaint.getFontSpacing() + dp(mXAxis.getYOffset());
        }
        mViewPortHandler.restrainViewPort(mExtraLeft + dp(5f) + labelWidth(mAxisLeft), top,
                mExtraRight + dp(5f) + labelWidth(mAxisRight), bottom);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mDrawGridBackground) {
            mAxisPaint.setStyle(Paint.Style.FILL);
            mAxisPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mViewPortHandler.getContentRect(), mAxisPaint);
        }
        mAxisPaint.setStyle(Paint.Style.STROKE);
        drawYAxis(canvas, mAxisLeft, true);
        // The right axis reuses the left axis range here, and every data set is plotted against
        // it; the library scales each axis from the data sets bound to it.
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        // Limit lines go under the data here, and only the left axis's are drawn, without labels;
        // by default the library draws limit lines of all axes over the data.
        drawLimitLines(canvas);
        mRenderer.drawData(canvas);
        mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawValues(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        int count = axis.getLabelCount();
        float yMin = yMin();
        float step = (yMax() - yMin) / (count - 1);
        mAxisPaint.setTextSize(dp(axis.getTextSize()));
        mAxisPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            float value = yMin + step * i;
            float y = getPixelForValues(0f, value).y;
            if (axis.isDrawGridLinesEnabled()) {
                mAxisPaint.setStyle(Paint.Style.STROKE);
                mAxisPaint.setColor(Color.GRAY);
                mAxisPaint.setStrokeWidth(1f);
                mAxisPaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisPaint);
                mAxisPaint.setPathEffect(null);
            }
            if (axis.isDrawLabelsEnabled()) {
                mAxisPaint.setStyle(Paint.Style.FILL);
                mAxisPaint.setColor(axis.getTextColor());
                float gap = dp(axis.getXOffset());
                canvas.drawText(label(value), left ? x - gap : x + gap, y + mAxisPaint.getTextSize() / 3f, mAxisPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(Color.GRAY);
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled() || mData.getEntryCount() == 0) {
            return;
        }
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        // Labels are six even steps across the data range here; the library picks rounded
        // intervals, and by default puts the x axis at the top, not the bottom.
        int count = xMin == xMax ? 1 : 6;
        mAxisPaint.setTextSize(dp(mXAxis.getTextSize()));
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float value = count == 1 ? xMin : xMin + (xMax - xMin) * i / (count - 1);
            float x = getPixelForValues(value, 0f).x;
            if (mXAxis.isDrawGridLinesEnabled()) {
                mAxisPaint.setColor(Color.GRAY);
                canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mAxisPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(label(value), x, mViewPortHandler.contentBottom() + dp(mXAxis.getYOffset())
                        - mAxisPaint.ascent(), mAxisPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(Color.GRAY);
            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisPaint);
        }
    }

    private void drawLimitLines(Canvas canvas) {
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float y = getPixelForValues(0f, line.getLimit()).y;
            mAxisPaint.setStyle(Paint.Style.STROKE);
            mAxisPaint.setColor(line.getLineColor());
            mAxisPaint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisPaint);
            mAxisPaint.setStrokeWidth(1f);
        }
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight h) {
        return getPixelForValues(h.getX(), h.getY());
    }

    /** Highlights the entry nearest (along x) to the touch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && mDragEnabled)) {
            if (mDragEnabled && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            Highlight nearest = null;
            float best = Float.MAX_VALUE;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                ILineDataSet set = mData.getDataSetByIndex(s);
                if (!set.isHighlightEnabled()) {
                    continue;
                }
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = Math.abs(getPixelForValues(e.getX(), e.getY()).x - event.getX());
                    if (distance < best) {
                        best = distance;
                        nearest = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
            // A tap on the entry already highlighted highlights it again here; the library clears
            // the highlight on such a tap.
            highlightValues(nearest == null ? null : new Highlight[]{nearest});
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
