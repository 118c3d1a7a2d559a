/*
 * Defines string identifiers for app-wide actions: watch notifications and connection, step
 * counting and step mode, device binding and sync, per-measurement page refreshes, task updates,
 * OTG upload results and payment completion. At run time only the value exists, not the constant
 * name, and several values differ from their names. For example, the two temperature refresh
 * constants hold different values and so are separate actions, and ACTION_DEVICE_BIND_SYNC holds a
 * dotted class-style name. Interface fields are implicitly public static final, and these literal
 * constants are inlined into each class that uses them, so changing a value needs every user
 * recompiled.
 */
package com.lorrero.dascom.lib_base.constant;

public interface ActionConstant {
    /**
     * 手环消息通知来电
     */
    String ACTION_WATCH_MESSAGE_NOTIFY = "action_watch_message_notify";
    /**
     * 开启手环消息通知
     */
    String ACTION_WATCH_MESSAGE_NOTIFY_OPEN = "action_watch_message_notify_open";
    /**
     * 关闭手环消息通知
     */
    String ACTION_WATCH_MESSAGE_NOTIFY_CLOSE = "action_watch_message_notify_close";
    String ACTION_WATCH_WORLD_CLOCK = "action_watch_world_clock";
    /**
     * 注册计步传感器
     */
    String ACTION_REGISTER_STEP_SENSOR = "register_step_sensor";
    String ALARM_START_SERVICE = "alarm_start_service";
    /**
     * Its value is distinct from ACTION_SEND_APP_STEP_NUM and from ACTION_GET_STEP_NUM, so the
     * three step-count actions cannot be confused by value.
     */
    String ACTION_UPDATE_STEP_NUM = "action_update_step_num";
    // app 更新 总步数
    String ACTION_SEND_APP_STEP_NUM = "action_send_app_step_num";
    /**
     * Holds "get_new_step_num", not a string formed from its name, so anything matching by literal
     * text must use that value.
     */
    String ACTION_GET_STEP_NUM = "get_new_step_num"; // 获取步数
    // 总步数轨迹
    String ACTION_UPDATA_HOUR_STEP_NUM = "action_updata_hour_step_num";
    String ACTION_BIND_DEVICE_REFRESH = "action_bind_device_refresh";
    String ACTION_SEND_TRACK_DATA = "action_send_track_data";
    /**
     * The value lacks the action_ prefix that many neighbours use, as do the values of
     * ALARM_START_SERVICE and ACTION_REGISTER_STEP_SENSOR, so each must be matched exactly as
     * written.
     */
    String ACTION_WATCH_SYNC_SETTING = "watch_sync_setting";
    /**
     * Uses dot-separated words rather than the underscore style around it, and the value must be
     * reproduced exactly, dots included, wherever it is compared.
     */
    String ACTION_LORRERO_APPLICATION_LOGOUT = "action.lorrero.application.logout";
    // 消息
    String ACTION_MESSAGE_ARRIVE = "dascom.lorrero.message.new";
    // 血压、血糖测量结果页刷新badge
    String ACTION_REFRESH_ALL_MESSAGE = "refresh_all_message";

    // 新手任务百科任务
    String ACTION_BAIKE_TASK_FINISH = "baike_task_finish";
    /**
     * Finish, check and again for this task each carry their own value, all starting with
     * baike_task_, so they are three separate actions.
     */
    String ACTION_BAIKE_TASK_CHECK = "baike_task_check";
    // 新手任务百科再得金块
    String ACTION_BAIKE_TASK_AGAIN = "baike_task_again";

    // 新手任务问卷任务
    String ACTION_WENJUAN_TASK_FINISH = "wenjuan_task_finish";
    /**
     * Mirrors the baike trio with the wenjuan_task_ prefix, which keeps all six task values
     * distinct from one another.
     */
    String ACTION_WENJUAN_TASK_CHECK = "wenjuan_task_check";
    // 新手任务问卷再得金块
    String ACTION_WENJUAN_TASK_AGAIN = "wenjuan_task_again";
    //  任务中心刷新
    String ACTION_TASK_LIST_REFRESH = "task_list_refresh";
    //  消息中心任务页刷新
    String ACTION_TASK_LIST_REFRESH_WENJUAN = "task_list_refresh_wenjuan";
    //  任务被删除，重启定时任务
    String ACTION_TASK_DOWN_TIME_RESTART = "task_down_time_restart";


    /*
     小助手：健康咨询医院 消息通知
     */
    String ACTION_HEALTH_CONSULTING_MESSAGE = "action_health_consulting_message";

    /*
      小助手：商城客服消息通知
     */
    String ACTION_NOTICE_SHOP_CUSTOMER_MESSAGE = "action_notice_shop_customer_message";

    /*
     连接上设备 广播
     */

    String ACTION_DEVICE_CONNECTED = "action_device_connected";

