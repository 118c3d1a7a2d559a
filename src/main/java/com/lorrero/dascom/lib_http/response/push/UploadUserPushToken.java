package com.lorrero.dascom.lib_http.response.push;

/**推送token请求返回对象
 */

public class UploadUserPushToken {

    /**
     * result : 1
     */
    public String result;

}
