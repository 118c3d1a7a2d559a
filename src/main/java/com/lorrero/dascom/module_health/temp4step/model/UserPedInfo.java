/*
 * Holds a pedometer user's settings: serial, name, status, sensitivity, version, goal, weight,
 * stride, a day time, and a combined two-part time-and-step string. setZhaosan splits that string
 * into four parts, and getZhaosan rebuilds it from them. A read therefore returns the joined
 * parts, not the stored string.
 */
package com.lorrero.dascom.module_health.temp4step.model;

public class UserPedInfo {
	private String serial;
	private String name;
	private int status;
	private float sensitivity;
	private int version;
	private int goalstepnum;
	private int weight;
	private int stepwidth;

	private String zhaosan; // 如“zhaozhaotime#zhaozhaostep;mumutime#mumustep”
	private String zhaozhaotime = "";
	private String zhaozhaostep = "";
	private String mumutime = "";
	private String mumustep = "";
	private String daytime = "";

	public UserPedInfo() {
		super();
	}

	/**
	 * Leaves goal, weight and stride at 0 and the text parts at "".
	 */
	public UserPedInfo(String serial, String name, int status, float sensitivity, int version) {
		super();
		this.serial = serial;
		this.name = name;
		this.status = status;
		this.sensitivity = sensitivity;
		this.version = version;
	}


	public String getDaytime() {
		return daytime;
	}

	public void setDaytime(String daytime) {
		this.daytime = daytime;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public float getSensitivity() {
		return sensitivity;
	}

	public void setSensitivity(float sensitivity) {
		this.sensitivity = sensitivity;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getGoalstepnum() {
		return goalstepnum;
	}

	public void setGoalstepnum(int goalstepnum) {
		this.goalstepnum = goalstepnum;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getStepwidth() {
		return stepwidth;
	}

	public void setStepwidth(int stepwidth) {
		this.stepwidth = stepwidth;
	}

	public void setZhaosan(String zhaosan) {
		// Null, empty and the literal text "null" are ignored, and all parts keep their previous
		// values.
		if (zhaosan == null || "".equals(zhaosan) || "null".equals(zhaosan)){
			return;
		}

		// The input needs at least two ";"-separated parts, each containing a "#", or the indexing
		// or substring calls throw. For "t1#s1;t2#s2" the parts become t1, s1, t2 and s2; any
		// third part is ignored.
		String currData[] = zhaosan.split(";");
		zhaozhaotime = currData[0].substring(0, currData[0].indexOf("#"));
		zhaozhaostep = currData[0].substring(currData[0].indexOf("#") + 1);
		mumutime = currData[1].substring(0, currData[1].indexOf("#"));
		mumustep = currData[1].substring(currData[1].indexOf("#") + 1);
		// The field is set only after all four parts parse, so a throw leaves it unchanged, though
		// the first-half parts may already have been overwritten.
		this.zhaosan = zhaosan ;
	}

	public String getZhaosan() {
		// The string is rebuilt on each read, so values set directly on the parts show up here;
		// with the default parts the result is "#;#".
		zhaosan = zhaozhaotime + "#" + zhaozhaostep + ";" + mumutime + "#" + mumustep;
		return zhaosan;
	}

	public String getZhaozhaotime() {
		return zhaozhaotime;
	}

	public void setZhaozhaotime(String zhaozhaotime) {
		this.zhaozhaotime = zhaozhaotime;
	}

	public String getZhaozhaostep() {
		return zhaozhaostep;
	}

	public void setZhaozhaostep(String zhaozhaostep) {
		this.zhaozhaostep = zhaozhaostep;
	}

	public String getMumutime() {
		return mumutime;
	}

	public void setMumutime(String mumutime) {
		this.mumutime = mumutime;
	}

	public String getMumustep() {
		return mumustep;
	}

	public void setMumustep(String mumustep) {
		this.mumustep = mumustep;
	}
}
