package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Text checks and the phone's identifier.
 */
public class StringUtils {

    /** Null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Null or only white space. */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The identifier of this phone used as the app pedometer's serial (the phone's IMEI is not
     * readable by apps; its Android id stands for it).
     */
    public static String getImeiFromPhone(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
