/*
 * Defines one public string constant, TAG, that other classes can reference.
 */
package com.lorrero.dascom.lib_base.constant;

public class CommonConstants {
     public static final String TAG = "BOBO";
}
