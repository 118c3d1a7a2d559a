/*
 * Message-sending request with a recipient user id, a message type and a data payload. All three
 * are free-form Strings that default to null, and the setters do no validation.
 */
package com.lorrero.dascom.entity.req;

/**
 * Description:发送消息
 */
public class SendCompetInvReq{
	private String touserid;
	private String pmtype;
	private String data;

	public String getPmtype() {
		return pmtype;
	}

	public void setPmtype(String pmtype) {
		this.pmtype = pmtype;
	}

	public String getTouserid() {
		return touserid;
	}

	public void setTouserid(String touserid) {
		this.touserid = touserid;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
