/*
 * Shows year and month wheels for the last ten years and presets them from a "yyyy-MM-dd" string
 * through show(String). On confirm it reports the first day of the chosen month, at local
 * midnight, as epoch seconds. Wheel indices are offsets from firstYear and from January.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

import java.util.Calendar;

/**
 * AI运动记录的月份选择框（年、月两个滚轮），确定后回调所选月份第一天0点的时间戳（秒）。
 */
public class AiRecordDialog extends Dialog implements View.OnClickListener {

    /** 可选最近几年 */
    private static final int YEARS = 10;

    public interface BackData {
        void onMonthSelected(long timestamp);
    }

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final int firstYear;
    private BackData backData;

    public AiRecordDialog(Context context, int width, int height) {
        super(context, R.style.myDialog);
        setContentView(R.layout.layout_ai_record);
        wvYear = findViewById(R.id.wv_birth_year);
        wvMonth = findViewById(R.id.wv_birth_month);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // With YEARS at 10, the wheel runs from nine years before the current year up to the
        // current year, so index 0 is firstYear.
        firstYear = thisYear - YEARS + 1;
        wvYear.setViewAdapter(new WheelTextAdapter(context, R.layout.item_ai_year_wheel_text,
                R.id.year_wheel_textView, WatchBirthdayDialog.numbers(firstYear, thisYear, "年")));
        wvMonth.setViewAdapter(new WheelTextAdapter(context, R.layout.item_ai_month_wheel_text,
                R.id.month_wheel_textView, WatchBirthdayDialog.numbers(1, 12, "月")));
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void backData(BackData backData) {
        this.backData = backData;
    }

    /**
     * @param date 默认选中的日期，"yyyy-MM-dd"
     */
    public void show(String date) {
        String[] parts = date.split("-");
        // The index is the year minus firstYear, so the input year must fall inside the wheel's
        // range. A non-numeric part makes parseInt throw.
        wvYear.setCurrentItem(Integer.parseInt(parts[0]) - firstYear);
        wvMonth.setCurrentItem(Integer.parseInt(parts[1]) - 1);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure && backData != null) {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields, so the result lands exactly at midnight
            // instead of keeping the hours, minutes and milliseconds of now.
            calendar.clear();
            // Calendar months are zero-based, so the wheel index is passed in directly as the
            // month.
            calendar.set(firstYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
            backData.onMonthSelected(calendar.getTimeInMillis() / 1000);
        }
        dismiss();
    }
}
