/*
 * Walks a wired pedometer through a request-and-reply chain over the serial port, then uploads the
 * one day it reports. startReadPedometer opens the port and runs a SerialInputOutputManager on
 * mExecutor. Each valid reply is moved to the UI thread and handled in handlePedometerFrame, which
 * stores what it read and sends the next request; the fields therefore fill in order, and later
 * steps read the earlier ones. After the settings reply, bindQuery goes to the server, and its
 * answer and the upload's answer come back through mPedoHandler as 1101 and 1102. Progress goes
 * through mCurrProgress and updateProgress, which uploadFinish ends at 100.
 */
package com.lorrero.dascom.module_uploads.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.lorrero.dascom.lib_base.otg.manager.SerialInputOutputManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.DayData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_uploads.R;
import com.lorrero.dascom.module_uploads.utils.CommonUtil;
import com.lorrero.dascom.module_uploads.utils.DataUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * OTG传输计步器数据: reads a wired pedometer (TW models) and uploads its day on the server, and
 * holds the progress display the blood pressure and glucose uploads share.
 * <p>
 * The pedometer chain, in DataUtil's frames (DLE STX cmd len payload sum DLE ETX):
 * 0x12 info (model and serial, DataUtil.getSeriaNum) -> 0x70 date the device was set up
 * (payload year-2000, month, day) -> 0x30 settings (weight, stride, goal in thousands, clock
 * year-2000, month, day, hour, minute, second) -> bind query (1101) -> 0x50 the day package of
 * the device's current day, asked for by its index since the set-up date (reply 0x51: day index
 * in two bytes, then the day's steps and effective steps in three bytes each, big-endian, and its
 * walking minutes in two) -> upload (1102). A day that can't be uploaded is kept in the local
 * database for the later automatic upload.
 */
public class OtgPedometerUploadActivity extends OtgBaseUploadActivity {

    private static final String TAG = "OtgPedometerUploadActivity" + " ";
    private static final Logger mlog = Logger.getLogger(OtgPedometerUploadActivity.class);

    /** Upload progress in percent, shown by updateProgress. */
    protected int mCurrProgress;

    /**
     * Replaced on every startReadPedometer call and stopped in onDestroy; it is null until the
     * port opens, and send needs it set.
     */
    private SerialInputOutputManager mPedoIoManager;
    private String mDeviceType;
    private String mInitTime;
    private String mDeviceTime;
    private int mWeight;
    private int mStepWidth;
    private int mGoalStepNum;
    private int mDayIndex;
    private UploadData mUploadData;

