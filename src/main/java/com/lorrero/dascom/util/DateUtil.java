package com.lorrero.dascom.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The older screens' date helpers: lib_base's DateUtil, with day arithmetic on Date, the
 * formatting of a server date in another pattern, and the year, month and day lists of the
 * birthday wheels.
 */
public class DateUtil extends com.lorrero.dascom.lib_base.utils.DateUtil {

    /** Forms a date from the server may come in, tried in this order. */
    private static final String[] KNOWN = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd", "yyyyMMdd"};

    private static Date parseAny(String date) {
        if (date == null) {
            return null;
        }
        for (String pattern : KNOWN) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                return format.parse(date.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** A server date (any known form) in pattern; the text itself when it can't be read. */
    public static String getDateStr(String date, String pattern) {
        Date d = parseAny(date);
        return d == null ? date : new SimpleDateFormat(pattern, Locale.getDefault()).format(d);
    }

    /** The day of the month of a server date, e.g. "5"; the text itself when it can't be read. */
    public static String getDay(String date, String pattern) {
        Date d = parseAny(date);
        return d == null ? date : new SimpleDateFormat("d", Locale.getDefault()).format(d);
    }

    public static String getDateFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Unix seconds in pattern: every caller passes the server's record times in seconds (the older
     * home's glucose and weight charts, GlucoseDB); read as milliseconds they showed 1970.
     */
    public static String formatData(String pattern, long seconds) {
        return getDateStr(pattern, seconds * 1000);
    }

    /** date moved by days. */
    public static Date add(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** A date (any known form) moved by days; today moved when it can't be read. */
    public static Date add(String date, int days) {
        Date d = parseAny(date);
        return add(d == null ? new Date() : d, days);
    }

    public static Date getToday() {
        return new Date();
    }

    /** date as "yyyy-MM-dd HH:mm:ss". */
    public static String getDate(Date date) {
        return date == null ? null : getDateFormat(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** date as "yyyy-MM-dd HH:mm:ss". */
    public static String getDate1(Date date) {
        return getDateFormat(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static int getDaysOfMonth(int year, int month) {
        return getDaysByCalendar(year, month);
    }

    /** The years from startYear to currentYear, oldest first. */
    public static String[] initYear(int currentYear, int startYear) {
        String[] years = new String[currentYear - startYear + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(startYear + i);
        }
        return years;
    }

    /** "1" to months. */
    public static String[] initMonth(int months) {
        return numbers(months);
    }

    /** "1" to days. */
    public static String[] initDay(int days) {
        return numbers(days);
    }

    private static String[] numbers(int count) {
        String[] list = new String[count];
        for (int i = 0; i < count; i++) {
            list[i] = String.valueOf(i + 1);
        }
        return list;
    }
}
