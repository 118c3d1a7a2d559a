package com.lorrero.dascom.upload.ble.entity;

/**
 * The reply head of the pedometer's requests: lib_http's temp4http BasePedometer_Resp_data.
 */
public class BasePedometer_Resp_data extends com.lorrero.dascom.lib_http.temp4http.entity.BasePedometer_Resp_data {
}
