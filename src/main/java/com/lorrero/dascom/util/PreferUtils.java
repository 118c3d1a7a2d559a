package com.lorrero.dascom.util;

import android.content.Context;

import com.lorrero.dascom.home.step.utils.UserUtils;

/**
 * Keeps the pedometer settings of a login where the step service reads them.
 */
public class PreferUtils {

    public static void setPrefer(Context context, int pedflag, int pedstatus, String sensitivity) {
        UserUtils.saveUserPedflag(pedflag);
        UserUtils.saveUserStatus(pedstatus);
        try {
            UserUtils.saveUserSensitivity(Double.parseDouble(sensitivity));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
