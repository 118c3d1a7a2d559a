/*
 * A ViewPager whose swipe paging can be switched off: one boolean gates both touch interception
 * and touch handling, so a disabled pager ignores finger drags while page changes made from code
 * still work.
 */
package com.lorrero.dascom.lib_base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关掉手指滑动翻页的ViewPager（setPagerEnabled(false)后只能由代码翻页）。
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * The pager starts swipeable; the flag is read on every touch event, so changing it takes
     * effect on the next gesture.
     */
    private boolean mPagerEnabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerEnabled(boolean enabled) {
        this.mPagerEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while disabled super is never called: the pager does not steal
        // touches from its pages, and they keep their own clicks.
        return mPagerEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled also skips the base drag handling, so the pager does not
        // move and the event can fall through to the parent.
        return mPagerEnabled && super.onTouchEvent(ev);
    }
}
