/*
 * Fills the message section of the detail screen from one response: a single user message row and
 * a scrolling list of recent entries, each shown or hidden on its own.
 */
package com.lorrero.dascom.module_compete.activity

import android.app.Activity
import android.view.View
import com.lorrero.dascom.lib_http.response.compete.ActMessageResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack

internal class ActiveDetailsMessageCallBack(
    private val activity: CompeteDetailActivity,
    mActivity: Activity
) : BaseCallBack<ActMessageResponse>(mActivity) {
    override fun onSuccess(t: ActMessageResponse) {
        val usermsg: ActMessageResponse.UsermsgBean? = t.usermsg
        // The user row is hidden unless a message exists with both a non-empty description and a
        // non-empty nickname.
        if (usermsg == null || usermsg.desc.isNullOrEmpty() || usermsg.nickname.isNullOrEmpty()) {
            activity.competeJsdt.userDynamicsLl.visibility = View.GONE
            activity.competeJsdt.lineView.visibility = View.GONE
        } else {
            activity.competeJsdt.userDynamicsLl.visibility = View.VISIBLE
            activity.competeJsdt.lineView.visibility = View.VISIBLE
            activity.competeJsdt.userTvName.text = usermsg.nickname
            activity.competeJsdt.userTvContent.text = usermsg.desc
            // Taps on the user row go to the activity itself.
            activity.competeJsdt.userDynamicsLl.setOnClickListener(activity)
        }

        val list: List<ActMessageResponse.ListBean>? = t.list
        // Any non-null list keeps the section visible, even an empty one; only a null list hides
        // it.
        if (list != null) {
            activity.competeJsdt.llSsdt.visibility = View.VISIBLE
            // Auto-scrolling starts only above five entries, so six entries start it and five do
            // not.
            if (list.size > 5) {
                activity.competeJsdt.rvScrollView.start()
            }
            activity.adapterPkScrollText.setNewData(list)
        } else {
            activity.competeJsdt.llSsdt.visibility = View.GONE
        }
    }
}
