/*
 * Stores eleven independent String fields behind plain getters and setters. The implicit
 * no-argument constructor is the only way to create one, so every field starts null until its
 * setter runs.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * 血压详细数据  返回结果
 */
public class BloodInfoDataResponse {
    /**
     * Pulse rate and both pressure values are kept as text. A caller comparing them must parse
     * them first, because string order puts "100" before "99".
     */
    private String pulserate;
    private String val;
    private String averageavg;
    private String diffrenceavg;
    private String id;
    private String tag;
    private String highbloodval;
    private String lowbloodval;
    /**
     * state and statestr are separate fields with no link kept between them here, so setting one
     * leaves the other unchanged.
     */
    private String state;
    private String statestr;
    private String jgjy;

    public String getPulserate() {
        return pulserate;
    }

    public void setPulserate(String pulserate) {
        this.pulserate = pulserate;
    }


    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getAverageavg() {
        return averageavg;
    }

    public void setAverageavg(String averageavg) {
        this.averageavg = averageavg;
    }

    public String getDiffrenceavg() {
        return diffrenceavg;
    }

    public void setDiffrenceavg(String diffrenceavg) {
        this.diffrenceavg = diffrenceavg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHighbloodval() {
        return highbloodval;
    }

    public void setHighbloodval(String highbloodval) {
        this.highbloodval = highbloodval;
    }

    public String getLowbloodval() {
        return lowbloodval;
    }

    public void setLowbloodval(String lowbloodval) {
        this.lowbloodval = lowbloodval;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatestr() {
        return statestr;
    }

    public void setStatestr(String statestr) {
        this.statestr = statestr;
    }

    public String getJgjy() {
        return jgjy;
    }

    public void setJgjy(String jgjy) {
        this.jgjy = jgjy;
    }
}
