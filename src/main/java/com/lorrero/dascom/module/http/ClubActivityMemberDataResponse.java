package com.lorrero.dascom.module.http;

/**
 * lib_http's ClubActivityMemberDataResponse, where the older screens name it.
 */
public class ClubActivityMemberDataResponse extends com.lorrero.dascom.lib_http.response.temp4club.ClubActivityMemberDataResponse {
}
