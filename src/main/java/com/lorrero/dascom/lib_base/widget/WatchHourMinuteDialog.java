/*
 * Shows a bottom-anchored dialog with two wheels for picking an hour and a minute as two-digit
 * strings. The constructor stores the starting hour and minute and a flag saying the date is
 * today, then sizes the wheel area. initView must run before initData, which builds the lists and
 * adapters, and that must run before setListener, which needs the minute adapter. When the flag is
 * set, both wheels start at the given time so earlier times cannot be picked. Confirm passes the
 * selected row texts to SelectInfo; cancel calls SelectPosition.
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

public class WatchHourMinuteDialog extends AbsDialog implements View.OnClickListener {
    private Context mContext;

    private TextView tv_confirm, tv_cancel;


    private WheelView wheelView_hour, wheelView_minute;


    private static final int theme = R.style.myDialog;

    private SelectInfo selectInfo;
    public TextView tv_area;

    /**
     * Shadow shades passed to setShadowColor for both wheels, in the order top, centre, bottom.
     */
    protected int TOPCOLOR = 0xEFFFFFFF;
    protected int CENTERCOLOR = 0xCFFFFFFF;
    protected int BOTTOMCENTER = 0x3FFFFFFF;

    /**
     * The full lists cover 00–23 and 00–59; the current lists start at hourIndex and minuteIndex
     * and are used only when isCurrentDayTime is set.
     */
    private ArrayList<String> hourList, minList, minCurrentList, hourCurrentList;

    private HourAdapter adapter_hour;
    private MinuteAdapter adapter_min;

    /**
     * Start with the constructor values, which are also the first entries of the current lists; on
     * confirm they are overwritten with the wheel row positions.
     */
    private int hourIndex, minuteIndex;
    private boolean isCurrentDayTime;

    public WatchHourMinuteDialog(Activity mContext, int width, int height, int hourIndex, int minuteIndex, boolean isCurrentDayTime) {
        super(mContext, theme);
        init(mContext, width, height, hourIndex, minuteIndex, isCurrentDayTime);
    }

    /**
     * 初始化
     *
     * @param mContext  上下文
     * @param mWidth    宽
     * @param mHeight   高
     * @param isCurrentDayTime 当前日期是否是当天的时间
     */
    private void init(Activity mContext, int mWidth, int mHeight, int hourIndex, int minuteIndex, boolean isCurrentDayTime) {
        this.mContext = mContext;
        this.hourIndex = hourIndex;
        this.minuteIndex = minuteIndex;
        this.isCurrentDayTime = isCurrentDayTime;
        setContentView(R.layout.layout_dialog_hour_minute);
        RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.time_select_layout);
        // The wheel area takes a third of the given height; for example, a height of 1920 gives
        // 640 px at the full given width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mWidth, mHeight / 3);
        linearLayout.setLayoutParams(params);

    }


    @Override
    protected void initView() {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_ok);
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
        minList = new ArrayList<>();  // 存放分钟
        minCurrentList = new ArrayList<>();  // 存放分钟
        hourCurrentList = new ArrayList<>();
        // Values under 10 get a leading zero, so 7 becomes "07" and 15 stays "15".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add(String.valueOf(i));
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minList.add("0" + i);

            } else {
                minList.add(String.valueOf(i));
            }
        }
        // With hourIndex 14 this yields "14" to "23", ten entries; minuteIndex 30 likewise yields
        // "30" to "59".
        for (int i = hourIndex; i < 24; i++) {
            if (i < 10) {
                hourCurrentList.add("0" + i);
            } else {
                hourCurrentList.add(String.valueOf(i));
            }
        }
        for (int i = minuteIndex; i < 60; i++) {
            if (i < 10) {
                minCurrentList.add("0" + i);
            } else {
                minCurrentList.add(String.valueOf(i));
            }
        }
        wheelView_hour.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);
        wheelView_minute.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);

        adapter_hour = new HourAdapter();
        // For today the wheel offers only the remaining hours; for other days it offers all 24.
        if (isCurrentDayTime) {
            adapter_hour.setNewBeanList(hourCurrentList);
        } else {
            adapter_hour.setNewBeanList(hourList);
        }
        wheelView_hour.setViewAdapter(adapter_hour);
        wheelView_hour.setCurrentItem(hourIndex);

        adapter_min = new MinuteAdapter();
        if (isCurrentDayTime) {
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
                // 当天且选中第一个小时时，分钟从当前分钟开始；否则不限制
                if (isCurrentDayTime) {
                    // Row 0 of hourCurrentList is the starting hour, so only that hour limits
                    // minutes to minCurrentList; every later hour, and any hour on another day,
                    // allows all 60 minutes.
                    if (newValue == 0) {
                        adapter_min.setNewBeanList(minCurrentList);
                    } else {
                        adapter_min.setNewBeanList(minList);
                    }
                } else {
                    adapter_min.setNewBeanList(minList);
                }
                wheelView_minute.setViewAdapter(adapter_min);
                // The minute wheel returns to row 0 because the two minute lists map rows to
                // different values: row 5 is "35" when the list starts at 30 but "05" in minList.
                wheelView_minute.setCurrentItem(0, true);
            }
        });
    }

    public void showDialog() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.BOTTOM);
        show();

        // Each call reloads both lists and moves both wheels to row 0, so a reopened dialog starts
        // at the earliest allowed time.
        if (isCurrentDayTime) {
            adapter_hour.setNewBeanList(hourCurrentList);
        } else {
            adapter_hour.setNewBeanList(hourList);
        }
        wheelView_hour.setCurrentItem(0);

        if (isCurrentDayTime) {
            adapter_min.setNewBeanList(minCurrentList);
        } else {
            adapter_min.setNewBeanList(minList);
        }
        wheelView_minute.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            selectPosition.selectCancel();
        } else if (id == R.id.tv_ok) {
            // Wheel positions are rows within whichever list is loaded, not clock values, so the
            // strings are read back from the adapters; with hours starting at 14, row 2 gives
            // "16".
            hourIndex = wheelView_hour.getCurrentItem();
            minuteIndex = wheelView_minute.getCurrentItem();

            String hour = adapter_hour.getItemText(hourIndex);
            String minute = adapter_min.getItemText(minuteIndex);

            // The callback gets the two-digit text, such as "09" and "05", and the dialog then
            // closes.
            selectInfo.selectTime(hour, minute);
            dismiss();
        }
    }

    public void selectInfo(SelectInfo selectInfo) {
        this.selectInfo = selectInfo;
    }

    private SelectPosition selectPosition;

    public void selectPosition(SelectPosition selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Wheel adapter over a list of hour strings, drawn with the hour item layout.
     */
    class HourAdapter extends AbstractWheelTextAdapter {
        private List<String> beanList;

        HourAdapter() {
            super(mContext, R.layout.item_wheel_hour_text);
            setItemTextResource(R.id.hour_wheel_textView);
        }

        /**
         * Stores the given list as is and tells the wheel the data changed, so the rows redraw
         * from it.
         */
        public void setNewBeanList(List<String> dataList) {
            this.beanList = dataList;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            // A null or empty list counts as zero rows, so the wheel can ask for a count before
            // any list is set.
            return beanList == null || beanList.isEmpty() ? 0 : beanList.size();
        }

        @Override
        protected String getItemText(int index) {
            return getBean(index);

        }

        public String getBean(int indexHour) {
            return beanList.get(indexHour);
        }

    }

    /**
     * Same as HourAdapter but for minutes, drawn with the minute item layout.
     */
    class MinuteAdapter extends AbstractWheelTextAdapter {
        private List<String> beanList;

        MinuteAdapter() {
            super(mContext, R.layout.item_wheel_minute_text);
            setItemTextResource(R.id.min_wheel_textView);
        }

        public void setNewBeanList(List<String> dataList) {
            this.beanList = dataList;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            // Unlike the hour adapter, this needs setNewBeanList to have been called first;
            // initData does so before the minute wheel is given this adapter.
            return beanList.size();
        }

        @Override
        protected String getItemText(int index) {
            return getBean(index);
        }

        /**
         * The index must lie within the loaded list; a row past its end throws
         * IndexOutOfBoundsException.
         */
        public String getBean(int indexMin) {
            return beanList.get(indexMin);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Receives the chosen hour and minute as two-digit strings on confirm.
     */
    public interface SelectInfo {
        void selectTime(String hour, String minute);
    }

    /**
     * Told when the user cancels, after the dialog is dismissed.
     */
    public interface SelectPosition {
        void selectCancel();
    }
}
