/*
 * Sends a statistics report about an ad and page to the server, through one CountData instance
 * that is created on first use. uploadUserData logs the ids, builds the common request parameter
 * map and adds the page id, operate id and type "1". It then passes the map to
 * ApiImpl.dataStatistics.
 */
package com.lorrero.dascom.lib_base.uploadData

import android.text.TextUtils
import com.lorrero.dascom.lib_base.base.AdJumpParam
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.EmptyResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon

class CountData private constructor() {
    companion object {
        private var instance: CountData? = null
        /**
         * Creates the instance on the first call and returns the stored one on later calls.
         */
        private fun getInstance(): CountData {
            if (instance == null) {
                instance = CountData()
            }
            return instance!!
        }

        fun getCountData(): CountData {
            return getInstance()
        }
    }

    /**
     * 上报数据
     */
    fun uploadUserData(adJumpParam: AdJumpParam) {
        LogUtils.d("广告：" + adJumpParam.operateid + ", 页面：" + adJumpParam.pageId)
        // Turns a null or empty operate id into an empty string before it goes into the map. This
        // also changes the caller's AdJumpParam object.
        if (TextUtils.isEmpty(adJumpParam.operateid)) {
            adJumpParam.operateid = ""
        }
        val basePhpPara = HttpReqParaCommon.getBasePhpRequest(Utils.getContext())
        basePhpPara.put("pageid", adJumpParam.pageId)
        basePhpPara.put("operateid", adJumpParam.operateid)
        basePhpPara.put("type", "1")
        // Success and failure are only logged, so the caller never learns the outcome.
        ApiImpl().dataStatistics(
            object : BaseCallBack<EmptyResponse>(Utils.getContext(), false) {
                override fun onSuccess(t: EmptyResponse) {
                    LogUtils.d("统计：success")
                }

                override fun onError(e: Throwable) {
                    LogUtils.d("统计：" + e.message)
                }
            }, basePhpPara)
    }
}
