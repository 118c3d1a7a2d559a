/*
 * Runs a firmware upgrade for a Bluetooth device from one screen by driving a bound
 * DeviceUpgradeService. onCreate reads the intent extras, registers a receiver for connectivity
 * changes and download failures, builds the views and binds the service through the application
 * context. Once bound, the service gets this activity, a Handler, the progress bar and the HTTP
 * API, then either downloads at once or the scan screen is shown. Messages sent to mHandler switch
 * which layouts, image and hint texts are visible, and the text of the bottom button then decides
 * what a tap does. Both the version check and the post-upgrade report go through
 * getDeviceUpgradeInfo, and state is shared through DeviceVar.isDeviceConnected and the service's
 * isUpgrading flag.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeviceUpgradeInfoResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.service.DeviceUpgradeService;
import com.lorrero.dascom.module_device.view.IndicatorProgressBar;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DeviceUpgradeActivity extends BaseActivity implements View.OnClickListener, WDKFieldManager {

    private static final Logger mlog = Logger.getLogger(DeviceUpgradeActivity.class);
    private static final String TAG = DeviceUpgradeActivity.class.getSimpleName() + " ";
    /**
     * Set as the activity result when the screen is left while DeviceVar.isDeviceConnected is
     * false.
     */
    public static final int RESULT_CODE_UPGRADE = 32;
    /**
     * Message codes handled by StaticHandler; the two MSG_UPGRADE_FIAL_* codes share one branch
     * and differ only in the hint text.
     */
    public static final int MSG_UPDATE_PROGRESS = 1;
    public static final int MSG_UPGRADE_FIAL_DISCONNECT = 2;
    public static final int MSG_UPGRADE_FIAL_NO_RESPONSE = 3;
    public static final int MSG_CHECK_VERSION = 4;
    public static final int MSG_BATTERY_LOW = 5;
    public static final int MSG_BATTERY = 6;
    public static final int MSG_CONNECT_TIMEOUT = 7;
    public static final int MSG_DISCONNECT = 8;
    private static final String MAX_VERSION = "255";
    /**
     * Serial and version start from the intent extras; mDeviceVersion is replaced by the server's
     * version once an update is offered, and both must be non-empty for the report sent after a
     * finished upgrade.
     */
    private String mDeviceSerial = "";
    private String mDeviceVersion = "";

    private Activity mContext;
    private Handler mHandler;
    private String mFileUrl;
    private DeviceUpgradeService mUpgradeService;
    private RelativeLayout mLayoutTop_1;
    private RelativeLayout mLayoutTop_2;
    private RelativeLayout mLayoutBottom;
    private ImageView mImageView;
    private ImageView mImgBack;
    private IndicatorProgressBar mProgressBar;
    private TextView mTvTitle;
    private TextView mTextView;
    private TextView mConnectSuccess;
    private TextView mContentHint;
    private TextView mContent;
    private TextView mConnectTimeout;
    private TextView mTvUpgradeHint_1;
    private TextView mTvUpgradeHint_2;
    private DeviceUpgradeInfoResponse mDeviceUpgradeInfoResp;
    private Api mHttpApi;
    private int mUserId;
    private String mDeviceModel;
    private PowerManager.WakeLock mWakeLock;
    public static final String ACTION_ = "action_download_bin_fail";
    /**
     * Broadcast action registered in init next to the connectivity action; receiving it always
     * shows the download failure screen.
     */
    public static final String ACTION_DOWNLOAD_BIN_FAIL = "action_download_bin_fail";

    /**
     * init must run before startUpgradeService because it creates mHandler, which is handed to the
     * service. initView must also run first, because onServiceConnected touches the progress bar
     * and hint views. The keep-screen-on flag added here is cleared in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_upgrade);
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init();
        initView();
        startUpgradeService();
    }

    /**
     * Creates a dim-screen wake lock tagged with TAG that also turns the screen on, and acquires
     * it with no timeout; releaseWakeLock releases it and clears the field.
     */
    private void acquireWakeLock() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG);
        mWakeLock.acquire();
    }

    /**
     * Reads the launch extras, creates the weak-reference handler and the API client, and
     * registers mBroadcastReceiver, which onDestroy unregisters.
     */
    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            mFileUrl = intent.getStringExtra("fileUrl");
            mDeviceModel = intent.getStringExtra("deviceModel");
            mDeviceSerial = intent.getStringExtra("deviceSerial");
            mDeviceVersion = intent.getStringExtra("deviceVersion");
            String whereFrom = intent.getStringExtra("whereFrom");
            // The connection state in the intent is used only when the caller is "bleDataUpload";
            // from any other caller DeviceVar.isDeviceConnected keeps whatever value it already
            // had.
            if (!TextUtils.isEmpty(whereFrom) && "bleDataUpload".equals(whereFrom)) {
                DeviceVar.isDeviceConnected = intent.getBooleanExtra("connectState", false);
            }
        }
        mHandler = new StaticHandler(this);
        mHttpApi = new ApiImpl();
        mUserId = LoginInfoSp.getInstance(this).getUserId();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(ACTION_DOWNLOAD_BIN_FAIL);
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * The status bar placeholder is stretched to full width and given the status bar's height, so
     * the title sits below the status bar.
     */
    private void initView() {
        StatusBarCompat.compat(this, 0);
        TextView tv = (TextView) this.findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tv.setLayoutParams(layoutParams);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.title);
        mImgBack = layout.findViewById(R.id.iv_back);
        mTvTitle = layout.findViewById(R.id.tv_title);
        mTvTitle.setText("设备升级");
        mImgBack.setOnClickListener(this);

        mLayoutTop_1 = (RelativeLayout) findViewById(R.id.rl_top_layout_1);
        mImageView = mLayoutTop_1.findViewById(R.id.imageView);
        mProgressBar = mLayoutTop_1.findViewById(R.id.indicator_progressBar);
        mTvUpgradeHint_1 = mLayoutTop_1.findViewById(R.id.tv_upgrade_hint_1);
        mTvUpgradeHint_2 = mLayoutTop_1.findViewById(R.id.tv_upgrade_hint_2);

        mLayoutTop_2 = (RelativeLayout) findViewById(R.id.rl_top_layout_2);
        mConnectSuccess = mLayoutTop_2.findViewById(R.id.tv_connect_success);
        mContentHint = mLayoutTop_2.findViewById(R.id.tv_content_hint);
        mContent = mLayoutTop_2.findViewById(R.id.tv_content);
        mContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mLayoutBottom = (RelativeLayout) findViewById(R.id.rl_bottom_layout);
        mConnectTimeout = mLayoutBottom.findViewById(R.id.tv_connect_timeout);
        mTextView = mLayoutBottom.findViewById(R.id.textView);
        mTextView.setOnClickListener(this);
    }

    /**
     * Binds through the application context rather than the activity; onDestroy must unbind
     * through the same context, because unbinding from a context that never bound throws
     * IllegalArgumentException.
     */
    private void startUpgradeService() {
        Intent intent = new Intent(DeviceUpgradeActivity.this, DeviceUpgradeService.class);
        BaseApplication.getIns().getApplicationContext().bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DeviceUpgradeService.UpgradeServiceBinder binder = (DeviceUpgradeService.UpgradeServiceBinder) service;
            mUpgradeService = binder.getService();
            // The service gets the activity, handler, progress bar and API before initLorreroSDK, so
            // the SDK callbacks it starts have somewhere to report.
            mUpgradeService.showNotification2();
            mUpgradeService.setActivity(mContext);
            mUpgradeService.setHandler(mHandler);
            mUpgradeService.setProgressBar(mProgressBar);
            mUpgradeService.setHttpApi(mHttpApi);
            mUpgradeService.initLorreroSDK();
            // With a device already connected, the file from the "fileUrl" extra is downloaded at
            // once behind a loading HUD. Otherwise both SDK managers are reset and the scan screen
            // is shown.
            if (DeviceVar.isDeviceConnected) {
                SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
                mTvUpgradeHint_1.setText("");
                mTvUpgradeHint_2.setVisibility(View.GONE);
                mUpgradeService.startDownload(mFileUrl);
            } else {
                mUpgradeService.resetWDKBTManager();
                mUpgradeService.resetWDKDeviceOper();
                resetScanUI();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Static and holding only a weak reference, so queued messages and the one-second delayed
     * runnable do not keep a finished activity alive. Each branch reads the activity back from the
     * reference.
     */
    private static class StaticHandler extends Handler {
        private WeakReference<DeviceUpgradeActivity> mWeakRef;

        public StaticHandler(DeviceUpgradeActivity activity) {
            mWeakRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final DeviceUpgradeActivity activity = mWeakRef.get();
            switch (msg.what) {
                // msg.obj is parsed from its string form, so "57.6" draws 57 on the bar. Once the
                // value reaches the bar's maximum, the animation stops and the success screen
                // appears after a delay.
                case MSG_UPDATE_PROGRESS: {
                    float progress = Float.parseFloat(msg.obj.toString());
                    if (!activity.isDestroyed()) {
                        activity.mProgressBar.updateProgress((int) progress);
                    }
                    if (progress >= activity.mProgressBar.getMax()) {
                        activity.mProgressBar.stopIndicatorAnim();
                        // The full bar stays on screen for 1000 ms before the success image
                        // replaces it and isUpgrading is cleared.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (activity.mUpgradeService != null) {
                                    activity.mUpgradeService.isUpgrading = false;
                                }
                                activity.mProgressBar.hideIndicatorView();
                                activity.mProgressBar.setVisibility(View.GONE);
                                activity.mProgressBar.dismissPopWindow();
                                activity.mImageView.setVisibility(View.VISIBLE);
                                activity.setImageViewWidthAndHeight(activity.mImageView, 120, 120);
                                activity.mImageView.setImageResource(R.mipmap.icon_upgrade_success);
                                activity.mTvUpgradeHint_1.setText(activity.getResources().getString(R.string.upgrade_success));
                                activity.mLayoutBottom.setVisibility(View.INVISIBLE);
                                activity.mConnectTimeout.setVisibility(View.GONE);
                                // The report passes the serial, which makes getDeviceUpgradeInfo's
                                // onComplete return early, so the success screen stays as it is.
                                if (!TextUtils.isEmpty(activity.mDeviceVersion) && !TextUtils.isEmpty(activity.mDeviceSerial)) {
                                    mlog.info(TAG + "升级完成，通知server记录版本号：" + "mDeviceVersion = " + activity.mDeviceVersion + ", mDeviceSerial = " + activity.mDeviceSerial);
                                    activity.getDeviceUpgradeInfo(activity.mDeviceVersion, activity.mDeviceSerial);
                                }
                            }
                        }, 1000);
                    }
                }
                break;
                // Tears down the progress UI and sets the bottom button to the retry text; a later
                // tap on it resets the SDK managers and returns to the scan screen.
                case MSG_UPGRADE_FIAL_DISCONNECT:
                case MSG_UPGRADE_FIAL_NO_RESPONSE: {
                    SimpleHUD.dismiss();
                    if (activity.mUpgradeService != null) {
                        activity.mUpgradeService.isUpgrading = false;
                    }
                    activity.mProgressBar.setVisibility(View.GONE);
                    activity.mProgressBar.stopIndicatorAnim();
                    activity.mProgressBar.hideIndicatorView();
                    activity.mProgressBar.dismissPopWindow();
                    activity.mImageView.setVisibility(View.VISIBLE);
                    activity.setImageViewWidthAndHeight(activity.mImageView, 120, 120);
                    activity.mImageView.setImageResource(R.mipmap.icon_upgrade_fial);
                    activity.mTvUpgradeHint_1.setVisibility(View.VISIBLE);
                    if (msg.what == MSG_UPGRADE_FIAL_DISCONNECT) {
                        activity.mTvUpgradeHint_1.setText(activity.getResources().getString(R.string.upgrade_fail_disconnect));
                    } else {
                        activity.mTvUpgradeHint_1.setText(activity.getResources().getString(R.string.upgrade_fail_no_response));
                    }
                    activity.mTvUpgradeHint_2.setVisibility(View.GONE);
                    activity.mLayoutBottom.setVisibility(View.VISIBLE);
                    activity.mConnectTimeout.setVisibility(View.GONE);
                    activity.mTextView.setVisibility(View.VISIBLE);
                    activity.mTextView.setText(activity.getResources().getString(R.string.click_retry));
                }
                break;
                case MSG_CHECK_VERSION: {
                    String deviceVersion = msg.obj.toString();
                    if (!TextUtils.isEmpty(deviceVersion)) {
                        String[] versions = deviceVersion.split("\\.");
                        if (versions != null && versions.length >= 3 && MAX_VERSION.equals(versions[0])
                                && MAX_VERSION.equals(versions[1]) && MAX_VERSION.equals(versions[2])) {
                            activity.getDeviceUpgradeInfo("0.0.0.0", "");
                        } else {
                            activity.getDeviceUpgradeInfo(deviceVersion, "");
                        }
                    }
                }
                break;
                // Unlike the other failure branches, this one leaves the bottom layout and its
                // button as they were and uses an 80x120 dp image.
                case MSG_BATTERY_LOW: {
                    SimpleHUD.dismiss();
                    if (activity.mUpgradeService != null) {
                        activity.mUpgradeService.isUpgrading = false;
                    }
                    activity.mProgressBar.setVisibility(View.GONE);
                    activity.mProgressBar.stopIndicatorAnim();
                    activity.mProgressBar.hideIndicatorView();
                    activity.mProgressBar.dismissPopWindow();
                    activity.mImageView.setVisibility(View.VISIBLE);
                    activity.setImageViewWidthAndHeight(activity.mImageView, 80, 120);
                    activity.mImageView.setImageResource(R.mipmap.icon_upgrade_battery_low);
                    activity.mTvUpgradeHint_1.setVisibility(View.VISIBLE);
                    activity.mTvUpgradeHint_2.setVisibility(View.VISIBLE);
                    activity.mTvUpgradeHint_1.setText(activity.getResources().getString(R.string.bracelet_battery_low));
                    activity.mTvUpgradeHint_2.setText(activity.getResources().getString(R.string.charging_complete));
                }
                break;
                // While connected, this marks the upgrade as running, shows the progress bar and
                // asks the service to set the work mode. While not connected, it asks the service
                // to read the device version instead.
                case MSG_BATTERY: {
                    SimpleHUD.dismiss();
                    if (DeviceVar.isDeviceConnected) {
                        if (activity.mUpgradeService != null) {
                            activity.mUpgradeService.isUpgrading = true;
                        }
                        activity.mImageView.setVisibility(View.GONE);
                        activity.mTvUpgradeHint_1.setVisibility(View.VISIBLE);
                        activity.mTvUpgradeHint_1.setText(activity.getResources().getString(R.string.device_upgrade_hint));
                        activity.mTvUpgradeHint_2.setVisibility(View.GONE);
                        activity.mProgressBar.setVisibility(View.VISIBLE);
                        if (activity.mUpgradeService != null) {
                            activity.mUpgradeService.settingWorkMode();
                        }
                    } else {
                        if (activity.mUpgradeService != null) {
                            activity.mUpgradeService.readDeviceVersion();
                        }
                    }
                }
                break;
                // Shows the scan screen with the extra timeout line. The button text is set to the
                // scan text, so a tap on it starts a new scan.
                case MSG_CONNECT_TIMEOUT: {
                    if (activity.mUpgradeService != null) {
                        activity.mUpgradeService.isUpgrading = false;
                    }
                    activity.mProgressBar.setVisibility(View.GONE);
                    activity.mProgressBar.stopIndicatorAnim();
                    activity.mProgressBar.hideIndicatorView();
                    activity.mProgressBar.dismissPopWindow();
                    activity.mImageView.setVisibility(View.VISIBLE);
                    activity.setImageViewWidthAndHeight(activity.mImageView, 120, 120);
                    activity.mImageView.setImageResource(R.mipmap.icon_connect_timeout);
                    activity.mTvUpgradeHint_1.setVisibility(View.VISIBLE);
                    activity.mTvUpgradeHint_2.setVisibility(View.VISIBLE);
                    activity.mTvUpgradeHint_1.setText(activity.getResources().getString(R.string.please_connect_device));
                    activity.mTvUpgradeHint_2.setText(activity.getResources().getString(R.string.please_open_bracelet_ble));
                    activity.mLayoutBottom.setVisibility(View.VISIBLE);
                    activity.mConnectTimeout.setVisibility(View.VISIBLE);
                    activity.mConnectTimeout.setText(activity.getResources().getString(R.string.connect_timeout));
                    activity.mTextView.setText(activity.getResources().getString(R.string.scan_ble_device));
                }
                break;
                case MSG_DISCONNECT: {
                    activity.resetScanUI();
                }
                break;
            }
        }
    }

    /**
     * Returns to the "connect your device" screen and sets the button to the scan text, which
     * onClick maps to startScan. It does not change which top layout is visible or the timeout
     * line.
     */
    private void resetScanUI() {
        hideFeetProgressBar();
        mImageView.setVisibility(View.VISIBLE);
        setImageViewWidthAndHeight(mImageView, 200, 120);
        mImageView.setImageResource(R.mipmap.icon_connect_device);
        mTvUpgradeHint_1.setVisibility(View.VISIBLE);
        mTvUpgradeHint_2.setVisibility(View.VISIBLE);
        mTvUpgradeHint_1.setText(getResources().getString(R.string.please_connect_device));
        mTvUpgradeHint_2.setText(getResources().getString(R.string.please_open_bracelet_ble));
        mLayoutBottom.setVisibility(View.VISIBLE);
        mTextView.setText(getResources().getString(R.string.scan_ble_device));
    }

    /**
     * Back while an upgrade runs moves the task to the background instead of finishing, so the
     * activity and its service binding stay alive. onKeyDown applies the same rule to the hardware
     * back key.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (mUpgradeService != null && mUpgradeService.isUpgrading) {
                moveTaskToBack(true);
            } else {
                if (!DeviceVar.isDeviceConnected) setResult(RESULT_CODE_UPGRADE);
                finish();
            }
        } else if (id == R.id.textView) {
            // The bottom button's action is chosen by comparing its current text with these three
            // string resources. Each screen must set one of these exact texts, and text matching
            // none of them makes a tap do nothing.
            String scanBleDevice = getResources().getString(R.string.scan_ble_device);
            String upgradeNow = getResources().getString(R.string.upgrade_now);
            String clickRetry = getResources().getString(R.string.click_retry);
            if (scanBleDevice.equals(mTextView.getText().toString())) {
                startScan();
            } else if (upgradeNow.equals(mTextView.getText().toString())) {
                mLayoutTop_2.setVisibility(View.GONE);
                mLayoutTop_1.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mTvUpgradeHint_1.setText(getResources().getString(R.string.device_upgrade_hint));
                mTvUpgradeHint_2.setVisibility(View.GONE);
                mLayoutBottom.setVisibility(View.INVISIBLE);
                if (mUpgradeService != null) {
                    // Sets the service's current progress to 1 and shows it on the bar before the
                    // download starts, then begins the indicator animation.
                    mUpgradeService.mCurrProgress = 1f;
                    mProgressBar.updateProgress((int) mUpgradeService.mCurrProgress);
                }
                mProgressBar.startIndicatorAnim();
                if (mUpgradeService != null) {
                    // mDeviceUpgradeInfoResp is set here because the upgrade-now text is only
                    // shown by getDeviceUpgradeInfo after a response with a non-empty URL.
                    mUpgradeService.startDownload(mDeviceUpgradeInfoResp.getUrl());
                }
            } else if (clickRetry.equals(mTextView.getText().toString())) {
                // Retry only resets the SDK managers and shows the scan screen; the scan itself
                // starts on the next tap.
                if (mUpgradeService != null) {
                    mUpgradeService.resetWDKDeviceOper();
                    mUpgradeService.resetWDKBTManager();
                }
                resetScanUI();
            }
        }
    }

    /**
     * Shows the scan screen first. If Bluetooth is on and no runtime permission is still needed
     * (below Android M, or an empty permission list), the button is hidden and the "connecting"
     * hint is shown. Otherwise the scan screen stays so the user can tap again after enabling
     * Bluetooth or granting permissions.
     */
    private void startScan() {
        resetScanUI();
        if (mUpgradeService != null && mUpgradeService.getWDKBTManager().getBluetoothAdapter().getState() == BluetoothAdapter.STATE_ON) {
            String[] permissions = WDKBTUtil.getBleNeedPermissions(mContext);
            if (!WDKTool.isAndroidMOrHigh() || permissions.length == 0) {
                mLayoutBottom.setVisibility(View.INVISIBLE);
                mTvUpgradeHint_1.setText(getResources().getString(R.string.connecting_device));
            }
        }
        // The connected flag is cleared before the managers are reset and the scan is started, so
        // later MSG_BATTERY messages take the not-connected path until something sets the flag
        // again.
        DeviceVar.isDeviceConnected = false;
        if (mUpgradeService != null) {
            mUpgradeService.resetWDKDeviceOper();
            mUpgradeService.resetWDKBTManager();
            mUpgradeService.startScan();
        }
    }

    /**
     * Hides the progress bar, stops its indicator and dismisses its popup; the failure, scan and
     * latest-version screens all call this before showing their image.
     */
    private void hideFeetProgressBar() {
        mProgressBar.hideIndicatorView();
        mProgressBar.stopIndicatorAnim();
        mProgressBar.setVisibility(View.GONE);
        mProgressBar.dismissPopWindow();
    }

    /**
     * Only a successful enable-Bluetooth request re-initialises the SDK and scans again; a refusal
     * leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 打开蓝牙
        if (requestCode == WDKBTConstant.OPEN_BT && resultCode == RESULT_OK) {
            if (mUpgradeService != null) {
                mUpgradeService.initLorreroSDK();
            }
            startScan();
        } else if (requestCode == WDKBTConstant.OPEN_BT) {
        }
    }

    /**
     * An empty result array means the request was interrupted, so nothing is done. If any
     * permission is denied, the explanation dialog is shown. Only when every permission is granted
     * are the SDK re-initialised and a scan started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            List<Integer> result = new ArrayList<Integer>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    result.add(grantResults[i]);
                }
            }
            if (result.size() > 0) {
                PermissionUtils.getInstance().showMessageOKCancel(mContext, getResources().getString(R.string.ble_location_permission_hint));
            } else {
                if (mUpgradeService != null) {
                    mUpgradeService.initLorreroSDK();
                }
                startScan();
            }
        }
    }

    /**
     * Serves two requests that differ by deviceSerial. An empty serial is the version check and
     * updates the screen in onComplete. A non-empty serial is the report after an upgrade and
     * changes nothing on screen. The user id and device model from the intent go with both.
     */
    private void getDeviceUpgradeInfo(final String deviceVersion, final String deviceSerial) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", mUserId);
        params.put("deviceType", mDeviceModel);
        params.put("deviceSerial", deviceSerial);
        params.put("deviceVersion", deviceVersion);
        mHttpApi.getDeviceUpgradeInfo(new CallBack<DeviceUpgradeInfoResponse>(this) {
            @Override
            public void onNext(DeviceUpgradeInfoResponse deviceUpgradeInfoResponse) {
                super.onNext(deviceUpgradeInfoResponse);
                JsonUtil.GsonString(deviceUpgradeInfoResponse);
                // The response is kept so the upgrade-now tap can read its URL; onComplete, not
                // onNext, decides the screen.
                mDeviceUpgradeInfoResp = deviceUpgradeInfoResponse;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (!TextUtils.isEmpty(deviceSerial)) {
                    return;
                }
                if (mDeviceUpgradeInfoResp != null && !TextUtils.isEmpty(mDeviceUpgradeInfoResp.getUrl())) {
                    mLayoutTop_1.setVisibility(View.GONE);
                    mLayoutTop_2.setVisibility(View.VISIBLE);
                    // Keeps the server's version, so the report after the upgrade sends this
                    // version rather than the one from the intent.
                    mDeviceVersion = mDeviceUpgradeInfoResp.getDeviceVersion();
                    mConnectSuccess.setText(String.format(getResources().getString(R.string.connect_success_2), mDeviceUpgradeInfoResp.getDeviceVersion()));
                    // Turns each literal backslash-n pair in the server text into a real line
                    // break, so "a\nb" shows as two lines in the scrollable content view.
                    String content = mDeviceUpgradeInfoResp.getContent().replace("\\n", "\n");
                    mContent.setText(content);
                    mLayoutBottom.setVisibility(View.VISIBLE);
                    mConnectTimeout.setVisibility(View.GONE);
                    mTextView.setVisibility(View.VISIBLE);
                    mTextView.setText(getResources().getString(R.string.upgrade_now));
                } else {
                    hideFeetProgressBar();
                    mImageView.setVisibility(View.VISIBLE);
                    setImageViewWidthAndHeight(mImageView, 120, 120);
                    mImageView.setImageResource(R.mipmap.icon_upgrade_latest_version);
                    mTvUpgradeHint_1.setVisibility(View.VISIBLE);
                    mTvUpgradeHint_2.setVisibility(View.VISIBLE);
                    mTvUpgradeHint_1.setText(getResources().getString(R.string.connect_success_1));
                    mTvUpgradeHint_2.setText(String.format(getResources().getString(R.string.latest_version), deviceVersion));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure of the version check is shown as the connect-timeout screen; the
                // report sent after a finished upgrade leaves the screen as it is.
                if (TextUtils.isEmpty(deviceSerial)) {
                    Message.obtain(mHandler, DeviceUpgradeActivity.MSG_CONNECT_TIMEOUT).sendToTarget();
                }
            }
        }, params);
    }

    /**
     * Registered in init for two actions. A connectivity change shows the download failure only
     * when neither mobile nor Wi-Fi is connected and the service is downloading the binary. The
     * explicit failure action always shows it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo gprs = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // a device without mobile or wifi hardware returns null for that type
                if ((gprs == null || !gprs.isConnected()) && (wifi == null || !wifi.isConnected())) {
                    if (mUpgradeService != null && mUpgradeService.isDownloadingBin) {
                        downloadBinFail();
                    }
                }
            } else if (ACTION_DOWNLOAD_BIN_FAIL.equals(action)) {
                downloadBinFail();
            }
        }
    };

    /**
     * Shows the failure image and download-fail text and sets the button to the retry text, so the
     * next tap goes back to the scan screen.
     */
    private void downloadBinFail() {
        hideFeetProgressBar();
        setImageViewWidthAndHeight(mImageView, 120, 120);
        mImageView.setVisibility(View.VISIBLE);
        mImageView.setImageResource(R.mipmap.icon_upgrade_fial);
        mTvUpgradeHint_1.setText(getResources().getString(R.string.download_bin_fail));
        mLayoutBottom.setVisibility(View.VISIBLE);
        mConnectTimeout.setVisibility(View.GONE);
        mTextView.setVisibility(View.VISIBLE);
        mTextView.setText(getResources().getString(R.string.click_retry));
    }

    /**
     * Converts dp to pixels with the screen density and truncates; for example, 120 dp at density
     * 2.75 gives 330 px. The layout params are read from mImageView whatever view is passed, and
     * every call passes mImageView. They must be RelativeLayout.LayoutParams, or the cast throws.
     */
    private void setImageViewWidthAndHeight(ImageView imageView, int width, int height) {
        int pix_w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        int pix_h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        layoutParams.width = pix_w;
        layoutParams.height = pix_h;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Consumes the back key in every case, applying the same rule as the title back arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mUpgradeService != null && mUpgradeService.isUpgrading) {
                moveTaskToBack(true);
            } else {
                if (!DeviceVar.isDeviceConnected) setResult(RESULT_CODE_UPGRADE);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Safe to call when no lock is held, because the field is cleared after release.
     */
    private void releaseWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * The progress bar's popup is dismissed before the window goes away to avoid leaking it. The
     * receiver and the service binding are released through the same contexts used to register
     * them.
     */
    @Override
    protected void onDestroy() {
        if (mProgressBar != null) {
            mProgressBar.dismissPopWindow();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        unregisterReceiver(mBroadcastReceiver);
        BaseApplication.getIns().getApplicationContext().unbindService(mServiceConnection);
        super.onDestroy();
    }
}
