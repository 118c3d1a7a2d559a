/*
 * Plain holder for one reply's fields as strings, with a getter and setter for each and no checks;
 * every field is null until set.
 */
package com.lorrero.dascom.lib_http.temp4http;

public class MessageResult {
	private String rcode;
	private String friendMsg;
	private String requestname;
	private String resMsg;
	private String authName;
	private String unread;//好友通知未读条数,[int]
	public String getAuthName() {
		return authName;
	}
	public void setAuthName(String authName) {
		this.authName = authName;
	}
	public String getRcode() {
		return rcode;
	}
	public void setRcode(String rcode) {
		this.rcode = rcode;
	}
	public String getFriendMsg() {
		return friendMsg;
	}
	public void setFriendMsg(String friendMsg) {
		this.friendMsg = friendMsg;
	}
	public String getRequestname() {
		return requestname;
	}
	public void setRequestname(String requestname) {
		this.requestname = requestname;
	}
	public String getResMsg() {
		return resMsg;
	}
	public void setResMsg(String resMsg) {
		this.resMsg = resMsg;
	}
	/**
	 * Returns the count as text, so callers parse it themselves and must handle null or
	 * non-numeric values.
	 */
	public String getUnread() {
		return unread;
	}
	public void setUnread(String unread) {
		this.unread = unread;
	}
	
}
