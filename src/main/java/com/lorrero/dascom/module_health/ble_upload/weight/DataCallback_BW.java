/*
 * Runs one upload session with a Bluetooth body-weight scale. It rebuilds scale notifications into
 * whole frames and dispatches each frame on its command byte, response[1]; each reply writes the
 * next command, so the session moves forward one reply at a time. HTTP results come back as
 * messages on mHandler_BW, and handleMessage then continues the chain: bind query, per-user weight
 * reads, upload, per-user clearing, then date and time sync and disconnect. mCurrentReader is an
 * index into mBindUserNumList shared by the read loop and the clear loop, so it must be set back
 * to 0 before the clear loop starts. The scale side of the session must begin with the connect
 * reply, because that reply calls clear() to reset all per-session state.
 */
package com.lorrero.dascom.module_health.ble_upload.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.temp4http.entity.RBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.R_WeightBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.R_WeightUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightData;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadData;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.BaseDataCallback;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.ble_upload.utils.WHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.WeightUtil;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implements Handler.Callback so that BLE replies and HTTP results are handled by the same object.
 * Any state shared between the two paths sits in the fields below.
 */
public class DataCallback_BW extends BaseDataCallback implements Handler.Callback {

    private static final String TAG = "DataCallback_BW  ";
    private static final Logger mlog = Logger.getLogger(DataCallback_BW.class);
    /**
     * Six fields (year, month, day, hour, minute, second) taken from the server time. They are
     * kept from the date-sync step so the time-sync step can send the same moment.
     */
    private String[] mZonedTimes;     // 格式化时区时间
    /**
     * Kept alongside mZonedTimes so the later time-sync command uses the same zone as the
     * date-sync command.
     */
    private int mLocatedZone;          // 服务器返回的时区
    /**
     * Counts down by each chunk's length. The frame is complete when it reaches exactly 0.
     */
    private int weightLenght = 0;    //用来表示每个包的剩余长度
    /**
     * Also the offset where the next chunk is written inside weightFrames.
     */
    private int indexFrames = 0;    //当前已写入的字节位置
    /**
     * A 17-byte buffer for a serial reply that arrives in two notifications.
     */
    private byte[] weightSerial = null;
    /**
     * Sized from the frame header. Chunks are appended to it until weightLenght reaches 0.
     */
    private byte[] weightFrames = null;
    //判断是否是多包数据
    private boolean waitForBWuserData = false;
    /**
     * Set when the first part of a split serial reply has arrived. The next notification is then
     * treated as its tail.
     */
    private boolean waitForBWSerialNum = false;
    /**
     * Reused by readBindUserData and clearUserPCSign. Each call handles the user at this index and
     * then increments it.
     */
    private int mCurrentReader = 0;         // 当前读取的用户下标，记录已经读取的用户
    /**
     * Set before each per-user command is written, so the matching 0x81 reply is parsed with the
     * right user number.
     */
    private int mCurrentUseNum = -1;        // 当前读取的用户编号（绑定关系内的）
    /**
     * Holds the user numbers bound to the logged-in user. It is filled from the server bind query
     * or from locally stored bind info.
     */
    private List<String> mBindUserNumList = new ArrayList<>();
    /**
     * Weight records gathered from every user read, uploaded in a single request.
     */
    private WeightUploadData mUploadData = new WeightUploadData();

    // 处理Http请求的Handler
    protected Handler mHandler_BW = new Handler(this);

    public DataCallback_BW(Context context, BleUploadFragment fragment) {
        super(context, fragment);
    }

