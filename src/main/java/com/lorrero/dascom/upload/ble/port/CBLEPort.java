/*
 * Sends bytes to a BLE device through static characteristics and a BluetoothLeService that callers
 * must set first, choosing wCfg when CPort.mode is 1 and mwrite otherwise; each send sets the
 * characteristic's value, then asks the service to write it. Reading uses the receive ring
 * inherited from CPort.
 */
package com.lorrero.dascom.upload.ble.port;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;

import com.lorrero.dascom.upload.ble.BluetoothLeService;
import com.lorrero.dascom.utils.LogHelper;

@SuppressLint("NewApi")
public class CBLEPort extends CPort {

	private static final String TAG = "ble: CBLEPort";
	public static BluetoothLeService mBluetoothLeService;
	public static BluetoothGattCharacteristic mwrite = null;
	public static BluetoothGattCharacteristic mread = null;
	public static BluetoothGattCharacteristic wCfg = null;
	public static BluetoothGattCharacteristic rCfg = null;

	public CBLEPort() {
		portType = BT_LE;
	}

	/**
	 * Only the first BT_LE call creates the shared port; later calls, or other types, return null
	 * rather than the existing object.
	 */
	public static CPort getInstance(int pType) {
		CPort cObj = null;
		if (portObj == null) {
			if (pType == BT_LE) {
				portObj = new CBLEPort();
				cObj = portObj;
			}
		}
		return cObj;
	}

	/**
	 * Unlike CPort.open, this leaves the ring indices untouched; clsPortBuf resets them.
	 */
	public boolean open() {
		return true;
	}

	/**
	 * Empty, so threadStat is not set to THREAD_END, even when disconnect calls it.
	 */
	public void close() {

	}

	
	public static void setBleMode(int m) {
		mode = m;
	}

	/**
	 * 
	 * 主动向机器发送指令
	 */
	public int writePortDatas(byte[] buffs, int idx, int cnts) {
		int n = 0;
		BluetoothGattCharacteristic moduleCh;		
		if (mode == 1) {
			moduleCh = wCfg;
		} else {
			moduleCh = mwrite;
		}
		if ((moduleCh == null) || (mBluetoothLeService == null)) {
			return n;
		}
		// Clamps cnts to the bytes left after idx: a 10-byte buffer with idx 4 and cnts 10 sends
		// 6.
		if (idx + cnts > buffs.length) {
			cnts = buffs.length - idx;
			if (cnts <= 0) {
				return n;
			}
		}
		// 每包最多20字节分包发送
		byte[] tmpBytes = new byte[20];
		while (n < cnts) {
			// The last chunk is shortened to what remains, so cnts 45 goes out as 20, 20 and 5
			// bytes.
			if (n + tmpBytes.length > cnts) {
				tmpBytes = new byte[cnts - n];
			}
			int i = 0;
			while (i < tmpBytes.length) {
				tmpBytes[i++] = buffs[idx++];
			}
			// A rejected chunk ends the loop and the bytes already sent are returned, so a result
			// below cnts means a partial send.
			if (!moduleCh.setValue(tmpBytes)) {
				break;
			}
			String recBuf = "";
			for (int j = 0; j < tmpBytes.length; j++) {
				recBuf += tmpBytes[j] + " ";
			}
			LogHelper.v(TAG, "writePortDatas(3), 给机器发送的指令：" + recBuf+", time = "+System.currentTimeMillis());
			mBluetoothLeService.writeCharacteristic(moduleCh);
			n += tmpBytes.length;
		}
		return n;
	}

	/**
	 * Sends the whole parsed command as one value, without 20-byte chunking; a missing
	 * characteristic or failed setValue sends nothing.
	 */
	public void writePortDatas(String cmd) {

		BluetoothGattCharacteristic moduleCh;
		if (mode == 1) {
			moduleCh = wCfg;
		} else {
			moduleCh = mwrite;
		}
		if (moduleCh != null) {
			byte[] tmpBytes = hexStr2Byte(cmd);
			if (moduleCh.setValue(tmpBytes)) {
				String recBuf = "";
				for (int j = 0; j < tmpBytes.length; j++) {
					recBuf += tmpBytes[j] + " ";
				}
				LogHelper.v(TAG, "writePortDatas(1), 给机器发送的指令： " + recBuf+", time = "+System.currentTimeMillis());
				if (mBluetoothLeService != null) {
					mBluetoothLeService.writeCharacteristic(moduleCh);
				}
			}
		}
	}

	/**
	 * 默认的发指令，发送设备类型查询指令
	 */
	public void writePortDatas() {
		BluetoothGattCharacteristic moduleCh;
		if (mode == 1) {
			moduleCh = wCfg;
		} else {
			moduleCh = mwrite;
		}
		if (wCfg == null) {
			LogHelper.v(TAG, "wCfg is null");
		}
		if (mwrite == null) {
			LogHelper.v(TAG, "mwrite is null");
		}
		if (moduleCh == null) {
			LogHelper.v(TAG, "mGatt is null");
			return;
		}
		byte[] value = new byte[] { 0x1A, 0x12, 0x01, 0x00, 0x00 };
		if (moduleCh.setValue(value)) {
			String recBuf = "";
			for (int j = 0; j < value.length; j++) {
				recBuf += value[j] + " ";
			}
			LogHelper.v(TAG, "writePortDatas(), 给机器发送的指令3：" + recBuf);
			mBluetoothLeService.writeCharacteristic(moduleCh);
		}
	}

}
