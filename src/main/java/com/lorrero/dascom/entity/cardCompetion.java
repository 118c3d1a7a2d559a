/*
 * Holds four values with plain accessors: three Strings (activeid, activename, imgurl) and an int
 * state.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class cardCompetion implements Serializable {

    /**
     * activeid is a String here but an int in AddApplyReq, so passing it on needs
     * Integer.parseInt, which throws on null.
     */
    private String activeid;
    private String activename;
    private String imgurl;
    /**
     * state is a primitive int, so it reads 0 until set and can't be null; no constants or checks
     * here limit its values.
     */
    private int state;

    public String getActiveid() {
        return activeid;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }

    public String getActivename() {
        return activename;
    }

    public void setActivename(String activename) {
        this.activename = activename;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
