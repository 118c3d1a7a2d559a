/*
 * ListView version of the pull container that decides readiness from the first and last visible
 * rows. Loading more comes from scrolling rather than pulling: setScrollLoadEnabled adds a
 * FooterLoadingLayout as a list footer, and onScrollStateChanged calls startLoading when the list
 * is idle or flinging at its end. mHasMoreData gates that load; setHasMoreData sets it, and
 * completing a pull-down refresh turns it back on. The list footer shows loading, reset or
 * no-more-data to match.
 */
package com.lorrero.dascom.lib_base.widget.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import com.lorrero.dascom.home.widget.ILoadingLayout.State;

/**
 * 可下拉刷新的ListView。setScrollLoadEnabled(true)时列表底部加一个加载条，
 * 滚到底部即自动加载更多；setHasMoreData(false)后显示"没有更多数据了"，不再加载。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    private ListView mListView;
    private LoadingLayout mLoadMoreFooterLayout;
    private boolean mHasMoreData = true;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pull-up loading stays off, so the base footer stays hidden and scroll loading takes its
        // place.
        setPullLoadEnabled(false);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        mListView = new ListView(context);
        // The list reports its scroll states to this class, which is what triggers scroll loading.
        mListView.setOnScrollListener(this);
        return mListView;
    }

    @Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        if (isScrollLoadEnabled() == scrollLoadEnabled) {
            return;
        }
        super.setScrollLoadEnabled(scrollLoadEnabled);
        if (scrollLoadEnabled) {
            if (mLoadMoreFooterLayout == null) {
                mLoadMoreFooterLayout = new FooterLoadingLayout(getContext());
                // The footer is created once and kept, and disabling scroll loading later only
                // hides it. The false argument makes the footer row not selectable.
                mListView.addFooterView(mLoadMoreFooterLayout, null, false);
            }
            mLoadMoreFooterLayout.show(true);
        } else if (mLoadMoreFooterLayout != null) {
            mLoadMoreFooterLayout.show(false);
        }
    }

    @Override
    public LoadingLayout getFooterLoadingLayout() {
        // While scroll loading is on, state changes such as setHasMoreData go to the visible list
        // footer instead of the hidden base footer.
        if (isScrollLoadEnabled()) {
            return mLoadMoreFooterLayout;
        }
        return super.getFooterLoadingLayout();
    }

    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
        if (!hasMoreData) {
            // Only false is pushed to the footer. True just allows loading again, and the footer
            // is reset on the next completion.
            getFooterLoadingLayout().setState(State.NO_MORE_DATA);
        }
    }

    @Override
    protected void startLoading() {
        super.startLoading();
        if (mLoadMoreFooterLayout != null) {
            // The base call sets its own footer, so the list footer, which is the one shown, has
            // to be set here too.
            mLoadMoreFooterLayout.setState(State.REFRESHING);
        }
    }

    @Override
    public void onPullUpRefreshComplete() {
        super.onPullUpRefreshComplete();
        if (mLoadMoreFooterLayout != null) {
            // This runs even when no load was in progress, so it also applies a later
            // setHasMoreData value.
            mLoadMoreFooterLayout.setState(mHasMoreData ? State.RESET : State.NO_MORE_DATA);
        }
    }

    @Override
    public void onPullDownRefreshComplete() {
        super.onPullDownRefreshComplete();
        // 下拉刷新得到的是第一页，重新允许加载更多
        mHasMoreData = true;
        if (mLoadMoreFooterLayout != null) {
            mLoadMoreFooterLayout.setState(State.RESET);
        }
    }

    @Override
    protected boolean isReadyForPullDown() {
        Adapter adapter = mListView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // A first-child top of 0 or more means the first row is fully visible rather than partly
        // scrolled out. A missing or empty adapter counts as being at the top.
        int mostTop = mListView.getChildCount() > 0 ? mListView.getChildAt(0).getTop() : 0;
        return mListView.getFirstVisiblePosition() == 0 && mostTop >= 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        Adapter adapter = mListView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // Once a footer view is added, getAdapter returns the wrapping adapter, whose count
        // includes that footer. For example, 20 rows plus a footer give count 21 and
        // lastItemPosition 20, so any lastVisiblePosition from 19 passes.
        int lastItemPosition = adapter.getCount() - 1;
        int lastVisiblePosition = mListView.getLastVisiblePosition();
        if (lastVisiblePosition >= lastItemPosition - 1) {
            // The child index is the visible position minus the first visible position, capped at
            // the last child index.
            int childIndex = Math.min(lastVisiblePosition - mListView.getFirstVisiblePosition(), mListView.getChildCount() - 1);
            View lastVisibleChild = mListView.getChildAt(childIndex);
            if (lastVisibleChild != null) {
                return lastVisibleChild.getBottom() <= mListView.getBottom();
            }
        }
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // At most one load runs at a time, and never during a pull refresh. A load starts only
        // when more data is expected and the end is reached as the list settles or flings.
        if (isScrollLoadEnabled() && mHasMoreData && !isPullLoading() && !isPullRefreshing()
                && (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                && isReadyForPullUp()) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
