package com.lorrero.dascom.module_mine.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The A-to-Z index bar beside the friend list and the blacklist: the index bar of the older
 * screens (view.customview.OwnListView).
 */
public class OwnListView extends com.lorrero.dascom.view.customview.OwnListView {

    public OwnListView(Context context) {
        super(context);
    }

    public OwnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
