/*
 * Request body with a numeric user id and two text ids; it has no getters, so its fields can be
 * read only through reflection.
 */
package com.lorrero.dascom.lib_http.response.ai_health;

/**
 * Request body of Api.aiHealthAssistantHome, Api.aiHealthRecord, Api.aiHealthHistory, Api.aiHealthStartAi.
 */
public class AiHealthTalkBody {
    private int userId;
    private String conversationId;
    private String messageId;

    /**
     * Leaves conversationId and messageId null.
     */
    public AiHealthTalkBody(int userId) {
        this.userId = userId;
    }

    public AiHealthTalkBody(int userId, String conversationId, String messageId) {
        this.userId = userId;
        this.conversationId = conversationId;
        this.messageId = messageId;
    }
}