    /**
     * Built without a Looper argument while the activity is constructed, so it runs on the main
     * thread and HTTP results can change views. Returning false leaves the message unconsumed, so
     * Handler's own handleMessage also runs.
     */
    private final Handler mPedoHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1101:
                    onBindQuery((R_BindQuer) msg.obj);
                    break;
                case 1102:
                    R_BindQuer result = (R_BindQuer) msg.obj;
                    // Only result code 0000 counts as uploaded; a null reply or any other code
                    // caches the day through uploadLater.
                    if (result != null && "0000".equals(result.getResultCode())) {
                        uploadFinish(mDeviceType);
                        sendBroadcast(new Intent("action_otg_upload_success"));
                    } else {
                        uploadLater();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    private final SerialInputOutputManager.Listener mPedoListener = new SerialInputOutputManager.Listener() {
        @Override
        public void onNewData(final byte[] data) {
            // The manager calls back on its worker thread; the frame is handled on the UI thread
            // because handling it changes views and the chain's fields.
            runOnUiThread(() -> handlePedometerFrame(data));
        }

        @Override
        public void onRunError(Exception e) {
            // An error is only logged; the chain does not move on by itself.
            mlog.info(TAG + "serial: " + e.getMessage());
        }
    };

    /**
     * Opens the port the attach screen found and asks the pedometer who it is.
     */
    protected void startReadPedometer() {
        // sDriver is the base class's driver for the attached device; without one, the device
        // counts as unidentified.
        if (sDriver == null) {
            canNotIdentifyDevice();
            return;
        }
        try {
            sDriver.open();
            // Sets 57600 baud, 8 data bits, 1 stop bit and parity value 0.
            sDriver.setParameters(57600, 8, 1, 0);
        } catch (IOException e) {
            // A port that fails to open is closed and dropped, so a later call stops at the null
            // check above.
            try {
                sDriver.close();
            } catch (IOException ignored) {
            }
            sDriver = null;
            canNotIdentifyDevice();
            return;
        }
        // Stops any earlier reader so that only one manager reads the port.
        if (mPedoIoManager != null) {
            mPedoIoManager.stop();
        }
        mPedoIoManager = new SerialInputOutputManager(sDriver, mPedoListener);
        mExecutor.submit(mPedoIoManager);
        // Only the first request is sent here; each reply sends the next one.
        send(DataUtil.GET_MACHINE_INFO);
    }

    private void send(int cmd) {
        // Records the command and its bytes in the base class's fields, then stamps the request
        // time; a valid reply resets that stamp to -1.
        currentid = cmd;
        // Every request sent through this method carries an 8-byte zero payload.
        writeByte = DataUtil.formatSendData(cmd, new byte[8], 8);
        mPedoIoManager.setLastClickTime(System.currentTimeMillis());
        mPedoIoManager.writeAsync(writeByte);
    }

    private void handlePedometerFrame(byte[] data) {
        // Frames that fail DataUtil's check are dropped and the chain keeps waiting; mDayIndex
        // stays 0 until the bind query passes.
        if (data == null || !DataUtil.checkReceivedData(data, data.length, mDayIndex)) {
            return;
        }
        mPedoIoManager.setLastClickTime(-1);
        // data[2] is the reply's command byte. Each case reads one reply and sends the next
        // request, and the 0x51 case is reached only after onBindQuery asks for the day.
        switch (data[2]) {
            case 0x13:
                String[] info = DataUtil.getSeriaNum(data, data.length);
                // A missing model name, or one not starting with TW, is treated as another device
                // and ends the chain.
                if (info[0] == null || !info[0].startsWith("TW")) {
                    thisIsOtherDevice();
                    return;
                }
                mDeviceType = info[0];
                mDeviceSerial = info[1];
                stopConnectingAnim();
                mProgressBar.setVisibility(View.GONE);
                mImgFlag.setVisibility(View.VISIBLE);
                mImgFlag.setImageResource(R.mipmap.icon_otg_successful_connection);
                mTvOtgContent.setText(String.format(getString(R.string.connected_your_otg_device), mDeviceType));
                send(DataUtil.WARRANTY_CONF_REQ);
                break;
            case 0x71:
                // The year byte plus 2000, zero-padded, gives the yyyy/MM/dd form that bindQuery
                // sends as the set-up date and that getDayDiff compares with mDeviceTime.
                mInitTime = String.format("%04d/%02d/%02d", data[5] + 2000, data[6], data[7]);
                send(DataUtil.SETTING_CONF_REQ);
                break;
            case 0x31:
                // & 0xFF reads each setting as 0 to 255; the goal byte counts thousands, so 12
                // gives 12000.
                mWeight = data[5] & 0xFF;
                mStepWidth = data[6] & 0xFF;
                mGoalStepNum = (data[7] & 0xFF) * 1000;
                // Builds yyyyMMddHHmmss with no separators; onDayPackage takes its first eight
                // characters as the walk date.
                mDeviceTime = String.format("%04d%02d%02d%02d%02d%02d", data[8] + 2000, data[9], data[10],
                        data[11], data[12], data[13]);
                // Reached only after the info, set-up date and settings replies have filled every
                // field the query sends.
                bindQuery();
                break;
            case 0x51:
                onDayPackage(data);
                break;
            default:
                break;
        }
    }

    private void bindQuery() {
        BindQuery query = new BindQuery();
        query.setDeviceType(mDeviceType);
        query.setDeviceserial(mDeviceSerial);
        // The timezone is fixed at 8, whatever the phone is set to.
        query.setTimezone(8);
        query.setWeight((double) mWeight);
        query.setStepwith(mStepWidth);
        query.setGoalStepNum(mGoalStepNum);
        query.setInitDate(mInitTime);
        query.setClientvison(Config.CLIENTVERSION);
        query.setSequenceID("" + System.currentTimeMillis());
        query.setReqservicetype(1);
        query.setCommond("BindQuery");
        HashMap<String, Object> params = new HashMap<>();
        params.put("bindquery", query);
        // The reply comes back to mPedoHandler as 1101.
        new HttpApi(mContext, mPedoHandler, new Task(1101, params)).start();
    }

    /**
     * 2001: nobody has bound the pedometer; 0000: bound, to this account only when the bound
     * nickname (Base64 of GB2312, "name@...") is the logged-in user's.
     */
    private void onBindQuery(R_BindQuer bind) {
        // With no reply or no code, a toast is shown and the chain stops; nothing more is asked of
        // the device.
        if (bind == null || bind.getResultCode() == null) {
            ToastUtils.showToastCentre(mContext, R.string.lorrero_network_failure);
            return;
        }
        String resultCode = bind.getResultCode().trim();
        // The code is compared after trimming, so a padded code still matches.
        if ("2001".equals(resultCode)) {
            unBindDevice();
        } else if ("0000".equals(resultCode)) {
            String boundNick = null;
            try {
                // Keeps what comes before the last @, so a@b@c gives a@b. If decoding fails,
                // boundNick stays null and never matches the login name.
                boundNick = new String(Base64.decode(bind.getNickname(), Base64.DEFAULT), "gb2312");
                if (boundNick.contains("@")) {
                    boundNick = boundNick.substring(0, boundNick.lastIndexOf("@"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String loginNick = LoginInfoSp.getInstance(mContext).getNickName();
            // An empty login nickname never matches, so that user is told the device belongs to
            // someone else.
            if (!TextUtils.isEmpty(loginNick) && loginNick.equals(boundNick)) {
                mCurrProgress = 20;
                updateProgress(false, mDeviceType);
                // The day index is the gap in days from the set-up date to the device clock, so
                // the request asks for the device's current day; from here on the same index is
                // also passed to the frame check.
                mDayIndex = DataUtil.getDayDiff(mInitTime, mDeviceTime);
                currentid = DataUtil.DAT_SEND_REQ;
                // Written directly rather than through send, because this request is built by
                // formatDataSendRequest around the day index.
                writeByte = DataUtil.formatDataSendRequest(mDayIndex, 0, null, 11);
                mPedoIoManager.setLastClickTime(System.currentTimeMillis());
                mPedoIoManager.writeAsync(writeByte);
            } else {
                thisIsOtherDevice();
            }
        } else {
            ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
        }
    }

    private void onDayPackage(byte[] data) {
        // Copied as unsigned ints so that shifting bytes of 0x80 and above does not spread their
        // sign.
        int[] b = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            b[i] = data[i] & 0xFF;
        }
        // Big-endian: bytes 0x00 0x27 0x10 give 10000 steps. Effective steps are read the same
        // way, and minutes come from two bytes.
        int steps = (b[7] << 16) | (b[8] << 8) | b[9];
        int effectiveSteps = (b[10] << 16) | (b[11] << 8) | b[12];
        int minutes = (b[13] << 8) | b[14];

        DayData day = new DayData();
        day.setWalkdate(mDeviceTime.substring(0, 8));
        day.setStepNumber(steps);
        day.setRemaineffectiveSteps(effectiveSteps);
        // Minutes are sent as seconds, so 45 gives 2700.
        day.setWalkTime(minutes * 60);
        // Integer arithmetic drops the remainder: 10000 steps with stride 70 give 7000.
        day.setWalkDistance(steps * mStepWidth / 100);
        day.setGoalStepNum(mGoalStepNum);
        day.setStepWidth(mStepWidth);
        day.setWeight(mWeight);
        // The frame carries no fast steps, calories, fat or exercise amount, so these are sent as
        // 0.
        day.setFaststepnum(0);
        day.setCalorieConsumed(0d);
        day.setFatConsumed(0d);
        day.setExerciseAmount(0d);
        List<DayData> days = new ArrayList<>();
        days.add(day);

        // Kept in a field so that a failed upload can cache exactly this object.
        mUploadData = new UploadData();
        mUploadData.setDeviceType(mDeviceType);
        mUploadData.setDeviceserial(mDeviceSerial);
        mUploadData.setClientvison(Config.CLIENTVERSION);
        mUploadData.setSequenceID("" + System.currentTimeMillis());
        mUploadData.setReqservicetype(1);
        mUploadData.setCommond("newUploadData");
        mUploadData.setClientlanguage("chinese");
        mUploadData.setListday(days);
        // Only the day is uploaded; the hour list is sent empty.
        mUploadData.setListhour(new ArrayList<>());

        // Progress is 60 percent before the upload, after 20 at the bind step.
        mCurrProgress = 60;
        updateProgress(false, mDeviceType);
        HashMap<String, Object> params = new HashMap<>();
        params.put("newUploadData", mUploadData);
        new HttpApi(mContext, mPedoHandler, new Task(1102, params)).start();
    }

    /** The day could not be uploaded now: it is kept for the automatic upload. */
    private void uploadLater() {
        // The day is cached under the device serial, and the broadcast tells listeners that the
        // upload failed.
        CommonUtil.cacheDataToLocal(mContext, mUploadData, mDeviceSerial);
        mProgressBar.setVisibility(View.GONE);
        mImgFlag.setVisibility(View.VISIBLE);
        mTvOtgContent.setText(getString(R.string.otg_data_upload_later));
        sendBroadcast(new Intent("action_otg_upload_fail"));
    }

    /**
     * Shows mCurrProgress for the device named tip; at 100 (or when closing) the upload is done.
     */
    @Override
    protected void updateProgress(boolean isClose, String tip) {
        // Every call ends the connecting animation and hides the spinner before choosing the text.
        stopConnectingAnim();
        mProgressBar.setVisibility(View.GONE);
        // If isClose is true or progress is 100 or more, the success icon and text are shown;
        // anything lower shows the uploading text with the percent.
        if (isClose || mCurrProgress >= 100) {
            mImgFlag.setVisibility(View.VISIBLE);
            mImgFlag.setImageResource(R.mipmap.icon_otg_upload_success);
            mTvOtgContent.setText(String.format(getString(R.string.otg_data_upload_success), tip));
        } else {
            mTvOtgContent.setText(String.format(getString(R.string.otg_data_uploading), tip, mCurrProgress));
        }
    }

    /**
     * The device named tip has uploaded all it had.
     */
    protected void uploadFinish(String tip) {
        // Stops the base class's alert timer first, then forces 100 so that updateProgress shows
        // success.
        stopAlertTimer();
        mCurrProgress = 100;
        updateProgress(true, tip);
    }

    @Override
    protected void onDestroy() {
        // Stops the reader before the base class tears down the rest.
        if (mPedoIoManager != null) {
            mPedoIoManager.stop();
        }
        super.onDestroy();
    }
}
