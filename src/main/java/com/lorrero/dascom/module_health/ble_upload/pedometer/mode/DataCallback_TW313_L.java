/*
 * Reads stored step data from a pedometer over BLE, first day by day and then hour by hour, and
 * queues it for upload. startReadData picks a start time at most 30 days before the device clock
 * and requests a day record. Each reply reaches receivedDeviceData, is gathered into a 60-byte
 * frame, and decides the next request sent through beginObtainOneData. Day frames switch to hour
 * reads, and hour frames either advance the hour or move on to the next day. A current-data frame
 * (0x55) triggers parsing and upload of totalDataList on a worker thread. mLastUploadTime,
 * mYearMonthDay, mStepEntity and skipToNextDay carry the read cursor and the day's context between
 * frames.
 */
package com.lorrero.dascom.module_health.ble_upload.pedometer.mode;

import android.content.Context;
import android.view.View;

import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;
import com.lorrero.dascom.module_health.ble_upload.pedometer.DataCallback_TW;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;
import com.lorrero.dascom.module_health.ble_upload.utils.PHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil_TW_L;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.apache.log4j.Logger;

public class DataCallback_TW313_L extends DataCallback_TW {

    public DataCallback_TW313_L(Context context, BleUploadFragment fragment){
        super(context, fragment);
    }

    private static final String TAG = "DataCallback_TW313_L  ";
    private static final org.apache.log4j.Logger mlog = org.apache.log4j.Logger.getLogger(DataCallback_TW313_L.class);
    private String mYearMonthDay;
    /**
     * Cleared when a day's hour reads begin and set after the first hour frame, so an end marker
     * can move on to the next day only from the second hour frame onward.
     */
    private boolean skipToNextDay = false;

