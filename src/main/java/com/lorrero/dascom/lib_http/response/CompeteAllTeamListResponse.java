package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getAllCompeteTeamRequest, Api.getAllCompeteTeamRequestNew.
 */
public class CompeteAllTeamListResponse {
}
