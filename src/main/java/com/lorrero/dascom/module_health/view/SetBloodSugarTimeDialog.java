/*
 * Shows three pairs of wheels, one pair per meal, reset to 07:00, 12:00 and 18:00. On OK, the
 * chosen items are read back as "HH:mm" text.
 */
package com.lorrero.dascom.module_health.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_health.R;

import java.util.Locale;

/**
 * Sets the usual breakfast, lunch and dinner times (hour and minute wheels each). OK hands the
 * listener "HH:mm,HH:mm,HH:mm" (breakfast, lunch, dinner); the dialog stays open until the caller
 * dismisses it.
 */
public class SetBloodSugarTimeDialog extends AbsDialog implements View.OnClickListener {
    /**
     * Hour and minute per meal, in wheel order: breakfast, lunch, dinner.
     */
    private static final int[][] DEFAULT_TIMES = {{7, 0}, {12, 0}, {18, 0}};

    private final Activity mContext;
    private WheelView[] hourWheels;
    private WheelView[] minuteWheels;
    private sendinfosucess mSInfo;

    /**
     * The select layout takes the full given width and half the given height.
     */
    public SetBloodSugarTimeDialog(Activity context, final int windowWidth, final int windowHeight) {
        super(context, R.style.myDialog);
        this.mContext = context;
        setContentView(R.layout.layout_dialog_set_sugar);
        LinearLayout layout = (LinearLayout) findViewById(R.id.city_select_layout);
        layout.setLayoutParams(new LinearLayout.LayoutParams(windowWidth, windowHeight / 2));
    }

    @Override
    protected void initView() {
        // The hour and minute arrays are parallel, with index 0 breakfast, 1 lunch and 2 dinner,
        // matching DEFAULT_TIMES.
        hourWheels = new WheelView[]{findViewById(R.id.wheelView_breakfastH), findViewById(R.id.wheelView_lunchH),
                findViewById(R.id.wheelView_dinnerH)};
        minuteWheels = new WheelView[]{findViewById(R.id.wheelView_breakfastM), findViewById(R.id.wheelView_lunchM),
                findViewById(R.id.wheelView_dinnerM)};
    }

    @Override
    protected void initData() {
        for (int i = 0; i < hourWheels.length; i++) {
            // Items 0 to 23 and 0 to 59 start at zero, so an item's index equals its hour or
            // minute, and getCurrentItem reads it directly.
            hourWheels[i].setViewAdapter(new NumberAdapter(24));
            hourWheels[i].setCurrentItem(DEFAULT_TIMES[i][0]);
            minuteWheels[i].setViewAdapter(new NumberAdapter(60));
            minuteWheels[i].setCurrentItem(DEFAULT_TIMES[i][1]);
        }
    }

    @Override
    protected void setListener() {
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_ok)).setOnClickListener(this);
    }

    /**
     * The three meal times, "HH:mm" each, joined by commas.
     */
    private String getMealTimes() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hourWheels.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            // Locale.US keeps ASCII digits. For example, hour item 7 with minute item 5 gives
            // "07:05".
            sb.append(String.format(Locale.US, "%02d:%02d", hourWheels[i].getCurrentItem(), minuteWheels[i].getCurrentItem()));
        }
        return sb.toString();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            // OK only sends the times. Cancel is the only button here that dismisses.
            if (mSInfo != null) {
                mSInfo.updateInfo(getMealTimes());
            }
        }
    }

    public void setmSInfo(sendinfosucess sendSI) {
        this.mSInfo = sendSI;
    }

    public interface sendinfosucess {
        void updateInfo(String str);
    }

    /**
     * An inner class, so it can use the dialog's activity to inflate its item views.
     */
    private class NumberAdapter extends AbstractWheelTextAdapter {
        private final int count;

        NumberAdapter(int count) {
            super(mContext, R.layout.temp_item_wheel_text);
            setItemTextResource(R.id.question_wheel_textView);
            this.count = count;
        }

        @Override
        public int getItemsCount() {
            return count;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Pads to two digits, so index 5 shows "05", matching the text sent on OK.
            return String.format(Locale.US, "%02d", index);
        }
    }
}
