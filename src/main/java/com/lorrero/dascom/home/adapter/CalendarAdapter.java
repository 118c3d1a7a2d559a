/*
 * Builds a six-week month grid for a calendar GridView. The constructor works out which month to
 * show from a base year, month and day plus a month and year offset. It fills one CalendarDay per
 * cell with day numbers that run from the previous month's tail, through the shown month, into the
 * next month's head. getView then colours each cell and marks it, using the SportBean list from
 * setData and the date string held in RecipeFragment.Container. The static cell bounds are also
 * read from outside, so the most recently constructed adapter defines them for every reader.
 */
package com.lorrero.dascom.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.SportBean;
import com.lorrero.dascom.home.fragment.RecipeFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 处方日历：一个月的 6 x 7 格（周日开始）。lastMonthPos 之前的格子是上月月末，nextMonthPos 起是下月月初。
 * 有处方记录的日子（setData 的 SportBean，日期 "yyyy-MM-dd 00:00:00"）带标记，
 * RecipeFragment.Container（"yyyy-M-d"）选中的日子高亮。
 */
public class CalendarAdapter extends BaseAdapter {
	/**
	 * Forty-two cells always cover a month: the worst case is six leading cells plus 31 days,
	 * which is 37.
	 */
	private static final int CELLS = 42;

	/** 本月第一格 */
	public static int lastMonthPos;
	/** 本月之后的第一格 */
	public static int nextMonthPos;

	private final Context mContext;
	private final int showYear;
	private final int showMonth;
	private final int today;
	private final boolean isCurrentMonth;
	/**
	 * These are per-instance copies of the static bounds, and getView reads them so a later
	 * adapter cannot change how this one colours its cells.
	 */
	private final int monthStart;
	private final int monthEnd;
	private final CalendarDay[] days = new CalendarDay[CELLS];
	private List<SportBean> sportDays = new ArrayList<SportBean>();

	/**
	 * @param jumpMonth 距 year/month 的月数（过去为负）
	 * @param jumpYear  距 year 的整年数
	 */
	public CalendarAdapter(Context context, int jumpMonth, int jumpYear, int year, int month, int day) {
		mContext = context;
		Calendar calendar = Calendar.getInstance();
		// Clearing first drops the current time fields, so the calendar holds only the set date
		// and getActualMaximum and DAY_OF_WEEK depend on year and month alone.
		calendar.clear();
		calendar.set(year + jumpYear, month - 1, 1);
		// Calendar rolls the offset across years: month 1 with jumpMonth -1 becomes month 12 of
		// the previous year, and month 11 with +3 becomes month 2 of the next.
		calendar.add(Calendar.MONTH, jumpMonth);
		showYear = calendar.get(Calendar.YEAR);
		showMonth = calendar.get(Calendar.MONTH) + 1;
		isCurrentMonth = showYear == year && showMonth == month;
		today = day;

		int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Calendar.SUNDAY is 1, so a month starting on a Wednesday (DAY_OF_WEEK 4) gets 3 leading
		// cells, 0 to 2, from the previous month.
		lastMonthPos = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		// With 3 leading cells and 31 days this is 34, so cells 34 to 41 show days 1 to 8 of the
		// next month.
		nextMonthPos = lastMonthPos + daysInMonth;
		monthStart = lastMonthPos;
		monthEnd = nextMonthPos;
		Calendar previous = (Calendar) calendar.clone();
		// This steps back from day 1 of the shown month, so it cannot overflow into a shorter
		// month and land on the wrong one.
		previous.add(Calendar.MONTH, -1);
		int daysInPrevious = previous.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 0; i < CELLS; i++) {
			if (i < lastMonthPos) {
				// With a 30-day previous month and 3 leading cells, cells 0, 1 and 2 show 28, 29
				// and 30.
				days[i] = new CalendarDay(daysInPrevious - lastMonthPos + 1 + i);
			} else if (i < nextMonthPos) {
				days[i] = new CalendarDay(i - lastMonthPos + 1);
			} else {
				days[i] = new CalendarDay(i - nextMonthPos + 1);
			}
		}
	}

	/** 有处方记录的日子 */
	public void setData(List<SportBean> list) {
		// A null list becomes an empty one so hasRecipe can loop without a null check; a non-null
		// list is kept by reference, not copied.
		sportDays = list == null ? new ArrayList<SportBean>() : list;
		notifyDataSetChanged();
	}

	public int getShowYear() {
		return showYear;
	}

	public int getShowMonth() {
		return showMonth;
	}

	public CalendarDay getDateByClickItem(int position) {
		// This returns only the day number; to know which month a tapped cell belongs to, the
		// caller must compare the position with lastMonthPos and nextMonthPos.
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.calendar_item, parent, false);
		}
		TextView tvDay = (TextView) convertView.findViewById(R.id.alert_date_text_id);
		ImageView ivMark = (ImageView) convertView.findViewById(R.id.alert_date_icon_id);
		int day = days[position].getDay();
		tvDay.setText(String.valueOf(day));
		boolean inMonth = position >= monthStart && position < monthEnd;
		// The selection key is built without zero padding (month 3, day 5 gives "-3-5"), so
		// RecipeFragment.Container must use the same unpadded form or no cell ever matches.
		boolean selected = inMonth && (showYear + "-" + showMonth + "-" + day).equals(RecipeFragment.Container);
		// Visibility is set both ways on every bind, because a recycled view may still show the
		// mark from another cell.
		ivMark.setVisibility(inMonth && hasRecipe(day) ? View.VISIBLE : View.INVISIBLE);
		// The checks run in priority order: out-of-month cells are always grey, a selected cell is
		// white even when it is today, and today's colour applies only when the shown month is the
		// base month.
		if (!inMonth) {
			tvDay.setTextColor(Color.parseColor("#cccccc"));
		} else if (selected) {
			tvDay.setTextColor(Color.WHITE);
		} else if (isCurrentMonth && day == today) {
			tvDay.setTextColor(Color.parseColor("#f58c28"));
		} else {
			tvDay.setTextColor(Color.parseColor("#333333"));
		}
		// The background is reset to transparent for unselected cells because recycled views keep
		// their last background.
		tvDay.setBackgroundColor(selected ? Color.parseColor("#f58c28") : Color.TRANSPARENT);
		return convertView;
	}

	private boolean hasRecipe(int day) {
		// Unlike the selection key, this pads month and day to two digits (3 and 5 become 03 and
		// 05), and startsWith matches the date part of "yyyy-MM-dd 00:00:00".
		String date = String.format("%d-%02d-%02d", showYear, showMonth, day);
		for (SportBean bean : sportDays) {
			// Beans with a null date are skipped, and surrounding whitespace is trimmed so a
			// padded value still matches.
			if (bean.getDate() != null && bean.getDate().trim().startsWith(date)) {
				return true;
			}
		}
		return false;
	}

	/** 一格显示的日 */
	public static class CalendarDay {
		/**
		 * Holds only the day of the month; which month a cell belongs to is known only from its
		 * position.
		 */
		private final int day;

		CalendarDay(int day) {
			this.day = day;
		}

		public int getDay() {
			return day;
		}
	}
}
