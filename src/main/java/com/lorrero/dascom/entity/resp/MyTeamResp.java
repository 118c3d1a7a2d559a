/*
 * Carries one group record as a Serializable bean: identifiers, names, type, join and visibility
 * codes, a creation date, a logo and sort values. Each field has a getter and a setter that store
 * and return the value unchanged. No field is checked or derived from another, and no call order
 * is needed.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;
import java.util.Date;

public class MyTeamResp implements Serializable{
	/**
	 * Java serialization compares this value when reading an object back; keeping it fixed lets
	 * stored instances load after compatible field changes, while changing it makes older
	 * serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7719989996774381753L;
	/**
	 * The numeric fields are Integer rather than int, so an unset value reads as null; unboxing
	 * one, as in int id = getGroupid(), throws NullPointerException if it was never set.
	 */
	private Integer groupid;
	private String groupname;
	private String activename;
	private String description;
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
	private String familyid;  //家庭圈id
	
	private Integer qunid;
	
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
	/**
	 * The setter keeps the caller's Date object and the getter returns that same object, so
	 * mutating it later also changes this record.
	 */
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
