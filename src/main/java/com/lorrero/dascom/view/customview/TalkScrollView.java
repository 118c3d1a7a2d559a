/*
 * A ScrollView that calls its single listener after every change of scroll position, whether from
 * a drag, a fling or code. The listener is given no offsets, so it reads the position, such as
 * getScrollY, itself.
 */
package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that reports each scroll to a listener.
 */
public class TalkScrollView extends ScrollView {

    public interface OnScrollLintener {
        void OnScrollChanged();
    }

    private OnScrollLintener mListener;

    public TalkScrollView(Context context) {
        super(context);
    }

    public TalkScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollLintenner(OnScrollLintener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The platform handling runs first, and only then is the listener told; with no listener
        // set, the scroll behaves as in a plain ScrollView.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.OnScrollChanged();
        }
    }
}
