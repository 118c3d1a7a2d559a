/*
 * Footer view for pull-up loading that inflates its own layout and, as LoadingLayout switches
 * state, shows or hides a progress bar and swaps the hint text. Reset and pulling share the normal
 * hint, and release shows the ready hint. Refreshing shows the bar with the loading hint, while
 * no-more-data shows its own text without the bar.
 */
package com.lorrero.dascom.lib_base.widget.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;

/**
 * 上拉加载更多的底部："上拉加载更多/松开加载更多/正在加载/没有更多数据了"。
 */
public class FooterLoadingLayout extends LoadingLayout {

    private ProgressBar mProgressBar;
    private TextView mHintView;

    public FooterLoadingLayout(Context context) {
        this(context, null);
    }

    public FooterLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = findViewById(R.id.pull_to_load_footer_progressbar);
        mHintView = findViewById(R.id.pull_to_load_footer_hint_textview);
        // RESET is set at once so the hint text is filled before any pull; the state moves from
        // NONE, so onReset runs.
        setState(State.RESET);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_footer, this, false);
    }

    @Override
    public int getContentSize() {
        View view = findViewById(R.id.pull_to_load_footer_content);
        // Before the first layout the height is 0, so a fallback of 50dp is used, which is 150px
        // at density 3. PullToRefreshBase uses this size as the pull distance that switches to
        // release.
        if (view != null && view.getHeight() > 0) {
            return view.getHeight();
        }
        return (int) (getResources().getDisplayMetrics().density * 50);
    }

    @Override
    public void setTextColor(int color) {
        mHintView.setTextColor(color);
    }

    @Override
    protected void onReset() {
        mProgressBar.setVisibility(View.GONE);
        mHintView.setText(R.string.pull_to_refresh_footer_hint_normal);
    }

    @Override
    protected void onPullToRefresh() {
        mProgressBar.setVisibility(View.GONE);
        mHintView.setText(R.string.pull_to_refresh_footer_hint_normal);
    }

    @Override
    protected void onReleaseToRefresh() {
        mProgressBar.setVisibility(View.GONE);
        mHintView.setText(R.string.pull_to_refresh_footer_hint_ready);
    }

    @Override
    protected void onRefreshing() {
        mProgressBar.setVisibility(View.VISIBLE);
        mHintView.setText(R.string.pull_to_refresh_footer_hint_loading);
    }

    @Override
    protected void onNoMoreData() {
        mProgressBar.setVisibility(View.GONE);
        mHintView.setText(R.string.pull_to_refresh_no_more_data);
    }
}
