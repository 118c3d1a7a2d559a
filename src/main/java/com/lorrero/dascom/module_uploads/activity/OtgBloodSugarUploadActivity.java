/*
 * Reads a blood glucose meter over a USB serial link, uploads its stored readings to a server, and
 * may then reset the meter's clock. startReadBloodSugar opens the driver, starts the I/O manager
 * and sends command 18. Each device reply reaches updateReceivedData on the UI thread and is
 * handled according to currentid, the id of the last command sent. Each HTTP result returns to
 * mSugarHandler under its task id. The order is: device info (18), bind query (1113), read records
 * (22), upload (1105), server time (1117), read device clock (36), and set the clock (32) only
 * when the drift reaches the server's limit, ending in uploadFinish. Later steps read the device
 * info and time fields filled by earlier ones, so the order matters.
 */
package com.lorrero.dascom.module_uploads.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.lorrero.dascom.lib_base.otg.manager.GlucoseSerialInputOutputManager;
import com.lorrero.dascom.lib_base.otg.utils.SugarDataUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseGlucose_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.GlucoseData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_GlucoseBindQuery;
import com.lorrero.dascom.lib_http.temp4http.entity.R_GlucoseUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadGlucoseDataS;
import com.lorrero.dascom.module_uploads.R;
import com.lorrero.dascom.module_uploads.common.OtgVar;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * Uses members not declared here, such as sDriver, mExecutor, writeByte, currentid, mCurrProgress,
 * the progress views and uploadFinish, which come from OtgBloodUploadActivity.
 */
public class OtgBloodSugarUploadActivity extends OtgBloodUploadActivity {
    private static final String TAG = "OtgBloodSugarUploadActivity" + " ";
    private static final Logger mlog = Logger.getLogger(OtgBloodSugarUploadActivity.class);

    /**
     * Record count from the reply to command 22, read little-endian from its bytes 4 and 5.
     */
    private int total;
    /**
     * Six bytes holding year minus 2000, month, day, hour, minute and second. They are filled in
     * case 36 and carried by the 13-byte frame of command 32.
     */
    private byte[] pDateTime;
    /**
     * Server time in milliseconds from the 1117 reply. Case 36 compares it with the device clock.
     */
    private long time1;
    /**
     * splitMills_i is the drift limit in seconds sent by the server. The other fields hold the
     * server time split into fields in GMT+8, with the year stored as an offset from 2000.
     */
    private int splitMills_i,year_i,month_i,day_i,hour_i,min_i,sec_i;
    /**
     * Phone UTC offset in hours, parsed from the short zone name and sent in the TimeSet request.
     */
    private float phoneTimeZone_f;
    /**
     * Overwritten with three slash-separated two-digit fields from bytes 18 to 20 of the
     * device-info reply.
     */
    private String configDate = "2014/01/01";

    /**
     * Created by startIoManager and cleared by stopIoManager. Every command to the meter is
     * written through it.
     */
    private GlucoseSerialInputOutputManager mSerialIoManager;
    /**
     * Upload request whose identity is set in case 18 and whose record list is set in case 22.
     */
    private UploadGlucoseDataS uploadGlucoseDataS;
    /**
     * Device identity built from the command 18 reply. Later steps reuse it for the TimeSet
     * request and the progress texts, and they assume it is already set.
     */
    private BaseGlucose_DeviceInfo baseGlucose_DeviceInfo;

    /**
     * Receives HTTP results, with msg.what being the task id given to Task: 1105 for the upload,
     * 1117 for server time and 1113 for the bind query.
     */
    private Handler mSugarHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1105:
                    // HttpApi.CASE is a static status of the last request. The values -1 and -100
                    // end handling with a toast before msg.obj is cast.
                    if (HttpApi.CASE == -1) {
                        ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                        break;
                    } else if (HttpApi.CASE == -100) {
                        ToastUtils.showToastCentre(mContext, "网络连接失败");
                        break;
                    }

                    R_GlucoseUploadData r_GlucoseUploadData = (R_GlucoseUploadData) msg.obj;
                    mlog.info(TAG + "r_glucoseUploadData = " + r_GlucoseUploadData);

