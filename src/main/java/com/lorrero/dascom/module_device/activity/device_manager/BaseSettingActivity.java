/*
 * Base screen for managing one bound device. It reads the model, serial, bind time and user number
 * from the launching intent and fills the shared device-info rows. It also handles unbinding and
 * switching step counting back to the phone. The unbind request from unbindDriver answers on
 * mHandler, and for pedometer models that answer can start a bind query and a phone rebind whose
 * replies land on mHandler2. Bluetooth connection is started from a fling gesture, a permission
 * grant or a Bluetooth-enable result, each calling initLorreroSDK_Base before startConnecting.
 * Connection state lives in the static DeviceVar.isDeviceConnected and is broadcast to other
 * screens, while subclasses supply the layout, call initView and override the empty hooks.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.HealthDeviceUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BindDing;
import com.lorrero.dascom.lib_http.temp4http.entity.BindPWReq;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.UnBindDriver;
import com.lorrero.dascom.lib_http.utils.HoursDataUtil;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.biz.DScanConnectCallback;
import com.lorrero.dascom.module_device.common.DeviceConst;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.entity.PedometerDevice;
import com.lorrero.dascom.module_device.utils.PedometerUtil;
import com.lorrero.dascom.module_device.utils.PedometerUtil_TW313;
import com.lorrero.dascom.module_device.utils.UploadUtil;
import com.lorrero.dascom.module_device.view.BindDialog;
import com.lorrero.dascom.module_device.view.DeviceSettingDialog;
import com.lorrero.dascom.module_device.view.StepModeSwitchDialog;
import com.lorrero.dascom.module_device.view.UnBindDialog;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * @Description: 设备设置基类
 */
public class BaseSettingActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, DeviceConst {
    private static final String TAG = BaseSettingActivity.class.getSimpleName() + " ";
    private static final Logger mlog = Logger.getLogger(BaseSettingActivity.class);
    /**
     * Message codes for mHandler; only MSG_DISCONNECT has a case in this class's handleMessage,
     * where it clears the connected flag and broadcasts the disconnect.
     */
    protected static final int MSG_UPDATE_UI = 83;// 更新UI
    protected static final int MSG_OVERTIME_ALERT = 82; //超时提示
    protected static final int MSG_DISCONNECT = 81; // 解除绑定

    public static final int INT_GOAL_STEP_NUM = 1;
    public static final int INT_WEIGHT = 2;
    public static final int INT_STEP_WIDTH = 3;
    public static final int INT_MORNING_EXECUTE_TIME = 4;
    public static final int INT_EVENING_EXECUTE_TIME = 6;
    public static final int INT_TIMEZONE = 8;
    public static final int INT_BIRTHDAY = 9;

    /**
     * Display labels for setting rows, kept as constants so subclasses building setting dialogs
     * share the same wording.
     */
    protected static final String STR_GOAL_STEP_NUM = "每日目标步数";
    protected static final String STR_WEIGHT = "最佳体重";
    protected static final String STR_STEP_WIDTH = "最佳步幅";
    protected static final String STR_BIRTHDAY = "出生日期";
    protected static final String STR_TIMEZONE = "最佳时区";
    protected static final String STR_MORNING_STEP_NUM = "朝朝步数";
    protected static final String STR_EVENING_STEP_NUM = "暮暮步数";
    protected static final String STR_MORNING_EXECUTE_TIME = "\"朝朝\"时间";
    protected static final String STR_EVENING_EXECUTE_TIME = "\"暮暮\"时间";

    protected Context mContext;
    protected TextView tvDeviceIntroduce;
    protected int mUserId;
    /**
     * Both stay -1 until filled; mDeviceType comes from the "deviceType" intent extra with -1 as
     * the default when it is absent.
     */
    protected int mDeviceType = -1;
    protected int mGlobalType = -1;
    /**
     * Model string such as "TW313" or "PW668"; nearly every branch in this class tests it with
     * contains or equals. The BW raw-data callback can overwrite it with the model it reads from
     * the device.
     */
    protected String mDeviceModel;
    protected String mBindTime;
    protected String mUserNum;
    /**
     * Read from the "otherBind" parcelable list extra; this class only stores it for subclasses.
     */
    protected ArrayList<UserDeviceResponse.DeviceBean.OtherbindBean> mOtherBind;
    protected int mOldValueInt_1 = -1;
    protected String mOldValueStr = "-1";
    /**
     * Built by createSettingDialog; this class never shows it, so showing it is left to the
     * caller.
     */
    protected DeviceSettingDialog mDeviceSettingDialog;

    protected TextView mTvDeviceName;
    protected TextView mTvDeviceNameValue;
    protected TextView mTvBindTime;
    protected TextView mTvBindTimeValue;
    protected ImageView mIvBindTime;
    protected TextView mTvUnbind;
    protected TextView mTvBleName;
    protected TextView mTvBleNameValue;

    protected ImageView mIvDeviceName;
    protected RelativeLayout layoutBleName;

    //连接设备
    protected FlingLayout mFlingLayout;
    protected LinearLayout mLayoutScanConnect;
    protected TextView mTvConnectContent;
    protected ImageView mImgConnectStatus;
    /**
     * Selectors for the private sendBroadcast(int). 0 sends a connected-device broadcast with an
     * empty serial; 1 sends the step-mode-switch action.
     */
    private static final int TYPE_DISCONNECT = 0;
    private static final int TYPE_REFRESH = 1;
    /**
     * Defaults to an empty string but is replaced by the "deviceSerial" extra in onCreate, which
     * may be null if the extra is missing.
     */
    protected String mDeviceSerial = "";
    /**
     * Device family string taken from the connected message (for example "TW", "BW", "SW"); it
     * selects the read path in startRead and is sent with the success broadcast.
     */
    protected String mConnectedType;
    /**
     * Both SDK handles stay null until initLorreroSDK_Base runs. Code that dereferences them, such
     * as startConnecting and the scan message cases, relies on that order.
     */
    private WDKBTManager mWDKBTManager;
    private WDKDeviceOperation mWDKDeviceOper;
    /**
     * Set when a scan starts and cleared on a permission denial or five seconds after a failure;
     * the scroll listener checks it so a second scan is not started.
     */
    protected boolean isScanConnecting; // 是否正在扫描蓝牙

    private DScanConnectCallback mDScanConnectCallback;

    /**
     * Three separate dialogs, each reached by button ids in onClick: mBindDialog confirms or
     * cancels a rebind, mUnbinddialog confirms the unbind, and unbinddialog (a
     * StepModeSwitchDialog) offers a retry of the switch to phone counting.
     */
    private BindDialog mBindDialog;
    private UnBindDialog mUnbinddialog;
    private StepModeSwitchDialog unbinddialog;

    /**
     * Main handler: it gets the unbind reply (Task.UN_BIND), the internal disconnect message, and
     * the numbered scan messages from DScanConnectCallback.
     */
    protected Handler mHandler = new Handler(this);

