/*
 * Carries a user's profile and settings as a flat set of fields: identity strings, contact and
 * body figures, a run of int flags and step settings, and one float. Each private field has a
 * matching getter and setter that store or return the value unchanged, with no validation,
 * defaults or cross-field rules. It is Serializable with no declared serialVersionUID, so its
 * serialized form depends on the class shape. Adding, removing or retyping a field breaks reading
 * copies serialized before the change.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class RespUserLogin implements Serializable {

    /**
     * The user id is an int here, while TalkVo and TalkCommentVo keep user ids as strings, so
     * matching one user across them needs a conversion.
     */
    private int userid;
    private String username;
    private String nickname;
    private String spacecoverUrl;
    private String headpicurl;
    /**
     * Kept as one int rather than a date or string, so whatever encoding the sender uses is stored
     * as a bare number; nothing here checks or converts it.
     */
    private int birthday;
    private String city;
    private String email;
    /**
     * Primitive ints default to 0, so a field never set cannot be told apart from one explicitly
     * set to 0; the same holds for every int field in this class.
     */
    private int gender;
    private int height;
    private String mobile;
    private String realname;
    private int regtype;
    private int usertype;
    private int weight;
    private int redirectflag;
    /**
     * This is the only float field; every other number is an int, so a fractional value meant for
     * any of those cannot be held.
     */
    private float sensitivity;
    /**
     * These ints have no unit or range enforced, so a zero or negative value is stored and
     * returned as given.
     */
    private int stepgoal;
    private int stepwidth;
    private int pedstatus;
    private int pedflag;
    private int appserialauth;
    private int sysytempermit;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSpacecoverUrl() {
        return spacecoverUrl;
    }

    public void setSpacecoverUrl(String spacecoverUrl) {
        this.spacecoverUrl = spacecoverUrl;
    }

    public String getHeadpicurl() {
        return headpicurl;
    }

    public void setHeadpicurl(String headpicurl) {
        this.headpicurl = headpicurl;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getRegtype() {
        return regtype;
    }

    public void setRegtype(int regtype) {
        this.regtype = regtype;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getRedirectflag() {
        return redirectflag;
    }

    public void setRedirectflag(int redirectflag) {
        this.redirectflag = redirectflag;
    }

    public float getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getStepgoal() {
        return stepgoal;
    }

    public void setStepgoal(int stepgoal) {
        this.stepgoal = stepgoal;
    }

    public int getStepwidth() {
        return stepwidth;
    }

    public void setStepwidth(int stepwidth) {
        this.stepwidth = stepwidth;
    }

    public int getPedstatus() {
        return pedstatus;
    }

    public void setPedstatus(int pedstatus) {
        this.pedstatus = pedstatus;
    }

    public int getPedflag() {
        return pedflag;
    }

    public void setPedflag(int pedflag) {
        this.pedflag = pedflag;
    }

    public int getAppserialauth() {
        return appserialauth;
    }

    public void setAppserialauth(int appserialauth) {
        this.appserialauth = appserialauth;
    }

    public int getSysytempermit() {
        return sysytempermit;
    }

    public void setSysytempermit(int sysytempermit) {
        this.sysytempermit = sysytempermit;
    }

}
