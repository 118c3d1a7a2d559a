package com.lorrero.dascom.module.http;

/**
 * lib_http's MyPrizeDataResponse, where the older screens name it.
 */
public class MyPrizeDataResponse extends com.lorrero.dascom.lib_http.response.MyPrizeDataResponse {
}
