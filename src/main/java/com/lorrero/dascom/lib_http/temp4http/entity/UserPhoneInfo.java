/*
 * Pairs a user id with a String-to-String map, each stored and returned by reference through a
 * getter and setter pair.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.Map;


public class UserPhoneInfo {
	
	/**
	 * Integer rather than int, so it reads null until set, and unboxing it to int in that state
	 * throws NullPointerException.
	 */
	private Integer userid;
	private Map<String,String> mappinginfo;
	public Map<String,String> getMappinginfo() {
		return mappinginfo;
	}
	public void setMappinginfo(Map<String,String> mappinginfo) {
		this.mappinginfo = mappinginfo;
	}
	public Integer getUserid() {
		return userid;
	}
	public void setUserid(Integer userid) {
		this.userid = userid;
	}
	

}
