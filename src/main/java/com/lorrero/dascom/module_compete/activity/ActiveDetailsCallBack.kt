/*
 * Handles a successful activity-details response by storing it on the detail screen, converting it
 * to a JSON map, and passing both the object and the map to refreshPage.
 */
package com.lorrero.dascom.module_compete.activity

import android.app.Activity
import android.util.Log
import com.lorrero.dascom.lib_base.utils.JsonUtil
import com.lorrero.dascom.lib_http.response.ActiveInfoDetails
import com.lorrero.dascom.lib_http.result.BaseCallBack

internal class ActiveDetailsCallBack(private val activity: CompeteDetailActivity, mActivity: Activity) : BaseCallBack<ActiveInfoDetails>(mActivity) {
    override fun onSuccess(result: ActiveInfoDetails) {
        activity.activeInfo = result
        val jsonString = JsonUtil.GsonString(result)
        Log.e("竞赛详情1131  ", "   " + activity.activeid)
        // Round-tripping through a JSON string gives refreshPage a key-value view of the same
        // data.
        val json = JsonUtil.GsonToMap<Any>(jsonString) as Map<String, Any>
        activity.refreshPage(result, json)
    }
}
