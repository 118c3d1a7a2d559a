package com.lorrero.dascom.utils;

/**
 * The older club screens' JSON helpers: lib_base's JsonUtil (GsonString, GsonToMap, GsonToBean).
 */
public class JsonUtil extends com.lorrero.dascom.lib_base.utils.JsonUtil {
}
