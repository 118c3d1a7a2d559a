/*
 * Decodes glucose meter frames: splitting a history buffer into records, decoding one record into
 * time, value, tag and state, and turning an alarm frame into hour, minute and switch settings.
 * preParseGlucoseData skips a header whose length is given in its own byte 2, then cuts the rest
 * into records sized by the first record's byte 2. parseGlucoseData keeps only records whose time
 * is valid and falls between the start of 2001 and ten days from now, returning an empty map
 * otherwise. The class is a singleton created on first use through a holder class.
 */
package com.lorrero.sdk.common.parsemanager;

import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 解析血糖数据模块
 */
public class WDKParseManagerGlucose implements WDKFieldManager {

    private static final String TAG = "WDKParseManagerGlucose";
    private static final Logger mlog = Logger.getLogger(WDKParseManagerGlucose.class);

    private WDKParseManagerGlucose(){}

    public static final WDKParseManagerGlucose getInstance(){
        return WDKParseManagerGlucoseHolder.INSTANCE;
    }


    private static class WDKParseManagerGlucoseHolder{

        private static final WDKParseManagerGlucose INSTANCE = new WDKParseManagerGlucose() ;

    }

    /**
     * 血糖历史数据预解析数据
     *<!--长度-->
     *<!--校验-->
     *<!--****************-->
     *<!--开头数据-->
     *<!--日期& 时间-->
     *<!--血糖数值-->
     *<!--血糖标签-->
     *<!--血糖类别-->
     *<!--结尾数据-->
     */
    public List<byte[]> preParseGlucoseData(byte[] tmpData) {
        //将血糖数据拆分成一条一条
        List<byte[]> glucoseList = new ArrayList<>();
        // Byte 2 must exist to read the header length, so anything shorter than 3 bytes gives an
        // empty list.
        if (tmpData == null || tmpData.length < 3) {
            return glucoseList;
        }

        //首先去掉开头数据
        int startBit = 4;
        // Bytes are signed, so a length byte of 128 or more makes dataLen fall below 4 and the
        // check below returns an empty list.
        int dataLen = tmpData[2] + startBit;
        if (dataLen < startBit || dataLen > tmpData.length) {
            return glucoseList;
        }
        // Example: 30 bytes with byte 2 equal to 2 give a 6-byte header, which leaves 24 bytes of
        // records.
        int dataLength = tmpData.length-dataLen;
        byte[] glucoseData = new byte[dataLength];
        System.arraycopy(tmpData, dataLen, glucoseData, 0, dataLength);


        if (glucoseData.length >= 3) {
            // Every record is assumed to share the first record's length; with byte 2 equal to 8,
            // records are 12 bytes, so 24 bytes make two records.
            int oneDataLen = glucoseData[2] + startBit;
            if (oneDataLen >= startBit && glucoseData.length >= oneDataLen) {
                // oneDataLen is at least 4 here, so this division cannot be by zero; a trailing
                // partial record is dropped.
                int singleNum = dataLength / oneDataLen;
                for (int j = 0; j < singleNum; j++) {
                    byte[] singleTmpData = new byte[oneDataLen];
                    for (int i = j * oneDataLen; i < (j + 1) * oneDataLen; i++) {
                        singleTmpData[i % oneDataLen] = glucoseData[i];
                    }
                    glucoseList.add(singleTmpData);
                }
            }
        }

        return glucoseList;
    }

