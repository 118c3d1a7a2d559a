package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * The type R_ user info.
 */
public class R_UserInfo extends BasePedometer_Resp_data {
}
