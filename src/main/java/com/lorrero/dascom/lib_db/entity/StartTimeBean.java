/*
 * Stores one timed item of a sleep report, with its value, timestamp, state and tag all kept as
 * strings. SleepWswInfo points to two of these rows, one for the start and one for the end, by id.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 睡眠报告中的单项时间或次数
 */
@Entity
public class StartTimeBean {
    @Id
    private Long id;
    private String val;
    /**
     * Kept as text, so sorting by this column is lexical: "9" sorts after "10".
     */
    private String timestamp;
    private String state;
    private String tag;

    public StartTimeBean(Long id, String val, String timestamp, String state, String tag) {
        this.id = id;
        this.val = val;
        this.timestamp = timestamp;
        this.state = state;
        this.tag = tag;
    }

    public StartTimeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVal() {
        return this.val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
