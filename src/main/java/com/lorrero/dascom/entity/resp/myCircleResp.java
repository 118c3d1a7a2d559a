/*
 * Describes one group the user belongs to: string ids for the group and its parent, name, logo and
 * description, and int recommend level, member count, activity count and type. Every field has
 * only a plain getter and setter, with no checks on the counts.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class myCircleResp implements Serializable {

    /**
     * Both group ids here are Strings, unlike the int group id in SearchGroupResp.
     */
    private String groupid;
    private String groupname;
    private String logo;
    private String parentgroupid;
    /**
     * The int fields default to 0, so a count that was never set reads the same as an empty group.
     */
    private int recommendlevel;
    private int usernum;
    private int activenum;
    private int type;
    private String description;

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

    public String getParentgroupid() {
        return parentgroupid;
    }

    public void setParentgroupid(String parentgroupid) {
        this.parentgroupid = parentgroupid;
    }

    public int getRecommendlevel() {
        return recommendlevel;
    }

    public void setRecommendlevel(int recommendlevel) {
        this.recommendlevel = recommendlevel;
    }

    public int getUsernum() {
        return usernum;
    }

    public void setUsernum(int usernum) {
        this.usernum = usernum;
    }

    public int getActivenum() {
        return activenum;
    }

    public void setActivenum(int activenum) {
        this.activenum = activenum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
