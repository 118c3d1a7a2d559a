/*
 * Holds six string values, each starting as an empty string, so getters return non-null until a
 * setter is given null. Plain get and set pairs with no checks; toString prints all six, each in
 * single quotes.
 */
package com.lorrero.dascom.module.http;

public class UserClubInfoResponse {

	private String memberlevel = "";
	private String leaderlevel = "";
	private String prestige = "";
	private String ruleurl = "";
	private String restvalue = "";
	private String memberstatus = "";

	public String getMemberstatus() {
		return memberstatus;
	}

	public void setMemberstatus(String memberstatus) {
		this.memberstatus = memberstatus;
	}

	public String getMemberlevel() {
		return memberlevel;
	}

	public void setMemberlevel(String memberlevel) {
		this.memberlevel = memberlevel;
	}

	public String getLeaderlevel() {
		return leaderlevel;
	}

	public void setLeaderlevel(String leaderlevel) {
		this.leaderlevel = leaderlevel;
	}

	public String getPrestige() {
		return prestige;
	}

	public void setPrestige(String prestige) {
		this.prestige = prestige;
	}

	public String getRuleurl() {
		return ruleurl;
	}

	public void setRuleurl(String ruleurl) {
		this.ruleurl = ruleurl;
	}

	public String getRestvalue() {
		return restvalue;
	}

	public void setRestvalue(String restvalue) {
		this.restvalue = restvalue;
	}

	/**
	 * Every field appears in the output, so an untouched instance prints six empty quoted values
	 * such as memberlevel=''.
	 */
	@Override
	public String toString() {
		return "UserClubInfoResponse{" +
				"memberlevel='" + memberlevel + '\'' +
				", leaderlevel='" + leaderlevel + '\'' +
				", prestige='" + prestige + '\'' +
				", ruleurl='" + ruleurl + '\'' +
				", restvalue='" + restvalue + '\'' +
				", memberstatus='" + memberstatus + '\'' +
				'}';
	}
}
