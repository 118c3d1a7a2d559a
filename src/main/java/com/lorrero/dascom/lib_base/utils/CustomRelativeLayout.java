/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to RelativeLayout,
 * so it measures and lays out children as a plain RelativeLayout does.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 页面根布局：输入页用它的可见区域和根视图高度判断软键盘是否弹出。
 */
public class CustomRelativeLayout extends RelativeLayout {

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
