package com.lorrero.dascom.entity.req;

/**
 * lib_http's MyFriendListReq, where the older screens name it.
 */
public class MyFriendListReq extends com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListReq {
}
