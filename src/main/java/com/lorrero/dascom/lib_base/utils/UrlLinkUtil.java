/*
 * Splits a link at "?" and returns its query parameters as a map, or null when the link is null,
 * blank or has no query.
 */
package com.lorrero.dascom.lib_base.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 用于解码URL中的参数
 */

public class UrlLinkUtil {

    public Map<String, String> parse(String link) {
        //返回一个Map<String,String>的Map;
        String header = "";

        if(link == null){
            return null ;
        }

        String url = link.trim();
        if("".equals(url)){
            return null ;
        }

        // Splitting on every "?" means only the text between the first and second "?" is parsed.
        String[] realUrls = url.split("\\?");
        header = realUrls[0];
        if (realUrls.length == 1) {
            return null;
        }
        String[] realUrlSplit = realUrls[1].split("&");

        Map<String, String> params = new HashMap<String, String>();

        for (String string : realUrlSplit) {
            String[] real = string.split("=");
            // 没有值的参数按空字符串处理
            params.put(real[0], real.length > 1 ? real[1] : "");
        }

        return params;
    }


}
