package com.lorrero.dascom.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The microblog list: pulled down from the top it asks for more posts (as WebListView); when it
 * is told to keep to the bottom, a new row count moves it to the last row.
 */
public class MyListView extends WebListView {

    private boolean mNeedBottom;

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
}
