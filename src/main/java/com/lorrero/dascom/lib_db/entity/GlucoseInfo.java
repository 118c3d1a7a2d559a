/*
 * Mutable holder for one blood-glucose record. It holds two ids, the reading, the measurement
 * time, a tag, result text, a type, delete and upload flags, a scenario and an Ngsp value. All
 * values are Strings except the Long id and the float glucoseNgsp. The twelve-argument constructor
 * copies each argument in declared order. The no-argument constructor leaves the Strings and id
 * null and glucoseNgsp at 0.0.
 */
package com.lorrero.dascom.lib_db.entity;

public class GlucoseInfo {
    /**
     * id is a Long and glucoseId is a String, and each is set separately; nothing here keeps the
     * two in step.
     */
    private Long id;
    private String glucoseId;    //血糖id
    private String userId;       //用户id
    /**
     * The reading is text while glucoseNgsp is a float, and neither is derived from the other
     * here, so updating one leaves the other unchanged.
     */
    private String glucoseData;  //血糖值
    private String recordeTime;  //采测时间
    private String glucoseTag;   //测量标记
    private String glucoseResultContent;   //血糖结果诊断
    private String glucoseType; //记录类型
    /**
     * isdel and uploadflag are flags held as free text. The class defines and checks no allowed
     * values, so any String, null included, is accepted.
     */
    private String isdel;//删除状态
    private String sportTag;// 血糖场景
    /**
     * A primitive float keeps about seven significant digits, so setGlucoseNgsp(6.123456789f)
     * stores roughly 6.123457. It can never be null and reads 0.0 when unset.
     */
    private float glucoseNgsp;//Ngsp值
    private String uploadflag;//同步标致

    public String getSportTag() {
        return sportTag;
    }

    public void setSportTag(String sportTag) {
        this.sportTag = sportTag;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getGlucoseType() {
        return glucoseType;
    }

    public void setGlucoseType(String glucoseType) {
        this.glucoseType = glucoseType;
    }

    public String getGlucoseResultContent() {
        return glucoseResultContent;
    }

    public void setGlucoseResultContent(String glucoseResultContent) {
        this.glucoseResultContent = glucoseResultContent;
    }

    public String getGlucoseTag() {
        return glucoseTag;
    }

    public void setGlucoseTag(String glucoseTag) {
        this.glucoseTag = glucoseTag;
    }

    public String getRecordeTime() {
        return recordeTime;
    }

    public void setRecordeTime(String recordeTime) {
        this.recordeTime = recordeTime;
    }

    public String getGlucoseData() {
        return glucoseData;
    }

    public void setGlucoseData(String glucoseData) {
        this.glucoseData = glucoseData;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGlucoseId() {
        return this.glucoseId;
    }

    public void setGlucoseId(String glucoseId) {
        this.glucoseId = glucoseId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public float getGlucoseNgsp() {
        return glucoseNgsp;
    }

    public void setGlucoseNgsp(float glucoseNgsp) {
        this.glucoseNgsp = glucoseNgsp;
    }

    public String getUploadflag() {
        return uploadflag;
    }

    public void setUploadflag(String uploadflag) {
        this.uploadflag = uploadflag;
    }

    /**
     * glucoseNgsp is the only primitive parameter, second to last. Passing a null Float variable
     * there unboxes and throws NullPointerException at the call.
     */
    public GlucoseInfo(Long id, String glucoseId, String userId,
                       String glucoseData, String recordeTime, String glucoseTag,
                       String glucoseResultContent, String glucoseType, String isdel,
                       String sportTag, float glucoseNgsp, String uploadflag) {
        this.id = id;
        this.glucoseId = glucoseId;
        this.userId = userId;
        this.glucoseData = glucoseData;
        this.recordeTime = recordeTime;
        this.glucoseTag = glucoseTag;
        this.glucoseResultContent = glucoseResultContent;
        this.glucoseType = glucoseType;
        this.isdel = isdel;
        this.sportTag = sportTag;
        this.glucoseNgsp = glucoseNgsp;
        this.uploadflag = uploadflag;
    }

    /**
     * Every String and the id start null, and glucoseNgsp starts at 0.0.
     */
    public GlucoseInfo() {
    }
}
