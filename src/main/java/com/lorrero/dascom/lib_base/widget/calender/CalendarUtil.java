/*
 * Date arithmetic on java.util.Calendar for the month grid: how many leading days come from the
 * previous month, which grid row a date falls in, and the fixed 42-day list that month and week
 * views slice.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历计算：某月天数、月份格子（含前后月补齐的日子）、某天在月视图的第几行。
 * weekStart：1周日开始，2周一开始。
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * 本月1号前面要补几天上个月的日子
     */
    static int getMonthViewStartDiff(int year, int month, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int dayOfWeek = c.get(java.util.Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday). With a Monday start, Monday gives 0 and
        // Sunday gives (1+5)%7 = 6; any other weekStart is treated as a Sunday start, so Sunday
        // gives 0 and Saturday 6.
        return weekStart == 2 ? (dayOfWeek + 5) % 7 : dayOfWeek - 1;
    }

    /**
     * 某天在它所在月份的月视图里是第几行（从1开始）
     */
    public static int getWeekFromDayInMonth(Calendar calendar, int weekStart) {
        int diff = getMonthViewStartDiff(calendar.getYear(), calendar.getMonth(), weekStart);
        // Example: the 1st is a Wednesday with a Sunday start, so diff is 3; day 4 gives
        // (4+3-1)/7+1 = 1 and day 5 gives 7/7+1 = 2.
        return (calendar.getDay() + diff - 1) / 7 + 1;
    }

    static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        Calendar today = new Calendar();
        today.setYear(c.get(java.util.Calendar.YEAR));
        today.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        today.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        return today;
    }

    /**
     * 月视图6行42格：上月补齐 + 本月 + 下月补齐
     */
    static List<Calendar> initCalendarForMonthView(int year, int month, Calendar today, int weekStart) {
        List<Calendar> items = new ArrayList<>();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Steps back diff days from the 1st so cell 0 is the first day of the first row; at most 6
        // leading days plus 31 days fit in 42 cells.
        c.add(java.util.Calendar.DAY_OF_MONTH, -getMonthViewStartDiff(year, month, weekStart));
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            // equals compares dates only, so the today flag is set whatever flags the today object
            // carries.
            day.setCurrentDay(day.equals(today));
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }
}
