/*
 * Group summary for display: logo, name, rank, total distance and state, all kept as Strings.
 */
package com.lorrero.dascom.entity.resp;

/**
 * Description:群组信息
 */
public class ActiveSummaryResp{
	
	/** 活动QQ群或者微信群号 **/
	private String logo;
	/** 群组名称 **/
	private String groupname;
	/** 群组排名 **/
	private String grouprank;
	/** 群组总里程 **/
	private String groupdistance;
	/** 群组状态 **/
	private String groupstate;

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public String getGrouprank() {
		return grouprank;
	}

	public void setGrouprank(String grouprank) {
		// A null rank becomes "0", so once this setter has run, getGrouprank never returns null;
		// before any call the field is still null.
		this.grouprank = (grouprank == null) ? "0" : grouprank;
	}

	public String getGroupdistance() {
		return groupdistance;
	}

	public void setGroupdistance(String groupdistance) {
		// Same null-to-"0" default for distance; the text "null" or an empty string is stored as
		// given, unlike CompetGroupRankResp.setStepdistance.
		this.groupdistance = (groupdistance == null) ? "0" : groupdistance;
	}

	public String getGroupstate() {
		return groupstate;
	}

	public void setGroupstate(String groupstate) {
		this.groupstate = groupstate;
	}

}
