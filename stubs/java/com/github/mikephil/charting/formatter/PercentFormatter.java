// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// labels a value as a percentage with one decimal, e.g. 12.5 gives "12.5 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
