/*
 * Drives the upload screen for a Bluetooth blood-pressure device. startScan shows the connecting
 * animation and scans for BLOOD devices. startRead, for device type "PW", switches the screen to
 * the uploading state and hands an SdkDataCallback to mWDKDeviceOper, which connects and reads.
 * Each outcome method draws a final state and sets flag, and onClick reads flag to decide whether
 * the confirm button closes the activity or scans again. Every state method also writes the host
 * activity's isUpload, which is false only while a connection is uploading.
 */
package com.lorrero.dascom.module_health.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.HealthDeviceUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.NewBleBloodUploadActivity;
import com.lorrero.dascom.module_health.ble_upload.bracelet.SdkDataCallback;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

/**
 * 功能描述：蓝牙血压计上传界面
 */
public class BleBloodUploadV1Fragment extends BleUploadFragment implements View.OnClickListener {

    // 0: 确认后关闭界面；1、2: 点击重试
    private int flag;
    /**
     * Shows an animated GIF while scanning or uploading, and a static result image afterwards.
     */
    private ImageView iv_state;
    private TextView tv_device_name, tv_state, tv_hint, tv_hint_detail, tv_confirm, tv_progress;
    /**
     * Starts true and is set false only by noNetWorkUpData; refreshDialData_1 reads it to decide
     * whether the hint views are shown.
     */
    private boolean isSuccess = true;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root's layout_* attributes are not applied, and the base class's
        // view reference is set later by initView in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_ble_blood_upload_v1, null, false);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView is the base-class setup; this fragment's own views are bound after it.
        initView(view);
        tv_state = view.findViewById(R.id.tv_state);
        tv_device_name = view.findViewById(R.id.tv_device_name);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_hint = view.findViewById(R.id.tv_hint);
        tv_hint_detail = view.findViewById(R.id.tv_hint_detail);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        iv_state = view.findViewById(R.id.iv_state);
        // The confirm text is the only clickable view handled here; what it does depends on flag.
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onBleClosed() {
        super.onBleClosed();
        // Bluetooth being off is treated the same as not finding the device, so the user gets the
        // retry state with flag 1.
        canNotConnectDevice();
    }

