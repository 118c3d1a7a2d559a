/*
 * Function object that passes a rendered suggested-question list position to
 * handleSuggestedQuestionListRendered.
 */
package com.lorrero.dascom.module_health.ai_health

internal class SuggestedQuestionRenderedHandler(
    private val activity: AiHealthConversationActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.handleSuggestedQuestionListRendered(position)
    }
}
