// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the slices of a pie with their spacing and highlight shift.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace = 0f;
    private float mShift = 18f;
    private MPPointF mIconsOffset = new MPPointF(0f, 0f);

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Degrees of gap left between slices. */
    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** How far (px) a highlighted slice stands out. */
    public void setSelectionShift(float shift) {
        mShift = shift;
    }

    public float getSelectionShift() {
        return mShift;
    }

    public void setIconsOffset(MPPointF offset) {
        mIconsOffset = offset;
    }

    public MPPointF getIconsOffset() {
        return mIconsOffset;
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : mEntries) {
            sum += Math.abs(e.getValue());
        }
        return sum;
    }
}
