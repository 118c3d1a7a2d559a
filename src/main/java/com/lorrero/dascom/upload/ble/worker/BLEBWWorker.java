/*
 * Drives one BLE session with a body-weight scale, or, when the device reports type TW776, hands
 * the byte traffic to a BLEBWWorkerTW and runs that device's server chain here. Each device reply
 * arrives in onReadReceive and each server reply in onUploadServerEvent; each handler writes the
 * next command or starts the next HTTP call, so the steps only move forward when a reply arrives.
 * On the scale path the order is: type, connect, serial, time, date, a 0x15 write, bound-user
 * query, then one weight read per user, one upload, one PC-sign clear per user, and a server time
 * sync. The fields mBindUsers, mCurrentReader and mCurrentUsenum are shared by the read and clear
 * loops and tie each reply to the user it belongs to. Every device write first starts the alert on
 * alertTimer, and the next valid reply cancels it.
 */
package com.lorrero.dascom.upload.ble.worker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGattService;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.ble.entity.Event;
import com.lorrero.dascom.upload.ble.entity.RBindQuery;
import com.lorrero.dascom.upload.ble.entity.R_PedDataSync;
import com.lorrero.dascom.upload.ble.entity.R_WeightBindQuery;
import com.lorrero.dascom.upload.ble.entity.RecipeL1Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeL2Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeLOEntity;
import com.lorrero.dascom.upload.ble.entity.RecipeOnPedo;
import com.lorrero.dascom.upload.ble.entity.RecipeSyncResult;
import com.lorrero.dascom.upload.ble.entity.UserBWDevice;
import com.lorrero.dascom.upload.ble.entity.UserTWDevice;
import com.lorrero.dascom.upload.ble.entity.WeightData;
import com.lorrero.dascom.upload.ble.entity.WeightUploadData;
import com.lorrero.dascom.upload.ble.interfaces.OnTvClicklistener;
import com.lorrero.dascom.upload.ble.interfaces.OnUploadEventListener;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.ble.utils.BLETWUtil;
import com.lorrero.dascom.upload.ble.utils.DateSyncUtil;
import com.lorrero.dascom.upload.ble.utils.HttpBLEUtil;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.upload.ble.view.PreUpdatePop;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.upload.otg.entity.R_TimeSet;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.HttpUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * Single shared instance: fields set during one session stay until clear() resets them, and
 * clear() does not reset mBindUsers, mDevice, zonedFullTimes or locatedZone.
 */
public class BLEBWWorker extends BLEWorker implements OnUploadEventListener {


    private BLEBWWorker() {
    }

    private static BLEBWWorker INSTANCE;

    private static final String TAG = "ble: " + BLEBWWorker.class.getSimpleName();

    // 连接的设备对象
    private UserBWDevice mDevice = new UserBWDevice();
    /**
     * Null until LORRERO_GET_WEIGHT stores the server's bound-user list; the per-user read and
     * clear loops walk it in list order.
     */
    private List<RBindQuery> mBindUsers = null;
    /**
     * Collects the weight records of every bound user across several device replies, so one upload
     * request carries all of them; clear() empties the list.
     */
    private WeightUploadData mUploadData = new WeightUploadData();
    /**
     * Cursor into mBindUsers used first by the read loop and then, after being reset to 0, by the
     * clear loop.
     */
    private int mCurrentReader = 0;
    /**
     * Usernum of the user whose command was last written; the next weight reply is tagged with it,
     * because the reply is parsed with this value.
     */
    private int mCurrentUsenum = -1;

    // 格式化的时间数组和地区
    private String[] zonedFullTimes = null;
    /**
     * Timezone sent with the sync-time command. It is replaced by the server value when a
     * LORRERO_TIMESET reply succeeds.
     */
    private int locatedZone = 8;

    /**
     * Set when the type reply is TW776; onReadReceive, onUploadServerEvent and getToNextStep all
     * branch on it.
     */
    public boolean isTWDevice = false;
    public boolean isRecipeUpdated = false;
    /**
     * Records which time-sync case startSYNCTime chose: 1 for the same hour, 2 for a different
     * hour on the same day, 3 for a different day; 0 after clear().
     */
    public int mSaveSignMark = 0;
    public String mSyncTime = "";
    public String mDeviceName = "";

    /**
     * Created only on the TW776 path; disconnect() and clear() use a non-null value to tell which
     * path is active.
     */
    private BLEBWWorkerTW mBLEBWWorkerTW;
    private UserTWDevice mTWDevice = new UserTWDevice();

