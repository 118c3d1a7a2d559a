package com.lorrero.dascom.util;

import android.content.Context;

import com.lorrero.dascom.home.util.NetUtils;

/**
 * Network check of the older friend screens.
 */
public class NetworkUtil {

    /** True when the phone has a connected network. */
    public static boolean isConnectingToInternet(Context context) {
        return NetUtils.checkNetWorkStatu(context);
    }
}
