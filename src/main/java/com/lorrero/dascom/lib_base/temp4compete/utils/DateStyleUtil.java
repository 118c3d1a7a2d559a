package com.lorrero.dascom.lib_base.temp4compete.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of the competition tasks.
 */
public class DateStyleUtil {

    /** A Unix time text (seconds, or ms) in the pattern; the text itself when it is no number. */
    public static String timedate(String time, String pattern) {
        try {
            long value = Long.parseLong(time.trim());
            long millis = value < 100000000000L ? value * 1000L : value;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
        } catch (Exception e) {
            return time;
        }
    }
}
