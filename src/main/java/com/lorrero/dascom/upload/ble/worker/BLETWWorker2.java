/*
 * Drives second-level protocol reads from a BLE device over the port it shares with BLETWWorker.
 * Each reply passed to receiveRemoteData is dispatched by its command byte and triggers the next
 * write or a final event. Day packages are read first, then hour packages, each by stepping
 * mDataIndex up while counting mDataSize down to -1. A full reread happens once if the current day
 * or hour package never appeared. Progress, parsed packages and retry counters live in the single
 * instance, so init must run before any reply arrives and clearVars resets it between sessions;
 * when both reads finish, uploadDatas parses and uploads on a background thread.
 */
package com.lorrero.dascom.upload.ble.worker;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lorrero.dascom.R;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.upload.ble.entity.BlePedoData;
import com.lorrero.dascom.upload.ble.entity.Event;
import com.lorrero.dascom.upload.ble.entity.UserTWDevice;
import com.lorrero.dascom.upload.ble.interfaces.OnInteractViaUI;
import com.lorrero.dascom.upload.ble.port.CBLEPort;
import com.lorrero.dascom.upload.ble.utils.AlertTimerUtil;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.ble.utils.BLETWUtil;
import com.lorrero.dascom.upload.ble.utils.HttpBLEUtil;
import com.lorrero.dascom.upload.otg.entity.UploadData;
import com.lorrero.dascom.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BLETWWorker2 {
    private static final String TAG = "ble: " + BLETWWorker2.class.getSimpleName();
    private static CBLEPort mPortObj;
    private static BLETWWorker2 mInstance;
    private BLETWWorker mBLETWWorker = BLETWWorker.getInstance();
    private Context mContext;
    private Handler mHandler;
    private OnInteractViaUI mOnInteractionViaUI;
    /**
     * Index of the next package to request. Day replies take their package id from it modulo 31.
     */
    public int mDataIndex;//当前该发的索引值
    /**
     * Replies still expected, minus one. The check methods pre-decrement it and treat reaching -1
     * as done, so 30 means 31 replies.
     */
    private int mDataSize;//该发的组包数
    /**
     * Current day and hour package numbers from reply 71. While they are -1, the mismatch half of
     * the retry checks cannot fire.
     */
    private int mCurrDayNum = -1;
    private int mCurrHourNum = -1;
    private String mCurrTime;
    /**
     * Set only when a received package matches the current number. If it is still -1 after a full
     * pass, the retry is forced.
     */
    private int mLastUploadDay = -1;//头环端最后的day
    private int mLastUploadHour = -1;//头环上一时间点
    /**
     * Retry counters. The checks require them to be 0, so each read is retried at most once.
     */
    private int mCountday = 0;
    private int mCountHour = 0;
    /**
     * mCurrProgress keeps the fractional progress between replies, while BLETWWorker.progressStep
     * stores only its truncated int.
     */
    private float mProgressPer;//每一次进度所占的比例
    private float mCurrProgress;//当前的进度条进展
    /**
     * Set by a TW533 day retry so the hour read that follows covers all 744 slots from index 0
     * instead of the range since the last upload.
     */
    private boolean isAllDayRead = false;
    private List<BlePedoData> mDaysList = new ArrayList<BlePedoData>();
    private List<BlePedoData> mHourList;
    /**
     * Hour packages grouped by their walk date string. mHourList refers only to the list created
     * most recently.
     */
    private HashMap<String, List<BlePedoData>> mHourMap = new HashMap<String, List<BlePedoData>>();
    private AlertTimerUtil mAlertTimer;

    private BLETWWorker2() {
    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static BLETWWorker2 getInstance() {
        if (mInstance == null) {
            mInstance = new BLETWWorker2();
        }
        return mInstance;
    }

    /**
     * Copies the context, handler, UI callback and port from BLETWWorker. handleData uses the port
     * and alert timer set here, so this must run before receiveRemoteData.
     */
    public void init() {
        mContext = mBLETWWorker.mContext;
        mHandler = mBLETWWorker.mHandler;
        mOnInteractionViaUI = mBLETWWorker.onInteractionViaUI;
        mPortObj = BLETWWorker.portObj;
        mAlertTimer = AlertTimerUtil.getInstance(mContext);
    }

    /**
     * 解析二级协议
     *
     * @param data
     */
    public synchronized void receiveRemoteData(byte[] data) throws Exception {
        handleData(data);
    }

    /**
     * 处理收到的数据
     *
     * @param data
     */
    private synchronized void handleData(byte[] data) throws Exception {
        LogHelper.v(TAG, "data = " + data + ", data.length = " + data.length);
        if (data != null && data.length >= 1) {
            if (mAlertTimer.isAlerted())
                mAlertTimer.cancelAlert(mContext);
            int cmdType = (int) data[1];
            LogHelper.v(TAG, "指令类型2 = " + cmdType);
            switch (cmdType) {
                case -13:
                    LogHelper.v(TAG, "更改设备时间指令应答");
                    if (mBLETWWorker.saveSignMark == 3) {
                        mPortObj.writePortDatas("1A44010000");
                    } else {
                        LogHelper.v(TAG, "设备时间参数变更-----");
                        Event clear = new Event("theFinalStep");
                        mOnInteractionViaUI.onInteract(clear);
                    }
                    break;
                case 51:
                    LogHelper.d(TAG, "配置参数变更应答 data[5] = " + (int) data[5]);
                    // Progress goes to 3 and the status upload starts. Next the day read is set
                    // up: for TW533 that is 31 packages from index 0, each adding 10/30. Then the
                    // handler is notified and progress goes to 4.
                    mBLETWWorker.setProgress(3);
                    HttpBLEUtil.uploadstatus(mBLETWWorker.getDevice(), mBLETWWorker.userRecipeMode, mContext, mHandler);
                    //初始化相关参数
                    getDayOrHourNum(mBLETWWorker.getDevice().getDeviceType(), 1, mBLETWWorker.rBindQueResult.getLastdayid(),
                            mBLETWWorker.rBindQueResult.getLastuploadTime(), "000000", mBLETWWorker.rBindQueResult.getServertime());
                    Message message = Message.obtain();
                    message.what = 666666;
                    mHandler.sendMessage(message);
                    mBLETWWorker.setProgress(4);
                    break;
                case 57:
                    int registFlag = data[5];
                    LogHelper.v(TAG, "DASCOM确认应答 registFlag = " + registFlag);
                    // A zero flag in data[5] is answered with the modify command built from this
                    // reply. Any other flag goes straight to the bind query.
                    if (registFlag == 0x00)
                        mPortObj.writePortDatas(BLEPedoUtil.getDascomModifyCmd(data));
                    else
                        HttpBLEUtil.bindUserQueryTW(mBLETWWorker.getDevice(), mContext, mHandler);
                    break;
                case 59:
                    LogHelper.d(TAG, "DASCOM变更应答 data[5] = " + (int) data[5]);
                    HttpBLEUtil.bindUserQueryTW(mBLETWWorker.getDevice(), mContext, mHandler);
                    break;
                case 63:
                    LogHelper.v(TAG, "写入设备处方返回-----");
                    // Shows success only when a recipe was written; in either case the device
                    // clock sync starts next.
                    if (mBLETWWorker.recipeUpdated)
                        SimpleHUD.showSuccessMessage(mContext, R.string.recipe_update_success);
                    else
                        SimpleHUD.dismiss();
                    //更新设备时间
                    mBLETWWorker.startSYNCTime(mBLETWWorker.getDevice().getDeviceDate(), mBLETWWorker.servertime);
                    LogHelper.v(TAG, "上传成功");
                    break;
                case 65:
                    LogHelper.v(TAG, "保存每日数据应答");
                    if (mBLETWWorker.saveSignMark == 3) {
                        String cmd = BLEPedoUtil.changeDeviceTimeCmd(mBLETWWorker.syncTime);
                        mPortObj.writePortDatas(cmd);
                    } else {
                        Event clear = new Event("theFinalStep");
                        mOnInteractionViaUI.onInteract(clear);
                    }
                    break;
                case 67:
                    LogHelper.v(TAG, "保存小时数据应答");
                    if (mBLETWWorker.saveSignMark == 3) {
                        mPortObj.writePortDatas("1A40010000");
                    } else if (mBLETWWorker.saveSignMark == 2) {
                        String cmd = BLEPedoUtil.changeDeviceTimeCmd(mBLETWWorker.syncTime);
                        mPortObj.writePortDatas(cmd);
                    } else {
                        Event clear = new Event("theFinalStep");
                        mOnInteractionViaUI.onInteract(clear);
                    }
                    break;
                case 69:
                    LogHelper.v(TAG, "清除当前数据应答");
                    Event clear = new Event("theFinalStep");
                    mOnInteractionViaUI.onInteract(clear);
                    break;
                case 71:
                    LogHelper.v(TAG, "当前日 天包号、小时包号 及 时间应答-----");
                    // The day number is the signed byte data[6], and the hour number spans bytes 7
                    // and 8. mCurrTime is a four-digit year (2000 + data[9]) followed by two
                    // digits for each of bytes 10 to 12. These values feed the retry checks and
                    // the final upload.
                    mCurrDayNum = data[6];//整数日
                    mCurrHourNum = BLEPedoUtil.getHightLowValue(data, 7, 8);
                    mCurrTime = String.format("%04d%02d%02d%02d", 2000 + data[9], data[10], data[11], data[12]);
                    LogHelper.d(TAG, "currDayNum = " + mCurrDayNum + ", mCurrHourNum = " + mCurrHourNum + ", mCurrTime = " + mCurrTime);
                    LogHelper.v(TAG, "开始进行绑定查询-----");
                    HttpBLEUtil.bindUserQueryTW(mBLETWWorker.getDevice(), mContext, mHandler);
                    break;
                case 81:
                    LogHelper.v(TAG, "天数据应答-----");
                    // Bytes are widened to unsigned 0..255 before parsing, for example -1 becomes
                    // 255. The date check still reads the signed bytes 16 to 19.
                    int[] dataDay = new int[data.length];
                    for (int i = 0; i < data.length; i++) {
                        dataDay[i] = (char) (data[i] & (char) 0xFF);
                    }
                    if (BLEPedoUtil.isDateFormatRight(data[16], data[17], data[18], data[19], true)) {
                        BlePedoData blePedoData = BLEPedoUtil.parseDayDataLevel2(dataDay);
                        LogHelper.v(TAG, "dayPackageId = " + mDataIndex % 31);
                        blePedoData.setPedoPackageId(mDataIndex % 31 + "");
                        if (!BLEPedoUtil.containsCurrentDayData(mDaysList, blePedoData)) {
                            mDaysList.add(blePedoData);
                        }
                        // The unsigned byte 37 is compared with mCurrDayNum. A match is what lets
                        // checkDayData skip the retry.
                        int currDayOffset = dataDay[37];
                        LogHelper.v(TAG, "currDayOffset = " + currDayOffset);
                        if (currDayOffset == mCurrDayNum)
                            mLastUploadDay = currDayOffset;
                    }
                    /**
                     * 更新进度
                     */
                    updateProgress();

                    // Progress and the countdown advance even when the date check fails, so an
                    // invalid package still uses up one slot of the read.
                    checkDayData();
                    break;
                case 83:
                    LogHelper.v(TAG, "hour数据应答-----");
                    int[] dataHour = new int[data.length];
                    for (int i = 0; i < data.length; i++) {
                        dataHour[i] = (char) (data[i] & (char) 0xFF);
                    }
                    if (BLEPedoUtil.isDateFormatRight(data[7], data[8], data[9], data[10], false)) {
                        BlePedoData blePedoData = BLEPedoUtil.parseHourDataLevel2(dataHour);
                        String hourId = blePedoData.getPedoPackageId();
                        String yearString = blePedoData.getYear();
                        String monthString = blePedoData.getMonth();
                        String dayString = blePedoData.getDay();
                        String date = BLETWUtil.getWalkDate(yearString, monthString, dayString, "");
                        // A new date starts its own list. For a known date, the package is added
                        // unless an equal hour package is already there.
                        if (mHourMap.get(date) != null) {
                            List<BlePedoData> temp = mHourMap.get(date);
                            if (!BLEPedoUtil.containsCurrentHourData(temp, blePedoData)) {
                                temp.add(blePedoData);
                            }
                        } else {
                            mHourList = new ArrayList<BlePedoData>();
                            mHourList.add(blePedoData);
                            mHourMap.put(date, mHourList);
                        }
                        LogHelper.v(TAG, "mCurrHourNum = " + mCurrHourNum + ", hourId = " + hourId);
                        // hourId is a string, so mCurrHourNum is compared as its decimal text.
                        if ((mCurrHourNum + "").equals(hourId))
                            mLastUploadHour = mCurrHourNum;
                    }
                    /**
                     * 更新进度
                     */
                    updateProgress();

                    checkHourData();
                    break;
            }
        }
    }

    /**
     * 更新进度
     */
    private void updateProgress() {
        // On the first reply of a pass mCurrProgress is 0, so it starts from
        // BLETWWorker.progressStep. Example: step 4 plus 0.6 gives 4.6, shown as 4, and the next
        // reply gives 5.2, shown as 5, because the float keeps the fraction.
        mCurrProgress = (mCurrProgress == 0) ? mBLETWWorker.progressStep : mCurrProgress;
        mCurrProgress += mProgressPer;
        mBLETWWorker.progressStep = (int) mCurrProgress;
        mBLETWWorker.setProgress(mBLETWWorker.progressStep);
    }

    /**
     * 判断天数据
     */
    private void checkDayData() {
        // Pre-decrement: with mDataSize 30, the done branch runs on the 31st reply, after indices
        // 0..30 were requested.
        if (--mDataSize == -1) {//读取完成
            LogHelper.d(TAG, "天数据读取完成，开始校验");
            mCurrProgress = 0;
            // Retries once, when the current day was never seen. The retry rereads all 31 days;
            // for TW533 the hour read that follows also becomes a full read.
            if (mCountday == 0 && (mLastUploadDay == -1 || mLastUploadDay != mCurrDayNum && mCurrDayNum != -1)) {//数据异常
                LogHelper.e(TAG, "天数据错误");
                mCountday++;
                mDaysList.clear();
                if ("TW533".equals(mBLETWWorker.getDevice().getDeviceType())) {
                    resetDayOrHourData(1);
                    isAllDayRead = true;
                } else
                    resetDayOrHourData(1);
                // A fixed per-reply step replaces the earlier one for the reread. It is not
                // recomputed when isAllDayRead starts the hour read.
                mProgressPer = 0.09831824f;
                sendToJBQ(1);
            } else {
                /**
                 * 开始读取小时数据
                 */
                if (isAllDayRead) {
                    mDataSize = 743;
                    mDataIndex = 0;
                    isAllDayRead = false;
                } else
                    getDayOrHourNum(mBLETWWorker.getDevice().getDeviceType(), 0, mBLETWWorker.rBindQueResult.getLasthourid(), mBLETWWorker.rBindQueResult.getLastuploadTime(), "000000", mBLETWWorker.rBindQueResult.getServertime());
                LogHelper.d(TAG, "开始读取hour数据: mDataIndex = " + mDataIndex);
                // The first hour request is written here directly; later ones come from
                // checkHourData through sendToJBQ(0).
                mPortObj.writePortDatas(BLEPedoUtil.compileIndexToCmd(mDataIndex));
            }
        } else {
            // Not finished yet, so the next day index is requested.
            ++mDataIndex;
            sendToJBQ(1);
        }
    }

    /**
     * 判断小时数据
     */
    private void checkHourData() {
        if (--mDataSize == -1) {//读取完成
            LogHelper.d(TAG, "hour数据读取完成");
            LogHelper.d(TAG, "mCountHour = " + mCountHour + ", mLastUploadHour = " + mLastUploadHour + ", mCurrHourNum = " + mCurrHourNum);
            // Same single-retry rule as for days. The retry rereads all 744 hour slots.
            if (mCountHour == 0 && (mLastUploadHour == -1 || mLastUploadHour != mCurrHourNum && mCurrHourNum != -1)) {//数据异常
                LogHelper.d(TAG, "小时数据异常！");
                mCountHour++;
                // Only the list held by mHourList is cleared here; clearing mHourMap drops every
                // grouped hour.
                if (mHourList != null)
                    mHourList.clear();
                mHourMap.clear();
                if ("TW533".equals(mBLETWWorker.getDevice().getDeviceType())) {
                    mDataIndex = 0;
                    mDataSize = 743;
                } else
                    resetDayOrHourData(0);
                mCurrProgress = 0;
                // The hour reread spreads 8 percent of progress. With mDataSize 743, each reply
                // adds about 0.0108.
                mProgressPer = 8f / (mDataSize * 1.0f);
                sendToJBQ(0);
            } else {
                // Reached when both reads either matched or were already retried once.
                uploadDatas();
            }
        } else {
            ++mDataIndex;
            sendToJBQ(0);
        }
    }

    /**
     * 上传数据
     */
    public void uploadDatas() {
        // Parsing and upload run on a new thread. result[0] is the UploadData and result[1] the
        // recipe list, which is attached only when the device's recipe switch is "1". Exceptions
        // are only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogHelper.d(TAG, "全部读取完成，开始解析数据");
                    Object[] result = BLEPedoUtil.parseDataListLevel2(mDaysList, mHourMap, mBLETWWorker.getDevice());
                    UploadData uploadData = (UploadData) result[0];
                    UserTWDevice device = mBLETWWorker.getDevice();
                    if ("1".equals(device.getRecipeSwitch()))
                        uploadData.setListRecipeData((List) result[1]);
                    mBLETWWorker.setProgress(98);
                    HttpBLEUtil.uploadData(uploadData, mCurrDayNum, mCurrHourNum, device, mContext, mHandler);
                } catch (Exception e) {
                    LogHelper.e(TAG, "uploadDatas() ", e);
                }
            }
        }).start();
    }

    /**
     * 根据不同情况重置mDataIndex、mDataSize
     *
     * @param type =0:hour; type =1:day
     */
    private void resetDayOrHourData(int type) {
        // The counts are one less than the number of reads: 743 gives 744 hour requests and 30
        // gives 31 day requests. Other type values change nothing.
        if (type == 0) {
            mDataSize = 743;
            mDataIndex = 0;
        } else if (type == 1) {
            mDataSize = 30;
            mDataIndex = 0;
        }
    }

    /**
     * 发送数据给计步器
     *
     * @param i =0:hour; i =1:天
     */
    private void sendToJBQ(int i) {
        // Hour requests encode the index directly, while day requests go through
        // parseDayid2Daycmd. Any other i sends nothing.
        LogHelper.v(TAG, "mDataIndex = " + mDataIndex);
        if (i == 0)
            mPortObj.writePortDatas(BLEPedoUtil.compileIndexToCmd(mDataIndex));
        else if (i == 1) {
            String datacmd = BLEPedoUtil.parseDayid2Daycmd(mDataIndex);
            mPortObj.writePortDatas(datacmd);
        }
    }

    /**
     * Only TW533 devices get values here. For other types, mDataSize, mDataIndex and mProgressPer
     * keep what they held.
     */
    private void getDayOrHourNum(String bleType, int type, int lastHourId, String lastUploadTime, String fixedTime, String serverTime) {
        LogHelper.d(TAG, "deviceType = " + bleType + ", dataType = " + type + ", lastDataNum = " + lastHourId + ", lastUploadTime = " + lastUploadTime + ", fixTime = " + fixedTime + ", currServerTime = " + serverTime);
        if ("TW533".equals(bleType)) {
            if (type == 0) {//数据组包个数与类型
                mDataSize = BLEPedoUtil.getHourDiff(lastUploadTime, fixedTime, serverTime);
                LogHelper.d(TAG, "hour: mDataSize = " + mDataSize);
                // Example: lastHourId 700 and mCurrHourNum 10 wrap to 744-700+10+1 = 55, start at
                // index 652, and give size 55+72 = 127. With lastHourId 100 and mCurrHourNum 120,
                // the size is 21, the index 52 and the final size 93.
                if (lastHourId > -1 && mDataSize < 24 * 28) {//网页上传给jbq的小时值大于-1
                    //多读取两天的数据
                    mDataSize = (mCurrHourNum - lastHourId < 0) ?
                            31 * 24 - lastHourId + mCurrHourNum + 1 : mCurrHourNum - lastHourId + 1;
                    mDataIndex = (lastHourId - 24 * 2) < 0 ? (lastHourId + 31 * 24 - 24 * 2) : (lastHourId - 24 * 2);//减去2天前
                    mDataSize += 24 * 3;
                } else {//网页上传给jbq的小时值=-1
                    // Otherwise all 744 slots are read, starting at index 0.
                    mDataSize = 31 * 24 - 1;
                    mDataIndex = 0;
                }
                // Hour reads spread 76 percent of progress over their replies.
                mProgressPer = 76f / (mDataSize * 1.0f);
            } else {//数据组包个数与类型
                mDataSize = 30;
                mDataIndex = 0;
                mProgressPer = 10f / (mDataSize * 1.0f);
            }
        }
        LogHelper.d(TAG, "mDataSize = " + mDataSize + ", mDataIndex = " + mDataIndex);
    }

    public void clearVars() {
        // Resets to the initial state for the next connection. mDataIndex starts at 0 here rather
        // than -1.
        BLETWWorker.isBleLevel_2 = false;
        mLastUploadDay = -1;
        mLastUploadHour = -1;
        isAllDayRead = false;
        mDataIndex = 0;
        mDataSize = 0;
        mCurrDayNum = -1;
        mCurrHourNum = -1;
        mCountday = 0;
        mCountHour = 0;
        mProgressPer = 0;
        mCurrProgress = 0;
        mDaysList.clear();
        if (mHourList != null)
            mHourList.clear();
        mHourMap.clear();
    }

}
