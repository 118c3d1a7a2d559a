// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a candle point; its y is its high.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float mHigh;

    public CandleEntry(float x, float high) {
        super(x, high);
        mHigh = high;
    }

    public float getHigh() {
        return mHigh;
    }
}
