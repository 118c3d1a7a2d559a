/*
 * Holds one blood pressure upload: header fields that take their defaults when the object is
 * created, plus a PcBloodData block with the reading. A caller sets deviceserial and deviceType,
 * builds a PcBloodData with every value as a String, and attaches it with setBloodData. The
 * command, language, client version, service type and sequence ID need no setting unless they must
 * differ.
 */
package com.lorrero.dascom.lib_http.temp4http.device;

import com.lorrero.dascom.lib_base.utils.Config;

/**
 * 血压请求体
 */

public class BloodCensus {

    /**
     * Header defaults come from field initializers, so they are in place as soon as the
     * constructor returns and before any setter runs.
     */
    private String clientlanguage = "chinese";

    public String getClientlanguage() {
        return clientlanguage;
    }

    public void setClientlanguage(String clientlanguage) {
        this.clientlanguage = clientlanguage;
    }

    public String getDeviceserial() {
        return deviceserial;
    }

    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public int getReqservicetype() {
        return reqservicetype;
    }

    public void setReqservicetype(int reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public String getClientvison() {
        return clientvison;
    }

    public void setClientvison(String clientvison) {
        this.clientvison = clientvison;
    }

    private String deviceserial;

    /**
     * The text of the epoch milliseconds at creation; it does not change between sends, so a
     * reused instance keeps the same ID unless setSequenceID is called.
     */
    private String sequenceID = System.currentTimeMillis() + "";

    private String deviceType;

    /**
     * An int defaulting to 2, while BaseDevice holds the same name as a String.
     */
    private int reqservicetype = 2;

    private String commond = "PCBloodUploadData";

    private String clientvison = Config.CLIENTVERSION;

    /**
     * Null until setBloodData is called; getBloodData and setBloodData carry a different name from
     * this field but read and write it directly.
     */
    private PcBloodData pcBloodData;

    public PcBloodData getBloodData() {
        return pcBloodData;
    }

    public void setBloodData(PcBloodData pcBloodData) {
        this.pcBloodData = pcBloodData;
    }

    public static class PcBloodData {

        /**
         * Every reading and identifier is a String, so the caller must format the numbers and
         * nothing checks that they parse; unset values stay null.
         */
        private String scuserid;

        private String userid;

        private String censusnum;

        private String highblood;

        private String lowblood;

        private String pulserate;

        private String recordtime;

        public String getScuserid() {
            return scuserid;
        }

        public void setScuserid(String scuserid) {
            this.scuserid = scuserid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getCensusnum() {
            return censusnum;
        }

        public void setCensusnum(String censusnum) {
            this.censusnum = censusnum;
        }

        public String getHighblood() {
            return highblood;
        }

        public void setHighblood(String highblood) {
            this.highblood = highblood;
        }

        public String getLowblood() {
            return lowblood;
        }

        public void setLowblood(String lowblood) {
            this.lowblood = lowblood;
        }

        public String getPulserate() {
            return pulserate;
        }

        public void setPulserate(String pulserate) {
            this.pulserate = pulserate;
        }

        public String getRecordtime() {
            return recordtime;
        }

        public void setRecordtime(String recordtime) {
            this.recordtime = recordtime;
        }

        @Override
        public String toString() {
            // Each value is printed between single quotes, so a null field shows as 'null' and an
            // empty one as ''.
            return "pcBloodData{" +
                    "scuserid='" + scuserid + '\'' +
                    ", userid='" + userid + '\'' +
                    ", censusnum='" + censusnum + '\'' +
                    ", highblood='" + highblood + '\'' +
                    ", lowblood='" + lowblood + '\'' +
                    ", pulserate='" + pulserate + '\'' +
                    ", recordtime='" + recordtime + '\'' +
                    '}';
        }
    }

}
