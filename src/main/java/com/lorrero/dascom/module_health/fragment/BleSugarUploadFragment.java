/*
 * Runs the Bluetooth glucose-meter upload on the shared upload layout. startScan stops early
 * unless the health fragment allows scanning and a sugar device is bound. If BleVar says a device
 * is already connected, it reads straight away. Otherwise it shows the connecting UI only when
 * Bluetooth is on and no permission is missing, then scans for GLUCOSE. startRead wires an
 * SdkDataCallback into mWDKDeviceOper and connects, but only for device type "SW".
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
import com.lorrero.dascom.module_health.ble_upload.bracelet.SdkDataCallback;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import org.apache.log4j.Logger;

/**
 * 功能描述：蓝牙血糖上传界面
 */
public class BleSugarUploadFragment extends BleUploadFragment {

    private static final String TAG = "BleSugarUploadFragment";
    private static final Logger mlog = Logger.getLogger(BleSugarUploadFragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the weight-upload layout, and initView is called here instead of in
        // onViewCreated, so the base views exist as soon as the view is returned.
        View mView = inflater.inflate(R.layout.fragment_ble_weight_upload, null, false);
        initView(mView);
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startScan() {
        super.startScan();
        boolean hasBind = HealthDeviceUtil.hasBindBleSugarDevice();
        mlog.info(TAG + "isCanScan = " + mHealthFragment.isCanScan + ", hasBindBleSugarDevice = " + hasBind);
        //判断是否绑定蓝牙设备
        if (!mHealthFragment.isCanScan || !hasBind) {
            return;
        }
        if (BleVar.isDeviceConnected) {
            // With a live connection the scan is skipped. The connecting animation and hide timer
            // stop, the alert timer starts, and reading resumes with the stored mDeviceType.
            stopConnectingAnim();
            stopHideTimer();
            startAlertTimer();
            startRead(mDeviceType);
        } else {
            //蓝牙已打开且不缺少所需权限时，显示连接中界面
            if (mWDKBTManager.getBluetoothAdapter().getState() == BluetoothAdapter.STATE_ON) {
                String[] bles = WDKBTUtil.getBleNeedPermissions(mContext);
                if (!WDKTool.isAndroidMOrHigh() || bles.length == 0) {
                    mTextView.setText(getResources().getString(R.string.connecting_your_device));
                    mImageView.setVisibility(View.VISIBLE);
                    mImageView.setImageResource(R.mipmap.icon_connect_1);
                    // Other device cards are hidden so that only the glucose card shows the
                    // connecting state.
                    mHealthFragment.hideOthers(WDKEnumManger.DeviceType.GLUCOSE);
                    showUI();
                    startConnectingAnim();
                }
            }
            // The scan starts even when the connecting UI was not shown, for example with
            // Bluetooth off.
            mHealthFragment.mEnumDeviceType = WDKEnumManger.DeviceType.GLUCOSE;
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.GLUCOSE);
        }
    }

    @Override
    public void startRead(String deviceType) {
        super.startRead(deviceType);
        if (!TextUtils.isEmpty(deviceType)) {
            this.mDeviceType = deviceType;
            // Only "SW" starts a connection; the callback is set before clear, the timer and
            // connectDevice so that connection events reach this fragment.
            if ("SW".equals(mDeviceType)) {
                mSdkDataCallback = new SdkDataCallback(mContext, getBleUploadFragment());
                mWDKDeviceOper.init(mContext);
                mWDKDeviceOper.setWDKDeviceOperCallback(mSdkDataCallback);
                mWDKDeviceOper.clear();
                mWDKDeviceOper.startAlertTimer();
                mWDKDeviceOper.connectDevice();
            }
        }
    }

}
