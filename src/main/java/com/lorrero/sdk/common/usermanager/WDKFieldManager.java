/*
 * Declares the string keys the SDK uses for Map<String, Object> records: user settings, alarm
 * fields, sync progress IDs, device state, and the fields of hour, day, recipe, blood pressure,
 * heart rate, sport, glucose, weight, sleep and birth-date data. As interface fields they are
 * implicitly public static final, and WDKDataManager implements the interface so its static block
 * can name them unqualified. At lookup time only the string value matters, and several values
 * differ from their constant names, so code should go through the constant rather than retype the
 * text.
 */
package com.lorrero.sdk.common.usermanager;

/**
 * Values that differ from their constant names include CALORY_CONSUME ("consumeCalory"),
 * REMAIN_EFFEDTIVE_STEP_NUM ("remainEffectiveSteps"), FAT_COMSUMED ("fatConsumed"), GLUCOSE_NGSP
 * ("ngsp") and WEIGHT_MEASURE_FAG ("weightMeasureFag"); a map filled under one spelling returns
 * null when read under another.
 */
public interface WDKFieldManager {


    //***********************************用户配置相关********************************************
    //设备日期时间数据的标志位
    String SET_TIME_FLAG = "setTimeFlag";
    //步长
    String STEP_WIDTH = "stepWidth";
    //体重
    String WEIGHT = "weight";
    //目标步数
    String GOAL_STEP_NUM = "goalStepNum";
    //device type 类型（具体要和后台协商）（TW、BW、BW305 BW306 SW NEW_TW HEART）
    String DEVICE_TYPE = "deviceType";
    //设备型号
    String DEVICE_MODEL = "deviceModel";
    //设备包版本
    String DEVICE_VERSION = "deviceVersion";
    //传感器敏感度
    String SENSITIVITY = "sensitivity";
    //食谱开关
    String RECIPE_SWITCH = "recipeSwitch";
    //第三方音乐站三开始时间
    String ZHAOSAN_START_TIME = "zhaosanStartTime";
    //第三方音乐站三结束时间
    String ZHAOSAN_END_TIME = "zhaosanEndTime";
    //第三方音乐站三目标步数
    String ZHAOSAN_GOAL_STEP_NUM = "zhaosanGoalStepNum";
    //站三步数
    String ZHAOSAN_STEP_NUM = "zhaosanStepNum";
    //第三方音乐音乐开始时间
    String MUSI_START_TIME = "musiStartTime";
    //第三方音乐音乐结束时间
    String MUSI_END_TIME = "musiEndTime";
    /**
     * Of these settings keys, WDKDataManager seeds WEIGHT with 60, STEP_WIDTH with 70,
     * GOAL_STEP_NUM with 10000, SENSITIVITY with 4, RECIPE_SWITCH with 1, and the ZHAOSAN and MUSI
     * start, end and goal values; ZHAOSAN_STEP_NUM and MUSI_STEP_NUM get no default, so reading
     * them from that map yields null until they are set.
     */
    String MUSI_GOAL_STEP_NUM = "musiGoalStepNum";
    //暮四步数
    String MUSI_STEP_NUM = "musiStepNum";
    //最大运动强度值
    String MAX_EXERCISE_INTENSITY = "maxExerciseIntensity";
    //运动强度
    String EXERCISE_INTENSITY_1 = "exerciseIntensity_1";
    /**
     * Keys _1 to _8 share one pattern, so "exerciseIntensity_" + i for i from 1 to 8 builds
     * exactly these eight strings; i = 0 or 9 gives a key not declared here.
     */
    String EXERCISE_INTENSITY_2 = "exerciseIntensity_2";
    String EXERCISE_INTENSITY_3 = "exerciseIntensity_3";
    String EXERCISE_INTENSITY_4 = "exerciseIntensity_4";
    String EXERCISE_INTENSITY_5 = "exerciseIntensity_5";
    String EXERCISE_INTENSITY_6 = "exerciseIntensity_6";
    String EXERCISE_INTENSITY_7 = "exerciseIntensity_7";
    String EXERCISE_INTENSITY_8 = "exerciseIntensity_8";
    //站三音乐规则,(有的手表设备把间隔时间和这个参数合并在一起,有的单独用一个字段存储)
    String ZHAOSAN_MUSI_RULE = "zhaosanMusiRule";
    //站三音乐间隔时间
    String INTERVAL_TIME = "intervalTime";
    //站三音乐完成标志
    String ZHAOSAN_MUSI_COMPLETE_FLAG = "zhaosanMusiCompleteFlag";
    //对于区分用户能整包同步的产品，设备中能存储的最大用户数
    String USER_MEMORY_NUM = "userMemoryNum";