    /**
     * 血糖解析单个数据
     *<!--长度-->
     *<!--校验-->
     *<!--****************-->
     *<!--开头数据-->
     *<!--日期& 时间-->
     *<!--血糖数值-->
     *<!--血糖标签-->
     *<!--血糖类别-->
     *<!--结尾数据-->
     *
     */
    public Map<String, Object> parseGlucoseData(byte[] data){
        Map<String, Object> map = new LinkedHashMap<>();
        int[] mdata = WDKTool.byte2Int(data);

        //日期和时间里面包含了秒和毫秒，所以干脆直接转成HexStr，然后截取最后的时间搓
        byte[] dateTimeBytes = new byte[4];
        // Bytes 4 to 7 hold the time; data must be at least 8 bytes, since this copy runs outside
        // the try and a shorter array throws to the caller.
        for (int i = 0; i < 4; i++) {
            dateTimeBytes[i] = data[i + 4];
        }
        String hexStr = WDKTool.byte2HexStr_1(dateTimeBytes);

        String glucoseDate = "";
        //血糖值由系数转化为浮点型
        float glucoseNum = 0.0f;

        try {
            // Parsing the hex text as a long keeps the four bytes unsigned; the seconds are
            // multiplied by 1000 to give milliseconds.
            glucoseDate = WDKTool.formatDate("yyyyMMdd HH:mm:ss", Long.parseLong(hexStr, 16)*1000l);
            //测量得到的数据时间在2001年至当前时间后10天之间，才保存它
            boolean dateFormatRight = WDKTool.isDateFormatRight("yyyyMMdd HH:mm:ss", glucoseDate);
            Date measureDate = WDKTool.dateStr2DateObject("yyyyMMdd HH:mm:ss", glucoseDate);
            Date minDate = WDKTool.dateStr2DateObject("yyyyMMdd", "20010101");
            // The upper bound is ten days beyond the current clock, in milliseconds.
            Date maxDate = new Date(System.currentTimeMillis() + 10*24*3600*1000L);
            boolean dateWithin = WDKTool.checkDateWithin(measureDate, minDate, maxDate);

            if (dateFormatRight && dateWithin) {
                //使用BigDecimal来进行乘法运算，不要使用float相乘
                String resStr = "" + WDKTool.getIntWithRange(mdata, 9, 2);
                BigDecimal res = new BigDecimal(resStr);
                BigDecimal dispersion = new BigDecimal("0.1");
                BigDecimal res1 = res.multiply(dispersion);
                glucoseNum = res1.floatValue();

                int glucoseTag = WDKTool.getIntWithRange(mdata, 11, 1);
                int glucoseState = WDKTool.getIntWithRange(mdata, 12, 1);

                map.put("recordTime", glucoseDate);
                map.put("glucoseData", "" + glucoseNum);
                map.put("glucoseTag", glucoseTag);
                map.put("glucoseState", glucoseState);

                mlog.info(TAG + "血糖数据：measureTime = " + glucoseDate
                        + ", glucoseData = " + glucoseNum + ", ");

            }else{
                mlog.error(TAG + "血糖据日期异常！" + "measureTime = " + glucoseDate);
            }

        }
        catch (Exception e){
            // A failed parse leaves the map empty, the same result as a rejected date, so callers
            // cannot tell the two cases apart.
            mlog.error(TAG + "血糖数据日期异常！" + "timeHex = " + hexStr);
        }
        return map;
    }

    /**
     * 采集血糖数据提醒预解析
     *<!--长度-->
     *<!--校验-->
     *<!--****************-->
     *<!--提醒数据存储区信息--->
     */
    public List<Map<String, Object>> preParseGlucoseAlarm(byte[] glucoseData){

        // Values from index 4 onward are read as consecutive 3-value slots of hour, minute and
        // switch state.
        int[] opData = WDKTool.byte2Int(glucoseData);

        List<Map<String, Object>> list = new ArrayList<>();
        int startBit = 4;

        // Fixed 3-byte alarm slots follow the header; a trailing partial slot is skipped.
        for (int j = startBit; j + 2 < opData.length; j+=3){

            Map<String, Object> map = new HashMap<>();

            //从低到高的顺序，小时、分钟、开关状态
            int hour = WDKTool.getIntWithRange(opData, j, 1);
            int minute = WDKTool.getIntWithRange(opData, j + 1, 1);
            int aSwitch = WDKTool.getIntWithRange(opData, j + 2, 1);

            // Hour and minute are zero-padded to two digits, so 7 becomes "07"; the switch value
            // is kept as it is.
            String ahour = "" + hour;
            if (ahour.length() < 2){
                ahour = "0" + ahour;
            }
            String aminute = "" + minute;
            if (aminute.length() < 2){
                aminute = "0" + aminute;
            }
            String aswitch = "" + aSwitch;

            // The slot index goes into the keys, so a 13-value frame gives slots at 4, 7 and 10
            // and keys ending in _0, _1 and _2, each in its own map.
            int index = (j - startBit)/3;

            map.put("glucoseAlarmHour_" + index, ahour);
            map.put("glucoseAlarmMinute_" + index, aminute);
            map.put("glucoseAlarmSwitchState_" + index, aswitch);

            list.add(map);
        }
        return list;
    }
}
