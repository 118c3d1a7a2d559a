/*
 * Holds a single public msg string, null until assigned, with no methods.
 */
package com.lorrero.dascom.lib_http.response.blood;

/**
 * 血糖数据下载
 *
 */

public class BloodDownLoad {

    public String msg;
}
