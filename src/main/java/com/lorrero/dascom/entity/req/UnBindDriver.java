/*
 * Request to unbind a device. It carries the same header fields as BindPW: client version, device
 * type, service type, sequence id, language, command and serial. It adds a differentiation flag, a
 * user id and a user number. All fields are Strings defaulting to null, including reqservicetype
 * and userid, which BindPW and ClientIdTaskReq hold as int. The accessors store and return values
 * unchanged.
 */
package com.lorrero.dascom.entity.req;

/**
 * Description: 解除绑定血压计/血糖仪;
 * 
 */

public class UnBindDriver{
	/** 通信版本号 **/
	private String clientvison;
	/** 设备类型 **/
	private String deviceType;
	/** 请求类型 **/
	private String reqservicetype;
	/** 序列ID **/
	private String sequenceID;
	/** 地区标识 **/
	private String clientlanguage;
	/** 请求命令 **/
	private String commond;
	/** 设备序列号 **/
	private String deviceserial;
	/** 区分标识 **/
	private String differentiationflag;
	/** userid **/
	private String userid;
	/**
	 * usernum is independent of userid: setting one never fills the other, so a caller that needs
	 * both must set both.
	 */
	private String usernum;

	public String getUsernum() {
		return usernum;
	}

	public void setUsernum(String usernum) {
		this.usernum = usernum;
	}

	public String getClientlanguage() {
		return clientlanguage;
	}

	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}

	public String getClientvison() {
		return clientvison;
	}

	public void setClientvison(String clientvison) {
		this.clientvison = clientvison;
	}

	public String getCommond() {
		return commond;
	}

	public void setCommond(String commond) {
		this.commond = commond;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getDeviceserial() {
		return deviceserial;
	}

	public void setDeviceserial(String deviceserial) {
		this.deviceserial = deviceserial;
	}

	public String getReqservicetype() {
		return reqservicetype;
	}

	public void setReqservicetype(String reqservicetype) {
		this.reqservicetype = reqservicetype;
	}

	public String getSequenceID() {
		return sequenceID;
	}

	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}

	public String getDifferentiationflag() {
		return differentiationflag;
	}

	public void setDifferentiationflag(String differentiationflag) {
		this.differentiationflag = differentiationflag;
	}

	public String getUserid() {
		return userid;
	}

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
