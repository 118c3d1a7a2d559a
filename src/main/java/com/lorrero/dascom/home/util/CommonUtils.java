package com.lorrero.dascom.home.util;

import android.content.Context;

import com.lorrero.dascom.utils.Config;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The older screens' common helpers: lib_base's CommonUtils, the screen size as {width, height},
 * a two-digit number, and the parameters every PHP request carries.
 */
public class CommonUtils extends com.lorrero.dascom.lib_base.utils.CommonUtils {

    public static int[] getScreenWH(Context context) {
        return new int[]{getScreenWidth(context), getScreenHeight(context)};
    }

    /** number with a leading zero below 10, e.g. "07". */
    public static String FormatString(int number) {
        return String.format(Locale.getDefault(), "%02d", number);
    }

    /** The access token and client fields a PHP request carries; callers add their own. */
    public static Map<String, Object> getVerifyParames() {
        Map<String, Object> request = new HashMap<>();
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("clientVersion", Config.CLIENTVERSION);
        request.put("clientName", "iLorreroAndroid_");
        request.put("version", "1.0");
        return request;
    }
}
