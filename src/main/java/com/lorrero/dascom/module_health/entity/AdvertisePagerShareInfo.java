package com.lorrero.dascom.module_health.entity;

/**
 * What an H5 page asks the app to share through its ShareToWechat JS call (JSON of these fields).
 * sharePlatform: 1 WeChat friend, 2 moments, 3 save the picture; shareType: 1 a link, else picture
 * and text.
 */
public class AdvertisePagerShareInfo {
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
