package com.lorrero.dascom.lib_http.response;

/**
 * 响应内容为空时候的通用实体类
 */
public class EmptyResponse {
}
