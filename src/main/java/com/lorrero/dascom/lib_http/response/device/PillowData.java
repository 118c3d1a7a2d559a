/*
 * Models a nested message: PillowData wraps one ReqMessageBodyBean, whose dataList holds
 * DataListBean entries, each pairing a SummaryBean of scalar values and int arrays with an
 * Analysis object. When the body is built, clientVersion, deviceType, sequenceID and commond get
 * default values, while deviceserial, userid and dataList must be set by the caller. Every class
 * here implements Serializable with a fixed id. Each toString delegates downward, so printing the
 * outer object prints the whole nested structure.
 */
package com.lorrero.dascom.lib_http.response.device;

import com.pelrerex.sdk.p200a.domain.Analysis;
import com.lorrero.dascom.lib_base.utils.Config;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 上传数据model
 *
 */
public class PillowData implements Serializable {
    /**
     * Fixed serialization id; changing it makes Java serialization reject objects written with the
     * earlier value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * ReqMessageBody : {"deviceType":"P200A","clientVersion":"","deviceserial":"","commond":"PillowUploadData","dataList":[{"summary":{"recordCount":0,"startTime":0,"stopMode":0,"timeStep":0,"timezone":0,"deviceType":"","breathRate":[0],"heartRate":[0],"status":[0],"statusValue":[0],"humidity":[0],"temp":[0]}}]}
     */

    private ReqMessageBodyBean ReqMessageBody;

    /**
     * Returns the body as stored, or null if setReqMessageBody was never called.
     */
    public ReqMessageBodyBean getReqMessageBody() {
        return ReqMessageBody;
    }

    public void setReqMessageBody(ReqMessageBodyBean ReqMessageBody) {
        this.ReqMessageBody = ReqMessageBody;
    }

    /**
     * Delegates to ReqMessageBodyBean.toString, so the output spans the whole nested tree; an
     * unset body prints as null.
     */
    @Override
    public String toString() {
        return "PillowData{" +
                "ReqMessageBody=" + ReqMessageBody +
                '}';
    }

    /**
     * Request body whose defaults are filled at construction; the setters can overwrite any of
     * them, and fields without defaults stay null or 0.
     */
    public static class ReqMessageBodyBean implements Serializable {
        /**
         * This nested class has its own fixed serialization id, separate from the outer class's.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Read from Config.CLIENTVERSION once, when the bean is created, so an existing instance
         * keeps that value unless setClientVersion replaces it.
         */
        private String clientVersion = Config.CLIENTVERSION;   //客户端版本号，不需要传
        private String deviceserial;  //设备mac地址
        /**
         * Default value only; SummaryBean has its own deviceType field, which starts null and is
         * not linked to this one.
         */
        private String deviceType = "P200A"; //设备类
        /**
         * Set to the creation time in milliseconds as a decimal string, so a clock reading of 1234
         * ms gives "1234"; two bodies built in the same millisecond get the same value.
         */
        private String sequenceID = System.currentTimeMillis() + "";
        /**
         * Fixed default text; setCommond is the only way to change it.
         */
        private String commond = "PillowUploadData";  //发送数据的命令
        /**
         * Primitive int, so an unset user id reads as 0 rather than null.
         */
        private int userid;  //清步平台的用户id，或者手环平台的用户id
        /**
         * Null until setDataList is called, and toString then prints null.
         */
        private List<DataListBean> dataList; //数据list

        public String getClientVersion() {
            return clientVersion;
        }

        public void setClientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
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

        /**
         * Replaces the generated timestamp string; the new value is stored without checks.
         */
        public void setSequenceID(String sequenceID) {
            this.sequenceID = sequenceID;
        }

        public String getCommond() {
            return commond;
        }

