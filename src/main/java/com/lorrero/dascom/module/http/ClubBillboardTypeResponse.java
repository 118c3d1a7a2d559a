package com.lorrero.dascom.module.http;

/**
 * lib_http's ClubBillboardTypeResponse, where the older screens name it.
 */
public class ClubBillboardTypeResponse extends com.lorrero.dascom.lib_http.response.temp4club.ClubBillboardTypeResponse {
}
