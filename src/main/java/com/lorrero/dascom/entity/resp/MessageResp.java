/*
 * Carries one message: pmid, a dateline, sender and recipient ids, names and head picture URLs,
 * the message body, subject, pmtype, an int status, a parentid and an extra string oper1. The ids,
 * status and parentid are primitive ints, so unset values read 0. The fields are declared in a
 * different order from GetMessageResp, but declaration order does not change how the bean
 * properties are read or written by name.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class MessageResp implements Serializable {

    private int pmid;
    private String dateline;
    private int fromuserid;
    private String fromuserheadpicurl;
    private String fromusername;
    private String message;
    /**
     * status is an int here but a String in CompeteInviteMsgResp, so the two message beans cannot
     * exchange values without conversion.
     */
    private int status;
    private String oper1;
    private String pmtype;
    private int parentid;
    private String subject;
    private int touserid;
    private String tousername;
    private String touserheadpicurl;

    public int getPmid() {
        return pmid;
    }

    public void setPmid(int pmid) {
        this.pmid = pmid;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(int fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getFromuserheadpicurl() {
        return fromuserheadpicurl;
    }

    public void setFromuserheadpicurl(String fromuserheadpicurl) {
        this.fromuserheadpicurl = fromuserheadpicurl;
    }

    public String getFromusername() {
        return fromusername;
    }

    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOper1() {
        return oper1;
    }

    public void setOper1(String oper1) {
        this.oper1 = oper1;
    }

    public String getPmtype() {
        return pmtype;
    }

    public void setPmtype(String pmtype) {
        this.pmtype = pmtype;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getTouserid() {
        return touserid;
    }

    public void setTouserid(int touserid) {
        this.touserid = touserid;
    }

    public String getTousername() {
        return tousername;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }

    public String getTouserheadpicurl() {
        return touserheadpicurl;
    }

    public void setTouserheadpicurl(String touserheadpicurl) {
        this.touserheadpicurl = touserheadpicurl;
    }

}
