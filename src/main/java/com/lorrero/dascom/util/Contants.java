package com.lorrero.dascom.util;

import android.os.Build;

/**
 * The older alarm and home screens' helpers: lib_base's Contants (week days and times), and the
 * phone's model and brand for the keep-alive guide.
 */
public class Contants extends com.lorrero.dascom.lib_base.temp4compete.utils.Contants {

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneName() {
        return Build.BRAND;
    }
}
