/*
 * Static holder for one SharedPreferences file, read and written as integers. init must run before
 * putInt or getInt; until then the field is null and both throw.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 相册选择页记住的小设置（如上次打开的文件夹），init后按键读写整数。
 */
public final class PreferencesUtils {

    private static SharedPreferences sPreferences;

    private PreferencesUtils() {
    }

    public static void init(Context context, String name) {
        // The application context keeps the static field from holding on to an Activity.
        sPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk in the background; the in-memory value is visible to getInt
        // immediately.
        sPreferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return sPreferences.getInt(key, defaultValue);
    }
}
