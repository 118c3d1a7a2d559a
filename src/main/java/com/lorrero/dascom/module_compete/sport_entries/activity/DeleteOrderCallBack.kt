/*
 * On a successful order deletion, only an error-level log entry is written and the response body
 * is ignored; errors fall through to the inherited CallBack handling.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity
import android.util.Log

import com.lorrero.dascom.lib_http.response.DeleteOrderResponse
import com.lorrero.dascom.lib_http.result.CallBack

internal class DeleteOrderCallBack(activity: Activity) :
    CallBack<DeleteOrderResponse>(activity) {
    override fun onNext(healthResponse: DeleteOrderResponse) {
        Log.e("取消支付","onSuccess: 删除订单成功")
    }

}
