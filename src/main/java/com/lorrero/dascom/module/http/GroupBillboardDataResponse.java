/*
 * Holds one list, Rankinfo, of RankinfoBean entries, each made of eight string fields behind plain
 * accessors with no checks. Because grouprownum, rate, membernum and pass_rate are strings, any
 * sorting or arithmetic needs the caller to parse them first; the list keeps the order it was set
 * with.
 */
package com.lorrero.dascom.module.http;

import java.util.List;

public class GroupBillboardDataResponse {

	/**
	 * The field name is capitalized, but its accessors are getRankinfo and setRankinfo.
	 */
	private List<RankinfoBean> Rankinfo;

	public List<RankinfoBean> getRankinfo() {
		return Rankinfo;
	}

	public void setRankinfo(List<RankinfoBean> Rankinfo) {
		this.Rankinfo = Rankinfo;
	}

	public static class RankinfoBean {

		private String username;
		private String logo;
		private String grouprownum;
		private String juli;
		private String rate;
		private String groupname;
		private String membernum;
		/**
		 * The underscore carries into the accessor names, getPass_rate and setPass_rate.
		 */
		private String pass_rate;

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getLogo() {
			return logo;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public String getGrouprownum() {
			return grouprownum;
		}

		public void setGrouprownum(String grouprownum) {
			this.grouprownum = grouprownum;
		}

		public String getGroupname() {
			return groupname;
		}

		public void setGroupname(String groupname) {
			this.groupname = groupname;
		}

		public String getMembernum() {
			return membernum;
		}

		public void setMembernum(String membernum) {
			this.membernum = membernum;
		}

		public String getRate() {
			return rate;
		}

		public void setRate(String rate) {
			this.rate = rate;
		}

		public String getJuli() {
			return juli;
		}

		public void setJuli(String juli) {
			this.juli = juli;
		}

		public String getPass_rate() {
			return pass_rate;
		}

		public void setPass_rate(String pass_rate) {
			this.pass_rate = pass_rate;
		}
	}
}
