package com.lorrero.dascom.module_health.ble_upload.common;

/**
 * @Description 蓝牙相关变量
 */
public class BleVar {

    /**
     * 设备是否连接
     */
    public static boolean isDeviceConnected = false;
}
