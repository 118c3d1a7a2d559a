/*
 * Runs the screen that finds a Bluetooth health device and binds it to the logged-in account.
 * WDKBTManager scans, and its callbacks post states and a device type to mHandler. startRead then
 * opens the type-specific channel, and the server's bind-query and bind replies come back to that
 * same handler as Task codes. Pillow devices take a separate path: they are recognised by
 * advertised name, queried and bound through ApiImpl, and their firmware version is read in
 * between. Fields such as model, serial, bindFlag, isAlreadyBind and the random code carry state
 * between these asynchronous steps. The scan button's text also doubles as state. A broadcast
 * receiver tracks the post-bind sync steps.
 */
package com.lorrero.dascom.module_device.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrerex.sdk.interfs.IResultCallback;
import com.pelrerex.sdk.manager.CallbackData;
import com.pelrerex.sdk.p200a.domain.LoginBean;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.P200AHelperUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.VerificationCodeView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.MessageEvent;
import com.lorrero.dascom.lib_http.response.device.BindPillow;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BindDing;
import com.lorrero.dascom.lib_http.temp4http.entity.BindPW;
import com.lorrero.dascom.lib_http.temp4http.entity.BindPWReq;
import com.lorrero.dascom.lib_http.temp4http.entity.GlucoseBind;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_GlucoseBind;
import com.lorrero.dascom.lib_http.temp4http.entity.R_WeightBind;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightBind;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.biz.DBaseDataCallback;
import com.lorrero.dascom.module_device.biz.DScanConnectCallback;
import com.lorrero.dascom.module_device.biz.DSdkDataCallback;
import com.lorrero.dascom.module_device.common.DeviceConst;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.entity.PedometerDevice;
import com.lorrero.dascom.module_device.utils.UploadUtil;
import com.lorrero.dascom.module_device.view.SimpleHintDialog;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;
import com.lorrero.dascom.module_health.fragment.BlePedoUploadFragment;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加新设备页面
 */
public class AddNewDeviceActivity extends BaseActivity implements View.OnClickListener, DeviceConst, VerificationCodeView.OnVerificationCodeListener {
    private static final Logger mlog = Logger.getLogger(AddNewDeviceActivity.class);
    /**
     * Prefix added to every log line this page writes, so its entries can be told apart in the
     * shared log.
     */
    private static final String TAG = "AddNewDeviceActivity  ";

    private Context mContext;
    /**
     * 设备操作对象
     */
    private WDKDeviceOperation mWDKDeviceOper;
    /**
     * Singleton scan and connection manager. It is initialised for binding in initLorreroSDK and
     * reset whenever a session ends.
     */
    private WDKBTManager mWDKBTManager;
    /**
     * Created fresh in startRead for the TW and BW types and installed as the manager's operation
     * callback.
     */
    private DBaseDataCallback mDBaseDataCallback;
    /**
     * Created fresh in startRead for the device types driven through WDKDeviceOperation, such as
     * PW, SW, HEART, NEW_TW, MM1200 and NGSP.
     */
    private DSdkDataCallback mDSdkDataCallback;
    /**
     * Built with mHandler, the same handler that processes scan states and server bind replies. It
     * also overrides broadcast handling to catch pillow devices.
     */
    private DScanConnectCallback mDScanConnectCallback;
    /**
     * One dialog slot reused for three categories: 1 confirms closing, 2 is the generic bind hint,
     * 3 is the multi-user picker. The tv_continue handler branches on getCategory.
     */
    private SimpleHintDialog mSimpleHintDialog;
    private BleUploadFragment mBleUploadFragment;
    /**
     * Main status line of the page. Each UI state method rewrites it.
     */
    public TextView mTvContent;
    /**
     * Starts the bind for the current model. It lives in mLayoutButton, which is shown only after
     * a device is found unbound.
     */
    public TextView mTvBind;
    public TextView mTvCancel;
    /**
     * 验证码确认按钮
     */
    public TextView mTvCodeComfirm;
    /**
     * Scan/retry/complete button. scanBleDevice compares its text to string resources to decide
     * whether to reset the page or start a new scan.
     */
    public TextView mTvScanBle;
    public LinearLayout mLayoutButton;
    public ImageView mImgScanHelp;
    public ImageView mImgFlag;
    public ProgressBar mProgressBar;
    /**
     * 扫描背景
     */
    public ImageView mImgAddNewDeviceBg;

    /**
     * Container for manual code entry. While it is visible, closeActivity asks for confirmation
     * instead of finishing.
     */
    public RelativeLayout mLayoutVerificationCode;
    public VerificationCodeView mVerifCodeView;
    public TextView mTvInputCodeHint;
    /**
     * 申请绑定
     */
    public  boolean isAlreadyBind = false;

    /**
     * 随机验证码的输入错误提示
     */
    public TextView mTvErrorCode;

    /**
     * 随机验证码
     */
    public String mSendRandomCode;
    /**
     * Digits the user typed. It is refreshed on completion, on backspace and on confirm, and
     * compared with mSendRandomCode.
     */
    private String mInputRandomCode;

    /**
     * User numbers offered in the category-3 picker for BW and PW devices. It is cleared after
     * each handler fall-through and before every rescan.
     */
    public List<String> mMultiUserList;
    /**
     * 选择的用户所编的号码，默认选中第一个用户
     */
    private String mSelectUserNum = "1";

    /**
     * 当前的设备型号
     */
    private String mDeviceModel;
    /**
     * 当前的设备名称
     */
    private String mDeviceName;
    /**
     * 当前的设备地址
     */
    private String mDeviceAddress;
    /**
     * 当前的设备序列号
     */
    private String mDeviceSerial;

    /*P200A*/
    private String deviceVersion;

    /**
     * Only 0 and 2 are used. syncDeviceData starts the data sync only when this is 2, and it is
     * set to 2 shortly after a pedometer bind succeeds.
     */
    private int bindFlag = 0;//0: 初始状态 2: 计步器绑定成功，断开时同步设备数据
    /**
     * Serials collected when the user retries after a connect failure. The whole set is handed to
     * setInconsistentDeviceList.
     */
    private HashSet<String> mHeartDeviceSerial = new HashSet<>();
    /**
     * 返回界面同步数据布局
     */
    private RelativeLayout rl_sync_error;
    /**
     * Retry link shown by syncErrorDeviceParam. Clicking it navigates to the health home screen.
     */
    private TextView tv_sync_error;
    /**
     * Sync progress block. Step 5 from the receiver counts as an error only while this is visible.
     */
    private LinearLayout ll_sync_data;
    /**
     * Three progress icons, disabled when sync starts and enabled one by one as the receiver
     * reports steps 1, 2 and 3.
     */
    private ImageView iv_time, iv_cf, iv_zm;

