/*
 * Gathers string keys for cached device and health data: how a device bind was started,
 * connected-device identity, current and last package ids per data type, uploaded flags per
 * measurement, pedometer binding details, message type tags and step-rule prefixes. Key values mix
 * snake_case and camelCase, and string equality is case-sensitive, so each key must be used
 * exactly as written. The message type tags are declared public static final explicitly, which in
 * an interface matches the implicit modifiers of the other fields.
 */
package com.lorrero.dascom.lib_base.constant;

public interface AllConstant {
    /**
     * 0 按钮调用
     * 1 离线提醒调用
     * 2 数据同步调用
     * 3 敲脑袋调用
     */
    String BIND_DEVICE_FROM_WHERE = "bind_device_from_where";

    /**
     * 手环消息通知总开关
     */
    String WATCH_MESSAGE_NOTIFY_ALL = "watch_message_all_notify";
    // 手环天气开关
    String WATCH_WEATHER_SWITCH = "watch_weather_switch";
    /**
     * Camel-case value, unlike the snake_case keys around it; it only matches with the same letter
     * case.
     */
    String TOTAL_UNREAD = "totalUnread";

    /**
     * 存储蓝牙秤ser
     */
    String CACHE_WEIGHT_DEVICE_SERIAL = "cacheWeightDeviceSerial";
    /**
     * 存储蓝牙秤信息
     */
    String CACHE_WEIGHT_DEVICE_INFO = "cacheWeightDeviceInfo";
    /**
     * 存储枕头信息
     */
    String CACHE_PILLOW_DEVICE_INFO = "cachePillowDeviceInfo";
    /**
     * 存储设备model
     */
    String CACHE_DEVICE_MODEL = "cache_device_model";
    /**
     * 存储设备序列号
     */
    String CACHE_DEVICE_SERIAL = "cache_device_serial";
    /**
     * 当前月的计步包（包含 步数、卡路里、距离）的 pkgId
     */
    String CACHE_DAY_PACKAGE_ID = "cache_day_package_id";

    /**
     * 当前月的计步包（包含 步数、卡路里、距离）的 最后一次的pkgId
     */
    String CACHE_LAST_DAY_PACKAGE_ID = "cache_last_day_package_id";
    /**
     * 当前天的 15分钟计步包的 pkgId
     */

    String CACHE_HOUR_PACKAGE_ID = "cache_hour_package_id";
    /**
     * 当前天的 15分钟计步包的 最后一次pkgId
     */
    String CACHE_LAST_HOUR_PACKAGE_ID = "cache_last_hour_package_id";
    /**
     * 当前天的运动包 的pkgId
     */
    String CACHE_SPORT_PACKAGE_ID = "cache_sport_package_id";

    /**
     * Each package kind keeps a current id and a last id under separate keys, and this is the last
     * sport id paired with CACHE_SPORT_PACKAGE_ID.
     */
    String CACHE_LAST_SPORT_PACKAGE_ID = "cache_last_sport_package_id";

    /**
     * 当前天的心率包 的pkgId
     */
    String CACHE_HEART_PACKAGE_ID = "cache_heart_package_id";

    /**
     * Last heart-rate package id, the counterpart of CACHE_HEART_PACKAGE_ID, kept under its own
     * key.
     */
    String CACHE_LAST_HEART_PACKAGE_ID = "cache_last_heart_package_id";
    /**
     * 设备状态 是否连接 数据是否上传的标志
     */
    String CACHE_DATA_HAS_UPLOAD = "cache_data_has_upload";


    /**
     * 心率 数据是否上传的标志
     */
    String CACHE_HEART_DATA_HAS_UPLOAD = "cache_heart_data_has_upload";


    /**
     * Blood, glucose and weight keys use camelCase values while CACHE_DEVICE_MODEL uses
     * snake_case, so none of the model keys collide.
     */
    String CACHE_BLOOD_DEVICE_MODEL = "cacheBloodDeviceModel";

    String CONNECTED_DEVICE_MODEL = "connected_device_model";
    String CONNECTED_DEVICE_SERIAL = "connected_device_serial";
    String CONNECTED_DEVICE_TYPE = "connected_device_type"; // 设备形态（手环=1：手表=2）

