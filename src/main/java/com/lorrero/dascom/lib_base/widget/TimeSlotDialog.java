/*
 * A bottom-anchored wheel picker dialog that lists the given strings and reports the chosen one.
 * The constructor sets the layout and sizes the slot area to the given width and a third of the
 * given height. initView, initData and setListener fill in the views, the adapter, the title and
 * the clicks. show(index) scrolls the wheel to a start item. Confirm passes a 1-based position,
 * its text and the type to the listener, then closes.
 */
package com.lorrero.dascom.lib_base.widget;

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
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

public class TimeSlotDialog extends AbsDialog implements View.OnClickListener {
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tv_area;
    private WheelView wv_time_slot;
    /**
     * ARGB shadow colours for the wheel: white with alpha 0xEF, 0xCF and 0x3F, from top to bottom.
     */
    protected int TOP_COLOR = 0xEFFFFFFF;
    protected int CENTER_COLOR = 0xCFFFFFFF;
    protected int BOTTOM_CENTER = 0x3FFFFFFF;
    private static final int theme = R.style.myDialog;
    private ChangeTimeSlotListener listener;
    private final Context mContext;
    private String[] slotTextList;
    private final int interValType;

    private TimeSlotAdapter mAdapter;

    public TimeSlotDialog(Context context, int dialog_width, int dialog_height
            , String[] slotList, int interValType) {
        super(context, theme);
        this.mContext = context;
        this.slotTextList = slotList;
        this.interValType = interValType;

        setContentView(R.layout.dialog_time_slot);

        RelativeLayout rl_slot_root = findViewById(R.id.rl_time_slot);
        // For example, width 720 and height 1200 give a 720 x 400 px slot area.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(dialog_width, dialog_height / 3);
        rl_slot_root.setLayoutParams(llp);
    }

    @Override
    protected void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_ok);
        tv_area = (TextView) findViewById(R.id.tv_area);
        wv_time_slot = (WheelView) findViewById(R.id.wv_time_slot);
    }

    @Override
    protected void initData() {
        //设置选中时中间滚轮的背景颜色
        wv_time_slot.setShadowColor(TOP_COLOR, CENTER_COLOR, BOTTOM_CENTER);
        mAdapter = new TimeSlotAdapter();
        wv_time_slot.setViewAdapter(mAdapter);
        // Starts on the first entry; show(index) can move it later.
        wv_time_slot.setCurrentItem(0);
        // 按设置类型显示标题
        if (interValType == 3) {
            tv_area.setText("息屏时间");
        }else if (interValType == 5) {
            tv_area.setText("步数目标");
        }else if (interValType == 6) {
            tv_area.setText("热量目标（Kcal）");
        }else if (interValType == 7) {
            tv_area.setText("距离目标（km）");
        }
    }

    @Override
    protected void setListener() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_ok) {
            // getCurrentItem is 0-based and the listener gets it plus one, e.g. the third entry
            // gives 3, together with its text.
            int normlizedIndex = wv_time_slot.getCurrentItem();
            String showSlotText = mAdapter.getItemText(normlizedIndex);
            if (listener != null) {
                listener.changeType(normlizedIndex + 1, showSlotText, interValType);
            }
            dismiss();
        }
    }

    public void show(int index) {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.wheel_bg);
        window.setGravity(Gravity.BOTTOM);
        // false moves the wheel without animation, so it opens already on index.
        wv_time_slot.setCurrentItem(index, false);
        show();
    }

    class TimeSlotAdapter extends AbstractWheelTextAdapter {
        public TimeSlotAdapter() {
            super(mContext, R.layout.temp_wheel_slot_text);
            setItemTextResource(R.id.slot_wheel_tv);
        }

        @Override
        public int getItemsCount() {
            // slotTextList must not be null; its length bounds the indexes passed to getItemText.
            return slotTextList.length;
        }

        @Override
        protected String getItemText(int index) {
            return slotTextList[index];
        }
    }

    public interface ChangeTimeSlotListener {
        /**
         * normlizedIndex is 1-based, and interValueType echoes the value given to the constructor.
         */
        void changeType(int normlizedIndex, String chooseValue, int interValueType);
    }

    public void setSlotChangeListener(ChangeTimeSlotListener listener) {
        this.listener = listener;
    }
}
