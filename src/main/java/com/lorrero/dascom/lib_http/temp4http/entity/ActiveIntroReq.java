/*
 * Holds one int identifier for a request; it reads 0 until the setter runs.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class  ActiveIntroReq{
    
    private int activeid;	/* 活动ID */

    public int getActiveid() {
        return activeid;
    }

    public void setActiveid(int activeid) {
        this.activeid = activeid;
    }
}
