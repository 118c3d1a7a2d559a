package com.lorrero.dascom.lib_base.temp4compete.utils;

import java.util.Calendar;

/**
 * The weekdays of the task alarms: 1 Monday .. 7 Sunday, named "每周一" .. "每周日".
 */
public class Contants {

    private static final String[] WEEK = {"每周一", "每周二", "每周三", "每周四", "每周五", "每周六", "每周日"};
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** The name of the weekday 1..7. */
    public static String corver(int day) {
        return day >= 1 && day <= 7 ? WEEK[day - 1] : "";
    }

    /** The weekday numbers (1..7) of the names; 0 for a name that is none. */
    public static int[] getDayOfNum(String[] names) {
        int[] days = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            for (int d = 0; d < WEEK.length; d++) {
                if (WEEK[d].equals(names[i])) {
                    days[i] = d + 1;
                }
            }
        }
        return days;
    }

    /** Today's weekday, 1 Monday .. 7 Sunday. */
    public static int getNowWeek() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    /** For each weekday, how many days from today until it comes (0 today, up to 6). */
    public static int[] getResultDifferDay(int[] days, int nowWeek) {
        int[] differ = new int[days.length];
        for (int i = 0; i < days.length; i++) {
            differ[i] = (days[i] - nowWeek + 7) % 7;
        }
        return differ;
    }

    /** The soonest of the day distances (0 when one is today). */
    public static int compare(int nowWeek, int[] differ) {
        int min = 7;
        for (int d : differ) {
            min = Math.min(min, d);
        }
        return min;
    }

    /** Whether the time is still to come today. */
    public static boolean IsMax(long millis) {
        return millis > System.currentTimeMillis();
    }

    /** The given number of days in ms. */
    public static long getMillis(int days) {
        return days * DAY;
    }
}