    //用户1对应的标定值
    String USER1_MEMORY_NUMBER = "user1MemoryNumber";

    //用户1对应的标定值
    String USER1_MEMORY_COUNT = "user1MemoryCount";
    //用户2对应的标定值
    String USER2_MEMORY_NUMBER = "user2MemoryNumber";
    //用户2对应的标定值
    String USER2_MEMORY_COUNT = "user2MemoryCount";
    //从1开始自动增长,表示设备中第n个用户,从是第一个用户开始,依次会从1开始增长
    String USER_NUM = "userNum";
    //闹钟小时
    String ALARM_HOUR = "alarmHour";
    //闹钟标志：定位基于哪一个闹钟（例如：0：第一个闹钟：1：第二个闹钟...）
    String ALARM_NUM = "alarmNum";
    //闹钟开关：值为字符串“0”：关闭；值为字符串“1”：打开
    String ALARM_OPEN_STATE = "alarmOpenState";
    //闹钟重复，重复类型：值为字符串“0”：表示单次；值为字符串“1”：表示每日；值为字符串“2”：表示每周；值为字符串“3”：表示每月；
    //特别说明：值为字符串“2”：表示每周时，repeatState为int类型，这时repeatState的二进制bit位有效值1,0000 0000代表周日，0000 0001代表周一，以此类推；
    //每周重复时，lastRepeatVeek为重复次数；如： repeatState = 00000010 ,lastRepeatVeek = 2;代表每周二重复一次;
    //每月重复：repeatState计算最后一个字节，按bit为来计算天数，例如：每月的第一天和最后一天都需要跳跃：repeatState = 10000000 00000000 00000000 00000001,lastRepeatVeek = 2;
    String ALARM_REPEAT_STATE = "alarmRepeatState";
    //闹钟类型：值为字符串“0”：起床；值为字符串“1”：康复；值为字符串“2”：运动；值为字符串“3”：会议；值为字符串“4”：聚餐；值为字符串“0xf0”：服药；值为字符串“0xf1”：吃水果
    String ALARM_TYPE = "alarmType";
    //闹钟分钟
    String ALARM_MINUTE = "alarmMinute";

    //********************************数据同步相关******************************************


    //  ———>设备存储的编号（天包）
    //天包当前要同步的天包编号
    String CURR_DAY_PACKAGE_ID = "currDayPackageId";

    //  ———>设备存储的编号（小包）
    //小包当前要同步的小包编号
    String CURR_HOUR_PACKAGE_ID = "currHourPackageId";

    //  ———>设备存储的编号（食谱包）
    //食谱当前要同步的天包编号
    String CURR_RECIPE_PACKAGE_ID = "currRecipePackageId";
    //心率当前要同步的天包编号
    String CURR_HEART_PACKAGE_ID = "currHeartPackageId";
    //睡眠当前要同步的天包编号
    String CURR_SLEEP_PACKAGE_ID = "currSleepPackageId";
    //最后数据是运动类型还是生活类型当前要同步的天包编号，生活数据存到睡眠usermemory，运动数据存到心率usermemory
    String CURR_SPORT_PACKAGE_ID = "currSportPackageId";


    //********************************设备当前状态********************************************
    //操作1（自己封装的标识）
    String DEVICE_STATE_1 = "deviceState_1";
    //操作2（自己封装的标识）
    String DEVICE_STATE_2 = "deviceState_2";
    //电池电量
    String BATTERY_LEVEL = "batteryLevel";
    //电池电量百分比
    String BATTERY_PERCENT = "batteryPercent";

