/*
 * Walks a connected device through a fixed serial command sequence, then posts a bind query over
 * HTTP. startRead sends command 18. Each reply passed to onReceiveData is matched against
 * mCurrentid, the last command sent, which decides how the reply is parsed and which command goes
 * next: 18, then 32, 112 and 48. The reply to 18 fills mBindQuery and ends the sequence unless the
 * reported type is supported. After 48 the query is copied into static Config fields and sent as
 * task 1101 through HttpApi.
 */
package com.lorrero.dascom.device.addotg;

import android.content.Context;
import android.os.Handler;

import com.lorrero.dascom.R;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.upload.otg.entity.BindQuery;
import com.lorrero.dascom.upload.otg.util.DataUtil;
import com.lorrero.dascom.lib_base.otg.manager.SerialInputOutputManager;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.util.HashMap;

public class AddOtgTWDevice {
    protected Context mContext;
    protected SerialInputOutputManager mSerialIoManager;
    protected Handler mHandler;
    /**
     * Id of the last command written, or -1 before startRead; with -1 onReceiveData matches no
     * case and ignores the reply.
     */
    private int mCurrentid = -1;
    private byte[] mWriteByte;
    public BindQuery mBindQuery = new BindQuery();

    public AddOtgTWDevice(Context context, Handler handler, SerialInputOutputManager serialIoManager) {
        mContext = context;
        mHandler = handler;
        mSerialIoManager = serialIoManager;

    }


    public void startRead() {
        mWriteByte = new byte[8];
        mCurrentid = 18;
        // Later steps reuse this array and its length, so startRead must run before any reply is
        // handled.
        mWriteByte = DataUtil.formatSendData(mCurrentid, mWriteByte, mWriteByte.length);
        mSerialIoManager.writeAsync(mWriteByte);
    }

    public void onReceiveData(byte[] data) {
        // Cleared to -1 on every reply; only the step that sends 112 stamps it again with the
        // current time.
        mSerialIoManager.setLastClickTime(-1);
        switch (mCurrentid) {
            case 18:
                mBindQuery = DataUtil.CheckMachineInfo_New(data, data.length);
                // An unsupported type shows a toast and sends nothing, so mCurrentid stays at 18
                // and the sequence stops here.
                if (isLorreroOtgTwDevice(mBindQuery.getDeviceType())) {
                    mWriteByte = DataUtil.formatSendData(32, mWriteByte, mWriteByte.length);
                    mCurrentid = 32;
                    mSerialIoManager.writeAsync(mWriteByte);
                }
                break;
            case 32:
                mWriteByte = DataUtil.formatSendData(112, mWriteByte, mWriteByte.length);
                mCurrentid = 112;
                mSerialIoManager.setLastClickTime(System.currentTimeMillis());
                mSerialIoManager.writeAsync(mWriteByte);
                break;
            case 112:
                if (data != null) {
                    // Bytes 5 to 7 give a year offset, month and day, e.g. 23, 4 and 9 become
                    // "2023/04/09"; a null reply falls back to the fixed date.
                    mBindQuery.setInitDate(String.format("%04d", 2000 + data[5]) + "/" +
                            String.format("%02d", data[6]) + "/" +
                            String.format("%02d", data[7]));
                } else {
                    mBindQuery.setInitDate("2010/01/01");
                }

                mWriteByte = DataUtil.formatSendData(48, mWriteByte, mWriteByte.length);
                mCurrentid = 48;
                mSerialIoManager.writeAsync(mWriteByte);
                break;
            // Weight and goal are masked to 0 to 255, so a goal byte of 0xC8 gives 200000 steps;
            // the stride is cast without masking, so bytes of 0x80 and above come out negative.
            case 48:

                // 体重
                mBindQuery.setWeight(data[5] & 0xFF);
                // 步长
                mBindQuery.setStepwith((int) data[6]);
                // 步数目标，设备以千为单位
                mBindQuery.setGoalStepNum((data[7] & 0xFF) * 1000);
                mBindQuery.setTimezone(8);
                mBindQuery.setClientvison("" + Config.getVerName(mContext));
                mBindQuery.setSequenceID("" + System.currentTimeMillis());
                mBindQuery.setReqservicetype(1);
                mBindQuery.setCommond("BindQuery");
                // Copies the query into Config before the request is built, so code reading those
                // static fields sees this device.
                initConfigBind();

                HashMap<String, Object> params = new HashMap<>();
                params.put("bindquery", mBindQuery);
                Task task = new Task(1101, params);
                HttpApi httpApi = new HttpApi(mContext, mHandler, task);
                httpApi.start();
                break;
        }
    }

    /**
     * Exact, case-sensitive match against 13 model strings; any other type shows a not-supported
     * toast before returning false.
     */
    private boolean isLorreroOtgTwDevice(String deviceType) {
        if (deviceType.equals("TW700") || deviceType.equals("TW720") || deviceType.equals("TW766")
                || deviceType.equals("TW733") || deviceType.equals("TW723") || deviceType.equals("TW713")
                || deviceType.equals("TW513") || "TW613".equals(deviceType) || "TW836".equals(deviceType)
                || "TW737".equals(deviceType) || deviceType.equals("TW736") || "TW513EX".equals(deviceType)
                || deviceType.equals("TW726")) {

            return true;
        } else {
            ToastUtil.showToastCentre(mContext, R.string.jbq_not_support_upload);
            return false;
        }
    }

    private void initConfigBind() {
        Config.clientvison = mBindQuery.getClientvison();
        Config.deviceserial = mBindQuery.getDeviceserial();
        Config.deviceType = mBindQuery.getDeviceType();
        Config.sequenceID = mBindQuery.getSequenceID();
        Config.reqservicetype = mBindQuery.getReqservicetype();
        Config.initDate = mBindQuery.getInitDate();
    }


}
