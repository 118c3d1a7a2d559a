/*
 * Carries one ranking entry: an int userid and rank, a nickname, a stepdistance and a logo. The id
 * and rank are primitive ints that read 0 when unset, while stepdistance stays a string for the
 * caller to show or parse.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class CompeteUserRankResp implements Serializable {

    private int userid;
    private int rank;
    private String nickname;
    private String stepdistance;
    private String logo;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStepdistance() {
        return stepdistance;
    }

    public void setStepdistance(String stepdistance) {
        this.stepdistance = stepdistance;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

}
