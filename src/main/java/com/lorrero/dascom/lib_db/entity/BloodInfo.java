/*
 * Mutable holder for one blood-pressure reading and its labels. Every value is kept as a String
 * except the Long id. The full constructor copies its nineteen arguments into the fields in
 * declared order. The no-argument constructor leaves every field null, so values must be filled in
 * through the setters. Each getter returns the stored reference unchanged and each setter
 * overwrites it without any check, so null, empty or non-numeric text passes through as given.
 */
package com.lorrero.dascom.lib_db.entity;

/**
 * 血压记录类
 */
public class BloodInfo {
    /**
     * Boxed Long, so it is null until the constructor or setId assigns it; code that unboxes it to
     * a long must check for null first.
     */
    private Long id;
    private String userId;//用户id
    /**
     * highBlood, lowBlood and pulserate hold readings as text, not numbers. Comparing or averaging
     * them needs parsing first. As Strings they compare only lexicographically:
     * "90".compareTo("120") is positive, so "90" sorts after "120".
     */
    private String highBlood;//高压
    private String lowBlood;//低压
    private String pulserate;//脉率
    /**
     * recordTime and bloodDate are free text with no format enforced here, so sorting or comparing
     * by them gives a meaningful order only if every writer uses the same format.
     */
    private String recordTime;//记录时间
    private String bloodDate;//采集时间
    private String pulseresult;//脉率检测结果
    private String pulseresultcontent;//脉率结果说明
    private String bloodresultcontent;//血压结果说明
    private String bloodType;//记录类型
    private String usernum;
    private String deviceSerial;
    private String bloodPackage;//所属套餐的id
    private String state;
    private String diffrence;//平衡度
    private String average;//平均动脉压
    private String sporttag;//是否是运动前后测的血压
    private String devicename;// 设备名称

    /**
     * Every parameter except id is a String, so swapping two of them, for example highBlood and
     * lowBlood, still compiles and silently stores each value in the other field. Keep arguments
     * in the exact order of the field declarations, which this list follows.
     */
    public BloodInfo(Long id, String userId, String highBlood, String lowBlood,
                     String pulserate, String recordTime, String bloodDate,
                     String pulseresult, String pulseresultcontent,
                     String bloodresultcontent, String bloodType, String usernum,
                     String deviceSerial, String bloodPackage, String state,
                     String diffrence, String average, String sporttag,
                     String devicename) {
        // Only runs Object's constructor and sets nothing; the assignments below do all the work.
        super();
        this.id = id;
        this.userId = userId;
        this.highBlood = highBlood;
        this.lowBlood = lowBlood;
        this.pulserate = pulserate;
        this.recordTime = recordTime;
        this.bloodDate = bloodDate;
        this.pulseresult = pulseresult;
        this.pulseresultcontent = pulseresultcontent;
        this.bloodresultcontent = bloodresultcontent;
        this.bloodType = bloodType;
        this.usernum = usernum;
        this.deviceSerial = deviceSerial;
        this.bloodPackage = bloodPackage;
        this.state = state;
        this.diffrence = diffrence;
        this.average = average;
        this.sporttag = sporttag;
        this.devicename = devicename;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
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

    public String getPulseresult() {
        return pulseresult;
    }

    public void setPulseresult(String pulseresult) {
        this.pulseresult = pulseresult;
    }

    public String getBloodDate() {
        return bloodDate;
    }

    public void setBloodDate(String bloodDate) {
        this.bloodDate = bloodDate;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getPulserate() {
        return pulserate;
    }

    public void setPulserate(String pulserate) {
        this.pulserate = pulserate;
    }

    public String getLowBlood() {
        return lowBlood;
    }

    public void setLowBlood(String lowBlood) {
        this.lowBlood = lowBlood;
    }

    public String getHighBlood() {
        return highBlood;
    }

    public void setHighBlood(String highBlood) {
        this.highBlood = highBlood;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSporttag() {
        return sporttag;
    }

    public void setSporttag(String sporttag) {
        this.sporttag = sporttag;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getDiffrence() {
        return diffrence;
    }

    public void setDiffrence(String diffrence) {
        this.diffrence = diffrence;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBloodPackage() {
        return bloodPackage;
    }

    public void setBloodPackage(String bloodPackage) {
        this.bloodPackage = bloodPackage;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    /**
     * Every field starts null here, so code reading a freshly built instance must expect null from
     * every getter until the matching setter has run.
     */
    public BloodInfo(){
    }


}
