/*
 * Routes broadcasts to the device screen. It fetches the fragment at index 3 of ViewManager's
 * fragment list and acts only when it is a DeviceFragment: a step-mode switch refreshes it, a
 * device-connected broadcast passes the serial, upload flag and device type extras to it, and a
 * Bluetooth ACL disconnect clears the shared DeviceVar.isDeviceConnected flag. Every other action
 * is logged and then ignored.
 */
package com.lorrero.dascom.module_device.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.module_device.DeviceFragment;
import com.lorrero.dascom.module_device.common.DeviceVar;

import org.apache.log4j.Logger;

public class DeviceBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "DeviceBroadcastReceiver  ";
    private static final Logger mlog = Logger.getLogger(DeviceBroadcastReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == context || null == intent) {
            return;
        }
        String action = intent.getAction();
        // The list's element is taken as a BaseFragment before the instanceof check, so the entry
        // at index 3 must be a BaseFragment.
        BaseFragment baseFragment = ViewManager.getInstance().getAllFragment().get(3);
        mlog.info(TAG + "baseFragment = " + baseFragment + ", action = " + action);
        // If that fragment is not a DeviceFragment, nothing below runs, so even a Bluetooth
        // disconnect leaves DeviceVar.isDeviceConnected unchanged.
        if (baseFragment instanceof DeviceFragment) {
            DeviceFragment deviceFragment = (DeviceFragment) baseFragment;
            if ("action_step_mode_switch".equals(action)) {//两种步数显示模式切换通知
                deviceFragment.refresh();
            } else if ("action_device_connected".equals(action)) {//设备已连接通知
                String connectedSerial = intent.getStringExtra("connected_device_serial");
                // When the extra is absent this reads false, so the fragment is told that no
                // upload is in progress.
                boolean isUploadingData = intent.getBooleanExtra("health_page_is_uploading_data", false);
                String connectedType = intent.getStringExtra("connected_device_type");
                mlog.info(TAG + "connectedSerial = " + connectedSerial + ", isUploadingData = " + isUploadingData + ", connectedType = " + connectedType);
                deviceFragment.setConnectedDeviceSerial(connectedSerial, isUploadingData, connectedType);
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                mlog.info(TAG + "蓝牙连接断开...");
                // Only the shared flag changes here; the fragment itself gets no call on a
                // disconnect.
                DeviceVar.isDeviceConnected = false;
            }
        }
    }
}
