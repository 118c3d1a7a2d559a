/*
 * A bottom-anchored dialog with two wheels that pick an hour (00-23) and a minute (00-59) as
 * zero-padded strings. When isCurrentDayTime is set, the choices are limited so they cannot pass
 * the hourIndex:minuteIndex given to the constructor: hours run 0..hourIndex, and minutes are cut
 * to 0..minuteIndex while the bound hour is selected. Changing the hour swaps the minute list and
 * resets the minute wheel. Confirm passes the selected texts to SelectInfo, and cancel notifies
 * SelectPosition; both listeners are set through their setter methods.
 */
package com.lorrero.dascom.lib_base.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.temp4club.AbsDialog;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.OnWheelChangedListener;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class HourMinuteDialog extends AbsDialog implements View.OnClickListener {

    private static final int theme = R.style.myDialog;
    /**
     * ARGB colours passed to setShadowColor on both wheels.
     */
    protected int TOPCOLOR = 0xefffffff;
    protected int CENTERCOLOR = 0xcfffffff;
    protected int BOTTOMCENTER = 0x3fffffff;
    public TextView tv_area;
    private WheelView wheelView_hour;
    private WheelView wheelView_minute;
    private ArrayList<String> hourList;
    private ArrayList<String> minList;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private HourAdapter adapter_hour;
    private MinuteAdapter adapter_min;
    private Context mContext;
    private SelectInfo selectInfo;
    private SelectPosition selectPosition;
    private int hourIndex;
    private int minuteIndex;
    private boolean isCurrentDayTime;
    private ArrayList<String> minCurrentList;
    private ArrayList<String> hourCurrentList;

    public HourMinuteDialog(Activity context, int windowWidth, int windowHeight, int hourIndex, int minuteIndex, boolean isCurrentDayTime) {
        super(context, theme);
        init(context, windowWidth, windowHeight, hourIndex, minuteIndex, isCurrentDayTime);
    }


    /**
     * The time area is sized to the full window width and one third of the window height. Its
     * parent must be a LinearLayout for these params to apply.
     */
    private void init(Activity context, int windowWidth, int windowHeight, int hourIndex, int minuteIndex, boolean isCurrentDayTime) {
        mContext = context;
        this.hourIndex = hourIndex;
        this.minuteIndex = minuteIndex;
        this.isCurrentDayTime = isCurrentDayTime;
        setContentView(R.layout.layout_dialog_hour_minute);
        RelativeLayout timeSelectLayout = findViewById(R.id.time_select_layout);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(windowWidth, windowHeight / 3);
        timeSelectLayout.setLayoutParams(params1);
    }

    @Override
    protected void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_ok);
        tv_cancel.setClickable(true);
        tv_cancel.setFocusable(true);
        tv_confirm.setClickable(true);
        tv_confirm.setFocusable(true);
        tv_area = (TextView) findViewById(R.id.tv_area);

        wheelView_hour = (WheelView) findViewById(R.id.wheelView_hour);
        wheelView_minute = (WheelView) findViewById(R.id.wheelView_minute);
    }

    @Override
    protected void initData() {
        hourList = new ArrayList<>();
        minList = new ArrayList<>();
        minCurrentList = new ArrayList<>();
        hourCurrentList = new ArrayList<>();
        // Zero-padded so every entry is two characters, for example "07".
        for (int hour = 0; hour < 24; hour++) {
            if (hour < 10) {
                hourList.add("0" + hour);
            } else {
                hourList.add(String.valueOf(hour));
            }
        }
        for (int min = 0; min < 60; min++) {
            if (min < 10) {
                minList.add("0" + min);
            } else {
                minList.add(String.valueOf(min));
            }
        }
        // Inclusive bound. Example: hourIndex 14 gives 15 entries, "00" to "14".
        for (int hour = 0; hour <= hourIndex; hour++) {
            if (hour < 10) {
                hourCurrentList.add("0" + hour);
            } else {
                hourCurrentList.add(String.valueOf(hour));
            }
        }
        // This limit applies only while the hour wheel sits on the bound hour.
        for (int min = 0; min <= minuteIndex; min++) {
            if (min < 10) {
                minCurrentList.add("0" + min);
            } else {
                minCurrentList.add(String.valueOf(min));
            }
        }
        wheelView_hour.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_minute.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);

        adapter_hour = new HourAdapter();
        if (this.isCurrentDayTime) {
            adapter_hour.setNewBeanList(hourCurrentList);
        } else {
            adapter_hour.setNewBeanList(hourList);
        }
        wheelView_hour.setViewAdapter(adapter_hour);
        // In current-day mode this selects the last, bounding hour.
        wheelView_hour.setCurrentItem(hourIndex);

        adapter_min = new MinuteAdapter();
        if (this.isCurrentDayTime) {
            adapter_min.setNewBeanList(minCurrentList);
        } else {
            adapter_min.setNewBeanList(minList);
        }
        wheelView_minute.setViewAdapter(adapter_min);
        wheelView_minute.setCurrentItem(minuteIndex);
    }

    @Override
    protected void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        wheelView_hour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Example: bounds 14:30. Scrolling to 14 shows minutes 00-30, and scrolling to 13
                // shows 00-59. Either way, the minute wheel animates back to 00.
                if (isCurrentDayTime && newValue == hourIndex) {
                    adapter_min.setNewBeanList(minCurrentList);
                } else {
                    adapter_min.setNewBeanList(minList);
                }
                wheelView_minute.setViewAdapter(adapter_min);
                wheelView_minute.setCurrentItem(0, true);

            }
        });
    }

    /**
     * The arguments only position the wheels; the lists keep the bounds passed to the constructor.
     * In current-day mode, the minute wheel gets the restricted list whatever hour is selected
     * until the hour wheel changes.
     */
    public void show(int hourIndex, int minuteIndex) {

        Window mWindow = getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.wheel_bg);
        mWindow.setGravity(Gravity.BOTTOM);
        show();
        if (this.isCurrentDayTime) {
            adapter_hour.setNewBeanList(hourCurrentList);
        } else {
            adapter_hour.setNewBeanList(hourList);
        }
        wheelView_hour.setCurrentItem(hourIndex);
        if (this.isCurrentDayTime) {
            adapter_min.setNewBeanList(minCurrentList);
        } else {
            adapter_min.setNewBeanList(minList);
        }
        wheelView_minute.setCurrentItem(minuteIndex);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            this.dismiss();
            // selectPosition must be set before the cancel button is pressed.
            selectPosition.selectCancel();
        } else if (i == R.id.tv_ok) {
            // The local hourIndex shadows the field, while the minuteIndex field is overwritten
            // with the confirmed minute.
            int hourIndex = wheelView_hour.getCurrentItem();
            minuteIndex = wheelView_minute.getCurrentItem();
            String hourInfo = adapter_hour.getItemText(hourIndex);
            String minInfo = adapter_min.getItemText(minuteIndex);
            // selectInfo must be set before the confirm button is pressed. It receives texts such
            // as "09" and "05".
            selectInfo.selectTime(hourInfo, minInfo);
            this.dismiss();
        }
    }

    public void selectInfo(SelectInfo selectInfo) {
        this.selectInfo = selectInfo;
    }

    public void selectPosition(SelectPosition selectPosition){this.selectPosition = selectPosition;}

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Supplies hour strings to the wheel. setNewBeanList swaps the list reference and notifies the
     * wheel. A null or empty list reports zero items.
     */
    class HourAdapter extends AbstractWheelTextAdapter {
        private List<String> beanList;

        public HourAdapter() {
            super(mContext, R.layout.item_wheel_hour_text);
            setItemTextResource(R.id.hour_wheel_textView);
        }

        public void setNewBeanList(List<String> newBeanList) {
            beanList = newBeanList;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            if (beanList != null && !beanList.isEmpty()) {
                return beanList.size();
            } else {
                return 0;
            }
        }

        @Override
        protected String getItemText(int index) {
            return getBean(index);
        }

        public String getBean(int index) {
            return beanList.get(index);
        }
    }

    /**
     * Same as HourAdapter, except that getItemsCount needs a list to have been set.
     */
    class MinuteAdapter extends AbstractWheelTextAdapter {
        private List<String> beanList;

        public MinuteAdapter() {
            super(mContext, R.layout.item_wheel_minute_text);
            setItemTextResource(R.id.min_wheel_textView);
        }

        public void setNewBeanList(List<String> newBeanList) {
            beanList = newBeanList;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return beanList.size();
        }

        @Override
        protected String getItemText(int index) {
            return getBean(index);
        }

        public String getBean(int index) {
            return beanList.get(index);
        }
    }

    public interface SelectInfo {
        void selectTime(String hour, String min);
    }

    public interface SelectPosition {
        void selectCancel();
    }
}
