// Stand-in for a missing part of the (anonymised) alliance ad SDK of the first commit, whose sources are not in it and cannot be had:
// the request parameters of one ad load.
package com.seldenix.ssp.ad.api;

public class SAAllianceAdParams {
    private String posId;
    private boolean mute;
    private int imageAcceptedWidth;
    private int imageAcceptedHeight;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setImageAcceptedWidth(int width) {
        this.imageAcceptedWidth = width;
    }

    public void setImageAcceptedHeight(int height) {
        this.imageAcceptedHeight = height;
    }
}
