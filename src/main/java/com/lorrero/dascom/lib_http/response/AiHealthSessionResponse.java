package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.aiHealthSessionStatus.
 */
public class AiHealthSessionResponse {
    private String conversationId;

    public String getConversationId() {
        return conversationId;
    }
}