        public void setCommond(String commond) {
            this.commond = commond;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Prints dataList through List.toString, which calls each DataListBean.toString in turn.
         */
        @Override
        public String toString() {
            return "ReqMessageBodyBean{" +
                    "clientVersion='" + clientVersion + '\'' +
                    ", deviceserial='" + deviceserial + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    ", sequenceID='" + sequenceID + '\'' +
                    ", commond='" + commond + '\'' +
                    ", userid=" + userid +
                    ", dataList=" + dataList +
                    '}';
        }

        /**
         * One entry of dataList, pairing a summary with an Analysis object; both start null.
         */
        public static class DataListBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private SummaryBean summary;
            /**
             * Type imported from an external SDK package; writing this bean with Java
             * serialization also writes analy, so a non-null value must itself be serializable.
             */
            private Analysis analy;

            public SummaryBean getSummary() {
                return summary;
            }

            public void setSummary(SummaryBean summary) {
                this.summary = summary;
            }

            public Analysis getAnaly() {
                return analy;
            }

            public void setAnaly(Analysis analy) {
                this.analy = analy;
            }

            @Override
            public String toString() {
                return "DataListBean{" +
                        "summary=" + summary +
                        ", analy=" + analy +
                        '}';
            }

            /**
             * Per-recording summary holding scalar header values and six int arrays; nothing here
             * checks the array lengths against recordCount or against each other.
             */
            public static class SummaryBean implements Serializable {
                private static final long serialVersionUID = 1L;
                /**
                 * recordCount : 0
                 * startTime : 0
                 * stopMode : 0
                 * timeStep : 0
                 * timezone : 0
                 * deviceType :
                 * breathRate : [0]
                 * heartRate : [0]
                 * status : [0]
                 * statusValue : [0]
                 * humidity : [0]
                 * temp : [0]
                 */
                private int recordCount;
                /**
                 * startTime, stopMode, timeStep and timezone are stored exactly as given; this
                 * class does no unit conversion.
                 */
                private int startTime;
                private int stopMode;
                private int timeStep;
                private int timezone;
                private String deviceType;
                /**
                 * Array fields start null; a null array is kept as null, and toString prints it as
                 * null.
                 */
                private int[] breathRate;
                private int[] heartRate;
                private int[] status;
                private int[] statusValue;
                private int[] humidity;
                private int[] temp;

                public int getRecordCount() {
                    return recordCount;
                }

                public void setRecordCount(int recordCount) {
                    this.recordCount = recordCount;
                }

                public int getStartTime() {
                    return startTime;
                }

                public void setStartTime(int startTime) {
                    this.startTime = startTime;
                }

                public int getStopMode() {
                    return stopMode;
                }

                public void setStopMode(int stopMode) {
                    this.stopMode = stopMode;
                }

                public int getTimeStep() {
                    return timeStep;
                }

                public void setTimeStep(int timeStep) {
                    this.timeStep = timeStep;
                }

                public int getTimezone() {
                    return timezone;
                }

                public void setTimezone(int timezone) {
                    this.timezone = timezone;
                }

                public String getDeviceType() {
                    return deviceType;
                }

                public void setDeviceType(String deviceType) {
                    this.deviceType = deviceType;
                }

                /**
                 * Returns the stored array itself, not a copy, so writes made by the caller change
                 * this bean.
                 */
                public int[] getBreathRate() {
                    return breathRate;
                }

                /**
                 * Keeps the caller's array reference, so later changes to that array show up here;
                 * the other array accessors work the same way.
                 */
                public void setBreathRate(int[] breathRate) {
                    this.breathRate = breathRate;
                }

                public int[] getHeartRate() {
                    return heartRate;
                }

                public void setHeartRate(int[] heartRate) {
                    this.heartRate = heartRate;
                }

                public int[] getStatus() {
                    return status;
                }

                public void setStatus(int[] status) {
                    this.status = status;
                }

                public int[] getStatusValue() {
                    return statusValue;
                }

                public void setStatusValue(int[] statusValue) {
                    this.statusValue = statusValue;
                }

                public int[] getHumidity() {
                    return humidity;
                }

                public void setHumidity(int[] humidity) {
                    this.humidity = humidity;
                }

                public int[] getTemp() {
                    return temp;
                }

                public void setTemp(int[] temp) {
                    this.temp = temp;
                }

                /**
                 * Uses Arrays.toString for each array, so contents appear in brackets and a null
                 * array appears as null; for example, breathRate {12, 14} prints as
                 * breathRate=[12, 14].
                 */
                @Override
                public String toString() {
                    return "SummaryBean{" +
                            "recordCount=" + recordCount +
                            ", startTime=" + startTime +
                            ", stopMode=" + stopMode +
                            ", timeStep=" + timeStep +
                            ", timezone=" + timezone +
                            ", deviceType='" + deviceType + '\'' +
                            ", breathRate=" + Arrays.toString(breathRate) +
                            ", heartRate=" + Arrays.toString(heartRate) +
                            ", status=" + Arrays.toString(status) +
                            ", statusValue=" + Arrays.toString(statusValue) +
                            ", humidity=" + Arrays.toString(humidity) +
                            ", temp=" + Arrays.toString(temp) +
                            '}';
                }
            }
        }
    }
}
