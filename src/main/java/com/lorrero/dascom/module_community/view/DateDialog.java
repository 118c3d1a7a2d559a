/*
 * The three wheels are filled once, in the constructor, so the day range starts on the day the
 * dialog is created, not the day it is shown. dayList and fullDayList are filled in the same loop,
 * so one index names the same day in both. OK reads each wheel's current index and returns the
 * full-year day with the hour and minute labels. show(int, int, int) moves the wheels and then
 * shows the dialog at the bottom of the screen, full width.
 */
package com.lorrero.dascom.module_community.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.databinding.LayoutDateDialogBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Picks the time of a scheduled post: a day from today to 7 days ahead ("MM月dd日" in dayList),
 * an hour ("HH时") and a minute ("mm分"). OK hands the listener the day as "yyyy年MM月dd日" with
 * the hour and minute texts; the dialog stays open until the caller dismisses it.
 */
public class DateDialog extends Dialog {

    /**
     * Holds the labels the date wheel shows: 8 entries, where index i is i days after creation.
     */
    public final List<String> dayList = new ArrayList<>();
    /**
     * Uses the same indexes as dayList, but each entry carries the year, which can differ between
     * entries.
     */
    private final List<String> fullDayList = new ArrayList<>();
    private final List<String> hourList = new ArrayList<>();
    private final List<String> minuteList = new ArrayList<>();
    private final LayoutDateDialogBinding binding;
    private OnDateClickListener clickListener;

    public DateDialog(Activity context) {
        super(context, R.style.myDialog);
        binding = LayoutDateDialogBinding.inflate(context.getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // i runs from 0 to 7 inclusive, giving today plus seven days. Calendar.add rolls the month
        // and year, so a dialog made on 30 December lists 12月30日, 12月31日, 01月01日 and so on, and
        // fullDayList gets the new year for the later days.
        for (int i = 0; i <= 7; i++) {
            dayList.add(dayFormat.format(calendar.getTime()));
            fullDayList.add(fullFormat.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < 24; i++) {
            // The value is zero-padded, so 7 gives "07时". Each index equals its hour, which lets
            // show pass the hour straight in as a wheel index. The same holds for the minutes
            // below.
            hourList.add(String.format(Locale.CHINA, "%02d时", i));
        }
        for (int i = 0; i < 60; i++) {
            minuteList.add(String.format(Locale.CHINA, "%02d分", i));
        }
        binding.wheelViewDate.setViewAdapter(new TextAdapter(context, dayList));
        binding.wheelViewHour.setViewAdapter(new TextAdapter(context, hourList));
        binding.wheelViewMinute.setViewAdapter(new TextAdapter(context, minuteList));

        binding.tvCancel.setOnClickListener(v -> dismiss());
        // OK only reports the choice and leaves the dialog open. Cancel is the only button here
        // that dismisses it.
        binding.tvOk.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(fullDayList.get(binding.wheelViewDate.getCurrentItem()),
                        hourList.get(binding.wheelViewHour.getCurrentItem()),
                        minuteList.get(binding.wheelViewMinute.getCurrentItem()));
            }
        });
    }

    public void setClickListener(OnDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Shows the wheels at a day index of dayList, an hour and a minute; a day index of -1 shows today. */
    public void show(int dayIndex, int hour, int minute) {
        // Math.max turns -1, or any negative index, into 0 (today). Larger day indexes, and the
        // hour and minute, reach the wheels unchanged, so they match list entries only within 0–7,
        // 0–23 and 0–59.
        binding.wheelViewDate.setCurrentItem(Math.max(dayIndex, 0));
        binding.wheelViewHour.setCurrentItem(hour);
        binding.wheelViewMinute.setCurrentItem(minute);
        show();
    }

    public interface OnDateClickListener {
        void onClick(String startTimeStr, String startHourStr, String startMinuStr);
    }

    /**
     * Gives a WheelView the strings of one list. Both the count and the texts are read from the
     * list each time they are asked for.
     */
    private static class TextAdapter extends AbstractWheelTextAdapter {
        private final List<String> items;

        TextAdapter(Activity context, List<String> items) {
            super(context);
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }
    }
}
