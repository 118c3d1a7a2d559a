/*
 * Turns clock-sync times between Date and text. Each call builds a new SimpleDateFormat in the
 * device's default locale, so no formatter is shared between calls or threads.
 */
package com.lorrero.dascom.upload.ble.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The times of a pedometer's clock sync: yyyy:MM:dd:HH:mm:ss, or yyyyMMddHHmmss (formatDate2).
 */
public class DateSyncUtil {

    private static final String PATTERN = "yyyy:MM:dd:HH:mm:ss";

    /**
     * Uses the default lenient parsing, so out-of-range fields roll over instead of failing.
     */
    public static Date parse(String time) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time);
    }

    public static String formatDate(Date date) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * Uses the same fields as PATTERN with no separators, giving fourteen digits for four-digit
     * years.
     */
    public static String formatDate2(Date date) throws ParseException {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(date);
    }
}
