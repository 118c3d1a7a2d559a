package com.lorrero.dascom.module.http;

/**
 * lib_http's ClubNearbyDataResponse, where the older screens name it.
 */
public class ClubNearbyDataResponse extends com.lorrero.dascom.lib_http.response.temp4club.ClubNearbyDataResponse {
}
