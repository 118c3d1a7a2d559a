package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The microblog list: pulled down from the top it asks for newer posts (onRefresh), pulled up
 * from the bottom it asks for older ones (onRefreshBottom) when it keeps to the bottom; a new row
 * count then moves it to the last row.
 */
public class MyListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();

        void onRefreshBottom();
    }

    /** How far, in dp, the list must be pulled to refresh. */
    private static final int PULL_DP = 60;

    private OnRefreshListener mRefreshListener;
    private boolean mNeedBottom;
    private boolean mRefreshingTop;
    private boolean mRefreshingBottom;
    private float mDownY;
    private boolean mDownAtTop;
    private boolean mDownAtBottom;

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setIsNeedBootom(boolean needBottom) {
        mNeedBottom = needBottom;
    }

    /** The number of rows now shown. */
    public void setCount(int count) {
        if (mNeedBottom && count > 0) {
            setSelection(count - 1);
        }
    }

    /** Ends the refresh from the top (0) or from the bottom (1). */
    public void onRefreshComplete(int which) {
        if (which == 0) {
            mRefreshingTop = false;
        } else {
            mRefreshingBottom = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownAtTop = getFirstVisiblePosition() == 0;
                mDownAtBottom = getCount() == 0 || getLastVisiblePosition() == getCount() - 1;
                break;
            case MotionEvent.ACTION_UP:
                float pull = PULL_DP * getResources().getDisplayMetrics().density;
                float moved = ev.getY() - mDownY;
                if (mRefreshListener != null && mDownAtTop && moved > pull && !mRefreshingTop) {
                    mRefreshingTop = true;
                    mRefreshListener.onRefresh();
                } else if (mRefreshListener != null && mNeedBottom && mDownAtBottom && -moved > pull
                        && !mRefreshingBottom) {
                    mRefreshingBottom = true;
                    mRefreshListener.onRefreshBottom();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
