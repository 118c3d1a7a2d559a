/*
 * XS-protocol device: it sends two fixed commands through the shared Bluetooth manager and handles
 * their replies in receivedDeviceData. That method switches on the reply type in byte 6. A serial
 * reply is parsed and cached in the same static WDKDataManager fields that WDKDevice uses, and a
 * connect reply forwards two raw status bytes. Each notification is skipped when no callback is
 * set.
 */
package com.lorrero.sdk.device;

import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKCmdsCollection;
import com.lorrero.sdk.common.commandmanager.WDKCommandManager;
import com.lorrero.sdk.common.parsemanager.WDKParseManager;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import org.apache.log4j.Logger;

/**
 * XS 设备命令的实现
 *
 */
public class WDKDevice_XS implements WDKDeviceProtocol_XS,
WDKFieldManager,WDKCmdsCollection{

    private final static String TAG = "WDKDevice_XS" + " ";
    private static final Logger mlog = Logger.getLogger(WDKDevice_XS.class);

    /**数据回调接口*/
    protected WDKDataCallback mWDKDataCallback;
    /**蓝牙管理类*/
    protected WDKBTManager mWDKBTManager;
    /**命令帧管理类*/
    protected WDKCommandManager mWDKCommandManager;
    /**解析管理类*/
    protected WDKParseManager mWDKParseManager;

    /**
     * 构造方法
     */
    public WDKDevice_XS(){
        // The same singletons WDKDevice uses, so both classes write to one Bluetooth manager.
        mWDKBTManager = WDKBTManager.getInstance();
        mWDKCommandManager= WDKCommandManager.getInstance();
        mWDKParseManager= WDKParseManager.getInstance();
    }

    /**
     * 设置回调接口
     *
     * @param WDKDataCallback 数据回调接口
     */
    public void setWDKDeviceCallback(WDKDataCallback WDKDataCallback) {
        // May be null; both reply cases check before notifying.
        this.mWDKDataCallback = WDKDataCallback;
    }

    public void connectDevice(){
        // The reply arrives with type 0x95 in byte 6.
        mWDKBTManager.writeCommand("100000c50902150020");
    }

    public void readDeviceSerial(){
        // The reply arrives with type 0x84 in byte 6.
        mWDKBTManager.writeCommand("100000c50903040010");
    }


    /**
     * 获取设备数据（基础数据）
     * <p>目前可获取：设备序列号、连接设备状态
     *
     * @param data
     *            待解析数据
     */
    public void receivedDeviceData(byte[] data) {
        if (data == null || data.length == 0) return; // 空数据不作解析

        // data[6] 为应答命令类型
        byte deviceRecevType = data[6];

        // Java bytes are signed, so 0x84 (132) compares as 132 - 256 = -124 and 0x95 (149) as
        // -107; any other type is ignored.
        switch (deviceRecevType) {
            case -124: // 读取设备序列号（0x84）
                String deviceSerial = mWDKParseManager.parseDeviceSerial_XS(data);
                // These are shared static fields, so a serial read by WDKDevice is overwritten
                // here, and the reverse.
                WDKDataManager.mDeviceSerialBytes = data;
                WDKDataManager.mDeviceSerial = deviceSerial;
                if(this.mWDKDataCallback != null){
                    this.mWDKDataCallback.onDeviceSerial(deviceSerial);
                }
                break;
            case -107: // 连接设备状态（0x95）
                // Both bytes go to the callback unparsed, read from either side of the type byte.
                byte isSupportFlag = data[5];
                byte deviceWorkStatus = data[7];
                if(this.mWDKDataCallback != null){
                    this.mWDKDataCallback.onConnectDevice_XS(isSupportFlag, deviceWorkStatus);
                }
                break;
        }
    }

    /**
     * Intentionally empty: unlike WDKDevice, this class keeps no progress state to reset.
     */
    public void clear() {

    }

}
