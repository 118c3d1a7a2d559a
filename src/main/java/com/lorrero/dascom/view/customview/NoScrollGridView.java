package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * lib_base's NoScrollGridView (a grid as tall as all its rows), where the older layouts name it.
 */
public class NoScrollGridView extends com.lorrero.dascom.lib_base.widget.NoScrollGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
