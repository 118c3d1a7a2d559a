/*
 * Sets up an activity's status bar through StatusBarCompat. It then sizes a given TextView to full
 * width and to the status bar's height, so that view takes up exactly the bar's space.
 */
package com.lorrero.dascom.lib_base.utils

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView

object StatusBarUtils {

    /**
     * Same as the three-argument overload with useDart set to true.
     */
    fun setStatus(activity: Activity, tvStatusBar: TextView) {
        StatusBarCompat.compat(activity, 0)
        StatusBarCompat.setStatusTextColor(true, activity)
        val layoutParam = tvStatusBar.layoutParams
        layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParam.height = StatusBarCompat.getStatusBarHeight(activity)
        tvStatusBar.layoutParams = layoutParam
    }

    fun setStatus(activity: Activity, tvStatusBar: TextView, useDart: Boolean) {
        StatusBarCompat.compat(activity, 0)
        StatusBarCompat.setStatusTextColor(useDart, activity)
        val layoutParam = tvStatusBar.layoutParams
        layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParam.height = StatusBarCompat.getStatusBarHeight(activity)
        tvStatusBar.layoutParams = layoutParam
    }

}
