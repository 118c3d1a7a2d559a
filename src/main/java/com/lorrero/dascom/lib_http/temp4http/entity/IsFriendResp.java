/*
 * Holds the answer's single int flag, read through getIsfriend; it reads 0 unless set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class IsFriendResp {
    private int isfriend;

    public int getIsfriend() {
        return isfriend;
    }
}
