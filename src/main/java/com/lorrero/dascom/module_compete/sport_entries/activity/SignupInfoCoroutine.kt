/*
 * Posts the sign-up form map to the network when the caller invokes the instance from a coroutine.
 * On a success code it shows a toast, clears the saved form preferences and moves the activity on
 * to step 5.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import androidx.core.content.edit
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import com.lorrero.dascom.module_compete.sport_entries.utils.SportEntriesUtils

internal class SignupInfoCoroutine(private val map: Map<String, Any>, private val activity: SportInfoFormActivity) {

    suspend operator fun invoke() {
        try {
            val result = RequestNetwork.activitiesSignup(map)
            // Any result code other than "0000" is ignored and shows no message.
            if (result.resultCode == "0000") {
                ToastUtils.showToastBlackBg("报名成功")

                //清空sp
                activity.getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE).edit {
                    clear()
                }
                SportEntriesUtils.startNextStep(activity, 5, activity.aid)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the caller's coroutine still stops; otherwise the
            // generic Exception branch below would swallow it.
            throw e
        } catch (e: Exception) {
            // Any failure other than cancellation, network included, shows its message; that message may be null.
            ToastUtils.showToastBlackBg(e.message)
        }
    }
}
