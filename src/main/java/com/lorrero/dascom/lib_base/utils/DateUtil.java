package com.lorrero.dascom.lib_base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates and times of the app. Patterns are SimpleDateFormat patterns; times are milliseconds unless
 * a method says seconds. The pedometer's day runs to 2 a.m.: the hours 0 and 1 count as the hours
 * 24 and 25 of the day before.
 */
public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** The time (ms) in the pattern. */
    public static String getDateStr(String pattern, long millis) {
        return format(pattern).format(new Date(millis));
    }

    public static String getDateStr(String pattern, Date date) {
        return format(pattern).format(date);
    }

    /** Same as getDateStr(pattern, millis). */
    public static String formatTime1(long millis, String pattern) {
        return getDateStr(pattern, millis);
    }

    /** A time given in seconds, as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime1(int seconds) {
        return getDateStr("yyyy-MM-dd HH:mm:ss", seconds * 1000L);
    }

    /** A time given in seconds, in the pattern. */
    public static String getSecondDateStr(String pattern, long seconds) {
        return getDateStr(pattern, seconds * 1000L);
    }

    /** The date text read with the pattern, in ms; 0 when it does not match. */
    public static long parseDateStr2Millis(String pattern, String dateStr) {
        Date date = parseDateStr2Date(pattern, dateStr);
        return date == null ? 0 : date.getTime();
    }

    /** The date text read with the pattern; null when it does not match. */
    public static Date parseDateStr2Date(String pattern, String dateStr) {
        if (dateStr == null) {
            return null;
        }
        try {
            return format(pattern).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date text read with the pattern, as a Unix time in seconds. */
    public static long commonChangeUnixDate(String pattern, String dateStr) {
        return parseDateStr2Millis(pattern, dateStr) / 1000;
    }

    /** The date text read with the pattern, in seconds. */
    public static int StrToSecond(String dateStr, String pattern) {
        return (int) (parseDateStr2Millis(pattern, dateStr) / 1000);
    }

    /** The day "yyyyMMdd" moved by the given number of days. */
    public static String getStarDate(String yyyyMMdd, int days) {
        return getPastorFutureDate("yyyyMMdd", yyyyMMdd, days);
    }

    /** The date text (in the pattern) moved by the given number of days. */
    public static String getPastorFutureDate(String pattern, String dateStr, int days) {
        return move(pattern, dateStr, Calendar.DAY_OF_MONTH, days);
    }

    /** The date text (in the pattern) moved by the given number of hours. */
    public static String getPastorFutureHourDate(String pattern, String dateStr, int hours) {
        return move(pattern, dateStr, Calendar.HOUR_OF_DAY, hours);
    }

    private static String move(String pattern, String dateStr, int field, int amount) {
        Date date = parseDateStr2Date(pattern, dateStr);
        if (date == null) {
            return dateStr;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return getDateStr(pattern, calendar.getTime());
    }

    /** The pedometer's hour now: 0..23, with 0 and 1 as 24 and 25 of the day before. */
    public static int getCurrHour() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour < 2 ? hour + 24 : hour;
    }

    /** getCurrHour() as text. */
    public static String getStepCurrHour() {
        return String.valueOf(getCurrHour());
    }

    /** The clock hour now (0..23) as text, for step data kept by calendar day. */
    public static String getHwStepCurrHour() {
        return String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    /** The pedometer's day now, "yyyyMMdd" (before 2 a.m. the day before). */
    public static String getSpecialDay() {
        String today = getDateStr("yyyyMMdd", System.currentTimeMillis());
        return getCurrHour() >= 24 ? getStarDate(today, -1) : today;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The month now, 1..12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Today, "yyyy-MM-dd". */
    public static String getSystemTime() {
        return getDateStr("yyyy-MM-dd", System.currentTimeMillis());
    }

    /** Today, "yyyy-MM-dd". */
    public static String getSystemTimeFormat() {
        return getSystemTime();
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String getHyphenDate() {
        return getDateStr("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as "yyyy-MM-dd" and its weekday ("2024-05-06 星期一"). */
    public static String getFormatAfterDate(String dateStr) {
        Date date = parseDateStr2Date("yyyy-MM-dd HH:mm:ss", dateStr);
        if (date == null) {
            return dateStr;
        }
        return getDateStr("yyyy-MM-dd", date) + " " + getDateStr("EEEE", date);
    }

    /** A time (ms) as "yyyy年MM月dd日". */
    public static String getTimeIsYear(long millis) {
        return getDateStr("yyyy年MM月dd日", millis);
    }

    /** A time (ms) as "yyyy年MM月". */
    public static String getMoth(long millis) {
        return getDateStr("yyyy年MM月", millis);
    }

    /** A time (ms) in pattern thisYear when it is in this year, else in pattern otherYear. */
    public static String getDisplayTime1(long millis, String thisYear, String otherYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return getDateStr(calendar.get(Calendar.YEAR) == getYear() ? thisYear : otherYear, millis);
    }

    /** The first (Monday 00:00) and last (Sunday) millisecond of the week of the time. */
    public static long[] getWeekStartAndEnd(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        startOfDay(calendar);
        long start = calendar.getTimeInMillis();
        return new long[]{start, start + 7 * DAY - 1};
    }

    /** The seven days, Monday to Sunday, of the week of the date (month 0..11), "yyyy年MM月dd日". */
    public static List<String> getWeekDates(Integer year, int month, Integer day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(year, month, day);
        calendar.getTimeInMillis();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(getDateStr("yyyy年MM月dd日", calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /** Every day of the month (0..11) of the year, "MM月dd日". */
    public static List<String> getMonthDates(Integer year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            dates.add(getDateStr("MM月dd日", calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /** The number of days of the month (1..12) of the year. */
    public static int getDaysByCalendar(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The weekday of the first of the month (1..12): 1 Sunday .. 7 Saturday. */
    public static int getFirstDayByCalendar(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** The time (ms) the given number of years ago. */
    public static long getYearsAgoTimestamp(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -years);
        return calendar.getTimeInMillis();
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** The two dates compared as texts of the pattern: -1, 0 or 1. */
    public static int compare(String pattern, Date date1, Date date2) {
        return Integer.signum(getDateStr(pattern, date1).compareTo(getDateStr(pattern, date2)));
    }

    /** Two "yyyy-MM-dd" dates compared: -1 when the first is earlier, 0 the same day, 1 later. */
    public static int compareTo(String date1, String date2) {
        Date d1 = parseDateStr2Date("yyyy-MM-dd", date1);
        Date d2 = parseDateStr2Date("yyyy-MM-dd", date2);
        if (d1 == null || d2 == null) {
            return Integer.signum(String.valueOf(date1).compareTo(String.valueOf(date2)));
        }
        return Integer.signum(d1.compareTo(d2));
    }

    /**
     * Whether the chosen "yyyy-MM-dd" day may be taken: false when it is after today.
     */
    public static boolean isContainFutureDateNotToday(String today, String chosen) {
        return compareTo(chosen, today) <= 0;
    }

    /** "HH:mm:ss" (or "mm:ss") as seconds. */
    public static long formatTurnSecond(String time) {
        long seconds = 0;
        if (time == null || time.isEmpty()) {
            return seconds;
        }
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String timeToParse(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    /** Seconds as "H小时m分钟" ("m分钟" under an hour). */
    public static String secondToHour(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        return hours > 0 ? hours + "小时" + minutes + "分钟" : minutes + "分钟";
    }

    /** A count-down's rest (ms) as "mm:ss", the seconds rounded down. */
    public static String timeFloorParse(long millis) {
        return timeToParse((int) (millis / 1000));
    }

    /** A count-down's rest (ms) as "mm:ss", the seconds rounded up. */
    public static String timeCeilParse(long millis) {
        return timeToParse((int) ((millis + 999) / 1000));
    }

    /** A time (seconds or ms) as a talk time: just now, minutes or hours ago, else the date. */
    public static String formatDisplayTime(long time, String pattern) {
        return relative(toMillis(time), pattern);
    }

    /** A time text (seconds or ms) as formatDisplayTime. */
    public static String formatDisplayTime2(String time, String pattern) {
        return relative(toMillis(time), pattern);
    }

    /** A time text (seconds or ms): "刚刚", "N分钟前", "N小时前", "昨天", "M月d日" or "yyyy年M月d日". */
    public static String TalkCompareToTime(String time) {
        long millis = toMillis(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return relative(millis, calendar.get(Calendar.YEAR) == getYear() ? "M月d日" : "yyyy年M月d日");
    }

    /** Same as TalkCompareToTime. */
    public static String TalkCompareTo(String time) {
        return TalkCompareToTime(time);
    }

    /** A time text (seconds or ms): "HH:mm" today, "昨天", "MM-dd" this year, else "yyyy-MM-dd". */
    public static String TalkCompareToTime2(String time) {
        long millis = toMillis(time);
        int days = daysBefore(millis);
        if (days == 0) {
            return getDateStr("HH:mm", millis);
        }
        if (days == 1) {
            return "昨天";
        }
        return getDisplayTime1(millis, "MM-dd", "yyyy-MM-dd");
    }

    /** A time text (seconds or ms): "HH:mm" today, "昨天 HH:mm", else "MM-dd HH:mm" / "yyyy-MM-dd HH:mm". */
    public static String TalkCompareToTime3(String time) {
        long millis = toMillis(time);
        int days = daysBefore(millis);
        if (days == 0) {
            return getDateStr("HH:mm", millis);
        }
        if (days == 1) {
            return "昨天 " + getDateStr("HH:mm", millis);
        }
        return getDisplayTime1(millis, "MM-dd HH:mm", "yyyy-MM-dd HH:mm");
    }

    /** A time text (seconds or ms): "今天 HH:mm", "昨天 HH:mm", else "MM-dd HH:mm" / "yyyy-MM-dd HH:mm". */
    public static String TalkCompareToTime4(String time) {
        long millis = toMillis(time);
        if (daysBefore(millis) == 0) {
            return "今天 " + getDateStr("HH:mm", millis);
        }
        return TalkCompareToTime3(time);
    }

    private static String relative(long millis, String pattern) {
        long diff = System.currentTimeMillis() - millis;
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff >= 0 && daysBefore(millis) == 0) {
            return diff / HOUR + "小时前";
        }
        if (daysBefore(millis) == 1) {
            return "昨天";
        }
        return getDateStr(pattern, millis);
    }

    /** How many calendar days before today the time lies (0 today, 1 yesterday). */
    private static int daysBefore(long millis) {
        Calendar today = Calendar.getInstance();
        startOfDay(today);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        startOfDay(day);
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / (double) DAY);
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** Seconds (ten digits) or ms (thirteen) as ms. */
    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000L : time;
    }

    /** Seconds or ms as toMillis(long); else a date text "yyyy-MM-dd HH:mm:ss" (0 for neither). */
    private static long toMillis(String time) {
        try {
            return toMillis(Long.parseLong(time.trim()));
        } catch (Exception e) {
            try {
                return format("yyyy-MM-dd HH:mm:ss").parse(time.trim()).getTime();
            } catch (Exception notADate) {
                return 0;
            }
        }
    }
}
