/*
 * Rebuilds the bullet-screen list from server data, then replaces the scrolling subtitle view with
 * a new one fed that list.
 */
package com.lorrero.dascom.module_compete.activity

import com.lorrero.dascom.lib_base.widget.ScrollSubtitleView
import com.lorrero.dascom.lib_base.widget.SubtitleInfo
import com.lorrero.dascom.lib_http.response.BulletDataResponse
import com.lorrero.dascom.lib_http.result.CallBack

internal class BulletScreenIndexCallBack(private val activity: CompeteDetailActivity) :
    CallBack<List<BulletDataResponse>>(activity) {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNext(bulletDatalist: List<BulletDataResponse>) {
        activity.bulletList.clear()
        // Three blank entries with widening whitespace lead the list, ahead of the server items,
        // which keep their order.
        activity.bulletList.add(SubtitleInfo("", " "))
        activity.bulletList.add(SubtitleInfo("", "    "))
        activity.bulletList.add(SubtitleInfo("", "        "))
        for (i in bulletDatalist.indices) {
            activity.bulletList.add(
                SubtitleInfo(
                    bulletDatalist[i].userid,
                    bulletDatalist[i].content
                )
            )
        }
        // The old view is dropped and the container emptied before the new view is added, so the
        // container holds one subtitle view after this call.
        if (activity.scrollSubtitleView != null) {
            activity.scrollSubtitleView = null
            activity.binding.rlBullet.removeAllViews()
        }
        activity.scrollSubtitleView = ScrollSubtitleView(activity.mActivity)
        activity.binding.rlBullet.addView(activity.scrollSubtitleView)
        activity.scrollSubtitleView?.setData(activity.bulletList)
    }
}
