/*
 * Shows the glucose alarms stored on a connected device and lets the user switch each one on or
 * off or change its time. When the device is connected at start-up, the SDK is set up and
 * connected, and its callbacks chain the reads in order: connect, read type and model, read
 * alarms. The alarm list is then copied into mDatas and pushed to the adapter through mHandler.
 * Switch taps and time edits change one entry in mDatas and send the whole list back with
 * setGlucoseAlarm. Each set result starts a fresh read, which refreshes the screen. Time edits go
 * through the base class dialog: onItemView, then createSettingDialog, then setUnitAccordType,
 * then showDialogWithData, and on confirm updateServerData.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.adapter.SugarAlarmSettingAdapter;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SugarAlarmSettingActivity extends BaseSettingActivitySimple implements View.OnClickListener, WDKFieldManager {


    /**
     * Type key passed through the base class dialog methods, so each switch here picks the glucose
     * branch and the confirm click knows which value to save.
     */
    public static final int INT_GLUCOSE_ALARM_SETTING = 0x3a;//血糖闹钟设置类型
    private final static int MSG_UPDATE_ALARM = 0x1f;//更新血糖闹钟数据
    private Context mContext;

    private RecyclerView mRecyclerView;
    private SugarAlarmSettingAdapter mRecyclerAdapter;
    /**
     * The same list instance is given to the adapter and sent to the SDK. Each map holds its
     * fields under keys that end in its index, e.g. entry 2 has "glucoseAlarmHour_2".
     */
    private List<Map<String, Object>> mDatas = new ArrayList<Map<String, Object>>();
    /**
     * Set by onItemView to the tapped alarm's time text, and read by showDialogWithData to
     * preselect the dialog wheels.
     */
    private String mAlarmTime;
    /**
     * Index in mDatas of the alarm being edited. updateServerData checks it against the list
     * bounds before writing.
     */
    private int mAlarmPosition;
    //lorrero sdk
    private WDKDeviceOperation mWDKDeviceOper;
    private WDKBTManager mWDKBTManager;

    /**
     * The Handler is built while the activity is constructed, so updates posted from the SDK
     * callback are handled on that thread's looper.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_ALARM://更新血糖
                    if (mRecyclerAdapter != null) {
                        mRecyclerAdapter.updateDatas(mDatas);
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the message unconsumed, so the Handler's own handleMessage
            // also receives it.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sugar_alarm);
        mContext = this;
        initView();
        // The SDK objects are only created when the device is already connected. Both adapter
        // callbacks check the same flag before they use mWDKDeviceOper.
        if (DeviceVar.isDeviceConnected) {
            initLorreroSDK();
            connectDevice();
        }
    }


    private void initView() {
        StatusBarCompat.compat(this, 0);
        TextView statusBar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams llParam = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        llParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
        llParam.height = StatusBarCompat.getStatusBarHeight(this);
        statusBar.setLayoutParams(llParam);

        RelativeLayout titleView = (RelativeLayout) findViewById(R.id.title);
        ImageView ivBack = (ImageView) titleView.findViewById(R.id.iv_back);
        TextView tvTitle = (TextView) titleView.findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.sugar_alarm_setting));
        ivBack.setOnClickListener(this);

        mRecyclerView = findViewById(R.id.recyclerView);
        // Vertical scrolling is turned off, so the list is laid out without scrolling inside this
        // screen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter = new SugarAlarmSettingAdapter(mContext, mDatas);
        // Switch toggles and row taps come back through AdapterCallBack.
        mRecyclerAdapter.setCallBack(new AdapterCallBack());
        mRecyclerView.setAdapter(mRecyclerAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (id == R.id.tv_cancel) {
            if (mDeviceSettingDialog != null) {
                mDeviceSettingDialog.dismiss();
                mDeviceSettingDialog = null;
            }
        } else if (id == R.id.tv_confirm) {// update ui data and data to server
            // The value is read from the dialog before it is dismissed, because dismissing also
            // sets mDeviceSettingDialog to null.
            updateServerData(mGlobalType);
            if (mDeviceSettingDialog != null) {
                mDeviceSettingDialog.dismiss();
                mDeviceSettingDialog = null;
            }
        }
    }

    private void initLorreroSDK() {
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(this);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);

        mWDKBTManager = mWDKDeviceOper.getBTManager();
        //初始化蓝牙服务
        mWDKBTManager.init(this, null, WDKEnumManger.InitSDKPurpose.FOR_JUST_INIT);
        //蓝牙连接状态监听器
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    private void connectDevice() {
        mWDKDeviceOper.clear();
        mWDKDeviceOper.connectDevice();
    }

    /**
     * Returns RESULT_OK the same way the back icon does.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void createSettingDialog(String[] arrayA, String[] arrayB, String[] arrayC, String mTitle, int mType) {
        super.createSettingDialog(arrayA, arrayB, arrayC, mTitle, mType);
        // Stores the type so a later tv_confirm click calls updateServerData with it.
        mGlobalType = mType;
        setUnitAccordType(mType);
        showDialogWithData(mType);
    }

    @Override
    protected void setUnitAccordType(int mType) {
        super.setUnitAccordType(mType);
        switch (mType) {
            case INT_GLUCOSE_ALARM_SETTING://血糖
                // The hour and minute columns get units; the third column is left empty because no
                // third array is passed.
                mDeviceSettingDialog.setUnitForData("时", "分", "");
                break;
        }
    }

    @Override
    protected void showDialogWithData(int mType) {
        super.showDialogWithData(mType);
        String str;
        switch (mType) {
            case INT_GLUCOSE_ALARM_SETTING:
                str = mAlarmTime;
                // With no known time the dialog is not shown at all.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                // Example: "07:30" splits into "07" and "30". Each part is matched against the
                // hour and minute range arrays to find its wheel index. If a part has no match,
                // its loop ends at that array's length and that index is used.
                String[] timeArray = str.split(":");
                if (timeArray.length >= 2) {
                    String[] hourArray = getStringArray(R.array.alarm_hour_time_range);
                    int mInitFirstPos;
                    for (mInitFirstPos = 0; mInitFirstPos < hourArray.length; mInitFirstPos++) {
                        if (timeArray[0].equals(hourArray[mInitFirstPos])) {
                            break;
                        }
                    }
                    String[] minArray = getStringArray(R.array.alarm_minute_time_range);
                    int mInitSecondPos;
                    for (mInitSecondPos = 0; mInitSecondPos < minArray.length; mInitSecondPos++) {
                        if (timeArray[1].equals(minArray[mInitSecondPos])) {
                            break;
                        }
                    }
                    // -1 for the third position because this dialog has no third column. The shown
                    // time is kept in mOldValueStr so updateServerData can see whether it changed.
                    mDeviceSettingDialog.show(mInitFirstPos, mInitSecondPos, -1);
                    mOldValueStr = mAlarmTime;
                }
                break;
        }

    }

    @Override
    protected void updateServerData(int mType) {
        super.updateServerData(mType);
        switch (mType) {
            case INT_GLUCOSE_ALARM_SETTING:
                // The dialog value is expected as "hour:minute". If it equals the time shown, the
                // dialog is closed and nothing is sent.
                Object value = mDeviceSettingDialog.getValue(mType);
                if (value == null) {
                    return;
                }
                String newVal = value.toString();
                //数字相同，不更新,dismiss dialog
                if (mOldValueStr.equals(newVal)) {
                    mDeviceSettingDialog.dismiss();
                    break;
                }
                // Guards against a stale or out-of-range position before mDatas is indexed.
                if (mAlarmPosition < 0 || mAlarmPosition >= mDatas.size()) {
                    return;
                }
                String[] timeArray = newVal.split(":");
                if (timeArray.length >= 2) {
                    Map<String, Object> map = mDatas.get(mAlarmPosition);
                    // Example with position 1: sets glucoseAlarmHour_1 and glucoseAlarmMinute_1,
                    // and also turns glucoseAlarmSwitchState_1 on. The whole list is then sent.
                    // onSetGlucoseAlarm rereads it, which refreshes the rows.
                    map.put("glucoseAlarmHour" + "_" + mAlarmPosition, timeArray[0]);
                    map.put("glucoseAlarmMinute" + "_" + mAlarmPosition, timeArray[1]);
                    map.put("glucoseAlarmSwitchState" + "_" + mAlarmPosition, "1");//开关打开
                    mWDKDeviceOper.setGlucoseAlarm(mDatas);
                }
                break;
        }
    }

    private class AdapterCallBack implements SugarAlarmSettingAdapter.CallBack {

        @Override
        public void onAlarmSwitch(String text, int position, boolean isChecked) {
            if (DeviceVar.isDeviceConnected) {
                Map<String, Object> map = mDatas.get(position);
                if (isChecked) {
                    map.put("glucoseAlarmSwitchState" + "_" + position, "1");
                } else {
                    map.put("glucoseAlarmSwitchState" + "_" + position, "0");
                }
                mWDKDeviceOper.setGlucoseAlarm(mDatas);
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        }

        @Override
        public void onItemView(String text, int position) {
            if (DeviceVar.isDeviceConnected) {
                // Rows with empty time text do not open the dialog.
                if (!TextUtils.isEmpty(text)) {
                    mAlarmTime = text;
                    mAlarmPosition = position;
                    createSettingDialog(getStringArray(R.array.alarm_hour_time_range),
                            getStringArray(R.array.alarm_minute_time_range), null, "", INT_GLUCOSE_ALARM_SETTING);
                }
            } else {
                SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
            }
        }
    }

    //血糖闹钟返回数据
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        @Override
        public void onConnectDevice(int i) {
            // Step two of the start-up chain: once connected, type and model are read before the
            // alarms.
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        @Override
        public void onDeviceTypeAndModel(int errcode, String info) {
            // Alarms are read whatever errcode is.
            mWDKDeviceOper.readGlucoseAlarm();
        }

        @Override
        public void onReadGlucoseAlarm(List<Map<String, Object>> glucoseAlarms) {
            // Fills the adapter's own list instance in place, then posts MSG_UPDATE_ALARM so the
            // adapter refresh runs through mHandler.
            mDatas.clear();
            mDatas.addAll(glucoseAlarms);
            mHandler.obtainMessage(MSG_UPDATE_ALARM).sendToTarget();
        }

        @Override
        public void onSetGlucoseAlarm(int errcode) {
            // Rereads after every set, whatever errcode is, so the rows show what the device
            // actually holds.
            mWDKDeviceOper.readGlucoseAlarm();
        }
    };

    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onDisconnect(int i) {
            // Only the shared flag is cleared. After this, taps show the connect prompt instead of
            // sending data.
            DeviceVar.isDeviceConnected = false;
        }
    };
}
