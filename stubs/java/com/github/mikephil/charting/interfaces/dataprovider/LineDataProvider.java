// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// what a line renderer needs from its chart: the data, the y axis and where a value is drawn.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.MPPointF;

public interface LineDataProvider {
    LineData getLineData();

    YAxis getAxisLeft();

    /** The pixel position of the value (x, y), with y scaled by the animation phase. */
    MPPointF getPixelForValues(float x, float y);
}
