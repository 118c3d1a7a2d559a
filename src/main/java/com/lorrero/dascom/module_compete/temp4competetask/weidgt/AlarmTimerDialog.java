package com.lorrero.dascom.module_compete.temp4competetask.weidgt;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_compete.R;

import java.util.Locale;

/**
 * Picks when a task reminder rings: the repeat (a weekday or every day), the hour and the
 * minute, on three wheels at the bottom of the screen. "OK" sends the handler a message whose
 * what is the reminder's row and whose obj is {repeat, "HH", "mm"}.
 */
public class AlarmTimerDialog extends Dialog {

    /** The repeats in the order of their index: Monday..Sunday are 0..6, every day is 7. */
    private static final String[] REPEATS = {"每周一", "每周二", "每周三", "每周四", "每周五", "每周六", "每周日", "每天"};

    private final Handler mHandler;
    private final WheelView wheelRepeat;
    private final WheelView wheelHour;
    private final WheelView wheelMinute;
    private int mRow;

    public AlarmTimerDialog(Context context, int screenWidth, int screenHeight, Handler handler) {
        super(context, R.style.loginDialog);
        mHandler = handler;
        setContentView(R.layout.temp_alarm_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = screenWidth;
            window.setAttributes(lp);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.compete_alarm_time);
        wheelRepeat = findViewById(R.id.wheelView_year);
        wheelHour = findViewById(R.id.wheelView_month);
        wheelMinute = findViewById(R.id.wheelView_day);
        wheelRepeat.setViewAdapter(new TextAdapter(context, REPEATS));
        wheelHour.setViewAdapter(new TextAdapter(context, numbers(24)));
        wheelMinute.setViewAdapter(new TextAdapter(context, numbers(60)));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            Message msg = Message.obtain();
            msg.what = mRow;
            msg.obj = new String[]{REPEATS[wheelRepeat.getCurrentItem()],
                    String.format(Locale.US, "%02d", wheelHour.getCurrentItem()),
                    String.format(Locale.US, "%02d", wheelMinute.getCurrentItem())};
            mHandler.sendMessage(msg);
            dismiss();
        });
    }

    private static String[] numbers(int count) {
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = String.format(Locale.US, "%02d", i);
        }
        return items;
    }

    /**
     * Opens on the given repeat index, hour and minute for the reminder of the given row; with
     * fewer than three wheels the repeat wheel is hidden.
     */
    public void show(int repeat, int hour, int minute, int wheels, int row) {
        mRow = row;
        wheelRepeat.setVisibility(wheels >= 3 ? View.VISIBLE : View.GONE);
        wheelRepeat.setCurrentItem(Math.max(0, Math.min(repeat, REPEATS.length - 1)));
        wheelHour.setCurrentItem(hour);
        wheelMinute.setCurrentItem(minute);
        show();
    }

    private static class TextAdapter extends AbstractWheelTextAdapter {
        private final String[] items;

        TextAdapter(Context context, String[] items) {
            super(context, R.layout.temp_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items[index];
        }
    }
}
