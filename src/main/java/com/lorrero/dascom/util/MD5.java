package com.lorrero.dascom.util;

/**
 * lib_base's MD5, where the older screens name it.
 */
public class MD5 extends com.lorrero.dascom.lib_base.utils.MD5 {
}
