/*
 * Pedometer device message that adds one status string to the base fields. The setter accepts any
 * string, not only the two codes listed below.
 */
package com.lorrero.dascom.upload.otg.entity;

public class SetRecipeDate  extends BasePedometer_DeviceInfo {
	private static final long serialVersionUID = 7681931012171662559L;
	/**
	0：食谱不可用
	
	1：食谱可用
	 */
	private String recipefunstatus;
	public void setRecipefunstatus(String recipefunstatus) {
		this.recipefunstatus = recipefunstatus;
	}
	public String getRecipefunstatus() {
		return recipefunstatus;
	}
	

}
