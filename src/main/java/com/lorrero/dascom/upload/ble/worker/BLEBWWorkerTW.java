/*
 * Drives a Bluetooth session with one TW pedometer. receiveRomoteData dispatches each reply packet
 * on its command byte, and most replies answer by writing the next command to the shared port. The
 * handshake therefore runs as a chain (connection, battery, serial, configuration, device time,
 * recipe settings, current package numbers) that ends in a server bind query. Day and hour records
 * are then read either one package per request, with checkDayData and checkHourData counting down
 * mDataSize and advancing mDataIndex, or in one full read. Days come before hours, recipes follow
 * when the recipe switch reads "170", and uploadDatas posts everything on a background thread. All
 * state lives in this singleton and in the BLEBWWorker it reads in init, which must run before any
 * reply arrives; timer tasks write to the port from their own threads, outside the receive lock.
 */
package com.lorrero.dascom.upload.ble.worker;

import android.content.Context;
import android.os.Handler;

import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.RecipeData;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.upload.ble.entity.BlePedoData;
import com.lorrero.dascom.upload.ble.entity.Event;
import com.lorrero.dascom.upload.ble.entity.RecipeOnPedo;
import com.lorrero.dascom.upload.ble.entity.UserTWDevice;
import com.lorrero.dascom.upload.ble.interfaces.OnInteractViaUI;
import com.lorrero.dascom.upload.ble.port.CBLEPort;
import com.lorrero.dascom.upload.ble.utils.AlertTimerUtil;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.ble.utils.BLETWUtil;
import com.lorrero.dascom.upload.ble.utils.HttpBLEUtil;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.upload.otg.entity.UploadData;
import com.lorrero.dascom.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 朝三暮四(TW)设备的蓝牙指令处理
 */
public class BLEBWWorkerTW {
    private static final String TAG = "ble: " + BLEBWWorkerTW.class.getSimpleName();
    /**
     * Static, and copied from BLEBWWorker.portObj in init; every command this class sends goes
     * through it, including the writes made from timer threads.
     */
    private static CBLEPort mPortObj;
    /**
     * Single shared instance created lazily by getInstance; all session state below stays on it
     * between connections until clear is called.
     */
    private static BLEBWWorkerTW INSTANCE;
    public static final int DATA_TYPE_HOUR = 0; //小时数据
    public static final int DATA_TYPE_DAY = 1; //天数据
    /**
     * Fetched once in the constructor. It supplies context, handler, UI callback and port in init,
     * plus session values read during the chain: mSaveSignMark, mSyncTime, progressStep,
     * mServerTime and the bind-query result.
     */
    private BLEBWWorker mBLEBWWorker;
    
    /**
     * -1 until the 0x47 reply fills it; the read checks compare against mCurrDayNum and
     * mCurrHourNum only when they are not -1.
     */
    private int mCurrDayNum = -1; //设备端天数据
    private int mCurrHourNum = -1; //设备端小时数据
    private int mCurrRecipeNum = -1; //设备端处方编号
    /**
     * Set only when a package read by index carries the same number as the current one. Still
     * being -1 after a read means the latest package never arrived, which triggers the one full
     * re-read.
     */
    private int mLastUploadDayNum = -1; //读取到的与设备端当前天包号一致的编号
    private int mLastUploadHourNum = -1; //读取到的与设备端当前小时包号一致的编号
    /**
     * Incremented on the first failed check, so the full re-read happens at most once per session
     * for days and once for hours; clear sets both back to 0.
     */
    private int mCountday = 0; //校验次数, 防止死循环
    private int mCountHour = 0;
    /**
     * Set by readAllDays and readAllHours and reset only in clear.
     */
    public boolean isReadAllDays = false; //是否读全天数据
    public boolean isReadAllHours = false; //是否读全小时数据
    /**
     * Amount added by each updateProgress call. It is set per phase, either 66 or 10 divided by
     * the planned package count, or a fixed step for full reads.
     */
    public float mProgressPer;
    /**
     * Fractional running progress; 0 marks a new phase, so the next updateProgress starts from
     * BLEBWWorker.progressStep.
     */
    private float mCurrProgress;
    public int mDataIndex; //读取大小时或者大天需要的index
    /**
     * Counts down once per index reply, and the read ends when it reaches -1. A value of N
     * therefore makes N+1 requests in total, the first of them sent by the caller.
     */
    public int mDataSize; //大小时、 大天大小
    private UserTWDevice mTWDevice;
    /**
     * Day records from both index and full reads; emptied before a full re-read.
     */
    private List<BlePedoData> mDaysList;
    /**
     * Points at the most recently created per-day hour list; it is null until the first hour
     * record arrives.
     */
    private List<BlePedoData> mHoursList;
    /**
     * Hour records grouped by the date key from BLETWUtil.getWalkDate(year, month, day, ""), one
     * list per day.
     */
    private HashMap<String, List<BlePedoData>> mHourMap;
    /**
     * Filled only by the full recipe read, and sorted just before upload.
     */
    private ArrayList<RecipeData> mRecipesList;
    private Context mContext;
    private Handler mHandler;
    private OnInteractViaUI mOnInteractionViaUI;
    /**
     * Started just before the timer-driven writes and cancelled by the next reply of any kind.
     */
    private AlertTimerUtil mAlertTimer;
    /**
     * Recipe settings parsed from the 0x3D reply.
     */
    public RecipeOnPedo mRecipeOnPedo;

