/*
 * Shows a confirm/cancel dialog in the warningDialog style whose two buttons share one click
 * listener, so that listener must tell them apart by view id. The views are bound in onCreate,
 * which runs the first time the dialog is shown, and a tap outside does not close it.
 */
package com.lorrero.dascom.module_health.ble_upload.logic.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorrero.dascom.module_health.R;

public class WarningDialog extends Dialog{

    private Button mCancel, mConfirm;
    private View.OnClickListener mListener;

    /**
     * This constructor stores no listener, so both buttons get a null click handler and do nothing
     * when pressed.
     */
    public WarningDialog(Context context, int theme) {
        super(context, theme);
    }

    public WarningDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.warningDialog);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_low_battery_warning);
        setCanceledOnTouchOutside(false);
        mConfirm = (Button) findViewById(R.id.waring_dialog_positive);
        mCancel = (Button) findViewById(R.id.waring_dialog_negative);
        // The same listener is used for both buttons, so handle each by its id:
        // waring_dialog_positive or waring_dialog_negative.
        mConfirm.setOnClickListener(mListener);
        mCancel.setOnClickListener(mListener);
    }
}
