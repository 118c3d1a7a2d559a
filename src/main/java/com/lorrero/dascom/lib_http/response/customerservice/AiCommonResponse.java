package com.lorrero.dascom.lib_http.response.customerservice;

/**
 * Data of the answer to Api.aiFeedbacks, Api.aiStop.
 */
public class AiCommonResponse {
}
