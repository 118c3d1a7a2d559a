/*
 * Pairs a medal's name with the address of its large image, with plain accessors, a toString and
 * no other logic.
 */
package com.lorrero.dascom.home.entity;

public class Medal {
	private String name;//勋章名字
	private String bigpicurl;//大图片显示
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBigpicurl() {
		return bigpicurl;
	}
	public void setBigpicurl(String bigpicurl) {
		this.bigpicurl = bigpicurl;
	}
	@Override
	public String toString() {
		return "Medal [name=" + name + ", bigpicurl=" + bigpicurl + "]";
	}
	
}
