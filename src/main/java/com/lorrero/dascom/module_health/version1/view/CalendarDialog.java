/*
 * Holds one pick in two places: a month pick lives in selectedDay, and a year-view month pick
 * lives in the static HeartYearFragment.selectTime, which all year pages share. The view is built
 * in the constructor, so the dialog is usable as soon as it exists. Each page turn calls
 * requestFlags. The owning page must then call updateFlagData to mark the days or months with
 * data. Until that call, no marks are shown and both arrows keep their last brightness.
 */
package com.lorrero.dascom.module_health.version1.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrero.dascom.lib_base.widget.calender.CalendarView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.SportMonthlyDetailsFragment;
import com.lorrero.dascom.module_health.temp4graph.MetActivity;
import com.lorrero.dascom.module_health.temp4graph.OxygenSaturationActivity;
import com.lorrero.dascom.module_health.temp4graph.StressAndEmotionActivity;
import com.lorrero.dascom.module_health.version1.adapter.EmotionYearAdapter;
import com.lorrero.dascom.module_health.version1.adapter.HealthItemMonthAdapter;
import com.lorrero.dascom.module_health.version1.adapter.HeartYearAdapter;
import com.lorrero.dascom.module_health.version1.ui.HeartRateFragment;
import com.lorrero.dascom.module_health.version1.ui.HeartYearFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bottom date picker of the watch data pages. Types "1" (day) and "2" (week) pick a day on a
 * month calendar; type "3" (month) picks a month on a year pager that runs from the year of
 * startTime to this year. Days or months with data are marked: the page asks its owner (the
 * fragment or the activity given) for the marks of the shown month or year, and the owner hands
 * them back through updateFlagData. OK hands the chosen time (ms) to the selectTime listener.
 */
public class CalendarDialog extends Dialog implements View.OnClickListener {

    /**
     * Gets the picked time in milliseconds. It is called only for a positive time, so closing with
     * OK before any pick does not call it.
     */
    public interface SelectTimeListener {
        void onSelectTime(long timeInMillis);
    }

    /**
     * Chooses the layout, the data view (year pager or month calendar) and which owner method is
     * asked for marks.
     */
    private final boolean yearMode;
    private final Fragment ownerFragment;
    /**
     * Held as a plain Context and matched by instanceof in requestFlags. An owner of any other
     * type gets no mark requests.
     */
    private final Context ownerActivity;
    /**
     * Lower bound for the month calendar's left arrow. In year mode it sets the first year page.
     */
    private final Calendar startCalendar;
    private SelectTimeListener selectTimeListener;

    private TextView tvCalendarTime;
    private ImageView ivLeft;
    private ImageView ivRight;
    private CalendarView calendarView;
    private ViewPager2 yearPager;
    /**
     * Parallel to years: the page at index i shows years.get(i).
     */
    private final List<HeartYearFragment> yearFragments = new ArrayList<>();
    private final List<Integer> years = new ArrayList<>();
    /**
     * Stays -1 until a day is tapped, so OK without a pick skips the listener.
     */
    private long selectedDay = -1;

