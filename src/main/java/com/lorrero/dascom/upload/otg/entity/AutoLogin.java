/*
 * Request body for PC auto-login: adds a pageview string to the shared pedometer request fields
 * inherited from BasePedometer_DeviceInfo.
 */
package com.lorrero.dascom.upload.otg.entity;

/**
 * @ClassName: AutoLogin
 * 
 * @Description: TODO(PC端自动登录请求补充信息)
 * 
 */

public class AutoLogin extends BasePedometer_DeviceInfo {

	private String pageview;

	public String getPageview() {
		return pageview;
	}

	public void setPageview(String pageview) {
		this.pageview = pageview;
	}

}
