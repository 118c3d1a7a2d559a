/*
 * Builds hex command frames for the temperature and heart-rate device: fixed read commands, plus
 * builders for history-package requests, device settings, reminders and alarms. Each frame is 10,
 * the command byte, the payload length, a checksum that sums the payload values, and then the
 * payload. Every value is rendered by Integer.toHexString and WDKTool.getLow. Builders keep no
 * state and return a new string each call, so the singleton is only how callers reach them.
 * getPackageCmdByTypeAndId asks for one history package, and getPackageCmdByZone asks for a range.
 */
package com.lorrero.sdk.common.commandmanager;

import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 温/心率指令的相关管理,与读取设备设置的模块相关</br>
 */
public class WDKCommandManagerHeart {

    private WDKCommandManagerHeart() {

    }

    private static class WDKCommandManagerHeartHolder {
        private static final WDKCommandManagerHeart INSTANCE = new WDKCommandManagerHeart();
    }

    public static final WDKCommandManagerHeart getInstance() {
        return WDKCommandManagerHeartHolder.INSTANCE;
    }

    public static final String CMD_PRE_UPGRADE = "106d0000";

    /**
     * 传感器灵敏度
     */
    public static final String CMD_SENSOR_SENSITIVITY = "10630000";
    /**
     * 读取运动数据
     */
    public static final String CMD_READ_SPORT_DATA = "10650000";
    /**
     * 保存数据
     */
    public static final String CMD_SAVE_DAY_DATA = "106602040202";
    /**
     * The fixed save frames follow getSaveDataCmd: the checksum byte is the sum of the two payload
     * bytes, so 04 = 02 + 02, 03 = 02 + 01 and 05 = 02 + 03.
     */
    public static final String CMD_SAVE_HOUR_DATA = "106602030201";
    public static final String CMD_SAVE_RECIPE_DATA = "106602050203";

    /**
     * 开始心率测量
     */
    public static final String CMD_START_HEART_MEASURE = "10720000";

    /**
     * 停止心率测量
     **/
    public static final String CMD_STOP_HEART_MEASURE = "10770000";

    /**
     * 读取 抬手亮 设置
     **/
    public static final String CMD_READ_RAISE_LIGHT = "10800000";

    /**
     * 查询工作模式
     */
    public static final String CMD_QUERY_WORK_MODE = "10120000";

    /**
     * 读取久坐提醒时长
     **/
    public static final String CMD_READ_SIT_LONG_REMIND_DURATION = "10750000";

    /**
     * 读取睡眠状态
     **/
    public static final String CMD_READ_SLEEP_DETECT_STATE = "10820000";
    public static final String CMD_READ_SLEEP_DETECT = "10840000";
    public static final String CMD_READ_SPORT_TIME = "10860000";
    public static final String CMD_READ_ASSIST_INTERFACE = "106d0000";
    private static final String TAG = "WDKCommandManagerHeart ";

    private final static Logger mlog = Logger.getLogger(WDKCommandManagerHeart.class);

