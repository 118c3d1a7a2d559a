/*
 * Holds one glucose record as strings: the reading, record time, tag, owner and record IDs, result
 * text, type, a delete marker and a sport tag, with a readable toString.
 */
package com.lorrero.dascom.lib_http.response;

public class GlucoseResponse {
    /**
     * Every field is a string, so the reading must be parsed before any math, and nothing here
     * checks its format.
     */
    private String glucosedata;
    private String recordetime;
    private String tag;
    private String uid;
    private String id;
    private String glucoseresultcontent;
    private String glucosetype;
    /**
     * isdel is kept as text; nothing here interprets its value.
     */
    private String isdel;
    private String sportTag;

    public String getSportTag() {
        return sportTag;
    }

    public void setSportTag(String sportTag) {
        this.sportTag = sportTag;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getGlucoseresultcontent() {
        return glucoseresultcontent;
    }

    public void setGlucoseresultcontent(String glucoseresultcontent) {
        this.glucoseresultcontent = glucoseresultcontent;
    }

    public String getGlucosetype() {
        return glucosetype;
    }

    public void setGlucosetype(String glucosetype) {
        this.glucosetype = glucosetype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGlucosedata() {
        return glucosedata;
    }

    public void setGlucosedata(String glucosedata) {
        this.glucosedata = glucosedata;
    }

    public String getRecordetime() {
        return recordetime;
    }

    public void setRecordetime(String recordetime) {
        this.recordetime = recordetime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Joins the fields into one line that starts with "Glucose [". Null fields print as null, so
     * id "7" with no uid gives "Glucose [id=7, uid=null, ...".
     */
    @Override
    public String toString() {
        return "Glucose [id=" + id + ", uid=" + uid + ", glucosedata="
                + glucosedata + ", recordetime=" + recordetime + ", tag="
                + tag + ", glucoseresultcontent=" + glucoseresultcontent
                + ", glucosetype=" + glucosetype + ", isdel=" + isdel + "]";
    }

}
