/*
 * Serializable bean with a group's fields: ids, names, description, logo, sort and level values,
 * and a creation date. Every numeric field is a boxed Integer, so a field that was never set reads
 * back as null instead of 0. Callers must null-check before they unbox, or they get a
 * NullPointerException. There is no logic beyond getters and setters, and nothing checks that the
 * ids refer to each other.
 */
package com.lorrero.dascom.module_mine.entity;

import java.io.Serializable;
import java.util.Date;

public class MyTeamResp implements Serializable{

	/**
	 * Fixed serialization id. If it changes, data serialized under the old value fails to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7719989996774381753L;

	private Integer groupid;
	private String groupname;
	private String activename;
	private String description;
	/**
	 * A Date is mutable, and the getter returns the same reference the setter stored. A caller
	 * that changes it also changes this object.
	 */
	private Date initdate;
	private Integer inituserid;
	private Integer grouptype;
	private Integer jointype;
	private Integer visibility;
	private Integer parentgroupid;
	private Integer forefathergroupid;
	private Integer activeid;
	private Integer level;
	private String logo;
	private Integer recommendlevel;
	private Integer groupsort;
	/**
	 * Unlike the other id fields this is a String, so its setter takes text, not a number.
	 */
	private String familyid;

	private Integer qunid;

	/**
	 * Each accessor below only reads or writes its one field, and the setters do no checks.
	 */
	public Integer getGroupid() {
        return groupid;
    }

    public void setGroupid(Integer groupid) {
        this.groupid = groupid;
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getInitdate() {
        return initdate;
    }

    public void setInitdate(Date initdate) {
        this.initdate = initdate;
    }

    public Integer getInituserid() {
        return inituserid;
    }

    public void setInituserid(Integer inituserid) {
        this.inituserid = inituserid;
    }

    public Integer getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(Integer grouptype) {
        this.grouptype = grouptype;
    }

    public Integer getJointype() {
        return jointype;
    }

    public void setJointype(Integer jointype) {
        this.jointype = jointype;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    public Integer getParentgroupid() {
        return parentgroupid;
    }

    public void setParentgroupid(Integer parentgroupid) {
        this.parentgroupid = parentgroupid;
    }

    public Integer getForefathergroupid() {
        return forefathergroupid;
    }

    public void setForefathergroupid(Integer forefathergroupid) {
        this.forefathergroupid = forefathergroupid;
    }

    public Integer getActiveid() {
        return activeid;
    }

    public void setActiveid(Integer activeid) {
        this.activeid = activeid;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getRecommendlevel() {
        return recommendlevel;
    }

    public void setRecommendlevel(Integer recommendlevel) {
        this.recommendlevel = recommendlevel;
    }

    public Integer getGroupsort() {
        return groupsort;
    }

    public void setGroupsort(Integer groupsort) {
        this.groupsort = groupsort;
    }

    public String getFamilyid() {
        return familyid;
    }

    public void setFamilyid(String familyid) {
        this.familyid = familyid;
    }

    public Integer getQunid() {
        return qunid;
    }

    public void setQunid(Integer qunid) {
        this.qunid = qunid;
    }
}
