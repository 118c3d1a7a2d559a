package com.lorrero.dascom.lib_http.response.ai_health;

/**
 * Data of the answer to Api.aiHealthStartAi.
 */
public class AiHealthStartResponse {
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }
}
