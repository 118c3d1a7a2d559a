package com.lorrero.dascom.module_health.utils;

import android.net.Uri;

/**
 * The phone system's step record provider (Xiaomi phones), read by SportFragment when the user
 * chose Xiaomi step counting. Each row is one section of walking: id, begin and end time (ms),
 * mode (2 = walking) and steps.
 */
public final class Steps {
    public static final String AUTHORITY = "com.miui.providers.steps";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/item");

    public static final String ID = "_id";
    public static final String BEGIN_TIME = "_begin_time";
    public static final String END_TIME = "_end_time";
    public static final String MODE = "_mode";
    public static final String STEPS = "_steps";

    /**
     * The columns in the order SportFragment reads them.
     */
    public static final String[] projection = new String[]{ID, BEGIN_TIME, END_TIME, MODE, STEPS};

    private Steps() {
    }
}
