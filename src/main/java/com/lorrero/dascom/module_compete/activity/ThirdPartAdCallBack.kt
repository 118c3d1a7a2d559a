/*
 * Decides whether to load a third-party ad on the detail screen, which needs a non-empty ad order
 * from the server and an interval check for this activity and user that allows it.
 */
package com.lorrero.dascom.module_compete.activity

import android.app.Activity
import android.text.TextUtils
import com.lorrero.dascom.lib_base.ThirdPartyAdUtils
import com.lorrero.dascom.lib_base.utils.AdTimeIntervalSpUtils
import com.lorrero.dascom.lib_http.response.compete.ShowActiveAdvace3
import com.lorrero.dascom.lib_http.result.BaseCallBack

internal class ThirdPartAdCallBack(private val activity: CompeteDetailActivity, private val userid: Int, mActivity: Activity) :
    BaseCallBack<ShowActiveAdvace3>(mActivity, false) {
    override fun onSuccess(showActiveAdvace3: ShowActiveAdvace3) {
        val orderAd: String? = showActiveAdvace3.orderAd
        val timeInterval: String? = showActiveAdvace3.interval
        // A null interval is passed to the check as an empty string.
        if (!TextUtils.isEmpty(orderAd) && AdTimeIntervalSpUtils().isShowAd(
                activity.activeid,
                userid.toString(),
                timeInterval.orEmpty()
            )
        ) {
            // The ad helper is kept on the activity so it stays reachable after loading.
            activity.adutils = ThirdPartyAdUtils(orderAd!!)
            activity.adutils?.loadAd(activity.mActivity)
        }
    }
}
