/*
 * Walks a connected Bluetooth health device through a chain of reads and installs a data callback
 * chosen by the device model. Each SDK callback restarts the fragment's alert timer and asks for
 * the next item: model, serial, version, state, time, then user properties. Steps that touch the
 * UI or change the active callback are posted as numbered messages to a Handler and run in
 * handleMessage. Model and serial are static, so every instance shares them and the static
 * accessors expose them; an upgrade-info request and a warning dialog branch off this chain.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeviceUpgradeInfoResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.bracelet.entity.DeviceUpgradeDialog_H;
import com.lorrero.dascom.module_health.ble_upload.bracelet.pedometer.Pw668_BloodData;
import com.lorrero.dascom.module_health.ble_upload.bracelet.pedometer.SBloodDataCallback;
import com.lorrero.dascom.module_health.ble_upload.bracelet.pedometer.SPedometerDataCallback;
import com.lorrero.dascom.module_health.ble_upload.bracelet.pedometer.SSugarDataCallback;
import com.lorrero.dascom.module_health.ble_upload.common.BleConst;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.ble_upload.logic.view.WarningDialog;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Serves three roles: SDK data callback, click listener for the warning dialog, and callback for
 * its own Handler. handleMessage switches on the codes 9, 2, 13, 12 and 10.
 */
public class SdkDataCallback extends WDKDataCallback implements View.OnClickListener,WDKFieldManager,BleConst, Handler.Callback {

    private  static final String TAG = "SdkDataCallback  ";
    private  static final Logger mlog = Logger.getLogger(SdkDataCallback.class);
    protected Context mContext;
    protected BleUploadFragment mFragment;
    protected WDKBTManager mWDKBTManager;
    protected WDKDeviceOperation mWDKDeviceOper;
    /**
     * Static, so all instances share it. It is assigned only when message 9 is handled, so a
     * callback that runs earlier still sees the previous value, or null on first use.
     */
    protected static String mDeviceModel ;
    protected static String mDeviceSerial = "";
    protected String mSerialHexStr;
    protected WarningDialog mWarningDialog;
    protected Handler mSHandler;
    protected TextView mTextView;
    protected ImageView mImageView;
    /**
     * Holds the construction time until onDeviceTime overwrites it with the moment the device time
     * arrived.
     */
    protected long mTimeMillis = System.currentTimeMillis();
    /**
     * These static references outlive any single instance. onDeviceState checks them for null
     * before it calls changeDeviceName.
     */
    private static SBloodDataCallback mSBloodDataCallback;
    private static SSugarDataCallback mSSugarDataCallback;

    protected DeviceUpgradeInfoResponse mDeviceUpgradeInfoResp;

    public SdkDataCallback(Context context, BleUploadFragment fragment) {
        mContext = context;
        mFragment = fragment;
        mWDKBTManager = WDKBTManager.getInstance();
        mWDKDeviceOper = WDKDeviceOperation.getInstance();

        mTextView = mFragment.getTextView();
        mImageView = mFragment.getImageView();

        // Handler(Callback) binds to the Looper of the thread that builds this object, so the
        // constructor must run on a thread that has one, normally the main thread.
        mSHandler = new Handler(this);
    }

    @Override
    public void onConnectDevice(int state) {
        // Restarting the alert timer at every step keeps it running only while the read chain is
        // making progress.
        mFragment.startAlertTimer();
        mWDKDeviceOper.readDeviceTypeAndModel();
    }

    @Override
    public void onDisconnect(int state) {
        BleVar.isDeviceConnected = false;
        mFragment.updateDeviceConnectState("", false);

        mFragment.stopAlertTimer();
        mFragment.startHideTimer();
    }

    @Override
    public void onDeviceTypeAndModel(int retCode, String deviceModel) {
        mFragment.startAlertTimer();
        // The model travels as msg.obj, so the callback swap and the UI update happen on the
        // Handler's thread and not on the SDK's thread.
        mSHandler.obtainMessage(9, deviceModel).sendToTarget();
    }

