package com.lorrero.dascom.module_health.ai_health;

/**
 * Data of the answer to Api.aiHealthCloseSession: isCompleted 1 when the session's task is done.
 */
public class AiHealthCloseSessionResponse {
    private Integer isCompleted;

    public Integer getIsCompleted() {
        return isCompleted;
    }
}
