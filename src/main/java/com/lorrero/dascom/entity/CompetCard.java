/*
 * Holds the display data for one competition card: activity name, description, start and end
 * times, the belong name, id and logo, a default group id, member count, group number, vitality,
 * process and qunid. It only stores and returns values; nothing checks that the end time follows
 * the start or that the ids agree.
 */
package com.lorrero.dascom.entity;

public class CompetCard {
	private String activename;
	private String description;
	private String starttime;
	private String endtime;
	private String belong;
	private String belongid;
	private String defaultgroupid;
	private String belonglogo;
	/**
	 * The only numeric field, so an unset card reports 0 members while every String field reads
	 * null.
	 */
	private int membercount;
	/**
	 * A String, unlike membercount, so it may carry any text or null.
	 */
	private String groupnum;
	/**
	 * 活跃度
	 */
	private String vitality;
	private String process;
	/**
	 * Kept apart from belongid and defaultgroupid; setting one leaves the others as they were.
	 */
	private String qunid;
	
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
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getBelong() {
		return belong;
	}
	public void setBelong(String belong) {
		this.belong = belong;
	}
	public String getBelongid() {
		return belongid;
	}
	public void setBelongid(String belongid) {
		this.belongid = belongid;
	}
	public String getBelonglogo() {
		return belonglogo;
	}
	public void setBelonglogo(String belonglogo) {
		this.belonglogo = belonglogo;
	}
	public int getMembercount() {
		return membercount;
	}
	public void setMembercount(int membercount) {
		this.membercount = membercount;
	}
	public String getGroupnum() {
		return groupnum;
	}
	public void setGroupnum(String groupnum) {
		this.groupnum = groupnum;
	}
	public String getVitality() {
		return vitality;
	}
	public void setVitality(String vitality) {
		this.vitality = vitality;
	}
	public String getProcess() {
		return process;
	}
	public void setProcess(String process) {
		this.process = process;
	}
	public String getDefaultgroupid() {
		return defaultgroupid;
	}
	public void setDefaultgroupid(String defaultgroupid) {
		this.defaultgroupid = defaultgroupid;
	}
	public String getQunid() {
		return qunid;
	}
	public void setQunid(String qunid) {
		this.qunid = qunid;
	}	
	
	
}
