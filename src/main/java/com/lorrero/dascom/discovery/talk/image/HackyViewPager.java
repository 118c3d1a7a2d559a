package com.lorrero.dascom.discovery.talk.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * lib_base's HackyViewPager (a pager that tolerates zoomed pictures), where the older picture
 * pager names it.
 */
public class HackyViewPager extends com.lorrero.dascom.lib_base.widget.prefecture.util.HackyViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
