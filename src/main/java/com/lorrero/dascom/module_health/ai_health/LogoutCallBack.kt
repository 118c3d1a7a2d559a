/*
 * A BaseCallBack without loading UI whose performLogout calls logOff; a successful result is
 * ignored.
 */
package com.lorrero.dascom.module_health.ai_health

import com.lorrero.dascom.lib_http.result.BaseCallBack

class LogoutCallBack(activity: AiHealthConversationActivity) :
    BaseCallBack<Any>(activity, false) {

    fun performLogout() {
        logOff()
    }

    override fun onSuccess(value: Any) {
    }
}