    @Override
    public void receivedDeviceData(byte[] data) {
        super.receivedDeviceData(data);

        // data[1] is a signed byte widened to int, so the 0xf3 case below must be cast to byte to
        // match.
        int packType = data[1];
        switch (packType){
            case 0x55:
                //当前数据
                mAllValue = WDKTool.waitForAllValue(data, mAllValue);
                if (mAllValue.length == 60) {
                    framesData = mAllValue;
                    mAllValue = null;

                    // mStepEntity is rebuilt only when bytes 16 to 18 are all nonzero and bytes 5
                    // to 7 are not all zero; otherwise the value from an earlier frame is kept.
                    if(framesData[16] != 0x00 && framesData[17] != 0x00 && framesData[18] != 0x00
                            && (framesData[5] != 0x00 || framesData[6] != 0x00 || framesData[7] != 0x00)){
                        int[] oneDayDatas = new int[framesData.length];
                        for(int i = 0; i < framesData.length; i++){
                            oneDayDatas[i] = framesData[i] & 0xFF;
                        }
                        // Three big-endian 24-bit values joined by ':'. For example, bytes 5..7 of
                        // 0x00, 0x01, 0x2C give 0*65536 + 1*256 + 44 = 300. The second value takes
                        // byte 19 and then bytes 25 and 26, skipping 20 to 24.
                        mStepEntity = (oneDayDatas[5] * 65536 + oneDayDatas[6] * 256 + oneDayDatas[7]) + ":"
                                + (oneDayDatas[19] * 65536 + oneDayDatas[25] * 256 + oneDayDatas[26]) + ":"
                                + (oneDayDatas[27] * 65536 + oneDayDatas[28] * 256 + oneDayDatas[29]);
                    }

                    // mYearMonthDay stays null until a day frame with a date has set it.
                    PedometerDevice pedometerDevice = PedoUtil_TW_L.parseByteDataCurrent(framesData, mYearMonthDay, mStepEntity);
                    recipeList = PedoUtil_TW_L.parseRecipeData(recipeList, framesData);
                    if (pedometerDevice != null) {
                        totalDataList.add(pedometerDevice);
                    }
                    uploadDatas();
                }
                break;
            case 0x53:
                //[天]数据
                mAllValue = WDKTool.waitForAllValue(data, mAllValue);
                if (mAllValue.length == 60) {
                    framesData = mAllValue;
                    mAllValue = null;

                    // An all-zero date in bytes 16 to 18 means the device returned no record for
                    // the requested day.
                    if (framesData[16] == 0x00 && framesData[17] == 0x00 && framesData[18] == 0x00){
                        // An empty day that is the device's own current day still has its hours
                        // read from the start of the day; any other empty day is skipped and
                        // progress advances.
                        if(PedoUtil_TW_L.isSameDay(mLastUploadTime, mPedometerDevice.getDeviceTime())){
                            //获取[小时]数据
                            mStepEntity = "0:0:0";
                            mYearMonthDay = PedoUtil_TW_L.getYearMonDay(mLastUploadTime);
                            mLastUploadTime = PedoUtil_TW_L.originTimeOfDay(mLastUploadTime);
                            skipToNextDay = false;
                            beginObtainOneData(mLastUploadTime,"HOUR");
                        }else{
                            //获取[天]数据
                            mLastUploadTime = PedoUtil_TW_L.moveToNextTime(mLastUploadTime,"DAY",true);
                            progressStep += progressCount;
                            beginObtainOneData(mLastUploadTime,"DAY");
                        }
                    }else{
                        //获取[小时]数据
                        mStepEntity = "0:0:0";
                        recipeList = PedoUtil_TW_L.parseRecipeData(recipeList, framesData);
                        // The three date bytes are written as signed decimal numbers joined by
                        // ':', with no zero padding.
                        mYearMonthDay = framesData[16] + ":" + framesData[17] + ":" + framesData[18];
                        // Hour reads for the day start at the start of that day.
                        mLastUploadTime = PedoUtil_TW_L.originTimeOfDay(mLastUploadTime);
                        skipToNextDay = false;
                        beginObtainOneData(mLastUploadTime, "HOUR");
                    }
                }
                break;
            case 0x51:
                //[小时]数据
                mAllValue = WDKTool.waitForAllValue(data, mAllValue);
                if (mAllValue.length == 60) {
                    framesData = mAllValue;
                    mAllValue = null;

                    if(framesData[16] != 0x00 && framesData[17] != 0x00 && framesData[18] != 0x00){
                        int[] oneDayDatas = new int[framesData.length];
                        for(int i = 0; i < framesData.length; i++){
                            oneDayDatas[i] = framesData[i] & 0xFF;
                        }
                        mStepEntity = (oneDayDatas[5] * 65536 + oneDayDatas[6] * 256 + oneDayDatas[7]) + ":"
                                + (oneDayDatas[19] * 65536 + oneDayDatas[25] * 256 + oneDayDatas[26]) + ":"
                                + (oneDayDatas[27] * 65536 + oneDayDatas[28] * 256 + oneDayDatas[29]);
                    }

                    PedometerDevice hourPedo = PedoUtil_TW_L.parseByteData(framesData, mYearMonthDay, mStepEntity, mTimeOnDevice);
                    // The duplicate check keeps a re-read hour from being queued twice.
                    if(hourPedo != null && !PedoUtil_TW_L.containsItemBlePedoData(totalDataList, hourPedo)){
                        totalDataList.add(hourPedo);
                    }
                    // Byte 57 equal to 2, seen after at least one hour frame of this day, ends the
                    // day and requests the next day's record.
                    if(2 == framesData[57] && skipToNextDay){
                        skipToNextDay = false;
                        mLastUploadTime = PedoUtil_TW_L.moveToNextTime(mLastUploadTime,"DAY",false);
                        progressStep += progressCount;
                        beginObtainOneData(mLastUploadTime, "DAY");
                    }else{
                        skipToNextDay = true;
                        mLastUploadTime = PedoUtil_TW_L.moveToNextTime(mLastUploadTime,"HOUR",false);
                        // Index 3 is the hour field of the yyyy:MM:dd:HH:mm:ss string.
                        String[] split = mLastUploadTime.split(":");
                        if(split[3].equals("23")){
                            // The hour-23 request is remembered so the request after it can reuse
                            // that date.
                            mLastUploadTimeEdge = mLastUploadTime;
                            beginObtainOneData(mLastUploadTimeEdge, "HOUR");
                        }else if(split[3].equals("00")){
                            // substring(0,11) keeps "yyyy:MM:dd:", so the hour after 23 is
                            // requested as hour 24 of the same date rather than hour 00 of the
                            // next, while mLastUploadTime itself has already advanced.
                            mLastUploadTimeEdge = mLastUploadTimeEdge.substring(0,11)+"24:01:01";
                            beginObtainOneData(mLastUploadTimeEdge, "HOUR");
                        }else{
                            beginObtainOneData(mLastUploadTime, "HOUR");
                        }
                    }
                }
                break;
            case 0x3f:
                byte flag = data[5];                //  配置参数修改 recipeModifyFlag
                mlog.info(TAG + "处方配置参数变更 recipeModifyFlag = " + flag);
                // The flag travels as both arg1 and arg2 of message 14.
                mHandler_TW.obtainMessage(14, flag, flag).sendToTarget();
                break;
            case 0x33:
                mlog.info(TAG + "配置参数变更 bytes[5] = " + data[5]);
                // During binding sync a configuration change ends the session: sync step 3, timers
                // switched, BLE disconnected. Otherwise status is reported and reading restarts.
                if(BleConstant.isBindingSynchrony){
                    Utils.sendSyncStep(3);
                    mFragment.stopAlertTimer();
                    mFragment.startHideTimer();
                    disconnectBLE();
                }else{
                    PHttpUtil.uploadstatus(mContext, mHandler_TW, mPedometerDevice);
                    beforeStartReadData();
                }
                break;
            case (byte)0xf3:
                mlog.info(TAG + "时间变更 bytes[5] = " + data[5]);
                // During binding sync a time change moves to sync step 1 and fetches the recipe;
                // otherwise message 11 is posted to the handler.
                if(BleConstant.isBindingSynchrony){
                    Utils.sendSyncStep(1);
                    PHttpUtil.downloadRecipePedo(mContext, mHandler_TW, mPedometerDevice);
                }else{
                    mHandler_TW.obtainMessage(11).sendToTarget();
                }
                break;
        }
    }

