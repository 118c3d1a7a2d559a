/*
 * Runs the whole bind flow for one watch. The screen shows the MAC passed in and asks the server
 * whether that serial is already bound; if not, it connects and pairs over Bluetooth, binds the
 * watch to the logged-in account, pushes settings to the watch and shows the result. Server
 * replies arrive in bindHandler, and Bluetooth events from ScanConnectCallback arrive in mHandler.
 * The fields confirmType, isAlreadyBound, bindFlag and syncAllWatchData carry state between these
 * callbacks and decide what each tap does. Sync progress comes back as a broadcast to
 * SyncDataToWatch, which ends the flow in bindSuccess or syncErrorDeviceParam.
 */
package com.lorrero.dascom.module_device.watch;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.calrano.bluetoothsdk.StarmaxBleClient;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.notifyAccess.WatchNotificationService;
import com.lorrero.dascom.lib_base.notifyAccess.WatchNotifyUtils;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.response.WatchRecipeDownload;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BindDing;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.AddNewDeviceActivity;
import com.lorrero.dascom.module_device.view.SimpleHintDialog;
import com.lorrero.dascom.module_device.watch.adapter.WatchRecipeTaskAdapter;
import com.lorrero.dascom.module_device.watch.dialog.DescriptionDialog;
import com.lorrero.dascom.module_health.ble_upload.ScanConnectCallback;
import com.lorrero.dascom.module_health.ble_upload.common.BleConst;
import com.lorrero.dascom.module_health.fragment.BlePedoUploadFragment;
import com.lorrero.dascom.module_health.temp4step.http.Request;
import com.lorrero.dascom.module_health.temp4step.model.BindQuery;
import com.lorrero.dascom.module_health.temp4step.model.BindQueryResponse;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 绑定手表界面
 */
public class AddWatchActivity extends BaseActivity implements BleConst, View.OnClickListener{

    /**
     * Same object as this; kept so lambdas and anonymous callbacks can pass the activity as a
     * Context.
     */
    private AddWatchActivity mContext;
    /**
     * Stage panels: rl_confirm_connection, rl_pairing_status, rl_data_sync and rl_bind_status are
     * switched so that one is visible per stage. rl_sync_fail only appears inside the result panel
     * after a failed sync.
     */
    private RelativeLayout rl_bind_status, rl_pairing_status, rl_sync_fail, rl_data_sync, rl_confirm_connection;
    private TextView tv_bind_status, tv_I_know, tv_pairing_tip, tv_rescan,tv_watch_name,tv_MAC_address,tv_sure,tv_again_rescan;
    private TextView pairing_success_tip, iv_add_back, tv_remind_content,tv_user_tip;
    private LinearLayout ll_rescan;
    /**
     * Close-confirmation dialog built by closeActivity with this activity as its listener, so its
     * tv_continue and tv_dismiss buttons land in onClick.
     */
    private SimpleHintDialog mSimpleHintDialog;
    /**
     * 0 while binding or syncing, 1 after bindSuccess, 2 after syncErrorDeviceParam. closeActivity
     * closes the screen at once only for 1 or 2; otherwise it asks first.
     */
    private int syncAllWatchData = 0;
    /**
     * watchMac, deviceModel and watchFrom come from the launching intent. watchFrom "0" sends
     * every rescan to the code-scanning screen, and any other value, including null, sends it to
     * AddNewDeviceActivity.
     */
    public String watchMac,deviceModel,mobile,userName,CHECK_BIND_URL,watchFrom;
    /**
     * Stays 0 until one second after a successful cloud bind, when it becomes 2. syncDeviceData
     * pushes settings to the watch only when it is 2.
     */
    private int bindFlag = 0;
    /**
     * Selects what tv_sure does. 0 (the default, first tap) starts the bind query. 1 resets
     * Bluetooth and rescans. 2 closes the screen. 3 repeats the bind query without a dialog.
     */
    private int confirmType;
    /**
     * Time zone from the bind-query reply, later handed to syncWatchSetting. The bind request
     * itself sends a fixed value instead.
     */
    private String timeZone;
    /**
     * 0 means the pairing panel is shown and pairing is requested once data reading starts. Both
     * the default and an unbound query result leave it at 0.
     */
    protected int isAlreadyBound;
    private ImageView image_bind_success, image_usage_remind, image_pairing, iv_watch_time,iv_watch_cf,iv_watch_zm,iv_watch_setting;
    private SyncDataToWatch syncDataToWatch;
    /**
     * Fragment declared in the layout. It supplies the recipe data, the watch notification setup
     * and the settings sync used after binding.
     */
    private BlePedoUploadFragment mBleUploadFragment;

