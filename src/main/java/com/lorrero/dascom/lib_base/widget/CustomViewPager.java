/*
 * ViewPager whose finger swiping can be switched off. While mSwipeEnabled is false it neither
 * intercepts nor handles touch events, so touches go to the pages' children and the pager does not
 * scroll.
 */
package com.lorrero.dascom.lib_base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关掉左右滑动的ViewPager（setSwipeEnabled）。
 */
public class CustomViewPager extends ViewPager {

    private boolean mSwipeEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.mSwipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, returning false lets child views receive the gesture.
        return mSwipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns false when swiping is disabled, so the drag is not consumed here.
        return mSwipeEnabled && super.onTouchEvent(ev);
    }
}
