/*
 * Adds no behaviour: it only forwards two constructors, so it renders with the bold condensed
 * typeface set by DINCondTextView.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 轨迹页面的数字文本，字体同DINCondTextView。
 */
public class CustomTextView extends DINCondTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
