/*
 * Supplies the prompt strings that AppActionImpl.login wraps in an Exception.
 */
package com.lorrero.dascom.core;

/**
 * 定义错误事件提示
 */
public class ErrorEvent {

    public static final String USERNAME_NULL = "请输入账号" ;
    public static final String PASSWORD_ILLEGAL = "请输入密码";

}
