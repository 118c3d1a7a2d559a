/*
 * Turns raw frames from connected devices into strings and maps: serial numbers, model and type,
 * firmware version, working state, device clock, dates, multi-frame time-and-temperature records
 * and battery level. The one instance comes from getInstance, which reads it from a holder class
 * that the JVM loads on first use. Serial parsing branches on the model string held in
 * WDKDataManager, so that value must be set before serial frames are parsed. parseCountAndRecode
 * keeps totalCount and dataHw in instance fields, so all callers of the singleton share one record
 * session, and a 12-value header frame has to come before the record frames it announces.
 */
package com.lorrero.sdk.common.parsemanager;

import android.text.TextUtils;
import android.util.Log;

import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class WDKParseManager implements WDKFieldManager {

    private static final String TAG = "WDKParseManager ";
    private static final Logger mlog = Logger.getLogger(WDKParseManager.class);

    private WDKParseManager(){
        //防止外部实例化
    }

    /**
     * The holder class is loaded only on the first call, so the instance is created lazily without
     * explicit locking.
     */
    public static final WDKParseManager getInstance(){
        return WDKParseManagerHolder.INSTANCE;
    }


    private static class WDKParseManagerHolder{

        private static final WDKParseManager INSTANCE = new WDKParseManager() ;

    }

    /**
     * 获取设备序列号
     */
    public String parseDeviceSerial(byte[] data){

        // The model checks run in order: PW models first (PW668 variants get the longer argument),
        // then HW, and any other or still-null model falls through to the default at the end.
        if(WDKDataManager.mDeviceModel != null && WDKDataManager.mDeviceModel.contains(WDKEnumManger.DeviceSign.PW.getSign())){

            // The contains check on the upper-cased model matches any model name holding "PW668",
            // whatever its case.
            if(!TextUtils.isEmpty(WDKDataManager.mDeviceModel)&&WDKDataManager.mDeviceModel.toUpperCase().contains("PW668"))
            {
                return WDKTool.getDeviceSerial(data, 5, 12);
            }
            return WDKTool.getDeviceSerial(data, 5, 8);
        }
        // For HW models the last argument is data.length - 5, so it grows with the frame instead
        // of being fixed.
        if(WDKDataManager.mDeviceModel != null && WDKDataManager.mDeviceModel.contains(WDKEnumManger.DeviceSign.HW.getSign())){

            return WDKTool.getDeviceSerial(data, 5, data.length - 5);
        }

        // Also reached when mDeviceModel is null, so an unknown model is read with the same
        // arguments as a PW668.
        return WDKTool.getDeviceSerial(data, 5, 12);
    }

    /**
     * 获取设备的设备型号和设备类型
     * @param data
     */
    public Map<String, Object> parseDeviceType(byte[] data){
        int[] storeData = WDKTool.byte2Int(data);
        int deviceType = WDKTool.getIntWithRange(storeData, 5, 1);
        // The model string is read from the final five values of the frame, so its position
        // depends on the frame length and not on a fixed offset.
        String deviceModel = WDKTool.getStrWithRange(storeData, storeData.length-5, 5);
        Map<String, Object> deviceInfo = new LinkedHashMap<>();
        deviceInfo.put("deviceType", deviceType);
        deviceInfo.put("deviceModel", deviceModel);
        return deviceInfo;
    }

    /**
     * 解析固件版本号
     * @param data
     * @return
     */
    public String parseDeviceVersion(byte[] data){
        int[] storeData = WDKTool.byte2Int(data);
        int versionNum1 = WDKTool.getIntWithRange(storeData, 4, 1);
        int versionNum2 = WDKTool.getIntWithRange(storeData, 5, 1);
        int versionNum3 = WDKTool.getIntWithRange(storeData, 6, 1);
        int versionNum4 = WDKTool.getIntWithRange(storeData, 7, 1);
        String deviceVersion = "" + versionNum1 + "." + versionNum2 + "." + versionNum3 + "." + versionNum4;
        return deviceVersion;
    }

    /**
     * 解析设备的工作状态
     * @param data
     * @return
     */
    public Map<String, Object> parseDeviceState(byte[] data){
        int[] storeData = WDKTool.byte2Int(data);
        int deviceState_1 = WDKTool.getIntWithRange(storeData, 4, 1);
        int deviceState_2 = WDKTool.getIntWithRange(storeData, 5, 1);
        int batteryPercent = WDKTool.getIntWithRange(storeData, 7, 1);
        int batteryLevel = WDKTool.getIntWithRange(storeData, 8, 1);
        // The two-value field is scaled by 0.01, so a raw 3650 yields about 36.5.
        float temperatureByte = WDKTool.getIntWithRange(storeData, 9, 2)*0.01f;
        Map<String, Object> devState = new LinkedHashMap<>();
        devState.put("deviceState_1", deviceState_1);
        devState.put("deviceState_2", deviceState_2);
        devState.put("batteryPercent", batteryPercent);
        devState.put("batteryLevel", batteryLevel);
        devState.put("deviceTemperature", temperatureByte);
        return devState;
    }

    /**
     * 解析设备时间
     * @param data
     */
    public String parseDeviceTime(byte[] data){
        // Returned unchanged whenever parsing fails, because every exception below is caught and
        // dropped.
        String dateLocal = "20010101010101";
        try {
            String sysTime = WDKTool.byte2HexStr_1(data);
            // A string of exactly 8 characters passes this check but leaves an empty substring, so
            // parseInt throws and the default is returned.
            if (!TextUtils.isEmpty(sysTime)&& sysTime.length()>=8) {
                String dateTimeLocal = sysTime.substring(8);
                // parseInt accepts at most 0x7FFFFFFF, so a hex value with the top bit set throws
                // and the default is kept; the seconds are multiplied by 1000 to give
                // milliseconds.
                long deviceDate = Integer.parseInt(dateTimeLocal, 16) * 1000L;
                String pattern = "yyyyMMddHHmmss";
                dateLocal = WDKTool.formatDate(pattern, deviceDate);
            } else {
                throw new StringIndexOutOfBoundsException();
            }
        } catch (Exception e) {
        }
        return dateLocal;
    }
    /**
     * 获取序列号 *************************小图装备专用
     */
    public String parseDeviceSerial_XS(byte[] data){
        // The serial is the fixed prefix, then each byte of the hex model id converted with
        // int2String, then "000", then the device part read from the frame.
        String serial = "068000000";
        String xiaoditu = "000";
        if(WDKDataManager.mModelId!=null){
            // If mModelId is null or hexStr2Bytes returns null, nothing is inserted between the
            // prefix and "000".
            byte[] code_byte=WDKTool.hexStr2Bytes(WDKDataManager.mModelId);
            if(code_byte!=null){
                int [] code=WDKTool.byte2Int(code_byte);
                for(int i=0;i<code.length;i++){
                    serial+=WDKTool.int2String(code[i]);
                }

            }
        }
        serial+=xiaoditu;
        serial+=WDKTool.getDeviceSerial(data, 7, 6);
        return serial;
    }

    /**
     * 获取时间日期
     */
    public String parseDateHW(byte[] data) {
        if (data != null && data.length == 7) {
            // The date is whatever follows the first eight hex characters of a 7-byte frame; any
            // other length gives the zero placeholder.
            return WDKTool.byte2HexStr_1(data).substring(8);
        } else {
            return "000000";
        }
    }

    public String parseTimeHW(byte[] data) {
        if (data != null && data.length == 8) {
            // Same approach as parseDateHW, but only for an 8-byte frame and with an eight-digit
            // placeholder.
            return WDKTool.byte2HexStr_1(data).substring(8);
        } else {
            return "00000000";
        }
    }

    /*************************计步数据返回计步数据************************/
    private int totalCount,totalLength,totalSum;
    /**
     * totalCount counts down the records still expected, and dataHw collects the text of the
     * records decoded so far; both persist between calls.
     */
    private String dataHw;
    /**
     * 计步数据
     *
     * @param hw_data 计步数据
     */
    public String parseCountAndRecode(int[] hw_data) {
        // Frame length picks the role: 12 is the header, 18 holds two 7-value records after a
        // 4-value prefix, and 11 holds one record.
        if(hw_data!=null){
            if(hw_data.length==12){
                //<!----数据信息------>
                dataHw="";
                // Counts are big-endian, so header values 4 and 5 of 0x00 and 0x03 give totalCount
                // 3; an 18-value frame then leaves 1 and an 11-value frame leaves 0 and returns
                // the text.
                totalCount=(hw_data[4] << 8) + hw_data[5];
                totalLength=(hw_data[6] << 8) + hw_data[7];
                // Bytes 8 to 11 form a big-endian total.
                totalSum = (hw_data[8] << 24) + (hw_data[9] << 16) + (hw_data[10] << 8) + hw_data[11];
                // "-1" tells the caller the device has no records, as distinct from "" which means
                // more frames are still expected.
                if(totalCount==0){
                    return "-1";//当前总条数为零需要说一句没有计步数据
                }
                Log.i(TAG,"totalCount:"+totalCount+" totalLength:"+totalLength+" totalSum:"+totalSum);
            }else if (hw_data.length==18){
                //<!----一次传输两条数据开始------>
                int[]mydata=arraySub(hw_data,4,hw_data.length);
                // Values 4 to 17 are 14 long, so the halves are two 7-value records, the size
                // converterHw needs.
                int[]mydata1=arraySub(mydata,0,mydata.length/2);
                int[]mydata2=arraySub(mydata,mydata.length/2,mydata.length);
                converterHw(mydata1);
                converterHw(mydata2);
                // The accumulated text is returned only once the count reaches zero or below;
                // before that the caller gets "".
                totalCount=totalCount-2;
                if(totalCount<=0){
                    return dataHw;
                }
            }else if(hw_data.length==11){
                //<---只有奇数条那条数据
                int[]mydata=arraySub(hw_data,4,hw_data.length);
                converterHw(mydata);
                totalCount--;
                if(totalCount<=0){
                    return dataHw;
                }
            }
        }
        // Also returned for a null array and for any length other than 11, 12 or 18.
        return "";
    }

    /**
     * 解析一条7字节记录（日期时间和温度），追加到dataHw
     */
    private void converterHw(int[] hw_data) {
        // Records of any other length are ignored silently and add nothing to dataHw.
        if (hw_data.length==7){
            int year = hw_data[0];
            int monthDay = hw_data[1];
            int dayHourMin = hw_data[2];
            int minSec = hw_data[3];
            int secByte = hw_data[4];
            int temperatureInt = hw_data[5];
            int temperatureDec = hw_data[6];
            // Date and time are bit-packed across five values: month is the high nibble of value
            // 1; day joins its low nibble with the top bit of value 2; hour is bits 6..2 of value
            // 2; minute and second span the following boundaries the same way. For example, values
            // 1 = 0x4A and 2 = 0x85 give month 4, day 21 and hour 1.
            String time = WDKTool.getLow("" + year) + "-"
                    + WDKTool.getLow("" + ((monthDay & 0xf0) >> 4)) + "-"
                    + WDKTool.getLow("" + ((dayHourMin & 0x80) >> 7 | (monthDay & 0x0f) << 1)) + " "
                    + WDKTool.getLow("" + ((dayHourMin & 0x7c) >> 2)) + ":"
                    + WDKTool.getLow("" + ((dayHourMin & 0x03) << 4 | (minSec & 0xf0) >> 4)) + ":"
                    + WDKTool.getLow("" + ((minSec & 0x0f) << 2 | (secByte & 0xc0) >> 6));

            // Each nibble of the two temperature values prints as one digit, so 0x36 and 0x52 give
            // "36.52".
            String tem = String.format("%d%d.%d%d", ((temperatureInt & 0xf0) >> 4), (temperatureInt & 0x0f), ((temperatureDec & 0xf0) >> 4), (temperatureDec & 0x0f));
            // Every record ends with a comma, so the final string has a trailing separator.
            dataHw=dataHw+"时间:" + time + "温度:" + tem +",";
        }
    }


    /**
     * Java的截取数组的方法
     *
     * @param arr
     * @param startIdx 包含
     * @param endIdx   不包含
     */
    public int[] arraySub(int[] arr, int startIdx, int endIdx) {
        // endIdx is exclusive; an end before the start throws NegativeArraySizeException, and an
        // index outside arr throws ArrayIndexOutOfBoundsException.
        int[] result = new int[endIdx - startIdx];
        for (int i = startIdx; i < endIdx; i++) {
            result[i - startIdx] = arr[i];
        }
        return result;
    }


    /*************************设备电量返回设备电量************************/
    public  String parseElectricity(int[] hw_data){
        String electricity = "00";
        if(hw_data!=null&&hw_data.length==8){
            // Values 4 and 5 form a big-endian count in tenths, so 0x01 and 0x2C give 300 and the
            // text "30.0"; any frame not 8 long returns "00".
            double bh =((hw_data[4] << 8) + hw_data[5]);
            double sj = bh/10 ;
            electricity=sj+"";
        }
        return electricity;
    }
}
