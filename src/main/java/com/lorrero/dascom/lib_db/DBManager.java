/*
 * Stores and fetches the app's local records in one SQLite file through greenDAO: social feed
 * posts, comments and likes, friends and blacklists, message-centre items, health readings
 * (weight, body fat, blood pressure, blood sugar, heart rate, temperature, steps, sleep), training
 * videos and chat history. Callers usually reach it through getInstance, which lazily builds one
 * shared DBManager bound to the first Context passed in. Each access method asks MyOpenHelper for
 * the database, wraps it in a fresh DaoMaster and DaoSession, and runs a greenDAO query, insert,
 * update or delete, so no session or entity cache carries over from one call to the next. Many
 * writes look up first and then write: find a row by a natural key such as user plus record time,
 * copy its primary key onto the incoming object and update that row, or insert a new one when
 * nothing matches.
 */
package com.lorrero.dascom.lib_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_db.dao.db.ActionIdBeanDao;
import com.lorrero.dascom.lib_db.dao.db.BlackFriendInfoDao;
import com.lorrero.dascom.lib_db.dao.db.BloodInfoDao;
import com.lorrero.dascom.lib_db.dao.db.BloodSugarInfoDao;
import com.lorrero.dascom.lib_db.dao.db.CompeteTaskInfoDao;
import com.lorrero.dascom.lib_db.dao.db.ConmmentsInfoDao;
import com.lorrero.dascom.lib_db.dao.db.DaoMaster;
import com.lorrero.dascom.lib_db.dao.db.DaoSession;
import com.lorrero.dascom.lib_db.dao.db.DayDataInfoDao;
import com.lorrero.dascom.lib_db.dao.db.FeedInfoDao;
import com.lorrero.dascom.lib_db.dao.db.FriendCircleInfoDao;
import com.lorrero.dascom.lib_db.dao.db.GlucoseInfoDao;
import com.lorrero.dascom.lib_db.dao.db.HealthConsultChatInfoDao;
import com.lorrero.dascom.lib_db.dao.db.HeartRateInfoDao;
import com.lorrero.dascom.lib_db.dao.db.HourDataInfoDao;
import com.lorrero.dascom.lib_db.dao.db.InfoBeanDao;
import com.lorrero.dascom.lib_db.dao.db.LoginUserInfoDao;
import com.lorrero.dascom.lib_db.dao.db.MessageCurrenInfoDao;
import com.lorrero.dascom.lib_db.dao.db.MessageDialogBeanDao;
import com.lorrero.dascom.lib_db.dao.db.MessageFriendRecommendInfoDao;
import com.lorrero.dascom.lib_db.dao.db.MessageInfoDao;
import com.lorrero.dascom.lib_db.dao.db.MessageNewTypeInfoDao;
import com.lorrero.dascom.lib_db.dao.db.MyFriendsInfoDao;
import com.lorrero.dascom.lib_db.dao.db.PhotoBookInfoDao;
import com.lorrero.dascom.lib_db.dao.db.PillowSleepRecordInfoDao;
import com.lorrero.dascom.lib_db.dao.db.PraiseInfoDao;
import com.lorrero.dascom.lib_db.dao.db.PtShortInfoBeanDao;
import com.lorrero.dascom.lib_db.dao.db.PuChaUserInfoBeanDao;
import com.lorrero.dascom.lib_db.dao.db.ReblogInfoDao;
import com.lorrero.dascom.lib_db.dao.db.RecipeDataInfoDao;
import com.lorrero.dascom.lib_db.dao.db.ShopCustomerServiceBeanDao;
import com.lorrero.dascom.lib_db.dao.db.SleepMonitorBeanDao;
import com.lorrero.dascom.lib_db.dao.db.SleepPillowDataDetailBeanDao;
import com.lorrero.dascom.lib_db.dao.db.SleepPillowInfoDao;
import com.lorrero.dascom.lib_db.dao.db.SleepWswDataDetailDao;
import com.lorrero.dascom.lib_db.dao.db.SleepWswInfoDao;
import com.lorrero.dascom.lib_db.dao.db.SportInfoDao;
import com.lorrero.dascom.lib_db.dao.db.StartTimeBeanDao;
import com.lorrero.dascom.lib_db.dao.db.StepInfoDao;
import com.lorrero.dascom.lib_db.dao.db.TemperatureInfoDao;
import com.lorrero.dascom.lib_db.dao.db.TodayPlanInfoDao;
import com.lorrero.dascom.lib_db.dao.db.TwInfoBeanDao;
import com.lorrero.dascom.lib_db.dao.db.VideoClassBeanDao;
import com.lorrero.dascom.lib_db.dao.db.WalkingStateDao;
import com.lorrero.dascom.lib_db.dao.db.LorreroAlarmInfoDao;
import com.lorrero.dascom.lib_db.dao.db.WeightFatInfoDao;
import com.lorrero.dascom.lib_db.dao.db.WeightInfoDao;
import com.lorrero.dascom.lib_db.dao.db.WeightTcDataDao;
import com.lorrero.dascom.lib_db.dao.db.WeightTcfDataDao;
import com.lorrero.dascom.lib_db.entity.ActionIdBean;
import com.lorrero.dascom.lib_db.entity.BlackFriendInfo;
import com.lorrero.dascom.lib_db.entity.BloodInfo;
import com.lorrero.dascom.lib_db.entity.BloodSugarInfo;
import com.lorrero.dascom.lib_db.entity.CompeteTaskInfo;
import com.lorrero.dascom.lib_db.entity.ConmmentsInfo;
import com.lorrero.dascom.lib_db.entity.DayDataInfo;
import com.lorrero.dascom.lib_db.entity.FeedInfo;
import com.lorrero.dascom.lib_db.entity.FriendCircleInfo;
import com.lorrero.dascom.lib_db.entity.GlucoseInfo;
import com.lorrero.dascom.lib_db.entity.HealthConsultChatInfo;
import com.lorrero.dascom.lib_db.entity.HeartRateInfo;
import com.lorrero.dascom.lib_db.entity.HourDataInfo;
import com.lorrero.dascom.lib_db.entity.InfoBean;
import com.lorrero.dascom.lib_db.entity.LoginUserInfo;
import com.lorrero.dascom.lib_db.entity.MessageBean;
import com.lorrero.dascom.lib_db.entity.MessageCurrBean;
import com.lorrero.dascom.lib_db.entity.MessageCurrenInfo;
import com.lorrero.dascom.lib_db.entity.MessageDialogBean;
import com.lorrero.dascom.lib_db.entity.MessageFriendRecommendInfo;
import com.lorrero.dascom.lib_db.entity.MessageInfo;
import com.lorrero.dascom.lib_db.entity.MessageNewTypeInfo;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_db.entity.PhotoBookInfo;
import com.lorrero.dascom.lib_db.entity.PillowSleepRecordInfo;
import com.lorrero.dascom.lib_db.entity.PraiseInfo;
import com.lorrero.dascom.lib_db.entity.PtShortInfoBean;
import com.lorrero.dascom.lib_db.entity.PuChaUserInfoBean;
import com.lorrero.dascom.lib_db.entity.ReblogInfo;
import com.lorrero.dascom.lib_db.entity.RecipeDataInfo;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_db.entity.SleepMonitorBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowInfo;
import com.lorrero.dascom.lib_db.entity.SleepWswDataDetail;
import com.lorrero.dascom.lib_db.entity.SleepWswInfo;
import com.lorrero.dascom.lib_db.entity.SportInfo;
import com.lorrero.dascom.lib_db.entity.StepInfo;
import com.lorrero.dascom.lib_db.entity.TemperatureInfo;
import com.lorrero.dascom.lib_db.entity.TodayPlanInfo;
import com.lorrero.dascom.lib_db.entity.TwInfoBean;
import com.lorrero.dascom.lib_db.entity.VideoClassBean;
import com.lorrero.dascom.lib_db.entity.WalkingState;
import com.lorrero.dascom.lib_db.entity.LorreroAlarmInfo;
import com.lorrero.dascom.lib_db.entity.WeightFatInfo;
import com.lorrero.dascom.lib_db.entity.WeightInfo;
import com.lorrero.dascom.lib_db.entity.WeightTcData;
import com.lorrero.dascom.lib_db.entity.WeightTcfData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {
    /**
     * Shared instance handed out by getInstance. Only getInstance assigns it and it is never
     * reset, so the Context captured by the first call stays in use for the life of the process,
     * even when later callers pass a different Context.
     */
    private static DBManager mInstance;
    /**
     * Context used to build MyOpenHelper, to read the login_by_manual preference in
     * insertStepModle, and to read the logged-in user in insertSleepData and queryAllSleepData.
     * For the shared instance it is whatever the first getInstance caller supplied.
     */
    private Context context;

    /**
     * Builds its own MyOpenHelper on the same file name, so a DBManager made directly and the
     * shared instance read and write the same database.
     */
    public DBManager(Context context) {
        this.context = context;
        openHelper = new MyOpenHelper(this.context, dbName, null);
    }

    /**
     * Helper that owns the database file. The constructor sets it, and the two database getters
     * rebuild it with the same file name if it is ever null, so every access path lands on the
     * same file.
     */
    private MyOpenHelper openHelper;

    /**
     * Double-checked locking: the outer null test lets callers skip the lock once the instance
     * exists, and the inner test stops two threads that both saw null from each building a
     * manager. Later calls return the existing manager whatever Context they pass.
     */
    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    new MyOpenHelper(context, dbName, null);
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }

    private static final Logger mlog = Logger.getLogger(DBManager.class);

    /**
     * File name shared by every MyOpenHelper built in this class. Changing it points the app at a
     * different, empty database file; rows already stored under the old name stay in the old file.
     */
    private static final String dbName = "lorrero_db";
    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        // Rebuilds the helper with the same file name if it is missing, so reads still reach the
        // same database file instead of failing on a null helper.
        if (null == openHelper) {
            openHelper = new MyOpenHelper(context, dbName, null);
        }
        // SQLiteOpenHelper opens or creates the file on first use and may run MyOpenHelper's
        // create or upgrade step here. On Android this call normally returns the same writable
        // connection as getWritableDatabase and only falls back to read-only when the database
        // cannot be opened for writing.
        SQLiteDatabase db = openHelper.getReadableDatabase();
        return db;
    }

    /**
     * 获取数据库
     */
    public SQLiteDatabase getWritableDatabase() {
        // Same lazy guard as getReadableDatabase. This getter is public, so outside callers can
        // run raw SQL on the same connection that the DAO methods use.
        if (openHelper == null) {
            openHelper = new MyOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        return db;
    }

    /**
     * 插入说说
     */
    public void insertFriendTalk(FriendCircleInfo bean) {
        // insertOrReplace writes by primary key: a bean whose key already exists overwrites that
        // row in full, and a bean without a key gets a new row. A fresh DaoSession per call means
        // entities loaded here are separate instances from those any other call returns for the
        // same row.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        FriendCircleInfoDao dao = daoSession.getFriendCircleInfoDao();
        dao.insertOrReplace(bean);
    }

    /**
     * 删除说说
     */
    public void deleteFriendTalk(String apptype) {
        // Loads every FriendCircleInfo row whose Apptype equals the argument and deletes them one
        // at a time, each delete being its own statement outside any shared transaction. An
        // apptype with no rows deletes nothing; if a delete fails partway, the rows before it are
        // already gone.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        FriendCircleInfoDao dao = daoSession.getFriendCircleInfoDao();
        QueryBuilder<FriendCircleInfo> qb = dao.queryBuilder();
        HashMap<String, String> map = new HashMap<String, String>();
        qb.where(FriendCircleInfoDao.Properties.Apptype.eq(apptype));
        List<FriendCircleInfo> infoList = qb.list();
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                dao.delete(infoList.get(i));
            }
        }
    }

    /**
     * 插入评论
     */
    public void insertConmmentsInfo(ConmmentsInfo bean) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ConmmentsInfoDao dao = daoSession.getConmmentsInfoDao();
        dao.insertOrReplace(bean);
    }

    /**
     * 查询评论
     */
    public List<ConmmentsInfo> queryConmmentsInfo() {
        // Returns every comment row for all users, in whatever order SQLite yields, since no
        // ordering or filter is set.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ConmmentsInfoDao dao = daoSession.getConmmentsInfoDao();
        List<ConmmentsInfo> persion = dao.queryBuilder().list();
        return persion;
    }

    /**
     * 插入动态表
     */
    public void insertFeedInfo(FeedInfo bean) {
        // Replaces any feed row that has the same primary key as bean, otherwise adds a new row.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        FeedInfoDao dao = daoSession.getFeedInfoDao();
        dao.insertOrReplace(bean);
    }

    /**
     * 查询好友说说
     */
    public List<FriendCircleInfo> queryFriendCircleInfoList(int userID, int type) {
        // Chained where calls are ANDed, so rows must match both the person's user id and the
        // type. Sorting by Acttime descending before the 30-row limit keeps the 30 newest posts,
        // newest first; older posts are not reachable through this method.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        FriendCircleInfoDao dao = daoSession.getFriendCircleInfoDao();
        QueryBuilder<FriendCircleInfo> qb = dao.queryBuilder();
        qb.where(FriendCircleInfoDao.Properties.PersonUserId.eq(userID))
                .where(FriendCircleInfoDao.Properties.Type.eq(type))
                .orderDesc(FriendCircleInfoDao.Properties.Acttime).limit(30);
        List<FriendCircleInfo> infoList = qb.list();
        return infoList;
    }

    /**
     * 插入点赞对象表
     */
    public void insertPraiseInfo(PraiseInfo bean) {
        // Replaces any praise row with the same primary key as bean, otherwise adds one.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PraiseInfoDao dao = daoSession.getPraiseInfoDao();
        dao.insertOrReplace(bean);
    }

    /**
     * 查询点赞表
     */
    public List<PraiseInfo> queryPraiseInfo() {
        // Returns all praise rows for every user with no filter or ordering.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PraiseInfoDao dao = daoSession.getPraiseInfoDao();
        List<PraiseInfo> persion = dao.queryBuilder().list();
        return persion;
    }

    /**
     * 插入转发表
     */
    public void insertReblogInfo(ReblogInfo bean) {
        // Replaces any repost row with the same primary key as bean, otherwise adds one.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ReblogInfoDao dao = daoSession.getReblogInfoDao();
        dao.insertOrReplace(bean);
    }

    /**
     * 查询转发表
     */
    public List<ReblogInfo> queryReblog() {
        // Returns every repost row in storage order; the builder gets no conditions before list()
        // runs.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ReblogInfoDao dao = daoSession.getReblogInfoDao();
        QueryBuilder<ReblogInfo> qb = dao.queryBuilder();
        List<ReblogInfo> ReblogInfoList = qb.list();
        return ReblogInfoList;
    }

    /**
     * 查询挑战的任务
     */
    public CompeteTaskInfo queryCompeteTask(String userId, String taskId,
                                            String userId2) {
        // All three conditions must hold: Belongid equals userId, Taskid equals taskId and Userid
        // equals userId2.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        CompeteTaskInfoDao dao = daoSession.getCompeteTaskInfoDao();
        QueryBuilder<CompeteTaskInfo> qb = dao.queryBuilder().where(
                CompeteTaskInfoDao.Properties.Belongid.eq(userId),
                CompeteTaskInfoDao.Properties.Taskid.eq(taskId),
                CompeteTaskInfoDao.Properties.Userid.eq(userId2));
        // list() runs the query; the first row found is returned and any further matches are
        // ignored, and null comes back when nothing matches, so callers must test for null.
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

    /**
     * 查询列表数据
     */
    public List<CompeteTaskInfo> queryCompeteTaskList(String belongId,
                                                      String userId) {
        // Lists a user's challenge tasks under one Belongid, unsorted.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        CompeteTaskInfoDao dao = daoSession.getCompeteTaskInfoDao();
        QueryBuilder<CompeteTaskInfo> qb = dao.queryBuilder().where(
                CompeteTaskInfoDao.Properties.Belongid.eq(belongId),
                CompeteTaskInfoDao.Properties.Userid.eq(userId));
        return qb.list();
    }

    /**
     * 更新数据
     */
    public void updateCompeteTaskInfo(CompeteTaskInfo bean) {
        // update matches by the bean's primary key and rewrites every column, so the bean must
        // carry the key of an existing row, for example one obtained from queryCompeteTask.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        CompeteTaskInfoDao dao = daoSession.getCompeteTaskInfoDao();
        dao.update(bean);
    }

    /**
     * 插入数据
     */
    public void insertCompeteTaskInfo(CompeteTaskInfo bean) {
        // Plain insert, unlike the insertOrReplace methods: a bean whose primary key already
        // exists makes SQLite reject the insert with a constraint error instead of overwriting.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        CompeteTaskInfoDao dao = daoSession.getCompeteTaskInfoDao();
        dao.insert(bean);
    }

    /**
     * 查询闹钟
     */
    public LorreroAlarmInfo queryLorreroAlarm(String userId, String alarmId) {
        // Matches on both Alarmid and Userid; returns the first hit or null when the user has no
        // alarm with that id.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        LorreroAlarmInfoDao dao = daoSession.getLorreroAlarmInfoDao();
        QueryBuilder<LorreroAlarmInfo> qb = dao.queryBuilder().where(
                LorreroAlarmInfoDao.Properties.Alarmid.eq(alarmId),
                LorreroAlarmInfoDao.Properties.Userid.eq(userId));
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

    /**
     * 查询列表数据
     */
    public List<LorreroAlarmInfo> queryLorreroAlarmList(String userId) {
        // All of one user's alarms, unsorted.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        LorreroAlarmInfoDao dao = daoSession.getLorreroAlarmInfoDao();
        QueryBuilder<LorreroAlarmInfo> qb = dao.queryBuilder().where(
                LorreroAlarmInfoDao.Properties.Userid.eq(userId));
        return qb.list();
    }

    /**
     * 更新数据
     */
    public void updateLorreroAlarmInfo(LorreroAlarmInfo bean) {
        // Writes back an alarm by primary key; the bean needs the key of a stored alarm for any
        // row to change.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        LorreroAlarmInfoDao dao = daoSession.getLorreroAlarmInfoDao();
        dao.update(bean);
    }

    /**
     * 插入数据
     */
    public void insertLorreroAlarmInfo(LorreroAlarmInfo bean) {
        // Plain insert, so an alarm carrying an existing primary key is rejected rather than
        // replaced.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        LorreroAlarmInfoDao dao = daoSession.getLorreroAlarmInfoDao();
        dao.insert(bean);
    }

    /**
     * 查询好友
     */
    public MyFriendsInfo queryMyFriendInfo(int friendId) {
        // Looks only at Friendid, so when several users have the same friend the row returned is
        // whichever SQLite lists first. The two-argument overload further down narrows by the
        // owning user as well.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MyFriendsInfoDao dao = daoSession.getMyFriendsInfoDao();
        QueryBuilder<MyFriendsInfo> qb = dao.queryBuilder().where(
                MyFriendsInfoDao.Properties.Friendid.eq(friendId));
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

    /**
     * 更新数据
     */
    public void updateMyFriendInfo(MyFriendsInfo bean) {
        // Rewrites a friend row matched by its primary key.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MyFriendsInfoDao dao = daoSession.getMyFriendsInfoDao();
        dao.update(bean);
    }

    /**
     * 查询列表数据
     */
    public List<MyFriendsInfo> queryMyFriendList(int userId) {
        // All friends stored for one user, in storage order.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MyFriendsInfoDao dao = daoSession.getMyFriendsInfoDao();
        QueryBuilder<MyFriendsInfo> qb = dao.queryBuilder().where(
                MyFriendsInfoDao.Properties.Userid.eq(userId));
        return qb.list();
    }

    /**
     * 查询数据
     */
    public MyFriendsInfo queryMyFriendInfo(int userId, int friendId) {
        // First friend row for this user and friend pair, or null when the pair is not stored.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MyFriendsInfoDao dao = daoSession.getMyFriendsInfoDao();
        QueryBuilder<MyFriendsInfo> qb = dao.queryBuilder().where(
                MyFriendsInfoDao.Properties.Userid.eq(userId),
                MyFriendsInfoDao.Properties.Friendid.eq(friendId));
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

    /**
     * 查询列表数据
     */
    public List<MyFriendsInfo> queryMyFriendFromName(int userId,
                                                     String friendname) {
        // The name is wrapped in % signs for a LIKE match, so any friend name containing the text
        // matches. A % or _ inside friendname also acts as a wildcard, and SQLite's LIKE ignores
        // case only for ASCII letters by default.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MyFriendsInfoDao dao = daoSession.getMyFriendsInfoDao();
        QueryBuilder<MyFriendsInfo> qb = dao.queryBuilder().where(
                MyFriendsInfoDao.Properties.Userid.eq(userId),
                MyFriendsInfoDao.Properties.Friendname.like("%" + friendname
                        + "%"));
        return qb.list();
    }

    /**
     * 删除身高体重体脂
     *
     * @param weightFatInfo
     */
    public void deleteWeightFatInfo(WeightFatInfo weightFatInfo) {
        // delete removes the row whose primary key equals the bean's key; the other fields play no
        // part.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightFatInfoDao weightFatInfoDao = daoSession.getWeightFatInfoDao();
        weightFatInfoDao.delete(weightFatInfo);
    }

    /**
     * 插入身高体重体脂
     *
     * @param info
     */
    public void insertWeightFatInfo(WeightFatInfo info) {
        // Plain insert; a bean whose key is already stored causes a constraint error.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightFatInfoDao weightFatInfoDao = daoSession.getWeightFatInfoDao();
        weightFatInfoDao.insert(info);
    }

    /**
     * 修改
     *
     * @param info
     */
    public void updateWeightFatInfo(WeightFatInfo info) {
        // Rewrites the row with the bean's primary key.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightFatInfoDao weightFatInfoDao = daoSession.getWeightFatInfoDao();
        weightFatInfoDao.update(info);
    }

    /**
     * 根据时间查找数据表中是否已有
     *
     * @return
     */
    public WeightFatInfo queryExistInfo(int userId, String time) {
        // Returns the first weight and body-fat row for this user at exactly this record time, or
        // null when none exists.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightFatInfoDao weightFatInfoDao = daoSession.getWeightFatInfoDao();
        List<WeightFatInfo> list = weightFatInfoDao
                .queryBuilder()
                .where(WeightFatInfoDao.Properties.Userid.eq(userId),
                        WeightFatInfoDao.Properties.Recordtime.eq(time)).list();

        if (list != null && list.size() != 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Existence check that also requires DataId to match; the boxed Boolean is true as soon as one
     * row matches user, time and DataId, and false otherwise, never null.
     */
    public Boolean queryIsExistInfo(int userId, String time, String DataId) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightFatInfoDao weightFatInfoDao = daoSession.getWeightFatInfoDao();
        List<WeightFatInfo> list = weightFatInfoDao
                .queryBuilder()
                .where(WeightFatInfoDao.Properties.Userid.eq(userId),
                        WeightFatInfoDao.Properties.Recordtime.eq(time),
                        WeightFatInfoDao.Properties.DataId.eq(DataId)).list();
        if (list != null && list.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 查询一个体重体脂秤的数据
     */
    public List<WeightFatInfo> queryOneTypeInfo(int userId, String devicename,
                                                String xmonth) {
        // Filters one device name within one month value (DateYM equals xmonth) and sorts oldest
        // first by Recordtime, so index 0 is the earliest reading of that month.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightFatInfoDao weightFatInfoDao = daoSession.getWeightFatInfoDao();
        List<WeightFatInfo> list = weightFatInfoDao
                .queryBuilder()
                .where(WeightFatInfoDao.Properties.Userid.eq(userId),
                        WeightFatInfoDao.Properties.Devicename.eq(devicename),
                        WeightFatInfoDao.Properties.DateYM.eq(xmonth))
                .orderAsc(WeightFatInfoDao.Properties.Recordtime).list();
        return list;
    }

    /**
     * 查询除了青华秤外的体重数据
     */
    public List<WeightFatInfo> queryNotQingHuaInfo(int userId,
                                                   String devicenameNot) {
        // notEq drops rows whose Devicename equals the argument. In SQLite a row whose Devicename
        // is NULL fails the != test as well, so it is left out too. Result is oldest first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightFatInfoDao weightFatInfoDao = daoSession.getWeightFatInfoDao();
        List<WeightFatInfo> list = weightFatInfoDao
                .queryBuilder()
                .where(WeightFatInfoDao.Properties.Userid.eq(userId),
                        WeightFatInfoDao.Properties.Devicename
                                .notEq(devicenameNot))
                .orderAsc(WeightFatInfoDao.Properties.Recordtime).list();
        return list;
    }

    /**
     * 查询除了青华秤外的体重数据的 30条
     */
    public List<WeightFatInfo> query30NotQingHuaInfo(int userId,
                                                     String devicenameNot, long theBegin) {
        // Pages backwards through time: only rows strictly older than theBegin, newest first, at
        // most 30. Passing the oldest Recordtime of one page as theBegin for the next fetches the
        // following 30 without overlap; rows sharing that exact time with the page's last row are
        // not returned by either page because lt excludes equality.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightFatInfoDao weightFatInfoDao = daoSession.getWeightFatInfoDao();
        List<WeightFatInfo> list = weightFatInfoDao
                .queryBuilder()
                .where(WeightFatInfoDao.Properties.Userid.eq(userId),
                        WeightFatInfoDao.Properties.Devicename
                                .notEq(devicenameNot),
                        WeightFatInfoDao.Properties.Recordtime.lt(theBegin))
                .orderDesc(WeightFatInfoDao.Properties.Recordtime).limit(30)
                .list();
        return list;
    }

    /**
     * 查询所有体重数据
     */
    public List<WeightFatInfo> queryAllTypeInfo(int userId) {
        // Every weight row of the user, newest first, with no limit.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightFatInfoDao weightFatInfoDao = daoSession.getWeightFatInfoDao();
        List<WeightFatInfo> list = weightFatInfoDao.queryBuilder()
                .where(WeightFatInfoDao.Properties.Userid.eq(userId))
                .orderDesc(WeightFatInfoDao.Properties.Recordtime).list();
        return list;
    }

    /**
     * 查询所有体重数据的 30条
     */
    public List<WeightFatInfo> query30TypeInfo(int userId, Long theBegin) {
        // Same 30-row backward page as query30NotQingHuaInfo without the device filter: rows
        // before theBegin, newest first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightFatInfoDao weightFatInfoDao = daoSession.getWeightFatInfoDao();
        List<WeightFatInfo> list = weightFatInfoDao
                .queryBuilder()
                .where(WeightFatInfoDao.Properties.Userid.eq(userId),
                        WeightFatInfoDao.Properties.Recordtime.lt(theBegin))
                .orderDesc(WeightFatInfoDao.Properties.Recordtime).limit(30)
                .list();
        return list;
    }

    /**
     * 删除血糖数据
     *
     * @param info
     */
    public void deleteBloodSugarInfo(BloodSugarInfo info) {
        // Deletes the blood sugar row with this bean's primary key.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodSugarInfoDao bloodSugarInfoDao = daoSession.getBloodSugarInfoDao();
        bloodSugarInfoDao.delete(info);
    }

    /**
     * 更新或者插入血糖数据
     *
     * @param info
     */
    public void insertOrReplaceBloodSugarInfo(BloodSugarInfo info) {
        // Upsert keyed on user and record time rather than on primary key: if a row exists for
        // that pair, its id goes onto info and update overwrites that row in place; otherwise info
        // is inserted as new.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodSugarInfoDao dao = daoSession.getBloodSugarInfoDao();
        List<BloodSugarInfo> bloodSugarInfo = dao
                .queryBuilder()
                .where(BloodSugarInfoDao.Properties.Userid.eq(info.getUserid()),
                        BloodSugarInfoDao.Properties.Recordtime.eq(info
                                .getRecordtime())).list();
        if (bloodSugarInfo != null && bloodSugarInfo.size() > 0) {
            // Copying the stored id is what makes update hit the existing row; without it update
            // would have no key to match and the old reading would remain beside any new one.
            info.setId(bloodSugarInfo.get(0).getId());
            dao.update(info);
        } else {
            dao.insert(info);
        }
    }

    public void deleteBloodSugarInfoNoDataId(int userId) {
        // Removes this user's sugar rows whose DataId is SQL NULL, one delete per row. isNull
        // matches only NULL, so rows holding any DataId value, including text, are kept.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodSugarInfoDao dao = daoSession.getBloodSugarInfoDao();
        List<BloodSugarInfo> list = dao
                .queryBuilder()
                .where(BloodSugarInfoDao.Properties.Userid.eq(userId),
                        BloodSugarInfoDao.Properties.DataId.isNull()).list();
        if (list != null && list.size() > 0) {
            for (BloodSugarInfo info : list) {
                dao.delete(info);
            }
        }
    }

    /**
     * 插入血糖数据
     *
     * @param info
     */
    public void insertBloodSugarInfo(BloodSugarInfo info) {
        // Plain insert with no duplicate check; insertOrReplaceBloodSugarInfo is the variant that
        // avoids two rows for one time.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodSugarInfoDao bloodSugarInfoDao = daoSession.getBloodSugarInfoDao();
        bloodSugarInfoDao.insert(info);
    }

    /**
     * 修改
     *
     * @param info
     */
    public void updateBloodSugarInfo(BloodSugarInfo info) {
        // Rewrites the row with info's primary key.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodSugarInfoDao bloodSugarInfoDao = daoSession.getBloodSugarInfoDao();
        bloodSugarInfoDao.update(info);
    }

    /**
     * 查询所有血糖数据
     */
    public List<BloodSugarInfo> queryAllTypeSugarInfo(int userId) {
        // All of the user's sugar rows, newest Recordtime first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodSugarInfoDao bloodSugarInfoDao = daoSession.getBloodSugarInfoDao();
        List<BloodSugarInfo> list = bloodSugarInfoDao.queryBuilder()
                .where(BloodSugarInfoDao.Properties.Userid.eq(userId))
                .orderDesc(BloodSugarInfoDao.Properties.Recordtime).list();
        return list;
    }

    /**
     * 查询同一种类型的血糖数据
     */
    public List<BloodSugarInfo> querySignalTypeSugarInfo(int userId, String tag) {
        // All rows of one Tag for the user, newest first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodSugarInfoDao bloodSugarInfoDao = daoSession.getBloodSugarInfoDao();
        List<BloodSugarInfo> list = bloodSugarInfoDao
                .queryBuilder()
                .where(BloodSugarInfoDao.Properties.Userid.eq(userId),
                        BloodSugarInfoDao.Properties.Tag.eq(tag))
                .orderDesc(BloodSugarInfoDao.Properties.Recordtime).list();
        return list;
    }

    /**
     * 查询血糖数据的 30条
     */
    public List<BloodSugarInfo> query30BloodSugarInfo(int userId, long theBegin) {
        // Backward page of 30: rows strictly older than theBegin, newest first; feed the last
        // row's Recordtime back in for the next page.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodSugarInfoDao dao = daoSession.getBloodSugarInfoDao();
        List<BloodSugarInfo> list = dao
                .queryBuilder()
                .where(BloodSugarInfoDao.Properties.Userid.eq(userId),
                        BloodSugarInfoDao.Properties.Recordtime.lt(theBegin))
                .orderDesc(BloodSugarInfoDao.Properties.Recordtime).limit(30)
                .list();
        return list;
    }

    /**
     * 查询相同种类血糖数据的 30条
     */
    public List<BloodSugarInfo> query30TagSugarInfo(int userId, String tag,
                                                    long theBegin) {
        // Same backward page as query30BloodSugarInfo, narrowed to one Tag.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodSugarInfoDao dao = daoSession.getBloodSugarInfoDao();
        List<BloodSugarInfo> list = dao
                .queryBuilder()
                .where(BloodSugarInfoDao.Properties.Userid.eq(userId),
                        BloodSugarInfoDao.Properties.Tag.eq(tag),
                        BloodSugarInfoDao.Properties.Recordtime.lt(theBegin))
                .orderDesc(BloodSugarInfoDao.Properties.Recordtime).limit(30)
                .list();
        return list;
    }

    /**
     * 查询相同类型数据中是否存在
     */
    public Boolean querySugarIsExistInfo(int userId, String Tag, String time) {
        // Filters on the Type column using the Tag argument, while querySignalTypeSugarInfo
        // filters the Tag column. Returns true when any row for that user, type and exact time
        // exists.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodSugarInfoDao bloodSugarInfoDao = daoSession.getBloodSugarInfoDao();
        List<BloodSugarInfo> list = bloodSugarInfoDao
                .queryBuilder()
                .where(BloodSugarInfoDao.Properties.Userid.eq(userId),
                        BloodSugarInfoDao.Properties.Type.eq(Tag),
                        BloodSugarInfoDao.Properties.Recordtime.eq(time)).list();
        if (list != null && list.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据时间查找数据表中是否已有
     *
     * @return
     */
    public BloodSugarInfo querySugarExistInfo(int userId, String Tag, String time) {
        // Same three-way match as querySugarIsExistInfo, returning the first row itself, or null.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodSugarInfoDao bloodSugarInfoDao = daoSession.getBloodSugarInfoDao();
        List<BloodSugarInfo> list = bloodSugarInfoDao
                .queryBuilder()
                .where(BloodSugarInfoDao.Properties.Userid.eq(userId),
                        BloodSugarInfoDao.Properties.Type.eq(Tag),
                        BloodSugarInfoDao.Properties.Recordtime.eq(time)).list();
        if (list != null && list.size() != 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 删除MyFriendsInfo表
     *
     * @param myfriendsinfo
     */
    public void deleteMyFriendInfo(MyFriendsInfo myfriendsinfo) {
        // Deletes one friend row by its primary key.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MyFriendsInfoDao myfriendsinfodao = daoSession.getMyFriendsInfoDao();
        myfriendsinfodao.delete(myfriendsinfo);
    }

    /**
     * 插入myInfoFriend
     *
     * @param info
     */
    public void insertMyFriendInfo(MyFriendsInfo info) {
        // Plain insert of a friend row; duplicate primary keys are rejected by SQLite.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MyFriendsInfoDao myFriendsInfoDao = daoSession.getMyFriendsInfoDao();
        myFriendsInfoDao.insert(info);
    }

    /**
     * 一次删除数据库所有朋友信息
     */
    public void deleteMyFriendList(List<MyFriendsInfo> myFriendList) {
        // deleteInTx removes the whole list inside one transaction, so either all rows go or, on
        // failure, none do, and it avoids one commit per row.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MyFriendsInfoDao daoMyFriendsInfoDao = daoSession
                .getMyFriendsInfoDao();
        daoMyFriendsInfoDao.deleteInTx(myFriendList);
    }

    /**
     * 插入黑名单
     */
    public void insertBlackFriend(BlackFriendInfo info) {
        // Keyed on Userid alone: when a blacklist row exists for that user, its _id is copied onto
        // info and the first such row is overwritten; otherwise info is inserted.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BlackFriendInfoDao dao = daoSession.getBlackFriendInfoDao();
        List<BlackFriendInfo> infoList = dao.queryBuilder()
                .where(BlackFriendInfoDao.Properties.Userid.eq(info.getUserid()))
                .list();
        if (infoList.size() > 0) {
            info.set_id(infoList.get(0).get_id());
            dao.update(info);
        } else {
            dao.insert(info);
        }
    }

    /**
     * 查询黑名单
     *
     * @return
     */
    public List<BlackFriendInfo> queryBlackFriend() {
        // Every blacklist row for all users, in storage order.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BlackFriendInfoDao dao = daoSession.getBlackFriendInfoDao();
        QueryBuilder<BlackFriendInfo> qb = dao.queryBuilder();
        List<BlackFriendInfo> infoList = qb.list();
        return infoList;
    }

    /**
     * 删除黑名单
     */
    public void deleteBlackFriend(int userId) {
        // Deletes every blacklist row for the user, one statement per row.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BlackFriendInfoDao dao = daoSession.getBlackFriendInfoDao();
        List<BlackFriendInfo> infoList = dao.queryBuilder()
                .where(BlackFriendInfoDao.Properties.Userid.eq(userId)).list();
        if (infoList != null) {
            for (BlackFriendInfo info : infoList) {
                dao.delete(info);
            }
        }
    }

    /**
     * @函数功能: 查询PhotoBookInfo表
     */
    public List<PhotoBookInfo> queryPhotoBookList() {
        // Whole contacts table, all users.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PhotoBookInfoDao photoBookInfoDao = daoSession.getPhotoBookInfoDao();
        return photoBookInfoDao.queryBuilder().list();
    }

    /**
     * @函数功能: 按用户查询PhotoBookInfo表
     */
    public List<PhotoBookInfo> queryPhotoBookList(int userId) {
        // Contacts stored for one user, in storage order.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PhotoBookInfoDao photoBookInfoDao = daoSession.getPhotoBookInfoDao();
        List<PhotoBookInfo> photoList = photoBookInfoDao.queryBuilder()
                .where(PhotoBookInfoDao.Properties.Userid.eq(userId)).list();
        return photoList;
    }

    /**
     * @函数功能: 一次删除数据库所有通讯录数据
     */
    public void deletePhotoBookList(List<PhotoBookInfo> photoBookList) {
        // Deletes the given contacts in one transaction; all or none are removed.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PhotoBookInfoDao daoPhotoBookInfo = daoSession.getPhotoBookInfoDao();
        daoPhotoBookInfo.deleteInTx(photoBookList);
    }

    /**
     * @函数功能: 插入PhotoBookInfo
     */
    public void insertPhotoBookInfo(PhotoBookInfo info) {
        // Plain insert of one contact.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PhotoBookInfoDao photoBookInfoDao = daoSession.getPhotoBookInfoDao();
        photoBookInfoDao.insert(info);
    }

    /**
     * 插入Sleep数据
     */
    public void insertSleepInfo(int userID, String mCurrDate,
                                SleepMonitorBean sleepMonitorBean) {
        // One summary per user per SleepDate: an existing row for that pair has its id copied onto
        // sleepMonitorBean and is overwritten, otherwise a row is added. userID and mCurrDate act
        // only as the lookup key and are not written onto the bean, so the bean's own fields must
        // hold the same values for later lookups to find it.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SleepMonitorBeanDao sleepMonitorBeanDao = daoSession
                .getSleepMonitorBeanDao();
        List<SleepMonitorBean> sleepMonitorBeanList = sleepMonitorBeanDao
                .queryBuilder()
                .where(SleepMonitorBeanDao.Properties.UserId.eq(userID),
                        SleepMonitorBeanDao.Properties.SleepDate.eq(mCurrDate))
                .list();
        if (sleepMonitorBeanList != null && !sleepMonitorBeanList.isEmpty()) {
            sleepMonitorBean.setId(sleepMonitorBeanList.get(0).getId());
            sleepMonitorBeanDao.update(sleepMonitorBean);
        } else {
            sleepMonitorBeanDao.insert(sleepMonitorBean);
        }
    }

    /**
     * 取好友睡眠数据
     *
     * @param userID
     * @return
     */
    public ArrayList<SleepMonitorBean> querySleepInfo(String userID,
                                                      String sleepDate) {
        // Reads all of the user's rows dated before sleepDate, newest first, then copies at most
        // the first 9 into a new list. Dates compare as text, so the order follows time only when
        // every stored date uses the same fixed-width format.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SleepMonitorBeanDao sleepMonitorBeanDao = daoSession
                .getSleepMonitorBeanDao();
        List<SleepMonitorBean> sleepMonitorList = sleepMonitorBeanDao
                .queryBuilder()
                .where(SleepMonitorBeanDao.Properties.UserId.eq(userID),
                        SleepMonitorBeanDao.Properties.SleepDate
                                .lt(sleepDate))
                .orderDesc(SleepMonitorBeanDao.Properties.SleepDate)
                .list();

        ArrayList<SleepMonitorBean> sList = new ArrayList<SleepMonitorBean>();
        if (sleepMonitorList.size() > 0) {
            // Stops at 9 or at the end of the list, whichever comes first; 4 matching rows give 4
            // entries, 20 give the 9 newest.
            for (int i = 0; i < 9 && i < sleepMonitorList.size(); i++) {
                sList.add(sleepMonitorList.get(i));
            }
        }
        return sList;
    }

    /**
     * 取某个好友睡眠数据
     *
     * @param userID
     * @return
     */
    public ArrayList<SleepMonitorBean> queryLastSleepInfo(String userID) {
        // limit(1) after a descending sort leaves only the latest night, or an empty list when the
        // user has none.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SleepMonitorBeanDao sleepMonitorBeanDao = daoSession
                .getSleepMonitorBeanDao();
        List<SleepMonitorBean> sleepMonitorList = sleepMonitorBeanDao
                .queryBuilder()
                .where(SleepMonitorBeanDao.Properties.UserId.eq(userID))
                .orderDesc(SleepMonitorBeanDao.Properties.SleepDate).limit(1)
                .list();
        return (ArrayList<SleepMonitorBean>) sleepMonitorList;
    }

    /**
     * 查询9条睡眠数据
     *
     * @param userID
     * @param sleepDate
     * @return
     */
    public ArrayList<SleepMonitorBean> queryR9Data(String userID,
                                                   String sleepDate) {
        // Same window as querySleepInfo with the limit applied in SQL: up to 9 nights strictly
        // before sleepDate, newest first.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SleepMonitorBeanDao sleepMonitorBeanDao = daoSession
                .getSleepMonitorBeanDao();
        List<SleepMonitorBean> sleepMonitorList = sleepMonitorBeanDao
                .queryBuilder()
                .where(SleepMonitorBeanDao.Properties.UserId.eq(userID),
                        SleepMonitorBeanDao.Properties.SleepDate
                                .lt(sleepDate))
                .orderDesc(SleepMonitorBeanDao.Properties.SleepDate).limit(9)
                .list();

        ArrayList<SleepMonitorBean> sList = new ArrayList<SleepMonitorBean>();
        if (sleepMonitorList.size() > 0) {
            for (int i = 0; i < sleepMonitorList.size(); i++) {
                sList.add(sleepMonitorList.get(i));
            }
        }
        return sList;
    }

    /**
     * 查询9条睡眠数据 滑动右
     *
     * @param userID
     * @param sleepDate
     * @return
     */
    public ArrayList<SleepMonitorBean> queryL9Data(String userID,
                                                   String sleepDate) {

        // Mirror of queryR9Data in the other direction: nights strictly after sleepDate, oldest
        // first, so element 0 is the first night after sleepDate.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SleepMonitorBeanDao sleepMonitorBeanDao = daoSession
                .getSleepMonitorBeanDao();
        List<SleepMonitorBean> sleepMonitorList = sleepMonitorBeanDao
                .queryBuilder()
                .where(SleepMonitorBeanDao.Properties.UserId.eq(userID),
                        SleepMonitorBeanDao.Properties.SleepDate.gt(sleepDate))
                .orderAsc(SleepMonitorBeanDao.Properties.SleepDate).limit(9)
                .list();

        ArrayList<SleepMonitorBean> sList = new ArrayList<SleepMonitorBean>();
        if (sleepMonitorList.size() > 0) {
            for (int i = 0; i < sleepMonitorList.size(); i++) {
                sList.add(sleepMonitorList.get(i));
            }
        }
        return sList;
    }

    /**
     * Writes by primary key: a weight with an existing key overwrites that row, one without a key
     * is added.
     */
    public void insertWeightInfo(WeightInfo weightInfo) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        weightInfoDao.insertOrReplace(weightInfo);
    }

    /**
     * Upsert keyed on userId and the bean's RecordeTime. Any exception, such as a constraint
     * failure or a database open error, is printed and swallowed, so the caller gets no signal
     * that the write failed.
     */
    public void insertWeightInfo(String userId, WeightInfo weightInfo) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            DaoSession daoSession = daoMaster.newSession();
            WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
            List<WeightInfo> list = weightInfoDao
                    .queryBuilder()
                    .where(WeightInfoDao.Properties.UserId.eq(userId),
                            WeightInfoDao.Properties.RecordeTime.eq(weightInfo
                                    .getRecordeTime())).list();
            if (list != null && list.size() != 0) {
                weightInfo.setId(list.get(0).getId());
                weightInfoDao.update(weightInfo);
            } else {
                weightInfoDao.insert(weightInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取9条体重数据
     *
     * @param userId
     * @param recordTime
     * @return
     */
    public ArrayList<WeightInfo> queryWeightInfo(String userId,
                                                 String recordTime) {
        // Fetches all of the user's weights before recordTime, newest first; only the 9 nearest to
        // recordTime are kept below.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        List<WeightInfo> list = weightInfoDao
                .queryBuilder()
                .where(WeightInfoDao.Properties.UserId.eq(userId),
                        WeightInfoDao.Properties.RecordeTime.lt(recordTime))
                .orderDesc(WeightInfoDao.Properties.RecordeTime).list();
        ArrayList<WeightInfo> weight9 = new ArrayList<WeightInfo>();
        // With 12 rows the loop adds indices 8, 7, down to 0; with 4 rows it adds 3, 2, 1, 0; with
        // none the result is empty.
        if (list.size() > 0) {
            // The query is newest first, so walking from index 8 (or the last index, when there
            // are fewer rows) backwards reads the nearest rows oldest first.
            for (int i = Math.min(9, list.size()) - 1; i >= 0; i--) {
                weight9.add(list.get(i));
            }
        }
        return weight9;
    }

    /**
     * 加载本地9条体重数据
     *
     * @param userId
     * @param recordTime
     * @return
     */
    public ArrayList<WeightInfo> queryLocalWeightInfo(String userId,
                                                      String recordTime) {
        // Same query as queryWeightInfo, but the up to 9 nearest rows stay newest first instead of
        // being reversed.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        List<WeightInfo> list = new ArrayList<WeightInfo>();
        list = weightInfoDao
                .queryBuilder()
                .where(WeightInfoDao.Properties.UserId.eq(userId),
                        WeightInfoDao.Properties.RecordeTime.lt(recordTime))
                .orderDesc(WeightInfoDao.Properties.RecordeTime).list();
        ArrayList<WeightInfo> weight9 = new ArrayList<WeightInfo>();
        if (list.size() > 0) {
            // More than 9 rows: copy indices 0 to 8; 9 or fewer: copy them all in query order.
            if (list.size() > 9) {
                for (int i = 0; i < 9; i++) {
                    weight9.add(list.get(i));
                }
            } else {
                weight9.addAll(list);
            }
        }
        return weight9;
    }

    /**
     * 查找体重数据
     *
     * @param userId
     * @param recordTime
     * @return
     */
    public ArrayList<WeightInfo> queryAllWeightInfo(String userId,
                                                    String recordTime) {
        // Every row before recordTime, newest first, copied into an ArrayList with no cap.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        List<WeightInfo> list = new ArrayList<WeightInfo>();
        list = weightInfoDao
                .queryBuilder()
                .where(WeightInfoDao.Properties.UserId.eq(userId),
                        WeightInfoDao.Properties.RecordeTime.lt(recordTime))
                .orderDesc(WeightInfoDao.Properties.RecordeTime).list();
        ArrayList<WeightInfo> weight9 = new ArrayList<WeightInfo>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                weight9.add(list.get(i));
            }
        }
        return weight9;
    }

    /**
     * 取最近一条体重数据
     *
     * @param userID
     * @return
     */
    public ArrayList<WeightInfo> queryLastWeightInfo(String userID) {
        // Latest weight for the user as a list of zero or one element.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        List<WeightInfo> list = new ArrayList<WeightInfo>();
        list = weightInfoDao.queryBuilder()
                .where(WeightInfoDao.Properties.UserId.eq(userID))
                .orderDesc(WeightInfoDao.Properties.RecordeTime).limit(1)
                .list();
        ArrayList<WeightInfo> weight9 = new ArrayList<WeightInfo>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                weight9.add(list.get(i));
            }
        }
        return weight9;
    }

    /**
     * 查询时间之前的体重数据
     *
     * @param userId
     * @param recordTime
     * @return
     */
    public ArrayList<WeightInfo> queryLessThanWeightInfo(String userId,
                                                         String recordTime) {
        // Same result as queryLocalWeightInfo: up to 9 rows before recordTime, newest first.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        List<WeightInfo> list = new ArrayList<WeightInfo>();
        list = weightInfoDao
                .queryBuilder()
                .where(WeightInfoDao.Properties.UserId.eq(userId),
                        WeightInfoDao.Properties.RecordeTime.lt(recordTime))
                .orderDesc(WeightInfoDao.Properties.RecordeTime).list();
        ArrayList<WeightInfo> weight9 = new ArrayList<WeightInfo>();
        if (list.size() > 0) {
            if (list.size() > 9) {
                for (int i = 0; i < 9; i++) {
                    weight9.add(list.get(i));
                }
            } else {
                weight9.addAll(list);
            }
        }
        return weight9;
    }

    /**
     * 查询时间之后的体重数据
     *
     * @param userId
     * @param recordTime
     * @return
     */
    public ArrayList<WeightInfo> queryAgoWeightInfo(String userId,
                                                    String recordTime) {
        // Rows after recordTime, sorted newest first.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        List<WeightInfo> list = new ArrayList<WeightInfo>();
        list = weightInfoDao
                .queryBuilder()
                .where(WeightInfoDao.Properties.UserId.eq(userId),
                        WeightInfoDao.Properties.RecordeTime.gt(recordTime))
                .orderDesc(WeightInfoDao.Properties.RecordeTime).list();
        ArrayList<WeightInfo> weight9 = new ArrayList<WeightInfo>();
        if (list.size() > 0) {
            // The 9 nearest to recordTime sit at the end of this newest-first list, so with 12
            // rows the loop starts at 12 minus 9, index 3, and copies indices 3 to 11, still
            // newest first; with 9 or fewer every row is copied.
            if (list.size() > 9) {
                for (int i = list.size() - 9; i < list.size(); i++) {
                    weight9.add(list.get(i));
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    weight9.add(list.get(i));
                }
            }
        }
        return weight9;
    }

    /**
     * 查询当前时间的体重数据
     *
     * @param userId
     * @param recordTime
     * @return
     */
    public Float queryZeroWeightInfo(String userId, String recordTime) {
        // Looks for a row at exactly recordTime and parses the weight text of the first one.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        List<WeightInfo> list = weightInfoDao
                .queryBuilder()
                .where(WeightInfoDao.Properties.UserId.eq(userId),
                        WeightInfoDao.Properties.RecordeTime.eq(recordTime))
                .orderDesc(WeightInfoDao.Properties.RecordeTime).list();

        // 0 is returned when no row matches, so a stored weight of 0 looks the same as a missing
        // row. Float.parseFloat throws on a null or non-numeric weight.
        Float WeightData = 0f;
        if (list.size() > 0) {
            WeightData = Float.parseFloat(list.get(0).getWeight());
        }
        return WeightData;
    }

    /**
     * 查询L点时间之后的体重数据
     *
     * @param userId
     * @param recordTime
     * @return
     */
    public Float queryRTenWeightInfo(String userId, String recordTime) {
        // Index 9 of the newest-first list of earlier rows is the 10th reading before recordTime;
        // with 15 earlier rows it is the weight ten readings back, and with 9 or fewer the result
        // is 0.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        List<WeightInfo> list = weightInfoDao
                .queryBuilder()
                .where(WeightInfoDao.Properties.UserId.eq(userId),
                        WeightInfoDao.Properties.RecordeTime.lt(recordTime))
                .orderDesc(WeightInfoDao.Properties.RecordeTime).list();

        Float WeightData = 0f;
        if (list.size() > 9) {
            WeightData = Float.parseFloat(list.get(9).getWeight());
        }
        return WeightData;
    }

    /**
     * 查询R点时间之后的体重数据
     *
     * @param userId
     * @param recordTime
     * @return
     */
    public Float queryLTenWeightInfo(String userId, String recordTime) {
        // Later rows are sorted newest first, so index 9 counts from the far end, not from
        // recordTime: with exactly 10 later rows it is the nearest one after recordTime, with 15
        // it is the 6th after. Returns 0 when 9 or fewer rows follow recordTime.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        List<WeightInfo> list = weightInfoDao
                .queryBuilder()
                .where(WeightInfoDao.Properties.UserId.eq(userId),
                        WeightInfoDao.Properties.RecordeTime.gt(recordTime))
                .orderDesc(WeightInfoDao.Properties.RecordeTime).list();

        Float WeightData = 0f;
        if (list.size() > 9) {
            WeightData = Float.parseFloat(list.get(9).getWeight());
        }
        return WeightData;
    }

    /**
     * 查询没上传的体重数据
     */
    public ArrayList<WeightInfo> queryWeightInfo(String userId,
                                                 String deviceSerial, String uploadflag) {
        // list starts null and stays null if the query throws, so the method can return null; on
        // success it returns the user's rows for that device and upload flag, newest first.
        List<WeightInfo> list = null;
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        try {
            list = weightInfoDao
                    .queryBuilder()
                    .where(WeightInfoDao.Properties.UserId.eq(userId),
                            WeightInfoDao.Properties.DeviceSerial
                                    .eq(deviceSerial),
                            WeightInfoDao.Properties.Uploadflag.eq(uploadflag))
                    .orderDesc(WeightInfoDao.Properties.RecordeTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (ArrayList<WeightInfo>) list;
    }

    /**
     * 更新没有上传的体重数据
     */
    public void updateWeightInfo(String userId, String deviceSerial,
                                 String uploadflag) {
        // Selects rows whose Uploadflag is the literal "1", not the uploadflag argument, and
        // writes the argument into each of them as the new flag, one update per row. If the select
        // throws, list stays null and nothing changes.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightInfoDao weightInfoDao = daoSession.getWeightInfoDao();
        List<WeightInfo> list = null;
        try {
            list = weightInfoDao
                    .queryBuilder()
                    .where(WeightInfoDao.Properties.UserId.eq(userId),
                            WeightInfoDao.Properties.DeviceSerial
                                    .eq(deviceSerial),
                            WeightInfoDao.Properties.Uploadflag.eq("1"))
                    .orderDesc(WeightInfoDao.Properties.RecordeTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                WeightInfo weightInfo = list.get(i);
                weightInfo.setUploadflag(uploadflag);
                weightInfoDao.update(weightInfo);
            }
        }
    }

    /**
     * 查询数据库中是否已经有历史数据
     *
     * @param userID
     * @param blooddate
     * @return
     */

    public ArrayList<BloodInfo> queryExitBloodInfo(String userID,
                                                   String blooddate, String bloodType) {
        // Every reading for one user, date and blood type; an empty list means none is stored yet.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodInfoDao bloodInfoDao = daoSession.getBloodInfoDao();
        List<BloodInfo> bloodInfoList = bloodInfoDao
                .queryBuilder()
                .where(BloodInfoDao.Properties.UserId.eq(userID),
                        BloodInfoDao.Properties.BloodDate.eq(blooddate),
                        BloodInfoDao.Properties.BloodType.eq(bloodType)).list();
        return (ArrayList<BloodInfo>) bloodInfoList;
    }

    /**
     * 插入 血压数据
     *
     * @param userId
     * @param startTime
     * @param bloodType
     * @param info
     */
    public void insertBloodInfo(String userId, String startTime,
                                String recordTime, String bloodType, BloodInfo info) {
        // Upsert keyed on four values: user, BloodDate equal to startTime, RecordTime and
        // BloodType. The key values come from the arguments, not from info, so they must agree
        // with info's fields or a later call will not find the row this one wrote.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodInfoDao bloodInfoDao = daoSession.getBloodInfoDao();
        List<BloodInfo> bloodInfos = bloodInfoDao
                .queryBuilder()
                .where(BloodInfoDao.Properties.UserId.eq(userId),
                        BloodInfoDao.Properties.BloodDate.eq(startTime),
                        BloodInfoDao.Properties.RecordTime.eq(recordTime),
                        BloodInfoDao.Properties.BloodType.eq(bloodType)).list();
        if (bloodInfos != null && !bloodInfos.isEmpty()) {
            info.setId(bloodInfos.get(0).getId());
            bloodInfoDao.update(info);
        } else {
            bloodInfoDao.insert(info);
        }
    }

    /**
     * Upsert keyed on user, BloodDate and DeviceSerial taken from info itself. A null info returns
     * at once, and any exception during lookup or write is printed and dropped.
     */
    public void insertBloodInfo(BloodInfo info) {
        if (info == null) {
            return;
        }
        try {
            SQLiteDatabase db = getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            DaoSession daoSession = daoMaster.newSession();
            BloodInfoDao bloodInfoDao = daoSession.getBloodInfoDao();
            List<BloodInfo> bloodInfos = bloodInfoDao
                    .queryBuilder()
                    .where(BloodInfoDao.Properties.UserId.eq(info.getUserId()),
                            BloodInfoDao.Properties.BloodDate.eq(info
                                    .getBloodDate()),
                            BloodInfoDao.Properties.DeviceSerial.eq(info
                                    .getDeviceSerial())).list();
            if (bloodInfos != null && !bloodInfos.isEmpty()) {
                info.setId(bloodInfos.get(0).getId());
                bloodInfoDao.update(info);
            } else {
                bloodInfoDao.insert(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询高压低压的数据
     *
     * @param userID
     * @return
     */
    @SuppressWarnings("unchecked")
    public List<Integer>[] queryHLBloodInfo(String userID, String bloodType) {

        // Reads all of one type's readings in ascending BloodDate, the same order queryXValues
        // uses for its labels.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodInfoDao bloodInfoDao = daoSession.getBloodInfoDao();

        List<BloodInfo> bloodInfoList = bloodInfoDao
                .queryBuilder()
                .where(BloodInfoDao.Properties.UserId.eq(userID),
                        BloodInfoDao.Properties.BloodType.eq(bloodType))
                .orderAsc(BloodInfoDao.Properties.BloodDate).list();
        // Java cannot create a generic array, so a raw List array is made; this is what the
        // unchecked suppression covers. Index 0 gets high values and index 1 low values, so
        // position i in both lists is the same reading.
        List<Integer>[] HLBloodInfoList = new List[2];
        HLBloodInfoList[0] = new LinkedList<Integer>();
        HLBloodInfoList[1] = new LinkedList<Integer>();
        for (BloodInfo bloodInfo : bloodInfoList) {
            HLBloodInfoList[0].add(Integer.valueOf(bloodInfo.getHighBlood()));
            HLBloodInfoList[1].add(Integer.valueOf(bloodInfo.getLowBlood()));
        }

        return HLBloodInfoList;
    }

    public List<Integer>[] queryPressure(String userID, String bloodType) {

        // Reads readings in the same ascending BloodDate order as queryHLBloodInfo, so each chart
        // value lines up with a high/low pair and a label.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodInfoDao bloodInfoDao = daoSession.getBloodInfoDao();

        List<BloodInfo> bloodInfoList = bloodInfoDao
                .queryBuilder()
                .where(BloodInfoDao.Properties.UserId.eq(userID),
                        BloodInfoDao.Properties.BloodType.eq(bloodType))
                .orderAsc(BloodInfoDao.Properties.BloodDate).list();
        List<Integer>[] pressure = new List[1];
        pressure[0] = new LinkedList<Integer>();
        for (BloodInfo bloodInfo : bloodInfoList) {
            // Maps pulse rate p to a chart value: p is negated, anything at or above -40 becomes
            // -40, values from -1 to -120 become -120 minus themselves, and anything below -120
            // becomes 0. Traced: p 70 gives -70 then -50; p 40, 0 or a negative p gives -40 then
            // -80; p 120 gives 0; p 130 gives 0. So p from 41 to 120 maps to p minus 120.
            int temp = (Integer.valueOf(bloodInfo.getPulserate())) * -1;
            if (temp == -0 || temp >= -40) {
                temp = -40;
            }
            if (temp < 0 && temp >= -120) {
                temp = -120 - temp;
            }
            if (temp < -120) {
                temp = 0;
            }
            pressure[0].add(temp);
        }

        return pressure;
    }

    /**
     * 查询对应的日期
     */
    public List<String[]> queryXValues(String userID, String bloodType) {

        // One axis label per reading in ascending BloodDate, matching the value lists of
        // queryHLBloodInfo and queryPressure by index. Each label array has two slots but only
        // slot 0 is filled; slot 1 stays null.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodInfoDao bloodInfoDao = daoSession.getBloodInfoDao();

        List<String[]> xValues = new LinkedList<String[]>();

        List<BloodInfo> bloodInfos = bloodInfoDao
                .queryBuilder()
                .where(BloodInfoDao.Properties.UserId.eq(userID),
                        BloodInfoDao.Properties.BloodType.eq(bloodType))
                .orderAsc(BloodInfoDao.Properties.BloodDate).list();
        String[] xValue;
        for (BloodInfo info : bloodInfos) {
            xValue = new String[2];
            // Takes characters 5 through 9 of BloodDate, the month-day part when the text starts
            // with a four-digit year, a dash, a two-digit month, a dash and a two-digit day, and
            // turns the dash into a slash. A BloodDate shorter than 10 characters throws
            // StringIndexOutOfBoundsException and a null one throws NullPointerException.
            xValue[0] = info.getBloodDate().substring(5, 10).replace("-", "/");
            xValues.add(xValue);
        }

        return xValues;
    }

    /**
     * 查询血压数据
     *
     * @param userID
     * @return
     */
    public List<BloodInfo> queryBloodContent(String userID, String bloodType) {
        // All readings of one type for the user, unsorted.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodInfoDao bloodInfoDao = daoSession.getBloodInfoDao();
        List<BloodInfo> bloodInfoList = bloodInfoDao
                .queryBuilder()
                .where(BloodInfoDao.Properties.UserId.eq(userID),
                        BloodInfoDao.Properties.BloodType.eq(bloodType)).list();
        return bloodInfoList;
    }

    /**
     * 查询数据
     *
     * @param userID
     * @param bloodtype
     * @param bloodtime
     * @param limit
     * @return
     */
    public List<BloodInfo> queryBloodContent(String userID, String bloodtype,
                                             String bloodtime, int limit) {
        List<BloodInfo> bloodInfoList = null;
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodInfoDao bloodInfoDao = daoSession.getBloodInfoDao();

        // "0" acts as an all-types value: it returns readings of every type before bloodtime, any
        // other value only that type. Both branches return the newest limit rows first.
        if ("0".equals(bloodtype)) {
            bloodInfoList = bloodInfoDao
                    .queryBuilder()
                    .where(BloodInfoDao.Properties.UserId.eq(userID),
                            BloodInfoDao.Properties.BloodDate.lt(bloodtime))
                    .orderDesc(BloodInfoDao.Properties.BloodDate).limit(limit)
                    .list();
        } else {
            bloodInfoList = bloodInfoDao
                    .queryBuilder()
                    .where(BloodInfoDao.Properties.UserId.eq(userID),
                            BloodInfoDao.Properties.BloodType.eq(bloodtype),
                            BloodInfoDao.Properties.BloodDate.lt(bloodtime))
                    .orderDesc(BloodInfoDao.Properties.BloodDate).limit(limit)
                    .list();
        }
        return bloodInfoList;
    }

    /**
     * 返回以前的数据
     *
     * @param userID
     * @param bloodtype
     * @param bloodtime
     * @param limit
     * @return
     */
    public List<BloodInfo> queryLastBloodContent(String userID,
                                                 String bloodtype, String bloodtime, int limit) {
        // Same as the typed branch of queryBloodContent without the all-types case: bloodtype "0"
        // here matches only rows stored with type "0".
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodInfoDao bloodInfoDao = daoSession.getBloodInfoDao();
        List<BloodInfo> bloodInfoList = bloodInfoDao
                .queryBuilder()
                .where(BloodInfoDao.Properties.UserId.eq(userID),
                        BloodInfoDao.Properties.BloodType.eq(bloodtype),
                        BloodInfoDao.Properties.BloodDate.lt(bloodtime))
                .orderDesc(BloodInfoDao.Properties.BloodDate).limit(limit)
                .list();
        return bloodInfoList;
    }

    /**
     * 筛选一部分没有上传的数据
     *
     * @param userID
     * @param deviceSerial
     * @param state
     * @param limit
     * @return
     */
    public List<BloodInfo> queryBloodUnUpload(String userID,
                                              String deviceSerial, String state, int limit) {
        // Up to limit rows for one user and device whose State equals state, newest BloodDate
        // first; the caller decides which State value marks a reading as not yet uploaded.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        BloodInfoDao bloodInfoDao = daoSession.getBloodInfoDao();
        List<BloodInfo> bloodUploadList = bloodInfoDao
                .queryBuilder()
                .where(BloodInfoDao.Properties.UserId.eq(userID),
                        BloodInfoDao.Properties.DeviceSerial.eq(deviceSerial),
                        BloodInfoDao.Properties.State.eq(state))
                .orderDesc(BloodInfoDao.Properties.BloodDate).limit(limit)
                .list();
        return bloodUploadList;
    }

    /**
     * 插入血糖信息
     *
     * @param info
     */
    public void insertGlucose(GlucoseInfo info) {
        // Insert-if-absent keyed on user and RecordeTime: when a reading already exists at that
        // time, info is dropped and the stored row stays as it is. insertOrReplace still
        // overwrites by primary key if info carries the id of some other stored row.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> list = glucoseInfoDao
                .queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(info.getUserId()),
                        GlucoseInfoDao.Properties.RecordeTime.eq(info
                                .getRecordeTime())).list();
        if (list == null || list.isEmpty()) {
            glucoseInfoDao.insertOrReplace(info);
        }
    }

    /**
     * 查询所有血糖信息
     *
     * @param userId
     * @return
     */
    public List<GlucoseInfo> queryAllGlucose(String userId) {
        // All glucose rows of the user, newest RecordeTime first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> list = glucoseInfoDao.queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(userId))
                .orderDesc(GlucoseInfoDao.Properties.RecordeTime).list();
        return list;
    }

    /**
     * 查询当前的最后一条数据
     *
     * @param userId
     * @return
     */
    public List<GlucoseInfo> queryLastGlucose(String userId) {
        // Latest glucose reading as a list of zero or one element.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> list = glucoseInfoDao.queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(userId))
                .orderDesc(GlucoseInfoDao.Properties.RecordeTime).limit(1)
                .list();
        return list;
    }

    /**
     * 查询当前日历模式下的数据
     *
     * @param userId
     * @return
     */
    public List<GlucoseInfo> queryAllForTypeGlucose(String userId,
                                                    String glucoseTag, String strDate) {
        // Filters on user and GlucoseTag, newest RecordeTime first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();

        List<GlucoseInfo> list = glucoseInfoDao.queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                        GlucoseInfoDao.Properties.GlucoseTag.eq(glucoseTag))
                .orderDesc(GlucoseInfoDao.Properties.RecordeTime).list();
        return list;
    }

    /**
     * 查询血糖数据里面的血糖值
     *
     * @param userId
     * @param glucoseTag
     * @return
     */
    public List<Float> queryPointGlucose(String userId, String glucoseTag) {
        // No ordering is set, so values come in storage order. Each glucose string is parsed with
        // Float.valueOf, which throws on null or non-numeric text and fails the whole call.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao gluDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> glucoseList = gluDao
                .queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                        GlucoseInfoDao.Properties.GlucoseTag.eq(glucoseTag))
                .list();
        List<Float> glucoseList2 = new ArrayList<Float>();
        for (GlucoseInfo info : glucoseList) {
            glucoseList2.add(Float.valueOf(info.getGlucoseData()));
        }
        return glucoseList2;
    }

    /**
     * 查询对应的时间
     *
     * @param userId
     * @return
     */
    public List<String[]> queryXValueGlucose(String userId, String glucoseTag) {
        // Readings of one tag, newest RecordeTime first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> gluContentList = glucoseInfoDao
                .queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                        GlucoseInfoDao.Properties.GlucoseTag.eq(glucoseTag))
                .orderDesc(GlucoseInfoDao.Properties.RecordeTime).list();
        String[] arrayColumn;
        List<String[]> gluContentList2 = new ArrayList<String[]>();
        for (GlucoseInfo gluContent : gluContentList) {
            arrayColumn = new String[2];
            // RecordeTime holds seconds as text: it is parsed, multiplied by 1000 to milliseconds,
            // formatted by DateUtil and cut to characters 5 to 9, the month and day, with the dash
            // turned into a slash. Non-numeric text throws NumberFormatException.
            arrayColumn[0] = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss",
                    Long.parseLong(gluContent.getRecordeTime()) * 1000).substring(5, 10)
                    .replace("-", "/");
            // Rows arrive newest first and each label is put at index 0, which reverses them: rows
            // A (newest), B, C end up as C, B, A, oldest first.
            gluContentList2.add(0, arrayColumn);
        }
        return gluContentList2;
    }

    /**
     * 滑动查询最近的10条数据 L
     *
     * @param userId
     * @param glucoseTag
     * @param recordeTime
     * @param limit
     * @return
     */
    public List<GlucoseInfo> queryRightGlucose(String userId,
                                               String glucoseTag, String recordeTime, int limit) {
        // "10" selects every tag; any other value only that GlucoseTag. Returns up to limit
        // readings strictly before recordeTime, newest first, for paging backwards.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> list = new ArrayList<GlucoseInfo>();
        if ("10".equals(glucoseTag)) {
            list = glucoseInfoDao
                    .queryBuilder()
                    .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                            GlucoseInfoDao.Properties.RecordeTime
                                    .lt(recordeTime))
                    .orderDesc(GlucoseInfoDao.Properties.RecordeTime)
                    .limit(limit).list();
        } else {
            list = glucoseInfoDao
                    .queryBuilder()
                    .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                            GlucoseInfoDao.Properties.GlucoseTag.eq(glucoseTag),
                            GlucoseInfoDao.Properties.RecordeTime
                                    .lt(recordeTime))
                    .orderDesc(GlucoseInfoDao.Properties.RecordeTime)
                    .limit(limit).list();
        }
        return list;
    }

    /**
     * 滑动查询最近的10条数据 M
     *
     * @param userId
     * @param glucoseTag
     * @param recordeTime
     * @param limit
     * @return
     */
    public List<GlucoseInfo> queryLeftGlucose(String userId, String glucoseTag,
                                              String recordeTime, int limit) {
        // Mirror of queryRightGlucose: readings strictly after recordeTime, oldest first, with
        // "10" again meaning every tag.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> list = new ArrayList<GlucoseInfo>();
        if ("10".equals(glucoseTag)) {
            list = glucoseInfoDao
                    .queryBuilder()
                    .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                            GlucoseInfoDao.Properties.RecordeTime
                                    .gt(recordeTime))
                    .orderAsc(GlucoseInfoDao.Properties.RecordeTime)
                    .limit(limit).list();
        } else {
            list = glucoseInfoDao
                    .queryBuilder()
                    .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                            GlucoseInfoDao.Properties.GlucoseTag.eq(glucoseTag),
                            GlucoseInfoDao.Properties.RecordeTime
                                    .gt(recordeTime))
                    .orderAsc(GlucoseInfoDao.Properties.RecordeTime)
                    .limit(limit).list();
        }
        return list;
    }

    /**
     * 查询tag时间之前的血糖数据
     *
     * @param userId
     * @param glucoseTag
     * @param recordeTime
     * @param limit
     * @return
     */
    public float queryZeroGlucose(String userId, String glucoseTag,
                                  String recordeTime, int limit) {
        // Same query as queryLeftGlucose; only element 0 is used, the nearest reading after
        // recordeTime.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> list = new ArrayList<GlucoseInfo>();
        if ("10".equals(glucoseTag)) {
            list = glucoseInfoDao
                    .queryBuilder()
                    .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                            GlucoseInfoDao.Properties.RecordeTime
                                    .gt(recordeTime))
                    .orderAsc(GlucoseInfoDao.Properties.RecordeTime)
                    .limit(limit).list();
        } else {
            list = glucoseInfoDao
                    .queryBuilder()
                    .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                            GlucoseInfoDao.Properties.GlucoseTag.eq(glucoseTag),
                            GlucoseInfoDao.Properties.RecordeTime
                                    .gt(recordeTime))
                    .orderAsc(GlucoseInfoDao.Properties.RecordeTime)
                    .limit(limit).list();
        }
        // 0 when nothing follows recordeTime, including when limit is 0; any limit of 1 or more
        // gives the same value since only the first row is read.
        float data = 0f;
        if (list.size() > 0) {
            data = Float.parseFloat(list.get(0).getGlucoseData());
        }
        return data;
    }

    /**
     * 查询M点数据
     *
     * @param userId
     * @param glucoseTag
     * @param recordeTime
     * @param limit
     * @return
     */
    public float queryTenGlucose(String userId, String glucoseTag,
                                 String recordeTime, int limit) {
        // Mirror of queryZeroGlucose in the other direction: the nearest reading strictly before
        // recordeTime, with "10" selecting every tag.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> list = new ArrayList<GlucoseInfo>();
        if ("10".equals(glucoseTag)) {
            list = glucoseInfoDao
                    .queryBuilder()
                    .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                            GlucoseInfoDao.Properties.RecordeTime
                                    .lt(recordeTime))
                    .orderDesc(GlucoseInfoDao.Properties.RecordeTime)
                    .limit(limit).list();
        } else {
            list = glucoseInfoDao
                    .queryBuilder()
                    .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                            GlucoseInfoDao.Properties.GlucoseTag.eq(glucoseTag),
                            GlucoseInfoDao.Properties.RecordeTime
                                    .lt(recordeTime))
                    .orderDesc(GlucoseInfoDao.Properties.RecordeTime)
                    .limit(limit).list();
        }
        // 0 when no earlier reading exists; otherwise the first row's glucose text parsed as a
        // float.
        float data = 0;
        if (list.size() > 0) {
            data = Float.parseFloat(list.get(0).getGlucoseData());
        }
        return data;
    }

    /**
     * 修改上报的数据
     */
    public void updateGlucoseTagModify(String userId, String startTime,
                                       String sendTag, String glucoseTag) {
        // Finds the reading at exactly startTime for the user and changes only the first match:
        // GlucoseTag is set from sendTag and GlucoseType from glucoseTag. No match means no
        // change.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> list = glucoseInfoDao
                .queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                        GlucoseInfoDao.Properties.RecordeTime.eq(startTime))
                .list();
        if (list.size() > 0) {
            GlucoseInfo info = list.get(0);
            info.setGlucoseTag(sendTag);
            info.setGlucoseType(glucoseTag);
            glucoseInfoDao.update(info);
        }
    }

    /**
     * 同步修改日历模式的运动标签
     *
     * @param userId
     * @param startTime
     * @param glucoseTag
     */
    public void updateGlucoseSportTagModify(String userId, String startTime,
                                            String glucoseTag) {
        // Same lookup as updateGlucoseTagModify, setting only SportTag on the first reading at
        // startTime.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> list = glucoseInfoDao
                .queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                        GlucoseInfoDao.Properties.RecordeTime.eq(startTime))
                .list();
        if (list.size() > 0) {
            GlucoseInfo info = list.get(0);
            info.setSportTag(glucoseTag);
            glucoseInfoDao.update(info);
        }
    }

    /**
     * 查询同一tag的时间
     *
     * @param userId
     * @param type
     * @return
     */
    public List<Long> queryRecordTime(String userId, String type) {
        // Record times of one tag in ascending order, parsed from text with Long.valueOf; a
        // non-numeric RecordeTime throws NumberFormatException.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> list = glucoseInfoDao
                .queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(userId),
                        GlucoseInfoDao.Properties.GlucoseTag.eq(type))
                .orderAsc(GlucoseInfoDao.Properties.RecordeTime).list();
        List<Long> recordList = new ArrayList<Long>();
        for (GlucoseInfo info : list) {
            recordList.add(Long.valueOf(info.getRecordeTime()));
        }
        return recordList;
    }

    /**
     * 查询所有的tag时间
     *
     * @param userId
     * @return
     */
    public List<Long> queryAllRecordTime(String userId) {
        // Record times of every tag for the user, ascending, parsed the same way.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> list = glucoseInfoDao
                .queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(userId))
                .orderAsc(GlucoseInfoDao.Properties.RecordeTime).list();
        List<Long> recordList = new ArrayList<Long>();
        for (GlucoseInfo info : list) {
            recordList.add(Long.valueOf(info.getRecordeTime()));
        }
        return recordList;
    }

    /**
     * 查询血糖数据
     *
     * @param userId
     * @return
     */
    public List<Float> queryGlucoseData(String userId) {
        // All of the user's values with no ordering, so index i here is not tied to index i of
        // queryGlucoseXValues, which is sorted.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao gluDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> gluContentList = gluDao.queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(userId))
                .list();
        List<Float> gluContentList2 = new ArrayList<Float>();
        for (GlucoseInfo gluContent : gluContentList) {
            gluContentList2.add(Float.parseFloat((gluContent.getGlucoseData())));
        }
        return gluContentList2;
    }

    /**
     * 查询对应的时间
     *
     * @param userId
     * @return
     */
    public List<String[]> queryGlucoseXValues(String userId) {
        // Same label building as queryXValueGlucose across every tag: newest-first rows are
        // reversed by inserting at index 0, giving oldest-first MM/dd labels.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        GlucoseInfoDao glucoseInfoDao = daoSession.getGlucoseInfoDao();
        List<GlucoseInfo> gluContentList = glucoseInfoDao
                .queryBuilder()
                .where(GlucoseInfoDao.Properties.UserId.eq(userId))
                .orderDesc(GlucoseInfoDao.Properties.RecordeTime).list();
        String[] arrayColumn;
        List<String[]> gluContentList2 = new ArrayList<String[]>();
        for (GlucoseInfo gluContent : gluContentList) {
            arrayColumn = new String[2];
            arrayColumn[0] = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss",
                    Long.parseLong(gluContent.getRecordeTime()) * 1000).substring(5, 10)
                    .replace("-", "/");
            gluContentList2.add(0, arrayColumn);
        }
        return gluContentList2;
    }

    /**
     * 记步 插入数据
     */
    public void insertStepModle(StepInfo stepInfo) {
        // Upsert of a day's step record keyed on user and StepDate; how an existing day is treated
        // depends on a login preference.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        StepInfoDao stepInfoDao = daoSession.getStepInfoDao();
        // login_by_manual is read from the "login" preferences with 2 as the default when unset. A
        // value of 1 overwrites the stored day with stepInfo; any other value only updates when
        // the new count is at least the stored one.
        int login_by_manual = PreferenceHelper.get(context, "login",
                "login_by_manual", 2);
        List<StepInfo> stepInfoList = stepInfoDao
                .queryBuilder()
                .where(StepInfoDao.Properties.UserId.eq(stepInfo.getUserId()),
                        StepInfoDao.Properties.StepDate.eq(stepInfo
                                .getStepDate())).list();
        if (stepInfoList != null && !stepInfoList.isEmpty()) {
            StepInfo stepInfoTemp = stepInfoList.get(0);
            if (login_by_manual == 1) {
                stepInfo.setId(stepInfoTemp.getId());
                stepInfoDao.update(stepInfo);
            } else {
                // Stops a lower count replacing a higher one: stored 5000 and new 4800 leaves 5000
                // in place, while new 5000 or 5200 replaces it.
                if (stepInfo.getStepNum() >= stepInfoTemp.getStepNum()) {
                    stepInfo.setId(stepInfoTemp.getId());
                    stepInfoDao.update(stepInfo);
                }
            }
        } else {
            stepInfoDao.insert(stepInfo);
        }
    }

    public List<StepInfo> queryStepModle(String userId, String startDay,
                                         String endDay) {
        // between is inclusive at both ends, so days equal to startDay or endDay are included;
        // dates compare as text and come back newest first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        StepInfoDao stepInfoDao = daoSession.getStepInfoDao();
        List<StepInfo> mList = stepInfoDao
                .queryBuilder()
                .where(StepInfoDao.Properties.StepDate.between(startDay, endDay),
                        StepInfoDao.Properties.UserId.eq(userId))
                .orderDesc(StepInfoDao.Properties.StepDate).list();
        return mList;
    }

    /**
     * 插入数据
     *
     * @param bean
     */
    public void insertWalkingState(WalkingState bean) {
        // Upsert keyed on user and Walkdata: an existing row's id is copied onto bean and that row
        // is overwritten, otherwise bean is inserted.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WalkingStateDao walkingStateDao = daoSession.getWalkingStateDao();
        List<WalkingState> walkingStateList = walkingStateDao
                .queryBuilder()
                .where(WalkingStateDao.Properties.UserId.eq(bean.getUserId()),
                        WalkingStateDao.Properties.Walkdata.eq(bean.getWalkdata()))
                .list();
        if (walkingStateList != null && !walkingStateList.isEmpty()) {
            bean.setId(walkingStateList.get(0).getId());
            walkingStateDao.update(bean);
        } else {
            walkingStateDao.insert(bean);
        }
    }

    /**
     * 查询步数大家界面数据
     *
     * @param userId
     * @param startDay
     * @param endDay
     * @return
     */
    public List<WalkingState> queryWalkingState(String userId, String startDay,
                                                String endDay) {
        // Walking rows whose Walkdata lies in the inclusive range, newest first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WalkingStateDao walkingStateDao = daoSession.getWalkingStateDao();
        List<WalkingState> mList = walkingStateDao
                .queryBuilder()
                .where(WalkingStateDao.Properties.Walkdata.between(startDay, endDay),
                        WalkingStateDao.Properties.UserId.eq(userId))
                .orderDesc(WalkingStateDao.Properties.Walkdata).list();
        return mList;
    }

    public void insertTodayPlanInfo(TodayPlanInfo todayPlanInfo) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        TodayPlanInfoDao todayPlanInfoDao = daoSession.getTodayPlanInfoDao();

        // The plan's primary key is set to the logged-in user's id from LoginInfoSp, so
        // insertOrReplace keeps one plan row per user and each save replaces the last.
        todayPlanInfo.setId(Long.valueOf(LoginInfoSp
                .getInstance(Utils.getContext()).getUserId()));
        todayPlanInfoDao.insertOrReplace(todayPlanInfo);
    }

    public TodayPlanInfo queryTodayPlanInfo() {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        TodayPlanInfoDao todayPlanInfoDao = daoSession.getTodayPlanInfoDao();
        // Looks the plan up by that same user id used as primary key; returns null when this user
        // has never saved a plan.
        List<TodayPlanInfo> stepInfoList = todayPlanInfoDao
                .queryBuilder()
                .where(TodayPlanInfoDao.Properties.Id.eq(LoginInfoSp
                        .getInstance(Utils.getContext()).getUserId()))
                .list();
        if (stepInfoList != null && stepInfoList.size() > 0) {
            return stepInfoList.get(0);
        }
        return null;
    }

    /**
     * 查询某天的步数数据
     *
     * @param userId
     * @param stepDate
     * @return
     */
    public StepInfo querySomeDayStep(String userId, String stepDate) {
        // First step row for the user on that date, or null.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        StepInfoDao stepInfoDao = daoSession.getStepInfoDao();
        List<StepInfo> stepInfoList = stepInfoDao
                .queryBuilder()
                .where(StepInfoDao.Properties.UserId.eq(userId),
                        StepInfoDao.Properties.StepDate.eq(stepDate)).list();
        if (stepInfoList.size() <= 0)
            return null;
        else
            return stepInfoList.get(0);

    }

    public List<String> queryHourStep(String userId, String stepDate) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        StepInfoDao stepInfoDao = daoSession.getStepInfoDao();

        List<StepInfo> stepInfoList = new ArrayList<StepInfo>();
        stepInfoList = stepInfoDao
                .queryBuilder()
                .where(StepInfoDao.Properties.UserId.eq(userId),
                        StepInfoDao.Properties.StepDate.eq(stepDate))
                .list();
        // With no stored day, a fresh list of 26 "0" strings comes back, so callers get 26 zero
        // entries instead of null.
        if (stepInfoList.size() <= 0) {
            List<String> emptyhours = new ArrayList<String>();
            for (int i = 0; i < 26; i++) {
                emptyhours.add("0");
            }
            return emptyhours;
        } else
            return stepInfoList.get(0).getHour26();
    }

    /**
     * 插入心率数据
     */
    public void insertHeartRate(HeartRateInfo heartRateInfo) {
        // Upsert keyed on user, device serial and RecordTime: a matching row is overwritten
        // through its id, otherwise the reading is added.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HeartRateInfoDao heartRateInfoDao = daoSession.getHeartRateInfoDao();
        List<HeartRateInfo> mList = heartRateInfoDao
                .queryBuilder()
                .where(HeartRateInfoDao.Properties.UserId.eq(heartRateInfo
                                .getUserId()),
                        HeartRateInfoDao.Properties.DeviceSerial.eq(heartRateInfo
                                .getDeviceSerial()),
                        HeartRateInfoDao.Properties.RecordTime
                                .eq(heartRateInfo.getRecordTime())).list();
        if (mList != null && !mList.isEmpty()) {
            HeartRateInfo heartRateInfoTemp = mList.get(0);
            heartRateInfo.setId(heartRateInfoTemp.getId());
            heartRateInfoDao.update(heartRateInfo);
        } else {
            heartRateInfoDao.insert(heartRateInfo);
        }
    }

    public List<HeartRateInfo> queryHeartRateData(String userId,
                                                  String deviceSerial, long queryTime, int top) {
        // Up to top readings strictly before queryTime for one device, newest first; passing the
        // oldest RecordTime of one batch pages further back.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HeartRateInfoDao heartRateInfoDao = daoSession.getHeartRateInfoDao();
        List<HeartRateInfo> mList = heartRateInfoDao
                .queryBuilder()
                .where(HeartRateInfoDao.Properties.UserId.eq(userId),
                        HeartRateInfoDao.Properties.DeviceSerial
                                .eq(deviceSerial),
                        HeartRateInfoDao.Properties.RecordTime.lt(queryTime))
                .orderDesc(HeartRateInfoDao.Properties.RecordTime).limit(top)
                .list();
        return mList;
    }

    /**
     * 查询当前最近的一条数据
     *
     * @param userId
     * @param deviceSerial
     * @return
     */
    public List<HeartRateInfo> queryLastHeartRateData(String userId,
                                                      String deviceSerial) {
        // Latest heart-rate reading for the user and device, as a list of zero or one element.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HeartRateInfoDao heartRateInfoDao = daoSession.getHeartRateInfoDao();
        List<HeartRateInfo> mList = heartRateInfoDao
                .queryBuilder()
                .where(HeartRateInfoDao.Properties.UserId.eq(userId),
                        HeartRateInfoDao.Properties.DeviceSerial.eq(deviceSerial))
                .orderDesc(HeartRateInfoDao.Properties.RecordTime).limit(1)
                .list();
        return mList;
    }

    /**
     * 查询S之前的数据
     *
     * @param userId
     * @param deviceSerial
     * @param queryTime
     * @param top
     * @return
     */
    public List<HeartRateInfo> queryHeartBeforeData(String userId,
                                                    String deviceSerial, long queryTime, int top) {
        // Readings strictly after queryTime, oldest first, up to top, so element 0 is the first
        // reading after queryTime.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HeartRateInfoDao heartRateInfoDao = daoSession.getHeartRateInfoDao();
        List<HeartRateInfo> mList = heartRateInfoDao
                .queryBuilder()
                .where(HeartRateInfoDao.Properties.UserId.eq(userId),
                        HeartRateInfoDao.Properties.DeviceSerial.eq(deviceSerial),
                        HeartRateInfoDao.Properties.RecordTime.gt(queryTime))
                .orderAsc(HeartRateInfoDao.Properties.RecordTime).limit(top)
                .list();
        return mList;
    }

    /**
     * 查询tagtime时间之前的数据
     *
     * @param userId
     * @param deviceSerial
     * @param queryTime
     * @param top
     * @return
     */
    public int queryTenData(String userId, String deviceSerial, long queryTime,
                            int top) {
        // Heart rate of the nearest reading before queryTime, or 0 when none; top only caps the
        // rows SQLite returns, and a top of 0 yields 0.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HeartRateInfoDao heartRateInfoDao = daoSession.getHeartRateInfoDao();
        List<HeartRateInfo> mList = heartRateInfoDao
                .queryBuilder()
                .where(HeartRateInfoDao.Properties.UserId.eq(userId),
                        HeartRateInfoDao.Properties.DeviceSerial.eq(deviceSerial),
                        HeartRateInfoDao.Properties.RecordTime
                                .lt(queryTime)).orderDesc(HeartRateInfoDao.Properties.RecordTime)
                .limit(top).list();
        int data = 0;
        if (mList.size() > 0) {
            data = mList.get(0).getHeartRate();
        }
        return data;
    }

    /**
     * 查询tagtime以后
     *
     * @param userId
     * @param deviceSerial
     * @param queryTime
     * @param top
     * @return
     */
    public int queryZeroData(String userId, String deviceSerial,
                             long queryTime, int top) {
        // Heart rate of the nearest reading after queryTime, or 0 when none, using the same
        // ascending query as queryHeartBeforeData.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HeartRateInfoDao heartRateInfoDao = daoSession.getHeartRateInfoDao();
        List<HeartRateInfo> mList = heartRateInfoDao
                .queryBuilder()
                .where(HeartRateInfoDao.Properties.UserId.eq(userId),
                        HeartRateInfoDao.Properties.DeviceSerial.eq(deviceSerial),
                        HeartRateInfoDao.Properties.RecordTime.gt(queryTime))
                .orderAsc(HeartRateInfoDao.Properties.RecordTime).limit(top)
                .list();
        int data = 0;
        if (mList.size() > 0) {
            data = mList.get(0).getHeartRate();
        }
        return data;
    }

    public List<HeartRateInfo> queryHeartDataByState(String userId,
                                                     String deviceSerial, long queryTime, int state, int top) {
        // Backward page like queryHeartRateData that also requires State to equal state.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HeartRateInfoDao heartRateInfoDao = daoSession.getHeartRateInfoDao();
        List<HeartRateInfo> mList = heartRateInfoDao
                .queryBuilder()
                .where(HeartRateInfoDao.Properties.UserId.eq(userId),
                        HeartRateInfoDao.Properties.DeviceSerial
                                .eq(deviceSerial),
                        HeartRateInfoDao.Properties.RecordTime.lt(queryTime),
                        HeartRateInfoDao.Properties.State.eq(state))
                .orderDesc(HeartRateInfoDao.Properties.RecordTime).limit(top)
                .list();
        return mList;
    }

    /**
     * 获取前n个用户登录对象
     */
    public List<LoginUserInfo> queryLoginUserList(int top) {
        // limit comes before orderDesc in the chain, but greenDAO puts ORDER BY ahead of LIMIT in
        // the SQL, so this returns the top most recent logins by Time.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        LoginUserInfoDao daoLoginUser = daoSession.getLoginUserInfoDao();
        List<LoginUserInfo> list = daoLoginUser.queryBuilder().limit(top)
                .orderDesc(LoginUserInfoDao.Properties.Time).list();
        return list;
    }

    /**
     * 获取最新登录人
     */
    public LoginUserInfo queryLoginUserInfo() {
        // Latest login by Time; returns null when the table is empty.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        LoginUserInfoDao daoLoginUser = daoSession.getLoginUserInfoDao();
        QueryBuilder<LoginUserInfo> qb = daoLoginUser.queryBuilder()
                .limit(1).orderDesc(LoginUserInfoDao.Properties.Time);
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

    /**
     * 插入登陆获取用户对象
     */
    public void insertLoginUserInfo(LoginUserInfo loginUserInfo) {
        // Plain insert; a login row with an existing primary key is rejected.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        LoginUserInfoDao daoLoginUser = daoSession.getLoginUserInfoDao();
        daoLoginUser.insert(loginUserInfo);
    }

    /**
     * 查询登录用户
     */
    public LoginUserInfo queryLoginUserInfo(int userId) {
        // First login row for this user id, or null.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        LoginUserInfoDao daoLoginUser = daoSession.getLoginUserInfoDao();
        QueryBuilder<LoginUserInfo> qb = daoLoginUser.queryBuilder().where(
                LoginUserInfoDao.Properties.Userid.eq(userId));
        if (qb.list().size() > 0) {
            return qb.list().get(0);
        }
        return null;
    }

    /**
     * 更新登陆获取用户对象
     */
    public void updateLoginUserInfo(LoginUserInfo loginUserInfo) {
        // Rewrites the login row with this object's primary key.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        LoginUserInfoDao daoLoginUser = daoSession.getLoginUserInfoDao();
        daoLoginUser.update(loginUserInfo);
    }

    /**
     * 插入到消息中心最新消息Type表
     *
     * @param currenInfo
     */
    public void insertInfoShow(MessageCurrenInfo currenInfo) {
        // Upsert keyed on user and CreateTime. temp is the same object as currenInfo, so setting
        // its id also changes the caller's object.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageCurrenInfoDao daoMsgCurrenInfo = daoSession
                .getMessageCurrenInfoDao();

        List<MessageCurrenInfo> room = daoMsgCurrenInfo
                .queryBuilder()
                .where(MessageCurrenInfoDao.Properties.UserId.eq(currenInfo
                                .getUserId()),
                        MessageCurrenInfoDao.Properties.CreateTime
                                .eq(currenInfo.getCreateTime())).list();
        if (room != null && !room.isEmpty()) {
            MessageCurrenInfo temp = currenInfo;
            temp.setId(room.get(0).getId());
            daoMsgCurrenInfo.update(temp);
        } else {
            daoMsgCurrenInfo.insert(currenInfo);
        }
    }

    /**
     * 插入到消息中心每日排名Type表
     *
     * @param newTypeInfo
     */
    public void insertNewType(MessageNewTypeInfo newTypeInfo) {
        // Upsert keyed on user, PmType and CreateTime, so two items of different types at the same
        // moment are stored separately.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageNewTypeInfoDao daoNewTypeInfo = daoSession
                .getMessageNewTypeInfoDao();
        List<MessageNewTypeInfo> room = daoNewTypeInfo
                .queryBuilder()
                .where(MessageNewTypeInfoDao.Properties.UserId.eq(newTypeInfo
                                .getUserId()),
                        MessageNewTypeInfoDao.Properties.PmType.eq(newTypeInfo
                                .getPmType()),
                        MessageNewTypeInfoDao.Properties.CreateTime
                                .eq(newTypeInfo.getCreateTime())).list();
        if (room != null && !room.isEmpty()) {
            MessageNewTypeInfo temp = newTypeInfo;
            temp.setId(room.get(0).getId());
            daoNewTypeInfo.update(temp);
        } else {
            daoNewTypeInfo.insert(newTypeInfo);
        }
    }

    /**
     * 插入好友推荐
     *
     * @param msgRecommend
     */
    public void insertFriendRecommened(MessageFriendRecommendInfo msgRecommend) {
        // Plain insert with no duplicate check; each call adds a recommendation row.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageFriendRecommendInfoDao daoRecommend = daoSession
                .getMessageFriendRecommendInfoDao();
        daoRecommend.insert(msgRecommend);
    }

    /**
     * 插入到消息列表页
     *
     * @param msgBean
     */
    public void insertFriendMessage(MessageInfo msgBean) {
        // Keeps one row per sender, receiver and PmType: the message is inserted only when none
        // with that triple exists, and a later message of the same kind is dropped, not merged.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao friendMessageDao = daoSession.getMessageInfoDao();
        QueryBuilder<MessageInfo> qb = friendMessageDao.queryBuilder();
        List<MessageInfo> mlist = new ArrayList<MessageInfo>();
        mlist = qb.where(
                MessageInfoDao.Properties.FromUserId.eq(msgBean.getFromUserId()),
                MessageInfoDao.Properties.ToUserId.eq(msgBean.getToUserId()),
                MessageInfoDao.Properties.PmType.eq(msgBean.getPmType()))
                .list();
        if (mlist.size() == 0) {
            friendMessageDao.insert(msgBean);
        }
    }

    /**
     * 查询最新消息表，并整合
     */
    public List<Object> queryCurrenInfoMsg(int userId) {
        // Builds one summary per message type for the user's message centre. The HashMap below
        // collects non-万步通知 rows under their PmType, so the map ends up with one key per type; map
        // iteration order is unsorted, so the order of summaries across types is not predictable.
        List<Object> listBean = new ArrayList<Object>();
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageCurrenInfoDao daoTypeShow = daoSession.getMessageCurrenInfoDao();
        QueryBuilder<MessageCurrenInfo> qbTypeShow = daoTypeShow.queryBuilder();
        Map<String, MessageCurrenInfo> map = new HashMap<String, MessageCurrenInfo>();
        List<MessageCurrenInfo> listTypeShow = qbTypeShow.where(
                MessageCurrenInfoDao.Properties.UserId.eq(userId),
                MessageCurrenInfoDao.Properties.PmTypeShow.notEq("万步通知")).list();
        for (int i = 0; i < listTypeShow.size(); i++) {
            map.put(listTypeShow.get(i).getPmType(), listTypeShow.get(i));
        }
        for (Map.Entry<String, MessageCurrenInfo> entry : map.entrySet()) {
            String key = entry.getKey();
            // For each type the newest row by CreateTime supplies the shown fields. This query
            // filters on PmType only, so rows of that type whose PmTypeShow is 万步通知 also take
            // part.
            QueryBuilder<MessageCurrenInfo> qb = daoTypeShow.queryBuilder();
            List<MessageCurrenInfo> mList = qb.where(
                    MessageCurrenInfoDao.Properties.UserId.eq(userId),
                    MessageCurrenInfoDao.Properties.PmType.eq(key))
                    .orderDesc(MessageCurrenInfoDao.Properties.CreateTime)
                    .list();
            if (mList.size() > 0) {
                MessageCurrenInfo temp = mList.get(0);
                MessageCurrBean bean = new MessageCurrBean();
                bean.setPmType(temp.getPmType());
                bean.setCreateTime(temp.getCreateTime());
                bean.setMessage(temp.getMessage());
                List<MessageCurrenInfo> statutList = daoTypeShow.queryBuilder().where(
                        MessageCurrenInfoDao.Properties.UserId.eq(userId),
                        MessageCurrenInfoDao.Properties.PmType.eq(key),
                        MessageCurrenInfoDao.Properties.Status.eq(1))
                        .list();
                // Count is the number of rows of this type with Status 1, stored as a string.
                bean.setCount(statutList.size() + "");
                bean.setImageUrl(temp.getImageUrl());
                bean.setOper2(temp.getOper2());
                bean.setOperatorParameters(temp.getOperatorParameters());
                bean.setPmTypeShow(temp.getPmTypeShow());
                bean.setQuestionNaireId(temp.getQuestionNaireId());
                bean.setQuestionNaireState(temp.getQuestionNaireState());
                bean.setStatus(temp.getStatus());
                bean.setSubject(temp.getSubject());
                bean.setUserId(userId);
                listBean.add(bean);
            }
        }

        // All 万步通知 rows, whatever their PmType, are folded into a single summary appended after
        // the per-type ones; its count is the number of such rows with Status 1.
        QueryBuilder<MessageCurrenInfo> qbPush = daoTypeShow.queryBuilder();
        List<MessageCurrenInfo> pushList = qbPush.where(
                MessageCurrenInfoDao.Properties.UserId.eq(userId),
                MessageCurrenInfoDao.Properties.PmTypeShow.eq("万步通知"))
                .orderDesc(MessageCurrenInfoDao.Properties.CreateTime).list();
        if (pushList.size() > 0) {
            MessageCurrenInfo temp = pushList.get(0);
            MessageCurrBean bean = new MessageCurrBean();
            bean.setPmType(temp.getPmType());
            bean.setCreateTime(temp.getCreateTime());
            bean.setMessage(temp.getMessage());
            List<MessageCurrenInfo> statutTypeList = daoTypeShow.queryBuilder().where(
                    MessageCurrenInfoDao.Properties.UserId.eq(userId),
                    MessageCurrenInfoDao.Properties.PmTypeShow.eq("万步通知"),
                    MessageCurrenInfoDao.Properties.Status.eq(1)).list();
            bean.setCount(statutTypeList.size() + "");
            bean.setImageUrl(temp.getImageUrl());
            bean.setOper2(temp.getOper2());
            bean.setOperatorParameters(temp.getOperatorParameters());
            bean.setPmTypeShow(temp.getPmTypeShow());
            bean.setQuestionNaireId(temp.getQuestionNaireId());
            bean.setQuestionNaireState(temp.getQuestionNaireState());
            bean.setStatus(temp.getStatus());
            bean.setSubject(temp.getSubject());
            bean.setUserId(userId);
            listBean.add(bean);
        }
        return listBean;
    }

    /**
     * 查询最新消息表的最新消息
     */
    public int queryCurrenCount(int userId) {
        // Counts all Status 1 rows for the user across every type, 万步通知 ones included, by loading
        // them and taking the list size.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageCurrenInfoDao MessageDao = daoSession.getMessageCurrenInfoDao();
        QueryBuilder<MessageCurrenInfo> qb = MessageDao.queryBuilder();
        List<MessageCurrenInfo> listType = qb.where(
                MessageCurrenInfoDao.Properties.UserId.eq(userId),
                MessageCurrenInfoDao.Properties.Status.eq(1))
                .list();
        return listType.size();
    }

    /**
     * 查询朋友推荐的消息
     */
    public List<MessageFriendRecommendInfo> queryFriendRecomment(int userId) {
        // Copies the user's recommendations into a new ArrayList in storage order.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageFriendRecommendInfoDao daoMsg = daoSession
                .getMessageFriendRecommendInfoDao();
        QueryBuilder<MessageFriendRecommendInfo> qb = daoMsg.queryBuilder();
        List<MessageFriendRecommendInfo> listMsg = new ArrayList<MessageFriendRecommendInfo>();
        listMsg.addAll(qb.where(
                MessageFriendRecommendInfoDao.Properties.UserId.eq(userId))
                .list());
        return listMsg;
    }

    /**
     * Counts recommendations whose IsRead equals 1.
     */
    public int queryFriendRecommendCount(int userId) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageFriendRecommendInfoDao daoMsg = daoSession
                .getMessageFriendRecommendInfoDao();
        QueryBuilder<MessageFriendRecommendInfo> qb = daoMsg.queryBuilder();
        List<MessageFriendRecommendInfo> listDai = qb.where(
                MessageFriendRecommendInfoDao.Properties.UserId.eq(userId),
                MessageFriendRecommendInfoDao.Properties.IsRead.eq(1)).list();
        return listDai.size();
    }

    /**
     * 删除MessageInfoTable消息列表Bean
     */
    public void deleteMsgInfo(int toUserId, int fromUserId) {
        // Deletes messages sent from fromUserId to toUserId of any PmType, one statement per row;
        // messages in the other direction stay.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao daoMsg = daoSession.getMessageInfoDao();
        QueryBuilder<MessageInfo> qb = daoMsg.queryBuilder();
        HashMap<String, Object> map = new HashMap<String, Object>();
        List<MessageInfo> infoList = qb.where(
                MessageInfoDao.Properties.FromUserId.eq(fromUserId),
                MessageInfoDao.Properties.ToUserId.eq(toUserId)).list();
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                daoMsg.delete(infoList.get(i));
            }
        }

    }

    /**
     * 删除交友，验证消息列表页MessageInfoTable消息列表Bean
     */
    public void deleteChumMsgInfo(int toUserId, int fromUserId) {
        // Collects this direction's "zhaofu" and "validate_chum" messages into one list and
        // deletes them; other types between the pair are kept.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao daoMsg = daoSession.getMessageInfoDao();
        QueryBuilder<MessageInfo> qb = daoMsg.queryBuilder();
        HashMap<String, Object> map = new HashMap<String, Object>();
        List<MessageInfo> infoList = qb.where(
                MessageInfoDao.Properties.FromUserId.eq(fromUserId),
                MessageInfoDao.Properties.ToUserId.eq(toUserId),
                MessageInfoDao.Properties.PmType.eq("zhaofu"))
                .list();
        QueryBuilder<MessageInfo> qbReq = daoMsg.queryBuilder();
        List<MessageInfo> reqChumList = new ArrayList<MessageInfo>();
        reqChumList = qbReq.where(
                MessageInfoDao.Properties.FromUserId.eq(fromUserId),
                MessageInfoDao.Properties.ToUserId.eq(toUserId),
                MessageInfoDao.Properties.PmType.eq("validate_chum"))
                .list();
        if (infoList != null) {
            infoList.addAll(reqChumList);
            for (int i = 0; i < infoList.size(); i++) {
                daoMsg.delete(infoList.get(i));
            }
        }
    }

    /**
     * 查询MessageInfoTable消息列表Bean
     */
    public List<Object> queryMsgInfo(int toUserId) {
        // Same grouping as queryCurrenInfoMsg on the MessageInfo table: one bean per PmType
        // addressed to toUserId, built from the newest row by DateLine, with summary order
        // following HashMap iteration.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao daoMsg = daoSession.getMessageInfoDao();
        List<Object> listBean = new ArrayList<Object>();
        Map<String, MessageInfo> map = new HashMap<String, MessageInfo>();
        QueryBuilder<MessageInfo> qb = daoMsg.queryBuilder();
        List<MessageInfo> listMsg = qb.where(
                MessageInfoDao.Properties.ToUserId.eq(toUserId)).list();
        for (int i = 0; i < listMsg.size(); i++) {
            map.put(listMsg.get(i).getPmType(), listMsg.get(i));
        }
        for (Map.Entry<String, MessageInfo> entry : map.entrySet()) {
            String key = entry.getKey();
            QueryBuilder<MessageInfo> statusQB = daoMsg.queryBuilder();
            List<MessageInfo> msgList = statusQB.where(
                    MessageInfoDao.Properties.PmType.eq(key),
                    MessageInfoDao.Properties.ToUserId.eq(toUserId))
                    .orderDesc(MessageInfoDao.Properties.DateLine).list();
            if (msgList.size() > 0) {
                MessageBean bean = new MessageBean();
                MessageInfo temp = msgList.get(0);
                bean.setPmType(temp.getPmType());
                // statusQB is reused, and greenDAO ANDs each where call onto the earlier ones, so
                // the query keeps the PmType and ToUserId tests and adds Status 1. The repeated
                // equality tests leave the result unchanged: the count of Status 1 messages of
                // this type.
                List<MessageInfo> statusList = statusQB.where(
                        MessageInfoDao.Properties.PmType.eq(key),
                        MessageInfoDao.Properties.ToUserId.eq(toUserId),
                        MessageInfoDao.Properties.Status.eq(1))
                        .orderDesc(MessageInfoDao.Properties.DateLine).list();
                bean.setCount(statusList.size() + "");
                bean.setMessage(temp.getMessage());
                bean.setDateLine(temp.getDateLine());
                bean.setFromUserHeadpicUrl(temp.getFromUserHeadpicUrl());
                bean.setFromUserId(temp.getFromUserId());
                bean.setFromUserName(temp.getFromUserName());
                bean.setLocalDate(temp.getLocalDate());
                bean.setOper1(temp.getOper1());
                bean.setStatus(temp.getStatus());
                bean.setSubject(temp.getSubject());
                bean.setParentId(temp.getParentId());
                bean.setSendType(temp.getSendType());
                bean.setValidate(temp.getValidate());
                bean.setToUserName(temp.getToUserName());
                bean.setToUserId(toUserId);
                listBean.add(bean);
            }
        }
        return listBean;
    }

    /**
     * 消息列表页头部提示条数目
     *
     * @param toUserId
     * @return
     */
    public int queryMessageInfoCount(int toUserId) {
        // Number of Status 1 messages addressed to toUserId, across all types.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao daoMsg = daoSession.getMessageInfoDao();
        QueryBuilder<MessageInfo> qb = daoMsg.queryBuilder();
        List<MessageInfo> mlist = new ArrayList<MessageInfo>();
        mlist = qb.where(MessageInfoDao.Properties.ToUserId.eq(toUserId),
                MessageInfoDao.Properties.Status.eq(1)).list();
        return mlist.size();
    }

    /**
     * 修改MessageInfoTable消息列表Bean
     */
    public void updateFriendMsg(int fromUserId, int toUserId, String pmType) {
        // Sets Validate to 0 on every message of pmType from fromUserId to toUserId, one update
        // per row.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao daoMsg = daoSession.getMessageInfoDao();
        List<MessageInfo> suclList = daoMsg.queryBuilder()
                .where(MessageInfoDao.Properties.FromUserId.eq(fromUserId),
                        MessageInfoDao.Properties.ToUserId.eq(toUserId),
                        MessageInfoDao.Properties.PmType.eq(pmType)).list();
        if (suclList.size() > 0) {
            for (MessageInfo msgInfo : suclList) {
                msgInfo.setValidate(0);
                daoMsg.update(msgInfo);
            }

        }
    }

    /**
     * 修改MessageInfoTable消息列表Bean 交友，验证消息列表页
     */
    public void updateChumsMsg(int toUserId, String pmType) {
        // Like updateFriendMsg but for any sender: every pmType message to toUserId gets Validate
        // 0.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao daoMsg = daoSession.getMessageInfoDao();
        List<MessageInfo> suclList = daoMsg.queryBuilder()
                .where(MessageInfoDao.Properties.ToUserId.eq(toUserId),
                        MessageInfoDao.Properties.PmType.eq(pmType)).list();
        if (suclList.size() > 0) {
            for (MessageInfo msgInfo : suclList) {
                msgInfo.setValidate(0);
                daoMsg.update(msgInfo);
            }
        }
    }

    /**
     * 单项消息页查询
     */
    public List<Map<String, Object>> querySystemMsg(int toUserId, String pmType,
                                                    int top) {
        // Up to top messages of one type for the receiver, newest DateLine first, each turned into
        // a map with the same twelve keys.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao MessageDao = daoSession.getMessageInfoDao();
        QueryBuilder<MessageInfo> qb = MessageDao.queryBuilder();
        List<Map<String, Object>> msgList = new ArrayList<Map<String, Object>>();
        List<MessageInfo> listMsg = qb.where(
                MessageInfoDao.Properties.ToUserId.eq(toUserId),
                MessageInfoDao.Properties.PmType.eq(pmType)).limit(top)
                .orderDesc(MessageInfoDao.Properties.DateLine).list();
        for (MessageInfo temp : listMsg) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("touserid", temp.getToUserId());
            map.put("fromuserid", temp.getFromUserId());
            map.put("fromusername", temp.getFromUserName());
            map.put("fromuserhead", temp.getFromUserHeadpicUrl());
            map.put("pmtype", temp.getPmType());
            map.put("subject", temp.getSubject());
            map.put("_id", temp.getId());
            map.put("status", temp.getStatus());
            map.put("validate", temp.getValidate());
            map.put("msg", temp.getMessage());
            map.put("time", temp.getDateLine());
            map.put("oper1", temp.getOper1());
            msgList.add(map);
        }
        return msgList;
    }

    /**
     * 单项消息页点击更新该条消息的状态
     */
    public void updateSystemMsgStateById(int id) {
        // get(0) needs a row with this id; with none it throws IndexOutOfBoundsException. Status
        // becomes 0, so queryMessageInfoCount no longer counts it.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao MessageDao = daoSession.getMessageInfoDao();
        MessageInfo t1 = MessageDao.queryBuilder()
                .where(MessageInfoDao.Properties.Id.eq(id)).list().get(0);
        t1.setStatus(0);
        MessageDao.update(t1);
    }

    /**
     * 单项消息页一键清除，修改状态
     */
    public void updateSystemMsgState(int toUserId, String pmType) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao MessageDao = daoSession.getMessageInfoDao();
        List<MessageInfo> statusList = MessageDao
                .queryBuilder()
                .where(MessageInfoDao.Properties.ToUserId.eq(toUserId),
                        MessageInfoDao.Properties.PmType.eq(pmType)).list();
        for (MessageInfo temp : statusList) {
            temp.setStatus(0);
            MessageDao.update(temp);
        }
    }

    /**
     * Sorted by id ascending, so this returns the lowest id among messages from userID, cut to
     * int. Returns 0 when the user has sent none.
     */
    public int queryMinId(int userID) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao MessageDao = daoSession.getMessageInfoDao();
        List<MessageInfo> Array = MessageDao
                .queryBuilder()
                .where(MessageInfoDao.Properties.FromUserId.eq(userID))
                .orderAsc(MessageInfoDao.Properties.Id).list();
        if (Array.isEmpty()) {
            return 0;
        }
        MessageInfo minMsgInfo = Array.get(0);
        // intValue keeps only the low 32 bits, so an id above Integer.MAX_VALUE comes back
        // wrapped.
        Long l = new Long(minMsgInfo.getId());
        int minID = l.intValue();
        return minID;
    }

    /**
     * 单项消息页删除消息
     */
    public void deleteSystemMsg(int id) {
        // get(0) throws IndexOutOfBoundsException when no message has this id, before anything is
        // deleted.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao MessageDao = daoSession.getMessageInfoDao();
        MessageInfo delInfo = MessageDao.queryBuilder()
                .where(MessageInfoDao.Properties.Id.eq(id)).list().get(0);
        MessageDao.delete(delInfo);
    }

    /**
     * 单项信息页清除所有消息
     */
    public void deleteAllSystemMsg(String pmType) {
        // Matches PmType only, so messages of that type for every user are deleted, one statement
        // each.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageInfoDao MessageDao = daoSession.getMessageInfoDao();
        List<MessageInfo> statusList = MessageDao.queryBuilder()
                .where(MessageInfoDao.Properties.PmType.eq(pmType)).list();
        for (MessageInfo temp : statusList) {
            MessageDao.delete(temp);
        }
    }

    /**
     * 调查问卷消息修改状态
     */
    public void updateHealthQuestionStatue(int status, int userID,
                                           String pmType, String questionnaireId) {
        // Updates the first row for user, type and questionnaire id, storing status as its decimal
        // string; get(0) throws IndexOutOfBoundsException when no such row exists.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageNewTypeInfoDao NewTypeDao = daoSession
                .getMessageNewTypeInfoDao();
        MessageNewTypeInfo mQuestionState = NewTypeDao
                .queryBuilder()
                .where(MessageNewTypeInfoDao.Properties.UserId.eq(userID),
                        MessageNewTypeInfoDao.Properties.PmType.eq(pmType),
                        MessageNewTypeInfoDao.Properties.QuestionNaireId
                                .eq(questionnaireId)).list().get(0);
        mQuestionState.setQuestionNaireState(String.valueOf(status));
        NewTypeDao.update(mQuestionState);
    }

    /**
     * 活动页点击“稍后”进行删除该条消息
     */
    public void deleteHealthQuestion(int userID, String pmType) {
        // Deletes only the first matching row; further rows of that type for the user stay.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageNewTypeInfoDao NewTypeDao = daoSession
                .getMessageNewTypeInfoDao();
        List<MessageNewTypeInfo> deleteList = NewTypeDao
                .queryBuilder()
                .where(MessageNewTypeInfoDao.Properties.UserId.eq(userID),
                        MessageNewTypeInfoDao.Properties.PmType.eq(pmType))
                .list();
        if (deleteList.size() > 0) {
            NewTypeDao.delete(deleteList.get(0));
        }
    }

    /**
     * 根据用户ID和PmType查询调查问卷的内容
     */
    public List<Map<String, Object>> queryHealthQuestion(int userID,
                                                         String pmtype) {
        // The user's items of one type, oldest CreateTime first, each as a map with eight keys.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageNewTypeInfoDao NewTypeDao = daoSession
                .getMessageNewTypeInfoDao();
        List<Map<String, Object>> listQuestion = new ArrayList<Map<String, Object>>();
        List<MessageNewTypeInfo> listNewType = NewTypeDao
                .queryBuilder()
                .where(MessageNewTypeInfoDao.Properties.UserId.eq(userID),
                        MessageNewTypeInfoDao.Properties.PmType.eq(pmtype))
                .orderAsc(MessageNewTypeInfoDao.Properties.CreateTime)
                .list();
        for (MessageNewTypeInfo temp : listNewType) {
            Map<String, Object> mapQuestion = new HashMap<String, Object>();// 用于活动页面bean
            mapQuestion.put("pmid", temp.getId());
            mapQuestion.put("pmtypeshow", temp.getPmTypeShow());
            mapQuestion.put("msg", temp.getMessage());
            mapQuestion.put("time", temp.getCreateTime());
            mapQuestion.put("operatorParameters",
                    temp.getOperatorParameters());
            mapQuestion.put("oper2", temp.getOper2());
            mapQuestion.put("questionnaireid", temp.getQuestionNaireId());
            mapQuestion.put("questionnairestate",
                    temp.getQuestionNaireState());
            listQuestion.add(mapQuestion);
        }
        return listQuestion;
    }

    /**
     * 食谱历史消息中查询
     *
     * @param userID
     * @param pmtype
     * @return
     */
    public List<Map<String, Object>> queryRecipeHistory(int userID,
                                                        String pmtype) {
        // Like queryHealthQuestion but each map carries five keys and no questionnaire fields.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageNewTypeInfoDao NewTypeDao = daoSession
                .getMessageNewTypeInfoDao();
        List<Map<String, Object>> listRecipe = new ArrayList<Map<String, Object>>();
        List<MessageNewTypeInfo> listNewType = NewTypeDao
                .queryBuilder()
                .where(MessageNewTypeInfoDao.Properties.PmType.eq(pmtype),
                        MessageNewTypeInfoDao.Properties.UserId.eq(userID))
                .orderAsc(MessageNewTypeInfoDao.Properties.CreateTime)
                .list();
        for (MessageNewTypeInfo temp : listNewType) {
            Map<String, Object> mapRecipe = new HashMap<String, Object>();// 用于活动页面bean
            mapRecipe.put("pmid", temp.getId());
            mapRecipe.put("pmtypeshow", temp.getPmTypeShow());
            mapRecipe.put("msg", temp.getMessage());
            mapRecipe.put("time", temp.getCreateTime());
            mapRecipe.put("operatorParameters",
                    temp.getOperatorParameters());
            listRecipe.add(mapRecipe);
        }
        return listRecipe;
    }

    /**
     * 删除新消息表中食谱历史的信息
     *
     * @param id
     */
    public void deleteRecipeHistory(int userID, int id) {
        // Deletes from the MessageCurrenInfo table the row with this id for the user; get(0)
        // throws IndexOutOfBoundsException when no row matches.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageCurrenInfoDao newTypedao = daoSession
                .getMessageCurrenInfoDao();
        List<MessageCurrenInfo> typeQB = newTypedao
                .queryBuilder()
                .where(MessageCurrenInfoDao.Properties.UserId.eq(userID),
                        MessageCurrenInfoDao.Properties.Id.eq(id)).list();
        MessageCurrenInfo temp = typeQB.get(0);
        newTypedao.delete(temp);
    }

    /**
     * 清除消息中心所有消息
     */
    public void deleteAllCurrenMsg(String pmType) {
        // Matches PmType only, so rows of that type for every user are removed.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageCurrenInfoDao currenInfoDao = daoSession
                .getMessageCurrenInfoDao();
        List<MessageCurrenInfo> deleteList = currenInfoDao.queryBuilder()
                .where(MessageCurrenInfoDao.Properties.PmType.eq(pmType))
                .list();
        for (MessageCurrenInfo temp : deleteList) {
            currenInfoDao.delete(temp);
        }
    }

    /**
     * 根据pmType，查询新消息表动态PmType的信息
     */
    public List<MessageCurrenInfo> queryPmTypeNotice(String userID,
                                                     String pmType) {
        // Items of one type for the user, oldest CreateTime first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageCurrenInfoDao currenInfoDao = daoSession
                .getMessageCurrenInfoDao();
        List<MessageCurrenInfo> newTypeList = currenInfoDao
                .queryBuilder()
                .where(MessageCurrenInfoDao.Properties.UserId.eq(userID),
                        MessageCurrenInfoDao.Properties.PmType.eq(pmType))
                .orderAsc(MessageCurrenInfoDao.Properties.CreateTime).list();
        return newTypeList;
    }

    /**
     * 批量修改status的状态
     */
    public void updateMessageCurrenState(int userId, String pmType) {
        // Sets Status 0 on all of the user's rows of this type, so queryCurrenCount stops counting
        // them.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageCurrenInfoDao currenInfoDao = daoSession
                .getMessageCurrenInfoDao();
        List<MessageCurrenInfo> infoList = currenInfoDao.queryBuilder()
                .where(MessageCurrenInfoDao.Properties.UserId.eq(userId),
                        MessageCurrenInfoDao.Properties.PmType.eq(pmType))
                .list();
        for (MessageCurrenInfo temp : infoList) {
            temp.setStatus(0);
            currenInfoDao.update(temp);
        }
    }

    /**
     * 查询某个消息类型是否已读
     *
     * @param userID
     * @param pmtype
     * @return
     */
    public boolean queryEveryDayRank(int userID, String pmtype) {
        // True when at least one row of this type for the user has Status 1.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageNewTypeInfoDao typeDao = daoSession.getMessageNewTypeInfoDao();
        List<MessageNewTypeInfo> qbList = typeDao.queryBuilder()
                .where(MessageNewTypeInfoDao.Properties.UserId.eq(userID),
                        MessageNewTypeInfoDao.Properties.PmType.eq(pmtype),
                        MessageNewTypeInfoDao.Properties.Status.eq(1)).list();
        if (qbList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除每日排名的消息记录
     *
     * @param userID
     * @param pmtype
     */
    public void deleteEveryDayRank(int userID, String pmtype) {
        // Deletes every row of this type for the user.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageNewTypeInfoDao typeDao = daoSession.getMessageNewTypeInfoDao();
        List<MessageNewTypeInfo> qbList = typeDao.queryBuilder()
                .where(MessageNewTypeInfoDao.Properties.UserId.eq(userID),
                        MessageNewTypeInfoDao.Properties.PmType.eq(pmtype))
                .list();
        if (qbList.size() > 0) {
            for (MessageNewTypeInfo messageInfo : qbList) {
                typeDao.delete(messageInfo);
            }
        }
    }

    /**
     * 插入对话表
     *
     * @param dialogBean
     */
    public void insertMessageDialog(MessageDialogBean dialogBean) {
        // Dedupes by CreateTime alone, across all dialogs and users: queryCreatTimeMessage opens
        // its own session and returns rows with the same CreateTime. The bean is logged either way
        // and inserted only when none exist.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageDialogBeanDao sysMessageInfoDao = daoSession
                .getMessageDialogBeanDao();
        List<MessageDialogBean> listGet = queryCreatTimeMessage(dialogBean
                .getCreateTime());
        LogUtils.pInfo(DBManager.class, dialogBean);
        if (listGet.size() == 0) {
            sysMessageInfoDao.insert(dialogBean);
        }
    }

    /**
     * 删除对话表中已点击的信息
     *
     * @param dialogBean
     */
    public void deleteMessageDialog(MessageDialogBean dialogBean) {
        // Deletes one dialog row by its primary key.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageDialogBeanDao sysMessageInfoDao = daoSession
                .getMessageDialogBeanDao();
        sysMessageInfoDao.delete(dialogBean);
    }

    /**
     * 查询私信列表
     *
     * @return
     */
    public List<MessageDialogBean> queryMessageDialog() {
        // Every dialog row, oldest CreateTime first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageDialogBeanDao sysMessageInfoDao = daoSession
                .getMessageDialogBeanDao();
        List<MessageDialogBean> listDialog = sysMessageInfoDao.queryBuilder()
                .orderAsc(MessageDialogBeanDao.Properties.CreateTime).list();
        return listDialog;
    }

    /**
     * 根据消息发生的不同时间，获取对应时间的消息记录
     *
     * @param createTime
     * @return
     */
    public List<MessageDialogBean> queryCreatTimeMessage(String createTime) {
        // Rows with exactly this CreateTime; insertMessageDialog uses the list's size as its
        // duplicate test.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        MessageDialogBeanDao sysMessageInfoDao = daoSession
                .getMessageDialogBeanDao();
        List<MessageDialogBean> listDialog = sysMessageInfoDao.queryBuilder()
                .where(MessageDialogBeanDao.Properties.CreateTime.eq(createTime))
                .list();
        return listDialog;
    }

    /**
     * 存取每天数据
     */
    public void insertDayData(DayDataInfo dayDataInfo) {
        // Null is ignored. Upsert keyed on user, device and Walkdate, but an existing day is only
        // overwritten when the new step count is at least the stored one: stored 8000 and new 7999
        // keeps 8000.
        if (dayDataInfo == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        DayDataInfoDao dayDataInfoDao = daoSession.getDayDataInfoDao();
        List<DayDataInfo> mList = dayDataInfoDao
                .queryBuilder()
                .where(DayDataInfoDao.Properties.UserId.eq(dayDataInfo
                                .getUserId()),
                        DayDataInfoDao.Properties.DeviceSerial.eq(dayDataInfo
                                .getDeviceSerial()),
                        DayDataInfoDao.Properties.Walkdate.eq(dayDataInfo
                                .getWalkdate())).list();
        if (mList != null && !mList.isEmpty()) {
            DayDataInfo dayDataInfoTemp = mList.get(0);
            if (dayDataInfo.getStepNumber() >= dayDataInfoTemp
                    .getStepNumber()) {
                dayDataInfo.setId(dayDataInfoTemp.getId());
                dayDataInfoDao.update(dayDataInfo);
            }
        } else {
            dayDataInfoDao.insert(dayDataInfo);
        }
    }

    /**
     * 保存每个小时的详细数据
     */
    public void insertHourData(HourDataInfo hourDataInfo) {
        // Null is ignored. Same three-part key as insertDayData but without the step-count guard,
        // so a later hour record always replaces the stored one.
        if (hourDataInfo == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HourDataInfoDao hourDataInfoDao = daoSession.getHourDataInfoDao();
        List<HourDataInfo> mList = hourDataInfoDao
                .queryBuilder()
                .where(HourDataInfoDao.Properties.UserId.eq(hourDataInfo
                                .getUserId()),
                        HourDataInfoDao.Properties.DeviceSerial
                                .eq(hourDataInfo.getDeviceSerial()),
                        HourDataInfoDao.Properties.Walkdate.eq(hourDataInfo
                                .getWalkdate())).list();
        if (mList != null && !mList.isEmpty()) {
            HourDataInfo hourDataInfoTemp = mList.get(0);
            hourDataInfo.setId(hourDataInfoTemp.getId());
            hourDataInfoDao.update(hourDataInfo);
        } else {
            hourDataInfoDao.insert(hourDataInfo);
        }
    }

    /**
     * 保存心率详细数据
     */
    public void insertRecipeData(RecipeDataInfo recipeDataInfo) {
        // Null is ignored. Upsert keyed on user, device and Walkdate, overwriting any stored row
        // for that key.
        if (recipeDataInfo == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        RecipeDataInfoDao recipeDataInfoDao = daoSession.getRecipeDataInfoDao();
        List<RecipeDataInfo> mList = recipeDataInfoDao
                .queryBuilder()
                .where(RecipeDataInfoDao.Properties.UserId.eq(recipeDataInfo
                                .getUserId()),
                        RecipeDataInfoDao.Properties.DeviceSerial
                                .eq(recipeDataInfo.getDeviceSerial()),
                        RecipeDataInfoDao.Properties.Walkdate.eq(recipeDataInfo
                                .getWalkdate())).list();
        if (mList != null && !mList.isEmpty()) {
            RecipeDataInfo recipeDataInfoTemp = mList.get(0);
            recipeDataInfo.setId(recipeDataInfoTemp.getId());
            recipeDataInfoDao.update(recipeDataInfo);
        } else {
            recipeDataInfoDao.insert(recipeDataInfo);
        }
    }

    /**
     * 取得日按本元素 根据开始时间和条数取出数据
     *
     * @return
     */
    public List<DayDataInfo> queryDayData(int userId, String deviceSerial,
                                          int state, String walkdate, int top) {
        // Up to top rows for user, device and State on or before walkdate. With no ORDER BY the
        // rows come in SQLite's own order, so which rows fall inside the limit does not follow
        // date.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        DayDataInfoDao dayDataInfoDao = daoSession.getDayDataInfoDao();
        List<DayDataInfo> dayDataInfoList = dayDataInfoDao.queryBuilder()
                .where(DayDataInfoDao.Properties.UserId.eq(userId),
                        DayDataInfoDao.Properties.DeviceSerial.eq(deviceSerial),
                        DayDataInfoDao.Properties.State.eq(state),
                        DayDataInfoDao.Properties.Walkdate.le(walkdate)).limit(top)
                .list();
        return dayDataInfoList;
    }

    /**
     * 取得小时按本源输 根据开始时间和条数取数据
     */
    public List<HourDataInfo> queryHourData(int userId, String deviceSerial,
                                            int state, String walkdate, int top) {
        // Same filter and unordered limit as queryDayData, on the hourly table.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HourDataInfoDao hourDataInfoDao = daoSession.getHourDataInfoDao();
        List<HourDataInfo> hourDataInfoList = hourDataInfoDao.queryBuilder()
                .where(HourDataInfoDao.Properties.UserId.eq(userId),
                        HourDataInfoDao.Properties.DeviceSerial
                                .eq(deviceSerial),
                        HourDataInfoDao.Properties.State.eq(state),
                        HourDataInfoDao.Properties.Walkdate.le(walkdate)).limit(top)
                .list();
        return hourDataInfoList;
    }

    /***
     * 取得心率源数据
     */
    public List<RecipeDataInfo> queryRecipeData(int userId,
                                                String deviceSerial, int state, String walkdate, int top) {
        // Same filter and unordered limit as queryDayData, on the RecipeDataInfo table.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        RecipeDataInfoDao recipeDataInfoDao = daoSession.getRecipeDataInfoDao();
        List<RecipeDataInfo> recipeDataInfoList = recipeDataInfoDao
                .queryBuilder()
                .where(RecipeDataInfoDao.Properties.UserId.eq(userId),
                        RecipeDataInfoDao.Properties.DeviceSerial
                                .eq(deviceSerial),
                        RecipeDataInfoDao.Properties.State.eq(state),
                        RecipeDataInfoDao.Properties.Walkdate.le(walkdate)).limit(
                        top).list();
        return recipeDataInfoList;
    }

    /**
     * 存取运动数据
     */
    public void insertSportInfo(SportInfo sportInfo) {
        // Null is ignored. Upsert keyed on user and Recordtime; device serial is not part of the
        // key.
        if (sportInfo == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SportInfoDao sportInfoDao = daoSession.getSportInfoDao();
        List<SportInfo> mList = sportInfoDao
                .queryBuilder()
                .where(SportInfoDao.Properties.Userid.eq(sportInfo.getUserid()),
                        SportInfoDao.Properties.Recordtime.eq(sportInfo
                                .getRecordtime())).list();
        if (mList != null && !mList.isEmpty()) {
            SportInfo sportInfoTemp = mList.get(0);
            sportInfo.setId(sportInfoTemp.getId());
            sportInfoDao.update(sportInfo);
        } else {
            sportInfoDao.insert(sportInfo);
        }
    }

    /**
     * 取得运动原数据 根据开始时间和条数取数据
     */
    public List<SportInfo> querySportDataByState(String userId,
                                                 String deviceSerial, long queryTime, int state, int top) {
        // Up to top rows before queryTime for user, device and State, newest first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SportInfoDao sportInfoDao = daoSession.getSportInfoDao();
        List<SportInfo> mList = sportInfoDao
                .queryBuilder()
                .where(SportInfoDao.Properties.Userid.eq(userId),
                        SportInfoDao.Properties.DeviceSerial.eq(deviceSerial),
                        SportInfoDao.Properties.Recordtime.lt(queryTime),
                        SportInfoDao.Properties.State.eq(state))
                .orderDesc(SportInfoDao.Properties.Recordtime).limit(top).list();
        return mList;
    }

    /**
     * 保存体温信息
     */
    public void insertTemperature(TemperatureInfo temperatureInfo) {
        // Null is ignored. Upsert keyed on user and RecordTime.
        if (temperatureInfo == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        TemperatureInfoDao disinfectInfoDao = daoSession
                .getTemperatureInfoDao();
        List<TemperatureInfo> mList = disinfectInfoDao
                .queryBuilder()
                .where(TemperatureInfoDao.Properties.UserId.eq(temperatureInfo
                                .getUserId()),
                        TemperatureInfoDao.Properties.RecordTime
                                .eq(temperatureInfo.getRecordTime())).list();
        if (mList != null && !mList.isEmpty()) {
            TemperatureInfo temp = mList.get(0);
            temperatureInfo.setId(temp.getId());
            disinfectInfoDao.update(temperatureInfo);
        } else {
            disinfectInfoDao.insert(temperatureInfo);
        }
    }

    /**
     * 取得体温没上传的历史数据
     */
    public List<TemperatureInfo> queryTemperature(String userId,
                                                  String uploadflag) {
        // When the null check fails the method logs and returns null; otherwise it returns the
        // user's rows with that upload flag in storage order.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        List<TemperatureInfo> mList = null;
        if (null != db && daoMaster != null) {
            DaoSession daoSession = daoMaster.newSession();
            TemperatureInfoDao disinfectInfoDao = daoSession
                    .getTemperatureInfoDao();

            mList = disinfectInfoDao
                    .queryBuilder()
                    .where(TemperatureInfoDao.Properties.UserId.eq(userId),
                            TemperatureInfoDao.Properties.UploadFlag
                                    .eq(uploadflag)).list();
        } else {
            LogUtils.pInfo("DBManager DB_ERROR  ",
                    "Temperature Database or DaoMaster is null");
        }
        return mList;
    }

    /**
     * 删除体温列表数据
     */
    public void deleteTemperature(String userId, String uploadflag) {
        // Deletes every row for the user with the given upload flag, one statement each.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        TemperatureInfoDao disinfectInfoDao = daoSession
                .getTemperatureInfoDao();
        List<TemperatureInfo> mList = disinfectInfoDao
                .queryBuilder()
                .where(TemperatureInfoDao.Properties.UserId.eq(userId),
                        TemperatureInfoDao.Properties.UploadFlag.eq(uploadflag))
                .list();
        for (TemperatureInfo mTemperatureInfo : mList) {
            disinfectInfoDao.delete(mTemperatureInfo);
        }
    }

    /**
     * Upsert keyed on ClassId and Type; UserId is not part of the key, so the same class and type
     * saved under two users share one row.
     */
    public void insertVideoData(VideoClassBean videoClassBean) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        VideoClassBeanDao videoClassBeanDao = daoSession
                .getVideoClassBeanDao();
        List<VideoClassBean> mList = videoClassBeanDao
                .queryBuilder()
                .where(VideoClassBeanDao.Properties.ClassId.eq(videoClassBean
                                .getClassId()),
                        VideoClassBeanDao.Properties.Type.eq(videoClassBean
                                .getType())).list();
        if (mList != null && !mList.isEmpty()) {
            videoClassBean.setId(mList.get(0).getId());
            videoClassBeanDao.update(videoClassBean);
        } else {
            videoClassBeanDao.insert(videoClassBean);
        }
    }

    /**
     * Upsert keyed on AId alone.
     */
    public void insertActionId(ActionIdBean actionIdBean) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ActionIdBeanDao videoClassBeanDao = daoSession.getActionIdBeanDao();
        List<ActionIdBean> mList = videoClassBeanDao.queryBuilder()
                .where(ActionIdBeanDao.Properties.AId.eq(actionIdBean.getAId()))
                .list();
        if (mList != null && !mList.isEmpty()) {
            actionIdBean.setId(mList.get(0).getId());
            videoClassBeanDao.update(actionIdBean);
        } else {
            videoClassBeanDao.insert(actionIdBean);
        }
    }

    /**
     * 查询VideoClass视频存储表
     *
     * @param userId
     * @return
     */
    public List<VideoClassBean> queryVideoData(String userId) {

        // The user's video rows, newest RecordTime first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        VideoClassBeanDao videoClassBeanDao = daoSession
                .getVideoClassBeanDao();
        List<VideoClassBean> mList = new ArrayList<VideoClassBean>();
        mList = videoClassBeanDao
                .queryBuilder()
                .where(VideoClassBeanDao.Properties.UserId.eq(userId))
                .orderDesc(VideoClassBeanDao.Properties.RecordTime).list();
        return mList;
    }

    /**
     * 查询ActionId存储表
     *
     * @param mid
     * @param type
     * @param userId
     * @return
     */
    public List<ActionIdBean> queryActionIdFromParent(Long mid, String type,
                                                      String userId) {

        // ActionId holds the primary key of a VideoClassBean row, the same link
        // updateActionBeanData follows; all three values must match.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ActionIdBeanDao actionIdDao = daoSession.getActionIdBeanDao();
        List<ActionIdBean> mList = new ArrayList<ActionIdBean>();
        mList = actionIdDao
                .queryBuilder()
                .where(ActionIdBeanDao.Properties.ActionId.eq(mid),
                        ActionIdBeanDao.Properties.UserId.eq(userId),
                        ActionIdBeanDao.Properties.Type.eq(type)).list();
        return mList;
    }

    /**
     * Loads every video row and deletes each with its own statement.
     */
    public void deleteAllVideoData() {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        VideoClassBeanDao videoClassBeanDao = daoSession
                .getVideoClassBeanDao();
        List<VideoClassBean> mList = new ArrayList<VideoClassBean>();
        mList = videoClassBeanDao.queryBuilder().list();
        for (VideoClassBean mVideoClassBean : mList) {
            videoClassBeanDao.delete(mVideoClassBean);
        }
    }

    /**
     * Loads every action row and deletes each with its own statement.
     */
    public void deleteAllActionId() {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ActionIdBeanDao actionIdBeanDao = daoSession.getActionIdBeanDao();
        List<ActionIdBean> mList = new ArrayList<ActionIdBean>();
        mList = actionIdBeanDao.queryBuilder().list();
        for (ActionIdBean videoClassBean : mList) {
            actionIdBeanDao.delete(videoClassBean);
        }
    }

    /**
     * Deletes action rows under one parent video id for the user, whatever their Type.
     */
    public void deleteActionId(Long mid, String userId) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ActionIdBeanDao actionIdBeanDao = daoSession.getActionIdBeanDao();
        List<ActionIdBean> mList = new ArrayList<ActionIdBean>();
        mList = actionIdBeanDao
                .queryBuilder()
                .where(ActionIdBeanDao.Properties.ActionId.eq(mid),
                        ActionIdBeanDao.Properties.UserId.eq(userId)).list();
        for (ActionIdBean videoClassBean : mList) {
            actionIdBeanDao.delete(videoClassBean);
        }
    }

    /**
     * Matches primary key Id plus UserId, so a row held by another user is left alone.
     */
    public void deleteVideoData(Long mid, String userId) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        VideoClassBeanDao videoClassBeanDao = daoSession
                .getVideoClassBeanDao();
        List<VideoClassBean> mList = new ArrayList<VideoClassBean>();
        mList = videoClassBeanDao
                .queryBuilder()
                .where(VideoClassBeanDao.Properties.Id.eq(mid),
                        VideoClassBeanDao.Properties.UserId.eq(userId)).list();
        for (VideoClassBean videoClassBean : mList) {
            videoClassBeanDao.delete(videoClassBean);
        }
    }

    /**
     * Sets UserId on every video row with this class id and type, newest first, one update each.
     */
    public void updateVideoData(Long maClassId, String type, String userId) {
        // 更新userId
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        VideoClassBeanDao videoClassBeanDao = daoSession
                .getVideoClassBeanDao();
        List<VideoClassBean> mList = new ArrayList<VideoClassBean>();
        mList = videoClassBeanDao
                .queryBuilder()
                .where(VideoClassBeanDao.Properties.ClassId.eq(maClassId),
                        VideoClassBeanDao.Properties.Type.eq(type))
                .orderDesc(VideoClassBeanDao.Properties.RecordTime).list();
        for (VideoClassBean videoClassBean : mList) {
            videoClassBean.setUserId(userId);
            videoClassBeanDao.update(videoClassBean);
        }
    }

    /**
     * Walks each VideoClassBean with this class id and type, finds ActionIdBean rows whose
     * ActionId equals that video row's primary key and whose Type matches, and sets their UserId.
     * Two video rows with the same class id and type each bring their own action rows.
     */
    public void updateActionBeanData(Long maClassId, String type, String userId) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ActionIdBeanDao actionBeanDao = daoSession.getActionIdBeanDao();
        VideoClassBeanDao videoClassBeanDao = daoSession
                .getVideoClassBeanDao();
        List<VideoClassBean> mList = videoClassBeanDao
                .queryBuilder()
                .where(VideoClassBeanDao.Properties.ClassId.eq(maClassId),
                        VideoClassBeanDao.Properties.Type.eq(type)).list();
        Long mId;
        List<ActionIdBean> actionList = new ArrayList<ActionIdBean>();
        for (VideoClassBean videoClassBean : mList) {
            mId = videoClassBean.getId();
            actionList = actionBeanDao
                    .queryBuilder()
                    .where(ActionIdBeanDao.Properties.ActionId.eq(mId),
                            ActionIdBeanDao.Properties.Type.eq(type)).list();
            for (ActionIdBean videoClassBean1 : actionList) {
                videoClassBean1.setUserId(userId);
                actionBeanDao.update(videoClassBean1);
            }
        }
    }

    /**
     * 保存体成分数据信息
     */
    public void insertTcData(String userId, WeightTcData weightTcData) {
        // Upsert keyed on userId and RecordTime; userId is only the lookup key and is not written
        // onto weightTcData. Exceptions are printed and swallowed.
        try {
            SQLiteDatabase db = getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            DaoSession daoSession = daoMaster.newSession();
            WeightTcDataDao weightTcDataDao = daoSession.getWeightTcDataDao();
            List<WeightTcData> listWeightTcData = weightTcDataDao
                    .queryBuilder()
                    .where(WeightTcDataDao.Properties.Userid.eq(userId),
                            WeightTcDataDao.Properties.RecordTime
                                    .eq(weightTcData.getRecordTime())).list();
            if (listWeightTcData != null && listWeightTcData.size() != 0) {
                weightTcData.setId(listWeightTcData.get(0).getId());
                weightTcDataDao.update(weightTcData);
            } else {
                weightTcDataDao.insert(weightTcData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到身河体重秤保存的数据
     *
     * @param userId
     * @param uploadflag
     * @return
     */
    public ArrayList<WeightTcData> queryTcData(String userId, String uploadflag) {
        // list stays null if the query throws, so callers may get null; otherwise rows for the
        // user and flag, newest first.
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightTcDataDao weightTcDataDao = daoSession.getWeightTcDataDao();
        ArrayList<WeightTcData> list = null;
        try {
            list = (ArrayList<WeightTcData>) weightTcDataDao
                    .queryBuilder()
                    .where(WeightTcDataDao.Properties.Userid.eq(userId),
                            WeightTcDataDao.Properties.Uploadflag.eq(uploadflag))
                    .orderDesc(WeightTcDataDao.Properties.RecordTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same pattern as updateWeightInfo: rows flagged "1" get the uploadflag argument as their new
     * flag; a failed select changes nothing.
     */
    public void updateTcData(String userId, String uploadflag) {
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightTcDataDao weightTcDataDao = daoSession.getWeightTcDataDao();
        List<WeightTcData> list = null;
        try {
            list = weightTcDataDao
                    .queryBuilder()
                    .where(WeightTcDataDao.Properties.Userid.eq(userId),
                            WeightTcDataDao.Properties.Uploadflag.eq("1"))
                    .orderDesc(WeightTcDataDao.Properties.RecordTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                WeightTcData weightTcData = list.get(i);
                weightTcData.setUploadflag(uploadflag);
                weightTcDataDao.update(weightTcData);
            }
        }
    }

    /**
     * 保存体成分仪器本地详细信息
     */
    public void insertTcfData(String userId, WeightTcfData weightTcfData2) {
        // Upsert keyed on userId and RecordTime, with exceptions printed and swallowed.
        try {
            SQLiteDatabase db = getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            DaoSession daoSession = daoMaster.newSession();
            WeightTcfDataDao weightTcfDataDao = daoSession.getWeightTcfDataDao();
            List<WeightTcfData> listWeightTcfData = weightTcfDataDao
                    .queryBuilder()
                    .where(WeightTcfDataDao.Properties.Userid.eq(userId),
                            WeightTcfDataDao.Properties.RecordTime
                                    .eq(weightTcfData2.getRecordTime())).list();
            if (listWeightTcfData != null && listWeightTcfData.size() != 0) {
                weightTcfData2.setId(listWeightTcfData.get(0).getId());
                weightTcfDataDao.update(weightTcfData2);
            } else {
                weightTcfDataDao.insert(weightTcfData2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询体成分仪器本地详细信息
     */
    public ArrayList<WeightTcfData> queryTcfData(String userId, String uploadflag) {
        // Returns null when the query throws, otherwise the rows for the user and flag, newest
        // first.
        try {
            SQLiteDatabase db = getReadableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            DaoSession daoSession = daoMaster.newSession();
            WeightTcfDataDao weightTcfDataDao = daoSession.getWeightTcfDataDao();
            ArrayList<WeightTcfData> list = (ArrayList<WeightTcfData>) weightTcfDataDao
                    .queryBuilder()
                    .where(WeightTcfDataDao.Properties.Userid.eq(userId),
                            WeightTcfDataDao.Properties.Uploadflag
                                    .eq(uploadflag))
                    .orderDesc(WeightTcfDataDao.Properties.RecordTime).list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rows flagged "1" get uploadflag as their new flag, one update per row; a failed select
     * leaves list null and changes nothing.
     */
    public void updateTcfData(String userId, String uploadflag) {
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        WeightTcfDataDao weightTcfDataDao = daoSession.getWeightTcfDataDao();
        List<WeightTcfData> list = null;
        try {
            list = weightTcfDataDao
                    .queryBuilder()
                    .where(WeightTcfDataDao.Properties.Userid.eq(userId),
                            WeightTcfDataDao.Properties.Uploadflag.eq("1"))
                    .orderDesc(WeightTcfDataDao.Properties.RecordTime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                WeightTcfData weightTcfData = list.get(i);
                weightTcfData.setUploadflag(uploadflag);
                weightTcfDataDao.update(weightTcfData);
            }
        }
    }

    /**
     * 插入数据
     *
     * @param bean
     */
    public void insertSleepData(SleepPillowInfo bean) {
        // UserId is overwritten with the logged-in user from LoginInfoSp before saving, so the
        // record lands under that user whatever the bean held; insertOrReplace then writes by
        // primary key.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SleepPillowInfoDao walkingStateDao = daoSession.getSleepPillowInfoDao();
        bean.setUserId(LoginInfoSp.getInstance(context).getUserId());
        walkingStateDao.insertOrReplace(bean);
    }

    /**
     * 删除数据
     *
     * @param bean 数据
     */
    public void deleteByIdSleepData(SleepPillowInfo bean) {
        // Deletes the pillow record with this bean's primary key.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SleepPillowInfoDao walkingStateDao = daoSession.getSleepPillowInfoDao();
        walkingStateDao.delete(bean);
    }


    /**
     * The 30 newest pillow records of the logged-in user by Recordtime.
     */
    public List<SleepPillowInfo> queryAllSleepData() {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SleepPillowInfoDao walkingStateDao = daoSession.getSleepPillowInfoDao();
        List<SleepPillowInfo> mList = walkingStateDao.queryBuilder()
                .where(SleepPillowInfoDao.Properties.UserId.eq(LoginInfoSp
                        .getInstance(context).getUserId()))
                .orderDesc(SleepPillowInfoDao.Properties.Recordtime).limit(30)
                .list();
        return mList;
    }

    /**
     * 睡眠插入普通睡眠数据
     *
     * @param shortData
     */
    public void insertSleepPtShortData(PtShortInfoBean shortData) {
        // Writes by primary key, replacing a stored summary with the same key.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PtShortInfoBeanDao shortDataDao = daoSession.getPtShortInfoBeanDao();
        shortDataDao.insertOrReplace(shortData);
    }

    /**
     * 睡眠插入天王星数据
     *
     * @param shortData
     */
    public void insertSleepTwShortData(TwInfoBean shortData) {
        // Writes by primary key, replacing a stored summary with the same key.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        TwInfoBeanDao shortDataDao = daoSession.getTwInfoBeanDao();
        shortDataDao.insertOrReplace(shortData);
    }

    /**
     * 插入维尚维数据
     */
    public void insertSleepWswData(long id, SleepWswDataDetail bean) {
        // Writes the record child first: start and end time beans, then the info row pointing at
        // them, then the sleep array, then the detail row that holds the ids of info and array.
        // insertOrReplace returns each row's id, which is stored on the parent before the parent
        // is written; writing the detail first would leave those link fields unset. The detail's
        // key is forced to id, so saving again with that id replaces it.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SleepWswInfo sleepInfoBean = bean.getInfo();
        SleepWswInfoDao detailDao = daoSession.getSleepWswInfoDao();
        StartTimeBeanDao mBeanDao = daoSession.getStartTimeBeanDao();
        // Start and end both go through StartTimeBeanDao, so they are separate rows in the same
        // table.
        sleepInfoBean.setStartTimeId(mBeanDao.insertOrReplace(sleepInfoBean
                .getStartTime()));
        sleepInfoBean.setEndTimeId(mBeanDao.insertOrReplace(sleepInfoBean
                .getEndTime()));
        long infoId = detailDao.insertOrReplace(sleepInfoBean);
        bean.setInfoId(infoId);
        bean.setSleepArrId(daoSession.getSleepArrBeanDao().insertOrReplace(
                bean.getSleepArr()));
        SleepWswDataDetailDao dataDao = daoSession
                .getSleepWswDataDetailDao();
        bean.setId(id);
        dataDao.insertOrReplace(bean);
    }

    /**
     * 插入普通详细睡眠数据
     */
    public void insertSleepPtData(long id, SleepPillowDataDetailBean bean) {
        // Same child-first order as insertSleepWswData: the evaluation, six time-like values all
        // in the StartTimeBean table, the info row, then four arrays, each insertOrReplace
        // returning the id stored on the parent before the detail row is written under id.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        bean.setEvaluateId(daoSession.getEvaluateBeanDao().insertOrReplace(
                bean.getEvaluate()));
        InfoBeanDao detailDao = daoSession.getInfoBeanDao();
        InfoBean sleepInfoBean = bean.getInfo();
        StartTimeBeanDao mBeanDao = daoSession.getStartTimeBeanDao();
        sleepInfoBean.setStartTimeId(mBeanDao.insertOrReplace(sleepInfoBean
                .getStartTime()));
        sleepInfoBean.setEndTimeId(mBeanDao.insertOrReplace(sleepInfoBean
                .getEndTime()));
        sleepInfoBean.setSleepTimeId(mBeanDao.insertOrReplace(sleepInfoBean
                .getSleepTime()));
        sleepInfoBean.setRelsleepTimeId(mBeanDao.insertOrReplace(sleepInfoBean
                .getRelsleepTime()));
        sleepInfoBean.setWakeTimesId(mBeanDao.insertOrReplace(sleepInfoBean
                .getWakeTimes()));
        sleepInfoBean.setLeaveBedTimesId(mBeanDao.insertOrReplace(sleepInfoBean
                .getLeaveBedTimes()));
        long infoId = detailDao.insertOrReplace(sleepInfoBean);
        bean.setInfoId(infoId);
        bean.setSleepArrId(daoSession.getSleepArrBeanDao().insertOrReplace(
                bean.getSleepArr()));
        bean.setHeartArrId(daoSession.getHeartArrBeanDao().insertOrReplace(
                bean.getHeartArr()));
        bean.setBreathArrId(daoSession.getBreathArrBeanDao().insertOrReplace(
                bean.getBreathArr()));
        bean.setTurnArrId(daoSession.getTurnArrBeanDao().insertOrReplace(
                bean.getTurnArr()));
        SleepPillowDataDetailBeanDao dataDao = daoSession
                .getSleepPillowDataDetailBeanDao();
        bean.setId(id);
        dataDao.insertOrReplace(bean);
    }

    /**
     * 查询维尚维详细数据
     */
    public SleepWswDataDetail querySleepWswData(long id) {
        // loadDeep reads the detail row with its to-one relations joined in a single query;
        // returns null when no row has this id.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SleepWswDataDetailDao dataDao = daoSession
                .getSleepWswDataDetailDao();
        SleepWswDataDetail dataDetailBean = dataDao.loadDeep(id);
        return dataDetailBean;
    }

    /**
     * 查询时光枕详细数据
     */
    public SleepPillowDataDetailBean querySleepPtData(long id) {
        // Same deep load for the pillow detail, null when id is not stored.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        SleepPillowDataDetailBeanDao dataDao = daoSession
                .getSleepPillowDataDetailBeanDao();
        SleepPillowDataDetailBean dataDetailBean = dataDao.loadDeep(id);
        return dataDetailBean;
    }

    /**
     * 查询天王星 概括性信息
     */
    public TwInfoBean querySleepTwShortData(long id) {
        // load fetches by primary key only and returns null when the key is absent.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        TwInfoBeanDao dataDao = daoSession.getTwInfoBeanDao();
        TwInfoBean dataDetailBean = dataDao.load(id);
        return dataDetailBean;
    }

    /**
     * 查询时光枕 概括性信息
     */
    public PtShortInfoBean querySleepPtShortData(long id) {
        // Same primary-key load as querySleepTwShortData for the other device's summary.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PtShortInfoBeanDao dataDao = daoSession.getPtShortInfoBeanDao();
        PtShortInfoBean dataDetailBean = dataDao.load(id);
        return dataDetailBean;
    }

    /**
     * 新版睡眠枕头
     */
    public void insertOrReplacePillowSleepDataInfo(PillowSleepRecordInfo info) {
        // Writes by primary key, overwriting any stored record with the same key.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PillowSleepRecordInfoDao dao = daoSession.getPillowSleepRecordInfoDao();
        dao.insertOrReplace(info);
    }

    /**
     * Plain insert; a stored primary key is rejected.
     */
    public void insertPillowSleepDataInfo(PillowSleepRecordInfo info) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PillowSleepRecordInfoDao dao = daoSession.getPillowSleepRecordInfoDao();
        dao.insert(info);
    }

    /**
     * Rewrites the record with this bean's primary key.
     */
    public void updatePillowSleepDataInfo(PillowSleepRecordInfo dataDetailBean) {
        SQLiteDatabase db = getReadableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PillowSleepRecordInfoDao dataDao = daoSession
                .getPillowSleepRecordInfoDao();
        dataDao.update(dataDetailBean);
    }

    /**
     * True when any record exists for the user at exactly this time.
     */
    public boolean queryExistPillowSleepDataInfo(int userId, String time) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PillowSleepRecordInfoDao dao = daoSession.getPillowSleepRecordInfoDao();
        List<PillowSleepRecordInfo> list = dao
                .queryBuilder()
                .where(PillowSleepRecordInfoDao.Properties.Userid.eq(userId),
                        PillowSleepRecordInfoDao.Properties.Recordtime
                                .eq(time)).list();
        if (list != null && list.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Backward page of 30: records strictly before theBegin, newest first.
     */
    public List<PillowSleepRecordInfo> query30PillowSleepInfo(int userId,
                                                             Long theBegin) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PillowSleepRecordInfoDao dao = daoSession
                .getPillowSleepRecordInfoDao();
        List<PillowSleepRecordInfo> list = dao
                .queryBuilder()
                .where(PillowSleepRecordInfoDao.Properties.Userid.eq(userId),
                        PillowSleepRecordInfoDao.Properties.Recordtime
                                .lt(theBegin))
                .orderDesc(PillowSleepRecordInfoDao.Properties.Recordtime)
                .limit(30).list();
        return list;
    }

    /**
     * 保存商城客服历史数据
     *
     * @param bean
     */
    public void insertShopCustomerData(ShopCustomerServiceBean bean) {
        // Writes by primary key, replacing a stored message with the same key.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ShopCustomerServiceBeanDao dao = daoSession.getShopCustomerServiceBeanDao();
        dao.insertOrReplace(bean);
    }

    /**
     * 查询客服历史数据
     *
     * @param toUserId
     * @return
     */
    public List<ShopCustomerServiceBean> queryShopCustomerInfo(int toUserId, int userId) {
        // whereOr matches rows whose Userid equals toUserId or whose ToUserid equals userId, with
        // no ordering; note the Userid column is tested against the toUserId argument.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ShopCustomerServiceBeanDao msgDao = daoSession
                .getShopCustomerServiceBeanDao();
        QueryBuilder<ShopCustomerServiceBean> qb = msgDao.queryBuilder();
        List<ShopCustomerServiceBean> listBean = new ArrayList<ShopCustomerServiceBean>();
        listBean.addAll(qb
                .whereOr(ShopCustomerServiceBeanDao.Properties.Userid.eq(toUserId),
                        ShopCustomerServiceBeanDao.Properties.ToUserid.eq(userId))
                .list());
        return listBean;
    }

    /**
     * 查询客服数据 分页
     */
    public List<ShopCustomerServiceBean> queryShopCustomerInfo(int toUserId, int userId, int PageCurr) {
        // Page of 20 newest by Id. offset takes PageCurr as a row count, so the third page of 20
        // needs PageCurr 40, not 2.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ShopCustomerServiceBeanDao msgDao = daoSession
                .getShopCustomerServiceBeanDao();
        QueryBuilder<ShopCustomerServiceBean> qb = msgDao.queryBuilder();
        List<ShopCustomerServiceBean> listBean = new ArrayList<ShopCustomerServiceBean>();
        listBean.addAll(qb
                .whereOr(
                        ShopCustomerServiceBeanDao.Properties.Userid.eq(toUserId),
                        ShopCustomerServiceBeanDao.Properties.ToUserid.eq(userId))
                .orderDesc(ShopCustomerServiceBeanDao.Properties.Id)
                .limit(20).offset(PageCurr).build().list());
        return listBean;
    }

    /**
     * 按时间查询商城客服历史数据
     */
    public List<ShopCustomerServiceBean> queryShopCustomerTime(int toUserId, int userId, long recorotime) {
        // The later where is ANDed with the whereOr group: only rows at exactly recorotime that
        // also pass the either-or test, at most 10. As all share one timestamp, the descending
        // sort leaves their order to SQLite.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ShopCustomerServiceBeanDao msgDao = daoSession
                .getShopCustomerServiceBeanDao();
        QueryBuilder<ShopCustomerServiceBean> qb = msgDao.queryBuilder();
        List<ShopCustomerServiceBean> listBean = new ArrayList<ShopCustomerServiceBean>();
        listBean.addAll(qb
                .whereOr(ShopCustomerServiceBeanDao.Properties.Userid.eq(toUserId),
                        ShopCustomerServiceBeanDao.Properties.ToUserid.eq(userId))
                .orderDesc(ShopCustomerServiceBeanDao.Properties.Timestamp).limit(10).where(ShopCustomerServiceBeanDao.Properties.Timestamp.eq(recorotime)).list());
        return listBean;
    }

    /**
     * 修改状态
     */
    public void updataShopCustomerState(ShopCustomerServiceBean bean) {
        // Rewrites one message row by primary key.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ShopCustomerServiceBeanDao msgDao = daoSession
                .getShopCustomerServiceBeanDao();
        msgDao.update(bean);
    }

    /**
     * Deletes every row with this MessageId, one statement each.
     */
    public void deleteCustomerData(String messageID) {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        ShopCustomerServiceBeanDao msgDao = daoSession
                .getShopCustomerServiceBeanDao();
        List<ShopCustomerServiceBean> listData = msgDao.queryBuilder()
                .where(ShopCustomerServiceBeanDao.Properties.MessageId.eq(messageID))
                .list();
        for (ShopCustomerServiceBean bean : listData) {
            msgDao.delete(bean);
        }
    }

    /**
     * 保存营养咨询历史数据
     *
     * @param bean
     */
    public void insertConsultingData(HealthConsultChatInfo bean) {
        // Writes by primary key, replacing a stored chat row with the same key.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HealthConsultChatInfoDao dao = daoSession.getHealthConsultChatInfoDao();
        dao.insertOrReplace(bean);
    }

    /**
     * 查询历史记录
     *
     * @return
     */
    public List<HealthConsultChatInfo> queryConsultingInfo(int advisoryId) {
        // All messages of one advisory, unordered, copied into a new ArrayList.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HealthConsultChatInfoDao msgDao = daoSession
                .getHealthConsultChatInfoDao();
        QueryBuilder<HealthConsultChatInfo> qb = msgDao.queryBuilder();
        List<HealthConsultChatInfo> listBean = new ArrayList<HealthConsultChatInfo>();
        listBean.addAll(qb
                .where(HealthConsultChatInfoDao.Properties.AdvisoryId.eq(advisoryId))
                .list());
        return listBean;
    }

    /**
     * 查询咨询的首词
     *
     * @param advisoryId
     * @param userId
     * @return
     */
    public List<HealthConsultChatInfo> queryFirstReplyInfo(int advisoryId, int userId) {
        // Rows in the advisory written by someone other than userId and whose Type is not 2; a
        // NULL Userid or Type fails != in SQLite and is left out too.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HealthConsultChatInfoDao msgDao = daoSession
                .getHealthConsultChatInfoDao();
        QueryBuilder<HealthConsultChatInfo> qb = msgDao.queryBuilder();
        List<HealthConsultChatInfo> listBean = new ArrayList<HealthConsultChatInfo>();
        listBean.addAll(qb
                .where(HealthConsultChatInfoDao.Properties.AdvisoryId.eq(advisoryId),
                        HealthConsultChatInfoDao.Properties.Userid.notEq(userId), HealthConsultChatInfoDao.Properties.Type.notEq(2))
                .list());
        return listBean;
    }

    /**
     * 查询咨询数据 分页
     */
    public List<HealthConsultChatInfo> queryConsultingPagingInfo(int expertUid, int userId, int PageCurr) {
        // Two whereOr groups are ANDed: (ExpertUid or ToUserid equals expertUid) and (Userid or
        // ToUserid equals userId). Newest Timestamp first, 50 per page; PageCurr is a row offset,
        // so the second page needs 50.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HealthConsultChatInfoDao msgDao = daoSession
                .getHealthConsultChatInfoDao();
        QueryBuilder<HealthConsultChatInfo> qb = msgDao.queryBuilder();
        List<HealthConsultChatInfo> listBean = new ArrayList<HealthConsultChatInfo>();
        listBean.addAll(qb
                .whereOr(
                        HealthConsultChatInfoDao.Properties.ExpertUid.eq(expertUid),
                        HealthConsultChatInfoDao.Properties.ToUserid.eq(expertUid))
                .whereOr(
                        HealthConsultChatInfoDao.Properties.Userid.eq(userId),
                        HealthConsultChatInfoDao.Properties.ToUserid.eq(userId))
                .orderDesc(HealthConsultChatInfoDao.Properties.Timestamp)
                .offset(PageCurr).limit(50).list());
        return listBean;
    }

    /**
     * 按时间查询咨询历史记录
     */
    public List<HealthConsultChatInfo> queryConsultingTime(int advisoryId, long recorotime) {
        // Rows of one advisory at exactly recorotime, at most 10; the later where is ANDed with
        // the first.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HealthConsultChatInfoDao msgDao = daoSession
                .getHealthConsultChatInfoDao();
        QueryBuilder<HealthConsultChatInfo> qb = msgDao.queryBuilder();
        List<HealthConsultChatInfo> listBean = new ArrayList<HealthConsultChatInfo>();
        listBean.addAll(qb
                .where(HealthConsultChatInfoDao.Properties.AdvisoryId.eq(advisoryId))
                .orderDesc(HealthConsultChatInfoDao.Properties.Timestamp).limit(10).where(HealthConsultChatInfoDao.Properties.Timestamp.eq(recorotime)).list());
        return listBean;
    }

    /**
     * 删除对应messageID的单天历史记录
     */
    public void deleteConsultingData(String messageID) {
        // Deletes every chat row with this MessageId.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        HealthConsultChatInfoDao msgDao = daoSession
                .getHealthConsultChatInfoDao();
        List<HealthConsultChatInfo> listData = msgDao.queryBuilder()
                .where(HealthConsultChatInfoDao.Properties.MessageId.eq(messageID))
                .list();
        for (HealthConsultChatInfo bean : listData) {
            msgDao.delete(bean);
        }
    }

    /**
     * 插入用户资料信息
     *
     * @param bean UserId:登录的用户名id  ToUserId:好友的用户id
     */
    public void insertPuChaUserInfo(PuChaUserInfoBean bean, int userId, int ToUserId, int type, String CensusNum) {
        // queryPuChaUserInfo runs first and trims this user's entries for the type and CensusNum
        // to the newest four. Any of those four whose ToUserId equals ToUserId is deleted, so bean
        // replaces the earlier entry for that friend, and bean is written last. The table can then
        // hold five such rows until the next query trims it again.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        List<PuChaUserInfoBean> userList = queryPuChaUserInfo(userId, type, CensusNum);
        PuChaUserInfoBeanDao dao = daoSession.getPuChaUserInfoBeanDao();
        if (userList.size() > 0) {
            for (int i = 0; i < userList.size(); i++) {
                PuChaUserInfoBean userBean = userList.get(i);
                if (userBean.getToUserId() == ToUserId) {
                    dao.delete(userBean);
                }
            }
        }
        dao.insertOrReplace(bean);
    }

    /**
     * 查询普查数据
     *
     * @param userId
     * @param type
     * @param CensusNum
     * @return
     */
    public List<PuChaUserInfoBean> queryPuChaUserInfo(int userId, int type, String CensusNum) {
        // Both where calls are ANDed: user, type and CensusNum, newest ScanTime first. Reading
        // also prunes: with 6 matches, indices 4 and 5 are deleted and rows 0 to 3 come back in a
        // new ArrayList copied from the sublist.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PuChaUserInfoBeanDao dao = daoSession.getPuChaUserInfoBeanDao();
        List<PuChaUserInfoBean> usrList;
        usrList = dao
                .queryBuilder()
                .where(
                        PuChaUserInfoBeanDao.Properties.UserId.eq(userId),
                        PuChaUserInfoBeanDao.Properties.Type.eq(type))
                .where(PuChaUserInfoBeanDao.Properties.CensusNum.eq(CensusNum))
                .orderDesc(PuChaUserInfoBeanDao.Properties.ScanTime).list();
        for (int i = 0; i < usrList.size(); i++) {
            // Rows after the first four are deleted from the table and left out of the returned
            // list.
            if (i > 3) {  // 只保留最新四条数据
                dao.delete(usrList.get(i));
            }
        }
        if (usrList.size() > 4) {
            return new ArrayList<PuChaUserInfoBean>(usrList.subList(0, 4));
        }
        return usrList;
    }

    /**
     * 按类型删除用户数据
     *
     * @param type
     */
    public void deletePuChaUserInfo(int type) {
        // Matches type only, so entries of that type for every user are deleted, one statement
        // each.
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        PuChaUserInfoBeanDao dao = daoSession.getPuChaUserInfoBeanDao();
        List<PuChaUserInfoBean> usrList = dao.queryBuilder()
                .where(PuChaUserInfoBeanDao.Properties.Type.eq(type)).list();
        for (PuChaUserInfoBean bean : usrList) {
            dao.delete(bean);
        }
    }

}
