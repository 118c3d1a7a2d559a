/*
 * Reassembles glucose measurement frames from raw Bluetooth notifications and reports results
 * through GlucoseDataCallback. The constructor initialises WDKDeviceOperation and takes the
 * Bluetooth manager singleton. The inner DataReceived callback buffers incoming bytes, cuts
 * complete frames out of the buffer and dispatches each by its command byte. A 0x8B frame yields a
 * glucose value or a failure report, and a 0x13 frame reports normal mode. The callback is stored
 * on the outer instance through setDataCallback, so it must be set before data arrives for
 * anything to be reported.
 */
package com.lorrero.sdk.device.glucose;

import android.content.Context;

import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;

import java.util.Arrays;

import org.apache.log4j.Logger;

public class WDKGlucoseOperation extends WDKDeviceOperation {
    private static final String TAG = "SugarConnectFragment  ";
    private static final Logger mlog = Logger.getLogger(WDKGlucoseOperation.class);

    protected WDKBTManager mWDKBTManager;  // 管理类

    /**
     * Written by DataReceived.setDataCallback; every DataReceived of this instance reports to this
     * one callback.
     */
    public GlucoseDataCallback glucoseDataCallback;

    public interface GlucoseDataCallback {
        void onGlucoseValue(String glucoseValue);//血糖值
        void onMeasureFail();       // 测量失败回调
        void onNormalMode();       // nomal模式回调
    }

    public WDKGlucoseOperation(Context context) {
        super();
        WDKDeviceOperation.getInstance().init(context);
        this.mWDKBTManager = WDKBTManager.getInstance();
    }

    /**
     * 接收血糖数据的回调
     */
    public class DataReceived extends WDKBTCallback.BTOperCallback {
        private byte[] mAllValue;

        public void setDataCallback(GlucoseDataCallback callback){
            glucoseDataCallback = callback;
        }

        @Override
        public void receivedDeviceData(byte[] value) {
            super.receivedDeviceData(value);
            isAllReceived(value);
        }

        /**
         * 处理包粘包数据
         */
        public void isAllReceived(byte[] value) {
            if (value == null || value.length < 1) return;
            // Serialises updates to the buffer in case notifications arrive on different threads.
            synchronized (this) {
                mAllValue = WDKTool.waitForAllValue(value, mAllValue);
                // State 1 is treated as exactly one complete frame and state 2 as several frames
                // stuck together; any other state keeps the bytes buffered for the next
                // notification.
                int state = WDKTool.isDataAllValue(mAllValue);//包头判断
                if (state == 1) {//完整数据
                    LogUtils.d("mAllValue：" + Arrays.toString(mAllValue));
                    parseData(mAllValue);//解析
                    // Cleared so the next notification starts a fresh frame.
                    mAllValue = null;
                } else if (state == 2) {//粘包数据
                    int i = 0;
                    while (i == 0) {
                        if(mAllValue == null || mAllValue.length <= 2){
                            break;
                        }
                        //拷贝完整数据包
                        int len = (mAllValue[2] & 0xff) + 4;//长度
                        // Whole frames are cut off the front and parsed one by one; once the rest
                        // is shorter than its declared length, the loop stops and that tail stays
                        // buffered.
                        if (mAllValue.length >= len) {
                            byte[] value1 = Arrays.copyOfRange(mAllValue, 0, len);
                            mAllValue = Arrays.copyOfRange(mAllValue, len, mAllValue.length);
                            LogUtils.d("mAllValue：" + Arrays.toString(value1));
                            parseData(value1);//解析
                        } else {
                            i = 1;
                        }
                    }
                }
            }
        }

        private void parseData(byte[] value) {
            byte dataCmd = value[1];
            switch (dataCmd) {
                case (byte) 0x8B:
                    int[] intArr = WDKTool.byte2Int(value);
                    // Frames without bytes 4 and 5 are reported as a failed measurement.
                    if(intArr.length > 5) {
                        // Bytes 4 and 5 form a big-endian value in tenths, e.g. 0x00 0x7B gives
                        // 123, reported as "12.3".
                        int glucoseData = (intArr[4] << 8) | intArr[5];
                        if (glucoseDataCallback != null) {
                            glucoseDataCallback.onGlucoseValue(glucoseData/10.0 + "");
                        }
                        mlog.info(TAG + " 血糖值是：" + glucoseData / 10.0);
                    } else {
                        if (glucoseDataCallback != null) {
                            glucoseDataCallback.onMeasureFail();
                        }
                    }
                    break;
                case 0x13:
                    if(glucoseDataCallback != null){
                        glucoseDataCallback.onNormalMode();
                    }
                    break;
            }

        }

    }

}
