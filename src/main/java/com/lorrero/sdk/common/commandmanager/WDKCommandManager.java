/*
 * Holds fixed hex frames for the device-info commands. It also builds the set-time frame from a
 * yyyyMMddHHmmss string and a timezone offset. That builder is static, so callers do not need the
 * singleton instance to use it.
 */
package com.lorrero.sdk.common.commandmanager;

import android.text.TextUtils;

import com.lorrero.sdk.common.WDKTool;

/**
 * 拼接指令的管理，单例模式,拼接设备信息页面发起获取、读取设备时间、版本、是否连接、是否关闭、拼接设置时间的指令</br>
 */
public class WDKCommandManager {

    private WDKCommandManager() {

    }

    /**
     * The holder class loads on the first getInstance() call, so the instance is created lazily
     * and only once under JVM class-initialisation rules.
     */
    private static class WDKCommandManagerHolder {
        private static final WDKCommandManager INSTANCE = new WDKCommandManager();
    }

    public static final WDKCommandManager getInstance() {
        return WDKCommandManagerHolder.INSTANCE;
    }

    /**
     * 设备通信指令---设备信息页面
     */
    public static final String CMD_DEVICE_SERIAL = "10010000";
    public static final String CMD_DEVICE_TYPE_AND_MODEL = "10020000";
    public static final String CMD_DEVICE_CONNECT = "10030000";
    public static final String CMD_DEVICE_DISCONNECT = "10040000";
    public static final String CMD_DEVICE_STATE = "10080000";
    public static final String CMD_DEVICE_VERSION = "10140000";
    public static final String CMD_DEVICE_TIME = "101D0000";
    /**
     * 设备序列号
     */
    public static final String CMD_DEVICE_SERIAL_XS = "100000c50903040010";
    /**
     * 连接设备
     */
    public static final String CMD_DEVICE_CONNECT_XS = "100000c50902150020";

    /**
     * 拼装设置设备时间的命令
     *
     * @param timezone      时区
     * @param formateString 格式——20151022112233--年月日时分秒
     * @return 设置时间命令
     */
    public static String getModifDeviceTimeCmd(int timezone, String formateString) {
        if (TextUtils.isEmpty(formateString)) {
            return null;
        }
        // Negative offsets wrap into 0..23 for the one-byte timezone field: -5 becomes 19, which
        // is sent as 13 hex.
        if (timezone < 0) {
            timezone = 24 + timezone;
        }
        // 获取10位时间戳
        long mTimestamp = WDKTool.parseDateStr2TimeStamp("yyyyMMddHHmmss", formateString) / 1000;
        String mTime = Integer.toHexString((int) mTimestamp);// 转换为16进制
        byte[] mUtcByte = WDKTool.hexStr2Bytes(mTime);
        // The checksum adds the timezone to the bytes from hexStr2Bytes. These are Java bytes, so
        // any byte above 0x7F counts as negative.
        int mCheckSum = mUtcByte[0] + timezone + mUtcByte[1] + mUtcByte[2] + mUtcByte[3];
        String mCheckHex = WDKTool.getLow(Integer.toHexString(mCheckSum));// 校验和
        String mTimezoneHex = WDKTool.getLow(Integer.toHexString(timezone));
        String mTimeTotal = mTime.substring(0, 2) + mTime.substring(2, 4) + mTime.substring(4, 6) + mTime.substring(6, 8);
        // The frame is 10, command 1e, length 05, the checksum, the timezone byte, and then the
        // eight hex digits of the timestamp.
        return ("101e05" + mCheckHex + mTimezoneHex + mTimeTotal);
    }


    public static void main(String[] args) {
        System.out.println(getModifDeviceTimeCmd(8, "20151119094901"));
    }
}
