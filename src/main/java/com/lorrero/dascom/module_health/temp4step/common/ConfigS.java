/*
 * Central store of constants and static settings read and written across the step module: string
 * names shaped like file and key names, fixed nutrition factors, upload intervals, a default
 * time-window goal rule, and boolean flags. Most fields are plain non-final statics, so any class
 * can change them at runtime and every later reader sees the change. StepLogical reads
 * LocalZhaomuRule when it falls back to a locally computed window rule.
 */
package com.lorrero.dascom.module_health.temp4step.common;

public class ConfigS {

    /**
     * Two values in the same "name.pre" form; the final modifier keeps them from being reassigned,
     * unlike most fields further down.
     */
    public static final String userPre = "userPre.pre";
    public static final String userState = "userstate.pre";
    /**
     * Boxed Double constants that Java unboxes automatically when they are used in arithmetic;
     * being final, they cannot be replaced at runtime.
     */
    public static final Double CalorieConsumed = 10d; // 消耗的热量（kcal）
    public static final Double ExerciseAmount = 2.1; // 运动量
    public static final Double FatConsumed = 24.7; // 消耗的脂肪（g）

    public static final String SERPREFIX = "0680000010132";

    public static final String PROCESSOR_ID = "ProcessorId";
    public static final String STRING_LORRERO_USER_STEP = "mLorreroUserStep";
    public static final String STRING_USER_STETE = "mUserState";
    /**
     * From here on, the name strings are not final, so a reassignment anywhere changes the value
     * for every class that reads it afterwards.
     */
    public static String STRING_USER_ID = "mUserId";
    public static String STRING_USER_NAME ="mUserName";
    public static String STRING_USER_PASSWORD = "mUserPassWord";
    public static String STRING_USER_NICK = "mUserNick";
    public static String STRING_USER_SEX = "mUserSex";
    public static String STRING_USER_HEIGHT ="mUserHeight";
    public static String STRING_USER_WEIGHT ="mUserWeight";
    public static String STRING_USER_STEPWIDTH ="mUserStepWidth";
    public static String STRING_USER_STEPGOAL = "mUserStepGoal";
    public static String STRING_USER_MOBILE = "mUserMobile";
    public static String STRING_USER_PEDFLAG = "mUserPedflag";
    //帐号状态 1：正常 2：未激活
    public static String STRING_USER_PEDSTATUS = "mUserStatus";
    //灵敏度（0-10）
    public static String STRING_USER_SENSITIVITY = "mUserSensitivity";
    public static String STRING_USER_GOOGLE = "mUserGoogle";
    public static String STRING_USER_DATA_FROM = "mUserDataFrom";

    /**
     * Counts held as strings, both starting at "0", so callers must parse them before doing
     * arithmetic.
     */
    public static String dayPack = "0"; // 核对的天数
    public static String hourPack = "0"; // 核对的小时数
    // 当前设备类型
    public static String deviceType = "DS101";

    /**
     * 本地计步时使用的找目标规则（时段#目标步数）
     */
    public static String LocalZhaomuRule = "6,9#3000;18,22#4000";

    /**
     * 卡路里计算因子
     */
    public static int KCAL_IF = 4;

    // 版本号
    public static String version = "3.6.2.2";

    /**
     * 上传相关的时间间隔（单位毫秒）
     */
    public static long UPLOADTIME_SPACE = 10 * 60 * 1000;
    /**
     * Each of these three intervals is 10 * 60 * 1000 = 600000 ms, ten minutes; the after-upload
     * interval below is 40 * 60 * 1000 = 2400000 ms.
     */
    public static long UPLOADTIME_SPACE_SERVER = 10 * 60 * 1000;
    public static long UPLOAD_BEFORE_TIME = 10 * 60 * 1000;
    public static long UPLOAD_AFTER_TIME = 40 * 60 * 1000;
    /**
     * 使用新算法pedometer
     */
    public static boolean useped = false;
    /**
     * 支持的硬件类型
     */
    public static boolean SUPPORTDEVICE = false;

    /**
     * 灵敏度（0-10）
     */
    public static float mLimit = 5;
    public static boolean bleforward = false;
    // 是否需要刷新
    public static boolean isNeedRefresh =false;

    //判断是否需要更改刷新vittal数据
    public static boolean isNeedUpdateData = false;
    /**
     * All three flags start false and are plain static fields, so any class can set or clear them.
     */
    public static boolean isAddNewDevice = false;
}