    /**
     * Creates the day list, hour map and recipe list up front, while mHoursList stays null.
     * Context, port and device are not available yet and come later from init.
     */
    private BLEBWWorkerTW(){
        mDaysList = new ArrayList<BlePedoData>();
        mHourMap = new HashMap<String, List<BlePedoData>>();
        mRecipesList = new ArrayList<RecipeData>();
        mBLEBWWorker = BLEBWWorker.getInstance();
    }

    /**
     * Lazy singleton; synchronized, so two threads cannot create separate instances.
     */
    public static synchronized BLEBWWorkerTW getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BLEBWWorkerTW();
        }
        return INSTANCE;
    }
    
    /**
     * Copies the current references from BLEBWWorker, so it must run after that worker holds its
     * context, handler, port and TW device, and run again if any of them is replaced.
     * receiveRomoteData uses mAlertTimer and mPortObj without null checks.
     */
    public void init() {
        mTWDevice = mBLEBWWorker.getTWDevice();
        mContext = mBLEBWWorker.mContext;
        mHandler = mBLEBWWorker.mHandler;
        mOnInteractionViaUI = mBLEBWWorker.onInteractionViaUI;
        mPortObj = BLEBWWorker.portObj;
        mAlertTimer = AlertTimerUtil.getInstance(mContext);
    }

    /**
     * 设备端返回信息
     * @param data
     * @throws Exception
     */
    public synchronized void receiveRomoteData(byte[] data) throws Exception {
        // Entry point for every reply packet. It is synchronized, so replies are handled one at a
        // time, and a reply waits while another sleeps in the 0x33 branch. Null or empty packets
        // are dropped.
        if (data == null || data.length < 1) {
            return;
        }
        // Any reply means the device answered, so a pending alert from the last timer-driven write
        // is stopped before dispatch.
        if (mAlertTimer.isAlerted()) { //如果定时器已触发 应该先取消点定时器
            mAlertTimer.cancelAlert(mContext); //取消定时器
        }
        //指令的数据字段
        int cmdType = data[1];
        LogHelper.v(TAG, "指令类型 TW = " + cmdType); //朝三暮四的
        // data[1] is a signed byte, so codes from 0x80 up are matched through (byte) casts: 0xF3
        // arrives as -13 and would never equal the int literal 0xF3.
        switch (cmdType) {
            case 0x21://朝三暮四 设备连接指令应答
                LogHelper.v(TAG, "设备连接指令应答");
                // data[5] holds the connect result; only 1 moves on to the battery command, and
                // any other value ends the chain here.
                int connResult = data[5];
                LogHelper.d(TAG, "connResult = " + connResult);
                if (connResult == 1) {
                    LogHelper.v(TAG, "设备连接成功！开始写入电量指令");
                    mPortObj.writePortDatas("1022010000");
                }
                break;
            case 0x23: //电量确认
                LogHelper.v(TAG, "电量确认应答");
                // A low-battery result stops the chain and hands a BatteryLow event to the UI;
                // otherwise the serial number is requested.
                boolean isBatteryLow = BLEPedoUtil.isWarningLowBattery(data);
                if(isBatteryLow) {
                    Event battEvent = new Event("BatteryLow");
                    mOnInteractionViaUI.onInteract(battEvent);
                } else {
                    LogHelper.v(TAG, "开始写入个体识别编号指令");
                    mPortObj.writePortDatas("1062010000");
                }
                break;
            case 0x63://朝三暮四 个体识别编号应答
                LogHelper.v(TAG, "个体识别编号应答");
                String deviceSerial = "";
                StringBuffer number = new StringBuffer();
                char[] ch = new char[data.length];
                // Bytes from index 5 to the end are masked with 0xFF, so bytes above 0x7F become
                // chars 128 to 255 rather than negative values, before chartoString maps each one.
                for (int i = 5; i < data.length; i++) {
                	ch[i] = (char)(data[i] & 0xFF);
                	number.append(BLEPedoUtil.chartoString(ch[i]));
                }
                deviceSerial = deviceSerial + number.toString();
                LogHelper.d(TAG, "deviceSerial = " + deviceSerial);
                mTWDevice.setDeviceserial(deviceSerial); //设备号
                // Runs before the timer below is scheduled. Any rename it starts fires after 1
                // second, ahead of this 2-second task.
                startSNYCName(data); //修改设备名称
                // After 2 seconds the task switches BLE mode back to 0, starts the alert and
                // requests the configuration; the timer cancels itself on its own thread.
                final Timer serialTimer = new Timer();
                TimerTask task = new TimerTask() {  
                    @Override  
                    public void run() {  
                    	serialTimer.cancel();
                    	CBLEPort.setBleMode(0);//将蓝牙模式切换到扫描模式
                    	if(mAlertTimer != null) {
            				mAlertTimer.startAlert(mContext);
            			}
        				LogHelper.v(TAG, "开始写入读取配置参数的指令");
        				if(mPortObj != null) mPortObj.writePortDatas("1030010000");
                    }  
                }; 
                serialTimer.schedule(task, 2000);
                break;
            case (byte) 0xF3://朝三暮四 时间参数变更应答
                LogHelper.v(TAG, "时间参数变更 应答");
                // The time-change reply ends the flow by telling the UI to move to the final step.
                startSkipPage();
                break;
                
            case 0x3B://朝三暮四 DASCOM变更应答
                LogHelper.d(TAG, "DASCOM变更应答 data[5] = " + data[5]);
                // After a DASCOM change the bind query is repeated, the same call that the
                // non-zero registFlag path makes directly.
                HttpBLEUtil.bindUserQueryTW(mTWDevice, mContext, mHandler);//变更完成后再同步一次已进行绑定
                break;
            case 0x39://朝三暮四 DASCOM确认应答 registFlag非0时可进行后续步骤
                int registFlag = data[5];
                LogHelper.v(TAG, "DASCOM确认应答 registFlag = " + registFlag);
                // registFlag 0 sends a change command built from this packet, and its reply is
                // handled in the 0x3B case; any other value goes straight to the bind query.
                if(registFlag == 0) { //需要先变更DASCOM
                    String order = BLETWUtil.getDascomModifyCmd(data);
                    mPortObj.writePortDatas(order);
                } else {
                	HttpBLEUtil.bindUserQueryTW(mTWDevice, mContext, mHandler);
                }
                break;
            case 0x13: //设备型式/软件版本应答
            	LogHelper.v(TAG, "机型版本信息指令应答");
            	// The device type comes from bytes 10 to 15, and the version is data[18] printed
            	// as a signed decimal.
            	String deviceType = BLEPedoUtil.parseBWDeviceType(10, 15, data);
            	String deviceVersion = ""+ data[18];
            	LogHelper.d(TAG, "deviceType = " + deviceType + ", deviceVersion = " + deviceVersion);
            	mTWDevice.setDeviceType(deviceType);
            	mTWDevice.setDeviceserial(deviceVersion);
            	mPortObj.writePortDatas("1020010000");
            	break;
            case 0x31: //配置参数应答
            	LogHelper.v(TAG, "配置参数应答");
                // The parser returns the device object to keep, and the field is replaced with
                // that return value before the device time is requested.
                mTWDevice = BLETWUtil.parseConfigParams(data, mTWDevice);
                //配置参数获取成功，主动向设备发出获取设备时间指令
                LogHelper.v(TAG, "配置参数确认ok，开始读取设备时间");
                mPortObj.writePortDatas("10F0010000");
                break;
            case 0x33: //配置参数变更应答
                LogHelper.d(TAG, "配置参数变更应答 data[5] = " + data[5]);
                // Posts the status, then sleeps 500 ms while holding this object's lock before
                // telling BLEBWWorker to send its main-data message.
                HttpBLEUtil.uploadstatus(mTWDevice, mBLEBWWorker.mUserRecipeMode, mContext, mHandler);
                Thread.sleep(500);
                mBLEBWWorker.sendMsgToMainData();
                break;
            case (byte) 0xF1: //设备时间应答
            	LogHelper.v(TAG, "时间应答");
            	String deviceTime = BLEPedoUtil.getDeviceTime(data);
            	LogHelper.d(TAG, "deviceDate = " + deviceTime);
                // This stored device date is what every later startSYNCTime call passes together
                // with BLEBWWorker's server time.
                mTWDevice.setDeviceDate(deviceTime);
                LogHelper.v(TAG, "配置参数确认ok，开始读取朝三暮四信息");
                mPortObj.writePortDatas("103C010000");
                break;
            case 0x3D: //处方设定应答
            	LogHelper.v(TAG, "处方设定应答");
            	mRecipeOnPedo = BLETWUtil.parseRecipeParams(data);
            	LogHelper.v(TAG, "处方设定ok，开始读取当前包号信息");
            	mPortObj.writePortDatas("1046010000");
            	break;
            case 0x47://当前包号信息应答
            	LogHelper.v(TAG, "当前包号信息应答");
                // The day number is the signed byte at index 6, the hour number combines bytes 7
                // and 8, and the recipe number is byte 10. These bound the reads planned in
                // getDayOrHourNum.
                mCurrDayNum = data[6];
                mCurrHourNum = BLEPedoUtil.getHightLowValue(data, 7, 8);
                mCurrRecipeNum = data[10];
                LogHelper.d(TAG, "mCurrDayNum = " + mCurrDayNum + ", mCurrHourNum = " + mCurrHourNum +
                		", mCurrRecipeNum = " + mCurrRecipeNum);
                LogHelper.v(TAG, "当前包号信息确认ok，开始进行绑定查询");
                
                // No command is written here; the next step depends on the bind query, which
                // reports through mHandler.
                HttpBLEUtil.bindUserQueryTW(mTWDevice, mContext, mHandler); //绑定查询
                break;
            case 0x5A://朝三暮四 处方配置参数变更应答
            	// For recipe-config frame replies, data[5] equal to 1 only logs the frame, and any
            	// other value starts the time sync. 0x5B and 0x5C follow the same rule.
            	if(data[5] == 1) { //第一帧返回
                    LogHelper.v(TAG, "处方配置参数变更 应答 第一帧返回");
                } else { //变更成功后设置时间
                    mBLEBWWorker.startSYNCTime(mTWDevice.getDeviceDate(), mBLEBWWorker.mServerTime);
                }
                break;
            case 0x5B://朝三暮四 处方配置参数变更应答
            	if(data[5] == 1) { //第二帧返回
                    LogHelper.v(TAG, "处方配置参数变更 应答 第二帧返回");
                } else { //变更成功后设置时间
                	mBLEBWWorker.startSYNCTime(mTWDevice.getDeviceDate(), mBLEBWWorker.mServerTime);
                }
                break;
            case 0x5C://朝三暮四 处方配置参数变更应答
            	if(data[5] == 1) { //第三帧返回
                    LogHelper.v(TAG, "处方配置参数变更 应答 第三帧返回");
                } else { //变更成功后设置时间
                	mBLEBWWorker.startSYNCTime(mTWDevice.getDeviceDate(), mBLEBWWorker.mServerTime);
                }
                break;
            case 0x5F://朝三暮四 处方配置参数变更应答 设备端信息设置完毕,然后同步时间
            	LogHelper.v(TAG, "处方配置参数变更 应答 第四帧返回");
            	// Always ends in the time sync; isRecipeUpdated only decides whether the HUD shows
            	// a success message or is simply dismissed.
            	if(mBLEBWWorker.isRecipeUpdated) {
            		SimpleHUD.showSuccessMessage(mContext, R.string.recipe_update_success);
            	} else {
                	SimpleHUD.dismiss();
            	}
            	mBLEBWWorker.startSYNCTime(mTWDevice.getDeviceDate(), mBLEBWWorker.mServerTime);
                break;
            case 0x41://朝三暮四 保存当前日
                LogHelper.v(TAG, "保存当前日 应答");
                // mSaveSignMark picks the next step for the save replies. With 3, the replies 0x43
                // and 0x41 each write another command and 0x45 sends the time change. Otherwise
                // 0x41 sends the time change, 0x43 does so only for mark 2, and 0x43 and 0x45 go
                // to the final step for the remaining marks.
                if(mBLEBWWorker.mSaveSignMark == 3) {
                    mPortObj.writePortDatas("1044010000");
                } else {
                    // changeDeviceTimeCmd builds the command from BLEBWWorker.mSyncTime.
                    String syncTimeCmd = BLEPedoUtil.changeDeviceTimeCmd(mBLEBWWorker.mSyncTime);
                    mPortObj.writePortDatas(syncTimeCmd);
                }
                break;
            case 0x43://朝三暮四 保存当前时
                LogHelper.v(TAG, "保存当前时 应答");
            	if(mBLEBWWorker.mSaveSignMark == 3) {
            		mPortObj.writePortDatas("1040010000");
                } else if(mBLEBWWorker.mSaveSignMark == 2) {
                    String syncTimeCmd = BLEPedoUtil.changeDeviceTimeCmd(mBLEBWWorker.mSyncTime);
                    mPortObj.writePortDatas(syncTimeCmd);
                } else { //发送跳转页面的signlmark
                    startSkipPage();
                }
                break;
            case 0x45://朝三暮四 保存当前日
                LogHelper.v(TAG, "保存当前日 应答");
                if(mBLEBWWorker.mSaveSignMark == 3) {
                    String syncTimeCmd = BLEPedoUtil.changeDeviceTimeCmd(mBLEBWWorker.mSyncTime);
                    mPortObj.writePortDatas(syncTimeCmd);
                } else {
                    startSkipPage();
                }
                break;
            case (byte) 0x91://Flash资料全读	朝三暮四 单位小时（位置）/ 应答
                LogHelper.v(TAG, "小时数据 全读 应答");
                // Full hour read: each record whose bytes 7 to 10 pass the date check is grouped
                // by day. No duplicate check is made here, unlike in the 0x53 case.
                List<byte[]> hourDatas = BLETWUtil.parseHourData(data);
                for(int i = 0; i < hourDatas.size(); i ++ ) {
                    byte[] hourDataItem = hourDatas.get(i);
                    boolean isDateRight = BLEPedoUtil.isDateFormatRight(hourDataItem[7], hourDataItem[8], hourDataItem[9], hourDataItem[10], false);//取得前面几位做判断
                    if(!isDateRight) continue;
                    int[] hourDataArr = BLETWUtil.parseByteData2Int(hourDataItem);
                    BlePedoData blePedoData = BLETWUtil.handleHourData(hourDataArr);
                    String year = blePedoData.getYear();
                    String month = blePedoData.getMonth();
                    String day = blePedoData.getDay();
                    String currTimeKey = BLETWUtil.getWalkDate(year, month, day, "");
                    if(mHourMap.get(currTimeKey) != null) {
                        mHourMap.get(currTimeKey).add(blePedoData);
                    } else {
                        mHoursList = new ArrayList<BlePedoData>();
                        mHoursList.add(blePedoData);
                        mHourMap.put(currTimeKey, mHoursList);
                    }
                }
                // Resets the progress accumulator, then continues with recipes when the switch
                // reads "170", and otherwise with the upload.
                mCurrProgress = 0;
                mProgressPer = 0.04f;
                if("170".equals(mTWDevice.getRecipeSwitch())) {
                    readAllRecipes();// 读取处方数据
                } else {
                    uploadDatas(); //开始解析数据
                }
                break;
            case (byte) 0x93://Flash资料全读	朝三暮四 单位日（位置）/ 应答
                LogHelper.v(TAG, "天时数据 全读 应答");

                // Full day read: records whose date at bytes 7 to 9 is valid (no hour, hence -1
                // and the day flag) are appended. The hour phase then always starts with a full
                // read.
                List<byte[]> dayDatas = BLETWUtil.parseDayData(data);
                for(int i = 0; i < dayDatas.size(); i ++ ) {
                    byte[] dayDataItem = dayDatas.get(i);
                    boolean isDateRight = BLEPedoUtil.isDateFormatRight(dayDataItem[7], dayDataItem[8], dayDataItem[9], (byte)-1,true);//取得前面几位做判断
                    if(!isDateRight) continue;
                    int[] dayDataArr = BLETWUtil.parseByteData2Int(dayDataItem);
                    BlePedoData dayData = BLETWUtil.handleDayData(dayDataArr);
                    mDaysList.add(dayData);
                }
                mCurrProgress = 0;
                mProgressPer = 0.058333334f;
                readAllHours(); //天数据读完会接着读小时数据
                break;
            case (byte) 0x95://Flash资料全读	朝三暮四 处方（位置）/ 应答
            	LogHelper.v(TAG, "处方数据 全读 应答");
            	
            	// Recipe records carry their date at bytes 10 to 12 and invalid ones are skipped;
            	// every path through this case ends in uploadDatas.
            	List<byte[]> recipeDatas = BLETWUtil.parseRecipeData(data);
                for(int i = 0; i < recipeDatas.size(); i ++ ) {
                    byte[] recipeDataItem = recipeDatas.get(i);
                    boolean isDateRight = BLEPedoUtil.isDateFormatRight(recipeDataItem[10], recipeDataItem[11], recipeDataItem[12], (byte)-1, true);
                    if(!isDateRight) continue;
                    int[] recipeDataArr = BLETWUtil.parseByteData2Int(recipeDataItem);
                    RecipeData recipeData = BLETWUtil.handleRecipeData(recipeDataArr);
                    mRecipesList.add(recipeData);
                }
            	uploadDatas(); //开始解析数据
            	break;
            case 0x51://Flash资料 索引	朝三暮四 单位日（位置）/ 应答
                LogHelper.v(TAG, "天数据 索引 应答");
                // Single day package read by index. A record already in mDaysList is not added and
                // leaves packageId at -1, so only a newly added package equal to mCurrDayNum marks
                // the latest day as read.
                boolean isDateRight = BLEPedoUtil.isDateFormatRight(data[7], data[8], data[9], (byte)-1,true);
                if(isDateRight) {
                    int[] dayDataArr = BLETWUtil.parseByteData2Int(data);
                    BlePedoData dayData = BLETWUtil.handleDayData(dayDataArr);
                    int packageId = -1;
                    if(!BLEPedoUtil.containsCurrentDayData(mDaysList, dayData)) {
                        mDaysList.add(dayData);
                        packageId = Integer.valueOf(dayData.getPedoPackageId());
                    }
                    LogHelper.v(TAG, "packageId = " + packageId);
                    if(packageId == mCurrDayNum) {
                        mLastUploadDayNum = packageId;
                    }
                }
                // Progress and the next request or final check happen even when the date was
                // invalid, so a bad packet still counts toward mDataSize.
                updateProgress();
                checkDayData();
                break;
            case 0x53://Flash资料 索引	朝三暮四 单位小时（位置）/ 应答
                LogHelper.v(TAG, "小时数据 索引 应答");
                boolean isTimeRight = BLEPedoUtil.isDateFormatRight(data[7], data[8], data[9], data[10], false);
                if(isTimeRight) {
                    int[] hourDataArr = BLETWUtil.parseByteData2Int(data);
                    BlePedoData hourData = BLETWUtil.handleHourData(hourDataArr);
                    String year = hourData.getYear();
                    String month = hourData.getMonth();
                    String day = hourData.getDay();
                    String currTimeKey = BLETWUtil.getWalkDate(year, month, day, "");
                    // Hour records are deduplicated within their day list, but the package number
                    // is compared with mCurrHourNum whether or not the record was new.
                    if(mHourMap.get(currTimeKey) != null) {
                        List<BlePedoData> hoursList = mHourMap.get(currTimeKey);
                        if(!BLEPedoUtil.containsCurrentHourData(hoursList, hourData)) {
                            hoursList.add(hourData);
                        }
                    } else {
                        mHoursList = new ArrayList<BlePedoData>();
                        mHoursList.add(hourData);
                        mHourMap.put(currTimeKey, mHoursList);
                    }
                    int packageId = Integer.valueOf(hourData.getPedoPackageId());
                    if(packageId == mCurrHourNum) {
                        mLastUploadHourNum = packageId;
                    }
                }
                // As with days, an invalid packet still advances the countdown.
                updateProgress();
                checkHourData();
                break;
            default:
                break;
        }
    }
    /**
     * Builds the expected name from the serial packet in hex: characters 16 and 17 are the byte at
     * index 8, and characters from 26 on are the bytes from index 13 to the end. The check uses
     * contains, so a scanned name that holds deviceNameH anywhere needs no rename. Otherwise BLE
     * mode 1 is set, a command is written, and after 1 second the name command from setPedoName is
     * sent with the alert started.
     */
    private synchronized void startSNYCName(byte[] data) throws Exception {
        String deviceSerialInHex = BLEPedoUtil.bytesToHexString(data);
        // 设备名 = 第8字节的十六进制 + 第13字节起的十六进制
    	String deviceNameH = deviceSerialInHex.substring(16, 18) + deviceSerialInHex.substring(4*6+2);
        LogHelper.d(TAG, "十六进制的设备序列号：" + deviceSerialInHex + " scan到的设备名： " + mBLEBWWorker.mDeviceName + ", deviceNameH = " + deviceNameH);
		if (!mBLEBWWorker.mDeviceName.contains(deviceNameH)) {
			LogHelper.v(TAG, "序列号与设备名称不一致，变更设备名");
			CBLEPort.setBleMode(1);// 将蓝牙模式切换到编辑模式
			mPortObj.writePortDatas("1A010000");
			final Timer nameTimer = new Timer();
			TimerTask task = new TimerTask() {
				public void run() {
					nameTimer.cancel();
					String dNameCmd = BLETWUtil.setPedoName(deviceNameH);
					if (mAlertTimer != null) {
						mAlertTimer.startAlert(mContext);
					}
					LogHelper.v(TAG, "开始写入设备名变更的指令: " + dNameCmd);
					if (mPortObj != null)
						mPortObj.writePortDatas(dNameCmd);
				}
			};
			nameTimer.schedule(task, 1000);
		} else {
			LogHelper.v(TAG, "序列号与设备名称一致，不用变更设备名，直接走下一步");
		}
	}
    
    /**
     * 更新读取的进度
     */
    public void updateProgress() {
	   	// Example: progressStep 20 and mProgressPer 0.52 give 20.52, which is shown as 20, and the
	   	// next call gives 21.04, shown as 21. The fraction stays in mCurrProgress while
	   	// progressStep gets only the truncated value.
	   	mCurrProgress = mCurrProgress == 0 ? mBLEBWWorker.progressStep : mCurrProgress;
	   	mCurrProgress = mCurrProgress + 1 * mProgressPer;
	   	mBLEBWWorker.progressStep = (int) mCurrProgress;
	   	mBLEBWWorker.setProgress(mBLEBWWorker.progressStep);
   }

    /**
     * 通知界面进入最后一步。
     */
    private void startSkipPage(){
		Event event = new Event("theFinalStep");
		mOnInteractionViaUI.onInteract(event);
    }
    
    /**
     * 判断是否全读，需要读全 返回true 不需要读全返回false
     * @param lastDataNum
     * @return
     */
    public boolean isNeedReadAll(int lastDataNum) {
    	// Only values from 0 to 30 can skip the full read, and wrap-around adds 32. With
    	// mCurrDayNum 5 and lastDataNum 28, -23+32 = 9, plus 3 is 12, under 29, so the result is
    	// false. With mCurrDayNum 25 and lastDataNum 0, 26+3 = 29, so the result is true.
    	boolean needReadAll = true;
        if(lastDataNum >= 0 && lastDataNum <=30) {
            int daySubSize = mCurrDayNum - lastDataNum;
            daySubSize = (daySubSize < 0) ? (daySubSize + 31 + 1) : ( daySubSize + 1);
            daySubSize += 3; //往前补偿3天数据
            if(daySubSize < 29) { //需要读取的天数较少 不需要全读
            	needReadAll = false;
            }
        }
        return needReadAll;
    }
    
    /**
     * 读取全部天数据
     */
    public void readAllDays() {
        // isReadAllDays stays true until clear.
        isReadAllDays = true;
        mPortObj.writePortDatas("10920200". toUpperCase() + "0000");
    }
    
    /**
     * 读取全部小时数据
     */
    public void readAllHours() {
        // checkDayData tests this flag right after getDayOrHourNum, so no index request is sent
        // once a full read has started.
        isReadAllHours = true;
        mPortObj.writePortDatas("10900200". toUpperCase() + "0000");
    }
    
    /**
     * 读取全部处方数据
     */
    public void readAllRecipes() {
        // Unlike the day and hour variants, no flag is set for the recipe read.
        mPortObj.writePortDatas("109402". toUpperCase() + "000000");
    }
    
    /**
     * 解析读取到的数据并上传
     * @throws Exception
     */
    private void uploadDatas() throws Exception {
        // Parsing and upload run on a new thread, so the synchronized receive returns without
        // waiting. Errors are only logged, so a failed parse or upload raises no event here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogHelper.d(TAG, "全部读取完成，开始解析数据");
                    UploadData uploadData = BLETWUtil.parseDataList(mDaysList, mHourMap, mTWDevice);
                    if("170".equals(mTWDevice.getRecipeSwitch())) {
                        LogHelper.d(TAG, "设备处方开关开，需上处方数据...");
                        Collections.sort(mRecipesList);
                        uploadData.setListRecipeData(mRecipesList);
                    }

                    mBLEBWWorker.setProgress(98);

                    // mCurrDayNum and mCurrHourNum are read when the thread runs and are sent with
                    // the data.
                    HttpBLEUtil.uploadData(uploadData, mCurrDayNum, mCurrHourNum, mTWDevice, mContext, mHandler);
                } catch (Exception e) {
                    LogHelper.e(TAG, "uploadData()", e);
                }
            }
        }).start();
    }
    
    /**
     * 计算此次需要读取的天或小时数据的起始index和大小，超出范围时全读
     */
    public void getDayOrHourNum(String deviceType, int dataType, int lastDataNum, String lastUploadTime, String fixTime, String serverTime) {
    	LogHelper.d(TAG, "deviceType = "+ deviceType +", dataType = " + dataType + ", lastDataNum = " + lastDataNum + ", lastUploadTime = " + lastUploadTime + ", serverTime = " + serverTime);
        // Only TW776 is handled; for any other type nothing is requested, and mDataSize and
        // mDataIndex keep their old values.
        if("TW776".equals(deviceType)) {
            if(dataType == DATA_TYPE_HOUR) {
            	//计算此次读取大小时的大小
                int lastUploadHourSize = BLEPedoUtil.getHourDiff(lastUploadTime, fixTime, serverTime);
                // Example with mCurrHourNum 10 and lastDataNum 700: the ring of 744 wraps, so the
                // size is 744-700+10+1 = 55 and the index is 700-48 = 652. The size then grows by
                // 48+24 to 127, and each reply adds 66/127 ≈ 0.52 progress. A lastDataNum of -1,
                // or a gap of 672 hours or more, reads everything instead.
                if (lastDataNum > -1 && lastUploadHourSize < 21*32) {//超过672小时则全读
                    mDataSize = (mCurrHourNum - lastDataNum < 0) ? 744 - lastDataNum + mCurrHourNum + 1 : mCurrHourNum - lastDataNum + 1;;
                    mDataIndex = (lastDataNum - 48 < 0) ? (lastDataNum + 744 - 48) : lastDataNum - 48; //往前补偿2天
                    mDataSize = mDataSize + 48 + 24;
                    mProgressPer = 66f / (mDataSize * 1f);
                } else {
                	mProgressPer = 0.058333334f; //读取全小时进度
                	readAllHours();
                }
            } else if(dataType == DATA_TYPE_DAY) {
            	//计算此次读取天数据的大小
                int lastDaySize = BLEPedoUtil.getDayDiff(lastUploadTime, serverTime);
                // Example with mCurrDayNum 3 and lastDataNum 29: the ring of 31 gives 31-29+3+1 =
                // 6, the index is 29-2 = 27, the size becomes 6+3 = 9, and the step is 10/9 ≈
                // 1.11. A lastDataNum of -1, or a gap of 28 days or more, reads everything
                // instead.
                if (lastDataNum > -1 && lastDaySize < 28) {
                	//天数据要读全 需要nums大小
                    mDataSize = (mCurrDayNum - lastDataNum < 0) ? 31 - lastDataNum + mCurrDayNum + 1 : mCurrDayNum - lastDataNum + 1;
                    mDataIndex = (lastDataNum - 2 < 0) ? lastDataNum + 31 - 2 : lastDataNum - 2; //往前补偿2天
                    mDataSize = mDataSize + 3; 
                    mProgressPer = 10f / (mDataSize * 1f);
                } else {
                	mProgressPer = 0.08f; //读取全天进度
                	readAllDays();
                }
            }
        }
        LogHelper.d(TAG, "mDataSize = " + mDataSize + ", mDataIndex = " + mDataIndex);
    }
    
    /**
     * 读取天数据逻辑校验.
     */
    private void checkDayData() {

        // Pre-decrement: with mDataSize 9, the tenth reply makes it -1 and ends the read. Before
        // that, each reply moves mDataIndex forward by one and requests that package.
        if(--mDataSize == -1){ //如果读取完毕
            mCurrProgress = 0;
            LogHelper.d(TAG, "天数据读取完成，开始校验");
            LogHelper.d(TAG, "mCountday = " + mCountday + ", mLastUploadDayNum = " + mLastUploadDayNum + ", mCurrDayNum = " + mCurrDayNum);
            //有问题天数据读取
            if(mCountday == 0 && (mLastUploadDayNum == -1 || (mLastUploadDayNum != mCurrDayNum && mCurrDayNum != -1))) {
                LogHelper.e(TAG, "天数据错误");
                mCountday++;
                mDaysList.clear();
                mProgressPer = 0.03f;
                readAllDays(); //发现最后一天小于最新的一天 全部读取（只校验一次）
                return;
            } else { //日期ok 开始读小时
            	// Plans the hour read from the bind-query result with fix time "000000". When the
            	// plan chose a full read, readAllHours has already written its command, and
            	// nothing more is sent here.
            	getDayOrHourNum(mTWDevice.getDeviceType(), DATA_TYPE_HOUR, mBLEBWWorker.mRBindQueResult.getLasthourid(), mBLEBWWorker.mRBindQueResult.getLastuploadTime(), "000000", mBLEBWWorker.mRBindQueResult.getServertime());
                if(!isReadAllHours) {
                    LogHelper.d(TAG, "开始读取hour数据: mDataIndex = " + mDataIndex);
                    mPortObj.writePortDatas(BLETWUtil.parseHourid2Hourcmd(mDataIndex));
                }
            }
        } else {
            mDataIndex++;
            String cmdDay = BLETWUtil.parseDayid2Daycmd(mDataIndex);
            mPortObj.writePortDatas(cmdDay);
        }
    }

    /**
     * 读取小时数据逻辑校验.
     * @throws Exception
     */
    private void checkHourData() throws Exception {
        // Same countdown and one-time full re-read as checkDayData. After a passing check, recipes
        // follow when the switch reads "170", and otherwise the upload starts.
        if(--mDataSize == -1) { //如果读取完毕
            mCurrProgress = 0;
            LogHelper.d(TAG, "hour数据读取完成，开始校验");
            LogHelper.d(TAG, "mCountHour = " + mCountHour + ", mLastUploadHourNum = " + mLastUploadHourNum + ", mCurrHourNum = " + mCurrHourNum);
            if(mCountHour == 0 && ((mLastUploadHourNum == -1) || (mLastUploadHourNum != mCurrHourNum && mCurrHourNum != -1))) {
                LogHelper.e(TAG, "小时数据异常！");
                mCountHour++;
                if(mHoursList != null) mHoursList.clear();
                mHourMap.clear();
                mProgressPer = 0.008333334f;
                readAllHours();
            } else {
                if("170".equals(mTWDevice.getRecipeSwitch())) {
                	mProgressPer = 0.09f;
                	readAllRecipes();// 读取处方数据
                } else {
                	uploadDatas(); //上传数据
                }
            }
        } else {
            mDataIndex ++;
            String cmdHour = BLETWUtil.parseHourid2Hourcmd(mDataIndex);
            mPortObj.writePortDatas(cmdHour);
        }
    }
    
    /**
     * 断开连接
     */
    public synchronized void disconnect(){
        try {
	    	// The command is written only while SensorShakeUtil reports a connection, followed by
	    	// a one-second wait under this object's lock. The stored device record is removed
	    	// either way, and errors are logged, not thrown.
	    	if (SensorShakeUtil.mConnected) {
	    		mPortObj.writePortDatas("1024010000");
	            Thread.sleep(1000);
	        }
	    	BLEPedoUtil.removeNoteDisconnectedDevice(mContext, mTWDevice.getDeviceserial());
        } catch (Exception e) {
            LogHelper.e(TAG, "disconnect()", e);
        }
    }
    
    /**
     * Resets the per-session counters and buffers. mLastUploadDayNum, mLastUploadHourNum
     * and mRecipeOnPedo are not reset here.
     */
    public void clear() {
    	mCurrDayNum = -1; //设备端天数据
        mCurrHourNum = -1; //设备端小时数据
        mCurrRecipeNum = -1; //设备端处方编号
        mCountday = 0; //校验次数, 防止死循环
        mCountHour = 0;
        mProgressPer = 0;
        mCurrProgress = 0;
        mDataIndex = 0; //读取大小时或者大天需要的index
        mDataSize = 0; //大小时、 大天大小
        isReadAllDays = false; //是否读全天数据
        isReadAllHours = false; //是否读全小时数据
        mDaysList.clear();
        if(mHoursList != null) mHoursList.clear();
        mHourMap.clear();
        // mRecipesList gets a new list, while the day list and hour map are emptied in place.
        mRecipesList = new ArrayList<RecipeData>();
    }
}
