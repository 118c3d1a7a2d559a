/*
 * Groups constants for working with health devices: an integer code per device kind, model-name
 * strings, key names, hex-text commands for pedometer and weight devices, message codes,
 * configuration step numbers and firmware version strings. Because this is an interface, every
 * field is implicitly public static final. A class can implement it to use these names without
 * qualification.
 */
package com.lorrero.dascom.lib_base.utils;

/**
 * 设备常量
 */
public interface DeviceConst {

    String SP_DEVICE_MANAGER = "device_manager.sp";

    /**
     * Device kind codes run 1 to 11 without gaps. DEVICE_OTG (3) and DEVICE_BLOOD (5) share values
     * with TW_OTG and PW_OTG below, and DEVICE_WEIGHT (4) equals MSG_CONNECT_TIMEOUT, so a bare
     * int does not show which group it came from.
     */
    int DEVICE_DS = 1;
    int DEVICE_BLE = 2;
    int DEVICE_OTG = 3;
    int DEVICE_WEIGHT = 4;
    int DEVICE_BLOOD = 5;
    int DEVICE_BLOOD_SUGAR = 6;
    int DEVICE_BRACELET = 7;
    int DEVICE_NGSP = 8;
    int DEVICE_PILLOW = 9;
    int DEVICE_WATCH = 10;
    int DEVICE_WECHAT = 11;

    String DS100 = "DS100";
    String DS101 = "DS101";

    /**
     * Key names mix camelCase and snake_case spellings; a value stored under one of them must be
     * read back with exactly the same String.
     */
    String BIND_TIME = "bindTime";
    String BLE_NAME = "bleName";
    String DEVICE_SERIAL = "deviceSerial";
    String DEVICE_MODE = "deviceMode";
    String DEVICE_TYPE = "deviceType";
    String USER_NUM = "userNum";
    String OTHER_BIND = "otherBind";

    String CONNECTED_STATE = "connected_state";
    String CONNECTED_TYPE = "connectedType";

    String CACHE_DEVICE_CONNECTED_TYPE = "cache_device_connectedType"; // 缓存到sp的设备连接类型

    // 体重
    String TW338 = "TW338";
    String TW313 = "TW313";
    String TW316 = "TW316";
    String TW326 = "TW326";
    String TW533 = "TW533";
    String TW776 = "TW776";
    String WBWatch = "WSW-7";
    /**
     * Commands are kept as hex text. CMD_PEDOMETER_DEVICE_CONNECT and COMMAND_DEVICE_CONNECT hold
     * the identical string, so either name yields the same command.
     */
    String CMD_PEDOMETER_DEVICE_MODE = "1A12010000";// 获取计步器设备的图标ID
    String CMD_PEDOMETER_DEVICE_TIME = "1Af0010000";// 获取设备时间
    String CMD_PEDOMETER_BATTERY = "1A22010000"; // 读取电量
    String CMD_PEDOMETER_DISCONNECT = "1A24010000"; // 断开连接
    String CMD_PEDOMETER_CONFIG_PARAMS = "1A30010000"; // 配置参数
    String CMD_PEDOMETER_DASCOM = "1A38010000"; // 识别DASports自带数据格式
    String CMD_PEDOMETER_RECIPE_CONFIG = "1A3C010000"; // 食谱参数配置
    String CMD_PEDOMETER_SAVE_DAY_DATA = "1A40010000";// 保存当前天数据并自动切换到下一天
    String CMD_PEDOMETER_SAVE_LATEST_DATA = "1A42010000";// 默认保存实时数据（当设备有无存储空间时，保存到最新一天）
    String CMD_PEDOMETER_CURRENT_PACKAGE_ID = "1A46010000";// 读取当前包数据packageId
    String CMD_PEDOMETER_CLEAR_FLASH_DATA = "1A44010000";      // 清除资料
    String CMD_PEDOMETER_LATEST_DATA = "1A54010000";      // 获取实时数据
    String CMD_PEDOMETER_SERIAL = "1A60010000";      // 读取设备序列号
    String CMD_PEDOMETER_DEVICE_CONNECT = "1020010000";


