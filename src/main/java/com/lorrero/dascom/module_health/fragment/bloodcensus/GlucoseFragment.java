/*
 * Runs a glucose-meter picker screen. initLorreroSDK sets up the device-operation singleton and
 * its Bluetooth manager, then either starts a glucose scan or, when all four saved device fields
 * are non-empty and the host is not in search mode, shows a prompt to reuse the saved device.
 * Bluetooth scan callbacks move the screen between a scanning animation, a device list and a retry
 * state, and the confirm button's text records which of these is showing. Confirm connects either
 * the saved device or the list entry at the adapter's static select index, by calling the host's
 * switchConnect. If Bluetooth is off or permissions are missing, the flow resumes in
 * onActivityResult or onRequestPermissionsResult, keyed by request code.
 */
package com.lorrero.dascom.module_health.fragment.bloodcensus;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;
import com.lorrero.dascom.module_health.adapter.BloodDeviceAdapter;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a glucose meter over Bluetooth. On open it either scans, or offers to reconnect to the
 * last device saved under "lorrero_census". The actual connect and download are handed to the host
 * BloodCensusActivity, which this fragment casts to without checking.
 */
public class GlucoseFragment extends BaseFragment implements View.OnClickListener {
    private ListView lv_device;
    private BloodDeviceAdapter adapter;
    /**
     * Devices found in the current scan, in arrival order; the adapter is built on this same list,
     * and onStartScan clears it for each new scan.
     */
    private List<BluetoothDevice> list = new ArrayList<>();
    private RelativeLayout rl_scan;
    private ImageView iv_ble_state;
    private TextView tv_text_hint;
    private TextView tv_hint_2;
    private TextView tv_hint_5;
    private TextView tv_confirm;
    private TextView tv_again_scan;
    private TextView tv_download_data;

    /**
     * Request code for enabling Bluetooth during a saved-device reconnect, kept apart from the
     * SDK's own OPEN_BT code so onActivityResult can tell the two flows apart.
     */
    public static final int REQUEST_OPEN_BT = 100;
    /**
     * Request code for permissions asked during a saved-device reconnect; a grant resumes
     * connecting, not scanning.
     */
    public static final int REQUEST_LOCATION = 101;
    protected WDKBTManager mWDKBTManager;
    protected WDKDeviceOperation mWDKDeviceOper;

    /**
     * True while the reconnect prompt is showing, so confirm uses the saved device instead of the
     * list; rescan, retry and a successful hand-off reset it to false.
     */
    private boolean isLast;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blood_device, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_device = (ListView) view.findViewById(R.id.lv_device);
        tv_text_hint = (TextView) view.findViewById(R.id.tv_text_hint);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_hint_2 = (TextView) view.findViewById(R.id.tv_hint_2);
        tv_hint_5 = (TextView) view.findViewById(R.id.tv_hint_5);
        iv_ble_state = (ImageView) view.findViewById(R.id.iv_ble_state);
        rl_scan = (RelativeLayout) view.findViewById(R.id.rl_scan);
        tv_again_scan = (TextView) view.findViewById(R.id.tv_again_scan);
        tv_download_data = (TextView) view.findViewById(R.id.tv_download_data);
        tv_confirm.setOnClickListener(this);
        tv_again_scan.setOnClickListener(this);
        tv_download_data.setOnClickListener(this);

