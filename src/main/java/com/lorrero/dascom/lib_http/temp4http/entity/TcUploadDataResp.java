/*
 * Reply type for a body-fat scale upload, taking all its content from BaseResp.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class TcUploadDataResp extends BaseResp {
}
