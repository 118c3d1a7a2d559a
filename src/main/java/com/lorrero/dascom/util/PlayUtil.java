package com.lorrero.dascom.util;

/**
 * lib_base's PlayUtil (the alarm's song), where the older alarm screens name it.
 */
public class PlayUtil extends com.lorrero.dascom.lib_base.temp4compete.utils.PlayUtil {
}
