/*
 * Drives a pedometer settings screen over Bluetooth LE. When the device is already connected,
 * loadData picks one of three protocols by model and connection type, then runs a chain of reads
 * that fills mPedometerDevice and ends in pedometerBindQuery. The two raw-command paths send hex
 * command strings through WDKBTManager and act on replies keyed by byte 1. The TW776 path first
 * rebuilds whole frames in mDataBuf from split chunks, while the TW313 path treats each callback
 * buffer as one frame; the NEW_TW path calls WDKDeviceOperation instead, and each of its callbacks
 * issues the next request. Writes follow the same reply-driven pattern: saveSignMark decides
 * whether stored data is saved before the clock changes, finished writes post message 83 to
 * mHandler, and a 15 s timer restarted on every TW776 chunk disconnects and posts 82 if replies
 * stall.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.utils.PedometerUtil;
import com.lorrero.dascom.module_device.utils.PedometerUtil_TW313;
import com.lorrero.dascom.module_device.utils.PedometerUtil_TW776;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * Description: 计步设备（BLE通信）设置页面
 */
public class BlePedometerSettingActivity extends PedometerSettingActivity{
    private static final Logger mlog = Logger.getLogger(BlePedometerSettingActivity.class);
    private static final String TAG = "BlePedometerSettingActivity  ";
    private static final long OVERTIME_ALERT_PERIOD = 15 * 1000;// 同步超时告警时间 15s
    /**
     * Holds at most one pending timeout, because startAlertTimer cancels the previous timer before
     * it creates a new one.
     */
    private Timer mAlertTimer;    // 超时告警定时器
    private TimerTask mAlertTimerTask;// 超时告警定时任务
    protected TextView mTime;
    protected TextView mTimezone;
    private WDKBTManager mWDKBTManager;
    private WDKDeviceOperation mWDKDeviceOper;
    /**
     * Bytes of the TW776 frame being rebuilt. It is null between frames and is set back to null
     * whenever a frame is handled or dropped.
     */
    private byte[] mDataBuf = null;
    /**
     * startSYNCTime sets this to 1 (time change only), 2 (the hour differs) or 3 (the day
     * differs). The save-reply cases read it to choose which command comes next.
     */
    protected int saveSignMark = 0;// 判断 saveData 时的标识
    /**
     * Local time in yyyyMMddHHmmss form, kept by startSYNCTime so that later save replies can
     * build the time-change command from it.
     */
    protected String syncTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_or_otg_pedometer_setting);
        initView();
        loadData();

        // With no connection, the broadcast and SDK setup run first and startConnecting is
        // deferred by 500 ms. loadData only starts the read chain when DeviceVar.isDeviceConnected
        // was already true.
        if(!DeviceVar.isDeviceConnected){
            sendBroadcastHideBlePlate();
            initLorreroSDK_Base();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startConnecting();
                }
            },500);
        }
    }

    /**
     * 初始化view
     * */
    @Override
    protected void initView() {
        super.initView();
        mLayoutScanConnect=(LinearLayout)findViewById(R.id.item_scan_connect);
        mTvConnectContent=(TextView)mLayoutScanConnect.findViewById(R.id.tv_connect_content);
        mImgConnectStatus=(ImageView)mLayoutScanConnect.findViewById(R.id.iv_connect_status);
        //指定滑动的子布局
        mFlingLayout=(FlingLayout)findViewById(R.id.flingLayout);
        mFlingLayout.setOnScrollListener(new FOnScrollListener());
    }

    /**
     * 加载数据
     * */
    @Override
    protected void loadData() {
        super.loadData();
        if(DeviceVar.isDeviceConnected){
            sendBroadcastHideBlePlate();
            // Reads the serial stored at binding time from the device_bind_ble.sp preferences,
            // falling back to an empty string when none is stored.
            String mDeviceSerial = PreferenceHelper.get(this,
                    "device_bind_ble.sp","bind_ble_pedometer_serial","");
            mWDKBTManager=WDKBTManager.getInstance();
            mWDKBTManager.init(mContext, mDeviceSerial, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
            // TW776 over NEW_TW uses the WDKDeviceOperation callbacks, other TW776 connections use
            // the frame-rebuilding raw callback, and every other model uses the TW313 raw
            // callback. The raw branches send their first read here so that the reply chain
            // starts.
            if("TW776".equals(mDeviceModel)){
                if("NEW_TW".equals(mConnectedType)){
                    // Only this path registers mBTUserCallback, so disconnect status is reported
                    // only for NEW_TW connections.
                    mWDKBTManager.setBTUserCallback(mBTUserCallback);
                    mWDKDeviceOper = WDKDeviceOperation.getInstance();
                    mWDKDeviceOper.init(this);
                    mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
                    // The connection reply arrives in onConnectDevice, which sends the first read
                    // of the chain.
                    connectDevice();
                }else{
                    mWDKBTManager.setBTOperCallback(mCallback_TW776);
                    mWDKBTManager.writeCommand("1012010000");
                }
            }else{
                mWDKBTManager.setBTOperCallback(mCallback_TW313);
                mWDKBTManager.writeCommand("1A12010000");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are stopped so a pending timeout cannot disconnect the device or post 82
        // after the screen is gone. The operation callback is cleared for the same reason as the
        // manager callbacks below.
        stopAlertTimer();
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.stopAlertTimer();
            mWDKDeviceOper.setWDKDeviceOperCallback(null);
        }
        // A late reply would otherwise restart the alert timer on this closed screen.
        if (mWDKBTManager != null) {
            mWDKBTManager.setBTOperCallback(null);
            mWDKBTManager.setBTUserCallback(null);
        }
    }

    /**
     * TW776 replies can arrive split over several callbacks. This callback joins the chunks and
     * hands each complete frame to handleData.
     */
    private WDKBTCallback.BTOperCallback mCallback_TW776 = new WDKBTCallback.BTOperCallback() {

        @Override
        public void receivedDeviceData(byte[] bytes) {
            // Every chunk restarts the full 15 s, so the timeout fires only after 15 s with no
            // incoming bytes, unless a handled frame has already stopped the timer.
            startAlertTimer();
            // Example: a 12-byte chunk with byte 1 = 0x13 matches nothing and is kept, because
            // type 0x13 is dropped only at 20 bytes. An 8-byte chunk after it makes 20 bytes, and
            // the frame reaches handleData.
            handleFrames(bytes);
            // A frame is handled only when byte 1 and the total length both match. A shorter
            // buffer of a listed type stays buffered and the next chunk is appended to it; one
            // that has reached its type's length (20, 17, 11, or 6 for the rest, unlisted types
            // too) without matching can never match and is dropped. This check reads index 1, so
            // the buffer must hold at least two bytes by this point.
            if(mDataBuf[1] == 0x13 && mDataBuf.length == 20){
                handleData(mDataBuf);
            }else if(mDataBuf[1] == (byte) 0x63 && mDataBuf.length == 17){
                handleData(mDataBuf);
            }else if(mDataBuf[1] == 0x31 && mDataBuf.length == 20){
                handleData(mDataBuf);
            }else if(mDataBuf[1] == (byte) 0xF1 && mDataBuf.length == 11){
                handleData(mDataBuf);
            }else if(mDataBuf[1] == 0x33 && mDataBuf.length == 6){
                handleData(mDataBuf);
            }else if(mDataBuf[1] == 0x43 && mDataBuf.length == 6){
                handleData(mDataBuf);
            }else if(mDataBuf[1] == 0x41 && mDataBuf.length == 6){
                handleData(mDataBuf);
            }else if(mDataBuf[1] == 0x45 && mDataBuf.length == 6){
                handleData(mDataBuf);
            }else if(mDataBuf[1] == (byte) 0xF3 && mDataBuf.length == 6){
                handleData(mDataBuf);
            }else if(mDataBuf[1] == 0x25 && mDataBuf.length == 6){
                handleData(mDataBuf);
            }else if(mDataBuf.length >= 20 || (mDataBuf[1] == (byte) 0x63 ? mDataBuf.length >= 17
                    : mDataBuf[1] == (byte) 0xF1 ? mDataBuf.length >= 11
                    : mDataBuf[1] != 0x13 && mDataBuf[1] != 0x31 && mDataBuf.length >= 6)){
                mDataBuf = null;
            }
        }
    };

    /**
     * Each buffer is taken as one whole frame with its reply type in byte 1. Read replies each
     * write the next command, until the 0xF1 time reply ends the chain with pedometerBindQuery.
     */
    private WDKBTCallback.BTOperCallback mCallback_TW313 = new WDKBTCallback.BTOperCallback() {

        @Override
        public void receivedDeviceData(byte[] dataBuf) {
            switch (dataBuf[1]) {
                case (byte) 0xF1:// 发送设备时间
                    // The time reply is the last read, so the timeout is cancelled before the bind
                    // query starts.
                    stopAlertTimer();
                    String currentDeviceNowTime = PedometerUtil.parseDeviceTime(dataBuf);
                    mPedometerDevice.setDeviceTime(currentDeviceNowTime);
                    mlog.info(TAG + "deviceTime = " + currentDeviceNowTime);
                    pedometerBindQuery();
                    break;
                case (byte) 0xF3:// 时间变更
                    mlog.info(TAG + "时间变更 = " + dataBuf[5]);
                    // On a day-change sync (mark 3) for TW533 or version above 3, one more command
                    // follows the time change and completion is posted by a later reply. In every
                    // other case the time change is the final step.
                    if (saveSignMark == 3 && ("TW533".equals(mPedometerDevice.getDeviceMode())
                            || mPedometerDevice.getDeviceVersion() > 3)) {
                        mWDKBTManager.writeCommand("1A44010000");
                    } else {
                        stopAlertTimer();
                        mHandler.obtainMessage(83).sendToTarget();
                    }
                    break;
                case 0x13:// 查询设备型号和版本信息
                    // The model is parsed with arguments 10 and 14 and the version is taken from
                    // byte 18, so this frame must hold at least 19 bytes. A null or empty model
                    // leaves the stored one unchanged.
                    String deviceMode = PedometerUtil.parseDeviceMode(10, 14, dataBuf);
                    if(deviceMode !=null && !"".equals(deviceMode)) mPedometerDevice.setDeviceMode(deviceMode);
                    byte deviceVersion = dataBuf[18];

                    mPedometerDevice.setDeviceVersion(deviceVersion);
                    mlog.info(TAG + "deviceMode = " + deviceMode + ", deviceVersion = " + deviceVersion);
                    // Devices that are not TW533 and have a version below 5 get no time-zone row.
                    // runOnUiThread keeps the view change on the main thread, whichever thread
                    // delivers the callback.
                    if(!"TW533".equals(deviceMode) && deviceVersion < 5){
                        //隐藏时区栏
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLayoutTimezone.setVisibility(View.GONE);
                            }
                        });
                    }
                    mWDKBTManager.writeCommand("1A60010000");
                    break;
                case 0x25:// 出现指示
                    mHandler.obtainMessage(81).sendToTarget();
                    stopAlertTimer();
                    break;
                case 0x31:// 接收设备参数
                    // Depends on the 0x13 case having stored the model and version first. TW533,
                    // or any version above 3, parses with the true flag.
                    if(!"TW533".equals(mPedometerDevice.getDeviceMode()) && mPedometerDevice.getDeviceVersion() <= 3){
                        mPedometerDevice = PedometerUtil_TW313.parseConfigParams(dataBuf, false, mPedometerDevice);
                    }else{
                        mPedometerDevice = PedometerUtil_TW313.parseConfigParams(dataBuf, true, mPedometerDevice);
                    }
                    mWDKBTManager.writeCommand("1Af0010000");
                    break;
                case 0x33:// 配置参数变更
                    mlog.info(TAG + "配置参数变更 = " + dataBuf[5]);
                    stopAlertTimer();
                    mHandler.obtainMessage(83).sendToTarget();
                    break;
                case 0x41:// 保存日数据
                    mlog.info(TAG + "保存日数据 = " + dataBuf[5]);
                    if ("TW533".equals(mPedometerDevice.getDeviceMode())) {
                        if (saveSignMark == 3) {
                            String deviceTime = PedometerUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
                            mWDKBTManager.writeCommand(deviceTime);
                        }else{
                            String deviceTime = PedometerUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
                            mWDKBTManager.writeCommand(deviceTime);
                        }
                    }
                    break;
                case 0x43:// 保存小时数据
                    mlog.info(TAG + "保存小时数据 = " + dataBuf[5]);
                    // For TW533, mark 3 sends a further command before the time change, mark 2
                    // goes straight to the time change, and mark 1 sends nothing. For other models
                    // with a version above 3, the time change always follows.
                    if ("TW533".equals(mPedometerDevice.getDeviceMode())) {
                        if (saveSignMark == 3) {
                            mWDKBTManager.writeCommand("1A40010000");
                        }else if(saveSignMark == 2){
                            String deviceTime = PedometerUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
                            mWDKBTManager.writeCommand(deviceTime);
                        }
                    } else if(mPedometerDevice.getDeviceVersion() > 3){
                        String deviceTime = PedometerUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
                        mWDKBTManager.writeCommand(deviceTime);
                    }
                    break;
                case 0x45:// 清除数据
                    mlog.info(TAG + "清除数据 = " + dataBuf[5]);
                    stopAlertTimer();
                    mHandler.obtainMessage(83).sendToTarget();
                    break;
                case 0x61:// 发送设备序列号
                    // The stored serial is the parsed value with 068000 in front of it.
                    String data = "068000" + PedometerUtil_TW313.parseDeviceSerial(dataBuf);
                    mlog.info(TAG + "设备序列号 deviceIdentity = " + data);
                    mPedometerDevice.setDeviceSerial(data);
                    mWDKBTManager.writeCommand("1A30010000");
                    break;
                default:
                    break;
            }
        }
    };

    // 断开连接回调
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onDisconnect(int status) {
            // Status 0 produces no message; any other status posts 81.
            if(status != 0){
                mHandler.obtainMessage(81).sendToTarget();
            }
        }
    };

    /**
     * Each read callback stores its result in mPedometerDevice and requests the next item: type
     * and model, then serial, time, user property, and the morning/evening windows, after which
     * pedometerBindQuery runs. Each write reply stops the SDK timer and posts 83.
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {
        // 新连接设备，先请求设备基本信息
        @Override
        public void onConnectDevice(int type) {
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        @Override
        public void onDeviceTypeAndModel(int type, String thrdNo) {
            mPedometerDevice.setDeviceMode(thrdNo);
            mWDKDeviceOper.readDeviceSerial();
        }

        @Override
        public void onDeviceSerial(String hardware) {
            mDeviceSerial = hardware;
            mPedometerDevice.setDeviceSerial(hardware);
            mWDKDeviceOper.readDeviceTime();
        }

        @Override
        public void onDeviceTime(String time) {
            mPedometerDevice.setDeviceTime(time);
            // mDeviceTime is kept so that modifyDeviceTime can later pass it to startSyncTime.
            mDeviceTime = time;
            mWDKDeviceOper.readUserProperty();
        }

        @Override
        public void onUserProperty(Map<String, Object> property) {
            // The map must hold weight, stepWidth and goalStepNum with values whose text is an
            // integer; otherwise parsing throws before the next read is requested.
            mPedometerDevice.setWeight(Integer.parseInt(property.get("weight").toString()));
            mPedometerDevice.setStepWidth(Integer.parseInt(property.get("stepWidth")
                    .toString()));
            mPedometerDevice.setGoalStepNum(Integer.parseInt(property.get("goalStepNum").toString()));
            mWDKDeviceOper.readZhaosanMusi(WDKEnumManger.DeviceType.PEDO);
        }

        @Override
        public void onZhaosanMusi(Map<String, Object> receives) {
            mWDKDeviceOper.stopAlertTimer();
            mPedometerDevice.setMorningBegin(Integer.parseInt(receives.get("zhaosanStartTime").toString()));
            // End hours are stored one higher than the device reports, and both modify methods
            // subtract 1 before writing back. For example, a reported end of 8 is kept as 9 and
            // sent again as 8.
            mPedometerDevice.setMorningEnd(Integer.parseInt(receives.get("zhaosanEndTime").toString()) + 1);
            mPedometerDevice.setMorningGoalStepNum(Integer.parseInt(receives.get("zhaosanGoalStepNum").toString()));
            mPedometerDevice.setEveningBegin(Integer.parseInt(receives.get("musiStartTime").toString()));
            mPedometerDevice.setEveningEnd(Integer.parseInt(receives.get("musiEndTime").toString()) + 1);
            mPedometerDevice.setEveningGoalStepNum(Integer.parseInt(receives.get("musiGoalStepNum").toString()));
            pedometerBindQuery();
        }

        @Override
        public void onModifyUserProperty(int saveResult) {
            mWDKDeviceOper.stopAlertTimer();
            mHandler.obtainMessage(83).sendToTarget();
        }

        @Override
        public void onModifyZhaosanMusi(int saveResult) {
            mWDKDeviceOper.stopAlertTimer();
            mHandler.obtainMessage(83).sendToTarget();
        }

        @Override
        public void onSaveData(int type, int saveResult) {
            // Saves run in a fixed order, day then recipe then hour data, and each is started from
            // the previous one's reply. After the hour save, the time is changed using the
            // timezone and time stored by modifyDeviceTime. saveResult is only logged, so a failed
            // save still moves the sequence on.
            mWDKDeviceOper.stopAlertTimer();
            if(type == WDKEnumManger.SaveDataType.SAVE_DAY_DATA.getValue()){
                mlog.info(TAG + "保存天数据：saveResult = " + saveResult);
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.PEDO,WDKEnumManger.SaveDataType.SAVE_RECIPE_DATA);
            }else if(type == WDKEnumManger.SaveDataType.SAVE_RECIPE_DATA.getValue()){
                mlog.info(TAG + "保存处方数据：saveResult = " + saveResult);
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.PEDO,WDKEnumManger.SaveDataType.SAVE_HOUR_DATA);
            }else if(type == WDKEnumManger.SaveDataType.SAVE_HOUR_DATA.getValue()){
                mlog.info(TAG + "保存小时数据：saveResult = " + saveResult);
                mWDKDeviceOper.modifyDeviceTime(mServerTimezone,mServerTime);
            }
        }

        @Override
        public void onModifyDeviceTime(int saveResult) {
            mWDKDeviceOper.stopAlertTimer();
            mHandler.obtainMessage(83).sendToTarget();
        }
    };

    /**
     * Appends one chunk to mDataBuf. Example: with 12 bytes buffered and an 8-byte chunk, copyOf
     * grows the array to 20 with zeroed slots, and the loop sets mDataBuf[19 - i] = bytes[7 - i],
     * so positions 12 to 19 receive chunk bytes 0 to 7 in order.
     */
    private void handleFrames(byte[] bytes) {
        int i;
        if (mDataBuf == null) {
            mDataBuf = new byte[bytes.length];
            for (i = 0; i < bytes.length; i++) {
                mDataBuf[i] = bytes[i];
            }
        } else {
            mDataBuf = Arrays.copyOf(mDataBuf, mDataBuf.length + bytes.length);
            for (i = 0; i < bytes.length; i++) {
                mDataBuf[mDataBuf.length - 1 - i] = bytes[bytes.length - 1 - i];
            }
        }
    }

    private void handleData(byte[] dataBuf) {
        // The buffer is cleared before any handling, so the next chunk always starts a new frame,
        // even if the code below throws.
        mDataBuf = null;
        if (dataBuf == null || dataBuf.length < 1)
            return;

        // Read replies form a chain: the 0x13, 0x63 and 0x31 cases each write the next command,
        // and the 0xF1 case, which writes nothing, ends it with pedometerBindQuery.
        switch (dataBuf[1]) {
            case (byte) 0xF1:// 发送设备时间
                stopAlertTimer();
                String currentDeviceNowTime = PedometerUtil.parseDeviceTime(dataBuf);
                mlog.info(TAG + "deviceTime = " + currentDeviceNowTime);
                mPedometerDevice.setDeviceTime(currentDeviceNowTime);
                pedometerBindQuery();
                break;
            case (byte) 0xF3:// 时间变更
                mlog.info(TAG + "时间变更 = " + dataBuf[5]);
                stopAlertTimer();
                mHandler.obtainMessage(83).sendToTarget();
                break;
            case 0x13:// 发送设备型号版本
                String deviceMode = PedometerUtil.parseDeviceMode(10, 14, dataBuf);
                if(deviceMode !=null && !"".equals(deviceMode)) mPedometerDevice.setDeviceMode(deviceMode);
                byte deviceVersion = dataBuf[18];
                mlog.info(TAG + "deviceMode = " + deviceMode + ", deviceVersion = " + deviceVersion);
                mPedometerDevice.setDeviceVersion(deviceVersion);
                mWDKBTManager.writeCommand("1062010000");
                break;
            case 0x25:// 出现指示
                mHandler.obtainMessage(81).sendToTarget();
                stopAlertTimer();
                break;
            case 0x31:// 收到的设备参数
                mPedometerDevice = PedometerUtil_TW776.parseConfigParams(dataBuf, mPedometerDevice);
                mWDKBTManager.writeCommand("10F0010000");
                break;
            case 0x33:// 配置参数变更
                mlog.info(TAG + "配置参数变更 = " + dataBuf[5]);
                stopAlertTimer();
                mHandler.obtainMessage(83).sendToTarget();
                break;
            case 0x41:// 保存日数据
                mlog.info(TAG + "保存日数据 = " + dataBuf[5]);
                // With mark 3, each save reply writes a further command before the time change;
                // with mark 2, the 0x43 reply goes straight to the time change; the 0x45 reply
                // always changes the time. The time command is built from syncTime, so
                // startSYNCTime must have run first.
                if(saveSignMark == 3){
                    mWDKBTManager.writeCommand("1044010000");
                }else{
                    String deviceTime = PedometerUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
                    mWDKBTManager.writeCommand(deviceTime);
                }
                break;
            case 0x43:// 保存小时数据
                mlog.info(TAG + "保存小时数据 = " + dataBuf[5]);
                if(saveSignMark == 3){
                    mWDKBTManager.writeCommand("1040010000");
                }else if(saveSignMark == 2){
                    String deviceTime1 = PedometerUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
                    mWDKBTManager.writeCommand(deviceTime1);
                }
                break;
            case 0x45:// 保存处方数据
                mlog.info(TAG + "保存处方数据 = " + dataBuf[5]);
                String deviceTime = PedometerUtil.changeDeviceTimeCmd(syncTime, mDeviceModel);
                mWDKBTManager.writeCommand(deviceTime);
                break;
            case (byte) 0x63:// 发送设备序列号
                StringBuffer sb = new StringBuffer();
                // Bytes from index 5 onward are masked to 0–255 and passed to WDKTool.char2String.
                // For a 17-byte frame that covers bytes 5 to 16, twelve characters; the first five
                // slots of buffer are never filled.
                char[] buffer = new char[dataBuf.length];
                for (int i = 5; i < dataBuf.length; i++) {
                    buffer[i] = (char) (dataBuf[i] & 0xFF);
                    sb.append(WDKTool.char2String(buffer[i]));
                }
                String data = "" + sb.toString();
                mlog.info(TAG + "deviceSerial = " + data);
                mPedometerDevice.setDeviceSerial(data);
                mWDKBTManager.writeCommand("1030010000");
                break;
            default:
                break;
        }
    }

    // 修改配置参数
    @Override
    protected void modifyConfigParams(String cmd){
        // The command goes out unchanged. On the raw paths, the 0x33 reply then stops the timeout
        // and posts 83.
        mWDKBTManager.writeCommand(cmd);
    }

    // 开始同步时间
    @Override
    protected void startSYNCTime(String serverTime, String localTime) {
        super.startSYNCTime(serverTime, localTime);

        // 防止空指针异常
        if(localTime == null || "".equals(localTime) || localTime.length() != 14){
            try {
                localTime = DateUtil.getDateStr("yyyyMMddHHmmss",System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stored before parsing, so the save replies use this value even if the comparison below
        // returns early.
        syncTime = localTime;
        Date currentServerTime = null;
        int currentServerHour = 0;
        Date hisDateTime = null;
        int currentDeviceHour = 0;
        try {
            currentServerTime = DateUtil.parseDateStr2Date("yyyyMMddHHmmss", serverTime);
            hisDateTime = DateUtil.parseDateStr2Date("yyyyMMddHHmmss", localTime);
            currentServerHour = currentServerTime.getHours();// 获取服务器当前的小时
            currentDeviceHour = hisDateTime.getHours();// 获取同步时间的小时
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // If either string fails to parse, no command is sent and saveSignMark keeps its earlier
        // value.
        if (currentServerTime == null || hisDateTime == null) {
            return;
        }

        // 时间差不超过 30s 就无需修改
        long diff = Math.abs(currentServerTime.getTime() - hisDateTime.getTime());
        if (diff > 30000L) {
            // 不同型号设备区别对待
            if(("TW533".equals(mDeviceModel) || "TW776".equals(mDeviceModel)) || mPedometerDevice.getDeviceVersion() > 3){
                if(!DateUtil.isSameDay(hisDateTime, currentServerTime)){
                    mlog.info(TAG + "跨天...");
                    saveSignMark = 3;
                    if("TW776".equals(mDeviceModel)){
                        mWDKBTManager.writeCommand("1042010000");
                    }else{
                        mWDKBTManager.writeCommand("1A42010000");
                    }
                }else if(currentDeviceHour != currentServerHour){
                    mlog.info(TAG + "跨小时...");
                    saveSignMark = 2;
                    if("TW776".equals(mDeviceModel)){
                        mWDKBTManager.writeCommand("1042010000");
                    }else{
                        mWDKBTManager.writeCommand("1A42010000");
                    }
                }else{
                    mlog.info(TAG + "不跨小时，直接变更设备时间...");
                    saveSignMark = 1;
                    String cmd = PedometerUtil.changeDeviceTimeCmd(localTime, mDeviceModel);
                    mWDKBTManager.writeCommand(cmd);
                }
            }else{
                // 直接修改设备时间
                mlog.info(TAG + "直接变更设备时间");
                String cmd = PedometerUtil.changeDeviceTimeCmd(localTime, mDeviceModel);
                mWDKBTManager.writeCommand(cmd);
            }
        } else {
            // 时间一致就不用变更设备时间
            mlog.info(TAG + "时间一致，不变更时间...");
        }
    }

    // 开启超时告警定时器
    private void startAlertTimer() {
        stopAlertTimer();
        // The task runs on the Timer's own thread and reaches the UI only through a message to
        // mHandler.
        mAlertTimer = new Timer();
        mAlertTimerTask = new TimerTask() {

            @Override
            public void run() {
                mlog.info(TAG + "超时告警处理...");
                disconnectBLE();
                mHandler.obtainMessage(82).sendToTarget();
            }
        };
        mAlertTimer.schedule(mAlertTimerTask, OVERTIME_ALERT_PERIOD);
    }

    // 停止超时告警定时器
    private void stopAlertTimer() {
        if (mAlertTimer != null) {
            // A cancelled Timer stays referenced; cancelling it again has no effect, and
            // startAlertTimer always replaces it.
            mAlertTimer.cancel();
            mAlertTimer.purge();
        }
    }

    private void disconnectBLE(){
        // The disconnect request matches the protocol loadData chose: the SDK disconnect for
        // NEW_TW, and a model-specific command for the raw paths.
        if("TW776".equals(mDeviceModel)){
            if("NEW_TW".equals(mConnectedType)){
                mWDKDeviceOper.disconnect();
            }else{
                mWDKBTManager.writeCommand("1024010000");
            }
        }else{
            mWDKBTManager.writeCommand("1A24010000");
        }
        if(mWDKBTManager != null){
            // resetAll runs 800 ms later on the main looper, after the disconnect request has gone
            // out.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.resetAll();
                }
            }, 800);
        }
    }

    private void connectDevice() {
        // clear runs before connectDevice, and onConnectDevice then starts the read chain.
        mWDKDeviceOper.clear();
        mWDKDeviceOper.connectDevice();
    }

    @Override
    protected void modifyUserProperty(HashMap<String, Object> map) {
        super.modifyUserProperty(map);
        map.put("weight", (int)mPedometerDevice.getWeight());
        map.put("stepWidth", mPedometerDevice.getStepWidth());
        map.put("goalStepNum", mPedometerDevice.getGoalStepNum());
        // sensitivity is copied from the SDK's shared property map only when that map exists;
        // otherwise the key is left out.
        if (WDKDataManager.mUserProperty != null) {
            map.put("sensitivity", WDKDataManager.mUserProperty.get("sensitivity"));
        }
        map.put("recipeSwitch", WDKDataManager.mRecipeSwitch);
        map.put("zhaosanStartTime", mPedometerDevice.getMorningBegin());
        // Subtracting 1 undoes the +1 that onZhaosanMusi applied to the end hours. The reply
        // arrives in onModifyUserProperty, which posts 83.
        map.put("zhaosanEndTime", mPedometerDevice.getMorningEnd() - 1);
        map.put("zhaosanGoalStepNum", mPedometerDevice.getMorningGoalStepNum());
        map.put("musiStartTime", mPedometerDevice.getEveningBegin());
        map.put("musiEndTime", mPedometerDevice.getEveningEnd() - 1);
        map.put("musiGoalStepNum", mPedometerDevice.getEveningGoalStepNum());
        mWDKDeviceOper.modifyUserProperty(map);
    }

    @Override
    protected void modifyZhaosanMusi(HashMap<String, Object> map) {
        super.modifyZhaosanMusi(map);
        // Uses the same end-hour conversion as modifyUserProperty; the reply arrives in
        // onModifyZhaosanMusi.
        map.put("zhaosanStartTime", mPedometerDevice.getMorningBegin());
        map.put("zhaosanEndTime", mPedometerDevice.getMorningEnd() - 1);
        map.put("zhaosanGoalStepNum", mPedometerDevice.getMorningGoalStepNum());
        map.put("musiStartTime", mPedometerDevice.getEveningBegin());
        map.put("musiEndTime", mPedometerDevice.getEveningEnd() - 1);
        map.put("musiGoalStepNum", mPedometerDevice.getEveningGoalStepNum());
        mWDKDeviceOper.modifyZhaosanMusi(map);
    }

    @Override
    protected void modifyDeviceTime(int timezone, String time) {
        super.modifyDeviceTime(timezone, time);
        // Stored in fields because the hour-data branch of onSaveData later passes them to
        // modifyDeviceTime. mDeviceTime comes from the earlier onDeviceTime read.
        mServerTimezone = timezone;
        mServerTime = time;
        startSyncTime(mDeviceTime,mServerTimezone,mServerTime,WDKEnumManger.DeviceType.PEDO);
    }
}
