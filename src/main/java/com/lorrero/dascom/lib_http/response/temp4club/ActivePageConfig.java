package com.lorrero.dascom.lib_http.response.temp4club;

/**运动版跳转页面配置
 */

public class ActivePageConfig {

    /**
     * url : http://www.qq.com/
     * flag : 0
     */

    public String url;
    /**
     * flag is read as a code, not a count. Beyond the four listed values the class has no meaning
     * to offer, so callers should treat anything else as unknown.
     */
    public int flag; // 0：加入；1：立即上传爆照；2：不能上传照片 3:禁止点击

}
