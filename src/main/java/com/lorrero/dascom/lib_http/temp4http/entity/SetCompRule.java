package com.lorrero.dascom.lib_http.temp4http.entity;

public class SetCompRule {
    private String commond;
    private int reqservicetype;
    private String rule;
    private String sequenceID;

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public void setReqservicetype(int reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }
}
