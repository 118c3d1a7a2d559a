package com.lorrero.dascom.home.getui.util;

/**
 * lib_base's SystemUtil (whether the app runs, and in the background), where the older push
 * receivers name it.
 */
public class SystemUtils extends com.lorrero.dascom.lib_base.utils.SystemUtil {
}
