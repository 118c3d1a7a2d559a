/*
 * Single holder of the settings and state shared by CalendarView, the month pager and every month
 * view; most fields are package-private and written directly by those classes. It also turns the
 * inclusive min/max range into Calendar bounds, a day-level range test and the number of month
 * pages.
 */
package com.lorrero.dascom.lib_base.widget.calender;

import android.content.Context;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * CalendarView和它的月视图共用的设置与状态：显示方式、颜色、可选范围、标记、选中的日子和监听。
 */
public class CalendarViewDelegate {

    /** 显示整6行，含前后月的日子 */
    public static final int MODE_ALL_MONTH = 0;
    /** 只显示本月的日子 */
    public static final int MODE_ONLY_CURRENT_MONTH = 1;
    /** 行数按本月需要来定 */
    public static final int MODE_FIT_MONTH = 2;

    private int monthViewShowMode = MODE_ALL_MONTH;
    /** 1周日开始，2周一开始 */
    private int weekStart = 1;
    private int calendarPadding = 0;
    private final int calendarItemHeight;
    private final float dayTextSize;

    int curDayTextColor = Color.parseColor("#f58c28");
    int curMonthTextColor = Color.parseColor("#333333");
    int otherMonthTextColor = Color.parseColor("#cccccc");
    int schemeTextColor = Color.parseColor("#333333");
    int selectedTextColor = Color.WHITE;
    int selectedThemeColor = Color.parseColor("#f58c28");
    private int schemeThemeColor = Color.parseColor("#5fd791");

    int minYear = 1971;
    int minYearMonth = 1;
    int minYearDay = 1;
    int maxYear = 2055;
    int maxYearMonth = 12;
    int maxYearDay = 31;

    /**
     * The pager builds this class by reflection, so a replacement class needs a public constructor
     * taking only a Context.
     */
    Class<? extends MonthView> monthViewClass = DefaultMonthView.class;

    /**
     * Keyed by Calendar.toString(); setSchemeDate replaces the whole map.
     */
    Map<String, Calendar> mSchemeDatesMap = new HashMap<>();
    Calendar mSelectedCalendar;
    final Calendar mCurrentDate;

    public CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    public CalendarView.OnCalendarInterceptListener mCalendarInterceptListener;
    public CalendarView.OnInnerDateSelectedListener mInnerListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;

    CalendarViewDelegate(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 48dp and 15sp are converted to pixels once; with density 3 the cell is 144px tall.
        calendarItemHeight = (int) (48 * density);
        dayTextSize = 15 * context.getResources().getDisplayMetrics().scaledDensity;
        mCurrentDate = CalendarUtil.today();
        // The selection starts as the same object as today.
        mSelectedCalendar = mCurrentDate;
    }

    public int getMonthViewShowMode() {
        return monthViewShowMode;
    }

    public int getWeekStart() {
        return weekStart;
    }

    public int getCalendarPadding() {
        return calendarPadding;
    }

    public int getCalendarItemHeight() {
        return calendarItemHeight;
    }

    public float getDayTextSize() {
        return dayTextSize;
    }

    public int getSchemeThemeColor() {
        return schemeThemeColor;
    }

    Calendar getMinRangeCalendar() {
        Calendar min = new Calendar();
        min.setYear(minYear);
        min.setMonth(minYearMonth);
        min.setDay(minYearDay);
        return min;
    }

    Calendar getMaxRangeCalendar() {
        Calendar max = new Calendar();
        max.setYear(maxYear);
        max.setMonth(maxYearMonth);
        max.setDay(maxYearDay);
        return max;
    }

    boolean isInRange(Calendar calendar) {
        // Inclusive at both ends and compared by date; new bound objects are built on each call.
        return calendar.differ(getMinRangeCalendar()) >= 0 && calendar.differ(getMaxRangeCalendar()) <= 0;
    }

    /**
     * 可选范围内共有几个月
     */
    int getMonthCount() {
        // Counts months from the min month to the max month inclusive; the defaults give 84*12 +
        // 12 - 1 + 1 = 1020 pages.
        return (maxYear - minYear) * 12 + maxYearMonth - minYearMonth + 1;
    }
}
