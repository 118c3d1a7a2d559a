// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// the chart's description corner text (shown only when enabled and given a text).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
