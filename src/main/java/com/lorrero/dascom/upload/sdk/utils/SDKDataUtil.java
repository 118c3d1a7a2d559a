/*
 * Converts between loosely typed key/value maps and the app's step, hourly, recipe and heart-rate
 * entity types. The four pack methods each turn a list or map of maps into a list of entities:
 * they copy values under the keys they recognise and ignore any other key. For exercise recipes,
 * parseServerRecipeConfig flattens a RecipeL1Entity into a fixed eight-slot map.
 * isSameRecipeByContent encodes an entity the same way and compares it with such a map.
 * getRecipeConfig_1 to _4 split that map into four batches that together carry each of its 36 keys
 * exactly once.
 */
package com.lorrero.dascom.upload.sdk.utils;

import android.text.TextUtils;

import com.lorrero.dascom.entity.RecipeData;
import com.lorrero.dascom.upload.ble.entity.RecipeL1Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeL2Entity;
import com.lorrero.dascom.upload.otg.entity.DayData;
import com.lorrero.dascom.upload.otg.entity.HourData;
import com.lorrero.dascom.upload.sdk.entity.SHeartRateData;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * sdk数据组包工具类
 */

public class SDKDataUtil implements WDKFieldManager {
    /**
     * Prefix put in front of every log message written by this class.
     */
    private static final String TAG = "SDKDataUtil  ";
    private final static Logger mlog = Logger.getLogger(SDKDataUtil.class);

    /**
     * 打包成计步数据
     */
    public static ArrayList<DayData> packDayData(List<Map<String, Object>> mapList) {
        // Builds one DayData per input map, in list order; an empty map still yields a DayData
        // with no fields set.
        ArrayList<DayData> dayDataList = new ArrayList<DayData>();
        for (int i = 0; i < mapList.size(); i++) {
            Map<String, Object> map = mapList.get(i);
            DayData dayData = new DayData();
            // Each recognised key sets a different field, so the map's iteration order does not
            // change the result.
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                switch (key) {
                    case "weight":
                        // The casts require the exact boxed type: an Integer key holding a Double
                        // or String throws ClassCastException, and a null value under a Double or
                        // Integer key fails when it is unboxed into the setter.
                        dayData.setWeight((Integer) value);
                        break;
                    case "stepWidth":
                        dayData.setStepWidth((Integer) value);
                        break;
                    case "goalStepNum":
                        dayData.setGoalStepNum((Integer) value);
                        break;
                    case "dayStepNum":
                        dayData.setStepNumber((Integer) value);
                        break;
                    case "fatConsumed":
                        dayData.setFatConsumed((Double) value);
                        break;
                    case "dayWalkDistance":
                        dayData.setWalkDistance((Integer) value);
                        break;
                    case "walkTime":
                        dayData.setWalkTime((Integer) value);
                        break;
                    case "dayDate":
                        dayData.setWalkdate((String) value);
                        break;
                    case "consumeCalory":
                        dayData.setCalorieConsumed((Double) value);
                        break;
                    case "exercAmount":
                        dayData.setExerciseAmount((Double) value);
                        break;
                    case "fastStepNum":
                        dayData.setFaststepnum((Integer) value);
                        break;
                    case "remainEffectiveSteps":
                        dayData.setRemaineffectiveSteps((Integer) value);
                        break;
                    case "zhaosanMusiRule":

                        break;
                    case "zhaosanMusiCompleteFlag":
                        dayData.setZmstatus((String) value);
                        break;
                }
            }

            // Added even if no key matched, so the output list always has the same size as
            // mapList.
            dayDataList.add(dayData);
        }

