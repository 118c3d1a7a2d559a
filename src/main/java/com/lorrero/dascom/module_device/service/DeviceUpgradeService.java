/*
 * Runs a bound, optionally foreground Android service that downloads a firmware bin for a BLE
 * pedometer and streams it to the device through the lorrero SDK. The host binds, calls
 * getService, injects the Activity, Handler, progress bar and Api, then calls initLorreroSDK
 * before anything else. startDownload fetches the file on a pool thread, and readBinData splits it
 * into 512-byte groups. After that the service either reconnects, which runs the SDK callback
 * chain connect → type/model → serial → work mode → state or version, or goes straight to boot
 * mode and preUpgrade. onPreUpgrade triggers sendData2Device, which writes one group per call as
 * packets, while mSendIndex, mCurrProgress, isUpgrading and mWorkMode carry state between these
 * callbacks and every result reaches the host as numbered Handler messages.
 */
package com.lorrero.dascom.module_device.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.utils.DownFileManager;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.view.IndicatorProgressBar;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 计步器固件升级服务
 */
public class DeviceUpgradeService extends Service implements WDKFieldManager {

    /**
     * Passed to DownFileManager in downloadBin, so setHttpApi must be called before startDownload.
     */
    private Api mHttpApi; // 网络请求接口
    /**
     * Used only by initLorreroSDK to initialise both SDK objects, so setActivity must come first.
     */
    private Activity mActivity; // 宿主Activity
    /**
     * Runs send tasks one at a time in submission order; it is created in the constructor and shut
     * down in onDestroy.
     */
    private ExecutorService mSingleThreadExe; // 单线程池
    /**
     * Receives every status message (codes 1 to 7) and runs the delayed reset in disconnectBLE; it
     * must be set before any SDK callback or send can fire.
     */
    private Handler mHandler;
    /**
     * Filled by onQueryWorkMode and read after a download: 1 leads to settingWorkMode then
     * preUpgrade, 2 goes straight to preUpgrade, and any other value, including 0 after onDestroy,
     * starts neither.
     */
    private int mWorkMode; // 计步器的工作模式, 业务层属性
    private IndicatorProgressBar mIndicatorProgressBar; // 固件升级进度条控件

    public boolean isDownloadingBin; // 是否正在下载Bin文件
    public boolean isUpgrading; // 计步器是否正处于固件升级中
    /**
     * Set to 1 when the download succeeds, then raised by mPerProgress for each packet written.
     */
    public float mCurrProgress; // 当前升级的进度百分比，初始值为0
    /**
     * Set in readBinData as progress-bar max / (bin length / 17), with integer division in the
     * divisor; for example, a max of 100 and a 1700-byte bin give 100 / 100 = 1.0 per packet.
     */
    private float mPerProgress; // 每次升级的进度百分比

    /**
     * Index in mBinList of the next group to send; reset to 0 on download success and advanced
     * once per group, when its last packet is reached.
     */
    private int mSendIndex = 0; // 发送的当前bin组, 业务层属性
    private static final int FIXED_BYTE_LENGTH = 20; // BLE数据包为20字节,升级时数据拆分成静态的20字节

    /**
     * Both SDK objects stay null until initLorreroSDK runs, which is why the public helpers check
     * for null.
     */
    private WDKBTManager mWDKBTManager; // 手表BLE操作类
    private WDKDeviceOperation mWDKDeviceOper; // 手表操作类

    /** 用于分组的bin(512字节) */
    private List<byte[]> mBinList;

    /**
     * 构造函数
     */
    public DeviceUpgradeService() {
        mSingleThreadExe = Executors.newSingleThreadExecutor();
        // One binder instance is created with the service and returned to every client.
        mServiceBinder = new UpgradeServiceBinder();
    }

    private UpgradeServiceBinder mServiceBinder;

    // 返回自定义的IBinder
    @Override
    public IBinder onBind(Intent intent) {
        return mServiceBinder;
    }

    /**
     * 自定义IBinder对象，用于和外部Activity交互
     */
    public class UpgradeServiceBinder extends Binder {
        /**
         * 获取DeviceUpgradeService实例
         */
        @SuppressWarnings("unused")
        public DeviceUpgradeService getService() {
            // Hands clients the outer instance so they can call the setters and actions directly.
            return DeviceUpgradeService.this;
        }
    }

