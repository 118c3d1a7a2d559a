/*
 * Holds one glycated haemoglobin upload using public fields instead of accessors. Callers assign
 * deviceserial, deviceType and pcHba1cData directly, while the other header fields keep their
 * initializer defaults.
 */
package com.lorrero.dascom.lib_http.temp4http.device;

import com.lorrero.dascom.lib_base.utils.Config;

/**
 * 糖化血红蛋白请求体
 */

public class Hba1cCensus {


    @Override
    public String toString() {
        // Appends pcHba1cData through its own toString, so the nested values appear inline, or the
        // word null when no block is set.
        return "Hba1cCensus{" +
                "clientlanguage='" + clientlanguage + '\'' +
                ", sequenceID='" + sequenceID + '\'' +
                ", reqservicetype=" + reqservicetype +
                ", commond='" + commond + '\'' +
                ", clientvison='" + clientvison + '\'' +
                ", deviceserial='" + deviceserial + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", pcHba1cData=" + pcHba1cData +
                '}';
    }

    public String clientlanguage = "chinese";

    public String deviceserial;

    public String sequenceID = System.currentTimeMillis() + "";

    public String deviceType;

    public int reqservicetype = 2;

    public String commond = "PcHba1cUploadData";

    public String clientvison = Config.CLIENTVERSION;

    public PcHba1cData pcHba1cData;

    /**
     * All values are public Strings with no defaults, so each unassigned one stays null; eag and
     * ngsp are stored exactly as given.
     */
    public static class PcHba1cData {

        public String scuserid;

        public String userid;

        public String censusnum;

        public String eag;

        public String ngsp;

        public String recordtime;

        @Override
        public String toString() {
            // Lists ngsp before eag, the reverse of their declaration order.
            return "PcHba1cData{" +
                    "scuserid='" + scuserid + '\'' +
                    ", userid='" + userid + '\'' +
                    ", censusnum='" + censusnum + '\'' +
                    ", ngsp='" + ngsp + '\'' +
                    ", eag='" + eag + '\'' +
                    ", recordtime='" + recordtime + '\'' +
                    '}';
        }
    }

}
