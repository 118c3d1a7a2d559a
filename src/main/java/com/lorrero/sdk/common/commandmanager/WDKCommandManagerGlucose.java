/*
 * Builds hex command frames for the glucose meter and its MM1200 BLE part: fixed strings, plus
 * builders for unit and beep, alarms, and a time payload. Frames are 10, the command byte, the
 * payload length, a checksum summing the payload values, and then the payload, each value passed
 * through WDKTool.getLow. The builders keep no state, and the singleton is only an access point.
 * getCmdMm1200Time differs: it emits a bare payload with no header.
 */
package com.lorrero.sdk.common.commandmanager;

import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Jl11血糖仪指令的管理,单例模式,供血糖仪——绑定设备模块读取历史</br>
 */
public class WDKCommandManagerGlucose implements WDKFieldManager {
    private final static String TAG = "WDKCommandManagerGlucose" + " ";
    private final static Logger mlog = Logger.getLogger(WDKCommandManagerGlucose.class);


    private WDKCommandManagerGlucose() {

    }

    private static class WDKCommandManagerGlucoseHolder {
        private static final WDKCommandManagerGlucose INSTANCE = new WDKCommandManagerGlucose();
    }

    public static final WDKCommandManagerGlucose getInstance() {
        return WDKCommandManagerGlucoseHolder.INSTANCE;
    }

    /**
     * 血糖仪主从切换
     */
    public static final String CMD_GLUCOSE_MASTER_MODE = "1013010606";
    /**
     * Both mode frames use command 13 with one payload byte, so the checksum repeats the payload:
     * 06 for master and 01 for normal.
     */
    public static final String CMD_GLUCOSE_NORMAL_MODE = "1013010101";
    /**
     * 打开和关闭MM1200身上的BLE模块
     */
    public static final String CMD_GLUCOSE_BLE_OPEN = "1A62010101";
    public static final String CMD_GLUCOSE_BLE_CLOSE = "1A62010000";
    /**
     * MM1200数据
     */
    public static final String CMD_MM1200_DATA = "0101";
    /**
     * 血糖数据
     **/
    public static final String CMD_READ_GLUCOSE_DATA = "108002000000";
    /**
     * 读取血糖声音/血糖单位开关
     **/
    public static final String CMD_READ_GLUCOSE_UNIT_AND_BEEP = "10850000";
    public static final String CMD_READ_GLUCOSE_ALARM = "10870000";
    public static final String COMMAND_CHANGE_DEVICE_NAME = "1A010000";

    /**
     * 设置血糖声音/血糖单位
     */
    public String getSetGlucoseUnitAndBeepCmd(WDKEnumManger.GlucoseUnit glucoseUnit, WDKEnumManger.GlucoseBeep glucoseBeep) {
        String cmd = "108402";
        // If either enum is null, only the bare header 108402 is returned, with no checksum or
        // payload.
        if (glucoseUnit != null && glucoseBeep != null) {
            int unit = glucoseUnit.getValue();
            int beep = glucoseBeep.getValue();
            String unitLow = WDKTool.getLow(Integer.toHexString(unit));
            String beepLow = WDKTool.getLow(Integer.toHexString(beep));
            // The checksum is unit plus beep: unit value 1 and beep value 1 give 2.
            String chenhz = WDKTool.getLow(Integer.toHexString(unit + beep));
            cmd = "108402" + chenhz + unitLow + beepLow;
        }
        return cmd;
    }

    /**
     * 设置闹钟
     *
     * @return 血糖闹钟的指令
     */
    public String getSetGlucoseAlarmCmd(List<Map<String, Object>> alarms) {
        // Length byte 12 hex means 18 payload bytes, three per alarm (hour, minute, state), which
        // fits six alarm maps.
        String cmd = "108612";
        if (alarms != null) {
            try {
                String msg = "";
                int hexSum = 0;

                // 循环遍历数据
                for (int i = 0; i < alarms.size(); i++) {
                    Map<String, Object> alarmInfo = alarms.get(i);
                    int hour = 0;

                    int minute = 0;
                    // Keys carry the list index as a suffix, so the map at position 2 must use
                    // glucoseAlarmHour_2 and so on. A missing key adds no byte and nothing to the
                    // checksum.
                    Object glucoseHour = alarmInfo.get("glucoseAlarmHour_" + i);
                    Object glucoseMinute = alarmInfo.get("glucoseAlarmMinute_" + i);
                    Object glucoseState = alarmInfo.get("glucoseAlarmSwitchState_" + i);

                    if (glucoseHour != null) {
                        hour = Integer.parseInt(glucoseHour.toString());
                        String low = WDKTool.getLow(Integer.toHexString(hour));
                        msg += low;
                        hexSum += hour;
                    }
                    if (glucoseMinute != null) {
                        minute = Integer.parseInt(glucoseMinute.toString());
                        String low = "";
                        low = WDKTool.getLow(Integer.toHexString(minute));
                        msg += low;
                        hexSum += minute;
                    }
                    if (glucoseState != null) {
                        int state = Integer.parseInt(glucoseState.toString());
                        String low = WDKTool.getLow(Integer.toHexString(state));
                        msg += low;
                        hexSum += state;
                    }
                }
                // Example: one alarm with hour 7, minute 30 and state 1 sums to 38, so the
                // checksum is the getLow form of 26, followed by 7, 1e and 1.
                cmd = "108612" + WDKTool.getLow(Integer.toHexString(hexSum)) + msg;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mlog.info(TAG + "sugar alarm cmd=" + cmd);
        return cmd;
    }


    public String getCmdMm1200Time(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to send months 1 to 12. Fields use the
        // default time zone of Calendar.getInstance().
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        String yearLow = int2Hex((year & 0xff));
        String yearHigh = int2Hex(((year >> 8) & 0xff));
        String monthStr = int2Hex(month);
        String dayStr = int2Hex(day);
        String hourStr = int2Hex(hour);
        String minuteStr = int2Hex(minute);
        String secondStr = int2Hex(second);
        // Seven bytes in the order year low, year high, month, day, hour, minute, second, each as
        // hex from int2Hex.
        return yearLow + yearHigh + monthStr + dayStr + hourStr + minuteStr + secondStr;
    }

    /**
     * int 转换成16进制的字符串
     *
     * @return eg:16 --->"10"; 2-->"02"
     */
    public String int2Hex(int value) {
        // Only a one-digit result is padded. Values of 256 or more give three or more digits, and
        // negatives give eight.
        String dataStr = Integer.toHexString(value);
        if (dataStr.length() == 1) {
            dataStr = "0" + dataStr;
        }
        return dataStr;
    }

}
