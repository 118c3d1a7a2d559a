package com.lorrero.dascom.lib_http.response.temp4club;

/**
 * Data of the answer to Api.getClubBillboardType.
 */
public class ClubBillboardTypeResponse {
}
