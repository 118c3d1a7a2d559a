/*
 * Holds constants shared by the BLE upload code: broadcast actions, bind codes, device and
 * characteristic UUIDs, an extra key, a file name and request codes. The UUID fields are parsed
 * from strings when the class loads, so a malformed string would make class initialization fail.
 */
package com.lorrero.dascom.upload.ble.utils;

import java.util.UUID;

/**
 * @Description: 蓝牙上传用到的常量
 */
public class ConstantUtil {
	/**
	 * AlertTimerUtil sets this action on every alarm intent it builds, so its start and cancel
	 * intents match.
	 */
	public static final String INTENT_ACTION_NO_RESPONSE_CMD = "com.lorrero.dascom.ACTION_NO_REPONSE_CMD";
	public static final String INTENT_ACTION_CONN_BLE = "com.lorrero.dascom.ACTION_CONN_BLE";
	public static final String INTENT_ACTION_BLE_SCAN = "com.lorrero.dascom.ACTION_BLE_SCAN";
	public static final String INTENT_ACTION_PRESS_HOME = "com.lorrero.dascom.ACTION_PRESS_HOME";

	public static final int BIND_CANCEL = (1 << 10) + 1;
	public static final int BIND_OK = 3051;
	
	/**
	 * These three strings are parsed into the UUID_DS_MEASUREMENT_* fields below, so editing one
	 * changes its UUID as well.
	 */
	public static final String HEART_MEASUREMENT = "08021525-0138-4968-bd13-824f74be866c";// 心率设备
	public static final String JBQ_MEASUREMENT = "01021525-0138-4968-bd13-824f74be866c";// 计步器
	public static final String WEIGHT_MEASUREMENT = "03011525-0138-4968-bd13-824f74be866c";// 智能体重称
	public static final String EXTRA_DATA = "com.lorrero.dascom.view.setting.ble.EXTRA_DATA";
	public static final String ACTION_GATT_CONNECTED = "com.lorrero.dascom.view.setting.ble.ACTION_GATT_CONNECTED";
	public static final String ACTION_GATT_DISCONNECTED = "com.lorrero.dascom.view.setting.ble.ACTION_GATT_DISCONNECTED";
	public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.lorrero.dascom.view.setting.ble.ACTION_GATT_SERVICES_DISCOVERED";
	public static final String ACTION_DATA_AVAILABLE = "com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE";

	public static final UUID UUID_DS_MEASUREMENT_JBQ = UUID.fromString(JBQ_MEASUREMENT);

	public static final UUID UUID_DS_MEASUREMENT_HEART = UUID.fromString(HEART_MEASUREMENT);

	public static final UUID UUID_DS_MEASUREMENT_WEIGHT = UUID.fromString(WEIGHT_MEASUREMENT);

	/**
	 * These four repeat the DS_* strings below in parsed form, so each pair must be edited
	 * together.
	 */
	public static final UUID UUID_DS_MEASUREMENT_READ = UUID.fromString("00001526-0000-1000-8000-00805f9b34fb");
	public static final UUID UUID_DS_MEASUREMENT_WRITE = UUID.fromString("00001527-0000-1000-8000-00805f9b34fb");
	public static final UUID UUID_DS_CONFIG_READ = UUID.fromString("00001528-0000-1000-8000-00805f9b34fb");
	public static final UUID UUID_DS_CONFIG_WRITE = UUID.fromString("00001529-0000-1000-8000-00805f9b34fb");

	public static final String DS_MEASUREMENT_READ = "00001526-0000-1000-8000-00805f9b34fb";
	public static final String DS_MEASUREMENT_WRITE = "00001527-0000-1000-8000-00805f9b34fb";
	public static final String DS_CONFIG_READ = "00001528-0000-1000-8000-00805f9b34fb";
	public static final String DS_CONFIG_WRITE = "00001529-0000-1000-8000-00805f9b34fb";

	public static final String UUID_KEY_DATA = "fda50693-a4e2-4fb1-afcf-c6eb07647825";

	/**
	 * The standard Client Characteristic Configuration descriptor, which a client writes to turn
	 * on notifications or indications for a characteristic.
	 */
	public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
	

	public static final String DEVICE_MANAGER_LOCAL = "DeviceManager.p";
	
	public static final int BIND_REQUEST_CODE = 153;
	public static final int KEY_TO_MAIN_DATA = 666666;
	
}
