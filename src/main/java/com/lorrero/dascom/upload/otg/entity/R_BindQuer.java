/*
 * Bind-query response for the pedometer. It carries the last upload time and the day and hour
 * record positions, the user's weight, stride, goal, time zone and nickname, server time and
 * version, account and pairing data, and the command, sequence, url, message and result code of
 * the reply. Heart-rate sync positions are also included. It only stores values, and toString
 * renders all of them.
 */
package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;

/**
 * @ClassName: R_BindQuer
 * 
 * @Description: TODO(计步器绑定查询应答实体)
 * 
 */

public class R_BindQuer implements Serializable {

	/**
	 * Fixed at 1L. Serialized responses stay readable only while this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	private String lastuploadTime; //上传数据成功日期
	/**
	 * lastdayid, lasthourid, weight, stepwith and goalStepNum are primitives, so an unset value
	 * reads as 0 and cannot be told apart from a real 0.
	 */
	private int lastdayid;//计步器天数据记录顺序位
	private int lasthourid;//小时数据记录顺序位
	private double weight;//体重数据
	private int stepwith; //步幅数据
	private int goalStepNum; //运动目标步数
	/**
	 * A String here, while the BindQuery request holds timezone as an int.
	 */
	private String timezone; //时区参数
	private String nickname; //账号昵称
	private String servertime; //服务器系统时间
	private String serverversion; //服务器版本
	private String password; //配对密码
	private String userCount; //后台用户登陆核心服务器的账号
	private String clientrecipeStatus; //领取药的状态
	private String commond;
	private String sequenceID;
	private String url;
	private String respMsg;
	private String resultCode;
	/**
	 * Kept as a String, while the day and hour positions above are ints.
	 */
	private String lastheartrateid; //心率数据记录顺序位
	private String lastheartratertime; //上次心率上传时间

	private String existhealthserve;
	public String getLastuploadTime() {
		return lastuploadTime;
	}
	public void setLastuploadTime(String lastuploadTime) {
		this.lastuploadTime = lastuploadTime;
	}
	public int getLastdayid() {
		return lastdayid;
	}
	public void setLastdayid(int lastdayid) {
		this.lastdayid = lastdayid;
	}
	public int getLasthourid() {
		return lasthourid;
	}
	public void setLasthourid(int lasthourid) {
		this.lasthourid = lasthourid;
	}
	public double getWeight() {
		return weight;
	}
	public void setWeight(double weight) {
		this.weight = weight;
	}
	public int getStepwith() {
		return stepwith;
	}
	public void setStepwith(int stepwith) {
		this.stepwith = stepwith;
	}
	public int getGoalStepNum() {
		return goalStepNum;
	}
	public void setGoalStepNum(int goalStepNum) {
		this.goalStepNum = goalStepNum;
	}
	public String getTimezone() {
		return timezone;
	}
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getServertime() {
		return servertime;
	}
	public void setServertime(String servertime) {
		this.servertime = servertime;
	}
	
	
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getUserCount() {
		return userCount;
	}
	public void setUserCount(String userCount) {
		this.userCount = userCount;
	}
	public String getClientrecipeStatus() {
		return clientrecipeStatus;
	}
	public void setClientrecipeStatus(String clientrecipeStatus) {
		this.clientrecipeStatus = clientrecipeStatus;
	}
	
	public String getServerversion() {
		return serverversion;
	}
	public void setServerversion(String serverversion) {
		this.serverversion = serverversion;
	}
	public String getCommond() {
		return commond;
	}
	public void setCommond(String commond) {
		this.commond = commond;
	}
	public String getSequenceID() {
		return sequenceID;
	}
	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	

	public String getRespMsg() {
		return respMsg;
	}
	public void setRespMsg(String respMsg) {
		this.respMsg = respMsg;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getLastheartrateid() {
		return lastheartrateid;
	}
	public void setLastheartrateid(String lastheartrateid) {
		this.lastheartrateid = lastheartrateid;
	}
	public String getLastheartratertime() {
		return lastheartratertime;
	}
	public void setLastheartratertime(String lastheartratertime) {
		this.lastheartratertime = lastheartratertime;
	}
	public String getExisthealthserve() {
		return existhealthserve;
	}
	public void setExisthealthserve(String existhealthserve) {
		this.existhealthserve = existhealthserve;
	}
	@Override
	public String toString() {
		// Lists every field in declaration order. String fields are wrapped in single quotes, so a
		// null one prints as 'null'. Primitives print bare, so weight 0 prints as 0.0.
		return "R_BindQuer{" +
				"lastuploadTime='" + lastuploadTime + '\'' +
				", lastdayid=" + lastdayid +
				", lasthourid=" + lasthourid +
				", weight=" + weight +
				", stepwith=" + stepwith +
				", goalStepNum=" + goalStepNum +
				", timezone='" + timezone + '\'' +
				", nickname='" + nickname + '\'' +
				", servertime='" + servertime + '\'' +
				", serverversion='" + serverversion + '\'' +
				", password='" + password + '\'' +
				", userCount='" + userCount + '\'' +
				", clientrecipeStatus='" + clientrecipeStatus + '\'' +
				", commond='" + commond + '\'' +
				", sequenceID='" + sequenceID + '\'' +
				", url='" + url + '\'' +
				", respMsg='" + respMsg + '\'' +
				", resultCode='" + resultCode + '\'' +
				", lastheartrateid='" + lastheartrateid + '\'' +
				", lastheartratertime='" + lastheartratertime + '\'' +
				", existhealthserve='" + existhealthserve + '\'' +
				'}';
	}
}
