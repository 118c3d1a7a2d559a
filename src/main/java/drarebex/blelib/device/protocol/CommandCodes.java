/*
 * Shared byte and string constants for the device protocol, pulled into BleCommands by a static
 * import: single-byte values, packet prefixes, array positions, query and set command codes, and
 * storage key names. Several constants share a value: FW_QUERY_CMD equals QUERY_PREFIX (0x02), and
 * SUB_TYPE_ONE_A, SUB_TYPE_ONE_B and SUB_TYPE_ONE_C are all 0x01. The name used in BleCommands,
 * not the value, shows which role a byte plays.
 */
package drarebex.blelib.device.protocol;

public class CommandCodes {

    /**
     * 解码对应
     */
    public static final byte ZERO = 0x00;
    public static final byte ONE = 0x01;
    public static final byte TWO = 0x02;
    public static final byte THREE = 0x03;

    public static final byte NULL_PREFIX = 0x00;
    public static final byte QUERY_PREFIX = 0x02;
    public static final byte SET_PREFIX = 0x03;
    public static final byte BIND_PREFIX = 0x04;

    /**
     * These are ints used as array indices when BleCommands fills packets, not bytes written to
     * the device. FOUR to NINE play the same role.
     */
    public static final int ONE_BYTE = 0x01;
    public static final int TWO_BYTE = 0x02;
    public static final int THREE_BYTE = 0x03;

    public static final int FOUR = 0x04;
    public static final int FIVE = 0x05;
    public static final int SIX = 0x06;
    public static final int SEVEN = 0x07;
    public static final int EIGHT = 0x08;
    public static final int NINE = 0x09;
    /**
     * Set-command codes, each placed in byte 1 after SET_PREFIX.
     */
    public static final byte LONG_SIT_CMD = 0x20;
    public static final byte HEART_RATE_AUTO_CMD = 0x25;
    public static final byte UP_HAND_GESTURE_CMD = 0x28;
    public static final byte DO_NOT_DISTURB_CMD = 0x29;

    /**
     * 本地数据表
     */
    public static final String KEY_ID = "id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_STEP = "step";
    public static final String KEY_DATE = "date";
    public static final String KEY_TYPE = "type";
    public static final String KEY_HEART_VALUE = "heart_value";
    public static final String KEY_RESTING_HEART_VALUE = "resting_heart_value";
    public static final String KEY_SYSTOLIC_VALUE = "systolic_value";
    public static final String KEY_DIASTOLIC_VALUE = "diastolic_value";
    public static final String KEY_SLEEP_MOVE = "sleep_move";

    public static final String KEY_DATA = "data";
    public static final String SP_NAME_BRACELET = "sp_name_bracelet";

    /**
     * 查询
     */
    public static final byte OTA_CMD = 0x01;                    // OTA
    public static final byte FW_QUERY_CMD = 0x02;               //版本号
    public static final byte TIME_CMD = 0x03;                   //系统时间
    public static final byte ELECTRICITY_QUERY_CMD = 0x04;      //电量
    public static final byte ELECTRICITY_CMD = 0x05;            //实时电量
    public static final byte FIND_BLE_CMD = 0x06;               //寻找手环
    public static final byte SUB_TYPE_ONE_A = 0x01;
    public static final byte SUB_TYPE_ONE_B = 0x01;
    public static final byte SET_TIME_SUB = 0x03;
    /**
     * getElectricity sends this value, not ELECTRICITY_QUERY_CMD or ELECTRICITY_CMD.
     */
    public static final byte ELECTRICITY_SUB = 0x05;
    public static final byte LIVE_DATA_CMD = 0x07;
    public static final byte HISTORY_CMD = 0x08;
    public static final byte HEART_RATE_CMD = 0x09;
    /**
     * Shares 0x10 with SET_USER_INFO_CMD. They are told apart by the prefix byte before them,
     * query 0x02 versus set 0x03.
     */
    public static final byte BLOOD_CMD = 0x10;
    public static final byte ALARM_CMD = 0x12;
    public static final byte USER_INFO_CMD = 0x13;
    public static final byte UNIT_CMD = 0x14;
    public static final byte LONG_SIT_QUERY_CMD = 0x15;          //久坐
    public static final byte HEART_RATE_MODE_CMD = 0x16;         //心率模式
    public static final byte UP_HAND_GESTURE_QUERY_CMD = 0x17;   //抬手模式
    public static final byte DO_NOT_DISTURB_QUERY_CMD = 0x18;    //勿扰模式

    /**
     * 设置
     */
    public static final byte SUB_TYPE_ONE_C = 0x01;
    public static final byte SUB_TYPE_TWO_A = 0x02;
    public static final byte SET_USER_INFO_CMD = 0x10;
    public static final byte SET_UNIT_CMD = 0x11;


    public static final byte MAX_PAYLOAD_FLAG = 0x40;

}
