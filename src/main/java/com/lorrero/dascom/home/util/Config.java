/*
 * Static boolean flags for refresh, loading and query state, all initially false.
 */
package com.lorrero.dascom.home.util;

public class Config {
	public static boolean Refresh = false;
	public static boolean Loading = false;
	public static boolean bingQuerying = false;
}
