/*
 * Holds two int ids, aid and uid, with plain accessors; each reads 0 until set, and neither value
 * is checked.
 */
package com.lorrero.dascom.entity.req;

import java.io.Serializable;

public class CompetInviteVali implements Serializable {

    private int aid;
    private int uid;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

}
