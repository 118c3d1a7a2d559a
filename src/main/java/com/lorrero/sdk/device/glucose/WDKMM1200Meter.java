/*
 * Collects MM1200 glucose records over a fixed window and then parses them in one pass. The
 * constructor registers a Bluetooth callback that appends every notification to the list, starts a
 * timer that advances progress every 200 ms after a one-second delay, and posts parseData to run 8
 * seconds later. parseData decodes the date, time and scaled glucose value of each record, adds
 * them to the inherited glucose list, delivers that list and cancels the timer. The Handler is
 * bound to the constructing thread's Looper, so the meter must be created on a thread that has
 * one.
 */
package com.lorrero.sdk.device.glucose;

import android.os.Handler;

import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description MM1200血糖仪
 */
public class WDKMM1200Meter extends WDKGlucoseMeter{
    private Timer timer = new Timer();
    private ArrayList<byte[]> list = new ArrayList<>();
    /**
     * Only stores raw packets; nothing is decoded until the delayed parseData runs.
     */
    WDKBTCallback.BTOperCallback wdkBTOperCallback = new WDKBTCallback.BTOperCallback() {
        @Override
        public void receivedDeviceData(byte[] value) {
            super.receivedDeviceData(value);
            list.add(value);
        }
    };

    public WDKMM1200Meter() {
        list.clear();
        mWDKBTManager.setBTOperCallback(wdkBTOperCallback);

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick sets a step of 1, applies it and then moves the current progress on by
                // one.
                mPerProgressValue = 1;
                passProgressValue(mCurrProgressValue, mPerProgressValue);
                ++mCurrProgressValue;
                updateProgress();
            }
        },1000, 200);

        // Records arriving more than 8 seconds after construction are not in the parsed list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                parseData();
            }
        }, 8000);
    }

    private void parseData() {
        if (list != null && list.size()>0) {
            for (int i = 0; i < list.size(); i++) {
                byte[] value = list.get(i);
                // Records shorter than 14 bytes are logged and skipped, since bytes 3 to 13 are
                // read below.
                if (value.length < 14) {
                    LogUtils.pInfo(WDKMM1200Meter.class, "错误数据:" + Arrays.toString(value));
                    continue;
                }

                // The year is little-endian in bytes 3 and 4.
                int year = (value[3] & 0xff) | ((value[4] & 0xff) << 8);
                byte month = value[5];
                byte day = value[6];
                byte hour = value[7];
                byte minute = value[8];
                byte second = value[9];

                String high = WDKTool.byte2HexStr_1(value[12]);
                String low = WDKTool.byte2HexStr_1(value[13]);
                // The hex text of byte 13 comes before that of byte 12; the first character
                // becomes the exponent digit and the rest the mantissa, e.g. "D064" gives mantissa
                // 0x064 = 100 and exponent 13.
                String tempStr = low + high;
                high = tempStr.substring(1);
                low = tempStr.substring(0, 1);
                double temp0 = Integer.parseInt(high, 16);
                int temp1 = Integer.parseInt(low, 16);
                double pow = Math.pow(10, -(16 - temp1));
                // Value = mantissa × 10^(exponent − 16) × 1000, so the example gives 100 × 10^-3 ×
                // 1000 = 100.
                double glucoseData = (temp0 *pow)*1000;

                Map<String, Object> glucoseMap = new LinkedHashMap<String, Object>();
                // The year is joined into the format text, while month, day and time come from
                // signed bytes printed as two-digit numbers.
                String recordTime = String.format(year + "%02d%02d %02d:%02d:%02d", month, day, hour,
                        minute, second);

                LogUtils.pInfo(WDKMM1200Meter.class,
                        "第" + ((int)value[1]) + "条数据, 时间:" + recordTime + ",  血糖值：" + glucoseData);
                // 保留一位小数点
                glucoseData = Math.floor(glucoseData * 10.0) / 10.0;

                glucoseMap.put("recordTime", recordTime);
                glucoseMap.put("glucoseData", String.valueOf(glucoseData));
                mGlucoseList.add(glucoseMap);
            }
        }
        if (mWDKDataCallback != null) {
            mWDKDataCallback.onGlucoseData(mGlucoseList);
        }

        // Stops the progress timer once the list has been delivered.
        if (timer != null) {
            timer.cancel();
        }
    }
}
