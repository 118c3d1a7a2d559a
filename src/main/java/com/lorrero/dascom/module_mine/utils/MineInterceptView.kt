package com.lorrero.dascom.module_mine.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * Intercepts every touch event so child views never receive it.
 */
class MineInterceptView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context) : this(context, null) {}

    /**
     * Returning true claims every gesture, including the first ACTION_DOWN, for this layout's own
     * onTouchEvent, so no child ever gets a tap.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
