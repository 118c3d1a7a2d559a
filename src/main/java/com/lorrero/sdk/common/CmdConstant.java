/*
 * Holds HW620 command codes both as int values and as hex frame strings. A frame reads in byte
 * pairs: 10, then the command byte, then a payload length byte. The frames that stop at the length
 * byte are prefixes; the others end in 0000 for an empty payload.
 */
package com.lorrero.sdk.common;

public class CmdConstant {

    /**
     * 13 and 15 are the command bytes 0x0D and 0x0F, which appear in CMD_HW620_SET_TIME and
     * CMD_HW620_SET_DATE.
     */
    public static final int HW620_SET_TIME = 13;
    public static final int HW620_SET_DATE = 15;
    /**
     * 读取记录
     */
    public static final String CMD_HW620_GET_RECORD = "108002";
    /**
     * 设置公历日期
     */
    public static final String CMD_HW620_SET_DATE = "100F03";
    /**
     * 设置时间
     */
    public static final String CMD_HW620_SET_TIME = "100D04";
    /**
     * 读取固件版本
     */
    public static final String CMD_HW620_FIRMWARE = "100A0000";

    /**
     * 读取版本号
     */
    public static final String CMD_HW620_VERSION_NUM = "10090000";

    /**
     * 读取设备时间
     */
    public static final String CMD_HW620_TIME = "100C0000";

    /**
     * 读取公历日期
     */
    public static final String CMD_HW620_DATE = "100E0000";

    /**
     * 读取电量
     */
    public static final String CMD_HW620_ELECTRICITY = "101F0000";

    /**
     * 读取清零次数
     */
    public static final String CMD_HW620_ClEAN = "10170000";
}
