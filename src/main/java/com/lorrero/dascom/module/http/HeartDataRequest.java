/*
 * Holds the request values userid, starttime and num as ints, all 0 until set. Because starttime
 * is an int, any time it carries must fit in 32 bits.
 */
package com.lorrero.dascom.module.http;

import java.io.Serializable;

public class HeartDataRequest implements Serializable {

    private int userid;
    private int starttime;
    private int num;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getStarttime() {
        return starttime;
    }

    public void setStarttime(int starttime) {
        this.starttime = starttime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
