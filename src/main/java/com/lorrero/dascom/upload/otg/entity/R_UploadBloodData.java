package com.lorrero.dascom.upload.otg.entity;

/**
 * lib_http's R_UploadBloodData, where the older screens name it.
 */
public class R_UploadBloodData extends com.lorrero.dascom.lib_http.temp4http.entity.R_UploadBloodData {
}
