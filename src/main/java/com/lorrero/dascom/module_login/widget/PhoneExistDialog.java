/*
 * A dialog in the shared dialog style that shows the phone-exists layout when built with flag 0. A
 * tap on its confirm text is passed to an optional CallBackListener registered through
 * setListener.
 */
package com.lorrero.dascom.module_login.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.module_login.R;

public class PhoneExistDialog extends Dialog implements View.OnClickListener {

    private int flag;
    private CallBackListener listener;

    public PhoneExistDialog(Context context, int flag) {
        super(context, R.style.commonDialog_style);
        this.flag = flag;
        initView();
    }

    private void initView() {
        // Only flag 0 inflates a layout and wires the confirm text; other values set no content
        // here.
        if (flag == 0) {
            setContentView(R.layout.dialog_phone_exist);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            tv_confirm.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The click does not dismiss the dialog, so closing it is left to the listener; with no
        // listener set, the tap does nothing.
        if (viewId == R.id.tv_confirm) {
            //确认
            if (listener != null) {
                listener.confirmListener();
            }
        }
    }

    /**
     * 设置外部点击属性
     *
     * @param flag true=消失
     */
    public void setOnClickOutside(boolean flag) {
        setCanceledOnTouchOutside(flag);
    }

    public interface CallBackListener {
        void cancelListener();

        void confirmListener();
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
}
