package com.lorrero.dascom.module_compete.utils;

/**
 * What the v6 prize page's H5 asks to share: platform (1 WeChat friends, 2 moments, 3 save to
 * the phone), kind (1 without the picture, otherwise with it) and the link, text, title and
 * picture.
 */
public class SixPagerShareInfo {
    private int sharePlatform;
    private int shareType;
    private String shareUrl;
    private String shareText;
    private String shareTitle;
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

    public String getShareText() {
        return shareText;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }
}
