/*
 * Shows a title-less dialog from the dialog_applet layout whose one tv_open_applet button forwards
 * its click to the listener set through setDialogClickListener. The dialog never dismisses itself,
 * so the listener receives the dialog instance and decides what to do.
 */
package com.lorrero.dascom.module_health.temp4step.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;

/**
 * 打开小程序引导弹窗
 */
public class AppletDialog extends Dialog {
    private DialogListener mListener;
    private TextView tv_open_applet;
    public AppletDialog(Context context) {
        super(context, R.style.update_dialog_style);
        // Window features must be requested before setContentView in initView adds content, so
        // this call has to stay ahead of initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_applet);
        tv_open_applet = findViewById(R.id.tv_open_applet);
        tv_open_applet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any listener is set is dropped.
                if(mListener!=null){
                    mListener.setOnclickConfirm(AppletDialog.this);
                }
            }
        });
    }
    public void setDialogClickListener(DialogListener listener) {
        mListener = listener;
    }
    public interface DialogListener{
        void setOnclickConfirm(AppletDialog dialog);
    }
}
