package com.lorrero.dascom.lib_base.web;

/**
 * What a web page asks the app to share to WeChat: the platform (1 a friend, 2 moments, 3 save
 * the picture on the phone), the type (1 the link only, else with the picture) and the link's url,
 * title, text and picture.
 */
public class WxShareInfo {
    private int sharePlatform;
    private int shareType;
    private String shareUrl;
    private String shareTitle;
    private String shareText;
    private String shareImage;

    public int getSharePlatform() {
        return sharePlatform;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareImage() {
        return shareImage;
    }
}
