/*
 * Holds two text parts, a content and a disclaimer, each readable and settable on its own; nothing
 * links or checks them.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class ActiveIntroRespNew {
    private String content;
    private String disclaimer;

    public String getContent() {
        return content;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }
}
