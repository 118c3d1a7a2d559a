package com.lorrero.dascom.lib_http.response;

public class QuestionnaireResponse {
    private String category;
    private String flag;
    private String msg;
    private String taskid;
    private String time;
    private String url;
    private String userid;

    public String getCategory() {
        return category;
    }

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getTaskid() {
        return taskid;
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

    public String getUserid() {
        return userid;
    }
}