    // 收到蓝牙数据返回
    @Override
    public void receivedDeviceData(byte[] response) {
        // Later code reads response[1], so anything shorter than two bytes is dropped.
        if (response == null || response.length < 2) {
            return;
        }
        // Every packet restarts the alert timer, so a session only times out when the scale goes
        // quiet.
        mFragment.startAlertTimer();

        // Second half of a split serial reply. Its bytes are copied right-aligned into the 17-byte
        // buffer. Example: a first part of 12 bytes fills 0..11; an 8-byte tail fills 9..16 and
        // overwrites 9..11.
        if (waitForBWSerialNum) {
            waitForBWSerialNum = false;
            int count = Math.min(response.length, weightSerial.length);
            for (int i = 0; i < count; i++) {
                weightSerial[weightSerial.length - 1 - i] = response[response.length - 1 - i];
            }
            handleData(weightSerial);
            return;
        }
        if (waitForBWuserData) {
            // A chunk that would run past the end of the frame drops the whole partial frame.
            // Because of this check, weightLenght never goes below zero.
            if (weightFrames == null || response.length > weightFrames.length - indexFrames) {
                resetFrameState();
                return;
            }
            for (int i = 0; i < response.length; i++) {
                weightFrames[indexFrames + i] = response[i];
            }
            indexFrames += response.length;
            weightLenght -= response.length;
            if (weightLenght == 0) {
                indexFrames = 0;
                waitForBWuserData = false;
                handleData(weightFrames);
            }
        } else {
            // Only 0x81 and 0x82 replies can span several notifications; every other reply is
            // handled as a single packet.
            if (response[1] == (byte) 0x81 || response[1] == (byte) 0x82) {
                if (response.length < 3) {
                    return;
                }
                // Bytes 4 and 5 hold a big-endian payload length; 7 is added to it. Example: 0x00
                // and 0x1E give 30 + 7 = 37 bytes. A 0x03 packet shorter than 6 bytes falls
                // through to the reset.
                if (response[2] == 0x03 && response.length >= 6) {
                    // 计算体重数据包的字节长度
                    weightLenght = (((response[4] & 0xFF) * 256 + (response[5] & 0xFF)) + 7);
                    weightFrames = new byte[weightLenght];
                } else if (response[2] == 0x00) {
                    // 返回结束标识都是单包
                    weightLenght = response.length;
                    // Sizing the frame to this packet makes weightLenght reach 0 straight away, so
                    // the frame is handled at once.
                    weightFrames = new byte[response.length];
                } else {
                    resetFrameState();
                    return;
                }
                // The first chunk is copied the same way as later chunks. If the declared length
                // is longer than this packet, the flag stays set and later notifications are
                // appended.
                waitForBWuserData = true;
                if (response.length > weightFrames.length - indexFrames) {
                    resetFrameState();
                    return;
                }
                for (int i = 0; i < response.length; i++) {
                    weightFrames[indexFrames + i] = response[i];
                }
                indexFrames += response.length;
                weightLenght -= response.length;
                if (weightLenght == 0) {
                    indexFrames = 0;
                    waitForBWuserData = false;
                    handleData(weightFrames);
                }
            } else {
                // A 0x01/0x0d reply shorter than 17 bytes is only the first part of the serial. It
                // is held until the tail arrives. A reply of 17 bytes or more goes straight to
                // handleData.
                if (response.length > 2 && response[1] == 0x01 && (response[2] == 0x0d) && (response.length < 17)) {
                    waitForBWSerialNum = true;
                    weightSerial = new byte[17];
                    for (int i = 0; i < response.length; i++) {
                        weightSerial[i] = response[i];
                    }
                } else {
                    // Any other notification is a complete reply on its own.
                    indexFrames = 0;
                    handleData(response);
                }
            }
        }

    }

    /**
     * Throws away a partial multi-packet frame. The split-serial flag is left as it is.
     */
    private void resetFrameState() {
        weightLenght = 0;
        indexFrames = 0;
        weightFrames = null;
        waitForBWuserData = false;
    }

