/*
 * Decides whether an ad may be shown again by comparing the current time with the last show time
 * stored in the "lorrero_sp" preferences. The key is built from the ad id and the user id.
 */
package com.lorrero.dascom.lib_base.utils

import com.lorrero.dascom.lib_base.utils.PreferenceHelper.getSpData
import com.lorrero.dascom.lib_base.utils.PreferenceHelper.putSpData
import java.util.Calendar

/**
 * 广告显示时间间隔
 * */
class AdTimeIntervalSpUtils {
    fun isShowAd(aid: String, userid: String, interval: String): Boolean {
        try {
            val timeInMillis = Calendar.getInstance().timeInMillis
            val lastTime =
                getSpData("lorrero_sp", "base_ad_" + aid + "_" + userid, 0L) as Long
            // interval is in seconds: "30" gives 30000 ms, and the ad is allowed only after more
            // than 30 seconds. With no stored time the default is 0, so the first call returns
            // true. A non-numeric interval throws and gives false.
            val times = interval.toLong() * 1000

            LogUtils.d("interval: " + (timeInMillis - lastTime) + "  ," + times)
            if (timeInMillis - lastTime > times) {
                putSpData(
                    "lorrero_sp",
                    "base_ad_" + aid + "_" + userid, timeInMillis
                )
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
