package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getUserInfo.
 */
public class UserInfoResponse {
    private String activeId;
    private String adDesc;
    private String adGid;
    private String adPic;
    private String adTime;
    private String adUrl;
    private String birthday;
    private String cal;
    private String city;
    private String coin;
    private String dietstatus;
    private String email;
    private String gender;
    private String headpicurl;
    private String height;
    private String hotStartTime;
    private String isShare;
    private String jumpType;
    private String km;
    private String mobile;
    private String nickname;
    private String operateId;
    private String pedstatus;
    private String priorityAd;
    private String pwstatus;
    private String realname;
    private String regtype;
    private String shareImg;
    private String shareInfo;
    private String sign;
    private String spacecoverUrl;
    private String stepgoal;
    private String stepwidth;
    private String userid;
    private String username;
    private String usertype;
    private String userUploadState;
    private String weight;

    public String getActiveId() {
        return activeId;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public String getAdGid() {
        return adGid;
    }

    public String getAdPic() {
        return adPic;
    }

    public String getAdTime() {
        return adTime;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCal() {
        return cal;
    }

    public String getCity() {
        return city;
    }

    public String getCoin() {
        return coin;
    }

    public String getDietstatus() {
        return dietstatus;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadpicurl() {
        return headpicurl;
    }

    public String getHeight() {
        return height;
    }

    public String getHotStartTime() {
        return hotStartTime;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getKm() {
        return km;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOperateId() {
        return operateId;
    }

    public String getPedstatus() {
        return pedstatus;
    }

    public String getPriorityAd() {
        return priorityAd;
    }

    public String getPwstatus() {
        return pwstatus;
    }

    public String getRealname() {
        return realname;
    }

    public String getRegtype() {
        return regtype;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareInfo() {
        return shareInfo;
    }

    public String getSign() {
        return sign;
    }

    public String getSpacecoverUrl() {
        return spacecoverUrl;
    }

    public String getStepgoal() {
        return stepgoal;
    }

    public String getStepwidth() {
        return stepwidth;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertype() {
        return usertype;
    }

    public String getUserUploadState() {
        return userUploadState;
    }

    public String getWeight() {
        return weight;
    }
}
