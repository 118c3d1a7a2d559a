/*
 * Both constructors call setPagerEnabled(false) on the lib_base parent, so the pager is built with
 * paging off. setViewPagerScrollSpeed can then be called once to replace ViewPager's private
 * scroller with one that runs every page change over a fixed time.
 */
package com.lorrero.dascom.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.lorrero.dascom.lib_base.widget.NoScrollViewPager;

import java.lang.reflect.Field;

/**
 * 不能手指滑动的 ViewPager（lib_base 的 NoScrollViewPager）；setViewPagerScrollSpeed 让代码切页时滑得慢一些
 */
public class NoSwipedViewPager extends NoScrollViewPager {
    private static final int SCROLL_DURATION = 500;

    public NoSwipedViewPager(Context context) {
        super(context);
        setPagerEnabled(false);
    }

    public NoSwipedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPagerEnabled(false);
    }

    public void setViewPagerScrollSpeed() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // The replacement keeps the start position and distance ViewPager asks for but drops
            // the duration it asks for, so a move of one page or of several takes 500 ms, slowing
            // toward the end.
            field.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field is not found or cannot be written, the trace is printed and ViewPager
            // keeps its own scroller and timing.
            e.printStackTrace();
        }
    }
}
