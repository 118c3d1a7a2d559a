/*
 * Decodes raw pedometer byte frames into PedometerDevice records and recipe task records, then
 * folds a list of those records into per-day and per-hour upload data. Frames are read as unsigned
 * values at fixed offsets. parseByteData handles stored hourly frames and parseByteDataCurrent
 * handles the live frame, which it marks as latest. Both derive a walk date through
 * getWalkDate_TW313_L, which moves hours below 3 to the previous day. parseDataList sorts the
 * records by getTime, closes a day on each hour-2 or latest record, and turns cumulative counters
 * into hourly differences, while smaller helpers reformat colon-separated dates and deduplicate
 * entries by walk date.
 */
package com.lorrero.dascom.module_health.ble_upload.utils;

import android.text.TextUtils;

import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.temp4http.entity.DayData;
import com.lorrero.dascom.lib_http.temp4http.entity.HourData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds static helpers only; getWalkDate, used by parseRecipeData, comes from PedoUtil.
 */
public class PedoUtil_TW_L extends PedoUtil {
    /**
     * Prefix joined to every log message written through mlog.
     */
    private final static String TAG = "PedoUtil_TW_L  ";
    private static final Logger mlog = Logger.getLogger(PedoUtil_TW_L.class);

    /**
     * 判断两个日期是否是同一天
     *
     * @param sourceSTR 日期1
     * @param compareSTR 日期2
     * @return true: 是 false: 否
     */
    public static boolean isSameDay(String sourceSTR, String compareSTR) {
        // Each input needs at least three colon-separated numeric fields, and only the first three
        // are compared. Integer.valueOf strips leading zeros, so "2018:05:03" and "2018:5:3"
        // match, and any time fields after the third are ignored. Fewer fields throw
        // ArrayIndexOutOfBoundsException and non-numeric fields throw NumberFormatException.
        String[] time2 = compareSTR.split(":");
        String date2 = Integer.valueOf(time2[0]) + ":" + Integer.valueOf(time2[1]) + ":" + Integer.valueOf(time2[2]);

        String[] time3 = sourceSTR.split(":");
        String date3 = Integer.valueOf(time3[0]) + ":" + Integer.valueOf(time3[1]) + ":" + Integer.valueOf(time3[2]);
        if (date2.equals(date3)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 取出日期中的年月日，年份只保留后两位
     *
     * @param sourceSTR 日期
     * @return 年月日 ex:yy:MM:dd
     */
    public static String getYearMonDay(String sourceSTR) {
        String[] temp = sourceSTR.split(":");
        // Drops the first two characters of the year and keeps only the first three fields, e.g.
        // "2018:05:03:14:00:00" becomes "18:05:03".
        String date = temp[0].substring(2) + ":" + temp[1] + ":" + temp[2];
        return date;
    }

    /**
     * 将时分秒均设为3 1 1
     *
     * @param sourceSTR 日期
     * @return 返回原点时间
     */
    public static String originTimeOfDay(String sourceSTR) {
        String[] temp = sourceSTR.split(":");
        // Keeps the date fields and replaces any time with 03:01:01, e.g. "2018:05:03:14:20:00"
        // becomes "2018:05:03:03:01:01".
        String date = temp[0] + ":" + temp[1] + ":" + temp[2] + ":03:01:01";
        return date;
    }

    /**
     * 根据日期和类型[HOUR :小时 ，DAY:天]，获取真实日期和小时时间
     *
     * @param target 日期
     * @param type 分时/分天
     * @param isPlus 是否向后加
     */
    public static String moveToNextTime(String target, String type, boolean isPlus) {
        String dateforWard = "";
        final String dateFormat = "yyyy:MM:dd:HH:mm:ss";
        // target must match yyyy:MM:dd:HH:mm:ss; the shift is done in epoch milliseconds and the
        // result is reformatted in the same pattern.
        Date date_souce = DateUtil.parseDateStr2Date(dateFormat, target);
        if (type.equalsIgnoreCase("HOUR")) {
            // HOUR always adds one hour and ignores isPlus, e.g. "2018:05:03:23:01:01" becomes
            // "2018:05:04:00:01:01".
            long time_foward = 60 * 60 * 1000;
            Date dateFoward = new Date(date_souce.getTime() + time_foward);
            dateforWard = DateUtil.getDateStr(dateFormat, dateFoward);
        }
        else
            if (type.equalsIgnoreCase("DAY")) {
                long time_foward = 24 * 60 * 60 * 1000;
                Date dateFoward;
                // With isPlus false the DAY branch only reformats the parsed time unchanged; a
                // type other than HOUR or DAY falls through and returns the empty string.
                if (true == isPlus) {
                    dateFoward = new Date(date_souce.getTime() + time_foward);
                }
                else {
                    dateFoward = new Date(date_souce.getTime());
                }
                dateforWard = DateUtil.getDateStr(dateFormat, dateFoward);
            }
        return dateforWard;
    }

    /**
     * Scans for the first entry whose walkdate equals that of recipeData, removes it and stops.
     * The result is false in every path, so parseRecipeData always appends its new record, which
     * in effect replaces an older record for the same date. A null or empty list is left
     * untouched.
     */
    public static boolean containsItemRecipe(ArrayList<RecipeData> list, RecipeData recipeData) {
        boolean isEquel = false;
        if (list != null && list.size() != 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                RecipeData temp = list.get(i);
                if (temp.getWalkdate().equals(recipeData.getWalkdate())) {
                    list.remove(i);
                    isEquel = false;
                    break;
                }
            }
        }
        return isEquel;
    }

    /**
     * Decodes a recipe frame into a RecipeData for the date in bytes 16-18, puts it into
     * dayRecipeList in place of any entry with the same walk date, and returns the list passed in.
     */
    public static ArrayList<RecipeData> parseRecipeData(ArrayList<RecipeData> dayRecipeList, byte[] ret) {

        // Bytes are widened to 0..255 so that the multi-byte fields below combine as unsigned
        // big-endian values.
        int[] recipe = new int[ret.length];
        for (int i = 0; i < ret.length; i++) {
            recipe[i] = ret[i] & 0x00FF;
        }
        RecipeData newRecipe = new RecipeData();

        int year = recipe[16];
        int month = recipe[17];
        int day = recipe[18];
        // Bytes 49-50 hold the recipe number big-endian, e.g. 0x01,0x02 gives 258; byte 51 is a
        // bit mask of finished tasks and byte 52 the task count.
        int aimRecipeNum_temp = recipe[49] * 256 + recipe[50];
        int aimRecipeAchieve_temp = recipe[51];
        int aimRecipeNum = recipe[52];
        // toBinaryString drops leading zeros, so a mask of 5 gives "101" and bits above the
        // highest set bit are absent from the string.
        String aimRecipeAchieve = Integer.toBinaryString(aimRecipeAchieve_temp);

        String walkdate = getWalkDate("" + year, "" + month, "" + day, "");
        mlog.info(TAG + "walkDate = " + walkdate + ", recipeNum = " + aimRecipeNum_temp + ", alreadyCompleted = "
            + aimRecipeAchieve_temp);
        newRecipe.setWalkdate(walkdate);
        newRecipe.setRecipenumber(aimRecipeNum_temp);

        /*
         * 十六进制代码 转换成二进制数据 不足8位时，则在最左边添0对齐，面向全部用户时，最多只有8个任务 其中，若用户评定有5个任务，则 ：最后5个任务状态生效。
         */
        final int len = aimRecipeAchieve.length();
        // Task i reads the character i places from the right end of the string, so bit 0 is task
        // 1. With mask 5 and a count of 4: task1=1, task2=0, task3=1, and task4 indexes -1,
        // throws, and is caught as 0. Tasks past the count are not set, and only the first eight
        // are stored.
        for (int i = 0; i < aimRecipeNum; i++) {
            int state;
            int suoyin = len - i - 1;
            try {
                state = aimRecipeAchieve.charAt(suoyin) - '0';
            } catch (Exception e) {
                if (i < aimRecipeNum) {
                    state = 0;
                }
                else {
                    state = 2;//任务不存在
                }
            }
            switch (i) {
                case 0:
                    newRecipe.setTask1state(state);
                    break;
                case 1:
                    newRecipe.setTask2state(state);
                    break;
                case 2:
                    newRecipe.setTask3state(state);
                    break;
                case 3:
                    newRecipe.setTask4state(state);
                    break;
                case 4:
                    newRecipe.setTask5state(state);
                    break;
                case 5:
                    newRecipe.setTask6state(state);
                    break;
                case 6:
                    newRecipe.setTask7state(state);
                    break;
                case 7:
                    newRecipe.setTask8state(state);
                    break;
            }
        }
        // dayRecipeList must be non-null here, since add is called on it directly.
        if (!containsItemRecipe(dayRecipeList, newRecipe)) {
            dayRecipeList.add(newRecipe);
        }
        return dayRecipeList;
    }

    /**
     * Decodes one stored hourly frame; the walk hour it records is the raw hour byte, 0 to 255.
     */
    public static PedometerDevice parseByteData(byte[] ret, String fileDateStr, String deviceInfo, String isNewMCU) {
        // Frames shorter than 59 bytes are rejected because fields are read up to offset 57.
        if (ret.length < 59) {
            return null;
        }
        final String dateFormat = "yyyy:MM:dd:HH:mm:ss";
        // fileDateStr is expected as yy:MM:dd. Prefixing "20" and appending a time gives a
        // parseable instant at 00:01:01 of that day, used only when the frame carries no date.
        String startUsedStr = "20" + fileDateStr + ":00:01:01";
        Date startUsedDate = DateUtil.parseDateStr2Date(dateFormat, startUsedStr);
        int[] array = new int[ret.length];
        StringBuffer resultStr = new StringBuffer();
        for (int i = 0; i < ret.length; i++) {
            array[i] = ret[i] & 0x00FF;
            resultStr.append(array[i] + " ");
        }

        PedometerDevice bleDevice = new PedometerDevice();
        int stepCount = 0;
        double consumeCalory;
        int stepTime = 0;
        int amountExerc = 0;
        int perfectStepCount = 0;
        int effectStep = 0;
        int zhaoSanAimStep = 0;
        int zhaoSanStart = 0;
        int zhaoSanEnd = 0;
        int zhaoSanStepCount = 0;
        int muSiAimStep = 0;
        int muSiStart = 0;
        int musiEnd = 0;
        int muSiStepCount = 0;
        int year = array[16];
        int month = 0;
        int day = 0;
        int hour;
        int recipeName;
        int completedTasks;
        int taskQuantity;

        // Three-byte counters are big-endian, e.g. bytes 0x00,0x27,0x10 at 5-7 give 10000 steps.
        // Calories carry one decimal, so 1234 becomes 123.4.
        stepCount = array[5] * 65536 + array[6] * 256 + array[7];
        consumeCalory = (double)(array[8] * 65536 + array[9] * 256 + array[10]) / 10;
        stepTime = array[11] * 65536 + array[12] * 256 + array[13];
        // The raw time is multiplied by 625/10000, i.e. divided by 16 with truncation, then
        // divided by 60; e.g. raw 96000 gives 6000, then 100.
        stepTime = (stepTime * 625 / 10000) / 60;
        amountExerc = array[14] * 256 + array[15];
        month = array[17];
        day = array[18];
        // Stored frames carry their hour at byte 57, whereas parseByteDataCurrent reads byte 55.
        hour = array[57];
        // The fast-step counter takes its high byte from 19 and its low bytes from 25-26, so bytes
        // 20-24 are not read. The evening window likewise starts at 39 and ends at 45.
        perfectStepCount = array[19] * 65536 + array[25] * 256 + array[26];
        effectStep = array[27] * 65536 + array[28] * 256 + array[29];
        zhaoSanAimStep = array[30] * 256 + array[31];
        zhaoSanStart = array[32];
        zhaoSanEnd = array[33];
        zhaoSanStepCount = array[34] * 65536 + array[35] * 256 + array[36];
        muSiAimStep = array[37] * 256 + array[38];
        muSiStart = array[39];
        musiEnd = array[45];
        muSiStepCount = array[46] * 65536 + array[47] * 256 + array[48];
        recipeName = array[49] * 256 + array[50];
        completedTasks = array[51];
        taskQuantity = array[52];

        String yyyy = "";
        String MM = "";
        String dd = "";
        // A zero year byte means the frame has no date of its own. The date then comes from
        // fileDateStr, and for hours 0-2 from the following day, so the one-day step back that
        // getWalkDate_TW313_L applies to hours below 3 lands on the fileDateStr day again. E.g.
        // fileDateStr "18:05:03" with hour 1 gives 18/05/04 here.
        if (year == 0) {
            if (hour > 2) {
                year = Integer.valueOf(fileDateStr.split(":")[0]);
                month = Integer.valueOf(fileDateStr.split(":")[1]);
                day = Integer.valueOf(fileDateStr.split(":")[2]);
            }
            else
                if (hour >= 0 && hour < 3) {
                    Date tempDate = new Date(startUsedDate.getTime() + (24 * 60 * 60 * 1000));
                    String tempTime = DateUtil.getDateStr(dateFormat, tempDate);
                    String[] temp = tempTime.split(":");
                    yyyy = temp[0].substring(2);
                    year = Integer.valueOf(yyyy);
                    MM = temp[1];
                    month = Integer.valueOf(MM);
                    dd = temp[2];
                    day = Integer.valueOf(dd);
                }
            // In the dateless case the three counters come from deviceInfo, formatted as
            // steps:fastSteps:effectiveSteps; fewer than three numeric fields throw.
            stepCount = Integer.valueOf(deviceInfo.split(":")[0]);
            perfectStepCount = Integer.valueOf(deviceInfo.split(":")[1]);
            effectStep = Integer.valueOf(deviceInfo.split(":")[2]);
        }

        bleDevice.setStepCount(stepCount);
        bleDevice.setConsumeCalory("" + consumeCalory);
        bleDevice.setStepTime("" + stepTime);
        bleDevice.setAmountExerc("" + amountExerc);
        bleDevice.setPerfectStepCount("" + perfectStepCount);
        bleDevice.setEffectStep("" + effectStep);
        bleDevice.setMorningGoalStepNum(zhaoSanAimStep);
        bleDevice.setMorningBegin(zhaoSanStart);
        bleDevice.setMorningEnd(zhaoSanEnd);
        bleDevice.setMorningStepNum(zhaoSanStepCount);
        bleDevice.setEveningGoalStepNum(muSiAimStep);
        bleDevice.setEveningBegin(muSiStart);
        bleDevice.setEveningEnd(musiEnd);
        bleDevice.setEveningStepNum(muSiStepCount);
        bleDevice.setRecipeName("" + recipeName);
        bleDevice.setAimRecipeAchieve("" + completedTasks);
        bleDevice.setAimRecipeNum("" + taskQuantity);
        // hour is passed on unchanged, so getWalkDate_TW313_L files hours 0-2 under the previous
        // calendar day.
        String walkDate = getWalkDate_TW313_L(year, month, day, hour);
        bleDevice.setWalkDate(walkDate);
        bleDevice.setWalkHour(hour);
        mlog.info(TAG + "walkDate = " + walkDate + "，hour = " + hour + ", stepCount = " + stepCount
            + ", zhaoSanAimStep = " + zhaoSanAimStep + ", zhaoSanStart = " + zhaoSanStart + ", zhaoSanEnd = "
            + zhaoSanEnd + ", zhaoSanStepCount = " + zhaoSanStepCount + ", muSiAimStep = " + muSiAimStep
            + ", muSiStart = " + muSiStart + ", musiEnd = " + musiEnd + ", muSiStepCount = " + muSiStepCount
            + ", recipeName = " + recipeName + ", completedTasks = " + completedTasks);
        return bleDevice;
    }

    /**
     * 实时数据解析
     */
    public static PedometerDevice parseByteDataCurrent(byte[] ret, String dateStr, String deviceInfo) {
        final String dateFormat = "yyyy:MM:dd:HH:mm:ss";
        // This is parsed before the length check; dateStr follows the same yy:MM:dd form as
        // fileDateStr in parseByteData.
        Date date = DateUtil.parseDateStr2Date(dateFormat, "20" + dateStr + ":00:01:01");
        if (ret.length < 59) {
            return null;
        }

        int[] result = new int[ret.length];
        StringBuffer resultStr = new StringBuffer();
        for (int i = 0; i < ret.length; i++) {
            result[i] = ret[i] & 0x00FF;
            resultStr.append(result[i] + " ");
        }
        PedometerDevice bleDevice = new PedometerDevice();
        // The latest flag makes parseDataList close the day on this record even though its hour is
        // not 2.
        bleDevice.setLastest(true);
        int stepCount = 0;
        double consumeCalory = 0;
        int stepTime = 0;
        int amountExerc = 0;
        int perfectStepCount = 0;
        int effectStep = 0;

        int zhaoSanAimStep = 0;
        int zhaoSanStart = 0;
        int zhaoSanEnd = 0;
        int zhaoSanStepCount = 0;

        int muSiAimStep = 0;
        int muSiStart = 0;
        int musiEnd = 0;
        int muSiStepCount = 0;

        int recipeName = 0;
        int completedTasks = 0;
        int taskQuantity = 0;
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;

        stepCount = result[5] * 65536 + result[6] * 256 + result[7];
        consumeCalory = (double)(result[8] * 65536 + result[9] * 256 + result[10]) / 10;
        stepTime = result[11] * 65536 + result[12] * 256 + result[13];
        // Uses the same scaling as parseByteData but through a double, e.g. raw 96000 times 0.0625
        // is 6000, then 100 after dividing by 60.
        stepTime = (int)((stepTime) * 0.0625) / 60;
        amountExerc = result[14] * 256 + result[15];
        year = result[16];
        month = result[17];
        day = result[18];
        perfectStepCount = result[19] * 65536 + result[25] * 256 + result[26];
        effectStep = result[27] * 65536 + result[28] * 256 + result[29];
        zhaoSanAimStep = result[30] * 256 + result[31];
        zhaoSanStart = result[32];
        zhaoSanEnd = result[33];
        zhaoSanStepCount = result[34] * 65536 + result[35] * 256 + result[36];
        muSiAimStep = result[37] * 256 + result[38];
        muSiStart = result[39];
        musiEnd = result[45];
        muSiStepCount = result[46] * 65536 + result[47] * 256 + result[48];
        recipeName = result[49] * 256 + result[50];
        completedTasks = result[51];
        taskQuantity = result[52];
        // The live frame's hour is at byte 55.
        hour = result[55];

        String yyyy = "";
        String MM = "";
        String dd = "";
        if (year == 0) {
            if (hour > 2) {
                year = Integer.valueOf(dateStr.split(":")[0]);
                month = Integer.valueOf(dateStr.split(":")[1]);
                day = Integer.valueOf(dateStr.split(":")[2]);
            }
            else
                if (hour >= 0 && hour < 3) {
                    Date tempDate = new Date(date.getTime() + (24 * 60 * 60 * 1000));
                    String tempTime = DateUtil.getDateStr(dateFormat, tempDate);
                    String[] temp = tempTime.split(":");
                    yyyy = temp[0].substring(2);
                    year = Integer.valueOf(yyyy);
                    MM = temp[1];
                    month = Integer.valueOf(MM);
                    dd = temp[2];
                    day = Integer.valueOf(dd);
                }
            stepCount = Integer.valueOf(deviceInfo.split(":")[0]);
            perfectStepCount = Integer.valueOf(deviceInfo.split(":")[1]);
            effectStep = Integer.valueOf(deviceInfo.split(":")[2]);
        }
        // The increment comes after the date branch, so the date choice uses the raw hour while
        // the walk date and stored walk hour use hour+1. E.g. raw hour 14 is stored as 15. Raw
        // hour 2 with a zero year byte takes the next day above and, as walk hour 3, is not moved
        // back.
        hour = 1 + hour;
        bleDevice.setStepCount(stepCount);
        bleDevice.setConsumeCalory("" + consumeCalory);
        bleDevice.setStepTime("" + stepTime);
        bleDevice.setAmountExerc("" + amountExerc);
        bleDevice.setPerfectStepCount("" + perfectStepCount);
        bleDevice.setEffectStep("" + effectStep);
        bleDevice.setMorningGoalStepNum(zhaoSanAimStep);
        bleDevice.setMorningBegin(zhaoSanStart);
        bleDevice.setMorningEnd(zhaoSanEnd);
        bleDevice.setMorningStepNum(zhaoSanStepCount);
        bleDevice.setEveningGoalStepNum(muSiAimStep);
        bleDevice.setEveningBegin(muSiStart);
        bleDevice.setEveningEnd(musiEnd);
        bleDevice.setEveningStepNum(muSiStepCount);
        bleDevice.setRecipeName("" + recipeName);
        bleDevice.setAimRecipeAchieve("" + completedTasks);
        bleDevice.setAimRecipeNum("" + taskQuantity);
        String walkDate = getWalkDate_TW313_L(year, month, day, hour);
        bleDevice.setWalkDate(walkDate);
        bleDevice.setWalkHour(hour);

        mlog.info(TAG + "最新数据 walkDate = " + walkDate + "，hour = " + hour + ", stepCount = " + stepCount
            + ", zhaoSanAimStep = " + zhaoSanAimStep + ", zhaoSanStart = " + zhaoSanStart + ", zhaoSanEnd = "
            + zhaoSanEnd + ", zhaoSanStepCount = " + zhaoSanStepCount + ", muSiAimStep = " + muSiAimStep
            + ", muSiStart = " + muSiStart + ", musiEnd = " + musiEnd + ", muSiStepCount = " + muSiStepCount
            + ", recipeName = " + recipeName + ", completedTasks = " + completedTasks);
        return bleDevice;
    }

    /**
     * 判断列表中是否已有相同日期的数据
     *
     * @param list 原始数据
     */
    public static boolean containsItemBlePedoData(ArrayList<PedometerDevice> list, PedometerDevice pedometerData) {
        // Matches by walk date through TextUtils.equals, so two null walk dates also count as
        // equal; a null or empty list gives false.
        boolean isEqual = false;
        if (list != null && list.size() != 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PedometerDevice temp = list.get(i);
                if (TextUtils.equals(pedometerData.getWalkDate(), temp.getWalkDate())) {
                    isEqual = true;
                    break;
                }
            }
        }
        return isEqual;
    }