    /**
     * Dispatches on the command byte. A byte with no case, such as 0x82, is ignored and the chain
     * stops there.
     */
    private void handleData(byte[] response) {
        switch (response[1]) {
            case (byte) 0x80: {    // 消除用户设备PC 返回
                 mlog.info(TAG + "消除用户设备PC返回：" + Arrays.toString(response));
                // Each clear reply moves the clear loop on to the next bound user.
                clearUserPCSign();
                break;
            }
            case (byte) 0x81: {    // 读取体重数据，用户返回数据
                 mlog.info(TAG + "读取体重数据 用户返回...");
                // The reply is parsed with the user number set before its command was written.
                // Reading the next user then comes from this reply.
                ArrayList<WeightData> datas = WeightUtil.parseWeightDatas(response, mCurrentUseNum);
                mUploadData.getListWeightData().addAll(datas);
                readBindUserData();
                break;
            }
            case 0x01: {       // 读取设备序列号 返回
                String serial = WeightUtil.parseDeviceSerial(response);
                 mlog.info(TAG + "deviceSerial = " + serial);
                // Stored in the base-class field too, because the offline bind lookup and the
                // cache keys in uploadDataFail use mDeviceSerial.
                mDeviceSerial = serial;
                mWeightDevice.setDeviceSerial(serial);
                mWDKBTManager.writeCommand("100C0000");
                break;
            }
            case 0x03: {       // 设备连接 返回
                 mlog.info(TAG + "设备连接 bytes = " + Arrays.toString(response));
                // The connect reply resets all per-session state before the command chain starts.
                clear();
                mWDKBTManager.writeCommand("10010000");
                break;
            }
            case 0x0F: {    // 同步日期返回
                 mlog.info(TAG + "同步日期返回 bytes = " + Arrays.toString(response));
                // The date-sync reply triggers the time-sync command, using the values stored when
                // the 1117 result arrived.
                startSYNCTime(mZonedTimes, mLocatedZone, "Time");
                break;
            }
            case 0x15: {    // 设备是否允许自行修改时间的指令返回
                receiveEnableTimeOff(response);
                break;
            }
            case 0x21: {     // 断开设备指令返回
                 mlog.info(TAG + "断开连接返回 bytes = " + Arrays.toString(response));
                // Clears the global connected flag so the next bind result shows the connected
                // message again.
                BleVar.isDeviceConnected = false;
                mFragment.updateDeviceConnectState("", false);
                mFragment.stopAlertTimer();
                mFragment.startHideTimer();
                break;
            }
            case 0x0C: {       // 读取设备时间
                String deviceTime = WeightUtil.parseWeightDeviceTime(response);
                 mlog.info(TAG + "deviceTime = " + deviceTime);
                // The time zone is the text after the last comma. If there is no comma,
                // lastIndexOf gives -1 and the whole string is used.
                mWeightDevice.setDeviceTime(deviceTime);
                // 最后一个逗号之后为时区
                mWeightDevice.setTimeZone(
                        deviceTime.substring(deviceTime.lastIndexOf(",") + 1, deviceTime.length()));
                mWDKBTManager.writeCommand("100E0000");
                break;
            }
            case 0x0D: {    // 同步时间
                 mlog.info(TAG + "同步（时分秒+时区）返回 bytes = " + Arrays.toString(response));
                // Finishing is sent through the handler so the success screen runs on the
                // handler's thread after a delay.
                mHandler_BW.obtainMessage(11).sendToTarget();
                break;
            }
            case 0x0E: {      // 读取设备日期
                String deviceDate = WeightUtil.parseWeightDeviceTime(response);
                 mlog.info(TAG + "deviceDate = " + deviceDate);
                mWeightDevice.setDeviceDate(deviceDate);
                // Phase 0 arms receiveEnableTimeOff, so the reply to the command written next
                // starts the bind query.
                mWeightDevice.setEnableUserSetTime(0);
                mWDKBTManager.writeCommand("1015100000000000000000000000000000000000");
                break;
            }
        }
    }

    /**
     * 是否允许用户设置设备时间
     *
     * @param response 蓝牙设备返回命令
     */
    private void receiveEnableTimeOff(byte[] response) {
        // enableUserSetTime works as a phase counter: 0 starts the bind query and moves to 1, and
        // 1 starts reading users and moves to -1. In any other phase, 0x15 replies do nothing.
        switch (mWeightDevice.getEnableUserSetTime()) {
            case 0:   // 开始绑定查询
            {
                mlog.info(TAG + "允许自行修改设备时间的指令返回，开始体重秤绑定查询");
                WHttpUtil.bindUserQueryBW(mContext, mHandler_BW, mWeightDevice);
                mWeightDevice.setEnableUserSetTime(1);
                break;
            }
            case 1:   // 需要读取用户数据
            {
                mlog.info(TAG + "开始读取用户数据");
                mWeightDevice.setEnableUserSetTime(-1);
                readBindUserData();
                break;
            }
        }
    }