    // 通知 关闭通知栏 广播
    String ACTION_CANCEL_NOTIFICATION = "action_cancel_notification";
    // 刷新健康数据
    String ACTION_REFRESH_HEALTH_DATA = "action_refresh_health_data";

    // OTG上传回调
    String ACTION_OTG_UPLOAD_SUCCESS = "action_otg_upload_success";
    /**
     * Success and failure are two separate actions rather than one action carrying a result, so a
     * listener that wants both outcomes must handle both values.
     */
    String ACTION_OTG_UPLOAD_FAIL = "action_otg_upload_fail";

    // 刷新血压页面
    String ACTION_REFRESH_BLOOD_DATA = "action_refresh_blood_data";
    // 刷新血糖页面
    String ACTION_REFRESH_GLUCOSE_DATA = "action_refresh_glucose_data";
    // 刷新尿酸页面
    String ACTION_REFRESH_URIC_ACID_DATA = "action_refresh_uric_acid_data";
    // 刷新体温页面
    String ACTION_REFRESH_TEMP_DATA = "action_refresh_tempe_data";
    // 刷新体重页面
    String ACTION_REFRESH_WEIGHT_DATA = "action_refresh_weight_data";
    // 刷新血脂页面
    String ACTION_REFRESH_BLOOD_FAT_DATA = "action_refresh_blood_fat_data";

    // 停止计步 最后一刷新一页数据
    String ACTION_START_STEP_REFRESH = "start_step_refresh";

    // 刷新体温页面
    String ACTION_REFRESH_TEMPERATURE_DATA = "action_refresh_temperature_data";
    // 刷新心率页面
    String ACTION_REFRESH_HEART_RATE_DATA = "action_refresh_heart_rate_data";

    // 刷新睡眠页面
    String ACTION_REFRESH_SLEEP_DATA = "action_refresh_sleep_data";
    // 刷新饮食页面
    String ACTION_REFRESH_DIET_DATA = "action_refresh_diet_data";

    // 数据同步跳转数据详情
    String ACTION_TO_SPORT_DETAILS_ACTIVITY = "action_to_sport_details_activity";
    // HealthFragment 和 HealthNumFragment 同步 ZMMessage
    String ACTION_HEALTH_NUM = "action_health_num";

    // 步伐分布rule保留
    String ACTION_STEP_DISTRIBUTE_KEEP = "action_step_distribute_keep";

    // 手机计步切换为手机计步
    String ACTION_STEP_MODE_CHANGE_PHONE = "action_step_mode_change_phone";
    // 手机计步模式切换
    String ACTION_STEP_MODE_SWITCH = "action_step_mode_switch";

    //手环:手环连接成功
    String ACTION_WATCH_BLE_BLUETOOTH_CONNECTED = "watch_ble_bluetooth_connected";
    //手环:手环连接断开
    String ACTION_WATCH_BLE_BLUETOOTH_DISCONNECT = "watch_ble_bluetooth_disconnect";

    //手环/血氧仪绑定成功
    String ACTION_WATCH_BLUETOOTH_PAIRING_SUCCESS = "watch_bluetooth_pairing_success";
    //手环/血氧仪绑定失败
    String ACTION_WATCH_BLUETOOTH_PAIRING_FAIL = "watch_bluetooth_pairing_fail";

    //手环更新表盘数据成功/失败: 0/1
    String ACTION_WATCH_UPDATE_DIALPLATE = "device_action_watch_update_dialplate";

    // 瀚维运动数据上传完成跳绳
    String ACTION_UPLOAD_OVER_JUMP = "action_upload_over_jump";

    // 隐藏部分原有蓝牙的数据对比
    String ACTION_HIDE_BLE_DEVICE_UPLOAD = "action_hide_ble_device_upload";

    // 设备已添加，同步数据
    String ACTION_DEVICE_BIND_SYNC = "com.lorrero.dascom.module_device.activity.AddNewDeviceActivity";

    // 设备页跳转健康页
    String ACTION_DEVICE_TO_HEALTH = "actionDeviceToHealth";

    // sp数据转移到sqlite
    String SP_TO_SQLITE_UPLOAD = "sp_to_sqlite_upload";

    // 上传食谱
    String ACTION_APP_UPLOAD_RECIPE = "action_app_upload_recipe";

    // 运动详情页 重新获取数据
    String SPORT_DETAILS_SYNC_WALKING_DATA = "sport_details_sync_walking_data";

    // 运动详情页 重新获取数据 成功
    String SPORT_DETAILS_SYNC_WALKING_SUCCESS = "sport_details_sync_walking_success";

    // health页面 刷新健康卡片数据
    String HEALTH_REFRESH_CARD_DATA = "health_refresh_card_data";

    // 会员支付成功 页面刷新
    String VIP_PAY_SUCCESS = "vip_pay_success";

}
