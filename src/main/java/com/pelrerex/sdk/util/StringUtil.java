/*
 * Holds a shared date format and two helpers: one checks text for dotted IPv4 form part by part,
 * the other prints epoch seconds through the shared format.
 */
package com.pelrerex.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

	/** Whether ip is a dotted IPv4 address, such as 192.168.1.10. */
	public static boolean checkIP(String ip) {
		if (ip == null) {
			return false;
		}
		// The limit -1 keeps trailing empty parts, so "1.2.3." yields four parts, one of them
		// empty, and fails the check below.
		String[] parts = ip.split("\\.", -1);
		if (parts.length != 4) {
			return false;
		}
		for (String part : parts) {
			// At most three digits keeps parseInt in range: "0300" fails here, while "300" gets
			// through and fails the 255 check.
			if (part.isEmpty() || part.length() > 3) {
				return false;
			}
			for (int i = 0; i < part.length(); i++) {
				if (!Character.isDigit(part.charAt(i))) {
					return false;
				}
			}
			if (Integer.parseInt(part) > 255) {
				return false;
			}
		}
		return true;
	}

	/** A time in seconds since 1970 as DATE_FORMAT writes it. */
	public static String getDate(int seconds) {
		// SimpleDateFormat is not thread-safe, so the shared public instance is locked while it
		// formats.
		synchronized (DATE_FORMAT) {
			// Multiplying by 1000L widens to long first; 2,000,000,000 seconds times 1000 would
			// overflow an int.
			return DATE_FORMAT.format(new Date(seconds * 1000L));
		}
	}
}
