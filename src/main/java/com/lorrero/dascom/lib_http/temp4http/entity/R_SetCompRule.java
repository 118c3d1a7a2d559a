package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * The type R_ set comp rule.
 */
public class R_SetCompRule extends BasePedometer_Resp_data {
}
