package com.lorrero.dascom.utils;

/**
 * The older screens' preference store: lib_base's PreferenceHelper (put, get, clear per file).
 */
public class PreferenceHelper extends com.lorrero.dascom.lib_base.utils.PreferenceHelper {
}
