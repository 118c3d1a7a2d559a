/*
 * Runs the phone side of a sync session with a TW776-type pedometer over Bluetooth. Device bytes
 * are stitched into whole packets and dispatched by their type byte, and each parsed reply writes
 * the next command, so device details, battery, serial, configuration and time are fetched as a
 * chain. Once startReadData runs, day, hour and prescription records are read either one packet
 * number at a time, starting a little before the last uploaded number, or in bulk, and are then
 * uploaded from a background thread. The inherited handler gets codes 10, 11, 12 and 14, with code
 * 12 posted for each data reply or bulk fragment. The counters mDataIndex, mDataSize and
 * mProgressPer are shared by the read loop and are set by getDayOrHourNum or the bulk readers
 * before the replies arrive.
 */
package com.lorrero.dascom.module_health.ble_upload.pedometer.mode;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.ble_upload.pedometer.DataCallback_TW;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;
import com.lorrero.dascom.module_health.ble_upload.utils.PHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil_TW776;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 多步计与服务器交互、同步数据 手机传的数据
 */
public class DataCallback_TW776 extends DataCallback_TW {
    private static final String TAG = "DataCallback_TW776  ";
    private static final Logger mlog = Logger.getLogger(DataCallback_TW776.class);
    /**
     * Largest buffer kept, equal to the exact length a complete 0x91 packet must have; any longer
     * accumulation is discarded.
     */
    private static final int MAX_PACKET_LENGTH = 14874 + 6; // 最长的数据包（全部小时数据）

    private float mCurrProgress; // 当前进度
    /**
     * Packet number of the next single day or hour record to request; set by getDayOrHourNum and
     * increased by one after each reply.
     */
    public int mDataIndex; // 当前读取的数据编号
    /**
     * Countdown of replies still expected in an incremental read; checkDayData and checkHourData
     * decrement it and finish at -1, so mDataSize+1 replies are read.
     */
    public int mDataSize; // 剩余需要读取的数据包数
    private List<PedometerDevice> mHoursList;
    /**
     * Amount added to mCurrProgress on each updateProgress call; each read mode sets its own step.
     */
    private float mProgressPer; // 每包数据的进度增量

    /**
     * Latest numbers reported by the 0x47 reply; they stay -1 until that reply arrives.
     */
    private int mCurrDayNum = -1; // 当前最新的天数据编号
    private int mCurrHourNum = -1; // 当前最新的小时数据编号
    private int mCurrRecipeNum = -1; //当前最新的处方数据编号

    /**
     * Set when a single-packet reply carries the latest number, which tells checkDayData and
     * checkHourData that the incremental read reached the newest record.
     */
    private int mLastUploadDayNum = -1; // 上次成功上传的天数据编号
    private int mLastUploadHourNum = -1; // 上次成功上传的小时数据编号
    /**
     * Set by readAllDays and readAllHours, so startReadData and checkIntoHour skip the
     * single-packet command once getDayOrHourNum has chosen a bulk read.
     */
    private boolean isReadAllDays = false; // 是否读取全部"天"数据
    private boolean isReadAllHours = false; // 是否读取全部"小时"数据

    /**
     * Bytes collected across Bluetooth notifications until they form one recognised packet; null
     * means no packet is in progress.
     */
    private byte[] mDataBuf = null;  //存放收包数据

    private List<PedometerDevice> mDaysList;  //存放"天"数据列表
    /**
     * Hour records grouped by their walk date string, with one list per date.
     */
    private HashMap<String, List<PedometerDevice>> mHourMap;
    private ArrayList<RecipeData> mRecipesList;

    /**
     * Only the collections are created here; the buffer and the numbered counters keep their
     * defaults until the device replies.
     */
    public DataCallback_TW776(Context context, BleUploadFragment fragment) {
        super(context, fragment);
        mDaysList = new ArrayList<>();
        mHourMap = new HashMap<>();
        mRecipesList = new ArrayList<>();    //多步计处方数据
    }

