/*
 * Holds one questionnaire record as seven String fields, each with a plain getter and setter and
 * no checks, so any field, flag and time included, may be null or hold any text.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * One questionnaire of the list; LorreroNewApi.getQuestionnaireList fills it through its setters
 * (com.caltario.json.JsonUtil).
 */
public class QuestionnaireResponse {
    private String category;
    /**
     * flag is a String, not a number or boolean, so tests on it are text comparisons.
     */
    private String flag;
    private String msg;
    private String taskid;
    /**
     * time is kept as raw text; no parsing or format check happens here.
     */
    private String time;
    private String url;
    private String userid;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
