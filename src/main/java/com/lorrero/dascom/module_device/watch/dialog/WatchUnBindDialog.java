/*
 * Confirmation dialog for unbinding the watch, using the warningDialog style. onCreate inflates
 * the layout and shows the third content line only if BleConstant.isWatchConnected is true at that
 * moment. It hands both buttons to the single listener passed in, which has to tell them apart by
 * view id.
 */
package com.lorrero.dascom.module_device.watch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.module_device.R;

/**
 * describe: 手表解绑弹框
 */
public class WatchUnBindDialog extends Dialog {
    private Button unbind_watch_negative;
    private Button unbind_watch_positive;
    private TextView unbind_watch_content3;
    private View.OnClickListener mListener;

    public WatchUnBindDialog(Context context, View.OnClickListener listener, String unbind) {
        super(context, R.style.warningDialog);
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_watch_unbind);
        unbind_watch_content3 = (TextView) findViewById(R.id.unbind_watch_content3);
        // Read once, in onCreate; a later change in connection state does not update a dialog that
        // has already been created.
        if (BleConstant.isWatchConnected) {
            unbind_watch_content3.setVisibility(View.VISIBLE);
        } else {
            unbind_watch_content3.setVisibility(View.GONE);
        }
        setCanceledOnTouchOutside(false);
        unbind_watch_negative = (Button) findViewById(R.id.unbind_watch_negative);
        unbind_watch_positive = (Button) findViewById(R.id.unbind_watch_positive);
        // Neither button dismisses the dialog by itself, so the listener is responsible for
        // closing it.
        unbind_watch_negative.setOnClickListener(mListener);
        unbind_watch_positive.setOnClickListener(mListener);
    }
}
