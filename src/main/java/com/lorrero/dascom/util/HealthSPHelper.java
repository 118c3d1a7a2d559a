package com.lorrero.dascom.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Remembers the newest date saved under a key, so the health articles of a date are stored once.
 */
public class HealthSPHelper {

    private final SharedPreferences mPrefs;

    public HealthSPHelper(Context context) {
        mPrefs = context.getSharedPreferences("health_knowledge", Context.MODE_PRIVATE);
    }

    /** True when value (a date in format) is not newer than the one saved under key. */
    public boolean validateValueBefore(String key, String value, SimpleDateFormat format) {
        String saved = mPrefs.getString(key, null);
        if (saved == null || value == null) {
            return false;
        }
        try {
            return !format.parse(value).after(format.parse(saved));
        } catch (ParseException e) {
            return false;
        }
    }

    public void setvalidateValue(String key, String value, SimpleDateFormat format) {
        mPrefs.edit().putString(key, value).apply();
    }
}
