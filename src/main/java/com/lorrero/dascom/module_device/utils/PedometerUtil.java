/*
 * Helpers for pedometer-type devices: model checks on firmware version text, a Bluetooth name
 * built from a decimal serial string, and year, month and day picker lists. The device clock time
 * is converted from raw bytes to "yyyyMMddHHmmss" text and into a hex set-time command.
 * parseDeviceTime yields the 14-character text changeDeviceTimeCmd takes, and getBleName relies on
 * getSerialHexStr to split the serial. No method keeps state.
 */
package com.lorrero.dascom.module_device.utils;

import android.text.TextUtils;

import com.lorrero.dascom.lib_base.utils.HealthDeviceUtil;

/**
 * 计步器工具类
 */
public class PedometerUtil {

    /**
     * 是否蓝牙计步器(TW313等)
     */
    public static boolean isBlePedometer(String firmwareVersion) {
        // Exact, case-sensitive matches only; null or empty text is false.
        if (TextUtils.isEmpty(firmwareVersion)) {
            return false;
        }
        return "TW313".equals(firmwareVersion) || "TW316".equals(firmwareVersion) || "TW326".equals(firmwareVersion)
                || "TW533".equals(firmwareVersion) || "TW776".equals(firmwareVersion);
    }

    /**
     * 是否是蓝牙智能手环(TW338等):BRACELET-智能手环 WATCH-智能手表 PEDOMETER-计步器
     */
    public static boolean isBraceletPedometer(String firmwareVersion) {
        if (TextUtils.isEmpty(firmwareVersion)) {
            return false;
        }
        return "TW338".equals(firmwareVersion);
    }

    /**
     * 是否是蓝牙智能手表(TW338等):BRACELET-智能手环 WATCH-智能手表 PEDOMETER-计步器
     */
    public static boolean isWatchPedometer(String firmwareVersion) {
        if (TextUtils.isEmpty(firmwareVersion)) {
            return false;
        }
        // Same single-model test as isBraceletPedometer, so both return true for the same input.
        return "TW338".equals(firmwareVersion);
    }

    /**
     * 是否是单人或者双人模式
     */
    public static boolean isSingleOrDoubleUser(String mac) {
        if (TextUtils.isEmpty(mac) || (mac.length() < 12)) {
            return false;
        }
        // Characters 9-11 form the three-character code compared below; strings shorter than 12
        // are rejected above so substring cannot throw.
        String numFlag = mac.substring(9, 12);
        if ("011".equals(numFlag)
                || "018".equals(numFlag)
                || "019".equals(numFlag)
                || "036".equals(numFlag)
                || "037".equals(numFlag)) {
            return true;
        }
        return false;
    }