    /**
     * 拼装读取天包、小时包、recipe包的命令
     *
     * @param packageType 包的类型
     * @param id          包序号
     * @return 获取包的命令
     */
    public String getPackageCmdByTypeAndId(int packageType, int id) {
        String packageHead = "";
        String mmCmd = "";
        int Id = 0;
        // Only the hour type sends a two-byte index. Any other type takes the else branch, where a
        // type that is neither day nor recipe leaves packageHead empty.
        if (packageType == WDKEnumManger.PackageType.HOUR_PACKAGE.ordinal()) {
            packageHead = "106002";
            // The index is folded with % 744, so id 800 requests 56. A negative id keeps a
            // negative remainder.
            Id = id % 744;
            // 序列号
            byte[] hourCmd = WDKTool.getHighAndLow(Id);
            // The checksum adds the two bytes from getHighAndLow as signed Java bytes, in the same
            // order they are emitted.
            Integer integer = hourCmd[0] + hourCmd[1];
            String sum = Integer.toHexString(integer);
            String lowHH = Integer.toHexString(hourCmd[0]);
            String lowLL = Integer.toHexString(hourCmd[1]);
            mmCmd = packageHead + WDKTool.getLow(sum) + WDKTool.getLow(lowHH) + WDKTool.getLow(lowLL);
        } else {
            if (packageType == WDKEnumManger.PackageType.DAY_PACKAGE.ordinal()) {
                packageHead = "106102";
            } else if (packageType == WDKEnumManger.PackageType.RECIPE_PACKAGE.ordinal()) {
                packageHead = "106202";
            }
            // Day and recipe indexes wrap at 31. The high byte is fixed at 00, so the checksum
            // equals the index and the same hex is written twice: id 40 becomes 9, giving 9, 00,
            // 9, each through getLow.
            Id = id % 31;
            String lowLL = Integer.toHexString(Id);
            String lowHH = Integer.toHexString(Id);
            mmCmd = packageHead + WDKTool.getLow(lowHH) + "00" + WDKTool.getLow(lowLL);
        }

        return mmCmd;
    }

    /**
     * 拼装天包、小时、心率包、睡眠包、运动包起止区间的命令
     *
     * @param packageType 包的类型
     * @param start       起始降序序号
     * @param end         结束降序序号
     * @return 获取包的命令
     */
    public String getPackageCmdByZone(int packageType, int start, int end) {
        String packageHead = "";
        String mmCmd = "";

        // The four payload bytes are the start pair and then the end pair from getHighAndLow,
        // matching the 04 length byte in every head below.
        byte[] StartCmd = WDKTool.getHighAndLow(start);
        byte[] EndCmd = WDKTool.getHighAndLow(end);
        // 校验和
        Integer integer = (StartCmd[0]) + (StartCmd[1]) + (EndCmd[0]) + (EndCmd[1]);
        String sum = Integer.toHexString(integer);
        String lowSH = Integer.toHexString(StartCmd[0]);
        String lowSL = Integer.toHexString(StartCmd[1]);
        String lowEH = Integer.toHexString(EndCmd[0]);
        String lowEL = Integer.toHexString(EndCmd[1]);

        // An unmatched packageType leaves packageHead empty, so the result starts with the
        // checksum.
        if (packageType == WDKEnumManger.PackageType.DAY_PACKAGE.ordinal()) {
            packageHead = "106104";
        } else if (packageType == WDKEnumManger.PackageType.HOUR_PACKAGE.ordinal()) {
            packageHead = "106004";
        } else if (packageType == WDKEnumManger.PackageType.RECIPE_PACKAGE.ordinal()) {
            packageHead = "106204";
        } else if (packageType == WDKEnumManger.PackageType.PACKAGE_HEART.ordinal()) {
            packageHead = "107004";
        } else if (packageType == WDKEnumManger.PackageType.PACKAGE_SLEEP.ordinal()) {
            packageHead = "107104";
        } else if (packageType == WDKEnumManger.PackageType.PACKAGE_SPORT.ordinal()) {
            packageHead = "106504";
        }
        mmCmd = packageHead + WDKTool.getLow(sum) + WDKTool.getLow(lowSH) + WDKTool.getLow(lowSL)
                + WDKTool.getLow(lowEH) + WDKTool.getLow(lowEL);

        return mmCmd;
    }

