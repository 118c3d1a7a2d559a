package com.lorrero.dascom.home.util;

/**
 * lib_base's StatusBarCompat, where the older screens name it.
 */
public class StatusBarCompat extends com.lorrero.dascom.lib_base.utils.StatusBarCompat {
}
