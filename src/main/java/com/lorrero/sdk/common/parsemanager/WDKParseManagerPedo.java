/*
 * Turns raw response byte arrays from the device into ordered maps of named integer fields, with
 * one parser per packet kind. Each parser converts the bytes with WDKTool.byte2Int and reads
 * fields at fixed indexes through WDKTool.getIntWithRange. The results go into a LinkedHashMap, so
 * keys come out in the order they are put. parseUserProperty and parseCurrPackageId branch on the
 * static WDKDataManager.mDeviceModel, and parseCurrPackageId also on mDeviceVersion, so that
 * shared state must be set for the connected device before parsing. Otherwise the wrong layout is
 * read. Callers reach every parser through the one instance returned by getInstance.
 */
package com.lorrero.sdk.common.parsemanager;

import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class WDKParseManagerPedo {
    /**
     * Private so that the object created by the holder class is the only instance.
     */
    private WDKParseManagerPedo() {}
    
    /**
     * The nested holder class is initialized by the JVM on the first call, so the instance is
     * created lazily and only once.
     */
    public static final WDKParseManagerPedo getInstance() {
        return WDKParseManagerPedoHolder.INSTANCE;
    }
    private static final String TAG = "WDKParseManagerPedo ";
    private static final Logger mlog = Logger.getLogger(WDKParseManagerPedo.class);
    
    private static class WDKParseManagerPedoHolder {
        private static final WDKParseManagerPedo INSTANCE = new WDKParseManagerPedo();
    }
    
    /*--------------------------解析个人基本信息接口-------------------*/
    /**
     * 解析个人基本信息接口（从回调函数里获取的字节数组）
     */
    public Map<String, Object> parseUserProperty(byte[] contentArr) {
        // getIntWithRange takes a start index and a width, and each read starts where the previous
        // width ends: index 11 with width 3 is followed by index 14.
        int[] arr = WDKTool.byte2Int(contentArr);
        Map<String, Object> dataMap = new LinkedHashMap<String, Object>();
        // weight and stepWidth sit at indexes 4 and 5 for every model; only the layout from index
        // 6 onward depends on the model.
        int weight = WDKTool.getIntWithRange(arr, 4, 1);
        int stepWidth = WDKTool.getIntWithRange(arr, 5, 1);
        dataMap.put("weight", weight);
        dataMap.put("stepWidth", stepWidth);
        // For model TW776, the goal, sensitivity, recipe switch and the zhaosan and musi windows
        // replace the birth date, so the map's key set differs by model.
        if("TW776".equals(WDKDataManager.mDeviceModel)){
            // The goal is stored in thousands of steps: a stored 8 becomes 8000.
            int goalStepNum = WDKTool.getIntWithRange(arr, 6, 1) * 1000;
            int sensitivity = WDKTool.getIntWithRange(arr, 7, 1);
            int recipeSwitch = WDKTool.getIntWithRange(arr, 8, 1);
            int zhaosanStartTime = WDKTool.getIntWithRange(arr, 9, 1);
            int zhaosanEndTime = WDKTool.getIntWithRange(arr, 10, 1);
            // This goal is three entries wide (indexes 11 to 13), which is why the musi block
            // starts at 14.
            int zhaosanGoalStepNum = WDKTool.getIntWithRange(arr, 11, 3);
            int musiStartTime = WDKTool.getIntWithRange(arr, 14, 1);
            int musiEndTime = WDKTool.getIntWithRange(arr, 15, 1);
            int musiGoalStepNum = WDKTool.getIntWithRange(arr, 16, 3);
            dataMap.put("goalStepNum", goalStepNum);
            dataMap.put("sensitivity", sensitivity);
            dataMap.put("recipeSwitch", recipeSwitch);
            dataMap.put("zhaosanStartTime", zhaosanStartTime);
            dataMap.put("zhaosanEndTime", zhaosanEndTime);
            dataMap.put("zhaosanGoalStepNum", zhaosanGoalStepNum);
            dataMap.put("musiStartTime", musiStartTime);
            dataMap.put("musiEndTime", musiEndTime);
            dataMap.put("musiGoalStepNum", musiGoalStepNum);
        }else{
            // Birth year is two entries wide (indexes 6 and 7), so month and day follow at 8 and
            // 9, and the goal moves to index 10.
            int birthYear = WDKTool.getIntWithRange(arr, 6, 2);
            int birthMonth = WDKTool.getIntWithRange(arr, 8, 1);
            int birthDay = WDKTool.getIntWithRange(arr, 9, 1);
            // Same thousand-step scaling as the TW776 branch: a stored 10 becomes 10000.
            int goalStepNum = WDKTool.getIntWithRange(arr, 10, 1) * 1000;
            dataMap.put("birthYear", birthYear);
            dataMap.put("birthMonth", birthMonth);
            dataMap.put("birthDay", birthDay);
            dataMap.put("goalStepNum", goalStepNum);
        }
        return dataMap;
    }
    /**
     * Reads the zhaosan and musi windows as a packet of their own. The fields and widths match the
     * TW776 branch of parseUserProperty, but every index is three lower, so zhaosanStartTime is
     * read at 6 instead of 9.
     */
    public Map<String, Object> parseZhaosanMusi (byte[] contentArr) {
    	int[] arr = WDKTool.byte2Int(contentArr);
        Map<String, Object> dataMap = new LinkedHashMap<String, Object>();
    	int zhaosanStartTime = WDKTool.getIntWithRange(arr, 6, 1);
        int zhaosanEndTime = WDKTool.getIntWithRange(arr, 7, 1);
        int zhaosanGoalStepNum = WDKTool.getIntWithRange(arr, 8, 3);
        int musiStartTime = WDKTool.getIntWithRange(arr, 11, 1);
        int musiEndTime = WDKTool.getIntWithRange(arr, 12, 1);
        int musiGoalStepNum = WDKTool.getIntWithRange(arr, 13, 3);
        dataMap.put("zhaosanStartTime", zhaosanStartTime);
        dataMap.put("zhaosanEndTime", zhaosanEndTime);
        dataMap.put("zhaosanGoalStepNum", zhaosanGoalStepNum);
        dataMap.put("musiStartTime", musiStartTime);
        dataMap.put("musiEndTime", musiEndTime);
        dataMap.put("musiGoalStepNum", musiGoalStepNum);
        return dataMap;
    }
    /**
     * Reads a recipe configuration with eight task slots whose fields are not contiguous. Times 1
     * to 5 fill indexes 9 to 18 and times 6 to 8 resume at 26. Intensities 1 to 7 sit at 32 to 38,
     * with intensity 8 at 46. Start and end pairs 1 to 6 span 47 to 58, and pairs 7 and 8 sit at
     * 66 to 69. Keep each index exactly as written. The map keys use underscores, such as
     * taskTime_1 and task_1_startTime.
     */
    public Map<String, Object> parseRecipeConfig (byte[] contentArr) {
    	int[] arr = WDKTool.byte2Int(contentArr);
        Map<String, Object> dataMap = new LinkedHashMap<String, Object>();
    	// recipeName is read as a two-entry number, not as text, and begins at index 7.
    	int recipeName = WDKTool.getIntWithRange(arr, 7, 2);
        int taskTime1 = WDKTool.getIntWithRange(arr, 9, 2);
        int taskTime2 = WDKTool.getIntWithRange(arr, 11, 2);
        int taskTime3 = WDKTool.getIntWithRange(arr, 13, 2);
        int taskTime4 = WDKTool.getIntWithRange(arr, 15, 2);
        int taskTime5 = WDKTool.getIntWithRange(arr, 17, 2);
        int taskTime6 = WDKTool.getIntWithRange(arr, 26, 2);
        int taskTime7 = WDKTool.getIntWithRange(arr, 28, 2);
        int taskTime8 = WDKTool.getIntWithRange(arr, 30, 2);
        int exerciseIntensity1 = WDKTool.getIntWithRange(arr, 32, 1);
        int exerciseIntensity2 = WDKTool.getIntWithRange(arr, 33, 1);
        int exerciseIntensity3 = WDKTool.getIntWithRange(arr, 34, 1);
        int exerciseIntensity4 = WDKTool.getIntWithRange(arr, 35, 1);
        int exerciseIntensity5 = WDKTool.getIntWithRange(arr, 36, 1);
        int exerciseIntensity6 = WDKTool.getIntWithRange(arr, 37, 1);
        int exerciseIntensity7 = WDKTool.getIntWithRange(arr, 38, 1);
        int exerciseIntensity8 = WDKTool.getIntWithRange(arr, 46, 1);
        int task1StartTime = WDKTool.getIntWithRange(arr, 47, 1);
        int task1EndTime = WDKTool.getIntWithRange(arr, 48, 1);
        int task2StartTime = WDKTool.getIntWithRange(arr, 49, 1);
        int task2EndTime = WDKTool.getIntWithRange(arr, 50, 1);
        int task3StartTime = WDKTool.getIntWithRange(arr, 51, 1);
        int task3EndTime = WDKTool.getIntWithRange(arr, 52, 1);
        int task4StartTime = WDKTool.getIntWithRange(arr, 53, 1);
        int task4EndTime = WDKTool.getIntWithRange(arr, 54, 1);
        int task5StartTime = WDKTool.getIntWithRange(arr, 55, 1);
        int task5EndTime = WDKTool.getIntWithRange(arr, 56, 1);
        int task6StartTime = WDKTool.getIntWithRange(arr, 57, 1);
        int task6EndTime = WDKTool.getIntWithRange(arr, 58, 1);
        int task7StartTime = WDKTool.getIntWithRange(arr, 66, 1);
        int task7EndTime = WDKTool.getIntWithRange(arr, 67, 1);
        int task8StartTime = WDKTool.getIntWithRange(arr, 68, 1);
        int task8EndTime = WDKTool.getIntWithRange(arr, 69, 1);
        int totalTaskCount = WDKTool.getIntWithRange(arr, 70, 1);
        int maxExerciseIntensity = WDKTool.getIntWithRange(arr, 71, 1);
        // The last field read; it is two entries wide and covers indexes 72 and 73.
        int intervalTime = WDKTool.getIntWithRange(arr, 72, 2);
        dataMap.put("recipeName", recipeName);
        dataMap.put("taskTime_1", taskTime1);
        dataMap.put("taskTime_2", taskTime2);
        dataMap.put("taskTime_3", taskTime3);
        dataMap.put("taskTime_4", taskTime4);
        dataMap.put("taskTime_5", taskTime5);
        dataMap.put("taskTime_6", taskTime6);
        dataMap.put("taskTime_7", taskTime7);
        dataMap.put("taskTime_8", taskTime8);
        dataMap.put("exerciseIntensity_1", exerciseIntensity1);
        dataMap.put("exerciseIntensity_2", exerciseIntensity2);
        dataMap.put("exerciseIntensity_3", exerciseIntensity3);
        dataMap.put("exerciseIntensity_4", exerciseIntensity4);
        dataMap.put("exerciseIntensity_5", exerciseIntensity5);
        dataMap.put("exerciseIntensity_6", exerciseIntensity6);
        dataMap.put("exerciseIntensity_7", exerciseIntensity7);
        dataMap.put("exerciseIntensity_8", exerciseIntensity8);
        dataMap.put("task_1_startTime", task1StartTime);
        dataMap.put("task_1_endTime", task1EndTime);
        dataMap.put("task_2_startTime", task2StartTime);
        dataMap.put("task_2_endTime", task2EndTime);
        dataMap.put("task_3_startTime", task3StartTime);
        dataMap.put("task_3_endTime", task3EndTime);
        dataMap.put("task_4_startTime", task4StartTime);
        dataMap.put("task_4_endTime", task4EndTime);
        dataMap.put("task_5_startTime", task5StartTime);
        dataMap.put("task_5_endTime", task5EndTime);
        dataMap.put("task_6_startTime", task6StartTime);
        dataMap.put("task_6_endTime", task6EndTime);
        dataMap.put("task_7_startTime", task7StartTime);
        dataMap.put("task_7_endTime", task7EndTime);
        dataMap.put("task_8_startTime", task8StartTime);
        dataMap.put("task_8_endTime", task8EndTime);
        dataMap.put("totalTaskCount", totalTaskCount);
        dataMap.put("maxExerciseIntensity", maxExerciseIntensity);
        dataMap.put("intervalTime", intervalTime);
        return dataMap;
    }

    /**
     * Day, hour and recipe package ids are read for every model. Heart, sport and sleep ids stay 0
     * unless the model is TW338, so callers always get all six keys.
     */
    public Map<String, Object> parseCurrPackageId(byte[] responseArr) {
        int[] arr = WDKTool.byte2Int(responseArr);
        Map<String, Object> dataMap = new LinkedHashMap<String, Object>();
        int currDayPackageId = WDKTool.getIntWithRange(arr, 5, 2);
        int currHourPackageId = WDKTool.getIntWithRange(arr, 7, 2);
        int currRecipePackageId = WDKTool.getIntWithRange(arr, 9, 2);
        int currHeartPackageId = 0;
        int currSportPackageId = 0;
        int currSleepPackageId = 0;
        if("TW338".equals(WDKDataManager.mDeviceModel)) {
        	currHeartPackageId = WDKTool.getIntWithRange(arr, 11, 2);
            // The sport id covers indexes 13 and 14, so it is read only when the array has at
            // least 15 entries; a shorter response leaves it at 0.
            if(arr.length >= 15) {
            	currSportPackageId = WDKTool.getIntWithRange(arr, 13, 2);
            }
            if(WDKTool.compareVersion("0.1.4.11", WDKDataManager.mDeviceVersion)) {
            	currSleepPackageId = WDKTool.getIntWithRange(arr, 15, 2);
            }
        }
        
        dataMap.put("currDayPackageId", currDayPackageId);
        dataMap.put("currHourPackageId", currHourPackageId);
        dataMap.put("currRecipePackageId", currRecipePackageId);
        dataMap.put("currHeartPackageId", currHeartPackageId);
        dataMap.put("currSportPackageId", currSportPackageId);
        dataMap.put("currSleepPackageId", currSleepPackageId);
        return dataMap;
    }
    
}
