/*
 * Holds one record with an id, start and end times, pktype, a consume amount and the sender's
 * name, all as strings.
 */
package com.lorrero.dascom.lib_http.response;

public class HealthWalkingInvitePkDetail {

    /**
     * id : 1
     * startime : 开始时间
     * endtime : 结束时间
     * pktype : 1
     * consume : 1000
     * fromusername : 发起人
     */

    private String id;
    /**
     * Start and end times are plain text. Nothing here checks that the end follows the start, so
     * callers parse and compare them.
     */
    private String startime;
    private String endtime;
    private String pktype;
    /**
     * consume is text, "1000" in the sample, so it needs Integer.parseInt, which throws
     * NumberFormatException on null or empty input.
     */
    private String consume;
    private String fromusername;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartime() {
        return startime;
    }

    public void setStartime(String startime) {
        this.startime = startime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getPktype() {
        return pktype;
    }

    public void setPktype(String pktype) {
        this.pktype = pktype;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getFromusername() {
        return fromusername;
    }

    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }
}