    /**
     * 初始化Activity
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * 获取手表BLE操作类
     */
    public WDKBTManager getWDKBTManager() {
        return mWDKBTManager;
    }

    /**
     * 初始化Handler
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * 获取设备操作类
     */
    public WDKDeviceOperation getWDKDeviceOper() {
        return mWDKDeviceOper;
    }

    /**
     * 初始化ProgressBar
     */
    public void setProgressBar(IndicatorProgressBar progressBar) {
        mIndicatorProgressBar = progressBar;
    }

    /**
     * 初始化HttpApi
     */
    public void setHttpApi(Api httpApi) {
        mHttpApi = httpApi;
    }

    /**
     * Service被创建的时候调用
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 弹出前台服务通知
     */
    public void showNotification2() {
        // Any failure is only logged, and the service then stays in the background state.
        try {
            // 适配前台服务
            Notification.Builder builder = new Notification.Builder(getBaseContext());
            // Uses the application icon because a notification cannot be posted without a small
            // icon.
            builder.setSmallIcon(getApplicationInfo().icon);
            // 静默
            builder.setPriority(Notification.PRIORITY_MIN);
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            Notification notification;
            // On API 26 and later a notification needs a channel, so the "device" channel is
            // registered before the notification is built.
            if(Build.VERSION.SDK_INT >= 26) {
                String CHANNEL_ONE_ID = "device";
                String CHANNEL_ONE_NAME = "更新设备固件";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId(CHANNEL_ONE_ID);
                notification = builder.build();
            } else {
                notification = builder.build();
            }

            // The fixed id 1234 ties this notification to the service; cancelNotification2 removes
            // it.
            startForeground(1234, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止前台服务通知
     */
    public void cancelNotification2() {
        // Passing true also removes the notification shown by showNotification2.
        stopForeground(true);
    }

    /**
     * 初始化万步SDK
     */
    public void initLorreroSDK() {
        // 手表绑定的序列号
        String bindSerial = PreferenceHelper.get(this, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");

        // SDK初始化
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        // Order matters: the device operation is initialised and given its callback, then its BT
        // manager is taken and initialised with the stored bind serial, which is an empty string
        // when none is saved.
        mWDKDeviceOper.init(mActivity);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mActivity, bindSerial, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    /**
     * 重置手表连接对象
     */
    public void resetWDKBTManager() {
        if (mWDKBTManager != null) {
            // Only stops the SDK countdown timer; the manager and its connection are kept.
            mWDKBTManager.stopCdTimer();
        }
    }

    /**
     * 重置手表操作对象
     */
    public void resetWDKDeviceOper() {
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.stopAlertTimer();
        }
    }

    /**
     * 扫描手表
     */
    public void startScan() {
        if (mWDKBTManager != null) {
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.PEDO);
        }
    }

    /**
     * 设置设备工作模式
     */
    public void settingWorkMode() {
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.settingWorkMode(WDKEnumManger.WorkMode.BOOT_MODE);
        }
    }

    /**
     * 读取设备固件版本
     */
    public void readDeviceVersion() {
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.readDeviceVersion();
        }
    }

    /**
     * 下载Bin固件文件
     */
    public void startDownload(String url) {
        // Takes the text after the last "/" as the file name, so "a/b/fw.bin" gives "fw.bin". An
        // empty URL or one without "/" is ignored, and "a/b/" gives "b" because split drops
        // trailing empty strings.
        if (!TextUtils.isEmpty(url)) {
            String[] split = url.split("/");
            if (split.length > 1) {
                final String binName = split[split.length - 1];
                ThreadPoolUtil.getInstance().execute(() -> downloadBin(url, binName));
            }
        }
    }

    /**
     * 下载Bin固件文件
     */
    private void downloadBin(String url, String binName) {
        // 文件路径
        String filePath =
            Environment.getDataDirectory().getPath() + File.separator + "data" + File.separator + getAppPackageName() + File.separator + "upgrade" + File.separator;
        // 下载之前删除旧的Bin文件
        preDownloadBin(filePath);
        // 文件全路径
        filePath += binName;
        // 开始下载
        isDownloadingBin = true;
        // The directory was emptied just before this, so the file written here is the only one
        // readBinData will find.
        DownFileManager.getInstance().download(mHttpApi, url, filePath, new DownFileManager.CallBack() {

            @Override
            public void downLoadSize(long hasWriteLen) {
                // 下载进度
            }

            @Override
            public void onSuccess(String filePath) {
                // 文件下载完毕
                mSendIndex = 0;
                // The bar starts at 1 rather than 0, so it shows movement before any packet is
                // sent.
                isDownloadingBin = false;
                mCurrProgress = 1;
                mIndicatorProgressBar.updateProgress((int)mCurrProgress);
                mIndicatorProgressBar.startIndicatorAnim();

                // 读取Bin文件的数据
                readBinData();

                // 如果设备连接状态，则连接设备，否则直接走升级流程
                if (DeviceVar.isDeviceConnected) {
                    // If the device is connected, the service reconnects and the callback chain
                    // reports battery or version to the host instead of starting the transfer
                    // itself.
                    connectDevice();
                } else {
                    // Set before the work-mode command so a disconnect from here on is reported as
                    // message 2.
                    isUpgrading = true;
                    // 设置设备的工作状态为 ：boot模式
                    if (mWorkMode == 1) { // 设备处于正常模式下才需要设置工作模式
                        // From here, onSettingWorkMode with status 0 calls preUpgrade, and
                        // onPreUpgrade with status 0 starts sendData2Device.
                        mWDKDeviceOper.settingWorkMode(WDKEnumManger.WorkMode.BOOT_MODE);
                    } else if (mWorkMode == 2) { // 设备处于Boot模式直接使用PreUpgrade
                        mWDKDeviceOper.preUpgrade();
                    }
                }
            }

            @Override
            public void inProgress(int progress) {
                // 下载百分比
            }

            @Override
            public void onFail() {
                // 下载失败，发送广播
                isDownloadingBin = false;
                // Hides any HUD and tells listeners through the "action_download_bin_fail"
                // broadcast; no retry is made.
                SimpleHUD.dismiss();
                Intent intent = new Intent("action_download_bin_fail");
                getApplicationContext().sendBroadcast(intent);
            }
        });
    }

    /**
     * 下载固件文件之前先删除本地所有的Bin文件
     * 
     * @param preReadBinPath Bin文件的存放路径
     */
    private void preDownloadBin(String preReadBinPath) {
        if (TextUtils.isEmpty(preReadBinPath)) {
            return;
        }
        // 检测是否存在文件目录
        File BinFile = new File(preReadBinPath);
        // Creates the upgrade directory on first use so that list() returns an array.
        if (!BinFile.exists()) {
            BinFile.mkdirs();
        }

        // 删除Bin文件
        String[] files = BinFile.list();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i];
                // This concatenation works because callers pass the path with a trailing
                // separator.
                File file = new File(preReadBinPath + fileName);
                // Only plain files are deleted; subdirectories are left in place.
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 读取Bin文件的数据
     */
    private void readBinData() {
        // 本地Bin文件的存放路径
        String readBinPath =
            Environment.getDataDirectory().getPath() + File.separator + "data" + File.separator + getAppPackageName() + File.separator + "upgrade" + File.separator;
        File file = new File(readBinPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // 读取文件数据
        String[] files = file.list();
        // With no file present, mPerProgress and mBinList keep their earlier values, and a null
        // mBinList later makes sendData2Device report message 3.
        if (files != null && files.length > 0) {
            // File.list() has no defined order, so this relies on preDownloadBin having left a
            // single file.
            String fileName = files[0];
            byte[] bytes = WDKTool.readBin(readBinPath + fileName);
            // 升级过程中拆分为 bytes.length / 17 份，每次升级的进度为进度条最大值/(bytes.length / 17)
            mPerProgress = (mIndicatorProgressBar.getMax() * 1.0f / (bytes.length / 17));

            // 将Bin文件中的数据按照512个字节为一组进行分组
            mBinList = WDKTool.groupBinBy_512(bytes);
        }
    }

    /**
     * 获取当前程序的包名
     */
    private String getAppPackageName() {
        String packageName;
        // Falls back to the fixed package string only when getPackageName returns empty.
        if (!TextUtils.isEmpty(getPackageName())) {
            packageName = getPackageName();
        } else {
            packageName = "com.lorrero.dascom";
        }
        return packageName;
    }

    /**
     * 连接手表
     */
    private void connectDevice() {
        // 清除数据后连接BLE设备
        mWDKDeviceOper.clear();
        // Clears the SDK's cached data first so that old state does not mix into the new
        // connection's callback chain.
        mWDKDeviceOper.connectDevice();
    }

    /**
     * 发送Bin数据到手表
     */
    private void sendData2Device() {
        if (mSingleThreadExe == null) {
            return;
        }

        mSingleThreadExe.execute(new Runnable() {
            @Override
            public void run() {
                // A missing bin or an index outside the group range ends the send with failure
                // message 3 and writes nothing.
                if (mBinList == null || mSendIndex < 0 || mSendIndex >= mBinList.size()) {
                    // 传输失败
                    mHandler.obtainMessage(3).sendToTarget();
                    return;
                }

                // 将当前组拆分为20字节的包
                List<?> groupList = WDKTool.groupByteBy_20(mBinList, mSendIndex);
                for (int i = 0; groupList != null && i < groupList.size(); i++) {
                    // 线程休眠时间：35毫秒
                    SystemClock.sleep(35);

                    // 需要发送的包
                    byte[] currData = (byte[]) groupList.get(i);
                    // mSendIndex is advanced and, on the final group, isUpgrading is cleared
                    // before the last packet is written. A disconnect after that point is
                    // therefore not reported as an upgrade failure.
                    if (i == groupList.size() - 1) { // 每组最后一条数据
                        if (mSendIndex == mBinList.size() - 1) {
                            // 最后一组的最后一条数据
                            isUpgrading = false;
                            mWDKDeviceOper.stopAlertTimer(); // 因停止升级了，所以要第一时间停止闹钟
                        }
                        mSendIndex = mSendIndex + 1;
                    }

                    // 发送每组的数据
                    mWDKBTManager.writeCommand(currData);
                    // 递增升级百分比
                    mCurrProgress += mPerProgress;
                    // Message 1 carries the running float percentage for the host to show.
                    mHandler.obtainMessage(1, mCurrProgress).sendToTarget();
                }

                // Once every group has been sent, mSendIndex equals the list size and 100 is sent,
                // so the bar ends full even if the summed float steps fall short.
                if (mSendIndex == mBinList.size()) {
                    mHandler.obtainMessage(1, 100f).sendToTarget();
                }
            }
        });
    }

    /**
     * 主动断开和计步器的BLE连接
     */
    public void disconnectBLE() {
        // 清除缓存数据，避免对固件升级造成影响
        if (mWDKDeviceOper != null) {
            // Clears the SDK cache at once, before the link is dropped.
            mWDKDeviceOper.clear();
        }

        // 延迟一定时间断开BLE连接
        if (mWDKBTManager != null) {
            // The reset runs 800 ms later on the host Handler, so mHandler must be set when
            // mWDKBTManager exists.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.resetAll();
                }
            }, 800);
        }
    }

    /**
     * Service被销毁时调用
     */
    @Override
    public void onDestroy() {
        // 重置工作模式
        mWorkMode = 0;

        // 重置状态
        isUpgrading = false;
        // Clearing the flags stops a late disconnect callback from reporting an upgrade failure.
        isDownloadingBin = false;

        // 重置相关操作资源
        if (mWDKBTManager != null) {
            mWDKBTManager.stopScan();
            mWDKBTManager.stopCdTimer();
        }
        // shutdown() lets a queued send task finish but refuses new ones.
        if (mSingleThreadExe != null && !mSingleThreadExe.isShutdown()) {
            mSingleThreadExe.shutdown();
        }

        super.onDestroy();
    }

    /**
     * Service被启动时调用
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service if it is killed after being started.
        return Service.START_STICKY;
    }

    /**
     * 自定义BLE连接方回调对象
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        /**
         * Scan Timeout (including idle timeout and scan complete timeout)
         */
        @Override
        public void onScanTimeout() {
            // Message 7 tells the host that the scan timed out.
            mHandler.obtainMessage(7).sendToTarget(); // 开启扫描超时提示
        }

        /**
         * Connect Timeout
         */
        @Override
        public void onConnectTimeout() {
            // Connect timeouts use the same message 7 as scan timeouts.
            mHandler.obtainMessage(7).sendToTarget(); // 开启扫描超时提示
        }

        /**
         * callback after scan successfully, into connectDevice method at next
         */
        @Override
        public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {
            // When a scan succeeds, the callback chain that starts in onConnectDevice is run.
            connectDevice();
        }

        /**
         * Disconnect callback
         */
        @Override
        public void onDisconnect(int resultCode) {
            // A disconnect while isUpgrading is set means a broken transfer: the alert timer is
            // stopped, message 2 is sent, and the connection flag is left as it is.
            if (isUpgrading) { // 升级过程中断开连接
                isUpgrading = false;
                mWDKDeviceOper.stopAlertTimer();
                // 传输失败
                mHandler.obtainMessage(2).sendToTarget();
                return;
            }

            // Outside an upgrade, result code 0 is treated like a timeout (message 7), and any
            // other code marks the device as disconnected.
            if (resultCode == 0) {
                mHandler.obtainMessage(7).sendToTarget(); // 开启扫描超时提示
            } else {
                DeviceVar.isDeviceConnected = false;
            }
        }
    };

    /**
     * 自定义手表操作对象回调
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        /**
         * Write timeout alert
         */
        @Override
        public void onOvertimeAlert() {
            // 传输失败
            mHandler.obtainMessage(3).sendToTarget();
        }

        /**
         * Connecting Device.
         */
        @Override
        public void onConnectDevice(int statusCode) {
            // Each step of the chain starts the next read: type and model, then serial, then work
            // mode.
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        /**
         * Read device type and model
         */
        @Override
        public void onDeviceTypeAndModel(int type, String model) {
            mWDKDeviceOper.readDeviceSerial();
        }

        /**
         * Read device serial number
         */
        @Override
        public void onDeviceSerial(String serial) {
            mWDKDeviceOper.queryWorkMode();
        }

        /**
         * Query device work mode from device
         */
        @Override
        public void onQueryWorkMode(int mode) {
            // The mode is stored because the download success path uses it later to choose between
            // settingWorkMode and preUpgrade.
            mWorkMode = mode;
            // 读取手表的电量之前先判断当前手表的工作模式为一般模式还是启动模式
            if (mode == 1) { // 获取设备的电量
                mWDKDeviceOper.readDeviceState();
            } else if (mode == 2) { // 读取设备固件版本
                mWDKDeviceOper.readDeviceVersion();
            }
        }

        /**
         * read device battery data
         */
        @Override
        public void onDeviceState(Map<String, Object> state) {
            // A reply arrived, so the write-timeout alert is stopped before the battery value is
            // checked.
            mWDKDeviceOper.stopAlertTimer();
            // 判断当前的设备的剩余电量，不高于30%则执行弹窗判断
            int batteryPercent = (int)state.get("batteryPercent");
            // The bound is inclusive: 30 sends message 5 (low battery), and 31 sends message 6.
            if (batteryPercent <= 30) { // 电量不足，存在安全风险
                mHandler.obtainMessage(5).sendToTarget();
            } else { // 电量足够
                mHandler.obtainMessage(6).sendToTarget();
            }
        }

        /**
         * read device src version
         */
        @Override
        public void onDeviceVersion(String version) {
            // 停止超时计时
            mWDKDeviceOper.stopAlertTimer();
            // Message 4 carries the firmware version string for the host to compare.
            mHandler.obtainMessage(4, version).sendToTarget();
        }

        /**
         * Setting current equipment work mode
         */
        @Override
        public void onSettingWorkMode(int statusCode) {
            // Only status 0 moves on to preUpgrade; any other status leaves the flow stopped
            // without a message.
            if (statusCode == 0) {
                mWDKDeviceOper.preUpgrade();
            }
        }

        /**
         * Ready to upgrade, into upgrade UI
         */
        @Override
        public void onPreUpgrade(int statusCode) {
            // Only status 0 starts the transfer; each call of sendData2Device sends one 512-byte
            // group.
            if (statusCode == 0) {
                // 发送数据到手表
                sendData2Device();
            }
        }
    };

}
