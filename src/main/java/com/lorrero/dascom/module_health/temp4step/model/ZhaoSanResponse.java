/*
 * Mutable holder of ten String fields: the six morning and evening fields named as in ZhaoSan,
 * plus commond, sequenceID, resultCode and serverversion. Every accessor passes values through
 * unchanged, so unset fields read as null.
 */
package com.lorrero.dascom.module_health.temp4step.model;

public class ZhaoSanResponse {
    private String commond;
    /**
     * Kept as text and never interpreted here, so callers compare result codes as strings.
     */
    private String resultCode;
    /**
     * Shares its name with ZhaoSan's field, but nothing in this class matches or checks the two.
     */
    private String sequenceID;
    private String serverversion;

    /**
     * Same six window fields as ZhaoSan. Their accessors appear below in evening-then-morning
     * order, which has no effect on behaviour.
     */
    private String morningBegin;
    private String morningEnd;
    private String morningStepNum;
    private String eveningBegin;
    private String eveningEnd;
    private String eveningStepNum;

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getServerversion() {
        return serverversion;
    }

    public void setServerversion(String serverversion) {
        this.serverversion = serverversion;
    }

    public String getEveningBegin() {
        return eveningBegin;
    }

    public void setEveningBegin(String eveningBegin) {
        this.eveningBegin = eveningBegin;
    }

    public String getEveningEnd() {
        return eveningEnd;
    }

    public void setEveningEnd(String eveningEnd) {
        this.eveningEnd = eveningEnd;
    }

    public String getEveningStepNum() {
        return eveningStepNum;
    }

    public void setEveningStepNum(String eveningStepNum) {
        this.eveningStepNum = eveningStepNum;
    }

    public String getMorningBegin() {
        return morningBegin;
    }

    public void setMorningBegin(String morningBegin) {
        this.morningBegin = morningBegin;
    }

    public String getMorningEnd() {
        return morningEnd;
    }

    public void setMorningEnd(String morningEnd) {
        this.morningEnd = morningEnd;
    }

    public String getMorningStepNum() {
        return morningStepNum;
    }

    /**
     * Stored as given and not compared with any ZhaoSan value.
     */
    public void setMorningStepNum(String morningStepNum) {
        this.morningStepNum = morningStepNum;
    }
}
