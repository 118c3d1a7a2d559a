/*
 * Holds four values as primitives, with accessors that store and return them unchanged, plus a
 * toString listing all four.
 */
package com.lorrero.dascom.lib_http.response;

/**
 *
 * @description ：计步信息实体类
 */
public class PedometerInfoResponse {

    /**
     * Every field is a primitive with an explicit 0 initializer, so a new instance reads 0
     * throughout and none can be null.
     */
    private int pedflag = 0;            //是否开启计步
    private float sensitivity = 0;      //计步灵敏度
    private int appserialauth = 0;      //是否认证
    private int sysytempermit = 0;      //是否允许调系统参数

    public int getPedflag() {
        return pedflag;
    }
    public void setPedflag(int pedflag) {
        this.pedflag = pedflag;
    }
    public float getSensitivity() {
        return sensitivity;
    }
    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }
    public int getAppserialauth() {
        return appserialauth;
    }
    public void setAppserialauth(int appserialauth) {
        this.appserialauth = appserialauth;
    }
    public int getSysytempermit() {
        return sysytempermit;
    }
    public void setSysytempermit(int sysytempermit) {
        this.sysytempermit = sysytempermit;
    }

    @Override
    public String toString() {
        // A fresh instance prints PedometerInfoResponse{pedflag=0, sensitivity=0.0,
        // appserialauth=0, sysytempermit=0}, with the float shown as 0.0.
        return "PedometerInfoResponse{" +
                "pedflag=" + pedflag +
                ", sensitivity=" + sensitivity +
                ", appserialauth=" + appserialauth +
                ", sysytempermit=" + sysytempermit +
                '}';
    }
}
