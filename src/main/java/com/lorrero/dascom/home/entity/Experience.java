/*
 * Holds one user's experience standing: the current value, the lower and upper bounds of the
 * current level, the numeric level, its display name and lastvalue. It has no logic beyond
 * accessors and a toString for logging. Until a setter runs, each int field is 0 and levelname is
 * null.
 */
package com.lorrero.dascom.home.entity;

public class Experience {
	private int currentvalue;//当前用户级别下限
	private int upgradevalue;//当前用户级别上限(不返回等级的话返回null)
	private int level;//等级的真实值
	private String levelname;//当前等级
	private int lastvalue;//下一等级（不返回等级的话返回null）
	private int value;//当前经验值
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
	@Override
	public String toString() {
		// Lists upgradevalue first and currentvalue last, not in field order.
		return "Experience [upgradevalue=" + upgradevalue + ", level=" + level
				+ ", levelname=" + levelname + ", lastvalue=" + lastvalue
				+ ", value=" + value + ", currentvalue=" + currentvalue + "]";
	}
	
}
