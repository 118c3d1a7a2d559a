/*
 * Sleep-section reply that sends down time settings. It adds the server's current date, an on/off
 * alert flag, two polling intervals in milliseconds and an int time zone to the glucose base
 * response. toString prints only these five fields.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * 睡眠部分接口，下发时间
 */
public class R_TimeSet extends BaseGlucose_RespInfo {
    //服务器当前时间yyyyMMddHHmmss
    private String nowdate;
    //"0 关闭闹钟或睡眠检测、1 打开闹钟或睡眠检测"
    private String isAlert;
    //闹钟/睡眠检测轮循毫秒
    private int splitMills;
    //此参考固件上传数据
    private int smallsplitMills;
    //时区
    private int timezone;

    public String getNowdate() {
        return nowdate;
    }

    public void setNowdate(String nowdate) {
        this.nowdate = nowdate;
    }

    /**
     * The flag is text, so "1".equals(getIsAlert()) is the null-tolerant test for the on state.
     */
    public String getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(String isAlert) {
        this.isAlert = isAlert;
    }

    /**
     * Milliseconds held in an int, so the largest interval it can store is 2147483647 ms, about
     * 24.8 days; 0 when unset.
     */
    public int getSplitMills() {
        return splitMills;
    }

    public void setSplitMills(int splitMills) {
        this.splitMills = splitMills;
    }

    public int getSmallsplitMills() {
        return smallsplitMills;
    }

    public void setSmallsplitMills(int smallsplitMills) {
        this.smallsplitMills = smallsplitMills;
    }

    /**
     * The time zone is an int here, while R_BindQuer and R_GlucoseBindQuery carry it as a String.
     */
    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    @Override
    public String toString() {
        return "R_TimeSet{" +
                "nowdate='" + nowdate + '\'' +
                ", isAlert='" + isAlert + '\'' +
                ", splitMills=" + splitMills +
                ", smallsplitMills=" + smallsplitMills +
                ", timezone=" + timezone +
                '}';
    }
}