    /**
     * 设备传来的数据
     */
    @Override
    public void receivedDeviceData(byte[] bytes) {
        // Each notification is appended to mDataBuf, and the buffer goes to handleData only when
        // its type byte and total length match an expected pair; otherwise it is kept so later
        // fragments can complete it. For example, a 0x21 reply arriving as two 3-byte
        // notifications is held after the first and dispatched once the buffer reaches 6 bytes.
        if (bytes == null || bytes.length < 1)
            return;

        // Every notification restarts the timeout, including a partial one.
        mFragment.startAlertTimer(); //重置操作超时时间

        handleFrames(bytes); //合并多帧数据

        // Dropping the buffer lets the next notification start a fresh packet instead of growing
        // without bound.
        if (mDataBuf.length > MAX_PACKET_LENGTH) {
            mlog.info(TAG + "数据包长度超出范围，丢弃 = " + mDataBuf.length);
            mDataBuf = null;
            return;
        }
        // Index 1 holds the type byte, so at least two bytes are needed before dispatching.
        if (mDataBuf.length < 2) {
            return;
        }

        byte msgType = mDataBuf[1];
        if (msgType == 0x13 && mDataBuf.length == 20) {
            handleData(mDataBuf);
        } else if (msgType == 0x21 && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x23 && mDataBuf.length == 6 + 1) {
            handleData(mDataBuf);
        } else if (msgType == 0x63 && mDataBuf.length == 11 + 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x31 && mDataBuf.length == 14 + 6) {
            handleData(mDataBuf);
        } else if (msgType == (byte) 0xF1 && mDataBuf.length == 5 + 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x3D && mDataBuf.length == 60 + 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x47 && mDataBuf.length == 5 + 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x39 && mDataBuf.length == 12 + 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x3B && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x33 && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == (byte) 0x93) {
            mHandler_TW.obtainMessage(12).sendToTarget();
            if (mDataBuf.length == 1761 + 6) {
                handleData(mDataBuf);
            }
        } else if (msgType == (byte) 0x91) {
            mHandler_TW.obtainMessage(12).sendToTarget();
            if (mDataBuf.length == 14874 + 6) {
                handleData(mDataBuf);
            }
        } else if (msgType == (byte) 0x95) {
            mHandler_TW.obtainMessage(12).sendToTarget();
            if (mDataBuf.length == 2164 + 6) {
                handleData(mDataBuf);
            }
        } else if (msgType == 0x51 && mDataBuf.length == 51 + 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x53 && mDataBuf.length == 14 + 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x55 && mDataBuf.length == 64 + 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x5A && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x5B && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x5C && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x5F && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x43 && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x41 && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x45 && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == (byte) 0xF3 && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x25 && mDataBuf.length == 6) {
            handleData(mDataBuf);
        } else if (msgType == 0x01 && mDataBuf.length == 4) {
            handleData(mDataBuf);
        } else if (msgType == 0x02 && mDataBuf.length == 4) {
            handleData(mDataBuf);
        }
    }

    /**
     * Also drops any half-assembled packet, so a new session does not append to stale bytes.
     */
    @Override
    protected void clear() {
        super.clear();
        mDataBuf = null;
    }

