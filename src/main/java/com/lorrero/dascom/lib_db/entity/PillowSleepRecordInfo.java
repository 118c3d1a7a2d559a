/*
 * Stores one pillow sleep record as a greenDAO row holding a key, a user id and a record time as a
 * long.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 睡眠枕记录
 */
@Entity
public class PillowSleepRecordInfo {
    @Id
    private Long id;
    private int userid;
    /**
     * recordtime is a primitive long, so an unset record stores 0. This class does not fix its
     * unit.
     */
    private long recordtime;

    public PillowSleepRecordInfo(Long id, int userid, long recordtime) {
        this.id = id;
        this.userid = userid;
        this.recordtime = recordtime;
    }

    public PillowSleepRecordInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserid() {
        return this.userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public long getRecordtime() {
        return this.recordtime;
    }

    public void setRecordtime(long recordtime) {
        this.recordtime = recordtime;
    }
}
