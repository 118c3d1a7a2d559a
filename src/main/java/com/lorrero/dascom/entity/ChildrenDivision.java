/*
 * Serializable bean for one group record. The group's own id and its parent's id are Strings, as
 * are its display fields, and child is the only int. Every value is set only through the setters.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class ChildrenDivision implements Serializable {

    private String groupid;
    /**
     * parentgroupid has the same type as groupid, so the two compare directly as Strings.
     */
    private String parentgroupid;
    private String groupname;
    private String recommendlevel;
    private String leader;
    /**
     * usernum is text, so a member count must be parsed by the caller.
     */
    private String usernum;
    private String logo;
    /**
     * child starts at 0 when unset, unlike the String fields, which start null.
     */
    private int child;
    private String description;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getParentgroupid() {
        return parentgroupid;
    }

    public void setParentgroupid(String parentgroupid) {
        this.parentgroupid = parentgroupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getRecommendlevel() {
        return recommendlevel;
    }

    public void setRecommendlevel(String recommendlevel) {
        this.recommendlevel = recommendlevel;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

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

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
