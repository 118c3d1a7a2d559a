package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * lib_base's RotateTextView (a slanted corner label), where the older club rows name it.
 */
public class RotateTextView extends com.lorrero.dascom.lib_base.temp4club.RotateTextView {

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
