package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list that asks for more (older) rows when it is pulled down from the top, while
 * isRefreshable is true.
 */
public class WebListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** How far, in dp, the list must be pulled down from the top to refresh. */
    private static final int PULL_DP = 60;

    /** Whether a pull from the top asks for more rows. */
    public boolean isRefreshable = true;
    private OnRefreshListener mRefreshListener;
    private boolean mIsRefreshing;
    private float mDownY = -1;

    public WebListView(Context context) {
        super(context);
    }

    public WebListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** Ends a refresh, so the list may be pulled again. */
    public void onRefreshComplete() {
        mIsRefreshing = false;
    }

    /** Starts a refresh as a pull from the top does. */
    public void refresh() {
        if (!isRefreshable || mIsRefreshing || mRefreshListener == null) {
            return;
        }
        mIsRefreshing = true;
        mRefreshListener.onRefresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (mDownY >= 0 && getFirstVisiblePosition() == 0
                        && ev.getY() - mDownY > PULL_DP * getResources().getDisplayMetrics().density) {
                    refresh();
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
