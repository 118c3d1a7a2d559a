/*
 * Computes in the constructor which month to show from a base date plus month and year jumps, and
 * fixes the day number of every cell. getView then colours each cell by a fixed order and marks
 * in-month days found in the upload list. Selection is read from the static
 * SelectDateDialog.clickTime each time a cell is drawn. The grid shows a changed selection or data
 * only once it is redrawn.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.SelectDateDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month of the compare-date calendar as a 6 x 7 grid starting on Sunday. Cells before
 * lastMonthPos show the end of the previous month, cells from nextMonthPos on the start of the
 * next one. Days with uploaded data (setData, "yyyy-MM-dd") carry a mark, days picked in
 * SelectDateDialog.clickTime ("yyyy/M/d") are highlighted.
 */
public class UploadCalendarAdapter extends BaseAdapter {
    /**
     * 42 cells always suffice: at most 6 leading cells plus 31 days is 37.
     */
    private static final int CELLS = 42;

    private final Context mContext;
    private final int showYear;
    private final int showMonth;
    private final int today;
    private final boolean isCurrentMonth;
    private final CalendarDay[] days = new CalendarDay[CELLS];
    /**
     * Held as given, and read only when cells are drawn.
     */
    private List<String> dataDates = new ArrayList<>();
    public int lastMonthPos;
    public int nextMonthPos;

    /**
     * @param jumpMonth months away from year/month (negative for the past)
     * @param jumpYear  kept by the caller for whole-year jumps; added to the year
     */
    public UploadCalendarAdapter(Context context, int jumpMonth, int jumpYear, int year, int month, int day) {
        mContext = context;
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time of day and other fields so only the date set below counts.
        calendar.clear();
        // The month argument is 1-based while Calendar months are 0-based, and day 1 keeps the
        // month jump from being clamped at a month's end.
        calendar.set(year + jumpYear, month - 1, 1);
        // add carries over into years: base month 1 with jumpMonth -1 shows December of the year
        // before.
        calendar.add(Calendar.MONTH, jumpMonth);
        showYear = calendar.get(Calendar.YEAR);
        showMonth = calendar.get(Calendar.MONTH) + 1;
        // Compared against the base year and month, so today's colour appears only while that
        // month is shown.
        isCurrentMonth = showYear == year && showMonth == month;
        today = day;

        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The number of leading cells is the weekday of the 1st counted from Sunday: 0 for a
        // Sunday, 3 for a Wednesday.
        lastMonthPos = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // A month with 31 days that starts on a Wednesday gives 3 + 31 = 34, so cells 34 to 41
        // show days 1 to 8 of the next month.
        nextMonthPos = lastMonthPos + daysInMonth;
        Calendar previous = (Calendar) calendar.clone();
        previous.add(Calendar.MONTH, -1);
        int daysInPrevious = previous.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < CELLS; i++) {
            if (i < lastMonthPos) {
                // The leading cells count up to the previous month's last day: with 30 days and 3
                // leading cells, cells 0 to 2 show 28, 29 and 30.
                days[i] = new CalendarDay(daysInPrevious - lastMonthPos + 1 + i);
            } else if (i < nextMonthPos) {
                days[i] = new CalendarDay(i - lastMonthPos + 1);
            } else {
                days[i] = new CalendarDay(i - nextMonthPos + 1);
            }
        }
    }

    public void setData(List<String> dates) {
        // A null list becomes empty; nothing is redrawn here, so the caller must notify for the
        // marks to appear.
        dataDates = dates == null ? new ArrayList<>() : dates;
    }

    public int getShowYear() {
        return showYear;
    }

    public int getShowMonth() {
        return showMonth;
    }

    public CalendarDay getDateByClickItem(int position) {
        // Only the day number comes back; the caller needs lastMonthPos and nextMonthPos to know
        // which month it belongs to.
        return days[position];
    }

    @Override
    public int getCount() {
        return CELLS;
    }

    @Override
    public Object getItem(int position) {
        return days[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_calendar, parent, false);
        }
        TextView tvDay = convertView.findViewById(R.id.alert_date_text_id);
        ImageView ivMark = convertView.findViewById(R.id.alert_date_icon_id);
        int day = days[position].getDay();
        tvDay.setText(String.valueOf(day));
        // Neighbouring-month cells never get a mark or a highlight, since their day numbers would
        // otherwise match dates of the shown month.
        boolean inMonth = position >= lastMonthPos && position < nextMonthPos;
        boolean hasData = inMonth && hasData(day);
        boolean selected = inMonth && isSelected(day);
        ivMark.setVisibility(hasData ? View.VISIBLE : View.INVISIBLE);
        // Colour order: outside the month comes first, then picked, then today, then the default.
        if (!inMonth) {
            tvDay.setTextColor(Color.parseColor("#cccccc"));
        } else if (selected) {
            tvDay.setTextColor(Color.WHITE);
        } else if (isCurrentMonth && day == today) {
            tvDay.setTextColor(Color.parseColor("#f58c28"));
        } else {
            tvDay.setTextColor(Color.parseColor("#333333"));
        }
        // The background is set on every draw because recycled cells keep their old colour.
        tvDay.setBackgroundColor(selected ? Color.parseColor("#f58c28") : Color.TRANSPARENT);
        return convertView;
    }

    private boolean hasData(int day) {
        for (String date : dataDates) {
            String[] parts = date.split("-");
            // A date must have three "-" parts; text after a space in the day part is dropped, so
            // "…-07 08:30" counts as day 7.
            if (parts.length == 3 && Integer.parseInt(parts[0]) == showYear && Integer.parseInt(parts[1]) == showMonth
                    && Integer.parseInt(parts[2].trim().split(" ")[0]) == day) {
                return true;
            }
        }
        return false;
    }

    private boolean isSelected(int day) {
        List<String> clickTime = SelectDateDialog.clickTime;
        // Built without zero padding and with a 1-based month, so it must match the dialog's
        // "yyyy/M/d" strings exactly.
        return clickTime != null && clickTime.contains(showYear + "/" + showMonth + "/" + day);
    }

    /**
     * The day of the month shown in one cell.
     */
    public static class CalendarDay {
        private final int day;

        CalendarDay(int day) {
            this.day = day;
        }

        public int getDay() {
            return day;
        }
    }
}
