/*
 * Holds the fields that glucose-meter requests send, with the same names and types as the
 * blood-pressure base. GlucoseBindQuery extends it. The class stores values and checks nothing:
 * each field is null until set and keeps whatever is given, including null and empty strings. It
 * is Serializable, so a whole request can be written and read back.
 */
package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;

/**
 * @ClassName: BaseGlucose_DeviceInfo
 * 
 * @Description: TODO(查询、绑定类的Request的父类实体)
 *               血糖仪所有请求都必须有的字段(除了注册请求)
 * 
 */

public class BaseGlucose_DeviceInfo implements Serializable {
	/**
	 * Fixed at 1L. Serialized instances stay readable across changes to the class only while this
	 * value is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	// 手机配置标识
	private String clientlanguage; // 手机的语言环境(zh_CN、en_UK等)
	private String commond; // 请求命令,例如StartBind/Heartrate/Query
	/**
	 * Boxed Integer: null when unset, and unboxing it to int then throws NullPointerException.
	 */
	private Integer reqservicetype; // 请求业务类型标识,根据不同业务使用不同的值，相同业务对于不同类型设备使用不同值
	private String clientvison; // 客户端版本(即APP版本)
	private String deviceserial; // 手机串号
	private String deviceType; // 设备类型编码
	/**
	 * GlucoseBindQuery declares its own sequenceID and overrides both accessors, so calls through
	 * a GlucoseBindQuery never reach this field.
	 */
	private String sequenceID;// 通讯序列号
	

	public String getClientlanguage() {
		return clientlanguage;
	}

	public void setClientlanguage(String clientlanguage) {
		this.clientlanguage = clientlanguage;
	}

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
