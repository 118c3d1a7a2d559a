package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * lib_base's MyListView (a list as tall as all its rows), where the older home screens name it.
 */
public class MyListView extends com.lorrero.dascom.lib_base.widget.MyListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
