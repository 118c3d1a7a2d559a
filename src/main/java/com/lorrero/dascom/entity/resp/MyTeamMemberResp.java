/*
 * Carries one team member row: usernum, logo, nickname, rate, userid and isadmin. Every field is a
 * String, isadmin included, so an admin check compares text rather than reading a boolean. An
 * unset field is null rather than false or 0.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class MyTeamMemberResp implements Serializable {

    private String usernum;
    private String logo;
    private String nickname;
    private String rate;
    private String userid;
    private String isadmin;

    public String getUsernum() {
        return usernum;
    }

    public void setUsernum(String usernum) {
        this.usernum = usernum;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIsadmin() {
        return isadmin;
    }

    public void setIsadmin(String isadmin) {
        this.isadmin = isadmin;
    }

}
