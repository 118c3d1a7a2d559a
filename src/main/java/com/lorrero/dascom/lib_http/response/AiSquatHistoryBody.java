/*
 * Immutable history query payload set once through the constructor; it has no accessors.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Request body of Api.aiSquatHistory.
 */
public class AiSquatHistoryBody {
    private int userid;
    private String type;
    /**
     * Held as a long, so values beyond int's limit of about 2.1 billion fit without truncation.
     */
    private long timestamp;
    private int actionType;

    public AiSquatHistoryBody(int userid, String type, long timestamp, int actionType) {
        this.userid = userid;
        this.type = type;
        this.timestamp = timestamp;
        this.actionType = actionType;
    }
}
