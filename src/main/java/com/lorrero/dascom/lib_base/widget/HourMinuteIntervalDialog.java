/*
 * Shows a bottom-anchored dialog with two wheels for picking an hour and a minute from zero-padded
 * ranges given to the constructor. On confirm it reports the two chosen texts through SelectInfo;
 * on cancel it calls SelectPosition. The constructor stores the ranges and sizes the layout. The
 * AbsDialog hooks initView, initData and setListener find the views, build the lists and adapters,
 * and wire the clicks and the hour-change listener. The hour wheel drives the minute wheel: at one
 * boundary hour position the minute wheel shrinks to a single "00" entry. Callers open the dialog
 * with show(hourIndex, minuteIndex), which relies on the adapters built in initData.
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

public class HourMinuteIntervalDialog extends AbsDialog implements View.OnClickListener {
    private static final int theme = R.style.myDialog;
    private Context mContext;
    public TextView tv_area;
    private TextView tv_cancel,tv_confirm;
    private WheelView wheelView_hour,wheelView_minute;
    /**
     * Top, center and bottom shadow colors passed to both wheels' setShadowColor in initData.
     */
    protected int TOPCOLOR = 0xefffffff, CENTERCOLOR = 0xcfffffff,
            BOTTOMCENTER = 0x3fffffff;
    private HourAdapter adapter_hour;
    private MinuteAdapter adapter_min;
    /**
     * titleType chooses both the title text and the boundary hour position; the start and end
     * values are inclusive bounds of the numbers listed on each wheel.
     */
    private int titleType,hourIndex,minIndex,startHourIndex,endHourIndex,startMinuteIndex,endMinuteIndex;
    private SelectPosition selectPosition;
    /**
     * minCurrentList holds the full minute range and minList holds only "00", which the minute
     * wheel shows at the boundary hour position; hourCurrentList holds the hour range.
     */
    private ArrayList<String> minCurrentList,minList = new ArrayList<>(),hourCurrentList;

    /**
     * Optional cancel callback; onClick null-checks it before calling.
     */
    public interface SelectPosition {
        void selectCancel();
    }
    private SelectInfo selectInfo;
    /**
     * Receives the displayed texts of the selected hour and minute when the confirm button is
     * pressed.
     */
    public interface SelectInfo{
        void selectTime(String hour,String min);        //时间选择
    }
    public HourMinuteIntervalDialog(Activity mActivity, int width, int height, int type, int startHourIndex, int endHourIndex
            , int startMinuteIndex, int endMinuteIndex) {
        super(mActivity, theme);
        init(mActivity, width, height,type,startHourIndex,endHourIndex,startMinuteIndex,endMinuteIndex);
    }


    private void init(Activity mActivity, int width, int height,int type,int startHourIndex, int endHourIndex
            , int startMinuteIndex, int endMinuteIndex) {
        this.mContext = mActivity;
        this.titleType = type;
        this.startHourIndex = startHourIndex;
        this.endHourIndex = endHourIndex;
        this.startMinuteIndex = startMinuteIndex;
        this.endMinuteIndex = endMinuteIndex;
        this.setContentView(R.layout.layout_dialog_hour_minute);
        RelativeLayout mRelativeLayout = findViewById(R.id.time_select_layout);
        // The time-select layout gets the given width and a third of the given height, so a height
        // of 1920 gives 640.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(width, height/3);
        mRelativeLayout.setLayoutParams(mParams);
    }


    @Override
    protected void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_ok);
        tv_cancel.setClickable(true);
        tv_cancel.setFocusable(true);
        tv_confirm.setClickable(true);
        tv_confirm.setFocusable(true);
        tv_area = findViewById(R.id.tv_area);
        // Type 0 titles the dialog "start time", 1 "end time" and 2 "reminder time"; any other
        // value keeps the layout's own title text.
        if(titleType == 0){
            tv_area.setText("开始时间");
        }else if(titleType == 1){
            tv_area.setText("结束时间");
        }else if(titleType == 2){
            tv_area.setText("提醒时间");
        }

        wheelView_hour = findViewById(R.id.wheelView_hour);
        wheelView_minute = findViewById(R.id.wheelView_minute);

    }

    @Override
    protected void initData() {
        minCurrentList = new ArrayList<>();
        hourCurrentList = new ArrayList<>();
        // Both loops are inclusive and pad values below 10, so a start of 8 and an end of 11 give
        // "08", "09", "10", "11". A start greater than the end leaves the list empty.
        for(int i=startHourIndex;i<=endHourIndex;i++){
            if(i<10){
                hourCurrentList.add("0"+i);
            }else{
                hourCurrentList.add(String.valueOf(i));
            }
        }
        for(int i=startMinuteIndex;i<=endMinuteIndex;i++){
            if(i<10){
                minCurrentList.add("0"+i);
            }else{
                minCurrentList.add(String.valueOf(i));
            }
        }

        // Clearing first keeps minList at exactly one "00" entry even if initData runs again.
        minList.clear();
        minList.add("00");

        wheelView_hour.setShadowColor(TOPCOLOR, CENTERCOLOR,
                BOTTOMCENTER);
        wheelView_minute.setShadowColor(TOPCOLOR, CENTERCOLOR,
                BOTTOMCENTER);

        adapter_hour = new HourAdapter();
        adapter_hour.setNewBeanList(hourCurrentList);
        wheelView_hour.setViewAdapter(adapter_hour);

        adapter_min = new MinuteAdapter();
        adapter_min.setNewBeanList(minCurrentList);
        wheelView_minute.setViewAdapter(adapter_min);
    }

    @Override
    protected void setListener() {
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        wheelView_hour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The comparison uses wheel positions, not hour values. The boundary is position
                // 14 for type 2 and 15 otherwise, so with startHourIndex 9 position 15 holds "24".
                // Every other position restores the full minute list.
                if (titleType == 2) {
                    if (newValue == 14) {
                        adapter_min.setNewBeanList(minList);
                    } else {
                        adapter_min.setNewBeanList(minCurrentList);
                    }
                }else {
                        if (newValue == 15) {
                            adapter_min.setNewBeanList(minList);
                        } else {
                            adapter_min.setNewBeanList(minCurrentList);
                        }
                    }
                // Re-setting the adapter and moving to item 0 keeps the minute selection in range
                // when the list shrinks to the single "00" entry.
                wheelView_minute.setViewAdapter(adapter_min);
                wheelView_minute.setCurrentItem(0,true);
            }
        });
    }


    public void show(int hourIndex, int minuteIndex) {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.BOTTOM);
        show();
        // Restores the full hour list before selecting the requested position.
        adapter_hour.setNewBeanList(hourCurrentList);
        wheelView_hour.setCurrentItem(hourIndex);
        // The boundary position (14 for titleType 2, 15 otherwise) switches to the single-minute
        // list here; minuteIndex must then be 0 to stay in range.
        if (hourIndex == (titleType == 2 ? 14 : 15)) {
            adapter_min.setNewBeanList(minList);
        }
        wheelView_minute.setCurrentItem(minuteIndex);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (selectPosition != null) {
                selectPosition.selectCancel();
            }
            dismiss();
        } else if (id == R.id.tv_ok) {
            // The wheel positions are mapped back to text through the adapters, so the minute text
            // comes from whichever list the minute adapter currently holds. selectInfo must
            // already be set through selectInfo() before confirm is pressed.
            hourIndex = wheelView_hour.getCurrentItem();
            minIndex = wheelView_minute.getCurrentItem();

            String hour = adapter_hour.getItemText(hourIndex);
            String min = adapter_min.getItemText(minIndex);
            selectInfo.selectTime(hour,min);
            dismiss();
        }
    }


    public void selectInfo(SelectInfo selectInfo){
        this.selectInfo = selectInfo;
    }
    public void selectPosition(SelectPosition selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Wheel adapter over a replaceable list of minute strings. setNewBeanList keeps the given list
     * reference and tells the wheel its data changed; the count and item text are read straight
     * from that list.
     */
    class MinuteAdapter extends AbstractWheelTextAdapter {
        private List<String> beanList;
        public MinuteAdapter() {
            super(mContext, R.layout.item_wheel_minute_text);
            setItemTextResource(R.id.min_wheel_textView);
        }

        public void setNewBeanList(List<String> beanList) {
            this.beanList = beanList;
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

    /**
     * Same scheme as MinuteAdapter for the hour strings, except that the count is 0 while no list
     * or an empty list is set.
     */
    class HourAdapter extends AbstractWheelTextAdapter {
        private List<String> beanList;

        public HourAdapter() {
            super(mContext, R.layout.item_wheel_hour_text);
            setItemTextResource(R.id.hour_wheel_textView);
        }

        public void setNewBeanList(List<String> beanList) {
            this.beanList = beanList;
            notifyDataChangedEvent();
        }

        @Override
        public int getItemsCount() {
            return null == beanList || beanList.isEmpty() ? 0 : beanList.size();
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
     * 取消、确定框消失
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
