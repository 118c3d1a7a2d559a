/*
 * Holds one public int state, which is 0 until assigned.
 */
package com.lorrero.dascom.lib_http.response.device;

public class BraceletStatus {
	public int state;
}
