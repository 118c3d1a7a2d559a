/*
 * Base device that sends fixed command strings through the shared Bluetooth manager and turns
 * reply frames into callback events. Replies enter receivedDeviceData, which switches on the
 * command type in byte 1. It parses each one through WDKParseManager, caches the result in static
 * WDKDataManager fields, then notifies mWDKDataCallback if one is set. Progress works in sequence:
 * passProgressValue sets the start and the step, each updateProgress adds one step capped at 96
 * and reports it, and clear resets both to zero.
 */
package com.lorrero.sdk.device;

import android.util.Log;

import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKCmdsCollection;
import com.lorrero.sdk.common.WDKExceptionHandler;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.commandmanager.WDKCommandManager;
import com.lorrero.sdk.common.parsemanager.WDKParseManager;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 设备基类。
 *
 * <p>处理各种不同设备的具体功能的实现
 */
public class WDKDevice implements WDKDeviceProtocol, WDKFieldManager,WDKCmdsCollection {

    protected static Logger mlog = Logger.getLogger("WDKDevice");

    /**进度条最大进度96*/
    private static final int MAX_PROGRESS_READ_ALL_DATAS = 96;

    /**数据回调接口*/
    protected WDKDataCallback mWDKDataCallback;
    /**蓝牙管理类*/
    protected WDKBTManager mWDKBTManager;
    /**命令帧管理类*/
    protected WDKCommandManager mWDKCommandManager;
    /**解析管理类*/
    protected WDKParseManager mWDKParseManager;

    /**进度条当前进度值*/
    protected float mCurrProgressValue;
    /**进度条每次增加值*/
    protected float mPerProgressValue;


    /**
     * 构造方法
     */
    public WDKDevice() {
        // Reassigns the static logger, so every instance logs under the name of whichever subclass
        // was constructed most recently.
        mlog = Logger.getLogger(this.getClass().getSimpleName());
        // Singletons, so every device instance shares the same Bluetooth, command and parse
        // managers.
        mWDKBTManager = WDKBTManager.getInstance();
        mWDKCommandManager = WDKCommandManager.getInstance();
        mWDKParseManager = WDKParseManager.getInstance();
    }

    /**
     * 设置回调接口
     *
     * @param WDKDataCallback 数据回调接口
     */
    public void setWDKDeviceCallback(WDKDataCallback WDKDataCallback) {
        // May be null; every notification in receivedDeviceData checks for null first, while
        // parsing and caching still happen.
        mWDKDataCallback = WDKDataCallback;
    }


    public void connectDevice() { // 连接设备
        // The reply is handled under case 3 in receivedDeviceData.
        mWDKBTManager.writeCommand("10030000");
    }


    public void readDeviceSerial() { // 获取设备序列号
        mWDKBTManager.writeCommand("10010000");
    }


    public void readDeviceTypeAndModel() { // 获取设备类型和型号
        mWDKBTManager.writeCommand("10020000");
    }


    public void readDeviceVersion() { // 获取设备版本号
        mWDKBTManager.writeCommand("10140000");
    }


    public void readDeviceState() { // 获取设备状态
        mWDKBTManager.writeCommand("10080000");
    }


    public void readDeviceTime() { // 获取设备时间
        mWDKBTManager.writeCommand("101D0000");
    }


    public void modifyDeviceTime(int times,String time){ // 设备校时
        // The frame is built by WDKCommandManager from both arguments; the reply is handled under
        // case 30.
        String strCMD = WDKCommandManager.getModifDeviceTimeCmd(times, time);
        mWDKBTManager.writeCommand(strCMD);
    }

    public void disconnect(){ // 断开设备连接
        // The reply is handled under case 4, which passes the result byte to onDisconnect.
        mWDKBTManager.writeCommand("10040000");
    }

    /**
     * 进入读取数据的界面，每次进度条增加固定值
     */
    @Override
    public void updateProgress() {
        // Advances the value first, so the callback receives the new value rather than the
        // previous one.
        updateCurrProgressValue();
        if (mWDKDataCallback != null) {
            // The cast truncates; for example, 10.5 is reported as 10.
            mWDKDataCallback.onUpdateProgress((int)mCurrProgressValue);
        }
    }

    /**
     * UI提供当前进度值和每次设置进度的增量
     * @param value 当前进度值
     * @param perValue 每次设置进度的增量
     */
    public void passProgressValue(float value,float perValue) {
        // Must be called before updateProgress; otherwise the step stays 0 and every update
        // reports the same value.
        mCurrProgressValue = value;
        mPerProgressValue = perValue;
    }


    /**
     * 跟新进度条当前进度值
     */
    public void updateCurrProgressValue() {
        float currPregress = mCurrProgressValue + mPerProgressValue;
        Log.e("更新进度","" + currPregress);

        // Caps only the upper end: with current 90 and step 8 the sum is 98, stored as 96, and
        // later calls stay at 96.
        if (currPregress > MAX_PROGRESS_READ_ALL_DATAS) {
            currPregress = MAX_PROGRESS_READ_ALL_DATAS;
        }
        mCurrProgressValue = currPregress;
    }

