/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorrero.dascom.module_health.utils;

public class ResponseDBManager {
}
