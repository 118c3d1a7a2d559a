/*
 * Holds a user's prestige standing in the same shape as Experience but without a numeric level:
 * the current value, the bounds of the current prestige level, its name and lastvalue.
 */
package com.lorrero.dascom.home.entity;

public class Prestige {
	/**
	 * These fields are ints, so they cannot hold null, and any field that no setter fills stays 0.
	 */
	private int currentvalue;//当前名望级别下限
	private int upgradevalue;//当前名望级别上限（不返回名望的话返回null）
	private String levelname;//级别
	private  int lastvalue;//下一级别（不返回名望的话返回null）
	private int value;//当前名望值
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public int getCurrentvalue() {
		return currentvalue;
	}
	public void setCurrentvalue(int currentvalue) {
		this.currentvalue = currentvalue;
	}
	public int getUpgradevalue() {
		return upgradevalue;
	}
	public void setUpgradevalue(int upgradevalue) {
		this.upgradevalue = upgradevalue;
	}
	public String getLevelname() {
		return levelname;
	}
	public void setLevelname(String levelname) {
		this.levelname = levelname;
	}
	public int getLastvalue() {
		return lastvalue;
	}
	public void setLastvalue(int lastvalue) {
		this.lastvalue = lastvalue;
	}
	@Override
	public String toString() {
		return "Prestige [upgradevalue=" + upgradevalue + ", levelname="
				+ levelname + ", lastvalue=" + lastvalue + ", value=" + value
				+ ", currentvalue=" + currentvalue + "]";
	}
	
	
}
