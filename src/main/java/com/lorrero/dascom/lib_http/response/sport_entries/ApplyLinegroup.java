package com.lorrero.dascom.lib_http.response.sport_entries;

/**
 * Data of the answer to Api.applyLinegroup.
 */
public class ApplyLinegroup {
}
