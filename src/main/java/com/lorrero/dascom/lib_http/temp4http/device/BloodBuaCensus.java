/*
 * Models one combined upload made of two halves: a PcMultipleData block with the user identifiers
 * and up to four measurement groups (uric acid, lipids, glucose, pressure), and a DeviceInfoBean
 * with the request header. A caller builds the measurement beans and attaches them to a
 * PcMultipleData. It then creates a DeviceInfoBean, sets its device serial and type, and sets both
 * halves on a BloodBuaCensus. The header bean fills its own command, sequence ID, language, client
 * version and service type at construction, so only the device fields need setting.
 */
package com.lorrero.dascom.lib_http.temp4http.device;

import com.lorrero.dascom.lib_base.utils.Config;

public class BloodBuaCensus {

    /**
     * Null until setPcMultipleData is called; the getter returns the same object, so changes made
     * through it are seen here.
     */
    private PcMultipleData pcMultipleData;

    /**
     * Null until setDeviceInfo is called; unlike the nested data beans, a DeviceInfoBean comes
     * with its header defaults already filled.
     */
    private DeviceInfoBean deviceInfo;

    public PcMultipleData getPcMultipleData() {
        return pcMultipleData;
    }

    public void setPcMultipleData(PcMultipleData pcMultipleData) {
        this.pcMultipleData = pcMultipleData;
    }

    public DeviceInfoBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public static class PcMultipleData {

        /**
         * These identifiers are ints, whereas the single-measurement census classes hold the same
         * names as Strings; a default-constructed bean leaves all three at 0.
         */
        private int userid;
        private int censusnum;
        private int scuserid;
        /**
         * Each of the four measurement groups is a separate reference that stays null unless set,
         * so a combined upload may carry any subset of them.
         */
        private UricAcidDataBean uricAcidData;
        private LipidsDataBean lipidsData;
        private GlucoseDataBean glucoseData;
        private PressureDataBean pressureData;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getCensusnum() {
            return censusnum;
        }

        public void setCensusnum(int censusnum) {
            this.censusnum = censusnum;
        }

        public int getScuserid() {
            return scuserid;
        }

        public void setScuserid(int scuserid) {
            this.scuserid = scuserid;
        }

        public GlucoseDataBean getGlucoseData() {
            return glucoseData;
        }

        public void setGlucoseData(GlucoseDataBean glucoseData) {
            this.glucoseData = glucoseData;
        }

        public PressureDataBean getPressureData() {
            return pressureData;
        }

        public void setPressureData(PressureDataBean pressureData) {
            this.pressureData = pressureData;
        }

        public UricAcidDataBean getUricAcidData() {
            return uricAcidData;
        }

        public void setUricAcidData(UricAcidDataBean uricAcidData) {
            this.uricAcidData = uricAcidData;
        }

        public LipidsDataBean getLipidsData() {
            return lipidsData;
        }

        public void setLipidsData(LipidsDataBean lipidsData) {
            this.lipidsData = lipidsData;
        }

        public static class UricAcidDataBean {

            /**
             * A float, unlike the double values in the glucose and lipid beans, so it keeps only
             * about seven significant digits.
             */
            private float uricAcid;
            /**
             * Each measurement group carries its own recordtime int, so the groups in one upload
             * can hold different times; an unset one stays 0.
             */
            private int recordtime;

            public float getUricAcid() {
                return uricAcid;
            }

            public void setUricAcid(float uricAcid) {
                this.uricAcid = uricAcid;
            }

            public int getRecordtime() {
                return recordtime;
            }

            public void setRecordtime(int recordtime) {
                this.recordtime = recordtime;
            }
        }

        public static class GlucoseDataBean {
            private double glucose;
            private int recordtime;

            public double getGlucose() {
                return glucose;
            }

            public void setGlucose(double glucose) {
                this.glucose = glucose;
            }

            /**
             * An int stored beside the glucose value; it reads 0 if never set, and the setter
             * accepts any int.
             */
            private int tag;

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public int getRecordtime() {
                return recordtime;
            }

            public void setRecordtime(int recordtime) {
                this.recordtime = recordtime;
            }
        }

        public static class PressureDataBean {
            /**
             * All four pressure values are plain ints with no range checks, so a setter accepts
             * negative numbers, or a lowblood above highblood, unchanged.
             */
            private int highblood;
            private int lowblood;
            private int pulserate;
            private int recordtime;

            public int getHighblood() {
                return highblood;
            }

            public void setHighblood(int highblood) {
                this.highblood = highblood;
            }

            public int getLowblood() {
                return lowblood;
            }

            public void setLowblood(int lowblood) {
                this.lowblood = lowblood;
            }

            public int getPulserate() {
                return pulserate;
            }

            public void setPulserate(int pulserate) {
                this.pulserate = pulserate;
            }

            public int getRecordtime() {
                return recordtime;
            }

            public void setRecordtime(int recordtime) {
                this.recordtime = recordtime;
            }
        }

        public static class LipidsDataBean {
            private double hdl;
            /**
             * The only lipid value held as a String while the others are doubles, so a missing ldl
             * reads as null but a missing hdl, tcho or triglyceride reads as 0.0.
             */
            private String ldl;
            private int recordtime;
            private double tcho;
            private double triglyceride;

            public double getHdl() {
                return hdl;
            }

            public void setHdl(double hdl) {
                this.hdl = hdl;
            }

            public String getLdl() {
                return ldl;
            }

            public void setLdl(String ldl) {
                this.ldl = ldl;
            }

            public int getRecordtime() {
                return recordtime;
            }

            public void setRecordtime(int recordtime) {
                this.recordtime = recordtime;
            }

            public double getTcho() {
                return tcho;
            }

            public void setTcho(double tcho) {
                this.tcho = tcho;
            }

            public double getTriglyceride() {
                return triglyceride;
            }

            public void setTriglyceride(double triglyceride) {
                this.triglyceride = triglyceride;
            }
        }
    }


