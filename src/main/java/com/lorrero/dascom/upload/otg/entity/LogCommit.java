/*
 * Client log upload request: adds system, browser and log text to the shared pedometer request
 * fields.
 */
package com.lorrero.dascom.upload.otg.entity;

/**
 * @ClassName: LogCommit
 * 
 * @Description: TODO(客户端日志上传实体)
 * 
 */

public class LogCommit extends BasePedometer_DeviceInfo {
	private String SystemDesc;// 操作系统信息描述
	private String BrowserDesc;// 浏览器信息描述
	private String logData;// 日志内容

	public String getSystemDesc() {
		return SystemDesc;
	}

	public void setSystemDesc(String systemDesc) {
		// The parameter differs from the field only in case, so plain assignment without this
		// already targets the field.
		SystemDesc = systemDesc;
	}

	public String getBrowserDesc() {
		return BrowserDesc;
	}

	public void setBrowserDesc(String browserDesc) {
		BrowserDesc = browserDesc;
	}

	public String getLogData() {
		return logData;
	}

	public void setLogData(String logData) {
		this.logData = logData;
	}

}
