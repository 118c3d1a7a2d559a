package com.lorrero.dascom.util;

/**
 * lib_base's DoubleClickUtils, where the older screens name it.
 */
public class DoubleClickUtils extends com.lorrero.dascom.lib_base.utils.DoubleClickUtils {
}
