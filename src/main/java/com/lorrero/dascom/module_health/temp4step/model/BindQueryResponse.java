/*
 * Carries the reply to a bind query: command name, result code and message, sequence ID, service
 * URL, user details, the last upload day and hour, and weight, stride, step goal and time zone. It
 * has only the implicit no-argument constructor, so every field starts empty and is filled through
 * setters.
 */
package com.lorrero.dascom.module_health.temp4step.model;

public class BindQueryResponse {
    private String commond; // 命令名称
    /**
     * resultCode is text, so checks against it must compare strings: "0" and "00" are different
     * values here.
     */
    private String resultCode; // 返回码
    private String respMsg; // 返回异常结果描述
    private String sequenceID; // 识别码
    private String url; // 通用服务地址
    /**
     * userCount is also text rather than a number, so any arithmetic on it needs a parse first.
     */
    private String userCount; // 激活用户数
    private String nickname; // 用户姓名
    private String servertime;// 服务器时间
    private String serverversion;// 服务器版本
    private String password;// 密码
    private String clientrecipeStatus;
    /**
     * The two upload-time strings, lastdayid and lasthourid are each set on their own, and nothing
     * here keeps them consistent with one another.
     */
    private String lastuploadTime;// 最后成功上传时间(日)
    private String lastuploadTime_sec;// 最后成功上传时间(日 秒)
    /**
     * userid, lastdayid and lasthourid are primitives, so a reply that never sets them reads as 0
     * and cannot be told apart from a real zero.
     */
    private int userid;// 用户Id
    private int lastdayid;// 最近成功上传的天数
    private int lasthourid;// 最近成功上传的小时
    /**
     * weight is a primitive double here, while BindQuery holds it as a nullable Double, so passing
     * a null BindQuery weight to setWeight throws a NullPointerException on unboxing.
     */
    private double weight;// 体重
    private int stepwith;// 步幅
    private int goalStepNum;// 目标步数
    /**
     * timezone is a String here but an int in BindQuery, so moving it between the two needs an
     * explicit parse or format.
     */
    private String timezone;// 时区

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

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

    public String getLastuploadTime_sec() {
        return lastuploadTime_sec;
    }

    public void setLastuploadTime_sec(String lastuploadTime_sec) {
        this.lastuploadTime_sec = lastuploadTime_sec;
    }

}
