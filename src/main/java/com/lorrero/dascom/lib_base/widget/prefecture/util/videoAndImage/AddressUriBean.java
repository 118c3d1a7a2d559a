/*
 * Immutable pair of a media type string and its address, set in the constructor and only read
 * afterwards.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.videoAndImage;

/**
 * 待发布的一个媒体：类型（"Image"或"Video"）和它的地址。
 */
public class AddressUriBean {

    private String type;
    private String uri;

    public AddressUriBean(String type, String uri) {
        this.type = type;
        this.uri = uri;
    }

    public String getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }
}