    /**
     * Registered in initBroadcastReceiver and unregistered in onDestroy.
     */
    private SyncDataToDevice  syncDataToDevice;
    /**
     * Device description sent by pedometerBindQuery. It is filled with placeholder values there
     * only when no device is connected.
     */
    protected PedometerDevice mPedometerDevice = new PedometerDevice();
    /**
     * 当前的设备类型
     */
    private String mDeviceType;
    /**
     * Central dispatcher for SDK states and HTTP task replies. Cases that return false skip the
     * shared tail. Cases 3–6 break out of the switch and reach the tail, which shows either the
     * enable-Bluetooth prompt (arg1 == 1) or the not-found screen, but only if no bind flow has
     * set isAlreadyBind. The tail then clears isAlreadyBind and mMultiUserList. For example, a
     * message with what 4 and arg1 1 resets the manager and shows please_open_ble_device.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Unknown message codes fall to default and return without touching the UI.
            switch (msg.what) {
                case 3:
                case 4:
                case 5:
                    // Drops the current connection state before the tail below redraws the page
                    // for a new scan.
                    mWDKBTManager.resetAll();
                    break;
                // Does nothing in the switch, but still reaches the tail, so it can show the idle
                // or failure screen.
                case 6:
                    break;
                case 7://开始读取设备
                    // msg.obj carries the device type string for startRead. Returning here keeps
                    // the tail from resetting the page while the device is being read.
                    startRead(msg.obj.toString());
                    return false;
                // Server reply to a bind query. Code entry is closed and the scan button restyled
                // first, whatever the result, so each branch starts from the same view state.
                case Task.LORRERO_GET_JBQ: {
                    mlog.info(TAG + "绑定查询结果返回 = " + msg.obj);

                    mLayoutVerificationCode.setVisibility(View.GONE);
                    mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
                    mVerifCodeView.clearAndReset();
                    mTvContent.setText("");
                    mTvScanBle.setBackgroundResource(R.drawable.selector_yellow_edge_grayf6_bg_25r);
                    mTvScanBle.getPaint().setFlags(0);

                    // A missing reply object is treated like an unknown result code: disconnect
                    // and show the not-found screen.
                    if (msg.obj != null) {
                        R_BindQuer r_bindquer = (R_BindQuer) msg.obj;
                        // The code is trimmed so a padded value such as " 0000" still matches the
                        // comparisons below.
                        String resultCode = r_bindquer.getResultCode().trim();
                        // Result 2001 shows the connected state with the bind and cancel buttons,
                        // so the user can start the bind from tv_bind.
                        if ("2001".equals(resultCode)) {
                            mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);

                            mImgFlag.setVisibility(View.VISIBLE);
                            mImgFlag.setImageResource(R.mipmap.icon_connect_success);
                            String connectSuccess = mContext.getResources().getString(R.string.connect_success);
                            connectSuccess = String.format(connectSuccess, mDeviceModel);
                            mTvContent.setText(connectSuccess);
                            mImgScanHelp.setVisibility(View.GONE);
                            mTvScanBle.setVisibility(View.GONE);
                            mLayoutButton.setVisibility(View.VISIBLE);
                        } else if ("0000".equals(resultCode)) {
                            // In this reply, 0000 leads to the already-bound message. bindFlag is
                            // cleared so disconnectBLE does not start a data sync. isAlreadyBind
                            // keeps a later state message from cases 3–6 from replacing this
                            // screen with the scan-failure UI.
                            bindFlag = 0;
                            isAlreadyBind = true;
                            disconnectBLE();
                            mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);

                            mImgFlag.setVisibility(View.VISIBLE);
                            mImgFlag.setImageResource(R.mipmap.icon_lose);

                            String loginNickName = LoginInfoSp.getInstance(mContext).getNickName();
                            String unLoginNickName = null;
                            try {
                                // The nickname arrives Base64-encoded in gb2312, and only the text
                                // before the last '@' is kept; for example "abc@123" becomes
                                // "abc". With no '@', substring throws and the full decoded text
                                // stays. If decoding fails, the value stays null and is formatted
                                // as "null".
                                unLoginNickName = new String(Base64.decode(r_bindquer.getNickname(), Base64.DEFAULT), "gb2312");
                                int start = unLoginNickName.lastIndexOf("@");
                                unLoginNickName = unLoginNickName.substring(0, start);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mlog.info("AddNewDeviceActivity  loginNickName = " + loginNickName
                                    + ", unLoginNickName = " + unLoginNickName);

                            String alreadyBind = mContext.getResources().getString(R.string.already_bind);
                            alreadyBind = String.format(alreadyBind, unLoginNickName);
                            mTvContent.setText(alreadyBind);
                            mImgScanHelp.setVisibility(View.GONE);
                            mTvScanBle.setVisibility(View.VISIBLE);
                            mTvScanBle.setText(mContext.getResources().getString(R.string.try_again));
                        } else {
                            isAlreadyBind = true;
                            disconnectBLE();
                            scanFail();
                        }
                    } else {
                        isAlreadyBind = true;
                        disconnectBLE();
                        scanFail();
                    }
                    return false;
                }
                // Reply to the pedometer bind sent by bindJQJ. isAlreadyBind is set first so no
                // later state message can overwrite the result screen.
                case Task.BIND_JBQ: {
                    isAlreadyBind = true;
                    mlog.info(TAG + "计步器绑定查询结果返回 = " + msg.obj);

                    if (msg.obj != null) {
                        R_BindQuer r_bindquer = (R_BindQuer) msg.obj;
                        String resultCode = r_bindquer.getResultCode().trim();
                        if ("0000".equals(resultCode)) {
                            // Marks a bind-time sync in progress. disconnectBLE checks this flag
                            // and then skips its delayed resetAll, so the connection survives for
                            // the sync.
                            BleConstant.isBindingSynchrony = true;
                            LoginInfoSp.getInstance(mContext).savePedFlag(1);
                            // Records the bound pedometer in device_bind_ble.sp. bindJQJ reads the
                            // stored serial back to decide on the no_upload flag.
                            PreferenceHelper.put(mContext, "device_bind_ble.sp", "bindBlePedometerFlag", "1");
                            if (!TextUtils.isEmpty(mDeviceSerial)) {
                                PreferenceHelper.put(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial", mDeviceSerial);
                            }
                            if (!TextUtils.isEmpty(mDeviceModel)) {
                                PreferenceHelper.put(mContext, "device_bind_ble.sp", "bind_ble_pedometer", mDeviceModel);
                            }

                            // After 500 ms, bindFlag becomes 2 before disconnecting. For TW
                            // models, disconnectBLE then routes to syncDeviceData, which needs
                            // that value to start the sync.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    bindFlag = 2;
                                    disconnectBLE();
                                }
                            },500);

                            // The success screen is shown at once. If a sync starts 500 ms later,
                            // syncDeviceParam replaces it with the progress view.
                            bindSuccess();
                            //刷新设备列表
                            Utils.updateDeviceList();
                        } else if ("3010".equals(resultCode) || "3011".equals(resultCode)) {
                            // For results 3010 and 3011 the bind is sent again, this time with the
                            // no_upload flag set.
                            bindJQJ(true);
                        } else {
                            bindFail();
                        }
                    } else {
                        bindFail();
                    }
                    return false;
                }
                // Reply to bindWeight. The device is disconnected before the result is judged, so
                // both outcomes end the session.
                case Task.BIND_WEIGHT: {
                    isAlreadyBind = true;
                    disconnectBLE();

                    mlog.info(TAG + "体重秤绑定查询结果返回 = " + msg.obj);

                    if (msg.obj != null) {
                        R_WeightBind r_weightbind = (R_WeightBind) msg.obj;
                        String resultCode = r_weightbind.getResultCode().trim();
                        if ("0000".equals(resultCode)) {
                            bindSuccess();
                            saveBindSuccessInfo();
                            //刷新设备列表
                            Utils.updateDeviceList();
                        } else {
                            bindFail();
                        }
                    } else {
                        bindFail();
                    }
                    return false;
                }
                // Reply to bindBlood. On success, the current time in yyyyMMdd HH:mm:ss format is
                // stored under two health.sp keys, userId_serial_1 and userId_serial_2, and then
                // the same success bookkeeping as the other scales runs.
                case Task.BIND_PW: {
                    isAlreadyBind = true;
                    disconnectBLE();

                    mlog.info(TAG + "血压计绑定查询结果返回 = " + msg.obj);

                    if (msg.obj != null) {
                        BindPWReq r_bindPw = (BindPWReq) msg.obj;
                        String resultCode = r_bindPw.getResultCode().trim();
                        if ("0000".equals(resultCode)) {
                            String bindTime = DateUtil.getDateStr("yyyyMMdd HH:mm:ss", System.currentTimeMillis());
                            PreferenceHelper.put(mContext, "health.sp", LoginInfoSp.getInstance(mContext).getUserId() + "_" + mDeviceSerial + "_1", bindTime);
                            PreferenceHelper.put(mContext, "health.sp", LoginInfoSp.getInstance(mContext).getUserId() + "_" + mDeviceSerial + "_2", bindTime);
                            bindSuccess();
                            saveBindSuccessInfo();
                            //刷新设备列表
                            Utils.updateDeviceList();
                        } else {
                            bindFail();
                        }
                    } else {
                        bindFail();
                    }
                    return false;
                }
                // Reply to bindGlucose. It is handled like the weight reply: success screen,
                // stored model, refreshed device list.
                case Task.BIND_SW: {//血糖绑定
                    isAlreadyBind = true;
                    disconnectBLE();

                    mlog.info(TAG + "血糖仪绑定结果返回 = " + msg.obj);

                    if (msg.obj != null) {
                        R_GlucoseBind r_glucoseBind = (R_GlucoseBind) msg.obj;
                        String resultCode = r_glucoseBind.getResultCode().trim();
                        if ("0000".equals(resultCode)) {
                            bindSuccess();
                            saveBindSuccessInfo();
                            //刷新设备列表
                            Utils.updateDeviceList();
                        } else {
                            bindFail();
                        }
                    } else {
                        bindFail();
                    }
                    return false;
                }
                default:
                    return false;
            }
            // Reached only by cases 3–6. A bind flow that has set isAlreadyBind keeps its own
            // screen.
            if (!isAlreadyBind){
                mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mLayoutButton.setVisibility(View.GONE);
                mTvScanBle.setVisibility(View.VISIBLE);
                mTvScanBle.setBackgroundResource(R.drawable.selector_yellow_edge_grayf6_bg_25r);
                mTvScanBle.getPaint().setFlags(0);

                mImgFlag.setVisibility(View.VISIBLE);

                // arg1 == 1 shows the prompt to turn the device's Bluetooth on. Any other value
                // shows the not-found screen with the help icon.
                if (msg.arg1 == 1) {
                    mImgFlag.setImageResource(R.mipmap.icon_bluetooth);
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvContent.setText(getResources().getString(R.string.please_open_ble_device));

                    mImgScanHelp.setVisibility(View.GONE);
                    mTvScanBle.setText(getResources().getString(R.string.scan_ble_device));
                    ll_sync_data.setVisibility(View.GONE);
                } else {
                    mImgFlag.setImageResource(R.mipmap.icon_lose);
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvContent.setText(getResources().getString(R.string.not_scan_ble_device));
                    mImgScanHelp.setVisibility(View.VISIBLE);
                    mTvScanBle.setText(getResources().getString(R.string.try_again));
                    ll_sync_data.setVisibility(View.GONE);
                }
            }

            // Cleared here so that the next state message after this one is again allowed to
            // redraw the idle screen.
            isAlreadyBind =false;
            mMultiUserList = null;
            return false;
        }
    });

    /**
     * Final success screen. The button text becomes d_complete, which scanBleDevice recognises and
     * answers with resetUI instead of a scan.
     */
    private void bindSuccess() {
        BleVar.isDeviceConnected = false;
        mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        mImgFlag.setVisibility(View.VISIBLE);
        mImgFlag.setImageResource(R.mipmap.icon_right_success);
        mTvContent.setVisibility(View.VISIBLE);
        mTvContent.setText(getResources().getString(R.string.bind_success));
        mImgScanHelp.setVisibility(View.GONE);

        mLayoutButton.setVisibility(View.GONE);
        mTvScanBle.setVisibility(View.VISIBLE);
        mTvScanBle.setText(getResources().getString(R.string.d_complete));
        ll_sync_data.setVisibility(View.GONE);
    }

