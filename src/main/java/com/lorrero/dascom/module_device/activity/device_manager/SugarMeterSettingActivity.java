/*
 * Runs a glucose meter's settings screen: it shows the meter's unit, beep switch and next alarm,
 * and writes unit and beep changes back to the meter. When the meter is already connected, the SDK
 * callbacks are registered and a connect starts a chain in which each callback issues the next
 * read: type and model, device time, unit and beep, then alarms. Callbacks pass their results to
 * mHandler as messages, and handleMessage updates the views and the unit and beep fields there. A
 * unit or beep change waits in a pending field until the meter's set result arrives. The change is
 * then either committed or dropped, and the switch is flipped back if the write failed.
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

import com.lorrero.dascom.lib_base.utils.HealthDeviceUtil;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 血糖仪设置页面
 */
public class SugarMeterSettingActivity extends BaseSettingActivity implements CompoundButton.OnCheckedChangeListener, WDKFieldManager {

    private static final String TAG = "SugarMeterSettingActivity";

    private static final Logger mlog = Logger.getLogger(SugarMeterSettingActivity.class);

    /**
     * 血糖单位
     */
    public static final int INT_GLUCOSE_UNIT = 42;
    /**闹钟请求码*/
    public static final int REQUEST_CODE_SUGAR_ALARM = 161;
    /**
     * Handler message codes. The first carries the alarm text. The second carries the unit and
     * beep read result, with the unit in arg1 and the beep in arg2. The third carries the set
     * result in arg1, where 0 means success.
     */
    private static final int MSG_UPDATE_ALARM = 30;
    private static final int MSG_READ_GLUCOSE_UNIT_AND_BEEP = 122;
    private static final int MSG_SET_GLUCOSE_UNIT_AND_BEEP = 123;

    private Switch mSwitchBeep;
    private TextView mTvSugarUnitValue;
    private TextView mTvSugarAlarmValue;
    private TextView mTvDefaultStateFlagValue;
    /*血糖仪SDK*/
    private WDKBTManager mWDKBTManager;
    /**
     * Assigned only by initLorreroSDK; every read in the chain and every unit or beep write goes
     * through it.
     */
    private WDKDeviceOperation mWDKDeviceOper;
    /**
     * Device clock as "HH:mm", cut from the time string in onDeviceTime and compared with alarm
     * times in onReadGlucoseAlarm. It stays null while the meter has reported only empty times.
     */
    private String mDeviceTime;
    /**
     * Last unit the meter reported or accepted, MMOL_L until the first read. A beep write resends
     * it, because setGlucoseUnitAndBeep always takes both values.
     */
    private WDKEnumManger.GlucoseUnit mGlucoseUnit = WDKEnumManger.GlucoseUnit.MMOL_L;
    /**
     * Last beep state the meter reported or accepted, OPEN until the first read. It is resent
     * unchanged with every unit write.
     */
    private WDKEnumManger.GlucoseBeep mGlucoseBeep = WDKEnumManger.GlucoseBeep.OPEN;
    /**
     * Values sent to the meter and awaiting its set result; null means nothing is pending.
     * MSG_SET_GLUCOSE_UNIT_AND_BEEP commits them into the two fields above on success and clears
     * them in both outcomes.
     */
    private WDKEnumManger.GlucoseUnit mNewGlucoseUnit;
    private WDKEnumManger.GlucoseBeep mNewGlucoseBeep;

