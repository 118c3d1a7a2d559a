/*
 * Runs the Bluetooth device search and choice for the blood census screen, and passes the chosen
 * device's name and address to the host BloodCensusActivity through switchConnect. After the
 * activity is created it sets up the device SDK and its scan callback. It then either offers the
 * last saved device (isLast) or starts a scan for all device types. Scan callbacks fill the list
 * behind the adapter and switch the views between the scanning, device-list and no-device states,
 * and the current text of tv_confirm decides whether a click connects or rescans. Requests to
 * enable Bluetooth or grant permissions come back through onActivityResult and
 * onRequestPermissionsResult, which resume scanning or connecting.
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
import com.lorrero.dascom.module_health.adapter.BuaDeviceAdapter;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.ArrayList;
import java.util.List;

public class BuaFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 定义请求标记,开启蓝牙
     */
    public static final int REQUEST_OPEN_BT = 100;
    /**
     * 连接设备需要权限
     */
    public static final int REQUEST_LOCATION = 101;
    private ListView lv_device;

    private TextView tv_again_scan, tv_download_data;

    private TextView tv_confirm, tv_hint_2, tv_text_hint, tv_hint_5;

    private ImageView iv_ble_state;

    private RelativeLayout rl_scan;

    /**
     * Devices found by the current scan, in the order they were found, shared with the adapter.
     * Duplicates are skipped using BluetoothDevice equality, startScanView empties it, and the
     * adapter's static select index points into it.
     */
    private List<BluetoothDevice> list = new ArrayList<>();

    private BuaDeviceAdapter adapter;

    /**
     * True while the screen offers the last saved device rather than scan results; in onClick it
     * decides whether confirm reads the saved preferences or the adapter's selection. It is
     * cleared when a rescan or retry starts and after the saved device is handed off.
     */
    private boolean isLast;

    /**
     * 万步SDK入口类
     */
    protected WDKDeviceOperation mWDKDeviceOper;

    /**
     * 万步蓝牙管理类
     */
    protected WDKBTManager mWDKBTManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bua_device, container, false);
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
        //下划线
        tv_again_scan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_download_data.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Both links stay hidden unless initLorreroSDK finds a saved device to offer.
        tv_again_scan.setVisibility(View.INVISIBLE);
        tv_download_data.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts assume the host is BloodCensusActivity; any other host throws ClassCastException
        // here and in every later cast.
        tv_text_hint.setText(((BloodCensusActivity) mActivity).activityName);
        adapter = new BuaDeviceAdapter(list);
        lv_device.setAdapter(adapter);
        // Must run after the adapter is attached, because it may start a scan whose callbacks add
        // to list and notify the adapter.
        initLorreroSDK();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of an enable request made with the SDK's own code: on success it scans for EA18
        // devices only and stops; any other outcome falls through to the REQUEST_OPEN_BT check.
        if (requestCode == WDKBTConstant.OPEN_BT) {// 开启蓝牙
            if (resultCode == Activity.RESULT_OK) { // 蓝牙可用
                if (mWDKBTManager != null) {
                    mWDKBTManager.startScan(WDKEnumManger.DeviceType.EA18);
                    return;
                }
            }
        }
        if (requestCode == REQUEST_OPEN_BT) {
            String deviceName = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name", "");
            String deviceAddress = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_address", "");
            if (resultCode == Activity.RESULT_OK) { // 蓝牙可用
                if (mWDKBTManager != null) {
                    // If permissions are still missing, they are requested under REQUEST_LOCATION
                    // so that the grant finishes the connection; otherwise the saved device is
                    // connected once Bluetooth reports as open.
                    String[] permissions = WDKBTUtil.getBleNeedPermissions(mActivity);
                    if (permissions != null && permissions.length > 0) {
                        WDKBTUtil.requestBlePermissions(mActivity, permissions, REQUEST_LOCATION);
                    } else {
                        if (WDKBTUtil.isBluetoothOpened(mActivity)) {
                            if (WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                                ((BloodCensusActivity) mActivity).switchConnect(deviceName, deviceAddress);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 获取权限后扫描设备
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            if (WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                if (mWDKBTManager != null) {
                    mWDKBTManager.startScan(WDKEnumManger.DeviceType.EA18);
                    return;
                }
            }
        }
        if (requestCode == REQUEST_LOCATION) {
            if (WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                String deviceName = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name", "");
                String deviceAddress = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_address", "");
                ((BloodCensusActivity) mActivity).switchConnect(deviceName, deviceAddress);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when initLorreroSDK never ran; otherwise scanning, the countdown timer and the
        // manager state are all torn down with the view.
        if (mWDKBTManager != null) {
            mWDKBTManager.stopScan();
            mWDKBTManager.stopCdTimer();
            mWDKBTManager.resetAll();
        }
    }

    public void initLorreroSDK() {
        // 万步蓝牙SDK
        mWDKDeviceOper = WDKDeviceOperation.getInstance();

        // 初始化SDK
        mWDKDeviceOper.init(mActivity);
        // 设置SDK操作回调
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        // 获取蓝牙操作模块的管理类
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        // Set up only for scanning; the callback registered next receives every scan event handled
        // below.
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_SCAN);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
        String deviceName = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name", "");
        String deviceAddress = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_address", "");
        // Maps the saved generic name to a name stored per model. A name starting with "SNPB" or
        // "EA_18" is replaced by the ea18 entry, "SLX120" by the slx120 entry, and "BLE Device" by
        // the gulp entry. For example, a saved "SLX120-A" with an empty slx120 entry leaves
        // deviceName empty, so the scan branch below is taken.
        if (!TextUtils.isEmpty(deviceName)) {
            if (deviceName.startsWith("SNPB") || deviceName.startsWith("EA_18")) {//EA18
                deviceName = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name_ea18", "");
            } else if (deviceName.startsWith("SLX120")) {//SLX120
                deviceName = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name_slx120", "");
            } else if (deviceName.startsWith("BLE Device")) {//gulp
                deviceName = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name_gulp", "");

            }
        }
        // The saved device is offered only when the host's isSearch is false; otherwise confirm is
        // hidden and a scan of all device types starts.
        if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceAddress) && !((BloodCensusActivity) mActivity).isSearch) {
            isLast = true;
            lv_device.setVisibility(View.INVISIBLE);
            tv_hint_2.setVisibility(View.INVISIBLE);
            tv_hint_5.setVisibility(View.VISIBLE);
            tv_hint_5.setText(String.format("是否尝试连接上次连接的设备\n%s", deviceName));
            tv_again_scan.setVisibility(View.VISIBLE);
            tv_download_data.setVisibility(View.VISIBLE);
        } else {
            tv_confirm.setVisibility(View.INVISIBLE);
            tv_hint_5.setVisibility(View.INVISIBLE);
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.ALL);
            // Switches to the scanning view straight away; onStartScan calls it again when the SDK
            // reports the start.
            startScanView();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_confirm) {
            // Every confirm click stops any scan that is running before deciding what to do.
            mWDKBTManager.stopScan();
            // The displayed text chooses the action: base_confirm means connect, and
            // base_click_retry, set by onScanTimeout, means rescan.
            if (TextUtils.equals(getResources().getString(R.string.base_confirm), tv_confirm.getText())) {
                if (isLast) {
                    String deviceName = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_name", "");
                    String deviceAddress = PreferenceHelper.getSpData("lorrero_census", "health_bua_device_address", "");
                    // If the saved name or address has been cleared, the user is asked to search
                    // again instead of connecting.
                    if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceAddress)) {
                        ToastUtils.showShortToast("请重新搜索");
                        return;
                    }
                    // Bluetooth off leads to an enable request and missing permissions lead to a
                    // permission request; each of these resumes in the matching result callback,
                    // which connects the saved device.
                    if (WDKBTUtil.isBluetoothOpened(mActivity)) {
                        if (WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                            ((BloodCensusActivity) mActivity).switchConnect(deviceName, deviceAddress);
                            isLast=false;
                            return;
                        }
                    } else {
                        WDKBTUtil.openBT(mActivity, REQUEST_OPEN_BT);
                        return;
                    }
                    if (WDKBTUtil.getBleNeedPermissions(mActivity).length > 0) {
                        WDKBTUtil.requestBlePermissions(mActivity, WDKBTUtil.getBleNeedPermissions(mActivity), REQUEST_LOCATION);
                        return;
                    }
                } else {
                    // -1 means no row is selected. The index is static on the adapter and is reset
                    // to -1 after a connect, so the next list starts with nothing selected.
                    if (BuaDeviceAdapter.select == -1) {
                        return;
                    }
                    BluetoothDevice bluetoothDevice = list.get(BuaDeviceAdapter.select);
                    ((BloodCensusActivity) mActivity).switchConnect(bluetoothDevice.getName(), bluetoothDevice.getAddress());
                    BuaDeviceAdapter.select = -1;
                }
            } else if (TextUtils.equals(getResources().getString(R.string.base_click_retry), tv_confirm.getText())) {
                isLast = false;
                // A retry after a timeout scans for EA18 only, while the rescan link below scans
                // for all types.
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.EA18);
            }
        } else if (viewId == R.id.tv_again_scan) {//重新扫描
            isLast = false;
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.ALL);
        } else if (viewId == R.id.tv_download_data) {//下载数据
            ((BloodCensusActivity) mActivity).downloadData();
        }
    }

    /**
     * 万步SDK操作回调
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

    };

    /**
     * 蓝牙设备回调
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        // Called for each device the scan finds; the first one switches the screen from the
        // scanning view to the list, with confirm showing base_confirm.
        @Override
        public void onBroadcastData(BluetoothDevice bluetoothDevice) {
            super.onBroadcastData(bluetoothDevice);
            if (bluetoothDevice != null) {
                lv_device.setVisibility(View.VISIBLE);
                tv_hint_5.setVisibility(View.VISIBLE);
                tv_hint_5.setText("请选择所使用的设备");
                rl_scan.setVisibility(View.INVISIBLE);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_confirm.setText(getString(R.string.base_confirm));
                if (!list.contains(bluetoothDevice)) {
                    list.add(bluetoothDevice);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onStartScan() {
            super.onStartScan();
            // A scan start that arrives after the fragment is detached is ignored.
            if (isDetached())
                return;
            LogUtils.i("Thread：" + "onStartScan " + Thread.currentThread().getName());
            startScanView();
        }

        @Override
        public void onScanTimeout() {
            super.onScanTimeout();
            LogUtils.i("Thread：" + "onScanTimeout " + " " + Thread.currentThread().getName());
            if (isDetached())
                return;
            // The view changes are posted to the UI thread, since the thread this callback runs on
            // is not assumed.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The no-device state is shown only when nothing was found and the scanning
                    // view is still up, and detachment is checked again because it can happen
                    // before the post runs. Confirm then reads base_click_retry, which onClick
                    // treats as a rescan.
                    if (list.size() == 0 && rl_scan.getVisibility() == View.VISIBLE && !isDetached()) {
                        GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_no_device);
                        tv_hint_2.setText(getString(R.string.base_ble_no_device));
                        tv_hint_2.setVisibility(View.VISIBLE);
                        tv_hint_5.setVisibility(View.INVISIBLE);
                        tv_again_scan.setVisibility(View.INVISIBLE);
                        tv_download_data.setVisibility(View.INVISIBLE);
                        tv_confirm.setVisibility(View.VISIBLE);
                        tv_confirm.setText(getResources().getString(R.string.base_click_retry));
                    }
                }
            });
        }
    };

    /**
     * Resets the screen to the scanning state: the list is emptied, the animation plays and
     * confirm is hidden but reset to base_confirm, so the first device found shows a connect
     * button.
     */
    private void startScanView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                list.clear();
                rl_scan.setVisibility(View.VISIBLE);
                lv_device.setVisibility(View.INVISIBLE);
                tv_hint_5.setVisibility(View.INVISIBLE);
                tv_hint_2.setVisibility(View.VISIBLE);
                tv_hint_2.setText(getString(R.string.base_ble_scan_device));
                tv_confirm.setText(getString(R.string.base_confirm));
                tv_confirm.setVisibility(View.INVISIBLE);
                tv_again_scan.setVisibility(View.INVISIBLE);
                tv_download_data.setVisibility(View.INVISIBLE);
                GlideUtils.displayGif(mActivity, iv_ble_state, R.drawable.base_ble_scan);
            }
        });
    }
}
