package com.lorrero.dascom.module_mine.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An entry of the Mine tab's middle bar: its icon (drawableTop) above its name.
 */
public class TopDrawableTextView extends AppCompatTextView {

    public TopDrawableTextView(Context context) {
        super(context);
    }

    public TopDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
