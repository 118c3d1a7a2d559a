package com.lorrero.dascom.lib_base.utils;

import java.util.Calendar;

/**
 * Month sheets of a calendar.
 */
public class SpecialCalendar {

    /** The weekday of the first of the month (1..12): 0 Sunday .. 6 Saturday. */
    public int getWeekdayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
