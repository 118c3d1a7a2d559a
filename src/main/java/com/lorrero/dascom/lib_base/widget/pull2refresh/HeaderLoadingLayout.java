/*
 * Header view for pull-down refresh, driven by the state changes of LoadingLayout. Resetting and
 * pulling show an upright arrow with the normal hint, and crossing the threshold turns the arrow
 * 180 degrees and shows the ready hint. Refreshing swaps the arrow for a progress bar and stamps
 * the current time as the last-updated label. Its content height decides how far the user must
 * pull before a release starts a refresh.
 */
package com.lorrero.dascom.lib_base.widget.pull2refresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新的头部：箭头 + "下拉可以刷新/松开后刷新/正在刷新" + 上次刷新时间。
 */
public class HeaderLoadingLayout extends LoadingLayout {

    private View mHeaderContainer;
    private ImageView mArrowImageView;
    private ProgressBar mProgressBar;
    private TextView mHintTextView;
    private TextView mHeaderTimeView;
    private TextView mHeaderTimeViewTitle;

    public HeaderLoadingLayout(Context context) {
        this(context, null);
    }

    public HeaderLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderContainer = findViewById(R.id.pull_to_refresh_header_content);
        mArrowImageView = findViewById(R.id.pull_to_refresh_header_arrow);
        mHintTextView = findViewById(R.id.pull_to_refresh_header_hint_textview);
        mProgressBar = findViewById(R.id.pull_to_refresh_header_progressbar);
        mHeaderTimeView = findViewById(R.id.pull_to_refresh_header_time);
        // No initial state is set here; PullToRefreshBase sets RESET after it creates the header.
        mHeaderTimeViewTitle = findViewById(R.id.pull_to_refresh_last_update_time_text);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
    }

    @Override
    public int getContentSize() {
        // The height is 0 before the first layout, so 60dp is returned instead, e.g. 180px at
        // density 3. With the base's drag ratio of 2.5, the finger then travels 450px to reach
        // release.
        if (mHeaderContainer != null && mHeaderContainer.getHeight() > 0) {
            return mHeaderContainer.getHeight();
        }
        return (int) (getResources().getDisplayMetrics().density * 60);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // INVISIBLE rather than GONE keeps the title's space, so the header height does not change
        // when the label is emptied.
        mHeaderTimeViewTitle.setVisibility(label == null || label.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        mHeaderTimeView.setText(label);
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        mArrowImageView.setImageDrawable(drawable);
    }

    @Override
    public void setTextColor(int color) {
        mHintTextView.setTextColor(color);
        mHeaderTimeView.setTextColor(color);
        mHeaderTimeViewTitle.setTextColor(color);
    }

    @Override
    protected void onReset() {
        // onReset also hides the progress bar, because a refresh may just have ended;
        // onPullToRefresh leaves the bar as it is.
        mArrowImageView.setRotation(0);
        mArrowImageView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_normal);
    }

    @Override
    protected void onPullToRefresh() {
        mArrowImageView.setVisibility(View.VISIBLE);
        mArrowImageView.setRotation(0);
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_normal);
    }

    @Override
    protected void onReleaseToRefresh() {
        mArrowImageView.setVisibility(View.VISIBLE);
        mArrowImageView.setRotation(180);
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_ready);
    }

    @Override
    protected void onRefreshing() {
        mArrowImageView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_loading);
        // The pattern gives month-day and 24-hour time in the device locale. The label is set when
        // refreshing starts, not when it ends.
        setLastUpdatedLabel(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
    }
}
