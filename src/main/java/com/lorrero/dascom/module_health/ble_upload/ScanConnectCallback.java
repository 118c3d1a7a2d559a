/*
 * Forwards each SDK scan and connection event to the supplied Handler as a Message whose what code
 * identifies the event, so the Handler's owner reacts on the Handler's thread. Only the read-start
 * event attaches an object, the device sign, and only disconnect passes a value, its reason, which
 * goes in both arg1 and arg2.
 */
package com.lorrero.dascom.module_health.ble_upload;

import android.os.Handler;

import com.lorrero.dascom.module_health.ble_upload.common.BleConst;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

public class ScanConnectCallback extends WDKBTCallback.BTUserCallback implements BleConst {
	private Handler mHandler;
	
	/**
	 * The handler must be non-null, because every event method sends through it.
	 */
	public ScanConnectCallback(Handler handler) {
		mHandler = handler;
	}

	@Override
	public void onScanTimeout() {
		mHandler.obtainMessage(3).sendToTarget();
	}

	@Override
	public void onConnectTimeout() {
		mHandler.obtainMessage(4).sendToTarget();
	}

	@Override
	public void onConnectFail() {
		mHandler.obtainMessage(5).sendToTarget();
	}

	@Override
	public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {
		mHandler.obtainMessage(7, deviceSign).sendToTarget();
	}

	@Override
	public void onDisconnect(int reason) {
		mHandler.obtainMessage(6, reason, reason).sendToTarget();
	}

	@Override
	public void onConnectSuccess() {
		mHandler.obtainMessage(8).sendToTarget();
	}

	@Override
	public void onPermissionDenied() {
		mHandler.obtainMessage(17).sendToTarget();
	}

	@Override
	public void onNotifySuccess() {
		mHandler.obtainMessage(18).sendToTarget();
	}
}