    /**
     * Lazily creates the single instance; the method is synchronized, so concurrent first calls
     * still get the same object.
     */
    public static synchronized BLEBWWorker getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BLEBWWorker();
        }
        return INSTANCE;
    }

    @Override
    @SuppressLint("NewApi")
    public synchronized void initBluetoothGatt(BluetoothGattService bGattService) {
        super.initBluetoothGatt(bGattService);
        // Registers this worker as the upload listener, so server replies reach
        // onUploadServerEvent.
        setOnUploadEventListener(this);
    }

    @Override
    public synchronized void start() {
        Log.v("TAG", "开始写入读取设备类型的指令------");
        setStarted(true);
        // Asks for the device type first, because the type reply (0x02) decides between the scale
        // chain and the TW776 chain.
        writeCommand("10020000");
    }

    @Override
    public void clear() {
        super.clear();
        // Empties the collected weights so a new session does not upload records from the last
        // one.
        mUploadData.getListWeightData().clear();
        mCurrentReader = 0;
        mCurrentUsenum = -1;
        isTWDevice = false;
        mSaveSignMark = 0;
        if (mBLEBWWorkerTW != null) {
            mBLEBWWorkerTW.clear();
            // Dropping the TW worker lets the next session decide the device type again.
            mBLEBWWorkerTW = null;
        }
    }

    @Override
    public synchronized void disconnect() {
        Log.v(TAG, "从设备与主设备断开连接 -------");
        setStarted(false);
        if (mBLEBWWorkerTW != null) {
            // On the TW776 path the TW worker owns the disconnect, and this worker neither writes
            // the disconnect command nor removes the serial note.
            mBLEBWWorkerTW.disconnect();
        } else {
            if (SensorShakeUtil.mConnected) {
                // Close the connection
                try {
                    writeCommand("10210000");
                    // Waits 400 ms after writing the disconnect command before the serial note is
                    // removed; an interrupt only logs.
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    Log.e("TAG", "体重秤disconnect()------" + e.toString());
                    e.printStackTrace();
                }
            }

            BLEPedoUtil.removeNoteDisconnectedDevice(mContext, mDevice.getDeviceSerial());
        }
    }

    @Override
    public Object getDevice() {
        return mDevice;
    }

    @Override
    public void setDeviceName(String name) {
        mDeviceName = name;
    }

    @Override
    public synchronized void onUploadServerEvent(Event event) {
        // Every exception is caught and logged here, so a bad server reply stops the chain without
        // reaching the caller.
        try {
            if (isTWDevice) {
                onUploadServerEventForTW(event);
            } else {
                String type = event.getEventType();
                // Order of server events on the scale path: LORRERO_GET_WEIGHT (bound users), then
                // LORRERO_UPLOAD_WEIGHT_DATA (upload done), then LORRERO_TIMESET.
                if (type.equals("LORRERO_GET_WEIGHT")) {
                    setProgress(1);
                    R_WeightBindQuery rBindQuer = (R_WeightBindQuery) event.getEvent();
                    mBindUsers = rBindQuer.getWeightQueryList();
                    Log.v("TAG", "关闭用户自行设置时间入口------mBindUsers = " + mBindUsers);
                    // Second 0x15 write; its reply reaches receivEnableTimeOff while the flag is
                    // 1, which starts reading the first bound user.
                    writeCommand("1015100101000000000000000000000000000000");
                } else if (type.equals("LORRERO_UPLOAD_WEIGHT_DATA")) {
                    setProgress(95);
                    // Resets the shared cursor so the clear loop starts again from the first bound
                    // user.
                    mCurrentReader = 0;
                    clearUserPCSign();
                } else if (type.equals("LORRERO_TIMESET")) {
                    R_TimeSet rTimeSet = (R_TimeSet) event.getEvent();
                    if (rTimeSet != null) {
                        String resultCode = rTimeSet.getResultCode();
                        if ("0000".equals(resultCode)) {
                            String longTime = rTimeSet.getNowdate();
                            // The server sends seconds, and Date needs milliseconds, so a value of
                            // 100 becomes 100000 ms.
                            Date zoneDate = new Date(Long.valueOf(longTime) * 1000);
                            locatedZone = rTimeSet.getTimezone();
                            try {
                                // The formatted date is split on colons into the parts that
                                // getSyncTimeCmd builds the command from; a parse failure only
                                // logs and the chain stops here.
                                zonedFullTimes = DateSyncUtil.formatDate(zoneDate).split(":");
                                // Writes the date part first; the device's 0x0f reply then
                                // triggers the time part, and the 0x0d reply ends the session.
                                startSYNCTime("Date");
                            } catch (ParseException e) {
                                Log.e("TAG", "体重秤 LORRERO_TIMESET：" + e.toString());
                                e.printStackTrace();
                            }
                        } else {
                            Log.v("TAG", "时间同步失败：" + resultCode);
                            // A failed or missing time-set reply still ends the session with the
                            // bound-user map, just without syncing the device clock.
                            getToTheFinalStep();
                        }
                    } else {
                        Log.v("TAG", "时间同步失败：" + rTimeSet);
                        getToTheFinalStep();
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.e(TAG, "onUploadServerEvent() ", e);
        }
    }

    @Override
    public synchronized void onReadReceive(byte[] data) {
        try {
            if (isTWDevice) {
                // The TW worker parses all bytes on this path, so the switch in receivRomoteData
                // only runs for scales.
                mBLEBWWorkerTW.receiveRomoteData(data);
            } else {
                receivRomoteData(data);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, "onReadReceive()", e);
            // Any parse failure starts the alert again instead of moving to the next step.
            alertTimer.startAlert(mContext);
            e.printStackTrace();
        }
    }

    private synchronized void receivRomoteData(byte[] data) throws Exception {
        if (data != null && data.length >= 1) {
            // A reply cancels the alert started by the write that asked for it.
            if (alertTimer.isAlerted()) {
                alertTimer.cancelAlert(mContext);
            }
            // The second byte is the reply type; Java bytes are signed, so the device codes 0x80,
            // 0x81 and 0x82 appear as -128, -127 and -126 below.
            int cmdType = data[1];
            LogHelper.v(TAG, "指令类型--" + cmdType);
            switch (cmdType) {
                case 0x01:
                    String serial = BLEPedoUtil.parseDeviceSerial(data);
                    mDevice.setDeviceSerial(serial);
                    Log.v("TAG", "设备序列号返回------" + serial);
                    Log.v("TAG", "开始写入读取设备时间的指令------");
                    // After the serial, the device time is read next; the type and serial were
                    // already read before this.
                    writeCommand("100C0000");
                    break;
                case 0x02:
                    String type = BLEPedoUtil.parseBWDeviceType(4, data.length, data);
                    LogHelper.v(TAG, "设备型号返回------" + type);
                    // Only the exact string TW776 switches paths; any other type, including null,
                    // stays on the scale chain and is stored on mDevice.
                    if ("TW776".equals(type)) {
                        mBLEBWWorkerTW = BLEBWWorkerTW.getInstance();
                        mBLEBWWorkerTW.init();
                        isTWDevice = true;
                        LogHelper.v(TAG, "开始写入设备信息指令------");
                        writeCommand("1012010000");
                    } else {
                        mDevice.setDeviceType(type);
                        Log.v("TAG", "开始写入设备连接指令------");
                        writeCommand("10030000");
                    }
                    break;
                case 0x03:
                    Log.v("TAG", "从设备与主设备建立连接返回,开始写入读取设备序列号的指令------");
                    writeCommand("10010000");
                    break;
                case 0x0c:
                    String time = BLEPedoUtil.parseBWDeviceTime(data);
                    mDevice.setDeviceTime(time);
                    // The timezone is the text after the last comma, e.g. "10,20,30,8" gives "8";
                    // with no comma the whole string is used.
                    mDevice.setTimezone(time.substring(time.lastIndexOf(",") + 1));
                    Log.v("TAG", "设备时间返回-（时，分，秒，时区）-----" + time);
                    Log.v("TAG", "开始写入读取设备日期的指令------");
                    writeCommand("100E0000");
                    break;
                case 0x0d:
                    Log.v("TAG", "同步（时分秒+时区）返回--------");
                    // 0x0d answers the time part of the sync, the last device step on the scale
                    // path.
                    getToTheFinalStep();
                    break;
                case 0x0e:
                    String date = BLEPedoUtil.parseBWDeviceTime(data);
                    mDevice.setDeviceDate(date);
                    Log.v("TAG", "设备日期返回-（年，月，日）-----" + date);
                    Log.v("TAG", "开始写入允许自行修改设备时间的指令------");
                    // Flag 0 marks the first 0x15 reply, which starts the server bound-user query.
                    mDevice.setFlagUserSetTime(0);
                    writeCommand("1015100000000000000000000000000000000000");
                    break;
                case 0x0f:
                    Log.v("TAG", "同步日期返回--------");
                    // 0x0f answers the date part, so the time part is written next.
                    startSYNCTime("Time");
                    break;
                case 0x15:
                    receivEnableTimeOff(data);
                    break;
                case 0x21:
                    Log.v("TAG", "断开连接返回------");
                    break;
                // -128 (0x80) answers a clear-PC command and moves the clear loop to the next
                // user.
                case -128:
                    int userNum = mCurrentUsenum;
                    Log.v("TAG", "消除用户设备PC：" + userNum + " 结束时间： " + System.currentTimeMillis());
                    clearUserPCSign();
                    break;
                case -127:
                    int userNum2 = mCurrentUsenum;
                    Log.v("TAG", "读取体重数据 --用户：" + userNum2 + " 结束时间： " + System.currentTimeMillis());
                    // The weights are tagged with mCurrentUsenum, the user whose read command was
                    // written last, and the loop then asks for the next user.
                    ArrayList<WeightData> tmp = BLEPedoUtil.parseWeightDatas(data,
                            userNum2);
                    mUploadData.getListWeightData().addAll(tmp);
                    readBindedUserData();
                    break;
                case -126:
                    break;
                default:
                    // An unknown reply type starts the alert again and writes nothing, so the
                    // session waits.
                    alertTimer.startAlert(mContext);
                    break;
            }
        }
    }

    private synchronized void receivEnableTimeOff(byte[] data) {
        // The 0x15 reply means a different step depending on this flag: 0 sends the server query,
        // 1 starts reading users, and -1 or any other value ignores it.
        int flag = mDevice.getFlagUserSetTime();
        switch (flag) {
            case 0:
                Log.v("TAG", "允许自行修改设备时间的指令返回，开始体重秤绑定查询-----");
                // Without a network the UI gets a failedWork event and the flag stays 0, so no
                // further step is taken.
                if (!HttpUtil.isNetworkAvailable(mContext)) {
                    Event event = new Event("failedWork");
                    event.setEvent("网络不可用");
                    onInteractionViaUI.onInteract(event);
                    return;
                }
                HttpBLEUtil.bindUserQueryBW(mDevice, mContext, mHandler);
                // The flag is set after the query is sent, so the next 0x15 reply (sent after
                // LORRERO_GET_WEIGHT) starts reading users.
                mDevice.setFlagUserSetTime(1);
                break;
            case 1:
                Log.v("TAG", "开始读取用户数据------------");
                // Set to -1 first so any later 0x15 reply is ignored and the read loop runs only
                // once.
                mDevice.setFlagUserSetTime(-1);
                readBindedUserData();
                break;
            default:
                break;
        }
    }

    private synchronized void writeCommand(String command) {
        // Every command goes through here, so each write starts the alert, which the matching
        // reply cancels.
        alertTimer.startAlert(mContext);
        portObj.writePortDatas(command);
    }

    // 读取用户体重数据，调用写用户命令
    private synchronized void readBindedUserData() {
        // mBindUsers must be non-null; an empty list goes straight to the upload.
        int bindedUserSize = mBindUsers.size();
        // Integer division shares 92 progress points among the users, e.g. 3 users gives 30 each;
        // 0 users gives 0, avoiding a division by zero.
        int unitStep = bindedUserSize > 0 ? 92 / bindedUserSize : 0;
        // Each call writes one read command and advances the cursor; the -127 reply calls back
        // here, so users are read one at a time in list order.
        if (mCurrentReader < bindedUserSize) {
            RBindQuery tmp = mBindUsers.get(mCurrentReader);
            // Usernum is stored as text and parsed here; a non-numeric value throws and ends the
            // chain.
            mCurrentUsenum = Integer.valueOf(tmp.getUsernum());
            Log.v("TAG", "读取体重数据 --用户：" + mCurrentUsenum + " 起始时间： " + System.currentTimeMillis());
            progressStep += unitStep;
            setProgress(progressStep);
            String cmd = BLEPedoUtil.getWeightCurrentUserCmd(mCurrentUsenum);
            writeCommand(cmd);
            mCurrentReader++;
        } else {
            // 所有绑定用户已读取完毕，上传体重数据
            Log.v("TAG", "yo ，可以开始上传体重数据咯");
            // Fills the request header fields once, after every user's weights have been
            // collected.
            mUploadData.setClientlanguage("china");
            mUploadData.setClientvison("" + Config.getVerName(mContext));
            mUploadData.setCommond("WeightUploadData");
            mUploadData.setDeviceType(mDevice.getDeviceType());
            mUploadData.setDeviceserial(mDevice.getDeviceSerial());
            mUploadData.setReqservicetype(1);
            mUploadData.setSequenceID("" + System.currentTimeMillis());

            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("WeightUploadData", mUploadData);

            Task task = new Task(1114, param);
            // Task 1114 uploads the collected weights. Its reply arrives as
            // LORRERO_UPLOAD_WEIGHT_DATA.
            new HttpApi(mContext, mHandler, task).start();
        }
    }

    /**
     * Works like the read loop: one clear command per call, and the -128 reply calls back for the
     * next user, adding one progress point each.
     */
    private synchronized void clearUserPCSign() {
        int bindedUserSize = mBindUsers.size();
        if (mCurrentReader < bindedUserSize) {
            RBindQuery tmp = mBindUsers.get(mCurrentReader);
            mCurrentUsenum = Integer.valueOf(tmp.getUsernum());
            Log.v("TAG", "消除用户设备PC：" + mCurrentUsenum + " 起始时间： " + System.currentTimeMillis());
            progressStep++;
            setProgress(progressStep);
            writeCommand(BLEPedoUtil.getClearUserPCCmd(mCurrentUsenum));
            mCurrentReader++;
        } else {
            // 请求同步时间
            Log.v("TAG", "请求同步时间-----");
            // Runs after every user is cleared. The reply arrives as LORRERO_TIMESET.
            HttpBLEUtil.getSyncTimeSet(mContext, mHandler, mDevice);
        }
    }

    /**
     * zonedFullTimes must be set by a successful LORRERO_TIMESET before this runs.
     */
    private synchronized void startSYNCTime(String symbol) {
        Log.v("TAG", "开始同步时间---" + symbol);
        // Combines the server time parts from LORRERO_TIMESET with locatedZone; symbol chooses the
        // date or the time part of the command.
        writeCommand(BLEPedoUtil.getSyncTimeCmd(zonedFullTimes, locatedZone, symbol));
    }

    private void getToTheFinalStep() {
        Event eventfinal2 = new Event("theFinalStep_BW");
        // The map is null when there are no bound users, so the UI may receive a null event value.
        TreeMap<Integer, String[]> userMap = parseBindedNicknames(mBindUsers);
        eventfinal2.setEvent(userMap);
        onInteractionViaUI.onInteract(eventfinal2);
    }

    // key: usernum, value: [userid, nickname]
    @SuppressLint("UseSparseArrays")
    private TreeMap<Integer, String[]> parseBindedNicknames(List<RBindQuery> bindQuery) {
        TreeMap<Integer, String[]> bindUserMap = null;
        // Returns null for a null or empty list; an encoding failure logs and returns the entries
        // built so far.
        if (bindQuery != null && bindQuery.size() >= 1) {
            bindUserMap = new TreeMap<Integer, String[]>();
            try {
                int size = bindQuery.size();
                for (int i = 0; i < size; i++) {
                    RBindQuery rBinded = bindQuery.get(i);
                    String[] bindUser = new String[2];
                    int num = Integer.valueOf(rBinded.getUsernum());
                    int userid = rBinded.getUserid();
                    // Nicknames arrive Base64-encoded and are decoded as GB2312 bytes; the TreeMap
                    // keeps the users sorted by usernum.
                    String nickname = new String(Base64.decode(rBinded.getNickname(), Base64.DEFAULT), "gb2312");
                    bindUser[0] = "" + userid;
                    bindUser[1] = nickname;
                    bindUserMap.put(num, bindUser);
                }
            } catch (UnsupportedEncodingException e) {
                Log.v(TAG, "体重称绑定信息解析异常：" + e.toString());
                e.printStackTrace();
            }
        }
        return bindUserMap;
    }

    @Override
    public boolean isStarted() {
        return mStarted;
    }

    private void setStarted(boolean mStarted) {
        this.mStarted = mStarted;
    }

    // 朝三暮四相关属性
    public R_BindQuer mRBindQueResult;
    /**
     * Set by LORRERO_RECIPE_DOWNLOAD and reused by the recipe dialog, the update button and the
     * LORRERO_RECIPE_SYNC reply.
     */
    private RecipeLOEntity mRecipeResult;
    public String mServerTime;
    public int mUserRecipeMode;

    public UserTWDevice getTWDevice() {
        return mTWDevice;
    }

    private OnTvClicklistener mOnTvClickListener = new OnTvClicklistener() {

        @Override
        public void cancel() {
            // Declining the recipe update skips writing and goes straight to the time sync.
            startSYNCTime(mTWDevice.getDeviceDate(), mServerTime);
        }

        @Override
        public void update() {
            // Accepting sends the recipe sync to the server; a 0000 reply then writes the recipes
            // marked state 2 into the device.
            isRecipeUpdated = true;
            HttpBLEUtil.notifyServerRecipeSync(mTWDevice, mRecipeResult, mContext, mHandler);
        }
    };

    /**
     * Server-event chain for TW776: LORRERO_GET_JBQ, then config sync, then upload. After the upload
     * comes either a recipe download or a time sync.
     */
    public synchronized void onUploadServerEventForTW(Event event) throws Exception {
        String type = event.getEventType();
        // mRBindQueResult and mServerTime stored here are read later by startReadData, config sync
        // and every time sync on this path.
        if ("LORRERO_GET_JBQ".equals(type)) {
            setProgress(1);
            mRBindQueResult = (R_BindQuer) event.getEvent();
            mServerTime = mRBindQueResult.getServertime();
            mTWDevice.setStepwith(mRBindQueResult.getStepwith());
            mTWDevice.setTimezone(mRBindQueResult.getTimezone());
            // Only the exact string "1" turns recipe mode on; any other value, including null,
            // gives 0.
            mUserRecipeMode = "1".equals(mRBindQueResult.getClientrecipeStatus()) ? 1 : 0;// 用户处方状态模式
            LogHelper.d(TAG, "mUserRecipeMode = " + mUserRecipeMode);
            HttpBLEUtil.downloadPedoConfig(mTWDevice, mContext, mHandler);
            setProgress(2);
        } else if ("LORRERO_PEDO_CONFIG_PARAM_SYNC".equals(type)) {
            setProgress(3);
            R_PedDataSync rSyncResult = (R_PedDataSync) event.getEvent();
            LogHelper.d(TAG, "rSyncResult = " + rSyncResult);
            if (rSyncResult != null) {
                // trim() on a null result code throws, and the exception is caught in
                // onUploadServerEvent.
                String resultCode = rSyncResult.getResultCode().trim();
                LogHelper.d(TAG, "朝三暮四参数返回码：" + resultCode);
                if ("0000".equals(resultCode)) {
                    alertTimer.startAlert(mContext);// 开计时器
                    // 获取配置参数指令
                    String cmd = BLETWUtil.getConfigParamsChangeCmd(mTWDevice, mUserRecipeMode, mRBindQueResult, rSyncResult);
                    // Written straight to the port after starting the alert, as writeCommand does.
                    portObj.writePortDatas(cmd);
                } else {
                    // A non-0000 or missing config reply goes to sendMsgToMainData instead of
                    // writing config.
                    sendMsgToMainData();
                }
            } else {
                sendMsgToMainData();
            }
        } else if ("LORRERO_UPLOAD_DATA".equals(type)) {
            LogHelper.v(TAG, "serverResponseEvent返回了: " + type);
            // With recipe mode on, the recipe download comes before the time sync; otherwise the
            // time sync follows the upload directly.
            if (1 == mUserRecipeMode) {
                LogHelper.v(TAG, "用户处方状态为---开---完成上传,开始更新处方");
                HttpBLEUtil.downloadRecipePedo(mTWDevice, mContext, mHandler);
            } else {
                LogHelper.v(TAG, "用户处方状态为---关闭---完成上传,开始时间同步");
                startSYNCTime(mTWDevice.getDeviceDate(), mServerTime);
            }
        } else if ("LORRERO_RECIPE_DOWNLOAD".equals(type)) {
            mRecipeResult = (RecipeLOEntity) event.getEvent();
            if (mRecipeResult != null) {
                LogHelper.v(TAG, "下载处方成功返回！");
                // Compares the server recipe with the one the TW worker read from the device.
                startSYNCRecipe(mBLEBWWorkerTW.mRecipeOnPedo, mRecipeResult);
            } else {
                LogHelper.v(TAG, "下载处方失败，开始同步时间");
                startSYNCTime(mTWDevice.getDeviceDate(), mServerTime);
            }
        } else if ("LORRERO_RECIPE_SYNC".equals(type)) {
            RecipeSyncResult syncResult = (RecipeSyncResult) event.getEvent();
            if (syncResult != null && "0000".equals(syncResult.getResultCode())) {
                LogHelper.v(TAG, "处方更新返回----------成功");
                // Writes only the recipes whose state is "2", not the whole list.
                writeRecipeIntoDevice(mRecipeResult, 2);
            } else {
                startSYNCTime(mTWDevice.getDeviceDate(), mServerTime);
            }
        } else {
            LogHelper.v(TAG, "anything else！");
        }
    }

    public void sendMsgToMainData() {
        Message msg = Message.obtain();
        // Posts message code 666666 to mHandler and sets progress to 4; called when the config
        // sync reply is missing or not 0000.
        msg.what = 666666;
        mHandler.sendMessage(msg);
        setProgress(4);
    }

    /**
     * 执行下一步操作
     */
    @Override
    public synchronized void getToNextStep(Event vEvent) {
        try {
            if (isTWDevice) {
                // Only the TW path reacts; scale sessions ignore these events.
                String next = vEvent.getEventType().trim();
                LogHelper.v(TAG, "next = " + next);
                if ("Read_Serial".equals(next)) {// 获取序列号
                    // Read_Serial writes the serial-read command; Read_Main starts the data read.
                    writeCommand("1062010000");
                } else if ("Read_Main".equals(next)) {// 获取主要信息
                    startReadData();
                }
            }
        } catch (Exception e) {
            LogHelper.e(TAG, "getToNextStep()", e);
        }
    }

    /**
     * 开始读取数据（SYNC）
     * 
     * @throws Exception
     */
    private void startReadData() throws Exception {
        // 获取设备与上次上传数据相关信息
        String deviceType = mTWDevice.getDeviceType();
        // mRBindQueResult must already be set by LORRERO_GET_JBQ before this reads from it.
        int lastDayId = mRBindQueResult.getLastdayid();
        String lastUploadTime = mRBindQueResult.getLastuploadTime();
        String serverTime = mRBindQueResult.getServertime();
        // 判断是否需要全天读取
        if (mBLEBWWorkerTW.isNeedReadAll(lastDayId)) {
            // 全天读取
            mBLEBWWorkerTW.mProgressPer = 0.08f;
            mBLEBWWorkerTW.readAllDays();
        } else {
            // 从最后上传点开始读取
            mBLEBWWorkerTW.getDayOrHourNum(deviceType, 1, lastDayId, lastUploadTime, "000000", serverTime);
            // The day-read command is written only when getDayOrHourNum did not switch to reading
            // all days.
            if (!mBLEBWWorkerTW.isReadAllDays) {
                LogHelper.d(TAG, "开始读取day数据: mDataIndex = " + mBLEBWWorkerTW.mDataIndex);
                // 发送读取数据的指令让设备传输数据
                String command = BLETWUtil.parseDayid2Daycmd(mBLEBWWorkerTW.mDataIndex);
                portObj.writePortDatas(command);
            }
        }
    }

    /**
     * 开始同步时间
     */
    public synchronized void startSYNCTime(String deviceTime, String serverTime) {
        LogHelper.v(TAG, "可以开始同步时间-----");
        LogHelper.d(TAG, "deviceTime = " + deviceTime + ", serverTime = " + serverTime);
        int deviceHour = 0, serverHour = 0;
        Date deviceDate = null, serverDate = null;
        String normalServerTime = "";
        // Only a 14-character server time is used; anything else falls back to the phone clock,
        // formatted the same way.
        if (serverTime == null || "".equals(serverTime) || serverTime.length() != 14) {
            try {
                normalServerTime = DateSyncUtil.formatDate(new Date(System.currentTimeMillis()));
            } catch (ParseException e) {
                LogHelper.e(TAG, "startSYNCTime()_1", e);
                e.printStackTrace();
            }
        } else {
            normalServerTime = BLEPedoUtil.getServerTime(serverTime);
        }
        // mSyncTime keeps the time the device is being set to.
        mSyncTime = normalServerTime;
        try {
            deviceDate = DateSyncUtil.parse(deviceTime);
            serverDate = DateSyncUtil.parse(normalServerTime);
            deviceHour = deviceDate.getHours();
            serverHour = serverDate.getHours();
        } catch (ParseException e) {
            LogHelper.e(TAG, "startSYNCTime()_2", e);
            e.printStackTrace();
            Event event = new Event("theFinalStep");
            onInteractionViaUI.onInteract(event);
            return;
        }

        // Differences up to 30 s are ignored, e.g. device 10:05:00 and server 10:05:20 ends the
        // session; 10:59:50 against 11:00:30 is 40 s on the same day with different hours, so case
        // 2 is used.
        if (Math.abs(deviceDate.getTime() - serverDate.getTime()) > 30 * 1000) {
            // 时间不一致：跨天或跨小时写特殊指令，否则直接写同步时间的指令-----跨天优先等级高
            if (!BLEPedoUtil.isSameDay(serverDate, deviceDate)) {
                LogHelper.d(TAG, "跨天修改时间!!!!");
                mSaveSignMark = 3;
                alertTimer.startAlert(mContext);// 开计时器
                // Day and hour changes both write the same 1042010000 command; only mSaveSignMark
                // tells them apart.
                portObj.writePortDatas("1042010000");
            } else {
                if (deviceHour != serverHour) {
                    LogHelper.d(TAG, "跨小时修改时间!!!!");
                    mSaveSignMark = 2;
                    alertTimer.startAlert(mContext);// 开计时器
                    portObj.writePortDatas("1042010000");
                } else {
                    LogHelper.d(TAG, "不跨小时修改时间!!!!");
                    mSaveSignMark = 1;
                    String syncTimeCmd = BLEPedoUtil.changeDeviceTimeCmd(normalServerTime);
                    // The same-hour case writes the new time directly and does not start the
                    // alert.
                    portObj.writePortDatas(syncTimeCmd);
                }
            }
        } else {
            LogHelper.d(TAG, "时间一致，进行下一步操作：数据上传成功, 跳转页面-----");
            Event event = new Event("theFinalStep");
            onInteractionViaUI.onInteract(event);
        }
    }

    /**
     * 开始同步处方
     * 
     * @param recipeOnPedo 设备上的处方
     * @param recipeOnServer 下载的处方
     * @throws Exception
     */
    private synchronized void startSYNCRecipe(RecipeOnPedo recipeOnPedo, RecipeLOEntity recipeOnServer) throws Exception {
        LogHelper.v(TAG, "开始同步处方...");
        ArrayList<RecipeL1Entity> listrecipe = recipeOnServer.getListrecipe();
        if (listrecipe != null) {
            int recipeNum = listrecipe.size();
            LogHelper.d(TAG, "recipeNum = " + recipeNum);
            // One recipe with status "0" goes to the server sync first; otherwise it is written
            // only if its content differs from the device's.
            if (recipeNum == 1) {
                LogHelper.v(TAG, "下载的处方信息中包含仅有一只处方");
                String currentRecipeState = recipeOnServer.getCurrentRecipeStatus();
                if ("0".equals(currentRecipeState)) {
                    LogHelper.v(TAG, "仅有的处方的currentRecipeState为0");
                    HttpBLEUtil.notifyServerRecipeSync(mTWDevice, recipeOnServer, mContext, mHandler);
                } else {
                    boolean isSameRecipe = BLETWUtil.isSameRecipeByContent(listrecipe.get(0), recipeOnPedo);
                    if (!isSameRecipe) {
                        writeRecipeIntoDevice(recipeOnServer, 1);
                    } else {
                        // success for uploading data
                        startSYNCTime(mTWDevice.getDeviceDate(), mServerTime);
                        LogHelper.v(TAG, "服务器端的处方编号与设备上的处方编号一致，则结束，上传成功");
                    }
                }
            } else if (recipeNum == 2) {
                LogHelper.v(TAG, "下载的处方信息中包含仅有二只处方");
                // Two recipes let the user choose through the dialog; counts other than 1 or 2
                // skip to the time sync.
                displaySyncRecipeDialog();
            } else {
                startSYNCTime(mTWDevice.getDeviceDate(), mServerTime);
            }
        } else {
            LogHelper.v(TAG, "没有处方，开始时间同步...");
            startSYNCTime(mTWDevice.getDeviceDate(), mServerTime);
        }
    }

    /**
     * 开始依照处方指令写入
     * 
     * @param recipeResult
     * @param recipeCount
     * @throws Exception
     */
    private synchronized void writeRecipeIntoDevice(RecipeLOEntity recipeResult, int recipeCount) throws Exception {
        LogHelper.v(TAG, "开始写入处方指令...");
        if (recipeCount == 1) {
            RecipeL1Entity recipeL1 = null;
            recipeL1 = recipeResult.getListrecipe().get(0);
            if (recipeL1 != null) {
                String command = BLETWUtil.compileRecipe2Cmd(recipeL1);
                if (command != null && !"".equals(command)) {
                    // The command is cut into four frames of 34, 34, 34 and 30 characters, so it
                    // must be at least 132 characters long.
                    String[] commandArr = new String[] { command.substring(0, 34), command.substring(34, 68),
                            command.substring(68, 102), command.substring(102, 132) };
                    for (int k = 0; k < 4; k++) {
                        alertTimer.startAlert(mContext);
                        portObj.writePortDatas(commandArr[k]);
                        LogHelper.v(TAG, "recipeCount = 1, 第--" + k + "--帧处方变更指令command = " + commandArr[k]);
                        // Each frame is followed by a 1000 ms sleep while this synchronized method
                        // holds the lock, so writing one recipe blocks the worker for about 4 s.
                        Thread.sleep(1000);                    }
                    alertTimer.startAlert(mContext);
                } else {
                    // An empty command or a missing first recipe skips writing and goes to the
                    // time sync.
                    startSYNCTime(mTWDevice.getDeviceDate(), mServerTime);
                }
            } else {
                startSYNCTime(mTWDevice.getDeviceDate(), mServerTime);
            }
        } else if (recipeCount == 2) {
            // Every recipe with state "2" is written in list order, four frames each.
            for (int i = 0; i < recipeResult.getListrecipe().size(); i++) {
                RecipeL1Entity recipeL1 = recipeResult.getListrecipe().get(i);
                String state = recipeL1.getState();
                if ("2".equals(state)) {
                    String command = BLETWUtil.compileRecipe2Cmd(recipeL1);
                    String[] commandArr = new String[] { command.substring(0, 34), command.substring(34, 68),
                            command.substring(68, 102), command.substring(102, 132) };
                    for (int k = 0; k < 4; k++) {
                        alertTimer.startAlert(mContext);
                        portObj.writePortDatas(commandArr[k]);
                        LogHelper.v(TAG, "recipeCount = 2, 第--" + k + "--帧处方变更指令command---" + commandArr[k]);
                        Thread.sleep(1000);
                    }
                    alertTimer.startAlert(mContext);
                }
            }
        }
    }

    /**
     * 显示选择处方的对话框
     */
    private synchronized void displaySyncRecipeDialog() {
        // Shows the tasks of the first recipe with state "2"; if none has that state, the dialog
        // gets an empty list.
        List<RecipeL2Entity> list = new ArrayList<RecipeL2Entity>();
        int lenpre = mRecipeResult.getListrecipe().size();
        for (int i = 0; i < lenpre; i++) {
            RecipeL1Entity recipeL1 = mRecipeResult.getListrecipe().get(i);
            String state = recipeL1.getState();
            if ("2".equals(state)) {
                list = recipeL1.getListtask();
                break;
            }
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        PreUpdatePop pop = new PreUpdatePop(mContext, mOnTvClickListener, list);
        WindowManager.LayoutParams params = pop.getWindow().getAttributes();
        // The dialog is 4/5 of the screen width, e.g. 1080 px gives 864 px; mContext must be an
        // Activity for the cast above to succeed.
        params.width = outMetrics.widthPixels * 4 / 5;
        pop.getWindow().setAttributes(params);
        pop.show();
    }


    /////////////////朝三暮四相关代码结束/////////////////////////////
}
