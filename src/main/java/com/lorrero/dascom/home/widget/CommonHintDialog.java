/*
 * Shows a styled confirmation dialog whose layout is picked by an int type, then forwards OK and
 * cancel taps to one CallBackListener. Type 1 and type 2 select two layouts that must both contain
 * tv_title, tv_second, tv_cancle and tv_ok. The setters write to those views, and onClick only
 * notifies the listener without dismissing the dialog.
 */
package com.lorrero.dascom.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.R;

/**
 * 描          述：通用提示弹出框(分类提示框类型，传入不同int值)
 * 1.有标题,取消确定按钮
 */

public class CommonHintDialog extends Dialog implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_info;
    private TextView tv_cancle;
    private TextView tv_ok;
    private CallBackListener listener;
    /**
     * Stays 0 unless the type is 1 or 2; 0 means no content view is set and every view field stays
     * null.
     */
    private int layout;
    private int mType;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }


    public CommonHintDialog(Context context, int type) {
        super(context, R.style.commonDialog_style);
        mType = type;
        intView();

    }

    private void intView() {
        //类型为1
        if (mType == 1) {
            layout = R.layout.common_hint_layout_dialog;
        } else if (mType == 2) {
            layout = R.layout.common_second_hint_dialog;
        }
        // Guards setContentView and the view lookups for any other type, such as 0 or 3, which
        // leaves the dialog empty.
        if (layout != 0) {
            setContentView(layout);
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_info = (TextView) findViewById(R.id.tv_second);
            tv_cancle = (TextView) findViewById(R.id.tv_cancle);
            tv_ok = (TextView) findViewById(R.id.tv_ok);
            tv_cancle.setOnClickListener(this);
            tv_ok.setOnClickListener(this);
        }

    }

    /**
     * flag is used as a View visibility constant such as VISIBLE or GONE.
     */
    public void setTiltle(String text, int flag) {
        tv_title.setText(text);
        tv_title.setVisibility(flag);

    }

    public void setInfo(String text, int flag) {
        tv_info.setText(text);
        tv_info.setVisibility(flag);
    }

    public void setCancleText(String text) {
        tv_cancle.setText(text);
    }

    public void setConfirmText(String text) {
        tv_ok.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps are ignored while no listener is set.
            case R.id.tv_ok:
                if (listener != null) {
                    listener.Confirm();
                }
                break;
            case R.id.tv_cancle:
                if (listener != null) {
                    listener.Cancle();
                }
                break;
            default:
                break;
        }

    }

    public interface CallBackListener {
        public void Confirm();

        public void Cancle();
    }


}
