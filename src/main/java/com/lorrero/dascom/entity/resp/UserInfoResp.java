package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

/**
 * Holds a user's city, nickname and an int gender, each with a plain getter and setter. Gender
 * defaults to 0 when never set.
 */
public class UserInfoResp implements Serializable {

    private String city;
    private int gender;
    private String nickname;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
