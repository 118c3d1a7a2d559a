/*
 * Pairs an exam id with a submitted value, both Strings, set and read through plain accessors with
 * no validation.
 */
package com.lorrero.dascom.lib_http.response;

public class SubmitAnswerBean {
    private String examid;
    private String value;

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
