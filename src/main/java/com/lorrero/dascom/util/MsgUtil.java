package com.lorrero.dascom.util;

/**
 * lib_http's temp4http MsgUtil, where the older clients name it.
 */
public class MsgUtil extends com.lorrero.dascom.lib_http.temp4http.utils.MsgUtil {
}
