/*
 * Holds a bind-query request for a step-counting device. It carries the client version, the device
 * serial and type, a sequence ID, a service type, a command name, and the user's start date,
 * weight, stride and step goal. The three-argument constructor fills every field with a default
 * ready to send. The no-argument constructor leaves the boxed fields null and timezone at 0, for a
 * caller to fill through the setters.
 */
package com.lorrero.dascom.module_health.temp4step.model;

public class BindQuery {
    private String clientvison;
    private String deviceserial;
    private String deviceType;
    private String sequenceID;
    private Integer reqservicetype;
    private String commond;
    private String initDate; // 初始日期
    private Double weight;
    private Integer stepwith; // 步长
    private Integer goalStepNum; // 步数目标
    private int timezone; // 时区

    public BindQuery() {
        super();
    }

    /**
     * Parameters come in the order serial, version, type, which differs from the field order, so
     * callers passing three strings must put the serial first.
     */
    public BindQuery(String deviceserial, String clientvison, String deviceType) {
        super();
        this.clientvison = clientvison;
        this.deviceserial = deviceserial;
        this.deviceType = deviceType;
        // The ID is the current epoch time in milliseconds as a decimal string, so two requests
        // built in the same millisecond get the same ID.
        this.sequenceID = System.currentTimeMillis() + "";
        this.reqservicetype = 1;
        this.commond = "BindQuery";
        this.initDate = "2010/01/01";
        this.weight = 0d;
        // The chained assignment sets the stride and the step goal to the same boxed zero.
        this.stepwith = this.goalStepNum = 0;
        this.timezone = 0;
    }

    public String getClientvison() {
        return clientvison;
    }

    public void setClientvison(String clientvison) {
        this.clientvison = clientvison;
    }

    public String getDeviceserial() {
        return deviceserial;
    }

    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public Integer getReqservicetype() {
        return reqservicetype;
    }

    public void setReqservicetype(Integer reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Integer getStepwith() {
        return stepwith;
    }

    public void setStepwith(Integer stepwith) {
        this.stepwith = stepwith;
    }

    public Integer getGoalStepNum() {
        return goalStepNum;
    }

    public void setGoalStepNum(Integer goalStepNum) {
        this.goalStepNum = goalStepNum;
    }

    public String getInitDate() {
        return initDate;
    }

    public void setInitDate(String initDate) {
        this.initDate = initDate;
    }


}