    public void clear() {
        // After this, passProgressValue must supply a new step before progress moves again.
        mCurrProgressValue = 0;
        mPerProgressValue = 0;
    }


    /**
     * 获取设备数据（基础数据）
     * <p>目前可获取：设备序列号、设备类型和型号、设备版本号、设备状态、
     * <p>连接设备、断开设备、设备时间（获取、修改）
     *
     * @param data
     *            待解析数据
     */
    public void receivedDeviceData(byte[] data) {
        if (data == null || data.length == 0) return; // 空数据不作解析

        // data[1] 为命令类型，data[0] 为 26 表示修改设备名的应答，data[3] 为结果
        switch (data[1]) {
            case 1: // 设备序列号
                // A lead byte of 26 marks a name-modification reply, so the method returns before
                // the cached serial is touched.
                if(data[0] == 26) {
                    if (mWDKDataCallback != null) mWDKDataCallback.onModifyDeviceNameConfig(data[3]);
                    return;
                }

                String deviceSerial = mWDKParseManager.parseDeviceSerial(data);
                // Both the raw frame and the parsed string are kept statically, so other code can
                // read the last serial without sending a new request.
                WDKDataManager.mDeviceSerialBytes = data;
                WDKDataManager.mDeviceSerial = deviceSerial;
                if(mWDKDataCallback != null){
                    mWDKDataCallback.onDeviceSerial(deviceSerial);
                }
                break;

            case 2: // 设备类型和型号
                if(data[0] == 26){
                    if (mWDKDataCallback != null) mWDKDataCallback.onModifyDeviceName(data[3]);
                    return;
                }

                Map<String, Object> deviceTypes = mWDKParseManager.parseDeviceType(data);
                // Expects an Integer under "deviceType" and a String under "deviceModel"; a
                // missing or differently typed entry throws during the cast or unboxing.
                int deviceType = ((Integer) (deviceTypes.get("deviceType"))).intValue();
                String deviceModel = ((String) (deviceTypes.get("deviceModel")));

                // 缓存当前连接的是什么类型的设备
                WDKDataManager.mDeviceType = deviceType;
                WDKDataManager.mDeviceModel = deviceModel;
                Log.e("设备型号", deviceModel);
                if (mWDKDataCallback != null) mWDKDataCallback.onDeviceTypeAndModel(deviceType, deviceModel);
                break;

            case 20: // 设备版本号
                String deviceVersion = mWDKParseManager.parseDeviceVersion(data);
                WDKDataManager.mDeviceVersion = deviceVersion;
                if (mWDKDataCallback != null) mWDKDataCallback.onDeviceVersion(deviceVersion);
                break;

            case 8: // 设备状态
                Map<String, Object> deviceState = mWDKParseManager.parseDeviceState(data);
                // The same map object is cached and handed to the callback, so a change made
                // through either is seen by both.
                WDKDataManager.mDeviceState = deviceState;
                if (mWDKDataCallback != null) mWDKDataCallback.onDeviceState(deviceState);
                break;

            case 29: // 设备时间
                String deviceTime = mWDKParseManager.parseDeviceTime(data);
                WDKDataManager.mDeviceTime = deviceTime;
                if (mWDKDataCallback != null) mWDKDataCallback.onDeviceTime(deviceTime);
                break;

            case 4: // 断开连接
                {
                    // Cases 4, 3 and 30 forward result byte 3 unparsed; command types without a
                    // case are ignored silently.
                    byte error = data[3];
                    if (mWDKDataCallback != null) mWDKDataCallback.onDisconnect(error);
                }
                break;
            case 3: // 连接设备
                {
                    byte error = data[3];
                    if (mWDKDataCallback != null) mWDKDataCallback.onConnectDevice(error);
                }

                break;
            case 30: // 修改设备时间
                {
                    byte error = data[3];
                    if (mWDKDataCallback != null) mWDKDataCallback.onModifyDeviceTime(error);
                }
                break;
        }
    }

    /**
     * 判断是否存在异常
     * @param data
     * @return
     */
    private boolean hasExceptionWithData(byte[] data) {
        // Runs the length check before the sum check. Either failure is raised as a BTException
        // and caught here, so the method returns true for an invalid frame and false otherwise,
        // after printing the stack trace.
        try {
            // 数据是否有长度异常
            if (!WDKTool.checkReceiveDataLen(data)) {
                throw new WDKExceptionHandler().new BTException("cmdType = " + data[1] + ", 长度校验异常！");
            }
            // 数据是否有和异常
            if (!WDKTool.checkReceiveDataSum(data)) {
                throw new WDKExceptionHandler().new BTException("cmdType = " + data[1] + ", 和校验异常！");
            }
        } catch (WDKExceptionHandler.BTException e) { // 捕获到数据异常则表示该条数据无效
            e.printStackTrace();
            return true;
        }
        return false;
    }
}
