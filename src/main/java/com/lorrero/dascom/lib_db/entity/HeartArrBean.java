/*
 * Holds one heart-rate curve of a sleep report as a greenDAO entity, laid out like the
 * breathing-curve entity, with the curve and its average kept as strings. Nothing here parses
 * rate, so splitting it into points is up to the reader.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 睡眠报告曲线
 */
@Entity
public class HeartArrBean {
    /**
     * A null id before insert lets the database assign the key.
     */
    @Id
    private Long id;
    private String rate;//曲线数据
    private String avgheart;//平均值
    private String tag;
    private String state;

    /**
     * Fills all five columns in declaration order.
     */
    public HeartArrBean(Long id, String rate, String avgheart, String tag, String state) {
        this.id = id;
        this.rate = rate;
        this.avgheart = avgheart;
        this.tag = tag;
        this.state = state;
    }

    public HeartArrBean() {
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

    public String getAvgheart() {
        return this.avgheart;
    }

    public void setAvgheart(String avgheart) {
        this.avgheart = avgheart;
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
