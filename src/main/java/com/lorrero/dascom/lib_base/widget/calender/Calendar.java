/*
 * Value type for one calendar cell: a date with a 1-based month, flags for current month and
 * today, and mark text and color. Identity is the date alone: equals, hashCode, differ and
 * toString read only year, month and day. So indexOf lookups and map keys match across copies that
 * carry different flags or marks.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import java.io.Serializable;

/**
 * 日历上的一天：年、月（1-12）、日，是否本月、是否今天，以及标记（scheme文字和颜色）。
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /**
     * 有标记文字或标记颜色
     */
    public boolean hasScheme() {
        // A mark counts when the text is non-empty or the color is non-zero, so color 0 means no
        // color.
        return (scheme != null && scheme.length() > 0) || schemeColor != 0;
    }

    /**
     * 这一天0点的毫秒时间
     */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear drops the current time of day, so the result is local midnight; month is shifted
        // down one because java.util.Calendar months start at 0.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /**
     * 与另一天比较先后：负数为更早
     */
    public int differ(Calendar other) {
        // Packs each date as year*10000+month*100+day (month 3, day 5 adds 305), so integer order
        // equals date order.
        return Integer.compare(year * 10000 + month * 100 + day, other.year * 10000 + other.month * 100 + other.day);
    }

    public void mergeScheme(Calendar schemeCalendar) {
        // Both fields are overwritten, so a source with null text and color 0 clears this day's
        // mark.
        scheme = schemeCalendar.scheme;
        schemeColor = schemeCalendar.schemeColor;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    /**
     * "yyyyMMdd"，标记表setSchemeDate的键
     */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
