/*
 * Runs the bracelet section of the device-management screen on top of DeviceSettingActivity_1. It
 * registers this screen's callbacks on the shared WDKDeviceOperation SDK, then drives a chain of
 * device reads in which each callback issues the next read: type and model, sit-long reminder,
 * alarms, serial, version, state, time, user property and the zhaosan/musi windows, ending in an
 * HttpApi request. Callbacks never touch views directly and pass display changes to mHandler3
 * instead. Saves run as a second chain (day, recipe and hour data, then device time). Returning
 * from any child screen re-registers the SDK and reconnects.
 */
package com.lorrero.dascom.device.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.device.utils.Number2Text;
import com.lorrero.dascom.module_device.activity.device_manager.AlarmActivity;
import com.lorrero.dascom.module_device.activity.device_manager.DeviceUpgradeActivity;
import com.lorrero.dascom.module_device.activity.device_manager.InterfaceSettingActivity;
import com.lorrero.dascom.module_device.activity.device_manager.SitLongRemindActivity;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.module.http.DeviceUpgradeInfoResponse;
import com.lorrero.dascom.upload.ble.entity.UserTWDevice;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.upload.sdk.biz.BleUploadBiz;
import com.lorrero.dascom.upload.sdk.view.DeviceUpgradeDialog;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.wanbuapi.HttpApi;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DeviceSettingActivity_3 extends DeviceSettingActivity_1{

    private static final String TAG = DeviceSettingActivity_3.class.getSimpleName() + "  ";
    private static final Logger mlog = Logger.getLogger(DeviceSettingActivity_3.class);
    public static final int REQUEST_CODE_FOR_UPGRADE = 1;
    /**
     * Message codes for mHandler3; SDK callbacks post them so that view updates run on the thread
     * that owns the activity's Handler.
     */
    private static final int MSG_READ_ALARM_STATE = 2; //读取闹钟状态
    private static final int MSG_READ_SIT_LONG_ALARM_DURATION = 3; //设备久坐时间
    private static final int MSG_NEAREST_ALARM = 4; //最近闹钟;
    /**
     * Posted only when the Bluetooth callback reports a disconnect with a non-zero reason, and
     * also passed to setDefaultValue when the screen resets.
     */
    private static final int MSG_DISCONNECT = 5;

    private Context mContext;// Context
    private TextView mTvSitLongAlarm, mTvSitLongAlarmContent; // 长坐提醒
    private TextView mTvAlarm, mTvAlarmContent; //闹钟
    private TextView mTvDeviceInterfaceSetting, mTvDeviceInterfaceSettingContent; //设备界面设置
    private RelativeLayout mSitLongAlarmLayout; //长坐提醒
    private RelativeLayout mAlarmLayout; //闹钟
    private RelativeLayout mDeviceInterfaceSettingLayout; //设备界面设置
    public LorreroApplication mApplication;
    public AppAction mAppAction;
    /**
     * Filled by onDeviceVersion partway through the read chain and null until then;
     * getDeviceUpgradeInfo sends it to the server as deviceVersion.
     */
    private String mDeviceVersion; //设备固件版本号
    /**
     * Kept across upgrade queries; onNext fills it and onCompleted decides from it whether to show
     * the upgrade dialog.
     */
    private DeviceUpgradeInfoResponse mDeviceUpgradeInfoResp; //版本更新信息

    public WDKDeviceOperation mWDKDeviceOper;
    private WDKBTManager mWDKBTManager;
    private BleUploadBiz mBleUploadBiz;

    /**
     * Stored by modifyDeviceTime and read only at the end of the save chain, when the hour-data
     * save reports back and the device time is written.
     */
    private String mServerTime;
    private int mServerTimezone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mlog.info(TAG + "进入了设备管理界面...");
        mContext = this;
        // The SDK and BleUploadBiz are set up before the parent's onCreate runs, so
        // mWDKDeviceOper, mBleUploadBiz and mAppAction already exist by then; init must follow
        // initLorreroSDK because it hands mWDKDeviceOper to BleUploadBiz.
        initLorreroSDK();
        init();
        super.onCreate(savedInstanceState);
        // The view lookups run only after the parent's onCreate has completed.
        initView();
    }

    /**
     * getInstance returns a shared object, so running this again registers this screen's callbacks
     * even if another screen has replaced or cleared them.
     */
    private void initLorreroSDK() {
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(this);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);

        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(this, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    /**
     * Wires click listeners on the bracelet rows and the version-check row; the bracelet block is
     * made visible and coloured only when devicename is exactly "TW338".
     */
    private void initView(){
        LinearLayout bracteletLayout = (LinearLayout) findViewById(R.id.layout_bracelet_setting);
        TextView tvBraceletSetting = (TextView) bracteletLayout.findViewById(R.id.tv_bracelet_setting);
        tvBraceletSetting.setTextColor(Color.BLACK);

        mSitLongAlarmLayout = (RelativeLayout) bracteletLayout.findViewById(R.id.device_sit_long_alarm);
        mSitLongAlarmLayout.setOnClickListener(this);
        mTvSitLongAlarm = (TextView) mSitLongAlarmLayout.findViewById(R.id.tv_sit_long_alarm);
        mTvSitLongAlarmContent = (TextView) mSitLongAlarmLayout.findViewById(R.id.tv_sit_long_alarm_content);

        mAlarmLayout = (RelativeLayout) bracteletLayout.findViewById(R.id.device_alarm);
        mAlarmLayout.setOnClickListener(this);
        mTvAlarm = (TextView) mAlarmLayout.findViewById(R.id.tv_alarm);
        mTvAlarmContent = (TextView) mAlarmLayout.findViewById(R.id.tv_alarm_content);

        mDeviceInterfaceSettingLayout = (RelativeLayout) bracteletLayout.findViewById(R.id.device_interface_setting);
        mDeviceInterfaceSettingLayout.setOnClickListener(this);
        mTvDeviceInterfaceSetting = (TextView) mDeviceInterfaceSettingLayout.findViewById(R.id.tv_interface_setting);
        mTvDeviceInterfaceSettingContent = (TextView) mDeviceInterfaceSettingLayout.findViewById(R.id.tv_interface_setting_content);

        RelativeLayout versionCheckLayout = (RelativeLayout) bracteletLayout.findViewById(R.id.device_version_check);
        versionCheckLayout.setOnClickListener(this);
        TextView tvVersionCheck = (TextView) versionCheckLayout.findViewById(R.id.tv_version_check);
        tvVersionCheck.setTextColor(Color.BLACK);

        if(!TextUtils.isEmpty(devicename) && "TW338".equals(devicename)) {
            bracteletLayout.setVisibility(View.VISIBLE);
            updateBraceletSettingUI();
        }
    }

    /**
     * Connected gives black text on all three bracelet rows; otherwise the text turns to the
     * gray_fuction_is_building colour and the row backgrounds are set to white.
     */
    private void updateBraceletSettingUI() {
        if (isConnected()) {
            mTvSitLongAlarm.setTextColor(Color.BLACK);
            mTvSitLongAlarmContent.setTextColor(Color.BLACK);

            mTvAlarm.setTextColor(Color.BLACK);
            mTvAlarmContent.setTextColor(Color.BLACK);

            mTvDeviceInterfaceSetting.setTextColor(Color.BLACK);
            mTvDeviceInterfaceSettingContent.setTextColor(Color.BLACK);
        } else {
            mTvSitLongAlarm.setTextColor(getResources().getColor(R.color.gray_fuction_is_building));
            mTvSitLongAlarmContent.setTextColor(getResources().getColor(R.color.gray_fuction_is_building));

            mTvAlarm.setTextColor(getResources().getColor(R.color.gray_fuction_is_building));
            mTvAlarmContent.setTextColor(getResources().getColor(R.color.gray_fuction_is_building));

            mTvDeviceInterfaceSetting.setTextColor(getResources().getColor(R.color.gray_fuction_is_building));
            mTvDeviceInterfaceSettingContent.setTextColor(getResources().getColor(R.color.gray_fuction_is_building));

            mSitLongAlarmLayout.setBackground(getResources().getDrawable(R.color.white));
            mAlarmLayout.setBackground(getResources().getDrawable(R.color.white));
            mDeviceInterfaceSettingLayout.setBackground(getResources().getDrawable(R.color.white));
        }
    }

    private void init() {
        // The handler passed here is the parent's mHandler, not mHandler3, so BleUploadBiz
        // messages are handled by the parent class.
        mBleUploadBiz = new BleUploadBiz(mContext, mHandler);
        mBleUploadBiz.passValues(mWDKDeviceOper, null, 0, null);

        mApplication = (LorreroApplication) mContext.getApplicationContext();
        mAppAction = mApplication.getAppAction();
    }

    @Override
    protected void changeUI() {
        super.changeUI();
        // Only device type 5 builds a fresh UserTWDevice; while connected this starts the read
        // chain through connectDevice, otherwise downloadPedoConfig runs instead.
        if (deviceType == 5) {
            mBLEdevice = new UserTWDevice();
            if(isConnected()) {
                connectDevice();
            } else {
                downloadPedoConfig();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.device_sit_long_alarm: //长坐提醒
                // All three setting rows check SensorShakeUtil.mConnected rather than
                // isConnected(). They open their child screen for a result, and onActivityResult
                // then reconnects whatever request code comes back.
                if(SensorShakeUtil.mConnected) {
                    Intent intentSitLong = new Intent(mContext, SitLongRemindActivity.class);
                    startActivityForResult(intentSitLong, REQUEST_CODE_FOR_UPGRADE);
                } else {
                    SimpleHUD.showInfoMessage(mContext, "请先连接设备");
                }
                break;
            case R.id.device_alarm: //闹钟
                if(SensorShakeUtil.mConnected) {
                    Intent intentAlarm = new Intent(mContext, AlarmActivity.class);
                    startActivityForResult(intentAlarm, REQUEST_CODE_FOR_UPGRADE);
                } else {
                    SimpleHUD.showInfoMessage(mContext, "请先连接设备");
                }
                break;
            case R.id.device_interface_setting: //设备界面设置
                if(SensorShakeUtil.mConnected) {
                    Intent intentDeviceComponent = new Intent(mContext, InterfaceSettingActivity.class);
                    startActivityForResult(intentDeviceComponent, REQUEST_CODE_FOR_UPGRADE);
                } else {
                    SimpleHUD.showInfoMessage(mContext, "请先连接设备");
                }
                break;
            case R.id.device_version_check: //固件升级
                // Connected with a TW338 queries the server for an upgrade; connected with any
                // other device name does nothing. Not connected opens DeviceUpgradeActivity with
                // the device name as the "deviceName" extra.
                if(SensorShakeUtil.mConnected) {
                    if(!TextUtils.isEmpty(devicename) && "TW338".equals(devicename)) {
                        getDeviceUpgradeInfo();
                    }
                } else {
                    Intent intentUpdateVersion = new Intent(mContext, DeviceUpgradeActivity.class);
                    intentUpdateVersion.putExtra("deviceName", devicename);
                    startActivity(intentUpdateVersion);
                }
                break;
        }
    }

    /**
     * 获取设备升级信息
     */
    private void getDeviceUpgradeInfo() {
        // The request carries the user id, devicename as deviceType, and mDeviceVersion, which
        // stays null if the read chain has not reached onDeviceVersion.
        Map<String,Object> request = new HashMap<String,Object>();
        request.put("userid", HomeUtil.getUserid(mContext));
        request.put("deviceType", devicename);
        request.put("deviceVersion", mDeviceVersion);
        mAppAction.getDeviceUpgradeInfo(new CallBack<DeviceUpgradeInfoResponse>(mContext) {
            @Override
            public void onNext(DeviceUpgradeInfoResponse deviceUpgradeInfoResponse) {
                super.onNext(deviceUpgradeInfoResponse);
                String json = JsonUtil.GsonString(deviceUpgradeInfoResponse);
                LogHelper.d(TAG, "json = " + json);
                // Only stored here; the decision to show the dialog waits for onCompleted.
                mDeviceUpgradeInfoResp = deviceUpgradeInfoResponse;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // A missing response or an empty download URL means no upgrade, so the "newest
                // version" toast is shown. That check comes before the isFinishing check, so the
                // toast can still appear while the screen is closing.
                if (mDeviceUpgradeInfoResp == null || TextUtils.isEmpty(mDeviceUpgradeInfoResp.getUrl())) {
                    ToastUtil.showToastCentre(mContext, R.string.is_newest_version);
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                // Shows the version wrapped in parentheses, for example "(2.1)", followed by the
                // release content and the download URL.
                DeviceUpgradeDialog deviceUpgradeDialog = new DeviceUpgradeDialog(mContext,
                        R.style.commonDialog_style, "(" + mDeviceUpgradeInfoResp.getDeviceVersion() + ")",
                        mDeviceUpgradeInfoResp.getContent(), mDeviceUpgradeInfoResp.getUrl());
                deviceUpgradeDialog.show();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every returning child screen. It resets the rows, tells other screens to
        // refresh through EventBus, then re-registers callbacks, rebuilds BleUploadBiz and
        // reconnects, which starts the whole read chain again.
        super.onActivityResult(requestCode, resultCode, data);
        updateBraceletSettingUI();
        setDefaultValue(MSG_DISCONNECT);
        EventBus.getDefault().post("update_heart_ui");
        EventBus.getDefault().post("refresh_device_list");
        initLorreroSDK();
        init();
        connectDevice();
    }

    /**
     * 修改个人信息
     */
    @Override
    protected void modifyUserProperty(HashMap<String, Object> params) {
        // The parent handles its own part first; the SDK's reply arrives in onModifyUserProperty.
        super.modifyUserProperty(params);
        mWDKDeviceOper.modifyUserProperty(params);
    }

    /**
     * 修改招三满五参数
     */
    @Override
    protected void modifyZhaosanMusi(HashMap<String, Object> params) {
        super.modifyZhaosanMusi(params);
        // The SDK's reply arrives in onModifyZhaosanMusi.
        mWDKDeviceOper.modifyZhaosanMusi(params);
    }

    /**
     * 修改设备时间
     */
    @Override
    protected void modifyDeviceTime(int timeZone, String serverTime) {
        super.modifyDeviceTime(timeZone, serverTime);
        // These are saved for the final step of the save chain in onSaveData, because
        // startSyncTime is given mDeviceTime and the stored server values are only written to the
        // device after the hour data is saved.
        this.mServerTimezone = timeZone;
        this.mServerTime = serverTime;
        //开始同步
        mBleUploadBiz.startSyncTime(mDeviceTime, timeZone, serverTime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A closing screen drops its SDK callbacks here, before the screen below resumes and sets
        // its own, so device results stop reaching a destroyed activity.
        if(isFinishing()) {
            if(mWDKDeviceOper != null) {
                mWDKDeviceOper.setWDKDeviceOperCallback(null);
            }
            if(mWDKBTManager != null) {
                mWDKBTManager.setBTUserCallback(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mlog.info(TAG + "离开了设备管理界面...");
        if(mWDKDeviceOper != null) {
            // Stops the SDK's alert timer so that it does not outlive the screen.
            mWDKDeviceOper.stopAlertTimer();
        }
        // Drops messages still queued by SDK callbacks so that none of them reaches this screen's
        // views after destroy.
        mHandler3.removeCallbacksAndMessages(null);
    }

    /**
     * 连接设备并加载数据
     */
    private void connectDevice() {
        if(mWDKDeviceOper != null) {
            //只加载当前设备的数据
            mWDKDeviceOper.clear();
            // clear() runs before connecting so that only the current device's data is loaded; the
            // read chain then starts from onConnectDevice.
            mWDKDeviceOper.connectDevice();
        }
    }

    /**
     * Built on the activity's thread and used as the only path from SDK callbacks to the views;
     * returning false lets the Handler's own handleMessage run after the callback.
     */
    private Handler mHandler3 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_READ_ALARM_STATE:
                    //0：没有激活长坐提醒
                    int[] alarmState = (int[]) msg.obj;
                    // Index 1 holds switchState, so 0 means the sit-long reminder is off; when it
                    // is on, the duration message sets this text instead.
                    if(alarmState[1] == 0) {
                        mTvSitLongAlarmContent.setText("未开启");
                    }
                    break;
                case MSG_READ_SIT_LONG_ALARM_DURATION:
                    // The value already arrives in minutes, for example 2 from the device becomes
                    // 60 and shows "60分钟".
                    mTvSitLongAlarmContent.setText(msg.obj.toString()+"分钟");
                    break;
                case MSG_NEAREST_ALARM:
                    // Recolours the rows before showing the nearest alarm, because this message is
                    // the first point in the read chain where the alarm text is known.
                    updateBraceletSettingUI();
                    mTvAlarmContent.setText(msg.obj.toString());
                    break;
                case MSG_DISCONNECT:
                    // Clears the shared connection flag first, so the rows grey out and later
                    // clicks on them show "请先连接设备".
                    SensorShakeUtil.mConnected = false;
                    updateBraceletSettingUI();
                    setDefaultValue(MSG_DISCONNECT);
                    EventBus.getDefault().post("update_heart_ui");
                    EventBus.getDefault().post("refresh_device_list");
                    break;
            }
            return false;
        }
    });

    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        /**
         * 断开连接的回调
         * @param reason 断开原因
         */
        @Override
        public void onDisconnect(int reason) {
            mlog.info(TAG + "设备管理界面，连接断开... reason = " + reason);
            //断开原因不为0时才进行如下处理
            if(reason != 0) {
                // Only non-zero reasons reach MSG_DISCONNECT; a reason of 0 is logged and
                // otherwise ignored.
                mHandler3.obtainMessage(MSG_DISCONNECT).sendToTarget();
            }
        }
    };

    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback(){
        @Override
        public void onConnectDevice(int result_state) {
            // result_state is not checked, so the read chain starts whatever the connection result
            // is.
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        /**
         * 获取设备类型和型号的回调
         * @param deviceType
         * @param deviceModel 设备型号
         */
        @Override
        public void onDeviceTypeAndModel(int deviceType, String deviceModel) {
            mBLEdevice.setDeviceType(deviceModel);
            // The sit-long reminder is read next; its reply decides whether the duration read is
            // skipped.
            mWDKDeviceOper.readRemindState(WDKEnumManger.RemindType.SIT_LONG);
        }

        /**
         * 闹钟状态的回调
         * @param alarmType 提醒类型
         * @param switchState 0：没有激活长坐提醒
         * @param startTime 开始时间
         * @param endTime 结束时间
         */
        @Override
        public void onReadRemindState(int alarmType, int switchState, int startTime, int endTime) {
            // Stops the SDK's alert timer as soon as the reply arrives; the duration, alarm,
            // zhaosan/musi, modify and save callbacks do the same.
            mWDKDeviceOper.stopAlertTimer();

            int[] alarmState = new int[4];
            alarmState[0] = alarmType;
            alarmState[1] = switchState;
            alarmState[2] = startTime;
            // Stored as endTime + 1, but the handler reads only index 1.
            alarmState[3] = endTime + 1;
            // When switchState is 0 the duration read is skipped and the chain goes straight to
            // the alarm read; otherwise onReadSitLongRemind posts the duration and then reads the
            // alarms.
            if(switchState == 0){
                mHandler3.obtainMessage(MSG_READ_ALARM_STATE, alarmState).sendToTarget();
                mWDKDeviceOper.readAlarm(0,9);
            }else{
                 mWDKDeviceOper.readSitLongRemind();
            }
        }

        /**
         * 获取设备久坐时间的回调
         *
         * @param longSitTime 久坐时长，1代表30分钟
         */
        @Override
        public void onReadSitLongRemind(int longSitTime) {
            mWDKDeviceOper.stopAlertTimer();

            // The device counts in 30-minute units, so a value of 3 is posted as 90.
            mHandler3.obtainMessage(MSG_READ_SIT_LONG_ALARM_DURATION, longSitTime * 30).sendToTarget();
            mWDKDeviceOper.readAlarm(0,9);
        }

        /**
         * 读取最近闹钟(设备获取闹钟的回调)
         *
         * @param alarmDataList 闹钟data list
         */
        @Override
        public void onReadAlarm(List<Map<String, Object>> alarmDataList) {
            // Maps each open alarm's description key to its minute value; alarms that produce the
            // same key collapse into one entry.
            Map<String, Integer> whenAlarmMap = new HashMap<>();

            if(alarmDataList != null) {
                for(int i=0; i<alarmDataList.size(); i++) {
                    Map<String, Object> alarmData = alarmDataList.get(i);

                    //alarmOpenState：闹钟打开状态，"1"表示打开
                    String state = alarmData.get("alarmOpenState").toString();
                    // Only alarms whose alarmOpenState is "1" count toward the nearest alarm.
                    if("1".equals(state)) {
                        //alarmHour & alarmMinute：闹钟时间
                        String alarmHour = alarmData.get("alarmHour").toString();
                        String alarmMinute = alarmData.get("alarmMinute").toString();
                        // Pads to two digits, so hour 7 and minute 5 become "07:05".
                        if(alarmHour.length() < 2) {
                            alarmHour = "0" + alarmHour;
                        }
                        if(alarmMinute.length() < 2) {
                            alarmMinute = "0" + alarmMinute;
                        }
                        String startTime = alarmHour + ":" + alarmMinute;

                        //alarmRepeatState：闹钟重复方式，转成8位二进制串
                        String alarmRepState = alarmData.get("alarmRepeatState").toString();
                        int repeat = Integer.parseInt(alarmRepState);
                        // The repeat value becomes an 8-character bit string, for example 5 gives
                        // "101" and is padded to "00000101" before parseWeekday reads it.
                        String weekStr = Integer.toBinaryString(repeat);
                        while (weekStr.length() < 8) {
                            weekStr = "0" + weekStr;
                        }
                        String record = Number2Text.parseWeekday(weekStr);
                        String keyStr = Number2Text.judgeRepeat(record, startTime);
                        // The key combines the repeat description and the start time, and
                        // change2Minute derives the value stored under it; filterNearestAlarm
                        // later picks from these entries.
                        whenAlarmMap.put(keyStr, Number2Text.change2Minute(keyStr));
                    }
                }
            }
            // Shown when no alarm is open, including when the SDK passes a null list.
            String nearestAlarm = "未设置";
            if(whenAlarmMap.size() > 0) {
                nearestAlarm = Number2Text.filterNearestAlarm(whenAlarmMap);
            }
            mHandler3.obtainMessage(MSG_NEAREST_ALARM, nearestAlarm).sendToTarget();
            // The serial is read next; each following callback issues exactly one further read.
            mWDKDeviceOper.readDeviceSerial();
        }

        /**
         * 获取设备序列号
         */
        @Override
        public void onDeviceSerial(String deviceSerial) {
            mBLEdevice.setDeviceserial(deviceSerial);

            mWDKDeviceOper.readDeviceVersion();
        }

        /**
         * 获取设备版本
         */
        @Override
        public void onDeviceVersion(String version) {
            // Saved for the upgrade query sent by getDeviceUpgradeInfo.
            mDeviceVersion = version;
            mWDKDeviceOper.readDeviceState();
        }

        /**
         * 获取设备当前状态
         */
        @Override
        public void onDeviceState(Map<String, Object> stateInfo) {
            mWDKDeviceOper.readDeviceTime();
        }

        /**
         * 读取设备时间
         * @param deviceTime
         */
        @Override
        public void onDeviceTime(String deviceTime) {
            // Kept for modifyDeviceTime, which hands it to startSyncTime; the save chain's final
            // step writes the server time kept there, not this value.
            mDeviceTime = deviceTime;//提供给 modifyDeviceTime接口作为参数调用
            // The raw device time is stored in mDeviceTime, while the form converted by
            // getServerTime goes into the device record.
            String cmpTime = BLEPedoUtil.getServerTime(deviceTime);
            mBLEdevice.setDeviceDate(cmpTime);

            mWDKDeviceOper.readUserProperty();
        }

        /**
         * 读取个人信息
         * @param userPropertyMap
         */
        @Override
        public void onUserProperty(Map<String, Object> userPropertyMap) {
            //birthYear、birthMonth、birthDay：个人出生年月日
            //weight：个人体重
            //stepWidth：个人步距
            //goalStepNum：个人目标步数
            String birthYear = userPropertyMap.get("birthYear").toString();
            String birthMonth = userPropertyMap.get("birthMonth").toString();
            String birthDay = userPropertyMap.get("birthDay").toString();
            // Month and day are padded to two digits, so 1990, 3, 7 becomes "1990-03-07".
            if(birthMonth.length() < 2) {
                birthMonth = "0" + birthMonth;
            }
            if(birthDay.length() < 2) {
                birthDay = "0" + birthDay;
            }
            mBirthday =  birthYear + "-" + birthMonth + "-" + birthDay;

            mBLEdevice.setWeightStr(userPropertyMap.get("weight").toString());

            // stepWidth and goalStepNum are each stored twice, once parsed as an int and once as
            // the original string.
            mBLEdevice.setStepwith(Integer.parseInt(userPropertyMap.get("stepWidth").toString()));
            mBLEdevice.setNormalStepWidth(userPropertyMap.get("stepWidth").toString());

            mBLEdevice.setGoalStepNum(Integer.parseInt(userPropertyMap.get("goalStepNum").toString()));
            mBLEdevice.setAimStepCount(userPropertyMap.get("goalStepNum").toString());

            // The zhaosan/musi read is the last device read in the chain.
            mWDKDeviceOper.readZhaosanMusi(WDKEnumManger.DeviceType.PEDO);
        }

        /**
         * 读取招三满五参数
         * @param zhaosanMusiMap
         */
        @Override
        public void onZhaosanMusi(Map<String, Object> zhaosanMusiMap) {
            mWDKDeviceOper.stopAlertTimer();

            //zhaosanStartTime、zhaosanEndTime、zhaosanGoalStepNum：招三开始时间、结束时间、目标步数
            //musiStartTime、musiEndTime、musiGoalStepNum：满五开始时间、结束时间、目标步数
            mBLEdevice.setZhaosanStartTime(zhaosanMusiMap.get("zhaosanStartTime").toString());
            mBLEdevice.setZhaosanEndTime(zhaosanMusiMap.get("zhaosanEndTime").toString());
            mBLEdevice.setZhaosanAim(zhaosanMusiMap.get("zhaosanGoalStepNum").toString());

            mBLEdevice.setMisiStartTime(zhaosanMusiMap.get("musiStartTime").toString());
            mBLEdevice.setMisiEndTime(zhaosanMusiMap.get("musiEndTime").toString());
            mBLEdevice.setMisiAim(zhaosanMusiMap.get("musiGoalStepNum").toString());

            // Ends the read chain by starting an HttpApi request built from getServerUserInfo,
            // with results going to the parent's mHandler.
            new HttpApi(mContext, mHandler, getServerUserInfo(deviceType)).start();
        }

        /**
         * 修改个人信息回调
         * @param responseResult 修改结果
         */
        @Override
        public void onModifyUserProperty(int responseResult) {
            mWDKDeviceOper.stopAlertTimer();
            // Passes the result on; the screen changes only when the result is 0.
            updateMotifiedUI(responseResult);
        }

        /**
         * 修改招三满五回调
         * @param responseResult 修改结果
         */
        @Override
        public void onModifyZhaosanMusi(int responseResult) {
            mWDKDeviceOper.stopAlertTimer();
            updateMotifiedUI(responseResult);
        }

        /**
         * 保存数据回调
         * @param saveDataType 参照 WDKEnumManger.SaveDataType
         * @param responseResult 保存结果
         */
        @Override
        public void onSaveData(int saveDataType, int responseResult) {
            mWDKDeviceOper.stopAlertTimer();

            // Each save reply starts the next save: day data, then recipe data, then hour data,
            // then the device time write using the server values kept by modifyDeviceTime. Logged
            // results do not stop the chain.
            if (saveDataType ==  WDKEnumManger.SaveDataType.SAVE_DAY_DATA.getValue()) {

                mlog.info(TAG + "保存天数据：saveResult = " + responseResult);
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.PEDO, WDKEnumManger.SaveDataType.SAVE_RECIPE_DATA);
            } else if (saveDataType ==  WDKEnumManger.SaveDataType.SAVE_RECIPE_DATA.getValue()) {

                mlog.info(TAG + "保存处方数据：saveResult = " + responseResult);
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.PEDO, WDKEnumManger.SaveDataType.SAVE_HOUR_DATA);

            } else if (saveDataType ==  WDKEnumManger.SaveDataType.SAVE_HOUR_DATA.getValue()) {

                mlog.info(TAG + "保存小时数据：saveResult = " + responseResult);
                // The write's reply arrives in onModifyDeviceTime, which closes the save chain.
                mWDKDeviceOper.modifyDeviceTime(mServerTimezone, mServerTime);
            }
        }

        /**
         * 修改时间回调
         * @param responseResult 修改结果
         */
        @Override
        public void onModifyDeviceTime(int responseResult) {
            mWDKDeviceOper.stopAlertTimer();
            updateMotifiedUI(responseResult);
        }
    };

    private void updateMotifiedUI(int responseResult) {
        // Only a result of 0 updates the screen, on the UI thread through
        // updateMotifiedResult(TYPE); any other result leaves the screen as it is.
        if(responseResult == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateMotifiedResult(TYPE);
                }
            });
        }
    }
}
