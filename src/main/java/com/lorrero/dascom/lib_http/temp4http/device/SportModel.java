/*
 * Holds an exercise upload: header fields set in the constructor, and a sportDataBean with a start
 * time, a step count and a list of per-segment readings. A caller creates the model and sets
 * userid, deviceserial and deviceType. It then fills a sportDataBean, including its
 * SegmentDatasBean list, and attaches it with setSportData.
 */
package com.lorrero.dascom.lib_http.temp4http.device;

import com.lorrero.dascom.lib_base.utils.Config;

import java.util.List;

public class SportModel {
    private String commond;
    /**
     * Kept as a String at the top level; the census payloads instead carry userid inside their
     * data block.
     */
    private String userid;
    private String clientvison;
    private String clientlanguage;
    private sportDataBean sportData;
    private String deviceserial;
    private String deviceType;
    private int reqservicetype;
    private String sequenceID;

    /**
     * Defaults are assigned here rather than by field initializers. The sequence ID takes the text
     * of the current epoch milliseconds at construction, and the service type starts at 2.
     */
    public SportModel() {
        this.clientlanguage = "chinese";
        this.clientvison = Config.CLIENTVERSION;
        this.reqservicetype = 2;
        this.sequenceID = System.currentTimeMillis() + "";
        this.commond = "UploadSportData";
    }

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getClientlanguage() {
        return clientlanguage;
    }

    public void setClientlanguage(String clientlanguage) {
        this.clientlanguage = clientlanguage;
    }

    public sportDataBean getSportData() {
        return sportData;
    }

    public void setSportData(sportDataBean sportData) {
        this.sportData = sportData;
    }

    public String getClientvison() {
        return clientvison;
    }

    public void setClientvison(String clientvison) {
        this.clientvison = clientvison;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceserial() {
        return deviceserial;
    }

    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    public int getReqservicetype() {
        return reqservicetype;
    }

    public void setReqservicetype(int reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public static class sportDataBean {

        /**
         * A long, unlike the int recordtime fields elsewhere in this package, so it can hold
         * values beyond the int range.
         */
        private long starttime;
        private int stepnumber;
        /**
         * The setter keeps the caller's list reference, so later changes to that list show through
         * getSegmentDatas; the field is null until set.
         */
        private List<SegmentDatasBean> segmentDatas;

        public long getStarttime() {
            return starttime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }

        public int getStepnumber() {
            return stepnumber;
        }

        public void setStepnumber(int stepnumber) {
            this.stepnumber = stepnumber;
        }

        public List<SegmentDatasBean> getSegmentDatas() {
            return segmentDatas;
        }

        public void setSegmentDatas(List<SegmentDatasBean> segmentDatas) {
            this.segmentDatas = segmentDatas;
        }

        /**
         * One entry per segment; nothing enforces that segmentId values are unique or in order
         * within the list.
         */
        public static class SegmentDatasBean {

            private int segmentId;
            /**
             * Speed and heart rate are ints with no range checks, so zero or negative values pass
             * through unchanged.
             */
            private int speed;
            private int heartrate;

            public int getSegmentId() {
                return segmentId;
            }

            public void setSegmentId(int segmentId) {
                this.segmentId = segmentId;
            }

            public int getSpeed() {
                return speed;
            }

            public void setSpeed(int speed) {
                this.speed = speed;
            }

            public int getHeartrate() {
                return heartrate;
            }

            public void setHeartrate(int heartrate) {
                this.heartrate = heartrate;
            }
        }
    }
}
