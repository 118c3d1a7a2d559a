package com.lorrero.dascom.module.http;

/**
 * lib_http's ClubBillboardDataResponse, where the older screens name it.
 */
public class ClubBillboardDataResponse extends com.lorrero.dascom.lib_http.response.temp4club.ClubBillboardDataResponse {
}
