/*
 * Gives a greenDAO row that stores only its key. The info object is transient, so it lives only in
 * memory and is null on every row read back.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 智能枕头短睡眠详情
 */
@Entity
public class SleepPtShortDataDetailBean {
    @Id
    private Long id;
    @Transient
    private PtShortInfoBean info;

    /**
     * Sets only id and leaves info null.
     */
    public SleepPtShortDataDetailBean(Long id) {
        this.id = id;
    }

    public SleepPtShortDataDetailBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public PtShortInfoBean getInfo() {
        return this.info;
    }

    public void setInfo(PtShortInfoBean info) {
        this.info = info;
    }
}
