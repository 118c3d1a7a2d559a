/*
 * Shows and edits a wearable's sleep-detection settings: an on/off switch and a start/end hour
 * window, which live on the Bluetooth device, plus a goal in hours, which lives on the server.
 * onCreate loads the goal over HTTP and, only if DeviceVar.isDeviceConnected is set, starts an SDK
 * callback chain: connect, read type and model, read the switch state, then read the window. Every
 * SDK callback posts a message to mHandler, so all view updates happen on the main thread. Editing
 * opens a DeviceSettingDialog; mGlobalType records which setting the open dialog edits, so the
 * write result can refresh the right row.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SleepTimeResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.view.DeviceSettingDialog;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The activity is both the click listener for its rows and the dialog's buttons, and the switch's
 * checked-change listener.
 */
public class SleepDetectActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private static final String TAG = SleepDetectActivity.class.getSimpleName();
    private static final Logger mlog = Logger.getLogger(SleepDetectActivity.class);
    private Context mContext;

    private Switch mSwitchSleepDetect;                                  //睡眠检测

    private RelativeLayout mLayoutDetectTime;                           //起止时间
    private TextView mTvDetectTimeValue;                                //起止时间设置

    private RelativeLayout mLayoutSleepGoalDuration;                    //时长目标
    private TextView mTvSleepGoalDurationValue;                         //时长目标设置

    /**
     * The 64–67 message codes only need to be distinct within mHandler; arg1 carries the SDK value
     * or error number.
     */
    private static final int MSG_READ_SLEEP_DETECT_STATE = 64;             //读取睡眠状态
    private static final int MSG_READ_SLEEP_DETECT = 65;                   //读取睡眠检测
    private static final int MSG_SET_SLEEP_DETECT_STATE = 66;              //设置睡眠状态
    private static final int MSG_SET_SLEEP_DETECT = 67;                    //设置睡眠

    protected DeviceSettingDialog mDeviceSettingDialog;

    private final static String STR_DETECT_TIME = "起止时间";
    /**
     * 0x014 (20) and 0x015 (21) tag which setting a dialog edits; they are stored in mGlobalType
     * and passed to DeviceSettingDialog.getValue.
     */
    public final static int INT_DETECT_TIME = 0x014;
    private final static String STR_SLEEP_GOAL_DURATION = "时长目标";
    public final static int INT_SLEEP_GOAL_DURATION = 0x015;

    /**
     * -1 means no dialog setting is pending, so updateParameter then only shows the success toast.
     */
    private int mGlobalType = -1;

    /**
     * Window display pattern; start 22 and end 7 give "22:00-次日7:00". Hours are not zero-padded,
     * so 7 shows as "7", not "07".
     */
    private String DETECT_TIME_VALUE = "%1$s:00-次日%2$s:00";
    /**
     * Window text saved when the dialog opens, restored if the device rejects the new window.
     */
    private String mDetectTimeValue = "";
    /**
     * Goal text saved when the dialog opens, restored if the server call fails.
     */
    private String mSleepGoalDurationValue = "8小时";

    /**
     * Hours last picked in the dialog, in display form (start 24 means midnight, end is one past
     * the device value); updateParameter formats them after a successful write.
     */
    private int mCurrStartDetectTime = 20;
    private int mCurrEndDetectTime = 6;
    private String mCurrSleepGoalDurationValue = "8";

    /**
     * 蓝牙
     */
    private WDKBTManager mWDKBTManager;

    /**
     * 万步接口
     */
    public WDKDeviceOperation mWDKDeviceOper;

    /**
     * Created during activity construction, so it binds to the main looper, and SDK callbacks
     * arriving on other threads are marshalled here before any view is touched.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_READ_SLEEP_DETECT_STATE:
                    //暂时移除监听，避免setChecked触发回调
                    mSwitchSleepDetect.setOnCheckedChangeListener(null);
                    // Rows are clickable only while detection is on; onClick repeats the switch
                    // check anyway.
                    if (msg.arg1 == WDKEnumManger.SwitchState.OPEN.getValue()) {
                        mSwitchSleepDetect.setChecked(true);
                        mLayoutDetectTime.setClickable(true);
                        mLayoutSleepGoalDuration.setClickable(true);
                    } else {
                        mSwitchSleepDetect.setChecked(false);
                        mLayoutDetectTime.setClickable(false);
                        mLayoutSleepGoalDuration.setClickable(false);
                    }
                    mSwitchSleepDetect.setOnCheckedChangeListener(SleepDetectActivity.this);
                    break;
                case MSG_READ_SLEEP_DETECT:
                    int startDetectTime = msg.arg1;
                    int endDetectTime = msg.arg2;
                    String detectTimeValue = String.format(DETECT_TIME_VALUE,
                            startDetectTime, endDetectTime);
                    mTvDetectTimeValue.setText(detectTimeValue);
                    break;
                // A nonzero arg1 is an SDK error: the switch is flipped back to its previous state
                // with the listener detached, so the revert does not send another write.
                case MSG_SET_SLEEP_DETECT_STATE:
                    if (msg.arg1 != 0) {
                        mSwitchSleepDetect.setOnCheckedChangeListener(null);
                        mSwitchSleepDetect.setChecked(!mSwitchSleepDetect.isChecked());
                        mSwitchSleepDetect.setOnCheckedChangeListener(SleepDetectActivity.this);
                    } else {
                        //根据开关状态更新可点击状态
                        if (mSwitchSleepDetect.isChecked()) {
                            mLayoutDetectTime.setClickable(true);
                            mLayoutSleepGoalDuration.setClickable(true);
                        } else {
                            mLayoutDetectTime.setClickable(false);
                            mLayoutSleepGoalDuration.setClickable(false);
                        }
                    }
                    break;
                // Ignored while the switch is off. On error, the text saved in showDialogWithData
                // is put back. On success, updateParameter redraws from
                // mCurrStartDetectTime/mCurrEndDetectTime, which setData already updated.
                case MSG_SET_SLEEP_DETECT:
                    if (mSwitchSleepDetect.isChecked()) {
                        if (msg.arg1 != 0) {
                            mTvDetectTimeValue.setText(mDetectTimeValue);
                        } else {
                            updateParameter(mGlobalType);
                        }
                    }
                    break;
            }
            return false;
        }
    });
    /**
     * 蓝牙断连回调
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        @Override
        public void onDisconnect(int disconntReason) {
            // Clears the shared connection flag, so later taps and toggles show the "please
            // connect" hint instead of calling the SDK.
            DeviceVar.isDeviceConnected = false;
        }
    };

    /**
     * 万步接口回调
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        // Each callback triggers the next read, so the reads happen strictly in sequence:
        // type/model, then switch state, then window.
        @Override
        public void onConnectDevice(int retState) {
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        @Override
        public void onDeviceTypeAndModel(int deviceType, String devName) {
            mWDKDeviceOper.readSleepDetectState();
        }

        @Override
        public void onReadSleepDetectState(int switchState) {
            // The state is posted to the UI before the window read starts, so the switch and
            // clickability are updated first.
            mHandler.obtainMessage(MSG_READ_SLEEP_DETECT_STATE,
                    switchState, switchState).sendToTarget();
            mWDKDeviceOper.readSleepDetect();
        }

        @Override
        public void onReadSleepDetect(int startTime, int endTime) {
            // Converts device hours to display hours, the inverse of setData: start 0 shows as 24,
            // and end shows one higher. Example: device 0 and 6 display as "24:00-次日7:00".
            mWDKDeviceOper.stopAlertTimer();
            int startHour = startTime;
            if(startTime == 0){
                startHour = 24;
            }
            int endHour = endTime + 1;
            mHandler.obtainMessage(MSG_READ_SLEEP_DETECT,
                    startHour, endHour).sendToTarget();
        }

        @Override
        public void onSetSleepDetectState(int errorNum) {
            mWDKDeviceOper.stopAlertTimer();
            //回调设置状态
            mHandler.obtainMessage(MSG_SET_SLEEP_DETECT_STATE,
                    errorNum, errorNum).sendToTarget();
        }

        @Override
        public void onSetSleepDetect(int errorNum) {
            mWDKDeviceOper.stopAlertTimer();
            mHandler.obtainMessage(MSG_SET_SLEEP_DETECT, errorNum, errorNum).sendToTarget();
        }
    };

    /**
     * Reads the goal for the logged-in user id from the server and shows it as "<n>小时".
     */
    private void getSleepGoalDuration(){
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", userId);
        ApiImpl api = new ApiImpl();
        api.getSleepTime(new CallBack<SleepTimeResponse>(mContext){

            @Override
            public void onNext(SleepTimeResponse response) {
                super.onNext(response);
                if(response != null)
                {
                    int sltime = response.getSleeptime();
                    mTvSleepGoalDurationValue.setText(sltime + "小时");
                    // A valid response enables only the window row; the goal row's clickability
                    // stays as initView or the device read left it.
                    mLayoutDetectTime.setClickable(true);
                }
                else
                {
                    // A null response or an error leaves the window row clickable only if the
                    // switch is on.
                    mLayoutDetectTime.setClickable(mSwitchSleepDetect.isChecked());
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLayoutDetectTime.setClickable(mSwitchSleepDetect.isChecked());
            }
        }, maps);
    }

    /**
     * Sends the chosen goal string for the current user. The label is refreshed only in onComplete
     * via updateParameter, which reads mCurrSleepGoalDurationValue set by setData; onError
     * restores the pre-dialog text.
     */
    private void setSleepGoalDuration(String sleeptime){
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", userId);
        maps.put("sleeptime", sleeptime);
        ApiImpl api = new ApiImpl();
        api.setSleepTime(new CallBack<SleepTimeResponse>(mContext){

            @Override
            public void onNext(SleepTimeResponse response) {
                super.onNext(response);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // mGlobalType is still INT_SLEEP_GOAL_DURATION here unless another dialog or a
                // switch toggle changed it before the response arrived.
                updateParameter(mGlobalType);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mTvSleepGoalDurationValue.setText(mSleepGoalDurationValue);
            }
        }, maps);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_detect);
        mContext = this;
        initView();
        // The goal is fetched even without a device connection, but the SDK is initialised and
        // connected only when the flag is set.
        getSleepGoalDuration();
        if(DeviceVar.isDeviceConnected) {
            initLorreroSDK();
            connectDevice();
        }
    }

    private void initView(){

        StatusBarCompat.compat(this, 0);
        // Sizes a placeholder view to the status bar height so content sits below the bar.
        TextView statusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams statusBarLayoutParams =
                (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        statusBarLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        statusBarLayoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        statusBar.setLayoutParams(statusBarLayoutParams);

        //title
        RelativeLayout layoutTitle = (RelativeLayout) findViewById(R.id.title);
        ImageView ivBack = (ImageView) layoutTitle.findViewById(R.id.iv_back);
        TextView tvTitle = (TextView) layoutTitle.findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.sleep_detect));
        ivBack.setOnClickListener(this);

        // No checked-change listener is attached here; mHandler attaches it after the first state
        // read, so toggling before then triggers no write.
        mSwitchSleepDetect = (Switch) findViewById(R.id.switch_sleep_detect);

        mLayoutDetectTime = (RelativeLayout) findViewById(R.id.rl_detect_time);
        mLayoutDetectTime.setOnClickListener(this);
        mTvDetectTimeValue = (TextView) mLayoutDetectTime.findViewById(R.id.tv_detect_time_value);

        mLayoutSleepGoalDuration = (RelativeLayout) findViewById(R.id.rl_sleep_goal_duration);
        mLayoutSleepGoalDuration.setOnClickListener(this);
        mTvSleepGoalDurationValue = (TextView) mLayoutSleepGoalDuration.findViewById
                (R.id.tv_sleep_goal_duration_value);

        // Ripple drawables need API 21 or higher; older versions keep the layout's background.
        if (Build.VERSION.SDK_INT >= 21) {
            mLayoutDetectTime.setBackgroundResource(R.drawable.selector_ripple_white);
            mLayoutSleepGoalDuration.setBackgroundResource(R.drawable.selector_ripple_white);
        }
        // At this point the switch still holds its layout default, so both rows usually start
        // disabled until the device state arrives.
        if(DeviceVar.isDeviceConnected && mSwitchSleepDetect.isChecked()){
            mLayoutDetectTime.setClickable(true);
            mLayoutSleepGoalDuration.setClickable(true);
        }else {
            mLayoutDetectTime.setClickable(false);
            mLayoutSleepGoalDuration.setClickable(false);
        }

    }

    /**
     * 初始化蓝牙
     */
    private void initLorreroSDK() {
        // The bound device's Bluetooth address comes from preferences, with "" when nothing is
        // bound.
        String deviceBluetoothAddress = PreferenceHelper.get(
                SleepDetectActivity.this, "device_bind_ble.sp",
                "bind_ble_pedometer_serial", "");
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(SleepDetectActivity.this);
        // The callback must be registered before connectDevice, or onConnectDevice and the read
        // chain would not reach this activity.
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(SleepDetectActivity.this, deviceBluetoothAddress, WDKEnumManger.InitSDKPurpose.FOR_JUST_INIT);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    private void connectDevice() {
        // clear() runs before connecting on the same shared singleton.
        mWDKDeviceOper.clear();
        mWDKDeviceOper.connectDevice();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Resets the pending dialog type, so a later set-state result never redraws a dialog
        // value.
        mGlobalType = -1;
        if (DeviceVar.isDeviceConnected) {
            if (isChecked) {
                mWDKDeviceOper.setSleepDetectState(WDKEnumManger.SwitchState.OPEN);
            } else {
                mWDKDeviceOper.setSleepDetectState(WDKEnumManger.SwitchState.CLOSE);
            }
        } else {
            // Without a connection the toggle is undone with the listener detached, which avoids
            // re-entering this method.
            SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            mSwitchSleepDetect.setOnCheckedChangeListener(null);
            mSwitchSleepDetect.setChecked(!isChecked);
            mSwitchSleepDetect.setOnCheckedChangeListener(SleepDetectActivity.this);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.iv_back) {
            setResult(RESULT_OK);
            finish();
        } else if (viewId == R.id.rl_detect_time) {
            // Taps are ignored while detection is off, even if the row is clickable.
            if (mSwitchSleepDetect.isChecked()) {
                if (DeviceVar.isDeviceConnected) {
                    String[] detectTimeHint = getResources().getStringArray(R.array.detect_time_start);
                    String[] detectTime = getResources().getStringArray(R.array.detect_time_end);
                    createSettingDialog(detectTimeHint, detectTime, null, STR_DETECT_TIME, INT_DETECT_TIME);
                } else {
                    SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
                }
            }
        } else if (viewId == R.id.rl_sleep_goal_duration) {
            if (mSwitchSleepDetect.isChecked()) {
                if (DeviceVar.isDeviceConnected) {
                    String[] sportDurationHint = getResources().getStringArray(R.array.sleep_goal_duration_hint);
                    String[] sportDuration = getResources().getStringArray(R.array.sleep_goal_duration);
                    String[] sportDurationUnit = getResources().getStringArray(R.array.sleep_goal_duration_unit);
                    createSettingDialog(sportDurationHint, sportDuration, sportDurationUnit, STR_SLEEP_GOAL_DURATION, INT_SLEEP_GOAL_DURATION);
                } else {
                    SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
                }
            }
        } else if (viewId == R.id.tv_cancel) {
            if (mDeviceSettingDialog != null) {
                mDeviceSettingDialog.dismiss();
                mDeviceSettingDialog = null;
            }
        } else if (viewId == R.id.tv_confirm) {
            // set data
            setData(mGlobalType);

            if (mDeviceSettingDialog != null) {
                mDeviceSettingDialog.dismiss();
                mDeviceSettingDialog = null;
            }
        }
    }

    /**
     * 初始化dialog
     */
    private void createSettingDialog(String[] hint, String[] value, String[] unit, String title, int type) {

        // Set first, so setData and the result handlers know which setting this dialog changes.
        mGlobalType = type;

        mDeviceSettingDialog = new DeviceSettingDialog(SleepDetectActivity.this,
                SleepDetectActivity.this, hint, value, unit);
        mDeviceSettingDialog.setDialogTitle(title);

        setUnitAccordType(type);

        showDialogWithData(type);
    }

    /**
     * 设置单位
     */
    private void setUnitAccordType(int type) {
        switch (type) {
            case INT_DETECT_TIME:
                // Both types pass empty units, so the unit strings are the ones given to the
                // dialog's constructor, if any.
                mDeviceSettingDialog.setUnitForData("", "", "");
                break;
            case INT_SLEEP_GOAL_DURATION:
                mDeviceSettingDialog.setUnitForData("", "", "");
                break;
        }
    }

    /**
     * 显示dialog并设置数据
     */
    private void showDialogWithData(int type) {
        switch (type) {
            case INT_DETECT_TIME:
                // Parses the displayed window back into picker indexes and keeps the text for
                // restoring on failure. The text must contain a "-"; for "22:00-次日7:00", start
                // "22:00" is matched against detect_time_start and "次日7:00" against "次日" plus each
                // detect_time_end entry.
                mDetectTimeValue = mTvDetectTimeValue.getText().toString();
                String detectTime = mDetectTimeValue;
                String[] times = detectTime.split("-");
                String startTime = times[0];
                String endTime = times[1];
                String[] startDetectDuration = getResources().getStringArray(R.array.detect_time_start);
                String[] endDetectDuration = getResources().getStringArray(R.array.detect_time_end);
                // 根据当前显示的起止时间查找对应的下标
                int indexStartDetectDur;
                // When no entry matches, the loop ends with the index equal to the array length,
                // and that out-of-range index is what gets passed to show.
                for (indexStartDetectDur = 0; indexStartDetectDur < startDetectDuration.length; indexStartDetectDur++) {
                    if (startTime.equals("" + startDetectDuration[indexStartDetectDur])) {
                        break;
                    }
                }

                int indexEndDetectDur;
                for (indexEndDetectDur = 0; indexEndDetectDur < endDetectDuration.length; indexEndDetectDur++) {
                    // 匹配结束时间是次日的时间
                    if (endTime.equals("次日" + endDetectDuration[indexEndDetectDur])) {
                        break;
                    }
                }

                // Passing -1 for the third column means the window dialog uses only two columns.
                mDeviceSettingDialog.show(indexStartDetectDur, indexEndDetectDur, -1);
                break;
            case INT_SLEEP_GOAL_DURATION:
                // The goal picker sits in the second column. Text such as "8小时" is matched against
                // each sleep_goal_duration entry plus "小时", with the same array-length result when
                // nothing matches.
                mSleepGoalDurationValue = mTvSleepGoalDurationValue.getText().toString();
                String[] hourSleepGoalDuration = getResources().getStringArray(R.array.sleep_goal_duration);
                int indexSleepGoalDuration;
                for (indexSleepGoalDuration = 0; indexSleepGoalDuration < hourSleepGoalDuration.length; indexSleepGoalDuration++) {
                    String hour = hourSleepGoalDuration[indexSleepGoalDuration] + "小时";
                    if (hour.equals(mSleepGoalDurationValue)) {
                        break;
                    }
                }
                mDeviceSettingDialog.show(0, indexSleepGoalDuration, 0);
                break;
        }
    }

    /**
     * 设置数据
     *
     */
    private void setData(int type) {
        String value = "";
        switch (type) {
            case INT_DETECT_TIME:
                if (mSwitchSleepDetect.isChecked()) {
                    // Takes the dialog's display-form hours and converts them to device form.
                    // Example: a start of 24 is sent as 0, and an end of 7 is sent as 6. A split
                    // or parse failure is caught, so no write is sent, though mCurrStartDetectTime
                    // may already be updated.
                    value = mDeviceSettingDialog.getValue(type).toString();
                    try {
                        String[] data = value.split("-");
                        String[] startDetectTimeData = data[0].split(":");
                        String[] endDetectTimeData = data[1].split(":");
                        mCurrStartDetectTime = Integer.parseInt(startDetectTimeData[0]);
                        mCurrEndDetectTime = Integer.parseInt(endDetectTimeData[0]);
                        //设置时间变成设置睡眠开始时间设置结束时间
                        int startDetectTime = mCurrStartDetectTime;
                        if(mCurrStartDetectTime == 24){
                            startDetectTime = 0;
                        }
                        int endDetectTime = mCurrEndDetectTime - 1;
                        mlog.info(TAG + "睡眠开始时间 = " + startDetectTime + ", 睡眠结束时间 = " +endDetectTime);
                        mWDKDeviceOper.setSleepDetect(startDetectTime, endDetectTime);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case INT_SLEEP_GOAL_DURATION:
                if (mSwitchSleepDetect.isChecked()) {
                    value = mDeviceSettingDialog.getValue(type).toString();
                    // The raw picked string is stored; it is saved and displayed with "小时" only
                    // after the server call completes.
                    mCurrSleepGoalDurationValue = value;
                    setSleepGoalDuration(mCurrSleepGoalDurationValue);
                }
                break;
        }
    }

    /**
     * 更新参数
     */
    private void updateParameter(int type) {
        // The success toast is shown for every type, including -1.
        SimpleHUD.showSuccessMessage(mContext, "设置成功");
        switch (type) {
            case INT_DETECT_TIME:
                String detectTimeValue = String.format(DETECT_TIME_VALUE,
                        mCurrStartDetectTime, mCurrEndDetectTime);
                mTvDetectTimeValue.setText(detectTimeValue);
                break;
            case INT_SLEEP_GOAL_DURATION:
                mTvSleepGoalDurationValue.setText(mCurrSleepGoalDurationValue + "小时");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
        // setResult and finish run before super, so the caller receives RESULT_OK on back press.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Drops queued SDK messages, so the handler does not update views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
