package com.lorrero.dascom.util;

/**
 * lib_base's FileUtil, where the older screens name it.
 */
public class FileUtil extends com.lorrero.dascom.lib_base.utils.FileUtil {
}
