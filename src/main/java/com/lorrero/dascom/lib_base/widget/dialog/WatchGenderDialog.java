/*
 * Two-entry wheel picker. show(int) preselects index 0 or 1. Confirm reports the index plus one,
 * so 男 gives 1 and 女 gives 2, to the listener from setGenderInfo. Both buttons dismiss.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

import java.util.Arrays;

/**
 * 手表用户性别选择框：确定后回调性别（1男，2女）。
 */
public class WatchGenderDialog extends Dialog implements View.OnClickListener {

    public interface SendGenderInfoSuccess {
        void updateGenderInfo(int gender);
    }

    private final WheelView wvGender;
    private SendGenderInfoSuccess genderInfo;

    public WatchGenderDialog(Context context, int width, int height) {
        super(context, R.style.myDialog);
        setContentView(R.layout.layout_watch_gender);
        wvGender = findViewById(R.id.wv_gender);
        wvGender.setViewAdapter(new WheelTextAdapter(context, R.layout.item_wheel_text, R.id.question_wheel_textView,
                Arrays.asList("男", "女")));
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        // Width comes from the caller; height wraps the content.
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setGenderInfo(SendGenderInfoSuccess genderInfo) {
        this.genderInfo = genderInfo;
    }

    /**
     * @param index 默认选中：0男，1女
     */
    public void show(int index) {
        // The index goes straight to the wheel, so a caller holding a gender code of 1 or 2 must
        // subtract one first.
        wvGender.setCurrentItem(index);
        show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok && genderInfo != null) {
            genderInfo.updateGenderInfo(wvGender.getCurrentItem() + 1);
        }
        dismiss();
    }
}
