/*
 * Creates, drops and registers the app's greenDAO tables and hands out DaoSession objects over one
 * database. createAllTables and dropAllTables call each entity DAO's static create or drop method
 * on a Database, and the constructor registers the same DAO classes so sessions can build their
 * DAOs. OpenHelper ties SCHEMA_VERSION to Android's open-helper lifecycle: a new database file
 * gets every table through onCreate. DevOpenHelper handles a version bump by dropping every table
 * and recreating it, so stored rows are lost. newDevSession chains these steps: it opens a
 * writable database, wraps it in a DaoMaster and returns a session-scoped DaoSession.
 */
package com.lorrero.dascom.lib_db.dao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 40): knows all DAOs.
 * 数据库创建 数据库升级
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * 定义数据库版本
     */
    public static final int SCHEMA_VERSION = 40;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each DAO adds IF NOT EXISTS to its CREATE TABLE, so tables already
        // present are skipped instead of raising an error. A new entity DAO must appear in this
        // list, in dropAllTables and in the constructor. If it is missing here, its table is
        // absent after a fresh install or a dev upgrade, and queries through that DAO fail.
        ActionIdBeanDao.createTable(db, ifNotExists);
        BlackFriendInfoDao.createTable(db, ifNotExists);
        BloodInfoDao.createTable(db, ifNotExists);
        BloodSugarInfoDao.createTable(db, ifNotExists);
        BreathArrBeanDao.createTable(db, ifNotExists);
        CompeteTaskInfoDao.createTable(db, ifNotExists);
        ConmmentsInfoDao.createTable(db, ifNotExists);
        DayDataInfoDao.createTable(db, ifNotExists);
        EvaluateBeanDao.createTable(db, ifNotExists);
        FeedInfoDao.createTable(db, ifNotExists);
        FriendCircleInfoDao.createTable(db, ifNotExists);
        GlucoseInfoDao.createTable(db, ifNotExists);
        HealthConsultChatInfoDao.createTable(db, ifNotExists);
        HeartArrBeanDao.createTable(db, ifNotExists);
        HeartRateInfoDao.createTable(db, ifNotExists);
        HourDataInfoDao.createTable(db, ifNotExists);
        InfoBeanDao.createTable(db, ifNotExists);
        LoginUserInfoDao.createTable(db, ifNotExists);
        MessageCurrenInfoDao.createTable(db, ifNotExists);
        MessageDialogBeanDao.createTable(db, ifNotExists);
        MessageFriendRecommendInfoDao.createTable(db, ifNotExists);
        MessageInfoDao.createTable(db, ifNotExists);
        MessageNewTypeInfoDao.createTable(db, ifNotExists);
        ModularDataBeanDao.createTable(db, ifNotExists);
        MyFriendsInfoDao.createTable(db, ifNotExists);
        PhotoBookInfoDao.createTable(db, ifNotExists);
        PillowSleepRecordInfoDao.createTable(db, ifNotExists);
        PraiseInfoDao.createTable(db, ifNotExists);
        PtShortInfoBeanDao.createTable(db, ifNotExists);
        PuChaUserInfoBeanDao.createTable(db, ifNotExists);
        ReblogInfoDao.createTable(db, ifNotExists);
        RecipeDataInfoDao.createTable(db, ifNotExists);
        ShopCustomerServiceBeanDao.createTable(db, ifNotExists);
        SleepArrBeanDao.createTable(db, ifNotExists);
        SleepMonitorBeanDao.createTable(db, ifNotExists);
        SleepPillowDataDetailBeanDao.createTable(db, ifNotExists);
        SleepPillowInfoDao.createTable(db, ifNotExists);
        SleepPtShortDataDetailBeanDao.createTable(db, ifNotExists);
        SleepTwDataDetailBeanDao.createTable(db, ifNotExists);
        SleepWswDataDetailDao.createTable(db, ifNotExists);
        SleepWswInfoDao.createTable(db, ifNotExists);
        SportInfoDao.createTable(db, ifNotExists);
        StartTimeBeanDao.createTable(db, ifNotExists);
        StepInfoDao.createTable(db, ifNotExists);
        TaskDataBeanDao.createTable(db, ifNotExists);
        TemperatureInfoDao.createTable(db, ifNotExists);
        TodayPlanInfoDao.createTable(db, ifNotExists);
        TrackInfoDao.createTable(db, ifNotExists);
        TurnArrBeanDao.createTable(db, ifNotExists);
        TwInfoBeanDao.createTable(db, ifNotExists);
        VideoClassBeanDao.createTable(db, ifNotExists);
        WalkingStateDao.createTable(db, ifNotExists);
        LorreroAlarmInfoDao.createTable(db, ifNotExists);
        WeightFatInfoDao.createTable(db, ifNotExists);
        WeightInfoDao.createTable(db, ifNotExists);
        WeightTcDataDao.createTable(db, ifNotExists);
        WeightTcfDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped rather than raising an error.
        // DevOpenHelper relies on this because an older schema version may not yet have tables
        // that later versions added.
        ActionIdBeanDao.dropTable(db, ifExists);
        BlackFriendInfoDao.dropTable(db, ifExists);
        BloodInfoDao.dropTable(db, ifExists);
        BloodSugarInfoDao.dropTable(db, ifExists);
        BreathArrBeanDao.dropTable(db, ifExists);
        CompeteTaskInfoDao.dropTable(db, ifExists);
        ConmmentsInfoDao.dropTable(db, ifExists);
        DayDataInfoDao.dropTable(db, ifExists);
        EvaluateBeanDao.dropTable(db, ifExists);
        FeedInfoDao.dropTable(db, ifExists);
        FriendCircleInfoDao.dropTable(db, ifExists);
        GlucoseInfoDao.dropTable(db, ifExists);
        HealthConsultChatInfoDao.dropTable(db, ifExists);
        HeartArrBeanDao.dropTable(db, ifExists);
        HeartRateInfoDao.dropTable(db, ifExists);
        HourDataInfoDao.dropTable(db, ifExists);
        InfoBeanDao.dropTable(db, ifExists);
        LoginUserInfoDao.dropTable(db, ifExists);
        MessageCurrenInfoDao.dropTable(db, ifExists);
        MessageDialogBeanDao.dropTable(db, ifExists);
        MessageFriendRecommendInfoDao.dropTable(db, ifExists);
        MessageInfoDao.dropTable(db, ifExists);
        MessageNewTypeInfoDao.dropTable(db, ifExists);
        ModularDataBeanDao.dropTable(db, ifExists);
        MyFriendsInfoDao.dropTable(db, ifExists);
        PhotoBookInfoDao.dropTable(db, ifExists);
        PillowSleepRecordInfoDao.dropTable(db, ifExists);
        PraiseInfoDao.dropTable(db, ifExists);
        PtShortInfoBeanDao.dropTable(db, ifExists);
        PuChaUserInfoBeanDao.dropTable(db, ifExists);
        ReblogInfoDao.dropTable(db, ifExists);
        RecipeDataInfoDao.dropTable(db, ifExists);
        ShopCustomerServiceBeanDao.dropTable(db, ifExists);
        SleepArrBeanDao.dropTable(db, ifExists);
        SleepMonitorBeanDao.dropTable(db, ifExists);
        SleepPillowDataDetailBeanDao.dropTable(db, ifExists);
        SleepPillowInfoDao.dropTable(db, ifExists);
        SleepPtShortDataDetailBeanDao.dropTable(db, ifExists);
        SleepTwDataDetailBeanDao.dropTable(db, ifExists);
        SleepWswDataDetailDao.dropTable(db, ifExists);
        SleepWswInfoDao.dropTable(db, ifExists);
        SportInfoDao.dropTable(db, ifExists);
        StartTimeBeanDao.dropTable(db, ifExists);
        StepInfoDao.dropTable(db, ifExists);
        TaskDataBeanDao.dropTable(db, ifExists);
        TemperatureInfoDao.dropTable(db, ifExists);
        TodayPlanInfoDao.dropTable(db, ifExists);
        TrackInfoDao.dropTable(db, ifExists);
        TurnArrBeanDao.dropTable(db, ifExists);
        TwInfoBeanDao.dropTable(db, ifExists);
        VideoClassBeanDao.dropTable(db, ifExists);
        WalkingStateDao.dropTable(db, ifExists);
        LorreroAlarmInfoDao.dropTable(db, ifExists);
        WeightFatInfoDao.dropTable(db, ifExists);
        WeightInfoDao.dropTable(db, ifExists);
        WeightTcDataDao.dropTable(db, ifExists);
        WeightTcfDataDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because it only supplies onCreate; each concrete subclass must decide how onUpgrade
     * moves data from an older version, as DevOpenHelper does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION stamps the database file with 40. A file stamped with a lower
            // number makes the framework call onUpgrade with both numbers before the database is
            // returned.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Same as the two-argument form, but the caller's CursorFactory is used to build
            // cursors for queries on this database.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs on a database without tables, or right after
            // DevOpenHelper dropped them all. An unexpected existing table therefore raises an
            // error instead of silently keeping an old layout.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Pass a database file name; the helper creates the file on first open and applies the
         * drop-and-recreate upgrade below on version changes.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Example: a device holding a version 39 file runs an app with SCHEMA_VERSION 40, so
         * onUpgrade(db, 39, 40) runs. Every listed table is dropped and created empty, and all
         * previously stored records are gone.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true because the old version may lack some of the tables listed now, and
            // dropping a missing table without it would abort the upgrade.
            dropAllTables(db, true);
            // Reuses OpenHelper.onCreate, whose ifNotExists false is fine here because the drop
            // just removed every listed table.
            onCreate(db);
        }
    }

    /**
     * 生成DaoSession的对象
     */
    public static DaoSession newDevSession(Context context, String dbName) {
        //获取数据库操作工具，并通过数据库操作工具获取DaoSession
        DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, dbName);//创建数据库
        // getWritableDb opens or creates the file, and any needed onCreate or onUpgrade runs
        // inside this call before the Database is returned. A schema change therefore takes effect
        // the first time this method is used.
        Database db = devOpenHelper.getWritableDb(); //数据库工具
        DaoMaster daoMaster = new DaoMaster(db);
        // The returned session uses IdentityScopeType.Session, so entities it loads are cached by
        // key for the session's lifetime.
        return daoMaster.newSession();//调用New出来DaoSession
    }


    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android SQLiteDatabase in greenDAO's StandardDatabase adapter so both
        // constructors share one setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The superclass keeps db and the schema version in fields that newSession later reads.
        // Each registerDaoClass call below adds a DaoConfig for that DAO class to daoConfigMap. A
        // DAO class left out has no config in the map handed to DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ActionIdBeanDao.class);
        registerDaoClass(BlackFriendInfoDao.class);
        registerDaoClass(BloodInfoDao.class);
        registerDaoClass(BloodSugarInfoDao.class);
        registerDaoClass(BreathArrBeanDao.class);
        registerDaoClass(CompeteTaskInfoDao.class);
        registerDaoClass(ConmmentsInfoDao.class);
        registerDaoClass(DayDataInfoDao.class);
        registerDaoClass(EvaluateBeanDao.class);
        registerDaoClass(FeedInfoDao.class);
        registerDaoClass(FriendCircleInfoDao.class);
        registerDaoClass(GlucoseInfoDao.class);
        registerDaoClass(HealthConsultChatInfoDao.class);
        registerDaoClass(HeartArrBeanDao.class);
        registerDaoClass(HeartRateInfoDao.class);
        registerDaoClass(HourDataInfoDao.class);
        registerDaoClass(InfoBeanDao.class);
        registerDaoClass(LoginUserInfoDao.class);
        registerDaoClass(MessageCurrenInfoDao.class);
        registerDaoClass(MessageDialogBeanDao.class);
        registerDaoClass(MessageFriendRecommendInfoDao.class);
        registerDaoClass(MessageInfoDao.class);
        registerDaoClass(MessageNewTypeInfoDao.class);
        registerDaoClass(ModularDataBeanDao.class);
        registerDaoClass(MyFriendsInfoDao.class);
        registerDaoClass(PhotoBookInfoDao.class);
        registerDaoClass(PillowSleepRecordInfoDao.class);
        registerDaoClass(PraiseInfoDao.class);
        registerDaoClass(PtShortInfoBeanDao.class);
        registerDaoClass(PuChaUserInfoBeanDao.class);
        registerDaoClass(ReblogInfoDao.class);
        registerDaoClass(RecipeDataInfoDao.class);
        registerDaoClass(ShopCustomerServiceBeanDao.class);
        registerDaoClass(SleepArrBeanDao.class);
        registerDaoClass(SleepMonitorBeanDao.class);
        registerDaoClass(SleepPillowDataDetailBeanDao.class);
        registerDaoClass(SleepPillowInfoDao.class);
        registerDaoClass(SleepPtShortDataDetailBeanDao.class);
        registerDaoClass(SleepTwDataDetailBeanDao.class);
        registerDaoClass(SleepWswDataDetailDao.class);
        registerDaoClass(SleepWswInfoDao.class);
        registerDaoClass(SportInfoDao.class);
        registerDaoClass(StartTimeBeanDao.class);
        registerDaoClass(StepInfoDao.class);
        registerDaoClass(TaskDataBeanDao.class);
        registerDaoClass(TemperatureInfoDao.class);
        registerDaoClass(TodayPlanInfoDao.class);
        registerDaoClass(TrackInfoDao.class);
        registerDaoClass(TurnArrBeanDao.class);
        registerDaoClass(TwInfoBeanDao.class);
        registerDaoClass(VideoClassBeanDao.class);
        registerDaoClass(WalkingStateDao.class);
        registerDaoClass(LorreroAlarmInfoDao.class);
        registerDaoClass(WeightFatInfoDao.class);
        registerDaoClass(WeightInfoDao.class);
        registerDaoClass(WeightTcDataDao.class);
        registerDaoClass(WeightTcfDataDao.class);
    }

    /**
     * 新建DaoSession（会话级缓存）
     */
    @Override
    public DaoSession newSession() {
        // Session scope means loading the same row twice through this session returns the same
        // cached object, so changes to one reference are visible through the other.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }


    /**
     * 按指定缓存类型新建DaoSession
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose caching; for example IdentityScopeType.None makes every load
        // build a new object, which avoids stale cached entities when other code writes the same
        // rows.
        return new DaoSession(db, type, daoConfigMap);
    }

}
