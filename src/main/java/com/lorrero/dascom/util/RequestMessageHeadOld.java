package com.lorrero.dascom.util;

/**
 * lib_http's temp4http RequestMessageHeadOld, where the older clients name it.
 */
public class RequestMessageHeadOld extends com.lorrero.dascom.lib_http.temp4http.utils.RequestMessageHeadOld {
}
