/*
 * Serializable holder for a WeChat user profile. The login listener builds it with
 * JsonUtil.GsonToBean from the platform's exported data, then copies its fields into a WxInfoLogin
 * request and into preferences.
 */
package com.lorrero.dascom.module_login.entity;

import java.io.Serializable;

/********
 * <pre>
 * Module:WX user info entity
 *
 * </pre>
 ********/
public class WxInfo implements Serializable {
    public String city;
    public String country;
    public String expiresIn;
    public String expiresTime;
    /**
     * Starts as "1", so it keeps that value unless the parsed data sets gender; getIsBind sends it
     * as sex.
     */
    public String gender="1";
    public String icon;
    public String nickname;
    public String openid;
    public String province;
    public String refresh_token;
    public String token;
    public String unionid;
    public String userID;

    @Override
    public String toString() {
        // Lists all thirteen fields in declaration order, each quoted, with unset fields printed
        // as null.
        return "WxInfo{" +
                "city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", expiresTime='" + expiresTime + '\'' +
                ", gender='" + gender + '\'' +
                ", icon='" + icon + '\'' +
                ", nickname='" + nickname + '\'' +
                ", openid='" + openid + '\'' +
                ", province='" + province + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", token='" + token + '\'' +
                ", unionid='" + unionid + '\'' +
                ", userID='" + userID + '\'' +
                '}';
    }
}
