package com.lorrero.dascom.util;

/**
 * lib_base's PingYinUtil, where the older screens name it.
 */
public class PingYinUtil extends com.lorrero.dascom.lib_base.utils.PingYinUtil {
}
