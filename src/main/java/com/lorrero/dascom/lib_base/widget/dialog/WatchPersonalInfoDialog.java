/*
 * Bottom sheet around a WatchPersonalWheelView ruler whose title, unit, maximum and type are
 * chosen from index in the constructor. Every ruler stop is stored in chooseBody, showCurrentData
 * seeds it with a rounded starting value, and confirm passes it to the listener.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.WatchPersonalWheelView;

/**
 * 手表用户资料的刻度尺选择框：index 0体重（单位0.1kg）、1步幅（cm）、2身高（cm），
 * 确定后回调刻度值（体重655表示65.5kg）。weight为用户当前体重（kg），调用方都会传入。
 */
public class WatchPersonalInfoDialog extends Dialog implements View.OnClickListener {

    public interface OnBodyChangedListener {
        void bodyData(int data);
    }

    private final int index;
    private final WatchPersonalWheelView wheelView;
    private int chooseBody;
    private OnBodyChangedListener bodyListener;

    public WatchPersonalInfoDialog(Context context, int themeResId, int index, float weight) {
        super(context, themeResId);
        this.index = index;
        setContentView(R.layout.setting_watch_person_data);
        TextView title = findViewById(R.id.body_title);
        wheelView = findViewById(R.id.person_wwv_style);
        // Index 0 selects weight, 1 stride, and any other value height. Only weight uses ruler
        // type 0 and the 2000 maximum.
        if (index == 0) {
            title.setText("体重");
            wheelView.setUnit("kg");
            wheelView.setMaxSize(2000);
            wheelView.setType(0);
        } else if (index == 1) {
            title.setText("步幅");
            wheelView.setUnit("cm");
            wheelView.setMaxSize(150);
            wheelView.setType(2);
        } else {
            title.setText("身高");
            wheelView.setUnit("cm");
            wheelView.setMaxSize(250);
            wheelView.setType(2);
        }
        // chooseBody is overwritten on every ruler change. If the ruler never moves, confirm
        // reports the value from showCurrentData, or 0 if that was never called.
        wheelView.setOnWeightChangedListener(position -> chooseBody = position);
        findViewById(R.id.body_cancel).setOnClickListener(this);
        findViewById(R.id.body_sure).setOnClickListener(this);
        Window window = getWindow();
        // Clearing the decor padding lets the sheet span the full screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * 刻度尺停在当前值上：体重为0.1kg（65.5kg传655，如调用处所给），步幅、身高为cm
     */
    public void showCurrentData(float data) {
        // Rounds to the nearest whole unit, e.g. 655.4 becomes 655 and 655.5 becomes 656. The
        // value is stored so confirm works without any ruler move.
        chooseBody = Math.round(data);
        wheelView.setCenterPositions(chooseBody);
    }

    public void setOnBodyChangedListener(OnBodyChangedListener listener) {
        bodyListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.body_sure && bodyListener != null) {
            bodyListener.bodyData(chooseBody);
        }
        dismiss();
    }
}
