/*
 * Handles a pedometer's BLE replies by the command byte in value[1]. Each acknowledgement becomes
 * a handler message, a follow-up command or a sync step, and the same method reads the hourly
 * packets. A read runs in this order: a 0x55 reply gives the newest packet and its id, preHandle
 * works out how many packets to read from the last upload, then each 0x51 reply stores one packet
 * while beginObtainOneData requests the next, until the count is passed. uploadDatasNew then
 * groups totalDataList and uploads it on a worker thread. The read counters, the range fields and
 * the list are instance state shared by these callbacks.
 */
package com.lorrero.dascom.module_health.ble_upload.pedometer.mode;

import android.content.Context;
import android.view.View;

import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_health.ble_upload.pedometer.DataCallback_TW;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;
import com.lorrero.dascom.module_health.ble_upload.utils.PHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil_TW_H;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 描述:   新数据结构的计步器
 */

public class DataCallback_TW313_H extends DataCallback_TW {

    private static final String TAG = "DataCallback_TW313_H  ";
    private static final Logger mlog = Logger.getLogger(DataCallback_TW313_H.class);

    /**
     * Set only by a 0x55 reply whose date passes the check; preHandle and the 0x51 stop test both
     * measure from it, so it must be set before either of them runs.
     */
    private int uploadHourPackage; //最新小时数据包的包序号

    //需要读出的数据包总数
    private int mIndexNums = 0;
    //下一个要读取的数据包的包序号
    private int mLastReadHourIndex;

    //已读取的数据包计数
    private int verifyCount = 0;
    /**
     * Requests sent since the last progress tick; a tick fires every progressCount requests and
     * resets it to 0.
     */
    private int pCount = 0; //进度条计数
    /**
     * Set by preHandle when the whole ring is read. It turns off the early stop at the packet
     * before the newest and is passed to preParseData.
     */
    private boolean mNeedReadAll = false; //补全数据时，是否需要读取全部数据。

    //存储所有的数据集合
    private ArrayList<PedometerDevice> totalDataList = new ArrayList<PedometerDevice>();

    public DataCallback_TW313_H(Context context, BleUploadFragment fragment) {
        super(context, fragment);
    }

