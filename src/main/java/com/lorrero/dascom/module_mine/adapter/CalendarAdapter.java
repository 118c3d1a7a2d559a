package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.GetSportDateResponse;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.activity.UseFlowerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One month of the make-up calendar as a 6 x 7 grid starting on Sunday. Cells before
 * lastMonthPos show the end of the previous month, cells from nextMonthPos on the start of the
 * next one. Days whose steps are complete (setData, "yyyy-MM-dd") carry the flower mark, the day
 * picked in UseFlowerActivity.Container ("yyyy-M-d") is highlighted. For a limited-time flower
 * (setLimitTime) only the cells from nextMonthPosLimit up to lastMonthPosLimit (exclusive), the
 * days of the flower's time, can be picked.
 */
public class CalendarAdapter extends BaseAdapter {
    private static final int CELLS = 42;
    private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");

    /** The first cell of the shown month. */
    public static int lastMonthPos;
    /** The first cell after the shown month. */
    public static int nextMonthPos;
    /** The first cell a limited-time flower may make up. */
    public static int nextMonthPosLimit;
    /** The first cell after those a limited-time flower may make up. */
    public static int lastMonthPosLimit;

    private final Context mContext;
    private final int showYear;
    private final int showMonth;
    private final int today;
    private final boolean isCurrentMonth;
    private final String flowerType;
    private final CalendarDay[] days = new CalendarDay[CELLS];
    private List<GetSportDateResponse.ListBean> doneDays = new ArrayList<>();

    /**
     * @param jumpMonth months away from year/month (negative for the past)
     * @param jumpYear  whole years away from year
     */
    public CalendarAdapter(Context context, int jumpMonth, int jumpYear, int year, int month, int day, String flowerType) {
        mContext = context;
        this.flowerType = flowerType;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year + jumpYear, month - 1, 1);
        calendar.add(Calendar.MONTH, jumpMonth);
        showYear = calendar.get(Calendar.YEAR);
        showMonth = calendar.get(Calendar.MONTH) + 1;
        isCurrentMonth = showYear == year && showMonth == month;
        today = day;

        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        lastMonthPos = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        nextMonthPos = lastMonthPos + daysInMonth;
        nextMonthPosLimit = lastMonthPos;
        lastMonthPosLimit = nextMonthPos;
        Calendar previous = (Calendar) calendar.clone();
        previous.add(Calendar.MONTH, -1);
        int daysInPrevious = previous.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < CELLS; i++) {
            if (i < lastMonthPos) {
                days[i] = new CalendarDay(daysInPrevious - lastMonthPos + 1 + i);
            } else if (i < nextMonthPos) {
                days[i] = new CalendarDay(i - lastMonthPos + 1);
            } else {
                days[i] = new CalendarDay(i - nextMonthPos + 1);
            }
        }
    }

    /** The days whose steps are complete. */
    public void setData(List<GetSportDateResponse.ListBean> list) {
        doneDays = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Limits the cells to the days of a limited-time flower's time: the first and the last date
     * ("yyyy-MM-dd") in the text, or the one date when there is one. Without a date no cell can be
     * picked.
     */
    public void setLimitTime(String limitTime) {
        nextMonthPosLimit = nextMonthPos;
        lastMonthPosLimit = lastMonthPos;
        if (limitTime == null) {
            return;
        }
        List<Calendar> dates = new ArrayList<>();
        Matcher matcher = DATE.matcher(limitTime);
        while (matcher.find()) {
            Calendar date = Calendar.getInstance();
            date.clear();
            date.set(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)) - 1, Integer.parseInt(matcher.group(3)));
            dates.add(date);
        }
        if (dates.isEmpty()) {
            return;
        }
        Calendar first = dates.get(0);
        Calendar last = dates.get(dates.size() - 1);
        for (int i = lastMonthPos; i < nextMonthPos; i++) {
            Calendar cell = Calendar.getInstance();
            cell.clear();
            cell.set(showYear, showMonth - 1, days[i].getDay());
            if (!cell.before(first) && !cell.after(last)) {
                nextMonthPosLimit = Math.min(nextMonthPosLimit, i);
                lastMonthPosLimit = Math.max(lastMonthPosLimit, i + 1);
            }
        }
    }

    public int getShowYear() {
        return showYear;
    }

    public int getShowMonth() {
        return showMonth;
    }

    public CalendarDay getDateByClickItem(int position) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_calendar, parent, false);
        }
        TextView tvDay = convertView.findViewById(R.id.alert_date_text_id);
        ImageView ivMark = convertView.findViewById(R.id.alert_date_icon_id);
        int day = days[position].getDay();
        tvDay.setText(String.valueOf(day));
        boolean inMonth = position >= lastMonthPos && position < nextMonthPos;
        boolean pickable = inMonth && (!"limit".equals(flowerType)
                || (position >= nextMonthPosLimit && position < lastMonthPosLimit));
        boolean selected = inMonth && (showYear + "-" + showMonth + "-" + day).equals(UseFlowerActivity.Container);
        ivMark.setVisibility(inMonth && isDone(day) ? View.VISIBLE : View.INVISIBLE);
        if (!pickable) {
            tvDay.setTextColor(Color.parseColor("#cccccc"));
        } else if (selected) {
            tvDay.setTextColor(Color.WHITE);
        } else if (isCurrentMonth && day == today) {
            tvDay.setTextColor(Color.parseColor("#f58c28"));
        } else {
            tvDay.setTextColor(Color.parseColor("#333333"));
        }
        tvDay.setBackgroundColor(selected ? Color.parseColor("#f58c28") : Color.TRANSPARENT);
        return convertView;
    }

    private boolean isDone(int day) {
        String date = String.format("%d-%02d-%02d", showYear, showMonth, day);
        for (GetSportDateResponse.ListBean bean : doneDays) {
            if (date.equals(bean.getDay())) {
                return true;
            }
        }
        return false;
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