        return dayDataList;
    }

    /**
     * 打包成计步数据
     */
    public static ArrayList<HourData> packHourData(Map<String, List<Map<String, Object>>> hourDataMap) {
        // Builds one HourData per outer map key, which is used as the walk date; each inner map
        // supplies one comma-joined record for the hour slots it names.
        ArrayList<HourData> hourDataList = new ArrayList<HourData>();

        for (Map.Entry<String, List<Map<String, Object>>> entry : hourDataMap.entrySet()) {
            String hourMapKey = entry.getKey();
            List<Map<String, Object>> mapList = entry.getValue();
            // The HourData is created with the device model held statically in WDKDataManager at
            // call time.
            HourData hourData = new HourData(WDKDataManager.mDeviceModel);
            hourData.setWalkdate(hourMapKey);
            for (int i = 0; i < mapList.size(); i++) {
                Map<String, Object> map = mapList.get(i);
                // All six values are read before the hour keys are checked, so every inner map
                // must hold each of them as a non-null Integer; otherwise unboxing throws.
                int hourStepNumValue = (Integer) map.get("hourStepNum");
                int hourWalkDistanceValue = (Integer) map.get("hourWalkDistance");
                int hourPerfectStepNumValue = (Integer) map.get("hourPerfectStepNum");
                int hourPerfectDistanceValue = (Integer) map.get("hourPerfectDistance");
                int effectiveStepNum = (Integer) map.get("hourEffectStepNum");
                int hourEffectiveDistance = (Integer) map.get("hourEffectDistance");
                //步数，距离，理想，理想距离，好运，好运消耗
                String data = hourStepNumValue + "," + hourWalkDistanceValue + "," + hourPerfectStepNumValue + "," + hourPerfectDistanceValue+ "," + effectiveStepNum + "," +
                 		hourEffectiveDistance;
                // Whatever "hourN" keys this map contains receive the same data string, for
                // example "120,80,100,70,90,60". A later map naming the same hour overwrites an
                // earlier one. A map with no hour key sets nothing.
                for (Map.Entry<String, Object> entry1 : map.entrySet()) {
                    String key = entry1.getKey();
                    Object value = entry1.getValue();
                    switch (key) {
                        case "hour2":
                            hourData.setHour2(data);
                            break;
                        case "hour3":
                            hourData.setHour3(data);
                            break;
                        case "hour4":
                            hourData.setHour4(data);
                            break;
                        case "hour5":
                            hourData.setHour5(data);
                            break;
                        case "hour6":
                            hourData.setHour6(data);
                            break;
                        case "hour7":
                            hourData.setHour7(data);
                            break;
                        case "hour8":
                            hourData.setHour8(data);
                            break;
                        case "hour9":
                            hourData.setHour9(data);
                            break;
                        case "hour10":
                            hourData.setHour10(data);
                            break;
                        case "hour11":
                            hourData.setHour11(data);
                            break;
                        case "hour12":
                            hourData.setHour12(data);
                            break;
                        case "hour13":
                            hourData.setHour13(data);
                            break;
                        case "hour14":
                            hourData.setHour14(data);
                            break;
                        case "hour15":
                            hourData.setHour15(data);
                            break;
                        case "hour16":
                            hourData.setHour16(data);
                            break;
                        case "hour17":
                            hourData.setHour17(data);
                            break;
                        case "hour18":
                            hourData.setHour18(data);
                            break;
                        case "hour19":
                            hourData.setHour19(data);
                            break;
                        case "hour20":
                            hourData.setHour20(data);
                            break;
                        case "hour21":
                            hourData.setHour21(data);
                            break;
                        case "hour22":
                            hourData.setHour22(data);
                            break;
                        case "hour23":
                            hourData.setHour23(data);
                            break;
                        case "hour24":
                            hourData.setHour24(data);
                            break;
                        case "hour25":
                            hourData.setHour25(data);
                            break;

                    }
                }
            }
            // Added once per outer entry after all of its inner maps have been applied.
            hourDataList.add(hourData);
        }
        return hourDataList;
    }

    /**
     * 打包成运动模式数据
     */
    public static ArrayList<RecipeData> packRecipeData(List<Map<String, Object>> mapList) {
        // Builds one RecipeData per input map; keys other than the recipe name, date and
        // task1state to task8state are ignored.
        ArrayList<RecipeData> recipeDataList = new ArrayList<RecipeData>();

        for (int i = 0; i < mapList.size(); i++) {
            Map<String, Object> map = mapList.get(i);
            RecipeData recipeData = new RecipeData();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                switch (key) {
                    case "recipeName":
                        // The "recipeName" value must be an Integer here; it is stored through
                        // setRecipenumber.
                        recipeData.setRecipenumber((Integer) value);
                        break;
                    case "recipeDate":
                        recipeData.setWalkdate((String) value);
                        break;
                    case "task1state":
                        recipeData.setTask1state((Integer) value);
                        break;
                    case "task2state":
                        recipeData.setTask2state((Integer) value);
                        break;
                    case "task3state":
                        recipeData.setTask3state((Integer) value);
                        break;
                    case "task4state":
                        recipeData.setTask4state((Integer) value);
                        break;
                    case "task5state":
                        recipeData.setTask5state((Integer) value);
                        break;
                    case "task6state":
                        recipeData.setTask6state((Integer) value);
                        break;
                    case "task7state":
                        recipeData.setTask7state((Integer) value);
                        break;
                    case "task8state":
                        recipeData.setTask8state((Integer) value);
                        break;
                }
            }
            recipeDataList.add(recipeData);
        }

        return recipeDataList;
    }

    /**
     * 打包心跳数据
     */
    public static ArrayList<SHeartRateData> packHeartData(List<Map<String, Object>> mapList) {
        // Builds one SHeartRateData per input map from its measure time and measure value.
        ArrayList<SHeartRateData> heartDataList = new ArrayList<SHeartRateData>();

        for (int i = 0; i < mapList.size(); i++) {
            Map<String, Object> map = mapList.get(i);
            SHeartRateData heartEntity = new SHeartRateData();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                switch (key) {
                    case "heartMeasureTime":
                        // Parsing value.toString() accepts both an Integer and a numeric String
                        // such as "72". A non-numeric string throws NumberFormatException, and a
                        // null value throws when toString is called.
                        heartEntity.setRecordtime(Integer.parseInt(value.toString()));
                        break;
                    case "heartMeasureValue":
                        heartEntity.setHeartrate(Integer.parseInt(value.toString()));
                        break;
                }
            }
            heartDataList.add(heartEntity);
        }

        return heartDataList;
    }

    /**
     * 判断智能设备存储的运动模式L1是否与服务器存储的运动模式一样
     *
     * @param recipeL1 智能设备存储的recipeL1对应
     * @param oldCofig 服务器存储的设置对应
     */
    public static boolean isSameRecipeByContent(RecipeL1Entity recipeL1, Map<String, Object> oldCofig) {
        // A missing entity never counts as a match, whatever the map holds.
        if (recipeL1 == null) {
            return false;
        }

        mlog.info(TAG + "isSameRecipeByContent() recipeL1 = " + recipeL1.toString());
        boolean isSameConfig = false;
        /** 智能设备存储的运动模式  L2对应    */
        ArrayList<RecipeL2Entity> recipeL2List = recipeL1.getListtask();
        // The per-slot arrays hold eight entries, so an entity with more than eight tasks throws
        // ArrayIndexOutOfBoundsException in the loop below.
        int newTaskCount = recipeL2List.size();
        String[] taskTimeList = new String[8];
        String[] exerciseIntensityList = new String[8];
        String[] startTimeList = new String[8];
        String[] endTimeList = new String[8];
        for (int i = 0; i < newTaskCount; i++) {
            RecipeL2Entity recipeL2 = recipeL2List.get(i);
            mlog.info(TAG + "isSameRecipeByContent() recipeL2 = " + recipeL2.toString());
            int minutes = Integer.valueOf(recipeL2.getExecutedtime());
            // Uses the same formula as parseServerRecipeConfig, so both sides produce comparable
            // strings. For example, 30 minutes gives 30*60*1000 = 1800000, and 1800000 / 62.5 =
            // 28800. The product is int arithmetic and overflows above 35791 minutes.
            int mat = (int) (minutes * 60 * 1000 / 62.5f);
            taskTimeList[i] = mat + "";
            exerciseIntensityList[i] = "" + recipeL2.getMinstrength();

            String scopetime = recipeL2.getScopetime();
            // The scope time must hold a comma with text on both sides, for example "08:30,09:00".
            // Only the hour before each colon is kept.
            String[] timeArr = scopetime.split(",");
            String timeStart = timeArr[0];
            String timeEnd = timeArr[1];
            timeStart = timeStart.split(":")[0];
            timeEnd = timeEnd.split(":")[0];
            // Parsing and re-printing drops leading zeros ("08" becomes "8"), which matches the
            // integer values parseServerRecipeConfig stores.
            startTimeList[i] = Integer.valueOf(timeStart) + "";
            endTimeList[i] = Integer.valueOf(timeEnd) + "";
        }
        /** 对应服务器存储的运动模式*/
        String totalTaskCount = oldCofig.get("totalTaskCount").toString();
        String[] taskTime = new String[8];
        taskTime[0] = oldCofig.get("taskTime_1").toString();
        taskTime[1] = oldCofig.get("taskTime_2").toString();
        taskTime[2] = oldCofig.get("taskTime_3").toString();
        taskTime[3] = oldCofig.get("taskTime_4").toString();
        taskTime[4] = oldCofig.get("taskTime_5").toString();
        taskTime[5] = oldCofig.get("taskTime_6").toString();
        taskTime[6] = oldCofig.get("taskTime_7").toString();
        taskTime[7] = oldCofig.get("taskTime_8").toString();
        String[] exerciseIntensity = new String[8];
        exerciseIntensity[0] = oldCofig.get("exerciseIntensity_1").toString();
        exerciseIntensity[1] = oldCofig.get("exerciseIntensity_2").toString();
        exerciseIntensity[2] = oldCofig.get("exerciseIntensity_3").toString();
        exerciseIntensity[3] = oldCofig.get("exerciseIntensity_4").toString();
        exerciseIntensity[4] = oldCofig.get("exerciseIntensity_5").toString();
        exerciseIntensity[5] = oldCofig.get("exerciseIntensity_6").toString();
        exerciseIntensity[6] = oldCofig.get("exerciseIntensity_7").toString();
        exerciseIntensity[7] = oldCofig.get("exerciseIntensity_8").toString();
        String[] task_startTime = new String[8];
        String[] task_endTime = new String[8];
        task_startTime[0] = oldCofig.get("task_1_startTime").toString();
        task_endTime[0] = oldCofig.get("task_1_endTime").toString();
        task_startTime[1] = oldCofig.get("task_2_startTime").toString();
        task_endTime[1] = oldCofig.get("task_2_endTime").toString();
        task_startTime[2] = oldCofig.get("task_3_startTime").toString();
        task_endTime[2] = oldCofig.get("task_3_endTime").toString();
        task_startTime[3] = oldCofig.get("task_4_startTime").toString();
        task_endTime[3] = oldCofig.get("task_4_endTime").toString();
        task_startTime[4] = oldCofig.get("task_5_startTime").toString();
        task_endTime[4] = oldCofig.get("task_5_endTime").toString();
        task_startTime[5] = oldCofig.get("task_6_startTime").toString();
        task_endTime[5] = oldCofig.get("task_6_endTime").toString();
        task_startTime[6] = oldCofig.get("task_7_startTime").toString();
        task_endTime[6] = oldCofig.get("task_7_endTime").toString();
        task_startTime[7] = oldCofig.get("task_8_startTime").toString();
        task_endTime[7] = oldCofig.get("task_8_endTime").toString();
        // Task counts are compared as strings. When they match, only the first newTaskCount slots
        // are checked and any padded slots in the map are ignored. An empty task list against a
        // count of "0" therefore returns true.
        if ((newTaskCount + "").equals(totalTaskCount)) {
            isSameConfig = true;
            for (int i = 0; i < newTaskCount; i++) {
                if (!taskTimeList[i].equals(taskTime[i]) || !exerciseIntensityList[i].equals(exerciseIntensity[i]) ||
                        !startTimeList[i].equals(task_startTime[i]) || !endTimeList[i].equals(task_endTime[i])) {
                    isSameConfig = false;
                }
                // Stops at the first slot where any of the four fields differs; the result stays
                // false.
                if (!isSameConfig) {
                    break;
                }
            }
        }
        return isSameConfig;
    }

    /**
     * 将服务器给的运动模式存储格式recipeL1转换为智能设备，最多8段
     *
     * @param recipeL1 sdk存储内容格式为recipeL1
     */
    public static Map<String, Object> parseServerRecipeConfig(RecipeL1Entity recipeL1) {
        // Produces the full 36-key map: the name, count, maximum intensity and interval, plus four
        // values for each of the slots 1 to 8. Slots without a task are filled with defaults.
        Map<String, Object> objectMap = new HashMap<>();
        if (recipeL1 == null) {
            // A null entity gives an empty map, so every later map.get on these keys returns null.
            return objectMap;
        }

        String recipeName = recipeL1.getRecipenumber();
        String intervalTimeStr = recipeL1.getIntervaltime();
        // The maximum intensity is always written as 130, whatever the entity holds.
        int maxExerciseIntensity = 130;
        int defaultExerciseIntensity = 80;
        int defaultRestTime = 90;
        int restTime;
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to 90. Any
        // other non-numeric text throws NumberFormatException.
        if (TextUtils.isEmpty(intervalTimeStr)) {
            restTime = defaultRestTime;
        } else {
            restTime = Integer.parseInt(intervalTimeStr);
        }

        ArrayList<RecipeL2Entity> recipeL2List = recipeL1.getListtask();
        // Records the real task count even if it exceeds eight, although only the first eight
        // tasks are written into slots.
        int totalTaskCount = recipeL2List.size();
        objectMap.put("recipeName", recipeName);
        objectMap.put("totalTaskCount", totalTaskCount);
        objectMap.put("maxExerciseIntensity", maxExerciseIntensity);
        objectMap.put("intervalTime", restTime);
        /** L2方式传，到8个结束，没有的默认补齐8个  */
        for (int i = 1; i <= 8; i++) {
            // Defaults for a padded slot: task time 0, intensity 80, start hour 22 and end hour
            // 23.
            int taskTime = 0;
            int exerciseIntensity = defaultExerciseIntensity;
            String timeStart = "22";
            String timeEnd = "23";
            // Only slots up to the task count read from the entity; slot i uses task i-1.
            if (i <= totalTaskCount) {
                RecipeL2Entity recipeL2 = recipeL2List.get(i - 1);
                int minutes = Integer.valueOf(recipeL2.getExecutedtime());
                // For example, executed time "45" gives 45*60*1000 / 62.5 = 43200.
                taskTime = (int) (minutes * 60 * 1000 / 62.5f);
                exerciseIntensity = Integer.valueOf(recipeL2.getMinstrength());
                String scopetime = recipeL2.getScopetime();
                String[] timeArr = scopetime.split(",");
                timeStart = timeArr[0];
                timeEnd = timeArr[1];
            }

            // This split also runs on the defaults, which have no colon, so "22" stays "22".
            timeStart = timeStart.split(":")[0];
            timeEnd = timeEnd.split(":")[0];
            objectMap.put("taskTime_" + i, taskTime);
            objectMap.put("exerciseIntensity_" + i, exerciseIntensity);
            // Hours are stored as Integer, so "07" from the entity is stored as 7.
            objectMap.put("task_" + i + "_startTime", Integer.valueOf(timeStart));
            objectMap.put("task_" + i + "_endTime", Integer.valueOf(timeEnd));
        }
        return objectMap;
    }

    /**
     * 分批次设置运动模式参数
     */
    public static Map<String, Object> getRecipeConfig_1(Map<String, Object> configMap) {
        // First batch: the recipe name and task times 1 to 5. Keys absent from configMap are
        // copied as null values.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("recipeName", configMap.get("recipeName"));
        objectMap.put("taskTime_1", configMap.get("taskTime_1"));
        objectMap.put("taskTime_2", configMap.get("taskTime_2"));
        objectMap.put("taskTime_3", configMap.get("taskTime_3"));
        objectMap.put("taskTime_4", configMap.get("taskTime_4"));
        objectMap.put("taskTime_5", configMap.get("taskTime_5"));
        return objectMap;
    }

    /**
     * 分批次设置运动模式参数
     */
    public static Map<String, Object> getRecipeConfig_2(Map<String, Object> configMap) {
        // Second batch: task times 6 to 8 and intensities 1 to 7.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("taskTime_6", configMap.get("taskTime_6"));
        objectMap.put("taskTime_7", configMap.get("taskTime_7"));
        objectMap.put("taskTime_8", configMap.get("taskTime_8"));
        objectMap.put("exerciseIntensity_1", configMap.get("exerciseIntensity_1"));
        objectMap.put("exerciseIntensity_2", configMap.get("exerciseIntensity_2"));
        objectMap.put("exerciseIntensity_3", configMap.get("exerciseIntensity_3"));
        objectMap.put("exerciseIntensity_4", configMap.get("exerciseIntensity_4"));
        objectMap.put("exerciseIntensity_5", configMap.get("exerciseIntensity_5"));
        objectMap.put("exerciseIntensity_6", configMap.get("exerciseIntensity_6"));
        objectMap.put("exerciseIntensity_7", configMap.get("exerciseIntensity_7"));
        return objectMap;
    }

    /**
     * 分批次设置运动模式参数
     */
    public static Map<String, Object> getRecipeConfig_3(Map<String, Object> configMap) {
        // Third batch: intensity 8 and the start and end hours of tasks 1 to 6.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("exerciseIntensity_8", configMap.get("exerciseIntensity_8"));
        objectMap.put("task_1_startTime", configMap.get("task_1_startTime"));
        objectMap.put("task_1_endTime", configMap.get("task_1_endTime"));
        objectMap.put("task_2_startTime", configMap.get("task_2_startTime"));
        objectMap.put("task_2_endTime", configMap.get("task_2_endTime"));
        objectMap.put("task_3_startTime", configMap.get("task_3_startTime"));
        objectMap.put("task_3_endTime", configMap.get("task_3_endTime"));
        objectMap.put("task_4_startTime", configMap.get("task_4_startTime"));
        objectMap.put("task_4_endTime", configMap.get("task_4_endTime"));
        objectMap.put("task_5_startTime", configMap.get("task_5_startTime"));
        objectMap.put("task_5_endTime", configMap.get("task_5_endTime"));
        objectMap.put("task_6_startTime", configMap.get("task_6_startTime"));
        objectMap.put("task_6_endTime", configMap.get("task_6_endTime"));
        return objectMap;
    }

    /**
     * 分批次设置运动模式参数
     */
    public static Map<String, Object> getRecipeConfig_4(Map<String, Object> configMap) {
        // Final batch: the start and end hours of tasks 7 and 8, plus the task count, maximum
        // intensity and interval.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("task_7_startTime", configMap.get("task_7_startTime"));
        objectMap.put("task_7_endTime", configMap.get("task_7_endTime"));
        objectMap.put("task_8_startTime", configMap.get("task_8_startTime"));
        objectMap.put("task_8_endTime", configMap.get("task_8_endTime"));
        objectMap.put("totalTaskCount", configMap.get("totalTaskCount"));
        objectMap.put("maxExerciseIntensity", configMap.get("maxExerciseIntensity"));
        objectMap.put("intervalTime", configMap.get("intervalTime"));
        return objectMap;
    }
}
