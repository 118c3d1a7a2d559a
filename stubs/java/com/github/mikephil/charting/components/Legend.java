// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the legend: one form and label per data set, or the custom entries given.
package com.github.mikephil.charting.components;

import java.util.List;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, SQUARE, LINE
    }

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private List<LegendEntry> mCustom;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    /** Shows these entries instead of the ones made from the data sets. */
    public void setCustom(List<LegendEntry> entries) {
        mCustom = entries;
    }

    public List<LegendEntry> getCustom() {
        return mCustom;
    }
}
