package com.lorrero.dascom.home.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the older home screens.
 */
public class DateUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";
    /** Forms a date from the server may come in, tried in this order. */
    private static final String[] KNOWN = {FULL, "yyyy-MM-dd HH:mm", DAY, "yyyy/MM/dd", "yyyyMMdd", "yyyy-M-d"};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    private static Date parseAny(String date) {
        if (date == null) {
            return null;
        }
        String text = date.trim();
        for (String pattern : KNOWN) {
            try {
                SimpleDateFormat f = format(pattern);
                f.setLenient(false);
                return f.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** millis in the given pattern. */
    public static String formatDate(String pattern, long millis) {
        return format(pattern).format(new Date(millis));
    }

    /** A server date as "yyyy-MM-dd"; the text itself when it can't be read. */
    public static String formatDate(String date) {
        Date d = parseAny(date);
        return d == null ? date : format(DAY).format(d);
    }

    public static String getCurrDate(String pattern, long millis) {
        return formatDate(pattern, millis);
    }

    /** A date in any known form, in the given pattern. */
    public static String getDateStr(String date, String pattern) {
        Date d = parseAny(date);
        return d == null ? date : format(pattern).format(d);
    }

    /** 1 when date1 is after date2, -1 when before, 0 when the same or unreadable. */
    public static int compareTo(String date1, String date2) {
        Date a = parseAny(date1);
        Date b = parseAny(date2);
        if (a == null || b == null) {
            return 0;
        }
        return Integer.signum(a.compareTo(b));
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String getHyphenDate() {
        return format(FULL).format(new Date());
    }

    /** A "yyyy-MM-dd HH:mm:ss" time for display: "今天 HH:mm", "昨天 HH:mm" or "M月d日 HH:mm". */
    public static String getFormatAfterDate(String date) {
        Date d = parseAny(date);
        if (d == null) {
            return date;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(d);
        Calendar today = Calendar.getInstance();
        String time = format("HH:mm").format(d);
        if (sameDay(day, today)) {
            return "今天 " + time;
        }
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (sameDay(day, today)) {
            return "昨天 " + time;
        }
        return format("M月d日 ").format(d) + time;
    }

    /**
     * A message time for display: time is either in the given pattern or in milliseconds. Within a
     * minute "刚刚", within an hour "n分钟前", today "今天 HH:mm", yesterday "昨天 HH:mm", else the
     * date.
     */
    public static String formatDisplayTime(String time, String pattern) {
        if (time == null) {
            return "";
        }
        Date d = null;
        try {
            d = format(pattern).parse(time.trim());
        } catch (ParseException e) {
            try {
                d = new Date(Long.parseLong(time.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        if (d == null) {
            return time;
        }
        long diff = System.currentTimeMillis() - d.getTime();
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(d);
        Calendar today = Calendar.getInstance();
        if (sameDay(day, today)) {
            return "今天 " + format("HH:mm").format(d);
        }
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (sameDay(day, today)) {
            return "昨天 " + format("HH:mm").format(d);
        }
        return format(DAY).format(d);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** A date in pattern as Unix seconds; 0 when it can't be read. */
    public static long commonChangeUnixDate(String pattern, String date) {
        return parseDateStrToMs(pattern, date) / 1000;
    }

    /** A date in pattern as milliseconds; 0 when it can't be read. */
    public static long parseDateStrToMs(String pattern, String date) {
        try {
            return format(pattern).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The current month as the calendar header shows it: "yyyy年M月". */
    public static String getYMDate() {
        return getYear() + "年" + getMonth() + "月";
    }

    public static int getCurrHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getSystemTimeFormat() {
        return format(DAY).format(new Date());
    }

    /** Today as "yyyy-M-d". */
    public static String getSystemTime() {
        return format("yyyy-M-d").format(new Date());
    }

    /** True when clickTime ("yyyy-M-d") is after systemTime. */
    public static boolean isContainFutureDate(String systemTime, String clickTime) {
        return compareTo(clickTime, systemTime) > 0;
    }

    /** The day before a "yyyy-MM-dd" date, in the same form. */
    public static String getSpecifiedDayBefore(String date) {
        Date d = parseAny(date);
        if (d == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return format(DAY).format(c.getTime());
    }

    /** A "yyyyMMdd" date moved by days, in the same form. */
    public static String getStartDate2(String date, int days) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format("yyyyMMdd").parse(date));
        } catch (ParseException | NullPointerException e) {
            // counts from today
        }
        c.add(Calendar.DAY_OF_MONTH, days);
        return format("yyyyMMdd").format(c.getTime());
    }
}
