/*
 * Holds the request fields shared by the PC-side pedometer requests. AutoLogin, BindDing,
 * LogCommit and several other request types in this package extend it. Every field is null until
 * set, and nothing is validated.
 */
package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;

/**
 * @ClassName: BasePedometer_DeviceInfo
 * 
 * @Description: TODO(查询、绑定类的Request的父类实体)
 * 
 */

public class BasePedometer_DeviceInfo implements Serializable {

	private String commond; // 请求命令,例如StartBind/Heartrate/Query
	/**
	 * Boxed Integer, so it is null until set, and unboxing it in that state throws
	 * NullPointerException.
	 */
	private Integer reqservicetype; // 请求业务类型标识,根据不同业务使用不同的值，相同业务对于不同类型设备使用不同值
	private String clientvison; // 客户端版本(即PC端版本)
	private String deviceserial; // 手机串号
	private String deviceType; // 设备类型编码
	private String sequenceID;// 通讯序列号
	

	public String getCommond() {
		return commond;
	}

	public void setCommond(String commond) {
		this.commond = commond;
	}

	public Integer getReqservicetype() {
		return reqservicetype;
	}

	public void setReqservicetype(Integer reqservicetype) {
		this.reqservicetype = reqservicetype;
	}

	public String getClientvison() {
		return clientvison;
	}

	public void setClientvison(String clientvison) {
		this.clientvison = clientvison;
	}

	public String getDeviceserial() {
		return deviceserial;
	}

	public void setDeviceserial(String deviceserial) {
		this.deviceserial = deviceserial;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getSequenceID() {
		return sequenceID;
	}

	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}

}
