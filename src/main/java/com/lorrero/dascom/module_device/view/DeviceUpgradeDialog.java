/*
 * An upgrade prompt that shows a version in parentheses and scrollable release notes. The full
 * constructor inflates the layout, insets it inside a full-screen window and stores model, serial,
 * version and file URL. Cancel dismisses the dialog. Update builds an intent for
 * DeviceUpgradeActivity with those values as extras, but starts it only when the context is a
 * BraceletPedometerSettingActivity; in every case the dialog is then dismissed.
 */
package com.lorrero.dascom.module_device.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.device_manager.BraceletPedometerSettingActivity;
import com.lorrero.dascom.module_device.activity.device_manager.DeviceUpgradeActivity;

public class DeviceUpgradeDialog extends Dialog implements View.OnClickListener {
    private TextView mTvDeviceVersion;
    private ImageView mImgCancel;
    private TextView mTvContent;
    private TextView mTvUpdateNow;

    private String mDeviceModel;
    private String mDeviceSerial;
    private String mDeviceVersion;


    private Context mContext;
    private String mFileUrl;

    /**
     * Sets no layout and no fields. Only the full constructor builds the views and registers the
     * click handlers.
     */
    public DeviceUpgradeDialog(Context context) {
        super(context);
    }

    public DeviceUpgradeDialog(Context context, int themeResId, final String model, final String serial, final String version, String contents, String fileUrl) {
        super(context, themeResId);
        mContext = context;
        mFileUrl = fileUrl;
        //获取弹窗xml布局
        View view = View.inflate(context, R.layout.dialog_device_upgrade, null);
        setContentView(view);
        //设置窗体属性
        Window window = getWindow();
        //自定义padding值
        float padding = 40.0f;
        // Insets the content by 40dp left and right and 120dp top and bottom, converted to pixels
        // for the screen density (at density 3: 120px and 360px). Combined with the MATCH_PARENT
        // size set next, the dialog fills the screen minus these margins.
        window.getDecorView().setPadding(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, context.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, context.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics()));

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        //初始化ui
        mTvDeviceVersion = view.findViewById(R.id.tv_device_version);
        mImgCancel = view.findViewById(R.id.iv_cancel);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvUpdateNow = view.findViewById(R.id.btn_update_now);

        // Lets long release notes scroll inside the TextView itself.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mImgCancel.setOnClickListener(this);
        mTvUpdateNow.setOnClickListener(this);
        //初始化数据
        mDeviceModel = model;
        mDeviceSerial = serial;
        mDeviceVersion = version;
        mTvDeviceVersion.setText("(" + version + ")");
        // Turns the literal two-character sequence backslash-n into real line breaks. contents
        // must not be null here.
        mTvContent.setText(contents.replace("\\n", "\n"));

    }

    /**
     * 处理窗体点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_cancel) {
            dismiss();
        } else if (id == R.id.btn_update_now) {
            Intent intent = new Intent(mContext, DeviceUpgradeActivity.class);
            // The receiving activity must read these exact extra keys.
            intent.putExtra("fileUrl", mFileUrl);
            intent.putExtra("deviceModel", mDeviceModel);
            intent.putExtra("deviceSerial", mDeviceSerial);
            intent.putExtra("deviceVersion", mDeviceVersion);
            intent.putExtra("whereFrom", "deviceManager");
            // The upgrade activity starts only from that host, which is told by
            // preStartToUpgrade(true) first, and the result arrives with request code 1. From any
            // other context the button just dismisses.
            if (mContext instanceof BraceletPedometerSettingActivity) {
                ((BraceletPedometerSettingActivity) mContext).preStartToUpgrade(true);
                ((BraceletPedometerSettingActivity) mContext).startActivityForResult(intent, 1);
            }
            dismiss();
        }
    }
}
