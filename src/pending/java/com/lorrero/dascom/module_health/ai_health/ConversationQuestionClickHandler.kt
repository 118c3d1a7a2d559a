/*
 * Function object that passes a clicked question string to handleConversationQuestionClick.
 */
package com.lorrero.dascom.module_health.ai_health

internal class ConversationQuestionClickHandler(
    private val activity: AiHealthConversationActivity
) : (String) -> Unit {
    override fun invoke(question: String) {
        activity.handleConversationQuestionClick(question)
    }
}
