package com.lorrero.dascom.lib_http.response;

/**
 * 版本升级返回的实体类
 */
public class GetVerResponse {
}
