/*
 * String constants for the supported devices: display names, such as the blood-lipid and glucose
 * meter and the smart pillow, paired with shorter type identifiers and name prefixes.
 */
package com.lorrero.sdk.device;

/**
 * 设备类
 */
public class DeviceType {

    /**常量 mm1200 */
    public static final String DEVICE_MM1200 = "MM1200";

    /**常量 SLX-120 设备名 */
    public static final String DEVICE_SLX120_STR = "SLX-120 血脂血糖仪";

    /**
     * Short identifier paired with DEVICE_SLX120_STR, written without the hyphen that the display
     * name uses.
     */
    public static final String DEVICE_SLX120 = "SLX120";

    public static final String DEVICE_SNPB01_STR = "EA-18型 血糖尿酸测试仪";

    public static final String DEVICE_SNPB01 = "SNPB";

    public static final String DEVICE_PW668 = "PW668";

    /**常量 血糖  */
    public static final String DEVICE_BLE_DEVICE_STR = "GULP-1ble 血糖尿酸血脂血压测试仪";

    /**常量 血糖  */
    public static final String DEVICE_BLE_DEVICE= "BLE Device";
    /**
     * The two words of DEVICE_BLE_DEVICE, kept as separate constants beside the full string.
     */
    public static final String DEVICE_BLE_DEVICE_Device= "Device";
    public static final String DEVICE_BLE_DEVICE_BLE= "BLE";

    /**常量 枕头 */
    public static final String DEVICE_PILLOW_NAME = "全自动智能枕头";
    public static final String DEVICE_PILLOW_TYPE = "P200A";
    /**
     * A name prefix rather than a full name, listed with the pillow constants.
     */
    public static final String DEVICE_PILLOW_PREFIX_1 = "HP";

}
