/*
 * Holds three int values: two message counts and a status. As primitives they read 0 when never
 * set, matching the sample's all-zero values, so an unset field and a real zero cannot be told
 * apart.
 */
package com.lorrero.dascom.lib_http.response;

/**
 *
 * @description:商城消息条数接口:微商城消息/健康咨询消息/获取其他消息
 *
 */
public class shopHealthOtherResponse {

    /**
     * mallMsgNum : 0
     * healthyMsgNum : 0
     * otherStatus : 0
     */

    private int mallMsgNum;
    private int healthyMsgNum;
    private int otherStatus;

    public int getMallMsgNum() {
        return mallMsgNum;
    }

    public void setMallMsgNum(int mallMsgNum) {
        this.mallMsgNum = mallMsgNum;
    }

    public int getHealthyMsgNum() {
        return healthyMsgNum;
    }

    public void setHealthyMsgNum(int healthyMsgNum) {
        this.healthyMsgNum = healthyMsgNum;
    }

    public int getOtherStatus() {
        return otherStatus;
    }

    public void setOtherStatus(int otherStatus) {
        this.otherStatus = otherStatus;
    }
}