    /**
     * 根据当前的 mCurrentReader 读取下一组绑定的用户数据,并发送当前读取的用户数据
     */
    private synchronized void readBindUserData() {
        // Only reached after a non-empty bind list has been checked, so countBind is not zero
        // here.
        int countBind = mBindUserNumList.size();
        // The 92 progress points are split across the users with integer division. Example: 3
        // users give 30 points each, 90 in total, and the remainder of 2 is dropped.
        int stepPer = 92 / countBind;
        if (mCurrentReader < countBind) {
            // User numbers are kept as strings, so a non-numeric entry throws
            // NumberFormatException here.
            mCurrentUseNum = Integer.valueOf(mBindUserNumList.get(mCurrentReader));
             mlog.info(TAG + "读取体重数据，用户 = " + mCurrentUseNum);
            progressStep += stepPer;
            // The progress update goes through message 12 so updateProgress runs on the handler.
            mHandler_BW.obtainMessage(12).sendToTarget();
            String userNumDataCmd = WeightUtil.getWeightCurrentUserCmd(mCurrentUseNum);
            mWDKBTManager.writeCommand(userNumDataCmd);
            // The index moves forward only after the command is written. The 0x81 reply then comes
            // back into this method and reads the next user, until every user is done and the
            // upload starts.
            mCurrentReader++;
        } else {
             mlog.info(TAG + "开始上传体重数据...");
            // Records are sorted in WeightData's natural order before upload. uploadDataFail later
            // shows the first record after this sort.
            Collections.sort(mUploadData.getListWeightData());
            WHttpUtil.uploadWeightData(mContext, mHandler_BW, mUploadData, mWeightDevice);
        }
    }

    /**
     * 循环发送 消除设置pc指令，根据 mCurrentReader 下标循环消除
     */
    private synchronized void clearUserPCSign() {
        // Works like readBindUserData, but here each 0x80 reply drives the loop. After the last
        // user it asks the server for the time.
        int countBind = mBindUserNumList.size();
        if (mCurrentReader < countBind) {
            mCurrentUseNum = Integer.valueOf(mBindUserNumList.get(mCurrentReader));
             mlog.info(TAG + "消除用户设备PC：" + mCurrentUseNum);
            mWDKBTManager.writeCommand(WeightUtil.getClearUserPCCmd(mCurrentUseNum));
            mCurrentReader++;
        } else {
             mlog.info(TAG + "请求同步时间");
            WHttpUtil.getSyncTimeSet(mContext, mHandler_BW, mWeightDevice);
        }
    }

    @Override
    protected void clear() {
        // Resets reader progress, collected records and all frame buffers, so no state carries
        // over from an earlier session.
        super.clear();
        mCurrentReader = 0;
        mCurrentUseNum = -1;
        mUploadData.getListWeightData().clear();
        weightLenght = 0;    //用来表示每个包的剩余长度
        indexFrames = 0;    //当前已写入的字节位置
        weightSerial = null;
        weightFrames = null;
        waitForBWuserData = false;
        waitForBWSerialNum = false;

    }

