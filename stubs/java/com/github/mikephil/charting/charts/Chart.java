// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the base chart view: holds the data, description, legend, animation, highlight and marker,
// and draws the legend and the marker around what the subclass draws.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidate());
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mTouchEnabled = true;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and any highlight; the chart then shows its "no data" text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    /** Highlights these entries (null clears the highlight). */
    public void highlightValues(Highlight[] highs) {
        // An empty array is turned into null here, so getHighlighted then gives null; the library
        // stores the array as given.
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Extra space in dp around the content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = dp(left);
        mExtraTop = dp(top);
        mExtraRight = dp(right);
        mExtraBottom = dp(bottom);
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // The coefficient is only stored in this stub, which has no fling; the library uses it to
        // slow a flung chart after a drag.
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (mData == null) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        // Offsets are worked out again on every draw here, whereas the library computes them when
        // the data or the size changes.
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Sets the content area of the view port from the space the axes and legend take. */
    protected abstract void calculateOffsets();

    protected abstract void drawChart(Canvas canvas);

    /** The entry a highlight points at, or null. */
    protected abstract Entry getEntryForHighlight(Highlight h);

    /** Where the marker for a highlight is drawn. */
    protected abstract MPPointF getMarkerPosition(Highlight h);

    /** Height the legend takes when shown, else 0. */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mData == null) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        return mTextPaint.getFontSpacing() + dp(mLegend.getYOffset());
    }

    protected List<LegendEntry> legendEntries() {
        if (mLegend.getCustom() != null) {
            return mLegend.getCustom();
        }
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            LegendEntry entry = new LegendEntry();
            entry.label = set.getLabel();
            entry.form = mLegend.getForm();
            entry.formColor = set.getColor();
            entries.add(entry);
        }
        return entries;
    }

    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = dp(8f);
        float baseline = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(mLegend.getYOffset()) - mTextPaint.ascent()
                : getHeight() - dp(mLegend.getYOffset()) - mTextPaint.descent();
        float x = mViewPortHandler.contentLeft() + dp(mLegend.getXOffset());
        for (LegendEntry entry : legendEntries()) {
            if (entry.form != Legend.LegendForm.NONE) {
                mFormPaint.setColor(entry.formColor);
                float centerY = baseline + (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
                if (entry.form == Legend.LegendForm.LINE) {
                    mFormPaint.setStrokeWidth(dp(1f));
                    canvas.drawLine(x, centerY, x + formSize, centerY, mFormPaint);
                } else {
                    canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mFormPaint);
                }
                x += formSize + dp(4f);
            }
            if (entry.label != null) {
                canvas.drawText(entry.label, x, baseline, mTextPaint);
                x += mTextPaint.measureText(entry.label) + dp(8f);
            }
        }
    }

    protected void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        // The stub measures from the view's edges; the library also subtracts the view port's
        // right and bottom offsets, so its description sits inside the content margins.
        canvas.drawText(text, getWidth() - dp(mDescription.getXOffset()),
                getHeight() - dp(mDescription.getYOffset()), mTextPaint);
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            MPPointF pos = getMarkerPosition(h);
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos.x, pos.y);
        }
    }
}
