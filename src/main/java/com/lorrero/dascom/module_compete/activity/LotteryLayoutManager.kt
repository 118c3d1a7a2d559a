/*
 * Vertical linear layout for a RecyclerView whose own vertical scrolling is switched off.
 */
package com.lorrero.dascom.module_compete.activity

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager

internal class LotteryLayoutManager
    (activity: Activity) : LinearLayoutManager(activity) {
    override fun canScrollVertically(): Boolean {
        //直接禁止垂直滑动
        return false
    }
}
