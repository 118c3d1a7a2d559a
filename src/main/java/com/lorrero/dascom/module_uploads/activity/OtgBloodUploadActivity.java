/*
 * Runs a serial exchange with a blood-pressure meter over USB OTG, uploads its stored readings,
 * and then brings the meter's clock in line with server time. Each request goes out through
 * formatAndSendData, which records its command id in currentid. The serial listener passes every
 * reply to updateReceivedData on the UI thread, where a switch on that id parses the reply and
 * sends the next command. HTTP results come back through mBloodHandler: the bind query decides
 * whether reading may start, the upload reply leads to a time-settings request, and that reply
 * leads to reading the device clock. The chain runs startReadBlood, serial number, model, bind
 * query, connect and confirm, record counts, user records, upload, time settings, device time,
 * optional time set, and finally uploadFinish.
 */
package com.lorrero.dascom.module_uploads.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.lorrero.dascom.lib_base.otg.manager.GlucoseSerialInputOutputManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseBlood_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.BloodData;
import com.lorrero.dascom.lib_http.temp4http.entity.BloodQueryVO;
import com.lorrero.dascom.lib_http.temp4http.entity.PW_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.R_UploadBloodData;
import com.lorrero.dascom.lib_http.temp4http.entity.TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadBloodDataM;
import com.lorrero.dascom.module_uploads.R;
import com.lorrero.dascom.module_uploads.common.OtgVar;
import com.lorrero.dascom.module_uploads.utils.DataUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Adds the blood-pressure protocol on top of the inherited OTG screen. It reuses sDriver,
 * mExecutor, writeByte, currentid and the progress views from the parent class and drives them
 * through the serial and HTTP steps below.
 */
public class OtgBloodUploadActivity extends OtgPedometerUploadActivity {

    private static final String TAG = "OtgBloodUploadActivity" + " ";
    private static final Logger mlog = Logger.getLogger(OtgBloodUploadActivity.class);

    /**
     * Per-user record counts taken from bytes 4 to 7 of the count reply. The totals set how many
     * 18-byte records the user-1 and user-2 parsers walk through.
     */
    private int user1_memory_total, user1_memory_current;
    private int user2_memory_total, user2_memory_current;

    private GlucoseSerialInputOutputManager mSerialIoManager;
    /**
     * Six date bytes (year, month, day, hour, minute, second) that doSync fills in before it sends
     * the 13-byte time-set frame, command 7.
     */
    private byte[] pDateTime;

    private R_UploadBloodData rbq;
    private PW_BindQuer pw_bind_rbq;
    /**
     * Threshold in seconds from the time-settings reply. Case 6 compares the absolute clock
     * difference with it to decide whether to resync.
     */
    private int splitMills_i;
    /**
     * Server time in milliseconds, set in case 1117. Case 6 later subtracts the device clock from
     * it.
     */
    private long timeserver;
    /**
     * Server time split into fields in GMT+8, with the year stored as an offset from 2000. doSync
     * rewrites these fields in place as BCD-style values.
     */
    private int year_i, month_i, day_i, hour_i, min_i, sec_i;
    private String[] userInfo;
    /**
     * Keyed from 1 upward, one entry per comma-separated item of the upload reply's url. Each
     * entry holds the two halves split at "@".
     */
    private TreeMap<Integer, String[]> userInfoMap = new TreeMap<>();

    /**
     * Phone UTC offset in hours, worked out from the default time zone's short display name and
     * sent in TimeSet.
     */
    private float phoneTimeZone_f;
    /**
     * Upload payload created when the serial-number reply arrives. The model, request fields and
     * the record list are added to it in later steps.
     */
    private UploadBloodDataM user_uploadData;

    /**
     * Nicknames bound to device users 1 and 2, decoded from the bind-query reply. They decide
     * whether the user-1 and user-2 records are requested at all.
     */
    private String user_name1 = "";
    private String user_name2 = "";

    /**
     * Created together with user_uploadData when the serial number arrives. Its device type is
     * used in every progress and uploadFinish call, so it must exist before any later step runs.
     */
    private BaseBlood_DeviceInfo getbindIfo;
    private String configDate = "2010/01/01";//血压机器配置的时间

    /**
     * Collects parsed records from both users, so a user-2 read adds to the user-1 entries before
     * the single upload.
     */
    private List<BloodData> listdate = new ArrayList<BloodData>();

