/*
 * Holds nine fields with plain accessors and no checks: eight Strings and one int, groupnum.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class circleOrCom implements Serializable {

    /**
     * groupid is a String here, while MyTeamMemberReq and MyCompeteGroupUserRankReq take groupid
     * as an int, so passing it on needs Integer.parseInt, which throws NumberFormatException on
     * null or non-digit text.
     */
    private String groupid;
    private String groupname;
    private String logo;
    private String description;
    /**
     * membernum, activenum and vitality are Strings, so sorting by them compares text: "9" sorts
     * after "10" under compareTo, and they need parsing for numeric order.
     */
    private String membernum;
    private String activenum;
    /**
     * groupnum alone is an int, so it reads 0 until set while the String fields read null; a check
     * for an unset value must handle both.
     */
    private int groupnum;
    private String vitality;
    private String qunid;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMembernum() {
        return membernum;
    }

    public void setMembernum(String membernum) {
        this.membernum = membernum;
    }

    public String getActivenum() {
        return activenum;
    }

    public void setActivenum(String activenum) {
        this.activenum = activenum;
    }

    public int getGroupnum() {
        return groupnum;
    }

    public void setGroupnum(int groupnum) {
        this.groupnum = groupnum;
    }

    public String getVitality() {
        return vitality;
    }

    public void setVitality(String vitality) {
        this.vitality = vitality;
    }

    public String getQunid() {
        return qunid;
    }

    public void setQunid(String qunid) {
        this.qunid = qunid;
    }

}
