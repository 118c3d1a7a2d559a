/*
 * Converts between a pedometer's raw byte frames and app values, and stores uploaded readings
 * locally. Parsers mask each byte with 0xFF to read it as 0..255 and pick fields at fixed offsets,
 * starting at offset 5. Command builders go the other way: they write each field as two hex digits
 * with getLow, split larger numbers with highAndLowExchange or highMediumLowExchange, and put a
 * checksum byte (the low byte of the field sum) after the header. compileRecipeIntoCmd and
 * parseRecipeConfig share one 80-byte recipe layout, and isSameRecipeByContent compares the two
 * sides. The cache methods read the user id from LoginInfoSp and insert one DBManager row per
 * item; sleep data is also serialized into preferences and written to the database on a pool
 * thread.
 */
package com.lorrero.dascom.module_health.ble_upload.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.DayDataInfo;
import com.lorrero.dascom.lib_db.entity.HeartRateInfo;
import com.lorrero.dascom.lib_db.entity.HourDataInfo;
import com.lorrero.dascom.lib_db.entity.RecipeDataInfo;
import com.lorrero.dascom.lib_db.entity.SleepPillowInfo;
import com.lorrero.dascom.lib_db.entity.SportInfo;
import com.lorrero.dascom.lib_db.entity.TwInfoBean;
import com.lorrero.dascom.lib_http.temp4http.entity.DayData;
import com.lorrero.dascom.lib_http.temp4http.entity.HourData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL1Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL2Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.SHeartRateData;
import com.lorrero.dascom.lib_http.temp4http.entity.SleepData;
import com.lorrero.dascom.lib_http.temp4http.entity.SportData;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_health.ble_upload.logic.entity.RecipeOnPedo;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class PedoUtil {
    private static final Logger mlog = Logger.getLogger(PedoUtil.class);
    /**
     * Prefix added to every log message from this class.
     */
    private static final String TAG = "PedoUtil  ";

    /**
     * byte[] --> int[]的转换
     */
    public static int[] byte2Int(byte[] b) {
        // Masking keeps only the low 8 bits as an unsigned value, so byte -1 becomes 255 and byte
        // 127 stays 127; the result has the same length as the input.
        int[] temp = new int[b.length];

        for (int i = 0; i < b.length; i++) {
            temp[i] = b[i] & 0xFF;
        }

        return temp;
    }

    /**
     * 解析出数组里面的计步器的型号
     */
    public static String parseDeviceMode(int start, int end, byte[] b) {
        // Reads the bytes from start to end, both inclusive, so start 5 and end 9 give a
        // five-character string. An index outside the array throws ArrayIndexOutOfBoundsException.
        StringBuffer modes = new StringBuffer();
        for (int i = start; i <= end; i++) {
            modes.append((char) Integer.parseInt(b[i] + ""));//每一位数据转换为ASCII码字符
        }
        // Concatenating with an empty string turns the StringBuffer into a String.
        return modes + "";
    }

    /**
     * 返回当前电量是否充得足够，提示App，返回参数为true说明电量不足
     */
    public static boolean isWarningLowBattery(byte[] b, String deviceMode) {
        // Returns false, meaning "not low", when the frame is missing or too short to hold the two
        // level bytes.
        boolean isLow = false;
        if (b == null || b.length < 7) {
            return isLow;
        }

        // Raw level is a big-endian 16-bit value: b[5] is the high byte and b[6] the low byte.
        int bValue;
        // A negative low byte is moved into the range 128..255: -128 gives 128 and -1 gives 255. A
        // non-negative byte is used as is.
        if (b[6] < 0) {
            bValue = b[5] * 256 + 128 + (b[6] + 128);
        } else {
            bValue = b[5] * 256 + b[6];
        }
        float batteryValue;
        // TW776 maps the raw value through an inverse formula, so a higher raw value gives a lower
        // voltage; other models scale it linearly. For example, a raw 2048 gives 5939.2 / 2048 +
        // 0.2 = 3.1 on TW776, while a raw 700 gives 700 * 3.6 / 1024 ≈ 2.46 on other models.
        if (!TextUtils.isEmpty(deviceMode) && "TW776".equals(deviceMode)) {
            batteryValue = 5939.2f / bValue + 0.2f;
        } else {
            batteryValue = (float) (bValue * 3.6 / 1024);
        }
        mlog.debug(TAG + "bValue = " + bValue + ", batteryLevel = " + batteryValue);
        // Anything under 2.5 is reported as low. With the linear formula the cut-off is a raw
        // value of about 711: 720 gives 2.53 (not low) and 700 gives 2.46 (low).
        if (batteryValue < 2.5) {
            isLow = true;
        }
        return isLow;
    }

    public static String parseDeviceSerial(byte[] datas) {
        // The frame must hold at least 17 bytes. The result is always "003" followed by 15 digits;
        // bytes 1, 23, 200, 0 and 255 give "003001023200000255".
        char[] temp = new char[datas.length];
        for (int i = 0; i < datas.length; i++) {
            temp[i] = (char) (datas[i] & 0xFF);
        }
        //第12到16个字节各转换为三位十进制字符串
        String serialNumber = "003" + char2String(temp[12]) + char2String(temp[13]) + char2String(temp[14])
                + char2String(temp[15]) + char2String(temp[16]);
        return serialNumber;
    }

    /**
     * 组合将新的设备名称发送给计步器的命令
     *
     * @param name 要变更的名称
     */
    public static String getChangeDeviceNameCmd(String name, String header) {
        // Command = head + checksum + one hex code per character. The checksum is the low two hex
        // digits of the sum of all character codes. For example, name "AB" with no header gives
        // length "02", sum 65 + 66 = 131 = "83" and payload "4142", so the result is
        // "1A0202834142".
        StringBuffer nTmp;
        int tmpNum;
        int sum;

        // Without a header, the length byte comes from the name alone. With a header, the fixed
        // head "1A020C" is used instead.
        String headSb = TextUtils.isEmpty(header) ? "1A02" + getLow(Integer.toHexString(name.length())) : "1A020C";

        // The header's characters are placed before the name, so they count in both the checksum
        // and the payload.
        char[] nc = ((header == null ? "" : header) + name).toCharArray();
        sum = 0;
        nTmp = new StringBuffer();
        for (int i = 0; i < nc.length; i++) {
            char c = nc[i];
            tmpNum = c;
            // Integer.toHexString adds no padding, so only codes 0x10 and above give two digits
            // each.
            nTmp.append(Integer.toHexString(c));
            sum += tmpNum;
        }
        String headCmdStr = headSb + getLow(Integer.toHexString(sum)) + nTmp;
        return headCmdStr;
    }

    public static String char2String(char c) {
        // Pads the decimal code to three digits: 7 gives "007" and 45 gives "045". Values of three
        // or more digits are left as they are. The 2-digit case falls through to default, which
        // only breaks.
        int d = (int) c;
        String tempStr = String.valueOf(d);
        switch (tempStr.length()) {
            case 1:
                tempStr = "00" + tempStr;
                break;
            case 2:
                tempStr = "0" + tempStr;
            default:
                break;
        }
        return tempStr;
    }

    //根据返回的参数来设置计步器种体重、步幅、固件开关、步数目标、早晚开关、早晚目标、灵敏度
    public static PedometerDevice parseConfigParams(byte[] configParams, boolean isNew, PedometerDevice device) {
        // A null or empty array leaves the device untouched. In every case the same device object
        // passed in is returned.
        if (configParams != null && configParams.length >= 1) {
            // The char cast after masking keeps the same 0..255 value. The new layout reads up to
            // index 19 and the old one up to index 17, so a shorter array throws.
            int tmp_int[] = new int[configParams.length];
            for (int i = 0; i < configParams.length; i++) {
                tmp_int[i] = (char) (configParams[i] & 0xFF);
            }
            device.setWeight(tmp_int[5]);
            device.setStepWidth(tmp_int[6]);
            device.setRecipeSwitch(tmp_int[7]);
            // The goal byte counts thousands: 8 becomes 8000.
            device.setGoalStepNum(tmp_int[8] * 1000);
            device.setMorningBegin(tmp_int[9]);
            device.setMorningEnd(tmp_int[10]);
            // New firmware sends the morning and evening goals as 3-byte big-endian values and the
            // sensitivity at 19. Old firmware uses 2-byte goals, so every later field sits one or
            // two bytes earlier. For example, 00 27 10 in new mode and 27 10 in old mode both give
            // 10000.
            if (isNew) {
                device.setMorningGoalStepNum(tmp_int[11] * 0x10000 + tmp_int[12] * 0x100 + tmp_int[13]);
                device.setEveningBegin(tmp_int[14]);
                device.setEveningEnd(tmp_int[15]);
                device.setEveningGoalStepNum(tmp_int[16] * 0x10000 + tmp_int[17] * 0x100 + tmp_int[18]);
                device.setSensitivity(tmp_int[19]);
            } else {
                device.setMorningGoalStepNum(tmp_int[11] * 0x100 + tmp_int[12]);
                device.setEveningBegin(tmp_int[13]);
                device.setEveningEnd(tmp_int[14]);
                device.setEveningGoalStepNum(tmp_int[15] * 0x100 + tmp_int[16]);
                device.setSensitivity(tmp_int[17]);
            }
            mlog.info(TAG + "weight = " + device.getWeight() + ", stepWidth = " + device.getStepWidth()
                    + ", recipeSwitch = " + device.getRecipeSwitch() + ", goalStepNum = " + device.getGoalStepNum() +
                    ", morningBegin = " + device.getMorningBegin() + ", morningEnd = " + device.getMorningEnd() +
                    ", morningGoalStepNum = " + device.getMorningGoalStepNum() +
                    ", eveningBegin = " + device.getEveningBegin() + ", eveningEnd = " + device.getEveningEnd() +
                    ", eveningGoalStepNum = " + device.getEveningGoalStepNum());
        }
        return device;
    }

    /**
     * 获得计步器中设置的时间，构成与服务器时间格式
     *
     * @param needParseBytes: byte[]型，必须按照计步器的通信协议，传入完整的数组
     */
    public static String parseDeviceTime(byte[] needParseBytes) {

        // Bytes 5–10 hold year offset from 2000, month, day, hour, minute and second. They are
        // read as signed bytes, which is fine for values below 128.
        String year = (needParseBytes[5] + 2000) + "";
        String month = needParseBytes[6] + "";
        String day = needParseBytes[7] + "";
        String hour = needParseBytes[8] + "";
        String minute = needParseBytes[9] + "";
        String second = needParseBytes[10] + "";
        // The year always has four digits, so only the other fields are ever padded, for example
        // month 3 becomes "03". The result is yyyyMMddHHmmss.
        year = year.length() < 2 ? ("0" + year) : year;
        month = month.length() < 2 ? ("0" + month) : month;
        day = day.length() < 2 ? ("0" + day) : day;
        hour = hour.length() < 2 ? "0" + hour : hour;
        minute = minute.length() < 2 ? "0" + minute : minute;
        second = second.length() < 2 ? "0" + second : second;
        //设备中存的时间，构成与服务器时间格式
        return year + month + day + hour + minute + second;
    }

    public static RecipeOnPedo parseRecipeConfig(byte[] configParams) {
        if (configParams.length < 79) {//数据长度不足，无法解析配方
            return null;
        }

        // Masking with 0xFF removes the sign, so a device byte 0x96 reads as 150 and not -106.
        StringBuffer tmpSb = new StringBuffer();
        int tmp_int[] = new int[configParams.length];
        //要注意去掉高位-1
        for (int i = 0; i < configParams.length; i++) {
            tmp_int[i] = configParams[i] & 0XFF;
            tmpSb.append(tmp_int[i] + " ");
        }

        RecipeOnPedo recipe = new RecipeOnPedo();

        // Reads the same 80-byte layout that compileRecipeIntoCmd writes. Fields start at byte 5,
        // and the frame headers at bytes 20–24 and 40–44 are skipped. The recipe number is
        // big-endian at bytes 5–6.
        int ind = 5;
        int recipeName = tmp_int[ind++] * 256 + tmp_int[ind++];

        int area1AimTime = tmp_int[ind++] * 256 + tmp_int[ind++];
        int area2AimTime = tmp_int[ind++] * 256 + tmp_int[ind++];
        int area3AimTime = tmp_int[ind++] * 256 + tmp_int[ind++];
        int area4AimTime = tmp_int[ind++] * 256 + tmp_int[ind++];
        int area5AimTime = tmp_int[ind++] * 256 + tmp_int[ind++];
        int area6AimTime = tmp_int[ind++] * 256 + tmp_int[ind++];

        // Java evaluates the left operand first: the high byte is read at 19 and ind moves to 20,
        // then ind += 5 moves it to 25 for the low byte. This steps over the second frame's
        // header.
        int area7AimTime = tmp_int[ind++] * 256 + tmp_int[ind += 5];
        // Area 8's time sits at bytes 26–27, and the intensities for areas 1–8 follow at bytes
        // 28–35.
        int area8AimTime = tmp_int[++ind] * 256 + tmp_int[++ind];

        int area1Intensity = tmp_int[++ind];
        int area2Intensity = tmp_int[++ind];
        int area3Intensity = tmp_int[++ind];
        int area4Intensity = tmp_int[++ind];
        int area5Intensity = tmp_int[++ind];
        int area6Intensity = tmp_int[++ind];

        int area7Intensity = tmp_int[++ind];
        int area8Intensity = tmp_int[++ind];

        // Area 1 and area 2 start/end hours are at bytes 36–39.
        int area1StartTime = tmp_int[++ind];
        int area1EndTime = tmp_int[++ind];
        int area2StartTime = tmp_int[++ind];
        int area2EndTime = tmp_int[++ind];
        // ind is at 39 here, so adding 6 puts area 3's start hour at 45. This skips the third
        // frame's header at 40–44. Areas 3–8 then fill bytes 45–56.
        ind += 6;
        int area3StartTime = tmp_int[ind];
        int area3EndTime = tmp_int[++ind];
        int area4StartTime = tmp_int[++ind];
        int area4EndTime = tmp_int[++ind];
        int area5StartTime = tmp_int[++ind];
        int area5EndTime = tmp_int[++ind];
        int area6StartTime = tmp_int[++ind];
        int area6EndTime = tmp_int[++ind];
        int area7StartTime = tmp_int[++ind];
        int area7EndTime = tmp_int[++ind];
        int area8StartTime = tmp_int[++ind];
        int area8EndTime = tmp_int[++ind];

        // The task count is at byte 57, the same place compileRecipeIntoCmd writes it.
        int totalTaskCount = tmp_int[++ind];

        // Values are stored as decimal strings. isSameRecipeByContent compares them as strings
        // against locally computed decimals.
        recipe.setRecipeName(recipeName + "");

        recipe.setArea1AimTime(area1AimTime + "");
        recipe.setArea2AimTime(area2AimTime + "");
        recipe.setArea3AimTime(area3AimTime + "");
        recipe.setArea4AimTime(area4AimTime + "");
        recipe.setArea5AimTime(area5AimTime + "");
        recipe.setArea6AimTime(area6AimTime + "");
        recipe.setArea7AimTime(area7AimTime + "");
        recipe.setArea8AimTime(area8AimTime + "");

        recipe.setArea1Intensity(area1Intensity + "");
        recipe.setArea2Intensity(area2Intensity + "");
        recipe.setArea3Intensity(area3Intensity + "");
        recipe.setArea4Intensity(area4Intensity + "");
        recipe.setArea5Intensity(area5Intensity + "");
        recipe.setArea6Intensity(area6Intensity + "");
        recipe.setArea7Intensity(area7Intensity + "");
        recipe.setArea8Intensity(area8Intensity + "");

        recipe.setArea1StartTime(area1StartTime + "");
        recipe.setArea1EndTime(area1EndTime + "");
        recipe.setArea2StartTime(area2StartTime + "");
        recipe.setArea2EndTime(area2EndTime + "");
        recipe.setArea3StartTime(area3StartTime + "");
        recipe.setArea3EndTime(area3EndTime + "");
        recipe.setArea4StartTime(area4StartTime + "");
        recipe.setArea4EndTime(area4EndTime + "");
        recipe.setArea5StartTime(area5StartTime + "");
        recipe.setArea5EndTime(area5EndTime + "");
        recipe.setArea6StartTime(area6StartTime + "");
        recipe.setArea6EndTime(area6EndTime + "");
        recipe.setArea7StartTime(area7StartTime + "");
        recipe.setArea7EndTime(area7EndTime + "");
        recipe.setArea8StartTime(area8StartTime + "");
        recipe.setArea8EndTime(area8EndTime + "");
        recipe.setTotalTaskCount(totalTaskCount + "");
        mlog.info(TAG + "recipeConfigParams = " + recipe.toString());
        return recipe;
    }

    //组合要对计步器中的设备，体重、步幅、固件开关、步数目标、早晚开关、早晚步数修改或更新的命令
    public static String getSNYCPedoConfigCmd(R_BindQuer bindInfo, R_PedDataSync rifticdSyncInfo, PedometerDevice pedo) {

        //以下为固件或体重、步幅、步数、早晚开始、早晚结束时间、早晚步数、灵敏度
        String weight = bindInfo.getWeight() + "";
        // Fields are collected as strings, parsed to ints, hex-encoded to one byte each with
        // getLow, and added up for the checksum. Any non-numeric value throws
        // NumberFormatException.
        String stepWidth = bindInfo.getStepwith() + "";
        String goalStepNum = bindInfo.getGoalStepNum() + "";

        String morningB = rifticdSyncInfo.getMorningBegin();
        String morningE = rifticdSyncInfo.getMorningEnd();
        String morningGsn = rifticdSyncInfo.getMorningStepNum();
        String eveningB = rifticdSyncInfo.getEveningBegin();
        String eveningE = rifticdSyncInfo.getEveningEnd();
        String eveningGsn = rifticdSyncInfo.getEveningStepNum();
        int recipeSwitch = pedo.getRecipeSwitch();

        // Only the integer part of the weight is kept: "65.5" gives 65. A weight string with no
        // "." makes indexOf return -1, and substring then throws.
        int weightint = Integer.valueOf(weight.substring(0, weight.indexOf(".")));
        int stepwithint = Integer.valueOf(stepWidth);
        // The device stores the step goal in thousands, so 8500 becomes 8 and the remainder is
        // dropped.
        int goalstepnumint = Integer.valueOf(goalStepNum) / 1000;
        int morningbint = Integer.valueOf(morningB);
        int morningendint = Integer.valueOf(morningE);
        int eveningbint = Integer.valueOf(eveningB);
        int eveningendint = Integer.valueOf(eveningE);
        // The evening end hour is limited to 23, so 24 is sent as 23.
        eveningendint = (eveningendint >= 24) ? 23 : eveningendint;
        int morninggsnint = Integer.valueOf(morningGsn);
        int eveninggsnint = Integer.valueOf(eveningGsn);

        int sensitivity = pedo.getSensitivity();

        String weightstr2 = Integer.toHexString(weightint);
        String stepwithstr2 = Integer.toHexString(stepwithint);
        String recipeSwitch2 = Integer.toHexString(recipeSwitch);
        String lastAppVal2 = Integer.toHexString(goalstepnumint);
        String lastBeginVal2 = Integer.toHexString(morningbint);
        String lastEndVal2 = Integer.toHexString(morningendint);
        String nowBeginVal2 = Integer.toHexString(eveningbint);
        String nowEndVal2 = Integer.toHexString(eveningendint);
        String sensitivity2 = Integer.toHexString(sensitivity);

        // getLow keeps two hex digits, so each field is exactly one byte. A value above 255 keeps
        // only its low byte.
        weightstr2 = getLow(weightstr2);
        stepwithstr2 = getLow(stepwithstr2);
        recipeSwitch2 = getLow(recipeSwitch2);
        lastAppVal2 = getLow(lastAppVal2);
        lastBeginVal2 = getLow(lastBeginVal2);
        lastEndVal2 = getLow(lastEndVal2);
        nowBeginVal2 = getLow(nowBeginVal2);
        nowEndVal2 = getLow(nowEndVal2);
        sensitivity2 = getLow(sensitivity2);

        String result;
        // TW533, or a device version above 3, takes the 3-byte goal layout with header "1a3210".
        // Other devices take the 2-byte layout with header "1a320e", one byte shorter for each
        // goal.
        if ("TW533".equals(pedo.getDeviceMode()) || pedo.getDeviceVersion() > 3) {
            byte[] stepbs = highMediumLowExchange(morninggsnint);
            byte[] stepbs_ = highMediumLowExchange(eveninggsnint);

            // The step bytes are signed, so a byte above 127 adds 256 less than its unsigned
            // value. That changes the sum only by multiples of 256, so the low byte kept by getLow
            // is the same.
            int sumVal = weightint + stepwithint + recipeSwitch + goalstepnumint +
                    morningbint + morningendint + stepbs[0] + stepbs[1] + stepbs[2] +
                    eveningbint + eveningendint + stepbs_[0] + stepbs_[1] + stepbs_[2] +
                    sensitivity;
            String ff_str2 = getLow(Integer.toHexString(sumVal));
            // A negative byte gives an eight-digit hex string such as "ffffff90", and getLow trims
            // it to "90". For example, a morning goal of 10000 becomes 00 27 10.
            String morningstepnum2 = getLow(Integer.toHexString(stepbs[0]));
            String morngingstepnum2 = getLow(Integer.toHexString(stepbs[1]));
            String morningstepnum_2 = getLow(Integer.toHexString(stepbs[2]));
            String eveningstepnum2 = getLow(Integer.toHexString(stepbs_[0]));
            String eveningstepnum_2 = getLow(Integer.toHexString(stepbs_[1]));
            String eveningstepnum__2 = getLow(Integer.toHexString(stepbs_[2]));
            // Frame: header, checksum, a zero byte, then the fields in the order they were summed.
            // The zero byte adds nothing to the checksum.
            result = "1a3210" + ff_str2 + "00" + weightstr2 + stepwithstr2 + recipeSwitch2 + lastAppVal2 +
                    lastBeginVal2 + lastEndVal2 + morningstepnum2 + morngingstepnum2 + morningstepnum_2
                    + nowBeginVal2 + nowEndVal2 + eveningstepnum2 + eveningstepnum_2 + eveningstepnum__2 + sensitivity2;
        } else {
            // Older layout: each goal is split into two bytes, so goals above 65535 lose their
            // upper bits.
            byte[] stepbs = highAndLowExchange(morninggsnint);
            byte[] stepbs_ = highAndLowExchange(eveninggsnint);

            int sumVal = weightint + stepwithint + recipeSwitch + goalstepnumint +
                    morningbint + morningendint + stepbs[0] + stepbs[1] +
                    eveningbint + eveningendint + stepbs_[0] + stepbs_[1] +
                    sensitivity;
            String ff_str2 = getLow(Integer.toHexString(sumVal));
            String morningstepnum2 = getLow(Integer.toHexString(stepbs[0]));//morningstepnum
            String morngingstepnum2 = getLow(Integer.toHexString(stepbs[1]));//morningstepnum
            String eveningstepnum2 = getLow(Integer.toHexString(stepbs_[0]));//eveningstepnum
            String eveningstepnum_2 = getLow(Integer.toHexString(stepbs_[1]));//eveningstepnum

            result = "1a320e" + ff_str2 + "00" + weightstr2 + stepwithstr2 + recipeSwitch2 + lastAppVal2 +
                    lastBeginVal2 + lastEndVal2 + morningstepnum2 + morngingstepnum2 + nowBeginVal2
                    + nowEndVal2 + eveningstepnum2 + eveningstepnum_2 + sensitivity2;
        }
        return result;
    }

    /**
     * 截取后两位
     */
    public static String getLow(String str) {
        // Returns exactly two characters for a one- or two-digit input: "a" gives "0a". Longer
        // input keeps its last two: "1f4" gives "f4" and "ffffff90" gives "90". An empty string
        // throws StringIndexOutOfBoundsException.
        int len = str.length();
        switch (len) {
            case 2:

                break;
            case 1:
                str = "0" + str;
                break;
            default:
                str = str.substring(len - 2, len);
                break;
        }
        return str;
    }

    /**
     * 将数值拆分为高、中、低三位字節數組
     *
     * @param sum
     * @return 返回三位字節數組，第一位為高位
     */
    public static byte[] highMediumLowExchange(int sum) {
        // The result is big-endian: [high, middle, low]. The byte casts keep only the low 8 bits,
        // so sum / 256 yields the middle byte.
        byte[] stepbs = new byte[3];
        // Worked example: 70000 / 65536 = 1, 70000 / 256 = 273 which casts to 17 (0x11), and 70000
        // % 256 = 112 (0x70). That gives 01 11 70 = 0x011170 = 70000. Values above 0xFFFFFF lose
        // their top bits.
        if (sum > 65535) {
            stepbs[0] = (byte) (sum / 65536);//morningstepnum
            stepbs[1] = (byte) (sum / 256);//morningstepnum
            stepbs[2] = (byte) (sum % 256);
        } else if (sum > 255 && sum <= 65535) {
            stepbs[0] = 0;
            stepbs[1] = (byte) (sum / 256);//morningstepnum
            stepbs[2] = (byte) (sum % 256);
        } else {
            stepbs[0] = 0;
            stepbs[1] = 0;
            stepbs[2] = (byte) sum;
        }
        return stepbs;
    }

    /**
     * 将高低兩位合併為字節數組
     *
     * @param sum
     * @return 返回二位字節數組，第一位為高位
     */
    public static byte[] highAndLowExchange(int sum) {
        // The result is big-endian: [high, low]. For example, 1000 gives 3 and 232; 232 is stored
        // as byte -24, whose hex is still e8 after masking or getLow. Values above 65535 keep only
        // the low 8 bits of sum / 256.
        byte[] stepbs = new byte[2];
        if (sum > 255) {
            stepbs[0] = (byte) (sum / 256);//morningstepnum
            stepbs[1] = (byte) (sum % 256);
        } else {
            stepbs[0] = 0;
            stepbs[1] = (byte) sum;
        }
        return stepbs;
    }

    public static String change2NormalDateStyle(String date) {
        // Null or empty input gives null. Otherwise a yyyyMMdd date is turned into colon-separated
        // fields with a fixed time of 03:00:00.
        if (date == null || "".equals(date)) {
            return null;
        }
        // Input shorter than 6 characters throws. Everything after the sixth character is taken as
        // the day.
        String year = date.substring(0, 4);
        String month = date.substring(4, 6);
        String day = date.substring(6);
        return year + ":" + month + ":" + day + ":03:00:00";
    }

    public static String compileIndexToCmd(int i, String deviceMode) {
        // TW533 uses its own header; every other model, including an empty one, uses the default.
        String humanDayCmd = "1a5007";
        if (!TextUtils.isEmpty(deviceMode) && "TW533".equals(deviceMode)) {
            humanDayCmd = "1A5207";
        }
        // The index is reduced modulo 744, so 744 and 0 give the same command.
        int day = i % 744;

        // The index is sent as two big-endian bytes after the fixed bytes.
        byte[] steps = highAndLowExchange(day);
        String daystep = "";
        String[] hexStepsByte = new String[]{"", ""};
        hexStepsByte[0] = Integer.toHexString(steps[0]);//高位在前
        hexStepsByte[1] = Integer.toHexString(steps[1]);//高位在前
        daystep = getLow(hexStepsByte[0]) + getLow(hexStepsByte[1]);

        // The constant 2 + 1 = 3 is the sum of the fixed bytes 00 01 01 01 that follow the zero
        // byte. For example, i = 300 gives bytes 01 2c and a checksum of 3 + 1 + 44 = 48 = "30",
        // so the command is "1a500730" + "0000010101" + "012c". For i = 200 the signed byte -56
        // gives 3 - 56 = -53, and getLow yields "cb", which is the same as 3 + 200 = 203.
        int indexSum = 2 + steps[0] + steps[1] + 1;
        return humanDayCmd + getLow(Integer.toHexString(indexSum)) + "0000010101" + daystep;
    }

    /**
     * 计算两个日期或时间相隔的天数或小时数
     *
     * @param date1:开始日期
     * @param date2:结束日期
     */
    public static long computeDayOrHourDiff(String dateFormat, String date1, String date2) {
        // Both dates are parsed with the same pattern. A parse failure is printed and not thrown.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date end;
        Date start = end = null;
        try {
            start = sdf.parse(date1);
            end = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Converts both dates to epoch milliseconds in the default time zone and then divides the
        // difference.
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        long start_t = cal.getTimeInMillis();
        cal = Calendar.getInstance();
        cal.setTime(end);
        long end_t = cal.getTimeInMillis();
        if ("yyyyMMdd".equals(dateFormat)) {
            // Whole days are rounded, so a day shortened by a daylight-saving switch still counts;
            // whole hours truncate, so a partial hour counts as zero.
            return Math.round((end_t - start_t) / 1000.0 / 24 / 3600);
        } else {
            return (end_t - start_t) / 1000 / 3600;
        }
    }

    public static int getDayDiff(String start, String end) {
        // The end string is cut to its first 8 characters, so it may be a full yyyyMMddHHmmss
        // timestamp. The start must be a plain yyyyMMdd date. The long result is narrowed to int.
        long dayDiff = PedoUtil.computeDayOrHourDiff("yyyyMMdd", start, end.substring(0, "yyyyMMdd".length()));
        return (int) dayDiff;
    }

    public static int getHourDiff(String startDay, String startHour, String end) {
        // startDay + startHour must together make a yyyyMMddHHmmss string, so startHour has to
        // supply the HHmmss part. The result is in whole hours and truncated.
        long dayDiff = PedoUtil.computeDayOrHourDiff("yyyyMMddHHmmss", startDay + startHour, end);
        return (int) dayDiff;
    }

    /**
     * @param day1 步程日期的年
     * @param day2 步程日期的月
     * @param day3 步程日期的日
     * @param day4 步程起始小时，识别天步程时不使用
     * @param isDayOrHour true、天   false、小时
     */
    public static boolean isDateFormatRight(byte day1, byte day2, byte day3, byte day4, boolean isDayOrHour) {
        // Bytes are read unsigned, and a "20" century prefix is added through the string form of
        // getWalkDate.
        int tempDay1, tempDay2, tempDay3, tempDay4;
        tempDay1 = day1 & 0xFF;
        tempDay2 = day2 & 0xFF;
        tempDay3 = day3 & 0xFF;
        tempDay4 = day4 & 0xFF;
        // For day records the hour byte is ignored, because an empty hour string leaves it out of
        // the date.
        if (isDayOrHour) {
            String date = PedoUtil.getWalkDate(tempDay1 + "", tempDay2 + "", tempDay3 + "", "");
            return PedoUtil.isDateFormatRight("yyyyMMdd", date);//天步程
        } else {
            //小时步程
            String date = PedoUtil.getWalkDate(tempDay1 + "", tempDay2 + "", tempDay3 + "", tempDay4 + "");
            return PedoUtil.isDateFormatRight("yyyyMMddHH", date);
        }
    }

    public static boolean isDateFormatRight(String pattern, String str) {
        // Strict parsing rejects impossible fields such as month 13 or day 0.
        // SimpleDateFormat.parse(String) stops once the pattern is matched, so extra trailing
        // characters do not cause a failure.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);//严格校验，不合法的日期会解析失败
        boolean convertSuccess = true;
        try {
            // A null string throws inside parse and is caught like any other failure, so it also
            // returns false.
            format.parse(str);
        } catch (Exception e) {
            convertSuccess = false;
        }
        return convertSuccess;
    }

    public static RecipeData parseRecipeData(int recipeNumber, int taskInfo, int taskCount, String walkdate) {
        // Each bit of taskInfo is one task's state: bit 0 is task 1, bit 1 is task 2, and so on.
        // Only tasks 1–8 are stored.
        RecipeData rd = new RecipeData();
        // toBinaryString drops leading zeros, so bits for later tasks may be missing from the
        // string.
        String taskInfoStr = Integer.toBinaryString(taskInfo);
        int humanChar;
        int charIndex;
        rd.setWalkdate(walkdate);
        rd.setRecipenumber(recipeNumber);
        int len = taskInfoStr.length();
        // Characters are read from the right end. For example, taskInfo 5 gives "101", so with
        // taskCount 4 tasks 1–3 get 1, 0 and 1.
        for (int i = 0; i < taskCount; i++) {
            charIndex = len - i - 1;
            try {
                // For a task beyond the string's length, charAt gets a negative index and throws.
                // The catch then records state 0, so task 4 in the example above is 0.
                humanChar = ((int) taskInfoStr.charAt(charIndex) - 0x30);
            } catch (Exception ex) {
                humanChar = (i < taskCount) ? 0 : 2;
            }
            switch (i) {
                case 0:
                    rd.setTask1state(humanChar);
                    break;
                case 1:
                    rd.setTask2state(humanChar);
                    break;
                case 2:
                    rd.setTask3state(humanChar);
                    break;
                case 3:
                    rd.setTask4state(humanChar);
                    break;
                case 4:
                    rd.setTask5state(humanChar);
                    break;
                case 5:
                    rd.setTask6state(humanChar);
                    break;
                case 6:
                    rd.setTask7state(humanChar);
                    break;
                case 7:
                    rd.setTask8state(humanChar);
                    break;
            }
        }
        return rd;
    }

    /**
     * Builds yyyyMMdd from numeric parts. Year 5 becomes "2005" and year 24 becomes "2024"; months
     * and days below 10 get a leading zero.
     */
    public static String getWalkDate(int year, int month, int day, int hourOrNot) {
        String prefixMonth = "";
        String prefixDay = "";

        String tempY = year + "";
        String tempMonth = month + "";
        String tempDay = day + "";
        // Years of three or more digits are used unchanged.
        switch (tempY.length()) {
            case 1:
            case 0:
                tempY = "200" + tempY;
                break;
            case 2:
                tempY = "20" + tempY;
                break;
            default:
                break;
        }
        prefixMonth = tempMonth.length() < 2 ? "0" : "";
        prefixDay = tempDay.length() < 2 ? "0" : "";
        String walkDateStr = tempY + prefixMonth + tempMonth + prefixDay + tempDay;
        //通过转换器，获取步程起始时间
        if (hourOrNot == 1 || hourOrNot == 0) {
            // Only when hourOrNot is 0 or 1 is the date passed through
            // DateUtil.getPastorFutureDate with an offset of -1; other values return the built
            // date as is.
            walkDateStr = DateUtil.getPastorFutureDate("yyyyMMdd", walkDateStr, -1);
        }
        return walkDateStr;
    }

    public static String getWalkDate(String year, String month, String day, String hour) {
        String prefixYear = "";
        String prefixMonth = "";
        String prefixDay = "";
        String prefixHour = "";

        // The "20" century prefix is always added. Single-character fields get a leading zero, so
        // year "5" gives "2005". An empty hour is left out, which makes the result yyyyMMdd and
        // not yyyyMMddHH.
        prefixYear = year.length() < 2 ? "0" : "";
        prefixMonth = month.length() < 2 ? "0" : "";
        prefixDay = day.length() < 2 ? "0" : "";
        prefixHour = !"".equals(hour) && hour.length() < 2 ? "0" : "";
        //步程开始时间
        String walkDateStr = "20" + prefixYear + year + prefixMonth + month + prefixDay + day + prefixHour + hour;
        return walkDateStr;
    }

    public static boolean containsCurrentDayData(List<PedometerDevice> dataList, PedometerDevice pd) {
        // A null or empty list never contains the record.
        if (dataList == null || dataList.size() == 0) {
            return false;
        }
        int len = dataList.size();
        String walkDate = pd.getWalkDate();
        int packageID = pd.getPackageId();
        // A record with no walk date reports true, so the caller treats it as already present and
        // drops it.
        if (TextUtils.isEmpty(walkDate)) {
            return true;//这条数据日期为空，肯定不要
        }
        // A match needs both the same walk date and the same package id. A list entry with an
        // empty date never matches.
        for (int i = 0; i < len; i++) {
            PedometerDevice temp = dataList.get(i);
            String tWalkDate = temp.getWalkDate();
            int tPackageID = temp.getPackageId();
            if (!TextUtils.isEmpty(tWalkDate) && tWalkDate.equals(walkDate)) {//当日期和包序号都相同时
                if (packageID == tPackageID) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean containsCurrentHourData(List<PedometerDevice> dataList, PedometerDevice pd) {
        // Same rule as containsCurrentDayData: an empty list gives false, an empty walk date gives
        // true, and a match needs both date and package id.
        if (dataList == null || dataList.size() == 0) {
            return false;
        }
        int len = dataList.size();
        String walkDate = pd.getWalkDate();
        int packageID = pd.getPackageId();
        if (TextUtils.isEmpty(walkDate)) {
            return true;//这条数据日期为空，肯定不要
        }
        for (int i = 0; i < len; i++) {
            PedometerDevice temp = dataList.get(i);
            String tWalkDate = temp.getWalkDate();
            int tPackageID = temp.getPackageId();
            if (!TextUtils.isEmpty(tWalkDate) && tWalkDate.equals(walkDate)) {//当日期和包序号都相同时
                if (packageID == tPackageID) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断列表中是否已有相同日期的小时数据，用于去除重复数据
     */
    public static boolean containsItemHourData(List<HourData> dayHourDataTemp, HourData hd) {
        // Only the walk date is compared; a list entry with a null date does not match.
        if (dayHourDataTemp == null || dayHourDataTemp.size() == 0) {
            return false;
        }
        String walkDate = hd.getWalkdate();//yyyyMMddHH
        int totalLen = dayHourDataTemp.size();
        for (int i = 0; i < totalLen; i++) {
            HourData temp = dayHourDataTemp.get(i);
            String tWalkDate = temp.getWalkdate();
            if (walkDate.equals(tWalkDate)) {//当日期相同时
                return true;
            }
        }
        return false;
    }

    /**
     * 组合设置计步器时间的命令
     *
     * @param time:yyyyMMddHHmmss格式的时间
     */
    public static String changeDeviceTimeCmd(String time, String deviceMode) {
        // Needs a full yyyyMMddHHmmss string; null or shorter input gives null.
        if (time == null || time.length() < 14)
            return null;

        // The cursor starts after the century digits. Each "len = len + 2" inside substring
        // advances it once the start index has been used, so the six calls read yy, MM, dd, HH, mm
        // and ss in turn.
        int len = "yy".length();//去掉开头的世纪数据
        String y1 = time.substring(len, len = len + 2);
        String Month1 = time.substring(len, len = len + 2);
        String d1 = time.substring(len, len = len + 2);
        String h1 = time.substring(len, len = len + 2);
        String m1 = time.substring(len, len = len + 2);
        String s1 = time.substring(len, len = len + 2);
        int year = Integer.parseInt(y1);
        int month = Integer.parseInt(Month1);
        int day = Integer.parseInt(d1);
        int hour = Integer.parseInt(h1);
        int min = Integer.parseInt(m1);
        int sec = Integer.parseInt(s1);

        String yStr = Integer.toHexString(year);
        String MonthStr = Integer.toHexString(month);
        String dStr = Integer.toHexString(day);
        String hStr = Integer.toHexString(hour);
        String mStr = Integer.toHexString(min);
        String sStr = Integer.toHexString(sec);

        // TW776 gets its own command header; every other model shares the second one.
        String cmdHead = "TW776".equals(deviceMode) ? "10F207" : "1Af207";

        // The string round trip leaves a plain integer sum of the six fields. The highest possible
        // sum is 99 + 12 + 31 + 23 + 59 + 59 = 283.
        String resultByBCD = (year + month + day + hour + min + sec) + "";
        int resultByBCD_Int = 0x00;
        if (!TextUtils.isEmpty(resultByBCD)) {
            resultByBCD_Int = Integer.parseInt(resultByBCD);
        }

        String resultByBCD_IntStr = Integer.toHexString(resultByBCD_Int);
        // Each field is at most 99, so every field fits in one byte and needs at most one leading
        // zero.
        if (year < 16) {
            yStr = "0" + yStr;
        }
        if (month < 16) {
            MonthStr = "0" + MonthStr;
        }
        if (day < 16) {
            dStr = "0" + dStr;
        }
        if (hour < 16) {
            hStr = "0" + hStr;
        }
        if (min < 16) {
            mStr = "0" + mStr;
        }
        if (sec < 16) {
            sStr = "0" + sStr;
        }
        if (resultByBCD_Int < 16) {
            resultByBCD_IntStr = "0" + resultByBCD_IntStr;
        }

        // Sums above 255 have three hex digits, and the first two are kept: 283 = 0x11b gives
        // "11". A sum of 140 is simply "8c".
        if (resultByBCD_IntStr.length() > 2) {
            resultByBCD_IntStr = resultByBCD_IntStr.substring(0, 2);//截取两位
        }

        String result = cmdHead + resultByBCD_IntStr + "00" + yStr + MonthStr + dStr + hStr + mStr + sStr;
        return result;
    }

    //yyyyMMddHHmmss -> yyyy:MM:dd:HH:mm:ss
    public static String getServerTime(String time) {
        // Splits yyyyMMddHHmmss into colon-separated fields; the seconds take everything after the
        // twelfth character. Input shorter than 12 characters throws.
        String y1 = time.substring(0, 4) + ":";
        String Month1 = time.substring(4, 6) + ":";
        String d1 = time.substring(6, 8) + ":";
        String h1 = time.substring(8, 10) + ":";
        String m1 = time.substring(10, 12) + ":";
        String s1 = time.substring(12);

        return y1 + Month1 + d1 + h1 + m1 + s1;
    }

    public static String compileRecipeIntoCmd(RecipeL1Entity rentity) {
        // Builds four 20-byte frames. Each one starts 1A 3E 10, has a checksum placeholder at
        // offset 3 and a countdown 3, 2, 1, 0 at offset 4. Fields not set below stay zero.
        byte[] recipeCmd = new byte[80];
        ArrayList<RecipeL2Entity> listtaskentity = rentity.getListtask();
        // A recipe with no tasks produces an empty string and no command.
        if (listtaskentity == null || listtaskentity.size() == 0) {
            return "";
        }
        int recipeTaskCount = listtaskentity.size();
        String interval_time = rentity.getIntervaltime();
        // A missing interval defaults to 90. The value is later cast to a byte, so only its low 8
        // bits are sent.
        int inter_val = (interval_time != null && !interval_time.equals("")) ? Integer.valueOf(interval_time) : 90;

        String temp_rn = rentity.getRecipenumber();
        // A non-numeric recipe number throws NumberFormatException; the value is capped at 9999 so
        // it fits in two bytes.
        int rn = Integer.valueOf(temp_rn);
        if (rn > 9999) {
            rn = 9999;
        }

        recipeCmd[0] = 0x1A;//配方任务头部
        recipeCmd[1] = 0x3E;
        recipeCmd[2] = 0x10;
        recipeCmd[3] = 0x00;
        recipeCmd[4] = 0x03;

        recipeCmd[20] = 0x1A;//配方任务头部
        recipeCmd[21] = 0x3E;
        recipeCmd[22] = 0x10;
        recipeCmd[23] = 0x00;
        recipeCmd[24] = 0x02;

        recipeCmd[40] = 0x1A;//配方任务头部
        recipeCmd[41] = 0x3E;
        recipeCmd[42] = 0x10;
        recipeCmd[43] = 0x00;
        recipeCmd[44] = 0x01;

        recipeCmd[60] = 0x1A;//配方任务头部
        recipeCmd[61] = 0x3E;
        recipeCmd[62] = 0x10;
        recipeCmd[63] = 0x00;
        recipeCmd[64] = 0x00;

        // The recipe number is written big-endian into bytes 5–6, where parseRecipeConfig reads
        // it.
        recipeCmd = highAndLowExchange(5, 6, recipeCmd, rn);//设置配方码

        // Bytes 60–64, the fourth frame's header, match none of these cases, so the header written
        // above is kept. Byte 65 holds the interval and bytes 66–79 are padded.
        for (int i = 57; i < 80; i++) {
            if (i == 57) {//当前任务个数
                recipeCmd[i] = (byte) recipeTaskCount;
                continue;
            }

            if (i == 58) {//恒定为0x96
                recipeCmd[i] = (byte) 0x96;
                continue;
            }

            if (i == 59) {//零字节
                recipeCmd[i] = 0x00;
                continue;
            }

            if (i == 65) {
                recipeCmd[i] = (byte) inter_val;
                continue;
            }

            if (i > 65) {
                recipeCmd[i] = (byte) 0xFF;//其余字节以FF填充
            }
        }

        int tRecipeTime,tWeight;//待下发
        String[] scopetimes;//步程起止小时

        String minstrength1;
        String sh1;//区间起始小时
        String eh1;//区间结束小时
        // All 8 task slots are always written. Tasks past the list's length are filled with time
        // 0, intensity 0x50 and hours 22–23, and list entries past the eighth are ignored.
        for (int recipeTaskIndex = 1; recipeTaskIndex <= 8; recipeTaskIndex++) {
            if (recipeTaskIndex <= recipeTaskCount) {//该序号的任务存在时
                RecipeL2Entity rl2e = rentity.getListtask().get(recipeTaskIndex - 1);
                minstrength1 = rl2e.getMinstrength();
                // The executed minutes are scaled by 60 * 1000 / 62.5: 10 minutes gives 600000 /
                // 62.5 = 9600, sent as bytes 0x25 0x80. isSameRecipeByContent uses the same
                // formula.
                tRecipeTime = (int) (Integer.valueOf(rl2e.getExecutedtime()) * 60 * 1000 / 62.5f);

                tWeight = Integer.valueOf(minstrength1);
                // The scope time must be "start,end", and each part's hour is the text before its
                // first colon. "08:00,10:30" gives hours 8 and 10.
                scopetimes = rl2e.getScopetime().split(",");
                sh1 = scopetimes[0].split(":")[0];
                eh1 = scopetimes[1].split(":")[0];
            } else {
                tRecipeTime = 0;
                tWeight = 0x50;
                scopetimes = new String[]{"22", "23"};

                sh1 = scopetimes[0];
                eh1 = scopetimes[1];
            }

            int sh = Integer.valueOf(sh1);
            int eh = Integer.valueOf(eh1);

            // Task times go into byte pairs 7–18. Task 7 uses 19 and 25 and task 8 uses 26–27,
            // stepping over the second frame's header. Intensities go into 28–35 and hours into
            // 36–39 and 45–56, stepping over the third frame's header.
            switch (recipeTaskIndex) {
                case 1:
                    recipeCmd = highAndLowExchange(7, 8, recipeCmd, tRecipeTime);//任务时间
                    recipeCmd[28] = (byte) tWeight;//任务强度
                    recipeCmd[36] = (byte) sh;
                    recipeCmd[37] = (byte) eh;
                    break;
                case 2:
                    recipeCmd = highAndLowExchange(9, 10, recipeCmd, tRecipeTime);//任务时间
                    recipeCmd[29] = (byte) tWeight;//任务强度
                    recipeCmd[38] = (byte) sh;
                    recipeCmd[39] = (byte) eh;
                    break;
                case 3:
                    recipeCmd = highAndLowExchange(11, 12, recipeCmd, tRecipeTime);//任务时间
                    recipeCmd[30] = (byte) tWeight;//任务强度
                    recipeCmd[45] = (byte) sh;
                    recipeCmd[46] = (byte) eh;
                    break;
                case 4:
                    recipeCmd = highAndLowExchange(13, 14, recipeCmd, tRecipeTime);//任务时间
                    recipeCmd[31] = (byte) tWeight;//任务强度
                    recipeCmd[47] = (byte) sh;
                    recipeCmd[48] = (byte) eh;
                    break;
                case 5:
                    recipeCmd = highAndLowExchange(15, 16, recipeCmd, tRecipeTime);//任务时间
                    recipeCmd[32] = (byte) tWeight;//任务强度
                    recipeCmd[49] = (byte) sh;
                    recipeCmd[50] = (byte) eh;
                    break;
                case 6:
                    recipeCmd = highAndLowExchange(17, 18, recipeCmd, tRecipeTime);//任务时间
                    recipeCmd[33] = (byte) tWeight;//任务强度
                    recipeCmd[51] = (byte) sh;
                    recipeCmd[52] = (byte) eh;
                    break;
                case 7:
                    recipeCmd = highAndLowExchange(19, 25, recipeCmd, tRecipeTime);//任务时间
                    recipeCmd[34] = (byte) tWeight;//任务强度
                    recipeCmd[53] = (byte) sh;
                    recipeCmd[54] = (byte) eh;
                    break;
                case 8:
                    recipeCmd = highAndLowExchange(26, 27, recipeCmd, tRecipeTime);//任务时间
                    recipeCmd[35] = (byte) tWeight;//任务强度
                    recipeCmd[55] = (byte) sh;
                    recipeCmd[56] = (byte) eh;
                    break;
            }
        }

        int crctmp0 = 0x00;
        int crctmp1 = 0x00;
        int crctmp2 = 0x00;
        int crctmp3 = 0x00;
        // Each frame's checksum is the sum of the 16 bytes from its offset 4 to offset 19. The
        // checksum byte itself at offset 3 is outside that range. Signed bytes change the sum only
        // by multiples of 256, so the stored low byte is unaffected.
        for (int i = 0; i < 16; i++) {
            crctmp0 = crctmp0 + recipeCmd[i + 4];
            crctmp1 = crctmp1 + recipeCmd[i + 24];
            crctmp2 = crctmp2 + recipeCmd[i + 44];
            crctmp3 = crctmp3 + recipeCmd[i + 64];
        }

        // These writes replace the 0x00 placeholders and must come after all fields are set,
        // because the sums above read every field.
        recipeCmd[3] = (byte) crctmp0;//crc
        recipeCmd[23] = (byte) crctmp1;//crc
        recipeCmd[43] = (byte) crctmp2;//crc
        recipeCmd[63] = (byte) crctmp3;//crc

        // The result is 160 lowercase hex characters, two for each byte.
        String result = bytesToHexString(recipeCmd);
        return result;
    }

    /**
     * @describe 将高低兩位合併為字節數組
     */
    public static byte[] highAndLowExchange(int besidesLowIndex, int finalLowIndex, byte[] recipeCmd, int sum) {
        // Writes into the caller's array in place and returns that same array. The two indexes
        // need not be next to each other; task 7 uses 19 and 25. Values above 65535 keep only the
        // low 8 bits of sum / 256.
        if (sum > 255) {
            recipeCmd[besidesLowIndex] = (byte) (sum / 256);//morningstepnum
            recipeCmd[finalLowIndex] = (byte) (sum % 256);
        } else {
            recipeCmd[besidesLowIndex] = 0;
            recipeCmd[finalLowIndex] = (byte) sum;
        }
        return recipeCmd;
    }

    /**
     * 将二进制转换成16进制
     */
    public static String bytesToHexString(byte[] buf) {
        // A null or empty array gives null and not an empty string.
        StringBuilder sb = new StringBuilder("");
        if (buf == null || buf.length <= 0) {
            return null;
        }
        // Each byte is masked to 0..255 and written as exactly two lowercase hex digits: 10 gives
        // "0a" and -1 gives "ff".
        for (int i = 0; i < buf.length; i++) {
            String tempHex = Integer.toHexString(buf[i] & 0xFF);
            if (tempHex.length() < 2) {
                sb.append(0);
            } else if (tempHex.length() > 2) {
                tempHex = tempHex.substring((tempHex.length() - 2));
            }
            sb.append(tempHex);
        }
        return sb.toString();
    }

    /**
     * 判断本地缓存的配方与从计步器读取的配方内容是否相同
     *
     * @param recipeTaskIfromLocal：来自服务器缓存的某个配方
     * @param recipeFromPedo：来自计步器读取的某个配方
     * @return 如果是同一个配方，则返回true，否则返回false；任一参数为空时返回true
     */
    public static boolean isSameRecipeByContent(RecipeL1Entity recipeTaskIfromLocal, RecipeOnPedo recipeFromPedo) {
        // Recipes are compared on four things: recipe number, task count, and each task's time,
        // intensity and hour range.
        boolean isSame = true;
        if (recipeTaskIfromLocal == null || recipeFromPedo == null) {
            return isSame;
        }
        mlog.info(TAG + "isSameRecipeByContent() recipeL1 = " + recipeTaskIfromLocal.toString());
        // The number is capped at 9999 as compileRecipeIntoCmd does. A mismatch counts only when
        // the device also reports a non-empty name.
        if (!TextUtils.isEmpty(recipeTaskIfromLocal.getRecipenumber())) {
            int rn = Integer.valueOf(recipeTaskIfromLocal.getRecipenumber());
            if (rn > 9999) {
                rn = 9999;
            }
            String tRecipenumber = rn + "";
            String recipeName = recipeFromPedo.getRecipeName();
            if (!TextUtils.isEmpty(recipeName) && !tRecipenumber.equals(recipeName)) {
                isSame = false;
                return isSame;
            }
        }
        // Local values are converted exactly as compileRecipeIntoCmd encodes them. Decimal strings
        // then match parseRecipeConfig's output: 10 minutes becomes "9600" and hour "08" becomes
        // "8".
        ArrayList<RecipeL2Entity> listtask = recipeTaskIfromLocal.getListtask();
        int recipeTaskCount = listtask.size();
        String[] recipeTaskI_taskT = new String[8];//任务I：任务完成时间；
        String[] recipeTaskI_weight = new String[8];//任务I：任务步频等级（强度）
        String[] recipeTaskI_startHour = new String[8];//任务I：任务开始小时
        String[] recipeTaskI_endHour = new String[8];//任务I：任务结束小时；

        String sh1, eh1;
        int rt;
        for (int i = 0; i < recipeTaskCount; i++) {
            RecipeL2Entity rl2e = listtask.get(i);
            mlog.info(TAG + "isSameRecipeByContent() rL2Entity = " + rl2e.toString());
            // Uses the same scaling as compileRecipeIntoCmd, so the values compare equal to the
            // device's aim times.
            rt = (int) (Integer.valueOf(rl2e.getExecutedtime()) * 60 * 1000 / 62.5f);
            recipeTaskI_taskT[i] = rt + "";

            recipeTaskI_weight[i] = rl2e.getMinstrength() + "";

            String[] scopetimes = rl2e.getScopetime().split(",");
            sh1 = scopetimes[0].split(":")[0];
            eh1 = scopetimes[1].split(":")[0];
            // Going through Integer drops leading zeros, so "08" compares equal to the device's
            // "8".
            recipeTaskI_startHour[i] = Integer.valueOf(sh1) + "";
            recipeTaskI_endHour[i] = Integer.valueOf(eh1) + "";
        }

        //配方个数、各个任务的执行时间、各个任务的起止时间
        //定义各个数据的对比属性数据，最终一致时，才能证明这个配方已存在
        String recipeTaskCount_pedo = recipeFromPedo.getTotalTaskCount();//recipe Task Count
        String[] recipeTaskI_taskT_pedo = {
                recipeFromPedo.getArea1AimTime(),
                recipeFromPedo.getArea2AimTime(),
                recipeFromPedo.getArea3AimTime(),
                recipeFromPedo.getArea4AimTime(),
                recipeFromPedo.getArea5AimTime(),
                recipeFromPedo.getArea6AimTime(),
                recipeFromPedo.getArea7AimTime(),
                recipeFromPedo.getArea8AimTime()};//任务I：任务完成时间；

        String[] recipeTaskI_weight_pedo = {//任务I：任务步频等级（强度）
                recipeFromPedo.getArea1Intensity(),
                recipeFromPedo.getArea2Intensity(),
                recipeFromPedo.getArea3Intensity(),
                recipeFromPedo.getArea4Intensity(),
                recipeFromPedo.getArea5Intensity(),
                recipeFromPedo.getArea6Intensity(),
                recipeFromPedo.getArea7Intensity(),
                recipeFromPedo.getArea8Intensity()};//任务I：任务步频等级（强度）

        String[] recipeTaskI_startHour_pedo = new String[8];//任务I：任务开始小时
        String[] recipeTaskI_endHour_pedo = new String[8];//任务I：任务结束小时；

        recipeTaskI_startHour_pedo[0] = recipeFromPedo.getArea1StartTime();
        recipeTaskI_endHour_pedo[0] = recipeFromPedo.getArea1EndTime();

        recipeTaskI_startHour_pedo[1] = recipeFromPedo.getArea2StartTime();
        recipeTaskI_endHour_pedo[1] = recipeFromPedo.getArea2EndTime();

        recipeTaskI_startHour_pedo[2] = recipeFromPedo.getArea3StartTime();
        recipeTaskI_endHour_pedo[2] = recipeFromPedo.getArea3EndTime();

        recipeTaskI_startHour_pedo[3] = recipeFromPedo.getArea4StartTime();
        recipeTaskI_endHour_pedo[3] = recipeFromPedo.getArea4EndTime();

        recipeTaskI_startHour_pedo[4] = recipeFromPedo.getArea5StartTime();
        recipeTaskI_endHour_pedo[4] = recipeFromPedo.getArea5EndTime();

        recipeTaskI_startHour_pedo[5] = recipeFromPedo.getArea6StartTime();
        recipeTaskI_endHour_pedo[5] = recipeFromPedo.getArea6EndTime();

        recipeTaskI_startHour_pedo[6] = recipeFromPedo.getArea7StartTime();
        recipeTaskI_endHour_pedo[6] = recipeFromPedo.getArea7EndTime();

        recipeTaskI_startHour_pedo[7] = recipeFromPedo.getArea8StartTime();
        recipeTaskI_endHour_pedo[7] = recipeFromPedo.getArea8EndTime();

        // The task count is checked first. After that, only the first recipeTaskCount slots are
        // compared; unused slots on the device are not checked.
        if (!(recipeTaskCount + "").equals(recipeTaskCount_pedo)) {
            //如果从计步器中读出的配方，任务数与服务器端指定的配方任务数不一致，则认为配方不一致
            isSame = false;
            return isSame;
        }

        // The first differing task ends the comparison with false.
        for (int i = 0; i < recipeTaskCount; i++) {
            if (!recipeTaskI_taskT[i].equals(recipeTaskI_taskT_pedo[i]) || !recipeTaskI_weight[i].equals(recipeTaskI_weight_pedo[i])
                    || !recipeTaskI_startHour[i].equals(recipeTaskI_startHour_pedo[i]) || !recipeTaskI_endHour[i].equals(recipeTaskI_endHour_pedo[i])) {
                isSame = false;
            }

            if (!isSame) {
                return isSame;
            }
        }
        return isSame;
    }

    public static String timeStr2DataCmd(String scopetimes, String hourOrDay) {
        // Expects four colon-separated segments. For example, "xx08", "30", "00", "12" give a
        // start of 8:30:00 and an end hour of 12.
        String[] scopetimeA = scopetimes.split(":");//按冒号拆分，首段去掉前两位后为起始小时
        int startHour = Integer.parseInt(scopetimeA[0].substring(2));
        int startMinute = Integer.parseInt(scopetimeA[1]);
        int startSecond = Integer.parseInt(scopetimeA[2]);

        int endHour = Integer.parseInt(scopetimeA[3]);//HH
        // An end hour of 0 is sent as 24.
        if (endHour == 0) {
            endHour = 24;
        }

        // The checksums are plain sums of the sent fields. In the example above, 8 + 30 + 0 = 38
        // for day and 38 + 12 = 50 for hour, and every possible sum stays below 256.
        int fiveByte = startHour + startMinute + startSecond;
        int fiveByteEnd = fiveByte + endHour;

        String hStr = Integer.toHexString(startHour);
        String mStr = Integer.toHexString(startMinute);
        String sStr = Integer.toHexString(startSecond);

        String fiveByteStr = Integer.toHexString(fiveByte);
        String fiveByteEndStr = Integer.toHexString(fiveByteEnd);

        String endHourStr = Integer.toHexString(endHour);

        if (startHour < 16) {
            hStr = "0" + hStr;
        }
        if (startMinute < 16) {
            mStr = "0" + mStr;
        }
        if (startSecond < 16) {
            sStr = "0" + sStr;
        }

        if (endHour < 16) {
            endHourStr = "0" + endHourStr;
        }

        // "day" gives "1A5204" + "26" + "00" + "081e00" for the example above. "hour" adds the end
        // byte: "1A5005" + "32" + "00" + "081e00" + "0c". Any other mode gives an empty string.
        if (hourOrDay.equalsIgnoreCase("day")) {
            fiveByteStr = (fiveByte < 16) ? "0" + fiveByteStr : fiveByteStr;
            return "1A5204" + fiveByteStr + "00" + hStr + mStr + sStr;
        } else if (hourOrDay.equalsIgnoreCase("hour")) {
            fiveByteEndStr = (fiveByteEnd < 16) ? "0" + fiveByteEndStr : fiveByteEndStr;
            return "1A5005" + fiveByteEndStr + "00" + hStr + mStr + sStr + endHourStr;
        }
        return "";
    }

    public static void cacheDataToLocal(Context context, UploadData uploadData, String deviceSerial) {
        // Missing input is logged and the method returns without writing anything. Each of the
        // three lists may be null on its own.
        if (context == null || uploadData == null || TextUtils.isEmpty(deviceSerial)) {
            mlog.info(TAG + "context = " + context + ", uploadData = " + uploadData + ", deviceSerial = " + deviceSerial);
            return;
        }
        List<DayData> listday = uploadData.getListday();
        List<HourData> listhour = uploadData.getListhour();
        List<RecipeData> listRecipeData = uploadData.getListRecipeData();

        // Each day record becomes a new row with state 1, the logged-in user id and the device
        // serial.
        if (listday != null) {
            for (int i = 0; i < listday.size(); i++) {
                DayData dd = listday.get(i);
                DayDataInfo ddi = new DayDataInfo();
                ddi.setState(1);

                // The user id is read again for every row from LoginInfoSp.
                int userId = LoginInfoSp.getInstance(context).getUserId();

                ddi.setUserId(userId);
                ddi.setDeviceSerial(deviceSerial);
                ddi.setWeight(dd.getWeight());
                ddi.setStepWidth(dd.getStepWidth());
                ddi.setGoalStepNum(dd.getGoalStepNum());
                ddi.setStepNumber(dd.getStepNumber());
                ddi.setFatConsumed(dd.getFatConsumed());
                ddi.setWalkDistance(dd.getWalkDistance());
                ddi.setWalkTime(dd.getWalkTime());
                ddi.setCalorieConsumed(dd.getCalorieConsumed());
                ddi.setExerciseAmount(dd.getExerciseAmount());
                ddi.setWalkdate(dd.getWalkdate());
                ddi.setFaststepnum(dd.getFaststepnum());
                ddi.setRemaineffectiveSteps(dd.getRemaineffectiveSteps());
                ddi.setZmrule(dd.getZmrule());
                ddi.setZmstatus(dd.getZmstatus());

                DBManager.getInstance(context).insertDayData(ddi);
            }
        }

        // Hour records copy all 26 fields, hour0 through hour25, into a new row.
        if (listhour != null) {
            for (int i = 0; i < listhour.size(); i++) {
                HourData hd = listhour.get(i);
                HourDataInfo hdi = new HourDataInfo();
                hdi.setState(1);
                int userId = LoginInfoSp.getInstance(context).getUserId();

                hdi.setUserId(userId);
                hdi.setDeviceSerial(deviceSerial);

                hdi.setWalkdate(hd.getWalkdate());
                hdi.setHour0(hd.getHour0());
                hdi.setHour1(hd.getHour1());
                hdi.setHour2(hd.getHour2());
                hdi.setHour3(hd.getHour3());
                hdi.setHour4(hd.getHour4());
                hdi.setHour5(hd.getHour5());
                hdi.setHour6(hd.getHour6());
                hdi.setHour7(hd.getHour7());
                hdi.setHour8(hd.getHour8());
                hdi.setHour9(hd.getHour9());
                hdi.setHour10(hd.getHour10());
                hdi.setHour11(hd.getHour11());
                hdi.setHour12(hd.getHour12());
                hdi.setHour13(hd.getHour13());
                hdi.setHour14(hd.getHour14());
                hdi.setHour15(hd.getHour15());
                hdi.setHour16(hd.getHour16());
                hdi.setHour17(hd.getHour17());
                hdi.setHour18(hd.getHour18());
                hdi.setHour19(hd.getHour19());
                hdi.setHour20(hd.getHour20());
                hdi.setHour21(hd.getHour21());
                hdi.setHour22(hd.getHour22());
                hdi.setHour23(hd.getHour23());
                hdi.setHour24(hd.getHour24());
                hdi.setHour25(hd.getHour25());

                DBManager.getInstance(context).insertHourData(hdi);
            }
        }

        //缓存配方数据
        if (listRecipeData != null) {
            // Recipe results store the per-task states built by parseRecipeData.
            for (int i = 0; i < listRecipeData.size(); i++) {
                RecipeData rd = listRecipeData.get(i);
                RecipeDataInfo rdi = new RecipeDataInfo();
                rdi.setState(1);
                int userId = LoginInfoSp.getInstance(context).getUserId();

                rdi.setUserId(userId);
                rdi.setDeviceSerial(deviceSerial);

                rdi.setRecipenumber(rd.getRecipenumber());
                rdi.setWalkdate(rd.getWalkdate());
                rdi.setTask1state(rd.getTask1state());
                rdi.setTask2state(rd.getTask2state());
                rdi.setTask3state(rd.getTask3state());
                rdi.setTask4state(rd.getTask4state());
                rdi.setTask5state(rd.getTask5state());
                rdi.setTask6state(rd.getTask6state());
                rdi.setTask7state(rd.getTask7state());
                rdi.setTask8state(rd.getTask8state());

                DBManager.getInstance(context).insertRecipeData(rdi);
            }
        }
    }

    public static void cacheHeartDataToLocal(Context context, ArrayList<SHeartRateData> heartDataList, String deviceSerial) {
        // An empty list is logged and skipped. Heart rows store the user id as a string, unlike
        // the other caches.
        if (context == null || heartDataList.size() == 0 || TextUtils.isEmpty(deviceSerial)) {
            mlog.info(TAG + "context = " + context + ", heartDataList.size() = " + heartDataList.size() + ", deviceSerial = " + deviceSerial);
            return;
        }

        for (int i = 0; i < heartDataList.size(); i++) {
            SHeartRateData heartRateData = heartDataList.get(i);
            HeartRateInfo hri = new HeartRateInfo();
            String userId = LoginInfoSp.getInstance(context).getUserId() + "";
            hri.setUserId(userId);
            hri.setDeviceSerial(deviceSerial);

            // The record time is stored in its string form.
            hri.setRecordTime(heartRateData.getRecordtime() + "");
            hri.setHeartRate(heartRateData.getHeartrate());
            hri.setState(1);
            DBManager.getInstance(context).insertHeartRate(hri);
        }
    }

    //缓存运动数据
    public static void cacheSportDataToLocal(Context context, List<SportData> sportDataList, String deviceSerial,
                                             String deviceMode) {
        // Same early return as the other caches. Sport rows also store the device model passed in.
        if (context == null || sportDataList.size() == 0 || TextUtils.isEmpty(deviceSerial)) {
            mlog.info(TAG + "context = " + context + ", sportDataList.size() = " + sportDataList.size() + ", deviceSerial = " + deviceSerial);
            return;
        }

        for (int i = 0; i < sportDataList.size(); i++) {
            SportData sd = sportDataList.get(i);
            SportInfo si = new SportInfo();

            si.setUserid(LoginInfoSp.getInstance(context).getUserId());
            si.setRecordtime(sd.getRecordtime());
            si.setStepNumber(sd.getStepNumber());
            si.setAerobicStepNumber(sd.getAerobicStepNumber());
            si.setLastTime(sd.getLastTime());
            si.setHighHeartRate(sd.getHighHeartRate());
            si.setLowHeartRate(sd.getLowHeartRate());

            si.setDeviceSerial(deviceSerial);
            si.setDeviceModel(deviceMode);
            si.setState(1);
            DBManager.getInstance(context).insertSportInfo(si);
        }
    }

    /**
     * 缓存睡眠数据：序列化后保存到SharedPreferences，并在后台线程写入数据库
     */
    public static void cacheSleepDataToLocal(Context context, List<SleepData> sleepDataList, String deviceSerial, String deviceMode) {
        // The full list is backed up in "health.sp" before the per-record database writes.
        if (context == null || sleepDataList.size() == 0 || TextUtils.isEmpty(deviceSerial)) {
            mlog.info(TAG + "context = " + context + ", sleepDataList.size() = " + sleepDataList.size() + ", deviceSerial = " + deviceSerial);
            return;
        }
        //将完整的睡眠数据序列化为字符串
        String uploadDataJson = parseDataToString(sleepDataList);
        // Every key is built from the user id, a fixed middle and the device serial, for example
        // userId 12 gives "12_cacheSleepUploadData_" + serial.
        int userId = LoginInfoSp.getInstance(context).getUserId();
        String key_suffix = "";
        // If serialization fails, the stored backup value is null.
        String key_init_suffix = userId + "_cache_device_model_";
        PreferenceHelper.put(context, "health.sp",
                key_init_suffix + deviceSerial, deviceMode);//provide for sleep data.用来给缓存的睡眠数据提供一个备份
        key_init_suffix = userId + "_cache_device_serial_";
        PreferenceHelper.put(context, "health.sp",
                key_init_suffix + deviceSerial, deviceSerial);//provide for sleep data.用来给缓存的睡眠数据提供一个备份
        key_init_suffix = userId + "_cacheSleepUploadData_";
        PreferenceHelper.put(context, "health.sp",
                key_init_suffix + deviceSerial, uploadDataJson);//provide for sleep data.用来给缓存的睡眠数据提供一个备份

        key_suffix = "_cacheSleepDataHasUpload_";
        PreferenceHelper.put(context, "health.sp",
                userId + key_suffix + deviceSerial, true);//provide for sleep data

        // The database writes run on a pool thread, so this method returns before they finish. The
        // lambda reads the list later, so the caller must not change it after this call.
        ThreadPoolUtil.getInstance().execute(() -> {
            for (int i = 0; i < sleepDataList.size(); i++) {
                SleepData sd = sleepDataList.get(i);
                long startTime = sd.getStarttime();
                long endTime = sd.getEndtime();
                int sleepTime = sd.getLdsleeptime();
                int wakeCount = sd.getWakecounts();

                DBManager instance = DBManager.getInstance(context);
                SleepPillowInfo sleepPillowInfo = new SleepPillowInfo();
                sleepPillowInfo.setType("1");
                // sleepTime counts minutes: 95 gives hour 1 and min 35.
                int hour = sleepTime / 60;
                int min = sleepTime % 60;
                // The value is written as hours "." minutes, with minutes padded to two digits. 95
                // minutes gives 1.35, and 65 minutes gives 1.05.
                String s = hour + "." + (min < 10 ? "0" : "") + min;
                float floatValue = Float.parseFloat(s);

                sleepPillowInfo.setRecordtime(startTime);
                sleepPillowInfo.setSleepTime(hour + "小时" + min + "分钟");
                // Start and end times are in seconds and are multiplied by 1000 for the
                // millisecond formatter.
                sleepPillowInfo.setDateTime(DateUtil.getDateStr("HH:mm", startTime * 1000));
                sleepPillowInfo.setDateYM(DateUtil.getDateStr("yyyy", startTime * 1000));
                sleepPillowInfo.setDateMD(DateUtil.getDateStr("MM/dd", startTime * 1000));
                sleepPillowInfo.setData(floatValue);
                sleepPillowInfo.setId(startTime);

                // The short record and the full record are both keyed by startTime, so both rows
                // share the same id.
                TwInfoBean twInfoBean = new TwInfoBean();
                twInfoBean.setId(startTime);
                String startSt1 = DateUtil.getDateStr("HH:mm", startTime * 1000);
                String endSt1 = DateUtil.getDateStr("HH:mm", endTime * 1000);
                twInfoBean.setEndTime(endSt1);
                twInfoBean.setStartTime(startSt1);
                twInfoBean.setWakeTime(String.valueOf(wakeCount));
                twInfoBean.setDeepTime(sleepTime);
                twInfoBean.setId(startTime);
                instance.insertSleepTwShortData(twInfoBean);

                instance.insertSleepData(sleepPillowInfo);
            }
        });

    }

    /**
     * 保存数据为String类型
     */
    public static String parseDataToString(Object data) {
        // Uses Java serialization, so every object in the graph must be Serializable. A
        // NotSerializableException is an IOException and makes the method return null.
        ByteArrayOutputStream bao = null;
        ObjectOutputStream oos = null;
        String serStr = null;
        // 序列化
        try {
            bao = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bao);
            oos.writeObject(data);
            // Base64.DEFAULT inserts line breaks into long output. parseStringToData decodes with
            // the same flag.
            serStr = new String(Base64.encode(bao.toByteArray(), Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
                if (bao != null) {
                    bao.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return serStr;
    }

    /**
     * 取出String类型对象
     */
    public static Object parseStringToData(String serStr) {
        // Reverses parseDataToString. Any failure, including null input, bad Base64 or an unknown
        // class, is caught and gives null, and the caller must cast the result.
        ObjectInputStream ois = null;
        ByteArrayInputStream bai = null;
        Object obj = null;
        try {
            byte[] data = Base64.decode(serStr.getBytes(), Base64.DEFAULT);
            bai = new ByteArrayInputStream(data);

            ois = new ObjectInputStream(bai);
            // The stream is read in full before the finally block closes it.
            obj = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
                if (bai != null) {
                    bai.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }
}
