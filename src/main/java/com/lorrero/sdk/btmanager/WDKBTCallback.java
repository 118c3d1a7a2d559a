/*
 * Two abstract callback classes whose methods all have empty bodies, so a user overrides only the
 * events it needs. BTUserCallback covers scan, broadcast, device-data, connection and notify
 * events. BTOperCallback covers raw data received from a device and GATT characteristic changes.
 * WBBleScan calls the user callback with onNotSupportBT, onStartScan and onBroadcastData.
 */
package com.lorrero.sdk.btmanager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.lorrero.sdk.common.usermanager.WDKEnumManger;

/**
 * Because the callbacks are classes nested in an interface, they are implicitly public and static,
 * so they can be subclassed without an enclosing instance.
 */
public interface WDKBTCallback {


    //    BT 用户回调接口
    abstract class BTUserCallback {
        //        不支持蓝牙通知
        public void onNotSupportBT() {
        }

        //        蓝牙权限开启未通过
        public void onPermissionDenied() {
        }

        //        开始扫描通知
        public void onStartScan() {
        }

        //        开始读取通知
        public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {
        }

        //        停止扫描通知
        public void onStopScan() {
        }

        //        扫描超时通知
        public void onScanTimeout() {
        }

//        返回设备广播数据
        public void onBroadcastData(String deviceName, String deviceAddress,
                                    String broadcastData) {
        }

        /**
         * The argument's type picks the overload at compile time. Overriding the String version
         * therefore does not receive calls made with a byte array, and the reverse is also true.
         */
        public void onBroadcastData(String deviceName, String deviceAddress,
                                    byte[] broadcastData) {
        }
//        返回设备广播对象
        public void onBroadcastData(BluetoothDevice broadcastData) {
        }

        //        返回设备数据
        public void onDeviceData(String deviceName, String serialNumber,
                                 String deviceData) {
        }
//        返回设备对象
        public void onDeviceData(BluetoothDevice deviceData) {
        }
//        连接通知
        public void onStartConnect() {
        }
//        连接成功通知
        public void onConnectSuccess() {
        }
//        连接失败通知
        public void onConnectFail() {
        }
//        连接超时通知
        public void onConnectTimeout() {
        }
//        断开连接通知
        public void onDisconnect(int times) {
        }
//        通知成功
        public void onNotifySuccess() {
        }
    }

    /**
     * 操作回调接口
     */
    abstract class BTOperCallback {
//        接收设备数据
        public void receivedDeviceData(byte[] deviceData) {
        }
//        收到改变
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristicChanged) {
        }
    }
}
