/*
 * Carries one nearby user: nickname, kilo, headpic and rate as strings, plus userid and sex as
 * primitive ints that read 0 when unset. kilo is text, so ordering users by it with string
 * comparison puts "10" before "9"; a numeric order needs it parsed first.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class NearbyFriendResp implements Serializable {

    private String nickname;
    private String kilo;
    private String headpic;
    private String rate;
    private int userid;
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getKilo() {
        return kilo;
    }

    public void setKilo(String kilo) {
        this.kilo = kilo;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

}