    /**
     * In year mode with a null fragment, context is cast to FragmentActivity to host the pages, so
     * it must be one there.
     */
    public CalendarDialog(Context context, String type, Fragment fragment, Context activity, String startTime) {
        super(context, R.style.commonDialog_style);
        yearMode = "3".equals(type);
        ownerFragment = fragment;
        ownerActivity = activity;
        startCalendar = parseStartTime(startTime);
        // The layout must match the mode, since initView looks up the pager only in year mode and
        // the calendar only otherwise.
        setContentView(yearMode ? R.layout.health_dialog_calendar_year : R.layout.health_dialog_calendar_month);
        Window window = getWindow();
        if (window != null) {
            // Stretches the dialog to the screen width, with the height fitting its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView(context);
    }

    private void initView(Context context) {
        tvCalendarTime = findViewById(R.id.tv_calendar_time);
        ivLeft = findViewById(R.id.iv_calendar_left);
        ivRight = findViewById(R.id.iv_calendar_right);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_back_today).setOnClickListener(this);
        if (yearMode) {
            // These are static and shared across dialogs, so a pick or selection left by an
            // earlier dialog is cleared before the pages are built.
            HeartYearFragment.selectTime = 0;
            HealthItemMonthAdapter.Companion.setSelectItem("");
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            // Taking the minimum keeps at least one page even when startTime lies in the future.
            int firstYear = Math.min(startCalendar.get(Calendar.YEAR), thisYear);
            for (int y = firstYear; y <= thisYear; y++) {
                years.add(y);
                yearFragments.add(HeartYearFragment.newInstance(y));
            }
            yearPager = findViewById(R.id.health_vp_pager);
            if (ownerFragment != null) {
                yearPager.setAdapter(new HeartYearAdapter(ownerFragment, Calendar.getInstance(), yearFragments));
            } else {
                yearPager.setAdapter(new EmotionYearAdapter((FragmentActivity) context, Calendar.getInstance(), yearFragments));
            }
            yearPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // Moving to a year page updates the title and asks for that year's marks, from
                    // January 1 at 00:00 local time.
                    tvCalendarTime.setText(years.get(position) + "年");
                    Calendar calendar = Calendar.getInstance();
                    // clear() zeroes the hour, minute, second and millisecond, so the request time
                    // is the exact start of the period.
                    calendar.clear();
                    calendar.set(years.get(position), Calendar.JANUARY, 1);
                    requestFlags(calendar.getTimeInMillis());
                }
            });
            // Opens on this year, the last page, with no scroll animation.
            yearPager.setCurrentItem(years.size() - 1, false);
            tvCalendarTime.setText(thisYear + "年");
        } else {
            calendarView = findViewById(R.id.calendarView);
            // The listener's month is 1-based, and java.util.Calendar wants 0-based. For example,
            // month 3 is set as 2, which is March.
            calendarView.setOnMonthChangeListener((year, month, fromUser) -> {
                tvCalendarTime.setText(year + "年" + month + "月");
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(year, month - 1, 1);
                requestFlags(calendar.getTimeInMillis());
            });
            calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(com.lorrero.dascom.lib_base.widget.calender.Calendar calendar) {
                }

                @Override
                public void onCalendarSelect(com.lorrero.dascom.lib_base.widget.calender.Calendar calendar, boolean isClick) {
                    // Keeps the tapped day's time. OK hands it to the listener unchanged.
                    selectedDay = calendar.getTimeInMillis();
                }
            });
            // Fills the title for the first shown month, before any month change arrives.
            tvCalendarTime.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        }
    }

    /**
     * Set this before the user can press OK. A missing listener only means OK closes the dialog
     * without a result.
     */
    public void selectTime(SelectTimeListener listener) {
        selectTimeListener = listener;
    }

    /**
     * Marks the days (month view) or months (year view) with data. Each entry is the start of a
     * day or month in epoch seconds; left and right say whether data exists before or after the
     * shown period, which dims the arrows.
     */
    public void updateFlagData(List<Integer> list, int left, int right) {
        // The arrows are dimmed before the null check, so a null list still updates them.
        ivLeft.setAlpha(left > 0 ? 1f : 0.5f);
        ivRight.setAlpha(right > 0 ? 1f : 0.5f);
        if (list == null) {
            return;
        }
        if (yearMode) {
            List<String> months = new ArrayList<>();
            for (Integer seconds : list) {
                Calendar c = Calendar.getInstance();
                // 1000L makes the product a long. For example, 1,700,000,000 s times 1000 would
                // overflow an int, whose maximum is 2,147,483,647.
                c.setTimeInMillis(seconds * 1000L);
                // The key is year and 1-based month joined by "_". Several entries in the same
                // month give the same key.
                months.add(c.get(Calendar.YEAR) + "_" + (c.get(Calendar.MONTH) + 1));
            }
            // The marks go into adapter-wide shared state, so every year page is refreshed to
            // redraw from it.
            HealthItemMonthAdapter.Companion.setHasDataItem(months);
            for (HeartYearFragment fragment : yearFragments) {
                fragment.refresh();
            }
        } else {
            Map<String, com.lorrero.dascom.lib_base.widget.calender.Calendar> schemes = new HashMap<>();
            for (Integer seconds : list) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(seconds * 1000L);
                com.lorrero.dascom.lib_base.widget.calender.Calendar day = new com.lorrero.dascom.lib_base.widget.calender.Calendar();
                day.setYear(c.get(Calendar.YEAR));
                day.setMonth(c.get(Calendar.MONTH) + 1);
                day.setDay(c.get(Calendar.DAY_OF_MONTH));
                day.setScheme("1");
                // The map is keyed by the day's string form, so several entries falling on one day
                // leave a single mark.
                schemes.put(day.toString(), day);
            }
            calendarView.setSchemeDate(schemes);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            // Year view reads the month picked on any year page through the shared static field.
            // Month view uses the tapped day.
            long time = yearMode ? HeartYearFragment.selectTime : selectedDay;
            if (time > 0 && selectTimeListener != null) {
                selectTimeListener.onSelectTime(time);
            }
            dismiss();
        } else if (id == R.id.tv_back_today) {
            if (yearMode) {
                // Jumps to the last page, which is this year.
                yearPager.setCurrentItem(years.size() - 1);
            } else {
                calendarView.scrollToCurrent();
            }
        } else if (id == R.id.iv_calendar_left) {
            if (yearMode) {
                // Moves one page back. In month view, the left arrow stops at startCalendar's
                // month.
                yearPager.setCurrentItem(yearPager.getCurrentItem() - 1);
            } else if (!isFirstMonth()) {
                calendarView.scrollToPre(true);
            }
        } else if (id == R.id.iv_calendar_right) {
            if (yearMode) {
                yearPager.setCurrentItem(yearPager.getCurrentItem() + 1);
            } else {
                calendarView.scrollToNext(true);
            }
        }
    }

    private boolean isFirstMonth() {
        return calendarView.getCurYear() == startCalendar.get(Calendar.YEAR)
                && calendarView.getCurMonth() == startCalendar.get(Calendar.MONTH) + 1;
    }

    /**
     * Asks the page that opened the dialog for the marks of the period starting at time (ms).
     */
    private void requestFlags(long time) {
        // The fragment owners are checked before the activity owners. Which method is called
        // depends on the owner type and the mode.
        if (ownerFragment instanceof HeartRateFragment) {
            if (yearMode) {
                ((HeartRateFragment) ownerFragment).requestDataDateYear(time);
            } else {
                ((HeartRateFragment) ownerFragment).requestDataDateDay(time);
            }
        } else if (ownerFragment instanceof SportMonthlyDetailsFragment) {
            ((SportMonthlyDetailsFragment) ownerFragment).getCalendarYearData(time);
        } else if (ownerActivity instanceof OxygenSaturationActivity) {
            // The activity owners have separate year and month requests, except MetActivity, which
            // has one request for both.
            if (yearMode) {
                ((OxygenSaturationActivity) ownerActivity).getCalendarYearData(time);
            } else {
                ((OxygenSaturationActivity) ownerActivity).getCalendarMonthData(time);
            }
        } else if (ownerActivity instanceof StressAndEmotionActivity) {
            if (yearMode) {
                ((StressAndEmotionActivity) ownerActivity).getCalendarYearData(time);
            } else {
                ((StressAndEmotionActivity) ownerActivity).getCalendarMonthData(time);
            }
        } else if (ownerActivity instanceof MetActivity) {
            ((MetActivity) ownerActivity).getCalendarMonthData(time);
        }
    }

    /**
     * The first day the pages allow: startTime as epoch seconds or milliseconds, or as a
     * "yyyy-MM-dd" / "yyyyMMdd" date; ten years back when it is missing.
     */
    private static Calendar parseStartTime(String startTime) {
        // Uses the current local time and zone. Only the parsed fields replace it.
        Calendar calendar = Calendar.getInstance();
        if (TextUtils.isEmpty(startTime)) {
            calendar.add(Calendar.YEAR, -10);
            return calendar;
        }
        String text = startTime.trim();
        // The nine-digit minimum sends eight-digit "yyyyMMdd" text to the date patterns instead of
        // reading it as a number.
        if (TextUtils.isDigitsOnly(text) && text.length() >= 9) {
            long time = Long.parseLong(text);
            // Numbers below 100,000,000,000 are taken as seconds. For example, "1600000000"
            // becomes 1,600,000,000,000 ms, while a 13-digit value is used as milliseconds.
            calendar.setTimeInMillis(time < 100000000000L ? time * 1000 : time);
            return calendar;
        }
        String[] patterns = {"yyyy-MM-dd", "yyyyMMdd"};
        for (String pattern : patterns) {
            try {
                // Each pattern is tried in order. A ParseException moves on to the next pattern.
                calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(text));
                return calendar;
            } catch (ParseException ignored) {
                // tries the next pattern
            }
        }
        // If neither pattern matches, the fallback is the same as for empty input: ten years
        // before now.
        calendar.add(Calendar.YEAR, -10);
        return calendar;
    }
}
