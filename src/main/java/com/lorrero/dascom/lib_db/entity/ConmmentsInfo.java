package com.lorrero.dascom.lib_db.entity;

import com.lorrero.dascom.lib_db.dao.db.DaoSession;
import com.lorrero.dascom.lib_db.dao.db.PraiseInfoDao;
import com.lorrero.dascom.lib_db.dao.db.ReblogInfoDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * 说说的评论信息，commentsId 指向 FriendCircleInfo 的 id
 */
@Entity
public class ConmmentsInfo {
    @Id
    private Long id;
    private Long commentsId;
    private String ispraise;

    @ToMany(referencedJoinProperty = "praiseId")
    private List<PraiseInfo> praiseList;

    @ToMany(referencedJoinProperty = "reblogId")
    private List<ReblogInfo> reblogList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public ConmmentsInfo(Long id, Long commentsId, String ispraise) {
        this.id = id;
        this.commentsId = commentsId;
        this.ispraise = ispraise;
    }

    public ConmmentsInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCommentsId() {
        return this.commentsId;
    }

    public void setCommentsId(Long commentsId) {
        this.commentsId = commentsId;
    }

    public String getIspraise() {
        return this.ispraise;
    }

    public void setIspraise(String ispraise) {
        this.ispraise = ispraise;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PraiseInfo> getPraiseList() {
        if (praiseList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PraiseInfoDao targetDao = daoSession.getPraiseInfoDao();
            List<PraiseInfo> praiseListNew = targetDao._queryConmmentsInfo_PraiseList(id);
            synchronized (this) {
                if (praiseList == null) {
                    praiseList = praiseListNew;
                }
            }
        }
        return praiseList;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ReblogInfo> getReblogList() {
        if (reblogList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReblogInfoDao targetDao = daoSession.getReblogInfoDao();
            List<ReblogInfo> reblogListNew = targetDao._queryConmmentsInfo_ReblogList(id);
            synchronized (this) {
                if (reblogList == null) {
                    reblogList = reblogListNew;
                }
            }
        }
        return reblogList;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
