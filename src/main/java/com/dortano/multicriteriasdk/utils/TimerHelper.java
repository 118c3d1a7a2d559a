package com.dortano.multicriteriasdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the SDK passes them around: text in "yyyy-MM-dd HH:mm:ss", and the devices' six-byte
 * form (year - 2000, month, day, hour, minute, second).
 */
public class TimerHelper {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getNowSystemTimeToSecond() {
        return longToStamp(System.currentTimeMillis());
    }

    public static String getStartDate(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        return longToStamp(c.getTimeInMillis());
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" text; 0 when it can't be read. */
    public static long stampToLong(String stamp) {
        try {
            return stringToLong(stamp, PATTERN);
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static String longToStamp(long millis) {
        return dateToString(new Date(millis), PATTERN);
    }

    public static long stringToLong(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date).getTime();
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** The six time bytes at the start of timeBytes as text. */
    public static String getTime(byte[] timeBytes) {
        return getStartDate(2000 + (timeBytes[0] & 0xFF), timeBytes[1] & 0xFF, timeBytes[2] & 0xFF,
                timeBytes[3] & 0xFF, timeBytes[4] & 0xFF, timeBytes[5] & 0xFF);
    }

    /**
     * The time-set command payload for a time in milliseconds, in upper-case hex: the six time
     * bytes, then a four-byte count of seconds after them (always 0 here), the form the meters
     * send their test times in.
     */
    public static String getTimeCmd(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return String.format(Locale.ENGLISH, "%02X%02X%02X%02X%02X%02X00000000",
                c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }
}
