package com.lorrero.dascom.lib_base.utils;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.pelrerex.sdk.interfs.IResultCallback;
import com.pelrerex.sdk.p200a.P200AHelper;
import com.pelrerex.sdk.p200a.domain.LoginBean;

/**
 * The app's one P200A sleep pillow helper, and logging in to a pillow for the user.
 */
public class P200AHelperUtils {

    /** How long (ms) to wait for the pillow to answer. */
    public static final int TIME_OUT = 5000;

    private static final String DEVICE_TYPE = "P200A";

    public static P200AHelper getP200AHelper() {
        return P200AHelper.getInstance(BaseApplication.getContext());
    }

    /** Connects to the pillow of that name and address and logs the user in to it. */
    public static void connectP200AHelperDevices(String deviceName, String address, IResultCallback<LoginBean> callback) {
        int userId = LoginInfoSp.getInstance(BaseApplication.getContext()).getUserId();
        getP200AHelper().login(deviceName, address, DEVICE_TYPE, userId, TIME_OUT, callback);
    }
}
