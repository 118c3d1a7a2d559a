package com.lorrero.dascom.home.entity;

/**
 * 描述 :用来标识Intent中的参数名
 */
public class IntentParameterName {
    /* 消息提醒label */
    public final static String UNREAD_MSG = "unReadMsg";
}
