package com.lorrero.dascom.view.share;

import android.content.Context;
import android.util.AttributeSet;

import com.lorrero.dascom.view.customview.WebListView;

/**
 * The shared-post list: pulled down from the top it asks for newer posts (as WebListView).
 */
public class ShareUpRefresh extends WebListView {

    public ShareUpRefresh(Context context) {
        super(context);
    }

    public ShareUpRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
