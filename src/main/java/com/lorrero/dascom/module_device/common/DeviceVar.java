package com.lorrero.dascom.module_device.common;

/**
 * Function description: <主要用于设备连接时的常量>
 */
public class DeviceVar {

    /*
     * 已连接设备的序列号
     * */
    public static String connectedDeviceSerial;

    /*
     *当前的 设备连接状态
     * */
    public static boolean isDeviceConnected = false;
}
