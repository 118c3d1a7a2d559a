/*
 * Holds shared constants for the device module, grouped into keys, device categories, models,
 * connection types, read modes, messages, commands and versions. Each group is numbered on its
 * own, so values repeat across groups; for example, DEVICE_BLE and baseinfo are both 2. A code is
 * only meaningful within its own group.
 */
package com.lorrero.dascom.module_device.common;

public interface DeviceConst {

    /**
     * Every field here is implicitly public static final, so these constant values are inlined
     * into the classes that read them.
     */
    int baseinfo = 2;
    String SP_DEVICE_MANAGER = "device_manager.sp";
    String OTHER_BIND = "otherBind";
    String DEVICE_TYPE = "deviceType";
    String DEVICE_MODE = "deviceMode";
    String DEVICE_SERIAL = "deviceSerial";
    String CONNECTED_TYPE = "connectedType";
    String BIND_TIME = "bindTime";
    String CONNECTED_STATE = "connected_state";
    String BLE_NAME = "bleName";
    String USER_NUM = "userNum";

    //设备的种类
    int DEVICE_DS = 1;
    /**
     * DEVICE_OTG is 3, the same value as TW_OTG, so DeviceFactory.CreateDevice given DEVICE_OTG
     * builds a TWOTGDevice.
     */
    int DEVICE_OTG = 3;
    int DEVICE_WEIGHT = 4;
    int DEVICE_BLE = 2;
    int DEVICE_WECHAT = 11;
    int DEVICE_BLOOD = 5;
    int DEVICE_BLOOD_SUGAR = 6;
    int DEVICE_BRACELET = 7;
    int DEVICE_NGSP = 8;
    int DEVICE_PILLOW = 9;
    int DEVICE_WATCH = 10;

    //oTG设备型号
    String TW316 = "TW316";
    String TW326 = "TW326";
    String TW313 = "TW313";
    String TW338 = "TW338";
    String TW533 = "TW533";
    String TW776 = "TW776";
    //血糖设备型号
    String DS100 = "DS100";
    String DS101 = "DS101";
    /*
     * 智能手表
     * */
    String WBWatch = "WSW-7";

    //设备的连接方式
    //USB
    int TW_OTG = 3;
    /**
     * The connection codes are 3, 5 and 6, not consecutive, so test them one by one rather than as
     * a range; 4 is DEVICE_WEIGHT in the category group.
     */
    int PW_OTG = 5;
    int SW_OTG = 6;


    //设备的读取方式
    int readinfo = 1;
    int morningAndEvening = 3;
    int timezone = 4;

    //蓝牙连接时的消息
    int MSG_SCAN_TIMEOUT = 0X03;
    int MSG_CONNECT_TIMEOUT = 0X04;
    int MSG_CONNECT_FAIL = 0X05;
    int MSG_DISCONNECTED = 0X06;
    int MSG_START_READ = 0X07;
    int MSG_READ_DEVICE_SERIAL = 0X08;
    /**
     * These message codes are hexadecimal literals: 0X12 and 0X13 are decimal 18 and 19, not 12
     * and 13.
     */
    int MSG_SCAN_STOP = 0X12;

    int MSG_NOTIFY_SUCCESS = 0X13;


    /**
     * Command strings here are ten characters each except COMMAND_CHANGE_DEVICE_NAME, which has
     * eight; the all-records commands below have twelve and the weight commands eight.
     */
    String COMMAND_DEVICE_INFO = "1012010000";
    String COMMAND_DEVICE_CONNECT = "1020010000";
    String COMMAND_CONFIG_PARAMS_AFFIRM = "1030010000";
    String COMMAND_DEVICE_BATTERY_AFFIRM = "1022010000";
    String COMMAND_DEVICE_DASCOM_AFFIRM = "1038010000";
    String COMMAND_RECIPE_CONFIG_PARAMS_AFFIRM = "103C010000";
    String COMMAND_DEVICE_DISCONNECT = "1024010000";
    String COMMAND_SAVE_CURR_DAY_DATA = "1040010000";
    String COMMAND_CURRENT_PACKAGE_ID = "1046010000";
    String COMMAND_DEVICE_DATE = "10F0010000";
    String COMMAND_SAVE_CURR_HOUR_DATA = "1042010000";
    String COMMAND_SAVE_CURR_RECIPE_DATA = "1044010000";
    String COMMAND_DEVICE_SERIAL = "1062010000";
    String COMMAND_CHANGE_DEVICE_NAME = "1A010000";


    //1A开头命令
    String CMD_PEDOMETER_DEVICE_CONNECT = "1020010000";
    /**
     * CMD_PEDOMETER_DEVICE_CONNECT above has the same value as COMMAND_DEVICE_CONNECT, so a string
     * comparison cannot tell the two apart.
     */
    String CMD_PEDOMETER_CONFIG_PARAMS = "1A30010000";
    String CMD_PEDOMETER_BATTERY = "1A22010000";
    String CMD_PEDOMETER_DASCOM = "1A38010000";
    String CMD_PEDOMETER_RECIPE_CONFIG = "1A3C010000";
    String CMD_PEDOMETER_SAVE_DAY_DATA = "1A40010000";
    String CMD_PEDOMETER_SAVE_LATEST_DATA = "1A42010000";
    String CMD_PEDOMETER_DEVICE_MODE = "1A12010000";
    String CMD_PEDOMETER_DISCONNECT = "1A24010000";
    String CMD_PEDOMETER_LATEST_DATA = "1A54010000";
    String CMD_PEDOMETER_CURRENT_PACKAGE_ID = "1A46010000";
    String CMD_PEDOMETER_DEVICE_TIME = "1Af0010000";
    String CMD_PEDOMETER_CLEAR_FLASH_DATA = "1A44010000";
    String CMD_PEDOMETER_SERIAL = "1A60010000";


    String COMMAND_ALL_HOURS = "109002000000";
    String COMMAND_ALL_DAYS = "109202000000";
    String COMMAND_ALL_RECIPES = "109402000000";

    String CMD_WEIGHT_DEVICE_CONNECT = "10030000";
    String CMD_WEIGHT_DEVICE_MODE = "10020000";
    String CMD_WEIGHT_DEVICE_DISCONNECT = "10210000";
    String CMD_WEIGHT_DEVICE_SERIAL = "10010000";
    // ----------------------------1.3.11----------------------------//
    String DEVICE_VERSION_01311 = "0.1.3.11";
    /**
     * Versions are plain strings, so equals checks for exact text, not numeric order.
     */
    String DEVICE_VERSION_01411 = "0.1.4.11";

    // ----------------------------1.3.0----------------------------//
    String DEVICE_VERSION_0130 = "0.1.3.0";
}
