/*
 * Holds the result of an image upload: a code, a URL and a message, all as Strings set and read as
 * given.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class TalkUploadImage implements Serializable {

    /**
     * The code is a String, so callers must compare it with equals rather than numerically.
     */
    private String code;
    private String url;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
