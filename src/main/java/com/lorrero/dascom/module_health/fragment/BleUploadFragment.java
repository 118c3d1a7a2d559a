package com.lorrero.dascom.module_health.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.dascom.module_health.HealthBaseFragment;
import com.lorrero.dascom.module_health.HealthFragment;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.BaseDataCallback;
import com.lorrero.dascom.module_health.ble_upload.bracelet.SdkDataCallback;
import com.lorrero.dascom.module_health.utils.HealthUtils;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

/**
 * The Bluetooth upload strip of the health home (and of the upload screens): scans for the bound
 * device of its kind, reads it, and shows the progress. Each kind of device (pedometer or watch,
 * blood pressure meter, glucose meter, scale) is a subclass that starts its own scan and read;
 * the device callbacks (ble_upload) drive this strip through the members here: the overtime
 * alert, the hide timer, the progress text and the refresh of the health data once a device has
 * uploaded.
 * <p>
 * While an upload runs the health home may not start another scan (HealthFragment.isCanScan).
 */
public class BleUploadFragment extends BaseFragment implements View.OnClickListener {
    /**
     * A device that has not answered within this time counts as lost.
     */
    private static final long OVERTIME_ALERT_PERIOD = 60 * 1000L;
    /**
     * How long a finished or failed strip stays before it hides.
     */
    private static final long HIDE_DELAY = 3000L;
    private static final long CONNECTING_FRAME = 500L;
    private static final int[] CONNECTING_ICONS = {R.mipmap.icon_connect_1, R.mipmap.icon_connect_device};

