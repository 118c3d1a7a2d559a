/*
 * Extends lib_base's full-height list so that a listener hears of every change to its adapter's
 * data. setAdapter moves one DataSetObserver from the old adapter to the new one. Both change and
 * invalidate callbacks go to notifyListener, which calls the listener once and ignores changes the
 * listener itself makes while it runs.
 */
package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.lorrero.dascom.home.listener.OnNotificationListener;

/**
 * lib_base's NoScrollListview (a list as tall as all its rows) that tells a listener when its
 * rows change.
 */
public class NoScrollListview extends com.lorrero.dascom.lib_base.widget.NoScrollListview {

    private OnNotificationListener mListener;
    /**
     * This is the adapter the observer is registered with, kept so that it can be unregistered
     * when the adapter is replaced. Without it, the old adapter would go on calling back.
     */
    private ListAdapter mObserved;
    private boolean mNotifying;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyListener();
        }

        @Override
        public void onInvalidated() {
            notifyListener();
        }
    };

    public NoScrollListview(Context context) {
        super(context);
    }

    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNotificationListener(OnNotificationListener listener) {
        mListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mObserved != null) {
            mObserved.unregisterDataSetObserver(mObserver);
        }
        super.setAdapter(adapter);
        mObserved = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
    }

    /** Changes made by the listener itself are not reported again. */
    private void notifyListener() {
        if (mListener == null || mNotifying) {
            return;
        }
        // The flag is set before the call and cleared in finally. A notifyDataSetChanged made
        // inside notification() therefore returns at once instead of recursing, and an exception
        // cannot leave the flag stuck at true.
        mNotifying = true;
        try {
            mListener.notification();
        } finally {
            mNotifying = false;
        }
    }
}
