/*
 * Holds integer status codes and device model names as interface constants. The codes are not
 * contiguous (2 to 9, 10 to 14, 17, 18, 32 and 64), and each value is distinct, so one code stands
 * for one event.
 */
package com.lorrero.dascom.module_health.ble_upload.common;

/**
 * 功能描述: 蓝牙常量类
 */
public interface BleConst {
    /**
     * 电量低
     */
    int MSG_BATTERY_LOW = 10;
    /**
     * 上传完成
     */
    int MSG_UPLOAD_SUCCESS = 11;
    /**
     * 升级进度状态码
     */
    int MSG_UPDATE_PROGRESS = 12;
    /**
     * 设备升级状态码
     */
    int MSG_DEVICE_UPGRADE = 13;
    /**
     * 配方升级状态码
     */
    int MSG_RECIPE_UPGRADE = 14;
    /**
     * 通知状态码
     */
    int MSG_NOTIFY_SUCCESS = 18;
    /**
     * 权限被拒绝
     */
    int MSG_PERMISSION_DENIED = 17;
    /**
     * 扫描设备超时提醒
     */
    int MSG_OVERTIME_ALERT = 2;
    /**
     * 扫描超时
     */
    int MSG_SCAN_TIMEOUT = 3;
    /**
     * 连接超时
     */
    int MSG_CONNECT_TIMEOUT = 4;
    /**
     * 连接失败
     */
    int MSG_CONNECT_FAIL = 5;
    /**
     * 断开连接
     */
    int MSG_DISCONNECTED = 6;
    /**
     * 开始读取
     */
    int MSG_START_READ = 7;
    /**
     * 连接成功
     */
    int MSG_CONNECT_SUCCESS = 8;
    /**
     * 设备型号和类型
     */
    int MSG_DEVICE_TYPE_AND_MODEL = 9;
    /**
     * 血压上传成功
     */
    int MSG_BLOOD_UPLOAD_SUCCESS = 32;
    /**
     * 血糖上传成功
     */
    int MSG_GLUCOSE_UPLOAD_SUCCESS = 64;

    /**
     * Every model name here contains "TW", so SHttpUtil.syncServerTime sends machine type "Pedo"
     * when any of them is the current device model.
     */
    String TW776 = "TW776";
    String TW533 = "TW533";
    String TW338 = "TW338";
    String TW313 = "TW313";
    String TW316 = "TW316";
    String TW326 = "TW326";
}
