package com.lorrero.dascom.upload.otg.entity;

/**
 * The reply head of the glucose meter's requests: lib_http's temp4http BaseGlucose_RespInfo.
 */
public class BaseGlucose_RespInfo extends com.lorrero.dascom.lib_http.temp4http.entity.BaseGlucose_RespInfo {
}
