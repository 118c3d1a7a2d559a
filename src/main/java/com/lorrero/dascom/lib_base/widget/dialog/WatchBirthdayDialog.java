/*
 * Birthday picker with year, month and day wheels. Changing the year or month wheel rebuilds the
 * day list so it holds exactly the days of that month. show(String) parses "yyyy-MM-dd" into wheel
 * indices. Confirm formats the indices back into the same pattern and reports it with
 * TYPE_BIRTHDAY. The numbers helper also feeds AiRecordDialog's wheels.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.wheel.OnWheelChangedListener;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 出生日期选择框（年、月、日三个滚轮，日数随年月变化），确定后回调"yyyy-MM-dd"。
 */
public class WatchBirthdayDialog extends Dialog implements View.OnClickListener {

    /** 回调里的类型：出生日期 */
    public static final int TYPE_BIRTHDAY = 3;
    /**
     * Year index 0 is this year and the wheel runs up to the current year, so year = FIRST_YEAR +
     * index.
     */
    private static final int FIRST_YEAR = 1920;

    public interface BackData {
        void updateData(String data, int type);
    }

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelTextAdapter dayAdapter;
    private final int lastYear;
    private BackData backData;

    public WatchBirthdayDialog(Context context, int width, int height, String title) {
        super(context, R.style.myDialog);
        setContentView(R.layout.layout_watch_birthday);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        wvYear = findViewById(R.id.wv_birth_year);
        wvMonth = findViewById(R.id.wv_birth_month);
        wvDay = findViewById(R.id.wv_birth_day);
        lastYear = Calendar.getInstance().get(Calendar.YEAR);
        wvYear.setViewAdapter(new WheelTextAdapter(context, R.layout.item_watch_year_wheel_text,
                R.id.year_wheel_textView, numbers(FIRST_YEAR, lastYear, "年")));
        wvMonth.setViewAdapter(new WheelTextAdapter(context, R.layout.item_watch_month_wheel_text,
                R.id.month_wheel_textView, numbers(1, 12, "月")));
        dayAdapter = new WheelTextAdapter(context, R.layout.item_watch_day_wheel_text,
                R.id.day_wheel_textView, numbers(1, 31, "日"));
        wvDay.setViewAdapter(dayAdapter);
        // One listener serves both wheels because the number of days depends on the month and, for
        // February, on the year.
        OnWheelChangedListener monthChanged = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wvYear.addChangingListener(monthChanged);
        wvMonth.addChangingListener(monthChanged);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds labels from from to to inclusive with the unit appended, e.g. numbers(1, 3, "月")
     * gives 1月, 2月, 3月. If from is greater than to, the list is empty.
     */
    static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so the month is set on day 1 and getActualMaximum reads that
        // month's length, e.g. 29 for February of a leap year.
        calendar.clear();
        calendar.set(FIRST_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        dayAdapter.setItems(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
    }

    public void backData(BackData backData) {
        this.backData = backData;
    }

    /**
     * @param date 默认选中的日期，"yyyy-MM-dd"
     */
    public void show(String date) {
        String[] parts = date.split("-");
        wvYear.setCurrentItem(Integer.parseInt(parts[0]) - FIRST_YEAR);
        wvMonth.setCurrentItem(Integer.parseInt(parts[1]) - 1);
        // The day list is rebuilt for the parsed month before the day index is set, so the index
        // refers to that month's list.
        updateDays();
        wvDay.setCurrentItem(Integer.parseInt(parts[2]) - 1);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure && backData != null) {
            // Indices convert back by adding FIRST_YEAR or 1 and are zero-padded to 4-2-2 digits,
            // so month index 4 and day index 8 become 05 and 09.
            String date = String.format(Locale.CHINA, "%04d-%02d-%02d", FIRST_YEAR + wvYear.getCurrentItem(),
                    wvMonth.getCurrentItem() + 1, wvDay.getCurrentItem() + 1);
            backData.updateData(date, TYPE_BIRTHDAY);
        }
        dismiss();
    }
}
