/*
 * Glucose-meter bind query request. It keeps its own sequenceID, and the overridden getter and
 * setter read and write that field instead of the one in BaseGlucose_DeviceInfo.
 */
package com.lorrero.dascom.upload.otg.entity;

/**
 * @ClassName: GlucoseBindQuery
 * 
 * @Description: TODO(血糖仪绑定查询请求实体)
 * 
 */

public class GlucoseBindQuery extends BaseGlucose_DeviceInfo {

	private String sequenceID;// 通讯序列号

	@Override
	public String getSequenceID() {
		return sequenceID;
	}

	@Override
	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}
	
}
