/*
 * Runs the upload status screen for a Bluetooth glucose meter, built on the shared scan and read
 * flow of BleUploadFragment. startScan first puts the screen into a connecting state. If a glucose
 * device is bound and the host fragment allows scanning, it either reads from an already connected
 * device or starts a GLUCOSE scan. startRead chooses a data callback and an SDK setup from the
 * device sign. The outcome callbacks change the icon, texts and visibility, and set the activity's
 * isUpload flag. flag records which failure screen is showing, so the confirm button either closes
 * the activity or scans again.
 */
package com.lorrero.dascom.module_health.fragment;

import android.bluetooth.BluetoothAdapter;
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
import com.lorrero.dascom.lib_http.temp4http.entity.GlucoseData;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.NewBleSugarUploadActivity;
import com.lorrero.dascom.module_health.ble_upload.bracelet.SdkDataCallback;
import com.lorrero.dascom.module_health.ble_upload.bracelet.pedometer.SSugarDataCallback;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.List;

public class BleSugarUploadV1Fragment extends BleUploadFragment implements View.OnClickListener {
    private TextView tv_state, tv_device_name, tv_progress, tv_hint, tv_hint_detail, tv_confirm;
    private ImageView iv_state;
    /**
     * Which end state the confirm button answers: 0 means no bound device and closes the activity,
     * 1 means the device was not found and 2 means the upload failed, and both of those rescan; it
     * defaults to 0.
     */
    private int flag;
    /**
     * Starts true and only daveSugarData sets it false; refreshDialData_1 reads it to keep the
     * hint texts visible after an offline save.
     */
    private boolean isSuccess = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; this fragment's own views
        // are looked up later, in onViewCreated.
        return inflater.inflate(R.layout.fragment_ble_weight_upload_v1, null, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base initView runs on the same layout before this fragment's own status views are
        // looked up.
        initView(view);
        tv_state = view.findViewById(R.id.tv_state);
        tv_device_name = view.findViewById(R.id.tv_device_name);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_hint = view.findViewById(R.id.tv_hint);
        tv_hint_detail = view.findViewById(R.id.tv_hint_detail);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        iv_state = view.findViewById(R.id.iv_state);
        // Only the confirm text is clickable; onClick routes its taps according to flag.
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onBleClosed() {
        super.onBleClosed();
        // Bluetooth being switched off and a denied Bluetooth permission both lead to the same
        // retryable "device not found" screen.
        canNotConnectDevice();
    }

    @Override
    public void onBlePermissionDenied() {
        super.onBlePermissionDenied();
        canNotConnectDevice();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_confirm) {
            // flag 0 is set by noDevices, and 1 or 2 by canNotConnectDevice or onException; for 1
            // and 2, startScan runs the whole connect path again.
            if (flag == 0) {
                //没有设备的时候点确认结束
                ((NewBleSugarUploadActivity) mActivity).finish();
            } else if (flag == 1 || flag == 2) {
                //没有找到设备、上传失败，点击重试
                startScan();
            }
        }
    }

