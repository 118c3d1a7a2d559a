/*
 * Vertical container that stacks a header, a wrapper holding the refreshable view and a footer,
 * and hides the header and footer with negative top and bottom padding so the content fills the
 * view. Touch handling moves this container's own scroll position: negative scrollY reveals the
 * header and positive scrollY reveals the footer, at 1/2.5 of the finger travel. The header and
 * footer content sizes set the threshold between the pull and release states, which are kept in
 * mPullDownState and mPullUpState and pushed into the loading layouts. A release past the
 * threshold enters REFRESHING and calls the listener after the animation time. The view stays open
 * until the caller reports completion, and a Scroller animates every settle.
 */
package com.lorrero.dascom.lib_base.widget.pull2refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.lorrero.dascom.home.widget.ILoadingLayout.State;

/**
 * 下拉刷新、上拉加载更多的容器：竖排放头部、可刷新的内容View（T）和底部。
 * 内容到顶时继续下拉露出头部，拉过头部高度松手即刷新；到底时上拉同理加载更多。
 * 刷新/加载结束后由调用方调用onPullDownRefreshComplete/onPullUpRefreshComplete。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        /**
         * 下拉松手，开始刷新
         */
        void onPullDownToRefresh(final PullToRefreshBase<V> refreshView);

        /**
         * 上拉松手（或滚到底部），开始加载更多
         */
        void onPullUpToRefresh(final PullToRefreshBase<V> refreshView);
    }

    private static final int SCROLL_DURATION = 150;
    /** 手指移动距离与头部移动距离之比，越大越难拉 */
    private static final float OFFSET_RADIO = 2.5f;

    /**
     * This is the Y of the last used event; deltas are measured from it, so it is updated on each
     * move that is acted on.
     */
    private float mLastMotionY = -1;
    private OnRefreshListener<T> mRefreshListener;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private int mHeaderHeight;
    private int mFooterHeight;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = false;
    private boolean mScrollLoadEnabled = false;
    private boolean mInterceptEventEnable = true;
    /**
     * True once this container owns the current gesture; onInterceptTouchEvent then keeps
     * returning true until up or cancel, so the child gets no more moves.
     */
    private boolean mIsHandledTouchEvent = false;
    private final int mTouchSlop;
    /**
     * Mirrors the header's state. REFRESHING here makes isPullRefreshing true, which blocks a
     * second refresh.
     */
    private State mPullDownState = State.NONE;
    private State mPullUpState = State.NONE;
    T mRefreshableView;
    private FrameLayout mRefreshableViewWrapper;
    private final Scroller mScroller;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        mHeaderLayout = createHeaderLoadingLayout(context, attrs);
        mFooterLayout = createFooterLoadingLayout(context, attrs);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mHeaderLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 10 is only a starting value; onSizeChanged sets it to this view's full
        // height.
        addView(mRefreshableViewWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        addView(mFooterLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only the header is reset here; the default FooterLoadingLayout resets itself in its own
        // constructor.
        mHeaderLayout.setState(State.RESET);
    }

    /**
     * 创建可刷新的内容View
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 内容是否已滚到顶，可以下拉刷新
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * 内容是否已滚到底，可以上拉加载
     */
    protected abstract boolean isReadyForPullUp();

    protected LoadingLayout createHeaderLoadingLayout(Context context, AttributeSet attrs) {
        return new HeaderLoadingLayout(context);
    }

    protected LoadingLayout createFooterLoadingLayout(Context context, AttributeSet attrs) {
        return new FooterLoadingLayout(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sizes are read again on every size change, because by then the loading views may have
        // been laid out and can replace their fallback heights.
        refreshLoadingViewsSize();
        // 内容View占满本控件，头部和底部在可见区域之外
        LayoutParams lp = (LayoutParams) mRefreshableViewWrapper.getLayoutParams();
        if (lp.height != h) {
            lp.height = h;
            // asked for after this layout pass, in which a request would be lost
            post(mRefreshableViewWrapper::requestLayout);
        }
    }

    private void refreshLoadingViewsSize() {
        mHeaderHeight = mHeaderLayout.getContentSize();
        mFooterHeight = mFooterLayout.getContentSize();
        int headerHeight = mHeaderLayout.getMeasuredHeight();
        int footerHeight = mFooterLayout.getMeasuredHeight();
        // Negative padding equal to the measured header and footer heights pushes them outside the
        // visible area. For example, a 180px header gives a top padding of -180, so the header is
        // fully shown at scrollY -180.
        setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), -footerHeight);
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public LoadingLayout getHeaderLoadingLayout() {
        return mHeaderLayout;
    }

    public LoadingLayout getFooterLoadingLayout() {
        return mFooterLayout;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        mScrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled && mHeaderLayout != null;
    }

    public boolean isPullLoadEnabled() {
        return mPullLoadEnabled && mFooterLayout != null;
    }

    public boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    public boolean isPullRefreshing() {
        // Only REFRESHING counts as refreshing; PULL_TO_REFRESH and RELEASE_TO_REFRESH are still
        // part of a drag.
        return mPullDownState == State.REFRESHING;
    }

    public boolean isPullLoading() {
        return mPullUpState == State.REFRESHING;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        mHeaderLayout.setLastUpdatedLabel(label);
    }

    /**
     * 头部文字颜色，如"#ffffff"
     */
    public void setHeaderTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, such as a
        // value without the leading "#".
        mHeaderLayout.setTextColor(Color.parseColor(color));
    }

    /**
     * 头部下拉时显示的图片
     */
    public void setLoadingDrawable(Drawable drawable) {
        mHeaderLayout.setLoadingDrawable(drawable);
    }

    /**
     * 下拉刷新结束，收起头部
     */
    public void onPullDownRefreshComplete() {
        // Nothing happens unless a pull-down refresh is running, so a late or repeated completion
        // call has no effect.
        if (isPullRefreshing()) {
            mPullDownState = State.RESET;
            mHeaderLayout.setState(State.RESET);
            // The state becomes RESET first so that resetHeaderLayout, which reads
            // isPullRefreshing, scrolls to 0 instead of holding the header open.
            resetHeaderLayout();
        }
    }

    /**
     * 上拉加载结束，收起底部
     */
    public void onPullUpRefreshComplete() {
        if (isPullLoading()) {
            mPullUpState = State.RESET;
            mFooterLayout.setState(State.RESET);
            resetFooterLayout();
        }
    }

    /**
     * 由代码触发下拉刷新：展开头部并回调onPullDownToRefresh
     *
     * @param smoothScroll 是否平滑展开头部
     * @param delayMillis  延迟多久开始
     */
    public void doPullRefreshing(final boolean smoothScroll, final long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // A negative scroll shows the header, and -mHeaderHeight shows exactly its content
                // height.
                int newScrollValue = -mHeaderHeight;
                int duration = smoothScroll ? SCROLL_DURATION : 0;
                // startRefreshing runs before the scroll so the header shows the refreshing text
                // while it opens. If a refresh is already running it returns early, but the scroll
                // still happens.
                startRefreshing();
                smoothScrollTo(newScrollValue, duration);
            }
        }, delayMillis);
    }

    protected void startRefreshing() {
        if (isPullRefreshing()) {
            return;
        }
        mPullDownState = State.REFRESHING;
        mHeaderLayout.setState(State.REFRESHING);
        if (mRefreshListener != null) {
            // The listener is called after getSmoothScrollDuration, 150ms by default, which
            // matches the settle animation, so the header is open before the work starts.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshListener.onPullDownToRefresh(PullToRefreshBase.this);
                }
            }, getSmoothScrollDuration());
        }
    }

    protected void startLoading() {
        if (isPullLoading()) {
            return;
        }
        // The footer also uses REFRESHING as its loading state, and isPullLoading checks for that
        // value.
        mPullUpState = State.REFRESHING;
        mFooterLayout.setState(State.REFRESHING);
        if (mRefreshListener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshListener.onPullUpToRefresh(PullToRefreshBase.this);
                }
            }, getSmoothScrollDuration());
        }
    }

    protected long getSmoothScrollDuration() {
        return SCROLL_DURATION;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With interception off, or both pull directions off, every event goes straight to the
        // child.
        if (!mInterceptEventEnable || (!isPullLoadEnabled() && !isPullRefreshEnabled())) {
            return false;
        }
        int action = event.getActionMasked();
        // Up and cancel end the gesture, and clearing the flag lets the next gesture start
        // undecided.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsHandledTouchEvent = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsHandledTouchEvent) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getY();
                mIsHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - mLastMotionY;
                // A move counts only once it passes the touch slop, unless a refresh or load is
                // running. In that case any move is examined so the open header or footer can be
                // dragged.
                if (Math.abs(deltaY) > mTouchSlop || isPullRefreshing() || isPullLoading()) {
                    mLastMotionY = event.getY();
                    if (isPullRefreshEnabled() && isReadyForPullDown()) {
                        // The gesture is taken when the header is already partly out (scrollY not
                        // 0) or the finger moves down more than half a pixel; a move up at rest is
                        // left to the child so it can scroll. Pull-down is checked first, so when
                        // the content is at both top and bottom (e.g. empty), pull-down wins.
                        mIsHandledTouchEvent = Math.abs(getScrollY()) > 0 || deltaY > 0.5f;
                    } else if (isPullLoadEnabled() && isReadyForPullUp()) {
                        mIsHandledTouchEvent = Math.abs(getScrollY()) > 0 || deltaY < -0.5f;
                    }
                }
                break;
            default:
                break;
        }
        return mIsHandledTouchEvent;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                mIsHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - mLastMotionY;
                // mLastMotionY is updated on every move, so each delta is the step since the
                // previous event, not since the down event.
                mLastMotionY = ev.getY();
                if (isPullRefreshEnabled() && isReadyForPullDown()) {
                    // Dividing by OFFSET_RADIO of 2.5 adds resistance: a 25px finger move shifts
                    // the header by 10px.
                    pullHeaderLayout(deltaY / OFFSET_RADIO);
                    handled = true;
                } else if (isPullLoadEnabled() && isReadyForPullUp()) {
                    pullFooterLayout(deltaY / OFFSET_RADIO);
                    handled = true;
                } else {
                    // When neither edge is ready, the claim is dropped so the next intercept check
                    // decides again and can hand moves back to the child.
                    mIsHandledTouchEvent = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a gesture this container took acts on release, so a tap that passed through
                // to the child does nothing here.
                if (mIsHandledTouchEvent) {
                    mIsHandledTouchEvent = false;
                    if (isReadyForPullDown()) {
                        // Only a release past the threshold starts refreshing. resetHeaderLayout
                        // then holds the header at its height while refreshing, or scrolls back to
                        // 0 otherwise.
                        if (mPullRefreshEnabled && mPullDownState == State.RELEASE_TO_REFRESH) {
                            startRefreshing();
                            handled = true;
                        }
                        resetHeaderLayout();
                    } else if (isReadyForPullUp()) {
                        if (isPullLoadEnabled() && mPullUpState == State.RELEASE_TO_REFRESH) {
                            startLoading();
                            handled = true;
                        }
                        resetFooterLayout();
                    }
                }
                break;
            default:
                break;
        }
        return handled;
    }

    private void pullHeaderLayout(float delta) {
        int oldScrollY = getScrollY();
        // A move up (negative delta) that would pass the rest position snaps to 0 instead of
        // scrolling toward the footer. For example, scrollY -4 and delta -6 give -4 + 6 = 2, which
        // is at least 0, so the view scrolls to 0.
        if (delta < 0 && oldScrollY - delta >= 0) {
            scrollTo(0, 0);
            return;
        }
        // The delta is cast to int, so a step under 1px is dropped; a delta of 0.8 scrolls
        // nothing.
        scrollBy(0, -(int) delta);
        int scrollY = Math.abs(getScrollY());
        if (mHeaderHeight != 0) {
            // onPull gets the pulled fraction: 90px of a 180px header gives 0.5. The guard avoids
            // dividing by a 0 height.
            mHeaderLayout.onPull(scrollY / (float) mHeaderHeight);
        }
        if (isPullRefreshEnabled() && !isPullRefreshing()) {
            // Past the header's content size, a release will refresh. While a refresh is running
            // the state is left alone, so dragging an open header does not change its text.
            mPullDownState = scrollY > mHeaderLayout.getContentSize() ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
            mHeaderLayout.setState(mPullDownState);
        }
    }

    private void pullFooterLayout(float delta) {
        int oldScrollY = getScrollY();
        // This mirrors the header clamp: the footer uses positive scrollY, so a downward move
        // (positive delta) that would pass 0 snaps to 0.
        if (delta > 0 && oldScrollY - delta <= 0) {
            scrollTo(0, 0);
            return;
        }
        scrollBy(0, -(int) delta);
        int scrollY = Math.abs(getScrollY());
        if (mFooterHeight != 0) {
            mFooterLayout.onPull(scrollY / (float) mFooterHeight);
        }
        if (isPullLoadEnabled() && !isPullLoading()) {
            // The threshold is the footer's content size, chosen the same way as for the header.
            mPullUpState = scrollY > mFooterLayout.getContentSize() ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
            mFooterLayout.setState(mPullUpState);
        }
    }

    /**
     * 刷新中停在刚好露出头部的位置，否则收起
     */
    protected void resetHeaderLayout() {
        smoothScrollTo(isPullRefreshing() ? -mHeaderHeight : 0, SCROLL_DURATION);
    }

    protected void resetFooterLayout() {
        // The footer side uses a positive scroll and is held at mFooterHeight while loading.
        smoothScrollTo(isPullLoading() ? mFooterHeight : 0, SCROLL_DURATION);
    }

    private void smoothScrollTo(int newScrollY, int duration) {
        // Any running settle is stopped first, so two animations never fight over the scroll
        // position.
        mScroller.forceFinished(true);
        if (duration <= 0) {
            scrollTo(0, newScrollY);
            return;
        }
        // The Scroller gets the distance from the current position, e.g. from -180 to 0 it moves
        // +180 over 150ms; computeScroll then applies each frame's value.
        mScroller.startScroll(0, getScrollY(), 0, newScrollY - getScrollY(), duration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // This runs on each draw and keeps asking for frames until the Scroller reports that it is
        // done.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
