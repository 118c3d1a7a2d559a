/*
 * Caches one blood-sugar reading per row as a greenDAO entity. It pairs the local key with the
 * server-side record id, so a reading can be matched to its remote copy. The time is kept twice:
 * as a seconds timestamp and as three preformatted strings. Nothing here derives one from the
 * other, so every writer must keep them consistent.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 血糖记录
 */
@Entity
public class BloodSugarInfo {
    @Id
    private Long id;
    /**
     * Owner of the reading, stored as an int, so it reads 0 when never set.
     */
    private int userid;
    private String dataId;//服务器记录id
    private String type;
    private String tag;//测量标记
    /**
     * This is a single-precision float, so decimal values are stored approximately.
     */
    private float data;//血糖值
    /**
     * The unit is seconds, not milliseconds, so multiply by 1000 before handing it to
     * java.util.Date; for example, 60 seconds becomes 60000 milliseconds.
     */
    private long recordtime;//秒时间戳
    /**
     * These three strings are stored as given, and nothing here formats or validates them.
     */
    private String dateYM;
    private String dateMD;
    private String dateTime;

    public BloodSugarInfo(Long id, int userid, String dataId, String type, String tag, float data, long recordtime, String dateYM, String dateMD, String dateTime) {
        this.id = id;
        this.userid = userid;
        this.dataId = dataId;
        this.type = type;
        this.tag = tag;
        this.data = data;
        this.recordtime = recordtime;
        this.dateYM = dateYM;
        this.dateMD = dateMD;
        this.dateTime = dateTime;
    }

    public BloodSugarInfo() {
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

    public String getDataId() {
        return this.dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public float getData() {
        return this.data;
    }

    public void setData(float data) {
        this.data = data;
    }

    public long getRecordtime() {
        return this.recordtime;
    }

    public void setRecordtime(long recordtime) {
        this.recordtime = recordtime;
    }

    public String getDateYM() {
        return this.dateYM;
    }

    public void setDateYM(String dateYM) {
        this.dateYM = dateYM;
    }

    public String getDateMD() {
        return this.dateMD;
    }

    public void setDateMD(String dateMD) {
        this.dateMD = dateMD;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
