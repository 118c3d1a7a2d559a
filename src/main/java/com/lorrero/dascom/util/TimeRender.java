package com.lorrero.dascom.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of chat messages: the current time as text, and whether a message is from today or
 * yesterday.
 */
public class TimeRender {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String getDate1() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * Compares the day of date ("yyyy-MM-dd HH:mm:ss") with the day of now (the same format, or the
     * current time when null): -1 for the same day, 0 for the day before, 1 otherwise.
     */
    public static int isYesterday(String date, String now) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(format.parse(date.trim()));
            Calendar today = Calendar.getInstance();
            if (now != null) {
                today.setTime(format.parse(now.trim()));
            }
            if (sameDay(day, today)) {
                return -1;
            }
            today.add(Calendar.DAY_OF_MONTH, -1);
            if (sameDay(day, today)) {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** The part of the day an hour ("00" to "23") falls in. */
    public static String ondaytohour(String hour) {
        int h;
        try {
            h = Integer.parseInt(hour.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        if (h < 6) {
            return "凌晨";
        } else if (h < 11) {
            return "上午";
        } else if (h < 13) {
            return "中午";
        } else if (h < 18) {
            return "下午";
        }
        return "晚上";
    }
}
