/*
 * Holds one consult session as flat fields. The ints and the long remainingTime read as 0 when
 * never set, but state is an Integer and reads as null, so check it before unboxing.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.consultSessionList.
 */
public class MyConsultSessionListResponse {
    private int advisoryId;
    private int expertUid;
    private int isReturn;
    private String nickname;
    private long remainingTime;
    private Integer state;

    public int getAdvisoryId() {
        return advisoryId;
    }

    public int getExpertUid() {
        return expertUid;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public Integer getState() {
        return state;
    }
}
