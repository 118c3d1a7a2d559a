/*
 * Wraps the private preferences file "share_data" so callers can store and read a value under a
 * key without choosing the typed SharedPreferences call themselves. setParam picks the put method
 * from the runtime type of the value, and getParam picks the get method from the runtime type of
 * the default. A read must therefore pass a default of the same type that was written, or the
 * typed getter throws ClassCastException.
 */
package com.lorrero.dascom.lib_http.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores one value per key in the app's shared preferences; getParam returns a value of the
 * default's type.
 */
public class SharedPreUtils {
    private static final String FILE_NAME = "share_data";

    private SharedPreUtils() {
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Integer, Boolean, Float and Long are stored as their own types; anything else, such as a
        // Double 1.5, falls through and is stored as the string "1.5".
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A null value stores null, which SharedPreferences treats the same as removing the
            // key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a getParam right
        // after it already sees the new value.
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other type, or null, reads the key as a string; a String default "0"
        // returns the stored string, or "0" when there is none.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
