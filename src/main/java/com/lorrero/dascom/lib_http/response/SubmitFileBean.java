package com.lorrero.dascom.lib_http.response;

/**
 * One uploaded picture or video, as a published post lists its files.
 */
public class SubmitFileBean {
    private String image;
    private String type;
    private String video;

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
