/*
 * Holds Bluetooth state flags, each starting false, and three distinct int codes, all static and
 * non-final, so any class can read or reassign them as shared state.
 */
package com.lorrero.dascom.lib_base.constant;

public class BleConstant {
    public static boolean isWatchConnected = false;//手环连接状态
    public static boolean isAudioBluetoothConnected = false;
    public static boolean isBondingStatus = false;
    public static boolean isDeviceConnected = false;//蓝牙设备连接状态
    public static boolean isBindingSynchrony = false;
    public static int OPEN_BT = 0x0101;
    public static int BT_NEED_PERMISSIONS = 0x0102;
    public static int BT_NEED_PERMISSIONS_S = 0x0103;
}
