/*
 * Works with BLOOD-type devices through the base BleUploadFragment fields and reuses the
 * fragment_ble_weight_upload layout. startScan runs the base scan first. It then acts only if the
 * health fragment allows scanning and a blood device is bound. It shows the connecting UI when
 * Bluetooth is on and no runtime permissions are outstanding, and in every bound case it marks
 * BLOOD as the current type and starts a BLOOD scan. startRead wires a new SdkDataCallback into
 * mWDKDeviceOper and connects, but only for device type "PW".
 */
package com.lorrero.dascom.module_health.fragment;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.dascom.lib_base.utils.HealthDeviceUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.bracelet.SdkDataCallback;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import org.apache.log4j.Logger;

/*
    传血压值的蓝牙
 */
public class BleBloodUploadFragment extends BleUploadFragment {
    private static final String TAG = "BleBloodUploadFragment  ";
    private static final Logger mlog = Logger.getLogger(BleBloodUploadFragment.class);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ble_weight_upload, null, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startScan() {
        super.startScan();
        boolean isCanScan = mHealthFragment.isCanScan;
        boolean hasBindBleBloodDevice = HealthDeviceUtil.hasBindBleBloodDevice();
        mlog.info(TAG + "isCanScan = " + isCanScan + ", hasBindBleBloodDevice = " + hasBindBleBloodDevice);
        if (isCanScan) {
            if (hasBindBleBloodDevice) {
                int state = mWDKBTManager.getBluetoothAdapter().getState();
                if (state == BluetoothAdapter.STATE_ON) {
                    String[] bleNeedPermissions = WDKBTUtil.getBleNeedPermissions(mContext);
                    // The connecting UI shows when the device is below Android M or the returned
                    // permission array is empty; otherwise nothing visible changes here.
                    if (!WDKTool.isAndroidMOrHigh() || bleNeedPermissions.length == 0) {
                        mTextView.setText(getResources().getString(R.string.connecting_your_device));
                        mImageView.setVisibility(View.VISIBLE);
                        mImageView.setImageResource(R.mipmap.icon_connect_1);
                        // Other device panels are hidden so that only the blood panel shows its
                        // connecting animation.
                        mHealthFragment.hideOthers(WDKEnumManger.DeviceType.BLOOD);
                        showUI();
                        startConnectingAnim();
                    }
                }

                // Runs whenever a blood device is bound and scanning is allowed, even with
                // Bluetooth off or permissions pending, so the scan request is made regardless of
                // the UI branch.
                mHealthFragment.mEnumDeviceType = WDKEnumManger.DeviceType.BLOOD;
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.BLOOD);
            }
        }
    }

    @Override
    public void startRead(String deviceType) {
        super.startRead(deviceType);
        // Null or empty types return after the base call, leaving mDeviceType unchanged.
        if (TextUtils.isEmpty(deviceType)) {
            return;
        }
        mDeviceType = deviceType;
        // Types other than "PW" only update mDeviceType and start no connection.
        if ("PW".equals(deviceType)) {
            // A new callback is built on each read and bound to this fragment through
            // getBleUploadFragment.
            mSdkDataCallback = new SdkDataCallback(mContext, getBleUploadFragment());

            // These run in a fixed order on each read: init, set the callback, clear, start the
            // alert timer, then connect, so the callback is in place before connectDevice.
            mWDKDeviceOper.init(mContext);
            mWDKDeviceOper.setWDKDeviceOperCallback(mSdkDataCallback);
            mWDKDeviceOper.clear();
            mWDKDeviceOper.startAlertTimer();
            mWDKDeviceOper.connectDevice();
        }
    }
}
