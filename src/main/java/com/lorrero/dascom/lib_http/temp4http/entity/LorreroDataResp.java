/*
 * Holds nine independent String values as a plain mutable bean, one private field per value with a
 * getter and setter pair. No field is initialised, so each getter returns null until its setter
 * has been called.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class LorreroDataResp {
	    private String talkGroupmsg;
	    private String talkGroupinfo;
	    private String putFriend;
	    private String friendTalk;
	    private String info;
	    private String respFriend;
	    private String putActive;
	    private String reqaddgroup;
	    private String respChum;
		/**
		 * Each accessor reads or writes its field directly, with no validation, copying or
		 * cross-field checks, so any String, including null or empty, is accepted and returned as
		 * given.
		 */
		public String getRespChum() {
			return respChum;
		}
		public void setRespChum(String respChum) {
			this.respChum = respChum;
		}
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