    /**
     * 合并多帧数据
     *
     * @param data 收到的原包数据
     */
    private void handleFrames(byte[] data) {
        // A new buffer starts as a copy of the first fragment.
        if (mDataBuf == null) {
            mDataBuf = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                mDataBuf[i] = data[i];
            }
        } else {
            // Arrays.copyOf grows the buffer and zero-fills the new tail, and the loop fills that
            // tail from the back; with a 7-byte buffer and a 3-byte fragment, the fragment lands
            // at indices 7, 8 and 9.
            mDataBuf = Arrays.copyOf(mDataBuf, mDataBuf.length + data.length);
            for (int i = 0; i < data.length; i++) {
                mDataBuf[mDataBuf.length - 1 - i] = data[data.length - 1 - i];
            }
        }
    }

    /**
     * Takes only complete packets and dispatches on the type byte at index 1. Most cases parse the
     * reply into mPedometerDevice or the record lists and then write the next command at once, so
     * the order of the cases' commands is the order of the device conversation.
     */
    private void handleData(byte[] data) {
        // Clearing first means the next notification starts a new packet, even when this case
        // returns early.
        mDataBuf = null;

        Message message;
        byte cmdType = data[1];
        switch (cmdType) {
            case (byte) 0xF1:  //设备时间
                String deviceTime = PedoUtil.parseDeviceTime(data);
                mlog.info(TAG + "deviceTime = " + deviceTime);
                // Records the phone's clock at the moment the device time was read.
                mTimeMillis = System.currentTimeMillis();
                mPedometerDevice.setDeviceTime(deviceTime);
                mWDKBTManager.writeCommand("103C010000");
                break;
            case 0x63:  //设备序列号
                StringBuffer sb = new StringBuffer();
                // ch is sized to the whole packet, but only indices from 5 on are filled, one
                // character per byte, and each is turned into text by PedoUtil.char2String.
                char[] ch = new char[data.length];
                for (int i = 5; i < data.length; i++) {
                    ch[i] = (char) (data[i] & 0xFF);
                    sb.append(PedoUtil.char2String(ch[i]));
                }
                String deviceSerial = "";
                deviceSerial += sb.toString();
                mlog.info(TAG + "deviceSerial = " + deviceSerial);
                mDeviceSerial = deviceSerial;
                mPedometerDevice.setDeviceSerial(deviceSerial);

                // The raw serial packet is kept because the 0x33 case turns it into mSerialHexStr
                // to compare with the scanned device name.
                mDeviceSerialBytes = data; //给该字段赋值的地方 防止变为null
                mWDKBTManager.writeCommand("1030010000");
                break;
            case 0x31:  //设备配置参数
                mPedometerDevice = PedoUtil_TW776.parseConfigParams(data, mPedometerDevice);
                // mDeviceRecipeSwitch gates prescription reads: only the value 170 leads to
                // readAllRecipes later.
                mDeviceRecipeSwitch = mPedometerDevice.getRecipeSwitch();

                mWDKBTManager.writeCommand("10F0010000");
                break;
            case 0x3D:  //处方配置参数
                mRecipeOnPedo = PedoUtil_TW776.parseRecipeParams(data);

                mWDKBTManager.writeCommand("1046010000");
                break;
            case 0x13:  //设备型号
                String deviceMode = PedoUtil.parseDeviceMode(10, 14, data);
                byte deviceVersion = data[18];
                mlog.info(TAG + "deviceMode = " + deviceMode + ", deviceVersion = " + deviceVersion);
                mPedometerDevice.setDeviceMode(deviceMode);
                mPedometerDevice.setDeviceVersion(deviceVersion);
                mDeviceModel = deviceMode;

                mWDKBTManager.writeCommand("1020010000");
                break;
            case 0x23: {//电量

                // A low battery ends the chain here: message 10 is posted and no further command
                // is sent.
                boolean isBatteryLow = PedoUtil.isWarningLowBattery(data, mDeviceModel);
                mlog.info(TAG + "isBatteryLow = " + isBatteryLow);
                if (isBatteryLow) {  //设备低电量报警
                    mHandler_TW.obtainMessage(10).sendToTarget();
                } else {
                    mWDKBTManager.writeCommand("1062010000");
                }
                break;
            }
            case 0x25:  //断开蓝牙应答
                mlog.info(TAG + "断开连接应答 = " + Arrays.toString(data));
                // The disconnect is applied to shared state, the fragment's label and both timers,
                // and no further command is written.
                BleVar.isDeviceConnected = false; //更新设备连接状态
                mFragment.updateDeviceConnectState("", false); //更新ui连接状态
                mFragment.stopAlertTimer(); //停止"操作超时"定时器
                mFragment.startHideTimer(); //启动弹框消失定时器
                break;
            case 0x21:  //连接结果
                // The result byte is only logged; the next command is written whatever its value.
                int connectResult = data[5];
                mlog.info(TAG + "connResult = " + connectResult);

                mWDKBTManager.writeCommand("1022010000");
                break;
            case 0x2:   //修改设备名应答
                mlog.info(TAG + "真正修改设备名 = " + data[3]);
                // Restores the NORMAL characteristic mode that was set before the rename in the
                // 0x33 case, then starts reading records.
                mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.NORMAL); //处理完所有配置命令后恢复NORMAL模式
                startReadData();
                break;
            case 0x1:   //修改设备名配置开始
                mlog.info(TAG + "修改设备名配置开始 = " + data[3]);
                // The new name uses the same slices of mSerialHexStr that
                // isNeedChangeDeviceName_TW776 compares against the scanned name, so after
                // renaming the two agree.
                String serialNew = mSerialHexStr.substring(16, 18) + mSerialHexStr.substring(26);
                String deviceName = PedoUtil.getChangeDeviceNameCmd(serialNew, "DS");
                mWDKBTManager.writeCommand(deviceName);
                break;
            case 0x33:  //配置参数改变
                mlog.info(TAG + "配置参数变更 = " + data[5]);

                // When the binding sync flag is set, the session ends here: a sync step is
                // reported, the timers switch to hiding and the Bluetooth link is closed without
                // reading any data.
                if (BleConstant.isBindingSynchrony) {
                    Utils.sendSyncStep(3); //发送同步到服务器通知
                    mFragment.stopAlertTimer();
                    mFragment.startHideTimer();

                    disconnectBLE();
                    return;
                }

                PHttpUtil.uploadstatus(mContext, mHandler_TW, mPedometerDevice);

                // mDeviceSerialBytes comes from the 0x63 reply, so this case depends on the serial
                // having been read earlier in the chain.
                mSerialHexStr = WDKTool.byte2HexStr_2(mDeviceSerialBytes);
                if (!TextUtils.isEmpty(mSerialHexStr) && isNeedChangeDeviceName_TW776(mSerialHexStr)) {
                    mlog.info(TAG + "序列号与设备名称不一致，变更设备名");
                    mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG); //修改设备名前配成CONFIG模式
                    mWDKBTManager.writeCommand("1A010000"); //修改设备名
                } else {
                    mlog.info(TAG + "序列号与设备名称一致，不用变更设备名，直接走下一步");
                    startReadData();
                }
                break;
            case 0x39:  //dascom
                // A zero flag makes the device get a modify command built from this reply, and a
                // later 0x3B reply leads to the same binding query that a non-zero flag runs at
                // once.
                int dascom = data[5];
                mlog.info(TAG + "dascom = " + dascom);
                if (dascom == 0) {
                    mWDKBTManager.writeCommand(PedoUtil_TW776.getDascomModifyCmd(data));
                } else {
                    PHttpUtil.bindUserQueryTW(mContext, mHandler_TW, mPedometerDevice);
                }

                break;
            case 0x3B:  //dascom变更
                mlog.info(TAG + "dascom 变更 = " + data[5]);
                PHttpUtil.bindUserQueryTW(mContext, mHandler_TW, mPedometerDevice); //先查询绑定关系
                break;
            case 0x43: //保存小时数据应答
                mlog.info(TAG + "保存小时数据 = " + data[5]);
                // saveSignMark chooses what follows the acknowledgement: 3 sends another save
                // command, 2 writes the server time from syncTime, and any other value posts
                // message 11.
                if (saveSignMark == 3) {
                    mWDKBTManager.writeCommand("1040010000");
                } else if (saveSignMark == 2) { //同步服务器时间
                    String syncTimestr = PedoUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
                    mWDKBTManager.writeCommand(syncTimestr);
                } else {
                    mHandler_TW.obtainMessage(11).sendToTarget();
                }
                break;
            case 0x41: //保存日数据应答
                mlog.info(TAG + "保存日数据 = " + data[5]);
                // Unlike the hour case, every value other than 3 goes straight to writing the
                // server time.
                if (saveSignMark == 3) {
                    mWDKBTManager.writeCommand("1044010000");
                } else { //同步服务器时间
                    String syncTimestr = PedoUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
                    mWDKBTManager.writeCommand(syncTimestr);
                }
                break;
            case 0x45: //保存处方数据应答
                mlog.info(TAG + "保存处方数据 = " + data[5]);
                // With mark 3 the server time is written next; otherwise message 11 is posted.
                if (saveSignMark == 3) {
                    String syncTimestr = PedoUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
                    mWDKBTManager.writeCommand(syncTimestr);
                } else {
                    mHandler_TW.obtainMessage(11).sendToTarget();
                }
                break;
            case (byte) 0xF3: //时间变更
                mlog.info(TAG + "时间变更 = " + data[5]);
                mHandler_TW.obtainMessage(11).sendToTarget();
                break;
            case 0x47: //当前天、小时、处方数据编号
                // The day and prescription numbers are single unsigned bytes, so a byte of 0xFF
                // reads as 255, not -1.
                mCurrDayNum = data[6] & 0xff;
                // The hour number is two bytes, high byte first: for example bytes 0x02, 0x10
                // give 2*256+16 = 528.
                mCurrHourNum = (data[7] & 0xff) * 256 + (data[8] & 0xff);
                mCurrRecipeNum = data[10] & 0xff;

                mlog.info(TAG + "mCurrDayNum = " + mCurrDayNum + ", mCurrHourNum = " + mCurrHourNum + ", mCurrRecipeNum = " + mCurrRecipeNum);
                mWDKBTManager.writeCommand("1038010000");
                break;
            case 0x51: {   //天数据
                // A record with an invalid date is skipped but still counts as a reply in
                // checkDayData's countdown.
                if (PedoUtil.isDateFormatRight(data[7], data[8], data[9], (byte) 0xFF, true)) {
                    PedometerDevice pedometerDevice = PedoUtil_TW776.handleDayData(PedoUtil.byte2Int(data));
                    int packageIdInt = -1;
                    // A day already in mDaysList is not added again, and packageIdInt then stays
                    // -1, so a duplicate cannot mark the newest day as reached.
                    boolean containsCurrDay = PedoUtil.containsCurrentDayData(mDaysList, pedometerDevice);
                    if (!containsCurrDay) {
                        mDaysList.add(pedometerDevice);

                        packageIdInt = Integer.valueOf(pedometerDevice.getPackageId());
                    }
                    if (packageIdInt == mCurrDayNum) {
                        mLastUploadDayNum = packageIdInt;
                    }
                }

                mHandler_TW.obtainMessage(12).sendToTarget();
                checkDayData();
                break;
            }
            case 0x53: {  //小时数据
                if (PedoUtil.isDateFormatRight(data[7], data[8], data[9], data[10], false)) {
                    PedometerDevice pedometerDevice = PedoUtil_TW776.handleHourData(PedoUtil.byte2Int(data));
                    String walkDate = pedometerDevice.getWalkDate();
                    // A new date gets its own list, which also becomes mHoursList; an existing
                    // date gets the record only if that hour is not already present.
                    if (mHourMap.get(walkDate) != null) {
                        List<PedometerDevice> list = mHourMap.get(walkDate);
                        boolean containsHour = PedoUtil.containsCurrentHourData(list, pedometerDevice);
                        if (!containsHour) {
                            list.add(pedometerDevice);
                        }
                    } else {
                        mHoursList = new ArrayList<>();
                        mHoursList.add(pedometerDevice);
                        mHourMap.put(walkDate, mHoursList);
                    }

                    // Unlike the day case, the packet number is checked even for a duplicate hour,
                    // so seeing the newest hour twice still marks it as reached.
                    int packageIdInt = Integer.valueOf(pedometerDevice.getPackageId());
                    if (packageIdInt == mCurrHourNum) {
                        mLastUploadHourNum = packageIdInt;
                    }
                }

                mHandler_TW.obtainMessage(12).sendToTarget();
                checkHourData();
                break;
            }
            case (byte) 0x93: {  //全部天数据
                // The bulk day reply is split into frames, and each valid one is appended with no
                // duplicate check.
                List dayFrames = PedoUtil_TW776.parseDayData(data);
                for (int i = 0; i < dayFrames.size(); i++) {
                    byte[] frame = (byte[]) dayFrames.get(i);
                    if (PedoUtil.isDateFormatRight(frame[7], frame[8], frame[9], (byte) 0xFF, true)) {
                        PedometerDevice pedometerDevice = PedoUtil_TW776.handleDayData(PedoUtil.byte2Int(frame));
                        mDaysList.add(pedometerDevice);
                    }
                }

                // The progress step is reset for the bulk hour read that follows.
                mCurrProgress = 0;
                mProgressPer = 0.058333334f;
                readAllHours();
                break;
            }
            case (byte) 0x91: {  //全部小时数据
                // Bulk hour frames are grouped by walk date like single hour replies, but
                // duplicate hours are not checked.
                List hourFrames = PedoUtil_TW776.parseHourData(data);
                for (int i = 0; i < hourFrames.size(); i++) {
                    byte[] frame = (byte[]) hourFrames.get(i);
                    if (PedoUtil.isDateFormatRight(frame[7], frame[8], frame[9], frame[10], false)) {
                        PedometerDevice pedometerDevice = PedoUtil_TW776.handleHourData(PedoUtil.byte2Int(frame));
                        String walkDate = pedometerDevice.getWalkDate();
                        if (mHourMap.get(walkDate) != null) {
                            mHourMap.get(walkDate).add(pedometerDevice);
                        } else {
                            mHoursList = new ArrayList<>();
                            mHoursList.add(pedometerDevice);
                            mHourMap.put(walkDate, mHoursList);
                        }
                    }
                }

                mCurrProgress = 0;
                mProgressPer = 0.04f;
                // Prescriptions are fetched only when the device switch equals 170; otherwise the
                // collected days and hours are uploaded now.
                if (170 == mDeviceRecipeSwitch) {
                    readAllRecipes();
                } else {
                    uploadDatas();
                }
                break;
            }
            case (byte) 0x95: {  //全部处方数据
                // A prescription frame's date bytes start three bytes later than in day frames;
                // valid frames are appended and then everything is uploaded.
                List recipeFrames = PedoUtil_TW776.parseRecipeData(data);
                for (int i = 0; i < recipeFrames.size(); i++) {
                    byte[] frame = (byte[]) recipeFrames.get(i);
                    if (PedoUtil.isDateFormatRight(frame[10], frame[11], frame[12], (byte) 0xFF, true)) {
                        RecipeData recipeData = PedoUtil_TW776.handleRecipeData(PedoUtil.byte2Int(frame));
                        mRecipesList.add(recipeData);
                    }
                }

                uploadDatas();
                break;
            }
            case 0x5A:  //处方配置参数变更  第一帧
                mlog.info(TAG + "处方配置参数变更 第一帧 = " + data[5]);
                // A status byte of 1 in any of the first three frames ends handling with no
                // further step; any other value asks the server for its time.
                if (data[5] == 1) {
                    return;
                }

                PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
                break;
            case 0x5B:  //处方配置参数变更  第二帧
                mlog.info(TAG + "处方配置参数变更 第二帧 = " + data[5]);
                if (data[5] == 1) {
                    return;
                }

                PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
                break;
            case 0x5C:  //处方配置参数变更  第三帧
                mlog.info(TAG + "处方配置参数变更 第三帧 = " + data[5]);
                if (data[5] == 1) {
                    return;
                }

                PHttpUtil.syncServerTime(mContext, mHandler_TW, mPedometerDevice);
                break;
            case 0x5F:  //处方配置参数变更  第四帧
                mlog.info(TAG + "处方配置参数变更 第四帧 = " + data[5]);

                // The status byte is passed as both arguments of message 14.
                message = mHandler_TW.obtainMessage(14, data[5], data[5]);
                message.sendToTarget();
                break;
        }
    }

    /**
     * 序列号与扫描到的设备名不一致时需要修改设备名
     */
    private boolean isNeedChangeDeviceName_TW776(String serialHexStr) {
        // The candidate name is hex characters 16 and 17 followed by everything from index 26. A
        // rename is needed only when a scanned name exists and does not contain that text, so an
        // empty scanned name never triggers one.
        String deviceNameH = serialHexStr.substring(16, 18) + serialHexStr.substring(26);
        mlog.info(TAG + "十六进制的设备序列号：" + serialHexStr + " scan到的设备名： " + WDKDataManager.mScanDeviceName + ", deviceNameH = " + deviceNameH);
        return !TextUtils.isEmpty(WDKDataManager.mScanDeviceName) && !WDKDataManager.mScanDeviceName.contains(deviceNameH);
    }

    /**
     * 开始读取"天"数据
     */
    @Override
    protected void startReadData() {
        // Chooses between a bulk and an incremental day read from the last uploaded day number in
        // rBindQuer; the incremental path relies on mCurrDayNum from the 0x47 reply.
        super.startReadData();

        String deviceMode = mPedometerDevice.getDeviceMode(); //设备型号

        //--------------获取上次上传的包编号
        int lastdayid = rBindQuer.getLastdayid();
        String lastuploadtime = rBindQuer.getLastuploadTime();
        String servertime = rBindQuer.getServertime();

        boolean b = isNeedReadAll(lastdayid);
        if (b) {
            mProgressPer = 0.08f;
            readAllDays();
        } else {
            getDayOrHourNum(deviceMode, 1, lastdayid, lastuploadtime, "000000", servertime);
            // getDayOrHourNum may itself switch to readAllDays, in which case the flag suppresses
            // the single-day command.
            if (!isReadAllDays) {
                String daycmd = PedoUtil_TW776.parseDayid2Daycmd(mDataIndex); //获取上次上传之后 以天编号读取数据
                mWDKBTManager.writeCommand(daycmd);
            }
        }
    }

    /**
     * 更新刷新进度
     */
    @Override
    protected void updateProgress() {
        // mCurrProgress restarts from the inherited progressStep whenever it is zero, then grows
        // by mProgressPer and is truncated for display. With progressStep 40 and a step of 0.08,
        // successive calls give 40.08 and then 40.16, and the shown value stays 40 until the sum
        // passes 41.
        super.updateProgress();
        mCurrProgress = mCurrProgress == 0 ? progressStep : mCurrProgress;
        mCurrProgress = mCurrProgress * 1 + mProgressPer;
        progressStep = (int) mCurrProgress;
        mImageView.setVisibility(View.GONE);
        mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, progressStep, false));
    }

    /**
     * 返回值false 否 true 是
     * <p>
     * 是否需要全部读取 true需要 false不需要
     */
    public boolean isNeedReadAll(int lastdayid){
        // Counts the days from lastdayid to mCurrDayNum on a 31-slot ring, adds one plus a margin
        // of 3, and asks for a bulk read at 29 or more; an id outside 0 to 30 always forces it.
        // For example, current 5 and last 20 give -15+31+1+3 = 20, so an incremental read is used,
        // while current 25 and last 0 give 25+1+3 = 29, so everything is read.
        boolean b = true;

        if(lastdayid >= 0 && lastdayid <=30) {
            int i;
            if ((i = (mCurrDayNum - lastdayid)) >= 0) {
                i += 1;
            }else {
                i += 31;
                i += 1;
            }
            int boost = 3;
            i += boost;
            if (i >= 29) {
                b = true;
            }else {
                b = false;
            }
        }
        return b;
    }

    /**
     * 读取全部"天"数据
     */
    public void readAllDays() {
        // The reply to this bulk request arrives as one 0x93 packet.
        isReadAllDays = true;
        mWDKBTManager.writeCommand("109202000000");
    }

    /**
     * 读取全部"小时"数据
     */
    public void readAllHours() {
        // The reply arrives as one 0x91 packet, the longest accepted.
        isReadAllHours = true;
        mWDKBTManager.writeCommand("109002000000");
    }

    /**
     * 读取全部"处方"数据
     */
    public void readAllRecipes() {
        // The reply arrives as one 0x95 packet; both callers make this request only when the
        // recipe switch is 170.
        mWDKBTManager.writeCommand("109402000000");
    }

    /**
     * @param type        0 小时编号算法  1 日编号算法
     */
    public void getDayOrHourNum(String deviceModel, int type, int lastDayhour, String lastDate, String todayDate, String serverDate) {
        // Only the TW776 model is handled; other models leave the counters untouched. Hours use a
        // 744-slot ring and days a 31-slot ring: the count of packets from the last uploaded
        // number to the current one is raised by 72 or 3, and the start index is moved back by 48
        // or 2, with wrap-around.
        if ("TW776".equals(deviceModel)) { //TW776
            if (type == 0) {
                int hourDiff = PedoUtil.getHourDiff(lastDate, todayDate, serverDate);
                // Falls back to a bulk hour read when there is no last number, or when
                // PedoUtil.getHourDiff reports 672 hours or more since the last upload.
                if (lastDayhour > -1 && hourDiff < 672) {
                    int i;
                    if (mCurrHourNum - lastDayhour < 0) {
                        i = 744 - lastDayhour + mCurrHourNum;
                        i += 1;
                    } else {
                        i = mCurrHourNum - lastDayhour;
                        i += 1;
                    }
                    mDataSize = i;
                    // For example, last 10 and current 20 give i = 11 and a start index of
                    // 10+744-48 = 706 after wrapping; mDataSize becomes 83, with a progress step
                    // of 66/83.
                    mDataIndex = lastDayhour - 48;
                    if (mDataIndex < 0) {
                        mDataIndex = lastDayhour + 744 - 48;
                    }
                    i += 72;
                    mDataSize = i;

                    mProgressPer = (float) 66/(float)i;
                } else {
                    mProgressPer = 0.058333334f; //直接读全部数据
                    readAllHours();
                }
            } else if (type == 1) {
                int dayDiff = PedoUtil.getDayDiff(lastDate, serverDate);

                // For example, current 1 and last 29 wrap to i = 31-29+1+1 = 4, with start index
                // 27 and mDataSize 7, giving a step of 10/7; a gap of 28 days or more reads
                // everything instead.
                if (lastDayhour > -1 && dayDiff < 28) {
                    int i;
                    if (mCurrDayNum - lastDayhour < 0) {
                        i = 31 - lastDayhour + mCurrDayNum;
                        i += 1;
                    } else {
                        i = mCurrDayNum - lastDayhour;
                        i += 1;
                    }

                    mDataSize = i;
                    mDataIndex = lastDayhour - 2;
                    if (mDataIndex < 0) {
                        mDataIndex = lastDayhour + 31 - 2;
                    }
                    i += 3;
                    mDataSize = i;

                    mProgressPer = (float) 10/(float) i;
                } else {
                    mProgressPer = 0.08f; //直接读全部数据
                    readAllDays(); // 重新读数据
                }
            }
        }
    }

    /**
     * Runs after each single day reply: while replies remain it requests the next number, and at
     * -1 it either moves on to hours or, if the newest day was never seen, discards the days and
     * reads them all.
     */
    private void checkDayData() { //处理之前的天包数据
        if(--mDataSize == -1) {
            mCurrProgress = 0;
            if (mLastUploadDayNum == -1 || (mLastUploadDayNum != mCurrDayNum
                    && mCurrDayNum != -1)) {
                mDaysList.clear(); //处理前后包序列重复时 需释放
                mProgressPer = 0.03f;
                readAllDays(); // 重新读数据
                return;
            } else {
                checkIntoHour();    //读"小时"数据
            }
        } else {
            ++mDataIndex;
            String daycmd = PedoUtil_TW776.parseDayid2Daycmd(mDataIndex); //获取上次上传之后 以天编号读取数据
            mWDKBTManager.writeCommand(daycmd);
        }
    }

    /**
     * Same steps as startReadData but for hours, using the last uploaded hour number; it runs only
     * after the day phase ends.
     */
    private void checkIntoHour(){
        String deviceMode = mDeviceModel;
        int lasthourid = rBindQuer.getLasthourid();
        String lastuploadtime = rBindQuer.getLastuploadTime();
        String servertime = rBindQuer.getServertime();

        getDayOrHourNum(deviceMode, 0, lasthourid, lastuploadtime, "000000", servertime);
        if (!isReadAllHours) {
            String hourcmd = PedoUtil_TW776.parseHourid2Hourcmd(mDataIndex); //读取上次上传之后的小时数据
            mWDKBTManager.writeCommand(hourcmd);
        }
    }

    /**
     * Mirrors checkDayData for hours. When the newest hour was missed, mHoursList and mHourMap are
     * both emptied before the bulk read; otherwise prescriptions or the upload follow.
     */
    private void checkHourData() { //处理之前的小时包数据
        if (--mDataSize == -1) {
            mCurrProgress = 0;
            if (mLastUploadHourNum == -1 || (mLastUploadHourNum != mCurrHourNum && mCurrHourNum != -1)) { //此包序列号重复
                if (mHoursList != null) {
                    // mHoursList is one of the map's lists, so clearing it also empties that
                    // date's entry before the map itself is cleared.
                    mHoursList.clear(); //处理前后包序列重复时 需释放
                }
                mHourMap.clear();

                mProgressPer = 0.008333334f;
                readAllHours();
                return;
            } else {

                if(170 == mDeviceRecipeSwitch){  //正式上传数据之前最后获取处方数据
                    mProgressPer = 0.09f;
                    readAllRecipes();
                }else {
                    uploadDatas();
                }
            }
        } else {
            ++mDataIndex;
            String hourcmd = PedoUtil_TW776.parseHourid2Hourcmd(mDataIndex); //获取上次上传之后的小时数据
            mWDKBTManager.writeCommand(hourcmd);
        }
    }

    /**
     * Parsing and the HTTP upload run off the calling thread on mDaysList, mHourMap and
     * mRecipesList as they stand; any exception is only printed, so a failure sends no handler
     * message from here.
     */
    private void uploadDatas() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    mUploadData = PedoUtil_TW776.parseDataList(mDaysList, mHourMap, mPedometerDevice);
                    if(170 == mDeviceRecipeSwitch){
                        // Prescription records are sorted by their natural order before being
                        // attached.
                        Collections.sort(mRecipesList);
                        mUploadData.setListRecipeData(mRecipesList);
                    }
                    // The latest day and hour numbers are sent as strings along with the data.
                    PHttpUtil.uploadData(mContext, mHandler_TW, mUploadData,  mPedometerDevice, mCurrDayNum + "", mCurrHourNum + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }
}
