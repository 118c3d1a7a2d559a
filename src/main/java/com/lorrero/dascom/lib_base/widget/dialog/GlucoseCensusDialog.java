/*
 * Bottom-anchored, full-width wheel picker over seven fixed meal tags. show(int) preselects a
 * wheel index. On confirm, the tag text, a numeric tag value and the index go to the listener set
 * with setmSInfo. Cancel and confirm both dismiss.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

/**
 * 血糖测量标签（空腹、早餐后…夜间）的底部滚轮选择框。
 * 确定后回调标签文字、标签值（空腹为2，依次加1）和所选位置。
 */
public class GlucoseCensusDialog extends Dialog implements View.OnClickListener {

    public interface sendinfosucess {
        void updateInfo(String info, int tag, int key);
    }

    private static final String[] MEAL_TAGS = {"空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "夜间"};
    /** 空腹对应的标签值 */
    private static final int FIRST_TAG = 2;

    private final WheelView wheelView;
    private sendinfosucess mSInfo;

    public GlucoseCensusDialog(Activity context) {
        super(context, R.style.myDialog);
        setContentView(R.layout.layout_dialog_glucose_census);
        wheelView = findViewById(R.id.wheelView_year);
        // The anonymous adapter reads straight from MEAL_TAGS, so adding an entry there is enough
        // to show it on the wheel.
        wheelView.setViewAdapter(new AbstractWheelTextAdapter(context, R.layout.item_wheel_text, R.id.question_wheel_textView) {
            @Override
            public int getItemsCount() {
                return MEAL_TAGS.length;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return MEAL_TAGS[index];
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setmSInfo(sendinfosucess mSInfo) {
        this.mSInfo = mSInfo;
    }

    /**
     * @param position 默认选中的位置
     */
    public void show(int position) {
        wheelView.setCurrentItem(position);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit && mSInfo != null) {
            int index = wheelView.getCurrentItem();
            // Example: selecting index 3 reports MEAL_TAGS[3], tag value 5 and key 3.
            mSInfo.updateInfo(MEAL_TAGS[index], index + FIRST_TAG, index);
        }
        // Runs on every click, so confirm with no listener set still closes the dialog.
        dismiss();
    }
}