    /**
     * Failure screen. The button reads try_again, so the next tap starts a fresh scan through
     * scanBleDevice.
     */
    private void bindFail() {
        mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        mImgFlag.setVisibility(View.VISIBLE);
        mImgFlag.setImageResource(R.mipmap.icon_lose);
        mTvContent.setText(getResources().getString(R.string.bind_fail));
        mImgScanHelp.setVisibility(View.GONE);

        mLayoutButton.setVisibility(View.GONE);
        mTvScanBle.setVisibility(View.VISIBLE);
        mTvScanBle.setText(getResources().getString(R.string.try_again));
    }

    /**
     * Stores the model under userId_serial_userNum in device_bind_ble.sp. For example, user 7,
     * serial "S1" and user number "2" give key "7_S1_2" holding the model.
     */
    private void saveBindSuccessInfo() {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        String deviceId = mDeviceSerial;
        String userNum = mSelectUserNum;
        PreferenceHelper.put(mContext, "device_bind_ble.sp", userId + "_" + deviceId + "_" + userNum, mDeviceModel);
    }

    /**
     * Order matters: the SDK and views must exist before initData, because initData may reset the
     * manager and start scanning straight away. EventBus registration lets a type-0 MessageEvent
     * close the page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_device);
        mContext = this;
        sendBroadcastHideBlePlate();
        initLorreroSDK();
        initView();
        initBroadcastReceiver();
        initData();
        EventBus.getDefault().register(this);
    }

    /**
     * 隐藏首页蓝牙设备
     */
    protected void sendBroadcastHideBlePlate() {
        // 隐藏首页蓝牙设备
        Intent intent1 = new Intent();
        // Broadcasts action_hide_ble_device_upload when the page opens.
        intent1.setAction("action_hide_ble_device_upload");
        mContext.sendBroadcast(intent1);
    }

    /**
     * 初始化 SDK
     */
    public void initLorreroSDK() {
        // Serial of a previously bound pedometer, or "" if none. It is passed to the manager's
        // init.
        String mCurrentDeviceSerialNumber = PreferenceHelper.get(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
        // Scan callback posting to mHandler. It is extended here so that pillow devices are
        // intercepted during scanning.
        mDScanConnectCallback = new DScanConnectCallback(mHandler) {
            @Override
            public void onBroadcastData(String deviceName, String deviceAddress, String bleDeviceId) {
                super.onBroadcastData(deviceName, deviceAddress, bleDeviceId);
                LogUtils.d("deviceName: " + deviceName + "  deviceAddress:" + deviceAddress + "  bleDeviceId:" + bleDeviceId);
                //扫描到枕头设备
                if (!TextUtils.isEmpty(deviceName) && (deviceName.startsWith("HP") || deviceName.startsWith("P200A"))) {
                    mWDKBTManager.stopScan();
                    mWDKBTManager.resetAll();
                    mDeviceModel = "P200A";
                    mDeviceName = deviceName;
                    mDeviceAddress = deviceAddress;
                    mDeviceSerial = bleDeviceId;
                    queryPillowDevices();
                }
            }
        };
        mWDKDeviceOper = WDKDeviceOperation.getInstance();

        //初始化 WDKBTManager 类
        mWDKBTManager = WDKBTManager.getInstance();
        // Initialised for the binding purpose. onActivityResult re-runs this whole method after
        // Bluetooth is enabled.
        mWDKBTManager.init(mContext, mCurrentDeviceSerialNumber, WDKEnumManger.InitSDKPurpose.FOR_BIND);
        // Clears any inconsistent-device list left from an earlier session. scanBleDevice sets it
        // again after connect failures.
        mWDKBTManager.setInconsistentDeviceList(null);
        mWDKBTManager.setBTUserCallback(mDScanConnectCallback);
        // Leaves the manager idle. Scanning starts only on request through startScanBle.
        mWDKBTManager.stopScan();
        mWDKBTManager.stopCdTimer();
    }

    /**
     * Binds views and listeners. Every UI state method assumes these fields are non-null.
     */
    private void initView() {
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        //动态设置状态栏的布局
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        mParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mParams.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(mParams);
        //设置状态栏的字体颜色为黑色
        StatusBarCompat.setStatusTextColor(true, this);

        RelativeLayout include_title = (RelativeLayout) findViewById(R.id.include_title);
        include_title.setBackgroundColor(getResources().getColor(R.color.gray_f6));
        View iv_back = include_title.findViewById(R.id.iv_back);
        // Back arrow hidden and close shown instead. Close goes through closeActivity, like the
        // back key.
        iv_back.setVisibility(View.GONE);
        TextView mTvClose = include_title.findViewById(R.id.tv_close);
        TextView tv_title = include_title.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.add_new_device));
        mTvClose.setVisibility(View.VISIBLE);
        tv_title.setTextColor(getResources().getColor(R.color.black_alpha80));
        mTvClose.setTextColor(getResources().getColor(R.color.gray_33));
        mTvClose.setOnClickListener(this);

