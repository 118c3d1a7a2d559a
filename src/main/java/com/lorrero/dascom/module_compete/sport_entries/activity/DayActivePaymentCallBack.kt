/*
 * Handles the payment-order response for a day activity by passing the first payment record to the
 * form activity. It calls openZhiFuBao when payStyle is "1" and openWeiXin when payStyle is "2". A
 * null list, a null first item, or any other style, including a null payStyle, opens nothing.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity

import com.lorrero.dascom.lib_http.response.daycompete.DayActivePayment
import com.lorrero.dascom.lib_http.result.BaseCallBack

internal class DayActivePaymentCallBack(
    private val payStyle: String?,
    private val sportInfoFormActivity: SportInfoFormActivity,
    activity: Activity
) :
    BaseCallBack<List<DayActivePayment>?>(activity) {
    override fun onSuccess(dayActivePayments: List<DayActivePayment>?) {
        if (dayActivePayments == null) {
            return
        }
        // Only the first element is read; an empty list does nothing.
        if (dayActivePayments.isNotEmpty() && dayActivePayments[0] != null) {
            if ("1" == payStyle) {
                val activePayment = dayActivePayments[0]
                activePayment?.let { sportInfoFormActivity.openZhiFuBao(it) }
            } else if ("2" == payStyle) {
                dayActivePayments[0]?.let { payment ->
                    sportInfoFormActivity.openWeiXin(payment)
                }
            }
        }
    }

}
