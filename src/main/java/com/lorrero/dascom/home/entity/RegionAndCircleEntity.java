/*
 * Groups two lists of RegionInfo, regional circles in group and interest circles in circle, with
 * one jump link for the interest list.
 */
package com.lorrero.dascom.home.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RegionAndCircleEntity implements Serializable {

	private ArrayList<RegionInfo> group;   //地区圈子
	private ArrayList<RegionInfo> circle;  //兴趣圈子
	private String jumpurl;         //兴趣圈子跳转链接
	
	/**
	 * Getters return the stored list itself, so changes a caller makes to it show in this entity.
	 */
	public ArrayList<RegionInfo> getGroup() {
		return group;
	}
	public void setGroup(ArrayList<RegionInfo> group) {
		this.group = group;
	}
	public ArrayList<RegionInfo> getCircle() {
		return circle;
	}
	public void setCircle(ArrayList<RegionInfo> circle) {
		this.circle = circle;
	}
	public String getJumpurl() {
		return jumpurl;
	}
	public void setJumpurl(String jumpurl) {
		this.jumpurl = jumpurl;
	}
	
	
}
