package com.lorrero.dascom.module_health.ai_health

/** The AI health home the conversation returns to: the assistant screen. */
typealias AiHealthHomeActivity = AiHealthAssistantActivity