    @Override
    public void onBlePermissionDenied() {
        super.onBlePermissionDenied();
        // A denied permission also lands in the retry state rather than a separate message.
        canNotConnectDevice();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_confirm) {
            // flag 0 is set by the no-device, complete and offline-complete states, and it closes
            // the activity. flag 1 (not found) and flag 2 (upload failed) rescan.
            if (flag == 0) {
                ((NewBleBloodUploadActivity) mActivity).finish();
            } else if (flag == 1 || flag == 2) {
                startScan();//未找到设备，请重试 或者 上传失败，请重试
            }
        }
    }

    private void startConnect() {
        ((NewBleBloodUploadActivity) mActivity).isUpload = true;
        // The confirm button is hidden while connecting so that a retry cannot start a second scan
        // in the middle of one.
        tv_state.setText("正在连接，请稍候…");
        tv_confirm.setVisibility(View.INVISIBLE);
        tv_device_name.setVisibility(View.INVISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);
        tv_hint_detail.setText("1. 请打开手机蓝牙\n2. 请打开设备蓝牙\n3. 确保设备未连接其他手机");
        GlideUtils.displayGif(mActivity, iv_state, R.drawable.base_ble_scan_blue);
    }

    private void hasConnect() {
        ((NewBleBloodUploadActivity) mActivity).isUpload = false;
        // Reached only from startRead for "PW". It clears isUpload, which marks the upload in
        // progress for the activity.
        tv_state.setText("已连接，正在上传…");
        tv_hint.setVisibility(View.VISIBLE);
        tv_hint_detail.setVisibility(View.VISIBLE);
        tv_hint_detail.setText("1.请打开手机蓝牙\n2.请打开设备蓝牙\n3.确保设备未连接其他手机\n4.上传过程中请勿断开连接");
        tv_confirm.setVisibility(View.INVISIBLE);
        GlideUtils.displayGif(mActivity, iv_state, R.drawable.base_ble_data_upload);
    }

    //暂无设备
    public void noDevices() {
        // flag 0 here makes the confirm button close the screen, because there is no bound device
        // to retry with.
        flag = 0;
        ((NewBleBloodUploadActivity) mActivity).isUpload = true;
        GlideUtils.displayNormal(mActivity, iv_state, R.drawable.base_ble_upload_error);
        tv_state.setText("暂无设备");
        tv_hint_detail.setText("请先绑定设备后再上传数据");
        tv_confirm.setText("确认");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_device_name.setVisibility(View.INVISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);
    }

    //未找到设备，请重试
    @Override
    protected void canNotConnectDevice() {
        // Also called by onBleClosed and onBlePermissionDenied. flag 1 makes the button start
        // startScan again.
        flag = 1;
        ((NewBleBloodUploadActivity) mActivity).isUpload = true;
        GlideUtils.displayNormal(mActivity, iv_state, R.drawable.base_ble_blue_error);
        tv_state.setText("未找到设备，请重试");
        tv_hint_detail.setText("1. 请打开手机蓝牙\n2. 请打开设备蓝牙\n3. 确保设备未连接其他手机");
        tv_confirm.setText("点击重试");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_device_name.setVisibility(View.INVISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);
    }

    //上传失败，请重试
    @Override
    public void onException() {
        // The SDK can report an error after the activity is gone; without this guard the cast and
        // the view updates would run against a destroyed activity.
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        flag = 2;
        ((NewBleBloodUploadActivity) mActivity).isUpload = true;
        GlideUtils.displayNormal(mActivity, iv_state, R.drawable.base_ble_upload_error);
        tv_state.setText("上传失败，请重试");
        tv_hint_detail.setText("1. 请打开手机蓝牙\n2. 请打开设备蓝牙\n3. 确保设备未连接其他手机\n4. 上传过程中请勿断开连接");
        tv_confirm.setText("点击重试");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_device_name.setVisibility(View.INVISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void refreshDialData_1() {
        super.refreshDialData_1();
        // After a normal upload isSuccess is true, so tv_hint and tv_hint_detail are hidden. If
        // noNetWorkUpData ran first, isSuccess is false and both stay visible.
        flag = 0;
        ((NewBleBloodUploadActivity) mActivity).isUpload = true;
        GlideUtils.displayNormal(mActivity, iv_state, R.drawable.base_ble_upload_success);
        tv_state.setText("上传完成！");
        tv_device_name.setVisibility(View.VISIBLE);
        tv_hint.setVisibility(isSuccess ? View.INVISIBLE : View.VISIBLE);
        tv_hint_detail.setVisibility(!isSuccess ? View.VISIBLE : View.INVISIBLE);
        tv_confirm.setText("确认");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_progress.setText("100%");
    }

    @Override
    protected void hideUI() {
        // Only re-enables scanning on the shared health fragment; no views are hidden here.
        mHealthFragment.isCanScan = true;
    }

    @Override
    public SpannableString decorateProgress(Context context, String deviceName, int progress, boolean isEnd) {
        // Always returns null, so the caller gets no span; the progress is written straight into
        // tv_progress instead.
        if (null == context) return null;
        // Progress is held at 98 until the final call. For example, 99 with isEnd false shows
        // "98%", and 100 with isEnd true shows "100%".
        int pg = isEnd ? progress : ((progress >= 98) ? 98 : progress);
        String daPi = pg + "%";
        tv_progress.setVisibility(View.VISIBLE);
        tv_progress.setText(daPi);
        // The device name appears only for names containing "PW", the blood-pressure type that
        // startRead accepts.
        if (!Utils.isEmpty(deviceName) && deviceName.contains("PW")) {
            tv_device_name.setVisibility(View.VISIBLE);
            tv_device_name.setText(String.format("设备名称【%s血压计】", deviceName));
        }
        return null;
    }

    public void stopAndQuit() {
        //Note：如果BLE上传中,需要停止BLE
        mWDKBTManager.stopScan();
        mWDKBTManager.resetAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startScan() {
        super.startScan();
        // The connecting UI is drawn before the scan starts, so a fast scan result is not
        // overwritten by it.
        startConnect();
        //判断是否绑定蓝牙设备
        boolean hasBind = HealthDeviceUtil.hasBindBleBloodDevice();
        LogUtils.pInfo(getClass(), "isCanScan = " + mHealthFragment.isCanScan + ", hasBindBleBloodDevice = " + hasBind);
        // The shared health fragment's device type is set before scanning so the scan result is
        // matched to blood pressure.
        mHealthFragment.mEnumDeviceType = WDKEnumManger.DeviceType.BLOOD;
        mWDKBTManager.startScan(WDKEnumManger.DeviceType.BLOOD);
    }

    @Override
    public void startRead(String deviceType) {
        super.startRead(deviceType);
        if (!TextUtils.isEmpty(deviceType)) {
            this.mDeviceType = deviceType;
            // Only "PW" connects; any other non-empty type is stored but gets no further action
            // here.
            if ("PW".equals(mDeviceType)) {
                hasConnect();
                // A new callback is attached before clear, the alert timer and connectDevice, so
                // events from this connection reach this fragment.
                mSdkDataCallback = new SdkDataCallback(mContext, getBleUploadFragment());
                mWDKDeviceOper.init(mContext);
                mWDKDeviceOper.setWDKDeviceOperCallback(mSdkDataCallback);
                mWDKDeviceOper.clear();
                mWDKDeviceOper.startAlertTimer();
                mWDKDeviceOper.connectDevice();
            }
        }
    }

    public void setSuccess(boolean success) {
        ((NewBleBloodUploadActivity) mActivity).setSuccess(success);
    }

    public void noNetWorkUpData() {
        // Marks the data as kept locally and shows a completed state whose text says the data will
        // upload once the network returns; isSuccess false later keeps the hints visible.
        isSuccess = false;
        flag = 0;
        ((NewBleBloodUploadActivity) mActivity).isUpload = true;
        GlideUtils.displayNormal(mActivity, iv_state, R.drawable.base_ble_upload_success);
        tv_state.setText("上传完成！");
        tv_hint_detail.setText("当前为无网状态，网络恢复后会\n将数据上传至万步网长期保存。");
        tv_confirm.setText("确认");
        tv_confirm.setVisibility(View.VISIBLE);
    }
}
