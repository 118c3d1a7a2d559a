package com.lorrero.dascom.lib_http.response;

import java.io.Serializable;

/**
 * Holds one message between two users, with the sender and the receiver each given by ID, name and
 * head picture address, plus text, subject, time and status. Because it is Serializable, it can be
 * written with Java object serialization.
 */
public class FriendVerificationMessageBean implements Serializable {
    /**
     * The IDs are boxed Integer values, so they can be null; unboxing a null one into an int
     * throws NullPointerException.
     */
    private Integer fromuserid;
    private String pmtype;
    /**
     * dateline is kept as text and is not parsed or checked here.
     */
    private String dateline;
    private String fromusername;
    private String subject;
    private String message;
    private Integer pmid;
    private Integer touserid;
    private String tousername;
    private Integer parentid;
    /**
     * oper1 is an untyped Object. Serializing this bean fails with NotSerializableException if
     * oper1 holds a value that is not Serializable.
     */
    private Object oper1;
    private String fromuserheadpicurl;
    private String touserheadpicurl;
    /**
     * Like the IDs, status is a nullable Integer, so compare it with equals or check for null
     * before unboxing.
     */
    private Integer status;
    /**
     * Getters and setters do plain reads and writes with no checks, so null or empty values pass
     * straight through.
     */
    public Integer getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(Integer fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getPmtype() {
        return pmtype;
    }

    public void setPmtype(String pmtype) {
        this.pmtype = pmtype;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getFromusername() {
        return fromusername;
    }

    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }

    public String getTouserheadpicurl() {
        return touserheadpicurl;
    }

    public void setTouserheadpicurl(String touserheadpicurl) {
        this.touserheadpicurl = touserheadpicurl;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Integer getTouserid() {
        return touserid;
    }

    public void setTouserid(Integer touserid) {
        this.touserid = touserid;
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

    public String getTousername() {
        return tousername;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }

    public Integer getParentid() {
        return parentid;
    }

    public void setParentid(Integer parentid) {
        this.parentid = parentid;
    }

    public Object getOper1() {
        return oper1;
    }

    public void setOper1(Object oper1) {
        this.oper1 = oper1;
    }

    public String getFromuserheadpicurl() {
        return fromuserheadpicurl;
    }

    public void setFromuserheadpicurl(String fromuserheadpicurl) {
        this.fromuserheadpicurl = fromuserheadpicurl;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
