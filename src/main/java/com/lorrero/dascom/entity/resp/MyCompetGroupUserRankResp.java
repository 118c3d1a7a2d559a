/*
 * Carries one ranking row: userid, logo, an int rank, nickname and stepdistance. It mirrors
 * CompeteUserRankResp except that userid is a String here and an int there, so code moving rows
 * between the two must convert the id.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class MyCompetGroupUserRankResp implements Serializable {

    private String userid;
    private String logo;
    private int rank;
    private String nickname;
    private String stepdistance;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

}