    //********************************小包数据********************************************
    String HOUR_DATE = "hourDate";
    //小包编号
    String HOUR_PACKAGE_ID = "hourPackageId";
    //实际步数
    String HOUR_STEP_NUM = "hourStepNum";
    //有效步数
    String HOUR_EFFECT_STEP_NUM = "hourEffectStepNum";
    //步行距离
    String HOUR_WALK_DISTANCE = "hourWalkDistance";
    //有效距离
    String HOUR_EFFECT_DISTANCE = "hourEffectDistance";
    //目标累计
    String HOUR_PERFECT_STEP_NUM = "hourPerfectStepNum";
    /**
     * Distance counterpart of HOUR_PERFECT_STEP_NUM, matching the step and distance pairs above
     * it: step num with walk distance, effective step num with effective distance.
     */
    String HOUR_PERFECT_DISTANCE = "hourPerfectDistance";
    /**
     * 时分
     * <ul>
     *     <li>格式：HHMM（24小时制）</li>
     *     <li>例：“0021”（12:21 AM）</li>
     *     <li>“0721”（07:21 AM）</li>
     *     <li>“2145”（09:45 PM）</li>
     *     <li>“2359”（11:59 PM）</li>
     * </ul>
     */
    String HOUR = "hour";
    /**
     * The hourly slots are HOUR ("hour") followed by "hour2" to "hour25", 25 keys in all with no
     * "hour1", so building a key as "hour" + i gives an undeclared key at i = 1 and the first slot
     * must use HOUR itself.
     */
    String HOUR_2 = "hour2";
    String HOUR_3 = "hour3";
    String HOUR_4 = "hour4";
    String HOUR_5 = "hour5";
    String HOUR_6 = "hour6";
    String HOUR_7 = "hour7";
    String HOUR_8 = "hour8";
    String HOUR_9 = "hour9";
    String HOUR_10 = "hour10";
    String HOUR_11 = "hour11";
    String HOUR_12 = "hour12";
    String HOUR_13 = "hour13";
    String HOUR_14 = "hour14";
    String HOUR_15 = "hour15";
    String HOUR_16 = "hour16";
    String HOUR_17 = "hour17";
    String HOUR_18 = "hour18";
    String HOUR_19 = "hour19";
    String HOUR_20 = "hour20";
    String HOUR_21 = "hour21";
    String HOUR_22 = "hour22";
    String HOUR_23 = "hour23";
    String HOUR_24 = "hour24";
    /**
     * Last hourly slot; an index of 26 or more has no key.
     */
    String HOUR_25 = "hour25";

    //********************************天包数据********************************************
    //天包编号
    String DAY_PACKAGE_ID = "dayPackageId";
    //日期（yyyyMMdd）只在天包和小包中有
    String DAY_DATE = "dayDate";
    //实际步数
    String DAY_STEP_NUM = "dayStepNum";
    //有效步数
    String DAY_EFFECT_STEP_NUM = "dayEffectStepNum";
    //目标累计
    String DAY_PERFECT_STEP_NUM = "dayPerfectStepNum";
    //步行距离
    String DAY_WALK_DISTANCE = "dayWalkDistance";
    //消耗卡路里
    String CALORY_CONSUME = "consumeCalory";
    //快走总步数
    String FAST_STEP_NUM = "fastStepNum";
    //剩余有效步数
    String REMAIN_EFFEDTIVE_STEP_NUM = "remainEffectiveSteps";
    //总锻炼时间
    String EXERC_AMOUNT = "exercAmount";
    //当天走的时间
    String WALK_TIME = "walkTime";
    //消耗的脂肪量g
    String FAT_COMSUMED = "fatConsumed";
    //走路速度 （km/h）（只在天包的distanceSpeedInfo2中有）
    String WALK_SPEED = "walkSpeed";


