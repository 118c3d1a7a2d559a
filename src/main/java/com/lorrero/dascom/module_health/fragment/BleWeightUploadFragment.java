/*
 * Runs the Bluetooth scale screen on the shared BleUploadFragment flow. startScan proceeds only
 * when the host fragment allows scanning and a weight device is bound. With Bluetooth on and no
 * runtime permissions outstanding, it shows a connecting message and animation, then scans for
 * WEIGHT devices. When a device is found, startRead handles only the "BW" sign, by fitting a
 * BaseDataCallback to the manager and writing a command to the scale.
 */
package com.lorrero.dascom.module_health.fragment;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrero.dascom.lib_base.utils.HealthDeviceUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.BaseDataCallback;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import org.apache.log4j.Logger;

/**
 *  蓝牙秤数据Fragment
 */

public class BleWeightUploadFragment extends BleUploadFragment {

    private static final String TAG = "BleWeightUploadFragment  ";
    private static final Logger mlog = Logger
            .getLogger(BleWeightUploadFragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ble_weight_upload, null, false);
        // Unlike the glucose screen, the base views are set up here in onCreateView.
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
        boolean hasBindBleWeightDevice = HealthDeviceUtil.hasBindBleWeightDevice();
        mlog.info(TAG + "isCanScan = " + mHealthFragment.isCanScan + ", " +
                "hasBindBleWeightDevice = " + hasBindBleWeightDevice);
        if (mHealthFragment.isCanScan) {
            if (hasBindBleWeightDevice) {
                if (mWDKBTManager.getBluetoothAdapter().getState() ==
                        BluetoothAdapter.STATE_ON) {
                    String[] permissions = WDKBTUtil.getBleNeedPermissions(mContext);
                    // The connecting view and animation are shown only below Android M, or when no
                    // Bluetooth permissions are reported as needed.
                    if (!WDKTool.isAndroidMOrHigh() || permissions.length == 0) {
                        //已开启蓝牙但未连接
                        mTextView.setText(getResources().getString(R
                                .string.connecting_your_device));
                        mImageView.setVisibility(View.VISIBLE);
                        mImageView.setImageResource(R.mipmap.icon_connect_1);
                        mHealthFragment.hideOthers(WDKEnumManger.DeviceType.WEIGHT);
                        showUI();
                        startConnectingAnim();
                    }
                }

                // The scan starts for any bound device, even when the adapter is not on.
                mHealthFragment.mEnumDeviceType = WDKEnumManger.DeviceType.WEIGHT;
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.WEIGHT);
            }
        }
    }


    @Override
    public void startRead(String sign) {
        super.startRead(sign);
        if (!TextUtils.isEmpty(sign)){
            mDeviceType = sign;
            // Other non-empty signs are only stored in mDeviceType; nothing is read from them.
            if ("BW".equals(sign)) {
                mBaseDataCallback = new BaseDataCallback(mContext, getBleUploadFragment());
                // The callback is fitted before the command is written, so the scale's reply
                // reaches BaseDataCallback.
                mWDKBTManager.setBTOperCallback(mBaseDataCallback);
                // 向秤写入命令
                mWDKBTManager.writeCommand("10020000");
            }
        }
    }

}
