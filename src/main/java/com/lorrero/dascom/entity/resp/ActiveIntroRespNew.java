/*
 * Carries text content together with a disclaimer string. Both fields start null and are read and
 * written independently through their own getter and setter pairs.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class ActiveIntroRespNew implements Serializable {

    private String content;
    private String disclaimer;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

}
