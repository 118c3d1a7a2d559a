/*
 * Drives a glucose meter. Each request method writes either a fixed hex command or one built by
 * WDKCommandManagerGlucose, and receivedDeviceData routes each reply by its command byte at index
 * 1 to the matching data-callback method. Record replies (0x80) are gathered over several packets,
 * with progress steps sized from the stored memory count, then parsed, filtered on recordTime and
 * delivered as one list. Some commands first switch the manager to the CONFIG characteristic. The
 * list and the packet counter are reset by the constructor, readGlucoseData and clear, and are
 * protected so subclasses such as WDKMM1200Meter can fill and deliver the same list.
 */
package com.lorrero.sdk.device.glucose;

import android.text.TextUtils;

import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.commandmanager.WDKCommandManagerGlucose;
import com.lorrero.sdk.common.parsemanager.WDKParseManagerGlucose;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.device.WDKDevice;
import com.lorrero.sdk.device.WDKDeviceProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 血糖仪
 */
public class WDKGlucoseMeter extends WDKDevice implements WDKDeviceProtocol.WDKGlucoseMeterProtocol {
    /**
     * Packets counted for the current record reply, compared against 12 bytes per packet.
     */
    private int mTempPackageCount = 1;
    protected List<Map<String, Object>> mGlucoseList = new ArrayList<>();
    protected WDKCommandManagerGlucose mCommandManagerGlucose;  // 血糖指令集
    protected WDKParseManagerGlucose mParseManagerGlucose;      // 血糖数据解析

    public WDKGlucoseMeter() {
        this.mCommandManagerGlucose = WDKCommandManagerGlucose.getInstance();
        this.mParseManagerGlucose = WDKParseManagerGlucose.getInstance();
        mGlucoseList.clear();
        mTempPackageCount = 1;
    }

    /**
     * 读取血糖数据
     */
    @Override
    public void readGlucoseData() {
        // Cleared before the request so a new read does not append to the previous result.
        mGlucoseList.clear();
        mTempPackageCount = 1;
        mWDKBTManager.writeCommand("108002000000");
    }

    /**
     * 读血糖单位&蜂鸣器设置
     */
    @Override
    public void readGlucoseUnitAndBeep() {
        mWDKBTManager.writeCommand("10850000");
    }

    /**
     * 设置血糖单位&蜂鸣器
     */
    @Override
    public void setGlucoseUnitAndBeep(WDKEnumManger.GlucoseUnit glucoseUnit, WDKEnumManger.GlucoseBeep glucoseBeep) {
        mWDKBTManager.writeCommand(mCommandManagerGlucose.getSetGlucoseUnitAndBeepCmd(glucoseUnit, glucoseBeep));
    }

    /**
     * 读取血糖闹钟
     */
    @Override
    public void readGlucoseAlarm() {
        mWDKBTManager.writeCommand("10870000");
    }

    /**
     * 设置血糖闹钟
     */
    @Override
    public void setGlucoseAlarm(List<Map<String, Object>> alarmMapList) {
        mWDKBTManager.writeCommand(mCommandManagerGlucose.getSetGlucoseAlarmCmd(alarmMapList));
    }

    public void BleConfig(){
        // 切换写入的特征值
        mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
        mWDKBTManager.writeCommand("1A010000");
    }

    public void setBleOpen(){
        // 切换写入的特征值
        mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
        mWDKBTManager.writeCommand("1A62010101");
    }

    @Override
    public void setMasterMode() {
        mWDKBTManager.writeCommand("1013010606");
    }

    @Override
    public void setNormalMode() {
        mWDKBTManager.writeCommand("1013010101");
    }

    public void getMM1200Data(){
        mWDKBTManager.writeCommand("0101");
    }

    public void setMM1200Time(long timestamp){
        // 切换写入的特征值
        mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
        // The command manager builds the time-setting command from the timestamp; it is written
        // after switching to CONFIG.
        String cmd = mCommandManagerGlucose.getCmdMm1200Time(timestamp);
        mWDKBTManager.writeCommand(cmd);
    }

    /**
     * 读取NGSP记录
     */
    @Override
    public void getNgspData(long startTime, long endTime, int count) {

    }

    /**
     * 设置仪器时间
     */
    @Override
    public void setNgspTime(long startTime, int endTime) {

    }

    @Override
    public void clear() {
        super.clear();
        mGlucoseList.clear();
        mTempPackageCount = 1;
    }
    @Override
    public void receivedDeviceData(byte[] value) {
        super.receivedDeviceData(value);
        byte dataCmd = value[1];
        switch (dataCmd) {
            case (byte) 0x80:   // 读取血糖数据
                // Only on the first packet, 90 units of progress are split over the stored memory
                // count plus one, e.g. 8 records gives 90 / 9 = 10 per step.
                if (mTempPackageCount == 1) {
                    mPerProgressValue = 90.0F / (WDKDataManager.mGlucoseMemoryCount + 1);
                    passProgressValue(mCurrProgressValue, mPerProgressValue);
                }

                // 未收完
                if (value.length > mTempPackageCount * 12) {
                    updateProgress();
                    ++mTempPackageCount;
                }

                // Parsing waits until WDKTool.isAllValue reports the whole reply received.
                if (!WDKTool.isAllValue(value)) {
                    return;
                }

                mTempPackageCount = 1;
                List<byte[]> glucoseList = mParseManagerGlucose.preParseGlucoseData(value);
                for (int i = 0; i < glucoseList.size(); i++) {
                    Map<String, Object> item = mParseManagerGlucose.parseGlucoseData(glucoseList.get(i));
                    // Records whose parsed recordTime is empty or missing are dropped.
                    if (!TextUtils.isEmpty((String)item.get("recordTime"))) {
                        mGlucoseList.add(item);
                    }
                }
                if (mWDKDataCallback != null) {
                    mWDKDataCallback.onGlucoseData(mGlucoseList);
                }
                break;

            case (byte) 0x84:    // 设置血糖单位&蜂鸣器
                if (mWDKDataCallback != null) {
                    // Byte 3 of the reply is forwarded as the result of the set command.
                    mWDKDataCallback.onSetGlucoseUnitAndBeep(value[3]);
                }
                break;

            case (byte) 0x85:    // 读取血糖单位&蜂鸣器设置
                if (mWDKDataCallback != null) {
                    // Bytes 4 and 5 of the reply are forwarded as the two read settings.
                    mWDKDataCallback.onReadGlucoseUnitAndBeep(value[4], value[5]);
                }
                break;

            case (byte) 0x86:   // 设置血糖闹钟
                if (mWDKDataCallback != null) {
                    mWDKDataCallback.onSetGlucoseAlarm(value[3]);
                }
                break;

            case (byte) 0x87:       // 读取血糖闹钟
                List<Map<String, Object>> alarmList = mParseManagerGlucose.preParseGlucoseAlarm(value);
                if (mWDKDataCallback != null) {
                    mWDKDataCallback.onReadGlucoseAlarm(alarmList);
                }
                break;

            case 0x13:      // 主模式
                // The length check keeps a short 0x13 reply from throwing on value[3].
                if (mWDKDataCallback != null && value.length > 3) {
                    mWDKDataCallback.onMasterMode(value[3]);
                }
                break;

            default:        // 其余指令不处理
                break;
        }
    }
}
