/*
 * Carries one item for display: a createtime, a pmtype with a separate pmtypeshow text, an
 * imageurl, a subject, a message and an operatorParameters string. All seven fields are strings
 * that start null and are set one by one. Nothing here ties pmtypeshow to pmtype, so whoever fills
 * the bean keeps the two consistent. operatorParameters is a single opaque string, so the reader
 * parses any structure inside it.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class InfoShow implements Serializable {

    private String createtime;
    private String pmtype;
    private String pmtypeshow;
    private String imageurl;
    private String subject;
    private String message;
    private String operatorParameters;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPmtype() {
        return pmtype;
    }

    public void setPmtype(String pmtype) {
        this.pmtype = pmtype;
    }

    public String getPmtypeshow() {
        return pmtypeshow;
    }

    public void setPmtypeshow(String pmtypeshow) {
        this.pmtypeshow = pmtypeshow;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOperatorParameters() {
        return operatorParameters;
    }

    public void setOperatorParameters(String operatorParameters) {
        this.operatorParameters = operatorParameters;
    }

}
