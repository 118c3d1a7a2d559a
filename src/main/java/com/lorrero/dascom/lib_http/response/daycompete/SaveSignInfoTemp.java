package com.lorrero.dascom.lib_http.response.daycompete;

/**
 * 保存报名信息
 *
 */

public class SaveSignInfoTemp {

    /**
     * res : {"errcode":1,"errmsg":"服务器异常，请稍候重试","errlist":"getUseridFromTokenError","message":"验证数据错误","code":"50001"}
     */

    public String res;
}
