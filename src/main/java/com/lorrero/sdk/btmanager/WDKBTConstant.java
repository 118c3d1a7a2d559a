/*
 * Holds the shared Bluetooth settings: request codes taken from BleConstant, scan and connect
 * durations, and the service, characteristic and scan-filter identifiers for each device family.
 * Many identifiers are declared twice, once as a lowercase string and once as a java.util.UUID
 * parsed from that string. String matchers such as WDKBTUtil.containsUUID compare against the
 * string form, and the UUID form serves object lookups. As interface fields, all of them are
 * implicitly public, static and final.
 */
package com.lorrero.sdk.btmanager;

import com.lorrero.dascom.lib_base.constant.BleConstant;

import java.util.UUID;

public interface WDKBTConstant {

    /**
     * OPEN_BT and BT_NEED_PERMISSIONS are the default request codes that WDKBTUtil passes to
     * startActivityForResult and requestPermissions, so results come back under these values.
     */
    int OPEN_BT = BleConstant.OPEN_BT;
    int BT_NEED_PERMISSIONS = BleConstant.BT_NEED_PERMISSIONS;
    int BT_NEED_PERMISSIONS_S = BleConstant.BT_NEED_PERMISSIONS_S;

    /**
     * 扫描时长
     */
    long SCAN_DURATION = 30 * 1000;
    /**
     * 20 * 1000 is computed in int arithmetic and then widened to long, giving 20000, in the same
     * form as the scan duration above.
     */
    long CONNECT_DURATION = 20 * 1000;

    /**
     * Strings of the form 0000xxxx-0000-1000-8000-00805f9b34fb follow the Bluetooth base UUID
     * pattern, the same pattern parseUUID uses to expand 16-bit advertised values, so those
     * entries match parsed results as strings.
     */
    String CHARACTERISTIC_CONFIG_STRING = "00002902-0000-1000-8000-00805f9b34fb";
    /***以下为发现设备过滤条件*/
    String PEDOMETER_SCAN_STRING = "01021525-0138-4968-bd13-824f74be866c";
    String WEIGHT_SCAN_STRING = "03011525-0138-4968-bd13-824f74be866c";
    String HEART_SCAN_STRING = "08021525-0138-4968-bd13-824f74be866c";
    String BLOOD_SCAN_STRING = "02021525-0138-4968-bd13-824f74be866c";
    String NEW_PEDOMETER_SCAN_STRING = "11021525-0138-4968-bd13-824f74be866c";
    /**
     * This is the shared tail of the device scan strings above. For example,
     * 01021525-0138-4968-bd13-824f74be866c contains it, so containsLorreroUUID uses it as the flag
     * and tells device families apart by the leading prefix.
     */
    String LORRERO_SCAN_STRING = "1525-0138-4968-bd13-824f74be866c";
    String GLUCOSE_SCAN_STRING = "06011525-0138-4968-bd13-824f74be866c";

    String BLE_BUA_SCAN_STRING = "0000ff02-0000-1000-8000-00805f9b34fb";

    //S3血糖仪
    String DS_NORMAL_READ_STRING = "00001526-0000-1000-8000-00805f9b34fb";
    String DS_NORMAL_WRITE_STRING = "00001527-0000-1000-8000-00805f9b34fb";
    String DS_CONFIG_READ_STRING = "00001528-0000-1000-8000-00805f9b34fb";
    String DS_CONFIG_WRITE_STRING = "00001529-0000-1000-8000-00805f9b34fb";

    //mmd1200
    String SCAN_STRING_MM1200 = "00001808-0000-1000-8000-00805f9b34fb";
    String CONFIG_WRITE_STRING_MM1200 = "00002a08-0000-1000-8000-00805f9b34fb";
    String NORMAL_WRITE_STRING_MM1200 = "00002a52-0000-1000-8000-00805f9b34fb";
    String CONFIG_READ_STRING_MM1200 = "00002a18-0000-1000-8000-00805f9b34fb";
    String NORMAL_READ_STRING_MM1200 = "00002a18-0000-1000-8000-00805f9b34fb";

