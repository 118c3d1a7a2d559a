/*
 * Empty ViewPager that sets itself to GONE on construction, so it takes no layout space and shows
 * nothing.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 按周翻页的位置（日历收起成一周时用）；本日历只按月显示，它保持隐藏。
 */
public class WeekViewPager extends ViewPager {

    public WeekViewPager(Context context) {
        this(context, null);
    }

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
