/*
 * Request body whose three text fields are set once by the constructor and, lacking getters, can
 * be read only through reflection.
 */
package com.lorrero.dascom.lib_http.response.ai_health;

/**
 * Request body of Api.aiHealthSuggested.
 */
public class AiHealthSuggestedBody {
    private String userId;
    private String messageId;
    private String nickName;

    public AiHealthSuggestedBody(String userId, String messageId, String nickName) {
        this.userId = userId;
        this.messageId = messageId;
        this.nickName = nickName;
    }
}