    //********************************食谱包数据********************************************
    //食谱包编号
    String RECIPE_PACKAGE_ID = "recipePackageId";
    //当前饮食状态
    String RECIPE_NAME = "recipeName";
    //该饮食所属日期
    String RECIPE_DATE = "recipeDate";
    //收缩压
    String SHRINK_BLOOD = "shrinkBlood";
    // 扩展压
    String EXPAND_BLOOD = "expandBlood";
    //脉搏率
    String PULSE = "pulse";
    //设备温度
    String DEVICE_TEMPERATURE = "deviceTemperature";
    /**
     * 7点前开的数据测量时间为“11”，心跳测量的时间为心跳测量值
     * (1)血压测量时间：9~11：30   14：00~16：00  7天
     * (2)血压测量日期：9 --- 15
     * (3)心率测量时间：12：00~21：00  21：00 ~ 12：00   5天
     * (4)心率测量日期：16 --- 20
     * (5)血压时间点为：09:00,09:15,09:30,09:45,10:00,10:15,10:30,10:45,11:00,11:15,11:30,
     * 14:00,14:15,14:30,14:45,15:00,15:15,15:30,15:45,16:00
     * (6)心率时间点为12时、15时、18时、21时、00时
     * 格式：HHmm --- 11天 心率时间和血压时间加在一起
     */
    String MEASURE_TIME = "measureTime";
    //标识血压测量值1
    String TASK_1_STATE = "task1state";
    /**
     * Each of the eight task groups spells its keys in three patterns: for n = 3 they are
     * "task3state", "taskTime_3", "task_3_startTime" and "task_3_endTime", so code building them
     * from n must follow each pattern exactly.
     */
    String TASK_TIME_1 = "taskTime_1";
    String TASK_1_START_TIME = "task_1_startTime";
    String TASK_1_END_TIME = "task_1_endTime";
    //标识血压测量值2
    String TASK_2_STATE = "task2state";
    String TASK_TIME_2 = "taskTime_2";
    String TASK_2_START_TIME = "task_2_startTime";
    String TASK_2_END_TIME = "task_2_endTime";
    //标识血压测量值3
    String TASK_3_STATE = "task3state";
    String TASK_TIME_3 = "taskTime_3";
    String TASK_3_START_TIME = "task_3_startTime";
    String TASK_3_END_TIME = "task_3_endTime";
    //标识血压测量值4
    String TASK_4_STATE = "task4state";
    String TASK_TIME_4 = "taskTime_4";
    String TASK_4_START_TIME = "task_4_startTime";
    String TASK_4_END_TIME = "task_4_endTime";
    //标识血压测量值5
    String TASK_5_STATE = "task5state";
    String TASK_TIME_5 = "taskTime_5";
    String TASK_5_START_TIME = "task_5_startTime";
    String TASK_5_END_TIME = "task_5_endTime";
    //标识血压测量值6
    String TASK_6_STATE = "task6state";
    String TASK_TIME_6 = "taskTime_6";
    String TASK_6_START_TIME = "task_6_startTime";
    String TASK_6_END_TIME = "task_6_endTime";
    //标识血压测量值7
    String TASK_7_STATE = "task7state";
    String TASK_TIME_7 = "taskTime_7";
    String TASK_7_START_TIME = "task_7_startTime";
    String TASK_7_END_TIME = "task_7_endTime";
    //标识血压测量值8
    String TASK_8_STATE = "task8state";
    String TASK_TIME_8 = "taskTime_8";
    String TASK_8_START_TIME = "task_8_startTime";
    /**
     * The task groups end at 8; no key exists for n = 9.
     */
    String TASK_8_END_TIME = "task_8_endTime";
    //服药摇一摇的标志（查询用）
    String SHAKE_FLAG = "shakeFlag";
    //完成任务的数量
    String RECIPE_COMPLETE_TASK_COUNT = "recipeCompleteTaskCount";
    //总的任务数
    String TOTAL_TASK_COUNT = "totalTaskCount";
    //完成的标志
    String RECIPE_COMPLETE_CONDITION = "recipeCompleteCondition";

    //*****************************血压数据***************************************************
    /**
     * 设备中每条血压数据的日期时间
     * <ul>
     * <li>格式：yyyyMMddHHmmss（例：20160107131416）</li>
     * <li>例：“20151120084638” （2015年11月20日08:46:38）</li>
     * <li>“20151119120900” （2015年11月19日12:09:00）</li>
     * </ul>
     */
    String RECORD_TIME = "recordTime";
    //测量的年
    String YEAR = "year";
    //测量的月
    String MONTH = "month";
    //测量的日
    String DAY = "day";
    //测量的分钟
    String MINUTE = "minute";
    //测量的秒
    String SECONDS = "seconds";

