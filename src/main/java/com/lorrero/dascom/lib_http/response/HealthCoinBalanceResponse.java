package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.healthCoinBalance.
 */
public class HealthCoinBalanceResponse {
}