    @Override
    public void receivedDeviceData(byte[] value) {
        super.receivedDeviceData(value);
        // Dispatches on the reply's command byte; replies with any other code only go through
        // super.
        switch (value[1]) {
            case (byte) 0x33:
                mlog.info(TAG + "配置参数变更 bytes[5] = " + value[5]);
                // During binding sync a config ack ends the session: step 3 is reported, the alert
                // timer gives way to the hide timer and BLE disconnects. Otherwise the status is
                // uploaded and reading begins.
                if (BleConstant.isBindingSynchrony) {
                    Utils.sendSyncStep(3);
                    mFragment.stopAlertTimer();
                    mFragment.startHideTimer();
                    disconnectBLE();
                } else {
                    PHttpUtil.uploadstatus(mContext, mHandler_TW, mPedometerDevice);
                    beforeStartReadData();
                }
                break;

            case (byte) 0xF3: //接受设备时间变更应答
                mlog.info(TAG + "时间变更 bytes[5] = " + value[5]);
                if (BleConstant.isBindingSynchrony) {
                    Utils.sendSyncStep(1);
                    PHttpUtil.downloadRecipePedo(mContext, mHandler_TW, mPedometerDevice);
                } else {
                    int deviceVersion = mPedometerDevice.getDeviceVersion();
                    // Only devices above version 3 get the 1A44 command, and only when
                    // saveSignMark is 3; in every other case the flow moves on through message 11.
                    if (saveSignMark == 3 && deviceVersion > 3) {
                        mWDKBTManager.writeCommand("1A44010000");
                    } else
                        mHandler_TW.obtainMessage(11).sendToTarget();
                }
                break;
            case (byte) 0x3F: //接受处方参数变更应答
                byte recipeModifyFlag = value[5];
                mlog.info(TAG + "处方配置参数变更 recipeModifyFlag = " + recipeModifyFlag);
                if (BleConstant.isBindingSynchrony) {
                    isRecipeUpdated = true;
                }
                // The flag is sent as both arg1 and arg2 of message 14, whether or not binding
                // sync is running.
                mHandler_TW.obtainMessage(14, recipeModifyFlag, recipeModifyFlag).sendToTarget();
                break;

            case (byte) 0x43: //保存当前最新数据应答
                mlog.info(TAG + "保存当前最新数据应答 = " + Arrays.toString(value));
                // When saveSignMark is 2 or 3, this reply leads to a device time change built from
                // syncTime; any other value finishes through message 11.
                if (saveSignMark != 3 && saveSignMark != 2) {
                    mHandler_TW.obtainMessage(11).sendToTarget();
                } else {
                    String cmd = PedoUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
                    mWDKBTManager.writeCommand(cmd);
                }
                break;

            case (byte) 0x45:
                mlog.info(TAG + "清除当前数据应答 = " + Arrays.toString(value));
                mHandler_TW.obtainMessage(11).sendToTarget();
                break;
            case 0x51:
                // A 40-byte hourly packet can arrive over several notifications; mAllValue
                // collects the bytes until the packet is complete.
                mAllValue = WDKTool.waitForAllValue(value, mAllValue);
                if (mAllValue.length == 40) {
                    int pId = -1;
                    // pId stays -1 when bytes 16-19 fail the date check or when that hour is
                    // already held, so such packets can never trigger the early stop.
                    if (PedoUtil.isDateFormatRight(mAllValue[16], mAllValue[17], mAllValue[18], mAllValue[19], false)) {
                        PedometerDevice pedometerDevice = PedoUtil_TW_H.parseNewByteData(mAllValue);
                        if (!PedoUtil.containsCurrentHourData(totalDataList, pedometerDevice)) {
                            totalDataList.add(pedometerDevice);
                            pId = pedometerDevice.getPackageId();
                        }
                    }
                    // Clearing the buffer lets the next notification start a new packet.
                    mAllValue = null;
                    if (!mNeedReadAll) {
                        //已读到最新包的前一个包，结束读取
                        if (uploadHourPackage - pId == 1 || (uploadHourPackage == 0 && pId == 743)) {
                            verifyCount = mIndexNums + 1;
                        }
                    }
                    beginObtainOneData();
                }
                break;
            case 0x55:
                mAllValue = WDKTool.waitForAllValue(value, mAllValue);
                if (mAllValue.length == 40) {
                    if (PedoUtil.isDateFormatRight(mAllValue[16], mAllValue[17], mAllValue[18], mAllValue[19], false)) {
                        PedometerDevice pedometerDevice = PedoUtil_TW_H.parseNewByteData(mAllValue);
                        // This id is the anchor for both the range sizing and the stop test.
                        uploadHourPackage = pedometerDevice.getPackageId();
                        totalDataList.add(pedometerDevice);
                    }

                    mAllValue = null;

                    // The range sizing needs uploadHourPackage, so it runs only after that id is
                    // read. Then the first index request goes out and counts as one read.
                    preHandle(rBindQuer.getLastuploadTime());
                    String cmd = PedoUtil.compileIndexToCmd(mLastReadHourIndex, mDeviceModel);
                    mWDKBTManager.writeCommand(cmd);
                    mLastReadHourIndex++;
                    verifyCount++;
                }
                break;
        }
    }

    @Override
    protected void startReadData() {
        super.startReadData();
        // 处方联动锁屏状态查询
        if (mPedometerDevice.getDeviceVersion() > 3)
            mWDKBTManager.writeCommand("1A54010000");
    }

