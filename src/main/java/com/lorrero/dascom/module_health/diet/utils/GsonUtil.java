package com.lorrero.dascom.module_health.diet.utils;

/**
 * The health module's JSON helper: the shared one of lib_base (GsonString, GsonToBean).
 */
public class GsonUtil extends com.lorrero.dascom.lib_base.utils.GsonUtil {
}
