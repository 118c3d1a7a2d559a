/*
 * Carries one invitation message as a flat serializable bean. It holds a sender and a recipient,
 * each as id, name and head picture URL, plus pmtype, status, subject, message body, dateline,
 * inittime, an activeid and a disclaimer. Every field, including the ids and status, is a String,
 * so callers compare or parse them as text, and an unset field is null rather than 0.
 * GetMessageResp and MessageResp in this package hold the ids and status as int, so values copied
 * from this bean into them need converting first.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class CompeteInviteMsgResp implements Serializable {

    /**
     * The ids are strings here, so an id such as "7" compares equal only to the same text, not to
     * the int 7.
     */
    private String pmid;
    private String fromuserid;
    private String fromusername;
    private String fromuserheadpicurl;
    private String touserid;
    private String tousername;
    private String touserheadpicurl;
    private String pmtype;
    private String status;
    private String subject;
    private String message;
    /**
     * dateline and inittime are plain strings with no format enforced, so any ordering by them is
     * character-by-character string ordering.
     */
    private String dateline;
    private String activeid;
    private String disclaimer;
    private String inittime;

    public String getPmid() {
        return pmid;
    }

    public void setPmid(String pmid) {
        this.pmid = pmid;
    }

    public String getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(String fromuserid) {
        this.fromuserid = fromuserid;
    }

    public String getFromusername() {
        return fromusername;
    }

    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }

    public String getFromuserheadpicurl() {
        return fromuserheadpicurl;
    }

    public void setFromuserheadpicurl(String fromuserheadpicurl) {
        this.fromuserheadpicurl = fromuserheadpicurl;
    }

    public String getTouserid() {
        return touserid;
    }

    public void setTouserid(String touserid) {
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

    public String getPmtype() {
        return pmtype;
    }

    public void setPmtype(String pmtype) {
        this.pmtype = pmtype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getActiveid() {
        return activeid;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getInittime() {
        return inittime;
    }

    public void setInittime(String inittime) {
        this.inittime = inittime;
    }

}