        mImgAddNewDeviceBg = (ImageView) findViewById(R.id.iv_add_new_device_bg);
        mProgressBar = findViewById(R.id.pb_loading);
        mImgFlag = (ImageView) findViewById(R.id.iv_flag);

        mLayoutVerificationCode = (RelativeLayout) findViewById(R.id.layout_verification_code);
        mTvErrorCode = findViewById(R.id.tv_code_error);
        mVerifCodeView = (VerificationCodeView) findViewById(R.id.verification_code_view);
        mTvInputCodeHint = (TextView) findViewById(R.id.tv_input_code_hint);
        mTvCodeComfirm = (TextView) findViewById(R.id.tv_code_confirm);
        mVerifCodeView.setOnVerificationCodeListener(this);
        mTvCodeComfirm.setOnClickListener(this);

        mTvContent = (TextView) findViewById(R.id.tv_content);
        mImgScanHelp = (ImageView) findViewById(R.id.iv_scan_help);
        mImgScanHelp.setOnClickListener(this);
        mTvScanBle = (TextView) findViewById(R.id.tv_scan_ble);
        mTvScanBle.setOnClickListener(this);

        mLayoutButton = (LinearLayout) findViewById(R.id.layout_button);
        mTvBind = (TextView) findViewById(R.id.tv_bind);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvBind.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

        //同步数据
        ll_sync_data = findViewById(R.id.ll_sync_data);
        iv_time = findViewById(R.id.iv_time);
        iv_cf = findViewById(R.id.iv_cf);
        iv_zm = findViewById(R.id.iv_zm);
        rl_sync_error = findViewById(R.id.rl_sync_error);
        tv_sync_error = findViewById(R.id.tv_sync_error);
        tv_sync_error.setOnClickListener(this);

