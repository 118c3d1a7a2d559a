/*
 * Team ranking entry holding group identity, hierarchy links (parent and forefather group),
 * activity id, rank, logo, step distance and a flag for the caller's own group. The numeric fields
 * are boxed Integers, so each is null until set. compareTo uses only ismygroup, so sorting a list
 * orders entries by that flag, not by rank.
 */
package com.lorrero.dascom.entity.resp;

/**
 * Description:团队排名
 */
public class CompetGroupRankResp implements Comparable<CompetGroupRankResp>{
	private Integer groupid;
	private String groupname;
	private Integer rank;
	private String description;
	private Integer hassubgroup;
	private String grouptype;
	private Integer activeid;
	private Integer parentgroupid;
	private Integer forefathergroupid;
	private String logo;
	private String stepdistance;
	private Integer ismygroup;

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

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getHassubgroup() {
		return hassubgroup;
	}

	public void setHassubgroup(Integer hassubgroup) {
		this.hassubgroup = hassubgroup;
	}

	public String getGrouptype() {
		return grouptype;
	}

	public void setGrouptype(String grouptype) {
		this.grouptype = grouptype;
	}

	public Integer getActiveid() {
		return activeid;
	}

	public void setActiveid(Integer activeid) {
		this.activeid = activeid;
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

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getStepdistance() {
		return stepdistance;
	}

	public void setStepdistance(String stepdistance) {
		// Normalizes missing distances: null, the text "null" and "" all become "0.00", while any
		// other value, e.g. "12.5", is kept unchanged.
		this.stepdistance = (stepdistance != null && !stepdistance.equals("null") && !stepdistance.equals("")) ? stepdistance : "0.00";
	}

	public Integer getIsmygroup() {
		return ismygroup;
	}

	public void setIsmygroup(Integer ismygroup) {
		this.ismygroup = ismygroup;
	}

	/**
	 * Ascending by ismygroup: an entry with 0 sorts before one with 1. Ties compare as equal, and
	 * a stable sort such as Collections.sort keeps tied entries in input order. Both values are
	 * unboxed, so a null ismygroup on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(CompetGroupRankResp item) {
		return Integer.compare(this.ismygroup, item.getIsmygroup());
	}

}
