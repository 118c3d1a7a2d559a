/*
 * Holds one response as plain strings: envelope fields for the command, result code, sequence ID
 * and server version, plus a morning and an evening window, each with a begin, an end and a step
 * count. Each getter returns its field exactly as it was set, with no parsing, defaults or checks,
 * so a value that was never set reads as null.
 */
package com.lorrero.dascom.home.step.model;

public class ZhaoSanResponse {
    /**
     * The accessors keep this same spelling, getCommond and setCommond, so callers and any
     * field-name mapping have to use it.
     */
    private String commond;
    private String resultCode;
    private String sequenceID;
    private String serverversion;

    /**
     * The evening and morning values stay strings here, so turning them into numbers is left to
     * whoever reads them; a non-numeric value is not caught in this class.
     */
    private String eveningBegin;
    private String eveningEnd;
    private String eveningStepNum;
    private String morningBegin;
    private String morningEnd;
    private String morningStepNum;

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

    public void setMorningStepNum(String morningStepNum) {
        this.morningStepNum = morningStepNum;
    }
}
