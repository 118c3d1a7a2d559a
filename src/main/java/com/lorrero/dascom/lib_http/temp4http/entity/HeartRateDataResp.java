/*
 * Response bean with a message and a result code, both strings, and a list of DataBean entries,
 * each carrying a command word, sequence ID and server version. The outer toString embeds the
 * list's own text, which calls DataBean.toString for each entry and gives a nested readable dump.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.List;

public class HeartRateDataResp {

    private String respMsg;
    private String resultCode;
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

    /**
     * A null field prints as the text null through string concatenation, so this works on a partly
     * filled response without throwing.
     */
    @Override
    public String toString() {
        return "HeartRateDataResp{" +
                "respMsg='" + respMsg + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A static nested class, so entries can be created without an outer HeartRateDataResp
     * instance.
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
