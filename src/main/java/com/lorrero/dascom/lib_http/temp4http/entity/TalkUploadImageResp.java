/*
 * Holds an image-upload answer's code, message and url strings; code has only a getter, while
 * message and url can also be set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class TalkUploadImageResp {
    private String code;
    private String message;
    private String url;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
