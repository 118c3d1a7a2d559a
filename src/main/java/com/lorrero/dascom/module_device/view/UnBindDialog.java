/*
 * Builds the unbind confirmation dialog, choosing its title and body from the device model string
 * and showing a whitelist warning panel instead of the body when the stored system permit is 0.
 * The permit is read once in the constructor, while texts and visibility are set in onCreate, and
 * both buttons report to one listener.
 */
package com.lorrero.dascom.module_device.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_device.R;

public class UnBindDialog extends Dialog {

    private View.OnClickListener mListener;
    private Button mConfirm, mCancel;
    private TextView unbind_dialog_content;
    private TextView unbind_dialog_title;
    private String mDeviceModel;
    private RelativeLayout rl_white_list_warning;
    private int whitelist ;

    public UnBindDialog(Context context, View.OnClickListener listener, String deviceModel) {
        super(context, R.style.warningDialog);
        mListener = listener;
        mDeviceModel = deviceModel;
        whitelist = LoginInfoSp.getInstance(context).getSystemPermit();
    }

    /**
     * This form sets neither listener nor model, so whitelist keeps its default 0: onCreate then
     * shows the warning panel, keeps the layout's texts and attaches a null listener.
     */
    public UnBindDialog(Context context, int theme) {
        super(context, theme);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unbind);

        unbind_dialog_title = findViewById(R.id.unbind_dialog_title);
        unbind_dialog_content = findViewById(R.id.unbind_dialog_content);
        rl_white_list_warning = findViewById(R.id.rl_white_list_warning);

        //获取设备展示文字
        if (!TextUtils.isEmpty(mDeviceModel)&&(mDeviceModel.contains("TW")|| mDeviceModel.contains("WSW-7"))){
            unbind_dialog_title.setText("请确保设备中的数据已上传，再解除绑定");
            unbind_dialog_content.setText("解绑后您还可以使用软件计步方式计步");
        } else if (!TextUtils.isEmpty(mDeviceModel)&&(mDeviceModel.contains("P200A") || mDeviceModel.contains("HP"))){
            unbind_dialog_title.setText("确定要解除当前全自动智能枕头的绑定？");
            unbind_dialog_content.setText("请确保全自动智能枕头中的数据已上传~");
        }

        if (whitelist == 0) {
            rl_white_list_warning.setVisibility(View.VISIBLE);
            unbind_dialog_content.setVisibility(View.GONE);
        }

        setCanceledOnTouchOutside(false);

        mConfirm = (Button) findViewById(R.id.unbind_dialog_positive);
        mCancel = (Button) findViewById(R.id.unbind_dialog_negative);
        mConfirm.setOnClickListener(mListener);
        mCancel.setOnClickListener(mListener);
    }
}
