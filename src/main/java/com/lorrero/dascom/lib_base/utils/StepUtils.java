package com.lorrero.dascom.lib_base.utils;

import com.lorrero.dascom.lib_http.response.health.BaseInfo;

/**
 * The steps shown for a day: the counted steps and the steps converted from other exercise,
 * added up (as the weight page adds them).
 */
public class StepUtils {

    public static int getConvertStep(String stepNum, BaseInfo.UserInfo userInfo) {
        int steps = toInt(stepNum);
        if (userInfo != null) {
            steps += toInt(userInfo.getConvertStepNumber());
        }
        return steps;
    }

    private static int toInt(String value) {
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
