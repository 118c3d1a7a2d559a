package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * lib_base's MyGridView (a grid as tall as all its rows), where the older home screens name it.
 */
public class MyGridView extends com.lorrero.dascom.lib_base.widget.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