    protected Context mContext;
    protected HealthFragment mHealthFragment;
    protected WDKDeviceOperation mWDKDeviceOper;
    protected WDKBTManager mWDKBTManager;
    protected TextView mTextView;
    protected ImageView mImageView;
    protected SdkDataCallback mSdkDataCallback;
    protected BaseDataCallback mBaseDataCallback;
    protected String mDeviceType;
    protected String mDeviceModel;
    private FragmentManager mFragmentManager;
    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());
    private CountDownTimer mConnectingTimer;

    private final Runnable mAlertRunnable = () -> {
        setCanScan(true);
        onException();
        startHideTimer();
    };
    private final Runnable mHideRunnable = this::hideUI;

    private final WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {
            stopConnectingAnim();
            startAlertTimer();
            // A watch answers the scan as BLE_WATCH; the strips read it under its bound model (WSW-7).
            startRead(deviceSign == WDKEnumManger.DeviceSign.BLE_WATCH ? SharedUtils.getDeviceModel(mContext) : deviceSign.getSign());
        }

        @Override
        public void onScanTimeout() {
            canNotConnectDevice();
        }

        @Override
        public void onConnectTimeout() {
            canNotConnectDevice();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        Fragment parent = getParentFragment();
        if (parent instanceof HealthFragment) {
            mHealthFragment = (HealthFragment) parent;
            // the health home's strip is new: no upload runs yet, so its scan may start
            setCanScan(true);
        } else {
            mHealthFragment = HealthBaseFragment.healthFragment;
        }
        initLorreroSDK();
    }

    /**
     * Finds the strip's text and icon (ids textView and imageView) in the subclass's layout.
     */
    protected void initView(View view) {
        mTextView = view.findViewById(R.id.textView);
        mImageView = view.findViewById(R.id.imageView);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public BleUploadFragment getBleUploadFragment() {
        return this;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
    }

    /**
     * Sets up the device SDK with this strip's scan callback; a second call only renews the
     * callback.
     */
    public void initLorreroSDK() {
        if (mContext == null) {
            return;
        }
        if (mWDKDeviceOper == null) {
            mWDKDeviceOper = WDKDeviceOperation.getInstance();
            mWDKDeviceOper.init(mContext);
            mWDKBTManager = mWDKDeviceOper.getBTManager();
            mWDKBTManager.init(mContext, null, WDKEnumManger.InitSDKPurpose.FOR_JUST_INIT);
        }
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    /**
     * Checks Bluetooth before a scan: switched off, it reports onBleClosed; without the Bluetooth permissions it asks for them. The subclass then starts
     * the scan of its kind of device.
     */
    public void startScan() {
        initLorreroSDK();
        stopHideTimer();
        BluetoothAdapter adapter = mWDKBTManager.getBluetoothAdapter();
        if (adapter == null || adapter.getState() != BluetoothAdapter.STATE_ON) {
            onBleClosed();
            return;
        }
        String[] permissions = WDKBTUtil.getBleNeedPermissions(mContext);
        if (permissions != null && permissions.length > 0 && mContext instanceof Activity) {
            WDKBTUtil.requestBlePermissions((Activity) mContext, permissions);
        }
    }

    /**
     * A device of kind deviceType answered; the subclass reads it. No other scan runs meanwhile.
     */
    public void startRead(String deviceType) {
        setCanScan(false);
    }

    public void setCanScan(boolean canScan) {
        if (mHealthFragment != null) {
            mHealthFragment.isCanScan = canScan;
        }
    }

    /**
     * Shows the strip with the device being synchronised.
     */
    public void displayUI() {
        if (mTextView != null && mDeviceModel != null) {
            mTextView.setText(getResources().getString(R.string.connecting_your_device) + " " + mDeviceModel);
        }
        showUI();
    }

    protected void showUI() {
        if (mFragmentManager != null && isAdded() && isHidden()) {
            mFragmentManager.beginTransaction().show(this).commitAllowingStateLoss();
        }
    }

    /**
     * Hides the strip and lets the health home scan again.
     */
    protected void hideUI() {
        stopConnectingAnim();
        setCanScan(true);
        if (mFragmentManager != null && isAdded() && !isHidden()) {
            mFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    /**
     * Hides the strip unless an upload is running.
     */
    public void hideSelf() {
        if (mHealthFragment == null || mHealthFragment.isCanScan) {
            hideUI();
        }
    }

    public void hideSelfUnCondition() {
        stopAlertTimer();
        stopHideTimer();
        hideUI();
    }

    public void startAlertTimer() {
        stopAlertTimer();
        mTimerHandler.postDelayed(mAlertRunnable, OVERTIME_ALERT_PERIOD);
    }

    public void stopAlertTimer() {
        mTimerHandler.removeCallbacks(mAlertRunnable);
    }

    public void startHideTimer() {
        stopHideTimer();
        mTimerHandler.postDelayed(mHideRunnable, HIDE_DELAY);
    }

    public void stopHideTimer() {
        mTimerHandler.removeCallbacks(mHideRunnable);
    }

    protected void startConnectingAnim() {
        stopConnectingAnim();
        if (mImageView == null) {
            return;
        }
        mConnectingTimer = new CountDownTimer(OVERTIME_ALERT_PERIOD, CONNECTING_FRAME) {
            private int frame;

            @Override
            public void onTick(long millisUntilFinished) {
                mImageView.setImageResource(CONNECTING_ICONS[frame++ % CONNECTING_ICONS.length]);
            }

            @Override
            public void onFinish() {
            }
        };
        mConnectingTimer.start();
    }

    protected void stopConnectingAnim() {
        if (mConnectingTimer != null) {
            mConnectingTimer.cancel();
            mConnectingTimer = null;
        }
    }

    /**
     * Keeps which device is connected and whether it is uploading, as the home screen does.
     */
    public void updateDeviceConnectState(String deviceSerial, boolean isUploadingData) {
        PreferenceHelper.put(mContext, "device_upload", "mConnectedDeviceSerial", deviceSerial);
        PreferenceHelper.put(mContext, "device_upload", "mIsUploadingData", isUploadingData);
    }

    /**
     * The progress text of an upload: "model 45%" while it runs, "model 同步完成" at the end.
     */
    public SpannableString decorateProgress(Context context, String deviceModel, int progress, boolean isEnd) {
        String name = deviceModel == null ? "" : deviceModel + " ";
        return new SpannableString(isEnd ? name + "同步完成" : name + "正在同步 " + Math.min(progress, 100) + "%");
    }

    /**
     * No device answered the scan.
     */
    protected void canNotConnectDevice() {
        stopConnectingAnim();
        if (mTextView != null) {
            mTextView.setText(R.string.not_find_device);
        }
        setCanScan(true);
        startHideTimer();
    }

    /**
     * The connection broke off or timed out.
     */
    public void onException() {
        stopConnectingAnim();
        if (mTextView != null) {
            mTextView.setText("同步失败，请稍后重试");
        }
    }

    /**
     * Bluetooth is off: no scan runs.
     */
    public void onBleClosed() {
        setCanScan(true);
    }

    public void onBlePermissionDenied() {
        setCanScan(true);
    }

    /**
     * A pedometer or watch finished its upload: the health home reloads.
     */
    public void refreshDialData() {
        if (mHealthFragment != null) {
            mHealthFragment.getHealthInfo();
        }
    }

    /**
     * A meter or scale finished its upload.
     */
    public void refreshDialData_1() {
        setCanScan(true);
        if (mHealthFragment != null) {
            mHealthFragment.getHealthInfo();
        }
    }

    public void refreshHealthPageData(String serial, boolean cacheDataHasUpload) {
        if (mHealthFragment != null) {
            mHealthFragment.refreshHealthPageData(serial, cacheDataHasUpload);
        }
    }

    public void refreshBloodData(String recordTime, String bloodPressure) {
        refreshCard("blood", bloodPressure, recordTime);
    }

    public void refreshGlucoseData(String recordTime, String glucose) {
        refreshCard("sugar", glucose, recordTime);
    }

    public void refreshWeightData(String recordTime, String weight) {
        refreshCard("weight", weight, recordTime);
    }

    /**
     * Keeps the newest reading for the cards and asks the health home to reload them.
     */
    private void refreshCard(String type, String value, String recordTime) {
        HealthUtils.saveHealthData(type, value, recordTime);
        if (mContext != null) {
            mContext.sendBroadcast(new Intent("health_refresh_card_data").setPackage(mContext.getPackageName()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WDKBTConstant.OPEN_BT && resultCode == Activity.RESULT_OK) {
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != WDKBTConstant.BT_NEED_PERMISSIONS) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                onBlePermissionDenied();
                return;
            }
        }
        startScan();
    }

    @Override
    public void onDestroy() {
        stopAlertTimer();
        stopHideTimer();
        stopConnectingAnim();
        super.onDestroy();
    }
}
