/*
 * Caches one friend-circle post locally as a greenDAO entity. It holds post fields copied from the
 * server, two string lists flattened into single columns by StringConverter, and two to-many
 * relations loaded on demand. getComments and getFeedInfos each look up child rows whose join
 * column equals this post's id, through the DaoSession handed in via __setDaoSession. Each list is
 * fetched once and then cached in its field. A post must therefore be loaded or inserted through a
 * session before either getter is called, and later changes to child rows do not show in a list
 * already cached.
 */
package com.lorrero.dascom.lib_db.entity;

import com.lorrero.dascom.lib_db.dao.db.ConmmentsInfoDao;
import com.lorrero.dascom.lib_db.dao.db.DaoSession;
import com.lorrero.dascom.lib_db.dao.db.FeedInfoDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * 本地缓存的说说
 */
@Entity
public class FriendCircleInfo {
    /**
     * Child rows link to a post through this value, so changing it after children are stored
     * detaches them from the post.
     */
    @Id
    private Long id;
    /**
     * This is a primitive int, so a post built with the no-arg constructor has owner 0 until the
     * field is set.
     */
    private int personUserId;//缓存所属用户
    private int type;
    private String talkId;
    private String apptype;
    private long acttime;
    private String nickname;
    private String ucavatar;
    private String userid;
    private String title;
    private String content;
    private String contenturl;
    /**
     * StringConverter turns the list into one String column on write and back into a list on read;
     * the column format is whatever that converter defines.
     */
    @Convert(converter = StringConverter.class, columnType = String.class)
    private List<String> imageList;
    /**
     * Uses the same conversion as imageList but is stored in its own column, so the two lists can
     * differ in length and content.
     */
    @Convert(converter = StringConverter.class, columnType = String.class)
    private List<String> bigimgList;
    private String feedtype;
    private String oneself;
    private String blogcircleid;
    private String usertype;
    private String userstate;
    private String iscollect;
    private String level;
    private String prestige;
    private String leader;
    private String rtype;
    private String rtitle;
    private String rid;
    private String rimg;
    private String rlink;

    /**
     * Child ConmmentsInfo rows point here through their commentsId column; the field stays null
     * until getComments first loads it.
     */
    @ToMany(referencedJoinProperty = "commentsId")
    private List<ConmmentsInfo> comments;

    /**
     * Child FeedInfo rows point here through their feedId column, and getFeedInfos loads them
     * lazily.
     */
    @ToMany(referencedJoinProperty = "feedId")
    private List<FeedInfo> feedInfos;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Takes all 28 persisted columns in declaration order. It leaves both relation lists and the
     * session null, so an object built this way cannot resolve relations until a session is
     * attached.
     */
    public FriendCircleInfo(Long id, int personUserId, int type, String talkId, String apptype, long acttime, String nickname, String ucavatar, String userid, String title, String content, String contenturl, List<String> imageList, List<String> bigimgList, String feedtype, String oneself, String blogcircleid, String usertype, String userstate, String iscollect, String level, String prestige, String leader, String rtype, String rtitle, String rid, String rimg, String rlink) {
        this.id = id;
        this.personUserId = personUserId;
        this.type = type;
        this.talkId = talkId;
        this.apptype = apptype;
        this.acttime = acttime;
        this.nickname = nickname;
        this.ucavatar = ucavatar;
        this.userid = userid;
        this.title = title;
        this.content = content;
        this.contenturl = contenturl;
        // Stores the caller's list reference as is, so later edits to that list show up in this
        // object.
        this.imageList = imageList;
        this.bigimgList = bigimgList;
        this.feedtype = feedtype;
        this.oneself = oneself;
        this.blogcircleid = blogcircleid;
        this.usertype = usertype;
        this.userstate = userstate;
        this.iscollect = iscollect;
        this.level = level;
        this.prestige = prestige;
        this.leader = leader;
        this.rtype = rtype;
        this.rtitle = rtitle;
        this.rid = rid;
        this.rimg = rimg;
        this.rlink = rlink;
    }

