/*
 * Holds a user's profile: ids and names, picture URLs, birthday, contact data, body measures, step
 * settings and status flags. Numeric fields read 0 and string fields read null until set, so a
 * missing value shows up as 0 or null rather than as an error. Being Serializable, the whole
 * profile can be passed between screens in one piece.
 */
package com.lorrero.dascom.module.http;

import java.io.Serializable;

public class UserInfoResponse implements Serializable {

    private int userid;
    private String username;
    private String nickname;
    /**
     * headpicurl and spacecoverUrl are URL strings used as given; null means none was sent.
     */
    private String headpicurl;
    private String spacecoverUrl;
    /**
     * birthday is kept as a single int, so any date form comes from the caller's own conversion.
     */
    private int birthday;
    private String city;
    private String email;
    /**
     * gender is an int code that reads 0 until set; the meaning of each value is left to the
     * screens that read it.
     */
    private int gender;
    private int height;
    private String mobile;
    private String realname;
    /**
     * regtype and usertype are strings, unlike the int fields around them, so comparisons must use
     * equals rather than ==.
     */
    private String regtype;
    private String usertype;
    private int weight;
    /**
     * stepgoal, stepwidth and pedstatus are ints; a missing step setting reads as 0, which callers
     * may need to tell apart from a real value.
     */
    private int stepgoal;
    private int stepwidth;
    private int pedstatus;
    /**
     * pwstatus is a string, not an int like pedstatus, so "1".equals(getPwstatus()) does not throw
     * on null, while getPwstatus().equals("1") does.
     */
    private String pwstatus;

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

    public String getHeadpicurl() {
        return headpicurl;
    }

    public void setHeadpicurl(String headpicurl) {
        this.headpicurl = headpicurl;
    }

    public String getSpacecoverUrl() {
        return spacecoverUrl;
    }

    public void setSpacecoverUrl(String spacecoverUrl) {
        this.spacecoverUrl = spacecoverUrl;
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

    public String getRegtype() {
        return regtype;
    }

    public void setRegtype(String regtype) {
        this.regtype = regtype;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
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

    public String getPwstatus() {
        return pwstatus;
    }

    public void setPwstatus(String pwstatus) {
        this.pwstatus = pwstatus;
    }

}
