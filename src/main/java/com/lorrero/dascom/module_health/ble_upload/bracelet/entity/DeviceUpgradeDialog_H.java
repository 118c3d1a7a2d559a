/*
 * Shows a firmware-upgrade prompt as a near-full-screen dialog. The seven-argument constructor
 * inflates the layout, sizes the window, binds the views and stores the device model, serial,
 * version and file URL. The version is shown in parentheses and the release notes appear in a
 * scrollable text view. Clicking cancel just dismisses the dialog. Clicking update-now routes to
 * the device upgrade screen through ARouter, passing the stored values plus the current Bluetooth
 * connection flag, then dismisses.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.entity;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;

/**
 * 蓝牙升级界面
 */

public class DeviceUpgradeDialog_H extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView mTvDeviceVersion;
    private ImageView mImgCancel;
    private TextView mTvContent;
    private TextView mTvUpdateNow;
    /**
     * Only passed on to the upgrade screen and never shown in the dialog.
     */
    private String mFileUrl;
    private String mDeviceModel;
    private String mDeviceSerial;
    private String mDeviceVersion;

    public DeviceUpgradeDialog_H(Context context) {
        super(context);
    }

    /**
     * themeResId goes to Dialog. content must be non-null because replace is called on it before
     * display.
     */
    public DeviceUpgradeDialog_H(Context context, int themeResId, String deviceModel, String deviceSerial, String deviceVersion, String content, String fileUrl) {
        super(context, themeResId);
        this.mContext = context;
        this.mFileUrl = fileUrl;
        View view = View.inflate(context, R.layout.dialog_device_upgrade_h, null);
        setContentView(view);

        // 自定义 padding,window 必须 MATCH_PARENT
        Window window = getWindow();
        // Converts dp to pixels for the screen density. At density 2.0 the sides get 80 px and the
        // top and bottom 240 px. Because the window fills the screen, this padding is what leaves
        // the visible margin around the content.
        window.getDecorView().setPadding(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F,
                        context.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0F,
                        context.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F,
                        context.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0F,
                        context.getResources().getDisplayMetrics()));
        // Both dimensions are set to MATCH_PARENT so that the decor padding above acts as the
        // dialog's margin.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        mTvDeviceVersion = (TextView) view.findViewById(R.id.tv_device_version);
        mImgCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvUpdateNow = (TextView) view.findViewById(R.id.btn_update_now);
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());// 使下面的textview可以滚动
        mImgCancel.setOnClickListener(this);
        mTvUpdateNow.setOnClickListener(this);
        mDeviceModel = deviceModel;
        mDeviceSerial = deviceSerial;
        mDeviceVersion = deviceVersion;
        // Wraps the version in parentheses, so "1.2" displays as "(1.2)".
        mTvDeviceVersion.setText("(" + deviceVersion + ")");
        // Turns the two-character sequence backslash-n into real line breaks, so notes that arrive
        // with escaped newlines display on separate lines.
        mTvContent.setText(content.replace("\\n", "\n"));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id because the same listener is registered on both the cancel
        // image and the update button.
        final int viewId = v.getId();
        if (viewId == R.id.iv_cancel) {
            //关闭当前dialog
            dismiss();
        } else if (viewId == R.id.btn_update_now) {
            //固件升级
            ARouter.getInstance()
                    .build("/module_device/activity/device_manager/DeviceUpgradeActivity")
                    .withString("fileUrl", mFileUrl)
                    .withString("deviceModel", mDeviceModel)
                    .withString("deviceSerial", mDeviceSerial)
                    .withString("deviceVersion", mDeviceVersion)
                    .withString("whereFrom", "bleDataUpload")
                    .withBoolean("connectState", BleVar.isDeviceConnected)//蓝牙连接状态
                    .navigation();
            // Closes the prompt once navigation to the upgrade screen has been requested.
            dismiss();
        }
    }
}