    /**
     * Leaves every field at its default: null for the strings, lists and key, and 0 for the int
     * and long columns.
     */
    public FriendCircleInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPersonUserId() {
        return this.personUserId;
    }

    public void setPersonUserId(int personUserId) {
        this.personUserId = personUserId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTalkId() {
        return this.talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getApptype() {
        return this.apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public long getActtime() {
        return this.acttime;
    }

    public void setActtime(long acttime) {
        this.acttime = acttime;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUcavatar() {
        return this.ucavatar;
    }

    public void setUcavatar(String ucavatar) {
        this.ucavatar = ucavatar;
    }

    public String getUserid() {
        return this.userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContenturl() {
        return this.contenturl;
    }

    public void setContenturl(String contenturl) {
        this.contenturl = contenturl;
    }

    public List<String> getImageList() {
        return this.imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getBigimgList() {
        return this.bigimgList;
    }

    public void setBigimgList(List<String> bigimgList) {
        this.bigimgList = bigimgList;
    }

    public String getFeedtype() {
        return this.feedtype;
    }

    public void setFeedtype(String feedtype) {
        this.feedtype = feedtype;
    }

    public String getOneself() {
        return this.oneself;
    }

    public void setOneself(String oneself) {
        this.oneself = oneself;
    }

    public String getBlogcircleid() {
        return this.blogcircleid;
    }

    public void setBlogcircleid(String blogcircleid) {
        this.blogcircleid = blogcircleid;
    }

    public String getUsertype() {
        return this.usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getUserstate() {
        return this.userstate;
    }

    public void setUserstate(String userstate) {
        this.userstate = userstate;
    }

    public String getIscollect() {
        return this.iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPrestige() {
        return this.prestige;
    }

    public void setPrestige(String prestige) {
        this.prestige = prestige;
    }

    public String getLeader() {
        return this.leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getRtype() {
        return this.rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public String getRtitle() {
        return this.rtitle;
    }

    public void setRtitle(String rtitle) {
        this.rtitle = rtitle;
    }

    public String getRid() {
        return this.rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRimg() {
        return this.rimg;
    }

    public void setRimg(String rimg) {
        this.rimg = rimg;
    }

    public String getRlink() {
        return this.rlink;
    }

    public void setRlink(String rlink) {
        this.rlink = rlink;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ConmmentsInfo> getComments() {
        // Fast path: once the list is cached, it is returned without touching the session or the
        // lock.
        if (comments == null) {
            // The session is copied to a local so that a concurrent __setDaoSession cannot change
            // it between the null check and its use.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // A post made with a constructor and never inserted or loaded has no session, so
                // its relations cannot resolve.
                throw new DaoException("Entity is detached from DAO context");
            }
            ConmmentsInfoDao targetDao = daoSession.getConmmentsInfoDao();
            // The query runs outside the lock; two threads racing here may both query, but only
            // the first result is kept.
            List<ConmmentsInfo> commentsNew = targetDao._queryFriendCircleInfo_Comments(id);
            synchronized (this) {
                // Re-checked under the lock so that a list stored by another thread is not
                // overwritten, which keeps every caller on the same list instance.
                if (comments == null) {
                    comments = commentsNew;
                }
            }
        }
        // Later calls return this same instance, so comments stored afterwards are not reflected
        // in it.
        return comments;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<FeedInfo> getFeedInfos() {
        // Follows the same lazy, cached pattern as getComments, resolved against FeedInfo rows
        // instead.
        if (feedInfos == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown for the same detached case as in getComments.
                throw new DaoException("Entity is detached from DAO context");
            }
            FeedInfoDao targetDao = daoSession.getFeedInfoDao();
            // Selects the FeedInfo rows whose feedId equals this post's id.
            List<FeedInfo> feedInfosNew = targetDao._queryFriendCircleInfo_FeedInfos(id);
            synchronized (this) {
                if (feedInfos == null) {
                    feedInfos = feedInfosNew;
                }
            }
        }
        return feedInfos;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both getters read this session, so replacing it changes where uncached relations load
        // from but leaves already cached lists untouched.
        this.daoSession = daoSession;
    }
}
