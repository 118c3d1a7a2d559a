/*
 * Base for the header and footer views: a subclass supplies the inner view through
 * createLoadingView, which the constructor adds, and overrides the on-state hooks. setState
 * records the previous state and dispatches to one hook per state, so callers only set states and
 * subclasses only update visuals. The label, drawable, color and onPull setters do nothing here
 * and are overridden where a subclass has those views.
 */
package com.lorrero.dascom.lib_base.widget.pull2refresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrero.dascom.home.widget.ILoadingLayout;

/**
 * 下拉刷新头部/上拉加载底部的基类：按状态切换提示文字、箭头和进度圈。
 */
public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private View mContainer;
    private State mCurState = State.NONE;
    private State mPreState = State.NONE;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // createLoadingView runs inside this constructor, before subclass fields are assigned, so
        // it must not use them; subclasses look up their child views only after super returns.
        mContainer = createLoadingView(context, attrs);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 显示或隐藏内容（布局本身仍占位置）
     */
    public void show(boolean show) {
        // Nothing is done when the view is already in the wanted visibility. INVISIBLE rather than
        // GONE keeps the layout's height, so the list does not jump when the footer is hidden.
        if (show == (mContainer.getVisibility() == View.VISIBLE)) {
            return;
        }
        mContainer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setState(State state) {
        // Setting the same state again is ignored, so hooks run only on a real change; the old
        // state is kept for getPreState.
        if (mCurState != state) {
            mPreState = mCurState;
            mCurState = state;
            onStateChanged(state, mPreState);
        }
    }

    @Override
    public State getState() {
        return mCurState;
    }

    protected State getPreState() {
        return mPreState;
    }

    @Override
    public void onPull(float scale) {
    }

    public void setLastUpdatedLabel(CharSequence label) {
    }

    public void setLoadingDrawable(Drawable drawable) {
    }

    public void setTextColor(int color) {
    }

    protected void onStateChanged(State curState, State oldState) {
        switch (curState) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
            // Refreshing and loading share the same visual hook.
            case LOADING:
                onRefreshing();
                break;
            case NO_MORE_DATA:
                onNoMoreData();
                break;
            default:
                break;
        }
    }

    protected void onReset() {
    }

    protected void onPullToRefresh() {
    }

    protected void onReleaseToRefresh() {
    }

    protected void onRefreshing() {
    }

    protected void onNoMoreData() {
    }

    protected abstract View createLoadingView(Context context, AttributeSet attrs);
}