    //************************************心率********************************************
    //心率的数据包
    String HEART_PACKAGE_ID = "heartPackageId";
    //测量值的日期(yyyyMMddHHmmss）
    String HEART_MEASURE_TIME = "heartMeasureTime";
    //测量值
    String HEART_MEASURE_VALUE = "heartMeasureValue";
    //结论（QUIET 安静，ESTATE 很好,PRIT 一般,POOR 较弱,ON 开，OFF 关）
    String HEART_CLASS = "heartClass";
    //后台识别该心率值的标识，保留字段，非必须
    String HEART_RATE_FLAG = "heartRateFlag";

    //运动包编号
    String SPORT_PACKAGE_ID = "sportPackageId";
    /**
     * The sport-package fields carry a "sport" prefix, so sportStepNum does not collide with
     * dayStepNum or hourStepNum if fields of several package types share one map.
     */
    String SPORT_STEP_NUM = "sportStepNum";
    String SPORT_AEROBIC_STEP_NUM = "sportAerobicStepNum";
    String SPORT_MIN_HEART_RATE = "sportMinHeartRate";
    String SPORT_MAX_HEART_RATE = "sportMaxHeartRate";
    String SPORT_LAST_TIME = "sportLastTime";
    String SPORT_END_TIME = "sportEndTime";


    //*************************************血糖仪********************************************
    // 血糖仪数据（tag，mmol/L errcode,环境温度,血红蛋白,misc,平均值,五次测量值）
    String GLUCOSE_DATA = "glucoseData";
    //标记
    String GLUCOSE_TAG = "glucoseTag";
    //支持应急注音状态
    String GLUCOSE_STATE = "glucoseState";
    //告警小时
    String GLUCOSE_ALARM_HOUR = "glucoseAlarmHour";
    //告警分钟
    String GLUCOSE_ALARM_MINUTE = "glucoseAlarmMinute";
    //告警开关
    String GLUCOSE_ALARM_SWITCH_STATE = "glucoseAlarmSwitchState";
    //糖化血红蛋白（%）
    String GLUCOSE_NGSP = "ngsp";
    //糖化血红蛋白（%）浮点型/不是原码，是将原码乘以10传输回来的
    String GLUCOSE_NGSP_FLOAT = "ngsp_float";

    //************************************体重秤********************************************
    //体重测量标志
    String WEIGHT_MEASURE_FAG = "weightMeasureFag";
    /**
     * Weight-scale keys stay apart from the blood-pressure RECORD_TIME ("recordTime") and from the
     * settings key WEIGHT ("weight") that WDKDataManager defaults to 60, so a measured weight and
     * the configured weight can sit in the same map.
     */
    String WEIGHT_RECORD_TIME = "weightRecordTime";
    String WEIGHT_DATA = "weightData";
    /**
     * The key text is all lower case, "timezone", while the constant is TIME_ZONE; a lookup with
     * "timeZone" finds nothing.
     */
    String TIME_ZONE = "timezone";

    //***********************************手环相关*******************************************

    //睡眠包编号
    String SLEEP_PACKAGE_ID = "sleepPackageId";
    //睡眠开始时间
    String SLEEP_START_TIME = "sleepStartTime";
    //睡眠结束时间
    String SLEEP_END_TIME = "sleepEndTime";
    //深睡持续时间
    String DEEP_SLEEP_DURATION = "deepSleepDuration";
    //醒来次数
    String WAKE_TIMES = "wakeTimes";


    //***********************************枕边宝****************************************************
    String BIRTH_YEAR = "birthYear";
    /**
     * The birth date is split into separate year, month and day keys, unlike DAY_DATE, which holds
     * one yyyyMMdd string.
     */
    String BIRTH_MONTH = "birthMonth";
    String BIRTH_DAY = "birthDay";


}