    //计算需要读取的小时包范围
    private void preHandle(String lastuploadTime) {
        // The last upload time is reformatted before parsing. A parse failure leaves one of the
        // times at 0, which forces a full read below.
        String timeLast = PedoUtil_TW_H.change2NormalDateStyle(lastuploadTime);
        long lastuploadTimeLong = 0;//ms
        long serverTimeLong = 0;
        try {
            lastuploadTimeLong = DateUtil.parseDateStr2Date(
                    "yyyy:MM:dd:HH:mm:ss", timeLast).getTime();
            String nowTime = PedoUtil.getServerTime(rBindQuer.getServertime());
            serverTimeLong = DateUtil.parseDateStr2Date(
                    "yyyy:MM:dd:HH:mm:ss", nowTime).getTime();
        } catch (Exception e) {
            // 解析失败时按读取全部数据处理
        }

        // Whole hours between the two times, whichever is later; for example, 30 hours 20 minutes
        // gives 30.
        int diff = (int) (Math.abs(serverTimeLong - lastuploadTimeLong) / (60 * 60 * 1000));//ms -> 小时
        mIndexNums = diff;
        // Unknown times or a negative last hour id mean the gap can't be measured, so the whole
        // ring is read from index 0.
        if (lastuploadTimeLong == 0 || serverTimeLong == 0 || rBindQuer.getLasthourid() < 0) {
            mNeedReadAll = true;
            mIndexNums = 743;
            mLastReadHourIndex = 0;
        } else if (mIndexNums < 672) {

            // Ids wrap at 744, so a negative gap gets 744 added; for example, newest 10 and last
            // 700 give 10-700+744 = 54.
            int inter = uploadHourPackage - rBindQuer.getLasthourid(); //与上次上传包序号的间隔
            if (inter < 0) {
                inter += 744; //包序号 0-743 循环
            }
            // The count is the gap plus 1 plus 72 hours of margin; a gap of 54 gives 127.
            mIndexNums = inter + 1 + 3 * 24; //加上提前读取的小时包

            // 读包起始位置
            int loop = rBindQuer.getLasthourid() - 2 * 24;
            // Reading starts 48 packets before the last uploaded id, wrapped the same way; last
            // 700 starts at 652, and last 20 starts at 716.
            if (loop < 0) {
                loop += 744;
            }
            mLastReadHourIndex = loop;
        } else {
            mIndexNums = 743;
            mNeedReadAll = true;
            mLastReadHourIndex = 0;
        }
        // Ticks are spaced to give about 90 over the read; 127 packets give ceil(1.41) = 2, so one
        // tick every 2 requests, with progress starting at step 6.
        progressCount = (int) Math.ceil(mIndexNums / 90.00);
        progressStep = 6;
    }

    public synchronized void beginObtainOneData() {
        // verifyCount counts requests already sent. Passing mIndexNums, or being pushed past it by
        // the early stop, ends the read and starts the upload.
        if (verifyCount > mIndexNums) {
            uploadDatasNew();
        } else {
            pCount ++;
            if (pCount == progressCount) {
                mHandler_TW.obtainMessage(12).sendToTarget();
                // Each tick adds ceil(90 / mIndexNums): 1 when more than 90 packets are read, 2
                // when 45 are.
                progressStep += (int) Math.ceil(90 / (double) mIndexNums);
                pCount = 0;
            }
            String cmd = PedoUtil.compileIndexToCmd(mLastReadHourIndex, mDeviceModel);
            mWDKBTManager.writeCommand(cmd);
            mLastReadHourIndex++;
            verifyCount++;
        }
    }

    //数据择取
    private void uploadDatasNew() {
        // Grouping and upload run off the BLE callback. Exceptions are only printed, so a failure
        // here sends no handler message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, List<List<PedometerDevice>>> list = PedoUtil_TW_H.preParseData(totalDataList, mNeedReadAll);
                    Object[] objects = PedoUtil_TW_H.parseNewDataList(list, mPedometerDevice);
                    mUploadData = (UploadData) objects[0];
                    // The recipe list from objects[1] is attached only when the device's recipe
                    // switch is 1.
                    if (1 == mDeviceRecipeSwitch) {
                        mUploadData.setListRecipeData((List) objects[1]);
                    }

                    // The newest package id is sent with the upload as text.
                    PHttpUtil.uploadData(mContext, mHandler_TW, mUploadData, mPedometerDevice, "20",
                            uploadHourPackage + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void updateProgress() {
        super.updateProgress();
        // The image is hidden so that only the progress text, built from progressStep, shows.
        mImageView.setVisibility(View.GONE);
        mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, progressStep, false));
    }
}