    @Override
    public void onOvertimeAlert() {
        mSHandler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void onDeviceSerial(String serialHexStr) {
        mFragment.startAlertTimer();
        mDeviceSerial = serialHexStr;
        mWDKDeviceOper.readDeviceVersion();
    }

    @Override
    public void onDeviceVersion(String deviceVersion) {
        mFragment.startAlertTimer();
        // Only TW338 asks the server for upgrade info, through message 13. Every model then goes
        // on to read the device state.
        if ("TW338".equals(mDeviceModel)) {
            mSHandler.obtainMessage(13).sendToTarget();
        }
        mWDKDeviceOper.readDeviceState();
    }

    @Override
    public void onDeviceState(Map<String, Object> map) {
        mFragment.startAlertTimer();
        // Pedometers continue to the time read. Blood pressure and sugar meters stop here and only
        // try renaming through the changeDeviceName hook.
        if ("TW338".equals(mDeviceModel) || "TW776".equals(mDeviceModel)) {
            int batteryPercent = (int) map.get("batteryPercent");

            mWDKDeviceOper.readDeviceTime();
        } else if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("PW")) {
            //血压计
            batteryPercent = (int) map.get("batteryPercent");
            // Stored in the fields so that a subclass overriding changeDeviceName can read the PW
            // battery values.
            batteryLevel = (int) map.get("batteryLevel");
            if (null != mSBloodDataCallback)
                changeDeviceName();
        } else if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("SW")) {
            //血糖仪
            if (null != mSSugarDataCallback)
                changeDeviceName();
        }

    }

    protected int batteryPercent;
    protected int batteryLevel;

    protected void changeDeviceName() {
        //血糖 血压计需覆写这个方法
    }

    @Override
    public void onDeviceTime(String deviceTime) {
        mFragment.startAlertTimer();
        // Records when the device time arrived, then requests user properties as the next step.
        mTimeMillis = System.currentTimeMillis();
        mWDKDeviceOper.readUserProperty();
    }


    @Override
    public void onUpdateProgress(int progress) {
        mFragment.startAlertTimer();
        mSHandler.obtainMessage(12, progress, progress).sendToTarget();
    }

    protected  void continueNoNetwork(){
    }

    protected void disconnectBLE() {
        if (null != mWDKDeviceOper) {
            // Because && binds tighter than ||, this reads as TW776, or any non-empty model
            // containing "PW". Only those models get an explicit disconnect before clear().
            if ("TW776".equals(mDeviceModel) || !TextUtils.isEmpty(mDeviceModel) && mDeviceModel.contains("PW"))
                mWDKDeviceOper.disconnect();
            mWDKDeviceOper.clear();
        }
        if (null != mWDKBTManager){
            // resetAll runs 800 ms later on the Handler's thread, which gives the disconnect and
            // clear calls time to finish first.
            mSHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.resetAll();
                }
            }, 800L);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Confirm ends the session: it tears down the link and starts the hide timer.
        if (id == R.id.waring_dialog_positive) {
            mWarningDialog.dismiss();
            disconnectBLE();
            mFragment.startHideTimer();

        } else if (id == R.id.waring_dialog_negative) {
            // Cancel resumes the chain from the time read, restarting the alert timer first.
            mWarningDialog.dismiss();
            mFragment.startAlertTimer();
            mWDKDeviceOper.readDeviceTime();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 9:
                // device model read: pick the data callback for it
                String deviceModel = msg.obj.toString();

                if ("TW338".equals(deviceModel) || "TW776".equals(deviceModel)) {
                    mWDKDeviceOper.setWDKDeviceOperCallback(new SPedometerDataCallback(mContext, mFragment));
                } else if (!TextUtils.isEmpty(deviceModel) && deviceModel.contains("PW")) {
                    //血压计
                    if (deviceModel.equalsIgnoreCase("PW668"))
                        mSBloodDataCallback = new Pw668_BloodData(mContext, mFragment);
                    else
                        mSBloodDataCallback = new SBloodDataCallback(mContext, mFragment);
                    mWDKDeviceOper.setWDKDeviceOperCallback(mSBloodDataCallback);
                } else if (!TextUtils.isEmpty(deviceModel) && deviceModel.contains("SW")) {
                    //血糖仪
                    mSSugarDataCallback = new SSugarDataCallback(mContext, mFragment);
                    mWDKDeviceOper.setWDKDeviceOperCallback(mSSugarDataCallback);
                }

                // The static model is updated only after the callback has been chosen.
                // readDeviceSerial then continues the chain.
                mDeviceModel = deviceModel;
                mFragment.setDeviceModel(deviceModel);
                mFragment.displayUI();
                mWDKDeviceOper.readDeviceSerial();
                break;
            case 2:
                // connection timed out
                disconnectBLE();
                BleVar.isDeviceConnected = false;
                mFragment.setCanScan(true);
                mFragment.updateDeviceConnectState("", false);

                mFragment.stopAlertTimer();
                mFragment.startHideTimer();
                mFragment.onException();

                break;
            case 13:
                getDeviceUpgradeInfo();
                break;
            case 12:
                mImageView.setVisibility(View.GONE);
                int progress = msg.arg1;
                // arg1 carries the progress value, because onUpdateProgress puts it in both arg1
                // and arg2.
                mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel,
                        progress, false)
                );
                break;
            case 10:
                // The dialog gets this object as its click listener, so its buttons come back to
                // onClick.
                mWarningDialog = new WarningDialog(mContext, SdkDataCallback.this);
                mWarningDialog.show();
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this one.
        return false;
    }


    protected void cannotConnectDevice() {
        disconnectBLE();
        BleVar.isDeviceConnected = false;
        mTextView.setText(mContext.getResources().getString(R.string.no_device));
        mImageView.setVisibility(View.VISIBLE);
        mImageView.setImageResource(R.mipmap.icon_connect_help);
        // Stops both the SDK's alert timer and the fragment's, so neither can fire a timeout after
        // the device has been declared unreachable.
        mWDKDeviceOper.stopAlertTimer();
        mFragment.stopAlertTimer();
        mFragment.startHideTimer();

    }

    /**
     * Builds the device-name fragment expected from the serial hex. It returns true only when a
     * scanned name exists and does not contain that fragment. serialHex must be long enough for
     * the chosen substring, or substring throws.
     */
    protected boolean isNeedChangeDeviceName(WDKEnumManger.DeviceSign deviceSign, String serialHex) {
        String deviceNameH = "";
        if (deviceSign == WDKEnumManger.DeviceSign.HEART
                || deviceSign == WDKEnumManger.DeviceSign.SW) {
            // For a 32-character serial hex, this takes the characters at 16–17 plus those at
            // 26–31, giving an 8-character fragment.
            deviceNameH = serialHex.substring(16,18)+serialHex.substring(26) ;
        } else if (deviceSign == WDKEnumManger.DeviceSign.PW) {
            // PW668 takes the tail from index 24. Other PW models take it from index 16.
            if (!TextUtils.isEmpty(mDeviceModel) && mDeviceModel.toUpperCase().contains("PW668"))
                deviceNameH = serialHex.substring(24);
            else
                deviceNameH = serialHex.substring(16);
        } else {
            deviceNameH = serialHex.substring(24);
        }

        mlog.info(TAG+"十六进制的设备序列号：" + serialHex + " scan到的设备名： " + WDKDataManager.mScanDeviceName + ", deviceNameH = " + deviceNameH);
        if (!TextUtils.isEmpty(WDKDataManager.mScanDeviceName) && !WDKDataManager.mScanDeviceName.contains(deviceNameH))
            return true;
        else
            return false;
    }


    private void getDeviceUpgradeInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("deviceType", mDeviceModel);
        map.put("deviceSerial", mDeviceSerial);
        // The version comes from WDKDataManager.mDeviceVersion, not from the deviceVersion
        // argument that onDeviceVersion received.
        map.put("deviceVersion", WDKDataManager.mDeviceVersion);
        new ApiImpl().getDeviceUpgradeInfo(new CallBack<DeviceUpgradeInfoResponse>(mContext) {
            @Override
            public void onNext(DeviceUpgradeInfoResponse deviceUpgradeInfoResp) {
                super.onNext(deviceUpgradeInfoResp);
                String json = JsonUtil.GsonString(deviceUpgradeInfoResp);
                mlog.info(TAG+"json = " + json);
                // Only a successful response is stored. On error this field keeps its previous
                // value, which may be null.
                mDeviceUpgradeInfoResp = deviceUpgradeInfoResp;
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mlog.info(TAG+"getDeviceUpgradeInfo error = " + e.getMessage());
            }
        }, map);
    }
    protected void showDeviceUpgradeDialog() {
        // Skips the dialog when the context is an Activity that has already been destroyed.
        if (null != mContext && mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
            return;
        }
        // Expects mDeviceUpgradeInfoResp to be already set by getDeviceUpgradeInfo, because its
        // fields are read directly.
        new DeviceUpgradeDialog_H(mContext, R.style.commonDialog_style, mDeviceModel, mDeviceSerial,
                mDeviceUpgradeInfoResp.getDeviceVersion(), mDeviceUpgradeInfoResp.getContent(), mDeviceUpgradeInfoResp.getUrl()).show();
    }
    /**
     * Writes the shared static serial that getDeviceUpgradeInfo sends and the upgrade dialog
     * displays.
     */
    public static void setmDeviceSerial(String mDeviceSerial) {
        SdkDataCallback.mDeviceSerial = mDeviceSerial;
    }

    /**
     * Overwrites the shared model that the model checks in the callbacks and in disconnectBLE
     * read.
     */
    public static void setmDeviceModel(String mDeviceModel) {
        SdkDataCallback.mDeviceModel = mDeviceModel;
    }
    public static String getmDeviceModel(){
        return mDeviceModel;
    }

    public static String getmDeviceSerial(){
        return mDeviceSerial;
    }
}
