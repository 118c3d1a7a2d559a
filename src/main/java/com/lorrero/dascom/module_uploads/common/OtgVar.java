/*
 * Process-wide static flag for whether an OTG device is connected; starts false.
 */
package com.lorrero.dascom.module_uploads.common;

public class OtgVar {
    public static boolean isOtgDeviceConnected = false;
}
