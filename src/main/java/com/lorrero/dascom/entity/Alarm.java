/*
 * Plain holder for the six alarm fields, all Strings with no parsing or checks; each setter stores
 * its argument as given, null included, and each getter returns it unchanged.
 */
package com.lorrero.dascom.entity;

public class Alarm {
    
    private String userid ;
    
    private String alarmid;
    
    private String repeat;
    
    private String alarmtime;
    
    /**
     * A String rather than a boolean, so it may hold null or any text; nothing here limits its
     * values.
     */
    private String isopen;
    
    private String alarmname;
    
    public String getUserid() {
        return userid;
    }
    
    public void setUserid(String userid) {
        this.userid = userid;
    }
    
    public String getAlarmid() {
        return alarmid;
    }
    
    public void setAlarmid(String alarmid) {
        this.alarmid = alarmid;
    }
    
    public String getRepeat() {
        return repeat;
    }
    
    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }
    
    public String getAlarmtime() {
        return alarmtime;
    }
    
    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime;
    }
    
    public String getIsopen() {
        return isopen;
    }
    
    public void setIsopen(String isopen) {
        this.isopen = isopen;
    }
    
    public String getAlarmname() {
        return alarmname;
    }
    
    public void setAlarmname(String alarmname) {
        this.alarmname = alarmname;
    }
    
}
