/*
 * Drives a glucose meter over a framed Bluetooth byte protocol. setNgspTime and getNgspData write
 * fixed-layout command frames through mWDKBTManager. Replies arrive in the anonymous
 * BTOperCallback that the constructor registers. That callback buffers notifications in mAllValue
 * and advances the progress counter. When the buffer starts with one of two three-byte headers and
 * ends with endFlag, it hands the frame to parseCkgData or parseCzgData. Both parsers clear and
 * refill the inherited mGlucoseList, then pass that same list to mWDKDataCallback, so the next
 * frame empties the list a caller was given.
 */
package com.lorrero.sdk.device.glucose;

import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.common.WDKTool;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class WDKNgspMeter extends WDKGlucoseMeter {
    WDKBTCallback.BTOperCallback wdkBTOperCallback = new WDKBTCallback.BTOperCallback(){
        // Keeps the partial frame between receivedDeviceData calls, since one frame spans several
        // notifications.
        private byte[] mAllValue;
        // The two accepted headers and the shared trailer are each compared against exactly three
        // bytes at the ends of the buffer.
        byte[] ckgStart = new byte[]{0x42, 0x54, 0x53};
        byte[] czgStart = new byte[]{0x42, 0x5A, 0x46};
        byte[] endFlag = new byte[]{0x45, 0x4E, 0x44};

        @Override
        public void receivedDeviceData(byte[] originData) {
            super.receivedDeviceData(originData);
            if (originData == null || originData.length < 1) return;
            // Notifications are appended to mAllValue until a full frame is present. The buffer is
            // reset to null after a parse, or when its first bytes match neither known header.
            mAllValue = WDKTool.waitForAllValue(originData, mAllValue);
            // Once more than 20 bytes are buffered, each further notification moves progress
            // forward by one step of 1, so progress counts notifications rather than bytes.
            if (mAllValue.length>20){
                mPerProgressValue = 1;
                passProgressValue(mCurrProgressValue, mPerProgressValue);
                mCurrProgressValue++;
                updateProgress();
            }
            // A known header with a different trailer leaves the buffer in place so later
            // notifications can complete it. An unknown header throws away everything buffered.
            if (mAllValue.length>3){
                byte[] startFlag =  Arrays.copyOfRange(mAllValue,0,3);
                byte[] endFlagValue =  Arrays.copyOfRange(mAllValue,mAllValue.length-3,mAllValue.length);
                if (Arrays.equals(ckgStart, startFlag)&&Arrays.equals(endFlag, endFlagValue)){
                    parseCkgData(mAllValue);
                    mAllValue = null;
                }else  if (Arrays.equals(czgStart, startFlag)&&Arrays.equals(endFlag, endFlagValue)) {
                    parseCzgData(mAllValue);
                    mAllValue = null;
                }else if (!Arrays.equals(ckgStart, startFlag)&&!Arrays.equals(czgStart, startFlag)) {
                    mAllValue = null;
                }
            }

        }
    };
    public WDKNgspMeter() {
        mWDKBTManager.setBTOperCallback(wdkBTOperCallback);
    }

    /**
     * Sends 12 bytes: the characters S, Y, N, then six fields of serverTime with offsetYear
     * subtracted from the year, then E, N, D. Byte.parseByte needs each field in -128..127, so a
     * year of 2030 with offsetYear 2000 sends 30. An offsetYear of 0 makes parseByte throw, and
     * nothing is written. A field such as "05" parses to 5.
     */
    @Override
    public void setNgspTime(long serverTime, int offsetYear) {
        try {
            String dateStr = DateUtil.getDateStr("yyyy:MM:dd:HH:mm:ss",serverTime);
            String[] split =dateStr.split(":");
            String year = String.valueOf(Integer.parseInt(split[0])-offsetYear);
            String month = split[1];
            String day = split[2];
            String hour = split[3];
            String min = split[4];
            String sec = split[5];

            LogUtils.pInfo(getClass(),"serverTime:" + serverTime+"  " + year + "-" + month + "-" + day + " " + hour + ":" + min
                    + ":" + sec );
            byte[] cmd = new byte[]{'S', 'Y', 'N', Byte.parseByte(year), Byte.parseByte(month), Byte.parseByte(day), Byte
                    .parseByte
                            (hour), Byte.parseByte(min), Byte.parseByte(sec), 'E', 'N', 'D'};
                    mWDKBTManager.writeCommandHex(cmd, 1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds 18 bytes: I, N, T, six fields of serverTime, six fields of the local clock, then E,
     * N, D. halfAge is subtracted from both years. A serverTime later than now is first clamped to
     * now.
     */
    @Override
    public void getNgspData(long serverTime,long currentTime,int halfAge) {

        try {
            long current = new Date().getTime();
            if (serverTime>current){
                LogUtils.pInfo(getClass(),"serverTime："+serverTime+" currentTime："+current);
                serverTime = current;
            }
            String dateStr = DateUtil.getDateStr("yyyy:MM:dd:HH:mm:ss",serverTime);
            Calendar c = Calendar.getInstance();
            // Calendar.MONTH counts from zero, hence the +1. These (byte) casts keep only the low
            // eight bits. The serverTime fields go through parseByte instead, and an out-of-range
            // value there aborts the write.
            byte year = (byte) (c.get(Calendar.YEAR)-halfAge);
            byte month = (byte) (c.get(Calendar.MONTH) + 1);
            byte day = (byte) c.get(Calendar.DAY_OF_MONTH);
            byte hour = (byte) c.get(Calendar.HOUR_OF_DAY);
            byte min = (byte) c.get(Calendar.MINUTE);
            byte sec = (byte) c.get(Calendar.SECOND);

            String[] split =dateStr.split(":");
            String mon = String.valueOf(Integer.parseInt(split[0])-halfAge);
            String mon1 = split[1];
            String mon2 = split[2];
            String mon3 = split[3];
            String mon4 = split[4];
            String mon5 = split[5];
            byte[] cmd = new byte[]{'I', 'N', 'T', Byte.parseByte(mon), Byte.parseByte(mon1), Byte.parseByte(mon2),
                    Byte.parseByte
                            (mon3), Byte.parseByte(mon4), Byte.parseByte(mon5),year ,month , day ,hour , min ,sec , 'E', 'N', 'D'};
            mWDKBTManager.writeCommandHex(cmd, 1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 解析以 BZF 开头的测量数据
     */
    private void parseCzgData(byte[] datas){
        // Clearing first means every callback carries only this frame's records. A 6-byte frame
        // returns without any callback.
        mGlucoseList.clear();
        if(datas.length==6){
            return;
        }
        // Frames under 151 bytes report an empty list, but only when a callback is set.
        if (datas.length<151 && mWDKDataCallback!=null){
            mWDKDataCallback.onGlucoseData(mGlucoseList);
            LogUtils.pInfo(getClass(),"没有记录数据 "+Arrays.toString(datas));
            return;
        }
        // Skips the 20-byte prefix and cuts the rest into 129-byte records by integer division, so
        // the trailer and any partial record are dropped. For example, a 281-byte frame leaves 261
        // bytes, which gives 2 records.
        byte[] resultK = Arrays.copyOfRange(datas, 20, datas.length);
        LogUtils.d("数据长度："+resultK.length);
        int glucoseLength = 129;
        int messureSize = resultK.length / glucoseLength;
        for (int i = 0; i < messureSize; i++) {
            byte[] glucoseData = Arrays.copyOfRange(resultK, i * glucoseLength, (i+1) * glucoseLength);
            LogUtils.d("数据："+glucoseData.length+"  单条数据："+Arrays.toString(glucoseData));
            // The 0xff mask reads the byte unsigned, because 0xa5 as a Java byte is -91. Records
            // without this marker are skipped.
            int first = glucoseData[0] & 0xff;
            if (first ==0xa5) {
                Map<String, Object> map = new LinkedHashMap<>();

                int year = glucoseData[12] & 0xff;
                int month = glucoseData[13] & 0xff;
                int day = glucoseData[14] & 0xff;
                int hour = glucoseData[15] & 0xff;
                int min = glucoseData[16] & 0xff;
                int sec = glucoseData[17] & 0xff;

                byte[] value = Arrays.copyOfRange(glucoseData, 26, 30);

                // Java evaluates left to right, so year + 2000 is added as an int before
                // concatenation begins. A year byte of 24 therefore yields 2024.
                String recordTime = year + 2000 + WDKTool.getLow(String.valueOf(month)) + WDKTool.getLow(String.valueOf(day)) + " " + WDKTool.getLow(String.valueOf(hour)) + ":" + WDKTool.getLow(String.valueOf(min)) + ":" + WDKTool.getLow(String.valueOf(sec));
                float mSugarValue = getFullValue(value);
                float ngspValue = getValue(value);
                LogUtils.pInfo(getClass(), "当前测量值状态：" + (int) glucoseData[18] + " 时间:" + recordTime + " 血糖值:" + mSugarValue);
                map.put("recordTime", recordTime);

                // Status 0 files the reading under ngsp (rounded) and ngsp_float (unrounded) and
                // leaves glucoseData empty. Any other status puts the rounded value in glucoseData
                // and zeroes both ngsp keys.
                if (glucoseData[18] == 0) {
                    map.put("glucoseData", "");
                    map.put("ngsp",ngspValue);
                    map.put("ngsp_float",getFullValue(value));
                } else {
                    map.put("glucoseData", "" + ngspValue);
                    map.put("ngsp", 0.0f);
                    map.put("ngsp_float",0.0f);
                }

                mGlucoseList.add(map);
            }
        }
        if (mWDKDataCallback!=null){
            mWDKDataCallback.onGlucoseData(mGlucoseList);
        }

    }


    /**
     * Works like parseCzgData but with 33-byte records and a 55-byte minimum. A 56-byte frame
     * leaves 36 bytes after the prefix, which gives 1 record.
     */
    private void parseCkgData(byte[] datas){
        mGlucoseList.clear();
        if(datas.length==6){
            return;
        }
        if (datas.length<55 && mWDKDataCallback!=null){
            mWDKDataCallback.onGlucoseData(mGlucoseList);
            mlog.info("没有记录数据 "+Arrays.toString(datas));
            return;
        }
        byte[] resultK = Arrays.copyOfRange(datas, 20, datas.length);
        int glucoseLength = 33;
        int messureSize = resultK.length / glucoseLength;
        for (int i = 0; i < messureSize; i++) {
            byte[] glucoseData = Arrays.copyOfRange(resultK, i * glucoseLength, (i+1) * glucoseLength);
            int first = glucoseData[0] & 0xff;
            if (first ==0xa5) {
                Map<String, Object> map = new LinkedHashMap<>();
                byte[] timeBytes = Arrays.copyOfRange(glucoseData, 10, 15);
                byte[] value = Arrays.copyOfRange(glucoseData, 20, 24);
                mlog.info("编号：" + (glucoseData[15] & 0xff) + "当前测量温度："+ (glucoseData[16] & 0xff) +" 状态:单位" + (int) glucoseData[17] + "测量时间：" + getMeasureTime(timeBytes) + "测量结果：" + getValue(value));
                map.put("recordTime", getMeasureTime(timeBytes));

                // Only status 2 goes to the ngsp keys. Status 0 and every other value take the
                // same glucoseData path.
                if (glucoseData[17] == 2) {
                    map.put("glucoseData", "");
                    map.put("ngsp",getValue(value));
                    map.put("ngsp_float",getFullValue(value));
                } else if (glucoseData[17] == 0){
                    map.put("glucoseData", ""+getValue(value));
                    map.put("ngsp",0.0f);
                    map.put("ngsp_float",0.0f);
                }else  {
                    map.put("glucoseData", ""+getValue(value));
                    map.put("ngsp",0.0f);
                    map.put("ngsp_float",0.0f);
                }

                mGlucoseList.add(map);
            }
        }
        if (mWDKDataCallback!=null){
            mWDKDataCallback.onGlucoseData(mGlucoseList);
        }

    }


    /**
     * The high nibble of the first value is years since 2017 and the low nibble is the month; day,
     * hour, minute and second follow. A first value of 0x75 gives 7 + 2017 = 2024 and month 5.
     * Null input or fewer than five bytes returns "".
     */
    public String getMeasureTime(byte[] data) {
        if (data != null && data.length >= 5) {
            int[] time = WDKTool.byte2Int(data);
            return ((time[0] & 0xf0) >> 4) + 2017 + WDKTool.getLow("" + (time[0] & 0xf)) + WDKTool.getLow("" + time[1]) + " " + WDKTool.getLow("" + time[2]) + ":" + WDKTool.getLow("" + time[3]) + ":" + WDKTool.getLow("" + time[4]);
        } else {
            return "";
        }
    }

    /**
     * Reverses the bytes so ByteBuffer's big-endian read decodes the little-endian float, then
     * rounds to one decimal half-up. For example, 00 00 C0 40 becomes 40 C0 00 00, which is 6.0.
     * The reversal loop fills a 4-byte array, so callers pass exactly four bytes.
     */
    public float getValue(byte[] data) {
        try {
            if (data != null && data.length >= 4) {
                byte[] val = new byte[4];
                for (int i = 0; i < data.length; i++) {
                    val[i] = data[data.length - i - 1];
                }
                float f = ByteBuffer.wrap(val).getFloat();
                return BigDecimalUtil.round(f, 1, BigDecimal.ROUND_HALF_UP);
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Performs the same reversal as getValue without rounding, and turns any exception into 0.
     */
    private float getFullValue(byte[] data) {
        try {
            if (data != null && data.length >= 4) {
                byte[] val = new byte[4];
                for (int i = 0; i < data.length; i++) {
                    val[i] = data[data.length - i - 1];
                }
                return ByteBuffer.wrap(val).getFloat();
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
