/*
 * Holds a set of string fields with plain getters and setters and no other logic; each setter
 * stores its argument unchanged, so null stays null, and no field depends on another or needs any
 * order of calls.
 */
package com.lorrero.dascom.entity.resp;

public class LorreroDataResp {
	private String info;
	private String putFriend;
	private String respFriend;
	private String respChum;
	private String talkGroupinfo;
	private String talkGroupmsg;

	public String getRespChum() {
		return respChum;
	}

	public void setRespChum(String respChum) {
		this.respChum = respChum;
	}

	/**
	 * More fields are declared here among the accessors; reqaddgroup, putActive and friendTalk
	 * work like the fields at the top.
	 */
	private String reqaddgroup;
	private String putActive;

	public String getReqaddgroup() {
		return reqaddgroup;
	}

	public void setReqaddgroup(String reqaddgroup) {
		this.reqaddgroup = reqaddgroup;
	}

	public String getPutActive() {
		return putActive;
	}

	public void setPutActive(String putActive) {
		this.putActive = putActive;
	}

	private String friendTalk;

	public String getRespFriend() {
		return respFriend;
	}

	public void setRespFriend(String respFriend) {
		this.respFriend = respFriend;
	}

	public String getFriendTalk() {
		return friendTalk;
	}

	public void setFriendTalk(String friendTalk) {
		this.friendTalk = friendTalk;
	}

	public String getTalkGroupmsg() {
		return talkGroupmsg;
	}

	public void setTalkGroupmsg(String talkGroupmsg) {
		this.talkGroupmsg = talkGroupmsg;
	}

	public String getTalkGroupinfo() {
		return talkGroupinfo;
	}

	public void setTalkGroupinfo(String talkGroupinfo) {
		this.talkGroupinfo = talkGroupinfo;
	}

	public String getPutFriend() {
		return putFriend;
	}

	public void setPutFriend(String putFriend) {
		this.putFriend = putFriend;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
