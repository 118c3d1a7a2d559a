package drarebex.blelib.model;

/**
 * Ble设备错误类型
 */
public enum BleErrorType {
    TIMEOUT,//超时
    CONNECT_ERR,//设备连接相关错误
    GATT_ERR,//ble gatt相关错误
    INITIATED_ERR,//未初始化
    /**
     * Used for failures that match none of the other types.
     */
    OTHER_ERR
}
