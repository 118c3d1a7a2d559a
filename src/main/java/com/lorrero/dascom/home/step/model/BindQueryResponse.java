/*
 * Holds the fields of a bind query reply. It carries commond and sequenceID fields named as in
 * BindQuery, the device's last upload position, the stored weight, step width and goal, the
 * server's time and version, account fields, and a result code with its message. All state lives
 * in private fields reached through paired getters and setters, with no logic between them.
 */
package com.lorrero.dascom.home.step.model;

public class BindQueryResponse {
    // 设备上次上传时间
    private String lastuploadTime;
    /**
     * lastdayid and lasthourid are primitive ints, so when they are not set they read 0, which
     * cannot be told apart from a real 0.
     */
    private int lastdayid;
    private int lasthourid;
    
    /**
     * These are primitives here while BindQuery holds them boxed, so passing a null Double or
     * Integer from there into these setters throws NullPointerException on unboxing.
     */
    private double weight;
    private int stepwith;
    private int goalStepNum;
    /**
     * timezone is a String here but an int in BindQuery, so moving the value between the two needs
     * an explicit conversion.
     */
    private String timezone;
    private String nickname;
    private String servertime;
    private String serverversion;
    private String password;
    private String userCount;
    private String clientrecipeStatus;
    private String commond;
    private String sequenceID;
    private String url;

    /**
     * respMsg and resultCode, like the other String fields, stay null until their setters run.
     */
    private String respMsg;
    private String resultCode;

    public String getLastuploadTime() {
        return lastuploadTime;
    }

    public void setLastuploadTime(String lastuploadTime) {
        this.lastuploadTime = lastuploadTime;
    }

    public int getLastdayid() {
        return lastdayid;
    }

    public void setLastdayid(int lastdayid) {
        this.lastdayid = lastdayid;
    }

    public int getLasthourid() {
        return lasthourid;
    }

    public void setLasthourid(int lasthourid) {
        this.lasthourid = lasthourid;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getStepwith() {
        return stepwith;
    }

    public void setStepwith(int stepwith) {
        this.stepwith = stepwith;
    }

    public int getGoalStepNum() {
        return goalStepNum;
    }

    public void setGoalStepNum(int goalStepNum) {
        this.goalStepNum = goalStepNum;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public String getServerversion() {
        return serverversion;
    }

    public void setServerversion(String serverversion) {
        this.serverversion = serverversion;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getClientrecipeStatus() {
        return clientrecipeStatus;
    }

    public void setClientrecipeStatus(String clientrecipeStatus) {
        this.clientrecipeStatus = clientrecipeStatus;
    }

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

}
