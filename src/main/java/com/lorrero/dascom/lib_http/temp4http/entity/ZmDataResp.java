/*
 * Holds one response as three int status values and three Strings, two of them step counts and one
 * a walk date. It can be written through Java serialization. The ints default to 0 and the Strings
 * to null until set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;

public class ZmDataResp implements Serializable {
    /**
     * A fixed identifier, so Java serialization accepts older serialized forms after compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;
    private int mstatus;
    /**
     * The step counts are Strings, so arithmetic on them needs parsing first, and parsing fails on
     * null or non-numeric text.
     */
    private String mstepNum;
    /**
     * An unset int reads as 0, the same as an explicit 0, for this flag and both status fields.
     */
    private int hbFlag;
    private int zstatus;
    private String zstepNum;
    private String walkDate;

    public int getHbFlag() {
        return hbFlag;
    }

    public void setHbFlag(int hbFlag) {
        this.hbFlag = hbFlag;
    }

    public int getMstatus() {
        return mstatus;
    }

    public void setMstatus(int mstatus) {
        this.mstatus = mstatus;
    }

    public String getMstepNum() {
        return mstepNum;
    }

    public void setMstepNum(String mstepNum) {
        this.mstepNum = mstepNum;
    }

    public String getWalkDate() {
        return walkDate;
    }

    public void setWalkDate(String walkDate) {
        this.walkDate = walkDate;
    }

    public int getZstatus() {
        return zstatus;
    }

    public void setZstatus(int zstatus) {
        this.zstatus = zstatus;
    }

    public String getZstepNum() {
        return zstepNum;
    }

    public void setZstepNum(String zstepNum) {
        this.zstepNum = zstepNum;
    }

}
