/*
 * Lets the user pick a blood-pressure Bluetooth device for the census flow, either by scanning or
 * by reconnecting to the device whose name, address, type and serial are saved in preferences.
 * onActivityCreated builds the adapter over the shared device list and calls initLorreroSDK, which
 * registers the scan callback and then either shows the reconnect prompt or starts a scan. The
 * scan callbacks fill that list and switch the screen between the scanning animation, the device
 * list and the confirm or retry button. Confirm passes the chosen name and address to the host
 * BloodCensusActivity through switchConnect. When Bluetooth is off or permissions are missing, the
 * result callbacks repeat that hand-off once the system request returns.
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

import androidx.annotation.Nullable;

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

public class BloodDeviceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the devices found in the current scan. The adapter is built on this same list, so
     * every add must be followed by notifyDataSetChanged, and onStartScan clears it.
     */
    private List<BluetoothDevice> list = new ArrayList<>();
    private ListView lv_device;
    private BloodDeviceAdapter adapter;
    private TextView tv_text_hint;
    private TextView tv_confirm;
    private TextView tv_hint_2;
    private TextView tv_hint_5;
    private ImageView iv_ble_state;
    private RelativeLayout rl_scan;
    private TextView tv_again_scan;
    private TextView tv_download_data;
    /**
     * True while the prompt to reconnect to the saved device is showing; confirm then connects to
     * the saved device instead of the adapter selection. A rescan clears it, and so does a direct
     * connect.
     */
    private boolean isLast;

    /**
     * Request code for enabling Bluetooth on the reconnect path. It differs from the SDK's
     * WDKBTConstant.OPEN_BT, whose result leads only to a new scan.
     */
    public static final int REQUEST_OPEN_BT = 100;
    /**
     * Permission request code on the reconnect path; when the grant arrives, switchConnect is
     * called rather than a scan started.
     */
    public static final int REQUEST_LOCATION = 101;

    protected WDKBTManager mWDKBTManager;
    protected WDKDeviceOperation mWDKDeviceOper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blood_device, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_device = view.findViewById(R.id.lv_device);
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

        // setFlags replaces every paint flag with the underline flag alone, so these two text
        // links are drawn underlined.
        tv_again_scan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_download_data.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Both links stay hidden unless initLorreroSDK shows the reconnect prompt.
        tv_again_scan.setVisibility(View.INVISIBLE);
        tv_download_data.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a BloodCensusActivity, or this cast fails. The SDK starts only after
        // the views and adapter exist, because initLorreroSDK may start a scan whose callbacks
        // write to them.
        tv_text_hint.setText(((BloodCensusActivity) mActivity).activityName);
        adapter = new BloodDeviceAdapter(list);
        lv_device.setAdapter(adapter);
        initLorreroSDK();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the SDK's own request to enable Bluetooth: on success the scan starts
        // directly.
        if (requestCode == WDKBTConstant.OPEN_BT) {
            if (resultCode == Activity.RESULT_OK && mWDKBTManager != null) {
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.BLOOD);
                return;
            }
        }

        // Reconnect path after Bluetooth was enabled. Any missing permission is requested first,
        // and the connect then happens in onRequestPermissionsResult under REQUEST_LOCATION. It
        // happens here only when nothing is missing.
        if (requestCode == REQUEST_OPEN_BT) {
            if (resultCode == Activity.RESULT_OK && mWDKBTManager != null) {
                String deviceName = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_name", "");
                String deviceAdress = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_address", "");
                String[] needPermissions = WDKBTUtil.getBleNeedPermissions(mActivity);
                if (needPermissions != null && needPermissions.length > 0) {
                    WDKBTUtil.requestBlePermissions(mActivity, needPermissions, REQUEST_LOCATION);
                } else if (WDKBTUtil.isBluetoothOpened(mActivity) && WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                    ((BloodCensusActivity) mActivity).switchConnect(deviceName, deviceAdress);
                }
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions requested by the SDK itself: once none is missing, scanning resumes.
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            if (WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                if (mWDKBTManager != null) {
                    mWDKBTManager.startScan(WDKEnumManger.DeviceType.BLOOD);
                    return;
                }
            }
        }
        // Reconnect path: connects to the saved device once no permission is missing. A denial
        // leaves the screen unchanged.
        if (requestCode == REQUEST_LOCATION) {
            if (WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                String deviceName = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_name", "");
                String deviceAdress = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_address", "");
                ((BloodCensusActivity) mActivity).switchConnect(deviceName, deviceAdress);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the scan, the countdown timer and the manager state when the view goes away,
        // because the scan callbacks write to this fragment's views.
        if (mWDKBTManager != null) {
            mWDKBTManager.stopScan();
            mWDKBTManager.stopCdTimer();
            mWDKBTManager.resetAll();
        }
    }

    public void initLorreroSDK() {
        // Order matters here: the operation object is set up first, then its Bluetooth manager is
        // set up for scanning and given the scan callback, all before any startScan.
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(mActivity);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);

        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_SCAN);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
        String deviceType = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_type", "");
        String serial = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_serial", "");
        String deviceName = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_name", "");
        String deviceAdress = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_address", "");
        // The reconnect prompt needs all four saved values to be non-empty; if any one is empty, a
        // new scan starts.
        if (!TextUtils.isEmpty(deviceType) && !TextUtils.isEmpty(serial) && !TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceAdress)) {
            // When the activity's isSearch is set, a scan is forced even if a saved device exists.
            // BloodNumberFragment sets it to false before switching here, so arriving from the
            // number screen shows the prompt.
            if (!((BloodCensusActivity) mActivity).isSearch) {
                isLast = true;
                // Prompt state: the list and the scan hint are hidden, while tv_confirm stays
                // visible so that confirm reconnects; both links are offered.
                lv_device.setVisibility(View.INVISIBLE);
                tv_hint_2.setVisibility(View.INVISIBLE);
                tv_hint_5.setVisibility(View.VISIBLE);
                tv_hint_5.setText(String.format("是否尝试连接上次连接的设备\n[%s]", deviceName));
                tv_again_scan.setVisibility(View.VISIBLE);
                tv_download_data.setVisibility(View.VISIBLE);
            } else {
                tv_confirm.setVisibility(View.INVISIBLE);
                tv_hint_5.setVisibility(View.INVISIBLE);
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.BLOOD);
            }
        } else {
            tv_confirm.setVisibility(View.INVISIBLE);
            tv_hint_5.setVisibility(View.INVISIBLE);
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.BLOOD);
        }


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            // Any running scan is stopped first, whichever branch follows.
            mWDKBTManager.stopScan();
            // The button's label decides its action, and the scan callbacks set that label: the
            // confirm label connects, the retry label rescans.
            if (TextUtils.equals(getResources().getString(R.string.base_confirm), tv_confirm.getText())) {
                if (isLast) {
                    String deviceName = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_name", "");
                    String deviceAdress = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_address", "");
                    if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceAdress)) {
                        // A connect needs both Bluetooth on and no missing permission. Otherwise
                        // one request is made at a time, and the result callbacks finish the
                        // connect.
                        if (WDKBTUtil.isBluetoothOpened(mActivity) && WDKBTUtil.getBleNeedPermissions(mActivity).length == 0) {
                            ((BloodCensusActivity) mActivity).switchConnect(deviceName, deviceAdress);
                            // Only the direct connect clears isLast. The request paths keep it, so
                            // a later confirm tries the saved device again.
                            isLast = false;
                        } else {
                            if (!WDKBTUtil.isBluetoothOpened(mActivity)) {
                                WDKBTUtil.openBT(mActivity, REQUEST_OPEN_BT);
                            } else if (WDKBTUtil.getBleNeedPermissions(mActivity).length > 0) {
                                WDKBTUtil.requestBlePermissions(mActivity, WDKBTUtil.getBleNeedPermissions(mActivity), REQUEST_LOCATION);
                            }
                        }
                    } else {
                        ToastUtils.showShortToast("请重新搜索");
                    }
                } else {
                    // select is a static index on the adapter, and -1 means nothing is chosen. The
                    // size check guards against an index left over from a longer list: for
                    // example, select 3 with a list of size 2 returns without connecting.
                    if (BloodDeviceAdapter.select == -1 || BloodDeviceAdapter.select >= list.size()) {
                        return;
                    }
                    BluetoothDevice device = list.get(BloodDeviceAdapter.select);
                    ((BloodCensusActivity) mActivity).switchConnect(device.getName(), device.getAddress());
                    // Reset so that the next device list starts with nothing selected.
                    BloodDeviceAdapter.select = -1;
                }
            } else if (TextUtils.equals(getResources().getString(R.string.base_click_retry), tv_confirm.getText())) {
                isLast = false;
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.BLOOD);
            }
        } else if (id == R.id.tv_again_scan) {
            // Leaves the reconnect prompt and scans for devices instead.
            isLast = false;
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.BLOOD);
        } else if (id == R.id.tv_download_data) {
            ((BloodCensusActivity) mActivity).downloadData();
        }
    }

    /**
     * Scan callbacks. Scan start and timeout post their view changes to the UI thread, while
     * onDeviceData changes views and the list where it is called.
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onStartScan() {
            super.onStartScan();
            if (isDetached()) {
                return;
            }
            //开始扫描数据
            LogUtils.i("Thread：onStartScan " + Thread.currentThread().getName());

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each scan starts with an empty list. The adapter is not notified until the
                    // first device is found.
                    list.clear();

                    rl_scan.setVisibility(View.VISIBLE);
                    lv_device.setVisibility(View.INVISIBLE);
                    tv_hint_5.setVisibility(View.INVISIBLE);
                    tv_hint_2.setVisibility(View.VISIBLE);
                    tv_hint_2.setText(getString(R.string.base_ble_scan_device));
                    tv_confirm.setText(getString(R.string.base_confirm));
                    // Confirm stays hidden until onDeviceData reports a first device.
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
            //扫描结束（到达设置扫描时间超时）
            LogUtils.i("Thread：onScanTimeout  " + Thread.currentThread().getName());

            if (isDetached()) {
                return;
            }

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The timeout changes the screen only when nothing was found and the scanning
                    // panel is still visible. It then turns confirm into a retry button by
                    // changing its label.
                    if (list.size() == 0) {
                        if (rl_scan.getVisibility() == View.VISIBLE) {
                            if (isDetached()) {
                                return;
                            }
                            GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_no_device);
                            tv_hint_2.setText(getString(R.string.base_ble_no_device));
                            tv_hint_2.setVisibility(View.VISIBLE);
                            tv_hint_5.setVisibility(View.INVISIBLE);
                            tv_again_scan.setVisibility(View.INVISIBLE);
                            tv_download_data.setVisibility(View.INVISIBLE);
                            tv_confirm.setVisibility(View.VISIBLE);
                            // onClick compares against this label to choose the rescan branch.
                            tv_confirm.setText(getResources().getString(R.string.base_click_retry));
                        }
                    }
                }
            });


        }

        @Override
        public void onDeviceData(BluetoothDevice device) {
            super.onDeviceData(device);
            //设备广播数据回调
            LogUtils.i("Thread：onDeviceData  " + Thread.currentThread().getName());

            if (isDetached()) {
                return;
            }

            if (list == null) {
                return;
            }

            // Repeated reports of the same device are dropped, so each device is listed once per
            // scan.
            if (list.contains(device)) {
                return;
            }

            // The first device switches the screen from the scanning panel to the list and confirm
            // button; later devices repeat the same settings.
            lv_device.setVisibility(View.VISIBLE);
            tv_hint_5.setVisibility(View.VISIBLE);
            tv_hint_5.setText("请选择要使用的血压计");
            rl_scan.setVisibility(View.INVISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText(getString(R.string.base_confirm));

            list.add(device);
            adapter.notifyDataSetChanged();

        }
    };

    /**
     * Registered in initLorreroSDK without any overridden methods.
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {
    };
}
