/*
 * Empty ViewPager that sets itself to GONE on construction, so it takes no layout space and shows
 * nothing.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 按年选月份的位置；本日历不提供年份选择，它保持隐藏。
 */
public class YearViewPager extends ViewPager {

    public YearViewPager(Context context) {
        this(context, null);
    }

    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
