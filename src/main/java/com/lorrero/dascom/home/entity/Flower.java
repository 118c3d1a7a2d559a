/*
 * Serializable bean of four int values, flowernum, lastvalueb, lastvaluey and userid, each written
 * and read only through its own setter and getter.
 */
package com.lorrero.dascom.home.entity;

import java.io.Serializable;

public class Flower implements Serializable {

    private int flowernum;
    private int lastvalueb;
    private int lastvaluey;
    /**
     * Being an int, userid reads as 0 until setUserid is called, so an unset id and an id of 0
     * look the same.
     */
    private int userid;

    public int getFlowernum() {
        return flowernum;
    }

    public void setFlowernum(int flowernum) {
        this.flowernum = flowernum;
    }

    public int getLastvalueb() {
        return lastvalueb;
    }

    public void setLastvalueb(int lastvalueb) {
        this.lastvalueb = lastvalueb;
    }

    public int getLastvaluey() {
        return lastvaluey;
    }

    public void setLastvaluey(int lastvaluey) {
        this.lastvaluey = lastvaluey;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
