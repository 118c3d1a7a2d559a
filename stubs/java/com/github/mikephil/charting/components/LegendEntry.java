// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// one custom legend line: its text and the form drawn before it.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form = Legend.LegendForm.SQUARE;
    public int formColor;

    public LegendEntry() {
    }
}
