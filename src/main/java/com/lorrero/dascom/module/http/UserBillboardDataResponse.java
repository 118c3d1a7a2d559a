/*
 * Has the same shape as GroupBillboardDataResponse, a Rankinfo list of RankinfoBean entries, but
 * its RankinfoBean adds rownum and drops membernum; the two nested types are distinct and cannot
 * be swapped. All eight fields are strings behind plain accessors with no checks, and the list
 * keeps the order it was set with.
 */
package com.lorrero.dascom.module.http;

import java.util.List;

public class UserBillboardDataResponse {

	private List<RankinfoBean> Rankinfo;

	public List<RankinfoBean> getRankinfo() {
		return Rankinfo;
	}

	public void setRankinfo(List<RankinfoBean> Rankinfo) {
		this.Rankinfo = Rankinfo;
	}

	public static class RankinfoBean {

		/**
		 * Present here but not in the group billboard entry, next to grouprownum; both are
		 * strings, so putting entries in numeric order means parsing them.
		 */
		private String rownum;

		private String logo;

		private String username;

		private String rate;
		private String juli;
		private String pass_rate;

		private String groupname;

		private String grouprownum;

		public String getLogo() {
			return logo;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public String getRownum() {
			return rownum;
		}

		public void setRownum(String rownum) {
			this.rownum = rownum;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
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
	}
}
