package com.lorrero.dascom.lib_db.entity;

import com.lorrero.dascom.lib_db.dao.db.DaoSession;
import com.lorrero.dascom.lib_db.dao.db.InfoBeanDao;
import com.lorrero.dascom.lib_db.dao.db.StartTimeBeanDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class InfoBean {
    @Id(autoincrement = true)
    private Long id;
    private Long startTimeId;
    private Long endTimeId;
    private Long sleepTimeId;
    private Long relsleepTimeId;
    private Long wakeTimesId;
    private Long leaveBedTimesId;

    @ToOne(joinProperty = "startTimeId")
    public StartTimeBean startTime;

    @ToOne(joinProperty = "endTimeId")
    public StartTimeBean endTime;

    @ToOne(joinProperty = "sleepTimeId")
    public StartTimeBean sleepTime;

    @ToOne(joinProperty = "relsleepTimeId")
    public StartTimeBean relsleepTime;

    @ToOne(joinProperty = "wakeTimesId")
    public StartTimeBean wakeTimes;

    @ToOne(joinProperty = "leaveBedTimesId")
    public StartTimeBean leaveBedTimes;

    /** Cached targets of the to-one relations, loaded lazily through the DAO session. */
    public StartTimeBean startTimeBean;
    public StartTimeBean endTimeBean;
    public StartTimeBean sleepTimeBean;
    public StartTimeBean relsleepTimeBean;
    public StartTimeBean wakeTimesBean;
    public StartTimeBean leaveBedTimesBean;

    @Generated(hash = 584946492)
    public InfoBean(Long id, Long startTimeId, Long endTimeId, Long sleepTimeId,
                   Long relsleepTimeId, Long wakeTimesId, Long leaveBedTimesId) {
        this.id = id;
        this.startTimeId = startTimeId;
        this.endTimeId = endTimeId;
        this.sleepTimeId = sleepTimeId;
        this.relsleepTimeId = relsleepTimeId;
        this.wakeTimesId = wakeTimesId;
        this.leaveBedTimesId = leaveBedTimesId;
    }
    @Generated(hash = 533247973)
    public InfoBean() {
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

    public Long getSleepTimeId() {
        return this.sleepTimeId;
    }

    public void setSleepTimeId(Long sleepTimeId) {
        this.sleepTimeId = sleepTimeId;
    }

    public Long getRelsleepTimeId() {
        return this.relsleepTimeId;
    }

    public void setRelsleepTimeId(Long relsleepTimeId) {
        this.relsleepTimeId = relsleepTimeId;
    }

    public Long getWakeTimesId() {
        return this.wakeTimesId;
    }

    public void setWakeTimesId(Long wakeTimesId) {
        this.wakeTimesId = wakeTimesId;
    }

    public Long getLeaveBedTimesId() {
        return this.leaveBedTimesId;
    }

    public void setLeaveBedTimesId(Long leaveBedTimesId) {
        this.leaveBedTimesId = leaveBedTimesId;
    }

    public StartTimeBean getStartTime() {
        return daoSession == null ? this.startTime : getStartTimeBean();
    }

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

    public StartTimeBean getSleepTime() {
        return daoSession == null ? this.sleepTime : getSleepTimeBean();
    }

    public void setSleepTime(StartTimeBean sleepTime) {
        this.sleepTime = sleepTime;
        setSleepTimeBean(sleepTime);
    }

    public StartTimeBean getRelsleepTime() {
        return daoSession == null ? this.relsleepTime : getRelsleepTimeBean();
    }

    public void setRelsleepTime(StartTimeBean relsleepTime) {
        this.relsleepTime = relsleepTime;
        setRelsleepTimeBean(relsleepTime);
    }

    public StartTimeBean getWakeTimes() {
        return daoSession == null ? this.wakeTimes : getWakeTimesBean();
    }

    public void setWakeTimes(StartTimeBean wakeTimes) {
        this.wakeTimes = wakeTimes;
        setWakeTimesBean(wakeTimes);
    }

    public StartTimeBean getLeaveBedTimes() {
        return daoSession == null ? this.leaveBedTimes : getLeaveBedTimesBean();
    }

    public void setLeaveBedTimes(StartTimeBean leaveBedTimes) {
        this.leaveBedTimes = leaveBedTimes;
        setLeaveBedTimesBean(leaveBedTimes);
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 80480294)
    public void setLeaveBedTimesBean(StartTimeBean leaveBedTimesBean) {
        synchronized (this) {
            this.leaveBedTimesBean = leaveBedTimesBean;
            leaveBedTimesId = leaveBedTimesBean == null ? null : leaveBedTimesBean.getId();
            leaveBedTimesBean__resolvedKey = leaveBedTimesId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 112985082)
    public StartTimeBean getLeaveBedTimesBean() {
        Long __key = this.leaveBedTimesId;
        if (leaveBedTimesBean__resolvedKey == null || !leaveBedTimesBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StartTimeBeanDao targetDao = daoSession.getStartTimeBeanDao();
            StartTimeBean leaveBedTimesBeanNew = targetDao.load(__key);
            synchronized (this) {
                leaveBedTimesBean = leaveBedTimesBeanNew;
                leaveBedTimesBean__resolvedKey = __key;
            }
        }
        return leaveBedTimesBean;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1473811581)
    public void setWakeTimesBean(StartTimeBean wakeTimesBean) {
        synchronized (this) {
            this.wakeTimesBean = wakeTimesBean;
            wakeTimesId = wakeTimesBean == null ? null : wakeTimesBean.getId();
            wakeTimesBean__resolvedKey = wakeTimesId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 736430551)
    public StartTimeBean getWakeTimesBean() {
        Long __key = this.wakeTimesId;
        if (wakeTimesBean__resolvedKey == null || !wakeTimesBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StartTimeBeanDao targetDao = daoSession.getStartTimeBeanDao();
            StartTimeBean wakeTimesBeanNew = targetDao.load(__key);
            synchronized (this) {
                wakeTimesBean = wakeTimesBeanNew;
                wakeTimesBean__resolvedKey = __key;
            }
        }
        return wakeTimesBean;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1098055117)
    public void setRelsleepTimeBean(StartTimeBean relsleepTimeBean) {
        synchronized (this) {
            this.relsleepTimeBean = relsleepTimeBean;
            relsleepTimeId = relsleepTimeBean == null ? null : relsleepTimeBean.getId();
            relsleepTimeBean__resolvedKey = relsleepTimeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1702687561)
    public StartTimeBean getRelsleepTimeBean() {
        Long __key = this.relsleepTimeId;
        if (relsleepTimeBean__resolvedKey == null || !relsleepTimeBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StartTimeBeanDao targetDao = daoSession.getStartTimeBeanDao();
            StartTimeBean relsleepTimeBeanNew = targetDao.load(__key);
            synchronized (this) {
                relsleepTimeBean = relsleepTimeBeanNew;
                relsleepTimeBean__resolvedKey = __key;
            }
        }
        return relsleepTimeBean;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1569382815)
    public void setSleepTimeBean(StartTimeBean sleepTimeBean) {
        synchronized (this) {
            this.sleepTimeBean = sleepTimeBean;
            sleepTimeId = sleepTimeBean == null ? null : sleepTimeBean.getId();
            sleepTimeBean__resolvedKey = sleepTimeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 164257892)
    public StartTimeBean getSleepTimeBean() {
        Long __key = this.sleepTimeId;
        if (sleepTimeBean__resolvedKey == null || !sleepTimeBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StartTimeBeanDao targetDao = daoSession.getStartTimeBeanDao();
            StartTimeBean sleepTimeBeanNew = targetDao.load(__key);
            synchronized (this) {
                sleepTimeBean = sleepTimeBeanNew;
                sleepTimeBean__resolvedKey = __key;
            }
        }
        return sleepTimeBean;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1868518996)
    public void setEndTimeBean(StartTimeBean endTimeBean) {
        synchronized (this) {
            this.endTimeBean = endTimeBean;
            endTimeId = endTimeBean == null ? null : endTimeBean.getId();
            endTimeBean__resolvedKey = endTimeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 56409258)
    public StartTimeBean getEndTimeBean() {
        Long __key = this.endTimeId;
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

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 994727218)
    public void setStartTimeBean(StartTimeBean startTimeBean) {
        synchronized (this) {
            this.startTimeBean = startTimeBean;
            startTimeId = startTimeBean == null ? null : startTimeBean.getId();
            startTimeBean__resolvedKey = startTimeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 324596421)
    public StartTimeBean getStartTimeBean() {
        Long __key = this.startTimeId;
        if (startTimeBean__resolvedKey == null || !startTimeBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StartTimeBeanDao targetDao = daoSession.getStartTimeBeanDao();
            StartTimeBean startTimeBeanNew = targetDao.load(__key);
            synchronized (this) {
                startTimeBean = startTimeBeanNew;
                startTimeBean__resolvedKey = __key;
            }
        }
        return startTimeBean;
    }

    @Generated(hash = 1783291691)
    private transient Long leaveBedTimesBean__resolvedKey;

    @Generated(hash = 849510820)
    private transient Long wakeTimesBean__resolvedKey;

    @Generated(hash = 1740518529)
    private transient Long relsleepTimeBean__resolvedKey;

    @Generated(hash = 878247833)
    private transient Long sleepTimeBean__resolvedKey;

    @Generated(hash = 145969517)
    private transient Long endTimeBean__resolvedKey;

    @Generated(hash = 1700185270)
    private transient Long startTimeBean__resolvedKey;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 892788768)
    private transient InfoBeanDao myDao;

    @Generated(hash = 896172067)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getInfoBeanDao() : null;
    }

    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
