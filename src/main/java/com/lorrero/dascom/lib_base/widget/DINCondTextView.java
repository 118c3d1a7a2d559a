/*
 * TextView for figures that forces the platform "sans-serif-condensed" family in bold. Because
 * this runs after the super constructor, it replaces any typeface set in XML.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示数字的窄体粗字TextView（轨迹里程、时长等）。
 */
public class DINCondTextView extends AppCompatTextView {

    public DINCondTextView(Context context) {
        this(context, null);
    }

    public DINCondTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
