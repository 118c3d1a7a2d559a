/*
 * Lists string keys for health page state, shop counters, per-device name, address, serial and
 * type for several kinds of meter, and sign-in, first-query, filter and merge flags for two
 * third-party step sources. Every field is public static final with a literal value, so each is a
 * compile-time constant inlined into callers. Keys follow a group prefix plus a field word, which
 * keeps each device group's keys distinct.
 */
package com.lorrero.dascom.lib_base.constant;

public class SpConstant {
    public static final String HEALTH_IS_FIRST = "health_is_first";
    public static final String HEALTH_HAS_BIND_DEVICE = "health_has_bind_device";
    public static final String HEALTH_DATA_UPLOAD_FAIL = "health_data_upload_fail";

    public static final String HEALTH_SHOP_CAR_NUM = "health_shop_car_num";
    public static final String HEALTH_SHOP_ORDER_NUM = "health_shop_order_num";
    public static final String HEALTH_SHOP_ORDER_SUBMIT = "health_shop_order_submit";

    public static final String HEALTH_CURRENT_START_TIME = "health_current_start_time";
    public static final String COMPETE_FAMILY_URL = "compete_family_url";//共享家庭浏览器地址


    public static final String HEALTH_DEVICE_TIME = "health_device_time";
    public static final String HEALTH_WEIGHT_SOUND = "health_weight_sound";

    /**
     * The four blood census keys share the prefix health_blood_census_device_ and differ only in
     * the last word, and the glucose and ngsp groups below repeat that scheme with their own
     * prefix.
     */
    public static final String HEALTH_BLOOD_CENSUS_DEVICE_NAME = "health_blood_census_device_name";
    public static final String HEALTH_BLOOD_CENSUS_DEVICE_ADDRESS = "health_blood_census_device_address";
    public static final String HEALTH_BLOOD_CENSUS_DEVICE_SERIAL = "health_blood_census_device_serial";
    public static final String HEALTH_BLOOD_CENSUS_DEVICE_TYPE = "health_blood_census_device_type";

    public static final String HEALTH_GLUCOSE_CENSUS_DEVICE_NAME = "health_glucose_census_device_name";
    public static final String HEALTH_GLUCOSE_CENSUS_DEVICE_SERIAL = "health_glucose_census_device_serial";
    public static final String HEALTH_GLUCOSE_CENSUS_DEVICE_ADDRESS = "health_glucose_census_device_address";
    public static final String HEALTH_GLUCOSE_CENSUS_DEVICE_TYPE = "health_glucose_census_device_type";

    public static final String HEALTH_NGSP_CENSUS_DEVICE_NAME = "health_ngsp_census_device_name";
    public static final String HEALTH_NGSP_CENSUS_DEVICE_SERIAL = "health_ngsp_census_device_serial";
    public static final String HEALTH_NGSP_CENSUS_DEVICE_ADDRESS = "health_ngsp_census_device_address";
    public static final String HEALTH_NGSP_CENSUS_DEVICE_TYPE = "health_ngsp_census_device_type";

    public static final String HEALTH_BUA_DEVICE_NAME = "health_bua_device_name";
    /**
     * The base key health_bua_device_name is a prefix of the three variant keys, so a prefix-based
     * lookup on the base would also match them, and only exact equality keeps the four keys apart.
     */
    public static final String HEALTH_BUA_DEVICE_NAME_EA18 = "health_bua_device_name_ea18";
    public static final String HEALTH_BUA_DEVICE_NAME_SLX120 = "health_bua_device_name_slx120";
    public static final String HEALTH_BUA_DEVICE_NAME_GULP = "health_bua_device_name_gulp";

    public static final String HEALTH_BUA_DEVICE_ADDRESS = "health_bua_device_address";

    public static final String HEALTH_GLUCOSE_FLAG = "health_glucose_flag";
    public static final String HEALTH_GLUCOSE_KEY = "health_glucose_key";
    public static final String HEALTH_GLUCOSE_VALUE = "health_glucose_value";

    /**
     * Lower-case field name whose value equals its name, camelCase part included.
     */
    public static final String health_aerobic_isUpload = "health_aerobic_isUpload";

    public static final String HW_HEALTH_SIGN_IN = "hw_health_sign_in";//瀚维登录标志
    public static final String HW_LOGIN_Fail = "hw_login_fail";//瀚维登录失败标志
    public static final String HW_FIRST_ASK = "hw_first_ask";//瀚维第一次手动查询标志

    public static final String XIAOMI_HEALTH_SIGN_IN = "xiaomi_health_sign_in";//小米运动健康登录标志
    public static final String XIAOMI_FIRST_ASK = "xiaomi_first_ask";//小米运动健康第一次手动查询标志

    public static final String XIAOMI_HEALTH_SIGN_TIME = "xiaomi_health_sign_time";//小米运动健康计步登录时间
    public static final String XIAOMI_HEALTH_CACHE_TIME = "xiaomi_health_cache_time";//小米运动健康最后一包时间

    /**
     * One filter flag per third-party source, kept under independent keys.
     */
    public static final String COMPUTE_HW_DATA = "compute_hw_data";//计算上次瀚维数据过滤标志
    public static final String COMPUTE_XM_DATA = "compute_xm_data";//计算上次小米数据过滤标志

    /**
     * The value is "hw_ask_day", not a string formed from the field name, so stored entries are
     * found under that text.
     */
    public static final String BIND_APP_DAY = "hw_ask_day";//第三方计步app查询时间

    public static final String HW_FIRST_Fail = "hw_first_fail";  //首次成功后，失败protocode

    public static final String CAN_HW_DATA = "can_hw_data";  // 瀚维数据融合标志

    public static final String CAN_XIAOMI_DATA = "can_xiaomi_data";  // xiaomi数据融合标志

    //瀚维计步
    public static final String INIT_STEP = "init_step";
    public static final String SHOP_UN_PAY = "shop_un_pay";// 待付款
    public static final String SHOP_WAIT_RECEIVE = "shop_wait_receive";// 待收货
}
