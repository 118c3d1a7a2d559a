/*
 * Persists nothing but a key as a greenDAO row. info is transient, and every loaded row starts
 * with info null, so a caller must set it after loading.
 */
package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 天王星睡眠详情
 */
@Entity
public class SleepTwDataDetailBean {
    @Id
    private Long id;
    @Transient
    private TwInfoBean info;

    public SleepTwDataDetailBean(Long id) {
        this.id = id;
    }

    public SleepTwDataDetailBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TwInfoBean getInfo() {
        return this.info;
    }

    public void setInfo(TwInfoBean info) {
        this.info = info;
    }
}