                    if (r_GlucoseUploadData != null) {
                        String resultCode = r_GlucoseUploadData.getResultCode();
                        String respMsg = "";
                        // Code 0000 means the upload was accepted. The flow then asks the server
                        // for its time so the meter's clock can be checked.
                        if ("0000".equals(resultCode)) {
                            try {
                                String id = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
                                //在这里时区 的数字可能没有小数点
                                if (id.indexOf("GMT") != -1) {
                                    // After "GMT" and a sign the number begins at index 4, and
                                    // plain "GMT" gives 0. For example,
                                    // "GMT+08:00" gives "08:00", then "08.00", which parses to
                                    // 8.0.
                                    String num = id.length() > 4 ? id.substring(4, id.length()) : "0";
                                    if (num.indexOf(":") != -1) {
                                        String[] split = num.split(":");
                                        num = split[0] + "." + split[1];
                                    }
                                    phoneTimeZone_f = Float.valueOf(num);
                                    if (id.contains("-")) {
                                        phoneTimeZone_f = -phoneTimeZone_f;
                                    }
                                } else {
                                    // A zone name with no GMT label falls back to an offset of 8
                                    // hours.
                                    phoneTimeZone_f = Float.valueOf("08");
                                }
                                // A name without a colon, such as GMT+0800, parses to 800, and
                                // dividing by 100 turns it back into 8.
                                if (phoneTimeZone_f > 100) {
                                    phoneTimeZone_f = phoneTimeZone_f / 100;
                                }

                                // The request copies the identity fields from
                                // baseGlucose_DeviceInfo, and its reply comes back as task 1117.
                                TimeSet timeSet = new TimeSet();
                                timeSet.setClientvison(baseGlucose_DeviceInfo.getClientvison());
                                timeSet.setDeviceserial(baseGlucose_DeviceInfo.getDeviceserial());
                                timeSet.setDeviceType(baseGlucose_DeviceInfo.getDeviceType());
                                timeSet.setSequenceID(System.currentTimeMillis() + "");
                                timeSet.setReqservicetype(baseGlucose_DeviceInfo.getReqservicetype());
                                timeSet.setCommond("timeSet");
                                timeSet.setClientlanguage("chinese");
                                timeSet.setTimeZone(phoneTimeZone_f);
                                timeSet.setIstimezone("NO");
                                timeSet.setCountry("中国北京");
                                timeSet.setMachinetype("gluc");

                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("TimeSet", timeSet);
                                Task task = new Task(1117, hashMap);
                                HttpApi httpApi = new HttpApi(mContext, mSugarHandler, task);
                                httpApi.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("5001".equals(resultCode)) {
                            try {
                                respMsg = new String(Base64.decode(r_GlucoseUploadData.getRespMsg(), Base64.DEFAULT), "gb2312");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // Only the text before the first parenthesis is shown, or the whole
                            // message if it has none.
                            ToastUtils.showToastCentre(mContext, respMsg.indexOf("(") != -1 ? respMsg.substring(0, respMsg.indexOf("(")) : respMsg);
                        } else {
                            ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                        }
                    } else {
                        ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                    }
                    break;

                // Server time reply, in which nowdate is seconds since the epoch. A missing reply
                // or any code other than 0000 still ends the upload through uploadFinish.
                case 1117:
                    R_TimeSet rTimeSet = (R_TimeSet) msg.obj;
                    mlog.info(TAG+"rTimeSet = "+rTimeSet);
                    if (rTimeSet != null) {
                        String resultCode = rTimeSet.getResultCode();
                        if ("0000".equals(resultCode)) {
                            String nowdate = rTimeSet.getNowdate();
                            splitMills_i = rTimeSet.getSplitMills();
                            // nowdate must fit in an int. Multiplying by 1000L keeps the product a
                            // long, so 1000000000 seconds gives 1000000000000 ms without overflow.
                            time1 = Integer.valueOf(nowdate) * 1000L;

                            Date date = new Date(time1);
                            // Formatting in GMT+8 with dashes between the fields puts each field
                            // at a fixed index after the split.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                            String time = sdf.format(date);
                            String[] split = time.split("-");

                            // The year is kept as an offset from 2000 to match the device's
                            // two-digit year, so 2031 gives 31.
                            year_i = Integer.valueOf(split[0])-2000;
                            month_i = Integer.valueOf(split[1]);
                            day_i = Integer.valueOf(split[2]);
                            hour_i = Integer.valueOf(split[3]);
                            min_i = Integer.valueOf(split[4]);
                            sec_i = Integer.valueOf(split[5]);
                            // Command 36 reads the meter's clock, and its reply is compared with
                            // time1 in updateReceivedData.
                            formatAndSendData(36, 50);
                        } else {
                            uploadFinish(baseGlucose_DeviceInfo.getDeviceType());
                        }
                    } else {
                        uploadFinish(baseGlucose_DeviceInfo.getDeviceType());
                    }
                    break;

                // Bind query result. The connecting animation is stopped first, so it ends on
                // every path, including the two network error exits.
                case 1113:
                    stopConnectingAnim();

                    if (HttpApi.CASE == -1) {
                        ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                        break;
                    } else if (HttpApi.CASE == -100) {
                        ToastUtils.showToastCentre(mContext, "网络连接失败");
                        break;
                    }

                    R_GlucoseBindQuery r_GlucoseBindQuery = (R_GlucoseBindQuery) msg.obj;
                    mlog.info(TAG + "绑定查询返回 = " + r_GlucoseBindQuery);
                    if (r_GlucoseBindQuery != null) {
                        String resultCode = r_GlucoseBindQuery.getResultCode().trim();
                        final String loginNickName = LoginInfoSp.getInstance(mContext).getNickName();
                        if ("0000".equals(resultCode)) {
                            String userName = null;
                            try {
                                // The nickname is Base64 of GB2312 text. If decoding throws,
                                // userName stays null and the check below treats the meter as
                                // another user's.
                                userName = new String(Base64.decode(r_GlucoseBindQuery.getNickname(), Base64.DEFAULT), "gb2312");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mlog.info(TAG + "loginNickName = " + loginNickName + ", username = " + userName);
                            // The meter is accepted only when both names are non-empty and equal.
                            // Any other case goes to thisIsOtherDevice.
                            if (TextUtils.isEmpty(loginNickName) || TextUtils.isEmpty(userName) || !loginNickName.equals(userName)) {
                                thisIsOtherDevice();
                            } else {
                                mProgressBar.setVisibility(View.GONE);
                                mImgFlag.setVisibility(View.VISIBLE);
                                mImgFlag.setImageResource(R.mipmap.icon_otg_successful_connection);
                                mTvOtgContent.setText(String.format(mContext.getResources().getString(R.string.connected_your_otg_device), baseGlucose_DeviceInfo.getDeviceType()));

                                OtgVar.isOtgDeviceConnected = true;
                                // After one second, the progress is set to 1, the sync icon is
                                // shown, and command 22 asks the meter for its stored records.
                                mSugarHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mCurrProgress = 1;
                                        updateProgress(false, baseGlucose_DeviceInfo.getDeviceType());

                                        mImgFlag.setVisibility(View.VISIBLE);
                                        mImgFlag.setImageResource(R.mipmap.icon_otg_data_sync);


                                        // This static flag on GlucoseSerialInputOutputManager is
                                        // set to true just before the record request goes out.
                                        GlucoseSerialInputOutputManager.isreadserialtata=true;
                                        formatAndSendData(22, 50);
                                    }
                                }, 1000);
                            }
                        } else if ("4001".equals(resultCode)) {
                            unBindDevice();
                        } else {
                            ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                        }
                    } else {
                        ToastUtils.showToastCentre(mContext, "服务器异常，请稍后再进行上传");
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });


