package com.lorrero.dascom.city;

import java.io.Serializable;

/**
 * The home city a user sets: sent as the body of the InsertCityInfo request.
 */
public class ScityDB implements Serializable {
    private int userid;
    private String city;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
