package com.lorrero.dascom.upload.ble.entity;

/**
 * lib_http's R_WeightUploadData, where the older screens name it.
 */
public class R_WeightUploadData extends com.lorrero.dascom.lib_http.temp4http.entity.R_WeightUploadData {
}