    /**
     * 24小时数据解析，排序
     *
     * @param type HOUR为分小时
     */
    @SuppressWarnings("null")
    public static UploadData parseDataList(ArrayList<PedometerDevice> data, String type, PedometerDevice device) {
        // device supplies the step width, the mode, and the weight and goal copied into each
        // DayData; data is sorted in place.
        int stepWidth = device.getStepWidth();//步幅
        String deviceMode = device.getDeviceMode();
        //根据时间排序
        ListSortUtil<PedometerDevice> sortList = new ListSortUtil<PedometerDevice>();
        // Sorting compares the string forms of the getTime results, so the order is lexicographic,
        // not numeric.
        sortList.Sort(data, "getTime", "asc");
        UploadData temp = new UploadData();
        ArrayList<HourData> listhour = new ArrayList<HourData>();
        ArrayList<DayData> listday = new ArrayList<DayData>();
        // Only HOUR builds output; any other type returns an UploadData whose lists were never
        // set.
        if (type.equalsIgnoreCase("HOUR")) {
            // hourData collects one device day at a time and is replaced each time a day is
            // closed.
            HourData hourData = new HourData(deviceMode);
            String walkDate = "";
            // Record strings hold six comma-separated values: steps, steps*width, fast steps,
            // fast*width, effective steps, effective*width. These two keep the latest hour-1 and
            // hour-2 records so the next day's HourData can start with them.
            String hour0Data = "0,0,0,0,0,0";//用于构造下一天凌晨0，1点数据
            String hour1Data = "0,0,0,0,0,0";
            boolean isUpload = false;
            int dataSize = data.size();
            for (int i = 0; i < dataSize; i++) {
                PedometerDevice bleData = null;
                //拾取一幅数据
                PedometerDevice preBleData = null;
                // For i 0 and 1 the previous record is the first one, so the first record is
                // compared with itself and its difference is zero unless its hour is 3.
                if (i <= 1) {
                    preBleData = data.get(0);
                }
                else {
                    preBleData = data.get(i - 1);
                }

                bleData = data.get(i);

                //遇到凌晨2点数据或最新数据时，统计当天数据
                if (2 == bleData.getWalkHour() || bleData.isLastest()) {
                    DayData dayData = new DayData();
                    dayData.setWeight((int)device.getWeight());
                    dayData.setStepWidth(device.getStepWidth());
                    dayData.setGoalStepNum(device.getGoalStepNum());
                    dayData.setStepNumber(bleData.getStepCount());
                    //解析出需要的数据 速度不再上传
                    double fatConsumed = Double.valueOf(bleData.getConsumeCalory()) / 7.0;
                    fatConsumed = BigDecimalUtil.round(fatConsumed, 2, BigDecimal.ROUND_DOWN);

                    // Distance is cumulative steps times the device step width, e.g. 8000 steps at
                    // 70 gives 560000.
                    int walkDistance = Integer.valueOf(bleData.getStepCount()) * stepWidth;
                    int walkTime = Integer.valueOf(bleData.getStepTime());
                    double caloryConsumed = Double.valueOf(bleData.getConsumeCalory());
                    double execiseAmount = Double.valueOf(bleData.getAmountExerc()) / 10;
                    execiseAmount = BigDecimalUtil.round(execiseAmount, 2, BigDecimal.ROUND_DOWN);

                    dayData.setFatConsumed(fatConsumed);
                    dayData.setWalkDistance(walkDistance);
                    dayData.setWalkTime(walkTime);
                    dayData.setCalorieConsumed(caloryConsumed);
                    dayData.setExerciseAmount(execiseAmount);
                    dayData.setFaststepnum(Integer.parseInt(bleData.getPerfectStepCount()));
                    dayData.setRemaineffectiveSteps(Integer.parseInt(bleData.getEffectStep()));
                    //算朝三暮四数据
                    int walkDate_zhaoSan_start = bleData.getMorningBegin();
                    int walkDate_zhaoSan_end = bleData.getMorningEnd();
                    int walkDate_muSi_start = bleData.getEveningBegin();
                    int walkDate_muSi_end = bleData.getEveningEnd();
                    int zhaoSanCount = 0;
                    int muSiCount = 0;
                    // Each window indexes hourData.toArray() from begin to end inclusive and adds
                    // the leading step field of each non-empty entry; an index outside the array
                    // throws.
                    String hour3[] = hourData.toArray();
                    for (int k = walkDate_zhaoSan_start; k <= walkDate_zhaoSan_end; k++) {
                        String hourData1 = hour3[k];
                        String count = "";
                        if (!TextUtils.isEmpty(hourData1) && hourData1.contains(",")) {
                            //第1位是该小时内的步数
                            count = hourData1.substring(0, hourData1.indexOf(","));
                            int countNum = Integer.valueOf(count);
                            zhaoSanCount += countNum;
                        }
                    }
                    for (int k = walkDate_muSi_start; k <= walkDate_muSi_end; k++) {
                        String hourData1 = hour3[k];
                        String count = "";
                        if (!TextUtils.isEmpty(hourData1) && hourData1.contains(",")) {
                            //第1位是该小时内的步数
                            count = hourData1.substring(0, hourData1.indexOf(","));
                            int countNum = Integer.valueOf(count);
                            muSiCount += countNum;
                        }
                    }
                    String zhaosanStatus = "";
                    // A window counts as met only when its target is positive and the summed steps
                    // reach it, e.g. morning 3500 of 3000 with an evening target of 0 gives "1,0".
                    if (bleData.getMorningGoalStepNum() > 0 && zhaoSanCount >= bleData.getMorningGoalStepNum()) {
                        zhaosanStatus = "1,";
                    }
                    else {
                        zhaosanStatus = "0,";
                    }
                    if (bleData.getEveningGoalStepNum() > 0 && muSiCount >= bleData.getEveningGoalStepNum()) {
                        zhaosanStatus = zhaosanStatus + "1";
                    }
                    else {
                        zhaosanStatus = zhaosanStatus + "0";
                    }
                    dayData.setZmstatus(zhaosanStatus);
                    StringBuilder zmrule = new StringBuilder();

                    // The rule lists each window's hours, then '#' and its target, with windows
                    // joined by ';'. Morning 6..8 with 3000 and evening 18..20 with 4000 give
                    // "6,7,8#3000;18,19,20#4000". If begin exceeds end, only "end#target" is
                    // written.
                    for (int m = walkDate_zhaoSan_start; m < walkDate_zhaoSan_end; m++) {
                        zmrule.append(m + ",");
                    }
                    zmrule.append(walkDate_zhaoSan_end + "#" + bleData.getMorningGoalStepNum() + ";");
                    for (int m = walkDate_muSi_start; m < walkDate_muSi_end; m++) {
                        zmrule.append(m + ",");
                    }
                    zmrule.append(walkDate_muSi_end + "#" + bleData.getEveningGoalStepNum());
                    dayData.setZmrule(zmrule.toString());
                    // walkDate persists across iterations and is stamped onto hourData when the
                    // day is handed off below.
                    walkDate = bleData.getWalkDate();
                    dayData.setWalkdate(walkDate);
                    // If a summary for the same walk date is already in the list, the earlier one
                    // is kept.
                    if (!containsItemDayData(listday, dayData)) {
                        listday.add(dayData);
                    }
                    isUpload = true;
                }
                //参数获取 步数、快步数、有效步数：3点取累计值，其余小时取与上一份数据的差量
                int hour = Integer.valueOf(bleData.getWalkHour());
                int stepCount;
                int perfectStepCount;
                int effectStep;
                if (hour == 3) {
                    stepCount = Integer.valueOf(bleData.getStepCount());
                    perfectStepCount = Integer.valueOf(bleData.getPerfectStepCount());
                    effectStep = Integer.valueOf(bleData.getEffectStep());
                }
                else {
                    stepCount = Integer.valueOf(bleData.getStepCount()) - Integer.valueOf(preBleData.getStepCount());
                    perfectStepCount =
                        Integer.valueOf(bleData.getPerfectStepCount())
                            - Integer.valueOf(preBleData.getPerfectStepCount());
                    effectStep =
                        Integer.valueOf(bleData.getEffectStep()) - Integer.valueOf(preBleData.getEffectStep());
                }
                // With a single record the cumulative values are used whatever the hour.
                if (dataSize == 1) {
                    stepCount = Integer.valueOf(preBleData.getStepCount());
                    perfectStepCount = Integer.valueOf(preBleData.getPerfectStepCount());
                    effectStep = Integer.valueOf(preBleData.getEffectStep());
                }
                String record =
                    stepCount + "," + (stepCount * stepWidth) + "," + perfectStepCount + ","
                        + (perfectStepCount * stepWidth) + "," + effectStep + "," + (effectStep * stepWidth);
                // A negative step difference yields an all-zero record; negative fast or effective
                // differences on their own are kept.
                if (stepCount < 0) {
                    record = "0,0,0,0,0,0";
                }
                // Hours 3-23 go to slot hour-1 and hour 24 to slot 23. Hours 0, 1 and 2 go to
                // slots 23, 24 and 25 because they still belong to the day being built, and hours
                // above 24 are dropped. Hours 1 and 2 are also remembered as the next day's first
                // two slots.
                switch (hour) {
                    case 0:
                        hourData.setHour23(record);
                        break;
                    case 1:
                        hourData.setHour24(record);
                        hour0Data = record;
                        break;
                    case 2:
                        hourData.setHour25(record);
                        hour1Data = record;
                        break;
                    case 3:
                        hourData.setHour2(record);
                        break;
                    case 4:
                        hourData.setHour3(record);
                        break;
                    case 5:
                        hourData.setHour4(record);
                        break;
                    case 6:
                        hourData.setHour5(record);
                        break;
                    case 7:
                        hourData.setHour6(record);
                        break;
                    case 8:
                        hourData.setHour7(record);
                        break;
                    case 9:
                        hourData.setHour8(record);
                        break;
                    case 10:
                        hourData.setHour9(record);
                        break;
                    case 11:
                        hourData.setHour10(record);
                        break;
                    case 12:
                        hourData.setHour11(record);
                        break;
                    case 13:
                        hourData.setHour12(record);
                        break;
                    case 14:
                        hourData.setHour13(record);
                        break;
                    case 15:
                        hourData.setHour14(record);
                        break;
                    case 16:
                        hourData.setHour15(record);
                        break;
                    case 17:
                        hourData.setHour16(record);
                        break;
                    case 18:
                        hourData.setHour17(record);
                        break;
                    case 19:
                        hourData.setHour18(record);
                        break;
                    case 20:
                        hourData.setHour19(record);
                        break;
                    case 21:
                        hourData.setHour20(record);
                        break;
                    case 22:
                        hourData.setHour21(record);
                        break;
                    case 23:
                        hourData.setHour22(record);
                        break;
                    case 24:
                        hourData.setHour23(record);
                        break;

                }
                // This runs after the switch so that the closing hour-2 record is already in this
                // day's slot 25 and in hour1Data before a new HourData is seeded with hour0Data
                // and hour1Data.
                if (isUpload == true) {//若该日已统计完，则提交
                    hourData.setWalkdate(walkDate);
                    if (!containsItemHourData(listhour, hourData)) {
                        listhour.add(hourData);
                    }
                    hourData = new HourData(deviceMode);
                    hourData.setHour0(hour0Data);
                    hourData.setHour1(hour1Data);
                    isUpload = false;
                }
            }
            //对日和时统计数据进行排序
            Collections.sort(listday);
            Collections.sort(listhour);
            temp.setListday(listday);
            temp.setListhour(listhour);
        }
        return temp;
    }

