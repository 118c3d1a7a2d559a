/*
 * Holds the server's reply to a wristband binding query: the response envelope (result code,
 * message, command, sequence id, server version), the user's profile and step goal, markers for
 * the last uploaded step, heart-rate and sport data, and the band's mode, sensitivity and alarm
 * flags. Every member is a plain field with a getter and setter, so the object only carries values
 * and whatever fills it decides which fields are set. Fields that are never set keep Java
 * defaults: 0 for ints, 0.0 for weight and null for Strings. The class and its nested xcxInfo both
 * implement Serializable, so the whole reply, including the nested object, can be passed as one
 * serialized value.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

/**
 * 手环绑定查询增加返回参数
 *      sensitivity   睡眠灵敏度
 *      status 当前手环运行模式
 *          1代表走路模式（0-6点，23-24点不计算步数）
 *          2代表睡眠模式（0-23点都不计算步数）
 *      setOrder 0-7 当前处于哪条闹钟时段（不在任何闹钟时段为空）
 * 　       在时段1返回1，时段2返回2，时段3返回4，时段4返回8 
 * 　       对应的二进制数1，10，100，1000
 *      setOrder  4位二进制的整数带上后面所有的0为一组，如果代表闹钟1开，闹钟2开，闹钟3关，闹钟4开
 *                      返回为二进制1011   0-15为单个闹钟的设置， 
 * 返回为2-6如果需要拆开将对应的值转换成4位二进制
 */
public class R_BindQuer implements Serializable {
    /**
     * Fixed at 1, so a stream written before fields were added or removed still deserializes:
     * fields missing from the stream take Java defaults (0, 0.0, null) and fields the class no
     * longer has are dropped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 手环上次上报时间
     */
    private String lastuploadTime;
    /**
     * 上次天数
     */
    private int lastdayid;
    /**
     * 上次小时序号
     */
    private int lasthourid;
    /**
     * 体重
     */
    private double weight;
    /**
     * 步幅
     */
    private int stepwith;
    /**
     * 用户目标步数
     */
    private int goalStepNum;
    /**
     * 时区
     */
    private String timezone;
    /**
     * userid 用户id
     */
    private int userid;
    /**
     * 用户昵称
     */
    private String nickname;
    /**
     * 服务器时间
     */
    private String servertime;
    /**
     * 服务器版本
     */
    private String serverversion;
    /**
     * 后台密码
     */
    private String password;


    /**
     * 用户数目
     */
    private String userCount;
    /**
     * 完成食谱数据
     */
    private String clientrecipeStatus;

    /**
     * 命令LVB去绑定
     */
    private String commond;
    /**
     * 序列号
     */
    private String sequenceID;

    /**
     * 服务器url
     */
    private String url;

    /**
     * 服务器返回信息
     */
    private String respMsg;

    /**
     * 服务器返回码
     */
    private String resultCode;

    /**
     * HMS
     */
    private String lastheartrateid;
    /**
     * Kept as a String, unlike the int sport-data markers next to it; a caller comparing it
     * numerically must parse it first.
     */
    private String lastheartratertime;
    /**
     * Left at 0 when never set, so an unset marker cannot be told apart from one the reply
     * actually sent as 0.
     */
    private int lastsportdataid;
    private int lastsprotdatatime;


    /**
     * A String rather than a boolean, so testing it means a text comparison, and null means it was
     * never set.
     */
    private String existhealthserve;

    /**
     *灵敏度
     */
    private int sensitivity;
    /**
     * 手环当前模式
     */
    private int status;
    /**
     * 闹钟状态
     */
    private String setOrder;

    /**
     * Shares its name with the inner class declared below; Java reads the first token as the type
     * and the second as the field, so both compile side by side.
     */
    private xcxInfo xcxInfo;

    /**
     * A non-static inner class, so each instance is tied to an enclosing R_BindQuer and is created
     * with outer.new xcxInfo(); its status field is separate from the outer band-mode status.
     */
    public class xcxInfo implements Serializable {
        private int status;//小程序状态：1绑定小程序，2未绑定小程序
        private String wxHeadUrl;//微信用户头像链接地址
        private String wxNickName;//微信用户昵称