    /**
     * 拼接保存数据的指令
     *
     * @param deviceType   设备类型
     * @param saveDataType 保存day/hour/recipe等
     */
    public String getSaveDataCmd(WDKEnumManger.DeviceType deviceType, WDKEnumManger.SaveDataType saveDataType) {
        // 类型，包的头
        int deviceTypeInt = deviceType.getValue();
        // Each enum value becomes one payload byte, and both arguments must be non-null.
        int saveType = saveDataType.getValue();
        // 校验和
        int sum = deviceTypeInt + saveType;

        String deviceTypeLow = WDKTool.getLow(Integer.toHexString(deviceTypeInt));
        String dataTypeLow = WDKTool.getLow(Integer.toHexString(saveType));

        // Device type 2 with save type 2 sums to 4, the checksum byte seen in CMD_SAVE_DAY_DATA.
        return "106602" + WDKTool.getLow(Integer.toHexString(sum)) + deviceTypeLow + dataTypeLow;

    }

    /**
     * 设置工作模式
     *
     * @param mode 工作模式
     * @return cmd
     */
    public String getSettingWorkModeCmd(WDKEnumManger.WorkMode mode) {
        int open = mode.getValue();
        String openLow = WDKTool.getLow(Integer.toHexString(open));
        // With a single payload byte, the checksum and payload are the same hex: value 6 gives
        // 101301 followed by the getLow form of 6 twice, the shape of CMD_GLUCOSE_MASTER_MODE.
        return "101301" + WDKTool.getLow(Integer.toHexString(open)) + openLow;

    }


    /**
     * 拼装读取提醒设置状态的命令
     */
    public String readRemindStateCmd(WDKEnumManger.RemindType remindType) {
        int int_remindType = remindType.getValue();
        // 需要校验和
        String remindTypeLow = WDKTool.getLow(Integer.toHexString(int_remindType));
        // There is one payload byte, so the checksum repeats the remind type.
        return "107301" + WDKTool.getLow(Integer.toHexString(int_remindType)) + remindTypeLow;
    }

    /**
     * 拼装设置提醒状态的命令
     */
    public String getRemindStateCmd(WDKEnumManger.RemindType remindType, WDKEnumManger.SwitchState switchState, int startTime, int endTime) {
        int int_remindType = remindType.getValue();
        int int_turnOnOrOff = switchState.getValue();
        // 需要校验和
        int checkSum = int_remindType + int_turnOnOrOff + startTime + endTime;

        String remindTypeLow = WDKTool.getLow(Integer.toHexString(int_remindType));
        String turnOnOrOffLow = WDKTool.getLow(Integer.toHexString(int_turnOnOrOff));
        String msgLow = WDKTool.getLow(Integer.toHexString(startTime));
        String msgHigh = WDKTool.getLow(Integer.toHexString(endTime));
        // Example: type 1, on 1, start 8 and end 22 sum to 32, giving checksum 20 hex followed by
        // 1, 1, 8 and 16 hex, each through getLow.
        return "107404" + WDKTool.getLow(Integer.toHexString(checkSum)) + remindTypeLow + turnOnOrOffLow
                + msgLow + msgHigh;
    }

    /**
     * 设置静坐提醒时长
     */
    public String getSitLongRemindDurationCmd(int longTimeRemainder) {
        // The duration is sent in steps of 30 using integer division: 90 becomes 3 and 45 becomes
        // 1.
        longTimeRemainder = longTimeRemainder / 30;
        String longTimeRemainderLow = WDKTool.getLow(Integer.toHexString(longTimeRemainder));

        return "107601" + WDKTool.getLow(Integer.toHexString(longTimeRemainder)) + longTimeRemainderLow;
    }

    /**
     * 拼装设置确认码的命令
     */
    public String getConfirmCodeCmd(String codeStr) {
        String sum;
        String cmd = "";
        // Null or empty input yields an empty string, not a frame.
        if (codeStr == null || "".equals(codeStr)) {
            return "";
        }
        char[] codes = codeStr.toCharArray();
        String[] codesLow = new String[codes.length];
        int codeSum = 0;
        for (int i = 0; i < codes.length; i++) {
            // Each character must be a decimal digit, or Integer.parseInt throws
            // NumberFormatException. Each digit becomes one payload byte.
            codesLow[i] = WDKTool.getLow(Integer.toHexString(Integer
                    .parseInt(codes[i] + "")));
            codeSum += Integer.parseInt(codes[i] + "");
        }
        sum = Integer.toHexString(codeSum);
        // The length byte is fixed at 06, so codeStr is expected to hold six digits. For example,
        // 123456 sums to 21, giving checksum 15 hex.
        cmd = "106e06";
        cmd += WDKTool.getLow(sum);
        for (int i = 0; i < codesLow.length; i++) {
            cmd += codesLow[i];
        }
        mlog.info(TAG + "设置确认码 cmd = " + cmd);
        return cmd;
    }

