/*
 * Bean that pairs a name with a picture URL string, each one set and read through plain accessors.
 */
package com.lorrero.dascom.module_mine.entity;

public class Medal {
	private String name;
	private String bigpicurl;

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
