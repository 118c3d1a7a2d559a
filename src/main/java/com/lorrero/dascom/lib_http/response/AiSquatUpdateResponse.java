package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.aiSquatLike, Api.aiSquatUpdateGoal.
 */
public class AiSquatUpdateResponse {
}
