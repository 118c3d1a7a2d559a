package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.isArticleOperate.
 */
public class ArticleOperate {
    private String iscollec;
    private String isshare;

    public String getIscollec() {
        return iscollec;
    }

    public String getIsshare() {
        return isshare;
    }
}
