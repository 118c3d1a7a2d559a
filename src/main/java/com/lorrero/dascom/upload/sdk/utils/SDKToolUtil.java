/*
 * Compares two Dates by calendar year, month and day of month in the default time zone, ignoring
 * the time of day.
 */
package com.lorrero.dascom.upload.sdk.utils;

import java.util.Calendar;
import java.util.Date;

public class SDKToolUtil {

	/**
	 * convertedDate和compareDate是否是同一天
	 *
	 * @param convertedDate 待判断的日期
	 */
	public static boolean isSameDay(Date convertedDate, Date compareDate) {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(convertedDate);

		Calendar c2 = Calendar.getInstance();
		c2.setTime(compareDate);

		boolean isSameYear = c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
		// Each check applies only when the previous fields are equal.
		boolean isSameMonth = isSameYear
				&& c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
		return isSameMonth && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
	}
}
