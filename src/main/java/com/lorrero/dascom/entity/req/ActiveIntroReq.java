/*
 * Request body carrying one integer activity id; activeid reads as 0 until a value is set.
 */
package com.lorrero.dascom.entity.req;

/**
 * Title: ActiveIntroReq
 * Description:ActiveIntroReq
 */
public class ActiveIntroReq {
    private int activeid;

    public int getActiveid() {
        return activeid;
    }

    public void setActiveid(int activeid) {
        this.activeid = activeid;
    }
}
