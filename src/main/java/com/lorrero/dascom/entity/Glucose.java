/*
 * Holds one blood-glucose record as eight String fields, one per glucose column named in
 * DataBaseColumns: id, user, value, time, tag, result text, type and isdel. Nothing here reads or
 * writes the database or converts between fields and columns; values are stored and returned as
 * given.
 */
package com.lorrero.dascom.entity;

/**
 * 血糖
 *
 */
public class Glucose {

	/**
	 * 主键id
	 */
	private String id;
	/**
	 * 用户id
	 */
	private String uid;
	/**
	 * 血糖值
	 */
	private String glucosedata;
	/**
	 * 时间
	 */
	private String recordetime;
	/**
	 * 血糖标记
	 */
	private String tag;
	private String glucoseresultcontent;
	private String glucosetype;
	/**
	 * A String, so any marker text or null can sit here; nothing here interprets it.
	 */
	private String isdel;
	public String getIsdel() {
		return isdel;
	}
	public void setIsdel(String isdel) {
		this.isdel = isdel;
	}
	public String getGlucoseresultcontent() {
		return glucoseresultcontent;
	}
	public void setGlucoseresultcontent(String glucoseresultcontent) {
		this.glucoseresultcontent = glucoseresultcontent;
	}
	public String getGlucosetype() {
		return glucosetype;
	}
	public void setGlucosetype(String glucosetype) {
		this.glucosetype = glucosetype;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getGlucosedata() {
		return glucosedata;
	}
	public void setGlucosedata(String glucosedata) {
		this.glucosedata = glucosedata;
	}
	public String getRecordetime() {
		return recordetime;
	}
	public void setRecordetime(String recordetime) {
		this.recordetime = recordetime;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	/**
	 * Lists the eight fields in declaration order, with unset ones shown as null.
	 */
	@Override
	public String toString() {
		return "Glucose [id=" + id + ", uid=" + uid + ", glucosedata="
				+ glucosedata + ", recordetime=" + recordetime + ", tag=" + tag
				+ ", glucoseresultcontent=" + glucoseresultcontent
				+ ", glucosetype=" + glucosetype + ", isdel=" + isdel + "]";
	}
	
	
	
	
}
