/*
 * Contract for screen helpers that show toasts and a dialog, and check or open GPS location.
 */
package com.lorrero.dascom;

public interface IActivitySupport {
	public void showToast(String hint, int bGravityCenter);
	//hint：要显示的文字，bGravityCenter： 显示toast位置： 位于中间（居中）：true
	public void showDialog();
	public boolean hasLocationGPS();
	public void OpenLocationGPS();
}
