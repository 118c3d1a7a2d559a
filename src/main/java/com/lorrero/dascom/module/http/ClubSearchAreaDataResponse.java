package com.lorrero.dascom.module.http;

/**
 * lib_http's ClubSearchAreaDataResponse, where the older screens name it.
 */
public class ClubSearchAreaDataResponse extends com.lorrero.dascom.lib_http.response.temp4club.ClubSearchAreaDataResponse {
}