    protected WDKDeviceOperation mWDKDeviceOper;
    protected WDKBTManager mWDKBTManager;
    /**
     * Built around mHandler, which field initialisers have already created when onCreate runs, so
     * scan and connect events are delivered to mHandler.
     */
    protected ScanConnectCallback mScanConnectCallback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBlueToothSDK runs before the views are looked up because it only needs mContext. The
        // receiver is registered last, after the views it updates exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_watch);
        mContext = this;
        initBlueToothSDK();
        initView();
        initData();
        initBroadcastReceiver();
    }



    private void initView() {
        // Only looks up views and the fragment. Which panel is visible is decided by initData and
        // the later stages.
        setStatusBarColor(R.id.tv_status_bar,Color.TRANSPARENT);
        iv_add_back = (TextView)findViewById(R.id.iv_add_back);
        tv_bind_status = (TextView)findViewById(R.id.tv_bind_status);
        rl_bind_status = (RelativeLayout)findViewById(R.id.rl_bind_status);
        image_bind_success = findViewById(R.id.image_bind_success);
        image_usage_remind = findViewById(R.id.image_usage_remind);
        tv_remind_content = findViewById(R.id.tv_remind_content);
        rl_sync_fail = findViewById(R.id.rl_sync_fail);
        tv_user_tip=findViewById(R.id.tv_user_tip);
        tv_I_know = (TextView)findViewById(R.id.tv_I_know);

        //配对界面
        rl_pairing_status = findViewById(R.id.rl_pairing_status);
        image_pairing = findViewById(R.id.image_pairing);
        pairing_success_tip = findViewById(R.id.pairing_success_tip);
        tv_pairing_tip = findViewById(R.id.tv_pairing_tip);
        tv_rescan = findViewById(R.id.tv_rescan);

        //确认连接界面(已绑定)
        rl_confirm_connection =(RelativeLayout) findViewById(R.id.rl_confirm_connection);
        tv_watch_name = findViewById(R.id.tv_watch_name);
        tv_MAC_address = findViewById(R.id.tv_MAC_address);
        tv_sure = findViewById(R.id.tv_sure);
        tv_again_rescan = findViewById(R.id.tv_again_rescan);
        ll_rescan = findViewById(R.id.ll_rescan);

       //绑定成功之后数据同步
        rl_data_sync = findViewById(R.id.rl_data_sync);
        iv_watch_time = findViewById(R.id.iv_watch_time);
        iv_watch_cf = findViewById(R.id.iv_watch_cf);
        iv_watch_zm = findViewById(R.id.iv_watch_zm);
        iv_watch_setting = findViewById(R.id.iv_watch_setting);
        // Available right after setContentView because the fragment is declared in the layout.
        mBleUploadFragment =((BlePedoUploadFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_ble_pedo_device_upload));
    }

    private void initData() {
        Intent intent = getIntent();
        watchMac = intent.getStringExtra("watch_mac");
        deviceModel = intent.getStringExtra("watch_model");
        watchFrom = intent.getStringExtra("watch_scan_from");
        // Bind-status endpoint used by both bind-query calls in onClick.
        CHECK_BIND_URL = UrlContanier.uploadjbq;

        // With a MAC the confirm panel replaces the others and the mac_address format string is
        // filled with it. Without one, the panels keep their layout visibility.
        if(watchMac !=null && !TextUtils.isEmpty(watchMac)){
            rl_bind_status.setVisibility(View.GONE);
            rl_pairing_status.setVisibility(View.GONE);
            rl_data_sync.setVisibility(View.GONE);
            rl_confirm_connection.setVisibility(View.VISIBLE);
            tv_bind_status.setText(getResources().getString(R.string.confirm_device_text));
            String mac_address = getResources().getString(R.string.mac_address);
            tv_MAC_address.setText(String.format(mac_address,watchMac));
        }
        iv_add_back.setOnClickListener(this);
        tv_I_know.setOnClickListener(this);
        tv_rescan.setOnClickListener(this);
        tv_again_rescan.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    private void initBroadcastReceiver() {
        //接收手表同步进度
        IntentFilter mFilter = new IntentFilter();
        // Same action string the sync sender uses; onReceive checks it again before reading the
        // progress extra.
        mFilter.addAction("com.lorrero.dascom.module_device.activity.AddNewDeviceActivity");
        syncDataToWatch = new SyncDataToWatch();
        // Unregistered in onDestroy; it must stay registered while the settings sync runs.
        this.registerReceiver(syncDataToWatch, mFilter);
    }

    @Override
    public void onClick(View v) {
        // Handles this screen's buttons and also the close dialog's buttons, because that dialog
        // receives this activity as its click listener.
        int id = v.getId();
        if (id == R.id.iv_add_back) {
            closeActivity();
        } else if (id == R.id.tv_I_know) {
            // Any other label, such as the "确定" set by syncErrorDeviceParam, just closes the
            // screen.
            if("我知道了".equals(tv_I_know.getText().toString())){
                WatchRecipeDownload watchRecipe = mBleUploadFragment.watchRecipeSync;
                // The notification service starts before any permission prompt, whatever popUpFlag
                // holds.
                startService(new Intent(mContext,WatchNotificationService.class));
                if(watchRecipe !=null){
                    Integer popUpFlag = watchRecipe.getPopUpFlag();
                    // A missing popUpFlag is treated like any other value. With 0 the permission
                    // request runs directly. With 1 a recipe dialog is shown first and the request
                    // runs from its button. Any other value does nothing, and the screen stays
                    // open.
                    if(Integer.valueOf(0).equals(popUpFlag)){
                        XxPermissionsUtil.getInstance().XxWatchCallPhonePermission(mContext, PermissionUtils.request13Permissions, new XxPermissionsUtil.PermissionContactsCallback() {
                            @Override
                            public void onSuccess(boolean success) {
                                if (!WatchNotifyUtils.notificationListenerEnable(mContext)) {
                                    if (WatchNotifyUtils.gotoNotificationAccessSetting(mContext))
                                        finish();
                                } else {
                                    finish();
                                }
                            }

                            @Override
                            public void onFail() {
                                if (!WatchNotifyUtils.notificationListenerEnable(mContext)) {
                                    if (WatchNotifyUtils.gotoNotificationAccessSetting(mContext))
                                        finish();
                                } else {
                                    finish();
                                }
                            }
                        });
                    }else if(Integer.valueOf(1).equals(popUpFlag)){
                        // Description type 4 builds the recipe dialog. Its tv_update_tip and task
                        // list are filled right after through the same shared instance, so this
                        // call must come first.
                        DescriptionDialog.getInstance().description(mContext,4);
                        DescriptionDialog.getInstance().tv_update_tip.setText(watchRecipe.getPopUpMsg());
                        // Only the task list of the first list entry is shown. An empty list from
                        // the server shows no tasks.
                        List<WatchRecipeDownload.ListBean.TaskListBean> TaskListBean = (watchRecipe.getList() == null || watchRecipe.getList().isEmpty()) ? null : watchRecipe.getList().get(0).getTaskList();
                        if(TaskListBean != null && TaskListBean.size() > 0){
                            WatchRecipeTaskAdapter recipe_adapter = new WatchRecipeTaskAdapter(mContext,TaskListBean);
                            DescriptionDialog.getInstance().recipe_task_listview.setAdapter(recipe_adapter);
                            Utils.setListViewHeight(DescriptionDialog.getInstance().recipe_task_listview);
                        }
                        DescriptionDialog.getInstance().setWatchBindTip(() -> XxPermissionsUtil.getInstance().XxWatchCallPhonePermission(mContext, PermissionUtils.request13Permissions, new XxPermissionsUtil.PermissionContactsCallback() {
                            @Override
                            public void onSuccess(boolean success) {
                                if (!WatchNotifyUtils.notificationListenerEnable(mContext)) {
                                    if (WatchNotifyUtils.gotoNotificationAccessSetting(mContext))
                                        finish();
                                } else {
                                    finish();
                                }
                            }

                            @Override
                            public void onFail() {
                                if (!WatchNotifyUtils.notificationListenerEnable(mContext)) {
                                    if (WatchNotifyUtils.gotoNotificationAccessSetting(mContext))
                                        finish();
                                } else {
                                    finish();
                                }
                            }
                        }));
                    }
                }else{
                    finish();
                }
            }else{
                finish();
            }
        } else if (id == R.id.tv_rescan || id == R.id.tv_again_rescan) {
            //重新扫描
            if("0".equals(watchFrom)){
                // Rescanning by code needs camera permission. Without it only a toast appears and
                // the screen stays as it is.
                XxPermissionsUtil.getInstance().XxPermissionCamera(mActivity, PermissionUtils.request13Permissions, hasPermission -> {
                    if(hasPermission){
                        // Scan and timers are stopped, the connection is reset and the shared
                        // flags are cleared before leaving, so the next screen starts with no
                        // watch connected.
                        WDKBTManager manager = mWDKBTManager;
                        if (manager != null) {
                            manager.stopScan();//停止扫描
                            manager.stopCdTimer();
                        }
                        WDKBTManager.getInstance().resetAll();//断开蓝牙连接
                        BleConstant.isBindingSynchrony = false;
                        BleConstant.isWatchConnected = false;
                        ARouter.getInstance().build("/module_mine/CaptureActivity")
                                .withString("fromActivity", "SettingActivity").navigation();
                        finish();
                    }else{
                        ToastUtils.showToastBlackBg("请打开相机权限后再试");
                    }
                });
            }
            else{
                // Other sources go back to the device list. The "fromActivity" extra tells that
                // screen who called it.
                Intent intent = new Intent(mContext, AddNewDeviceActivity.class);
                intent.putExtra("fromActivity","AddWatchActivity");
                startActivity(intent);
                overridePendingTransition(com.lorrero.dascom.module_health.R.anim.left_in, com.lorrero.dascom.module_health.R.anim.right_out);
                finish();
            }
        } else if (id == R.id.tv_sure) {
            if(confirmType == 0){
                // With Bluetooth off, dialog type 5 asks for permission and switches Bluetooth on.
                // confirmType stays 0, so the user taps tv_sure again to continue.
                if(mWDKBTManager.mBluetoothAdapter.getState()==BluetoothAdapter.STATE_OFF){//未开启蓝牙
                    DescriptionDialog.getInstance().description(mContext,5);
                    DescriptionDialog.getInstance().setWatchBindTip(() -> XxPermissionsUtil.getInstance().XxBluetoothPermission(mContext, hasPermission -> {
                        WDKBTUtil.openBT(mContext);
                        ToastUtils.showToastBlackBg("开启蓝牙成功");
                    }));
                }else{
                    DescriptionDialog.getInstance().description(mContext,1);
                    // The button of dialog type 1 sends the bind query. Its reply arrives in
                    // bindHandler as message 3.
                    DescriptionDialog.getInstance().setWatchBindTip(() -> {
                        // The serial is the MAC without colons; for example 01:02:03 becomes
                        // 010203.
                        String serial = watchMac.replace(":", "");
                        Request.doBindQuery(new BindQuery(serial, Config.CLIENTVERSION, "WSW-7"), CHECK_BIND_URL, bindHandler);
                    });
                }
            }else if(confirmType == 1){
                // Reached after a failed query or a watch bound to another user. Unlike the rescan
                // buttons, Bluetooth is reset here before camera permission is asked.
                WDKBTManager manager = mWDKBTManager;
                if (manager != null) {
                    manager.stopScan();//停止扫描
                    manager.stopCdTimer();
                }
                WDKBTManager.getInstance().resetAll();//断开蓝牙连接
                BleConstant.isBindingSynchrony = false;
                BleConstant.isWatchConnected = false;
                if("0".equals(watchFrom)){
                    XxPermissionsUtil.getInstance().XxPermissionCamera(mActivity, PermissionUtils.request13Permissions, success -> {
                        if(success){
                            ARouter.getInstance().build("/module_mine/CaptureActivity")
                                    .withString("fromActivity", "SettingActivity").navigation();
                            finish();
                        }else{
                            ToastUtils.showToastBlackBg("请打开相机权限后再试");
                        }
                    });
                }else{
                    Intent intent = new Intent(mContext, AddNewDeviceActivity.class);
                    intent.putExtra("fromActivity","AddWatchActivity");
                    startActivity(intent);
                    overridePendingTransition(com.lorrero.dascom.module_health.R.anim.left_in, com.lorrero.dascom.module_health.R.anim.right_out);
                    finish();
                }
            }else if(confirmType == 2){
                finish();
            }else if(confirmType == 3){
                // Set after a pairing failure. The query goes out again immediately, and an
                // unbound reply restarts scanning and pairing.
                String serial = watchMac.replace(":", "");
                Request.doBindQuery(new BindQuery(serial, Config.CLIENTVERSION, "WSW-7"), CHECK_BIND_URL, bindHandler);
            }
        } else if (id == R.id.tv_continue) {
            // tv_continue comes from the close dialog and leaves mid-flow. Bluetooth is reset
            // first only when the screen was reached by code scanning.
            if("0".equals(watchFrom)){
                WDKBTManager manager = mWDKBTManager;
                if (manager != null) {
                    manager.stopScan();//停止扫描
                    manager.stopCdTimer();
                }
                WDKBTManager.getInstance().resetAll();//断开蓝牙连接
                BleConstant.isBindingSynchrony = false;
                BleConstant.isWatchConnected = false;
            }
            finish();
        } else if (id == R.id.tv_dismiss) {
            mSimpleHintDialog.dismiss();
        }
    }
    /**
     * 初始化蓝牙sdk
     */
    public void initBlueToothSDK() {
        // Serial stored by the last successful bind, or empty if none. It is passed to init
        // together with the upload purpose.
        String bluetoothName = PreferenceHelper.get(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
        mScanConnectCallback = new ScanConnectCallback(mHandler);
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKBTManager = WDKBTManager.getInstance();
        mWDKBTManager.init(mContext, bluetoothName, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mScanConnectCallback);
        // Bytes that StarmaxBleClient wants to send are written through mWDKBTManager.writeBuffer.
        StarmaxBleClient.Companion.getInstance().setWrite(bytes -> mWDKBTManager.writeBuffer(bytes));
    }
    /**
     * 蓝牙扫描与连接
     */
    public void startBlueToothScan() {
        // The pairing panel replaces the confirm panel only when isAlreadyBound is 0. The
        // connection attempt starts in every case, and its events reach mHandler.
        if (isAlreadyBound == 0) {//判断是否蓝牙绑定配对
            tv_bind_status.setText("蓝牙配对");
            rl_confirm_connection.setVisibility(View.GONE);
            rl_bind_status.setVisibility(View.GONE);
            rl_data_sync.setVisibility(View.GONE);
            rl_pairing_status.setVisibility(View.VISIBLE);
            tv_rescan.setVisibility(View.GONE);
            pairing_success_tip.setVisibility(View.GONE);
        }
        mWDKBTManager.connectBluetoothPrecondition(watchMac);
    }


    /**
     * Sync progress steps 1 to 4 each enable one of the four sync icons. Step 4 also schedules the
     * success panel. A missing step extra defaults to -1 and is treated as a failed sync.
     */
    public class SyncDataToWatch extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("com.lorrero.dascom.module_device.activity.AddNewDeviceActivity", intent.getAction())) {
                int progress = intent.getIntExtra("device_sync_device_step", -1);
                if (progress == -1) {
                    //同步状态参数失败
                    syncErrorDeviceParam();
                } else if (progress == 1 && iv_watch_time != null) {
                    iv_watch_time.setEnabled(true);
                }else if (progress == 2 && iv_watch_cf != null){
                    iv_watch_zm.setEnabled(true);
                }else if (progress == 3 && iv_watch_zm != null){
                    iv_watch_setting.setEnabled(true);
                }else if (progress == 4 && iv_watch_setting != null){
                    iv_watch_cf.setEnabled(true);
                    // Posted on mHandler, so onDestroy drops it if the screen closes within the
                    // 800 ms.
                    mHandler.postDelayed(() -> bindSuccess(),800);
                }
            }
        }
    }

    /**
     * Sends the cloud bind request (task Task.BIND_JBQ). The result comes back through bindHandler
     * as an R_BindQuer, or as null on a network error.
     */
    private void bindPedo(String serial, String deviceType) {
        userName = LoginInfoSp.getInstance(mContext).getUserName();
        mobile = LoginInfoSp.getInstance(mContext).getMobile();
        BindDing mBindDing = new BindDing();
        mBindDing.setClientvison("" + Config.CLIENTVERSION);
        mBindDing.setCommond("BindDing");
        mBindDing.setDeviceserial(serial);// 设备序列号
        mBindDing.setDeviceType(deviceType);// 设备型号
        mBindDing.setSequenceID("" + System.currentTimeMillis());
        try {
            // The user name is sent as Base64 of its GB2312 bytes. If encoding throws, the name is
            // left unset and the request is still sent.
            String base64Code = new String(Base64.encode(userName.trim().getBytes("gb2312"), Base64.DEFAULT));
            mBindDing.setUsername(base64Code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Time zone and initial date are fixed here, unlike the timeZone taken from the query
        // reply.
        mBindDing.setTimezone("8");
        mBindDing.setBindFlag("no_upload");
        mBindDing.setInitdate("2013/03/09");// 设置初始化时间
        mBindDing.setReqservicetype(1);
        // User type 23 binds with bind type "3"; every other type uses "1".
        if (LoginInfoSp.getInstance(mContext).getUserType() == 23) {
            mBindDing.setBindtype("3");
        } else {
            mBindDing.setBindtype("1");
        }
        // A null mobile is sent as an empty password string.
        mBindDing.setPassword(mobile == null ? "" : mobile.trim());
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("BindDing", mBindDing);
        Task mTask = new Task(Task.BIND_JBQ, hashmap);
        HttpApi mHttpApi = new HttpApi(this, bindHandler, mTask);
        mHttpApi.start();
    }


    /**
     * Reverses the user-name encoding: Base64-decodes and reads the bytes as GB2312. Bad input
     * returns "", so the info message for 3019 is then empty.
     */
    private String dealMsg(String msg) {
        try {
            return new String(Base64.decode(msg, Base64.DEFAULT), "gb2312");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Runs on the main looper because both replies update views. Message 3 carries the bind
     * query's raw reply text, and Task.BIND_JBQ carries an R_BindQuer or null. Both are case
     * labels of one switch, so Task.BIND_JBQ cannot be 3. Any exception thrown while handling is
     * only printed.
     */
    private final Handler bindHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 3://绑定状态查询结果
                        String tag = msg.obj.toString();
                        if ("error".equals(tag)) {//拿到绑定状态失败
                            confirmType = 1;
                            ll_rescan.setVisibility(View.INVISIBLE);
                            tv_MAC_address.setVisibility(View.GONE);
                            tv_watch_name.setText("连接失败，请重试");
                            tv_sure.setText("再试一次");
                        }else if(tag.contains("0000") || tag.contains("2001") || tag.contains("9999")){
                            BindQueryResponse mBindResponse = new Gson().fromJson(tag, BindQueryResponse.class);
                            timeZone = mBindResponse.getTimezone();
                            if ("0000".equals(mBindResponse.getResultCode())) {// 设备已被绑定
                                // Bound to another account: confirmType 1, so the next tv_sure tap
                                // resets and rescans. The owner's nickname is shown.
                                if (mBindResponse.getUserid() != LoginInfoSp.getInstance(mContext).getUserId()){
                                    confirmType = 1;
                                    ll_rescan.setVisibility(View.INVISIBLE);
                                    tv_MAC_address.setVisibility(View.GONE);
                                    tv_bind_status.setVisibility(View.INVISIBLE);
                                    tv_watch_name.setText("当前设备已被【" + Utils.getUserName(mBindResponse.getNickname()) + "】绑定，\n请换个设备试试");
                                }else{
                                    // Already bound to this account: confirmType 2, so tv_sure
                                    // just closes the screen.
                                    confirmType = 2;
                                    ll_rescan.setVisibility(View.INVISIBLE);
                                    tv_MAC_address.setVisibility(View.GONE);
                                    tv_bind_status.setVisibility(View.INVISIBLE);
                                    tv_sure.setVisibility(View.VISIBLE);
                                    tv_watch_name.setText("您已绑定该设备，请换个设备试试");
                                    tv_sure.setText("确定");
                                }
                            }else if("2001".equals(mBindResponse.getResultCode())){//未绑定状态
                                // Unbound: the pairing panel and the Bluetooth connection start
                                // here.
                                isAlreadyBound = 0;
                                startBlueToothScan();
                            }
                        }
                        break;

                    case Task.BIND_JBQ://绑定结果
                        R_BindQuer mResp = (R_BindQuer) msg.obj;
                        // Null means the request failed on the network.
                        if (mResp != null) {
                            String resultCode = mResp.getResultCode();
                            SimpleHUD.dismiss();
                            if ("0000".equals(resultCode)) {//绑定成功
                               //云端绑定成功，发送绑定成功标记
                                BleConstant.isBindingSynchrony = true;
                                Intent intent = new Intent();
                                LoginInfoSp.getInstance(mContext).savePedFlag(1);
                                PreferenceHelper.put(mContext, "device_bind_ble.sp", "bindBlePedometerFlag", "1");
                                if (!TextUtils.isEmpty(watchMac)) {
                                    String serial = watchMac.replace(":", "");
                                    PreferenceHelper.put(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial", serial);
                                }
                                if (!TextUtils.isEmpty(deviceModel)) {
                                    PreferenceHelper.put(mContext, "device_bind_ble.sp", "bind_ble_pedometer", deviceModel);
                                }
                                // The step-mode broadcast goes out immediately. One second later
                                // bindFlag becomes 2 and disconnectBLE starts the settings sync.
                                mHandler.postDelayed(() ->{
                                    bindFlag = 2;
                                    disconnectBLE();
                                },1000);
                                intent.setAction("action_step_mode_switch");
                                mContext.sendBroadcast(intent);
                            } else if ("3010".equals(resultCode) || "3011".equals(resultCode)) {
                                // 不做处理
                            } else if ("3015".equals(resultCode)) {
                                SimpleHUD.showInfoMessage(mContext, "请登录万步网绑定手机号");
                            } else if ("3012".equals(resultCode)) {
                                SimpleHUD.showInfoMessage(mContext, "该设备已绑定到当前账号");
                            } else if ("3018".equals(resultCode)) {
                                //转跳绑定新设备界面
                                Intent intent = new Intent(mContext, AddNewDeviceActivity.class);
                                intent.putExtra("fromActivity","AddWatchActivity");
                                startActivity(intent);
                                finish();
                            } else if ("3019".equals(resultCode)) {
                                SimpleHUD.showInfoMessage(mContext, dealMsg(mResp.getRespMsg()));
                            } else if ("3023".equals(resultCode)) {
                                SimpleHUD.showErrorMessage(mContext, "您还未获得此权限，请联系客服");
                            }
                        } else {
                            SimpleHUD.dismiss();
                            ToastUtils.showToastCentre(mContext, "网络错误，请重试");
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };


    /**
     * No Looper is given, so it uses the looper of the thread creating the activity. It receives
     * ScanConnectCallback events and the delayed tasks posted in this class. Returning false also
     * lets Handler.handleMessage run, which does nothing here.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 3:
                case 4:
                case 5:
                // Codes 3, 4, 5 and 17 all lead to the same pairing-failed panel. confirmType 3
                // makes the next tv_sure tap repeat the bind query.
                case 17://配对失败
                    BleConstant.isWatchConnected = false;
                    confirmType = 3;
                    mWDKBTManager.resetAll();//断开蓝牙连接
                    rl_confirm_connection.setVisibility(View.GONE);
                    rl_bind_status.setVisibility(View.GONE);
                    rl_data_sync.setVisibility(View.GONE);
                    rl_pairing_status.setVisibility(View.VISIBLE);
                    tv_rescan.setVisibility(View.VISIBLE);
                    tv_rescan.setText("重新扫描");
                    tv_rescan.setVisibility(View.VISIBLE);
                    pairing_success_tip.setVisibility(View.GONE);
                    tv_pairing_tip.setText("配对失败");
                    image_pairing.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.icon_watch_pairing_fail,null));
                    break;
                case 6://断开连接
                    BleConstant.isWatchConnected = false;
                    break;
                case 18:
                    // Watch notifications are set up only while the shared flag says the watch is
                    // connected.
                    if (BleConstant.isWatchConnected) {
                        mBleUploadFragment.initWatchNotify();
                    }
                    break;
                case 7://开始读取数据
                    // Reading has started, so the connection is up and the scan and connect timers
                    // are no longer needed.
                    mWDKBTManager.stopScanTimer();
                    mWDKBTManager.stopConnectTimer();
                    Log.i("开始读取","读取数据");
                    //发送配对
                    if (isAlreadyBound == 0) {
                        // Pairing is requested one second later. Result 1 shows success and calls
                        // bindPedo, and 0 shows the failure panel. Any other result only switches
                        // the panel.
                        mHandler.postDelayed(() -> WatchCommandUtil.getInstance().getWatchPairing(result -> {
                            rl_confirm_connection.setVisibility(View.GONE);
                            rl_bind_status.setVisibility(View.GONE);
                            rl_pairing_status.setVisibility(View.VISIBLE);
                            if(result == 1){//配对成功
                                tv_rescan.setVisibility(View.GONE);
                                pairing_success_tip.setVisibility(View.VISIBLE);
                                tv_pairing_tip.setText("配对成功");
                                image_pairing.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.icon_watch_pairing_success,null));
                                //获取配对结果后绑定
                                String serial = watchMac.replace(":", "");
                                bindPedo(serial,deviceModel); //绑定步数接口
                            }else if(result == 0){
                                BleConstant.isWatchConnected = false;
                                confirmType = 3;
                                mWDKBTManager.resetAll();//断开蓝牙连接
                                rl_confirm_connection.setVisibility(View.GONE);
                                rl_bind_status.setVisibility(View.GONE);
                                rl_data_sync.setVisibility(View.GONE);
                                rl_pairing_status.setVisibility(View.VISIBLE);
                                tv_rescan.setVisibility(View.VISIBLE);
                                tv_rescan.setText("重新扫描");
                                tv_rescan.setVisibility(View.VISIBLE);
                                //配对失败
                                pairing_success_tip.setVisibility(View.GONE);
                                tv_pairing_tip.setText("配对失败");
                                image_pairing.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.icon_watch_pairing_fail,null));
                            }

                        }),1000);
                    }
                    break;
                case 8://连接成功
                    // Connected: the MAC line becomes a status text and tv_sure is shown.
                    tv_MAC_address.setText("设备连接成功");
                    tv_sure.setVisibility(View.VISIBLE);
                    break;
            }
            return false;
        }
    });

    /**
     * Starts the settings sync when the SDK operation object exists. The manager is reset 800 ms
     * later only if the watch is no longer connected.
     */
    private void disconnectBLE() {
        //检查完后 同步数据 断开手表sdk
        if (mWDKDeviceOper != null) {
            syncDeviceData();    //同步数据
        }
        if (mWDKBTManager != null && !BleConstant.isWatchConnected) {
            mHandler.postDelayed(() -> mWDKBTManager.resetAll(), 800);
        }
    }
    private void syncDeviceData() {
        // With the watch connected and bindFlag at 2, this shows the sync panel and calls
        // syncWatchSetting with 1, the serial, the model and the queried time zone. Progress then
        // arrives through SyncDataToWatch. If the watch is connected but bindFlag is not 2,
        // nothing happens. If it is disconnected, the failure panel is shown.
        Log.d("手表上传成功","手表上传数据成功00");
        if (BleConstant.isWatchConnected) {//手表已连接
            if (bindFlag == 2) {
                Log.d("手表上传成功","手表上传数据成功11");
                syncDeviceParam();
                String serial = watchMac.replace(":", "");
                mBleUploadFragment.syncWatchSetting(1,serial, deviceModel,timeZone);
            }
        } else {//手表未连接
          syncErrorDeviceParam();
        }
    }

    private void syncDeviceParam() {
        //显示同步数据界面
        rl_data_sync.setVisibility(View.VISIBLE);
        tv_bind_status.setText("绑定成功，同步数据");
        rl_confirm_connection.setVisibility(View.GONE);
        rl_pairing_status.setVisibility(View.GONE);
        rl_bind_status.setVisibility(View.GONE);
        // The icons start disabled so that SyncDataToWatch can enable them one at a time as the
        // steps arrive.
        iv_watch_time.setEnabled(false);
        iv_watch_cf.setEnabled(false);
        iv_watch_zm.setEnabled(false);
        iv_watch_setting.setEnabled(false);
    }

    //同步数据失败
    private void syncErrorDeviceParam() {
        //显示失败
        syncAllWatchData = 2;
        // Sets syncAllWatchData to 2 so back closes directly. tv_I_know gets the "确定" label, so
        // tapping it only closes the screen.
        rl_data_sync.setVisibility(View.GONE);
        rl_confirm_connection.setVisibility(View.GONE);
        rl_pairing_status.setVisibility(View.GONE);
        rl_bind_status.setVisibility(View.VISIBLE);
        image_usage_remind.setVisibility(View.INVISIBLE);
        tv_user_tip.setVisibility(View.INVISIBLE);
        image_bind_success.setVisibility(View.INVISIBLE);
        rl_sync_fail.setVisibility(View.VISIBLE);
        String userRemind = getResources().getString(R.string.usage_remind_fail);
        tv_remind_content.setText(userRemind);
        tv_I_know.setText("确定");
        String bindDoneTip = getResources().getString(R.string.bind_done);
        tv_bind_status.setText(bindDoneTip);

    }

    //同步数据完成
    private void bindSuccess(){
        // Sets syncAllWatchData to 1 so back closes directly. tv_I_know keeps its label, so
        // tapping it goes through the notification and recipe path.
        syncAllWatchData = 1;
        rl_data_sync.setVisibility(View.GONE);
        rl_confirm_connection.setVisibility(View.GONE);
        rl_pairing_status.setVisibility(View.GONE);
        rl_bind_status.setVisibility(View.VISIBLE);
        String bindSuccessTip = getResources().getString(R.string.bind_success);
        tv_bind_status.setText(bindSuccessTip);
    }


    @Override
    protected void onDestroy() {
        // Stops the scan, clears the binding flag, unregisters the receiver and empties both
        // handlers, so a pending bindSuccess, disconnectBLE or pairing request never runs after
        // destruction. The Bluetooth connection itself is not reset here.
        if (mWDKBTManager !=null){
            mWDKBTManager.stopScan();
            mWDKBTManager.stopCdTimer();
        }
        BleConstant.isBindingSynchrony = false;
        if(syncDataToWatch !=null){
            unregisterReceiver(syncDataToWatch);
        }
        if (bindHandler != null) {
            bindHandler.removeCallbacksAndMessages(null);
        }
        Handler handler = mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through closeActivity and is consumed, so the system never finishes the screen
        // itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeActivity() {
       // A finished flow closes immediately. Otherwise any earlier dialog is dismissed and a new
       // close_hint dialog is shown.
       if(syncAllWatchData == 1 || syncAllWatchData == 2){
           finish();
       }else{
           if(mSimpleHintDialog != null){
               mSimpleHintDialog.dismiss();
           }
           String close = getResources().getString(R.string.close_hint);
           mSimpleHintDialog = new SimpleHintDialog(mContext, R.style.myDialog2, this, 1, close);
           mSimpleHintDialog.show();
       }

    }

}
