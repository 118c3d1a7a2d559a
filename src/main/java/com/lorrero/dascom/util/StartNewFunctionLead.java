package com.lorrero.dascom.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per guide page, whether the new-function guide has been shown (1) or not (0).
 */
public class StartNewFunctionLead {

    private static final String PREFS = "new_function_lead";

    public void saveIsStartNFL(Context context, String key, int status) {
        prefs(context).edit().putInt(key, status).apply();
    }

    public int getStartNFLStatus(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
