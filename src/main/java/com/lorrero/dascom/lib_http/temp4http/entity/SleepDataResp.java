/*
 * Models the server reply to a sleep-data upload: a result code and message plus a list of
 * DataBean entries, each echoing the command, user id and server version.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.List;

/**
 * content: 睡眠数据上传http接口返回值
 */

public class SleepDataResp {

    private String respMsg;
    private String resultCode;
    /**
     * No default list, so getData returns null unless setData has been called; check for null
     * before iterating.
     */
    private List<DataBean> data;

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through List.toString, which calls DataBean.toString for each element, e.g.
        // data=[DataBean{commond='x', ...}]; a null list prints as null.
        return "SleepDataResp{" +
                "respMsg='" + respMsg + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A static nested class, so it can be created without an enclosing SleepDataResp instance.
     */
    public static class DataBean {

        private String commond;
        private String sequenceID;
        private String serverversion;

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

        public String getServerversion() {
            return serverversion;
        }

        public void setServerversion(String serverversion) {
            this.serverversion = serverversion;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "commond='" + commond + '\'' +
                    ", sequenceID='" + sequenceID + '\'' +
                    ", serverversion='" + serverversion + '\'' +
                    '}';
        }
    }
}
