/*
 * Mutable holder for four ints and a level name. It mirrors Experience but has no level field.
 * Only accessors and a toString are present, with no computation linking the values.
 */
package com.lorrero.dascom.module_mine.entity;

public class Prestige {
	private int value;
	private int currentvalue;
	private int upgradevalue;
	private String levelname;
	private int lastvalue;
	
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
	/**
	 * Lists all five fields, in an order that differs from the declarations.
	 */
	@Override
	public String toString() {
		return "Prestige [upgradevalue=" + upgradevalue + ", levelname="
				+ levelname + ", lastvalue=" + lastvalue + ", value=" + value
				+ ", currentvalue=" + currentvalue + "]";
	}
}
