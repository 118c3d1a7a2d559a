package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.List;

public class WeightUploadDataNew {
    private String clientlanguage;
    private String commond;
    private List<com.lorrero.dascom.lib_http.temp4http.entity.WeightDataNew> listWeightData;
    private int reqservicetype;
    private String sequenceID;
    private String userid;

    public void setClientlanguage(String clientlanguage) {
        this.clientlanguage = clientlanguage;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public List<com.lorrero.dascom.lib_http.temp4http.entity.WeightDataNew> getListWeightData() {
        return listWeightData;
    }

    public void setReqservicetype(int reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
