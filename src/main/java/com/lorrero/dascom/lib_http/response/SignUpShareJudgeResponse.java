/*
 * Groups four String values about sharing. Each is read and written on its own through its
 * accessor pair, with no checks.
 */
package com.lorrero.dascom.lib_http.response;

public class SignUpShareJudgeResponse
{
    /**
     * All four fields start null. No setter validates or trims its argument, so empty text is
     * stored as it is.
     */
    private String appShare;
    private String wxShare;
    private String shareStr;
    private String wxImg;

    public String getAppShare() {
        return appShare;
    }

    public void setAppShare(String appShare) {
        this.appShare = appShare;
    }

    public String getWxShare() {
        return wxShare;
    }

    public void setWxShare(String wxShare) {
        this.wxShare = wxShare;
    }

    public String getShareStr() {
        return shareStr;
    }

    public void setShareStr(String shareStr) {
        this.shareStr = shareStr;
    }

    public String getWxImg() {
        return wxImg;
    }

    public void setWxImg(String wxImg) {
        this.wxImg = wxImg;
    }
}
