/*
 * Holds one entry of a nearby-friends answer: a user's id, nickname, headpic, sex, kilo and rate,
 * each with a getter and a setter.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class NearbyFriendResp {
    private String headpic;
    /**
     * kilo and rate are kept as text, so a caller that needs a number must parse them and allow
     * for null or malformed values.
     */
    private String kilo;
    private String nickname;
    private String rate;
    /**
     * sex is an int code and reads 0 when unset.
     */
    private int sex;
    private int userid;

    public String getHeadpic() {
        return headpic;
    }

    public String getKilo() {
        return kilo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRate() {
        return rate;
    }

    public int getSex() {
        return sex;
    }

    public int getUserid() {
        return userid;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setKilo(String kilo) {
        this.kilo = kilo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
