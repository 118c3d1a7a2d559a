/*
 * Holds one notice message as plain fields: type code and display text, read flag, creation time,
 * subject, title, body, image link and two parameter strings. Each getter returns what its setter
 * stored, with no checks.
 */
package com.lorrero.dascom.lib_http.response;

/**
 *
 * @description : 获取通知消息类型
 */
public class NoticeMessageBean {
    private String pmtype;
    /**
     * isread and pmid are boxed Integers, so either may be null and must be checked before
     * unboxing.
     */
    private Integer isread;
    /**
     * createtime is a Long, so values beyond int range fit; the code fixes no unit for it.
     */
    private Long createtime;
    private String pmtypeshow;
    private String subject;
    private Integer pmid;
    private String imageurl;
    /**
     * jumpParameter and operatorParameters are kept as raw Strings. Any parsing of their contents
     * is left to callers, which must allow null.
     */
    private String jumpParameter;
    private String operatorParameters;
    private String message;
    private String title;

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public String getPmtype() {
        return pmtype;
    }

    public void setPmtype(String pmtype) {
        this.pmtype = pmtype;
    }

    public Integer getIsread() {
        return isread;
    }

    public void setIsread(Integer isread) {
        this.isread = isread;
    }

    public String getPmtypeshow() {
        return pmtypeshow;
    }

    public void setPmtypeshow(String pmtypeshow) {
        this.pmtypeshow = pmtypeshow;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getJumpParameter() {
        return jumpParameter;
    }

    public void setJumpParameter(String jumpParameter) {
        this.jumpParameter = jumpParameter;
    }

    public String getOperatorParameters() {
        return operatorParameters;
    }

    public void setOperatorParameters(String operatorParameters) {
        this.operatorParameters = operatorParameters;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getPmid() {
        return pmid;
    }

    public void setPmid(Integer pmid) {
        this.pmid = pmid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
