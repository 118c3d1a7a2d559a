package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrero.dascom.lib_base.base.BaseApplication;

import java.util.Map;

/**
 * Values kept in named SharedPreferences files. The type of the value (or of the default) picks how
 * it is stored and read: String, Integer, Boolean, Float or Long.
 */
public class PreferenceHelper {

    private static SharedPreferences sp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under key; null removes it.
     */
    public static void put(Context context, String fileName, String key, Object object) {
        SharedPreferences.Editor editor = sp(context, fileName).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * The stored value, read as the default's type; the default when nothing is stored. A null
     * default returns whatever is stored.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String fileName, String key, T defaultObject) {
        SharedPreferences sp = sp(context, fileName);
        Object value;
        if (defaultObject == null) {
            value = sp.getAll().get(key);
        } else if (defaultObject instanceof String) {
            value = sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sp.getLong(key, (Long) defaultObject);
        } else {
            value = sp.getString(key, defaultObject.toString());
        }
        return (T) value;
    }

    /** put() into the application's preferences file fileName. */
    public static void putSpData(String fileName, String key, Object object) {
        put(BaseApplication.getContext(), fileName, key, object);
    }

    /** get() from the application's preferences file fileName. */
    public static <T> T getSpData(String fileName, String key, T defaultObject) {
        return get(BaseApplication.getContext(), fileName, key, defaultObject);
    }

    public static void remove(Context context, String fileName, String key) {
        sp(context, fileName).edit().remove(key).apply();
    }

    public static void clear(Context context, String fileName) {
        sp(context, fileName).edit().clear().apply();
    }

    /** Everything in the file, as values of the type the caller reads them as. */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> getAll(Context context, String fileName) {
        return (Map<String, T>) sp(context, fileName).getAll();
    }
}
