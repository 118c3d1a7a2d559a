/*
 * Keeps only a weak reference to its target and passes each message to DealResult, with a flag
 * that is true once the target has been garbage collected.
 */
package com.lorrero.dascom.lib_base.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MyHandler<T> extends Handler {
    WeakReference<T> mWeakReference;

    DealResult mDeal;

    public interface DealResult {
        void dealResult(Message msg, boolean tNull);
    }

    public MyHandler(T t, DealResult dealResult) {

        mWeakReference = new WeakReference<T>(t);

        mDeal = dealResult;
    }

    @Override
    public void handleMessage(Message msg) {

        T t = mWeakReference.get();

        mDeal.dealResult(msg, t == null);
    }
}
