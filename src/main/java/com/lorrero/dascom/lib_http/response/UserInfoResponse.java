/*
 * Flat profile record of the user, read only through getters. The numeric fields are primitive
 * ints, so a value that never arrives reads 0 and cannot be told apart from a real 0. The String
 * fields read null instead.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getUserInfo.
 */
public class UserInfoResponse {
    private int activeId;
    private String adDesc;
    private String adGid;
    private String adPic;
    private String adTime;
    private String adUrl;
    private int birthday;
    private int cal;
    private String city;
    private int coin;
    private int dietstatus;
    private String email;
    private int gender;
    private String headpicurl;
    private int height;
    private int hotStartTime;
    /**
     * isShare is text, not a boolean, so a caller compares its string value and must allow for
     * null.
     */
    private String isShare;
    private int jumpType;
    private int km;
    private String mobile;
    private String nickname;
    private String operateId;
    private int pedstatus;
    private String priorityAd;
    private int pwstatus;
    private String realname;
    private int regtype;
    private String shareImg;
    private String shareInfo;
    private String sign;
    private String spacecoverUrl;
    /**
     * stepgoal and stepwidth read 0 when absent, so a caller dividing by stepgoal must check for 0
     * first; with steps 3000 and stepgoal 6000, steps * 100 / stepgoal gives 50.
     */
    private int stepgoal;
    private int stepwidth;
    /**
     * userid is an int here, while WeightResponse carries userid as a String, so moving between
     * them needs String.valueOf or Integer.parseInt.
     */
    private int userid;
    private String username;
    private int usertype;
    private int userUploadState;
    /**
     * weight is a String while height is an int, so weight needs parsing before arithmetic;
     * Float.parseFloat throws NullPointerException on null and NumberFormatException on an empty
     * string.
     */
    private String weight;

    public int getActiveId() {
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

    public int getBirthday() {
        return birthday;
    }

    public int getCal() {
        return cal;
    }

    public String getCity() {
        return city;
    }

    public int getCoin() {
        return coin;
    }

    public int getDietstatus() {
        return dietstatus;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadpicurl() {
        return headpicurl;
    }

    public int getHeight() {
        return height;
    }

    public int getHotStartTime() {
        return hotStartTime;
    }

    public String getIsShare() {
        return isShare;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getKm() {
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

    public int getPedstatus() {
        return pedstatus;
    }

    public String getPriorityAd() {
        return priorityAd;
    }

    public int getPwstatus() {
        return pwstatus;
    }

    public String getRealname() {
        return realname;
    }

    public int getRegtype() {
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

    public int getStepgoal() {
        return stepgoal;
    }

    public int getStepwidth() {
        return stepwidth;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public int getUsertype() {
        return usertype;
    }

    public int getUserUploadState() {
        return userUploadState;
    }

    public String getWeight() {
        return weight;
    }
}