    @Override
    public boolean handleMessage(Message msg) {
        // The base class sees every message first; codes with no case in this switch, such as 81,
        // are acted on only there.
        super.handleMessage(msg);
        switch (msg.what) {
            // Code 8 carries the serial found by a scan. Only a non-empty serial exactly equal to
            // a non-empty mDeviceSerial counts as success; anything else, an empty serial
            // included, goes to scanConnectFail.
            case 8:
                // 扫描连接结果，比较设备序列号
                String deviceSerial = msg.obj.toString();
                if (!TextUtils.isEmpty(deviceSerial) && !TextUtils.isEmpty(mDeviceSerial) && deviceSerial.equals(mDeviceSerial)) {
                    scanConnectSuccess();
                } else {
                    scanConnectFail();
                }
                break;
            case MSG_UPDATE_ALARM:
                // 更新设备闹钟
                Object nextAlarmObj = msg.obj;
                if (nextAlarmObj != null) {
                    String alarmText = nextAlarmObj.toString();
                    if (!TextUtils.isEmpty(alarmText)) {
                        // A non-empty time such as "12:00" is wrapped as "下次12:00响铃". An empty
                        // string is set as is and blanks the label, which happens when no
                        // switched-on alarm was found.
                        alarmText = "下次" + alarmText + "响铃";
                    }
                    mTvSugarAlarmValue.setText(alarmText);
                }
                break;
            case MSG_READ_GLUCOSE_UNIT_AND_BEEP:
                // Any unit code other than MMOL_L's value is shown as mg/dL, and any beep code
                // other than OPEN's value is shown as closed.
                if (msg.arg1 == WDKEnumManger.GlucoseUnit.MMOL_L.getValue()) {
                    mGlucoseUnit = WDKEnumManger.GlucoseUnit.MMOL_L;
                    mTvSugarUnitValue.setText(getResources().getString(R.string.sugar_unit_mmol_l));
                } else {
                    mGlucoseUnit = WDKEnumManger.GlucoseUnit.MG_DL;
                    mTvSugarUnitValue.setText(getResources().getString(R.string.sugar_unit_mg_dl));
                }
                int beepResult = msg.arg2;
                // The listener is detached while the read state is applied, so setting the switch
                // does not fire onCheckedChanged and send that same state back to the meter as a
                // write.
                mSwitchBeep.setOnCheckedChangeListener(null);
                if (beepResult == WDKEnumManger.GlucoseBeep.OPEN.getValue()) {
                    mGlucoseBeep = WDKEnumManger.GlucoseBeep.OPEN;
                    mSwitchBeep.setChecked(true);
                } else {
                    mGlucoseBeep = WDKEnumManger.GlucoseBeep.CLOSE;
                    mSwitchBeep.setChecked(false);
                }
                mSwitchBeep.setOnCheckedChangeListener(this);
                break;
            case MSG_SET_GLUCOSE_UNIT_AND_BEEP:
                int setResult = msg.arg1;
                // arg1 holds resultCode from onSetGlucoseUnitAndBeep, where 0 means the meter
                // accepted the write.
                if (setResult == 0) {
                    if (mNewGlucoseUnit != null) {
                        // The unit label is rewritten only here, after the meter accepts the new
                        // unit; until then the dialog's choice is not shown anywhere.
                        if (mNewGlucoseUnit == WDKEnumManger.GlucoseUnit.MMOL_L) {
                            mTvSugarUnitValue.setText(getResources().getString(R.string.sugar_unit_mmol_l));
                        } else {
                            mTvSugarUnitValue.setText(getResources().getString(R.string.sugar_unit_mg_dl));
                        }
                        mGlucoseUnit = mNewGlucoseUnit;
                        mNewGlucoseUnit = null;
                    }
                    // The switch already shows the new beep state from the user's tap, so only the
                    // field needs committing.
                    if (mNewGlucoseBeep != null) {
                        mGlucoseBeep = mNewGlucoseBeep;
                        mNewGlucoseBeep = null;
                    }
                } else {
                    // On failure the switch is flipped back without firing the listener, undoing
                    // the user's toggle. A failed unit change needs no undo because the unit label
                    // is only rewritten on success; the pending mNewGlucoseUnit is cleared here.
                    mNewGlucoseUnit = null;
                    if (mNewGlucoseBeep != null) {
                        mSwitchBeep.setOnCheckedChangeListener(null);
                        mSwitchBeep.setChecked(!mSwitchBeep.isChecked());
                        mSwitchBeep.setOnCheckedChangeListener(this);
                        mNewGlucoseBeep = null;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sugar_device);
        initView();
        // Only a BLE glucose meter gets SDK work here. For other models initView hides the connect
        // and settings sections, and onCreate does nothing more.
        if (HealthDeviceUtil.isBleGlucose(mDeviceModel, mDeviceSerial)) {
            loadData();
            // If no connection exists yet, the base class's SDK setup runs, and its
            // startConnecting is posted on mHandler to run 500 ms later.
            if (!DeviceVar.isDeviceConnected) {//第一次进，调用搜索连接方法并连接该设备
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
    }

    @Override
    protected void initView() {
        super.initView();
        // Device type 6 hides the device-name icon, and model "MM1200" additionally shows its
        // serial in the BLE-name row.
        if (mDeviceType == 6) {
            mIvDeviceName.setVisibility(View.INVISIBLE);
        }
        if ("MM1200".equals(mDeviceModel)) {
            layoutBleName.setVisibility(View.VISIBLE);
            mTvBleName.setText("设备序列号");
            mTvBleNameValue.setText(mDeviceSerial);
        }
        mLayoutScanConnect = (LinearLayout) findViewById(R.id.item_scan_connect);
        LinearLayout itemSugarSetting = (LinearLayout) findViewById(R.id.item_sugar_setting);
        // The switch and the label fields are bound only inside this branch. For any other model
        // they stay null, and both sections are hidden instead.
        if (HealthDeviceUtil.isBleGlucose(mDeviceModel, mDeviceSerial)) {
            mTvConnectContent = (TextView) mLayoutScanConnect.findViewById(R.id.tv_connect_content);
            mImgConnectStatus = (ImageView) mLayoutScanConnect.findViewById(R.id.iv_connect_status);
            mFlingLayout = (FlingLayout) findViewById(R.id.flingLayout);
            mFlingLayout.setOnScrollListener(new FOnScrollListener());
            RelativeLayout rl_sugar_setting_title = (RelativeLayout) itemSugarSetting.findViewById(R.id.item_title);
            ImageView iv_sugar_setting_icon = (ImageView) rl_sugar_setting_title.findViewById(R.id.iv_title);
            TextView tv_sugar_setting_title = (TextView) rl_sugar_setting_title.findViewById(R.id.tv_title);
            iv_sugar_setting_icon.setImageResource(R.mipmap.icon_sugar_setting);
            tv_sugar_setting_title.setText(getResources().getString(R.string.sugar_setting));
            //血糖-蜂鸣器
            RelativeLayout rl_sugar_beep = (RelativeLayout) itemSugarSetting.findViewById(R.id.rl_sugar_beep);
            mSwitchBeep = (Switch) itemSugarSetting.findViewById(R.id.switch_beep);
            rl_sugar_beep.setOnClickListener(this);
            // Every user toggle reaches onCheckedChanged, which writes to the meter. Any code that
            // sets the switch itself detaches this listener first.
            mSwitchBeep.setOnCheckedChangeListener(this);
            //血糖-单位
            RelativeLayout rl_sugar_setting_sugar_unit = (RelativeLayout) itemSugarSetting.findViewById(R.id.item_sugar_unit);
            ImageView img_sugar_setting_sugar_unit = (ImageView) rl_sugar_setting_sugar_unit.findViewById(R.id.iv_arrow);
            TextView tv_sugar_setting_sugar_unit_left = (TextView) rl_sugar_setting_sugar_unit.findViewById(R.id.tv_left);
            mTvSugarUnitValue = (TextView) rl_sugar_setting_sugar_unit.findViewById(R.id.tv_right);
            // The arrow on the unit row is hidden, but tapping the row still opens the unit dialog
            // through onClick.
            img_sugar_setting_sugar_unit.setVisibility(View.INVISIBLE);
            rl_sugar_setting_sugar_unit.setOnClickListener(this);
            tv_sugar_setting_sugar_unit_left.setText(getResources().getString(R.string.sugar_unit));
            //血糖-闹钟
            RelativeLayout rl_sugar_setting_sugar_alarm = (RelativeLayout) itemSugarSetting.findViewById(R.id.item_sugar_alarm);
            TextView tv_sugar_setting_sugar_alarm_left = (TextView) rl_sugar_setting_sugar_alarm.findViewById(R.id.tv_left);
            mTvSugarAlarmValue = (TextView) rl_sugar_setting_sugar_alarm.findViewById(R.id.tv_right);
            rl_sugar_setting_sugar_alarm.setOnClickListener(this);
            tv_sugar_setting_sugar_alarm_left.setText(getResources().getString(R.string.sugar_alarm));
            //血糖-默认用餐状态
            RelativeLayout rl_sugar_setting_sugar_default_state_flag = (RelativeLayout) itemSugarSetting.findViewById(R.id.item_default_state_flag);
            ImageView img_sugar_setting_sugar_default_state_flag = (ImageView) rl_sugar_setting_sugar_default_state_flag.findViewById(R.id.iv_line);
            TextView tv_sugar_setting_sugar_default_state_flag_left = (TextView) rl_sugar_setting_sugar_default_state_flag.findViewById(R.id.tv_left);
            mTvDefaultStateFlagValue = (TextView) rl_sugar_setting_sugar_default_state_flag.findViewById(R.id.tv_right);
            // This row gets a click listener but is hidden with GONE below. Its onClick branch
            // only shows the connect prompt, and only when disconnected.
            rl_sugar_setting_sugar_default_state_flag.setOnClickListener(this);
            img_sugar_setting_sugar_default_state_flag.setVisibility(View.GONE);
            tv_sugar_setting_sugar_default_state_flag_left.setText(getResources().getString(R.string.sugar_default_state_flag));
            rl_sugar_setting_sugar_default_state_flag.setVisibility(View.GONE);
            //设置点击效果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rl_sugar_beep.setBackgroundResource(R.drawable.selector_ripple_white);
                rl_sugar_setting_sugar_unit.setBackgroundResource(R.drawable.selector_ripple_white);
                rl_sugar_setting_sugar_alarm.setBackgroundResource(R.drawable.selector_ripple_white);
                rl_sugar_setting_sugar_default_state_flag.setBackgroundResource(R.drawable.selector_ripple_white);
            }
        } else {
            mLayoutScanConnect.setVisibility(View.GONE);
            itemSugarSetting.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // onCreate calls this before its own connected check. An existing connection therefore
        // skips the delayed startConnecting and goes straight to registering callbacks and running
        // the read chain.
        if (DeviceVar.isDeviceConnected) {//判断设备是否已经连接
            sendBroadcastHideBlePlate();
            initLorreroSDK();
            connectDevice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after any returning activity whatever the request code, re-registering this
        // screen's callbacks on the instance from WDKDeviceOperation.getInstance. When connected,
        // the read chain is repeated and ends in readGlucoseAlarm, so the alarm label is refreshed
        // after the alarm screen closes.
        initLorreroSDK();
        if (DeviceVar.isDeviceConnected) {//判断设备是否已经连接
            connectDevice();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.item_sugar_unit) {//单位
            //判断设备是否已经连接
            if (DeviceVar.isDeviceConnected) {
                // The unit dialog is opened only while connected, since confirming it writes
                // straight to the meter through mWDKDeviceOper, which is set only by initLorreroSDK.
                createSettingDialog(getStringArray(R.array.sugar_unit), null, null, "", INT_GLUCOSE_UNIT);
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.item_sugar_alarm) {//闹钟
            //判断设备是否已经连接
            if (DeviceVar.isDeviceConnected) {
                Intent intent = new Intent(SugarMeterSettingActivity.this, SugarAlarmSettingActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SUGAR_ALARM);
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.item_default_state_flag) {//默认用餐状态
            if (!DeviceVar.isDeviceConnected) {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        } else if (id == R.id.tv_cancel) {//取消
            // createSettingDialog sets mGlobalType, so cancel and confirm act only while the unit
            // dialog is the open one. The reference is nulled after dismiss so that a later tap
            // does not reach a closed dialog.
            if (mGlobalType == INT_GLUCOSE_UNIT) {
                if (mDeviceSettingDialog != null) {
                    mDeviceSettingDialog.dismiss();
                    mDeviceSettingDialog = null;
                }
            }
        } else if (id == R.id.tv_confirm) {//确定
            if (mGlobalType == INT_GLUCOSE_UNIT) {
                // updateServerData reads the chosen value from mDeviceSettingDialog, so it has to
                // run before the dialog is dismissed and nulled here.
                updateServerData(mGlobalType);
                if (mDeviceSettingDialog != null) {
                    mDeviceSettingDialog.dismiss();
                    mDeviceSettingDialog = null;
                }
            }
        }
    }

    @Override
    protected void createSettingDialog(String[] unit, String[] mValues, String[] numberLists, String name, int what) {
        super.createSettingDialog(unit, mValues, numberLists, name, what);
        // Records which dialog is open, for the cancel and confirm branches in onClick, before the
        // dialog is filled and shown.
        mGlobalType = what;
        setUnitAccordType(what);
        showDialogWithData(what);
    }

    /**
     * 选择类型之后自己加单位
     *
     * @param position
     */
    @Override
    protected void setUnitAccordType(int position) {
        super.setUnitAccordType(position);
        switch (position) {
            case INT_GLUCOSE_UNIT:
                mDeviceSettingDialog.setUnitForData("", "", "");
                break;
        }
    }

    /**
     * 展示数据
     *
     * @param position
     */
    @Override
    protected void showDialogWithData(int position) {
        super.showDialogWithData(position);
        switch (position) {
            case INT_GLUCOSE_UNIT:
                // The preselected index comes from the current label: 0 if it equals the mmol/L
                // string, otherwise 1. An empty label returns without showing the dialog or
                // updating mOldValueStr. The label kept in mOldValueStr lets updateServerData
                // detect an unchanged pick.
                String glucoseUnit = mTvSugarUnitValue.getText().toString();
                if (TextUtils.isEmpty(glucoseUnit)) return;
                int dialogShowType;
                if (getResources().getString(R.string.sugar_unit_mmol_l).equals(glucoseUnit)) {
                    dialogShowType = 0;
                } else {
                    dialogShowType = 1;
                }
                mDeviceSettingDialog.show(dialogShowType, -1, -1);
                mOldValueStr = glucoseUnit;
                break;
        }
    }

    /**
     * 将选择的血糖单位设置到设备
     *
     * @param position
     */
    @Override
    protected void updateServerData(int position) {
        super.updateServerData(position);
        switch (position) {
            case INT_GLUCOSE_UNIT:
                Object objVal = mDeviceSettingDialog.getValue(position);
                if (objVal == null) return;
                String value = objVal.toString();
                // Picking the unit already shown closes the dialog with no write. Otherwise the
                // new unit is held in mNewGlucoseUnit and sent together with the current
                // mGlucoseBeep, and the label changes only when MSG_SET_GLUCOSE_UNIT_AND_BEEP
                // reports success.
                if (mOldValueStr.equals(value)) {
                    mDeviceSettingDialog.dismiss();
                    return;
                }
                if (getResources().getString(R.string.sugar_unit_mmol_l).equals(value)) {
                    mNewGlucoseUnit = WDKEnumManger.GlucoseUnit.MMOL_L;
                    mWDKDeviceOper.setGlucoseUnitAndBeep(mNewGlucoseUnit, mGlucoseBeep);
                } else {
                    mNewGlucoseUnit = WDKEnumManger.GlucoseUnit.MG_DL;
                    mWDKDeviceOper.setGlucoseUnitAndBeep(mNewGlucoseUnit, mGlucoseBeep);
                }
                break;
        }
    }

    /**
     * 初始化SDK
     */
    private void initLorreroSDK() {
        //获取Wanbu SDK操作实例
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        // The operation instance is initialised with this activity and given
        // mWDKDeviceOperCallback. Its Bluetooth manager is then initialised for upload and given
        // mBTUserCallback.
        mWDKDeviceOper.init(this);
        //设置数据回调函数
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        //获取血糖仪操作管理实例
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(this, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    /**
     * 连接设备
     */
    private void connectDevice() {
        //初始化状态
        mWDKDeviceOper.clear();
        // 第一个连接设备
        mWDKDeviceOper.connectDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        @Override
        public void onDisconnect(final int state) {
            // A disconnect state of 0 is ignored. Any other state posts code 81, which has no case
            // in this class's handleMessage.
            if (state != 0) {
                // 设备断开
                mHandler.obtainMessage(81).sendToTarget();
            }
        }
    };

    /**
     * 设置回调
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        /**
         * 血糖仪操作回调函数；
         * 连接血糖仪后回调，接着读取设备类型和型号
         */
        @Override
        public void onConnectDevice(int resultCode) {
            // Each callback below issues the next read only once its own result arrives, so the
            // reads always run in the same order, ending with the alarms.
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        /**
         * 血糖仪操作回调函数；
         * 读取设备类型和型号结果回调
         */
        @Override
        public void onDeviceTypeAndModel(int deviceType, String model) {
            mWDKDeviceOper.readDeviceTime();
        }

        /**
         * 血糖仪操作回调函数；
         * 设备时间回调函数；
         * 参数：年月日时分秒字符串
         */
        @Override
        public void onDeviceTime(String deviceTime) {
            if (!TextUtils.isEmpty(deviceTime)) {
                // Hour and minute are characters 8–9 and 10–11 of the
                // year-month-day-hour-minute-second string, so a time part of 093015 yields
                // "09:30". A non-empty string shorter than 12 characters throws in substring. An
                // empty string leaves mDeviceTime unchanged, and the chain still continues.
                String hour = deviceTime.substring(8, 10);
                String minute = deviceTime.substring(10, 12);
                mDeviceTime = hour + ":" + minute;
            }
            mWDKDeviceOper.readGlucoseUnitAndBeep();
        }

        /**
         * 血糖仪操作回调函数；
         * 读取血糖单位 和 蜂鸣器开关结果回调
         */
        @Override
        public void onReadGlucoseUnitAndBeep(int glucoseUnit, int glucoseBeep) {
            // The unit and beep result is handed to mHandler for the view update, while the alarm
            // read is issued directly from this callback.
            mHandler.obtainMessage(MSG_READ_GLUCOSE_UNIT_AND_BEEP, glucoseUnit, glucoseBeep).sendToTarget();
            mWDKDeviceOper.readGlucoseAlarm();
        }

        /**
         * 血糖仪操作回调函数；
         * 设置血糖单位 和 蜂鸣器开关结果回调；
         * 参数：0 设置成功
         */
        @Override
        public void onSetGlucoseUnitAndBeep(int resultCode) {
            mHandler.obtainMessage(MSG_SET_GLUCOSE_UNIT_AND_BEEP, resultCode, resultCode).sendToTarget();
        }

        /**
         * 血糖仪操作回调函数；
         * 读取闹钟结果回调；
         * 参数：闹钟列表，含开关状态、小时、分钟
         */
        @Override
        public void onReadGlucoseAlarm(List<Map<String, Object>> alarmList) {
            // A null list posts nothing, so the alarm label keeps its previous text.
            if (alarmList == null) {
                return;
            }
            String nextAlarmTimeStr = "";
            String allAlarmTimeStr = "";

            for (int i = 0; i < alarmList.size(); i++) {
                Map<String, Object> alarm = alarmList.get(i);
                // Each key carries the entry's list index, so entry 2 is read through
                // "glucoseAlarmSwitchState_2", "glucoseAlarmHour_2" and "glucoseAlarmMinute_2".
                // Entries whose switch value is not exactly "1", or that lack an hour or a minute,
                // are skipped.
                Object glucoseAlarmSwitchStateObj = alarm.get("glucoseAlarmSwitchState_" + i);
                if (glucoseAlarmSwitchStateObj == null) {
                    continue;
                }
                String glucoseAlarmSwitchStateStr = glucoseAlarmSwitchStateObj.toString();
                if (TextUtils.isEmpty(glucoseAlarmSwitchStateStr)) {
                    continue;
                }
                if (!"1".equals(glucoseAlarmSwitchStateStr)) {
                    continue;
                }
                Object hourObj = alarm.get("glucoseAlarmHour_" + i);
                Object minuteObj = alarm.get("glucoseAlarmMinute_" + i);

                if (hourObj == null || minuteObj == null) {
                    continue;
                }
                // Times are compared as strings. With device time "09:30" and switched-on alarms
                // "08:00", "12:00" and "18:00", "12:00" becomes the next alarm because it is the
                // earliest one after now. "08:00" is tracked as the earliest overall.
                String alarmTimeStr = hourObj.toString() + ":" + minuteObj.toString();
                int compareNextAlarmTimeResult;
                if (!TextUtils.isEmpty(mDeviceTime)) {
                    compareNextAlarmTimeResult = mDeviceTime.compareTo(alarmTimeStr);
                } else {
                    // Without a device time, the result 1 marks no alarm as upcoming, so only the
                    // earliest-overall time can be shown.
                    compareNextAlarmTimeResult = 1;
                }
                //筛选下一个闹钟
                if (compareNextAlarmTimeResult < 0 && (TextUtils.isEmpty(nextAlarmTimeStr) || !TextUtils.isEmpty(nextAlarmTimeStr) && nextAlarmTimeStr.compareTo(alarmTimeStr) > 0)) {
                    nextAlarmTimeStr = alarmTimeStr;
                }
                //筛选开关打开的闹钟中最早的时间
                if (TextUtils.isEmpty(allAlarmTimeStr) || allAlarmTimeStr.compareTo(alarmTimeStr) > 0) {
                    allAlarmTimeStr = alarmTimeStr;
                }
            }
            String alarmText = "";
            // If no alarm falls later than the device time, the earliest switched-on alarm is
            // shown instead. In the example above with device time "20:00", that is "08:00". If no
            // switched-on alarm exists, an empty string is posted and the label is cleared.
            if (!TextUtils.isEmpty(nextAlarmTimeStr)) {
                //有下次闹钟
                alarmText = nextAlarmTimeStr;
            } else {
                if (!TextUtils.isEmpty(allAlarmTimeStr)) {
                    //无下次闹钟，取最早的闹钟
                    alarmText = allAlarmTimeStr;
                }
            }
            // The result is posted to mHandler, and the label is set there in handleMessage.
            mHandler.obtainMessage(MSG_UPDATE_ALARM, alarmText).sendToTarget();
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While connected, a toggle holds the new state in mNewGlucoseBeep and sends it with the
        // current unit. The switch stays as tapped until the set result either commits the state
        // or flips the switch back. While disconnected, the switch is flipped back at once with
        // the listener detached, so the revert does not re-enter this method.
        if (DeviceVar.isDeviceConnected) {
            if (isChecked) {//为true时
                mNewGlucoseBeep = WDKEnumManger.GlucoseBeep.OPEN;
                mWDKDeviceOper.setGlucoseUnitAndBeep(mGlucoseUnit, mNewGlucoseBeep);
            } else {//为false时
                mNewGlucoseBeep = WDKEnumManger.GlucoseBeep.CLOSE;
                mWDKDeviceOper.setGlucoseUnitAndBeep(mGlucoseUnit, mNewGlucoseBeep);
            }
        } else {
            SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            mSwitchBeep.setOnCheckedChangeListener(null);
            mSwitchBeep.setChecked(!isChecked);
            mSwitchBeep.setOnCheckedChangeListener(SugarMeterSettingActivity.this);
        }
    }
}