    @Override
    protected void startReadData() {
        super.startReadData();

        // The last upload time from the binding query is the starting point for the read.
        String lastUploadTotalTimeStr = PedoUtil.change2NormalDateStyle(rBindQuer.getLastuploadTime());
        Date lastUploadTotalDate = null;
        try {
            lastUploadTotalDate = DateUtil.parseDateStr2Date("yyyy:MM:dd:HH:mm:ss", lastUploadTotalTimeStr);
            long daysBetweenDataCache = Math.abs(mDeviceDate.getTime() - lastUploadTotalDate.getTime());
            // 最多回溯30天
            if(daysBetweenDataCache > 2592000000L) {
                lastUploadTotalDate = new Date(mDeviceDate.getTime() - 2592000000L);
                lastUploadTotalTimeStr = DateUtil.getDateStr("yyyy:MM:dd:HH:mm:ss", lastUploadTotalDate);
            }
            // The extra day subtracted here only affects the progress split below, not the start
            // time.
            lastUploadTotalDate = new Date(lastUploadTotalDate.getTime() - 24 * 60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // If the last upload time cannot be parsed, reading falls back to 30 days before the
            // device clock.
            lastUploadTotalDate = new Date(mDeviceDate.getTime() - 2592000000L);
            lastUploadTotalTimeStr = DateUtil.getDateStr("yyyy:MM:dd:HH:mm:ss", lastUploadTotalDate);
            lastUploadTotalDate = new Date(lastUploadTotalDate.getTime() - 24 * 60 * 60 * 1000);
        }
        // 90 percent of the progress bar is split across the days to read, e.g. 10 days gives 9.0
        // per day. Zero days makes this divide by zero; a parse failure falls back to the 30-day
        // limit.
        double progressPart = 90.0 / (int) Math.ceil(Math.abs(mDeviceDate.getTime() - lastUploadTotalDate.getTime()) / (1000 * 60 * 60 * 24));
        // The day count is whole days, because the long division runs before Math.ceil. Example: a
        // 45-day gap is clamped to 30, plus one day gives 31, and 90/31 ≈ 2.90 rounds up to a
        // progressCount of 3.
        progressCount = (int) Math.ceil(progressPart);
        // The progress bar starts at 6.
        progressStep = 6;
        // The read cursor is lastUploadTotalTimeStr shifted by an offset of -1, and the first
        // request asks for a day record.
        mLastUploadTime = DateUtil.getPastorFutureDate("yyyy:MM:dd:HH:mm:ss", lastUploadTotalTimeStr,-1);
        beginObtainOneData(mLastUploadTime, "DAY");
    }

    /**
     * Each request posts message 12 first; synchronized keeps writes from different threads from
     * interleaving. unit is passed through to the command builder, for example "DAY" or "HOUR".
     */
    public synchronized void beginObtainOneData(String time, String unit){
        mHandler_TW.obtainMessage(12).sendToTarget();
        long mills = DateUtil.parseDateStr2Date("yyyy:MM:dd:HH:mm:ss", time).getTime() - mDeviceDate.getTime();
        // A time later than the device clock sends a fixed command instead of a timed query.
        if(mills > 0){
            mWDKBTManager.writeCommand("1A54010000");
        }else{
            String cmdOriginTime2 = PedoUtil.timeStr2DataCmd(time, unit);
            mWDKBTManager.writeCommand(cmdOriginTime2);
        }
    }
    @Override
    protected void updateProgress() {
        super.updateProgress();
        mImageView.setVisibility(View.GONE);
        // progressStep, which the day transitions above advance by progressCount, drives the shown
        // progress text.
        mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, progressStep, false));
    }

    /**
     * Three ':'-joined counts taken from the last frame that carried them; "0:0:0" at the start of
     * each day's hour reads.
     */
    private String mStepEntity = "0:0:0";
    private byte[] framesData = new byte[60];
    private String mTimeOnDevice = "";                                                   //  设备当前时间
    private String mLastUploadTime = "";
    /**
     * Date prefix used for the request that follows hour 23.
     */
    private String mLastUploadTimeEdge = "";
    private ArrayList<PedometerDevice> totalDataList = new ArrayList<>();                   //  待上传数据队列
    private ArrayList<RecipeData> recipeList = new ArrayList<>();                           //  处方数据队列

    private void uploadDatas(){
        // The parse and the HTTP upload run off the calling thread, and any exception is only
        // printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Queued records are merged at "hour" granularity into mUploadData.
                    mUploadData = PedoUtil_TW_L.parseDataList(totalDataList, "hour", mPedometerDevice);
                    // Recipe records are sorted by RecipeData's natural order and attached only
                    // when the device recipe switch is 1.
                    if(1 == mDeviceRecipeSwitch){
                        Collections.sort(recipeList);
                        mUploadData.setListRecipeData(recipeList);
                    }
                    PHttpUtil.uploadData(mContext,mHandler_TW, mUploadData, mPedometerDevice,"20","21");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
