// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the x axis along the bottom of a line chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
