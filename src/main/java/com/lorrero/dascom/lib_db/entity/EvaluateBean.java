/*
 * Stores one sleep-assessment result per row as a greenDAO entity, with score, tag, description
 * and state all held as plain strings and no relations.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 睡眠评估
 */
@Entity
public class EvaluateBean {
    @Id
    private Long id;
    /**
     * Score is a string, so numeric comparison or sorting needs parsing first; as text, "9" sorts
     * after "10".
     */
    private String score;
    private String tag;
    private String desc;
    private String state;

    /**
     * Sets every column at once, including the key; pass null for id to have a new row keyed on
     * insert.
     */
    public EvaluateBean(Long id, String score, String tag, String desc, String state) {
        this.id = id;
        this.score = score;
        this.tag = tag;
        this.desc = desc;
        this.state = state;
    }

    public EvaluateBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getScore() {
        return this.score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