    /**
     * Handles the three HTTP results on the main thread. It checks the static HttpApi.CASE first:
     * -1 and -100 are failures, and msg.obj is read only when neither applies.
     */
    private Handler mBloodHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1104:// 上传血压数据返回
                    if (HttpApi.CASE == -1) {
                        ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                        break;
                    } else if (HttpApi.CASE == -100) {
                        ToastUtils.showToastCentre(mContext, "网络连接失败");
                        break;
                    }
                    // A null reply or any result code other than "0000" only shows the
                    // server-error toast, and the time-sync step is skipped.
                    rbq = (R_UploadBloodData) msg.obj;
                    if (rbq != null) {
                        if ("0000".equals(rbq.getResultCode())) {
                            // Splits the reply url such as "a@b,c@d" into {1:[a,b], 2:[c,d]}. Each
                            // item must contain "@", because index 1 of the split is read.
                            userInfo = rbq.getUrl().split(",");
                            for (int i = 0; i < userInfo.length; i++) {
                                String[] demo = {userInfo[i].split("@")[0],
                                        userInfo[i].split("@")[1]};
                                userInfoMap.put(i + 1, demo);
                            }

                            try {
                                // Parses a display name such as "GMT+08:00". substring(4) gives
                                // "08:00", which becomes "08.00" and then 8.0. "GMT-05:30" gives
                                // 5.30, which is negated to -5.3 because the name contains "-". A
                                // bare "GMT" is too short and gives "0".
                                String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
                                if (timeZone.indexOf("GMT") != -1) {//截掉GMT
                                    String result = timeZone.length() > 4 ? timeZone.substring(4, timeZone.length()) : "0";

                                    if (result.indexOf(":") != -1) {
                                        String[] resultzone = result.split(":");
                                        result = resultzone[0] + "." + resultzone[1];
                                    }
                                    float zone_f = Float.valueOf(result);
                                    phoneTimeZone_f = timeZone.contains("-") ? -zone_f : zone_f;
                                } else {//默认北京时区
                                    String zone_Date_interval = "08";

                                    phoneTimeZone_f = Float.valueOf(zone_Date_interval);
                                }

                                // Handles names written without a colon: "GMT+0800" parses to 800,
                                // and dividing by 100 gives 8.0.
                                if (phoneTimeZone_f > 100) {
                                    phoneTimeZone_f = phoneTimeZone_f / 100;
                                }

                                // Builds the time-settings request. Its reply comes back as case
                                // 1117 and carries the server timestamp and the sync threshold.
                                TimeSet timeSet = new TimeSet();
                                timeSet.setClientvison(Config.CLIENTVERSION);
                                timeSet.setDeviceserial(getbindIfo.getDeviceserial());
                                timeSet.setDeviceType(getbindIfo.getDeviceType());
                                timeSet.setSequenceID(System.currentTimeMillis() + "");
                                timeSet.setReqservicetype(1);
                                timeSet.setCommond("timeSet");
                                timeSet.setClientlanguage("chinese");
                                timeSet.setTimeZone(phoneTimeZone_f);
                                timeSet.setIstimezone("NO");
                                timeSet.setCountry("中国北京");
                                timeSet.setMachinetype("sphy");

                                HashMap<String, Object> map_timeSet = new HashMap<String, Object>();
                                map_timeSet.put("TimeSet", timeSet);
                                Task task = new Task(1117, map_timeSet);
                                HttpApi api = new HttpApi(mContext, mBloodHandler, task);
                                api.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                        }
                    } else {
                        ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                    }
                    break;

                case 1111:// 血压绑定查询返回

                    // The connecting animation stops before the result is checked, so it also ends
                    // on failure.
                    stopConnectingAnim();
                    if (HttpApi.CASE == -1) {
                        ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                        break;
                    } else if (HttpApi.CASE == -100) {
                        ToastUtils.showToastCentre(mContext, R.string.lorrero_network_failure);
                        break;
                    }

                    pw_bind_rbq = (PW_BindQuer) msg.obj;
                    mlog.info(TAG + "血压绑定查询返回：" + pw_bind_rbq);
                    if (pw_bind_rbq != null) {
                        String rspCode_String = pw_bind_rbq.getResultCode().trim();
                        // The logged-in user's nickname is compared with the decoded device
                        // nicknames to decide whether this phone's user may read the meter.
                        String isLorreroPlayerNick = LoginInfoSp.getInstance(mContext).getNickName();//当前登录用户的昵称

                        // Result "2001" goes straight to unBindDevice without reading any records.
                        if ("2001".equals(rspCode_String)) {
                            unBindDevice();
                        } else if ("0000".equals(rspCode_String)) {
                            // A usernum of "1" sets user_name1; any other usernum sets user_name2.
                            // The nicknames arrive as Base64 of GB2312 text.
                            List<BloodQueryVO> list = pw_bind_rbq.getBloodQueryList();

                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {// 2个用户
                                    BloodQueryVO user = list.get(i);
                                    String usernum = user.getUsernum();

                                    try {
                                        if ("1".equals(usernum)) {// 用户1
                                            user_name1 = new String(Base64.decode(user.getNickname(),
                                                    Base64.DEFAULT), "gb2312");

                                        } else { // 用户2
                                            user_name2 = new String(Base64.decode(user.getNickname(),
                                                    Base64.DEFAULT), "gb2312");
                                        }
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            // The device serial's model digits decide which matching rules apply.
                            if (isSingleOrDoubleUser(getbindIfo.getDeviceserial())) {//双用户
                                // Both users are bound and neither nickname matches the login: the
                                // device is treated as someone else's.
                                if (!TextUtils.isEmpty(isLorreroPlayerNick) && !TextUtils.isEmpty(user_name1) && !isLorreroPlayerNick.equals(user_name1) && !TextUtils.isEmpty(user_name2) && !isLorreroPlayerNick.equals(user_name2)) {//登录的账户不等于该设备的绑定人
                                    thisIsOtherDevice();
                                } else if (!TextUtils.isEmpty(isLorreroPlayerNick) && ((!TextUtils.isEmpty(user_name1) && !isLorreroPlayerNick.equals(user_name1) && TextUtils.isEmpty(user_name2)) || (!TextUtils.isEmpty(user_name2) && !isLorreroPlayerNick.equals(user_name2)) && TextUtils.isEmpty(user_name1))) {
                                    unBindDevice();
                                } else if (!TextUtils.isEmpty(isLorreroPlayerNick) && ((!TextUtils.isEmpty(user_name1) && isLorreroPlayerNick.equals(user_name1)) || (!TextUtils.isEmpty(user_name2) && isLorreroPlayerNick.equals(user_name2)))) {//登录的账户等于该设备的绑定人
                                    startReadBloodData();
                                }

                            } else {//单用户
                                // A single-user meter is read only when user 1's nickname equals
                                // the login. Every other case, including an empty login, goes to
                                // thisIsOtherDevice.
                                if (!TextUtils.isEmpty(isLorreroPlayerNick) && (!TextUtils.isEmpty(user_name1) && isLorreroPlayerNick.equals(user_name1))) {//绑定成功

                                    startReadBloodData();
                                } else {
                                    thisIsOtherDevice();
                                }
                            }

                        } else {
                            ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                        }

                    } else {
                        ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                    }
                    break;

                case 1117:// 时间同步查询返回
                    // The time-sync step is optional: network failure, a null reply or a
                    // non-"0000" code all end the session through uploadFinish without touching
                    // the device clock.
                    if (HttpApi.CASE == -1) {
                        uploadFinish(getbindIfo.getDeviceType());
                        break;
                    } else if (HttpApi.CASE == -100) {
                        uploadFinish(getbindIfo.getDeviceType());
                        break;
                    }
                    R_TimeSet rTimeSet = (R_TimeSet) msg.obj;
                    mlog.info(TAG + "rTimeSet = " + rTimeSet);
                    if (rTimeSet != null) {
                        if ("0000".equals(rTimeSet
                                .getResultCode())) {
                            String nowdate = rTimeSet.getNowdate();//当前的服务器UTC时间戳，不是具体的年月日时分秒格式

                            splitMills_i = rTimeSet.getSplitMills();//同步差值，用于跟设备时间差值比较

                            // nowdate is in seconds. Multiplying by 1000L widens to long before
                            // the multiply, so the millisecond value does not overflow int.
                            int curr_i = Integer.valueOf(nowdate);//服务器时间戳（秒）

                            //由时间戳（秒）得到GMT+08:00标准北京时间
                            timeserver = curr_i * 1000L;
                            Date curr_date = new Date(timeserver);
                            // The formatter is pinned to GMT+8, so the fields below are in that
                            // zone whatever the phone's own zone is.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));

                            String curr_date_str = format.format(curr_date);

                            String[] spDate = curr_date_str.split("-");

                            // Stores the year as an offset from 2000: a four-digit year of 2000
                            // plus n gives n, matching the device's two-digit year byte.
                            year_i = Integer.valueOf(spDate[0]) - 2000;
                            month_i = Integer.valueOf(spDate[1]);
                            day_i = Integer.valueOf(spDate[2]);
                            hour_i = Integer.valueOf(spDate[3]);
                            min_i = Integer.valueOf(spDate[4]);
                            sec_i = Integer.valueOf(spDate[5]);

                            // Asks the device for its clock. The reply is handled by case 6, which
                            // compares it with timeserver.
                            formatAndSendData(6, 50);
                        } else {
                            uploadFinish(getbindIfo.getDeviceType());
                        }
                    } else {
                        uploadFinish(getbindIfo.getDeviceType());
                    }
                    break;
            }
            return false;
        }
    });

    // 串口数据回调，切换到主线程处理
    private final GlucoseSerialInputOutputManager.Listener mListener = new GlucoseSerialInputOutputManager.Listener() {
        // Only logs. The exchange then stops, because no further command is sent.
        @Override
        public void onRunError(Exception e) {
            mlog.info(TAG + "Runner stopped.");
        }

        @Override
        public void onNewData(final byte[] data) {
            // Replies arrive on the IO manager's thread. Posting to the UI thread means
            // updateReceivedData, its sleep included, runs on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Replies that arrive while currentid is 36 are dropped without parsing.
                    if (currentid == 36) {
                        return;
                    }
                    String asciiArr = "";
                    // A null buffer is passed on for every id except 24, 25 and 128.
                    if (data == null) {
                        if (currentid != 25 && currentid != 24 && currentid != 128) {
                            updateReceivedData(data);
                        }
                    } else {
                        for (int i = 0; i < data.length; i++) {
                            asciiArr += (int) data[i] + " ";
                        }
                        if (currentid == 25 || currentid == 24 || currentid == 128) {
                            byte[] bytes = null;
                            // For the whole-user reads, the buffer returned by
                            // checkReceivedBloodAllData is parsed when it is non-null; otherwise
                            // the raw bytes are parsed.
                            if (currentid == 25 || currentid == 24) {//一次读取某个用户的所有数据
                                bytes = DataUtil.checkReceivedBloodAllData(data, data.length);
                                if (bytes != null) {
                                    updateReceivedData(bytes);
                                } else {
                                    updateReceivedData(data);
                                }
                            } else if (currentid == 128) {
                                if (DataUtil.checkReceivedBloodData(data, data.length)) {
                                    updateReceivedData(data);
                                } else {
                                    updateReceivedData(data);
                                }

                            }

                        } else {
                            updateReceivedData(data);
                        }
                    }
                }
            });
        }
    };

    /**
     * Returns true for a dual-user meter. The serial is built from 3-digit groups, so characters 9
     * to 11 are the fourth byte: a byte of 11 gives "011". A serial that is empty or shorter than
     * 12 characters counts as single-user.
     */
    private boolean isSingleOrDoubleUser(String barcode) {
        if (TextUtils.isEmpty(barcode) || barcode.length() < 12) {
            return false;
        }

        String str999 = barcode.substring(9, 12);

        mlog.info(TAG + "血压计类型，011、018、019是双人的 = " + str999);

        if ("011".equals(str999) || "018".equals(str999) || "019".equals(str999)) {
            return true;
        }

        return false;
    }

    /**
     * Shows the connected state, then after 1 second sends command 32. That starts the connect,
     * confirm and count steps handled in updateReceivedData.
     */
    private void startReadBloodData() {
        mProgressBar.setVisibility(View.GONE);
        mImgFlag.setVisibility(View.VISIBLE);
        mImgFlag.setImageResource(R.mipmap.icon_otg_successful_connection);
        mTvOtgContent.setText(String.format(mContext.getResources().getString(R.string.connected_your_otg_device), getbindIfo.getDeviceType()));

        // Marks the device as connected in OtgVar.
        OtgVar.isOtgDeviceConnected = true;

        // 执行读取数据操作，先延迟1秒
        mBloodHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCurrProgress = 1;
                updateProgress(false, getbindIfo.getDeviceType());
                mImgFlag.setVisibility(View.VISIBLE);
                mImgFlag.setImageResource(R.mipmap.icon_otg_data_sync);
                formatAndSendData(32, 50);
            }
        }, 1000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Entry point for reading. It opens the port, restarts the IO manager so replies reach
     * mListener, then sends the first command (96). readBasic does nothing if no driver was
     * available.
     */
    protected void startReadBlood() {
        initDriver();
        onDeviceStateChange();
        readBasic();
    }

    private void initDriver() {
        if (sDriver != null) {
            try {
                sDriver.open();
                // Port settings are 57600 baud, 8 data bits and 1 stop bit; the fourth argument is
                // passed as 0.
                sDriver.setParameters(57600, 8, 1, 0);
            } catch (IOException e) {
                // Deal with error.
                try {
                    sDriver.close();
                } catch (IOException e1) {
                    // Ignore.
                }
                // Clearing sDriver after a failed open makes startIoManager skip creating a
                // manager, and readBasic then returns early.
                sDriver = null;
                return;
            }
        }
    }

    /**
     * Stopping first keeps only one IO manager reading the port at a time.
     */
    private void onDeviceStateChange() {
        stopIoManager();
        startIoManager();
    }

    private void stopIoManager() {
        if (mSerialIoManager != null) {
            mSerialIoManager.stop();
            mSerialIoManager = null;
        }
    }

    /**
     * The manager runs on the inherited executor and calls mListener for each reply.
     */
    private void startIoManager() {
        if (sDriver != null) {
            mSerialIoManager = new GlucoseSerialInputOutputManager(sDriver, mListener);
            mExecutor.submit(mSerialIoManager);
        }
    }

    private void readBasic() {
        if (mSerialIoManager == null) {
            return;
        }
        // writeByte must be non-null before formatAndSendData, because synchronizing on a null
        // reference throws NullPointerException.
        writeByte = new byte[8];
        formatAndSendData(96, 50);
    }

    /**
     * Builds a frame for command id ide and sends it with the given timeout. Id 7 builds a 13-byte
     * time-set frame from pDateTime; every other id builds an 8-byte frame.
     */
    private void formatAndSendData(int ide, int timeout) {
        synchronized (writeByte) {
            if (ide == 7) {//时间同步，13个字节
                writeByte = new byte[13];
                writeByte = DataUtil.formatBoolSetReQ(ide, writeByte, writeByte.length, pDateTime);
                // currentid is set before the write, so the reply is parsed by the matching case
                // in updateReceivedData.
                currentid = ide;
                mSerialIoManager.writeAsync(writeByte, timeout);
            } else {
                writeByte = new byte[8];
                writeByte = DataUtil.bloodPublicFormat(ide,
                        writeByte, writeByte.length);
                currentid = ide;
                mSerialIoManager.writeAsync(writeByte, timeout);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Turns the reply into unsigned ints and, depending on currentid, parses it and sends the next
     * command or HTTP request. Any exception, including a reply shorter than the indexes read, is
     * caught and printed, and the chain stops there.
     */
    private void updateReceivedData(byte[] data) {
        try {
            // Signed bytes become 0 to 255: -56 & 0xff gives 200, and the short cast keeps it at
            // 200.
            int[] command = new int[data.length];
            for (int i = 0; i < (data.length); i++) {
                if (data[i] < 0) {
                    command[i] = data[i] & 0xff;
                    command[i] = (short) command[i];
                } else {
                    command[i] = data[i];
                }
            }

            mSerialIoManager.setLastClickTime(-1);
            switch (currentid) {
                case 32: // 建立连接 开始连接
                    mlog.debug(TAG + "开始连接");
                    // This 500 ms pause blocks the UI thread before the confirm command is sent.
                    SystemClock.sleep(500);
                    mCurrProgress = 20;
                    updateProgress(false, getbindIfo.getDeviceType());
                    formatAndSendData(4, 50);
                    break;
                case 4: // 建立连接 开始确认
                    mlog.debug(TAG + "开始确认");
                    formatAndSendData(128, 50);
                    break;

                case 96:// 获得血压计的序列号

                    // Both payload objects are created fresh here, so every later step relies on
                    // the serial-number reply coming first.
                    user_uploadData = new UploadBloodDataM();
                    getbindIfo = new BaseBlood_DeviceInfo();

                    // Bytes 5 to 12 become eight zero-padded 3-digit groups. A byte of 7 gives
                    // "007", so the serial is always 24 digits long.
                    String serialnum = getDeviceserial(command);
                    user_uploadData.setDeviceserial(serialnum);
                    getbindIfo.setDeviceserial(user_uploadData.getDeviceserial());// --绑定血压用
                    //OTG上传相关
                    mDeviceSerial = user_uploadData.getDeviceserial();
                    formatAndSendData(18, 50);
                    mlog.info(TAG + "获取序列号：" + user_uploadData.getDeviceserial());

                    break;
                case 18:// 血压计的型号，硬件版本，日期等信息

                    // Bytes 9 to 13 are read as characters to form the model string.
                    String deviceType = getDeviceType(command);
                    user_uploadData.setDeviceType(deviceType);
                    getbindIfo.setDeviceType(user_uploadData.getDeviceType());// --绑定血压用
                    getbindIfo.setClientlanguage("China");
                    getbindIfo.setClientvison(Config.CLIENTVERSION);
                    getbindIfo.setCommond("BloodQuery");
                    getbindIfo.setReqservicetype(1);
                    getbindIfo.setSequenceID(System.currentTimeMillis() + "");
                    // Bytes 18 to 20 give the configured date: a year byte of 15 becomes "2015",
                    // giving a value such as "2015/03/07".
                    String configDate_year = String.format("%04d", (command[18] + 2000));
                    String configDate_month = String.format("%02d", (command[19]));
                    String configDate_sate = String.format("%02d", (command[20]));

                    configDate = configDate_year + "/" + configDate_month + "/" + configDate_sate;

                    HashMap<String, Object> map_bind = new HashMap<String, Object>();
                    map_bind.put("bindquery", getbindIfo);
                    // Sends the bind query. Its reply is case 1111, which decides whether reading
                    // goes on.
                    Task task = new Task(1111, map_bind);
                    HttpApi api = new HttpApi(this, mBloodHandler, task);
                    api.start();
                    mlog.info(TAG + "设备类型：" + user_uploadData.getDeviceType());
                    break;

                case 128:// 两个用户的存储条数
                    // Reads the four count bytes, masked to 0 to 255.
                    user1_memory_total = command[4] & 0xff;
                    user1_memory_current = command[5] & 0xff;
                    user2_memory_total = command[6] & 0xff;
                    user2_memory_current = command[7] & 0xff;

                    mlog.info(TAG + "user1_memory_total = " + user1_memory_total + ", " + "user1_memory_current = " + user1_memory_current
                            + ", " + "user2_memory_total = " + user2_memory_total + ", " + "user2_memory_current = " + user2_memory_current);

                    user_uploadData.setClientlanguage("China");
                    user_uploadData.setClientvison(Config.CLIENTVERSION);
                    user_uploadData.setCommond("BloodUploadData");
                    user_uploadData.setReqservicetype(1);
                    user_uploadData.setSequenceID(System.currentTimeMillis() + "");

                    // Requests user 1's records if user 1 has a nickname, otherwise user 2's. With
                    // neither name set, no command is sent and the chain stops. These whole-user
                    // reads use timeout 0 instead of 50.
                    if (user_name1 != null && !"".equals(user_name1)) {
                        GlucoseSerialInputOutputManager.isreadserialtata = true;// 正在发送需要的数据
                        formatAndSendData(24, 0);// 获取所有的用户1数据
                    } else {
                        if (user_name2 != null
                                && !"".equals(user_name2)) {
                            GlucoseSerialInputOutputManager.isreadserialtata = true;
                            formatAndSendData(25, 0);// 获取所有的用户2数据
                        }
                    }

                    break;

                case 24:
                    mlog.info(TAG + "正在获取 用户1 数据...");
                    // Record j starts at offset 4 + 18*j. Only its first 10 bytes are used:
                    // package, systolic, diastolic, pulse, a skipped byte, then year, month, day,
                    // hour and minute.
                    for (int j = 0; j < user1_memory_total; j++) {
                        BloodData bd = new BloodData();

                        // 每条记录18个字节
                        int[] data1 = new int[10];
                        System.arraycopy(command, 4 + 18 * j, data1, 0, 10);

                        bd.setBloodPackage(data1[0]);
                        bd.setDeviceserial(user_uploadData.getDeviceserial());
                        bd.setHighblood(data1[1]);
                        bd.setLowblood(data1[2]);
                        bd.setPulserate(data1[3]);

                        int yearDec = data1[5];

                        int monthDec = data1[6];
                        int dayDec = data1[7];
                        int hourDec = data1[8];
                        int miniuntDec = data1[9];
                        String monthHex = Integer.toHexString(monthDec);
                        String dayHex = Integer.toHexString(dayDec);
                        String hourHex = Integer.toHexString(hourDec);
                        String miniuntHex = Integer.toHexString(miniuntDec);

                        // The date bytes are BCD: month byte 18 (0x12) gives hex "12", which is
                        // read back as month 12. A byte such as 26 (0x1a) shows hex letters, and
                        // the record time is cleared.
                        StringBuffer sb = new StringBuffer();
                        sb.append(Integer.toHexString(yearDec));
                        sb.append(Integer.toHexString(monthDec));
                        sb.append(Integer.toHexString(dayDec));
                        sb.append(Integer.toHexString(hourDec));
                        sb.append(Integer.toHexString(miniuntDec));

                        String recordTime = sb.toString().trim();
                        String pattern = "(?i)[a-f]";//含有是日期不正确
                        Pattern r = Pattern.compile(pattern);
                        Matcher m = r.matcher(recordTime);
                        // Each hex string is read back as a decimal number and 2000 is added to
                        // the year, giving "yyyyMMdd HH:mm:00".
                        if (!m.find()) {
                            recordTime = String.format("%04d%02d%02d %02d:%02d:00",
                                    Integer.valueOf(Integer.toHexString(yearDec)) + 2000,
                                    Integer.valueOf(monthHex), Integer.valueOf(dayHex),
                                    Integer.valueOf(hourHex), Integer.valueOf(miniuntHex));
                        } else {
                            recordTime = "";
                        }

                        bd.setRecordtime(recordTime);

                        bd.setUsernum("1");

                        // Records with a zero year byte or an invalid date are dropped.
                        if (yearDec != 0 && !"".equals(recordTime)) {
                            listdate.add(bd);
                        }
                    }

                    mCurrProgress = 50;
                    updateProgress(false, getbindIfo.getDeviceType());

                    // If user 2 is bound, the upload waits until user 2's records have been parsed
                    // in case 25. Otherwise it is sent now.
                    if (user_name2 != null
                            && !"".equals(user_name2)) {
                        GlucoseSerialInputOutputManager.isreadserialtata = true;// 正在发送需要的数据
                        formatAndSendData(25, 0);// 获取所有的用户2数据
                    } else {
                        // An empty list is replaced by one placeholder record with only the
                        // serial, user "1" and a fixed time, so the upload always carries at least
                        // one entry.
                        if (listdate.size() < 1) {//无数据时传没数据
                            BloodData bd = new BloodData();
                            bd.setDeviceserial(user_uploadData.getDeviceserial());
                            bd.setRecordtime("20010101 00:00:00");
                            bd.setUsernum("1");
                            listdate.add(bd);
                        }

                        user_uploadData.setListbood(listdate);
                        HashMap<String, Object> map_upload = new HashMap<String, Object>();
                        map_upload.put("BloodUploadData", user_uploadData);
                        Task task1 = new Task(1104, map_upload);
                        HttpApi api1 = new HttpApi(this, mBloodHandler, task1);
                        api1.start();
                    }

                    break;

                case 25:
                    mlog.info(TAG + "正在获取 用户2 数据...");
                    // Same 18-byte record layout and BCD date check as for user 1, tagged as user
                    // "2".
                    for (int k = 0; k < user2_memory_total; k++) {
                        BloodData bd = new BloodData();

                        // 每条记录18个字节
                        int[] data1 = new int[10];
                        System.arraycopy(
                                command, 4 + 18 * k, data1, 0, 10);

                        bd.setBloodPackage(data1[0]);

                        bd.setDeviceserial(user_uploadData.getDeviceserial());
                        bd.setHighblood(data1[1]);
                        bd.setLowblood(data1[2]);

                        bd.setPulserate(data1[3]);

                        int yearDec = data1[5];

                        int monthDec = data1[6];
                        int dayDec = data1[7];
                        int hourDec = data1[8];
                        int miniuntDec = data1[9];
                        String monthHex = Integer
                                .toHexString(monthDec);
                        String dayHex = Integer
                                .toHexString(dayDec);
                        String hourHex = Integer
                                .toHexString(hourDec);
                        String miniuntHex = Integer
                                .toHexString(miniuntDec);

                        StringBuffer sb = new StringBuffer();
                        sb.append(Integer.toHexString(yearDec));
                        sb.append(Integer.toHexString(monthDec));
                        sb.append(Integer.toHexString(dayDec));
                        sb.append(Integer.toHexString(hourDec));
                        sb.append(Integer.toHexString(miniuntDec));

                        String recordTime = sb.toString().trim();
                        String pattern = "(?i)[a-f]";//含有是日期不正确
                        Pattern r = Pattern.compile(pattern);
                        Matcher m = r.matcher(recordTime);
                        if (!m.find()) {
                            recordTime = String.format("%04d%02d%02d %02d:%02d:00",
                                    Integer.valueOf(Integer
                                            .toHexString(yearDec)) + 2000,
                                    Integer.valueOf(monthHex),
                                    Integer.valueOf(dayHex),
                                    Integer.valueOf(hourHex),
                                    Integer.valueOf(miniuntHex));
                        } else {
                            recordTime = "";
                        }

                        bd.setRecordtime(recordTime);
                        bd.setUsernum("2");
                        if (yearDec != 0 && !"".equals(recordTime)) {
                            listdate.add(bd);
                        }
                    }

                    mCurrProgress = 70;
                    updateProgress(false, getbindIfo.getDeviceType());

                    // The placeholder is added only when neither user produced a valid record,
                    // because listdate still holds user 1's entries.
                    if (listdate == null || listdate.size() < 1) {//无数据时传没数据
                        BloodData bd = new BloodData();
                        bd.setDeviceserial(user_uploadData.getDeviceserial());
                        bd.setRecordtime("20010101 00:00:00");
                        bd.setUsernum("2");
                        listdate.add(bd);
                    }

                    user_uploadData.setListbood(listdate);

                    HashMap<String, Object> map_upload = new HashMap<String, Object>();
                    map_upload.put("BloodUploadData", user_uploadData);
                    Task task1 = new Task(1104,
                            map_upload);
                    HttpApi api1 = new HttpApi(this, mBloodHandler, task1);
                    api1.start();

                    break;
                // The reply to the time set is only logged before the session ends.
                case 7:// 时间同步
                    mlog.info(TAG + "设置设备时间返回：" + Arrays.toString(command));
                    uploadFinish(getbindIfo.getDeviceType());
                    break;
                case 6:// 获取设备时间
                    // A device clock with any non-BCD byte is resynced without comparing times.
                    if (!checkDateDevice(command)) {
                        Date date = getDeviceDate(command);
                        mlog.info(TAG + "获取设备时间：" + DateUtil.getDateStr("yyyyMMddHHmmss", date));

                        long l = date.getTime();

                        // Example: with a threshold of 60 s, a server time 90,000 ms ahead of the
                        // device gives 90 ≥ 60, so the clock is resynced. At 30,000 ms no sync is
                        // needed and uploadFinish runs.
                        long diff = timeserver - l;

                        if (((Math.abs(diff) / 1000)) >= splitMills_i) {
                            doSync();//同步时间
                        } else {//无需同步
                            uploadFinish(getbindIfo.getDeviceType());
                        }
                    } else {
                        doSync();//同步时间
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects at least 13 values; the masks keep each group between 000 and 255.
     */
    private String getDeviceserial(int[] val) {


        String info_1 = String.format("%03d", val[5] & 0xff);
        String info_2 = String.format("%03d", val[6] & 0xff);
        String info_3 = String.format("%03d", val[7] & 0xff);
        String info_4 = String.format("%03d", val[8] & 0xff);
        String info_5 = String.format("%03d", val[9] & 0xff);
        String info_6 = String.format("%03d", val[10] & 0xff);
        String info_7 = String.format("%03d", val[11] & 0xff);
        String info_8 = String.format("%03d", val[12] & 0xff);
        return info_1 + info_2 + info_3 + info_4 + info_5 + info_6 + info_7 + info_8;
    }

    /**
     * Expects at least 14 values, one character per byte.
     */
    private String getDeviceType(int[] val) {
        // 9 10 11 12 13
        String info1 = String.format("%c", val[9] & 0xff);
        String info2 = String.format("%c", val[10] & 0xff);
        String info3 = String.format("%c", val[11] & 0xff);
        String info4 = String.format("%c", val[12] & 0xff);
        String info5 = String.format("%c", val[13] & 0xff);

        return info1 + info2 + info3 + info4 + info5;

    }

    // 设备时间有效性判断。含有a-f表示数据无效，需要同步
    public boolean checkDateDevice(int[] val) {
        // 获取十六进制的字符串
        StringBuffer sb = new StringBuffer();
        // Bytes 4 to 9 are the device's year to second. Returns true when any of them has a hex
        // digit a–f, meaning it is not valid BCD.
        sb.append(convertDecimalToHex(val[4] & 0xff));
        sb.append(convertDecimalToHex(val[5] & 0xff));
        sb.append(convertDecimalToHex(val[6] & 0xff));
        sb.append(convertDecimalToHex(val[7] & 0xff));
        sb.append(convertDecimalToHex(val[8] & 0xff));
        sb.append(convertDecimalToHex(val[9] & 0xff));

        String pateDate = sb.toString().trim();

        String pattern = "(?i)[a-f]";//含有是日期不正确
        Pattern r = Pattern.compile(pattern);

        Matcher m = r.matcher(pateDate);

        return m.find();
    }

    // 获取设备的时间
    private Date getDeviceDate(int[] val) {
        // Reads each BCD byte back as decimal: hour byte 0x15 (21) gives "15", so hour 15, and the
        // date is parsed in GMT+8 to match timeserver. On a parse failure it returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        int year = Integer.valueOf(convertDecimalToHex(val[4] & 0xff));
        int month = Integer.valueOf(convertDecimalToHex(val[5] & 0xff));
        int day = Integer.valueOf(convertDecimalToHex(val[6] & 0xff));
        int hour = Integer.valueOf(convertDecimalToHex(val[7] & 0xff));
        int miniute = Integer.valueOf(convertDecimalToHex(val[8] & 0xff));
        int sec = Integer.valueOf(convertDecimalToHex(val[9] & 0xff));

        String dateStr = "20" + String.format("%02d", year) + "-"
                + String.format("%02d", month) + "-"
                + String.format("%02d", day) + " "
                + String.format("%02d", hour) + ":"
                + String.format("%02d", miniute) + ":"
                + String.format("%02d", sec);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Sends the server time to the device as BCD. Each decimal field is reread as hex, so hour 15
     * becomes 0x15 (21), which the device reads back as 15. It relies on the year_i to sec_i
     * values from case 1117.
     */
    public void doSync() {
        // These fields are overwritten, so calling doSync twice without a fresh 1117 reply would
        // encode them a second time.
        year_i = Integer.valueOf(String.valueOf(year_i), 16);
        month_i = Integer.valueOf(String.valueOf(month_i), 16);
        day_i = Integer.valueOf(String.valueOf(day_i), 16);
        hour_i = Integer.valueOf(String.valueOf(hour_i), 16);
        min_i = Integer.valueOf(String.valueOf(min_i), 16);
        sec_i = Integer.valueOf(String.valueOf(sec_i), 16);

        pDateTime = new byte[]{(byte) (year_i), (byte) (month_i), (byte) (day_i), (byte) (hour_i), (byte) (min_i), (byte) (sec_i),};
        formatAndSendData(
                7, 50);
    }

    /**
     * 转为十六进制字符串
     *
     * @param val
     * @return
     */
    public static String convertDecimalToHex(int val) {
        // Gives lowercase hex without padding: 5 gives "5" and 26 gives "1a", which is why callers
        // test for a–f.
        return Integer.toHexString(val);
    }
}
