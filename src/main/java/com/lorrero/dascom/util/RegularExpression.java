package com.lorrero.dascom.util;

/**
 * lib_http's temp4http RegularExpression, where the older clients name it.
 */
public class RegularExpression extends com.lorrero.dascom.lib_http.temp4http.utils.RegularExpression {
}
