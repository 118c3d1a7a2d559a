/*
 * Shows and edits the settings of a bound watch: connection state, battery, audio Bluetooth,
 * current dial, personal profile and daily goals. onCreate sets up the WDK Bluetooth manager,
 * binds the views, fills them from LoginInfoSp and the intent extras, and registers a broadcast
 * receiver. If the watch is not connected, it scans under a 30-second animated countdown, and
 * mHandler reacts to the codes that the scan callback posts. Once connected, initWatchData chains
 * a dial read, a battery read and a goal write through WatchCommandUtil. Most profile and goal
 * edits are written to the watch first and then sent to the server by editUserInfo. Only the
 * server's success reply, handled by handler through the shared fields from and saveValue, stores
 * the new value in LoginInfoSp and redraws the row.
 */
package com.lorrero.dascom.module_device.watch;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calrano.bluetoothsdk.Notify;
import com.calrano.bluetoothsdk.StarmaxBleClient;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.notifyAccess.WatchNotificationService;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.TimeSlotDialog;
import com.lorrero.dascom.lib_base.widget.dialog.WatchBirthdayDialog;
import com.lorrero.dascom.lib_base.widget.dialog.WatchGenderDialog;
import com.lorrero.dascom.lib_base.widget.dialog.WatchPersonalInfoDialog;
import com.lorrero.dascom.lib_base.widget.dialog.WatchTargetStepsDialog;
import com.lorrero.dascom.lib_base.widget.flinglayout.FlingLayout;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.lib_http.response.watch.UseDial;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.R_UserInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.UserInfo;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.device_manager.DeviceIntroduce;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.watch.dialog.DescriptionDialog;
import com.lorrero.dascom.module_device.watch.dialog.WatchUnBindDialog;
import com.lorrero.dascom.module_health.activity.ConnectHelpActivity;
import com.lorrero.dascom.module_health.ble_upload.ScanConnectCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手表设备管理页面
 */
