package com.lorrero.dascom.home.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * lib_base's CircleImageView (a picture cropped to a circle), where the older screens name it.
 */
public class CircleImageView extends com.lorrero.dascom.lib_base.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
