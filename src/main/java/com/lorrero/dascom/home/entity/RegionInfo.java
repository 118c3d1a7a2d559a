/*
 * Describes one circle as shown in circle lists: its identity, display data and counts, held in
 * plain fields behind getters and setters with no validation. It is Serializable, which
 * RegionAndCircleEntity needs because it is itself Serializable and holds lists of this type.
 */
package com.lorrero.dascom.home.entity;

import java.io.Serializable;

public class RegionInfo implements Serializable{
	/**
	 * groupid is an int while parentgroupid is a String, so matching a circle to its parent needs
	 * a conversion between the two.
	 */
	private int groupid;            /* 圈子id      */
	private String groupname;       /* 圈子名字    */
	private String groupurl;        /* 圈子跳转链接   */
	private String logo;            /* 圈子Logo  */
	private String type;            /*  圈子类型   */
	private String qunid;           /* 社区圈子号  */
	private String parentgroupid;   /* 父类圈子id    */
	private String recommendlevel;  /*  推荐度   */
	/**
	 * usernum and activenum are plain ints with no range check, and they read as 0 until set.
	 */
	private int usernum;            /*  在该圈子的会员人数  */
	private int activenum;          /*  活动数量   */
	
	public int getGroupid() {
		return groupid;
	}
	
	public void setGroupid(int groupid) {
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
	public String getRecommendlevel() {
		return recommendlevel;
	}
	public void setRecommendlevel(String recommendlevel) {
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
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getQunid() {
		return qunid;
	}
	public void setQunid(String qunid) {
		this.qunid = qunid;
	}
	public String getGroupurl() {
		return groupurl;
	}
	public void setGroupurl(String groupurl) {
		this.groupurl = groupurl;
	}

	
}