    @Override
    protected void canNotConnectDevice() {
        // Setting 1 makes the confirm button rescan instead of closing the activity.
        flag = 1;
        ((NewBleSugarUploadActivity) mActivity).isUpload = true;
        GlideUtils.displayNormal(mActivity, iv_state, R.drawable.base_ble_blue_error);
        tv_state.setText("未找到设备，请重试");

        String sb = "1. 请打开手机蓝牙\n" +
                "2. 请打开设备蓝牙\n" +
                "3. 确保设备未连接其他手机";
        tv_hint_detail.setText(sb);
        tv_confirm.setText("点击重试");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_device_name.setVisibility(View.INVISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onException() {
        // Skips every view update once the activity is gone, because both the image load and the
        // activity cast need a live activity.
        if (mActivity != null && !mActivity.isDestroyed()) {
            // Setting 2 also makes the confirm button rescan.
            flag = 2;
            ((NewBleSugarUploadActivity) mActivity).isUpload = true;
            GlideUtils.displayNormal(mActivity, iv_state, R.drawable.base_ble_upload_error);
            tv_state.setText("上传失败，请重试");

            String sb = "1. 请打开手机蓝牙\n" +
                    "2. 请打开设备蓝牙\n" +
                    "3. 确保设备未连接其他手机\n" +
                    "4. 上传过程中请勿断开连接";
            tv_hint_detail.setText(sb);
            tv_confirm.setText("点击重试");
            tv_confirm.setVisibility(View.VISIBLE);
            tv_device_name.setVisibility(View.INVISIBLE);
            tv_progress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void refreshDialData_1() {
        super.refreshDialData_1();
        ((NewBleSugarUploadActivity) mActivity).isUpload = true;
        GlideUtils.displayNormal(mActivity, iv_state, R.drawable.base_ble_upload_success);
        tv_state.setText("上传完成！");
        tv_device_name.setVisibility(View.VISIBLE);
        // After an offline save (isSuccess false), the hint and its detail text stay visible so
        // the message set in daveSugarData can be seen.
        tv_hint.setVisibility(isSuccess ? View.INVISIBLE : View.VISIBLE);
        tv_hint_detail.setVisibility(isSuccess ? View.INVISIBLE : View.VISIBLE);
        tv_confirm.setVisibility(View.INVISIBLE);
        // The text is forced to 100% here because decorateProgress never shows more than 98% while
        // an upload is unfinished.
        tv_progress.setText("100%");
    }

    @Override
    protected void hideUI() {
        // Only allows the host fragment to scan again; no view is hidden here.
        mHealthFragment.isCanScan = true;
    }

    @Override
    public SpannableString decorateProgress(Context context, String deviceType, int progress, boolean isFinished) {
        // Always returns null; the progress is shown by writing straight into this fragment's
        // views.
        if (context == null) {
            return null;
        }

        int process = progress;
        // Caps unfinished progress at 98. For example, 100 with isFinished false shows "98%",
        // while 99 with isFinished true shows "99%".
        if (!isFinished && process >= 98) {
            process = 98;
        }

        String progressText = process + "%";
        tv_progress.setVisibility(View.VISIBLE);
        tv_progress.setText(progressText);

        tv_device_name.setVisibility(View.VISIBLE);

        if (!Utils.isEmpty(deviceType)) {
            // The device name label follows the type string: a type containing "SW" shows
            // "设备名称【SW血糖仪】". A type that matches none of these branches leaves the previous label
            // unchanged.
            if (deviceType.contains("SW") || deviceType.contains("MM1200")) {
                tv_device_name.setText(String.format("设备名称【%s血糖仪】", deviceType));
            } else if (deviceType.contains("CK")) {
                tv_device_name.setText("设备名称【血糖糖化检测仪】");
            } else if (deviceType.contains("CZ")) {
                tv_device_name.setText("设备名称【糖化分析仪】");
            }
        }

        return null;
    }

    public void stopAndQuit() {
        // Scanning is stopped before the manager's state is reset.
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
        // The connecting screen is shown before any checks, so it also appears when scanning is
        // not allowed or no device is bound.
        startConnect();

        boolean hasBindBleSugarDevice = HealthDeviceUtil.hasBindBleSugarDevice();
        LogUtils.pInfo(getClass(), "isCanScan = " + mHealthFragment.isCanScan + ", " + "hasBindBleSugarDevice = " + hasBindBleSugarDevice);
        if (mHealthFragment.isCanScan) {
            if (hasBindBleSugarDevice) {
                // When a device is already connected, scanning is skipped and the last stored
                // mDeviceType is read again.
                if (BleVar.isDeviceConnected) {
                    startRead(mDeviceType);
                } else {
                    if (mWDKBTManager.getBluetoothAdapter().getState() == BluetoothAdapter.STATE_ON) {
                        String[] permissions = WDKBTUtil.getBleNeedPermissions(mContext);
                        // The connecting view is only updated below Android M, or when the
                        // permission list it returns is empty. The scan below starts whatever the
                        // adapter state is.
                        if (!WDKTool.isAndroidMOrHigh() || permissions.length == 0) {
                            //已开启蓝牙但未连接
                            mTextView.setText(getResources().getString(R.string.connecting_your_device));
                            mImageView.setVisibility(View.VISIBLE);
                            mImageView.setImageResource(R.mipmap.icon_connect_1);
                            mHealthFragment.hideOthers(WDKEnumManger.DeviceType.GLUCOSE);
                            showUI();
                        }
                    }
                    // GLUCOSE is recorded as the host's active device type before the scan starts.
                    mHealthFragment.mEnumDeviceType = WDKEnumManger.DeviceType.GLUCOSE;
                    mWDKBTManager.startScan(WDKEnumManger.DeviceType.GLUCOSE);
                }
            }
        }
    }

    private void startConnect() {
        tv_state.setText("正在连接，请稍候…");
        // Unlike hasConnect, this does not change the visibility of tv_hint or tv_hint_detail.
        tv_confirm.setVisibility(View.INVISIBLE);
        tv_device_name.setVisibility(View.INVISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);

        String sb = "1. 请打开手机蓝牙\n" +
                "2. 请打开设备蓝牙\n" +
                "3. 确保设备未连接其他手机";
        tv_hint_detail.setText(sb);
        GlideUtils.displayGif(mActivity, iv_state, R.drawable.base_ble_scan_blue);
    }

    private void hasConnect() {
        ((NewBleSugarUploadActivity) mActivity).isUpload = false;
        tv_state.setText("已连接，正在上传…");
        tv_hint.setVisibility(View.VISIBLE);
        tv_hint_detail.setVisibility(View.VISIBLE);
        String sb = "1.请打开手机蓝牙\n" +
                "2.请打开设备蓝牙\n" +
                "3.确保设备未连接其他手机\n" +
                "4.上传过程中请勿断开连接";
        tv_hint_detail.setText(sb);
        tv_confirm.setVisibility(View.INVISIBLE);
        GlideUtils.displayGif(mActivity, iv_state, R.drawable.base_ble_data_upload);
    }

    public void noDevices() {
        // Setting 0 makes the confirm button close the activity.
        flag = 0;
        ((NewBleSugarUploadActivity) mActivity).isUpload = true;
        GlideUtils.displayNormal(mActivity, iv_state, R.drawable.base_ble_upload_error);
        tv_state.setText("暂无设备");
        tv_hint_detail.setText("请先绑定设备后再上传数据");
        tv_confirm.setText("确认");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_device_name.setVisibility(View.INVISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);
    }


    @Override
    public void startRead(String sign) {
        super.startRead(sign);
        ((NewBleSugarUploadActivity) mActivity).setSuccess(false);
        if (TextUtils.isEmpty(sign)) {
            return;
        }

        // The sign is stored so that a later startScan with the device still connected can read
        // again without a scan.
        mDeviceType = sign;
        // SW devices use SdkDataCallback and connect directly through the device operator; no bind
        // query is made.
        if (WDKEnumManger.DeviceSign.SW.getSign().equals(sign)) {
            hasConnect();
            mSdkDataCallback = new SdkDataCallback(mContext, getBleUploadFragment());
            // 初始化蓝牙操作对象
            mWDKDeviceOper.init(mContext);
            // 设置数据回调
            mWDKDeviceOper.setWDKDeviceOperCallback(mSdkDataCallback);
            // 清除数据
            mWDKDeviceOper.clear();

            // 启动计时器
            mWDKDeviceOper.startAlertTimer();
            // 开启连接
            mWDKDeviceOper.connectDevice();
        } else if (WDKEnumManger.DeviceSign.NGSP.getSign().equals(sign)) {
            // 获取血糖仪蓝牙SN
            String deviceName = mWDKBTManager.getmDeviceName();
            if (!TextUtils.isEmpty(deviceName)) {
                // The full name becomes the serial. The model is the text after the first dash,
                // with every character that is not a letter or a parenthesis removed. For example,
                // "G-AB12" gives the model "AB". Without a dash, the shared WDKDataManager fields
                // keep their earlier values.
                if (deviceName.contains("-")) {
                    WDKDataManager.mDeviceSerial = deviceName;
                    WDKDataManager.mDeviceModel = deviceName.split("-")[1].replaceAll("[^(A-Za-z)]", "");
                    LogUtils.d("mDeviceModel:" + WDKDataManager.mDeviceModel);
                }
            }
            hasConnect();
            // The raw device name, not the serial stored in WDKDataManager, is passed on as the
            // callback's serial.
            mSdkDataCallback = new SSugarDataCallback(mContext, getBleUploadFragment());

            // 设置设备SN
            SdkDataCallback.setmDeviceSerial(deviceName);
            // 设置设备型号
            SdkDataCallback.setmDeviceModel(WDKDataManager.mDeviceModel);

            // 初始化蓝牙操作对象
            mWDKDeviceOper.init(mContext);
            // 设置数据回调
            mWDKDeviceOper.setWDKDeviceOperCallback(mSdkDataCallback);
            // 创建Model对象
            mWDKDeviceOper.createDeviceModel(101, "");

            // 启动计时器
            mWDKDeviceOper.startAlertTimer();

            // 取消连接计时器
            mWDKBTManager.cancelConnectTimer();

            // 查询血糖仪是否被绑定
            ((SSugarDataCallback) mSdkDataCallback).querySugarBind();
        } else if (WDKEnumManger.DeviceSign.MM1200.getSign().equals(sign)) {
            // 获取血糖仪蓝牙SN
            String deviceName = mWDKBTManager.getmDeviceName();
            if (!TextUtils.isEmpty(deviceName)) {
                if (deviceName.contains("-")) {
                    // Here the serial is only the second dash-separated part of the name, for
                    // example "1234" from "X-1234", and the model is fixed as "MM1200".
                    WDKDataManager.mDeviceSerial = deviceName.split("-")[1];
                    WDKDataManager.mDeviceModel = "MM1200";
                    LogUtils.d("mDeviceSerial:" + WDKDataManager.mDeviceSerial + " , mDeviceModel:" + WDKDataManager.mDeviceModel);
                }
            }

            // This follows the same order as the NGSP branch, with a different model argument:
            // start the timer, cancel the manager's connect timer, then query the binding.
            hasConnect();
            mSdkDataCallback = new SSugarDataCallback(mContext, getBleUploadFragment());

            // 设置设备SN
            SdkDataCallback.setmDeviceSerial(WDKDataManager.mDeviceSerial);
            // 设置设备型号
            SdkDataCallback.setmDeviceModel(WDKDataManager.mDeviceModel);

            // 初始化蓝牙操作对象
            mWDKDeviceOper.init(mContext);
            // 设置数据回调
            mWDKDeviceOper.setWDKDeviceOperCallback(mSdkDataCallback);
            // 创建Model对象
            mWDKDeviceOper.createDeviceModel(7, "");

            // 启动计时器
            mWDKDeviceOper.startAlertTimer();

            // 取消连接计时器
            mWDKBTManager.cancelConnectTimer();
            // 查询血糖仪是否被绑定
            ((SSugarDataCallback) mSdkDataCallback).querySugarBind();
        }
    }

    public void setSuccess(boolean isSuccess) {
        ((NewBleSugarUploadActivity) mActivity).setSuccess(isSuccess);
    }

    public void daveSugarData(List<GlucoseData> data) {
        // Marks the upload as saved offline, so refreshDialData_1 later keeps the hint visible.
        // The null check allows this to run before the views exist.
        isSuccess = false;
        if (tv_hint_detail != null)
            tv_hint_detail.setText("当前为无网状态，网络恢复后会\n将数据上传至悦动云长期保存。");

        ((NewBleSugarUploadActivity) mActivity).saveData2DB(data);
    }
}
