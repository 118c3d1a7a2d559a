/*
 * ScrollView version of the pull container, where readiness follows the scroll view's own offset
 * compared with its single child.
 */
package com.lorrero.dascom.lib_base.widget.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可下拉刷新的ScrollView：内容通过getRefreshableView().addView(...)放入。
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        this(context, null);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        // The view counts as at the top only at an offset of exactly 0.
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        View child = mRefreshableView.getChildAt(0);
        if (child == null) {
            return true;
        }
        // The end is reached once the offset covers the overflow: a 2000px child in an 800px view
        // needs scrollY 1200. A child shorter than the view gives a negative bound and is always
        // ready, and so is a view with no child.
        return mRefreshableView.getScrollY() >= child.getHeight() - mRefreshableView.getHeight();
    }
}
