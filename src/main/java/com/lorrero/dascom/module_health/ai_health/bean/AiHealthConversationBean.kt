package com.lorrero.dascom.module_health.ai_health.bean

import com.lorrero.dascom.lib_http.response.ai_health.AiHealthInfoResponse

/**
 * One row of the AI health conversation. viewType: 1 answer with the user's data card, 2 answer,
 * 3 suggested questions, 4 the user's question, 5 the analyzing placeholder.
 */
data class AiHealthConversationBean(
    val viewType: Int,
    val id: String? = null,
    val conversationId: String? = null,
    val query: String? = null,
    val answer: String? = null,
    val createdAt: String? = null,
    val isAnswerStreaming: Boolean = false,
    val analyzingText: String? = null,
    val questionList: List<String> = emptyList(),
    val userInfo: AiHealthInfoResponse.UserInfoBean? = null,
    val dataInfo: AiHealthInfoResponse.DataInfoBean? = null,
)
