/*
 * Links one sleep detail row to a SleepWswInfo and a SleepArrBean through the foreign keys infoId
 * and sleepArrId, using greenDAO to-one relations. While no DaoSession has been set by
 * __setDaoSession, getInfo and getSleepArr return in-memory copies. Once a session is attached,
 * they load the related rows by key and cache them until the key changes. Setting a related object
 * copies its id into the matching foreign key, so that object should already have its id.
 */
package com.lorrero.dascom.lib_db.entity;

import com.lorrero.dascom.lib_db.dao.db.DaoSession;
import com.lorrero.dascom.lib_db.dao.db.SleepArrBeanDao;
import com.lorrero.dascom.lib_db.dao.db.SleepWswInfoDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 维尚维睡眠详情
 */
@Entity
public class SleepWswDataDetail {
    @Id
    private Long id;
    private Long infoId;
    private Long sleepArrId;
    /**
     * Transient copies used only while no DaoSession is attached. They are never written as
     * columns.
     */
    @Transient
    private SleepWswInfo info;
    @Transient
    private SleepArrBean sleepArr;

    @ToOne(joinProperty = "infoId")
    private SleepWswInfo infoBean;

    @ToOne(joinProperty = "sleepArrId")
    private SleepArrBean sleepArrBean;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * The infoId value that infoBean was last loaded or set for. Null means nothing is cached yet.
     */
    private transient Long infoBean__resolvedKey;

    private transient Long sleepArrBean__resolvedKey;

    public SleepWswDataDetail(Long id, Long infoId, Long sleepArrId) {
        this.id = id;
        this.infoId = infoId;
        this.sleepArrId = sleepArrId;
    }

    public SleepWswDataDetail() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getInfoId() {
        return this.infoId;
    }

    public void setInfoId(Long infoId) {
        this.infoId = infoId;
    }

    public Long getSleepArrId() {
        return this.sleepArrId;
    }

    public void setSleepArrId(Long sleepArrId) {
        this.sleepArrId = sleepArrId;
    }

    /**
     * Detached, this returns the transient copy. Attached, it ignores that copy and goes through
     * the relation, which may hit the database.
     */
    public SleepWswInfo getInfo() {
        return daoSession == null ? this.info : getInfoBean();
    }

    /**
     * Writes both the transient copy and the relation, so infoId takes info's id. An info with a
     * null id, or a null info, clears infoId.
     */
    public void setInfo(SleepWswInfo info) {
        this.info = info;
        setInfoBean(info);
    }

    public SleepArrBean getSleepArr() {
        return daoSession == null ? this.sleepArr : getSleepArrBean();
    }

    public void setSleepArr(SleepArrBean sleepArr) {
        this.sleepArr = sleepArr;
        setSleepArrBean(sleepArr);
    }

    /** To-one relationship, resolved on first access. */
    public SleepWswInfo getInfoBean() {
        Long __key = this.infoId;
        // Reloads when nothing is cached or infoId has changed. For example, with key 5 cached,
        // setInfoId(7) makes the next call load row 7.
        if (infoBean__resolvedKey == null || !infoBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SleepWswInfoDao targetDao = daoSession.getSleepWswInfoDao();
            // The load runs outside the lock. Only the paired update of the cached bean and its
            // key is synchronized, so the setter, which takes the same lock, never leaves them
            // half-written.
            SleepWswInfo infoBeanNew = targetDao.load(__key);
            synchronized (this) {
                infoBean = infoBeanNew;
                infoBean__resolvedKey = __key;
            }
        }
        return infoBean;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setInfoBean(SleepWswInfo infoBean) {
        synchronized (this) {
            this.infoBean = infoBean;
            // A bean whose id is null leaves the cached key null, so the next attached getInfoBean
            // reloads instead of returning this bean.
            infoId = infoBean == null ? null : infoBean.getId();
            infoBean__resolvedKey = infoId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public SleepArrBean getSleepArrBean() {
        Long __key = this.sleepArrId;
        // Same rule as getInfoBean: a missing or stale cached key forces a load, and a detached
        // entity throws DaoException here.
        if (sleepArrBean__resolvedKey == null || !sleepArrBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SleepArrBeanDao targetDao = daoSession.getSleepArrBeanDao();
            SleepArrBean sleepArrBeanNew = targetDao.load(__key);
            synchronized (this) {
                sleepArrBean = sleepArrBeanNew;
                sleepArrBean__resolvedKey = __key;
            }
        }
        return sleepArrBean;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setSleepArrBean(SleepArrBean sleepArrBean) {
        synchronized (this) {
            this.sleepArrBean = sleepArrBean;
            sleepArrId = sleepArrBean == null ? null : sleepArrBean.getId();
            sleepArrBean__resolvedKey = sleepArrId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
