/*
 * Plain mutable holder for six values: five ints and a level name. It has only getters and
 * setters, and no code here relates the values to each other. Unset ints stay 0 and levelname
 * stays null.
 */
package com.lorrero.dascom.module_mine.entity;

public class Experience {
	private int value;
	private int level;
	private int upgradevalue;
	private int currentvalue;
	private String levelname;
	private int lastvalue;
	
	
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
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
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
	 * Prints all six fields, but not in the order they are declared.
	 */
	@Override
	public String toString() {
		return "Experience [upgradevalue=" + upgradevalue + ", level="
				+ level + ", levelname=" + levelname + ", lastvalue="
				+ lastvalue + ", value=" + value + ", currentvalue="
				+ currentvalue + "]";
	}
}
