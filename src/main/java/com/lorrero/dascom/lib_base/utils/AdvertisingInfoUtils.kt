/*
 * Limits ad-info requests for each user and ad type. The time of the last request is kept in the
 * "lorrero_sp" preferences. A new request goes through ApiImpl.advertisingInfo only when more than
 * twelve hours have passed; otherwise the callback is never called.
 */
package com.lorrero.dascom.lib_base.utils

import android.app.Activity
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.PreferenceHelper.getSpData
import com.lorrero.dascom.lib_base.utils.PreferenceHelper.putSpData
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.AdvertisingInfo
import com.lorrero.dascom.lib_http.result.BaseCallBack
import java.util.Calendar

class AdvertisingInfoUtils {
    companion object instance {

        fun getAdvertisingInfoData(
            activity: Activity,
            type: String,
            callback: BaseCallBack<AdvertisingInfo>
        ) {
            val timeInMillis = Calendar.getInstance().timeInMillis
            val userId = LoginInfoSp.getInstance(activity).userId
            val lastTime = getSpData(
                "lorrero_sp",
                "lastTime_" + userId + "_" + type, 0L
            ) as Long
            // 距上次请求超过12小时才再次请求
            if (timeInMillis - lastTime > 43200000L) {
                // The timestamp is saved before the request is sent. A request that fails
                // therefore still blocks new requests for that user and type for the next twelve
                // hours.
                putSpData("lorrero_sp", "lastTime_" + userId + "_" + type, timeInMillis)
                ApiImpl().advertisingInfo(callback, userId.toString(), type)
            }
        }
    }

}
