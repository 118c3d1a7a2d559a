/*
 * Carries one text content value as a serializable response object, with a plain getter and
 * setter.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class ActiveIntroResp implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
