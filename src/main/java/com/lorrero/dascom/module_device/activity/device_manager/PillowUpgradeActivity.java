/*
 * Runs a device upgrade screen that delegates Bluetooth scanning, connection and file download to
 * a bound DeviceUpgradeService. onCreate builds the views and binds the service; when the binding
 * completes, the activity hands the service its handler, progress bar and API object, and then
 * shows the scan prompt. The service reports back through messages to StaticHandler, which
 * switches the layout between scan, progress, success and failure states; a version report
 * triggers getDeviceUpgradeInfo, whose server reply decides whether an upgrade is offered. The
 * single bottom text view acts as the action button, and its current label picks what a click
 * does. The shared flags DeviceVar.isDeviceConnected and the service's isUpgrading decide how
 * leaving the screen behaves.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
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
import android.view.ViewGroup;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 类描述：	枕头升级界面
 */
public class PillowUpgradeActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Log prefix; the trailing space lets message text follow the class name directly.
     */
    private static final String TAG = PillowUpgradeActivity.class.getSimpleName() + " ";
    private static final Logger mlog = Logger.getLogger(PillowUpgradeActivity.class);
    /**
     * Compared with each of the first three dot-separated parts of a reported device version in
     * the MSG_CHECK_VERSION case.
     */
    private static final String MAX_VERSION = "255";

    /**
     * Kept so the anonymous service connection and the permission dialog can be given the activity
     * itself.
     */
    private Activity mContext;

    private RelativeLayout mLayoutTop_1;//连接设备布局
    private RelativeLayout mLayoutTop_2;//已连接设备布局，准备升级或重试布局
    private RelativeLayout mLayoutBottom;//底部标题栏布局

    private ImageView mImgBack;//顶部返回button
    private TextView mTvTitle;
    private ImageView mImageView;
    private TextView mTvUpgradeHint_1;
    private TextView mTvUpgradeHint_2;

    private TextView mConnectSuccess;
    private TextView mContentHint;
    private TextView mContent;
    private TextView mConnectTimeout;
    private TextView mTextView;
    /**
     * The same instance is handed to the service in onServiceConnected, so both the service and
     * the handler update it.
     */
    private IndicatorProgressBar mProgressBar;//进度条

    private Api mHttpApi;
    /**
     * Holds the last successful reply from getDeviceUpgradeInfo. The upgrade_now click downloads
     * from its URL, and that label is only set after a reply carrying a non-empty URL.
     */
    private DeviceUpgradeInfoResponse mDeviceUpgradeInfoResp;
    private String mFileUrl;
    /**
     * Read once from the login preferences in init and sent as "userid" with every upgrade-info
     * request.
     */
    private int mUserId;
    private String mDeviceModel;
    /**
     * Both values must be non-empty for the post-upgrade report to be sent; mDeviceVersion is
     * filled from the server reply when an upgrade is offered.
     */
    private String mDeviceSerial = "";
    private String mDeviceVersion = "";
    public static final String ACTION_ = "action_download_bin_fail";
    public static final String ACTION_DOWNLOAD_BIN_FAIL = "action_download_bin_fail";

    /**
     * Message codes handled by StaticHandler. For MSG_UPDATE_PROGRESS, obj carries a number as
     * text; for MSG_CHECK_VERSION, it carries the device version string.
     */
    public static final int MSG_UPDATE_PROGRESS = 1;
    public static final int MSG_UPGRADE_FIAL_DISCONNECT = 2;
    public static final int MSG_UPGRADE_FIAL_NO_RESPONSE = 3;
    public static final int MSG_CHECK_VERSION = 4;
    public static final int MSG_BATTERY_LOW = 5;
    public static final int MSG_BATTERY = 6;
    public static final int MSG_CONNECT_TIMEOUT = 7;
    public static final int MSG_DISCONNECT = 8;

    /**
     * Created in init, before binding, because onServiceConnected passes it to the service as the
     * channel for the messages above.
     */
    private Handler mHandler;

    /**
     * Result code returned to the caller when the screen is left with no device connected.
     */
    public static final int RESULT_CODE_UPGRADE = 0x20;
    private PowerManager.WakeLock mWakeLock;

    /**
     * Stays null until onServiceConnected runs. Each use in this class checks for null, because
     * clicks and messages can arrive before the binding completes.
     */
    private DeviceUpgradeService mUpgradeService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_upgrade);

        mContext = this;

        //不黑屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before binding: the handler and API object it creates are what
        // onServiceConnected passes to the service.
        init();
        // The views must exist before the service connects, because onServiceConnected passes
        // mProgressBar and calls resetScanUI.
        initView();
        // Binds through the application context with BIND_AUTO_CREATE, which creates the service
        // if needed. onDestroy unbinds through the same context and the same connection object.
        BaseApplication.getIns().getApplicationContext().bindService(new Intent(this, DeviceUpgradeService.class), mServiceConnection, BIND_AUTO_CREATE);
    }

    /**
     * When the binding completes, the activity wires the service to its handler, progress bar and
     * API object. It then initializes the SDK and resets the Bluetooth manager and device
     * operator. Only after that does it show the scan layout, so the first scan click finds a
     * ready service.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mUpgradeService = ((DeviceUpgradeService.UpgradeServiceBinder) service).getService();
            mUpgradeService.setActivity(mContext);
            mUpgradeService.setHandler(mHandler);
            mUpgradeService.setProgressBar(mProgressBar);
            mUpgradeService.setHttpApi(mHttpApi);
            mUpgradeService.initLorreroSDK();
            mUpgradeService.resetWDKBTManager();
            mUpgradeService.resetWDKDeviceOper();
            resetScanUI();
        }

        // Nothing is cleared here, so mUpgradeService keeps its last reference.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Sets up the message handler, the HTTP API object and the user id used in requests.
     */
    private void init() {
        mHandler = new StaticHandler(this);
        mHttpApi = new ApiImpl();
        mUserId = LoginInfoSp.getInstance(this).getUserId();
    }

    private void initView() {
        // The placeholder tv_status_bar is stretched to full width and set to the status bar
        // height reported by StatusBarCompat, so the title row sits below it.
        StatusBarCompat.compat(this, 0);
        TextView mStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mStatusBar.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = StatusBarCompat.getStatusBarHeight(this);
        mStatusBar.setLayoutParams(lp);

        RelativeLayout mLayoutTitle = (RelativeLayout) findViewById(R.id.title);
        mImgBack = (ImageView) mLayoutTitle.findViewById(R.id.iv_back);
        mTvTitle = (TextView) mLayoutTitle.findViewById(R.id.tv_title);
        mTvTitle.setText("设备升级");
        mImgBack.setOnClickListener(this);

        mLayoutTop_1 = (RelativeLayout) findViewById(R.id.rl_top_layout_1);
        mImageView = (ImageView) mLayoutTop_1.findViewById(R.id.imageView);
        mProgressBar = (IndicatorProgressBar) mLayoutTop_1.findViewById(R.id.indicator_progressBar);
        mTvUpgradeHint_1 = (TextView) mLayoutTop_1.findViewById(R.id.tv_upgrade_hint_1);
        mTvUpgradeHint_2 = (TextView) mLayoutTop_1.findViewById(R.id.tv_upgrade_hint_2);

        mLayoutTop_2 = (RelativeLayout) findViewById(R.id.rl_top_layout_2);
        mConnectSuccess = (TextView) mLayoutTop_2.findViewById(R.id.tv_connect_success);
        mContentHint = (TextView) mLayoutTop_2.findViewById(R.id.tv_content_hint);
        mContent = (TextView) mLayoutTop_2.findViewById(R.id.tv_content);
        // Lets the upgrade notes text scroll inside its fixed area when it is longer than the
        // view.
        mContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mLayoutBottom = (RelativeLayout) findViewById(R.id.rl_bottom_layout);
        mConnectTimeout = (TextView) mLayoutBottom.findViewById(R.id.tv_connect_timeout);
        mTextView = (TextView) mLayoutBottom.findViewById(R.id.textView);
        // mTextView is the screen's only action button. onClick compares its label with string
        // resources to decide whether to scan, upgrade or retry.
        mTextView.setOnClickListener(this);
    }

    /**
     * Shows the download-failure image and text and sets the button label to click_retry, so the
     * next click resets to the scan layout.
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
     * Returns to the initial layout: a 200x120 dp connect image, the two prompt lines, and the
     * scan_ble_device label that makes the next click call startScan.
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
     * Fully retires the progress bar by hiding its indicator, stopping its animation, hiding the
     * view and closing its popup.
     */
    private void hideFeetProgressBar() {
        mProgressBar.hideIndicatorView();
        mProgressBar.stopIndicatorAnim();
        mProgressBar.setVisibility(View.GONE);
        mProgressBar.dismissPopWindow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            //升级过程中，不允许返回
            if (mUpgradeService != null && mUpgradeService.isUpgrading) {
                moveTaskToBack(true);
            } else {
                //如果连接设备不成功，返回时回传结果码
                if (!DeviceVar.isDeviceConnected) {
                    setResult(RESULT_CODE_UPGRADE);
                }
                finish();
            }
        } else if (id == R.id.textView) {
            // The branch is chosen by comparing the label with string resources, so a label must
            // match its resource text exactly to trigger its action.
            if (getResources().getString(R.string.scan_ble_device).equals(mTextView.getText().toString())) {
                startScan();
            } else if (getResources().getString(R.string.upgrade_now).equals(mTextView.getText().toString())) {
                // Switches to the progress layout. The bottom bar is made INVISIBLE rather than
                // GONE, so it keeps its space but cannot be clicked during the upgrade.
                mLayoutTop_2.setVisibility(View.GONE);
                mLayoutTop_1.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mTvUpgradeHint_1.setText(getResources().getString(R.string.device_upgrade_hint));
                mTvUpgradeHint_2.setVisibility(View.GONE);
                mLayoutBottom.setVisibility(View.INVISIBLE);

                if (mUpgradeService != null) {
                    // Seeds the service's progress at 1 and shows it on the bar before the
                    // download starts.
                    mUpgradeService.mCurrProgress = 1;
                    mProgressBar.updateProgress((int) mUpgradeService.mCurrProgress);
                }

                mProgressBar.startIndicatorAnim();
                if (mUpgradeService != null) {
                    // The URL comes from the last upgrade-info reply; the upgrade_now label only
                    // appears after a reply with a non-empty URL.
                    mUpgradeService.startDownload(mDeviceUpgradeInfoResp.getUrl());
                }
            } else if (getResources().getString(R.string.click_retry).equals(mTextView.getText().toString())) {
                if (mUpgradeService != null) {
                    // Retry resets the service's device operator and Bluetooth manager before
                    // showing the scan layout again.
                    mUpgradeService.resetWDKDeviceOper();
                    mUpgradeService.resetWDKBTManager();
                }
                resetScanUI();
            }
        }
    }

    /**
     * A static nested class with a weak reference, so queued or delayed messages do not keep a
     * finished activity reachable. It is created in onCreate with the no-argument Handler
     * constructor, so it runs on the main thread's looper, where views may be changed.
     */
    private static class StaticHandler extends Handler {
        private WeakReference<PillowUpgradeActivity> mWeakRef;

        public StaticHandler(PillowUpgradeActivity activity) {
            mWeakRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            final PillowUpgradeActivity activity = mWeakRef.get();

            switch (msg.what) {
                case MSG_CHECK_VERSION:
                    String deviceVersion = msg.obj.toString();
                    if (!TextUtils.isEmpty(deviceVersion)) {
                        String[] strSplits = deviceVersion.split("\\.");
                        if (strSplits != null && strSplits.length >= 3 &&
                                MAX_VERSION.equals(strSplits[0]) &&
                                MAX_VERSION.equals(strSplits[1]) &&
                                MAX_VERSION.equals(strSplits[2])) {
                            activity.getDeviceUpgradeInfo("0.0.0.0", "");
                        } else {
                            activity.getDeviceUpgradeInfo(deviceVersion, "");
                        }
                    }
                    break;
                case MSG_UPDATE_PROGRESS:

                    // The value is parsed from obj's text; for example, "57.8" shows as 57 on the
                    // bar after the int cast.
                    final float progress = Float.parseFloat(msg.obj.toString());

                    // Only the bar update is skipped after destruction; the completion check below
                    // still runs.
                    if (!activity.isDestroyed()) {
                        activity.mProgressBar.updateProgress((int) progress);

                    }

                    // Once progress reaches the bar maximum, the animation stops. One second
                    // later, the success layout is shown and the upgrade flag is cleared.
                    if (progress >= activity.mProgressBar.getMax()) {
                        activity.mProgressBar.stopIndicatorAnim();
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

                                // Sends the version and serial to the server with a non-empty
                                // serial. For such a call, getDeviceUpgradeInfo's onComplete
                                // changes no layout.
                                if (!TextUtils.isEmpty(activity.mDeviceVersion) && !TextUtils.isEmpty(activity.mDeviceSerial)) {
                                    mlog.info(TAG + "升级完成，通知server记录版本号：mDeviceVersion = " + activity.mDeviceVersion + ", mDeviceSerial = " + activity.mDeviceSerial);
                                    activity.getDeviceUpgradeInfo(activity.mDeviceVersion, activity.mDeviceSerial);
                                }
                            }
                        }, 1000);
                    }
                    break;

                // Both failure codes share the same teardown and differ only in the first hint
                // line. Both end with the click_retry label.
                case MSG_UPGRADE_FIAL_DISCONNECT:
                case MSG_UPGRADE_FIAL_NO_RESPONSE:
                    // Closes any SimpleHUD dialog that is still showing before the failure layout
                    // appears.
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
                    break;

                // Shows an 80x120 dp battery image with a charge prompt. The bottom bar and its
                // label are left as they were.
                case MSG_BATTERY_LOW:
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
                    break;
                // If a device is connected, the upgrade flag is set, the progress layout is shown,
                // and the service is asked to set its work mode. Otherwise the service is asked to
                // read the device version.
                case MSG_BATTERY:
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
                    break;
                // Rebuilds the scan layout with the timeout line visible and the scan_ble_device
                // label. This case is also used when an upgrade-info request fails.
                case MSG_CONNECT_TIMEOUT:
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
                    break;
                // Falls into the default branch, which only breaks.
                case MSG_DISCONNECT:
                    activity.resetScanUI();
                default:
                    break;
            }
        }
    }

    /**
     * Always shows the scan layout first. When the service exists, the adapter is on, and the
     * platform is below M or needs no extra permissions, the button is hidden and "connecting" is
     * shown. Otherwise the button stays visible so the user can try again.
     */
    private void startScan() {
        resetScanUI();
        if (mUpgradeService != null
                && mUpgradeService.getWDKBTManager().getBluetoothAdapter().getState() == BluetoothAdapter.STATE_ON) {
            String[] needCheckPermissionArray = WDKBTUtil.getBleNeedPermissions(mContext);
            if (!WDKTool.isAndroidMOrHigh() || needCheckPermissionArray.length == 0) {
                mLayoutBottom.setVisibility(View.INVISIBLE);
                mTvUpgradeHint_1.setText(getResources().getString(R.string.connecting_device));
            }
        }

        // Cleared before every scan, so back handling and MSG_BATTERY treat the device as
        // unconnected until something sets the flag again.
        DeviceVar.isDeviceConnected = false;

        if (mUpgradeService != null) {
            mUpgradeService.resetWDKDeviceOper();
            mUpgradeService.resetWDKBTManager();
            mUpgradeService.startScan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WDKBTConstant.OPEN_BT && (resultCode == Activity.RESULT_OK)) {
            if (mUpgradeService != null) {
                mUpgradeService.initLorreroSDK();
            }
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }

        if (requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            List<Integer> faillist = new ArrayList<Integer>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    faillist.add(grantResults[i]);
                }
            }
            if (faillist.size() > 0) {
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
     * Posts a request in one of two modes chosen by deviceSerial. With an empty serial, it is a
     * version check whose reply decides between offering an upgrade and showing the latest
     * version. With a non-empty serial, it reports a finished upgrade and changes no layout.
     * onNext stores the reply, onComplete acts on it, and onError posts MSG_CONNECT_TIMEOUT.
     */
    private void getDeviceUpgradeInfo(String deviceVersion, String deviceSerial) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userid", mUserId);
        maps.put("deviceType", mDeviceModel);       //设备型号
        maps.put("deviceSerial", deviceSerial);      //设备sn，已连接设备时传''
        maps.put("deviceVersion", deviceVersion);
        CallBack<DeviceUpgradeInfoResponse> callBack = new CallBack<DeviceUpgradeInfoResponse>(this) {
            @Override
            public void onNext(DeviceUpgradeInfoResponse response) {
                super.onNext(response);

                JsonUtil.GsonString(response);

                mDeviceUpgradeInfoResp = response;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Only the version-check mode updates the screen; the report mode stops here.
                if (TextUtils.isEmpty(deviceSerial)) {
                    //已经连接
                    if (mDeviceUpgradeInfoResp != null && !TextUtils.isEmpty(mDeviceUpgradeInfoResp.getUrl())) {
                        mLayoutTop_1.setVisibility(View.GONE);
                        mLayoutTop_2.setVisibility(View.VISIBLE);
                        mDeviceVersion = mDeviceUpgradeInfoResp.getDeviceVersion();
                        mConnectSuccess.setText(String.format(getResources().getString(R.string.connect_success_2), mDeviceUpgradeInfoResp.getDeviceVersion()));
                        // Turns literal backslash-n pairs in the server text into line breaks; for
                        // example, "a\nb" shown as text becomes two lines.
                        String str = mDeviceUpgradeInfoResp.getContent().replace("\\n", "\n");
                        mContent.setText(str);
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
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                // Every request failure shows the connect-timeout layout through the handler.
                Message msg = Message.obtain(mHandler, MSG_CONNECT_TIMEOUT);
                msg.sendToTarget();
            }
        };

        mHttpApi.getDeviceUpgradeInfo(callBack, maps);
    }

    /**
     * 动态调整升级布局图片宽高
     */
    private void setImageViewWidthAndHeight(ImageView imageView, int width, int height) {
        // Converts dp to pixels; for example, 120 dp at density 2.0 gives 240 px, and the int cast
        // drops any fraction.
        int mWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        int mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        params.width = mWidth;
        params.height = mHeight;
        imageView.setLayoutParams(params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //升级过程中，不允许返回
            if (mUpgradeService != null && mUpgradeService.isUpgrading) {
                moveTaskToBack(true);
            } else {
                //如果连接设备不成功，返回时回传结果码
                if (!DeviceVar.isDeviceConnected) {
                    setResult(RESULT_CODE_UPGRADE);
                }
                finish();
            }

            return true;
        }

        // Any other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mProgressBar != null) {
            mProgressBar.dismissPopWindow();
        }
        BaseApplication.getIns().getApplicationContext().unbindService(mServiceConnection);
        super.onDestroy();
    }
}
