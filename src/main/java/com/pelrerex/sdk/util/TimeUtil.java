package com.pelrerex.sdk.util;

import java.util.TimeZone;

public class TimeUtil {
	/** The phone's offset from UTC now, in seconds (daylight saving included). */
	public static int getTimeZoneSecond() {
		return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
	}
}
