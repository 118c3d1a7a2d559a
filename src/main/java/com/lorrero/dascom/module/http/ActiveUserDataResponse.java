/*
 * Holds three lists of nested entries (user map, group map and lottery) next to two plain string
 * fields, renewal and imgeupdate. Every field is a bare reference behind a get and set pair with
 * no checks, so a fresh instance returns null from every getter until its setter runs. Setters
 * store the exact list passed in and getters hand the same list back, so a caller that changes a
 * returned list changes the one this object holds. The nested classes are static, so each entry
 * type can be built on its own without an outer instance.
 */
package com.lorrero.dascom.module.http;

import java.util.List;

public class ActiveUserDataResponse {

	private String renewal;
	private String imgeupdate;
	private List<UsermapinfoBean> usermapinfo;
	private List<GroupmapinfoBean> groupmapinfo;
	/**
	 * Unlike its siblings this field name starts with a capital letter, while its accessors are
	 * getLotteryinfo and setLotteryinfo; code that reads fields by name sees Lotteryinfo, so
	 * renaming the field changes that name.
	 */
	private List<LotteryinfoBean> Lotteryinfo;

	public String getRenewal() {
		return renewal;
	}

	public void setRenewal(String renewal) {
		this.renewal = renewal;
	}

	public String getImgeupdate() {
		return imgeupdate;
	}

	public void setImgeupdate(String imgeupdate) {
		this.imgeupdate = imgeupdate;
	}

	public List<UsermapinfoBean> getUsermapinfo() {
		return usermapinfo;
	}

	public void setUsermapinfo(List<UsermapinfoBean> usermapinfo) {
		this.usermapinfo = usermapinfo;
	}

	public List<GroupmapinfoBean> getGroupmapinfo() {
		return groupmapinfo;
	}

	public void setGroupmapinfo(List<GroupmapinfoBean> groupmapinfo) {
		this.groupmapinfo = groupmapinfo;
	}

	public List<LotteryinfoBean> getLotteryinfo() {
		return Lotteryinfo;
	}

	public void setLotteryinfo(List<LotteryinfoBean> Lotteryinfo) {
		this.Lotteryinfo = Lotteryinfo;
	}

	/**
	 * One entry of the usermapinfo list; all five values are strings, so anything numeric in them,
	 * such as userx or usery, must be parsed by the reader.
	 */
	public static class UsermapinfoBean {

		private String lastpointid;
		private String logo;
		private String nextjuli;
		private String userx;
		private String usery;

		public String getLogo() {
			return logo;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public String getNextjuli() {
			return nextjuli;
		}

		public void setNextjuli(String nextjuli) {
			this.nextjuli = nextjuli;
		}

		public String getUserx() {
			return userx;
		}

		public void setUserx(String userx) {
			this.userx = userx;
		}

		public String getUsery() {
			return usery;
		}

		public void setUsery(String usery) {
			this.usery = usery;
		}

		public String getLastpointid() { return lastpointid; }


		public void setLastpointid(String lastpointid) {
			this.lastpointid = lastpointid;
		}

	}

	/**
	 * One entry of the groupmapinfo list; like UsermapinfoBean it carries logo and lastpointid,
	 * plus groupname, groupid, groupx and groupy, all as strings.
	 */
	public static class GroupmapinfoBean {

		private String groupname;

		private String groupid;

		private String logo;

		private String groupx;

		private String groupy;

		private String lastpointid;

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

		public String getGroupid() {
			return groupid;
		}

		public void setGroupid(String groupid) {
			this.groupid = groupid;
		}

		public String getGroupx() {
			return groupx;
		}

		public void setGroupx(String groupx) {
			this.groupx = groupx;
		}

		public String getGroupy() {
			return groupy;
		}

		public void setGroupy(String groupy) {
			this.groupy = groupy;
		}

		public String getLastpointid() {
			return lastpointid;
		}

		public void setLastpointid(String lastpointid) {
			this.lastpointid = lastpointid;
		}
	}

	/**
	 * One entry of the Lotteryinfo list; pointid is a plain string, and nothing here ties it to
	 * the lastpointid values held in the map entries.
	 */
	public static class LotteryinfoBean {

		private String lotstatus;
		private String pointid;
		private String lotteryid;
		private String loturl;

		public String getLotstatus() {
			return lotstatus;
		}

		public void setLotstatus(String lotstatus) {
			this.lotstatus = lotstatus;
		}

		public String getPointid() {
			return pointid;
		}

		public void setPointid(String pointid) {
			this.pointid = pointid;
		}

		public String getLotteryid() {
			return lotteryid;
		}

		public void setLotteryid(String lotteryid) {
			this.lotteryid = lotteryid;
		}

		public String getLoturl() {
			return loturl;
		}

		public void setLoturl(String loturl) {
			this.loturl = loturl;
		}
	}


}
