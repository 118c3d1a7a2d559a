/*
 * Holds one sleep record as a greenDAO entity: the row stores two foreign keys into StartTimeBean
 * rows, plus a nap list that NapBeanConverter turns into one text column. The start and end times
 * are reached through two layers. getStartTime and getEndTime return the transient field while no
 * DaoSession is attached. Once a session is attached, they resolve the @ToOne relation instead,
 * which loads the StartTimeBean by key on first access and caches it against the key it used.
 * Setting a time writes both layers and copies the bean's id into the foreign key.
 */
package com.lorrero.dascom.lib_db.entity;

import com.lorrero.dascom.lib_db.dao.db.DaoSession;
import com.lorrero.dascom.lib_db.dao.db.StartTimeBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 维尚维睡眠信息
 */
@Entity
public class SleepWswInfo {
    @Id
    private Long id;
    /**
     * Foreign key of the StartTimeBean row used as the start time; getStartTimeBean loads by this
     * value and reloads whenever it changes.
     */
    private Long startTimeId;
    private Long endTimeId;
    /**
     * Kept as one String column; NapBeanConverter converts the list in both directions when the
     * row is read or written.
     */
    @Convert(converter = NapBeanConverter.class, columnType = String.class)
    private List<NapBean> nap;//午睡
    /**
     * Not persisted; getStartTime reads it only while the entity is detached, which covers objects
     * built outside the DAO.
     */
    @Transient
    private StartTimeBean startTime;
    @Transient
    private StartTimeBean endTime;

    /**
     * Cached target of startTimeId; it is trusted only while startTimeBean__resolvedKey equals
     * startTimeId.
     */
    @ToOne(joinProperty = "startTimeId")
    private StartTimeBean startTimeBean;

    @ToOne(joinProperty = "endTimeId")
    private StartTimeBean endTimeBean;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Key the cached startTimeBean was loaded for; null means nothing is cached, so the next get
     * goes to the DAO.
     */
    private transient Long startTimeBean__resolvedKey;

    private transient Long endTimeBean__resolvedKey;

    /**
     * Takes only the persisted columns; the relation caches and the transient times stay null
     * until first use.
     */
    public SleepWswInfo(Long id, Long startTimeId, Long endTimeId, List<NapBean> nap) {
        this.id = id;
        this.startTimeId = startTimeId;
        this.endTimeId = endTimeId;
        this.nap = nap;
    }

    public SleepWswInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStartTimeId() {
        return this.startTimeId;
    }

    public void setStartTimeId(Long startTimeId) {
        this.startTimeId = startTimeId;
    }

    public Long getEndTimeId() {
        return this.endTimeId;
    }

    public void setEndTimeId(Long endTimeId) {
        this.endTimeId = endTimeId;
    }

    public List<NapBean> getNap() {
        return this.nap;
    }

    public void setNap(List<NapBean> nap) {
        this.nap = nap;
    }

    /**
     * Chooses by attachment: with no DaoSession it returns the transient field, which avoids the
     * DaoException that getStartTimeBean throws when detached.
     */
    public StartTimeBean getStartTime() {
        return daoSession == null ? this.startTime : getStartTimeBean();
    }

    /**
     * Writes both layers so the value is seen whether or not a session is attached; it also
     * overwrites startTimeId with the bean's id, or null for a null bean.
     */
    public void setStartTime(StartTimeBean startTime) {
        this.startTime = startTime;
        setStartTimeBean(startTime);
    }

    public StartTimeBean getEndTime() {
        return daoSession == null ? this.endTime : getEndTimeBean();
    }

    public void setEndTime(StartTimeBean endTime) {
        this.endTime = endTime;
        setEndTimeBean(endTime);
    }

    /** To-one relationship, resolved on first access. */
    public StartTimeBean getStartTimeBean() {
        Long __key = this.startTimeId;
        // Reloads only when the key changed since the last load: startTimeId 7 with resolvedKey 7
        // returns the cache, while setting startTimeId to 8 forces a load of row 8.
        if (startTimeBean__resolvedKey == null || !startTimeBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StartTimeBeanDao targetDao = daoSession.getStartTimeBeanDao();
            // A key with no matching row makes load return null, and that null is cached against
            // the key like a real bean.
            StartTimeBean startTimeBeanNew = targetDao.load(__key);
            // Bean and key are stored together under the lock, so another thread never pairs a new
            // bean with the old key.
            synchronized (this) {
                startTimeBean = startTimeBeanNew;
                startTimeBean__resolvedKey = __key;
            }
        }
        return startTimeBean;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setStartTimeBean(StartTimeBean startTimeBean) {
        synchronized (this) {
            this.startTimeBean = startTimeBean;
            // Keeps the foreign key in step with the bean, and sets resolvedKey to the same id so
            // the next get returns this bean without a query.
            startTimeId = startTimeBean == null ? null : startTimeBean.getId();
            startTimeBean__resolvedKey = startTimeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public StartTimeBean getEndTimeBean() {
        Long __key = this.endTimeId;
        // Same cache check as the start time, driven by endTimeId and endTimeBean__resolvedKey.
        if (endTimeBean__resolvedKey == null || !endTimeBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StartTimeBeanDao targetDao = daoSession.getStartTimeBeanDao();
            StartTimeBean endTimeBeanNew = targetDao.load(__key);
            synchronized (this) {
                endTimeBean = endTimeBeanNew;
                endTimeBean__resolvedKey = __key;
            }
        }
        return endTimeBean;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setEndTimeBean(StartTimeBean endTimeBean) {
        synchronized (this) {
            this.endTimeBean = endTimeBean;
            // A bean without an id clears endTimeId, so the link persists only for beans that were
            // already saved.
            endTimeId = endTimeBean == null ? null : endTimeBean.getId();
            endTimeBean__resolvedKey = endTimeId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Attaching a session switches getStartTime and getEndTime from the transient fields to
        // the lazy DAO lookups.
        this.daoSession = daoSession;
    }

    /**
     * Element of the nap list; it has only private fields and getters, so whatever fills it must
     * set the fields by name through reflection.
     */
    public static class NapBean {
        private String startTime;
        private String endTime;
        private String total;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getTotal() {
            return total;
        }
    }
}
