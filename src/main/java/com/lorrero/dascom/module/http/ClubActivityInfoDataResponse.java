package com.lorrero.dascom.module.http;

/**
 * lib_http's ClubActivityInfoDataResponse, where the older screens name it.
 */
public class ClubActivityInfoDataResponse extends com.lorrero.dascom.lib_http.response.temp4club.ClubActivityInfoDataResponse {
}
