/*
 * Holds one breathing-rate curve of a sleep report as a greenDAO entity, with the whole curve and
 * its average stored as strings rather than numbers. No method here reads or splits rate, so
 * parsing the curve into points is left to the caller.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 睡眠报告曲线
 */
@Entity
public class BreathArrBean {
    /**
     * A null id before insert lets the database assign the key.
     */
    @Id
    private Long id;
    private String rate;//曲线数据
    private String avgbreath;//平均值
    /**
     * These are free-form strings, and nothing here restricts their values.
     */
    private String tag;
    private String state;

    public BreathArrBean(Long id, String rate, String avgbreath, String tag, String state) {
        this.id = id;
        this.rate = rate;
        this.avgbreath = avgbreath;
        this.tag = tag;
        this.state = state;
    }

    public BreathArrBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRate() {
        return this.rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAvgbreath() {
        return this.avgbreath;
    }

    public void setAvgbreath(String avgbreath) {
        this.avgbreath = avgbreath;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
