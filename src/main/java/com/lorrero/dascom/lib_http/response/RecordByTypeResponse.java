package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getRecordByType: a food the user has recorded before at that meal
 * (the fields of FoodByTypeResponse).
 */
public class RecordByTypeResponse extends FoodByTypeResponse {
}
