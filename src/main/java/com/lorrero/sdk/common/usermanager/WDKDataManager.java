/*
 * Keeps the SDK's shared runtime state in public static fields that any class can read or
 * reassign: the current package ID of each sync stream, the identity and version of the device in
 * use, memory counts and configuration maps. Only mUserProperty is filled when the class loads;
 * its static block seeds default user settings under the key strings from WDKFieldManager. The
 * other maps stay null and the plain ints stay 0 or their given counts until other code assigns
 * them.
 */
package com.lorrero.sdk.common.usermanager;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements WDKFieldManager only to inherit its key constants, so the static block can write
 * WEIGHT or GOAL_STEP_NUM unqualified; it declares no methods.
 */
public class WDKDataManager implements WDKFieldManager{

    //最当前天包ID
    public static int mCurrDayPackageId;
    //最当前小时包ID
    public static int mCurrHourPackageId;
    //最当前食谱包ID
    public static int mCurrRecipePackageId;
    //最当前心率包ID
    public static int mCurrHeartPackageId;
    //最当前睡眠包ID（用于高级版）
    public static int mCurrSleepPackageId;
    //最当前数据是运动类型还是生活类型的包ID（用于高级版）
    public static int mCurrSportPackageId;

    /**
     * Values are held as Object, so the seeded ints are autoboxed Integers and readers must cast;
     * a key never put gives null from get, and a later put under the same key replaces the
     * default.
     */
    public static Map<String, Object> mUserProperty = new HashMap<>();

    static {
        // Runs once at class load, before any read of the map, so get(GOAL_STEP_NUM) yields 10000
        // until something overwrites it.
        mUserProperty.put(WEIGHT, 60);
        mUserProperty.put(STEP_WIDTH, 70);
        mUserProperty.put(GOAL_STEP_NUM, 10000);
        mUserProperty.put(SENSITIVITY, 4);//默认动各项敏感
        mUserProperty.put(RECIPE_SWITCH, 1);//默认食谱开关打开
        // The ZHAOSAN and MUSI groups each store a start value, an end value and a goal step count
        // as plain ints: 6, 8, 3000 and 18, 21, 4000.
        mUserProperty.put(ZHAOSAN_START_TIME, 6);
        mUserProperty.put(ZHAOSAN_END_TIME, 8);
        mUserProperty.put(ZHAOSAN_GOAL_STEP_NUM, 3000);
        mUserProperty.put(MUSI_START_TIME, 18);
        mUserProperty.put(MUSI_END_TIME, 21);
        mUserProperty.put(MUSI_GOAL_STEP_NUM, 4000);
    }

    //设备包中的数据总数量
    public static int mPackageCount;
    //设备的用户存储list的最大数量但后22组，用于同步用户，标定用户
    public static int mUserMaxMemoryCount = 90;
    //用户编号（广播解析使用）
    public static String mUserNum = "1";
    //体重设备数据组数
    public static int mUserMaxMemoryCount_60 = 60;
    //括扩胸血压数据组数
    public static String MEMORY_COUNT_FLAG = "0f0f0f0f0f0f0f0f0f";
    public static String mMemoryCountFlag;

    //设备同步数据时标志的设备名称
    public static String mDeviceModel;
    public static String mScanDeviceName;
    public static String mScanDeviceAddress;
    public static String mModelId;
    public static String mDeviceSerial;
    public static byte[] mDeviceSerialBytes;
    public static int mManufacturerId;
    public static int mDeviceType;
    /**
     * Only these model names and the version strings below are final; the other model and ID
     * strings can be reassigned at run time.
     */
    public static final String mDeviceTW776 = "TW776";
    public static final String mDeviceTW338 = "TW338";
    public static String mDeviceVersion;
    public static final String DEVICE_VERSION_0130 = "0.1.3.0";
    public static final String DEVICE_VERSION_0156 = "0.1.5.6";
    public static final String DEVICE_VERSION_01411 = "0.1.4.11";
    //上次同步的时间，只用于高级版
    public static String mDeviceTime;
    //在某些场景是否需要测量体重后再次测量
    public static boolean isNeedReadAgain;
    //闹钟条数，只用于高级版
    public static int mAlarmCount;
    //血糖仪数据组数
    public static int mGlucoseMemoryCount = 1;
    //标识支持的型号

    public static String MODEL_WEIGHT_XS = "BW311";
    /**
     * Holds the same text as MODEL_WEIGHT_XS, so comparing against either constant matches the
     * same model name.
     */
    public static String MODEL_WEIGHT_BW311 = "BW311";
    public static String MANUFACTURER_ID_0280 = "0280";
    public static String MODEL_ID_8002 = "8002";
    public static String MODEL_WEIGHT_BW312 = "BW312";
    public static String MANUFACTURER_ID_8002 = "8002";
    public static String MODEL_ID_0202 = "0202";
    //wt1_pro手环的型号
    public static String MODEL_WEIGHT_BW326 = "BW326";
    public static String MODEL_ID_0313 = "0313";
    public static String MODEL_WEIGHT_BW326P = "BW326P";
    public static String MODEL_ID_0326 = "0326";
    //03.g5.1 定制手环型号
    public static String MODEL_WEIGHT_CW618 = "CW618";
    //T12体温仪型号
    public static String MODEL_TEMPERATURE_HW620 = "HW620";

    public static String HEIGHT_MANUFACTURER_ID_8004 = "8004";
    public static String HEIGHT_MODEL_ID_4010 = "4010";

    //体重类型，1：高级TW776秤，2：TW338秤
    //高级秤默认90整包读取，TW338为默认为30小包读取（60条）
    public static int weightType;
    //sdk校准的定时测量开关
    public static Map<String, Object> mDeviceState;
    //食谱配置信息，只用于高级版
    public static Map<String, Object> mRecipeConfig;
    //第三方配置的站三音乐信息
    public static Map<String, Object> mZhaosanMusi;
    //食谱开关
    public static int mRecipeSwitch;
    //传感器敏感度等级
    public static int mSensorSensitivity;
}