        /**
         * Returns the binding flag of this nested object, not the outer getStatus() value; an
         * unset instance reports 0, which matches neither 1 nor 2.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getWxHeadUrl() {
            return wxHeadUrl;
        }

        public void setWxHeadUrl(String wxHeadUrl) {
            this.wxHeadUrl = wxHeadUrl;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }
    }

    /**
     * Returns null when no nested object was set, so callers must check for null before reading
     * its fields.
     */
    public xcxInfo getXcxInfo() {
        return xcxInfo;
    }

    public void setXcxInfo(xcxInfo xcxInfo) {
        this.xcxInfo = xcxInfo;
    }

    public String getClientrecipeStatus() {
        return clientrecipeStatus;
    }

    public void setClientrecipeStatus(String clientrecipeStatus) {
        this.clientrecipeStatus = clientrecipeStatus;
    }

    /**
     * A count held as a String; turning it into a number is left to the caller, and
     * Integer.parseInt throws NumberFormatException on null or on non-digit text.
     */
    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    /**
     * The result code is text, so success checks compare Strings rather than numbers.
     */
    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Returns the raw upload-time String as it was set; no parsing or format check happens here.
     */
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

    /**
     * The only floating-point value in the reply; toString prints it in Java's double form, for
     * example 60.0.
     */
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

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLastheartrateid() {
        return lastheartrateid;
    }

    public void setLastheartrateid(String lastheartrateid) {
        this.lastheartrateid = lastheartrateid;
    }

    public String getLastheartratertime() {
        return lastheartratertime;
    }

    public void setLastheartratertime(String lastheartratertime) {
        this.lastheartratertime = lastheartratertime;
    }

    public int getLastsprotdatatime() {
        return lastsprotdatatime;
    }

    public void setLastsprotdatatime(int lastsprotdatatime) {
        this.lastsprotdatatime = lastsprotdatatime;
    }

    public int getLastsportdataid() {
        return lastsportdataid;
    }

    public void setLastsportdataid(int lastsportdataid) {
        this.lastsportdataid = lastsportdataid;
    }

    public String getExisthealthserve() {
        return existhealthserve;
    }

    public void setExisthealthserve(String existhealthserve) {
        this.existhealthserve = existhealthserve;
    }

    /**
     * 0 when unset; the setter stores any int with no range check.
     */
    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    /**
     * The class doc gives 1 or 2 as band modes; 0 means the value was never set, and the setter
     * accepts any int.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The alarm flags arrive as a String, so a bit test needs parsing first:
     * Integer.parseInt("11") is binary 1011, and 11 & 4 is 0, so the bit worth 4 is off while the
     * bits worth 8, 2 and 1 are on.
     */
    public String getSetOrder() {
        return setOrder;
    }

    public void setSetOrder(String setOrder) {
        this.setOrder = setOrder;
    }

    /**
     * Lists every field except serialVersionUID and xcxInfo, so the nested object never appears in
     * this text; userid and the int fields after it are printed inside quotes like Strings, while
     * lastdayid, lasthourid, weight, stepwith and goalStepNum are not.
     */
    @Override
    public String toString() {
        return "R_BindQuer{" +
                "lastuploadTime='" + lastuploadTime + '\'' +
                ", lastdayid=" + lastdayid +
                ", lasthourid=" + lasthourid +
                ", weight=" + weight +
                ", stepwith=" + stepwith +
                ", goalStepNum=" + goalStepNum +
                ", timezone='" + timezone + '\'' +
                ", userid='" + userid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", servertime='" + servertime + '\'' +
                ", serverversion='" + serverversion + '\'' +
                ", password='" + password + '\'' +
                ", userCount='" + userCount + '\'' +
                ", clientrecipeStatus='" + clientrecipeStatus + '\'' +
                ", commond='" + commond + '\'' +
                ", sequenceID='" + sequenceID + '\'' +
                ", url='" + url + '\'' +
                ", respMsg='" + respMsg + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", lastheartrateid='" + lastheartrateid + '\'' +
                ", lastheartratertime='" + lastheartratertime + '\'' +
                ", lastsportdataid='" + lastsportdataid + '\'' +
                ", lastsprotdatatime='" + lastsprotdatatime + '\'' +
                ", existhealthserve='" + existhealthserve + '\'' +
                ", sensitivity='" + sensitivity + '\'' +
                ", status='" + status + '\'' +
                ", setOrder='" + setOrder + '\'' +
                '}';
    }
}
