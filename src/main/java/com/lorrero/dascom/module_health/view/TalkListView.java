/*
 * Adds a pull-to-refresh gesture to a list whose first row is the talklist_head header. A
 * touch-down records its raw y and calls the listener's hide(). A later release at least 60 dp
 * lower shows the header's refresh icon and calls onRefresh(), but only while the header row is on
 * screen and no refresh is running. The refreshing flag blocks further triggers until the owner
 * calls onRefreshComplete(), which hides the icon again.
 */
package com.lorrero.dascom.module_health.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrero.dascom.module_health.R;

/**
 * ListView with the talklist_head header: pulling the list down at its top and letting go past
 * the threshold asks the listener to refresh; the refresh icon shows until onRefreshComplete().
 */
public class TalkListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();

        /** A touch begins on the list. */
        void hide();
    }

    /**
     * Converted to pixels at release time, so with density 3 a pull must exceed 180 px.
     */
    private static final float REFRESH_DISTANCE_DP = 60;

    private OnRefreshListener refreshListener;
    private final View headView;
    private final ImageView refreshImage;
    private final ImageView coverImage;
    /**
     * -1 means no touch-down has been recorded; it is set back to -1 after every release or
     * cancel.
     */
    private float downY = -1;
    private boolean refreshing;

    public TalkListView(Context context) {
        this(context, null);
    }

    public TalkListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public TalkListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headView = LayoutInflater.from(context).inflate(R.layout.talklist_head, this, false);
        refreshImage = headView.findViewById(R.id.animationiamge);
        coverImage = headView.findViewById(R.id.talklist_cover);
        refreshImage.setVisibility(View.GONE);
        // Added as a non-selectable header, so it takes list position 0, which the first-visible
        // check below relies on.
        addHeaderView(headView, null, false);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Shows or hides the header's cover picture.
     */
    public void isvisibleImage(boolean visible) {
        coverImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onRefreshComplete() {
        refreshing = false;
        refreshImage.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                if (refreshListener != null) {
                    refreshListener.hide();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float threshold = REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density;
                // Cancel shares the reset below but never starts a refresh because of the final
                // action check. Example: down at raw y 400 and up at 620 with density 2 gives 220
                // > 120, so a refresh starts.
                if (downY >= 0 && !refreshing && getFirstVisiblePosition() == 0
                        && ev.getRawY() - downY > threshold && ev.getAction() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    refreshImage.setVisibility(View.VISIBLE);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                }
                downY = -1;
                break;
            default:
                break;
        }
        // Every event still reaches ListView, so normal scrolling and clicks keep working
        // alongside the gesture.
        return super.onTouchEvent(ev);
    }
}
