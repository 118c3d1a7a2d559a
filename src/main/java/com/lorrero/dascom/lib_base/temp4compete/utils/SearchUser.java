/*
 * Mixes the paging range of a nickname search (startnum to endnum) with the fields of one found
 * user in a single plain holder; nothing here checks the range or fills any field, so unset ints
 * stay 0 and strings stay null.
 */
package com.lorrero.dascom.lib_base.temp4compete.utils;

/**
 * A search for users by nick name (the page from startnum to endnum), and one user found.
 */
public class SearchUser {
    private int userid;
    private String nickname;
    private String logo;
    private int startnum;
    private int endnum;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getStartnum() {
        return startnum;
    }

    public void setStartnum(int startnum) {
        this.startnum = startnum;
    }

    public int getEndnum() {
        return endnum;
    }

    public void setEndnum(int endnum) {
        this.endnum = endnum;
    }
}
