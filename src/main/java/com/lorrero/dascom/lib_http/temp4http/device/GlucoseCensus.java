/*
 * Holds one blood glucose upload, built the same way as the blood pressure request: header fields
 * with defaults from their initializers, and a PcGlucoseData block set through setGlucoseData. The
 * caller supplies deviceserial, deviceType and the reading. The command starts as
 * PcGlucoseUploadData, and the sequence ID starts as the creation time in milliseconds.
 */
package com.lorrero.dascom.lib_http.temp4http.device;

import com.lorrero.dascom.lib_base.utils.Config;

/**
 * 血糖请求体
 */

public class GlucoseCensus {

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
     * Evaluated for each instance at creation, so the ID reflects when the object was built, not
     * when it is sent.
     */
    private String sequenceID = System.currentTimeMillis() + "";

    private String deviceType;

    /**
     * An int defaulting to 2; setReqservicetype overwrites it with any int.
     */
    private int reqservicetype = 2;

    private String commond = "PcGlucoseUploadData";

    /**
     * Copied from Config.CLIENTVERSION when the object is created.
     */
    private String clientvison = Config.CLIENTVERSION;

    /**
     * Null until setGlucoseData is called; getGlucoseData returns this whole block, not the
     * glucose reading inside it.
     */
    private PcGlucoseData pcGlucoseData;

    public PcGlucoseData getGlucoseData() {
        return pcGlucoseData;
    }

    public void setGlucoseData(PcGlucoseData pcGlucoseData) {
        this.pcGlucoseData = pcGlucoseData;
    }

    public static class PcGlucoseData {

        private String scuserid;

        private String userid;

        private String censusnum;

        /**
         * The reading itself, held as text; it shares its name with the outer accessors, which
         * handle the whole block rather than this String.
         */
        private String glucoseData;

        /**
         * A String here, while the combined upload keeps tag as an int that defaults to 0; here an
         * unset tag is null.
         */
        private String tag;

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

        public String getGlucoseData() {
            return glucoseData;
        }

        public void setGlucoseData(String glucoseData) {
            this.glucoseData = glucoseData;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getRecordtime() {
            return recordtime;
        }

        public void setRecordtime(String recordtime) {
            this.recordtime = recordtime;
        }

        @Override
        public String toString() {
            // Each value is quoted, so null fields print as 'null'; the outer GlucoseCensus has no
            // toString of its own.
            return "pcBloodData{" +
                    "scuserid='" + scuserid + '\'' +
                    ", userid='" + userid + '\'' +
                    ", censusnum='" + censusnum + '\'' +
                    ", glucoseData='" + glucoseData + '\'' +
                    ", tag='" + tag + '\'' +
                    ", recordtime='" + recordtime + '\'' +
                    '}';
        }
    }

}
