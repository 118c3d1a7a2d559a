/*
 * Single-line marquee that never stops. It reports itself as always focused, which is enough for
 * TextView to keep scrolling without real focus or selection.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 一直滚动的单行公告（不需要获得焦点就跑马灯）。
 */
public class MarqueeTextViewNew extends AppCompatTextView {

    public MarqueeTextViewNew(Context context) {
        this(context, null);
    }

    public MarqueeTextViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // Makes the marquee run whatever the real focus state is.
        return true;
    }
}
