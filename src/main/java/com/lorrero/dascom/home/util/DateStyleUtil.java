package com.lorrero.dascom.home.util;

/**
 * lib_base's DateStyleUtil, where the older screens name it.
 */
public class DateStyleUtil extends com.lorrero.dascom.lib_base.temp4compete.utils.DateStyleUtil {
}
