package com.lorrero.dascom.home.step.model;

/**
 * Response header. rcode carries the result code.
 */
public class RespMessageHead {
    private String rcode;
    private String authName;
    private String requestname;
    /**
     * serialNo is an int and timeStamp is a String, so they are typed differently from the string
     * sequence IDs used in the other messages.
     */
    private int serialNo;
    private String serviceKey;
    private String timeStamp;

    public String getRcode() {
        return rcode;
    }

    public void setRcode(String rcode) {
        this.rcode = rcode;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getRequestname() {
        return requestname;
    }

    public void setRequestname(String requestname) {
        this.requestname = requestname;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

}
