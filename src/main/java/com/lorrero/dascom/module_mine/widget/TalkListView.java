package com.lorrero.dascom.module_mine.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The friend list: the pull-to-refresh list of the older screens (view.customview.TalkListView),
 * with its listener.
 */
public class TalkListView extends com.lorrero.dascom.view.customview.TalkListView {

    public interface OnRefreshListener extends com.lorrero.dascom.view.customview.TalkListView.OnRefreshListener {
    }

    public TalkListView(Context context) {
        super(context);
    }

    public TalkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
