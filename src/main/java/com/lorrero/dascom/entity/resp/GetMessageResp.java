/*
 * Carries one message record: sender and recipient as id, name and head picture URL, plus a
 * pmtype, status, subject, message body, a parentid, dateline, inittime and syncstatus. pmid, both
 * user ids, status, parentid and syncstatus are primitive ints, so a value that was never set
 * reads as 0 and cannot be told apart from a real 0. MessageResp in this package holds most of the
 * same fields with the same types, but it adds oper1 and has no inittime or syncstatus. A copy
 * from this bean into MessageResp therefore has no place for those two fields.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class GetMessageResp implements Serializable {

    private int pmid;
    private int fromuserid;
    private String fromusername;
    private String fromuserheadpicurl;
    private int touserid;
    private String tousername;
    private String touserheadpicurl;
    private String pmtype;
    private int status;
    private String subject;
    private String message;
    private int parentid;
    private String dateline;
    private String inittime;
    /**
     * syncstatus is an int with no range check; the setter stores any value as given.
     */
    private int syncstatus;

    public int getPmid() {
        return pmid;
    }

    public void setPmid(int pmid) {
        this.pmid = pmid;
    }

    public int getFromuserid() {
        return fromuserid;
    }

    public void setFromuserid(int fromuserid) {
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

    public String getPmtype() {
        return pmtype;
    }

    public void setPmtype(String pmtype) {
        this.pmtype = pmtype;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getInittime() {
        return inittime;
    }

    public void setInittime(String inittime) {
        this.inittime = inittime;
    }

    public int getSyncstatus() {
        return syncstatus;
    }

    public void setSyncstatus(int syncstatus) {
        this.syncstatus = syncstatus;
    }

}
