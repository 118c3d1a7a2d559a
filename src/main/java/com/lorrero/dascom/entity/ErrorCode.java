/*
 * Error kinds, with getResult turning server codes 3011 and 3012 into 无此用户 and 密码错误; any other
 * code gives null.
 */
package com.lorrero.dascom.entity;

/**
 * 错误code类
 *
 */
public enum ErrorCode {
    鉴权用户名不存在,鉴权密码错误,IP鉴权失败,消息头格式错误,消息体格式错误,未定义错误
    ,无此用户,密码错误;

    
    public static ErrorCode getResult(String code){
        if("3011".equals(code)){
            return 无此用户;
        }else if("3012".equals(code)){
            return 密码错误;
        }
        return null;
    }
}
