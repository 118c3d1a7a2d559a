/*
 * Saves the fetched AI health info on the activity, then either renders the history or applies the
 * info to the target.
 */
package com.lorrero.dascom.module_health.ai_health

import com.lorrero.dascom.lib_http.response.ai_health.AiHealthInfoResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack

class AiHealthInfoCallBack(
    private val activity: AiHealthConversationActivity,
    isShowLoading: Boolean,
    private val onLoaded: (() -> Unit)?
) : BaseCallBack<AiHealthInfoResponse>(activity, isShowLoading) {

    override fun onSuccess(response: AiHealthInfoResponse) {
        activity.aiHealthInfoResponse = response
        if (activity.fromWhere == "2") {
            // When fromWhere is "2", both success and failure run onLoaded, or
            // renderHistoryConversation if onLoaded is null.
            onLoaded?.invoke() ?: activity.renderHistoryConversation()
            return
        }
        activity.applyAiHealthInfoToTarget()
    }

    override fun onError(e: Throwable) {
        if (activity.fromWhere == "2") {
            onLoaded?.invoke() ?: activity.renderHistoryConversation()
            return
        }
        // In every other case a failure still submits the conversation list.
        activity.submitConversationList()
    }
}
