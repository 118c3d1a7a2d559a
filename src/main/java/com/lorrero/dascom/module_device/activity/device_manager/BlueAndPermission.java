/*
 * Activity base that checks Bluetooth LE readiness in order: adapter present, BLE supported,
 * Bluetooth on, location service, runtime permissions. checkBlueAndPermission either calls
 * onBleStartScan at once or hands off to the system. Results for BleConstant.OPEN_BT arrive in
 * onActivityResult, and results for BleConstant.BT_NEED_PERMISSIONS arrive in
 * onRequestPermissionsResult; on success each of them calls onBleStartScan. Subclasses override
 * the empty onBleStartScan and onBlePermissionDenied hooks.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.sdk.btmanager.WDKBTUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 检查定位权限，开启蓝牙
 */
public class BlueAndPermission extends BaseSettingActivity {


    /**
     *  1.检查设备是否支持蓝牙
     *  2.蓝牙是否已经打开了，如果没打开去申请打开
     *  3.定位服务未打开时进行提示
     *  4.有权限，开始扫描，没权限，申请权限
     */
    protected void checkBlueAndPermission() {
        /*检测蓝牙支持*/
        BluetoothAdapter bluetoothAdapter = null;
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // A null BluetoothManager leaves bluetoothAdapter null and the check goes on; only a
        // manager that returns no adapter stops here with a toast.
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                // Device does not support Bluetooth
                ToastUtils.showShortToast("该设备不支持蓝牙...");
                return;
            }
        }

        // Stops with only a log entry, and no toast, when BLE is not supported.
        if (!WDKBTUtil.isSupportBTLE(mContext)) {
            LogUtils.pInfo(PillowSettingActivity.class, "该设备不支持蓝牙...");
            return;
        }

        // When Bluetooth is off, openBT is asked to turn it on and this pass ends without
        // scanning.
        if (null != bluetoothAdapter && bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {//判断蓝牙是否开启
            LogUtils.pInfo(PillowSettingActivity.class, "蓝牙未打开，正在尝试打开蓝牙...");
            WDKBTUtil.openBT(mContext);
            return;
        }

        //检测定位服务，未打开时提示用户
        if (!WDKBTUtil.isLocationEnabled(mContext)) {
            // A disabled location service only gives a toast; the check does not stop, so the scan
            // can still start.
            ToastUtils.showShortToastSafe("请打开定位服务后再试");
        }

        //动态权限获取
        String[] permissions = WDKBTUtil.getBleNeedPermissions(mContext);
        // A null or empty list means every needed permission is already held, so scanning starts
        // with no request.
        if (permissions == null || permissions.length <= 0) {//所需要的权限都已经通过
            onBleStartScan();//启动扫描
            return;
        }

        // When mContext is not an Activity, no request is made and nothing further happens.
        if (mContext instanceof Activity) {
            //开始请求权限了，结果在 onRequestPermissionsResult 中处理
            WDKBTUtil.requestBlePermissions((Activity) mContext,
                    permissions);
        }
    }

    protected void onBleClosed(){
        ToastUtils.showShortToast("蓝牙未打开");
    }
    /**
     * Empty here; it is reached from three places: the check itself, an OK result for OPEN_BT and
     * a full permission grant.
     */
    protected void onBleStartScan(){

    }

    protected void onBlePermissionDenied(){

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OPEN_BT results are handled: RESULT_OK starts the scan and RESULT_CANCELED shows
        // the closed-Bluetooth toast through onBleClosed.
        if (requestCode == BleConstant.OPEN_BT && resultCode == Activity.RESULT_OK){
            onBleStartScan();
        }else if(requestCode == BleConstant.OPEN_BT && resultCode == Activity.RESULT_CANCELED){
            onBleClosed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array is ignored, so neither hook runs.
        if (grantResults.length == 0) return;
        if (requestCode == BleConstant.BT_NEED_PERMISSIONS) {//蓝牙所需权限的请求
            // Collects denied results; a single denied permission, for example one of two, is
            // enough to call onBlePermissionDenied and show the location hint instead of scanning.
            List<Integer> deniedResult = new ArrayList();
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    //如果有权限没有被允许
                    deniedResult.add(grantResult);
                }
            }
            if(deniedResult.size()>0){
                onBlePermissionDenied();
                showPermissionMessage();
            }else {
                //权限都已允许，开始扫描
                onBleStartScan();
            }
        }
    }


    private void showPermissionMessage() { // 提示用户需要定位权限
        PermissionUtils.getInstance().showMessageOKCancel(mActivity, getResources().getString(R.string.base_location_permission_hint));
    }

}
