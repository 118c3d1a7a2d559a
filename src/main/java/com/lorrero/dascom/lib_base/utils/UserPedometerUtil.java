/*
 * Classifies a pedometer by its exact model string. Each of the two checks tests membership in a
 * fixed list and returns false for null, empty or unknown models.
 */
package com.lorrero.dascom.lib_base.utils;

import android.text.TextUtils;

public class UserPedometerUtil {
    /**
     * ble计步器
     * @param pedometerModel 计步器型号 String
     * @return true 是  false 否
     */
    public static boolean isBlePedometer(String pedometerModel) {

        if (TextUtils.isEmpty(pedometerModel)) {
            return false;
        }

        boolean isBlePedometer = false;

        // Matching is exact and case-sensitive, so "tw313" or "TW313 " returns false.
        switch (pedometerModel) {
            case "TW313":
            case "TW316":
            case "TW326":
            case "TW533":
            case "TW776":
                isBlePedometer = true;
                break;

            default:
                break;
        }

        return isBlePedometer;
    }

    /**
     * 是否是手环
     * @param pedometerModel String
     * @return true 是手环
     */
    public static boolean isBraceletPedometer(String pedometerModel) {

        if (TextUtils.isEmpty(pedometerModel)) {
            return false;
        }
        boolean isBraceletPedometer = false;

        // TW338 is not in isBlePedometer's list, so no model passes both checks.
        switch (pedometerModel) {
            case "TW338":
                isBraceletPedometer = true;
                break;

            default:
                break;
        }

        return isBraceletPedometer;
    }


}
