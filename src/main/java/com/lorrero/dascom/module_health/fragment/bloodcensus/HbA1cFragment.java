/*
 * Lets the user pick a glycated-hemoglobin analyser over Bluetooth and hands the chosen name and
 * address to BloodCensusActivity.switchConnect, or offers the device saved from the last
 * connection instead. initLorreroSDK sets up the SDK manager and either shows the last-device
 * prompt or starts an NGSP scan. mBTUserCallback then turns scan events into UI states: scanning,
 * a device list, or no device with a retry button. onClick decides what to do from isLast, the
 * confirm button's current text and BloodDeviceAdapter.select. Bluetooth-enable and permission
 * results come back through onActivityResult and onRequestPermissionsResult, which either restart
 * the scan or connect to the saved device.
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
import com.lorrero.dascom.lib_base.utils.Utils;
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
 * 糖化血红蛋白
 */

public class HbA1cFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code passed to WDKBTUtil.openBT when confirming the last device with Bluetooth off;
     * the second branch of onActivityResult handles its result.
     */
    public static final int REQUEST_OPEN_BT = 100;
    /**
     * Request code for the BLE permission request; when every permission is granted,
     * onRequestPermissionsResult connects to the saved device.
     */
    public static final int REQUEST_LOCATION = 101;
    private ListView lv_device;
    private TextView tv_text_hint, tv_confirm, tv_hint_2, tv_hint_5;
    private ImageView iv_ble_state;
    private BloodDeviceAdapter adapter;
    /**
     * True while the last-device prompt is the active choice, which makes tv_confirm connect to
     * the saved device rather than to a list row; it is cleared on connect, on retry and on
     * rescan.
     */
    private boolean isLast;
    /**
     * The same instance backs the adapter, so list.add followed by notifyDataSetChanged shows new
     * rows; it holds only devices whose names contain "CZ", without duplicates, and each scan
     * start clears it.
     */
    private List<BluetoothDevice> list = new ArrayList<>();
    private RelativeLayout rl_scan;
    private TextView tv_again_scan;
    private TextView tv_download_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blood_device, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_device = (ListView) view.findViewById(R.id.lv_device);
        tv_text_hint = view.findViewById(R.id.tv_text_hint);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_hint_2 = view.findViewById(R.id.tv_hint_2);
        tv_hint_5 = view.findViewById(R.id.tv_hint_5);
        iv_ble_state = view.findViewById(R.id.iv_ble_state);
        rl_scan = view.findViewById(R.id.rl_scan);
        tv_again_scan = view.findViewById(R.id.tv_again_scan);
        tv_download_data = view.findViewById(R.id.tv_download_data);

        tv_confirm.setOnClickListener(this);
        tv_again_scan.setOnClickListener(this);
        tv_download_data.setOnClickListener(this);

        tv_again_scan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_download_data.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // These links are shown only by the last-device prompt in initLorreroSDK. Scan start and
        // scan timeout hide them again.
        tv_again_scan.setVisibility(View.INVISIBLE);
        tv_download_data.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts the host to BloodCensusActivity, as every later switchConnect or downloadData call
        // does, so the fragment must be hosted by that activity.
        tv_text_hint.setText(((BloodCensusActivity) mActivity).activityName);
        adapter = new BloodDeviceAdapter(list);
        lv_device.setAdapter(adapter);
        // Runs after the adapter exists, because the scan this may start adds devices to list and
        // notifies the adapter.
        initLorreroSDK();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of an enable request issued under the SDK's own OPEN_BT code: Bluetooth is on, so
        // scanning restarts, and the return keeps the REQUEST_OPEN_BT branch from also running.
        if (requestCode == WDKBTConstant.OPEN_BT && resultCode == Activity.RESULT_OK) {
            if (mWDKBTManager != null) {
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.NGSP);
                return;
            }
        }
        if (requestCode == REQUEST_OPEN_BT && resultCode == Activity.RESULT_OK) {
            if (mWDKBTManager != null) {
                // Values saved from the last connection; they read as empty strings when nothing
                // was saved.
                String devceName = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_name", "");
                String devceaddress = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_address", "");
                String[] permissions = WDKBTUtil.getBleNeedPermissions(mActivity);
                // Missing permissions are requested with REQUEST_LOCATION, and the connect
                // continues in onRequestPermissionsResult.
                if (permissions != null && permissions.length > 0) {
                    //没有权限，需要请求权限
                    WDKBTUtil.requestBlePermissions(mActivity, permissions, REQUEST_LOCATION);
                } else {
                    if (WDKBTUtil.isBluetoothOpened(mActivity) && (WDKBTUtil.getBleNeedPermissions(mActivity).length) == 0) {
                        ((BloodCensusActivity) mActivity).switchConnect(devceName, devceaddress);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // SDK permission request code: once no BLE permission is missing, the interrupted scan is
        // restarted.
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            if (WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                if (mWDKBTManager != null) {
                    mWDKBTManager.startScan(WDKEnumManger.DeviceType.NGSP);
                    return;
                }
            }
        }
        // Finishes the last-device path after the permission prompt, connecting to the saved name
        // and address once nothing is missing.
        if (requestCode == REQUEST_LOCATION && (WDKBTUtil.getBleNeedPermissions(mActivity).length) == 0) {
            //自动连接
            String devicename = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_name", "");
            String devicetxmac = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_address", "");
            ((BloodCensusActivity) mActivity).switchConnect(devicename, devicetxmac);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manager is only set in initLorreroSDK, so it is null if the view goes away before
        // onActivityCreated; otherwise scanning, the SDK timer and manager state are torn down.
        if (mWDKBTManager != null) {
            mWDKBTManager.stopScan();
            mWDKBTManager.stopCdTimer();
            mWDKBTManager.resetAll();
        }
    }

    //万步SDK需要
    protected WDKBTManager mWDKBTManager;
    /**
     * SDK singleton obtained in initLorreroSDK; this fragment only uses it to reach the Bluetooth
     * manager and register an empty data callback.
     */
    protected WDKDeviceOperation mWDKDeviceOper;

    /**
     * 初始化万步SDK相关参数
     */
    public void initLorreroSDK() {
        // Order matters: the operation is initialised before its BT manager is fetched, and the
        // user callback is registered before any startScan, so scan events reach mBTUserCallback.
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(mActivity);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_SCAN);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);

        //获取上次连接的信息
        String deviceType = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_type", "");
        String deviceSerial = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_serial", "");
        String deviceName = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_name", "");
        String deviceAddress = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_address", "");
        // The prompt needs all four saved values and the activity not in search mode. For example,
        // a saved name and address with an empty serial skips the prompt and starts a scan.
        if (!TextUtils.isEmpty(deviceType) && !TextUtils.isEmpty(deviceSerial)
                && !TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceAddress)
                && !((BloodCensusActivity) mActivity).isSearch) {
            isLast = true;
            // The list and scan hint are hidden, leaving the prompt and its two links; tv_confirm
            // stays as the accept button.
            lv_device.setVisibility(View.INVISIBLE);
            tv_hint_2.setVisibility(View.INVISIBLE);
            tv_hint_5.setVisibility(View.VISIBLE);
            tv_hint_5.setText(String.format("是否尝试连接上次连接的设备\n[%s]", deviceName));
            tv_again_scan.setVisibility(View.VISIBLE);
            tv_download_data.setVisibility(View.VISIBLE);
        } else {
            // No usable last device: confirm stays hidden until a matching device is found, and an
            // NGSP scan starts.
            tv_confirm.setVisibility(View.INVISIBLE);
            tv_hint_5.setVisibility(View.INVISIBLE);
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.NGSP);
        }
    }

    /**
     * 万步SDK的数据回调
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

    };

    /**
     * 万步SDK搜索设备回调
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onStartScan() {
            super.onStartScan();
            // Scan events can arrive after the fragment is detached, when mActivity and the views
            // should not be touched.
            if (isDetached()) {
                return;
            }
            LogUtils.i("Thread：onStartScan " + Thread.currentThread().getName());
            // View changes are posted with runOnUiThread; the thread name is logged because the
            // SDK callback thread is not assumed to be the UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Drops results from any earlier scan so stale devices cannot be selected by
                    // index.
                    list.clear();
                    rl_scan.setVisibility(View.VISIBLE);
                    lv_device.setVisibility(View.INVISIBLE);
                    tv_hint_5.setVisibility(View.INVISIBLE);
                    tv_hint_2.setVisibility(View.VISIBLE);
                    tv_hint_2.setText(getString(R.string.base_ble_scan_device));
                    // Resets the text to base_confirm because onClick picks its branch by
                    // comparing this text; the button stays hidden until a device is listed.
                    tv_confirm.setText(getString(R.string.base_confirm));
                    tv_confirm.setVisibility(View.INVISIBLE);
                    tv_again_scan.setVisibility(View.INVISIBLE);
                    tv_download_data.setVisibility(View.INVISIBLE);
                    GlideUtils.displayGif(mActivity, iv_ble_state, R.drawable.base_ble_scan);
                }
            });
        }

        @Override
        public void onDeviceData(BluetoothDevice device) {
            super.onDeviceData(device);
            LogUtils.i("Thread：onDeviceData  " + Thread.currentThread().getName());
            if (isDetached()) {
                return;
            }
            // contains relies on BluetoothDevice equality, which compares addresses, so a device
            // reported repeatedly during one scan is added once.
            if (list != null && device != null && !list.contains(device)) {
                String deviceName = device.getName();
                // Unnamed devices are skipped because the filter below works on the name.
                if (Utils.isEmpty(deviceName)) {
                    return;
                }
                // Only names containing "CZ" are listed; the first match switches from the
                // scanning view to the list and shows confirm.
                if (deviceName.contains("CZ")) {
                    lv_device.setVisibility(View.VISIBLE);
                    tv_hint_5.setVisibility(View.VISIBLE);
                    tv_hint_5.setText("请选择要使用的糖化血红蛋白分析仪");
                    rl_scan.setVisibility(View.INVISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_confirm.setText(getString(R.string.base_confirm));
                    list.add(device);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onScanTimeout() {
            super.onScanTimeout();
            LogUtils.i("Thread：onScanTimeout  " + Thread.currentThread().getName());
            if (isDetached()) {
                return;
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The no-device state is shown only if nothing was found and the scanning view
                    // is still up; a list already shown or a prompt is left alone.
                    if (list.size() == 0) {
                        if (rl_scan.getVisibility() == View.VISIBLE) {
                            if (!isDetached()) {
                                GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_no_device);
                                tv_hint_2.setText(getString(R.string.base_ble_no_device));
                                tv_hint_2.setVisibility(View.VISIBLE);
                                tv_hint_5.setVisibility(View.INVISIBLE);
                                tv_again_scan.setVisibility(View.INVISIBLE);
                                tv_download_data.setVisibility(View.INVISIBLE);
                                tv_confirm.setVisibility(View.VISIBLE);
                                // The retry text acts as a mode flag: onClick sees
                                // base_click_retry and rescans instead of connecting.
                                tv_confirm.setText(getResources().getString(R.string.base_click_retry));
                            }
                        }
                    }

                }
            });
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // Any scan in progress is stopped before connecting or rescanning.
            mWDKBTManager.stopScan();
            // The branch follows the button text: base_confirm connects, and base_click_retry (set
            // on timeout) scans again.
            if (TextUtils.equals(getResources().getString(R.string.base_confirm), tv_confirm.getText())) {
                if (isLast) {
                    String devicename = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_name", "");
                    String devicetxmac = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_address", "");
                    if (!TextUtils.isEmpty(devicename) && !TextUtils.isEmpty(devicetxmac)) {
                        // Three cases: Bluetooth on and all permissions held connects now;
                        // Bluetooth off asks to enable it with REQUEST_OPEN_BT; missing
                        // permissions are requested with REQUEST_LOCATION. The last two continue
                        // in the result callbacks.
                        if (WDKBTUtil.isBluetoothOpened(mActivity) && (WDKBTUtil.getBleNeedPermissions(mActivity).length) == 0) {//蓝牙开启、权限开启
                            //自动连接
                            ((BloodCensusActivity) mActivity).switchConnect(devicename, devicetxmac);
                            isLast = false;
                        } else if (!WDKBTUtil.isBluetoothOpened(mActivity)) {
                            WDKBTUtil.openBT(mActivity, REQUEST_OPEN_BT);
                        } else if ((WDKBTUtil.getBleNeedPermissions(mActivity).length) > 0) {
                            //没有权限，需要请求权限
                            String[] permissions = WDKBTUtil.getBleNeedPermissions(mActivity);
                            WDKBTUtil.requestBlePermissions(mActivity, permissions, REQUEST_LOCATION);
                        }
                    } else {
                        // Saved name or address is empty, so there is nothing to reconnect to and
                        // the user is asked to search again.
                        ToastUtils.showShortToast("请重新搜索");
                    }
                } else {
                    // select is a static row index with -1 meaning none. It is bounds-checked
                    // because list can shrink after a new scan: with select 2 and two devices
                    // listed, the click does nothing.
                    if (BloodDeviceAdapter.select == -1 || BloodDeviceAdapter.select >= list.size()) return;
                    BluetoothDevice bluetoothDevice = list.get(BloodDeviceAdapter.select);
                    ((BloodCensusActivity) mActivity).switchConnect(bluetoothDevice.getName(), bluetoothDevice.getAddress());
                    // Cleared after connecting so a later click cannot reuse the old row index.
                    BloodDeviceAdapter.select = -1;
                }
            } else if (TextUtils.equals(getResources().getString(R.string.base_click_retry), tv_confirm.getText())) {
                // Leaves last-device mode so a later confirm uses the scanned list.
                isLast = false;
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.NGSP);
            }
        } else if (id == R.id.tv_again_scan) {
            // Rescan link from the last-device prompt; dropping isLast makes the next confirm
            // connect to a list row.
            isLast = false;
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.NGSP);
        } else if (id == R.id.tv_download_data) {
            ((BloodCensusActivity) mActivity).downloadData();
        }
    }
}
