/*
 * Holds the answer to Api.getHealthAssessment: an int id, a name, two URL strings and an int
 * isAnswer. The int fields read 0 and the String fields null when nothing fills them.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getHealthAssessment.
 */
public class HealthAssessmentResponse {
    private int accessId;
    private String accessName;
    private String accessUrl;
    private int isAnswer;
    private String reportUrl;

    public int getAccessId() {
        return accessId;
    }

    public String getAccessName() {
        return accessName;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public String getReportUrl() {
        return reportUrl;
    }
}
