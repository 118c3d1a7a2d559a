/*
 * Holds one blood-pressure record as strings plus an int tag, and inherits usernum, deviceSerial,
 * bloodPackage and state from BloodResponseExt. Identity and order use different fields: equals
 * and hashCode look only at date, while compareTo orders by recordtime, newest first. A sorted
 * collection therefore treats two records with the same recordtime as duplicates, while a
 * hash-based one groups them by date. A record with a null date equals only itself.
 */
package com.lorrero.dascom.lib_http.response;

import java.io.Serializable;

/**
 * 血压详情数据实体
 */
public class BloodResponse extends BloodResponseExt implements Serializable ,Comparable<BloodResponse>{

    /**
     * Java serialization writes only the fields declared here. BloodResponseExt is not
     * Serializable, so on deserialization its no-argument constructor runs and usernum,
     * deviceSerial, bloodPackage and state come back null.
     */
    private int tag;
    private String highblood;
    private String lowblood;
    private String recordtime;
    private String pulserate;
    private String bloodresultcontent;
    private String pulseresultcontent;
    private String diffrence;
    private String average;

    private String blooddataid;
    private String sporttag;
    private String userid;
    private String date;

    private String pulseresult;
    private String type;
    private String devicename;

    /**
     * tag is a primitive int, so it reads 0 when never set, while the String fields read null.
     */
    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPulseresult() {
        return pulseresult;
    }

    public void setPulseresult(String pulseresult) {
        this.pulseresult = pulseresult;
    }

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

    public String getHighblood() {
        return highblood;
    }

    public void setHighblood(String highblood) {
        this.highblood = highblood;
    }

    public String getLowblood() {
        return lowblood;
    }

    public void setLowblood(String lowblood) {
        this.lowblood = lowblood;
    }

    public String getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(String recordtime) {
        this.recordtime = recordtime;
    }

    public String getPulserate() {
        return pulserate;
    }

    public void setPulserate(String pulserate) {
        this.pulserate = pulserate;
    }

    public String getBloodresultcontent() {
        return bloodresultcontent;
    }

    public void setBloodresultcontent(String bloodresultcontent) {
        this.bloodresultcontent = bloodresultcontent;
    }

    public String getPulseresultcontent() {
        return pulseresultcontent;
    }

    public void setPulseresultcontent(String pulseresultcontent) {
        this.pulseresultcontent = pulseresultcontent;
    }

    public String getDiffrence() {
        return diffrence;
    }

    public void setDiffrence(String diffrence) {
        this.diffrence = diffrence;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getBlooddataid() {
        return blooddataid;
    }

    public void setBlooddataid(String blooddataid) {
        this.blooddataid = blooddataid;
    }

    public String getSporttag() {
        return sporttag;
    }

    public void setSporttag(String sporttag) {
        this.sporttag = sporttag;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    @Override
    public String toString() {
        // Prints the fields from highblood through type. It leaves out tag, devicename and the
        // inherited fields, and does not call BloodResponseExt.toString.
        return "BloodResponse{" +
                "highblood='" + highblood + '\'' +
                ", lowblood='" + lowblood + '\'' +
                ", recordtime='" + recordtime + '\'' +
                ", pulserate='" + pulserate + '\'' +
                ", bloodresultcontent='" + bloodresultcontent + '\'' +
                ", pulseresultcontent='" + pulseresultcontent + '\'' +
                ", diffrence='" + diffrence + '\'' +
                ", average='" + average + '\'' +
                ", blooddataid='" + blooddataid + '\'' +
                ", sporttag='" + sporttag + '\'' +
                ", userid='" + userid + '\'' +
                ", date='" + date + '\'' +
                ", pulseresult='" + pulseresult + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // The null check runs first, so the date comparison below never receives a null argument.
        if(null == o) {
            return false;
        } else if(this == o) {
            return true;
        } else if(o instanceof BloodResponse) {
            BloodResponse bloodResponse = (BloodResponse)o;
            // Both dates null gives false, and only this date null gives false. Only the other
            // date null reaches this.date.equals(null), which is also false. Two records match
            // only when both dates are non-null and equal text; recordtime and every other field
            // are ignored.
            return (this.date == null && bloodResponse.date == null) ? false : (this.date == null && bloodResponse.date != null) ? false : this.date.equals(bloodResponse.date);
        }
        return false;
    }

    /**
     * The hash uses only date, like equals, starting from 17 and multiplying by 31.
     */
    @Override
    public int hashCode() {
        int resoult = 17;
        // With a null date this gives 31 * 17 + 0 = 527. Records equal by date always share a
        // hash, because only date feeds it.
        resoult = 31 * resoult + (date == null ? 0 : date.hashCode());
        return resoult;
    }

    /**
     * Sorts newest first by comparing recordtime strings as text, which gives time order only when
     * every value has the same fixed-width format. Equal times return 0, and a null recordtime
     * throws.
     */
    @Override
    public int compareTo(BloodResponse o) {
        // Example: this recordtime "a" against "b" compares negative, so 1 is returned and this
        // record sorts after the other.
        if(getRecordtime().compareTo(o.getRecordtime()) < 0) {
            return 1;
        } else if(getRecordtime().compareTo(o.getRecordtime()) > 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
