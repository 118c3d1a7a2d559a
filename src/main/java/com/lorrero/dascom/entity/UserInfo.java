package com.lorrero.dascom.entity;

/**
 * lib_http's UserInfo, where the older screens name it.
 */
public class UserInfo extends com.lorrero.dascom.lib_http.temp4http.entity.UserInfo {
}
