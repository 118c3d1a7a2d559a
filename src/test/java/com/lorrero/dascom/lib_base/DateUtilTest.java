/*
 * Pins the DateUtil rules with fixed inputs and with inputs taken from the clock. It covers
 * shifting day and hour texts across month and year ends, parsing and formatting, Monday-based
 * weeks, full month lists, durations, chat-style relative times, and the pedometer day that keeps
 * hours 0 and 1 with the day before.
 */
package com.lorrero.dascom.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrero.dascom.lib_base.utils.DateUtil;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

/**
 * The date rules the step data and the history pages rest on.
 */
public class DateUtilTest {

    @Test
    public void dayTextsMoveAcrossMonthsAndYears() {
        // 2024 is a leap year, so one day before 1 March lands on 29 February.
        assertEquals("20240229", DateUtil.getStarDate("20240301", -1));
        assertEquals("20250101", DateUtil.getPastorFutureDate("yyyyMMdd", "20241231", 1));
        // Adding one hour to 23:00 on 31 December rolls the day, month and year, so 2023123123
        // becomes 2024010100.
        assertEquals("2024010100", DateUtil.getPastorFutureHourDate("yyyyMMddHH", "2023123123", 1));
        long millis = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", "20240501 08:30:00");
        assertEquals("2024-05-01 08:30", DateUtil.getDateStr("yyyy-MM-dd HH:mm", millis));
        assertEquals(millis / 1000, DateUtil.commonChangeUnixDate("yyyyMMdd HH:mm:ss", "20240501 08:30:00"));
        // A text that fails to parse yields 0 rather than an exception.
        assertEquals(0, DateUtil.parseDateStr2Millis("yyyyMMdd", "not a date"));
    }

    @Test
    public void weeksStartOnMondayAndMonthsListEveryDay() {
        // 1 May 2024 is a Wednesday, so its week runs from Monday 29 April to Sunday 5 May.
        List<String> week = DateUtil.getWeekDates(2024, Calendar.MAY, 1);
        assertEquals(7, week.size());
        assertEquals("2024年04月29日", week.get(0));
        assertEquals("2024年05月05日", week.get(6));
        List<String> february = DateUtil.getMonthDates(2024, Calendar.FEBRUARY);
        assertEquals(29, february.size());
        assertEquals("02月29日", february.get(28));
        // getDaysByCalendar takes a month numbered from 1, unlike the Calendar constant passed to
        // getMonthDates above.
        assertEquals(29, DateUtil.getDaysByCalendar(2024, 2));
    }

    @Test
    public void durationsAndFutureDays() {
        // 01:02:05 is 3600 + 120 + 5 = 3725 seconds; the hour field is dropped when it is zero, so
        // 125 seconds reads 02:05.
        assertEquals(3725, DateUtil.formatTurnSecond("01:02:05"));
        assertEquals("01:02:05", DateUtil.timeToParse(3725));
        assertEquals("02:05", DateUtil.timeToParse(125));
        String today = DateUtil.getSystemTime();
        String tomorrow = DateUtil.getPastorFutureDate("yyyy-MM-dd", today, 1);
        assertTrue(DateUtil.isContainFutureDateNotToday(today, today));
        assertFalse(DateUtil.isContainFutureDateNotToday(today, tomorrow));
        assertEquals(-1, DateUtil.compareTo("2024-01-01", "2024-01-02"));
    }

    @Test
    public void talkTimesAreRelativeToNow() {
        long now = System.currentTimeMillis();
        // The first two inputs are seconds since the epoch, while the last-year case passes
        // milliseconds.
        assertEquals("刚刚", DateUtil.TalkCompareToTime(String.valueOf(now / 1000)));
        // Taking one more second off keeps the gap just past five minutes, so the text reads 5分钟前.
        assertEquals("5分钟前", DateUtil.TalkCompareToTime(String.valueOf((now - 5 * 60 * 1000L - 1000) / 1000)));
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.MONTH, Calendar.MARCH);
        lastYear.set(Calendar.DAY_OF_MONTH, 5);
        assertEquals(lastYear.get(Calendar.YEAR) + "年3月5日",
                DateUtil.TalkCompareToTime(String.valueOf(lastYear.getTimeInMillis())));
    }

    @Test
    public void pedometerHoursZeroAndOneBelongToTheDayBefore() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 0 and 1 count as 24 and 25 of the previous day, so 01:00 gives 25.
        int expected = hour < 2 ? hour + 24 : hour;
        assertEquals(expected, DateUtil.getCurrHour());
        String today = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
        assertEquals(hour < 2 ? DateUtil.getStarDate(today, -1) : today, DateUtil.getSpecialDay());
    }
}
