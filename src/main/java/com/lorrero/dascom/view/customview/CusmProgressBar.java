/*
 * A progress bar drawn in the horizontal style with a maximum of 100, so setProgress takes a
 * percentage.
 */
package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The horizontal progress bar of a device upload, 0 to 100.
 */
public class CusmProgressBar extends ProgressBar {

    public CusmProgressBar(Context context) {
        this(context, null);
    }

    public CusmProgressBar(Context context, AttributeSet attrs) {
        // Both constructors pass the horizontal style attribute, so a bar made in code or from XML
        // draws as a bar rather than a spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
