/*
 * A LinearLayout whose onInterceptTouchEvent always returns true, so the layout itself takes every
 * touch and none reaches its children.
 */
package com.lorrero.dascom.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * 拦截子控件的全部触摸事件
 */
class InterceptView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