    @Override
    protected void disconnectBLE() {
        // The disconnect command is written to the scale before the base class disconnect runs.
        mWDKBTManager.writeCommand("10210000");
        super.disconnectBLE();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves each message open to the Handler's own handleMessage as well.
        switch (msg.what) {
            case 11: {    // 时间同步完成，显示上传成功
                // The 500 ms delay gives the last scale reply time before the link is torn down
                // and the success text is shown.
                mHandler_BW.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        disconnectBLE();
                        mFragment.refreshDialData_1();
                        mFragment.updateDeviceConnectState("", false);
                        mTextView.setText(String.format(
                                mContext.getResources().getString(R.string.data_upload_success), mDeviceModel));
                        mImageView.setVisibility(View.VISIBLE);
                        mImageView.setImageResource(R.mipmap.icon_upload_success);
                        mFragment.stopAlertTimer();
                        mFragment.startHideTimer();
                    }
                }, 500L);
                break;
            }
            case 12: {    // 更新进度
                updateProgress();
                break;
            }
            case 1109: {    // 体重秤绑定查询返回
                R_WeightBindQuery weiQueryResult = (R_WeightBindQuery) msg.obj;
                 mlog.info(TAG + "weiQueryResult = " + weiQueryResult);
                if (weiQueryResult != null) {
                    // 2001 means the device cannot be connected; 0000 means the bind list is
                    // valid. Any other code, or a null result, falls back to the locally stored
                    // bind info.
                    String resultCode = weiQueryResult.getResultCode().trim();
                    if ("2001".equals(resultCode)) {
                        cannotConnectDevice();
                    } else if ("0000".equals(resultCode)) {
                        // 获取当前 登录 的用户昵称
                        String loginNickName = LoginInfoSp.getInstance(mContext).getNickName();
                        // Only records whose decoded nickname equals the logged-in nickname are
                        // kept.
                        mBindUserNumList.clear();
                        List<RBindQuery> weightQueryList = weiQueryResult.getWeightQueryList();
                        if (weightQueryList != null) {
                            for (RBindQuery rBindQuery : weightQueryList) {
                                String unLoginNickName = null;
                                try {
                                    // 获取 昵称 解码获取当前用户
                                    String nickName = rBindQuery.getNickname();
                                    // The nickname is Base64 decoded as GB2312 text. If it has no
                                    // "@", substring throws and is caught, and the full decoded
                                    // string is kept. If decoding fails, it stays null and the
                                    // record is skipped.
                                    unLoginNickName = new String(Base64.decode(nickName, Base64.DEFAULT), "gb2312");
                                    int indexAT = unLoginNickName.lastIndexOf("@");
                                    // 去掉最后一个 @ 及之后的部分
                                    unLoginNickName = unLoginNickName.substring(0, indexAT);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                 mlog.info(TAG + "loginNickName = " + loginNickName + ", unLoginNickName = " + unLoginNickName +
                                        ", userNum = " + rBindQuery.getUsernum());
                                if (!TextUtils.isEmpty(loginNickName) && !TextUtils.isEmpty(unLoginNickName) && loginNickName.equals(unLoginNickName)) {
                                    mBindUserNumList.add(rBindQuery.getUsernum());
                                }
                            }
                        }
                        // The "connected" message is shown only on the first bind success while
                        // the device is marked disconnected.
                        if (mBindUserNumList.size() > 0) {
                            if (!BleVar.isDeviceConnected) {
                                mImageView.setVisibility(View.VISIBLE);
                                mImageView.setImageResource(R.mipmap.icon_upload_success);
                                mTextView.setText(String.format(
                                        mContext.getResources().getString(R.string.connected_your_device), mDeviceModel));
                            }
                            BleVar.isDeviceConnected = true;
                            mFragment.updateDeviceConnectState("", true);
                            mFragment.startAlertTimer();
                            // The command is written again after 500 ms. Its 0x15 reply now finds
                            // phase 1 and starts reading users.
                            mHandler_BW.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mWDKBTManager.writeCommand("1015100101000000000000000000000000000000");
                                }
                            }, 500L);

                        } else {
                            cannotConnectDevice();
                        }
                    } else {
                        continueNoNetwork();
                    }
                } else {
                    continueNoNetwork();
                }
                break;
            }
            case 1117: {    // 时间同步请求返回
                // The server reply counts as activity, so the alert timer restarts while the scale
                // is idle.
                mFragment.startAlertTimer();
                R_TimeSet rTimeSet = (R_TimeSet) msg.obj;
                 mlog.info(TAG + "rTimeSet = " + rTimeSet);
                if (rTimeSet != null) {
                    String resultCode = rTimeSet.getResultCode();
                    if ("0000".equals(resultCode)) {
                        int locatedZone = rTimeSet.getTimezone();
                        // nowdate is in seconds; multiplying by 1000 gives milliseconds for Date.
                        // Splitting the formatted text on ":" gives six fields.
                        String sZoneTime = DateUtil.getDateStr("yyyy:MM:dd:HH:mm:ss",
                                new Date(Long.valueOf(rTimeSet.getNowdate()) * 1000L));
                         mlog.info(TAG + "locatedZone = " + locatedZone + ", sZoneTime = " + sZoneTime);
                        String[] zonedTimes = sZoneTime.split(":");
                        mLocatedZone = locatedZone;
                        mZonedTimes = zonedTimes;
                        // Date sync goes first. Its 0x0F reply then sends the time using the same
                        // stored fields.
                        startSYNCTime(zonedTimes, locatedZone, "Date");
                    } else {
                         mlog.info(TAG + "时间同步，返回状态码错误 resultCode = " + resultCode);
                        // If time sync fails, the session still finishes through the success path.
                        mHandler_BW.obtainMessage(11).sendToTarget();
                    }
                } else {
                     mlog.info(TAG + "rTimeSet is null");
                    mHandler_BW.obtainMessage(11).sendToTarget();
                }
                break;
            }
            case 1114:    // 上传数据返回
                mFragment.startAlertTimer();
                R_WeightUploadData r_weightUpload = (R_WeightUploadData) msg.obj;
                 mlog.info(TAG + "r_weightUpload = " + r_weightUpload);
                // The progress text is set to 100 whatever the result; a failure replaces it 500
                // ms later.
                mImageView.setVisibility(View.GONE);
                mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, 100, true));
                if (r_weightUpload != null && "0000".equals(r_weightUpload.getResultCode().trim())) {
                    // The reader is reset because the read loop left it equal to the list size;
                    // without the reset the clear loop would skip straight to time sync.
                    mCurrentReader = 0;
                    clearUserPCSign();
                } else {
                    mHandler_BW.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadDataFail();
                        }
                    }, 500L);
                }
                break;
        }
        return false;
    }

    @Override
    protected void updateProgress() {
        // Shows the running progressStep that readBindUserData increases.
        super.updateProgress();
        mImageView.setVisibility(View.GONE);
        mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, progressStep, false));
    }

    private void continueNoNetwork() {
        // Offline fallback: the bind list comes from locally stored info for this serial and
        // replaces the list object.
        mBindUserNumList = WeightUtil.getWeightBindInfo(mDeviceSerial);
        if (mBindUserNumList.size() > 0) {
            if (!BleVar.isDeviceConnected) {
                mImageView.setVisibility(View.VISIBLE);
                mImageView.setImageResource(R.mipmap.icon_upload_success);
                mTextView.setText(String.format(
                        mContext.getResources().getString(R.string.connected_your_device), mDeviceModel));
            }
            BleVar.isDeviceConnected = true;
            mFragment.updateDeviceConnectState("", true);
            mFragment.startAlertTimer();
            mHandler_BW.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.writeCommand("1015100101000000000000000000000000000000");
                }
            }, 500L);

        } else {
            cannotConnectDevice();
        }
    }

    /**
     * Saves the device info and the unsent data as strings in "health.sp". The keys start with the
     * user id and end with the serial, and a flag is set alongside them.
     */
    private void uploadDataFail() {
        mImageView.setVisibility(View.GONE);
        mTextView.setText(String.format(
                mContext.getResources().getString(R.string.data_upload_fail), mDeviceModel));
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        String deviceInfo = WeightUtil.parseDataToString(mWeightDevice);
        String huluData = WeightUtil.parseDataToString(mUploadData);
        PreferenceHelper.put(mContext, "health.sp", userId + "_cacheWeightDeviceInfo_" + mDeviceSerial, deviceInfo);
        PreferenceHelper.put(mContext, "health.sp", userId + "_cacheWeightUploadData_" + mDeviceSerial, huluData);
        PreferenceHelper.put(mContext, "health.sp", userId + "_cacheWeightDataHasUpload_" + mDeviceSerial, true);
        // 更新圆环
        if (!mUploadData.getListWeightData().isEmpty()) {
            // The first record after sorting is the one shown on the dial.
            WeightData data = mUploadData.getListWeightData().get(0);
            mFragment.refreshWeightData(data.getRecordtime(), data.getWeight());
        }
        disconnectBLE();
        mFragment.stopAlertTimer();
        mFragment.startHideTimer();
    }

    // zoneType : 时区时间/日期
    private synchronized void startSYNCTime(String[] zonedTimes, int locatedZone, String zoneType) {
         mlog.info(TAG + "开始同步时间 " + zoneType);
        mWDKBTManager.writeCommand(WeightUtil.getSyncTimeCmd(zonedTimes, locatedZone, zoneType));
    }


}