    public String getAssistInterfaceCmd(WDKEnumManger.ScreenOrientation screenOrientation, List<Integer> interfaceline,
                                        boolean isAboveVersion3_9) {
        // A null list yields an empty string.
        if (interfaceline == null) {
            return "";
        }
        String oldCmd = "106c0c";
        String newCmd = "106c10";
        // The caller's list is padded in place with zeros, to 14 entries for the newer prefix or
        // 10 for the older one. It must therefore be mutable, and it stays changed after the call.
        if (isAboveVersion3_9) {
            while (interfaceline.size() < 14) {
                interfaceline.add(0);
            }
            oldCmd = newCmd;// 前缀改变
        } else {
            while (interfaceline.size() < 10) {
                interfaceline.add(0);
            }
        }
        String cmd = oldCmd;
        String checksum = "";
        String[] lines = new String[interfaceline.size()];
        // The checksum starts at 2 because the payload begins with the literal 02 byte appended
        // below. It then adds the orientation and every line value.
        int checksumInt = 2;
        checksumInt += screenOrientation.getValue();
        for (int i = 0; i < lines.length; i++) {
            lines[i] = WDKTool.getLow(Integer.toHexString(interfaceline.get(i)));
            checksumInt += interfaceline.get(i);
        }
        checksum = WDKTool.getLow(Integer.toHexString(checksumInt));

        cmd += checksum;
        // The payload is 02, the orientation, and then the lines: 2 + 10 = 12 bytes for 106c0c and
        // 2 + 14 = 16 for 106c10, matching the length bytes 0c and 10.
        cmd += "02";
        cmd += WDKTool.getLow(Integer.toHexString(screenOrientation.getValue()));
        for (int i = 0; i < lines.length; i++) {
            cmd += lines[i];
        }
        mlog.info(TAG + "设置辅助界面 cmd = " + cmd);
        return cmd;
    }

    /**
     * 拼装读取闹钟的命令
     *
     * @param alarmIndex 闹钟序号
     */
    public String getAlarmReadCmd(int sum, int alarmIndex) {
        String sumLow = WDKTool.getLow(Integer.toHexString(sum));
        String alarmIndexLow = WDKTool.getLow(Integer.toHexString(alarmIndex));

        // There are two payload bytes, sum and alarmIndex, with their total as the checksum: sum 3
        // and index 1 give checksum 4.
        return "107802" + WDKTool.getLow(Integer.toHexString(sum + alarmIndex)) + sumLow + alarmIndexLow;
    }

