/*
 * Starts a data upload from the bound step device: TW pedometers are connected or scanned and then
 * read with a raw command, HEART and NEW_TW models go through mWDKDeviceOper, and the WSW-7 watch
 * runs a chained settings sync. The watch sync runs in this order: server time, the server's
 * pedometer config, goals and user info, recipes uploaded to and downloaded from the server, then
 * per-recipe tasks. Each stage starts from the previous stage's reply, and progress is reported
 * through Utils.sendSyncStep as steps 1 to 4, or -1 on failure. Server replies arrive as messages
 * to mHandler_Watch and watch replies as lambdas. The stages share syncWatchDataRoute, which
 * startRead's delayed bindWatchQuery sets to 1 and the watch_sync_setting broadcast sets to 0,
 * along with mPedometerDevice and the single timeout timer.
 */
package com.lorrero.dascom.module_health.fragment;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrano.bluetoothsdk.Notify;
import com.calrano.bluetoothsdk.data.EventReminder;
import com.calrano.bluetoothsdk.StarmaxBleClient;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.notifyAccess.WatchNotificationService;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.dialog.WatchBleDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.WatchRecipeDownload;
import com.lorrero.dascom.lib_http.response.WatchUploadHealthGoal;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.entity.R_PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.BaseDataCallback;
import com.lorrero.dascom.module_health.ble_upload.bracelet.SdkDataCallback;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;
import com.lorrero.dascom.module_health.ble_upload.utils.PHttpUtil;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class BlePedoUploadFragment extends BleUploadFragment {

    private static final String TAG = "BlePedoUploadFragment  ";
    private static final Logger mlog = org.apache.log4j.Logger.getLogger(BlePedoUploadFragment.class);
    /**
     * Length of one sync stage's timeout. startSyncTimer restarts a 30 000 ms window at each stage
     * of route 1, so the limit applies per stage rather than to the whole sync.
     */
    private static final long OVERTIME_SYNC_PERIOD = 30 * 1000L;
    /**
     * Last recipe list downloaded from the server in syncWatchRecipe; each successful download
     * overwrites it.
     */
    public WatchRecipeDownload watchRecipeSync;
    /**
     * Device descriptor for the running watch sync, rebuilt by syncWatchSetting and passed to the
     * PHttpUtil requests of that sync.
     */
    private PedometerDevice mPedometerDevice;
    /**
     * Upload body for the server recipe sync. It is rebuilt only when the watch answers
     * getHealthGoals with status 0; otherwise the value from an earlier run, or null if there was
     * none, is what gets sent.
     */
    private WatchUploadHealthGoal healthGoal;
    /**
     * Sync timeout timer; it is null whenever no timeout is armed, which the null check in
     * startSyncTimer depends on.
     */
    private CountDownTimer downTimer;
    /**
     * Which entry started the current sync: 1 from bindWatchQuery (timeout armed, stops at the
     * first failure) or 0 from the watch_sync_setting broadcast (no timeout, continues past some
     * failures); it stays -1 until a sync runs.
     */
    private int syncWatchDataRoute = -1;
    /**
     * Goal list sent to the watch, rebuilt from each non-empty server download.
     */
    private Notify.CustomHealthGoals.Builder healthNewGoals;
    /**
     * Goals read back from the watch, used to build the task list of the upload.
     */
    private List<Notify.CustomHealthGoal> customHealthGoals;
    /**
     * Task list for one recipe, replaced by a fresh builder for each recipe that has tasks.
     */
    private Notify.CustomHealthGoalTasks.Builder recipeTasks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ble_pedo_upload, null, false);
        initView(view);
        // The receiver is registered here and unregistered in onDestroy, so the watch_sync_setting
        // broadcast is handled only between those two points.
        registerBroadcastReceiver();
        return view;
    }

    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only this action reaches mBroadcastReceiver, where it starts a route 0 watch sync.
        intentFilter.addAction("watch_sync_setting");
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            // Pairs with the registration made in onCreateView.
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void startScan() {
        super.startScan();
        // Sends the BLE client's outgoing bytes through mWDKBTManager.writeBuffer, so watch
        // commands built by that client go out over the manager's connection. This is set before
        // any read or scan below.
        StarmaxBleClient.Companion.getInstance().setWrite(bytes -> mWDKBTManager.writeBuffer(bytes));
        //查找计步设备
        Boolean hasBindPedoDevice = hasBindBlePedoDevice();
        mlog.info("BlePedoUploadFragment  isCanScan = " + mHealthFragment.isCanScan + ", hasBindBlePedoDevice = " + hasBindPedoDevice);
        // Continues only when the health screen allows scanning, a supported device is bound and
        // the login's pedometer flag is 1. Any model string other than TW or WSW-7 does nothing
        // further.
        if (mHealthFragment.isCanScan && hasBindPedoDevice && (LoginInfoSp.getInstance(mContext).getPedFlag() == 1)) {
            if (SharedUtils.getDeviceModel(mContext).equals("TW")) {
                PreferenceHelper.put(mActivity, "device_upload", "mIsUploadingData", true);
                // Already connected: the connecting animation and hide timer are stopped and the
                // alert timer is started before startRead sends the read command.
                if (BleConstant.isDeviceConnected) {
                    stopConnectingAnim();
                    stopHideTimer();
                    startAlertTimer();
                    startRead(SharedUtils.getDeviceModel(mContext));
                } else {
                    //如果蓝牙就绪
                    if (mWDKBTManager.getBluetoothAdapter().getState() == BluetoothAdapter.STATE_ON) {
                        String[] bleNeedPermissions = WDKBTUtil.getBleNeedPermissions(mContext);
                        if (!WDKTool.isAndroidMOrHigh()) {
                            mTextView.setText(getResources().getString(R.string.connecting_your_device));
                            mImageView.setVisibility(View.VISIBLE);
                            mImageView.setImageResource(R.mipmap.icon_connect_1);
                            mHealthFragment.hideOthers(WDKEnumManger.DeviceType.PEDO);
                            showUI();
                            startConnectingAnim();
                        } else if (bleNeedPermissions.length == 0) {
                            mTextView.setText(getResources().getString(R.string.connecting_your_device));
                            mImageView.setVisibility(View.VISIBLE);
                            mImageView.setImageResource(R.mipmap.icon_connect_1);
                            mHealthFragment.hideOthers(WDKEnumManger.DeviceType.PEDO);
                            showUI();
                            startConnectingAnim();
                        }

                    }
                    // In this TW branch the scan starts whether or not the adapter is on, unlike
                    // the WSW-7 branch below.
                    mHealthFragment.mEnumDeviceType = WDKEnumManger.DeviceType.PEDO;
                    mWDKBTManager.startScan(WDKEnumManger.DeviceType.PEDO);
                }
            } else if (SharedUtils.getDeviceModel(mContext).equals("WSW-7")) {
                PreferenceHelper.put(mActivity, "device_upload", "mIsUploadingData", true);
                // The WSW-7 branch checks the watch connection flag and, when the watch is not
                // connected, scans only if the adapter is on.
                if (BleConstant.isWatchConnected) {
                    stopConnectingAnim();
                    stopHideTimer();
                    startAlertTimer();
                    startRead(SharedUtils.getDeviceModel(mContext));
                } else {
                    //如果蓝牙就绪
                    if (mWDKBTManager.getBluetoothAdapter().getState() == BluetoothAdapter.STATE_ON) {
                        String[] bleNeedPermissions = WDKBTUtil.getBleNeedPermissions(mContext);
                        if (!WDKTool.isAndroidMOrHigh()) {
                            mTextView.setText(getResources().getString(R.string.connecting_your_device));
                            mImageView.setVisibility(View.VISIBLE);
                            mImageView.setImageResource(R.mipmap.icon_connect_1);
                            mHealthFragment.hideOthers(WDKEnumManger.DeviceType.PEDO);
                            showUI();
                            startConnectingAnim();
                        } else if (bleNeedPermissions.length == 0) {
                            mTextView.setText(getResources().getString(R.string.connecting_your_device));
                            mImageView.setVisibility(View.VISIBLE);
                            mImageView.setImageResource(R.mipmap.icon_connect_1);
                            mHealthFragment.hideOthers(WDKEnumManger.DeviceType.PEDO);
                            showUI();
                            startConnectingAnim();
                        }
                        // The device type is set to WATCH here, after hideOthers was called with
                        // PEDO.
                        mHealthFragment.mEnumDeviceType = WDKEnumManger.DeviceType.WATCH;
                        mWDKBTManager.startScanWatch();
                    } else {
                        // Adapter off: a dialog offers to turn Bluetooth on, and the permission
                        // helper's callback opens the adapter and shows a toast. No scan is
                        // started from this path.
                        WatchBleDialog.getInstance().watchBle(mContext, 1);
                        WatchBleDialog.getInstance().setWatchBindTip(() ->
                                XxPermissionsUtil.getInstance().XxBluetoothPermission(mContext, allGranted -> {
                                    WDKBTUtil.openBT(mContext);
                                    ToastUtils.showToastBlackBg("开启蓝牙成功");
                                }));
                    }
                }
            }
        }
    }


    /**
     * 是否有绑定的测量设备
     */
    private boolean hasBindBlePedoDevice() {
        // Checks every stored value of device_bind_ble.sp; the keys are not examined. A null map
        // returns false, and an empty one falls through the loop to false.
        String key="device_bind_ble.sp";
        Boolean hasBind = false;
        String userId = "" + LoginInfoSp.getInstance(
                BaseApplication.getIns().getApplicationContext()).getUserId();
        Map<String, String> deviceInfo = PreferenceHelper.getAll(
                BaseApplication.getIns().getApplicationContext(),
                key);

        if (deviceInfo == null) {
            return hasBind;
        }

        Iterator it = deviceInfo.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key2 = (String) entry.getKey();
            String value2 = (String) entry.getValue();
            // A value matches if it equals one of the six listed TW models or contains WSW-7. For
            // example, TW313 matches, while an unlisted TW value matches only if it also contains
            // WSW-7.
            if ((!TextUtils.isEmpty(value2) && value2.contains("TW")
                    && (("TW313".equals(value2)) || ("TW316".equals(value2))
                    || ("TW326".equals(value2)) || ("TW533".equals(value2))
                    || ("TW776".equals(value2)) || ("TW338".equals(value2))))
                    || value2.contains("WSW-7")) {
                hasBind = true;
                // One match is enough, so the order of the entries does not matter.
                break;
            }
        }

        return hasBind;
    }


    @Override
    public void startRead(String mDeviceType) {
        super.startRead(mDeviceType);
        // A null or empty type does nothing beyond super.startRead and leaves mDeviceType
        // unchanged.
        if (!TextUtils.isEmpty(mDeviceType)) {
            this.mDeviceType = mDeviceType;
            if ("TW".equals(mDeviceType)) {
                // The new callback is registered before the command is written, so the reply to
                // that command reaches this callback rather than one left from an earlier read.
                mBaseDataCallback = new BaseDataCallback(mContext, getBleUploadFragment());
                mWDKBTManager.setBTOperCallback(mBaseDataCallback);
                mWDKBTManager.writeCommand("1A12010000");
            } else if ("BW".equals(mDeviceType)) {
                // TW and BW share BaseDataCallback and differ only in the command string written.
                mBaseDataCallback = new BaseDataCallback(mContext, getBleUploadFragment());
                mWDKBTManager.setBTOperCallback(mBaseDataCallback);
                mWDKBTManager.writeCommand("10020000");
            } else if ("HEART".equals(mDeviceType) || "NEW_TW".equals(mDeviceType)) {
                // HEART and NEW_TW go through mWDKDeviceOper: init, set callback, clear, alert
                // timer, then connectDevice. The callback is in place before the connection
                // starts.
                mSdkDataCallback = new SdkDataCallback(mContext, getBleUploadFragment());
                mWDKDeviceOper.init(mContext);
                mWDKDeviceOper.setWDKDeviceOperCallback(mSdkDataCallback);
                mWDKDeviceOper.clear();
                mWDKDeviceOper.startAlertTimer();
                mWDKDeviceOper.connectDevice();
            } else if ("WSW-7".equals(mDeviceType)) {
                // The notification service is started only when the watch is already connected;
                // the sync itself begins 1000 ms later in either case.
                if (BleConstant.isWatchConnected) {
                    Intent intent = new Intent(mContext, WatchNotificationService.class);
                    mContext.startService(intent);
                }
                // The no-argument Handler posts to the looper of the calling thread.
                new Handler().postDelayed(() -> {
                    // 显示 UI
                    showUI();
                    // 开启连接超时计时
                    startAlertTimer();
                    // 手表查询绑定信息
                    bindWatchQuery();

                }, 1000);
            }
        }
    }


    /**
     * 手表查询绑定信息: the watch bound to this account (its model and serial, as BindDevicesList
     * stores them in device_bind_ble.sp) is synced with the server, with the sync timeout armed
     * (route 1).
     */
    private void bindWatchQuery() {
        String deviceMode = SharedUtils.getDeviceModel(mContext);
        // A model string without WSW-7 starts no sync and arms no timer.
        if (deviceMode.contains("WSW-7")) {
            // Route 1, with the serial read from prefs (empty string by default) and the timezone
            // passed as the string "8", which syncWatchSetting parses to 8.
            syncWatchSetting(1, PreferenceHelper.get(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial", ""), deviceMode, "8");
        }
    }

    public void syncWatchSetting(int route, String serial, String deviceMode, String timezone) {
        // The route is kept in a field that later callbacks read, so starting another sync partway
        // through changes how the earlier sync's remaining callbacks branch.
        syncWatchDataRoute = route;
        mPedometerDevice = new PedometerDevice();
        mPedometerDevice.setDeviceSerial(serial);
        mPedometerDevice.setDeviceMode(deviceMode);
        // Integer.parseInt throws NumberFormatException for a non-numeric timezone; both callers
        // pass "8".
        mPedometerDevice.setTimezone(Integer.parseInt(timezone));
        // Only route 1 arms the 30 s timeout; when it fires, syncError reports step -1.
        if (syncWatchDataRoute == 1) {
            startSyncTimer();
        }
        // If the watch is not connected, no request is made, and on route 1 the armed timer
        // reports -1 after 30 s. If it is connected, the server time request goes out 200 ms
        // later, and its reply arrives at mHandler_Watch.
        if (BleConstant.isWatchConnected) {
            //手表连接蓝牙
            new Handler().postDelayed(() -> PHttpUtil.syncServerTime(mContext, mHandler_Watch, mPedometerDevice), 200);
        }
    }

    /**
     * Sends the user profile, then goals, then setGoalsNotUp, then reminders, each only after the
     * previous reply has status 0; a non-zero status ends the chain with syncError. When the
     * reminder reply arrives, whatever its status, step 3 is reported and the recipe sync starts.
     */
    private void setWatchUserInfo() {
        int gender = LoginInfoSp.getInstance(mContext).getGender();
        int age = CommonUtils.calculateAgeFromTimestamp(LoginInfoSp.getInstance(mContext).getBirthday());
        int height = LoginInfoSp.getInstance(mContext).getHeight();
        // Weight is sent in tenths: a stored "65.5" becomes 655 once the cast truncates.
        int weight = (int) (DataParseUtil.StringToFloat(LoginInfoSp.getInstance(mContext).getWeight()) * 10);
        WatchCommandUtil.getInstance().setWatchUserInfo(gender, age, height, weight, reply -> {
            if (reply.getStatus() == 0) {
                int stepGoal = LoginInfoSp.getInstance(mContext).getStepGoal();//步数
                int calGoal = LoginInfoSp.getInstance(mContext).getWatchCal();//活动消耗
                int distanceGoal = LoginInfoSp.getInstance(mContext).getWatchKm();//活动距离
                // A calorie goal of 0 or less becomes 500 and a distance goal of 0 or less becomes
                // 5; the step goal is sent as stored.
                calGoal = calGoal <= 0 ? 500 : calGoal;
                distanceGoal = distanceGoal <= 0 ? 5 : distanceGoal;
                WatchCommandUtil.getInstance().setWatchGoals(stepGoal, calGoal, distanceGoal, goalsReply -> {
                    if (goalsReply.getStatus() == 0) {
                        Notify.GoalsNotUp.Builder goalsUp = Notify.GoalsNotUp.newBuilder();
                        // setGoalsNotUp is given hour 19, minute 0.
                        goalsUp.setHour(19);
                        goalsUp.setMinute(0);
                        WatchCommandUtil.getInstance().setGoalsNotUp(goalsUp.build(), notUpReply -> {
                            if (notUpReply.getStatus() == 0) {
                                // An empty list is sent, so no reminder entries are passed to the
                                // watch.
                                List<EventReminder> alarms = new ArrayList<>();
                                WatchCommandUtil.getInstance().setReminder(alarms, reminderReply -> {
                                    Utils.sendSyncStep(3);
                                    if (syncWatchDataRoute == 1) {
                                        // Route 1 restarts the 30 s window before the recipe
                                        // stage.
                                        startSyncTimer();
                                    }
                                    syncWatchRecipe();
                                });
                            } else {
                                syncError();
                            }
                        });
                    } else {
                        syncError();
                    }
                });
            } else {
                syncError();
            }
        });
    }

    private void syncWatchRecipe() {
        // Reads the watch's goals, uploads them, writes the server's recipe list back to the watch
        // as goals and then as per-recipe tasks, and reports step 4 when done.
        WatchCommandUtil.getInstance().getHealthGoals(goals -> {
            // On a non-zero status, healthGoal is not rebuilt, but the server request below still
            // runs.
            if (goals.getStatus() == 0) {
                customHealthGoals = goals.getGoalsList();
                mlog.info(TAG + "手表处方返回 timeSet = " + customHealthGoals.size());
                Log.d("BlePedoUploadFragment  手表上传成功", "手表上传数据成功22" + "  " + customHealthGoals.size());

                healthGoal = new WatchUploadHealthGoal();
                // source carries the route, so the server receives 1 or 0 depending on which entry
                // began the sync.
                healthGoal.setSource(syncWatchDataRoute);
                healthGoal.setUserId(LoginInfoSp.getInstance(mContext).getUserId());
                ArrayList<WatchUploadHealthGoal.TaskListBean> taskList = new ArrayList<>();
                if (!customHealthGoals.isEmpty()) {
                    for (Notify.CustomHealthGoal bean : customHealthGoals) {
                        WatchUploadHealthGoal.TaskListBean listBean = new WatchUploadHealthGoal.TaskListBean();
                        listBean.setRecipeIndex(bean.getIndex());
                        listBean.setRecipeName(bean.getName());
                        // Each date is built as the year followed by Utils.coverZero of the month
                        // and of the day.
                        listBean.setStartTime(bean.getStartYear() + Utils.coverZero(bean.getStartMonth()) + Utils.coverZero(bean.getStartDay()));
                        listBean.setEndTime(bean.getEndYear() + Utils.coverZero(bean.getEndMonth()) + Utils.coverZero(bean.getEndDay()));
                        taskList.add(listBean);
                    }
                }
                healthGoal.setTaskList(taskList);
            }
            new ApiImpl().syncWatchRecipe(new BaseCallBack<WatchRecipeDownload>(mContext) {
                @Override
                public void onSuccess(WatchRecipeDownload recipeDownload) {
                    mlog.error(TAG + "    处方同步数据 " + recipeDownload.toString());
                    watchRecipeSync = recipeDownload;
                    List<WatchRecipeDownload.ListBean> list = watchRecipeSync.getList();
                    // An empty server list skips both watch writes and reports completion in the
                    // else branch.
                    if (!list.isEmpty()) {
                        healthNewGoals = Notify.CustomHealthGoals.newBuilder();
                        for (WatchRecipeDownload.ListBean bean : list) {
                            // Server dates are read by position: characters 0-3 are the year, 4-5
                            // the month and 6 onward the day. A shorter string makes substring
                            // throw StringIndexOutOfBoundsException.
                            Notify.CustomHealthGoal.Builder goal = Notify.CustomHealthGoal.newBuilder()
                                    .setName(bean.getRecipeName())
                                    .setStartYear(DataParseUtil.StringToInt(bean.getStartTime().substring(0, 4)))
                                    .setStartMonth(DataParseUtil.StringToInt(bean.getStartTime().substring(4, 6)))
                                    .setStartDay(DataParseUtil.StringToInt(bean.getStartTime().substring(6)))
                                    .setEndYear(DataParseUtil.StringToInt(bean.getEndTime().substring(0, 4)))
                                    .setEndMonth(DataParseUtil.StringToInt(bean.getEndTime().substring(4, 6)))
                                    .setEndDay(DataParseUtil.StringToInt(bean.getEndTime().substring(6)));
                            // Set on every pass with the same stop time from the download.
                            healthNewGoals.setIntensityDeterminationTime(recipeDownload.getStopTime());
                            // Each goal is placed at its recipe index: an index at or above the
                            // current size is added there, and a lower one replaces the goal
                            // already at that position. With indexes 0, 1, 0, the list grows to
                            // two and the third bean overwrites the first.
                            if (bean.getRecipeIndex() >= healthNewGoals.getGoalsList().size()) {
                                healthNewGoals.addGoals(bean.getRecipeIndex(), goal);
                            } else {
                                healthNewGoals.setGoals(bean.getRecipeIndex(), goal);
                            }
                        }
                        WatchCommandUtil.getInstance().setHealthGoals(healthNewGoals.build(), reply -> {
                            if (reply.getStatus() == 0) {
                                // lastWithTasks is the highest list position whose task list is
                                // non-empty, or -1. Task counts [2, 3, 0] give 1; [0, 0] give -1.
                                int last = list.size() - 1;
                                while (last >= 0 && list.get(last).getTaskList().isEmpty()) {
                                    last--;
                                }
                                final int lastWithTasks = last;
                                for (int i = 0; i < list.size(); i++) {
                                    WatchRecipeDownload.ListBean recipeBean = list.get(i);
                                    List<WatchRecipeDownload.ListBean.TaskListBean> tasks = recipeBean.getTaskList();
                                    if (!tasks.isEmpty()) {
                                        // Tasks are numbered from 0 by their position m in the
                                        // recipe's task list.
                                        recipeTasks = Notify.CustomHealthGoalTasks.newBuilder();
                                        for (int m = 0; m < tasks.size(); m++) {
                                            WatchRecipeDownload.ListBean.TaskListBean taskBean = tasks.get(m);
                                            // Task times are read as the hour from characters 0-1
                                            // and the minute from character 3 onward, so "08:30"
                                            // gives 8 and 30.
                                            Notify.CustomHealthGoalTask.Builder task = Notify.CustomHealthGoalTask.newBuilder()
                                                    .setIndex(m)
                                                    .setStartHour(DataParseUtil.StringToInt(taskBean.getStartTime().substring(0, 2)))
                                                    .setStartMinute(DataParseUtil.StringToInt(taskBean.getStartTime().substring(3)))
                                                    .setEndHour(DataParseUtil.StringToInt(taskBean.getEndTime().substring(0, 2)))
                                                    .setEndMinute(DataParseUtil.StringToInt(taskBean.getEndTime().substring(3)))
                                                    .setGoalHeartRateMax(DataParseUtil.StringToInt(taskBean.getMaxHeartRate()))
                                                    .setGoalHeartRateMin(DataParseUtil.StringToInt(taskBean.getMinHeartRate()))
                                                    .setGoalStrideFreqMax(DataParseUtil.StringToInt(taskBean.getMaxStepFrequency()))
                                                    .setGoalStrideFreqMin(DataParseUtil.StringToInt(taskBean.getMinStepFrequency()))
                                                    .setGoalMinutes(taskBean.getWalkTime());
                                            if (m >= recipeTasks.getTasksList().size()) {
                                                recipeTasks.addTasks(m, task);
                                            } else {
                                                recipeTasks.setTasks(m, task);
                                            }
                                        }

                                        final int index = i;
                                        // The message is built here, before the call, so
                                        // reassigning recipeTasks for the next recipe cannot
                                        // change what this command sends.
                                        Notify.CustomHealthGoalTasks.Builder tasks_build = recipeTasks.build().toBuilder();
                                        // Task commands for every recipe with tasks are sent one
                                        // after another without waiting for replies, and a failed
                                        // reply for any of them reports -1.
                                        WatchCommandUtil.getInstance().setHealthGoalTasks(tasks_build.build(), tasksReply -> {
                                            if (tasksReply.getStatus() == 0) {
                                                // Completion is reported when the task write of the
                                                // last recipe that has tasks succeeds, or below if no
                                                // recipe has any. Recipes with no tasks send no task
                                                // command.
                                                if (index == lastWithTasks) {
                                                    if (syncWatchDataRoute == 1) {
                                                        stopSyncTimer();
                                                    }
                                                    Utils.sendSyncStep(4);
                                                }
                                            } else {
                                                syncError();
                                            }
                                        });

                                    } else if (lastWithTasks == -1 && i == list.size() - 1) {
                                        // No recipe has tasks: completion is reported once, at the
                                        // last position, after setHealthGoals has succeeded.
                                        if (syncWatchDataRoute == 1) {
                                            stopSyncTimer();
                                        }
                                        Utils.sendSyncStep(4);
                                    }
                                }
                            } else {
                                syncError();
                            }
                        });
                    } else {
                        // The server returned no recipes: nothing is written to the watch and the
                        // sync completes.
                        if (syncWatchDataRoute == 1) {
                            stopSyncTimer();
                        }
                        Utils.sendSyncStep(4);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failed server request is reported as step -1.
                    syncError();
                }
            }, healthGoal);
        });
    }

    /**
     * Built on the main looper, so handleMessage runs on the main thread and every watch command
     * issued from it starts there.
     */
    private Handler mHandler_Watch = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 服务器时间返回
                case 1117: {
                    // Carries an R_TimeSet; result code "0000" is the only accepted success.
                    R_TimeSet timeSet = (R_TimeSet) msg.obj;
                    mlog.info(TAG + "server时间返回");
                    if (timeSet != null && "0000".equals(timeSet.getResultCode())) {
                        mlog.info(TAG + "server时间返回 timeSet = " + timeSet.toString());
                        // nowdate is in seconds and is scaled to milliseconds, so "100" gives
                        // 100000. A non-numeric value makes Long.valueOf throw
                        // NumberFormatException.
                        long serviceTime = Long.valueOf(timeSet.getNowdate()) * 1000;
                        if (syncWatchDataRoute == 1) {
                            startSyncTimer();
                        }
                        WatchCommandUtil.getInstance().syncWatchTime(serviceTime, reply -> {
                            // Step 1 is reported on success. After a failed time write, route 0
                            // still goes on to the pedometer config download, while route 1 stops.
                            if (reply.getStatus() == 0) {
                                Utils.sendSyncStep(1);
                                PHttpUtil.downloadPedoConfig(mContext, mHandler_Watch, mPedometerDevice);
                            } else {
                                syncError();
                                if (syncWatchDataRoute == 0) {
                                    PHttpUtil.downloadPedoConfig(mContext, mHandler_Watch, mPedometerDevice);
                                }
                            }
                        });
                    } else {
                        syncError();
                    }
                    break;
                }
                // 计步配置返回
                case 1108: {
                    // Carries an R_PedDataSync; route 1 restarts the timer even when this object
                    // is null.
                    final R_PedDataSync pedDataSync = (R_PedDataSync) msg.obj;
                    if (pedDataSync != null) {
                        mlog.error(TAG + "    朝暮同步数据 " + pedDataSync.toString());
                        Log.d("BlePedoUploadFragment  手表上传成功", "手表上传数据成功44" + pedDataSync.getResultCode());
                    }
                    if (syncWatchDataRoute == 1) {
                        startSyncTimer();
                    }
                    if (pedDataSync != null && pedDataSync.getResultCode() != null && "0000".equals(pedDataSync.getResultCode())) {
                        //同步天夜目标
                        Notify.GoalsDayAndNight.Builder goalsDayAndNight = Notify.GoalsDayAndNight.newBuilder();
                        // Day window: it starts at morningBegin:00 and ends one hour past
                        // morningEnd, so begin 6 and end 9 give 6:00 to 10:00, covering the end
                        // hour in full. The evening goals are built the same way.
                        Notify.CustomGoalsInfo builderDayGoals = Notify.CustomGoalsInfo.newBuilder()
                                .setStepGoals(DataParseUtil.StringToInt(pedDataSync.getMorningStepNum()))
                                .setStartHour(DataParseUtil.StringToInt(pedDataSync.getMorningBegin()))
                                .setStartMinute(0)
                                .setEndHour(DataParseUtil.StringToInt(pedDataSync.getMorningEnd()) + 1)
                                .setEndMinute(0)
                                .build();
                        goalsDayAndNight.setDayGoals(builderDayGoals);
                        Notify.CustomGoalsInfo builderNightGoals = Notify.CustomGoalsInfo.newBuilder()
                                .setStepGoals(DataParseUtil.StringToInt(pedDataSync.getEveningStepNum()))
                                .setStartHour(DataParseUtil.StringToInt(pedDataSync.getEveningBegin()))
                                .setStartMinute(0)
                                .setEndHour(DataParseUtil.StringToInt(pedDataSync.getEveningEnd()) + 1)
                                .setEndMinute(0)
                                .build();
                        goalsDayAndNight.setNightGoals(builderNightGoals);
                        WatchCommandUtil.getInstance().setDayAndNight(goalsDayAndNight.build(), reply -> {
                            //同步目标
                            if (reply.getStatus() == 0) {
                                Utils.sendSyncStep(2);
                                // Route 0 goes straight to the recipe sync, skipping goals and
                                // user info, so step 3 is never reported. Route 1 writes goals and
                                // then runs setWatchUserInfo, which writes the goals again before
                                // its reminder steps.
                                if (syncWatchDataRoute == 0) {
                                    syncWatchRecipe();
                                } else if (syncWatchDataRoute == 1) {
                                    Log.d("BlePedoUploadFragment  手表上传成功", "手表上传数据成功55" + pedDataSync.getResultCode());
                                    int stepGoals = LoginInfoSp.getInstance(mContext).getStepGoal();//步数目标
                                    int calGoals = LoginInfoSp.getInstance(mContext).getWatchCal();//卡路里目标
                                    int kmGoals = LoginInfoSp.getInstance(mContext).getWatchKm();//公里数目标
                                    // Same defaults as in setWatchUserInfo: 500 and 5 when the
                                    // stored value is 0 or less.
                                    calGoals = calGoals <= 0 ? 500 : calGoals;
                                    kmGoals = kmGoals <= 0 ? 5 : kmGoals;
                                    WatchCommandUtil.getInstance().setWatchGoals(stepGoals, calGoals, kmGoals, goalsReply -> {
                                        if (goalsReply.getStatus() == 0) {
                                            if (syncWatchDataRoute == 1) {
                                                startSyncTimer();
                                            }
                                            setWatchUserInfo();
                                        } else {
                                            syncError();
                                        }
                                    });

                                }
                            } else {
                                syncError();
                                // On route 0, a failed day/night write still continues with
                                // setWatchUserInfo, which reports step 3 and reaches the recipe
                                // sync.
                                if (syncWatchDataRoute == 0) {
                                    setWatchUserInfo();
                                }
                            }
                        });
                    } else {
                        syncError();
                        // Route 0 does the same when the config reply is missing or its result
                        // code is not "0000".
                        if (syncWatchDataRoute == 0) {
                            setWatchUserInfo();
                        }
                    }
                    break;
                }

            }
        }
    };


    private void syncError() {
        // Reports failure as step -1. It neither stops the timer nor changes the route; each
        // caller decides whether to continue.
        Utils.sendSyncStep(-1);
    }

    public void startSyncTimer() {
        // Cancelling first leaves downTimer null, so the check below passes and a full 30 s window
        // starts again.
        stopSyncTimer();
        if (downTimer == null) {
            // Ticks every second, but only onFinish acts.
            downTimer = new CountDownTimer(OVERTIME_SYNC_PERIOD, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // A timeout is reported the same way as any stage failure.
                    syncError();
                }
            };
            downTimer.start();
        }
    }

    public void stopSyncTimer() {
        // Does nothing when no timer is armed; clearing the field lets startSyncTimer create a new
        // timer.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    /**
     * The watch is connected: the phone's notifications are forwarded to it from now on
     * (WatchNotificationService), as for a watch found connected when the upload starts.
     */
    public void initWatchNotify() {
        // Started without checking BleConstant.isWatchConnected, unlike the start in startRead.
        mContext.startService(new Intent(mContext, WatchNotificationService.class));
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null context or intent is ignored.
            if (context == null || intent == null) {
                return;
            }
            String curAction = intent.getAction();
            if ("watch_sync_setting".equals(curAction)) {
                // Only a WSW-7 model starts route 0; the serial comes from the same prefs entry
                // that route 1 uses.
                if (SharedUtils.getDeviceModel(mContext).equals("WSW-7")) {
                    String deviceSerial = PreferenceHelper.get(mContext, "device_bind_ble.sp",
                            "bind_ble_pedometer_serial", "");
                    syncWatchSetting(0, deviceSerial, SharedUtils.getDeviceModel(mContext), "8");
                }
            }
        }
    };

}
