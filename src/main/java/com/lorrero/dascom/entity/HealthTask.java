/*
 * Serializable bean for one task record. All six properties, the user id included, are Strings
 * that start null.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class HealthTask implements Serializable {

    /**
     * date and time are kept as text, so any comparison or sorting on them is by string order
     * unless the caller parses them.
     */
    private String date;
    /**
     * Because this field is named userid, LiteOrmDBUtil would make it the primary key if the class
     * were stored there. An insert would then replace an earlier row with the same userid.
     */
    private String userid;
    private String time;
    private String duration;
    private String standard;
    private String taskstate;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getTaskstate() {
        return taskstate;
    }

    public void setTaskstate(String taskstate) {
        this.taskstate = taskstate;
    }

}