    /**
     * 设置闹钟的命令
     */
    public String getAlarmSettingCmd(Map<String, Object> alarmInfo) {
        // A null map yields an empty string. Each of the six keys must be present and parse as an
        // int, or toString or parseInt throws.
        if (alarmInfo == null) {
            return "";
        }
        int alarmNum = Integer.parseInt(alarmInfo.get("alarmNum").toString());// 闹钟序号
        int alarmOpenState = Integer.parseInt(alarmInfo.get("alarmOpenState").toString());// 开关标志
        int alarmRepeatState = Integer.parseInt(alarmInfo.get("alarmRepeatState").toString());// 重复标志
        int alarmHour = Integer.parseInt(alarmInfo.get("alarmHour").toString());// 闹钟时
        int alarmMinite = Integer.parseInt(alarmInfo.get("alarmMinute").toString());// 闹钟分
        int alarmType = Integer.parseInt(alarmInfo.get("alarmType").toString());// 闹钟类型

        String alarmNumLow = WDKTool.getLow(Integer.toHexString(alarmNum));
        String alarmOpenStateLow = WDKTool.getLow(Integer.toHexString(alarmOpenState));
        String alarmRepeatStateLow = WDKTool.getLow(Integer.toHexString(alarmRepeatState));
        String alarmHourLow = WDKTool.getLow(Integer.toHexString(alarmHour));
        String alarmMiniteLow = WDKTool.getLow(Integer.toHexString(alarmMinite));
        String alarmTypeLow = WDKTool.getLow(Integer.toHexString(alarmType));
        // Six payload bytes in the order number, open, repeat, hour, minute, type, preceded by
        // their total as the checksum.
        return "107906" + WDKTool.getLow(Integer.toHexString(alarmNum + alarmOpenState + alarmRepeatState + alarmHour
                + alarmMinite + alarmType)) + alarmNumLow + alarmOpenStateLow + alarmRepeatStateLow + alarmHourLow
                + alarmMiniteLow + alarmTypeLow;
    }

    /**
     * 设置抬手亮的命令
     */
    public String getSetRaiseLightCmd(WDKEnumManger.RaiseWristSwitch raiseLight) {
        if (raiseLight == null) {
            return "";
        }
        // These are fixed single-byte frames where the checksum equals the payload: 01 to switch
        // on and 00 otherwise.
        if (raiseLight == WDKEnumManger.RaiseWristSwitch.OPEN) {
            return "108101" + "0101";
        } else {
            return "108101" + "0000";
        }
    }

    /**
     * 设置sportMode
     */
    public String getSportModelCmd(WDKEnumManger.SportModelSwitch sms) {
        if (sms == null) {
            return "";
        }
        if (sms == WDKEnumManger.SportModelSwitch.OPEN) {
            // As with the other "101301" command, the checksum equals the payload byte.
            return "101301" + "0808";
        } else {
            return "101301" + "0101";
        }
    }

    /**
     * 设置睡眠监测开关
     */
    public String getSleepDetectStateCmd(WDKEnumManger.SwitchState ss) {
        if (ss == null) {
            return "";
        }
        // Same pattern as the raise-light frame, under command 83.
        if (ss == WDKEnumManger.SwitchState.OPEN) {
            return "108301" + "0101";
        } else {
            return "108301" + "0000";
        }
    }

    /**
     * 设置睡眠检测时间
     */
    public String getSleepDetectCmd(int sleepHourLen, int sleepMinuteLen) {
        String sleepHourLenLow = WDKTool.getLow(Integer.toHexString(sleepHourLen));
        String sleepMinuteLenLow = WDKTool.getLow(Integer.toHexString(sleepMinuteLen));

        // There are two payload bytes, hours then minutes, with their total as the checksum: 7
        // hours and 30 minutes give 37, sent as 25 hex.
        return "108502" + WDKTool.getLow(Integer.toHexString(sleepHourLen + sleepMinuteLen)) + sleepHourLenLow
                + sleepMinuteLenLow;
    }

    /**
     * 设置传感器灵敏度
     */
    public String getSensorSensitivityCmd(int senseSensory) {
        String senseSensoryLow = WDKTool.getLow(Integer.toHexString(senseSensory));
        // The one payload byte is sent twice, once as the checksum and once as the value.
        return "106401" + senseSensoryLow + senseSensoryLow;
    }

    /**
     * 设置步长
     */
    public String setSportLength(int length) {
        String mString = "";
        String mLowString = WDKTool.getLow(Integer.toHexString(length));
        // Same single-byte pattern under command 87, so the length must fit in one byte.
        mString = "108701" + mLowString + mLowString;
        return mString;
    }
}
