/*
 * Holds one day's walking values: past and same-day step counts, a tasks string, and the Jianzou
 * and zmstatus strings.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * 说明：获取日期对应的步数和步行结束时间
 */

public class MonthWalkTagResponse {

    /**
     * walkdata : 12567   往日步数
     * tasks :
     * Jianzou : 1
     * zmstatus :
     * dayStepNum : 1043   当日总步数
     */

    private String walkdata;
    private String tasks;
    private String Jianzou;
    private String zmstatus;
    /**
     * dayStepNum is an int that starts at 0, while walkdata is text, "12567" in the sample, so
     * only walkdata needs parsing before any math.
     */
    private int dayStepNum;

    public String getWalkdata() {
        return walkdata;
    }

    public void setWalkdata(String walkdata) {
        this.walkdata = walkdata;
    }

    public String getJianzou() {
        return Jianzou;
    }

    /**
     * The parameter name differs from the capitalized field Jianzou, so the plain assignment
     * reaches the field without this.
     */
    public void setJianzou(String jianzou) {
        Jianzou = jianzou;
    }

    public String getZmstatus() {
        return zmstatus;
    }

    public void setZmstatus(String zmstatus) {
        this.zmstatus = zmstatus;
    }

    public String getTasks() {
        return tasks;
    }

    public void setTasks(String tasks) {
        this.tasks = tasks;
    }

    public int getDayStepNum() {
        return dayStepNum;
    }

    public void setDayStepNum(int dayStepNum) {
        this.dayStepNum = dayStepNum;
    }
}
