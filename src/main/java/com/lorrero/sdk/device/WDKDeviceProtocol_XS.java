package com.lorrero.sdk.device;

/**
 * XS 设备协议接口
 *
 */
public interface WDKDeviceProtocol_XS {
    /**连接设备*/
    void connectDevice(); // 有返回

    /**获取设备序列号*/
    void readDeviceSerial();

}
