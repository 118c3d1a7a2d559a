/*
 * Holds one page of past exchanges as a list of DataBean records, each pairing a query with its
 * answer under a conversation id, plus a hasMore flag.
 */
package com.lorrero.dascom.lib_http.response.ai_health;

import java.util.List;

/**
 * Data of the answer to Api.aiHealthHistory.
 */
public class AiHealthHistoryResponse {
    private List<DataBean> data;
    /**
     * Boxed, so it stays null when never assigned, unlike a primitive that would read false;
     * callers unboxing it must check for null first.
     */
    private Boolean hasMore;

    public List<DataBean> getData() {
        return data;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public static class DataBean {
        private String answer;
        private String conversationId;
        private String createdAt;
        private String id;
        private String query;

        public String getAnswer() {
            return answer;
        }

        public String getConversationId() {
            return conversationId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getId() {
            return id;
        }

        public String getQuery() {
            return query;
        }
    }
}
