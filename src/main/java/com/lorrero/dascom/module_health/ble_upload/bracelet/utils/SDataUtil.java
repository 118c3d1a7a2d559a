/*
 * Converts maps of raw bracelet records into the HTTP entity types for daily totals, hourly
 * buckets, recipe task states, heart-rate readings, sleep records and sport records, and prepares
 * the exercise recipe exchanged between server and device. Each pack method walks a list or map of
 * records and creates one entity per record. It copies only the keys it recognises, casting each
 * value to the type the entity setter takes. For recipes, parseServerRecipeConfig flattens a
 * server RecipeL1Entity into a flat key set, getRecipeConfig_1 to getRecipeConfig_4 split such a
 * map into four partial maps, and isSameRecipeByContent compares a server recipe with a device map
 * that uses the same keys. Besides the logger, the only outside state read is
 * WDKDataManager.mDeviceModel in packHourData.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.utils;

import android.text.TextUtils;

import com.lorrero.dascom.lib_http.temp4http.entity.DayData;
import com.lorrero.dascom.lib_http.temp4http.entity.HourData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL1Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL2Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.SHeartRateData;
import com.lorrero.dascom.lib_http.temp4http.entity.SleepData;
import com.lorrero.dascom.lib_http.temp4http.entity.SportData;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class SDataUtil extends PedoUtil implements WDKFieldManager {

    /**
     * Logger used by the recipe comparison; every message is prefixed with TAG so its lines can be
     * picked out of the shared log.
     */
    private static final Logger mlog = Logger.getLogger(SDataUtil.class);
    private static final String TAG = "SDataUtil  ";

    public SDataUtil() {
    }

    /**
     * Builds one DayData per input map, in input order; an empty list gives an empty result. Each
     * value must already have the Java type its case casts to: Integer for counts and distances,
     * Double for calorie, exercise and fat figures, and String for the date and completion flag.
     * Otherwise the cast throws ClassCastException.
     */
    public static ArrayList<DayData> packDayData(List<Map<String, Object>> daydatas) {

        ArrayList<DayData> arrayList = new ArrayList<DayData>();
        for (int i = 0; i < daydatas.size(); i++) {
            Map<String, Object> onedata = daydatas.get(i);
            DayData dayData = new DayData();
            Set<Map.Entry<String, Object>> oneset = onedata.entrySet();
            for (Map.Entry<String, Object> oneentry : oneset) {
                String key = oneentry.getKey();
                Object value = oneentry.getValue();
                // The switch is driven by the keys that are present, so a record may carry any
                // subset of fields. An absent key leaves its setter uncalled, and an unknown key
                // is ignored, so a map with no known keys still yields a DayData with default
                // values.
                switch (key) {
                    case "dayDate":
                        dayData.setWalkdate((String) value);
                        break;
                    case "dayWalkDistance":
                        // intValue() unboxes, so a null value under this key throws
                        // NullPointerException instead of being skipped.
                        dayData.setWalkDistance(((Integer) value).intValue());
                        break;
                    case "dayStepNum":
                        dayData.setStepNumber(((Integer) value).intValue());
                        break;
                    case "stepWidth":
                        dayData.setStepWidth((Integer) value);
                        break;
                    case "weight":
                        dayData.setWeight((Integer) value);
                        break;
                    case "consumeCalory":
                        dayData.setCalorieConsumed(((Double) value).doubleValue());
                        break;
                    case "exercAmount":
                        dayData.setExerciseAmount(((Double) value).doubleValue());
                        break;
                    case "fatConsumed":
                        dayData.setFatConsumed(((Double) value).doubleValue());
                        break;
                    case "remainEffectiveSteps":
                        dayData.setRemaineffectiveSteps(((Integer) value).intValue());
                        break;
                    case "walkTime":
                        dayData.setWalkTime(((Integer) value).intValue());
                        break;
                    case "zhaosanMusiCompleteFlag":
                        dayData.setZmstatus((String) value);
                        break;
                    case "fastStepNum":
                        dayData.setFaststepnum((Integer) value);
                        break;
                    case "goalStepNum":
                        dayData.setGoalStepNum((Integer) value);
                        break;
                    default:
                        break;
                }
            }

            arrayList.add(dayData);
        }

        return arrayList;
    }

    /**
     * Groups hourly records by date: each key of the outer map is a date and becomes one HourData,
     * and its list holds that day's per-hour maps. The result follows the outer map's iteration
     * order, so it is sorted by date only if the caller passes a map that iterates that way.
     */
    public static ArrayList<HourData> packHourData(Map<String, List<Map<String, Object>>> hourdata) {

        ArrayList<HourData> arrayList = new ArrayList<HourData>();
        Set<Map.Entry<String, List<Map<String, Object>>>> entrySet = hourdata.entrySet();

        for (Map.Entry<String, List<Map<String, Object>>> entry : entrySet) {
            String date = entry.getKey();
            List<Map<String, Object>> onelistData = entry.getValue();
            // The device model is read from the shared static field at call time, so every
            // HourData built in this call carries the value current at that moment.
            HourData oneHourData = new HourData(WDKDataManager.mDeviceModel);
            oneHourData.setWalkdate(date);
            for (int i = 0; i < onelistData.size(); i++) {
                Map<String, Object> onehour_generaldata = onelistData.get(i);

                // All six totals are read unconditionally, so every hour map must hold these keys
                // with Integer values; a missing key makes intValue() throw NullPointerException.
                int stepNum = ((Integer) onehour_generaldata.get("hourStepNum")).intValue();
                int walkDistance = ((Integer) onehour_generaldata.get("hourWalkDistance")).intValue();
                int perfectStepNum = ((Integer) onehour_generaldata.get("hourPerfectStepNum")).intValue();
                int perfectDistance = ((Integer) onehour_generaldata.get("hourPerfectDistance")).intValue();
                int effectStepNum = ((Integer) onehour_generaldata.get("hourEffectStepNum")).intValue();
                int effectDistance = ((Integer) onehour_generaldata.get("hourEffectDistance")).intValue();
                // Joins the six figures into one comma-separated string in a fixed order: steps,
                // distance, perfect steps, perfect distance, effective steps, effective distance.
                // For example 120, 90, 100, 75, 110 and 80 become "120,90,100,75,110,80".
                String oneHourData_result = stepNum + "," + walkDistance + "," + perfectStepNum + "," + perfectDistance + "," + effectStepNum + "," + effectDistance;

                Set<Map.Entry<String, Object>> onehour_specificdata_objects = onehour_generaldata.entrySet();
                // The hour slot is chosen by scanning the same map for a key named hour2 to
                // hour25; only the key's name matters, not its value. If one map holds several
                // such keys, the same string goes into each of those slots. If two maps in the
                // list name the same hour, the later one overwrites the earlier.
                for (Map.Entry<String, Object> entry2 : onehour_specificdata_objects) {
                    String onehour_targetdata_name = entry2.getKey();
                    Object value = entry2.getValue();

                    switch (onehour_targetdata_name) {
                        case "hour7":
                            oneHourData.setHour7(oneHourData_result);
                            break;
                        case "hour8":
                            oneHourData.setHour8(oneHourData_result);
                            break;
                        case "hour9":
                            oneHourData.setHour9(oneHourData_result);
                            break;
                        case "hour10":
                            oneHourData.setHour10(oneHourData_result);
                            break;
                        case "hour11":
                            oneHourData.setHour11(oneHourData_result);
                            break;
                        case "hour12":
                            oneHourData.setHour12(oneHourData_result);
                            break;
                        case "hour13":
                            oneHourData.setHour13(oneHourData_result);
                            break;
                        case "hour14":
                            oneHourData.setHour14(oneHourData_result);
                            break;
                        case "hour15":
                            oneHourData.setHour15(oneHourData_result);
                            break;
                        case "hour16":
                            oneHourData.setHour16(oneHourData_result);
                            break;
                        case "hour17":
                            oneHourData.setHour17(oneHourData_result);
                            break;
                        case "hour18":
                            oneHourData.setHour18(oneHourData_result);
                            break;
                        case "hour19":
                            oneHourData.setHour19(oneHourData_result);
                            break;
                        case "hour20":
                            oneHourData.setHour20(oneHourData_result);
                            break;
                        case "hour21":
                            oneHourData.setHour21(oneHourData_result);
                            break;
                        case "hour22":
                            oneHourData.setHour22(oneHourData_result);
                            break;
                        case "hour23":
                            oneHourData.setHour23(oneHourData_result);
                            break;
                        case "hour24":
                            oneHourData.setHour24(oneHourData_result);
                            break;
                        case "hour25":
                            oneHourData.setHour25(oneHourData_result);
                            break;
                        case "hour2":
                            oneHourData.setHour2(oneHourData_result);
                            break;
                        case "hour3":
                            oneHourData.setHour3(oneHourData_result);
                            break;
                        case "hour4":
                            oneHourData.setHour4(oneHourData_result);
                            break;
                        case "hour5":
                            oneHourData.setHour5(oneHourData_result);
                            break;
                        case "hour6":
                            oneHourData.setHour6(oneHourData_result);
                            break;
                    }
                }
            }
            // Added only after all of the date's hour maps are processed, so the result has one
            // entry per date.
            arrayList.add(oneHourData);
        }

        return arrayList;
    }

    /**
     * Builds one RecipeData per map in input order, copying the date, the recipe number and the
     * states of tasks 1 to 8. Unrecognised keys are skipped, and state values must be Integer.
     */
    public static ArrayList<RecipeData> packRecipeData(List<Map<String, Object>> receipedatas) {

        ArrayList<RecipeData> arrayList = new ArrayList<RecipeData>();
        for (int i = 0; i < receipedatas.size(); i++) {
            Map<String, Object> onereceipedata = receipedatas.get(i);
            RecipeData recipeData = new RecipeData();
            Set<Map.Entry<String, Object>> oneset = onereceipedata.entrySet();
            for (Map.Entry<String, Object> oneentry : oneset) {
                String key = oneentry.getKey();
                Object value = oneentry.getValue();
                switch (key) {
                    case "recipeDate":
                        recipeData.setWalkdate((String) value);
                        break;
                    case "recipeName":
                        // The recipe number arrives under the key recipeName and must be an
                        // Integer for this cast.
                        recipeData.setRecipenumber((Integer) value);
                        break;
                    case "task1state":
                        recipeData.setTask1state(((Integer) value).intValue());
                        break;
                    case "task2state":
                        recipeData.setTask2state(((Integer) value).intValue());
                        break;
                    case "task3state":
                        recipeData.setTask3state(((Integer) value).intValue());
                        break;
                    case "task4state":
                        recipeData.setTask4state(((Integer) value).intValue());
                        break;
                    case "task5state":
                        recipeData.setTask5state(((Integer) value).intValue());
                        break;
                    case "task6state":
                        recipeData.setTask6state(((Integer) value).intValue());
                        break;
                    case "task7state":
                        recipeData.setTask7state(((Integer) value).intValue());
                        break;
                    case "task8state":
                        recipeData.setTask8state(((Integer) value).intValue());
                        break;
                    default:
                        break;
                }
            }

            arrayList.add(recipeData);
        }

        return arrayList;
    }

    /**
     * Builds one SHeartRateData per map. Both fields are parsed from value.toString(), so an
     * Integer or a numeric string both work: "72" and the Integer 72 each give a heart rate of 72.
     * Non-numeric text throws NumberFormatException, and a null value throws NullPointerException.
     */
    public static ArrayList<SHeartRateData> packHeartData(List<Map<String, Object>> heartdatas) {
        ArrayList<SHeartRateData> arrayList = new ArrayList<SHeartRateData>();
        for (int i = 0; i < heartdatas.size(); i++) {
            Map<String, Object> oneheartdata = heartdatas.get(i);
            SHeartRateData heartData = new SHeartRateData();
            Set<Map.Entry<String, Object>> oneset = oneheartdata.entrySet();
            for (Map.Entry<String, Object> oneentry : oneset) {
                String key = oneentry.getKey();
                Object value = oneentry.getValue();
                switch (key) {
                    case "heartMeasureValue":
                        heartData.setHeartrate(Integer.parseInt(value.toString()));
                        break;
                    case "heartMeasureTime":
                        heartData.setRecordtime(Integer.parseInt(value.toString()));
                    default:
                        break;
                }
            }
            arrayList.add(heartData);
        }
        return arrayList;
    }

    /**
     * Builds one SleepData per map. Start and end times must be boxed Long values, and the
     * deep-sleep duration and wake count must be Integer values, otherwise the cast throws
     * ClassCastException. An Integer timestamp is not widened to Long by the cast.
     */
    public static List<SleepData> packSleepData(List<Map<String, Object>> sleepdatas) {
        List<SleepData> arrayList = new ArrayList<SleepData>();
        for (int i = 0; i < sleepdatas.size(); i++) {
            Map<String, Object> onesleep = sleepdatas.get(i);
            SleepData oneSleepData = new SleepData();
            Set<Map.Entry<String, Object>> oneset = onesleep.entrySet();
            for (Map.Entry<String, Object> oneentry : oneset) {
                String key = oneentry.getKey();
                Object value = oneentry.getValue();
                switch (key) {
                    case "sleepEndTime":
                        oneSleepData.setEndtime(((Long) value).longValue());
                        break;
                    case "sleepStartTime":
                        oneSleepData.setStarttime(((Long) value).longValue());
                        break;
                    case "deepSleepDuration":
                        oneSleepData.setLdsleeptime(((Integer) value).intValue());
                        break;
                    case "wakeTimes":
                        oneSleepData.setWakecounts(((Integer) value).intValue());
                        break;
                    default:
                        break;
                }

            }

            arrayList.add(oneSleepData);
        }


        return arrayList;
    }


    /**
     * Builds one SportData per map, in input order. The sport end time is stored as the record
     * time and must be a Long; step counts, duration and heart-rate bounds must be Integer.
     */
    public static List<SportData> packSportData(List<Map<String, Object>> sportdatas) {
        List<SportData> arrayList = new ArrayList<SportData>();
        for (int i = 0; i < sportdatas.size(); i++) {
            Map<String, Object> onesport = sportdatas.get(i);
            SportData oneSportData = new SportData();
            Set<Map.Entry<String, Object>> oneset = onesport.entrySet();
            for (Map.Entry<String, Object> oneentry : oneset) {
                String key = oneentry.getKey();
                Object value = oneentry.getValue();
                switch (key) {
                    case "sportEndTime":
                        oneSportData.setRecordtime(((Long) value).longValue());
                        break;
                    case "sportMaxHeartRate":
                        oneSportData.setHighHeartRate(((Integer) value).intValue());
                        break;
                    case "sportLastTime":
                        oneSportData.setLastTime((Integer) value);
                        break;
                    case "sportMinHeartRate":
                        oneSportData.setLowHeartRate(((Integer) value).intValue());
                        break;
                    case "sportStepNum":
                        oneSportData.setStepNumber(((Integer) value).intValue());
                        break;
                    case "sportAerobicStepNum":
                        oneSportData.setAerobicStepNumber(((Integer) value));
                        break;
                    default:
                        break;
                }

            }

            arrayList.add(oneSportData);
        }


        return arrayList;
    }

    /**
     * 通过对比设备配方参数与服务器配方参数是否一致 来判断服务器配方修改后 是否需要立即处理
     *
     * @param recipeL1
     * @param receipeConfigFromDevice
     * @return
     */
    public static boolean isSameRecipeByContent(RecipeL1Entity recipeL1, Map<String, Object> receipeConfigFromDevice) {

        // A true result means the device already holds this server recipe. That requires the same
        // recipe number when both sides have one, the same task count, and for each server task
        // the same duration, minimum strength, start hour and end hour. Every comparison is made
        // on text, so device values go through toString() and server values are rendered the same
        // way before equals().
        if (recipeL1 == null || receipeConfigFromDevice == null) { // 其中一个为空时直接返回 true
            return true;
        }

        mlog.info(TAG + "isSameRecipeByContent() recipeL1 = " + recipeL1.toString());

        // The recipe-number check is skipped when the server has no number or the device value is
        // an empty string; a missing recipeName key instead makes toString() throw.
        if (!TextUtils.isEmpty(recipeL1.getRecipenumber())) {
            // A non-numeric server recipe number throws NumberFormatException here.
            int recipenumber = Integer.valueOf(recipeL1.getRecipenumber());
            // Capped at 9999 the same way parseServerRecipeConfig does it, so a server number of
            // 12345 is compared as "9999", matching what that method produces.
            if (recipenumber > 9999) {
                recipenumber = 9999;
            }

            String server_recipeNumber = "" + recipenumber;
            String recipeNumber_from_device = receipeConfigFromDevice.get("recipeName").toString();
            if (!TextUtils.isEmpty(recipeNumber_from_device)) {
                if (!server_recipeNumber.equals(recipeNumber_from_device)) {
                    return false;
                }
            }
        }

        // Each array has eight slots, one per task position in the device map. The server list
        // must have at most eight tasks, since a ninth would index past the arrays.
        ArrayList<RecipeL2Entity> listtask = recipeL1.getListtask();

        int length = listtask.size();

        String[] timeArray = new String[8]; // 运动时长
        String[] exerciseIntensity = new String[8];//运动强度
        String[] starttime = new String[8]; // 开始时间
        String[] stoptime = new String[8];// 结束时间

        for (int i = 0; i < length; i++) {

            RecipeL2Entity oneTask = listtask.get(i);
            mlog.info(TAG + "isSameRecipeByContent() recipeL2 = " + oneTask.toString());
            //服务器转手环   executedtime单位为分钟   要转成以62.5毫秒为单位的计数
            int task_time = (int) (Integer.valueOf(oneTask.getExecutedtime()) * 60 * 1000 / 62.5f); // 62.5毫秒的

            // Duration is converted from minutes to a count of 62.5 ms units, as in
            // parseServerRecipeConfig. For example, 30 minutes is 30*60*1000 = 1,800,000 ms, which
            // divided by 62.5 gives 28800.
            timeArray[i] = "" + task_time + "";
            exerciseIntensity[i] = "" + oneTask.getMinstrength();
            // Scope time is split into two times at the comma, and only the part before each first
            // colon is kept: "08:00,09:30" gives start "8" and end "9". Going through
            // Integer.valueOf drops the leading zero, so the text matches an Integer value's
            // toString().
            String[] time_scope = oneTask.getScopetime().split(",");
            starttime[i] = "" + Integer.valueOf(time_scope[0].split(":")[0]);
            stoptime[i] = "" + Integer.valueOf(time_scope[1].split(":")[0]);
        }

        // Every device key read below must be present, because get() returns null for a missing
        // key and toString() then throws NullPointerException. All eight slots are read even when
        // fewer tasks are in use.
        String taskCount_from_device = receipeConfigFromDevice.get("totalTaskCount").toString();
        String[] timeArray_from_device = new String[8]; // 运动时长
        String[] exerciseIntensity_from_device = new String[8];//运动强度
        String[] starttime_from_device = new String[8]; // 开始时间
        String[] stoptime_from_device = new String[8];// 结束时间

        timeArray_from_device[0] = receipeConfigFromDevice.get("taskTime_1").toString();
        timeArray_from_device[1] = receipeConfigFromDevice.get("taskTime_2").toString();
        timeArray_from_device[2] = receipeConfigFromDevice.get("taskTime_3").toString();
        timeArray_from_device[3] = receipeConfigFromDevice.get("taskTime_4").toString();
        timeArray_from_device[4] = receipeConfigFromDevice.get("taskTime_5").toString();
        timeArray_from_device[5] = receipeConfigFromDevice.get("taskTime_6").toString();
        timeArray_from_device[6] = receipeConfigFromDevice.get("taskTime_7").toString();
        timeArray_from_device[7] = receipeConfigFromDevice.get("taskTime_8").toString();


        exerciseIntensity_from_device[0] = receipeConfigFromDevice.get("exerciseIntensity_1").toString();
        exerciseIntensity_from_device[1] = receipeConfigFromDevice.get("exerciseIntensity_2").toString();
        exerciseIntensity_from_device[2] = receipeConfigFromDevice.get("exerciseIntensity_3").toString();
        exerciseIntensity_from_device[3] = receipeConfigFromDevice.get("exerciseIntensity_4").toString();
        exerciseIntensity_from_device[4] = receipeConfigFromDevice.get("exerciseIntensity_5").toString();
        exerciseIntensity_from_device[5] = receipeConfigFromDevice.get("exerciseIntensity_6").toString();
        exerciseIntensity_from_device[6] = receipeConfigFromDevice.get("exerciseIntensity_7").toString();
        exerciseIntensity_from_device[7] = receipeConfigFromDevice.get("exerciseIntensity_8").toString();


        starttime_from_device[0] = receipeConfigFromDevice.get("task_1_startTime").toString();
        stoptime_from_device[0] = receipeConfigFromDevice.get("task_1_endTime").toString();

        starttime_from_device[1] = receipeConfigFromDevice.get("task_2_startTime").toString();
        stoptime_from_device[1] = receipeConfigFromDevice.get("task_2_endTime").toString();

        starttime_from_device[2] = receipeConfigFromDevice.get("task_3_startTime").toString();
        stoptime_from_device[2] = receipeConfigFromDevice.get("task_3_endTime").toString();

        starttime_from_device[3] = receipeConfigFromDevice.get("task_4_startTime").toString();
        stoptime_from_device[3] = receipeConfigFromDevice.get("task_4_endTime").toString();

        starttime_from_device[4] = receipeConfigFromDevice.get("task_5_startTime").toString();
        stoptime_from_device[4] = receipeConfigFromDevice.get("task_5_endTime").toString();

        starttime_from_device[5] = receipeConfigFromDevice.get("task_6_startTime").toString();
        stoptime_from_device[5] = receipeConfigFromDevice.get("task_6_endTime").toString();

        starttime_from_device[6] = receipeConfigFromDevice.get("task_7_startTime").toString();
        stoptime_from_device[6] = receipeConfigFromDevice.get("task_7_endTime").toString();

        starttime_from_device[7] = receipeConfigFromDevice.get("task_8_startTime").toString();
        stoptime_from_device[7] = receipeConfigFromDevice.get("task_8_endTime").toString();


        // Task counts are compared as text, so a device value of Integer 3 matches a server list
        // of three tasks.
        if (!(length + "").equals(taskCount_from_device)) { // 任务数
            return false;
        }

        boolean isOk = true;

        // Only the first length slots are compared, so unused device slots, such as the
        // placeholders parseServerRecipeConfig writes, are never checked.
        for (int i = 0; i < length; i++) {

            // A difference in any one field of any task makes the whole recipe count as changed.
            if (!timeArray[i].equals(timeArray_from_device[i]) ||
                    !exerciseIntensity[i].equals(exerciseIntensity_from_device[i]) ||
                    !starttime[i].equals(starttime_from_device[i]) ||
                    !stoptime[i].equals(stoptime_from_device[i])) {
                isOk = false;
            }

            // Stops at the first mismatching task, since the result can no longer become true.
            if (!isOk) {
                break;
            }

        }

        // An empty server task list reaches this line with isOk still true, provided the device
        // task count is "0".
        return isOk;
    }

    /**
     * 转换成文档要求的格式
     *
     * @param recipeL1
     * @return
     */
    public static Map<String, Object> parseServerRecipeConfig(RecipeL1Entity recipeL1) {

        // Builds the flat map in the device format: recipeName as a String, and Integer values for
        // totalTaskCount, maxExerciseIntensity, intervalTime and, for each slot 1 to 8,
        // taskTime_n, exerciseIntensity_n, task_n_startTime and task_n_endTime. A null recipe
        // gives an empty map.
        Map<String, Object> map = new HashMap<>();

        if (recipeL1 != null) {

            // There is no emptiness check here, unlike isSameRecipeByContent, so an empty or
            // non-numeric recipe number throws NumberFormatException. Numbers above 9999 are
            // capped to 9999.
            int recipenumber = Integer.valueOf(recipeL1.getRecipenumber());
            if (recipenumber > 9999) {
                recipenumber = 9999;
            }

            String interval = recipeL1.getIntervaltime();

            // The interval defaults to 90 when the server sends none. A non-numeric interval is
            // not caught and throws NumberFormatException.
            int interval_time = 90 * 1;

            //间隔时间
            if (!TextUtils.isEmpty(interval)) {
                interval_time = Integer.parseInt(interval);
            }

            ArrayList<RecipeL2Entity> listtask = recipeL1.getListtask();

            String maxspeed = recipeL1.getMaxspeed();

            // The task count comes from the list size, so the list must not be null. Tasks past
            // the eighth get no slot below, though totalTaskCount still reports the full size.
            int taskCount = listtask.size();
            if (TextUtils.isEmpty(maxspeed)) {
                maxspeed = "150";
            }

            // Maximum strength falls back to 150 both when it is empty and, through the catch,
            // when it cannot be parsed.
            int maxspeed_ = 150;
            try {
                maxspeed_ = Integer.parseInt(maxspeed);
            } catch (Exception e) {
                e.printStackTrace();
            }

            map.put("recipeName", "" + recipenumber); // 配方id
            map.put("totalTaskCount", taskCount);
            map.put("maxExerciseIntensity", maxspeed_);
            map.put("intervalTime", interval_time);

            // All eight slots are written every time, so the map always has the same key set;
            // slots past the task count get placeholders.
            for (int i = 1; i <= 8; i++) {

                RecipeL2Entity oneTask;

                int task_time_;
                int exerciseIntensity_;
                String[] time_scope;
                int starttime;
                int stoptime;
                if (i <= taskCount) {
                    oneTask = listtask.get(i - 1);
                    // Same minute-to-62.5 ms conversion as in isSameRecipeByContent: 45 minutes
                    // gives 2,700,000 / 62.5 = 43200.
                    task_time_ = (int) (Integer.valueOf(oneTask.getExecutedtime()) * 60 * 1000 / 62.5f); // 62.5毫秒的
                    exerciseIntensity_ = Integer.valueOf(oneTask.getMinstrength());
                    time_scope = oneTask.getScopetime().split(",");
                } else {
                    // A placeholder slot has zero duration, strength 80 and hours 22 to 23. These
                    // strings contain no colon, so split(":")[0] returns them whole.
                    task_time_ = 0;
                    exerciseIntensity_ = 80;
                    time_scope = new String[]{"22", "23"};
                }

                // Keeps only the hour part, as an Integer, so "07:30" becomes 7.
                starttime = Integer.valueOf(time_scope[0].split(":")[0]);
                stoptime = Integer.valueOf(time_scope[1].split(":")[0]);

                // These key names must match the ones isSameRecipeByContent and getRecipeConfig_1
                // to getRecipeConfig_4 read.
                map.put("taskTime_" + i, task_time_);
                map.put("exerciseIntensity_" + i, exerciseIntensity_);
                map.put("task_" + i + "_startTime", starttime);
                map.put("task_" + i + "_endTime", stoptime);
            }

        }
        return map;
    }

    /**
     * 将服务器配方信息转换成文档要求的 包
     *
     * @param result
     * @return
     */
    public static Map<String, Object> getRecipeConfig_1(Map<String, Object> result) {

        // First of four partial maps that together carry every key parseServerRecipeConfig writes,
        // each key in exactly one part. This part holds the recipe number and the durations of
        // tasks 1 to 5. Values are stored by reference, and a key missing from result is stored
        // with a null value.
        Map<String, Object> map = new HashMap<>();

        map.put("recipeName", result.get("recipeName")); // 配方id
        map.put("taskTime_1", result.get("taskTime_1"));
        map.put("taskTime_2", result.get("taskTime_2"));
        map.put("taskTime_3", result.get("taskTime_3"));
        map.put("taskTime_4", result.get("taskTime_4"));
        map.put("taskTime_5", result.get("taskTime_5"));

        return map;
    }

    /**
     * Second part: durations of tasks 6 to 8 and strengths of tasks 1 to 7, ten keys in all.
     */
    public static Map<String, Object> getRecipeConfig_2(Map<String, Object> result) {

        Map<String, Object> map = new HashMap<>();

        map.put("taskTime_6", result.get("taskTime_6"));
        map.put("taskTime_7", result.get("taskTime_7"));
        map.put("taskTime_8", result.get("taskTime_8"));

        map.put("exerciseIntensity_1", result.get("exerciseIntensity_1"));
        map.put("exerciseIntensity_2", result.get("exerciseIntensity_2"));
        map.put("exerciseIntensity_3", result.get("exerciseIntensity_3"));
        map.put("exerciseIntensity_4", result.get("exerciseIntensity_4"));
        map.put("exerciseIntensity_5", result.get("exerciseIntensity_5"));
        map.put("exerciseIntensity_6", result.get("exerciseIntensity_6"));
        map.put("exerciseIntensity_7", result.get("exerciseIntensity_7"));

        return map;
    }

    /**
     * Third part: strength of task 8 and the start and end hours of tasks 1 to 6, thirteen keys in
     * all.
     */
    public static Map<String, Object> getRecipeConfig_3(Map<String, Object> result) {

        Map<String, Object> map = new HashMap<>();
        map.put("exerciseIntensity_8", result.get("exerciseIntensity_8"));

        map.put("task_1_startTime", result.get("task_1_startTime"));
        map.put("task_1_endTime", result.get("task_1_endTime"));

        map.put("task_2_startTime", result.get("task_2_startTime"));
        map.put("task_2_endTime", result.get("task_2_endTime"));

        map.put("task_3_startTime", result.get("task_3_startTime"));
        map.put("task_3_endTime", result.get("task_3_endTime"));

        map.put("task_4_startTime", result.get("task_4_startTime"));
        map.put("task_4_endTime", result.get("task_4_endTime"));

        map.put("task_5_startTime", result.get("task_5_startTime"));
        map.put("task_5_endTime", result.get("task_5_endTime"));

        map.put("task_6_startTime", result.get("task_6_startTime"));
        map.put("task_6_endTime", result.get("task_6_endTime"));

        return map;
    }


    /**
     * Last part: start and end hours of tasks 7 and 8, plus task count, maximum strength and
     * interval. A key added to the full map must also be added to one of these four parts, or no
     * part carries it.
     */
    public static Map<String, Object> getRecipeConfig_4(Map<String, Object> result) {

        Map<String, Object> map = new HashMap<>();

        map.put("task_7_startTime", result.get("task_7_startTime"));
        map.put("task_7_endTime", result.get("task_7_endTime"));

        map.put("task_8_startTime", result.get("task_8_startTime"));
        map.put("task_8_endTime", result.get("task_8_endTime"));

        map.put("totalTaskCount", result.get("totalTaskCount"));
        map.put("maxExerciseIntensity", result.get("maxExerciseIntensity"));
        map.put("intervalTime", result.get("intervalTime"));

        return map;
    }

}
