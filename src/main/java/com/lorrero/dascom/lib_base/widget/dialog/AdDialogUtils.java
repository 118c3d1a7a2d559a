/*
 * Keeps at most one AdDialog at a time: getInstance builds it from the first caller's context and
 * ad, and every later caller gets that same dialog until clearAdDialog empties the holder.
 */
package com.lorrero.dascom.lib_base.widget.dialog;

import android.content.Context;

import com.lorrero.dascom.lib_http.response.AdvertisingInfo;

/**
 * 持有当前的广告弹窗，保证同一时间只有一个；弹窗关闭时由AdDialog调用clearAdDialog。
 */
public class AdDialogUtils {

    private static AdDialog adDialog;

    /**
     * @return 当前的广告弹窗，没有时用这条广告新建一个
     */
    public static synchronized AdDialog getInstance(Context context, AdvertisingInfo advertisingInfo) {
        if (adDialog == null) {
            adDialog = new AdDialog(context, advertisingInfo);
        }
        return adDialog;
    }

    public static AdDialog getAdDialog() {
        return adDialog;
    }

    public static synchronized void clearAdDialog() {
        adDialog = null;
    }
}
