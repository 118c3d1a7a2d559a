/*
 * Pairs a user id with a map of String keys to String values; setMappinginfo keeps the given map
 * itself, so later changes to it show through getMappinginfo.
 */
package com.lorrero.dascom.entity;

import java.util.Map;

public class UserPhoneInfo {
	private Map<String, String> mappinginfo;
	private Integer userid;
	
	public Map<String, String> getMappinginfo() {
		return mappinginfo;
	}

	public void setMappinginfo(Map<String, String> mappinginfo) {
		this.mappinginfo = mappinginfo;
	}

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}
}
