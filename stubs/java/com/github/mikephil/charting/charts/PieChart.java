// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a pie chart: slices from the rotation angle on, an optional hole, values as numbers or percent,
// and tap highlighting of a slice.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTap = true;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws each value as its share of the total, in percent. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** No centre text is ever given here, so this only records the wish. */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    /** Angle in degrees (clockwise from 3 o'clock) the first slice starts at. */
    public void setRotationAngle(float angle) {
        // Stored as given; the library normalizes the angle into the range 0 to 360 degrees.
        mRotationAngle = angle;
    }

    /** The pie is never turned by touch here; this records the wish only. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /** Slices made from a bare value have no label, so only the setting is kept. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    private float radius() {
        return Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
    }

    @Override
    protected void calculateOffsets() {
        float top = mExtraTop;
        float bottom = mExtraBottom;
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legendHeight();
        } else {
            bottom += legendHeight();
        }
        float shift = mData.getDataSetCount() > 0 ? mData.getDataSet().getSelectionShift() : 0f;
        mViewPortHandler.restrainViewPort(mExtraLeft + shift, top + shift, mExtraRight + shift, bottom + shift);
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        float r = radius();
        mCircleBox.set(cx - r, cy - r, cx + r, cy + r);
    }

    /** Start angle and sweep of each slice, in degrees. */
    private float[][] angles(PieDataSet set) {
        float total = set.getYValueSum();
        float[][] result = new float[set.getEntryCount()][2];
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * mAnimator.getPhaseY();
            result[i][0] = angle;
            result[i][1] = sweep;
            angle += sweep;
        }
        return result;
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mData.getDataSetCount() == 0) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float[][] angles = angles(set);
        float r = radius();
        mSlicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i][1];
            if (sweep <= 0f) {
                continue;
            }
            // The slice space is subtracted straight from the sweep in degrees here; the library
            // takes it as a width in dp.
            float space = sweep > set.getSliceSpace() ? set.getSliceSpace() : 0f;
            RectF box = new RectF(mCircleBox);
            if (isHighlighted(i)) {
                double mid = Math.toRadians(angles[i][0] + sweep / 2f);
                float shift = set.getSelectionShift();
                // A highlighted slice is moved outward by the selection shift here; the library
                // instead draws it with its radius grown by that shift.
                box.offset((float) (Math.cos(mid) * shift), (float) (Math.sin(mid) * shift));
            }
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(box, angles[i][0] + space / 2f, sweep - space, true, mSlicePaint);
        }
        if (mDrawHole) {
            mSlicePaint.setColor(mTransparentCircleColor);
            mSlicePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), r * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), r * mHoleRadiusPercent / 100f, mSlicePaint);
        }
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            float total = set.getYValueSum();
            // Without a hole the labels sit at 0.7 of the radius here, while the library uses 0.64
            // (the radius minus 36 percent); with the default 50 percent hole both give 0.75.
            float labelRadius = mDrawHole ? r * (1f + mHoleRadiusPercent / 100f) / 2f : r * 0.7f;
            for (int i = 0; i < angles.length; i++) {
                PieEntry e = set.getEntryForIndex(i);
                float value = mUsePercentValues && total != 0f ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
                double mid = Math.toRadians(angles[i][0] + angles[i][1] / 2f);
                canvas.drawText(text, mCircleBox.centerX() + (float) Math.cos(mid) * labelRadius,
                        mCircleBox.centerY() + (float) Math.sin(mid) * labelRadius, mTextPaint);
            }
        }
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || mData.getDataSetCount() == 0) {
            return null;
        }
        int index = (int) h.getX();
        PieDataSet set = mData.getDataSet();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight h) {
        float[][] angles = angles(mData.getDataSet());
        int index = (int) h.getX();
        double mid = Math.toRadians(angles[index][0] + angles[index][1] / 2f);
        float r = radius();
        return new MPPointF(mCircleBox.centerX() + (float) Math.cos(mid) * r, mCircleBox.centerY() + (float) Math.sin(mid) * r);
    }

    /** A tap on a slice highlights it; a tap on the same slice or outside the pie clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mHighlightPerTap || mData == null || mData.getDataSetCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        float dx = event.getX() - mCircleBox.centerX();
        float dy = event.getY() - mCircleBox.centerY();
        float distance = (float) Math.hypot(dx, dy);
        int hit = -1;
        if (distance <= radius() && !(mDrawHole && distance < radius() * mHoleRadiusPercent / 100f)) {
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            float[][] angles = angles(mData.getDataSet());
            for (int i = 0; i < angles.length; i++) {
                float from = ((angle - angles[i][0]) % 360f + 360f) % 360f;
                if (from < angles[i][1]) {
                    hit = i;
                    break;
                }
            }
        }
        if (hit < 0 || isHighlighted(hit)) {
            highlightValues(null);
        } else {
            highlightValues(new Highlight[]{new Highlight(hit, mData.getDataSet().getEntryForIndex(hit).getValue(), 0)});
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
