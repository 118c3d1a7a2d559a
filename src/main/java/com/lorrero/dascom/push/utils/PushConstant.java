/*
 * Integer codes 0, 1 and 2 matched against Message.what by XiaoMiPushHandler.
 */
package com.lorrero.dascom.push.utils;

public class PushConstant {
    public static int PUSH_NOTIFICATION_MSG = 0x0;
    public static int PUSH_CLICKED_NOTIFICATION_MSG = 0x1;
    public static int PUSH_XIAOMI_REGISTER_SUCCESS = 0x2;

}
