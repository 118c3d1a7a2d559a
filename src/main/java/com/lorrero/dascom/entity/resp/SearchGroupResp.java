/*
 * Describes one group search hit: the name, activity name and logo strings, and int group id,
 * activity id and level. Each field has only a plain getter and setter, and unset ints read as 0.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class SearchGroupResp implements Serializable {

    private String groupname;
    private String activename;
    private String logo;
    /**
     * The group id is an int here but a String in myCircleResp, so comparing a search hit with a
     * joined circle needs an explicit conversion.
     */
    private int groupid;
    private int activeid;
    private int level;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getActivename() {
        return activename;
    }

    public void setActivename(String activename) {
        this.activename = activename;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public int getActiveid() {
        return activeid;
    }

    public void setActiveid(int activeid) {
        this.activeid = activeid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
