/*
 * Plain holder for one set of user statistics: a String time, three ints and a double rate, each
 * with a getter and setter that only store or return it.
 */
package com.lorrero.dascom.entity;

public class UserStatData {
	
	/**
	 * Kept as text, so any parsing or comparison is up to the caller; the int fields read 0 and
	 * walkrate 0.0 when never set.
	 */
	private String lastuploadtime;
	private int stepdaywanbucontinue;
	private double walkrate;
	private int stepdaywanbua;
	private int lianxuwanburank;
	
	public String getLastuploadtime() {
		return lastuploadtime;
	}
	public void setLastuploadtime(String lastuploadtime) {
		this.lastuploadtime = lastuploadtime;
	}
	public double getWalkrate() {
		return walkrate;
	}
	public void setWalkrate(double walkrate) {
		this.walkrate = walkrate;
	}
	public int getStepdaywanbucontinue() {
		return stepdaywanbucontinue;
	}
	public void setStepdaywanbucontinue(int stepdaywanbucontinue) {
		this.stepdaywanbucontinue = stepdaywanbucontinue;
	}
	public int getStepdaywanbua() {
		return stepdaywanbua;
	}
	public void setStepdaywanbua(int stepdaywanbua) {
		this.stepdaywanbua = stepdaywanbua;
	}
	public int getLianxuwanburank() {
		return lianxuwanburank;
	}
	public void setLianxuwanburank(int lianxuwanburank) {
		this.lianxuwanburank = lianxuwanburank;
	}
}
