/*
 * Keeps one scanned-user entry as a greenDAO row. It holds two user ids and an int type, plus a
 * census number, head picture URL, user name, nickname and scan time as strings. Entries are built
 * with the full constructor or the setters, and this class neither checks nor relates the fields.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 普查扫描过的用户
 */
@Entity
public class PuChaUserInfoBean {
    @Id
    private Long id;
    /**
     * userId, toUserId and type are primitive ints, so an unset value stores 0. Since 0 is also a
     * valid int, callers cannot mark them as missing.
     */
    private int userId;
    private int toUserId;
    private int type;
    private String censusNum;
    private String headUrl;
    private String userName;
    private String nickName;
    /**
     * scanTime is text, so ordering rows by it sorts characters, not times, unless every value
     * uses one fixed-width format.
     */
    private String scanTime;

    /**
     * Fills all nine fields in declared order. id may be null for a row not yet stored.
     */
    public PuChaUserInfoBean(Long id, int userId, int toUserId, int type, String censusNum, String headUrl, String userName, String nickName, String scanTime) {
        this.id = id;
        this.userId = userId;
        this.toUserId = toUserId;
        this.type = type;
        this.censusNum = censusNum;
        this.headUrl = headUrl;
        this.userName = userName;
        this.nickName = nickName;
        this.scanTime = scanTime;
    }

    public PuChaUserInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getToUserId() {
        return this.toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCensusNum() {
        return this.censusNum;
    }

    public void setCensusNum(String censusNum) {
        this.censusNum = censusNum;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getScanTime() {
        return this.scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }
}
