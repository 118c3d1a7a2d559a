package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrero.dascom.R;

/**
 * A list with a header (talklist_head: a cover picture with the user's head and name) that is
 * refreshed by pulling it down from the top; a touch tells the listener to hide what the screen
 * shows over the list. isvisibleImage(false) hides the cover part.
 */
public class TalkListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();

        /** The list was touched: the screen hides what it shows over the list (its input). */
        void hide();
    }

    /** Told each time scrolling changes state. */
    public interface OnMyScrollListener {
        void onScroll(AbsListView view, int scrollState);
    }

    /** How far, in dp, the list must be pulled down from the top to refresh. */
    private static final int PULL_DP = 60;

    private final View mHeader;
    private final View mCoverPart;
    private final ImageView mCover;
    private final View mRefreshing;
    private OnRefreshListener mRefreshListener;
    private OnMyScrollListener mScrollListener;
    private boolean mRefreshable = true;
    private boolean mIsRefreshing;
    private float mDownY = -1;

    public TalkListView(Context context) {
        this(context, null);
    }

    public TalkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = LayoutInflater.from(context).inflate(R.layout.talklist_head, this, false);
        mCoverPart = mHeader.findViewById(R.id.image);
        mCover = mHeader.findViewById(R.id.talklist_cover);
        mRefreshing = mHeader.findViewById(R.id.animationiamge);
        mRefreshing.setVisibility(View.GONE);
        addHeaderView(mHeader, null, false);
        super.setOnScrollListener(this);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnMyScrollListener(OnMyScrollListener listener) {
        mScrollListener = listener;
    }

    public void setisRefreshable(boolean refreshable) {
        mRefreshable = refreshable;
    }

    /** Shows or hides the cover part of the header. */
    public void isvisibleImage(boolean visible) {
        mCoverPart.setVisibility(visible ? View.VISIBLE : View.GONE);
        mCover.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the picture stored at path as the cover, when there is one. */
    public void setCoverBackGround(Context context, String path) {
        Drawable cover = Drawable.createFromPath(path);
        if (cover != null) {
            mCover.setImageDrawable(cover);
        }
    }

    /** Ends a refresh: the refresh mark is hidden and the list may be pulled again. */
    public void onRefreshComplete() {
        mIsRefreshing = false;
        mRefreshing.setVisibility(View.GONE);
    }

    /** Starts a refresh as a pull from the top does. */
    public void refresh() {
        if (!mRefreshable || mIsRefreshing || mRefreshListener == null) {
            return;
        }
        mIsRefreshing = true;
        mRefreshing.setVisibility(View.VISIBLE);
        mRefreshListener.onRefresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                if (mRefreshListener != null) {
                    mRefreshListener.hide();
                }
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

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
