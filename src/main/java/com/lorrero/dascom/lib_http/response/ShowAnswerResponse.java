package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.showTaskAnswer.
 */
public class ShowAnswerResponse {
    private String answer;
    private String code;

    public String getAnswer() {
        return answer;
    }

    public String getCode() {
        return code;
    }
}
