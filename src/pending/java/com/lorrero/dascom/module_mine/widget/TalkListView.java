package com.lorrero.dascom.module_mine.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The friend list: the pull-to-refresh list of the older screens (view.customview.TalkListView),
 * whose listener here is also told when a refresh is over and the refresh mark is hidden.
 */
public class TalkListView extends com.lorrero.dascom.view.customview.TalkListView {

    public interface OnRefreshListener {
        void onRefresh();

        void hide();
    }

    private OnRefreshListener mListener;

    public TalkListView(Context context) {
        super(context);
    }

    public TalkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        mListener = listener;
        super.setonRefreshListener(listener == null ? null : listener::onRefresh);
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        if (mListener != null) {
            mListener.hide();
        }
    }
}
