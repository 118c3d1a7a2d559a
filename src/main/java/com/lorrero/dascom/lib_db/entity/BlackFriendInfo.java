/*
 * Stores one blocked user per row as a greenDAO entity, keyed by a local database id and holding
 * the blocked user's numeric id.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 黑名单
 */
@Entity
public class BlackFriendInfo {
    @Id
    private Long _id;
    /**
     * This is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int userid;

    public BlackFriendInfo(Long _id, int userid) {
        this._id = _id;
        this.userid = userid;
    }

    public BlackFriendInfo() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getUserid() {
        return this.userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