    /**
     * Second handler, used only for the bind-flow replies: it is passed to
     * UploadUtil.pedometerBindQuery after a TW unbind and to HttpApi in bindPedo. Returning false
     * leaves no consumed flag for the framework to act on.
     */
    private Handler mHandler2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Reply to the bind query. Result 2001, or 0000 where the returned user id is
                // positive and equals the logged-in id, leads straight to the phone rebind. Result
                // 0000 with any other id asks the user first through a category-0 BindDialog. A
                // null reply refreshes and closes the screen; any other code leaves the screen as
                // it is.
                case Task.LORRERO_GET_JBQ: // 解绑成功回调
                    R_BindQuer mUnbindRequest = (R_BindQuer) msg.obj;
                    if (mUnbindRequest != null) {
                        String resultCode = mUnbindRequest.getResultCode();
                        // The code is trimmed before comparison, so a reply such as "2001 " with
                        // trailing spaces still matches.
                        resultCode = resultCode.trim();
                        if ("2001".equals(resultCode)) {

                            // Hour data is uploaded first; only its pull-down callback calls
                            // bindPedo, so the rebind happens after the hour data sync succeeds.
                            // On error a category-5 StepModeSwitchDialog lets the user retry
                            // through the btn_confirm branch of onClick.
                            final HoursDataUtil hoursDataUtil=HoursDataUtil.getInstance();
                            hoursDataUtil.UpDataHoursData(mContext);
                            hoursDataUtil.setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                                @Override
                                public void pullDownData() {
                                    sendBroadcast(new Intent("action_updata_hour_step_num"));//刷新计步数据和手动同步历史步数据
                                    Log.e("小时数据  "," 切换计步方式");
                                    // Rebinds step counting to the phone itself: the serial is the
                                    // phone identifier from StringUtils.getImeiFromPhone and the
                                    // model is fixed to "DS101", with bind flag "no_upload".
                                    bindPedo("no_upload",StringUtils.getImeiFromPhone(mContext),"DS101");

                                }

                                @Override
                                public void pullDownError() {
                                    changeStepMode("网络不稳，切换APP计步失败",5, 5);
                                }
                            });









                        } else if ("0000".equals(resultCode)) {
                            int minor_id = mUnbindRequest.getUserid();
                            int systemUserId = LoginInfoSp.getInstance(mContext).getUserId();
                            if (minor_id > 0 && minor_id == systemUserId) {


                                final HoursDataUtil hoursDataUtil=HoursDataUtil.getInstance();
                                hoursDataUtil.UpDataHoursData(mContext);
                                hoursDataUtil.setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                                    @Override
                                    public void pullDownData() {
                                        sendBroadcast(new Intent("action_updata_hour_step_num"));//刷新计步数据和手动同步历史步数据
                                        Log.e("小时数据  "," 切换计步方式");
                                        bindPedo("no_upload",StringUtils.getImeiFromPhone(mContext),"DS101");

                                    }

                                    @Override
                                    public void pullDownError() {
                                        changeStepMode("网络不稳，切换APP计步失败",5, 5);
                                    }
                                });




                            } else {
                                if (mBindDialog != null && mBindDialog.isShowing()) {
                                    mBindDialog.dismiss();
                                }
                                // Category 0 marks this dialog as the first prompt. Its cancel
                                // button (btn_unbind_negative) sends a refresh broadcast only for
                                // category 0 before closing the screen, and its positive button
                                // runs the same hour-upload-then-rebind sequence.
                                mBindDialog = new BindDialog(BaseSettingActivity.this, BaseSettingActivity.this);
                                mBindDialog.setCategory(0);
                                mBindDialog.show();
                            }
                        }
                    } else {
                        sendBroadcast(TYPE_REFRESH);//向计步界面发送广播刷新UI
                        finish();
                    }
                    break;
                // This is the reply to bindPedo with task id Task.BIND_JBQ.
                case Task.BIND_JBQ: // 老用户切换绑定成功回调
                    // On 0000 it shows a category-1 BindDialog, skipped if the activity is already
                    // finishing. It then stores step-mode flag 2 and app serial auth 1 and resets
                    // local step caches. Any other code, or a null reply, refreshes and closes the
                    // screen.
                    R_BindQuer mBindRequest = (R_BindQuer) msg.obj;
                    if (mBindRequest != null) {
                        String resultCode = mBindRequest.getResultCode();
                        if ("0000".equals(resultCode)) {
                            if (mBindDialog != null && mBindDialog.isShowing()) {
                                mBindDialog.dismiss();
                            }
                            mBindDialog = new BindDialog(BaseSettingActivity.this, BaseSettingActivity.this);
                            mBindDialog.setCategory(1);
                            if (!isFinishing()) {
                                mBindDialog.show();
                            }
                            sendBroadcast(TYPE_REFRESH);// 向计步界面发送广播刷新UI
                            LoginInfoSp.getInstance(mContext).savePedFlag(2);// 区分计步方式，2为跟随用户的方式
                            LoginInfoSp.getInstance(mContext).saveAppSerialAuth(1);// 记录权限

                            // 切换成功，清空上次计步数及小时数据
                            PreferenceHelper.put(mContext, "step_lastnum", "stepLastNum", 0);
                            // Today's date as yyyyMMdd, for example "20xx0315" style, is both
                            // stored as hw_ask_day for the user and used to build the
                            // compute_xm_data key below, so both refer to the same day.
                            String askDay = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
                            PreferenceHelper.put(mContext, "step_info",
                                    "hw_ask_day" + LoginInfoSp.getInstance(mContext).getUserId(),
                                    askDay);

                            // The cache keys are per user: for user id 42 they are "42&" in
                            // local_step_cache_data, and "compute_xm_data" plus the day plus "42"
                            // and "init_step42" in step_info.
                            int userId = LoginInfoSp.getInstance(mContext).getUserId();
                            PreferenceHelper.put(mContext, "local_step_cache_data",
                                    userId + "&", -1);
                            // 清空保存的水晶石计步数据
                            PreferenceHelper.put(mContext,
                                    "step_info",
                                    "compute_xm_data" + askDay + userId,
                                    false);
                            // 清除是否初始化过数据库小时表
                            PreferenceHelper.put(mContext,
                                    "step_info",
                                    "init_step" + userId, false);

                            // This sends the step-mode-switch action a second time; the
                            // TYPE_REFRESH broadcast above already sent it once, after the flags
                            // were saved.
                            Intent intent = new Intent();
                            intent.setAction("action_step_mode_switch");
                            sendBroadcast(intent);
                        } else {
                            sendBroadcast(TYPE_REFRESH);//向计步界面发送广播刷新UI
                            finish();
                        }
                    } else {
                        sendBroadcast(TYPE_REFRESH);//向计步界面发送广播刷新UI
                        finish();

                    }
                    break;
            }
            return false;
        }
    });
    private static final int INTERVAL_MILLIS = 30 * 1000;
    private static final long CONNECT_MILLIS_IN_FUTURE = 30 * 1000;// 总共时长
    private static final long CONNECT_COUNT_DOWN_INTERVAL = 1000;// 时间间隔
    private CountDownTimer mConnectTimer;
    protected int mWhichImg = 1;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // This is the reply to the unbind request sent by unbindDriver with task id
            // Task.UN_BIND. A null body is shown as a server error.
            case Task.UN_BIND: // 解绑请求返回
                // The loading HUD from unbindDriver is dismissed before any branch, so every
                // outcome, including a null reply, replaces it.
                SimpleHUD.dismiss();
                BindPWReq bindPWReq = (BindPWReq) msg.obj;
                if (bindPWReq == null) {
                    SimpleHUD.showInfoMessage(mContext, R.string.lorrero_server_error);
                    return false;
                }
                String resultCode = bindPWReq.getResultCode();
                if (!TextUtils.isEmpty(resultCode)) {
                    // On 0000 it first clears local bind state by model family, then decides
                    // whether to close. TW and DS models set step flag 0 and post MSG_DISCONNECT.
                    // BW, PW, SW or "C" models with a serial and user number drop their saved
                    // per-user key.
                    if ("0000".equals(resultCode)) {
                        // A model containing "TW" or "DS" matches here, so the BW/PW/SW/C branch
                        // below never sees it, even if the model also contains "C".
                        if (!TextUtils.isEmpty(mDeviceModel) && (mDeviceModel.contains("TW") || mDeviceModel.contains("DS"))) {
                            LoginInfoSp.getInstance(mContext).savePedFlag(0);// 区分计步方式，0为不计步
                            //更新界面
                            mHandler.obtainMessage(MSG_DISCONNECT).sendToTarget();
                            if(mDeviceModel.contains("DS")){

                            }

                            // Only TW models clear the three bind_ble pedometer entries. When
                            // system permit is 1 they also start a bind query for the phone, with
                            // an all-zero DS101 device, whose reply goes to mHandler2.
                            if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("TW")) {
                                // 清除绑定步数缓存
                                PreferenceHelper.remove(mContext, "device_bind_ble.sp",
                                        "bind_ble_pedometer");
                                PreferenceHelper.remove(mContext, "device_bind_ble.sp",
                                        "bind_ble_pedometer_serial");
                                PreferenceHelper.remove(mContext, "device_bind_ble.sp",
                                        "bindBlePedometerFlag");
                                // 上传空数据拉取网络数据
                                if (LoginInfoSp.getInstance(mContext).getSystemPermit() == 1) {
                                    PedometerDevice pedometerDevice = new PedometerDevice();
                                    pedometerDevice.setDeviceMode("DS101");
                                    pedometerDevice.setDeviceSerial(
                                            StringUtils.getImeiFromPhone(mContext));
                                    pedometerDevice.setTimezone(0);
                                    pedometerDevice.setWeight(0.0);
                                    pedometerDevice.setStepWidth(0);
                                    pedometerDevice.setGoalStepNum(0);

                                    UploadUtil.pedometerBindQuery(this, mHandler2,
                                            pedometerDevice);
                                }
                            }
                        } else if (!TextUtils.isEmpty(mDeviceModel) && (
                                mDeviceModel.contains("BW") || mDeviceModel.contains("PW")
                                        || mDeviceModel.contains("SW") || mDeviceModel.contains(
                                        "C")) &&
                                !TextUtils.isEmpty(mDeviceSerial) &&
                                !TextUtils.isEmpty(mUserNum)) {
                            // Key layout is userId_serial_userNum; for user 12, serial "A1" and
                            // user number "3" the key is "12_A1_3", and it is removed only if it
                            // holds a non-empty value.
                            String key = mUserId + "_" + mDeviceSerial
                                    + "_" + mUserNum;
                            if (!TextUtils.isEmpty(
                                    (String) PreferenceHelper.get(mContext,
                                            "device_bind_ble.sp",
                                            key, ""))) {
                                PreferenceHelper.remove(mContext, "device_bind_ble.sp", key);
                            }
                        }

                        // For TW models the screen closes here only when system permit is 0; with
                        // permit 1 it stays open because the mHandler2 bind flow continues. Every
                        // non-TW model, DS included, shows success and closes after 1.5 seconds.
                        if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("TW")) {
                            // 水晶石直接返回到设备连接界面
                            if (LoginInfoSp.getInstance(mContext).getSystemPermit() == 0) {
                                sendBroadcast(TYPE_REFRESH);//向计步界面发送广播刷新UI
                                SimpleHUD.showSuccessMessage(mContext, "解除绑定成功");
                                // The delayed finish is posted on mHandler, so onDestroy's
                                // removeCallbacksAndMessages cancels it if the activity is
                                // destroyed first.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1500);
                            }
                        } else {
                            sendBroadcast(TYPE_REFRESH);//向计步界面发送广播刷新UI
                            SimpleHUD.showSuccessMessage(mContext, "解除绑定成功");
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    finish();
                                }
                            }, 1500);
                        }
                    } else if ("7004".equals(resultCode)) {
                        // Result 7004 shows the server's message after Utils.decodeAndConvert, or
                        // a fixed text when the message is empty, in a one-button dialog; the
                        // screen stays open.
                        String decodeString = bindPWReq.getRespMsg();
                        if (!TextUtils.isEmpty(decodeString)) {
                            decodeString = Utils.decodeAndConvert(decodeString);
                        } else {
                            decodeString = "您所在的竞赛禁止解绑该设备";
                        }
                        InfoDialog infoDialog = new InfoDialog(mContext, decodeString,
                                InfoDialog.InfoStyle.Info_OneBtn,
                                new InfoDialog.InfoDialogListener() {
                                    @Override
                                    public void onConfirmClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancelClick(Dialog dialog) {

                                    }
                                });
                        infoDialog.setConfirmText("我知道了");
                        infoDialog.show();
                        infoDialog.setHintVisible(true, null);
                        infoDialog.setMsgHorizontal();
                    } else {
                        // An unknown result code and an empty result code both end in the same
                        // failure message.
                        SimpleHUD.showInfoMessage(mContext, "非常抱歉，解除失败，请联系客服！");
                    }
                } else {
                    SimpleHUD.showInfoMessage(mContext, "非常抱歉，解除失败，请联系客服！");
                }
                break;
            case MSG_DISCONNECT:
                DeviceVar.isDeviceConnected = false;
                sendBroadcast(TYPE_DISCONNECT);//向计步界面发送广播刷新UI
                break;
            // Codes 3, 4 and 5 reset the Bluetooth manager and then fall through into code 6, so
            // all four end in scanConnectFail.
            case 3:
            case 4:
            case 5:
                // This assumes initLorreroSDK_Base has already run, because mWDKBTManager is only
                // assigned there.
                mWDKBTManager.resetAll();
            case 6:
                scanConnectFail();
                break;
            // msg.obj carries the connected device family string; startRead uses it to choose
            // which read protocol to start.
            case 7: // 已连接上蓝牙
                mlog.info(TAG + "已连接上设备 " + msg.obj.toString());
                startRead(msg.obj.toString());
                break;
        }
        return false;
    }

    /**
     * 动态注册广播
     */
    private void registerUsbReceiver() {
        // Only USB detach is listened for; the receiver is registered in onCreate and unregistered
        // in onDestroy, so the two must stay paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        registerReceiver(mBaseSettingReceiver, intentFilter);
    }

    private final BroadcastReceiver mBaseSettingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // On USB detach it tells other screens that no device is connected by sending an empty
            // serial, then closes this screen.
            if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
                Intent intent1 = new Intent();
                intent1.setAction("action_device_connected");
                intent1.putExtra("connected_device_serial", "");
                context.sendBroadcast(intent1);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // User id is read once here and later used for the per-user unbind key; unbindDriver and
        // bindPedo read the id again from LoginInfoSp.
        mUserId = LoginInfoSp.getInstance(this).getUserId();
        Intent intent = getIntent();
        if (intent != null) {
            mDeviceType = intent.getIntExtra("deviceType", -1);
            mDeviceModel = intent.getStringExtra("deviceMode");
            mBindTime = intent.getStringExtra("bindTime");
            mDeviceSerial = intent.getStringExtra("deviceSerial");
            mUserNum = intent.getStringExtra("userNum");
            mOtherBind = intent.getParcelableArrayListExtra("otherBind");
            // The launcher's connection flag is copied into the static DeviceVar, so this screen's
            // view of the connection replaces the global one as soon as it opens.
            DeviceVar.isDeviceConnected = intent.getBooleanExtra("connected_state", false);

            Log.d("dev_setting", "mUserId = " + mUserId + ", mDeviceModel = " + mDeviceModel + ", mBindTime = " + mBindTime +
                    ", mDeviceSerial = " + mDeviceSerial + ", DeviceVar.isDeviceConnected = " + DeviceVar.isDeviceConnected + ", mUserNum = " + mUserNum);
        }

        registerUsbReceiver();
    }

    /**
     * Looks up views by id with no null checks and is not called from this class, so a subclass
     * must set a layout holding these ids before calling it.
     */
    protected void initView() {
        StatusBarCompat.compat(this, 0);
        TextView mTVStatBar = findViewById(R.id.tv_status_bar);
        // The status-bar placeholder is resized to the real status bar height; this assumes its
        // parent is a LinearLayout, because the layout params are cast.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTVStatBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        mTVStatBar.setLayoutParams(layoutParams);

        RelativeLayout title = findViewById(R.id.title);
        ImageView iv_back = title.findViewById(R.id.iv_back);
        TextView tv_title = title.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.device_manager));

        iv_back.setOnClickListener(this);

        // 设备介绍
        tvDeviceIntroduce = (TextView) findViewById(R.id.tv_device_introduce);
        tvDeviceIntroduce.setOnClickListener(this);

        // 我的设备
        LinearLayout item_device_info = (LinearLayout) findViewById(R.id.item_device_info);
        RelativeLayout item_title = item_device_info.findViewById(R.id.item_title);
        ImageView iv_title_avatar = item_title.findViewById(R.id.iv_title);
        TextView tv_title_content = item_title.findViewById(R.id.tv_title);
        iv_title_avatar.setImageResource(R.mipmap.icon_device_info);
        tv_title_content.setText(getResources().getString(R.string.device_info));
        RelativeLayout item_device_name = (RelativeLayout) item_device_info.findViewById(R.id.item_device_name);
        mTvDeviceName = item_device_name.findViewById(R.id.tv_left);
        mTvDeviceNameValue = item_device_name.findViewById(R.id.tv_right);
        mIvDeviceName = item_device_name.findViewById(R.id.iv_arrow);
        mIvDeviceName.setVisibility(View.INVISIBLE);
        mTvDeviceName.setText(getResources().getString(R.string.device_name));

        RelativeLayout item_bind_time = (RelativeLayout) item_device_info.findViewById(R.id.item_bind_time);
        ImageView iv_line = item_bind_time.findViewById(R.id.iv_line);
        ImageView iv_arrow = item_bind_time.findViewById(R.id.iv_arrow);
        mTvBindTime = item_bind_time.findViewById(R.id.tv_left);
        mTvBindTimeValue = item_bind_time.findViewById(R.id.tv_right);
        // mIvBindTime and iv_arrow are the same view looked up twice, so hiding iv_arrow also
        // hides mIvBindTime.
        mIvBindTime = item_bind_time.findViewById(R.id.iv_arrow);
        mTvBindTime.setText(getResources().getString(R.string.bind_time));
        iv_arrow.setVisibility(View.INVISIBLE);

        layoutBleName = (RelativeLayout) item_device_info.findViewById(R.id.item_ble_name);
        ImageView iv_line_1 = layoutBleName.findViewById(R.id.iv_line);
        ImageView iv_arrow_1 = layoutBleName.findViewById(R.id.iv_arrow);
        mTvBleName = layoutBleName.findViewById(R.id.tv_left);
        mTvBleNameValue = layoutBleName.findViewById(R.id.tv_right);
        mTvBleName.setText(getResources().getString(R.string.ble_name));
        iv_line_1.setVisibility(View.GONE);
        iv_arrow_1.setVisibility(View.INVISIBLE);
        layoutBleName.setOnClickListener(this);
        // 解除绑定
        mTvUnbind = findViewById(R.id.tv_unbind);
        mTvUnbind.setOnClickListener(this);
        mTvDeviceNameValue.setText(mDeviceModel);
        mTvBindTimeValue.setText(mBindTime);
        // The BLE-name row appears only for BLE pedometers, bracelets, BLE blood-pressure and BLE
        // glucose devices, and shows the name PedometerUtil derives from model and serial.
        if (PedometerUtil.isBlePedometer(mDeviceModel) || PedometerUtil.isBraceletPedometer(mDeviceModel)
                || HealthDeviceUtil.isBleBlood(mDeviceModel, mDeviceSerial)
                || HealthDeviceUtil.isBleGlucose(mDeviceModel, mDeviceSerial)) {
            layoutBleName.setVisibility(View.VISIBLE);
            mTvBleNameValue.setText(PedometerUtil.getBleName(mDeviceModel, mDeviceSerial));
        } else {
            layoutBleName.setVisibility(View.GONE);
        }

        // The device introduction entry is hidden for PW668, matched case-insensitively, and for
        // any model containing MM1200.
        if (!TextUtils.isEmpty(mDeviceModel) && (mDeviceModel.equalsIgnoreCase("PW668") || mDeviceModel.contains("MM1200"))) {
            tvDeviceIntroduce.setVisibility(View.GONE);
        }

        // Ripple backgrounds are applied only on Lollipop and later; earlier versions keep the
        // layout's own backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvDeviceIntroduce.setBackgroundResource(R.drawable.selector_ripple_white);
            item_device_name.setBackgroundResource(R.drawable.selector_ripple_white);
            item_bind_time.setBackgroundResource(R.drawable.selector_ripple_white);
            layoutBleName.setBackgroundResource(R.drawable.selector_ripple_white);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the screen's own views and the buttons of the three dialogs, which
        // are built with this activity as their click listener, so dialog button ids are
        // dispatched here too.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_device_introduce) { // 设备介绍
            Intent intent = new Intent(BaseSettingActivity.this, DeviceIntroduce.class);
            intent.putExtra("devicename", mDeviceModel);
            startActivity(intent);
        } else if (id == R.id.tv_unbind) {
            mUnbinddialog = new UnBindDialog(this, this, mDeviceModel);
            mUnbinddialog.show();
        } else if (id == R.id.unbind_dialog_negative) {
            mUnbinddialog.dismiss();
            if (!(boolean) PreferenceHelper.get(this, "device_upload", "mIsUploadingData", false)) {
                unbindDriver();
            } else {
                ToastUtils.showToastBlackBg("设备正在上传中,请退出稍后重试！");
            }

        } else if (id == R.id.unbind_dialog_positive) {
            mUnbinddialog.dismiss();
        } else if (id == R.id.btn_bind_positive) {
            // Confirming the rebind prompt runs the same hour-data upload followed by the phone
            // rebind used in the mHandler2 reply cases.
            mBindDialog.dismiss();

            final HoursDataUtil hoursDataUtil=HoursDataUtil.getInstance();
            hoursDataUtil.UpDataHoursData(mContext);
            hoursDataUtil.setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                @Override
                public void pullDownData() {
                    sendBroadcast(new Intent("action_updata_hour_step_num"));//刷新计步数据和手动同步历史步数据
                    Log.e("小时数据  "," 切换计步方式");
                    bindPedo("no_upload",StringUtils.getImeiFromPhone(mContext),"DS101");

                }

                @Override
                public void pullDownError() {
                    changeStepMode("网络不稳，切换APP计步失败",5, 5);
                }
            });








        } else if (id == R.id.btn_unbind_negative) { // 取消
            // Only the category-0 prompt sends the refresh before closing. A category-1 dialog,
            // shown after a successful rebind, closes the screen without a second broadcast.
            if (mBindDialog != null && mBindDialog.getCategory() == 0) {
                sendBroadcast(TYPE_REFRESH);// 向计步界面发送广播刷新UI
            }
            mBindDialog.dismiss();
            finish();
        } else if (id == R.id.btn_cancel) {
            // btn_cancel and btn_confirm belong to the StepModeSwitchDialog from changeStepMode;
            // confirm retries the switch only for category 5 and only when the network is up.
            unbinddialog.dismiss();
        } else if (id == R.id.btn_confirm) {
            unbinddialog.dismiss();

            if (NetworkUtils.isConnected()) {

                    if (unbinddialog.getCategory() == 5) { // 绑定手机计步

                        // The loading HUD is shown here but not dismissed in this class; the later
                        // dialogs or screen changes cover it.
                        SimpleHUD.showLoadingMessage(mContext, "正在设置...", true);



                        final HoursDataUtil hoursDataUtil=HoursDataUtil.getInstance();
                        hoursDataUtil.UpDataHoursData(mContext);
                        hoursDataUtil.setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                            @Override
                            public void pullDownData() {
                                sendBroadcast(new Intent("action_updata_hour_step_num"));//刷新计步数据和手动同步历史步数据
                                Log.e("小时数据  "," 切换计步方式");
                                bindPedo("no_upload",StringUtils.getImeiFromPhone(mContext),"DS101");

                            }

                            @Override
                            public void pullDownError() {
                                changeStepMode("网络不稳，切换APP计步失败",5, 5);
                            }
                        });



                    }
            } else {
                SimpleHUD.showInfoMessage(mContext, "网络不可用");
            }
        }
    }

    /**
     * Only builds and titles the dialog and stores it in mDeviceSettingDialog. The identify
     * argument is not used here.
     */
    protected void createSettingDialog(String[] itemtitle, String[] itemcontent,
                                       String[] unitlist, String dialogtitle, int identify) {
        mDeviceSettingDialog = new DeviceSettingDialog(this, this, itemtitle, itemcontent,
                unitlist);
        mDeviceSettingDialog.setDialogTitle(dialogtitle);
    }

    /**
     * @param id resources id
     * @return 字符串数组资源
     * @Description: 处理资源，有一些特殊的地方，都可以写在此处
     */
    protected String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    @Override
    protected void onDestroy() {
        // Stops scanning through the singleton rather than the field, so it works even if
        // initLorreroSDK_Base never ran. Removing mHandler callbacks drops the delayed finish and
        // panel-hiding runnables.
        WDKBTManager.getInstance().stopScan();
        stopConnectingAnim();
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(mBaseSettingReceiver);
        super.onDestroy();
    }

    /**
     * 解绑设备
     */
    protected void unbindDriver() {
        // Both guards return before the loading HUD is shown, so a missing network or an empty
        // model leaves no spinner behind.
        if (!NetworkUtils.isConnected()) {
            SimpleHUD.showInfoMessage(this, "网络不可用");
            return;
        }

        if (TextUtils.isEmpty(mDeviceModel)) {
            return;
        }

        // 按设备型号确定设备标识
        String differentiationFlag;
        // The flag is chosen by the first matching substring, in order. "TW313" gives 1, "PW668"
        // gives 2, and a model containing both "PW" and "C" still gives 2. Only P200A is compared
        // exactly, and anything unmatched sends an empty flag.
        if (mDeviceModel.contains("TW") || mDeviceModel.contains("DS")) {
            differentiationFlag = "1";
        } else if (mDeviceModel.contains("PW")) {
            differentiationFlag = "2";
        } else if (mDeviceModel.contains("SW")
                || mDeviceModel.contains("C")
                || mDeviceModel.contains("MM1200")) {
            differentiationFlag = "3";
        } else if (mDeviceModel.contains("BW")) {
            differentiationFlag = "4";
        } else if (mDeviceModel.contains("HP") || mDeviceModel.equals("P200A")) {
            differentiationFlag = "5";
        } else {
            differentiationFlag = "";
        }

        SimpleHUD.showLoadingMessage(this, "正在解绑...", true);

        UnBindDriver unbindDriver = new UnBindDriver();
        unbindDriver.setCommond("BloodRemoveDevice");
        unbindDriver.setClientlanguage("China");
        unbindDriver.setClientvison(Config.CLIENTVERSION);
        unbindDriver.setReqservicetype("1");
        unbindDriver.setDifferentiationflag(differentiationFlag);// differentiationFlag 设备标识
        unbindDriver.setDeviceserial(mDeviceSerial);
        // The sequence id is the current time in milliseconds as a string, so two requests in the
        // same millisecond share an id.
        String sequeceid = System.currentTimeMillis() + "";
        unbindDriver.setSequenceID(sequeceid);
        unbindDriver.setDeviceType(mDeviceModel);
        unbindDriver.setUserid(LoginInfoSp.getInstance(this).getUserId() + "");
        unbindDriver.setUsernum(mUserNum);

        HashMap<String, Object> paramsUnbind = new HashMap<String, Object>();
        paramsUnbind.put("unbind", unbindDriver);
        // Task id UN_BIND ties the reply to the Task.UN_BIND case in handleMessage.
        Task taskUnbind = new Task(Task.UN_BIND, paramsUnbind);
        // The reply is delivered to mHandler as message Task.UN_BIND.
        new HttpApi(BaseSettingActivity.this, mHandler, taskUnbind).start();
    }

    /**
     * Empty hooks in this class, left for subclasses to fill in; nothing here calls them.
     */
    protected void setUnitAccordType(int identify) {
    }

    protected void showDialogWithData(int identify) {
    }

    /**
     * @param tag 标识符
     * @Description: 子类可覆盖此方法更新服务器数据
     */
    protected void updateServerData(int tag) {
    }


    /**
     * Builds the BindDing request. The phone identifier goes in as serial and "DS101" as type. The
     * user name is Base64 of its trimmed GB2312 bytes, and the password is the trimmed mobile
     * number. User type 23 gets bind type 3, all others 1. Timezone "8" and the init date are
     * fixed.
     */
    private void bindPedo(String bindFlag, String userName, String ptype) {
        String mPassword = "";
        BindDing bindDing = new BindDing();
        String sequeceid = System.currentTimeMillis() + "";
        bindDing.setClientvison(Config.CLIENTVERSION + "");
        bindDing.setCommond("BindDing");
        bindDing.setDeviceserial(userName);
        bindDing.setDeviceType(ptype);
        bindDing.setSequenceID(sequeceid);
        // If GB2312 encoding is unsupported the exception is only printed and the request goes out
        // with no user name set.
        try {
            bindDing.setUsername(new String(Base64
                    .encode(LoginInfoSp.getInstance(this).getUserName().trim()
                            .getBytes("gb2312"), Base64.DEFAULT)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        bindDing.setTimezone("8");// 时区
        bindDing.setBindFlag(bindFlag);// 绑定标识
        bindDing.setInitdate("2013/03/09");
        bindDing.setReqservicetype(1);
        if (LoginInfoSp.getInstance(mContext).getUserType() == 23) {
            bindDing.setBindtype("3");
        } else {
            bindDing.setBindtype("1");
        }
        mPassword = LoginInfoSp.getInstance(this).getMobile().trim();
        bindDing.setPassword(mPassword);
        HashMap<String, Object> paramsBind = new HashMap<String, Object>();
        paramsBind.put("BindDing", bindDing);
        Task taskBind = new Task(Task.BIND_JBQ, paramsBind);
        // The reply goes to mHandler2 as message Task.BIND_JBQ.
        new HttpApi(BaseSettingActivity.this, mHandler2, taskBind).start();
    }

    /**
     * 切换计步方式
     *
     * @param toastStr       失败情况
     * @param toastTimeLenth toast时长
     * @param category       对话框类别
     */
    private void changeStepMode(String toastStr, int toastTimeLenth, int category) {
        // Any dialog of this kind already showing is dismissed before a new one is created, so
        // only one is open at a time. The category is what onClick's btn_confirm branch checks.
        if (unbinddialog != null && unbinddialog.isShowing()) {
            unbinddialog.dismiss();
        }
        unbinddialog = new StepModeSwitchDialog(mContext, toastStr, toastTimeLenth, this);
        unbinddialog.setCategory(category);
        unbinddialog.show();
    }

    /**
     * @param dd 广播类型 TYPE_DISCONNECT--设备断开;TYPE_REFRESH---刷新计步方式
     * @Description: 发送广播用于更新计步界面连接设备情况
     */
    private void sendBroadcast(int dd) {
        Intent intent1 = new Intent();
        if (dd == TYPE_DISCONNECT) {
            intent1.setAction("action_device_connected");
            intent1.putExtra("connected_device_serial", "");
        } else if (dd == TYPE_REFRESH) {
            intent1.setAction("action_step_mode_switch");
        }
        mContext.sendBroadcast(intent1);
    }

    protected void startConnectingAnim() {
        // Cancelling first and nulling the timer means every call builds a fresh 30-second timer
        // and restarts the frame count at 1.
        stopConnectingAnim();
        if (null == mConnectTimer) {
            mConnectTimer = new CountDownTimer(CONNECT_MILLIS_IN_FUTURE, CONNECT_COUNT_DOWN_INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Frames cycle 2, 3, 4, 1, 2, …: at 5 the counter wraps to 1, so the modulo
                    // always equals the counter and icons icon_device_connect_1 to _4 are used.
                    // Over 30 seconds at 1-second ticks that is about 30 frame changes.
                    mWhichImg = mWhichImg + 1;
                    if (mWhichImg == 5) {
                        mWhichImg = 1;
                    }
                    int index = mWhichImg % 5;
                    int sourceId = getResources().getIdentifier("icon_device_connect_" + index, "mipmap", mContext.getPackageName());
                    mImgConnectStatus.setImageResource(sourceId);
                }

                @Override
                public void onFinish() {
                    // If no connection stops the timer within 30 seconds, its finish counts as a
                    // failed connection.
                    scanConnectFail();
                }
            };
        }
        mConnectTimer.start();
    }

    protected void stopConnectingAnim() {
        if (mConnectTimer != null) {
            mConnectTimer.cancel();
            mConnectTimer = null;
        }
        mWhichImg = 1;
    }

    //水晶石连接需要
    protected void initLorreroSDK_Base() {
        // Reads the serial saved for the bound BLE pedometer, empty if none, and gives it to the
        // manager at init. The callback is built on mHandler, so scan events reach handleMessage.
        String bindDSPedometerSerial = PreferenceHelper.get(
                this,
                "device_bind_ble.sp",
                "bind_ble_pedometer_serial",
                "");
        mDScanConnectCallback = new DScanConnectCallback(mHandler);
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKBTManager = WDKBTManager.getInstance();
        mWDKBTManager.init(mContext, bindDSPedometerSerial, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mDScanConnectCallback);
    }

    protected void startConnecting() {
        if (NetworkUtils.isConnected()) {
            // The scanning flag is set before the Bluetooth and permission checks, so even a scan
            // started with Bluetooth off or permissions missing blocks further fling-triggered
            // scans.
            isScanConnecting = true;

            // This needs initLorreroSDK_Base to have run first, because that is where mWDKBTManager
            // is set.
            if (mWDKBTManager.getBluetoothAdapter().getState() == BluetoothAdapter.STATE_ON) {
                String[] needPermissions = WDKBTUtil.getBleNeedPermissions(mContext);
                // The connecting panel and animation appear only before Android M or when no BLE
                // permissions are still needed. The scan below starts in every case once the
                // network is up.
                if (!WDKTool.isAndroidMOrHigh() || needPermissions.length == 0) {
                    mLayoutScanConnect.setVisibility(View.VISIBLE);
                    mTvConnectContent.setText(getResources().getString(R.string.please_open_device_ble));
                    mImgConnectStatus.setImageResource(R.mipmap.icon_device_connect_1);
                    startConnectingAnim(); // 动画
                }
            }

            // BLE glucose meters scan for the GLUCOSE type; every other model scans as a
            // pedometer.
            if (HealthDeviceUtil.isBleGlucose(mDeviceModel, mDeviceSerial)) {
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.GLUCOSE);
            } else {
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.PEDO);
            }
        } else {
            SimpleHUD.dismiss();
            SimpleHUD.showInfoMessage(this,
                    getResources().getString(R.string.network_not_good));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the user turns Bluetooth on from the enable request, the SDK is set up again and
        // scanning restarts; a cancelled request does nothing.
        if (requestCode == WDKBTConstant.OPEN_BT) {
            if (resultCode == Activity.RESULT_OK) {
                initLorreroSDK_Base();
                startConnecting();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is returned early, so an interrupted permission request neither
        // shows a hint nor starts scanning.
        if (grantResults.length == 0) {
            return;
        }

        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) { // 蓝牙需要的权限设置回调
            List<Integer> notGranted = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    notGranted.add(grantResults[i]);
                }
            }

            // A single denied permission is enough to stop: the scanning flag is cleared so the
            // fling gesture can try again, and a hint dialog about the BLE/location permission is
            // shown.
            if (notGranted.size() > 0) { // 没有同意
                isScanConnecting = false;
                PermissionUtils.getInstance().showMessageOKCancel(mContext, getResources().getString(R.string.ble_location_permission_hint));
            } else { // 同意
                initLorreroSDK_Base();
                startConnecting();
            }
        }
    }

    /**
     * TW and BW devices are read over the raw BT manager with DDBaseDataCallback and a first
     * command written at once. HEART, NEW_TW and SW go through WDKDeviceOperation, where the
     * callbacks chain connect, type/model, then serial. Other families start nothing.
     */
    private void startRead(String deviceType) {
        if (!TextUtils.isEmpty(deviceType)) {
            mConnectedType = deviceType;
            if ("TW".equals(mConnectedType)) { // 计步器
                mWDKBTManager.setBTOperCallback(new DDBaseDataCallback(mConnectedType));
                mWDKBTManager.writeCommand("1A12010000");
            } else if ("BW".equals(mConnectedType)) { // 手环
                mWDKBTManager.setBTOperCallback(new DDBaseDataCallback(mConnectedType));
                mWDKBTManager.writeCommand("10020000");
            } else if ("HEART".equals(mConnectedType) ||
                    "NEW_TW".equals(mConnectedType) ||
                    "SW".equals(mConnectedType)) {
                mWDKDeviceOper.init(mContext);
                mWDKDeviceOper.setWDKDeviceOperCallback(new DDSdkDataCallback());
                mWDKDeviceOper.clear();
                mWDKDeviceOper.connectDevice();
            }
        }
    }

    /**
     * 扫描连接失败
     */
    protected void scanConnectFail() {
        stopConnectingAnim();
        DeviceVar.isDeviceConnected = false;
        // The failure broadcast carries an empty serial together with the model, so listeners can
        // tell which device failed.
        Intent intent = new Intent();
        intent.setAction("action_device_connected");
        intent.putExtra("connected_device_serial", "");
        intent.putExtra("connected_device_model", mDeviceModel);
        mContext.sendBroadcast(intent);

        mTvConnectContent.setText(getResources().getString(R.string.connect_fail_try_later));
        mImgConnectStatus.setImageResource(R.mipmap.icon_device_connect_help);
        // The failure text stays visible for five seconds. Only then is the scanning flag cleared,
        // so a new fling is ignored during that time.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLayoutScanConnect.setVisibility(View.GONE);
                isScanConnecting = false;
            }
        }, 5000);

        // Model-specific command strings are written before the reset below. TW776 uses one
        // command, and TW313, TW316, TW326 and TW533 share another.
        if ("TW776".equals(mDeviceModel)) {
            mWDKBTManager.writeCommand("1024010000");
        } else if ("TW313".equals(mDeviceModel) || "TW316".equals(mDeviceModel) || "TW326".equals(mDeviceModel) ||"TW533".equals(mDeviceModel)) {
            mWDKBTManager.writeCommand("1A24010000");
        }

        if (HealthDeviceUtil.isBleGlucose(mDeviceModel, mDeviceSerial)) {
            if (mWDKDeviceOper != null) {
                mWDKDeviceOper.disconnect();
                mWDKDeviceOper.clear(); // 无匹配设备时候，及时清空连接内容，取消同步任务
            }
        }

        // 连接失败时需要清除蓝牙任务
        if (mWDKBTManager != null) {
            // The reset is delayed 800 ms, after the commands written just above. It is posted on
            // its own handler, so onDestroy's clearing of mHandler does not drop it.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.resetAll();
                }
            }, 800);
        }

    }

    /**
     * @param deviceType 设备类型
     */
    protected void scanConnectFail(WDKEnumManger.DeviceType deviceType) {
        // Only the PILLOW type is handled. It updates the UI and the connected flag but sends no
        // broadcast and writes no device commands.
        if (deviceType == WDKEnumManger.DeviceType.PILLOW) {
            stopConnectingAnim();
            DeviceVar.isDeviceConnected = false;

            mTvConnectContent.setText(getResources().getString(R.string.connect_fail_try_later));
            mImgConnectStatus.setImageResource(R.mipmap.icon_device_connect_help);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLayoutScanConnect.setVisibility(View.GONE);
                    isScanConnecting = false;
                }
            }, 5000);
        }
    }

    protected void scanConnectSuccess() {
        stopConnectingAnim();
        // The connected flag is set before loadData, so subclass reads see it as connected.
        // isScanConnecting stays set, but the scroll listener ignores gestures once DeviceVar
        // reports a connection.
        DeviceVar.isDeviceConnected = true;
        loadData();
        Intent intent = new Intent();
        intent.setAction("action_device_connected");
        intent.putExtra("connected_device_serial", mDeviceSerial);
        intent.putExtra("connected_device_model", mDeviceModel);
        intent.putExtra("connected_device_type", mConnectedType);
        // The success broadcast carries serial, model and device family, unlike the failure
        // broadcast, which has an empty serial.
        mContext.sendBroadcast(intent);

        mTvConnectContent.setText(getResources().getString(R.string.has_connected_your_device));
        mImgConnectStatus.setImageResource(R.mipmap.icon_device_connect_success);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLayoutScanConnect.setVisibility(View.GONE);
            }
        }, 5000);
    }

    /**
     * @Description: 设备读取数据
     */
    protected void loadData() {
    }

    /**
     * Parses raw replies for TW and BW devices. TW frames are handled one at a time by the byte at
     * index 1. BW frames are gathered in mDataBuf until a full reply is present, and mDataBuf is
     * set back to null once a reply is used or dropped.
     */
    private class DDBaseDataCallback extends WDKBTCallback.BTOperCallback {
        private byte[] mDataBuf;
        private String mDeviceType;

        public DDBaseDataCallback(String deviceType) {
            mDeviceType = deviceType;
            mDataBuf = null;
        }

        @Override
        public void receivedDeviceData(byte[] data) {
            super.receivedDeviceData(data);
            if (data == null) {
                return;
            }
            if (data.length < 1) {
                return;
            }

            if ("TW".equals(mDeviceType)) {
                // On 0x13 the device model is taken from bytes 10 to 14 of the frame; four TW
                // models then get a follow-up command. On 0x61 the parsed serial gets the "068000"
                // prefix and is posted to mHandler as message 8.
                switch (data[1]) {
                    case 0x13://连接设备
                        mWDKBTManager.cancelConnectTimer();
                        String pDeviceModel = PedometerUtil.parseDeviceMode(10, 14, data);
                        mlog.info(TAG + "pDeviceMode = " + pDeviceModel);
                        mDeviceModel = pDeviceModel;
                        if ("TW313".equals(mDeviceModel) || "TW316".equals(mDeviceModel) || "TW326".equals(mDeviceModel) ||"TW533".equals(mDeviceModel)) {
                            mWDKBTManager.writeCommand("1A60010000");
                        }
                        break;
                    case 0x61://读取设备标识编号
                        String pDeviceSerial = PedometerUtil_TW313.parseDeviceSerial(data);
                        pDeviceSerial = "068000" + pDeviceSerial;
                        mlog.info(TAG + "个体识别编号 = " + pDeviceSerial);
                        mHandler.obtainMessage(8, pDeviceSerial).sendToTarget();
                        break;
                }
            } else if ("BW".equals(mDeviceType)) {
                // BW chunks are appended before the switch, so the command byte is read from the
                // combined buffer rather than from the latest chunk alone.
                handleFrames(data);
                switch (mDataBuf[1]) {
                    case 0x02:// 连接设备
                        mWDKBTManager.cancelConnectTimer();
                        // The model is parsed from bytes 4 to the end of the current chunk, not
                        // from the accumulated buffer.
                        String model = PedometerUtil.parseDeviceMode(4, data.length - 1,
                                data);
                        mDeviceModel = model;
                        mlog.info(TAG + "wDeviceModel = " + model);
                        mDataBuf = null;

                        if ("TW776".equals(mDeviceModel)) {
                            mWDKBTManager.writeCommand("1062010000");
                        }
                        break;
                    case 0x63:// 读取个体识别码
                        // The serial is bytes 5 to 16 of a 17-byte reply, 12 characters, each byte
                        // converted as unsigned through WDKTool.char2String.
                        if (mDataBuf.length == 17) {
                            StringBuffer pBuffer = new StringBuffer();
                            char[] array = new char[mDataBuf.length];
                            for (int j = 5; j < mDataBuf.length; j++) {
                                array[j] = (char) (mDataBuf[j] & 0xFF);
                                pBuffer.append(WDKTool.char2String(array[j]));
                            }
                            String pDeviceSerial = "" + pBuffer.toString();
                            mlog.info(TAG + "个体识别编号 = " + pDeviceSerial);
                            mHandler.obtainMessage(8, pDeviceSerial)
                                    .sendToTarget();
                            // Partial chunks keep accumulating until a complete 17-byte reply;
                            // the buffer is cleared after it, or dropped if it grows past 17.
                            mDataBuf = null;
                        } else if (mDataBuf.length > 17) {
                            mDataBuf = null;
                        }
                        break;
                    // Any other command byte discards the buffer, so the next chunk starts a new
                    // reply.
                    default:
                        mDataBuf = null;
                        break;
                }
            }
        }

        /**
         * Appends one chunk to mDataBuf. For example, a buffer [a, b, c] plus chunk [d, e] becomes
         * [a, b, c, d, e]: the array grows by the chunk length, and the chunk is copied into the
         * tail from its last byte backwards.
         */
        private void handleFrames(byte[] buffer) {
            if (mDataBuf == null) {
                mDataBuf = new byte[buffer.length];
                for (int i = 0; i < buffer.length; i++) {
                    mDataBuf[i] = buffer[i];
                }
            } else {
                mDataBuf = Arrays.copyOf(mDataBuf, mDataBuf.length + buffer.length);
                for (int i = 0; i < buffer.length; i++) {
                    mDataBuf[mDataBuf.length - 1 - i] = buffer[buffer.length - 1 - i];
                }
            }
        }
    }

    /**
     * Each SDK step starts the next: a connection reads type and model, the model answer reads the
     * serial, and the serial is posted to mHandler as message 8. The response code and model
     * values are not checked.
     */
    private class DDSdkDataCallback extends WDKDataCallback {
        @Override
        public void onConnectDevice(int responseCode) {
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        @Override
        public void onDeviceTypeAndModel(int typeCode, String modelString) {
            mWDKDeviceOper.readDeviceSerial();
        }

        @Override
        public void onDeviceSerial(String serialString) {
            mHandler.obtainMessage(8, serialString).sendToTarget();
        }
    }

    /**
     * Turns a horizontal fling into a connect attempt. While dragging past 150 the panel shows a
     * prompt. When the gesture reaches state 2 with the panel visible, it initialises the SDK and
     * starts connecting.
     */
    protected class FOnScrollListener implements FlingLayout.OnScrollListener {

        @Override
        public void onScroll(FlingLayout layout, float scrollX) {
            // Nothing happens while a device is connected or a scan is running, so the prompt
            // cannot cover the connecting animation.
            if (DeviceVar.isDeviceConnected) {
                return;
            }

            if (isScanConnecting) {
                return;
            }

            if (scrollX >= 150) {
                mLayoutScanConnect.setVisibility(View.VISIBLE);
                mTvConnectContent.setText(getResources().getString(R.string.please_open_device_ble));
                mImgConnectStatus.setImageResource(R.mipmap.icon_device_connect_1);
            } else {
                mLayoutScanConnect.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollChange(FlingLayout layout, int state) {
            if (mLayoutScanConnect.getVisibility() != View.VISIBLE) {
                return;
            }

            if (state != 2) {
                return;
            }

            if (isScanConnecting) {
                return;
            }

            String[] needPermissions = WDKBTUtil.getBleNeedPermissions(mContext);
            // When permissions are still missing, the prompt is hidden first. startConnecting then
            // runs without the animation, so the SDK's permission flow is left on its own.
            if (WDKTool.isAndroidMOrHigh() && needPermissions.length > 0) {
                mLayoutScanConnect.setVisibility(View.GONE);
            }

            initLorreroSDK_Base();
            startConnecting();
        }
    }

    /**
     * Sends the action that hides the BLE upload plate on other screens; no extras are attached.
     */
    protected void sendBroadcastHideBlePlate() {
        Intent intent1 = new Intent();
        intent1.setAction("action_hide_ble_device_upload");
        mContext.sendBroadcast(intent1);
    }

    /**
     * @param pDeviceTime 设备时间
     * @param deviceType  设备类型
     * @param currentTime 当前时间
     * @param identify    设备类别
     * @Description 切换时区或者修改设备时间
     */
    protected void startSyncTime(String pDeviceTime, int deviceType, String currentTime, WDKEnumManger.DeviceType identify) {
        mlog.info(TAG + "开始同步设备时间...");

        // Both times are parsed as yyyyMMddHHmmss. Date.getHours gives the local hour used to tell
        // same-hour from cross-hour changes.
        Date pDeviceDate = WDKTool.dateStr2DateObject("yyyyMMddHHmmss", pDeviceTime);
        // An unparsable device time is set directly from the current time.
        if (pDeviceDate == null) {
            mlog.info(TAG + "设备时间无法解析，直接修改设备时间");
            WDKDeviceOperation.getInstance().modifyDeviceTime(deviceType, currentTime);
            return;
        }
        Date currentDate = WDKTool.dateStr2DateObject("yyyyMMddHHmmss", currentTime);
        // An unparsable current time falls back to the phone clock.
        if (currentDate == null) {
            currentDate = new Date();
        }
        int dHour = pDeviceDate.getHours();
        int cHour = currentDate.getHours();

        // Differences of 30 seconds or less are ignored. For device time 10:59:50 and current time
        // 11:00:30 on the same day the gap is 40 seconds and the hours differ, so hour data is
        // saved instead of the time being set. A gap within one hour sets the time directly, and a
        // different day saves day data.
        long diff = Math.abs(pDeviceDate.getTime() - currentDate.getTime());
        if (diff > 30 * 1000) { // 如果相差30秒
            if (DateUtil.isSameDay(pDeviceDate, currentDate)) { // 是否是同一天
                if (dHour == cHour) { // 是否是同一小时
                    mlog.info(TAG + "同一小时内，直接修改设备时间");
                    WDKDeviceOperation.getInstance().modifyDeviceTime(deviceType, currentTime);
                } else { // 跨小时，先保存数据
                    mlog.info(TAG + "跨小时修改设备时间，先保存数据");
                    // In the cross-hour and cross-day branches this method only asks the SDK to
                    // save data; it does not set the device time itself.
                    WDKDeviceOperation.getInstance().saveData(identify, WDKEnumManger.SaveDataType.SAVE_HOUR_DATA);
                }
            } else { // 跨天
                mlog.info(TAG + "跨天修改设备时间，先保存数据");
                WDKDeviceOperation.getInstance().saveData(identify, WDKEnumManger.SaveDataType.SAVE_DAY_DATA);
            }
        } else {
            mlog.info(TAG + "时间一致，无需修改时间");
        }
    }
}
