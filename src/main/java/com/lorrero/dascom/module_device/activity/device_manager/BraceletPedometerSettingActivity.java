/*
 * Shows and edits the settings of a paired bracelet or pedometer, on top of the shared pedometer
 * settings screen it extends. When a device is connected, the SDK callbacks form a chain in which
 * each reply starts the next read: type and model, sit-long remind, alarms, serial, version,
 * optional raise-to-light, device time, user properties, then the morning and evening windows,
 * which end with pedometerBindQuery. Callback results meant for views are posted to mHandler and
 * applied in handleMessage. mPedometerDevice, mBirthday and mDeviceVersion carry what was read to
 * the click handlers and write-back methods. A birthday edit goes to the server first and is
 * written to the device only after a success reply.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeviceUpgradeInfoResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.utils.Number2Text;
import com.lorrero.dascom.module_device.utils.PedometerUtil;
import com.lorrero.dascom.module_device.utils.UploadUtil;
import com.lorrero.dascom.module_device.view.BirthdaySettingDialog;
import com.lorrero.dascom.module_device.view.DeviceUpgradeDialog;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 计步器和手环设置
 */
public class BraceletPedometerSettingActivity extends PedometerSettingActivity implements WDKFieldManager, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = BraceletPedometerSettingActivity.class.getSimpleName();
    private static final org.apache.log4j.Logger mlog = Logger.getLogger(BraceletPedometerSettingActivity.class);

    /**
     * Pattern used both to format and to parse birthday strings. The handler's parse relies on
     * mBirthday always being built in this shape.
     */
    public static final String DATE_PATTERN_1 = "yyyy-MM-dd";
    /**
     * Every sub-settings screen is started with this code, but onActivityResult ignores the code
     * and reconnects on any return.
     */
    public static final int REQUEST_CODE_BRACELET_PEDOMETER = 1;

    /**
     * First year offered by the picker, and the offset that turns a year into a picker index: 1985
     * becomes index 85.
     */
    private static final int START_YEAR = 1900;
    /**
     * Handler codes for view updates from SDK callbacks. They share the message space with
     * Task.LORRERO_SETTING_MYSELF_INFO and with the codes the superclass handles, since
     * super.handleMessage runs first for every message.
     */
    private static final int MSG_READ_REMIND_STATE = 33;
    private static final int MSG_READ_SIT_LONG_REMIND_DURATION = 34;
    private static final int MSG_NEAREST_ALARM = 35;
    private static final int MSG_READ_RAISE_LIGHT = 36;
    private static final int MSG_READ_SLEEP_DETECT_STATE = 37;

    /**
     * Each settings row has a label view and a value view; the value views are filled from handler
     * messages.
     */
    protected TextView mTvSitLongRemind;
    protected TextView mTvSitLongRemindValue;
    protected TextView mTvAlarm;
    protected TextView mTvAlarmValue;
    protected TextView mTvInterfaceSetting;
    protected TextView mTvInterfaceSettingValue;
    protected TextView mTvVersionCheck;
    protected TextView mTvVersionCheckValue;
    protected TextView mTvSleepDetect;
    protected TextView mTvSleepDetectValue;

    /**
     * Its change listener is detached whenever the code sets it, so that only user toggles reach
     * the device.
     */
    private Switch mRaiseWristSwitch;
    private RelativeLayout mLayoutRaiseLight;
    /**
     * Its visibility is chosen from the device version in MSG_READ_SLEEP_DETECT_STATE.
     */
    private RelativeLayout mLayoutSleepDetect;

    /**
     * Picker contents built once in onCreate. The day list comes from the current month's day
     * count. All three stay null if the current year is below START_YEAR or date parsing fails.
     */
    private String[] mBirthYearArr;
    private String[] mBirthMonthArr;
    private String[] mBirthDayArr;
    protected BirthdaySettingDialog mBirthdaySettingDialog;
    /**
     * Both are set in initLorreroSDK and stay null until then, so any device call made earlier
     * would fail.
     */
    private WDKDeviceOperation mWDKDeviceOper;
    private WDKBTManager mWDKBTManager;

    /**
     * Birthday as yyyy-MM-dd. It is seeded from LoginInfoSp, replaced by the value read from the
     * device, and then replaced by user edits.
     */
    private String mBirthday;
    /**
     * Filled by onDeviceVersion and null before that. It picks the interface screen, and it is
     * sent with upgrade queries.
     */
    private String mDeviceVersion;
    /**
     * Set in onNext and read in onComplete of the upgrade query; nothing clears it between
     * queries.
     */
    private DeviceUpgradeInfoResponse mDeviceUpgradeInfoResp;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The picker arrays and the stored birthday are prepared before the views and data load,
        // so both exist before any row can be tapped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bracelet_pedometer_setting);
        initBirthdayData();
        initBirthday();
        initView();
        loadData();
        // loadData handles the connected case. Here, with no connection, the base SDK is started
        // and scanning begins 500 ms later on mHandler.
        if (!DeviceVar.isDeviceConnected) {
            sendBroadcastHideBlePlate();
            initLorreroSDK_Base();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startConnecting();
                }
            }, 500);
        }
    }

    private void initBirthdayData() {
        try {
            // Takes the current date apart as year and month so the picker can be bounded by
            // today.
            String[] splitCurDate = DateUtil.getDateStr(DATE_PATTERN_1, System.currentTimeMillis()).split("-");
            int curYear = Integer.parseInt(splitCurDate[0]);
            int curMouth = Integer.parseInt(splitCurDate[1]);
            Integer.parseInt(splitCurDate[2]);

            // If the year is below START_YEAR, the arrays stay null and the birthday dialog gets
            // null lists.
            if (curYear >= START_YEAR) {
                mBirthYearArr = PedometerUtil.initYear(curYear, START_YEAR);
                mBirthMonthArr = PedometerUtil.initMonth(12);
                int daysOfMonth = PedometerUtil.getDaysOfMonth(curYear, curMouth);
                mBirthDayArr = PedometerUtil.initDay(daysOfMonth);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void initBirthday() {
        try {
            // LoginInfoSp holds the birthday in seconds. The long literal keeps the product from
            // overflowing int: 631152000 s × 1000 is far above Integer.MAX_VALUE. Any exception
            // leaves mBirthday unchanged.
            String[] birthArr = DateUtil.getDateStr(DATE_PATTERN_1, LoginInfoSp.getInstance(BraceletPedometerSettingActivity.this).getBirthday() * 1000L).split("-");
            mBirthday = birthArr[0] + "-" + birthArr[1] + "-" + birthArr[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        // Every row reuses a generic item layout with tv_left and tv_right. Each row's click is
        // routed to this activity's onClick by its view id.
        super.initView();
        mLayoutScanConnect = (LinearLayout) findViewById(R.id.item_scan_connect);
        mTvConnectContent = (TextView) mLayoutScanConnect.findViewById(R.id.tv_connect_content);
        mImgConnectStatus = (ImageView) mLayoutScanConnect.findViewById(R.id.iv_connect_status);

        mFlingLayout = (FlingLayout) findViewById(R.id.flingLayout);
        mFlingLayout.setOnScrollListener(new FOnScrollListener());

        LinearLayout layoutBracelet = (LinearLayout) findViewById(R.id.item_bracelet_setting);
        RelativeLayout layoutTitle = (RelativeLayout) layoutBracelet.findViewById(R.id.item_title);
        ImageView ivTitle = (ImageView) layoutBracelet.findViewById(R.id.iv_title);
        TextView tvTitle = (TextView) layoutBracelet.findViewById(R.id.tv_title);
        ivTitle.setImageResource(R.mipmap.icon_bracelet_setting);
        tvTitle.setText(getResources().getString(R.string.bracelet_setting));

        RelativeLayout layout1 = (RelativeLayout) layoutBracelet.findViewById(R.id.item_sit_long_remind);
        mTvSitLongRemind = (TextView) layout1.findViewById(R.id.tv_left);
        mTvSitLongRemindValue = (TextView) layout1.findViewById(R.id.tv_right);
        mTvSitLongRemind.setText(getResources().getString(R.string.sit_long_remind));
        layout1.setOnClickListener(this);

        RelativeLayout layout2 = (RelativeLayout) layoutBracelet.findViewById(R.id.item_alarm);
        mTvAlarm = (TextView) layout2.findViewById(R.id.tv_left);
        mTvAlarmValue = (TextView) layout2.findViewById(R.id.tv_right);
        mTvAlarm.setText(getResources().getString(R.string.alarm));
        layout2.setOnClickListener(this);

        RelativeLayout layout3 = (RelativeLayout) layoutBracelet.findViewById(R.id.item_interface_setting);
        mTvInterfaceSetting = (TextView) layout3.findViewById(R.id.tv_left);
        mTvInterfaceSettingValue = (TextView) layout3.findViewById(R.id.tv_right);
        mTvInterfaceSetting.setText(getResources().getString(R.string.interface_setting));
        layout3.setOnClickListener(this);

        mLayoutSleepDetect = (RelativeLayout) layoutBracelet.findViewById(R.id.item_sleep_detect);
        mTvSleepDetect = (TextView) mLayoutSleepDetect.findViewById(R.id.tv_left);
        mTvSleepDetectValue = (TextView) mLayoutSleepDetect.findViewById(R.id.tv_right);
        mTvSleepDetect.setText(getResources().getString(R.string.sleep_detect));
        mLayoutSleepDetect.setOnClickListener(this);

        // The raise-light row only becomes visible once the device reports its raise-light state.
        mLayoutRaiseLight = (RelativeLayout) layoutBracelet.findViewById(R.id.rl_raise_light);
        mRaiseWristSwitch = (Switch) mLayoutRaiseLight.findViewById(R.id.switch_alarm);
        mLayoutRaiseLight.setOnClickListener(this);

        // The version-check row is the last one, so its divider view is hidden.
        RelativeLayout layout4 = (RelativeLayout) layoutBracelet.findViewById(R.id.item_version_check);
        ImageView ivLine = (ImageView) layout4.findViewById(R.id.iv_line);
        mTvVersionCheck = (TextView) layout4.findViewById(R.id.tv_left);
        mTvVersionCheckValue = (TextView) layout4.findViewById(R.id.tv_right);
        mTvVersionCheck.setText(getResources().getString(R.string.version_check));
        ivLine.setVisibility(View.GONE);
        layout4.setOnClickListener(this);

        // Ripple selectors need API 21, so older devices keep the layout's default background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layout1.setBackgroundResource(R.drawable.selector_ripple_white);
            layout2.setBackgroundResource(R.drawable.selector_ripple_white);
            layout3.setBackgroundResource(R.drawable.selector_ripple_white);
            mLayoutRaiseLight.setBackgroundResource(R.drawable.selector_ripple_white);
            layout4.setBackgroundResource(R.drawable.selector_ripple_white);
            mLayoutSleepDetect.setBackgroundResource(R.drawable.selector_ripple_white);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // When a connection already exists, the SDK is bound to this screen and the read chain
        // starts at once.
        if (DeviceVar.isDeviceConnected) {
            sendBroadcastHideBlePlate();
            initLorreroSDK();
            connectDevice();
        }
    }

    private void initLorreroSDK() {
        // The bound serial comes from preferences; it is an empty string if nothing was stored.
        String deviceSerial = PreferenceHelper.get(this, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(BraceletPedometerSettingActivity.this);
        // Callbacks are registered before connectDevice so that the first reply reaches this
        // screen. onActivityResult runs this again to put this screen's callbacks back on the
        // shared instance.
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(this, deviceSerial, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        @Override
        public void onDisconnect(int disconnectType) {
            // A zero disconnect type is ignored; any other type posts message 81 to the handler.
            if (disconnectType != 0) {
                mHandler.obtainMessage(81).sendToTarget();
            }
        }
    };

    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        @Override
        public void onConnectDevice(int connectState) {
            // The connect state is not inspected; every connect reply starts the read chain.
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        @Override
        public void onDeviceTypeAndModel(int deviceTypeId, String modelId) {
            // The model is kept on mPedometerDevice before the next read, which asks for the
            // sit-long remind state.
            mPedometerDevice.setDeviceMode(modelId);
            mWDKDeviceOper.readRemindState(WDKEnumManger.RemindType.SIT_LONG);
        }

        @Override
        public void onReadRemindState(int remindType, int remindFlag, int startTimeHour, int startTimeMinute) {
            // Like several replies here, it calls stopAlertTimer before acting on the result.
            mWDKDeviceOper.stopAlertTimer();
            int[] arr = new int[]{remindType, remindFlag, startTimeHour, startTimeMinute + 1};
            // Flag 0 shows the reminder as off and skips the duration read. Any other flag reads
            // the duration, whose callback also calls readAlarm, so both branches reach the alarm
            // read.
            if (remindFlag == 0) {
                mHandler.obtainMessage(MSG_READ_REMIND_STATE, arr).sendToTarget();
                mWDKDeviceOper.readAlarm(0, 9);
            } else{
                mWDKDeviceOper.readSitLongRemind();
            }
        }

        @Override
        public void onReadSitLongRemind(int lSit_long_remind) {
            mWDKDeviceOper.stopAlertTimer();
            // The device reports the duration in units of 30; for example, 2 is shown as "60分钟"
            // (60 minutes).
            mHandler.obtainMessage(MSG_READ_SIT_LONG_REMIND_DURATION, lSit_long_remind * 30).sendToTarget();
            mWDKDeviceOper.readAlarm(0, 9);
        }

        @Override
        public void onReadAlarm(List<Map<String, Object>> listAlarmResult) {
            Map<String, Integer> map = new HashMap<>();
            if(listAlarmResult != null){
                for(int i = 0; i < listAlarmResult.size(); i++){
                    Map<String, Object> itemBean = listAlarmResult.get(i);
                    // Only entries whose alarmOpenState reads "1" are counted.
                    if("1".equals(itemBean.get("alarmOpenState").toString())){
                        String hourTmp = itemBean.get("alarmHour").toString();
                        String minuteTmp = itemBean.get("alarmMinute").toString();
                        // Pads to two digits, so hour 7 and minute 5 become "07:05".
                        if (hourTmp.length() < 2) {
                            hourTmp = "0" + hourTmp;
                        }
                        if (minuteTmp.length() < 2) {
                            minuteTmp = "0" + minuteTmp;
                        }
                        String timeStr = hourTmp + ":" + minuteTmp;
                        String repeatByte = itemBean.get("alarmRepeatState").toString();
                        // Repeat flags are widened to 8 binary digits before being decoded, so 65
                        // becomes "1000001" and then "01000001".
                        String repeatByteBinary = Integer.toBinaryString(Integer.parseInt(repeatByte));
                        while (repeatByteBinary.length() < 8) {
                            repeatByteBinary = "0" + repeatByteBinary;
                        }
                        String repeatStr = Number2Text.parseWeekday(repeatByteBinary);
                        String dealedRepeat = Number2Text.judgeRepeat(repeatStr, timeStr);

                        // The keys are the final descriptions, so two alarms with the same text
                        // count once.
                        map.put(dealedRepeat, Number2Text.change2Minute(dealedRepeat));
                    }
                }
            }
            // "未设置" (not set) is shown when the list is null or no alarm is enabled.
            String nearestAlarm = "未设置";
            if(map.size() > 0){
                nearestAlarm = Number2Text.filterNearestAlarm(map);
            }
            mHandler.obtainMessage(MSG_NEAREST_ALARM, nearestAlarm).sendToTarget();
            mWDKDeviceOper.readDeviceSerial();
        }

        @Override
        public void onDeviceSerial(String deviceSerial) {
            // The serial is kept both on this screen and on mPedometerDevice for the bind query
            // and upgrade requests.
            mDeviceSerial = deviceSerial;
            mPedometerDevice.setDeviceSerial(deviceSerial);
            mWDKDeviceOper.readDeviceVersion();
        }

        @Override
        public void onDeviceVersion(String deviceVersion) {
            mDeviceVersion = deviceVersion;
            // The version goes to the handler first, which decides whether the sleep-detect row is
            // shown.
            mHandler.obtainMessage(MSG_READ_SLEEP_DETECT_STATE, deviceVersion).sendToTarget();
            // If compareVersion is true for this threshold, raise-light is read before the time.
            // Otherwise the chain skips straight to the time, and the raise-light row is never
            // revealed.
            if (WDKTool.compareVersion("0.1.3.11", deviceVersion)) {
                mWDKDeviceOper.readRaiseLight();
            } else {
                mWDKDeviceOper.readDeviceTime();
            }
        }

        @Override
        public void onReadRaiseLight(int switchType) {
            // The switch state travels in arg1; the handler reads only arg1.
            mHandler.obtainMessage(MSG_READ_RAISE_LIGHT, switchType, switchType).sendToTarget();
            mWDKDeviceOper.readDeviceTime();
        }

        @Override
        public void onDeviceTime(String deviceTime) {
            mPedometerDevice.setDeviceTime(deviceTime);
            // The device time is kept for modifyDeviceTime, which hands it to startSyncTime.
            mDeviceTime = deviceTime;
            mWDKDeviceOper.readUserProperty();
        }

        @Override
        public void onUserProperty(Map<String, Object> map) {
            String birthYear = map.get("birthYear").toString();
            String birthMonth = map.get("birthMonth").toString();
            String birthDay = map.get("birthDay").toString();
            // Pads month and day so mBirthday keeps the yyyy-MM-dd shape that the picker and the
            // handler parse: 3 becomes "03".
            if (birthMonth.length() < 2) {
                birthMonth = 0 + birthMonth;
            }
            if (birthDay.length() < 2) {
                birthDay = 0 + birthDay;
            }
            mBirthday = birthYear + "-" + birthMonth + "-" + birthDay;
            mPedometerDevice.setWeight(Integer.parseInt(map.get("weight").toString()));
            mPedometerDevice.setStepWidth(Integer.parseInt(map.get("stepWidth").toString()));
            mPedometerDevice.setGoalStepNum(Integer.parseInt(map.get("goalStepNum").toString()));
            // The next read, of the morning and evening windows, uses DeviceType.HEART.
            mWDKDeviceOper.readZhaosanMusi(WDKEnumManger.DeviceType.HEART);
        }

        @Override
        public void onZhaosanMusi(Map<String, Object> map) {
            mWDKDeviceOper.stopAlertTimer();
            mPedometerDevice.setMorningBegin(Integer.parseInt(map.get("zhaosanStartTime").toString()));
            // End hours are stored one higher than the device reports; modifyZhaosanMusi subtracts
            // 1 when writing. A device value of 7 is stored as 8 and written back as 7.
            mPedometerDevice.setMorningEnd(Integer.parseInt(map.get("zhaosanEndTime").toString()) + 1);
            mPedometerDevice.setMorningGoalStepNum(Integer.parseInt(map.get("zhaosanGoalStepNum").toString()));
            mPedometerDevice.setEveningBegin(Integer.parseInt(map.get("musiStartTime").toString()));
            mPedometerDevice.setEveningEnd(Integer.parseInt(map.get("musiEndTime").toString()) + 1);
            mPedometerDevice.setEveningGoalStepNum(Integer.parseInt(map.get("musiGoalStepNum").toString()));
            // This is the last step of the read chain.
            pedometerBindQuery();
        }

        @Override
        public void onModifyUserProperty(int status) {
            mWDKDeviceOper.stopAlertTimer();
            // Each write acknowledgement stops the alert timer and posts message 83, whatever the
            // status.
            mHandler.obtainMessage(83).sendToTarget();
        }

        @Override
        public void onModifyZhaosanMusi(int status) {
            mWDKDeviceOper.stopAlertTimer();
            mHandler.obtainMessage(83).sendToTarget();
        }

        @Override
        public void onSaveData(int type, int result) {
            mWDKDeviceOper.stopAlertTimer();
            if(type == WDKEnumManger.SaveDataType.SAVE_DAY_DATA.getValue()){
                mlog.info(TAG + "保存天数据：saveResult = " + result);
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.HEART, WDKEnumManger.SaveDataType.SAVE_RECIPE_DATA);
            } else if(type == WDKEnumManger.SaveDataType.SAVE_RECIPE_DATA.getValue()) {
                mlog.info(TAG + "保存处方数据：saveResult = " + result);
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.HEART, WDKEnumManger.SaveDataType.SAVE_HOUR_DATA);
            } else if(type == WDKEnumManger.SaveDataType.SAVE_HOUR_DATA.getValue()) {
                mlog.info(TAG + "保存小时数据：saveResult = " + result);
                mWDKDeviceOper.modifyDeviceTime(mServerTimezone, mServerTime);
            }
        }

        @Override
        public void onModifyDeviceTime(int timeDiffers) {
            mWDKDeviceOper.stopAlertTimer();
            mHandler.obtainMessage(83).sendToTarget();
        }
    };

    @Override
    public void onClick(View v) {
        // The superclass handles the click first. Every row below needs a live connection and
        // shows a hint otherwise.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.item_birthday) {
            if (DeviceVar.isDeviceConnected) {
                createBirthdayDialog(mBirthYearArr, mBirthMonthArr, mBirthDayArr, "出生日期", 9);
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.item_sit_long_remind) {
            if (DeviceVar.isDeviceConnected) {
                Intent intent = new Intent(this, SitLongRemindActivity.class);
                startActivityForResult(intent, REQUEST_CODE_BRACELET_PEDOMETER);
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.item_alarm) {
            if (DeviceVar.isDeviceConnected) {
                Intent intent = new Intent(this, AlarmActivity.class);
                // The version may still be null if the chain has not reached onDeviceVersion.
                intent.putExtra("deviceVersion", mDeviceVersion);
                startActivityForResult(intent, REQUEST_CODE_BRACELET_PEDOMETER);
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.item_interface_setting) {
            if (DeviceVar.isDeviceConnected) {
                // An unknown version, or a false compareVersion against this threshold, opens the
                // older interface screen.
                if (TextUtils.isEmpty(mDeviceVersion) || !WDKTool.compareVersion("0.1.3.0", mDeviceVersion)) {
                    startActivityForResult(new Intent(this, InterfaceSettingActivity.class), REQUEST_CODE_BRACELET_PEDOMETER);
                } else {
                    startActivityForResult(new Intent(this, NewInterfaceSettingActivity.class), REQUEST_CODE_BRACELET_PEDOMETER);
                }
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.item_sleep_detect) {
            if (DeviceVar.isDeviceConnected) {
                startActivityForResult(new Intent(this, SleepDetectActivity.class), REQUEST_CODE_BRACELET_PEDOMETER);
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.item_version_check) {
            // Connected: the server is asked for an upgrade. Not connected: the upgrade screen
            // opens only when the scan panel is hidden and no scan is running; otherwise the tap
            // does nothing.
            if(DeviceVar.isDeviceConnected){
                getDeviceUpgradeInfo();
            } else {
                if(mLayoutScanConnect.getVisibility() == View.GONE && !isScanConnecting){
                    preStartToUpgrade(false);
                    Intent intent = new Intent(this, DeviceUpgradeActivity.class);
                    intent.putExtra("deviceModel", mDeviceModel);
                    intent.putExtra("deviceSerial", mDeviceSerial);
                    startActivity(intent);
                }
            }

        } else if (id == R.id.tv_cancel) {
            // mGlobalType 9 marks the birthday dialog; the cancel and confirm buttons act only on
            // it.
            if (mGlobalType == 9) {//出生日期修改Cancel
                if (mBirthdaySettingDialog != null) {
                    mBirthdaySettingDialog.dismiss();
                    mBirthdaySettingDialog = null;
                }
            }

        } else if (id == R.id.tv_confirm) {
            if (mGlobalType == 9) {
                // updateServerData reads the value from the dialog, so it must run before the
                // dialog is dismissed and nulled.
                updateServerData(mGlobalType);
                if (mBirthdaySettingDialog != null) {
                    mBirthdaySettingDialog.dismiss();
                    mBirthdaySettingDialog = null;
                }
            }

        }
    }

    private void createBirthdayDialog(String[] yearArr, String[] monthArr, String[] dayArr, String title, int type) {
        // The activity is passed as the click listener, so the dialog's cancel and confirm buttons
        // arrive in onClick; mGlobalType tells which dialog is open.
        mBirthdaySettingDialog = new BirthdaySettingDialog(BraceletPedometerSettingActivity.this, this, yearArr, monthArr, dayArr);
        mBirthdaySettingDialog.setDialogTitle(title);
        mGlobalType = type;
        setUnitAccordType(type);
        showDialogWithData(type);
    }


    @Override
    protected void setUnitAccordType(int type) {
        super.setUnitAccordType(type);
        switch (type) {
            case 9://出生
                // Year, month and day are shown without unit labels.
                mBirthdaySettingDialog.setUnitForData("", "", "");
                break;
        }
    }

    @Override
    protected void showDialogWithData(int type) {
        super.showDialogWithData(type);
        switch (type) {

            case 9://出生日期
                // The current row text is the source of the preselection. An empty row returns
                // before show, so the dialog never appears.
                String oldBirthday = mTvBirthdayValue.getText().toString();
                if (TextUtils.isEmpty(oldBirthday)) {
                    return;
                }
                String[] oldBirthdayArr = oldBirthday.split("-");
                // Converts the date to zero-based picker indexes: "1985-03-07" gives 85, 2 and 6.
                int year = Integer.parseInt(oldBirthdayArr[0]) - START_YEAR;
                int month = Integer.parseInt(oldBirthdayArr[1]) - 1;
                int day = Integer.parseInt(oldBirthdayArr[2]) - 1;
                mBirthdaySettingDialog.show(year, month, day);
                // Remembered so that confirming an unchanged date skips the server call.
                mOldValueStr = oldBirthday;
                break;

        }
    }

    @Override
    protected void setUIData() {
        super.setUIData();
        // Shows whatever mBirthday holds at that moment, which may be null if nothing was loaded.
        mTvBirthdayValue.setText(mBirthday);
    }

    @Override
    protected void updateServerData(int type) {
        super.updateServerData(type);
        switch (type) {
            case 9://出生日期
                // A null dialog value aborts without any request.
                Object object = mBirthdaySettingDialog.getValue(type);
                if (object == null) {
                    return;
                }
                String birthday = object.toString();
                if (mOldValueStr.equals(birthday)) {//和旧数据相等，不请求服务器，直接关闭dialog
                    mBirthdaySettingDialog.dismiss();
                    return;
                }
                // mBirthday is set before the server answers; message
                // Task.LORRERO_SETTING_MYSELF_INFO later saves it locally and writes it to the
                // device.
                mBirthday = birthday;
                // The reply arrives on mHandler as Task.LORRERO_SETTING_MYSELF_INFO.
                UploadUtil.notifyServerBirthdayReset(BraceletPedometerSettingActivity.this, mHandler, birthday);
                break;

        }
    }

    @Override
    protected void updateUIData(int flag) {
        super.updateUIData(flag);
        switch (flag) {
            case 9:
                // Refreshes the birthday row from mBirthday when the superclass signals flag 9.
                mTvBirthdayValue.setText(mBirthday);
                break;
        }
    }

    private void getDeviceUpgradeInfo() {
        // The query carries user, model, serial and firmware version; model and serial come from
        // the superclass or from the read chain.
        Map<String, Object> param = new HashMap<>();
        param.put("userid", mUserId);
        param.put("deviceType", mDeviceModel);
        param.put("deviceSerial", mDeviceSerial);
        param.put("deviceVersion", mDeviceVersion);

        new ApiImpl().getDeviceUpgradeInfo(new CallBack<DeviceUpgradeInfoResponse>(mContext) {

            @Override
            public void onComplete() {
                super.onComplete();
                // A response with a non-empty URL opens the upgrade dialog, unless the activity is
                // finishing. Anything else shows the "latest version" toast with the current
                // version.
                if(mDeviceUpgradeInfoResp != null && !TextUtils.isEmpty(mDeviceUpgradeInfoResp.getUrl())){
                    if(!isFinishing()) {
                        DeviceUpgradeDialog dialog = new DeviceUpgradeDialog(mContext, R.style.commonDialog_style, mDeviceModel, mDeviceSerial, mDeviceUpgradeInfoResp.getDeviceVersion(), mDeviceUpgradeInfoResp.getContent(), mDeviceUpgradeInfoResp.getUrl());
                        dialog.show();
                    }
                } else {
                    ToastUtils.showToastCentre(mContext, String.format(getResources().getString(R.string.latest_version), mDeviceVersion));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(DeviceUpgradeInfoResponse o) {
                super.onNext(o);
                JsonUtil.GsonString(o);
                mDeviceUpgradeInfoResp = o;
            }
        }, param);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The superclass sees every message first. This method always returns false.
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_READ_REMIND_STATE:
                int[] intArr = (int[]) msg.obj;
                int isOpen = intArr[1];
                // Only the off state is written here; an enabled reminder gets its text from the
                // duration message.
                if(isOpen == 0){
                    mTvSitLongRemindValue.setText("未开启");
                }
                break;
            case MSG_READ_SIT_LONG_REMIND_DURATION:
                String time =  msg.obj.toString();
                mTvSitLongRemindValue.setText(time + "分钟");
                break;
            case Task.LORRERO_SETTING_MYSELF_INFO:
                // arg1 of -100 or -1 means a network failure. A "0000" body means success. Any
                // other reply shows a message only when the network is down.
                if (msg.arg1 == -100 || msg.arg1 == -1) {
                    SimpleHUD.showInfoMessage(BraceletPedometerSettingActivity.this, getResources().getString(R.string.network_not_good));
                } else if (msg.obj != null && "0000".equals(msg.obj.toString())) {
                    SimpleHUD.showSuccessMessage(BraceletPedometerSettingActivity.this, "设置成功");
                    long ret = DateUtil.parseDateStr2Millis(DATE_PATTERN_1, mBirthday);
                    // Stored in seconds, the same unit initBirthday reads: 476496000000 ms becomes
                    // 476496000.
                    int birthdaySeconds = (int) (ret / 1000);
                    LoginInfoSp.getInstance(mContext).saveBirthday( birthdaySeconds);
                    // After a success, the new birthday is also written to the device through a
                    // fresh map.
                    modifyUserProperty(new HashMap<String, Object>());
                } else {
                    if (!NetworkUtils.isConnected()) {
                        SimpleHUD.showInfoMessage(BraceletPedometerSettingActivity.this, getResources().getString(R.string.network_not_good));
                    }
                }
                break;
            case MSG_NEAREST_ALARM:
                String nearestAlarm = msg.obj.toString();
                mTvAlarmValue.setText(nearestAlarm);
                break;

            case MSG_READ_RAISE_LIGHT:
                mLayoutRaiseLight.setVisibility(View.VISIBLE);
                int openFlag = msg.arg1;
                // The listener is detached while setting the state, so the device's own value is
                // not sent back to it.
                mRaiseWristSwitch.setOnCheckedChangeListener(null);
                if(openFlag == 0){
                    mRaiseWristSwitch.setChecked(false);
                } else {
                    mRaiseWristSwitch.setChecked(true);
                }
                mRaiseWristSwitch.setOnCheckedChangeListener(BraceletPedometerSettingActivity.this);
                break;

            case MSG_READ_SLEEP_DETECT_STATE:
                // Falls back to mDeviceVersion when no version came with the message.
                String v = msg.obj != null ? msg.obj.toString() : mDeviceVersion;
                // The row is shown only when compareVersion is true for this threshold.
                if(WDKTool.compareVersion("0.1.4.11", v)){
                    mLayoutSleepDetect.setVisibility(View.VISIBLE);
                } else {
                    mLayoutSleepDetect.setVisibility(View.GONE);
                }
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code and result. The callbacks are attached again, and with a
        // connection the whole read chain repeats, so rows changed on a sub-screen are refreshed.
        initLorreroSDK();
        if(DeviceVar.isDeviceConnected){
            connectDevice();
        }
    }

    /**
     * 在进入版本更新页之前倒计时停止
     */
    public void preStartToUpgrade(boolean isStartUpgrade) {
        // With false, the SDK countdown, the alert timer and the connecting animation are stopped.
        // In all cases the scan panel is hidden and the scanning flag cleared, so a later
        // version-check tap can open the upgrade screen again.
        if (!isStartUpgrade) {
            WDKBTManager.getInstance().stopCdTimer();
            WDKDeviceOperation.getInstance().stopAlertTimer();
            stopConnectingAnim();
        }
        mLayoutScanConnect.setVisibility(View.GONE);
        isScanConnecting = false;
    }

    private void connectDevice() {
        // clear is called on the shared instance before every connect.
        mWDKDeviceOper.clear();
        mWDKDeviceOper.connectDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void modifyUserProperty(HashMap<String, Object> map) {
        // The superclass fills the map first; the puts below overwrite any matching keys.
        super.modifyUserProperty(map);
        map.put("weight", (int) mPedometerDevice.getWeight());
        map.put("stepWidth", mPedometerDevice.getStepWidth());
        map.put("goalStepNum", mPedometerDevice.getGoalStepNum());
        // Without a birthday, the birth keys are left out. "1985-03-07" is sent as the integers
        // 1985, 3 and 7, without padding.
        if (!TextUtils.isEmpty(mBirthday)) {
            String[] birthdayArr = mBirthday.split("-");
            int year = Integer.parseInt(birthdayArr[0]);
            int month = Integer.parseInt(birthdayArr[1]);
            int day = Integer.parseInt(birthdayArr[2]);
            map.put("birthYear", year);
            map.put("birthMonth", month);
            map.put("birthDay", day);
        }
        mWDKDeviceOper.modifyUserProperty(map);
    }

    @Override
    protected void modifyZhaosanMusi(HashMap<String, Object> map) {
        super.modifyZhaosanMusi(map);
        map.put("zhaosanStartTime", mPedometerDevice.getMorningBegin());
        // Undoes the +1 applied in onZhaosanMusi.
        map.put("zhaosanEndTime", mPedometerDevice.getMorningEnd() - 1);
        map.put("zhaosanGoalStepNum", mPedometerDevice.getMorningGoalStepNum());
        map.put("musiStartTime", mPedometerDevice.getEveningBegin());
        map.put("musiEndTime", mPedometerDevice.getEveningEnd() - 1);
        map.put("musiGoalStepNum", mPedometerDevice.getEveningGoalStepNum());
        mWDKDeviceOper.modifyZhaosanMusi(map);
    }

    @Override
    protected void modifyDeviceTime(int serverTimezone, String serverTime){
        super.modifyDeviceTime(serverTimezone, serverTime);
        // Stored so that the final onSaveData step can write the same server time.
        mServerTimezone = serverTimezone;
        mServerTime = serverTime;
        startSyncTime(mDeviceTime, serverTimezone, serverTime, WDKEnumManger.DeviceType.HEART);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without a connection, the switch is flipped back with its listener detached, so the
        // revert does not call this method again.
        if(DeviceVar.isDeviceConnected){
            if(isChecked){
                mWDKDeviceOper.setRaiseLight(WDKEnumManger.RaiseWristSwitch.OPEN);
            } else {
                mWDKDeviceOper.setRaiseLight(WDKEnumManger.RaiseWristSwitch.CLOSE);
            }
        } else {
            SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            mRaiseWristSwitch.setOnCheckedChangeListener(null);
            mRaiseWristSwitch.setChecked(!isChecked);
            mRaiseWristSwitch.setOnCheckedChangeListener(BraceletPedometerSettingActivity.this);
        }
    }
}