        //设置下划线
        tv_again_scan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_download_data.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Hidden until initLorreroSDK shows the reconnect prompt.
        tv_again_scan.setVisibility(View.INVISIBLE);
        tv_download_data.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The heading text comes from the host activity's activityName field.
        tv_text_hint.setText(((BloodCensusActivity) mActivity).activityName);
        adapter = new BloodDeviceAdapter(list);
        lv_device.setAdapter(adapter);
        // Runs after the adapter is set because scan callbacks add to the list and call
        // notifyDataSetChanged on the adapter.
        initLorreroSDK();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bluetooth was enabled through the SDK's scan path, so scanning resumes; the return keeps
        // this case from reaching the reconnect branch below.
        if (requestCode == WDKBTConstant.OPEN_BT && resultCode == Activity.RESULT_OK) {
            if (mWDKBTManager != null) {
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.GLUCOSE);
                return;
            }
        }
        // Bluetooth was enabled from the confirm button's reconnect path, so the saved device is
        // connected next.
        if (requestCode == REQUEST_OPEN_BT && resultCode == Activity.RESULT_OK) {
            if (mWDKBTManager != null) {
                //蓝牙已打开，开始连接设备
                String deviceName = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_name", "");
                String deviceAddress = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_address", "");
                String[] bleNeedPermissions = WDKBTUtil.getBleNeedPermissions(mActivity);
                // Missing permissions are requested under REQUEST_LOCATION, so the connect
                // continues in onRequestPermissionsResult once they are granted.
                if (bleNeedPermissions != null && bleNeedPermissions.length > 0) {
                    //需要权限
                    WDKBTUtil.requestBlePermissions(mActivity, bleNeedPermissions, REQUEST_LOCATION);
                } else {
                    //无需权限
                    if (WDKBTUtil.isBluetoothOpened(mActivity) && WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                        ((BloodCensusActivity) mActivity).switchConnect(deviceName, deviceAddress);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions asked by the SDK for scanning; the scan restarts only when no required
        // permission is still missing.
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            //定位权限后续操作
            if (WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                //权限全部打开，去扫描
                if (mWDKBTManager != null) {
                    mWDKBTManager.startScan(WDKEnumManger.DeviceType.GLUCOSE);
                    return;
                }
            }
        }
        // Permissions asked during a reconnect; once none are missing, the saved name and address
        // go to the host, even if either is empty.
        if (requestCode == REQUEST_LOCATION) {
            //开启定位、多蓝牙权限之后的代码
            if (WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                //权限全部打开，连接设备
                String deviceName = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_name", "");
                String deviceAddress = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_address", "");

                ((BloodCensusActivity) mActivity).switchConnect(deviceName, deviceAddress);

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if initLorreroSDK never ran; otherwise the scan, the interval-connect timer
        // and the manager state are all torn down with the view.
        if (mWDKBTManager != null) {
            mWDKBTManager.stopScan();
            //停止间隔连接回调
            mWDKBTManager.stopCdTimer();
            mWDKBTManager.resetAll();
        }
    }

    /**
     * Overrides nothing, so device-operation events get WDKDataCallback's default handling; it
     * exists to be registered in initLorreroSDK.
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

    };

    /**
     * Needs the views from onViewCreated and the host activity, since it sets visibility and reads
     * the host's isSearch flag.
     */
    public void initLorreroSDK() {
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(mActivity);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_SCAN);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
        String deviceType = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_type", "");
        String deviceSerial = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_serial", "");
        String deviceName = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_name", "");
        String deviceAddress = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_address", "");

        // A single empty field forces a scan. For example, a saved name with an empty address
        // scans. Complete saved data also scans when the host's isSearch is true.
        if (TextUtils.isEmpty(deviceType)
                || TextUtils.isEmpty(deviceSerial)
                || TextUtils.isEmpty(deviceName)
                || TextUtils.isEmpty(deviceAddress)
                || ((BloodCensusActivity) mActivity).isSearch) {

            // Confirm stays hidden until onDeviceData finds a device, or until a timeout turns it
            // into a retry button.
            tv_confirm.setVisibility(View.INVISIBLE);
            tv_hint_5.setVisibility(View.INVISIBLE);

            mWDKBTManager.startScan(WDKEnumManger.DeviceType.GLUCOSE);
        } else {
            // Reconnect prompt: the list and scan hint are hidden, and no scan starts until the
            // user picks rescan or confirm.
            isLast = true;
            lv_device.setVisibility(View.INVISIBLE);
            tv_hint_2.setVisibility(View.INVISIBLE);
            tv_hint_5.setVisibility(View.VISIBLE);
            tv_hint_5.setText(String.format("是否尝试连接上次连接的设备\n[%s]", deviceName));
            tv_again_scan.setVisibility(View.VISIBLE);
            tv_download_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // Any running scan is stopped before confirming, whichever branch follows.
            mWDKBTManager.stopScan();
            // The button's text serves as its state: onStartScan and onDeviceData set the confirm
            // string, and onScanTimeout sets the retry string.
            if (TextUtils.equals(getResources().getString(R.string.base_confirm), tv_confirm.getText())) {
                if (isLast) {
                    String deviceName = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_name", "");
                    String deviceAddress = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_address", "");
                    // The saved values may have been cleared since the prompt appeared, so the
                    // user is asked to search again.
                    if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceAddress)) {
                        ToastUtils.showShortToast("请重新搜索");
                    } else {
                        //重新连接上次的设备
                        if (WDKBTUtil.isBluetoothOpened(mActivity) && WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                            ((BloodCensusActivity) mActivity).switchConnect(deviceName, deviceAddress);
                            // Cleared after the hand-off so the next confirm picks from the list
                            // instead of the saved device.
                            isLast = false;
                        } else if (!WDKBTUtil.isBluetoothOpened(mActivity)) {
                            //蓝牙未打开
                            WDKBTUtil.openBT(mActivity, REQUEST_OPEN_BT);
                            // Returns so the reconnect continues in onActivityResult under
                            // REQUEST_OPEN_BT.
                            return;
                        } else if (WDKBTUtil.getBleNeedPermissions(mActivity).length > 0) {
                            // Returns so the reconnect continues in onRequestPermissionsResult
                            // under REQUEST_LOCATION.
                            WDKBTUtil.requestBlePermissions(mActivity, WDKBTUtil.getBleNeedPermissions(mActivity), REQUEST_LOCATION);
                            return;
                        }
                    }
                } else {
                    // Ignores the click when no pick is stored (-1) or the index is out of range.
                    // For example, select 2 with only 2 devices found does nothing.
                    if (BloodDeviceAdapter.select == -1 || BloodDeviceAdapter.select >= list.size()) {
                        return;
                    } else {
                        BluetoothDevice device = list.get(BloodDeviceAdapter.select);
                        ((BloodCensusActivity) mActivity).switchConnect(device.getName(), device.getAddress());
                        // Reset to -1 so a later confirm needs a new pick and cannot reuse this
                        // index.
                        BloodDeviceAdapter.select = -1;
                    }
                }
            } else if (TextUtils.equals(getResources().getString(R.string.base_click_retry), tv_confirm.getText())) {
                // Retry after a timeout: clears reconnect mode and starts a fresh glucose scan.
                isLast = false;
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.GLUCOSE);
            }
        } else if (id == R.id.tv_again_scan) {
            // Drops the reconnect prompt and scans; onStartScan then hides these two links.
            isLast = false;
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.GLUCOSE);
        } else if (id == R.id.tv_download_data) {
            ((BloodCensusActivity) mActivity).downloadData();
        }
    }

    /**
     * Scan events from the Bluetooth manager. Each one returns early once the fragment is
     * detached, so it does not touch views after the host is gone.
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        @Override
        public void onStartScan() {
            super.onStartScan();
            if (isDetached()) {
                return;
            }
            LogUtils.i("Thread：onStartScan " + Thread.currentThread().getName());
            // View and list changes are posted to the UI thread, since the callback's thread is
            // whatever the SDK uses, as the log shows.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Starting from an empty list means a device found in an earlier scan is added
                    // and shown again.
                    list.clear();
                    rl_scan.setVisibility(View.VISIBLE);
                    lv_device.setVisibility(View.INVISIBLE);
                    tv_hint_5.setVisibility(View.INVISIBLE);
                    tv_hint_2.setVisibility(View.VISIBLE);
                    tv_hint_2.setText(getString(R.string.base_ble_scan_device));
                    // Resets the button text to confirm so a later click is treated as a
                    // selection, not a retry.
                    tv_confirm.setText(getString(R.string.base_confirm));
                    tv_confirm.setVisibility(View.INVISIBLE);
                    tv_again_scan.setVisibility(View.INVISIBLE);
                    tv_download_data.setVisibility(View.INVISIBLE);
                    GlideUtils.displayGif(mActivity, iv_ble_state, R.drawable.base_ble_scan);
                }
            });

        }

        @Override
        public void onScanTimeout() {
            super.onScanTimeout();
            LogUtils.i("Thread：onScanTimeout " + " " + Thread.currentThread().getName());
            if (isDetached()) {
                return;
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the no-device state only if nothing was found and the scanning panel
                    // is still up. A timeout after one or more devices arrived leaves the list as
                    // it is.
                    if (list.size() == 0 && rl_scan.getVisibility() == View.VISIBLE && !isDetached()) {
                        GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_no_device);
                        tv_hint_2.setText(getString(R.string.base_ble_no_device));
                        tv_hint_2.setVisibility(View.VISIBLE);
                        tv_hint_5.setVisibility(View.INVISIBLE);
                        tv_again_scan.setVisibility(View.INVISIBLE);
                        tv_download_data.setVisibility(View.INVISIBLE);
                        tv_confirm.setVisibility(View.VISIBLE);
                        // Changes confirm into a retry button; onClick sees this text and starts a
                        // new scan.
                        tv_confirm.setText(getResources().getString(R.string.base_click_retry));
                    }
                }
            });

        }

        @Override
        public void onDeviceData(BluetoothDevice bluetoothDevice) {
            super.onDeviceData(bluetoothDevice);

            LogUtils.i("Thread：onDeviceData " + " " + Thread.currentThread().getName());
            if (isDetached()) {
                return;
            }
            // BluetoothDevice equality compares hardware addresses, so repeated advertisements of
            // one meter add a single row per scan.
            if (list != null && !list.contains(bluetoothDevice)) {

                // Each new device switches the screen from the scanning panel to the selectable
                // list with a confirm button.
                lv_device.setVisibility(View.VISIBLE);
                tv_hint_5.setVisibility(View.VISIBLE);
                tv_hint_5.setText("请选择要使用的血糖仪");
                rl_scan.setVisibility(View.INVISIBLE);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_confirm.setText(GlucoseFragment.this.getString(R.string.base_confirm));

                list.add(bluetoothDevice);
                // The adapter shares this list, so notifying it is enough to show the new row.
                adapter.notifyDataSetChanged();
            }

        }


    };
}
