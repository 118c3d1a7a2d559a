/*
 * Response type that adds no members of its own and takes all its state from BaseResp.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;


public class TcfUploadDataResp extends BaseResp {
}