    String CACHE_GLUCOSE_UPLOAD_DATA = "cacheGlucoseUploadData";
    String CACHE_GLUCOSE_DEVICE_MODEL = "cacheGlucoseDeviceModel";
    String CACHE_LAST_UPLOAD_TIME = "cache_last_upload_time";
    /**
     * Each measurement type has its own uploaded flag key, separate from the general
     * CACHE_DATA_HAS_UPLOAD and from CACHE_HEART_DATA_HAS_UPLOAD.
     */
    String CACHE_GLUCOSE_DATA_HAS_UPLOAD = "cacheGlucoseDataHasUpload";

    String CACHE_BLOOD_DATA_HAS_UPLOAD = "cacheBloodDataHasUpload";

    String CACHE_WEIGHT_UPLOAD_DATA = "cacheWeightUploadData";

    String CACHE_WEIGHT_DATA_HAS_UPLOAD = "cacheWeightDataHasUpload";

    String CACHE_SLEEP_UPLOAD_DATA = "cacheSleepUploadData";
    String CACHE_SLEEP_DATA_HAS_UPLOAD = "cacheSleepDataHasUpload";

    String DEVICE_BIND_BLE_PEDOMETER = "bind_ble_pedometer";
    String DEVICE_BIND_BLE_PEDOMETER_SERIAL = "bind_ble_pedometer_serial";
    String DEVICE_BIND_BLE_PEDOMETER_SCAN_NAME = "bind_ble_pedometer_scan_name";
    /**
     * This flag key is camelCase, while the other pedometer binding keys are snake_case values
     * starting with bind_ble_pedometer.
     */
    String DEVICE_BIND_BLE_FLAG = "bindBlePedometerFlag";
    String DEVICE_BIND_SYNC_STEP = "device_sync_device_step"; // 绑定设备同步步数

    // 健康数据是否正在上传
    String HEALTH_PAGE_IS_UPLOADING_DATA = "health_page_is_uploading_data";

    /**
     * 1：好友邀请 friend
     * 2：邀请好友加盟 otherinvite
     * 3：保密政策更新 system
     * 4：系统消息
     */
    /**********其他消息的接收**********/
    /**
     * 消息头
     */
    public static final String PMTYPE_FRIENDRECOMMEND = "";        //对方身份为陌生人，由他人推荐
    public static final String PMTYPE_FRIEND = "friend";             //对方身份为陌生人，由它人推荐a好友
    public static final String PMTYPE_OTHERINVITE = "otherinvite"; //对方身份为陌生人，被邀请加盟
    public static final String PMTYPE_WANBUCONCERNT = "concert";   //对方身份为陌生人，（任务、圈子、活动）
    public static final String PMTYPE_ZHAOFU = "zhaofu";           //对方身份为陌生人，（查员工id）招呼
    /**
     * "friend_chum" begins with the value of PMTYPE_FRIEND, just as "validate_chum" begins with
     * "validate", so only an exact comparison tells these types apart.
     */
    public static final String PMTYPE_FRIEND_CHUM = "friend_chum";         //对方为系统好友，而且为您的“友谊儿”，信息前缀（好友）
    /**
     * The value begins with zhaohu, not zhaofu, so it shares no prefix with PMTYPE_ZHAOFU.
     */
    public static final String PMTYPE_ZHAOFU_AGREE = "zhaohu_agree";         //对方身份为陌生人，（查员工id）招呼，对方选择加好友，信息前缀（招呼）
    public static final String PMTYPE_VALIDATE_CHUM = "validate_chum";      //对方为系统好友，而且为您的“友谊儿”，是由招呼加的，信息前缀（招呼）
    public static final String PMTYPE_VALIDATE = "validate";               //对方为您的陌生人，验证信息前缀(验证)
    public static final String PMTYPE_PASSFRIENDQUET = "passfriendrequet";   //对方为系统好友，而且通过“您的邀请”或者“邀请别人加盟”，同意“粉丝身份的好友”验证（图文兵法）
    public static final String PMTYPE_SYSTEM = "system";           //系统消息 隐私政策更新

    // 步伐分布rule
    String STEP_ZM_RULE = "zmRule_";
    /**
     * The three rule prefixes first differ at their seventh character (an underscore, N or D), so
     * keys formed by appending any suffix to different prefixes can never be equal.
     */
    String STEP_ZM_RULE_NEW = "zmRuleNew_";
    String STEP_ZM_RULE_DATE_NEW = "zmRuleDateNew_";
}
