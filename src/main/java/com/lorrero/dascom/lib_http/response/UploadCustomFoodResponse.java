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
    private int succeed;
    private String imgpath;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    /**
     * The accessors keep their earlier spelling; the field is named after the JSON key "succeed".
     */
    public int getSuceeed() {
        return succeed;
    }

    public void setSuceeed(int suceeed) {
        this.succeed = suceeed;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }
}