        // Pedometer upload fragment used by syncDeviceData to run the post-bind read. It is null
        // if the layout has no such fragment.
        mBleUploadFragment = (BlePedoUploadFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_ble_pedo_device_upload);
    }

    /**
     * The action is the class name, so onReceive only reacts to broadcasts addressed by that exact
     * string.
     */
    private void initBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AddNewDeviceActivity.class.getName());
        syncDataToDevice = new SyncDataToDevice();
        registerReceiver(syncDataToDevice, intentFilter);
    }

    /**
     * Starts scanning immediately only when the launching intent says it came from
     * AddWatchActivity. Otherwise the page waits for a button tap.
     */
    private void initData() {
        Intent intent = getIntent();
        String fromActivity = intent.getStringExtra("fromActivity");
        if (fromActivity != null&&"AddWatchActivity".equals(fromActivity)) {
            mWDKBTManager.resetAll();
            scanBleDevice();
        }
    }

    /**
     * Also called from startRead's NGSP branch to record the model parsed from the device name.
     */
    public void setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
    }

    public void setDeviceSerial(String deviceSerial) {
        mDeviceSerial = deviceSerial;
    }

    public void setMultiUserList(List<String> multiUserList) {
        mMultiUserList = multiUserList;
    }

    /**
     * Returns the page to its idle "open Bluetooth, then scan" state and hides both sync views.
     */
    private void resetUI() {
        mLayoutVerificationCode.setVisibility(View.GONE);
        mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        mImgFlag.setVisibility(View.VISIBLE);
        mImgFlag.setImageResource(R.mipmap.icon_bluetooth);
        mTvContent.setVisibility(View.VISIBLE);
        mTvContent.setText(mContext.getResources().getString(R.string.please_open_ble_device));
        mImgScanHelp.setVisibility(View.GONE);
        mTvScanBle.setVisibility(View.VISIBLE);
        mTvScanBle.setText(mContext.getResources().getString(R.string.scan_ble_device));

        ll_sync_data.setVisibility(View.GONE);
        rl_sync_error.setVisibility(View.GONE);
    }

    /**
     * Builds a numeric code of codeSize digits, each 1–9 because nextInt(9) + 1 never yields 0.
     * For example, size 4 can give "3719". Size 0, or a negative size, gives "".
     */
    public String getRandomCode(int codeSize) {
        if (codeSize == 0) {
            return "";
        }

        SecureRandom secureRandom = new SecureRandom();
        String randomCode = "";
        for (int i = 0; i < codeSize; i++) {
            int random = secureRandom.nextInt(9) + 1;
            randomCode += random;
        }
        return randomCode;
    }

    /**
     * Sets the expected code that doInputComplete and the confirm button compare against.
     */
    public void setRandomCode(String randomCode) {
        mSendRandomCode = randomCode;
    }

    /**
     * 当输完最后一位数字时的回调方法
     *
     * @param content
     */
    @Override
    public void onInputComplete(String content) {
        // Called by VerificationCodeView once the last digit is typed. It stores the value and
        // validates it at once.
        mInputRandomCode = content;
        doInputComplete(content);
    }

    @Override
    public void onBackspace() {
        mTvErrorCode.setVisibility(View.GONE);
        mInputRandomCode = mVerifCodeView.getResult();
    }

    /**
     * Does nothing until a code has been set. A match only hides the keyboard, because the bind
     * query starts from the confirm button. A mismatch shows the error and the retry hint.
     */
    private void doInputComplete(String content) {
        if (!TextUtils.isEmpty(mSendRandomCode)) {
            if (!TextUtils.isEmpty(content) && content.equals(mSendRandomCode)) {
                mTvErrorCode.setVisibility(View.GONE);
                mVerifCodeView.hideInputMethod(getCurrentFocus(), this);
            } else {
                mTvErrorCode.setVisibility(View.VISIBLE);
                mTvInputCodeHint.setText(getResources().getString(R.string.input_verification_code_again));
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(getResources().getString(R.string.error_verification_code_hint));
                mImgScanHelp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles every clickable view on the page and the buttons of mSimpleHintDialog, all
     * registered with this activity as listener.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_close) {
            closeActivity();
        } else if (id == R.id.tv_code_confirm) {
            // A matching code starts the pedometer bind query. isAlreadyBind stops a state message
            // from resetting the page meanwhile. Otherwise the view's current content is re-read
            // and validated so the error shows.
            if (!TextUtils.isEmpty(mSendRandomCode) && !TextUtils.isEmpty(mInputRandomCode)
                    && mInputRandomCode.equals(mSendRandomCode)) {
                mVerifCodeView.hideInputMethod(getCurrentFocus(), this);
                isAlreadyBind = true;
                pedometerBindQuery();
            } else {
                String content = mVerifCodeView.getResult();
                mInputRandomCode = content;
                doInputComplete(content);
            }
        } else if (id == R.id.iv_scan_help) {
            startActivity(new Intent(this, DConnectHelpActivity.class));
        } else if (id == R.id.tv_scan_ble) {
            scanBleDevice();
        } else if (id == R.id.tv_bind) {
            if (mSimpleHintDialog != null) {
                mSimpleHintDialog.dismiss();
            }
            // The glucose test runs first and uses contains, so any model containing "C", "SW" or
            // "MM1200" takes the glucose bind, even if it also contains "PW" or "BW".
            if (!TextUtils.isEmpty(mDeviceModel) && (mDeviceModel.contains("SW") || mDeviceModel.contains("C") || mDeviceModel.contains("MM1200"))) {
                bindGlucose();
            } else if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("BW") || !TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("PW")) {
                mLastPosition = -1;
                mLastImgSelected = null;
                mSimpleHintDialog = new SimpleHintDialog(mContext, R.style.myDialog2, this, new MultiUserItemClick(), 3, mMultiUserList);
                mSimpleHintDialog.show();
            } else if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("P200A")) {
                // Pillow bind: connect to read the firmware version, then send the bind to the
                // server.
                deviceConnectPillow();
            } else {
                // Every other model, such as pedometers, shows a category-2 hint. Continue then
                // calls bindJQJ(false).
                String hintMsg = getResources().getString(R.string.bind_hint);
                mSimpleHintDialog = new SimpleHintDialog(mContext, R.style.myDialog2, this, 2, hintMsg);
                mSimpleHintDialog.show();
            }
        } else if (id == R.id.tv_cancel) {
            // Cancel ends the session. isAlreadyBind stops a following disconnect state from
            // drawing the not-found screen over this idle screen.
            isAlreadyBind = true;
            disconnectBLE();
            mLayoutVerificationCode.setVisibility(View.GONE);
            mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);

            mImgFlag.setVisibility(View.VISIBLE);
            mImgFlag.setImageResource(R.mipmap.icon_bluetooth);
            mTvContent.setText(getResources().getString(R.string.please_open_ble_device));
            mImgScanHelp.setVisibility(View.GONE);

            mLayoutButton.setVisibility(View.GONE);
            mTvScanBle.setVisibility(View.VISIBLE);
            mTvScanBle.setText(getResources().getString(R.string.scan_ble_device));
        } else if (id == R.id.tv_continue) {
            // Category 1 confirms leaving the page.
            if (mSimpleHintDialog.getCategory() == 1) {
                mSimpleHintDialog.dismiss();
                finish();
            } else if (mSimpleHintDialog.getCategory() == 2) {
                // Category 2 sends the pedometer bind, with no_upload set only if a pedometer
                // serial is already stored.
                mSimpleHintDialog.dismiss();
                bindJQJ(false);
            } else if (mSimpleHintDialog.getCategory() == 3) {
                // Category 3 requires a selected row within the list bounds; otherwise it shows a
                // toast and keeps the dialog open.
                if (mMultiUserList == null || !(mLastPosition > -1 && mLastPosition < mMultiUserList.size())) {
                    ToastUtils.showToastCentre(mContext, "请选择一个用户");
                    return;
                }
                mSimpleHintDialog.dismiss();
                setSelectUserNum();
                if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("BW")) {
                    bindWeight();
                } else if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("PW")) {
                    bindBlood();
                }
                // The selection is cleared after use so the next picker starts empty.
                mLastPosition = -1;
                mLastImgSelected = null;
            }
        } else if (id == R.id.tv_dismiss) {
            // Dismissing a category-3 picker also drops the half-made selection.
            if (mSimpleHintDialog != null) {
                mSimpleHintDialog.dismiss();
            }
            if (mSimpleHintDialog.getCategory() == 3) {
                mLastPosition = -1;
                mLastImgSelected = null;
            }
        } else if (id == R.id.tv_sync_error) {
            //跳转到首页
            ARouter.getInstance().build("/module_health/HealthActivity").withInt("turnType", 196).navigation();
        }
    }

    /**
     * Runs only after location permissions are granted. Then it acts only when the scan button is
     * visible: after a completed bind it resets the page; when the text is scan, try-again or
     * connect-failed, it clears all bind state and scans again.
     */
    private void scanBleDevice() {
        XxPermissionsUtil.getInstance().XxPermissionLocation(AddNewDeviceActivity.this,PermissionUtils.request13Permissions, granted -> {
            if(granted){
                if (mTvScanBle.getVisibility() == View.VISIBLE) {
                    if (getResources().getString(R.string.d_complete).equals(mTvScanBle.getText().toString())) {
                        resetUI();
                    } else {
                        String connectFail = getResources().getString(R.string.click_san_try_again);
                        String scanBleDevice = getResources().getString(R.string.scan_ble_device);
                        String tryAgain = getResources().getString(R.string.try_again);

                        // Captured before the device fields are cleared so that a failed device
                        // can still be added to the inconsistent list below.
                        String failedSerial = mDeviceSerial;
                        mDeviceSerial = "";
                        mDeviceAddress = "";
                        mDeviceName = "";
                        deviceVersion = "";
                        // Any other button text clears the device fields but does not start a
                        // scan.
                        if (scanBleDevice.equals(mTvScanBle.getText().toString()) || tryAgain.equals(mTvScanBle.getText().toString()) || connectFail.equals(mTvScanBle.getText().toString())) {
                            if (connectFail.equals(mTvScanBle.getText().toString())) {
                                // After a connect failure, the last serial joins
                                // mHeartDeviceSerial, and the whole set is given to the manager
                                // before the next scan.
                                mHeartDeviceSerial.add(failedSerial);
                                mWDKBTManager.setInconsistentDeviceList(mHeartDeviceSerial);
                            }
                            bindFlag = 0;
                            isAlreadyBind = false;
                            mMultiUserList = null;

                            mSendRandomCode = null;
                            mInputRandomCode = null;
                            mVerifCodeView.clearAndReset();
                            startScanBle();
                        }
                    }
                }
            }else{
                ToastUtils.showCommonToastBg(getString(R.string.base_location_permission_hint));
            }
        });

    }

    /**
     * 计步器绑定查询
     */
    protected void pedometerBindQuery() {
        // When no device is connected, only model and serial are real, and the rest are zeros.
        // When connected, the values already in mPedometerDevice are sent.
        if (!DeviceVar.isDeviceConnected) {
            mPedometerDevice.setDeviceMode(mDeviceModel);
            mPedometerDevice.setDeviceSerial(mDeviceSerial);
            mPedometerDevice.setTimezone(0);
            mPedometerDevice.setWeight(0.0);
            mPedometerDevice.setStepWidth(0);
            mPedometerDevice.setGoalStepNum(0);
        }
        // UploadUtil receives mHandler together with this device description.
        UploadUtil.pedometerBindQuery(AddNewDeviceActivity.this, mHandler, mPedometerDevice);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through closeActivity, so an active bind asks for confirmation first.
        if (KeyEvent.KEYCODE_BACK==keyCode) {
            closeActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, the keyboard is hidden if it is showing for a focused EditText. The
        // event is always passed on afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (mVerifCodeView.isInputMethodShowing(v, event)) {
                if (v instanceof EditText) {
                    mVerifCodeView.hideInputMethod(v, this);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 打开蓝牙的回调，成功后开始扫描
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The system Bluetooth-enable dialog returns here. On RESULT_OK the SDK is initialised
        // again and a scan starts; any other result leaves the page as it is.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == WDKBTConstant.OPEN_BT){
            if(resultCode == RESULT_OK){
                initLorreroSDK();
                startScanBle();
            }
        }
    }

    /**
     * 在提示中点击同意会回调此处
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, which Android sends when the request is interrupted, is ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        // If any Bluetooth permission was denied, the app shows an explanation. If all were
        // granted, bind state is cleared and scanning starts.
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            List<Integer> datas = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    datas.add(grantResults[i]);
                }
            }
            if (datas.size() > 0) {
                PermissionUtils.getInstance().showMessageOKCancel(mContext, getResources().getString(R.string.ble_location_permission_hint));
            } else {
                bindFlag = 0;
                isAlreadyBind = false;
                mMultiUserList = null;

                mSendRandomCode = null;
                mInputRandomCode = null;

                startScanBle();
            }
        }
    }

    @Override
    protected void onPermissionsCallback(int requestCode) {
        // Same reset-and-scan sequence as when permissions are granted, run for the base class's
        // permission callback.
        super.onPermissionsCallback(requestCode);
        bindFlag = 0;
        isAlreadyBind = false;
        mMultiUserList = null;

        mSendRandomCode = null;
        mInputRandomCode = null;

        startScanBle();
    }

    /**
     * 关闭当前界面，弹出取消提示框
     */
    private void closeActivity() {
        //扫描
        if (mTvScanBle.getVisibility() == View.VISIBLE && mLayoutVerificationCode.getVisibility() == View.GONE //手动输入验证码
                || rl_sync_error.getVisibility() == View.VISIBLE) { //同步错误
            // Closes without asking when the page is idle, meaning the scan button is visible and
            // code entry hidden, or when the sync-error screen is shown. Any other state asks
            // through a category-1 dialog.
            finish();
        } else {
            if (mSimpleHintDialog != null) {
                mSimpleHintDialog.dismiss();
            }
            String hintMsg = getResources().getString(R.string.close_hint);
            mSimpleHintDialog = new SimpleHintDialog(mContext, R.style.myDialog2, this, 1, hintMsg);
            mSimpleHintDialog.show();
        }
    }

    /**
     * 开始扫描蓝牙设备
     */
    public void startScanBle() {
        // The scanning UI appears only when Bluetooth is on and no runtime permission is missing
        // (or the device runs below Android M). The scan call itself runs in every case.
        BluetoothAdapter btAdapter = mWDKBTManager.getBluetoothAdapter();
        if (btAdapter.getState() == BluetoothAdapter.STATE_ON) {// 蓝牙打开状态
            String[] needPermissions = WDKBTUtil.getBleNeedPermissions(mContext);
            if (!WDKTool.isAndroidMOrHigh() || needPermissions.length == 0) {
                mLayoutVerificationCode.setVisibility(View.GONE);
                mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);

                mImgFlag.setVisibility(View.VISIBLE);
                mImgFlag.setImageResource(R.mipmap.icon_bluetooth);
                mTvContent.setText(getResources().getString(R.string.scanning_device));
                mImgScanHelp.setVisibility(View.GONE);

                mTvScanBle.setVisibility(View.GONE);
                mTvScanBle.setBackgroundResource(R.drawable.selector_yellow_edge_grayf6_bg_25r);
                mTvScanBle.getPaint().setFlags(0);
            }
        }
        // Scans for all device types. The "AddNewDevice" tag is passed along with the request.
        mWDKBTManager.startScan(WDKEnumManger.DeviceType.ALL, 10000L, "AddNewDevice");
    }

    /**
     * 连接蓝牙进行交互
     */
    private void startRead(String deviceType) {
        if (!TextUtils.isEmpty(deviceType)) {
            mDeviceType = deviceType;
            if ("TW".equals(deviceType)) {
                mDBaseDataCallback = new DBaseDataCallback(mContext, this);
                mWDKBTManager.setBTOperCallback(mDBaseDataCallback);
                mWDKBTManager.writeCommand("1A12010000");//注册操作
            } else if ("BW".equals(deviceType)) {
                mDBaseDataCallback = new DBaseDataCallback(mContext, this);
                mWDKBTManager.setBTOperCallback(mDBaseDataCallback);
                mWDKBTManager.writeCommand("10020000");//注册操作
            } else if ("MM1200".equals(deviceType)) {
                String deviceName = mWDKBTManager.getmDeviceName();
                if (!TextUtils.isEmpty(deviceName) && deviceName.contains("-")) {
                    // The serial is the second dash-separated part of the name. For example,
                    // "MM1200-12345" gives "12345", and "A-B-C" gives "B". This branch does not
                    // call connectDevice.
                    mDeviceSerial = deviceName.split("-")[1];
                    mDeviceModel = "MM1200";

                    mDSdkDataCallback = new DSdkDataCallback(mContext, this);
                    mDSdkDataCallback.setModelAndSerial(mDeviceModel, mDeviceSerial);
                    mWDKDeviceOper.init(mContext);
                    mWDKDeviceOper.setWDKDeviceOperCallback(mDSdkDataCallback);
                    mWDKDeviceOper.clear();
                }
            } else if ("PW".equals(deviceType) || "SW".equals(deviceType) || "HEART".equals(deviceType) || "NEW_TW".equals(deviceType)) {
                mDSdkDataCallback = new DSdkDataCallback(mContext, this);
                mWDKDeviceOper.init(mContext);
                mWDKDeviceOper.setWDKDeviceOperCallback(mDSdkDataCallback);
                mWDKDeviceOper.clear();
                mWDKDeviceOper.connectDevice();
            } else if (WDKEnumManger.DeviceSign.NGSP.getSign().equals(deviceType)) {
                String deviceName = mWDKBTManager.getmDeviceName();
                if (!TextUtils.isEmpty(deviceName) && deviceName.contains("-")) {
                    // Keeps only letters and parentheses from the second part of the name, because
                    // the character class also lists '(' and ')'. For example, "X-AB12" gives
                    // model "AB", while the whole name "X-AB12" becomes the serial.
                    String deviceModel = deviceName.split("-")[1].replaceAll("[^(A-Za-z)]", "");
                    mDSdkDataCallback = new DSdkDataCallback(mContext, this);
                    mWDKDeviceOper.init(mContext);
                    mWDKDeviceOper.setWDKDeviceOperCallback(mDSdkDataCallback);
                    mWDKDeviceOper.clear();

                    // Manager timers and state are cleared before the glucose bind query runs
                    // through the SDK callback.
                    mWDKBTManager.cancelConnectTimer();
                    mWDKBTManager.resetAll();

                    mDeviceSerial = deviceName;
                    mDeviceModel = deviceModel;
                    setDeviceModel(deviceModel);
                    setDeviceSerial(deviceName);
                    DSdkDataCallback.setmDeviceModel(deviceModel);
                    DSdkDataCallback.setmDeviceSerial(deviceName);
                    mDSdkDataCallback.glucoseBindQuery();//血糖绑定查询
                }
            }
        }
    }

    /**
     * Not-found screen with help icon and try-again. The sync views are hidden too, because this
     * can follow a failed sync.
     */
    public void scanFail() {
        mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        mImgFlag.setVisibility(View.VISIBLE);
        mImgFlag.setImageResource(R.mipmap.icon_lose);
        mTvContent.setVisibility(View.VISIBLE);
        mTvContent.setText(mContext.getResources().getString(R.string.not_scan_ble_device));

        mImgScanHelp.setVisibility(View.VISIBLE);
        mTvScanBle.setVisibility(View.VISIBLE);
        mTvScanBle.setText(mContext.getResources().getString(R.string.try_again));

        rl_sync_error.setVisibility(View.GONE);
        ll_sync_data.setVisibility(View.GONE);
    }

    /**
     * Ends the session per model. "TW338" is tested before the PW/SW contains-check. All TW models
     * try a data sync instead of disconnecting, PW and SW close the SDK connection, and other
     * models receive a raw command. The delayed reset afterwards applies to every model.
     */
    public void disconnectBLE() {
        if ("TW338".equals(mDeviceModel)) {
            if (mWDKDeviceOper != null) {
                syncDeviceData();
            }
        } else if (!TextUtils.isEmpty(mDeviceModel) && (mDeviceModel.contains("PW") || mDeviceModel.contains("SW"))) {
            if (mWDKDeviceOper != null) {
                mWDKDeviceOper.disconnect();
                mWDKDeviceOper.clear();
            }
        } else if ("TW776".equals(mDeviceModel)) {
            syncDeviceData();
        } else if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("BW")) {
            mWDKBTManager.writeCommand("10210000");
        } else if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("TW")) {
            syncDeviceData();
        }else {

            mWDKBTManager.writeCommand("1A24010000");//断开连接
        }
        // While a bind-time sync is flagged, the 800 ms reset is skipped so the connection stays
        // open for the fragment's read.
        if (mWDKBTManager != null && !BleConstant.isBindingSynchrony) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.resetAll();
                }
            }, 800);

        }

    }

    /**
     * 绑定后同步设备数据
     */
    private void syncDeviceData() {
        // With a connected device, the sync starts only when bindFlag is 2; otherwise nothing
        // happens. With no connected device, the sync-error screen is shown, even for a disconnect
        // that follows a failed or cancelled bind.
        if (BleConstant.isDeviceConnected) {
            if (bindFlag == 2) {
                syncDeviceParam();
                mBleUploadFragment.startAlertTimer();
                mBleUploadFragment.startRead(mDeviceType);
            }
        } else {
            syncErrorDeviceParam();
        }
    }

    /**
     * 显示同步中的界面
     */
    private void syncDeviceParam() {
        // Progress view for the bind-time sync. The three step icons start disabled and
        // SyncDataToDevice enables them as steps arrive.
        mLayoutVerificationCode.setVisibility(View.GONE);
        mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);

        mImgFlag.setVisibility(View.VISIBLE);
        mImgFlag.setImageResource(R.mipmap.device_bind_tbcs);
        mTvContent.setVisibility(View.GONE);
        mImgScanHelp.setVisibility(View.GONE);

        mTvScanBle.setVisibility(View.GONE);
        mLayoutButton.setVisibility(View.GONE);

        ll_sync_data.setVisibility(View.VISIBLE);
        rl_sync_error.setVisibility(View.GONE);
        iv_time.setEnabled(false);
        iv_cf.setEnabled(false);
        iv_zm.setEnabled(false);
    }

    /**
     * 同步失败
     */
    private void syncErrorDeviceParam() {
        // Clearing bindFlag stops a later disconnect from retrying the sync. The error view's link
        // leads to the health home screen.
        bindFlag = 0;
        BleVar.isDeviceConnected = false;
        mLayoutVerificationCode.setVisibility(View.GONE);
        mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        mImgFlag.setVisibility(View.VISIBLE);
        mImgFlag.setImageResource(R.mipmap.icon_lose);
        mTvContent.setVisibility(View.GONE);
        mImgScanHelp.setVisibility(View.GONE);

        mTvScanBle.setVisibility(View.GONE);
        mLayoutButton.setVisibility(View.GONE);
        ll_sync_data.setVisibility(View.GONE);
        rl_sync_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops scanning and timers, then resets the shared manager so the next screen starts
        // clean.
        if (mWDKBTManager != null) {
            mWDKBTManager.stopScan();
            mWDKBTManager.stopCdTimer();
        }

        WDKBTManager.getInstance().resetAll();
        mDeviceModel = null;
        mDeviceSerial = null;
        mSendRandomCode = null;
        mInputRandomCode = null;
        // Clears the static sync flag so later disconnects on other screens schedule their reset
        // again.
        BleConstant.isBindingSynchrony = false;

        if (syncDataToDevice!=null){
            unregisterReceiver(syncDataToDevice);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Sends the pedometer bind, answered in mHandler's BIND_JBQ case. no_upload is set when a
     * pedometer serial is already stored or when the caller passes true, as after results 3010 and
     * 3011. Bind type is "3" when userType is 23, otherwise "1".
     */
    private void bindJQJ(boolean isNoUploadFlag) {
        BindDing r_bb = new BindDing();
        r_bb.setClientvison(Config.CLIENTVERSION);
        r_bb.setCommond("BindDing");
        r_bb.setDeviceserial(mDeviceSerial);
        r_bb.setDeviceType(mDeviceModel);
        r_bb.setSequenceID("" + System.currentTimeMillis());
        r_bb.setInitdate(DateUtil.getDateStr("yyyy/MM/dd", System.currentTimeMillis()));
        r_bb.setTimezone("8");
        r_bb.setReqservicetype(1);

        String deviceSerial = PreferenceHelper.get(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
        if (!TextUtils.isEmpty(deviceSerial) || isNoUploadFlag) {
            r_bb.setBindFlag("no_upload");
        } else {
            r_bb.setBindFlag("");
        }

        int userType = LoginInfoSp.getInstance(mContext).getUserType();
        if (userType == 23) {
            r_bb.setBindtype("3");
        } else {
            r_bb.setBindtype("1");
        }
        try {
            String username = LoginInfoSp.getInstance(mContext).getUserName();
            String password = LoginInfoSp.getInstance(mContext).getMobile();
            // The username is Base64 of its gb2312 bytes, and the password field carries the
            // stored mobile value. If these throw, the fields stay unset and the request is still
            // sent.
            r_bb.setUsername(new String(Base64.encode(username.trim().getBytes("gb2312"), Base64.DEFAULT)));
            r_bb.setPassword(password.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, Object> bindParams = new HashMap<>();
        bindParams.put("BindDing", r_bb);
        Task bindTask = new Task(Task.BIND_JBQ, bindParams);
        new HttpApi(mContext, mHandler, bindTask).start();
    }

    /**
     * 体重秤绑定
     */
    private void bindWeight() {
        WeightBind r_wb = new WeightBind();
        r_wb.setClientlanguage("china");
        r_wb.setClientvison(Config.CLIENTVERSION);
        r_wb.setCommond("WeightBind");
        r_wb.setSequenceID("" + System.currentTimeMillis());
        r_wb.setBindtype("1");
        r_wb.setInitdate("2015/01/01");
        r_wb.setReqservicetype(1);
        r_wb.setDeviceserial(mDeviceSerial);
        r_wb.setDeviceType(mDeviceModel);
        try {
            String username = LoginInfoSp.getInstance(mContext).getUserName();
            String password = LoginInfoSp.getInstance(mContext).getMobile();
            r_wb.setPassword(password.trim());
            r_wb.setUsername(new String(Base64.encode(username.trim().getBytes("gb2312"), Base64.DEFAULT)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        r_wb.setUsernum(mSelectUserNum);
        HashMap<String, Object> bindParams = new HashMap<>();
        bindParams.put("WeightBind", r_wb);
        Task bindTask = new Task(Task.BIND_WEIGHT, bindParams);
        new HttpApi(mContext, mHandler, bindTask).start();
    }

    /**
     * 血压计绑定
     */
    private void bindBlood() {
        BindPW r_BindPW = new BindPW();
        r_BindPW.setCommond("BloodBind");
        int userType = LoginInfoSp.getInstance(mContext).getUserType();
        if (userType == 23) {
            r_BindPW.setBindtype("3");
        } else {
            r_BindPW.setBindtype("1");
        }
        r_BindPW.setBloodusernum(mSelectUserNum);
        r_BindPW.setClientlanguage("China");
        r_BindPW.setClientvison(Config.CLIENTVERSION);
        r_BindPW.setDeviceserial(mDeviceSerial);
        r_BindPW.setDeviceType(mDeviceModel);
        r_BindPW.setInitdate("2015/01/02");
        r_BindPW.setReqservicetype(1);
        r_BindPW.setSequenceID("" + System.currentTimeMillis());

        try {
            String username = LoginInfoSp.getInstance(mContext).getUserName();
            String password = LoginInfoSp.getInstance(mContext).getMobile();
            r_BindPW.setUsername(new String(Base64.encode(username.trim().getBytes("gb2312"), Base64.DEFAULT)));
            r_BindPW.setPassword(password.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, Object> bindParams = new HashMap<>();
        bindParams.put("BindPW", r_BindPW);
        Task bindTask = new Task(Task.BIND_PW, bindParams);
        new HttpApi(AddNewDeviceActivity.this, mHandler, bindTask).start();
    }

    /**
     * 血糖绑定
     */
    private void bindGlucose() {
        GlucoseBind r_GlucoseBind = new GlucoseBind();
        r_GlucoseBind.setClientlanguage("chinese");
        r_GlucoseBind.setClientvison(Config.CLIENTVERSION);
        r_GlucoseBind.setCommond("GlucoseBindDing");
        r_GlucoseBind.setDeviceType(mDeviceModel);
        r_GlucoseBind.setDeviceserial(mDeviceSerial);
        r_GlucoseBind.setReqservicetype(1);
        r_GlucoseBind.setSequenceID("" + System.currentTimeMillis());
        int userType = LoginInfoSp.getInstance(mContext).getUserType();
        if (userType == 23) {
            r_GlucoseBind.setBindtype("3");
        } else {
            r_GlucoseBind.setBindtype("1");
        }
        try {
            String username = LoginInfoSp.getInstance(mContext).getUserName();
            String password = LoginInfoSp.getInstance(mContext).getMobile();
            r_GlucoseBind.setUsername(new String(Base64.encode(username.trim().getBytes("gb2312"), Base64.DEFAULT)));
            r_GlucoseBind.setPassword(password.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap<String, Object> bindParams = new HashMap<>();
        bindParams.put("GlucoseBind", r_GlucoseBind);
        Task bindTask = new Task(Task.BIND_SW, bindParams);
        new HttpApi(AddNewDeviceActivity.this, mHandler, bindTask).start();
    }

    /**
     * Tick icon of the selected picker row, kept so it can be hidden when another row is chosen.
     */
    private ImageView mLastImgSelected;
    /**
     * Selected row index, or -1 for none. tv_continue checks it against the list size.
     */
    private int mLastPosition = -1;

    /**
     * 设置选择的用户编号
     */
    private void setSelectUserNum() {
        // Falls back to user "1" when there is no list or no valid selection. For example, list
        // ["1","2","3"] with position 1 gives "2".
        mlog.info(TAG + "mMultiUserList = " + mMultiUserList + ", mLastPosition = " + mLastPosition);
        if (mMultiUserList == null || !(mLastPosition > -1 && mLastPosition < mMultiUserList.size())) {
            mSelectUserNum = "1";
        } else {
            mSelectUserNum = mMultiUserList.get(mLastPosition);
        }
    }

    /**
     * 多用户列表的点击监听
     */
    private class MultiUserItemClick implements AdapterView.OnItemClickListener {
        /**
         * Single-choice toggle: tapping another row hides the previous tick, and tapping the
         * ticked row clears the selection back to -1.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            mlog.info(TAG + "position = " + position + ", mLastPosition = " + mLastPosition);
            ImageView imgSelected = (ImageView) view.findViewById(R.id.iv_selected);
            if (mLastPosition != position && mLastImgSelected != null) {
                mLastImgSelected.setVisibility(View.GONE);
            }
            if (imgSelected.getVisibility() == View.GONE) {
                imgSelected.setVisibility(View.VISIBLE);
                mLastPosition = position;
                mLastImgSelected = imgSelected;
            } else {
                imgSelected.setVisibility(View.GONE);
                mLastPosition = -1;
                mLastImgSelected = null;
            }
            mlog.info(TAG + "mLastPosition = " + mLastPosition);
        }
    }

    /**
     * Shows a loading HUD and connects to the pillow. On success it reads the version and
     * disconnects. The bind is sent on the UI thread whether or not the connection succeeded, so
     * deviceVersion may still be "" or null.
     */
    public void deviceConnectPillow() {

        SimpleHUD.showLoadingMessage(mActivity, getString(R.string.loading), true);
        P200AHelperUtils.connectP200AHelperDevices(mDeviceName, mDeviceAddress, new IResultCallback<LoginBean>() {
            @Override
            public void onResultCallback(CallbackData<LoginBean> callbackData) {
                if (callbackData.isSuccess()) {
                    //去查版本
                    P200AHelperUtils.getP200AHelper().getDeviceVersion(P200AHelperUtils.TIME_OUT, new IResultCallback<String>() {
                        @Override
                        public void onResultCallback(CallbackData<String> callbackData) {
                            LogUtils.d("DeviceVersion:" + callbackData.getResult());
                            deviceVersion = callbackData.getResult();
                            P200AHelperUtils.getP200AHelper().disconnect();
                            if (null != mActivity) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        bindPillowDevices();
                                    }
                                });
                            }
                        }
                    });
                } else {
                    if (null != mActivity) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindPillowDevices();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 枕头绑定查询
     */
    private void queryPillowDevices() {
        // Asks the server about this serial. The reply goes to bindPillows in query mode, and a
        // network error shows the not-found screen.
        ApiImpl api = new ApiImpl();
        HttpReqParaCommon reqParaCommon = new HttpReqParaCommon();
        String param = reqParaCommon.queryBindPillow(mDeviceSerial);
        api.pillowBindQuery(new BaseCallBack<BindPillow>(mActivity) {
            @Override
            public void onSuccess(BindPillow bindPillow) {
                LogUtils.pInfo(AddNewDeviceActivity.class, "queryPillow:" + bindPillow);
                bindPillows(bindPillow, false);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                scanFail();
            }
        }, param, "PillowBindQuery");
    }

    /**
     * 枕头绑定
     */
    private void bindPillowDevices() {
        // Builds the pillow bind as a JSON map and sends it through the same pillowBindQuery call
        // with command PillowBindDing. Here the username is Base64 of its GBK bytes. Errors get
        // only the base callback's handling.
        ApiImpl api = new ApiImpl();
        Map<String, Object> params = new HashMap<>();
        params.put("clientVersion", Config.CLIENTVERSION);
        params.put("deviceserial", mDeviceSerial);
        params.put("deviceType", "P200A");
        params.put("devicename", mDeviceName);
        params.put("deviceaddress", mDeviceAddress);
        try {
            String username = LoginInfoSp.getInstance(mContext).getUserName();
            String password = LoginInfoSp.getInstance(mContext).getMobile();
            params.put("username", new String(Base64.encode(username.trim().getBytes("GBK"), Base64.DEFAULT)));
            params.put("password", password.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sequenceID", System.currentTimeMillis() + "");
        int userType = LoginInfoSp.getInstance(mContext).getUserType();
        if (userType == 23) {
            params.put("bindtype", "3");
        } else {
            params.put("bindtype", "1");
        }
        params.put("deviceVersion", deviceVersion);
        params.put("reqservicetype", "2");
        params.put("commond", "PillowBindDing");
        params.put("clientlanguage", "China");
        String json = GsonUtil.GsonString(params);
        api.pillowBindQuery(new BaseCallBack<BindPillow>(mActivity) {
            @Override
            public void onSuccess(BindPillow bindPillow) {
                LogUtils.pInfo(AddNewDeviceActivity.class, "bindPillow:" + bindPillow);
                bindPillows(bindPillow, true);
            }
        }, json, "PillowBindDing");
    }

    /**
     * Code 4001 shows the connected state with bind buttons, and tv_bind then leads to
     * deviceConnectPillow because the model is P200A. Code 0000 means success when answering a
     * bind, and already bound when answering a query. Any other code leaves the screen unchanged.
     */
    private void bindPillows(BindPillow bindPillow, boolean isBindPillow) {
        if ("4001".equals(bindPillow.code)) {
            mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mImgFlag.setVisibility(View.VISIBLE);
            mImgFlag.setImageResource(R.mipmap.icon_connect_success);
            String connectSuccess = mContext.getResources().getString(R.string.connect_success);
            connectSuccess = String.format(connectSuccess, "全自动智能枕头");
            mTvContent.setText(connectSuccess);
            mImgScanHelp.setVisibility(View.GONE);
            mTvScanBle.setVisibility(View.GONE);
            mLayoutButton.setVisibility(View.VISIBLE);
        } else if ("0000".equals(bindPillow.code)) {
            if (isBindPillow) {
                bindSuccess();
                //刷新设备列表
                Utils.updateDeviceList();
            } else {
                mImgAddNewDeviceBg.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mImgFlag.setVisibility(View.VISIBLE);
                mImgFlag.setImageResource(R.mipmap.icon_lose);
                Utils.isSameUsername(mContext, bindPillow.nickname);
                String loginNickName = LoginInfoSp.getInstance(mContext).getNickName();
                String unLoginNickName = Utils.getUserName(bindPillow.nickname);
                mlog.info(TAG + "loginNickName = " + loginNickName + ", unLoginNickName = " + unLoginNickName);
                String alreadyBind = mContext.getResources().getString(R.string.already_bind);
                alreadyBind = String.format(alreadyBind, unLoginNickName);
                mTvContent.setText(alreadyBind);
                mImgScanHelp.setVisibility(View.GONE);
                mTvScanBle.setVisibility(View.VISIBLE);
                mTvScanBle.setText(mContext.getResources().getString(R.string.try_again));
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // An event of type 0 closes the page.
        if (messageEvent.getType() == 0) {
            finish();
        }
    }

    /**
     * Follows the bind-time sync. Step -1, also the default when the extra is missing, shows the
     * error screen. Steps 1–3 enable their icons. Step 3 also shows the success screen after 800
     * ms. Step 5 is an error only while the progress view is visible. Other values are ignored.
     */
    public class SyncDataToDevice extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(AddNewDeviceActivity.class.getName(), intent.getAction())) {
                int step = intent.getIntExtra("device_sync_device_step", -1);
                if (step == -1) {
                    syncErrorDeviceParam();
                } else if (step == 1) {
                    if (iv_time != null) {
                        iv_time.setEnabled(true);
                    }
                } else if (step == 2) {
                    if (iv_cf != null) {
                        iv_cf.setEnabled(true);
                    }
                } else if (step == 3) {
                    if (iv_zm != null) {
                        iv_zm.setEnabled(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bindSuccess();
                            }
                        }, 800);
                    }
                } else if (step == 5) {
                    if (ll_sync_data != null && ll_sync_data.getVisibility()==View.VISIBLE){
                        syncErrorDeviceParam();
                    }
                }
            }
        }
    }
}
