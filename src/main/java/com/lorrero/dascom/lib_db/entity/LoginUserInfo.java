/*
 * Stores a user who has logged in as a greenDAO entity, with the user's numeric id and a login
 * time.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录过的用户
 */
@Entity
public class LoginUserInfo {
    @Id
    private Long id;
    /**
     * Nothing here stops the same userid from appearing in several rows.
     */
    private int userid;
    /**
     * Sorting rows by this value gives login order, with the most recent first when sorted
     * descending.
     */
    private long time;//登录时间

    public LoginUserInfo(Long id, int userid, long time) {
        this.id = id;
        this.userid = userid;
        this.time = time;
    }

    public LoginUserInfo() {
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

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
