/*
 * Turns each scan and connection event from the Bluetooth layer into a message on the supplied
 * handler, so its owner handles them on the handler's thread by message code.
 */
package com.lorrero.dascom.module_device.biz;

import android.os.Handler;

import com.lorrero.dascom.module_device.common.DeviceConst;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

public class DScanConnectCallback extends WDKBTCallback.BTUserCallback implements DeviceConst {
    private Handler mHandler;
    public DScanConnectCallback(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public void onScanTimeout() {//扫描超时，认为搜索结束
        // Each event has a fixed message code that the handler's owner must match.
        mHandler.obtainMessage(3).sendToTarget();
    }

    @Override
    public void onConnectTimeout() {//连接设备超时
        mHandler.obtainMessage(4).sendToTarget();
    }

    @Override
    public void onConnectFail() {//连接设备失败
        mHandler.obtainMessage(5).sendToTarget();
    }

    @Override
    public void onStartRead(WDKEnumManger.DeviceSign deviceModel) {//设备蓝牙连接成功之后会触发此回调，此时表明，蓝牙通道建立成功，设备准备就绪
        // The device type travels as msg.obj.
        mHandler.obtainMessage(7, deviceModel).sendToTarget();
    }

    @Override
    public void onDisconnect(int status) {//设备断开蓝牙连接会触发此回调
        // The status is carried in both arg1 and arg2.
        mHandler.obtainMessage(6, status, status).sendToTarget();
    }

    @Override
    public void onStopScan() {//停止扫描会触发此回调
        mHandler.obtainMessage(18).sendToTarget();
    }

    @Override
    public void onNotifySuccess() {//打开自动接受数据的通道返回成功
        mHandler.obtainMessage(19).sendToTarget();
    }
}