    /**
     * onNewData is called by the I/O manager, and each reply is posted to the UI thread. This way
     * updateReceivedData runs on the same thread as the handler that shares its fields. Run errors
     * are ignored.
     */
    private final GlucoseSerialInputOutputManager.Listener mListener = new GlucoseSerialInputOutputManager.Listener() {
        @Override
        public void onRunError(Exception e) {

        }
        @Override
        public void onNewData(final byte[] data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (data != null) {
                        updateReceivedData(data);
                    }
                }
            });
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * If the driver fails to open, no manager is created and no command is sent, because
     * stopIoManager has already cleared mSerialIoManager.
     */
    protected void startReadBloodSugar() {
        initDriver();
        onDeviceStateChange();
        if (mSerialIoManager != null) {
            readBasic();
        }
    }

    /**
     * Opens the port at 57600 baud with 8 data bits, 1 stop bit and parity 0. On failure it closes
     * the port and clears sDriver, so startIoManager creates nothing.
     */
    private void initDriver() {
        if (sDriver != null) {
            try {
                sDriver.open();
                sDriver.setParameters(57600, 8, 1, 0);
            } catch (IOException e) {
                try {
                    sDriver.close();
                } catch (IOException e2) {
                    // Ignore.
                }
                sDriver = null;
                return;
            }
        }
    }

    private void onDeviceStateChange() {
        // Stopping first means the old manager is stopped before a new one is started on the port.
        stopIoManager();
        startIoManager();
    }

    private void stopIoManager() {
        if (mSerialIoManager != null) {
            mSerialIoManager.stop();
            mSerialIoManager = null;
        }
    }

    private void startIoManager() {
        if (sDriver != null) {
            mSerialIoManager = new GlucoseSerialInputOutputManager(sDriver, mListener);
            // The manager runs as a task on mExecutor and reports data through mListener.
            mExecutor.submit(mSerialIoManager);
        }
    }

    private void readBasic() {
        // writeByte is given an array before formatAndSendData synchronizes on it.
        writeByte = new byte[8];
        formatAndSendData(18, 50);
    }

    // Builds the command frame for currentid and writes it to the device
    private void formatAndSendData(int currentid, int delayMillis) {
        synchronized (writeByte) {
            // The time of the write is stored on the manager, and updateReceivedData sets it to -1
            // when a reply arrives.
            mSerialIoManager.setLastClickTime(System.currentTimeMillis());
            // Command 32 sets the clock and needs a 13-byte frame to carry pDateTime. Every other
            // id gets an 8-byte frame from formatData.
            if (currentid == 32) {
                writeByte = new byte[13];
                writeByte = SugarDataUtil.formatSetReQ(currentid, writeByte, writeByte.length, pDateTime);
                // Storing the id is what routes the next reply to the matching case in
                // updateReceivedData.
                this.currentid = currentid;
                mSerialIoManager.writeAsync(writeByte, delayMillis);
            } else {
                writeByte = new byte[8];
                writeByte = SugarDataUtil.formatData(currentid, writeByte, writeByte.length);
                this.currentid = currentid;
                mSerialIoManager.writeAsync(writeByte, delayMillis);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles one device reply according to currentid. Any exception, including a bad index into a
     * short reply, is printed and the reply is dropped.
     */
    private void updateReceivedData(byte[] data) {
        try {
            int len = data.length;
            int[] result = new int[len];
            // Converts signed bytes to the range 0 to 255. For example, byte -56 masked with 0xFF
            // becomes 200.
            for (int i = 0; i < len; i++) {
                if (data[i] < 0) {
                    result[i] = (data[i] & 0xFF);
                } else {
                    result[i] = data[i];
                }
            }
            mSerialIoManager.setLastClickTime(-1);
            switch (currentid) {
                // Device info reply. Nothing happens if checkReceivedGluData rejects it.
                case 18:
                    boolean checkReceivedGluData= SugarDataUtil.checkReceivedGluData(result, len);
                    if (checkReceivedGluData) {
                        uploadGlucoseDataS = new UploadGlucoseDataS();
                        baseGlucose_DeviceInfo = new BaseGlucose_DeviceInfo();
                        baseGlucose_DeviceInfo.setClientvison(Config.CLIENTVERSION);
                        baseGlucose_DeviceInfo.setDeviceserial(getDeviceserial(result));
                        baseGlucose_DeviceInfo.setDeviceType(getDeviceType(result));
                        baseGlucose_DeviceInfo.setSequenceID(System.currentTimeMillis() + "");
                        baseGlucose_DeviceInfo.setReqservicetype(1);
                        baseGlucose_DeviceInfo.setCommond("GlucoseBindQuery");
                        baseGlucose_DeviceInfo.setClientlanguage("chinese");

                        // Each of bytes 18, 19 and 20 is zero-padded to two digits, so byte 5
                        // becomes 05.
                        configDate = String.format("%02d", result[4 + 14] & 0xFF) + "/"
                                + String.format("%02d", result[5 + 14] & 0xFF) + "/"
                                + String.format("%02d", result[6 + 14] & 0xFF);

                        uploadGlucoseDataS.setClientvison(baseGlucose_DeviceInfo.getClientvison());
                        uploadGlucoseDataS.setDeviceserial(baseGlucose_DeviceInfo.getDeviceserial());
                        uploadGlucoseDataS.setDeviceType(baseGlucose_DeviceInfo.getDeviceType());
                        uploadGlucoseDataS.setSequenceID(baseGlucose_DeviceInfo.getSequenceID());
                        uploadGlucoseDataS.setReqservicetype(baseGlucose_DeviceInfo.getReqservicetype());
                        uploadGlucoseDataS.setCommond("GlucoseUploadData");
                        uploadGlucoseDataS.setClientlanguage("chinese");

                        // The serial is also stored in the inherited mDeviceSerial before the bind
                        // query goes out as task 1113.
                        mDeviceSerial = baseGlucose_DeviceInfo.getDeviceserial();
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("GlucoseBindQuery", baseGlucose_DeviceInfo);
                        Task task = new Task(1113, hashMap);
                        HttpApi httpApi = new HttpApi(OtgBloodSugarUploadActivity.this, mSugarHandler, task);
                        httpApi.start();
                        mlog.info(TAG + "deviceType = " + baseGlucose_DeviceInfo.getDeviceType() + ", deviceSerial = " + baseGlucose_DeviceInfo.getDeviceserial());
                    }
                    break;
                // distance is the absolute drift in seconds. For example, a device 1000 s behind
                // the server with splitMills_i of 300 gets command 32, while a drift of 299 s
                // finishes the upload.
                case 36:
                    Date deviceDate = getDeviceDate(result);
                    mlog.info(TAG+"设备时间 = "+DateUtil.getDateStr("yyyyMMddHHmmss", deviceDate));
                    long deviceMillis = deviceDate.getTime();
                    long distance = (Math.abs(time1 - deviceMillis)) / 1000;
                    if (distance >= splitMills_i) {
                        // Casting to byte keeps the low 8 bits. Year offsets and clock fields all
                        // fit in that range.
                        pDateTime = new byte[]{(byte) year_i, (byte) month_i, (byte) day_i, (byte) hour_i, (byte) min_i, (byte) sec_i};
                        formatAndSendData(32, 50);
                    } else {
                        uploadFinish(baseGlucose_DeviceInfo.getDeviceType());
                    }
                    break;
                // Any reply to the set-clock command ends the upload.
                case 32:
                    uploadFinish(baseGlucose_DeviceInfo.getDeviceType());
                    break;
                // A null or empty result from CheckGloReceivedData, or a count of zero, ends the
                // upload without any request.
                case 22:
                    int[] bytesRed = SugarDataUtil.CheckGloReceivedData(result, len);
                    if (bytesRed != null && bytesRed.length > 0) {
                        // The count is little-endian: byte 4 of 3 and byte 5 of 1 give 3 + 256 =
                        // 259.
                        total = result[4] + result[5] * 256;
                        if (total > 0) {
                            List<GlucoseData> glucoseDatas = new ArrayList<>();
                            DecimalFormat myFormat = (DecimalFormat) DecimalFormat.getInstance();
                            myFormat.applyPattern("0.00");
                            for (int j = 0; j < total; j++) {
                                GlucoseData glucoseData = new GlucoseData();
                                int pad = 2000;
                                // Records start 14 values apart, and each record's fields sit at
                                // offsets 13 to 19 from its start.
                                int year = bytesRed[j * 14 + 13] + pad;
                                int month = bytesRed[j * 14 + 14];
                                int day = bytesRed[j * 14 + 15];
                                int hour = bytesRed[j * 14 + 16];
                                int minute = bytesRed[j * 14 + 17];
                                // The reading is 16-bit little-endian in tenths. Byte 18 of 44 and
                                // byte 19 of 1 give 300, which divides to 30.0 and is formatted as
                                // 30.00.
                                float f = (bytesRed[j * 14 + 19] << 8 | bytesRed[j * 14 + 18]) / 10.0f;
                                String glucosevalue = myFormat.format(f);
                                // The time is built as yyyyMMdd HH:mm with seconds fixed at 00,
                                // since the record holds no seconds.
                                String recordTime = String.format("%04d", year)
                                        + String.format("%02d", month) + String.format("%02d", day)
                                        + " " + String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", 0);
                                glucoseData.setGlucoseData(glucosevalue);
                                glucoseData.setRecordTime(recordTime);
                                glucoseDatas.add(glucoseData);
                            }
                            // Progress is set to 50 before the upload, and the 1105 reply
                            // continues the flow.
                            mCurrProgress = 50;
                            updateProgress(false, baseGlucose_DeviceInfo.getDeviceType());
                            if (glucoseDatas.size() > 0) {
                                uploadGlucoseDataS.setListGlucoseDatas(glucoseDatas);
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("uploadGlucoseDataS", uploadGlucoseDataS);
                                Task task = new Task(1105, hashMap);
                                HttpApi httpApi = new HttpApi(this, mSugarHandler, task);
                                httpApi.start();
                            }
                        } else {
                            uploadFinish(baseGlucose_DeviceInfo.getDeviceType());
                        }
                    } else {
                        uploadFinish(baseGlucose_DeviceInfo.getDeviceType());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The serial is eight bytes, 22 to 29, each written as three decimal digits for 24 digits in
     * all, so byte 7 becomes 007.
     */
    private String getDeviceserial(int[] data) {
        return String.format("%03d", data[22] & 0xFF) + String.format("%03d", data[23] &
                0xFF) + String.format("%03d", data[24] & 0xFF) + String.format("%03d", data[25] &
                0xFF) + String.format("%03d", data[26] & 0xFF) + String.format("%03d", data[27] &
                0xFF) + String.format("%03d", data[28] & 0xFF) + String.format("%03d", data[29] &
                0xFF);
    }

    /**
     * The device type is five characters taken from bytes 9 to 13.
     */
    private String getDeviceType(int[] data) {
        return String.format("%c", data[9] & 0xFF) + String.format("%c", data[10] & 0xFF)
                + String.format("%c", data[11] & 0xFF) + String.format("%c", data[12] & 0xFF)
                + String.format("%c", data[13] & 0xFF);
    }

    /**
     * This builds the time from bytes 4 to 9 with the year offset by 2000 and parses it in
     * GMT+8, the zone the device clock is set in. It returns null if parsing fails.
     */
    private Date getDeviceDate(int[] data) {
        String deviceT;
        Date date = null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // The format string becomes 20%02d, so a year byte of 3 gives 2003. The other bytes are
        // zero-padded to two digits.
        deviceT = String.format("20" + "%02d", (data[4] & 0xFF)) + "-"
                + String.format("%02d", (data[5] & 0xFF)) + "-"
                + String.format("%02d", (data[6] & 0xFF)) + " "
                + String.format("%02d", (data[7] & 0xFF)) + ":"
                + String.format("%02d", (data[8] & 0xFF)) + ":"
                + String.format("%02d", (data[9] & 0xFF));
        try {
            date = f.parse(deviceT);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}
