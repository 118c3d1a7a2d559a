/*
 * Immutable request payload set only through its constructor; it has no getters or setters.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Request body of Api.aiHealthCloseSession, Api.aiHealthSessionStatus.
 */
public class AiHealthSessionBody {
    private int userId;
    /**
     * Boxed so it can be null, unlike userId, which is a primitive.
     */
    private Integer questionId;

    public AiHealthSessionBody(int userId, Integer questionId) {
        this.userId = userId;
        this.questionId = questionId;
    }
}