    /**
     * Header half of the combined upload; each new instance takes its defaults at construction,
     * and only deviceserial and deviceType start null.
     */
    public static class DeviceInfoBean {
        private String deviceserial;
        private String deviceType;
        /**
         * Starts as the uric acid command name; setCommond replaces it when a different request is
         * needed.
         */
        private String commond = "UricAcidCensusUploadData";
        /**
         * Set once, when the instance is created, to the decimal text of
         * System.currentTimeMillis(). Two instances created in the same millisecond start with
         * equal IDs, and an instance sent again keeps its ID unless setSequenceID is called.
         */
        private String sequenceID = System.currentTimeMillis() + "";
        private String clientlanguage = "chinese";
        /**
         * Read from Config.CLIENTVERSION when the instance is created, so existing instances keep
         * the value they were built with.
         */
        private String clientvison = Config.CLIENTVERSION;
        /**
         * An int starting at 2, reached through getAppType and setAppType rather than through
         * accessors named after the field.
         */
        private int reqservicetype = 2;

        public String getDeviceserial() {
            return deviceserial;
        }

        public void setDeviceserial(String deviceserial) {
            this.deviceserial = deviceserial;
        }

        public String getCommond() {
            return commond;
        }

        public void setCommond(String commond) {
            this.commond = commond;
        }

        public String getSequenceID() {
            return sequenceID;
        }

        public void setSequenceID(String sequenceID) {
            this.sequenceID = sequenceID;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        /**
         * Backed by the reqservicetype field.
         */
        public int getAppType() {
            return reqservicetype;
        }

        /**
         * Backed by the reqservicetype field.
         */
        public void setAppType(int reqservicetype) {
            this.reqservicetype = reqservicetype;
        }

        public String getClientlanguage() {
            return clientlanguage;
        }

        public void setClientlanguage(String clientlanguage) {
            this.clientlanguage = clientlanguage;
        }

        public String getClientvison() {
            return clientvison;
        }

        public void setClientvison(String clientvison) {
            this.clientvison = clientvison;
        }
    }

}