    //获取蓝牙名称
    public static String getBleName(String firmwareVersion, String mac) {
        String blename = "";
        if (TextUtils.isEmpty(firmwareVersion)) {
            return blename;
        }

        // Any firmware text containing "TW" qualifies, as do the two HealthDeviceUtil checks,
        // which receive the same version and mac.
        boolean isPedometer = firmwareVersion.contains("TW") ||
                HealthDeviceUtil.isBleBlood(firmwareVersion, mac)
                || HealthDeviceUtil.isBleGlucose(firmwareVersion, mac);
        if (isPedometer) {
            try {
                // The first branch reads hex groups 3 and 8-11, so mac needs at least 36 digits;
                // the other branch reads groups 3-7 and needs 24. A shorter string throws before
                // blename is assigned, and the catch leaves the name empty.
                String[] serialNumArray = getSerialHexStr(mac);
                if ("TW338".equals(firmwareVersion) || "TW776".equals(firmwareVersion)
                        || HealthDeviceUtil.isBleGlucose(firmwareVersion, mac)) {
                    //3和8-11
                    blename = "DS" + serialNumArray[3] + serialNumArray[8] + serialNumArray[9] + serialNumArray[10] + serialNumArray[11];
                } else {
                    //3-7
                    blename = "DS" + serialNumArray[3] + serialNumArray[4] + serialNumArray[5] + serialNumArray[6] + serialNumArray[7];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return blename;
    }

    /**
     * 根据序列号转换成对应的十六进制字符串数组
     */
    public static String[] getSerialHexStr(String serialNum) {
        // Each three decimal digits become one hex string padded to two characters: "010255" gives
        // {"0a", "ff"}. Characters past a multiple of three are ignored, groups above 255 give
        // three hex digits, and a non-numeric group stops the loop, leaving it and later slots
        // null.
        int len = serialNum.length() / 3;
        String[] serialNumArray = new String[len];
        try {
            for (int i = 0; i < len; i++) {
                String str = serialNum.substring(i * 3, i * 3 + 3);
                String hex = Integer.toHexString(Integer.parseInt(str));
                if (hex.length() < 2) {
                    hex = 0 + hex;
                }
                serialNumArray[i] = hex;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialNumArray;
    }

    /**
     * 初始化年
     */
    public static String[] initYear(int endYear, int startYear) {
        // Inclusive range as text; startYear must not exceed endYear, since a zero or negative len
        // makes the allocation or the first store in the do-while throw.
        int len = endYear - startYear + 1;
        String[] arr = new String[len];
        int i = 0;
        do {
            arr[i] = startYear + "";
            startYear++;
            i++;
        } while (startYear <= endYear);
        return arr;
    }

    /**
     * 初始化月
     */
    public static String[] initMonth(int len) {
        // Produces "1" through len as one-based labels; initDay builds the same sequence.
        String[] monthArr = new String[len];
        for (int i = 0; i < monthArr.length; i++) {
            monthArr[i] = (i + 1) + "";
        }
        return monthArr;
    }

    /**
     * 初始化日
     */
    public static String[] initDay(int len) {
        String[] dayArr = new String[len];
        for (int i = 0; i < dayArr.length; i++) {
            dayArr[i] = (i + 1) + "";
        }
        return dayArr;
    }

    public static boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400, so 100 is not leap
        // and 400 is.
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            return true;
        } else {
            return false;
        }
    }

    public static int getDaysOfMonth(int year, int month) {
        int days;
        // month is one-based; any value that is not 2 and not in the 31-day list, including
        // out-of-range ones like 0 or 13, gets 30.
        if (month == 2) {
            days = PedometerUtil.isLeapYear(year) ? 29 : 28;
        } else if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                || month == 10 || month == 12) {
            days = 31;
        } else {
            days = 30;
        }
        return days;
    }

    //将byte[]从指定位置到结束位置的字节转为ascii码
    public static String parseDeviceMode(int start, int end, byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = start; i <= end; i++) {
            // Each byte from start to end inclusive becomes the char of its signed value, so 0x41
            // gives 'A', while bytes above 0x7F are negative and map to chars from 0xFF80 up.
            sb.append((char) Integer.parseInt(bytes[i] + ""));
        }
        return sb + "";
    }

    //解析从计步器获取到的时间字节
    public static String parseDeviceTime(byte[] deviceTimeBytes) {
        // Bytes 5-10 hold the year offset from 2000, then month, day, hour, minute and second,
        // each padded to two digits into the 14-character text changeDeviceTimeCmd takes; the year
        // always has four digits, so its padding never applies.
        String year = deviceTimeBytes[5] + 2000 + "";
        String month = deviceTimeBytes[6] + "";
        String day = deviceTimeBytes[7] + "";
        String hour = deviceTimeBytes[8] + "";
        String minute = deviceTimeBytes[9] + "";
        String second = deviceTimeBytes[10] + "";
        if (year.length() < 2) {
            year = 0 + year;
        }
        if (month.length() < 2) {
            month = 0 + month;
        }
        if (day.length() < 2) {
            day = 0 + day;
        }
        if (hour.length() < 2) {
            hour = 0 + hour;
        }
        if (minute.length() < 2) {
            minute = 0 + minute;
        }
        if (second.length() < 2) {
            second = 0 + second;
        }
        return year + month + day + hour + minute + second;
    }


    /**
     * 对年月日时分秒分别+和，然后转化成16进制，如果不足16进制补0
     *
     * @param deviceTime
     */
    public static String changeDeviceTimeCmd(String deviceTime, String module) {
        // Null or fewer than 14 characters gives null; non-digit fields throw
        // NumberFormatException from parseInt.
        if (deviceTime == null || deviceTime.length() < 14) {
            return null;
        }
        String yearStr = deviceTime.substring(2, 4);
        String monthStr = deviceTime.substring(4, 6);
        String dayStr = deviceTime.substring(6, 8);
        String hourStr = deviceTime.substring(8, 10);
        String minuteStr = deviceTime.substring(10, 12);
        String secondStr = deviceTime.substring(12, 14);
        int year = Integer.parseInt(yearStr);
        int month = Integer.parseInt(monthStr);
        int day = Integer.parseInt(dayStr);
        int hour = Integer.parseInt(hourStr);
        int minute = Integer.parseInt(minuteStr);
        int second = Integer.parseInt(secondStr);
        String yearHex = Integer.toHexString(year);
        String monthHex = Integer.toHexString(month);
        String dayHex = Integer.toHexString(day);
        String hourHex = Integer.toHexString(hour);
        String minuteHex = Integer.toHexString(minute);
        String secondHex = Integer.toHexString(second);
        String sinTypeStr;
        if ("TW776".equals(module)) {
            sinTypeStr = "10F207";
        } else {
            sinTypeStr = "1Af207";
        }
        // The checksum is the decimal sum of the six fields written in hex; when it exceeds two
        // hex digits, the first two characters are kept rather than the low byte, e.g. 283 is
        // "11b" and becomes "11".
        int sumInt = year + month + day + hour + minute + second;
        String sumStr = Integer.toHexString(sumInt);
        if (year < 16) {
            yearHex = 0 + yearHex;
        }
        if (month < 16) {
            monthHex = 0 + monthHex;
        }
        if (day < 16) {
            dayHex = 0 + dayHex;
        }
        if (hour < 16) {
            hourHex = 0 + hourHex;
        }
        if (minute < 16) {
            minuteHex = 0 + minuteHex;
        }
        if (second < 16) {
            secondHex = 0 + secondHex;
        }
        if (sumInt < 16) {
            sumStr = 0 + sumStr;
        }
        if (sumStr.length() > 2) {
            sumStr = sumStr.substring(0, 2);
        }
        // Layout: a six-character header chosen by module, the two-character sum, "00", then year,
        // month, day, hour, minute and second as two lowercase hex digits each, 22 characters in
        // all.
        sumStr = sinTypeStr + sumStr + 0 + 0 + yearHex + monthHex + dayHex + hourHex + minuteHex + secondHex;
        return sumStr;
    }
}
