package com.lorrero.dascom.lib_http.response;

public class UploadCustomFoodResponse {
    /**
     * fid : 16
     * succeed : 0
     */

    private String fid;
    /**
     * A primitive int, so it defaults to 0 when absent, the same as the sample's 0.
     */
    private int suceeed;
    private String imgpath;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    /**
     * The accessor name matches the field spelling. Keep the two together when renaming.
     */
    public int getSuceeed() {
        return suceeed;
    }

    public void setSuceeed(int suceeed) {
        this.suceeed = suceeed;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
