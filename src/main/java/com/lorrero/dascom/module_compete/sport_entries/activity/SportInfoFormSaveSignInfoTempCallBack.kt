/*
 * Handles the result of saving temporary sign-up info. A result code of "1" goes on to payment
 * with the stored order id and pay style, and any other code shows a generic error toast.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity

import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.response.daycompete.SaveSignInfoTemp
import com.lorrero.dascom.lib_http.result.BaseCallBack

class SportInfoFormSaveSignInfoTempCallBack(private var activity: SportInfoFormActivity, private val orderId: String, private val payStyle: String, private val cotext: Activity): BaseCallBack<SaveSignInfoTemp>(cotext){
    override fun onSuccess(t: SaveSignInfoTemp) {
        // res is compared as a string, so a code such as "01" is treated as a failure.
        if (t.res == "1"){
           activity.dayActivePayment(orderId,payStyle)
        }else{
            ToastUtils.showToastBlackBg("服务异常，稍后再试")
        }
    }
}
