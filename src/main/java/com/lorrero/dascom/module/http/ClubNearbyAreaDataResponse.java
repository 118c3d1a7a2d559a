package com.lorrero.dascom.module.http;

/**
 * lib_http's ClubNearbyAreaDataResponse, where the older screens name it.
 */
public class ClubNearbyAreaDataResponse extends com.lorrero.dascom.lib_http.response.temp4club.ClubNearbyAreaDataResponse {
}