    //xs广播字段为0xfff0
    String XS_WEIGHT_SCAN_STRING = "0000fff0-0000-1000-8000-00805f9b34fb";
    String XS_CHARACTERISTIC_CONFIG_STRING = "0000fff0-0000-1000-8000-00805f9b34fb";
    String XS_NORMAL_READ_STRING = "0000fff1-0000-1000-8000-00805f9b34fb";
    String XS_NORMAL_WRITE_STRING = "0000fff2-0000-1000-8000-00805f9b34fb";

    //vk德安瑞血糖仪ngsp
    String NGSP_READ_STRING = "00002a05-0000-1000-8000-00805f9b34fb";
    String NGSP_STRING = "0000ffe0-0000-1000-8000-00805f9b34fb";
    String NGSP_WRITE_STRING = "0000ffe1-0000-1000-8000-00805f9b34fb";


    //手表读写特征
    String WATCH_SERVICE_STRING = "6e400001-b5a3-f393-e0a9-e50e24dcca9d";
    String WATCH_WRITE_CHARACTERISTIC_STRING = "6e400002-b5a3-f393-e0a9-e50e24dcca9d";
    String WATCH_NOTIFY_CHARACTERISTIC_STRING = "6e400003-b5a3-f393-e0a9-e50e24dcca9d";



    /**
     * UUID.fromString runs when the interface is first initialized, so a malformed string here
     * would throw at that point rather than at the place where the constant is used.
     */
    UUID CHARACTERISTIC_CONFIG_UUID = UUID.fromString(CHARACTERISTIC_CONFIG_STRING);
    UUID PEDOMETER_SCAN_UUID = UUID.fromString(PEDOMETER_SCAN_STRING);
    UUID WEIGHT_SCAN_UUID = UUID.fromString(WEIGHT_SCAN_STRING);
    UUID HEART_SCAN_UUID = UUID.fromString(HEART_SCAN_STRING);
    UUID NEW_PEDOMETER_SCAN_UUID = UUID.fromString(NEW_PEDOMETER_SCAN_STRING);

    UUID BLOOD_SCAN_UUID = UUID.fromString(BLOOD_SCAN_STRING);
    UUID GLUCOSE_SCAN_UUID = UUID.fromString(GLUCOSE_SCAN_STRING);


    UUID BLE_BUA_SCAN_UUID = UUID.fromString(BLE_BUA_SCAN_STRING);
    UUID NGSP_UUID = UUID.fromString(NGSP_STRING);

    //S3
    UUID DS_NORMAL_READ_UUID = UUID.fromString(DS_NORMAL_READ_STRING);
    UUID DS_NORMAL_WRITE_UUID = UUID.fromString(DS_NORMAL_WRITE_STRING);
    UUID DS_CONFIG_READ_UUID = UUID.fromString(DS_CONFIG_READ_STRING);
    UUID DS_CONFIG_WRITE_UUID = UUID.fromString(DS_CONFIG_WRITE_STRING);

    //读写体重秤
    UUID XS_WEIGHT_SCAN_UUID = UUID.fromString(XS_WEIGHT_SCAN_STRING);
    UUID XS_CHARACTERISTIC_CONFIG_UUID = UUID.fromString(XS_CHARACTERISTIC_CONFIG_STRING);
    UUID XS_NORMAL_READ_UUID = UUID.fromString(XS_NORMAL_READ_STRING);
    UUID XS_NORMAL_WRITE_UUID = UUID.fromString(XS_NORMAL_WRITE_STRING);
    //读写VK1600血糖仪ngsp
    UUID NGSP_READ_UUID = UUID.fromString(NGSP_READ_STRING);

    UUID NGSP_WRITE_UUID = UUID.fromString(NGSP_WRITE_STRING);


    //读写手表
    UUID WATCH_SERVICE_UUID = UUID.fromString(WATCH_SERVICE_STRING);

    UUID WATCH_WRITE_CHARACTERISTIC_UUID = UUID.fromString(WATCH_WRITE_CHARACTERISTIC_STRING);
    UUID WATCH_NOTIFY_CHARACTERISTIC_UUID = UUID.fromString(WATCH_NOTIFY_CHARACTERISTIC_STRING);



}