public class DeviceManagementActivity extends BaseActivity implements View.OnClickListener,
        WatchBirthdayDialog.BackData, WatchGenderDialog.SendGenderInfoSuccess
        , WatchTargetStepsDialog.SendInfoSuccess
{
    /**
     * Screen width and height in pixels, measured in initData and passed to the birthday, gender
     * and goal dialogs.
     */
    private int SWidth;
    private int SHeight;
    private ImageView iv_manage_back;
    private TextView watch_name_left;
    private TextView watch_name_right;
    private ImageView watch_name_arrow;
    private TextView watch_time_left;
    private TextView watch_time_right;
    private ImageView watch_time_arrow;
    private TextView watch_mac_left;
    private TextView watch_mac_right;
    private ImageView watch_mac_arrow;
    private TextView watch_serial_left;
    private TextView watch_serial_right;
    private ImageView watch_serial_arrow;
    private RelativeLayout item_birthday_date;
    private TextView birthday_left;
    private TextView birthday_right;
    private ImageView birthday_arrow;
    private RelativeLayout item_sex_setting;
    private TextView sex_left;
    private TextView sex_right;
    private ImageView sex_arrow;
    private RelativeLayout item_height_setting;
    private TextView height_left;
    private TextView height_right;
    private ImageView height_arrow;
    private RelativeLayout item_weight_setting;
    private TextView weight_left;
    private TextView weight_right;
    private ImageView weight_arrow;
    private RelativeLayout item_stride_setting;
    private TextView stride_left;
    private TextView stride_right;
    private ImageView stride_arrow;
    private ImageView iv_goals_desc;
    private RelativeLayout item_step_target;
    private TextView step_left;
    private TextView step_right;
    private ImageView step_arrow;
    private RelativeLayout item_heat_target;
    private TextView heat_left;
    private TextView heat_right;
    private ImageView heat_arrow;
    private RelativeLayout item_distance_target;
    private TextView distance_left;
    private TextView distance_right;
    private ImageView distance_arrow;
    private RelativeLayout item_morning_evening;
    private TextView morning_evening_left;
    private TextView morning_evening_right;
    private ImageView morning_evening_arrow;
    private RelativeLayout item_system_upload;
    private TextView system_left;
    private TextView system_right;
    private ImageView system_arrow;
    private RelativeLayout item_restore_setting;
    private TextView restore_left;
    private TextView restore_right;
    private ImageView restore_arrow;
    private TextView tv_unbind;
    /**
     * Option lists for the goal pickers, filled in initData. setGoalsDialog preselects the entry
     * that equals the row's text once its unit is trimmed.
     */
    private String[] stepGoals = new String[28];//3000-30000 步  间隔1000
    private String[] heatGoals = new String[20];//100-2000 kcal  间隔100
    private String[] distanceGoals = new String[50];//1-50 km  间隔1
    /**
     * Birthday as yyyy-MM-dd text. It is reread from LoginInfoSp before the birthday dialog opens
     * and replaced by the picked date in updateData.
     */
    private String formatBirthday;

    /**
     * Receives the HttpApi reply to editUserInfo on the main looper. On success (arg1 1 with
     * result code "0000") it stores the pending value selected by the field from, so LoginInfoSp
     * changes only after the server accepts the change. Replies with -100 and -1 show the network
     * and server error messages.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only LORRERO_USERINFO is handled, which is the code of editUserInfo's Task. The
                // loading HUD shown by editUserInfo is dismissed before any outcome message.
                case Task.LORRERO_USERINFO:
                    SimpleHUD.dismiss();
                    switch (msg.arg1) {
                        case 1:
                            // A null payload leaves the HUD dismissed and shows no message.
                            if (msg.obj != null) {
                                R_UserInfo userInfo = (R_UserInfo) msg.obj;
                                String resultCode = userInfo.getResultCode();
                                if ("0000".equals(resultCode)) {
                                    if (from == 0) {
                                        // saveValue is in tenths of a kilogram: 653 becomes "65" +
                                        // "." + "3", stored and shown as 65.3.
                                        LoginInfoSp.getInstance(mContext).saveWeight(saveValue /10  + "." + saveValue % 10);
                                        String string = getResources().getString(R.string.kilogram_text);
                                        weight_right.setText(String.format(string, (saveValue/10) + "." + (saveValue % 10)));
                                    } else if (from == 1) {
                                        LoginInfoSp.getInstance(mContext).saveStepWidth(saveValue);
                                        String string = getResources().getString(R.string.centimetre_text);
                                        stride_right.setText(String.format(string, String.valueOf(saveValue)));
                                    } else if (from == 2) {
                                        LoginInfoSp.getInstance(mContext).saveHeight(saveValue);
                                        String string = getResources().getString(R.string.centimetre_text);
                                        height_right.setText(String.format(string, String.valueOf(saveValue)));
                                    } else if (from == 3) {
                                        // The sex row text was already set in updateGenderInfo, so
                                        // only the stored value changes here.
                                        LoginInfoSp.getInstance(mContext).saveGender(sex);
                                    } else if (from == 4) {
                                        // birthdaySeconds was set by updateData. The age is
                                        // recomputed from it in milliseconds and stored, so later
                                        // watch writes send the new age.
                                        LoginInfoSp.getInstance(mContext).saveBirthday(birthdaySeconds);
                                        //参数从秒转换到毫秒
                                        long birthday = LoginInfoSp.getInstance(mContext).getBirthday() * 1000L;
                                        int age = CommonUtils.getAge(birthday);
                                        LoginInfoSp.getInstance(mContext).saveAge(age);
                                    } else if (from == 5) {
                                        // saveValue here holds the picked goal, set by the
                                        // listener in setGoalsDialog.
                                        LoginInfoSp.getInstance(mContext).saveStepGoal(saveValue);
                                        String string = getResources().getString(R.string.step_num_text);
                                        step_right.setText(String.format(string, String.valueOf(saveValue)));
                                    } else if (from == 6) {
                                        LoginInfoSp.getInstance(mContext).saveWatchCal(saveValue);
                                        String string = getResources().getString(R.string.heat_num_text);
                                        heat_right.setText(String.format(string, String.valueOf(saveValue)));
                                    } else if (from == 7) {
                                        LoginInfoSp.getInstance(mContext).saveWatchKm(saveValue);
                                        String string = getResources().getString(R.string.distance_num_text);
                                        distance_right.setText(String.format(string, String.valueOf(saveValue)));
                                    }
                                    SimpleHUD.showSuccessMessage(mContext, R.string.modify_success);
                                } else {
                                    SimpleHUD.showErrorMessage(mContext, R.string.modify_failure);
                                }
                            }
                            break;
                        case -100:
                            SimpleHUD.showInfoMessage(mContext, com.lorrero.dascom.lib_base.R.string.lorrero_network_error);
                            break;
                        case -1:
                            SimpleHUD.showInfoMessage(mContext, com.lorrero.dascom.lib_base.R.string.lorrero_server_error);
                            break;
                    }
                    break;
            }
        }
    };
    private ImageView iv_basic_info_desc;
    private ImageView watch_battery_level;
    private TextView watch_power_left;
    private TextView watch_power_right;
    /**
     * Read from the intent, with -1 when the extra is absent.
     */
    private int mDeviceType;
    private String mDeviceModel;//手表型号
    private String mBindTime;//绑定时间
    private String mDeviceSerial;//设备序列号
    private String mUserNum;//userNum
    private ArrayList<UserDeviceResponse.DeviceBean.OtherbindBean> mOtherBind;
    private TextView watch_audio_right;
    private TextView watch_audio_left;
    private TextView tv_watch_introduce;
    /**
     * Latest value picked in a personal-info or goal dialog. It is read again in handler when the
     * server reply arrives, rather than being captured per request.
     */
    private int saveValue;//保存的数据
    private DeviceManagementActivity mContext;
    private WDKBTManager mWDKBTManager;
    private WatchBirthdayDialog mBirthdayDialog;
    private WatchGenderDialog genderDialog;
    private WatchUnBindDialog mUnbinddialog;
    /**
     * Gender as stored in LoginInfoSp: 1 shows 男 and 2 shows 女; any other value shows the
     * placeholder text.
     */
    private int sex;
    /**
     * Stored height and weight as text, refreshed when their rows are tapped. The weight is also
     * the value passed to the WatchPersonalInfoDialog constructor.
     */
    private String height;
    private String weight;
    /**
     * Birthday picked in updateData, in whole seconds since the epoch.
     */
    private int birthdaySeconds;
    private RelativeLayout rl_audio_bluetooth;
    private RoundAngleImageView current_dial;
    private ImageView iv_standby_one;
    private ImageView iv_standby_two;
    private LinearLayout ll_dial_more;
    private ImageView watch_unopened;
    private ImageView image_watch_app_setting;
    /**
     * The connect animation runs for 30 s with one tick per second, so the icon changes about 30
     * times before onFinish reports failure.
     */
    private static final long CONNECT_MILLIS_IN_FUTURE = 30 * 1000L;//连接设备的总毫秒数
    private static final long CONNECT_COUNT_DOWN_INTERVAL = 1000L;//连接设备的时间间隔
    private LinearLayout mLayoutScanConnect;
    private TextView mTvConnectContent;
    private ImageView mImgConnectStatus;
    private CountDownTimer mConnectTimer;
    /**
     * Icon index for the connect animation, cycling from 1 to 4. stopConnectingAnim resets it to
     * 1.
     */
    protected int mWhichImg = 1;//连接界面的变换图标

    /**
     * Receives the codes that ScanConnectCallback posts. Codes 3 to 5 clear both connected flags
     * and reset the manager. Code 6 clears the watch flag and shows the failure state. Code 7
     * completes the connection. Returning false lets Handler's own handleMessage run as well.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                case 4:
                case 5:
                    BleConstant.isWatchConnected = false;
                    DeviceVar.isDeviceConnected = false;
                    mWDKBTManager.resetAll();
                    break;
                case 6:
                    BleConstant.isWatchConnected = false;
                    scanConnectFail();
                    break;
                case 7:
                    // The animation and the SDK timers are stopped first, so that their expiry
                    // cannot switch the screen back to the failure state.
                    stopConnectingAnim();
                    //停止计时
                    mWDKBTManager.stopConnectTimer();
                    //停止扫描
                    mWDKBTManager.stopScanTimer();
                    //设备连接成功
                    DeviceVar.isDeviceConnected = true;
                    BleConstant.isWatchConnected = true;
                    mTvConnectContent.setText(getResources().getString(R.string.watch_connected));
                    mImgConnectStatus.setImageResource(R.drawable.icon_watch_connection_success);
                    // Each connection starts WatchNotificationService and toggles the notification
                    // listener through WatchCommandUtil.
                    Intent intent = new Intent(mContext, WatchNotificationService.class);
                    mContext.startService(intent);
                    WatchCommandUtil.getInstance().toggleNotificationListenerService(mContext);
                    // Dial, battery and goal reads start 500 ms later through initWatchData.
                    Log.i("开始读取", "读取数据");
                    //延时0.5秒 读取数据
                    new Handler().postDelayed(() -> initWatchData(), 500);
                    break;
            }
            return false;
        }

    });

    private RelativeLayout watch_connection_status;

    /**
     * The init order matters. initData calls methods on mWDKBTManager, which initBlueToothSDK
     * creates, and it writes into views that initView binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_management);
        mContext = this;
        /**
         * 初始化手表SDK
         */
        initBlueToothSDK();
        /**
         * 初始化控件
         */
        initView();
        /**
         * 初始化数据
         */
        initData();
        /**
         * 初始化广播
         */
        initBroadcast();

        // When the watch is not connected, the upload popup is hidden. After 500 ms the scan row
        // is shown, and the code either offers to enable Bluetooth or starts a scan with the
        // animated countdown.
        if (!BleConstant.isWatchConnected) {
            //隐藏蓝牙上传弹窗
            sendBroadcastHideBlePlate();
            mHandler.postDelayed(() -> {
                //未连接
                mLayoutScanConnect.setVisibility(View.VISIBLE);
                mTvConnectContent.setText(getResources().getString(R.string.please_open_device_ble));
                mImgConnectStatus.setImageResource(R.mipmap.icon_device_connect_1);
                //判断蓝牙是否开启了
                if (mWDKBTManager.mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                    //弹出蓝牙去开启蓝牙
                    DescriptionDialog.getInstance().description(mContext, 5);
                    // The dialog's confirm action asks for Bluetooth permission and then turns
                    // Bluetooth on. No scan starts on this path; a later drag handled by
                    // FlingOnScrollListener starts one.
                    DescriptionDialog.getInstance().setWatchBindTip(() -> {
                        XxPermissionsUtil.getInstance().XxBluetoothPermission(mContext, aBoolean -> {
                            WDKBTUtil.openBT(mContext);
                            ToastUtils.showToastBlackBg("开启蓝牙成功");
                        });
                    });
                } else {
                    // Scan results reach mHandler through the ScanConnectCallback set in
                    // initBlueToothSDK.
                    mWDKBTManager.startScanWatch();
                    startConnectingAnim();
                }
            }, 500);

        } else {
            //手表已连接
            mTvConnectContent.setText(getResources().getString(R.string.watch_connected));
            // Already connected: the connected text and icon are shown, and watch data is read
            // after 500 ms.
            mImgConnectStatus.setImageResource(R.drawable.icon_watch_connection_success);
            //延时0.5秒 读取数据
            new Handler().postDelayed(() -> initWatchData(), 500);

        }
    }

    /**
     * 初始化手表SDK
     */
    public void initBlueToothSDK() {
        // Reads the bound device's MAC from preferences, which is empty when none is saved. It
        // then initialises the shared WDK manager for upload use and attaches a callback that
        // forwards scan and connect events into mHandler.
        String pedometerMac = PreferenceHelper.get(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
        ScanConnectCallback scanConnectCallback = new ScanConnectCallback(mHandler);
        WDKDeviceOperation.getInstance();
        mWDKBTManager = WDKBTManager.getInstance();
        mWDKBTManager.init(mContext, pedometerMac, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(scanConnectCallback);

        // Commands built by the Starmax client are written to the watch through the WDK manager's
        // connection.
        StarmaxBleClient.Companion.getInstance()
                .setWrite(value -> {
                    mWDKBTManager.writeBuffer(value);
                });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Only binds views. Their texts, visibility and click listeners are set later in initData.
        setStatusBarColor(R.id.tv_status_bar, 0);
        iv_manage_back = findViewById(R.id.iv_manage_back);
        mLayoutScanConnect = (LinearLayout) findViewById(R.id.item_scan_connect);
        mTvConnectContent = (TextView) mLayoutScanConnect.findViewById(R.id.tv_connect_content);
        mImgConnectStatus = (ImageView) mLayoutScanConnect.findViewById(R.id.iv_connect_status);
        FlingLayout flingLayout = findViewById(R.id.flingLayout);
        mLayoutScanConnect.setVisibility(View.VISIBLE);
        // The fling listener starts a scan when the user drags the page while the watch is
        // disconnected.
        flingLayout.setOnScrollListener(new FlingOnScrollListener());

        tv_watch_introduce = findViewById(R.id.tv_watch_introduce);
        LinearLayout item_watch_info = findViewById(R.id.item_watch_info);
        RelativeLayout item_watch_name = item_watch_info.findViewById(R.id.item_watch_name);
        // Every info row reuses one item layout, so each row's tv_left, tv_right and
        // iv_select_arrow are looked up inside that row's container rather than in the whole
        // activity.
        watch_name_left = item_watch_name.findViewById(R.id.tv_left);
        watch_name_right = item_watch_name.findViewById(R.id.tv_right);
        watch_name_arrow = item_watch_name.findViewById(R.id.iv_select_arrow);

        RelativeLayout item_watch_bind_time = item_watch_info.findViewById(R.id.item_watch_bind_time);
        watch_time_left = item_watch_bind_time.findViewById(R.id.tv_left);
        watch_time_right = item_watch_bind_time.findViewById(R.id.tv_right);
        watch_time_arrow = item_watch_bind_time.findViewById(R.id.iv_select_arrow);

        RelativeLayout item_watch_mac = item_watch_info.findViewById(R.id.item_watch_mac);
        watch_mac_left = item_watch_mac.findViewById(R.id.tv_left);
        watch_mac_right = item_watch_mac.findViewById(R.id.tv_right);
        watch_mac_arrow = item_watch_mac.findViewById(R.id.iv_select_arrow);

        //设备序列号
        RelativeLayout item_watch_serial_number = item_watch_info.findViewById(R.id.item_watch_serial_number);
        watch_serial_left = item_watch_serial_number.findViewById(R.id.tv_left);
        watch_serial_right = item_watch_serial_number.findViewById(R.id.tv_right);
        watch_serial_arrow = item_watch_serial_number.findViewById(R.id.iv_select_arrow);
        // The serial row is hidden, but initData still sets its label.
        item_watch_serial_number.setVisibility(View.GONE);

        //当前电量
        watch_power_left = findViewById(R.id.current_power_left);
        watch_power_right = findViewById(R.id.current_power_right);
        watch_battery_level = findViewById(R.id.iv_battery_level);

        //音频蓝牙
        rl_audio_bluetooth = findViewById(R.id.rl_audio_bluetooth);
        watch_audio_left = findViewById(R.id.audio_bluetooth_left);
        watch_audio_right = findViewById(R.id.audio_bluetooth_right);
        watch_unopened = findViewById(R.id.iv_unopened);

        //表盘设置
        ll_dial_more = findViewById(R.id.ll_dial_more);
        current_dial = findViewById(R.id.current_dial);
        iv_standby_one = findViewById(R.id.iv_standby_one);
        iv_standby_two = findViewById(R.id.iv_standby_two);

        //表盘应用设置
        image_watch_app_setting = findViewById(R.id.image_watch_app_setting);

        //个人基础信息
        LinearLayout item_personal_info = findViewById(R.id.item_personal_info);
        iv_basic_info_desc = item_personal_info.findViewById(R.id.iv_basic_info_desc);
        item_birthday_date = item_personal_info.findViewById(R.id.item_birthday_date);
        birthday_left = item_birthday_date.findViewById(R.id.tv_left);
        birthday_right = item_birthday_date.findViewById(R.id.tv_right);
        birthday_arrow = item_birthday_date.findViewById(R.id.iv_select_arrow);

        item_sex_setting = item_personal_info.findViewById(R.id.item_sex_setting);
        sex_left = item_sex_setting.findViewById(R.id.tv_left);
        sex_right = item_sex_setting.findViewById(R.id.tv_right);
        sex_arrow = item_sex_setting.findViewById(R.id.iv_select_arrow);

        item_height_setting = item_personal_info.findViewById(R.id.item_height_setting);
        height_left = item_height_setting.findViewById(R.id.tv_left);
        height_right = item_height_setting.findViewById(R.id.tv_right);
        height_arrow = item_height_setting.findViewById(R.id.iv_select_arrow);

        item_weight_setting = item_personal_info.findViewById(R.id.item_weight_setting);
        weight_left = item_weight_setting.findViewById(R.id.tv_left);
        weight_right = item_weight_setting.findViewById(R.id.tv_right);
        weight_arrow = item_weight_setting.findViewById(R.id.iv_select_arrow);

        item_stride_setting = item_personal_info.findViewById(R.id.item_stride_setting);
        stride_left = item_stride_setting.findViewById(R.id.tv_left);
        stride_right = item_stride_setting.findViewById(R.id.tv_right);
        stride_arrow = item_stride_setting.findViewById(R.id.iv_select_arrow);

        //健康目标
        LinearLayout item_health_goals = findViewById(R.id.item_health_goals);
        iv_goals_desc = item_health_goals.findViewById(R.id.iv_goals_desc);
        item_step_target = item_health_goals.findViewById(R.id.item_step_target);
        step_left = item_step_target.findViewById(R.id.tv_left);
        step_right = item_step_target.findViewById(R.id.tv_right);
        step_arrow = item_step_target.findViewById(R.id.iv_select_arrow);

        item_heat_target = item_health_goals.findViewById(R.id.item_heat_target);
        heat_left = item_heat_target.findViewById(R.id.tv_left);
        heat_right = item_heat_target.findViewById(R.id.tv_right);
        heat_arrow = item_heat_target.findViewById(R.id.iv_select_arrow);

        item_distance_target = item_health_goals.findViewById(R.id.item_distance_target);
        distance_left = item_distance_target.findViewById(R.id.tv_left);
        distance_right = item_distance_target.findViewById(R.id.tv_right);
        distance_arrow = item_distance_target.findViewById(R.id.iv_select_arrow);

        item_morning_evening = item_health_goals.findViewById(R.id.item_morning_evening);
        morning_evening_left = item_morning_evening.findViewById(R.id.tv_left);
        morning_evening_right = item_morning_evening.findViewById(R.id.tv_right);
        morning_evening_arrow = item_morning_evening.findViewById(R.id.iv_select_arrow);

        //系统
        LinearLayout item_system = findViewById(R.id.item_system);
        item_system_upload = item_system.findViewById(R.id.item_system_upload);
        system_left = item_system_upload.findViewById(R.id.tv_left);
        system_right = item_system_upload.findViewById(R.id.tv_right);
        system_arrow = item_system_upload.findViewById(R.id.iv_select_arrow);

        item_restore_setting = item_system.findViewById(R.id.item_restore_setting);
        restore_left = item_restore_setting.findViewById(R.id.tv_left);
        restore_right = item_restore_setting.findViewById(R.id.tv_right);
        restore_arrow = item_restore_setting.findViewById(R.id.iv_select_arrow);

        tv_unbind = findViewById(R.id.tv_unbind);

    }


    /**
     * 初始化数据
     */
    private void initData() {

        // The screen size is measured first because the gender and birthday dialogs built below
        // take it.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        SWidth = dm.widthPixels;
        SHeight = dm.heightPixels;

        Intent intent = getIntent();
        if (intent != null) {
            // Extras come from the screen that opened this one. connected_state overwrites the
            // shared DeviceVar flag, and a missing extra counts as not connected.
            mDeviceType = intent.getIntExtra("deviceType", -1);
            mDeviceModel = intent.getStringExtra("deviceMode");
            mBindTime = intent.getStringExtra("bindTime");
            mDeviceSerial = intent.getStringExtra("deviceSerial");
            mUserNum = intent.getStringExtra("userNum");
            mOtherBind = intent.getParcelableArrayListExtra("otherBind");
            boolean connected_state = intent.getBooleanExtra("connected_state", false);
            DeviceVar.isDeviceConnected = connected_state;
            Log.d("chenyf", "mDeviceModel = " + mDeviceModel + ", mBindTime = " + mBindTime + ", mDeviceSerial = " + mDeviceSerial + ", DeviceVar.isDeviceConnected = " + DeviceVar.isDeviceConnected + ", mUserNum = " + mUserNum);
        }

        /*******************上面item*****************************/

        birthday_left.setText(getResources().getString(R.string.birthday_text));
        sex_left.setText(getResources().getString(R.string.sex_text));
        height_left.setText(getResources().getString(R.string.height_text));
        weight_left.setText(getResources().getString(R.string.weight_text));
        stride_left.setText(getResources().getString(R.string.stride_text));

        sex = LoginInfoSp.getInstance(this).getGender();
        //对设备名称赋值
        watch_name_right.setText(mDeviceModel);//绑定的设备型号
        watch_time_right.setText(mBindTime);//绑定时间
        // The mac row shows mDeviceSerial, taken from the deviceSerial extra.
        watch_mac_right.setText(mDeviceSerial);//设备序列号

        if (sex == 1) {
            sex_right.setText("男");
        } else if (sex == 2) {
            sex_right.setText("女");
        } else {
            sex_right.setText("请选择");
        }
        // The gender dialog reports back through updateGenderInfo, since this activity is
        // registered as its listener.
        genderDialog = new WatchGenderDialog(mContext, SWidth, SHeight);
        genderDialog.setGenderInfo(this);

        // Height is an int turned into text, so it is never empty here. The empty check matters
        // only for the weight string below.
        height = LoginInfoSp.getInstance(this).getHeight() + "";
        if (!height.isEmpty()) {
            height_right.setText(height + "cm");
        } else {
            height_right.setText("0cm");
        }
        weight = LoginInfoSp.getInstance(this).getWeight() + "";

        if (!weight.isEmpty()) {
            weight_right.setText(weight + "kg");
        } else {
            weight_right.setText(0 + "kg");
        }
        //出生日期
        long birthdayMillis = LoginInfoSp.getInstance(this).getBirthday() * 1000L;

        // The stored birthday is in seconds, and multiplying by 1000 gives milliseconds for
        // formatting and age. The age is recomputed and saved each time the screen opens, so later
        // watch writes send a current age.
        formatBirthday = DateUtil.getDateStr("yyyy-MM-dd", birthdayMillis);

        birthday_right.setText(formatBirthday);
        int age = CommonUtils.getAge(birthdayMillis);
        LoginInfoSp.getInstance(mContext).saveAge(age);
        //弹窗
        mBirthdayDialog = new WatchBirthdayDialog(mContext, SWidth, SHeight, "出生日期");
        // The cast selects the BackData interface that this activity implements; the picked date
        // arrives in updateData.
        mBirthdayDialog.backData((WatchBirthdayDialog.BackData) this);


        /*******************设备信息:设备名称*****************************/
        watch_name_arrow.setVisibility(View.GONE);
        watch_name_left.setText(getResources().getString(R.string.device_name));

        /*******************设备信息:绑定时间*****************************/
        watch_time_arrow.setVisibility(View.GONE);
        watch_time_left.setText(getResources().getString(R.string.bind_time));
        /*******************设备信息:蓝牙mac*****************************/
        watch_mac_arrow.setVisibility(View.GONE);
        watch_mac_left.setText(getResources().getString(R.string.watch_ble_name));

        //隐藏序列号
        watch_serial_arrow.setVisibility(View.GONE);
        watch_serial_left.setText(getResources().getString(R.string.watch_device_num));

        watch_power_left.setText(getResources().getString(R.string.watch_current_power));
        watch_audio_left.setText(getResources().getString(R.string.watch_audio_bluetooth));

        // The battery and audio values are visible only while the watch is connected.
        // initWatchData repeats this check after a connection.
        if (BleConstant.isWatchConnected) {
            watch_power_right.setVisibility(View.VISIBLE);
            watch_battery_level.setVisibility(View.VISIBLE);
            watch_audio_right.setVisibility(View.VISIBLE);
        } else {
            watch_power_right.setVisibility(View.GONE);
            watch_battery_level.setVisibility(View.GONE);
            watch_audio_right.setVisibility(View.GONE);
            watch_unopened.setVisibility(View.GONE);
        }

        // This runs after the block above. When the audio link is down, the audio text and the
        // unopened icon become visible even if the watch itself is not connected.
        if (mWDKBTManager.isAudioBTConnected()) {
            watch_audio_right.setText("正常");
            watch_unopened.setVisibility(View.GONE);
        } else {
            watch_audio_right.setVisibility(View.VISIBLE);
            watch_audio_right.setText("音频蓝牙未连接");
            watch_unopened.setVisibility(View.VISIBLE);
        }

        /*******************健康目标:日常目标说明*****************************/

        iv_goals_desc.setOnClickListener(this);
        /*******************健康目标:步数目标*****************************/
        step_left.setText(getResources().getString(R.string.step_target_text));
        /*******************健康目标:热量目标*****************************/
        heat_left.setText(getResources().getString(R.string.heat_target_text));
        /*******************健康目标:距离目标*****************************/
        distance_left.setText(getResources().getString(R.string.distance_target_text));
        /*******************健康目标:早晚智能提醒*****************************/
        morning_evening_right.setVisibility(View.GONE);
        morning_evening_left.setText(getResources().getString(R.string.morning_evening_text));
        /*******************个人基础信息:步幅设置*****************************/
        int stepWidth = LoginInfoSp.getInstance(mContext).getStepWidth();
        // Stride is shown in centimetres straight from LoginInfoSp, with no default applied.
        stride_right.setText(stepWidth + "cm");

        // stepGoals[0] is "3000" and stepGoals[27] is "30000"; i running from 3 to 30 fills all 28
        // slots.
        for (int i = 3; i <= 30; i++) {
            stepGoals[i - 3] = i + "000";//3000~30000
        }

        /*******************健康目标:步数目标*****************************/
        int stepGoal = LoginInfoSp.getInstance(mContext).getStepGoal();
        // Shown as the value plus 步, which setGoalsDialog trims by one character to find the
        // preselected entry.
        step_right.setText(stepGoal + "步");

        /*******************健康目标:热量目标*****************************/
        for (int i = 1; i <= 20; i++) {
            heatGoals[i - 1] = i + "00";//100~2000  kcal
        }
        //默认 500kcal
        int watchCal = LoginInfoSp.getInstance(mContext).getWatchCal();

        // Stored calorie and distance goals of zero or less fall back to 500 and 5. The same
        // defaults are used in updateDialPlate, editUserInfo and setGoalsDialog.
        if (watchCal <= 0) {
            watchCal = 500;
        }
        // The four-character Kcal suffix is what setGoalsDialog strips for type 1.
        heat_right.setText(watchCal + "Kcal");

        /*******************健康目标:距离目标*****************************/

        for (int i = 1; i <= 50; i++) {
            distanceGoals[i - 1] = String.valueOf(i);//1~50km
        }

        //默认5km
        int watchKm = LoginInfoSp.getInstance(mContext).getWatchKm();

        if (watchKm <= 0) {
            watchKm = 5;
        }
        // The two-character km suffix is what setGoalsDialog strips for type 2.
        distance_right.setText(watchKm + "km");

        /*******************系统:系统升级*****************************/
        //默认隐藏---固件版本号
        system_right.setVisibility(View.GONE);
        system_left.setText(getResources().getString(R.string.upload_text));
        /*******************系统:恢复出厂设置*****************************/
        restore_right.setVisibility(View.GONE);
        restore_left.setText(getResources().getString(R.string.restore_text));

        // Every row shares onClick, which dispatches on the view id.
        iv_manage_back.setOnClickListener(this);

        //功能介绍
        tv_watch_introduce.setOnClickListener(this);
        rl_audio_bluetooth.setOnClickListener(this);
        ll_dial_more.setOnClickListener(this);
        //基础信息说明
        iv_basic_info_desc.setOnClickListener(this);
        //出生日期
        item_birthday_date.setOnClickListener(this);
        //性别
        item_sex_setting.setOnClickListener(this);
        //身高
        item_height_setting.setOnClickListener(this);
        //体重
        item_weight_setting.setOnClickListener(this);
        //步幅
        item_stride_setting.setOnClickListener(this);
        //步数目标
        item_step_target.setOnClickListener(this);
        //热量目标
        item_heat_target.setOnClickListener(this);
        //距离目标
        item_distance_target.setOnClickListener(this);
        //早晚智能提醒
        item_morning_evening.setOnClickListener(this);
        //系统升级
        item_system_upload.setOnClickListener(this);
        //恢复出厂设置
        item_restore_setting.setOnClickListener(this);
        //解绑
        tv_unbind.setOnClickListener(this);
        // The status icon is clickable so that, in the no_device state, it can open the connection
        // help page.
        mImgConnectStatus.setOnClickListener(this);
        image_watch_app_setting.setOnClickListener(this);

    }

    /**
     * 初始化手表数据
     */
    private void initWatchData() {
        //获取手表当前表盘ID
        updateDialPlate();
        // Sets battery and audio visibility from the shared connected flag, the same way initData
        // does.
        if (BleConstant.isWatchConnected) {
            //手表连接
            watch_power_right.setVisibility(View.VISIBLE);
            watch_battery_level.setVisibility(View.VISIBLE);
            watch_audio_right.setVisibility(View.VISIBLE);
        } else {
            //未连接
            watch_power_right.setVisibility(View.GONE);
            watch_battery_level.setVisibility(View.GONE);
            watch_audio_right.setVisibility(View.GONE);
            watch_unopened.setVisibility(View.GONE);
        }


    }


    /**
     * 读取手表表盘信息，将选中的表盘ID同步到服务器，再读取电量并下发目标
     */
    private void updateDialPlate() {
        // Each step starts inside the previous step's callback, so the order is fixed: dial info,
        // then battery, then goals, then the profile write. The battery read runs whatever the
        // dial status is. The profile write runs only when the goal write reports status 0.
        WatchCommandUtil.getInstance().getWatchDialInfo(watchDialPlate_Progress -> {
            if (watchDialPlate_Progress.getStatus() == 0) {
                List<Notify.DialInfo> infosList = watchDialPlate_Progress.getInfosList();
                // The loop reports every dial flagged as selected and does not stop at the first.
                for (Notify.DialInfo dialInfo : infosList) {
                    if (dialInfo.getIsSelected()) {
                        sendServerDialId(dialInfo.getDialId());
                    }
                }
            }
            //获取当前电量
            WatchCommandUtil.getInstance().getWatchPower(watchProgress -> {
                int power = watchProgress;
                watch_power_right.setText(power + "%");
                //0-20 :20%
                //20-40:40%
                //40-60:60%
                //60-80:80%
                //80-100:100%
                if (power >= 0 && power <= 20) {
                    watch_power_right.setTextColor(getResources().getColor(R.color.color_ec5051, null));
                    watch_battery_level.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_battery_level_20, null));
                } else if (power > 20 && power <= 40) {
                    watch_power_right.setTextColor(getResources().getColor(R.color.color_1ad434, null));
                    watch_battery_level.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_battery_level_40, null));
                } else if (power > 40 && power <= 60) {
                    watch_power_right.setTextColor(getResources().getColor(R.color.color_1ad434, null));
                    watch_battery_level.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_battery_level_60, null));
                } else if (power > 60 && power <= 80) {
                    watch_power_right.setTextColor(getResources().getColor(R.color.color_1ad434, null));
                    watch_battery_level.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_battery_level_80, null));
                } else if (power > 80 && power <= 100) {
                    watch_power_right.setTextColor(getResources().getColor(R.color.color_1ad434, null));
                    watch_battery_level.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_battery_level_100, null));
                }

                // The goals are reread from LoginInfoSp with the 500 and 5 defaults; the step goal
                // gets no default here.
                int stepGoal = LoginInfoSp.getInstance(mContext).getStepGoal();
                int watchCal = LoginInfoSp.getInstance(mContext).getWatchCal();
                int watchKm = LoginInfoSp.getInstance(mContext).getWatchKm();
                //默认 500kcal
                if (watchCal <= 0) {
                    watchCal = 500;
                }
                //默认5km
                if (watchKm <= 0) {
                    watchKm = 5;
                }

                WatchCommandUtil.getInstance().setWatchGoals(stepGoal, watchCal, watchKm, watchProgress1 -> {
                    // On status 0, setWatchUserInfo(-1) takes its last branch: it writes the
                    // stored profile to the watch and sends nothing to the server.
                    if (watchProgress1.getStatus() == 0) {
                        //设置目标成功
                        setWatchUserInfo(-1);
                    }
                });
            });
        });
    }

    /**
     * Reports the watch's selected dial id to the server as bpid. On success it loads the returned
     * image into current_dial, with a default drawable. The isDestroyed check stops Glide from
     * loading into a finished activity.
     */
    private void sendServerDialId(int dialId) {
        Map<String, Object> baseRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        baseRequest.put("bpid", dialId);

        new ApiImpl().useDial(new BaseCallBack<UseDial>(mActivity) {
            @Override
            public void onSuccess(UseDial useDial) {
                if (!isDestroyed()) {
                    GlideUtils.displayCustomIcon(mContext, current_dial, useDial.getImgurl(), R.drawable.icon_watch_dial_center_bg);
                }
            }
        }, baseRequest);


    }

    /**
     * 初始化广播
     */
    private void initBroadcast() {
        //初始化广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("watch_bluetooth_pairing_success");
        filter.addAction("watch_bluetooth_pairing_fail");
        filter.addAction("watch_ble_bluetooth_connected");
        filter.addAction("watch_ble_bluetooth_disconnect");
        //接收表盘更新的广播
        filter.addAction("device_action_watch_update_dialplate");
        // Registered once in onCreate and unregistered in onDestroy. The receiver is a field
        // initialised at construction, so it already exists when this runs.
        registerReceiver(bluetoothReceiver, filter);


    }

    /**
     * 接收 设备配对相关的广播
     */
    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Pairing results change only the audio row. The BLE connect and disconnect actions
            // update the shared flag, and a disconnect also switches to the no_device state, whose
            // icon opens the help page. The dial action reruns the whole updateDialPlate chain,
            // including the battery read and the goal write.
            String action = intent.getAction();
            if ("watch_bluetooth_pairing_success".equals(action)) {
                //收到蓝牙配对成功的广播------手表音频蓝牙，也就是 A2DP也成功
                watch_audio_right.setText("正常");
                watch_unopened.setVisibility(View.GONE);

            } else if ("watch_bluetooth_pairing_fail".equals(action)) {
                //收到蓝牙配对失败的广播---手表音频蓝牙未连接
                watch_audio_right.setText("音频蓝牙未连接");
                watch_unopened.setVisibility(View.VISIBLE);
            } else if ("watch_ble_bluetooth_connected".equals(action)) {
                // A connect broadcast only sets the flag; no row is refreshed here.
                BleConstant.isWatchConnected = true;
            } else if ("watch_ble_bluetooth_disconnect".equals(action)) {
                //断开连接
                BleConstant.isWatchConnected = false;
                mTvConnectContent.setText((getResources().getString(R.string.no_device)));
                mImgConnectStatus.setImageResource(R.mipmap.icon_device_connect_help);
            } else if ("device_action_watch_update_dialplate".equals(action)) {
                updateDialPlate();
            }

        }

    };

    @Override
    public void onClick(View v) {
        // Most settings check BleConstant.isWatchConnected first and show a toast instead of a
        // dialog, because the dialogs' results are written to the watch. The unbind dialog's
        // button ids are handled in this method too, since this activity is passed to that dialog.
        int id = v.getId();
        if (id == R.id.iv_manage_back) {
            finish();
        } else if (id == R.id.tv_watch_introduce) {
            //功能介绍
            Intent intent = new Intent(this, DeviceIntroduce.class);
            intent.putExtra("devicename", mDeviceModel);//设备名称（设备型号） 页面标题
            startActivity(intent);
        } else if (id == R.id.rl_audio_bluetooth) {
            //音频蓝牙
            if (BleConstant.isWatchConnected) {
                // When the audio link is up, an info dialog with the connected tip is shown.
                // Otherwise the confirm action of dialog type 3 calls audioBluetoothConnected and
                // closes the dialog.
                if (mWDKBTManager.isAudioBTConnected()) {
                    DescriptionDialog.getInstance().description(mContext, 0);
                    DescriptionDialog.getInstance().tv_description_content.setGravity(Gravity.START);
                    DescriptionDialog.getInstance().tv_dialog_title.setText(getResources().getString(R.string.audio_bluetooth_text));
                    DescriptionDialog.getInstance().tv_description_content.setText(getResources().getString(R.string.audio_connected_tip));
                } else {
                    DescriptionDialog.getInstance().description(mContext, 3);
                    DescriptionDialog.getInstance().setWatchBindTip(() -> {
                        //点击连接时提示
                        ToastUtils.showToastBlackBg("正在连接，请稍后");
                        WDKBTManager.getInstance().audioBluetoothConnected(mContext);
                        DescriptionDialog.getInstance().cancelDialog();
                    });
                }

            } else {

                ToastUtils.showToastBlackBg("请先连接设备");
            }

        } else if (id == R.id.ll_dial_more) {
            //表盘更多
            if (!BleConstant.isWatchConnected) {
                ToastUtils.showToastBlackBg("请先连接设备");
                return;
            }
            // Opens the dial screen by ARouter path, which must match the route declared on that
            // activity.
            ARouter.getInstance().build("/module_device/watch/DialPlateActivity").navigation();
        } else if (id == R.id.image_watch_app_setting) {
            //表盘应用设置
            if (BleConstant.isWatchConnected) {
                startActivity(new Intent(mContext, WatchApplicationSettingActivity.class));
            } else {
                ToastUtils.showToastBlackBg("设备未连接");
            }

        } else if (id == R.id.iv_basic_info_desc) {
            // Dialog type 0 opened without overriding the title or content, unlike the daily-goals
            // case further down.
            DescriptionDialog.getInstance().description(mContext, 0);

        } else if (id == R.id.item_birthday_date) {
            //出生日期  弹窗
            if (!BleConstant.isWatchConnected) {
                ToastUtils.showToastBlackBg("请先连接设备");
                return;
            }
            // The birthday is reread from LoginInfoSp so the picker opens on the stored date, not
            // on a pick still waiting for the server.
            formatBirthday = DateUtil.getDateStr("yyyy-MM-dd", LoginInfoSp.getInstance(this).getBirthday() * 1000L);


            Window birthdayWindow = mBirthdayDialog.getWindow();
            birthdayWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            birthdayWindow.setWindowAnimations(R.style.AnimBottom);
            mBirthdayDialog.show(formatBirthday);
        } else if (id == R.id.item_sex_setting) {
            //性别  弹窗
            if (!BleConstant.isWatchConnected) {
                ToastUtils.showToastBlackBg("请先连接设备");
                return;
            }

            Window window = genderDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            // sex is 1 or 2 for a set gender, so the picker index is 0 or 1.
            genderDialog.show(sex - 1);


        } else if (id == R.id.item_height_setting) {
            //身高
            if (!BleConstant.isWatchConnected) {
                ToastUtils.showToastBlackBg("请先连接设备");
                return;
            }
            // Height is stored in whole centimetres; the parsed float is the dialog's starting
            // value.
            height = LoginInfoSp.getInstance(this).getHeight() + "";
            float height_current =  Float.parseFloat(height);

            watchSelectionBox(2, height_current);
        } else if (id == R.id.item_weight_setting) {
            //体重
            if (!BleConstant.isWatchConnected) {
                ToastUtils.showToastBlackBg("请先连接设备");
                return;
            }
            weight = LoginInfoSp.getInstance(this).getWeight() + "";
            // Weight text in kilograms is scaled to tenths for the dialog: "65.3" gives 653, the
            // same unit saveValue uses in handler.
            float weight_current = Float.parseFloat(weight) * 10;
            watchSelectionBox(0, weight_current);
        } else if (id == R.id.item_stride_setting) {
            //步幅
            if (!BleConstant.isWatchConnected) {
                ToastUtils.showToastBlackBg("请先连接设备");
                return;
            }
            int stepWidth = LoginInfoSp.getInstance(mContext).getStepWidth();
            // Index 1 is the only personal-info value that setWatchUserInfo does not write to the
            // watch; it goes straight to the server.
            watchSelectionBox(1, stepWidth);
        //WorkID枚举
        //0:体重
        //1:步幅
        //2:身高
        //3:性别
        //4:生日
        //5:目标步数
        //6:目标卡路里
        //7:目标公里数
        } else if (id == R.id.item_step_target) {
            //步数目标
            if (BleConstant.isWatchConnected) {
                // Types 0, 1 and 2 select which row text is trimmed for preselection and which
                // goal the listener replaces.
                setGoalsDialog(stepGoals, step_right, 0);
            } else {
                ToastUtils.showToastBlackBg("请先连接设备");
            }
        } else if (id == R.id.item_heat_target) {
            //热量目标
            if (BleConstant.isWatchConnected) {
                setGoalsDialog(heatGoals, heat_right, 1);
            } else {
                ToastUtils.showToastBlackBg("请先连接设备");
            }
        } else if (id == R.id.item_distance_target) {
            //距离目标
            if (BleConstant.isWatchConnected) {
                setGoalsDialog(distanceGoals, distance_right, 2);
            } else {
                ToastUtils.showToastBlackBg("请先连接设备");
            }
        } else if (id == R.id.item_morning_evening) {
            //早晚智能提醒,跳转到早晚智能提醒页面
            startActivity(new Intent(mContext, MorningEveningSettingActivity.class));

        } else if (id == R.id.item_system_upload) {
            //系统升级 设备连接状态下 可用
            if (BleConstant.isWatchConnected) {
                // The upgrade screen receives the model under the deviceType key, along with the
                // serial.
                Intent intent = new Intent(this, WatchSystemUpgradeActivity.class);
                intent.putExtra("deviceType", mDeviceModel);
                intent.putExtra("deviceSerial", mDeviceSerial);
                startActivity(intent);
            } else {
                SimpleHUD.showInfoMessage2(mContext, "请先连接设备");
            }

        } else if (id == R.id.item_restore_setting) {
            //恢复出厂设置
            if (BleConstant.isWatchConnected) {
                // Factory restore opens only while the watch is connected, the same rule as the
                // system upgrade row.
                startActivity(new Intent(this, WatchRestoreFactoryActivity.class));
            } else {
                SimpleHUD.showInfoMessage2(mContext, "请先连接设备");
            }

        } else if (id == R.id.tv_unbind) {
            //解绑弹窗
            mUnbinddialog = new WatchUnBindDialog(this, this, "WSW-7");
            // A new dialog is built on each tap, and its two buttons come back into this method by
            // id.
            mUnbinddialog.show();
        } else if (id == R.id.unbind_watch_negative) {
            // unbind_watch_negative opens WatchUnbindActivity with request code 11001.
            // onActivityResult closes this screen when that activity returns, whatever its result
            // code.
            mUnbinddialog.dismiss();
            //立即解绑
            Intent intent1 = new Intent(this, WatchUnbindActivity.class);
            intent1.putExtra("device_model", mDeviceModel);
            intent1.putExtra("device_serial", mDeviceSerial);
            intent1.putExtra("device_userNum", mUserNum);
            startActivityForResult(intent1, 11001);

        } else if (id == R.id.unbind_watch_positive) {
            //再想想
            mUnbinddialog.dismiss();
        } else if (id == R.id.iv_connect_status) {
            //未找到设备时点击打开帮助文档
            String tvStatus = mTvConnectContent.getText().toString();
            // The help page opens only while the status text equals no_device, which
            // scanConnectFail and the disconnect broadcast set.
            if (getResources().getString(R.string.no_device).equals(tvStatus)) {
                //帮助文档
                Intent intentConnectHelp = new Intent(mContext, ConnectHelpActivity.class);
                mContext.startActivity(intentConnectHelp);
            }
        } else if (id == R.id.iv_goals_desc) {
            //日常目标说明
            DescriptionDialog.getInstance().description(mContext, 0);
            DescriptionDialog.getInstance().tv_dialog_title.setText(getResources().getString(R.string.day_goals_explain));
            DescriptionDialog.getInstance().tv_description_content.setText(getResources().getString(R.string.day_goals_explain_content));
            DescriptionDialog.getInstance().tv_description_content.setGravity(Gravity.START);
        }
    }

    /**
     * WorkID of the change awaiting the server reply (0 weight, 1 stride, 2 height, 3 gender, 4
     * birthday, 5 to 7 goals). handler reads it to decide what to store, so it must be set before
     * editUserInfo's reply arrives.
     */
    private int from;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 11001 is handled; any other request code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11001:
                finish();
                break;
        }

    }

    /**
     * 弹出选择框
     */
    private WatchPersonalInfoDialog bodyDialog;

    /**
     * A new dialog is created only when none is showing, so repeated taps cannot stack pickers.
     * The field weight is parsed and passed to the constructor for every index, while data is the
     * starting value in the dialog's own unit. The listener stores the pick in saveValue and calls
     * setWatchUserInfo with the same index.
     */
    private void watchSelectionBox(int index, final float data) {
        from = index;
        if (bodyDialog == null || !bodyDialog.isShowing()) {
            bodyDialog = new WatchPersonalInfoDialog(mContext, R.style.BottomMenu, index, DataParseUtil.StringToFloat(weight));
            bodyDialog.setCanceledOnTouchOutside(false);
            bodyDialog.show();
            //显示现有的值
            bodyDialog.showCurrentData(data);

            // data1 is already in the dialog's unit (tenths of a kg for weight, cm for stride and
            // height) and is stored unchanged.
            bodyDialog.setOnBodyChangedListener(data1 -> {
                saveValue = data1;

                LogUtils.d("index:" + index + "  data:" + data1);
                //下发手表命令
                // 0:体重   1：步幅   2：身高
                setWatchUserInfo(index);

            });
        }
    }


    @Override
    public void updateData(String data, int type) {
        // Only type 3, a date, is handled. The yyyy-MM-dd text is parsed to milliseconds and cut
        // to whole seconds as an int, the unit LoginInfoSp stores. The row shows the new date
        // before the watch or the server confirms it.
        if (type == 3) {
            formatBirthday = data;
            birthday_right.setText(data);
            birthdaySeconds = (int) (DateUtil.parseDateStr2Millis("yyyy-MM-dd", data) / 1000);
            from = 4;
            setWatchUserInfo(4);
        }
    }

    @Override
    public void updateGenderInfo(int gender) {
        // Only 1 and 2 go on to the watch and the server; any other value just shows the
        // placeholder and returns.
        sex = gender;
        if (sex == 1) {
            sex_right.setText("男");
        } else if (sex == 2) {
            sex_right.setText("女");
        } else {
            sex_right.setText("请选择");
            return;
        }
        // from is set before the watch write, so the server reply is matched to the gender change.
        from = 3;
        setWatchUserInfo(3);
    }

    @Override
    public void updateTargetStepsInfo(String targetSteps) {

        // targetSteps is read in thousands, so "8" shows 8000. Only the row text changes; nothing
        // is sent to the watch or the server from here.
        String string = getResources().getString(R.string.step_num_text);

        step_right.setText(String.format(string, String.valueOf(Integer.parseInt(targetSteps)* 1000)));

    }

    /**
     * 手表下发数据
     */
    private void setWatchUserInfo(int from) {
        // Writes the full profile to the watch, with the changed value replaced by the pending
        // pick, and then has editUserInfo send it to the server. The parameter from shadows the
        // field; handler reads the field, which callers set themselves. The watch receives 0 for a
        // stored 2, and 1 for a stored 1 or any other value.
        int gender = LoginInfoSp.getInstance(mContext).getGender();

        if (gender == 2) {
            gender = 0;
        } else if (gender == 1) {
            gender = 1;
        } else {
            gender = 1;
        }
        //当前期望以厘米为单位
        int height = LoginInfoSp.getInstance(mContext).getHeight();
        //体重以0.1公斤为单位的为体重值
        int weights = (int) (Double.parseDouble(LoginInfoSp.getInstance(mContext).getWeight()) * 10);
        //以年为单位，期望值为整数
        int age = LoginInfoSp.getInstance(mContext).getAge();
        // The stored weight read above is in decimal kilograms. Multiplying by 10 and casting to
        // int gives tenths, so "65.3" becomes 653, the unit the watch and saveValue use.
        LogUtils.d("年龄：" + age);

        if (from == 0) {
            //0:体重
            int saveValue = this.saveValue;

            //下发手表

            WatchCommandUtil.getInstance().setWatchUserInfo(gender, age, height, saveValue, watchProgress -> {
                // The server update runs whenever the watch callback fires, whatever that callback
                // reports, and it reads this.saveValue again at that moment.
                editUserInfo(from, this.saveValue);

            });
        } else if (from == 1) {
            //1：步幅
            //设置步幅

            editUserInfo(from, this.saveValue);
        } else if (from == 2) {
            //2：身高
            int saveValue = this.saveValue;

            //下发手表
            WatchCommandUtil.getInstance().setWatchUserInfo(gender, age, saveValue, weights, watchProgress -> {
                // Height branch: the pick replaces the stored height, and the weight is sent in
                // tenths.
                editUserInfo(from, this.saveValue);

            });

        } else if (from == 3) {
            //3：性别
            int watchSex = this.sex == 2 ? 0 : this.sex == 1 ? 1 : gender;


            //下发手表
            WatchCommandUtil.getInstance().setWatchUserInfo(watchSex, age, height, weights, watchProgress -> {
                // watchSex maps the chosen gender the same way as the stored one (2 to 0, 1 to 1)
                // and falls back to the mapped stored gender otherwise.
                editUserInfo(from, this.sex);
            });


        } else if (from == 4) {
            //4：生日


            //下发手表
            //参数从秒转换到毫秒
            long birthday = birthdaySeconds * 1000L;
            formatBirthday = DateUtil.getDateStr("yyyy-MM-dd", birthday);
            int ageBirthday = CommonUtils.getAge(birthday);


            // The age comes from the picked date rather than the stored age, because LoginInfoSp
            // is updated only after the server replies.
            WatchCommandUtil.getInstance().setWatchUserInfo(gender, ageBirthday, height, weights, watchProgress -> {

                editUserInfo(from, birthdaySeconds);

            });


        } else {
            //下发数据
            WatchCommandUtil.getInstance().setWatchUserInfo(gender, age, height, weights, watchProgress -> {
            });

        }


    }


    @Override
    protected void onDestroy() {
        // Unregistering the receiver and the manager share one try block, so an exception from the
        // first skips the second.
        try {
            if (null != bluetoothReceiver) {
                unregisterReceiver(bluetoothReceiver);
            }
            mWDKBTManager.unregister();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the watch is disconnected, the manager is reset 800 ms later on a fresh main-looper
        // Handler, which the removeCallbacksAndMessages call below does not cancel.
        if (!BleConstant.isWatchConnected) {
            if (mWDKBTManager != null) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    mWDKBTManager.resetAll();
                }, 800);

            }
        }
        if (mHandler != null) {
            // Drops pending mHandler work, such as the delayed scan setup from onCreate and the
            // reset posted by scanConnectFail.
            mHandler.removeCallbacksAndMessages(null);
        }
        //清空在手表SDK里的分发请求队列
        WatchCommandUtil.getInstance().compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Builds a UserInfo from every stored value, with calorie and distance defaults of 500 and 5.
     * It then overrides only the field named by workId with saveValue, so the server receives the
     * whole profile including the pending change. HttpApi sends the reply to handler, which stores
     * the change; until then LoginInfoSp still holds the old value. workId 3 uses the field sex
     * rather than the parameter.
     */
    private void editUserInfo(int workId, int saveValue) {
        //入参 Info
        SimpleHUD.showLoadingMessage(mContext, R.string.loading, true);

        UserInfo userinfo = new UserInfo();
        userinfo.setCommond("UserInfo");
        userinfo.setDeviceType(mDeviceModel);
        userinfo.setDeviceserial(mDeviceSerial);
        userinfo.setReqservicetype(1);//	1为立即更新 2下次开机后更新服务器数据
        // The current time in milliseconds serves as the request's SequenceID.
        userinfo.setSequenceID(String.valueOf(System.currentTimeMillis()));
        userinfo.setBirthDate(LoginInfoSp.getInstance(mContext).getBirthday());
        userinfo.setSex(LoginInfoSp.getInstance(mContext).getGender());
        userinfo.setHeight(LoginInfoSp.getInstance(mContext).getHeight());
        userinfo.setWeight(LoginInfoSp.getInstance(mContext).getWeight());
        userinfo.setStepwith(LoginInfoSp.getInstance(mContext).getStepWidth());
        userinfo.setGoalStepNum(LoginInfoSp.getInstance(mContext).getStepGoal());

        int watchCal = LoginInfoSp.getInstance(mContext).getWatchCal();

        //默认 500kcal
        if (watchCal <= 0) {
            watchCal = 500;
        }
        userinfo.setCal(watchCal);

        //默认5km
        int watchKm = LoginInfoSp.getInstance(mContext).getWatchKm();

        if (watchKm <= 0) {
            watchKm = 5;
        }
        userinfo.setKm(watchKm);

        // Weight is rebuilt as text from tenths: 653 gives "65.3".
        if (workId == 0) {
            //体重
            userinfo.setWeight(saveValue / 10 + "." + saveValue % 10);
        } else if (workId == 1) {
            //步幅
            userinfo.setStepwith(saveValue);
        } else if (workId == 2) {
            //身高
            userinfo.setHeight(saveValue);
        } else if (workId == 3) {
            //性别
            userinfo.setSex(sex);
        } else if (workId == 4) {
            //生日
            userinfo.setBirthDate(saveValue);
        } else if (workId == 5) {
            userinfo.setGoalStepNum(saveValue);
        } else if (workId == 6) {
            userinfo.setCal(saveValue);
        } else if (workId == 7) {
            userinfo.setKm(saveValue);
        }
        userinfo.setClientvison(Config.CLIENTVERSION);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("Info", userinfo);
        // Task.LORRERO_USERINFO is the message code the response handler above switches on.
        Task task = new Task(Task.LORRERO_USERINFO, params);
        HttpApi httpApi = new HttpApi(mActivity, handler, task);
        httpApi.start();
    }




    /**
     * Broadcasts action_hide_ble_device_upload. onCreate sends it before scanning when the watch
     * is not connected.
     */
    protected void sendBroadcastHideBlePlate() {
        Intent intent = new Intent();
        intent.setAction("action_hide_ble_device_upload");
        mContext.sendBroadcast(intent);
    }

    /**
     * stopConnectingAnim always sets mConnectTimer to null, so the null check always passes and
     * each start builds a fresh 30-second timer.
     */
    protected void startConnectingAnim() {
        stopConnectingAnim();
        if (mConnectTimer == null) {
            mConnectTimer = new CountDownTimer(CONNECT_MILLIS_IN_FUTURE, CONNECT_COUNT_DOWN_INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // mWhichImg advances to 2, 3 and 4, then wraps from 5 back to 1, so the modulo
                    // leaves the value unchanged and the icons run from icon_device_connect_1 to
                    // icon_device_connect_4. The resource is looked up by name at runtime, so
                    // those mipmaps must exist.
                    if (++mWhichImg == 5) {
                        mWhichImg = 1;
                    }
                    int imageIndex = mWhichImg % 5;
                    int resId = getResources().getIdentifier("icon_device_connect_" + imageIndex, "mipmap", mContext.getPackageName());
                    mImgConnectStatus.setImageResource(resId);
                }

                @Override
                public void onFinish() {//扫描30s未连接上设备
                    //还原状态
                    scanConnectFail();
                }
            };

        }
        mConnectTimer.start();
    }

    /**
     * Reached from mHandler code 6 and from the timer's onFinish. It stops the animation, clears
     * DeviceVar's flag and shows the no_device text that enables the help click. It resets the
     * manager after 800 ms through mHandler, so onDestroy can cancel the reset.
     */
    private void scanConnectFail() {
        stopConnectingAnim();
        DeviceVar.isDeviceConnected = false;
        mTvConnectContent.setText(getResources().getString(R.string.no_device));
        mImgConnectStatus.setImageResource(R.mipmap.icon_device_connect_help);
        if (mWDKBTManager != null) {
            mHandler.postDelayed(() -> {
                mWDKBTManager.resetAll();
            }, 800);

        }

    }

    /**
     * Leaves the timer alone when none is running, and always resets the icon index to 1.
     */
    protected void stopConnectingAnim() {

        if (mConnectTimer != null) {
            mConnectTimer.cancel();
            mConnectTimer = null;
        }
        mWhichImg = 1;

    }

    /**
     * Lets a drag of the page retry the connection while the watch is disconnected.
     */
    protected class FlingOnScrollListener implements FlingLayout.OnScrollListener {
        @Override
        public void onScroll(FlingLayout flingLayout, float percentage) {
            // At a scroll percentage of 150 or more, the prompt text and the first icon are
            // restored.
            if (!BleConstant.isWatchConnected) {
                //手表未连接时，下拉足够距离提示开启设备蓝牙
                if (percentage >= 150) {
                    mTvConnectContent.setText(getResources().getString(R.string.please_open_device_ble));
                    mImgConnectStatus.setImageResource(R.mipmap.icon_device_connect_1);
                }
            }
        }

        @Override
        public void onScrollChange(FlingLayout flingLayout, int scrollState) {
            // scrollState 2 is treated as a user drag. With Bluetooth off, it shows the enable
            // dialog; otherwise it starts a scan. The animation starts in both cases, so with
            // Bluetooth off it still ends in scanConnectFail after 30 s.
            if (mLayoutScanConnect.getVisibility() == View.VISIBLE && scrollState == 2 && !BleConstant.isWatchConnected) {//用户拖动了可滚动区域
                //蓝牙是开的就扫描连接，关的就弹窗提示开启
                String pedometerMac = PreferenceHelper.get(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
                if (mWDKBTManager.mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                    //弹出蓝牙去开启蓝牙
                    DescriptionDialog.getInstance().description(mContext, 5);
                    DescriptionDialog.getInstance().setWatchBindTip(() -> {
                        XxPermissionsUtil.getInstance().XxBluetoothPermission(mContext, aBoolean -> {
                            WDKBTUtil.openBT(mContext);
                            ToastUtils.showToastBlackBg("开启蓝牙成功");
                        });
                    });
                } else {
                    mTvConnectContent.setText(getResources().getString(R.string.please_open_device_ble));
                    mImgConnectStatus.setImageResource(R.mipmap.icon_device_connect_1);
                    mWDKBTManager.startScanWatch();
                }

                startConnectingAnim();
            }
        }
    }

    /**
     * Opens a picker over component and preselects the entry equal to the row's text minus its
     * unit. Typed 0 trims one character ("8000步" gives "8000"), typed 1 trims four ("500Kcal"
     * gives "500"), and typed 2 trims two ("5km" gives "5"). show is called only inside the loop,
     * with the matching index. The listener writes all three goals to the watch with the picked
     * one replaced and, on status 0, sets from and sends the change to the server.
     */
    private void setGoalsDialog(String[] component,TextView right,int typed){
        TimeSlotDialog timeSlotDialog = new TimeSlotDialog(mContext, SWidth, SHeight,component,typed);
        Window hrWdw2 = timeSlotDialog.getWindow();
        if(hrWdw2!=null){
            hrWdw2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            hrWdw2.setWindowAnimations(com.lorrero.dascom.module_health.R.style.AnimBottom);
        }

        if(typed==0){//步数目标
            String stepDataStr = step_right.getText().toString();
            String substring = stepDataStr.substring(0, stepDataStr.length() - 1);
            for (int i = 0; i < component.length; i++) {
                if(component[i].equals(substring)){
                    timeSlotDialog.show(i);
                }
            }

        }else if(typed==1){//热量目标
            String stepDataStr = heat_right.getText().toString();
            String substring = stepDataStr.substring(0, stepDataStr.length() - 4);
            for (int i = 0; i < component.length; i++) {
                if(component[i].equals(substring)){
                    timeSlotDialog.show(i);
                }
            }

        }else if(typed==2){//距离目标
            String stepDataStr = distance_right.getText().toString();
            String substring = stepDataStr.substring(0, stepDataStr.length() - 2);
            for (int i = 0; i < component.length; i++) {
                if(component[i].equals(substring)){
                    timeSlotDialog.show(i);
                }
            }

        }
        timeSlotDialog.setSlotChangeListener((viewId, data, whichSubscript) -> {
            // The two goals not being changed come from LoginInfoSp with the 500 and 5 defaults.
            // saveValue keeps the pick so handler can store it.
            int stepGoal = LoginInfoSp.getInstance(mContext).getStepGoal();
            int watchCal = LoginInfoSp.getInstance(mContext).getWatchCal();
            int watchKm = LoginInfoSp.getInstance(mContext).getWatchKm();
            saveValue = DataParseUtil.StringToInt(data);
            if (watchCal <= 0) {
                watchCal = 500;
            }
            if (watchKm <= 0) {
                watchKm = 5;
            }
            //0步数目标 1热量目标 2距离目标
            if (whichSubscript == 0) {
                // whichSubscript values 0, 1 and 2 map to the server workIds 5, 6 and 7.
                WatchCommandUtil.getInstance().setWatchGoals(DataParseUtil.StringToInt(data), watchCal, watchKm, watchProgress -> {
                    if (watchProgress.getStatus() == 0) {
                        //设置目标成功
                        from=5;
                        editUserInfo(5, DataParseUtil.StringToInt(data));
                    }
                });
            }else if (whichSubscript == 1) {
                WatchCommandUtil.getInstance().setWatchGoals(stepGoal, DataParseUtil.StringToInt(data), watchKm, watchProgress -> {
                    if (watchProgress.getStatus() == 0) {
                        //设置目标成功
                        from=6;
                        editUserInfo(6, DataParseUtil.StringToInt(data));
                    }
                });
            } else if (whichSubscript == 2) {
                WatchCommandUtil.getInstance().setWatchGoals(stepGoal, watchCal, DataParseUtil.StringToInt(data), watchProgress -> {
                    if (watchProgress.getStatus() == 0) {
                        //设置目标成功
                        from=7;
                        editUserInfo(7, DataParseUtil.StringToInt(data));
                    }
                });
            }
        });


    }

}
