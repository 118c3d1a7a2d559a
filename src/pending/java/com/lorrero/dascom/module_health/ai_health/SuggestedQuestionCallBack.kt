/*
 * Receives the suggested questions for one answer message, tagged with a conversation version. It
 * stages the non-blank questions on the activity and calls flushPendingSuggestedQuestionIfReady.
 */
package com.lorrero.dascom.module_health.ai_health

import com.lorrero.dascom.lib_http.result.BaseCallBack

class SuggestedQuestionCallBack(
    private val activity: AiHealthConversationActivity,
    private val requestVersion: Int,
    private val messageId: String
) : BaseCallBack<List<String>>(activity, false) {
    override fun onSuccess(questionList: List<String>) {
        // Drop responses that belong to an outdated conversation
        if (requestVersion != activity.conversationVersion) return
        activity.suggestedQuestionResponseMessageId = messageId
        activity.pendingSuggestedQuestionList = questionList.filter { it.isNotBlank() }
        activity.flushPendingSuggestedQuestionIfReady()
    }

    override fun onError(e: Throwable) {
        if (requestVersion != activity.conversationVersion) return
        // A failure clears the requested id only while that id still names this message and no
        // success has been recorded for it.
        if (activity.suggestedQuestionRequestedMessageId == messageId &&
            activity.suggestedQuestionResponseMessageId != messageId
        ) {
            activity.suggestedQuestionRequestedMessageId = ""
        }
    }
}