    /**
     * 该日期向前推一天 日期格式 YY(18) MM(12) DD(02)
     */
    public static String moveForwardDay(String strYear, String strMonth, String strDate) {
        // Each part is left-padded to two digits and the year gets a "20" prefix, so ("8","3","1")
        // becomes 2008:03:01. Subtracting 24 hours from 01:01:01 gives the previous day in full
        // yyyy:MM:dd:HH:mm:ss form, e.g. ("18","3","1") gives "2018:02:28:01:01:01".
        String year = "20" + ((strYear.length() < 2) ? "0" + strYear : strYear);
        String month = (strMonth.length() < 2) ? "0" + strMonth : strMonth;
        String date = (strDate.length() < 2) ? "0" + strDate : strDate;
        final String dateFormat = "yyyy:MM:dd:HH:mm:ss";
        String startUsedStr = year + ":" + month + ":" + date + ":" + "01:01:01";
        Date startUsedDate = DateUtil.parseDateStr2Date(dateFormat, startUsedStr);
        Date old = new Date(startUsedDate.getTime() - (24 * 60 * 60 * 1000));
        String oldDate = DateUtil.getDateStr(dateFormat, old);
        //        format:yyyy:MM:dd:HH:mm:ss
        return oldDate;
    }

    /**
     * Matches by walkdate; dayData's walkdate must be non-null since equals is called on it, and a
     * null or empty list gives false.
     */
    public static boolean containsItemDayData(ArrayList<DayData> list, DayData dayData) {
        boolean isExist = false;
        if (list != null && list.size() != 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                DayData temp = list.get(i);
                if (dayData.getWalkdate().equals(temp.getWalkdate())) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }

    /**
     * Reflection-based sorter that parseDataList uses to order records by a public no-argument
     * getter.
     */
    static class ListSortUtil<E> {
        /**
         * @param list Object列表
         * @param method 要排序的java对象的get方法 ,get方法必须是public
         * @param sort 排序顺序 “desc”是倒序，其他是正序。
         */
        @SuppressWarnings( {"unchecked", "rawtypes"})
        public void Sort(List<E> list, final String method, final String sort) {
            Collections.sort(list, new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    // The getter is looked up on each element's class, and the results are
                    // compared as strings. A missing or failing getter is printed and the pair is
                    // treated as equal; a getter returning null throws NullPointerException, which
                    // is not caught.
                    int ret = 0;
                    try {
                        Method m1 = a.getClass().getMethod(method);
                        Method m2 = b.getClass().getMethod(method);
                        // Only the exact string "desc" reverses the order; null or anything else
                        // sorts ascending.
                        if (sort != null && "desc".equals(sort)) {// 倒序
                            ret = m2.invoke(b).toString().compareTo(m1.invoke(a).toString());
                        }
                        else {// 正序(默认)
                            ret = m1.invoke(a).toString().compareTo(m2.invoke(b).toString());
                        }
                    } catch (NoSuchMethodException ne) {
                        System.out.println(ne);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    return ret;
                }
            });
        }
    }

    /**
     * Builds a yyyyMMdd walk date from a device year that may have one or two digits.
     */
    private static String getWalkDate_TW313_L(int year_temp, int month_temp, int day_temp, int hour) {
        String year = "" + year_temp;
        String month = "" + month_temp;
        String day = "" + day_temp;
        // One-digit years get "200" and two-digit years "20", so 5 becomes 2005 and 18 becomes
        // 2018, while three or more digits are kept as they are. Month and day are zero-padded, so
        // (18,5,4) gives "20180504".
        if (year.length() < 2) {
            year = "200" + year;
        }
        else
            if (year.length() == 2) {
                year = "20" + year;
            }
        month = (month.length() < 2) ? "0" + month : month;
        day = (day.length() < 2) ? "0" + day : day;

        String time = year + month + day;
        //若小时小于3，则该份数据所属前1天，返回-1天
        if (hour < 3) {
            time = DateUtil.getPastorFutureDate("yyyyMMdd", time, -1);
        }

        return time;
    }
}