    // 体重
    String CMD_WEIGHT_DEVICE_SERIAL = "10010000";// 设备序列号
    /**
     * Weight commands are eight hex characters long, shorter than the ten-character pedometer
     * commands above.
     */
    String CMD_WEIGHT_DEVICE_MODE = "10020000";//设备类型
    String CMD_WEIGHT_DEVICE_CONNECT = "10030000"; // 连接设备状态
    String CMD_WEIGHT_DEVICE_DISCONNECT = "10210000"; // 断开连接设备命令

    /**
     * These four step numbers are declared out of value order: timezone comes first but holds the
     * largest value, 4.
     */
    int timezone = 4; //心率宽带
    int readinfo = 1;//配置连接参数信息
    int baseinfo = 2;//配置距离、卡路里、身高、体重
    int morningAndEvening = 3;//配置早午晚

    String DEVICE_VERSION_0130 = "0.1.3.0";//0.1.3.0旧版心率带
    String DEVICE_VERSION_01311 = "0.1.3.11";// 0.1.3.11新版心率带
    String DEVICE_VERSION_01411 = "0.1.4.11";//0.1.4.11防丢器和叮当机器人


    String COMMAND_DEVICE_DATE = "10F0010000";//下发时间
    String COMMAND_DEVICE_DISCONNECT = "1024010000";// 断开连接
    String COMMAND_DEVICE_BATTERY_AFFIRM = "1022010000";// 读取电量
    String COMMAND_DEVICE_CONNECT = "1020010000";//连接设备
    String COMMAND_CONFIG_PARAMS_AFFIRM = "1030010000"; // 配置参数
    String COMMAND_DEVICE_INFO = "1012010000";//       获取设备信息
    String COMMAND_DEVICE_DASCOM_AFFIRM = "1038010000"; // 识别DAScom自带数据格式
    String COMMAND_RECIPE_CONFIG_PARAMS_AFFIRM = "103C010000";//  获取食谱信息

    /**
     * COMMAND_CHANGE_DEVICE_NAME is eight characters long. The read-all commands below are twelve,
     * and the other COMMAND_ values are ten.
     */
    String COMMAND_CHANGE_DEVICE_NAME = "1A010000";//配置参数，更换蓝牙名称
    String COMMAND_DEVICE_SERIAL = "1062010000";// 读取设备序列号
    String COMMAND_ALL_HOURS = "109002000000";// 读取所有小时数据
    String COMMAND_ALL_DAYS = "109202000000";// 读取所有天数据
    String COMMAND_ALL_RECIPES = "109402000000";// 读取所有食谱数据
    String COMMAND_CURRENT_PACKAGE_ID = "1046010000"; //读取当前包packageID的命令
    String COMMAND_SAVE_CURR_HOUR_DATA = "1042010000"; // 保存当前小时数据自动切换到下一小时
    String COMMAND_SAVE_CURR_DAY_DATA = "1040010000"; // 保存当前天数据并自动切换到下一天
    String COMMAND_SAVE_CURR_RECIPE_DATA = "1044010000"; // 保存当前食谱数据并自动切换到下一食谱数据

    /**
     * Message codes are not sequential: MSG_SCAN_TIMEOUT is 3, the connect and read codes take 4
     * to 8, and scan stop and notify jump to 18 and 19.
     */
    int MSG_CONNECT_TIMEOUT = 4;
    int MSG_CONNECT_FAIL = 5;
    int MSG_DISCONNECTED = 6;
    int MSG_START_READ = 7;//开始读取硬件
    int MSG_READ_DEVICE_SERIAL = 8;
    int MSG_SCAN_TIMEOUT = 3;
    int MSG_SCAN_STOP = 18;//停止扫描
    int MSG_NOTIFY_SUCCESS = 19;//通知读数据成功

    //OTG--TW_OTG体重otg,PW_OTG脉诊otg  SW_OTG计步otg
    int TW_OTG = 3;
    /**
     * PW_OTG and SW_OTG follow TW_OTG (3) at 5 and 6, with no code 4 in this group.
     */
    int PW_OTG = 5;
    int SW_OTG = 6;

}
