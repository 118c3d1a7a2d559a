/*
 * Handles the conversation reset request with a loading indicator. On success it opens the
 * assistant screen through ARouter and finishes this activity; on failure it shows a toast.
 */
package com.lorrero.dascom.module_health.ai_health

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack

class ResetConversationCallBack(
    private val activity: AiHealthConversationActivity
) : BaseCallBack<CommonResponse>(activity, true) {

    override fun onSuccess(response: CommonResponse) {
        ARouter.getInstance().build("/module_health/ai_health/AiHealthAssistantActivity").navigation()
        // Finishing after the navigation takes the old conversation off the back stack.
        activity.finish()
    }

    override fun onError(e: Throwable) {
        ToastUtils.showToastBlackBg("获取失败，请重试！")
    }
}
