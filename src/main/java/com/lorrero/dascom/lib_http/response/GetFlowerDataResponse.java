/*
 * Carries flower counts and several named values as ints, two message strings, and a list of timed
 * entries, each pairing an fid with a time. The int fields start at 0, so an unset value cannot be
 * told apart from a real zero.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class GetFlowerDataResponse {

    /**
     * lastvaluey : 65
     * sd : 88
     * nd : 70
     * sMsg :
     * nMsg :
     * limitFlowerTime : [{"fid":"14","time":...}]
     * commonFlowerNum : 1
     * limitFlowerNum : 2
     * lastvalueb : 12
     */

    private int lastvaluey;
    private int sd;
    private int nd;
    /**
     * The messages can be empty, as in the sample, or null until set.
     */
    private String sMsg;
    private String nMsg;
    private int commonFlowerNum;
    private int limitFlowerNum;
    private int lastvalueb;
    /**
     * The list is null until set, and the getter returns it directly rather than a copy.
     */
    private List<LimitFlowerTimeBean> limitFlowerTime;

    public int getCommonFlowerNum() {
        return commonFlowerNum;
    }

    public void setCommonFlowerNum(int commonFlowerNum) {
        this.commonFlowerNum = commonFlowerNum;
    }

    public int getLimitFlowerNum() {
        return limitFlowerNum;
    }

    public void setLimitFlowerNum(int limitFlowerNum) {
        this.limitFlowerNum = limitFlowerNum;
    }

    public int getLastvalueb() {
        return lastvalueb;
    }

    public void setLastvalueb(int lastvalueb) {
        this.lastvalueb = lastvalueb;
    }

    public int getLastvaluey() {
        return lastvaluey;
    }

    public void setLastvaluey(int lastvaluey) {
        this.lastvaluey = lastvaluey;
    }

    public List<LimitFlowerTimeBean> getLimitFlowerTime() {
        return limitFlowerTime;
    }

    public void setLimitFlowerTime(List<LimitFlowerTimeBean> limitFlowerTime) {
        this.limitFlowerTime = limitFlowerTime;
    }

    public int getNd() {
        return nd;
    }

    public void setNd(int nd) {
        this.nd = nd;
    }

    public int getSd() {
        return sd;
    }

    public void setSd(int sd) {
        this.sd = sd;
    }

    /**
     * The getter keeps the field's lowercase first letter after get, as in getnMsg; renaming it
     * changes the method that callers use.
     */
    public String getnMsg() {
        return nMsg;
    }

    public void setnMsg(String nMsg) {
        this.nMsg = nMsg;
    }

    public String getsMsg() {
        return sMsg;
    }

    public void setsMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    /**
     * One entry with fid and time both as text, so ordering entries by time depends on how the
     * caller parses the time.
     */
    public static class LimitFlowerTimeBean {
        /**
         * fid : 14
         * time : 日期
         */

        private String time;
        private String fid;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }
    }
}
