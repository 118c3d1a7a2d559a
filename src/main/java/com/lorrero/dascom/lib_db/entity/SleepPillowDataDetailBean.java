package com.lorrero.dascom.lib_db.entity;

import com.lorrero.dascom.lib_db.dao.db.BreathArrBeanDao;
import com.lorrero.dascom.lib_db.dao.db.DaoSession;
import com.lorrero.dascom.lib_db.dao.db.EvaluateBeanDao;
import com.lorrero.dascom.lib_db.dao.db.HeartArrBeanDao;
import com.lorrero.dascom.lib_db.dao.db.InfoBeanDao;
import com.lorrero.dascom.lib_db.dao.db.SleepArrBeanDao;
import com.lorrero.dascom.lib_db.dao.db.SleepPillowDataDetailBeanDao;
import com.lorrero.dascom.lib_db.dao.db.TurnArrBeanDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class SleepPillowDataDetailBean {
    @Id
    private Long id;
    private Long evaluateId;
    private Long infoId;
    private Long sleepArrId;
    private Long heartArrId;
    private Long breathArrId;
    private Long turnArrId;

    @ToOne(joinProperty = "evaluateId")
    private EvaluateBean evaluate;

    @ToOne(joinProperty = "infoId")
    private InfoBean info;

    @ToOne(joinProperty = "sleepArrId")
    private SleepArrBean sleepArr;

    @ToOne(joinProperty = "heartArrId")
    private HeartArrBean heartArr;

    @ToOne(joinProperty = "breathArrId")
    private BreathArrBean breathArr;

    @ToOne(joinProperty = "turnArrId")
    private TurnArrBean turnArr;

    public SleepPillowDataDetailBean(Long id, Long evaluateId, Long infoId, Long sleepArrId, Long heartArrId, Long breathArrId, Long turnArrId) {
        this.id = id;
        this.evaluateId = evaluateId;
        this.infoId = infoId;
        this.sleepArrId = sleepArrId;
        this.heartArrId = heartArrId;
        this.breathArrId = breathArrId;
        this.turnArrId = turnArrId;
    }

    @Generated(hash = 740779551)
    public SleepPillowDataDetailBean() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getEvaluateId() {
        return this.evaluateId;
    }
    public void setEvaluateId(Long evaluateId) {
        this.evaluateId = evaluateId;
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
    public Long getHeartArrId() {
        return this.heartArrId;
    }
    public void setHeartArrId(Long heartArrId) {
        this.heartArrId = heartArrId;
    }
    public Long getBreathArrId() {
        return this.breathArrId;
    }
    public void setBreathArrId(Long breathArrId) {
        this.breathArrId = breathArrId;
    }
    public Long getTurnArrId() {
        return this.turnArrId;
    }
    public void setTurnArrId(Long turnArrId) {
        this.turnArrId = turnArrId;
    }

    public EvaluateBean getEvaluate() {
        return daoSession == null ? evaluate : getEvaluateBean();
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
        setEvaluateBean(evaluate);
    }

    public InfoBean getInfo() {
        return daoSession == null ? info : getInfoBean();
    }

    public void setInfo(InfoBean info) {
        this.info = info;
        setInfoBean(info);
    }

    public SleepArrBean getSleepArr() {
        return daoSession == null ? sleepArr : getSleepArrBean();
    }

    public void setSleepArr(SleepArrBean sleepArr) {
        this.sleepArr = sleepArr;
        setSleepArrBean(sleepArr);
    }

    public HeartArrBean getHeartArr() {
        return daoSession == null ? heartArr : getHeartArrBean();
    }

    public void setHeartArr(HeartArrBean heartArr) {
        this.heartArr = heartArr;
        setHeartArrBean(heartArr);
    }

    public BreathArrBean getBreathArr() {
        return daoSession == null ? breathArr : getBreathArrBean();
    }

    public void setBreathArr(BreathArrBean breathArr) {
        this.breathArr = breathArr;
        setBreathArrBean(breathArr);
    }

    public TurnArrBean getTurnArr() {
        return daoSession == null ? turnArr : getTurnArrBean();
    }

    public void setTurnArr(TurnArrBean turnArr) {
        this.turnArr = turnArr;
        setTurnArrBean(turnArr);
    }

    @Generated(hash = 1001960647)
    private transient Long turnArrBean__resolvedKey;
    @Generated(hash = 682640269)
    private transient Long breathArrBean__resolvedKey;
    @Generated(hash = 1850861046)
    private transient Long heartArrBean__resolvedKey;
    @Generated(hash = 999462785)
    private transient Long sleepArrBean__resolvedKey;
    @Generated(hash = 1480391510)
    private transient Long infoBean__resolvedKey;
    @Generated(hash = 1694778399)
    private transient Long evaluateBean__resolvedKey;
    @Generated(hash = 1707060032)
    private transient SleepPillowDataDetailBeanDao myDao;

    @Generated(hash = 1409387876)
    private transient DaoSession daoSession;
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1650164577)
    private TurnArrBean turnArrBean;
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 386881321)
    private BreathArrBean breathArrBean;
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 264878364)
    private HeartArrBean heartArrBean;
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1775897740)
    private SleepArrBean sleepArrBean;
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1571580373)
    private InfoBean infoBean;
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1504419501)
    private EvaluateBean evaluateBean;

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 175042206)
    public void setTurnArrBean(TurnArrBean turnArrBean) {
        synchronized (this) {
            this.turnArrBean = turnArrBean;
            turnArrId = turnArrBean == null ? null : turnArrBean.getId();
            turnArrBean__resolvedKey = turnArrId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1187364020)
    public TurnArrBean getTurnArrBean() {
        Long __key = this.turnArrId;
        if (turnArrBean__resolvedKey == null || !turnArrBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TurnArrBeanDao targetDao = daoSession.getTurnArrBeanDao();
            TurnArrBean turnArrBeanNew = targetDao.load(__key);
            synchronized (this) {
                turnArrBean = turnArrBeanNew;
                turnArrBean__resolvedKey = __key;
            }
        }
        return turnArrBean;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1287052999)
    public void setBreathArrBean(BreathArrBean breathArrBean) {
        synchronized (this) {
            this.breathArrBean = breathArrBean;
            breathArrId = breathArrBean == null ? null : breathArrBean.getId();
            breathArrBean__resolvedKey = breathArrId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1059174224)
    public BreathArrBean getBreathArrBean() {
        Long __key = this.breathArrId;
        if (breathArrBean__resolvedKey == null || !breathArrBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BreathArrBeanDao targetDao = daoSession.getBreathArrBeanDao();
            BreathArrBean breathArrBeanNew = targetDao.load(__key);
            synchronized (this) {
                breathArrBean = breathArrBeanNew;
                breathArrBean__resolvedKey = __key;
            }
        }
        return breathArrBean;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 462417357)
    public void setHeartArrBean(HeartArrBean heartArrBean) {
        synchronized (this) {
            this.heartArrBean = heartArrBean;
            heartArrId = heartArrBean == null ? null : heartArrBean.getId();
            heartArrBean__resolvedKey = heartArrId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 844960253)
    public HeartArrBean getHeartArrBean() {
        Long __key = this.heartArrId;
        if (heartArrBean__resolvedKey == null || !heartArrBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HeartArrBeanDao targetDao = daoSession.getHeartArrBeanDao();
            HeartArrBean heartArrBeanNew = targetDao.load(__key);
            synchronized (this) {
                heartArrBean = heartArrBeanNew;
                heartArrBean__resolvedKey = __key;
            }
        }
        return heartArrBean;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 807714617)
    public void setSleepArrBean(SleepArrBean sleepArrBean) {
        synchronized (this) {
            this.sleepArrBean = sleepArrBean;
            sleepArrId = sleepArrBean == null ? null : sleepArrBean.getId();
            sleepArrBean__resolvedKey = sleepArrId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 226134728)
    public SleepArrBean getSleepArrBean() {
        Long __key = this.sleepArrId;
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

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 701930274)
    public void setInfoBean(InfoBean infoBean) {
        synchronized (this) {
            this.infoBean = infoBean;
            infoId = infoBean == null ? null : infoBean.getId();
            infoBean__resolvedKey = infoId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1212630129)
    public InfoBean getInfoBean() {
        Long __key = this.infoId;
        if (infoBean__resolvedKey == null || !infoBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InfoBeanDao targetDao = daoSession.getInfoBeanDao();
            InfoBean infoBeanNew = targetDao.load(__key);
            synchronized (this) {
                infoBean = infoBeanNew;
                infoBean__resolvedKey = __key;
            }
        }
        return infoBean;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1027030864)
    public void setEvaluateBean(EvaluateBean evaluateBean) {
        synchronized (this) {
            this.evaluateBean = evaluateBean;
            evaluateId = evaluateBean == null ? null : evaluateBean.getId();
            evaluateBean__resolvedKey = evaluateId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1157712316)
    public EvaluateBean getEvaluateBean() {
        Long __key = this.evaluateId;
        if (evaluateBean__resolvedKey == null || !evaluateBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EvaluateBeanDao targetDao = daoSession.getEvaluateBeanDao();
            EvaluateBean evaluateBeanNew = targetDao.load(__key);
            synchronized (this) {
                evaluateBean = evaluateBeanNew;
                evaluateBean__resolvedKey = __key;
            }
        }
        return evaluateBean;
    }

    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 767375076)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSleepPillowDataDetailBeanDao() : null;
    }

}
