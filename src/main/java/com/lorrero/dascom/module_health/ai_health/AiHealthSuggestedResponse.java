package com.lorrero.dascom.module_health.ai_health;

import java.util.List;

/**
 * Data of the answer to Api.aiHealthSuggested: the questions suggested after an answer.
 */
public class AiHealthSuggestedResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> question;

        public List<String> getQuestion() {
            return question;
        }
    }
}
