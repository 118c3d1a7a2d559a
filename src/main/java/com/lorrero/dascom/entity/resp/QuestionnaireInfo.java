/*
 * Carries one questionnaire entry: time, msg, userid, url, category, taskid and flag, all as
 * strings. Each setter stores its argument as given with no checks, so null or empty values pass
 * straight through. flag is text rather than a boolean, so callers compare it as a string.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class QuestionnaireInfo implements Serializable {

    private String time;
    private String msg;
    private String userid;
    private String url;
    private String category;
    private String taskid;
    private String flag;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

}
