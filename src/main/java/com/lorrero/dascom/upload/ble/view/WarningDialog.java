/*
 * Shows a warning dialog whose confirm and cancel buttons share one click listener, so that
 * listener receives both clicks and must use the clicked view to tell them apart. The views are
 * looked up in onCreate, so they exist only once the dialog has been shown. The constructor that
 * takes only a theme leaves the listener null.
 */
package com.lorrero.dascom.upload.ble.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorrero.dascom.R;

/**
 * @Description:警告弹窗
 */
public class WarningDialog extends Dialog {

    public WarningDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.warningDialog);
        mListener = listener;
    }

    public WarningDialog(Context context, int theme) {
        super(context, theme);
    }

    private Button mConfirm;//确定按钮
    private Button mCancel;//取消按钮
    private View.OnClickListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waring_dialog_content_layout);
        setCanceledOnTouchOutside(false);
        mConfirm = (Button) findViewById(R.id.waring_dialog_positive);
        mCancel = (Button) findViewById(R.id.waring_dialog_negative);
        mConfirm.setOnClickListener(mListener);
        mCancel.setOnClickListener(mListener);
    }

}
