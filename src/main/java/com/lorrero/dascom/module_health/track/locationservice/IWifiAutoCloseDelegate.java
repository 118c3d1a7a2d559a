package com.lorrero.dascom.module_health.track.locationservice;

import android.content.Context;

/**
 * WiFi自动关闭功能适配代理
 */

public interface IWifiAutoCloseDelegate {

    /**
     * 判断是否适用
     */
    boolean isUseful(Context context);

    /**
     * 启动初始化
     */
    void initOnServiceStarted(Context context);

    /**
     * 启动完成且定位成功后
     */
    void onLocateSuccess(Context context, boolean isFirstLocate, boolean isCurrentWifiClosed);

    /**
     * 启动完成且定位失败后
     */
    void onLocateFail(Context context, int count, boolean isTooFrequently, boolean isCurrentWifiClosed);
}
