/*
 * Bean for a response that holds command, result code, sequence id, server version and time zone
 * strings along with a list of BloodQueryVO items; the accessors store and return values as given.
 */
package com.lorrero.dascom.entity.resp;

import java.util.List;

public class PW_BindQuer {
	
	private  String commond ;
	private  String resultCode ;
	private  String sequenceID ;
	private   String serverversion ;
	/**
	 * The list is kept by reference and is null until set, so check it before iterating; changes
	 * made through the returned list show up here too.
	 */
	private   List<BloodQueryVO> bloodQueryList ;
	private  String timezone ;
	public String getCommond() {
		return commond;
	}
	public void setCommond(String commond) {
		this.commond = commond;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getSequenceID() {
		return sequenceID;
	}
	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}
	public String getServerversion() {
		return serverversion;
	}
	public void setServerversion(String serverversion) {
		this.serverversion = serverversion;
	}
	public List<BloodQueryVO> getBloodQueryList() {
		return bloodQueryList;
	}
	public void setBloodQueryList(List<BloodQueryVO> bloodQueryList) {
		this.bloodQueryList = bloodQueryList;
	}
	public String getTimezone() {
		return timezone;
	}
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	
}
