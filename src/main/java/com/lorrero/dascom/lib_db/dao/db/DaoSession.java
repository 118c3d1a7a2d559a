/*
 * Builds and holds one data-access object per stored entity type, all bound to a single database
 * session. The constructor works in three passes that must stay in this order. First it copies
 * each shared table configuration and gives the copy this session's identity scope. Then it
 * creates each DAO from its copied config. Last it registers each DAO under its entity class so
 * the inherited generic session methods can find it. The copied configs are the state shared
 * between the constructor, clear() and the DAOs, and the getters hand out the DAOs built in the
 * constructor.
 */
package com.lorrero.dascom.lib_db.dao.db;

import com.lorrero.dascom.lib_db.entity.ActionIdBean;
import com.lorrero.dascom.lib_db.entity.BlackFriendInfo;
import com.lorrero.dascom.lib_db.entity.BloodInfo;
import com.lorrero.dascom.lib_db.entity.BloodSugarInfo;
import com.lorrero.dascom.lib_db.entity.BreathArrBean;
import com.lorrero.dascom.lib_db.entity.CompeteTaskInfo;
import com.lorrero.dascom.lib_db.entity.ConmmentsInfo;
import com.lorrero.dascom.lib_db.entity.DayDataInfo;
import com.lorrero.dascom.lib_db.entity.EvaluateBean;
import com.lorrero.dascom.lib_db.entity.FeedInfo;
import com.lorrero.dascom.lib_db.entity.FriendCircleInfo;
import com.lorrero.dascom.lib_db.entity.GlucoseInfo;
import com.lorrero.dascom.lib_db.entity.HealthConsultChatInfo;
import com.lorrero.dascom.lib_db.entity.HeartArrBean;
import com.lorrero.dascom.lib_db.entity.HeartRateInfo;
import com.lorrero.dascom.lib_db.entity.HourDataInfo;
import com.lorrero.dascom.lib_db.entity.InfoBean;
import com.lorrero.dascom.lib_db.entity.LoginUserInfo;
import com.lorrero.dascom.lib_db.entity.MessageCurrenInfo;
import com.lorrero.dascom.lib_db.entity.MessageDialogBean;
import com.lorrero.dascom.lib_db.entity.MessageFriendRecommendInfo;
import com.lorrero.dascom.lib_db.entity.MessageInfo;
import com.lorrero.dascom.lib_db.entity.MessageNewTypeInfo;
import com.lorrero.dascom.lib_db.entity.ModularDataBean;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_db.entity.PhotoBookInfo;
import com.lorrero.dascom.lib_db.entity.PillowSleepRecordInfo;
import com.lorrero.dascom.lib_db.entity.PraiseInfo;
import com.lorrero.dascom.lib_db.entity.PtShortInfoBean;
import com.lorrero.dascom.lib_db.entity.PuChaUserInfoBean;
import com.lorrero.dascom.lib_db.entity.ReblogInfo;
import com.lorrero.dascom.lib_db.entity.RecipeDataInfo;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_db.entity.SleepArrBean;
import com.lorrero.dascom.lib_db.entity.SleepMonitorBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepPillowInfo;
import com.lorrero.dascom.lib_db.entity.SleepPtShortDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepTwDataDetailBean;
import com.lorrero.dascom.lib_db.entity.SleepWswDataDetail;
import com.lorrero.dascom.lib_db.entity.SleepWswInfo;
import com.lorrero.dascom.lib_db.entity.SportInfo;
import com.lorrero.dascom.lib_db.entity.StartTimeBean;
import com.lorrero.dascom.lib_db.entity.StepInfo;
import com.lorrero.dascom.lib_db.entity.TaskDataBean;
import com.lorrero.dascom.lib_db.entity.TemperatureInfo;
import com.lorrero.dascom.lib_db.entity.TodayPlanInfo;
import com.lorrero.dascom.lib_db.entity.TrackInfo;
import com.lorrero.dascom.lib_db.entity.TurnArrBean;
import com.lorrero.dascom.lib_db.entity.TwInfoBean;
import com.lorrero.dascom.lib_db.entity.VideoClassBean;
import com.lorrero.dascom.lib_db.entity.WalkingState;
import com.lorrero.dascom.lib_db.entity.LorreroAlarmInfo;
import com.lorrero.dascom.lib_db.entity.WeightFatInfo;
import com.lorrero.dascom.lib_db.entity.WeightInfo;
import com.lorrero.dascom.lib_db.entity.WeightTcData;
import com.lorrero.dascom.lib_db.entity.WeightTcfData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config below is this session's own copy of a table's configuration. It carries the
     * identity scope that clear() empties, and the DAO built from it reads and writes through it
     * for the whole life of the session.
     */
    private final DaoConfig actionIdBeanDaoConfig;
    private final DaoConfig blackFriendInfoDaoConfig;
    private final DaoConfig bloodInfoDaoConfig;
    private final DaoConfig bloodSugarInfoDaoConfig;
    private final DaoConfig breathArrBeanDaoConfig;
    private final DaoConfig competeTaskInfoDaoConfig;
    private final DaoConfig conmmentsInfoDaoConfig;
    private final DaoConfig dayDataInfoDaoConfig;
    private final DaoConfig evaluateBeanDaoConfig;
    private final DaoConfig feedInfoDaoConfig;
    private final DaoConfig friendCircleInfoDaoConfig;
    private final DaoConfig glucoseInfoDaoConfig;
    private final DaoConfig healthConsultChatInfoDaoConfig;
    private final DaoConfig heartArrBeanDaoConfig;
    private final DaoConfig heartRateInfoDaoConfig;
    private final DaoConfig hourDataInfoDaoConfig;
    private final DaoConfig infoBeanDaoConfig;
    private final DaoConfig loginUserInfoDaoConfig;
    private final DaoConfig messageCurrenInfoDaoConfig;
    private final DaoConfig messageDialogBeanDaoConfig;
    private final DaoConfig messageFriendRecommendInfoDaoConfig;
    private final DaoConfig messageInfoDaoConfig;
    private final DaoConfig messageNewTypeInfoDaoConfig;
    private final DaoConfig modularDataBeanDaoConfig;
    private final DaoConfig myFriendsInfoDaoConfig;
    private final DaoConfig photoBookInfoDaoConfig;
    private final DaoConfig pillowSleepRecordInfoDaoConfig;
    private final DaoConfig praiseInfoDaoConfig;
    private final DaoConfig ptShortInfoBeanDaoConfig;
    private final DaoConfig puChaUserInfoBeanDaoConfig;
    private final DaoConfig reblogInfoDaoConfig;
    private final DaoConfig recipeDataInfoDaoConfig;
    private final DaoConfig shopCustomerServiceBeanDaoConfig;
    private final DaoConfig sleepArrBeanDaoConfig;
    private final DaoConfig sleepMonitorBeanDaoConfig;
    private final DaoConfig sleepPillowDataDetailBeanDaoConfig;
    private final DaoConfig sleepPillowInfoDaoConfig;
    private final DaoConfig sleepPtShortDataDetailBeanDaoConfig;
    private final DaoConfig sleepTwDataDetailBeanDaoConfig;
    private final DaoConfig sleepWswDataDetailDaoConfig;
    private final DaoConfig sleepWswInfoDaoConfig;
    private final DaoConfig sportInfoDaoConfig;
    private final DaoConfig startTimeBeanDaoConfig;
    private final DaoConfig stepInfoDaoConfig;
    private final DaoConfig taskDataBeanDaoConfig;
    private final DaoConfig temperatureInfoDaoConfig;
    private final DaoConfig todayPlanInfoDaoConfig;
    private final DaoConfig trackInfoDaoConfig;
    private final DaoConfig turnArrBeanDaoConfig;
    private final DaoConfig twInfoBeanDaoConfig;
    private final DaoConfig videoClassBeanDaoConfig;
    private final DaoConfig walkingStateDaoConfig;
    private final DaoConfig lorreroAlarmInfoDaoConfig;
    private final DaoConfig weightFatInfoDaoConfig;
    private final DaoConfig weightInfoDaoConfig;
    private final DaoConfig weightTcDataDaoConfig;
    /**
     * These config fields and the DAO fields below must stay one-to-one. A new entity needs a
     * config field, a DAO field, a clone-and-init step, a DAO construction, a registerDao call, a
     * clearIdentityScope call and a getter. If any step is missing, that entity either has no
     * cache to clear or cannot be found by class through the session.
     */
    private final DaoConfig weightTcfDataDaoConfig;

    /**
     * Each DAO is created once in the constructor and never replaced, because the fields are
     * final. Every getter call therefore returns the same object, and all code using this session
     * shares that object's config and identity scope.
     */
    private final ActionIdBeanDao actionIdBeanDao;
    private final BlackFriendInfoDao blackFriendInfoDao;
    private final BloodInfoDao bloodInfoDao;
    private final BloodSugarInfoDao bloodSugarInfoDao;
    private final BreathArrBeanDao breathArrBeanDao;
    private final CompeteTaskInfoDao competeTaskInfoDao;
    private final ConmmentsInfoDao conmmentsInfoDao;
    private final DayDataInfoDao dayDataInfoDao;
    private final EvaluateBeanDao evaluateBeanDao;
    private final FeedInfoDao feedInfoDao;
    private final FriendCircleInfoDao friendCircleInfoDao;
    private final GlucoseInfoDao glucoseInfoDao;
    private final HealthConsultChatInfoDao healthConsultChatInfoDao;
    private final HeartArrBeanDao heartArrBeanDao;
    private final HeartRateInfoDao heartRateInfoDao;
    private final HourDataInfoDao hourDataInfoDao;
    private final InfoBeanDao infoBeanDao;
    private final LoginUserInfoDao loginUserInfoDao;
    private final MessageCurrenInfoDao messageCurrenInfoDao;
    private final MessageDialogBeanDao messageDialogBeanDao;
    private final MessageFriendRecommendInfoDao messageFriendRecommendInfoDao;
    private final MessageInfoDao messageInfoDao;
    private final MessageNewTypeInfoDao messageNewTypeInfoDao;
    private final ModularDataBeanDao modularDataBeanDao;
    private final MyFriendsInfoDao myFriendsInfoDao;
    private final PhotoBookInfoDao photoBookInfoDao;
    private final PillowSleepRecordInfoDao pillowSleepRecordInfoDao;
    private final PraiseInfoDao praiseInfoDao;
    private final PtShortInfoBeanDao ptShortInfoBeanDao;
    private final PuChaUserInfoBeanDao puChaUserInfoBeanDao;
    private final ReblogInfoDao reblogInfoDao;
    private final RecipeDataInfoDao recipeDataInfoDao;
    private final ShopCustomerServiceBeanDao shopCustomerServiceBeanDao;
    private final SleepArrBeanDao sleepArrBeanDao;
    private final SleepMonitorBeanDao sleepMonitorBeanDao;
    private final SleepPillowDataDetailBeanDao sleepPillowDataDetailBeanDao;
    private final SleepPillowInfoDao sleepPillowInfoDao;
    private final SleepPtShortDataDetailBeanDao sleepPtShortDataDetailBeanDao;
    private final SleepTwDataDetailBeanDao sleepTwDataDetailBeanDao;
    private final SleepWswDataDetailDao sleepWswDataDetailDao;
    private final SleepWswInfoDao sleepWswInfoDao;
    private final SportInfoDao sportInfoDao;
    private final StartTimeBeanDao startTimeBeanDao;
    private final StepInfoDao stepInfoDao;
    private final TaskDataBeanDao taskDataBeanDao;
    private final TemperatureInfoDao temperatureInfoDao;
    private final TodayPlanInfoDao todayPlanInfoDao;
    private final TrackInfoDao trackInfoDao;
    private final TurnArrBeanDao turnArrBeanDao;
    private final TwInfoBeanDao twInfoBeanDao;
    private final VideoClassBeanDao videoClassBeanDao;
    private final WalkingStateDao walkingStateDao;
    private final LorreroAlarmInfoDao lorreroAlarmInfoDao;
    private final WeightFatInfoDao weightFatInfoDao;
    private final WeightInfoDao weightInfoDao;
    private final WeightTcDataDao weightTcDataDao;
    private final WeightTcfDataDao weightTcfDataDao;

    /**
     * The map is keyed by DAO class and must hold an entry for every DAO class listed here. The
     * constructor calls clone() straight on the result of get(), so a missing class stops
     * construction with an exception before any DAO exists. The type argument picks the caching
     * mode that all the DAOs in this session use.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The database goes to the base session for its own work, such as running transactions.
        // Each DAO instead takes its database from the config it is given.
        super(db);

        // The config is cloned instead of used directly. The map entry is shared by every session
        // built from the same map, and initIdentityScope on the shared object would give all those
        // sessions one cache. With the clone, two sessions built from one map each keep separate
        // cached entities.
        actionIdBeanDaoConfig = daoConfigMap.get(ActionIdBeanDao.class).clone();
        // With IdentityScopeType.Session this gives the copy its own cache of entities keyed by
        // primary key. With IdentityScopeType.None no cache is attached, and each load builds a
        // fresh object. This must run before the DAO is created from the config, so the DAO picks
        // up the scope.
        actionIdBeanDaoConfig.initIdentityScope(type);

        blackFriendInfoDaoConfig = daoConfigMap.get(BlackFriendInfoDao.class).clone();
        blackFriendInfoDaoConfig.initIdentityScope(type);

        bloodInfoDaoConfig = daoConfigMap.get(BloodInfoDao.class).clone();
        bloodInfoDaoConfig.initIdentityScope(type);

        bloodSugarInfoDaoConfig = daoConfigMap.get(BloodSugarInfoDao.class).clone();
        bloodSugarInfoDaoConfig.initIdentityScope(type);

        breathArrBeanDaoConfig = daoConfigMap.get(BreathArrBeanDao.class).clone();
        breathArrBeanDaoConfig.initIdentityScope(type);

        competeTaskInfoDaoConfig = daoConfigMap.get(CompeteTaskInfoDao.class).clone();
        competeTaskInfoDaoConfig.initIdentityScope(type);

        conmmentsInfoDaoConfig = daoConfigMap.get(ConmmentsInfoDao.class).clone();
        conmmentsInfoDaoConfig.initIdentityScope(type);

        dayDataInfoDaoConfig = daoConfigMap.get(DayDataInfoDao.class).clone();
        dayDataInfoDaoConfig.initIdentityScope(type);

        evaluateBeanDaoConfig = daoConfigMap.get(EvaluateBeanDao.class).clone();
        evaluateBeanDaoConfig.initIdentityScope(type);

        feedInfoDaoConfig = daoConfigMap.get(FeedInfoDao.class).clone();
        feedInfoDaoConfig.initIdentityScope(type);

        friendCircleInfoDaoConfig = daoConfigMap.get(FriendCircleInfoDao.class).clone();
        friendCircleInfoDaoConfig.initIdentityScope(type);

        glucoseInfoDaoConfig = daoConfigMap.get(GlucoseInfoDao.class).clone();
        glucoseInfoDaoConfig.initIdentityScope(type);

        healthConsultChatInfoDaoConfig = daoConfigMap.get(HealthConsultChatInfoDao.class).clone();
        healthConsultChatInfoDaoConfig.initIdentityScope(type);

        heartArrBeanDaoConfig = daoConfigMap.get(HeartArrBeanDao.class).clone();
        heartArrBeanDaoConfig.initIdentityScope(type);

        heartRateInfoDaoConfig = daoConfigMap.get(HeartRateInfoDao.class).clone();
        heartRateInfoDaoConfig.initIdentityScope(type);

        hourDataInfoDaoConfig = daoConfigMap.get(HourDataInfoDao.class).clone();
        hourDataInfoDaoConfig.initIdentityScope(type);

        infoBeanDaoConfig = daoConfigMap.get(InfoBeanDao.class).clone();
        infoBeanDaoConfig.initIdentityScope(type);

        loginUserInfoDaoConfig = daoConfigMap.get(LoginUserInfoDao.class).clone();
        loginUserInfoDaoConfig.initIdentityScope(type);

        messageCurrenInfoDaoConfig = daoConfigMap.get(MessageCurrenInfoDao.class).clone();
        messageCurrenInfoDaoConfig.initIdentityScope(type);

        messageDialogBeanDaoConfig = daoConfigMap.get(MessageDialogBeanDao.class).clone();
        messageDialogBeanDaoConfig.initIdentityScope(type);

        messageFriendRecommendInfoDaoConfig = daoConfigMap.get(MessageFriendRecommendInfoDao.class).clone();
        messageFriendRecommendInfoDaoConfig.initIdentityScope(type);

        messageInfoDaoConfig = daoConfigMap.get(MessageInfoDao.class).clone();
        messageInfoDaoConfig.initIdentityScope(type);

        messageNewTypeInfoDaoConfig = daoConfigMap.get(MessageNewTypeInfoDao.class).clone();
        messageNewTypeInfoDaoConfig.initIdentityScope(type);

        modularDataBeanDaoConfig = daoConfigMap.get(ModularDataBeanDao.class).clone();
        modularDataBeanDaoConfig.initIdentityScope(type);

        myFriendsInfoDaoConfig = daoConfigMap.get(MyFriendsInfoDao.class).clone();
        myFriendsInfoDaoConfig.initIdentityScope(type);

        photoBookInfoDaoConfig = daoConfigMap.get(PhotoBookInfoDao.class).clone();
        photoBookInfoDaoConfig.initIdentityScope(type);

        pillowSleepRecordInfoDaoConfig = daoConfigMap.get(PillowSleepRecordInfoDao.class).clone();
        pillowSleepRecordInfoDaoConfig.initIdentityScope(type);

        praiseInfoDaoConfig = daoConfigMap.get(PraiseInfoDao.class).clone();
        praiseInfoDaoConfig.initIdentityScope(type);

        ptShortInfoBeanDaoConfig = daoConfigMap.get(PtShortInfoBeanDao.class).clone();
        ptShortInfoBeanDaoConfig.initIdentityScope(type);

        puChaUserInfoBeanDaoConfig = daoConfigMap.get(PuChaUserInfoBeanDao.class).clone();
        puChaUserInfoBeanDaoConfig.initIdentityScope(type);

        reblogInfoDaoConfig = daoConfigMap.get(ReblogInfoDao.class).clone();
        reblogInfoDaoConfig.initIdentityScope(type);

        recipeDataInfoDaoConfig = daoConfigMap.get(RecipeDataInfoDao.class).clone();
        recipeDataInfoDaoConfig.initIdentityScope(type);

        shopCustomerServiceBeanDaoConfig = daoConfigMap.get(ShopCustomerServiceBeanDao.class).clone();
        shopCustomerServiceBeanDaoConfig.initIdentityScope(type);

        sleepArrBeanDaoConfig = daoConfigMap.get(SleepArrBeanDao.class).clone();
        sleepArrBeanDaoConfig.initIdentityScope(type);

        sleepMonitorBeanDaoConfig = daoConfigMap.get(SleepMonitorBeanDao.class).clone();
        sleepMonitorBeanDaoConfig.initIdentityScope(type);

        sleepPillowDataDetailBeanDaoConfig = daoConfigMap.get(SleepPillowDataDetailBeanDao.class).clone();
        sleepPillowDataDetailBeanDaoConfig.initIdentityScope(type);

        sleepPillowInfoDaoConfig = daoConfigMap.get(SleepPillowInfoDao.class).clone();
        sleepPillowInfoDaoConfig.initIdentityScope(type);

        sleepPtShortDataDetailBeanDaoConfig = daoConfigMap.get(SleepPtShortDataDetailBeanDao.class).clone();
        sleepPtShortDataDetailBeanDaoConfig.initIdentityScope(type);

        sleepTwDataDetailBeanDaoConfig = daoConfigMap.get(SleepTwDataDetailBeanDao.class).clone();
        sleepTwDataDetailBeanDaoConfig.initIdentityScope(type);

        sleepWswDataDetailDaoConfig = daoConfigMap.get(SleepWswDataDetailDao.class).clone();
        sleepWswDataDetailDaoConfig.initIdentityScope(type);

        sleepWswInfoDaoConfig = daoConfigMap.get(SleepWswInfoDao.class).clone();
        sleepWswInfoDaoConfig.initIdentityScope(type);

        sportInfoDaoConfig = daoConfigMap.get(SportInfoDao.class).clone();
        sportInfoDaoConfig.initIdentityScope(type);

        startTimeBeanDaoConfig = daoConfigMap.get(StartTimeBeanDao.class).clone();
        startTimeBeanDaoConfig.initIdentityScope(type);

        stepInfoDaoConfig = daoConfigMap.get(StepInfoDao.class).clone();
        stepInfoDaoConfig.initIdentityScope(type);

        taskDataBeanDaoConfig = daoConfigMap.get(TaskDataBeanDao.class).clone();
        taskDataBeanDaoConfig.initIdentityScope(type);

        temperatureInfoDaoConfig = daoConfigMap.get(TemperatureInfoDao.class).clone();
        temperatureInfoDaoConfig.initIdentityScope(type);

        todayPlanInfoDaoConfig = daoConfigMap.get(TodayPlanInfoDao.class).clone();
        todayPlanInfoDaoConfig.initIdentityScope(type);

        trackInfoDaoConfig = daoConfigMap.get(TrackInfoDao.class).clone();
        trackInfoDaoConfig.initIdentityScope(type);

        turnArrBeanDaoConfig = daoConfigMap.get(TurnArrBeanDao.class).clone();
        turnArrBeanDaoConfig.initIdentityScope(type);

        twInfoBeanDaoConfig = daoConfigMap.get(TwInfoBeanDao.class).clone();
        twInfoBeanDaoConfig.initIdentityScope(type);

        videoClassBeanDaoConfig = daoConfigMap.get(VideoClassBeanDao.class).clone();
        videoClassBeanDaoConfig.initIdentityScope(type);

        walkingStateDaoConfig = daoConfigMap.get(WalkingStateDao.class).clone();
        walkingStateDaoConfig.initIdentityScope(type);

        lorreroAlarmInfoDaoConfig = daoConfigMap.get(LorreroAlarmInfoDao.class).clone();
        lorreroAlarmInfoDaoConfig.initIdentityScope(type);

        weightFatInfoDaoConfig = daoConfigMap.get(WeightFatInfoDao.class).clone();
        weightFatInfoDaoConfig.initIdentityScope(type);

        weightInfoDaoConfig = daoConfigMap.get(WeightInfoDao.class).clone();
        weightInfoDaoConfig.initIdentityScope(type);

        weightTcDataDaoConfig = daoConfigMap.get(WeightTcDataDao.class).clone();
        weightTcDataDaoConfig.initIdentityScope(type);

        // This is the last of the clone-and-init pairs. Every config must be fully set up before
        // the DAO constructors below read it.
        weightTcfDataDaoConfig = daoConfigMap.get(WeightTcfDataDao.class).clone();
        weightTcfDataDaoConfig.initIdentityScope(type);

        // Each DAO gets its copied config and a back reference to this session. Related entities
        // can then be resolved through the same session and its identity scopes. Passing the
        // shared map entry instead of the copy would bypass the per-session cache set up above.
        actionIdBeanDao = new ActionIdBeanDao(actionIdBeanDaoConfig, this);
        blackFriendInfoDao = new BlackFriendInfoDao(blackFriendInfoDaoConfig, this);
        bloodInfoDao = new BloodInfoDao(bloodInfoDaoConfig, this);
        bloodSugarInfoDao = new BloodSugarInfoDao(bloodSugarInfoDaoConfig, this);
        breathArrBeanDao = new BreathArrBeanDao(breathArrBeanDaoConfig, this);
        competeTaskInfoDao = new CompeteTaskInfoDao(competeTaskInfoDaoConfig, this);
        conmmentsInfoDao = new ConmmentsInfoDao(conmmentsInfoDaoConfig, this);
        dayDataInfoDao = new DayDataInfoDao(dayDataInfoDaoConfig, this);
        evaluateBeanDao = new EvaluateBeanDao(evaluateBeanDaoConfig, this);
        feedInfoDao = new FeedInfoDao(feedInfoDaoConfig, this);
        friendCircleInfoDao = new FriendCircleInfoDao(friendCircleInfoDaoConfig, this);
        glucoseInfoDao = new GlucoseInfoDao(glucoseInfoDaoConfig, this);
        healthConsultChatInfoDao = new HealthConsultChatInfoDao(healthConsultChatInfoDaoConfig, this);
        heartArrBeanDao = new HeartArrBeanDao(heartArrBeanDaoConfig, this);
        heartRateInfoDao = new HeartRateInfoDao(heartRateInfoDaoConfig, this);
        hourDataInfoDao = new HourDataInfoDao(hourDataInfoDaoConfig, this);
        infoBeanDao = new InfoBeanDao(infoBeanDaoConfig, this);
        loginUserInfoDao = new LoginUserInfoDao(loginUserInfoDaoConfig, this);
        messageCurrenInfoDao = new MessageCurrenInfoDao(messageCurrenInfoDaoConfig, this);
        messageDialogBeanDao = new MessageDialogBeanDao(messageDialogBeanDaoConfig, this);
        messageFriendRecommendInfoDao = new MessageFriendRecommendInfoDao(messageFriendRecommendInfoDaoConfig, this);
        messageInfoDao = new MessageInfoDao(messageInfoDaoConfig, this);
        messageNewTypeInfoDao = new MessageNewTypeInfoDao(messageNewTypeInfoDaoConfig, this);
        modularDataBeanDao = new ModularDataBeanDao(modularDataBeanDaoConfig, this);
        myFriendsInfoDao = new MyFriendsInfoDao(myFriendsInfoDaoConfig, this);
        photoBookInfoDao = new PhotoBookInfoDao(photoBookInfoDaoConfig, this);
        pillowSleepRecordInfoDao = new PillowSleepRecordInfoDao(pillowSleepRecordInfoDaoConfig, this);
        praiseInfoDao = new PraiseInfoDao(praiseInfoDaoConfig, this);
        ptShortInfoBeanDao = new PtShortInfoBeanDao(ptShortInfoBeanDaoConfig, this);
        puChaUserInfoBeanDao = new PuChaUserInfoBeanDao(puChaUserInfoBeanDaoConfig, this);
        reblogInfoDao = new ReblogInfoDao(reblogInfoDaoConfig, this);
        recipeDataInfoDao = new RecipeDataInfoDao(recipeDataInfoDaoConfig, this);
        shopCustomerServiceBeanDao = new ShopCustomerServiceBeanDao(shopCustomerServiceBeanDaoConfig, this);
        sleepArrBeanDao = new SleepArrBeanDao(sleepArrBeanDaoConfig, this);
        sleepMonitorBeanDao = new SleepMonitorBeanDao(sleepMonitorBeanDaoConfig, this);
        sleepPillowDataDetailBeanDao = new SleepPillowDataDetailBeanDao(sleepPillowDataDetailBeanDaoConfig, this);
        sleepPillowInfoDao = new SleepPillowInfoDao(sleepPillowInfoDaoConfig, this);
        sleepPtShortDataDetailBeanDao = new SleepPtShortDataDetailBeanDao(sleepPtShortDataDetailBeanDaoConfig, this);
        sleepTwDataDetailBeanDao = new SleepTwDataDetailBeanDao(sleepTwDataDetailBeanDaoConfig, this);
        sleepWswDataDetailDao = new SleepWswDataDetailDao(sleepWswDataDetailDaoConfig, this);
        sleepWswInfoDao = new SleepWswInfoDao(sleepWswInfoDaoConfig, this);
        sportInfoDao = new SportInfoDao(sportInfoDaoConfig, this);
        startTimeBeanDao = new StartTimeBeanDao(startTimeBeanDaoConfig, this);
        stepInfoDao = new StepInfoDao(stepInfoDaoConfig, this);
        taskDataBeanDao = new TaskDataBeanDao(taskDataBeanDaoConfig, this);
        temperatureInfoDao = new TemperatureInfoDao(temperatureInfoDaoConfig, this);
        todayPlanInfoDao = new TodayPlanInfoDao(todayPlanInfoDaoConfig, this);
        trackInfoDao = new TrackInfoDao(trackInfoDaoConfig, this);
        turnArrBeanDao = new TurnArrBeanDao(turnArrBeanDaoConfig, this);
        twInfoBeanDao = new TwInfoBeanDao(twInfoBeanDaoConfig, this);
        videoClassBeanDao = new VideoClassBeanDao(videoClassBeanDaoConfig, this);
        walkingStateDao = new WalkingStateDao(walkingStateDaoConfig, this);
        lorreroAlarmInfoDao = new LorreroAlarmInfoDao(lorreroAlarmInfoDaoConfig, this);
        weightFatInfoDao = new WeightFatInfoDao(weightFatInfoDaoConfig, this);
        weightInfoDao = new WeightInfoDao(weightInfoDaoConfig, this);
        weightTcDataDao = new WeightTcDataDao(weightTcDataDaoConfig, this);
        weightTcfDataDao = new WeightTcfDataDao(weightTcfDataDaoConfig, this);

        // Registration maps an entity class to its DAO. Generic calls on the base session, such as
        // inserting, loading or querying by entity class, look the DAO up here. An entity type
        // that is never registered cannot be used through those calls, even though its getter
        // still works.
        registerDao(ActionIdBean.class, actionIdBeanDao);
        registerDao(BlackFriendInfo.class, blackFriendInfoDao);
        registerDao(BloodInfo.class, bloodInfoDao);
        registerDao(BloodSugarInfo.class, bloodSugarInfoDao);
        registerDao(BreathArrBean.class, breathArrBeanDao);
        registerDao(CompeteTaskInfo.class, competeTaskInfoDao);
        registerDao(ConmmentsInfo.class, conmmentsInfoDao);
        registerDao(DayDataInfo.class, dayDataInfoDao);
        registerDao(EvaluateBean.class, evaluateBeanDao);
        registerDao(FeedInfo.class, feedInfoDao);
        registerDao(FriendCircleInfo.class, friendCircleInfoDao);
        registerDao(GlucoseInfo.class, glucoseInfoDao);
        registerDao(HealthConsultChatInfo.class, healthConsultChatInfoDao);
        registerDao(HeartArrBean.class, heartArrBeanDao);
        registerDao(HeartRateInfo.class, heartRateInfoDao);
        registerDao(HourDataInfo.class, hourDataInfoDao);
        registerDao(InfoBean.class, infoBeanDao);
        registerDao(LoginUserInfo.class, loginUserInfoDao);
        registerDao(MessageCurrenInfo.class, messageCurrenInfoDao);
        registerDao(MessageDialogBean.class, messageDialogBeanDao);
        registerDao(MessageFriendRecommendInfo.class, messageFriendRecommendInfoDao);
        registerDao(MessageInfo.class, messageInfoDao);
        registerDao(MessageNewTypeInfo.class, messageNewTypeInfoDao);
        registerDao(ModularDataBean.class, modularDataBeanDao);
        registerDao(MyFriendsInfo.class, myFriendsInfoDao);
        registerDao(PhotoBookInfo.class, photoBookInfoDao);
        registerDao(PillowSleepRecordInfo.class, pillowSleepRecordInfoDao);
        registerDao(PraiseInfo.class, praiseInfoDao);
        registerDao(PtShortInfoBean.class, ptShortInfoBeanDao);
        registerDao(PuChaUserInfoBean.class, puChaUserInfoBeanDao);
        registerDao(ReblogInfo.class, reblogInfoDao);
        registerDao(RecipeDataInfo.class, recipeDataInfoDao);
        registerDao(ShopCustomerServiceBean.class, shopCustomerServiceBeanDao);
        registerDao(SleepArrBean.class, sleepArrBeanDao);
        registerDao(SleepMonitorBean.class, sleepMonitorBeanDao);
        registerDao(SleepPillowDataDetailBean.class, sleepPillowDataDetailBeanDao);
        registerDao(SleepPillowInfo.class, sleepPillowInfoDao);
        registerDao(SleepPtShortDataDetailBean.class, sleepPtShortDataDetailBeanDao);
        registerDao(SleepTwDataDetailBean.class, sleepTwDataDetailBeanDao);
        registerDao(SleepWswDataDetail.class, sleepWswDataDetailDao);
        registerDao(SleepWswInfo.class, sleepWswInfoDao);
        registerDao(SportInfo.class, sportInfoDao);
        registerDao(StartTimeBean.class, startTimeBeanDao);
        registerDao(StepInfo.class, stepInfoDao);
        registerDao(TaskDataBean.class, taskDataBeanDao);
        registerDao(TemperatureInfo.class, temperatureInfoDao);
        registerDao(TodayPlanInfo.class, todayPlanInfoDao);
        registerDao(TrackInfo.class, trackInfoDao);
        registerDao(TurnArrBean.class, turnArrBeanDao);
        registerDao(TwInfoBean.class, twInfoBeanDao);
        registerDao(VideoClassBean.class, videoClassBeanDao);
        registerDao(WalkingState.class, walkingStateDao);
        registerDao(LorreroAlarmInfo.class, lorreroAlarmInfoDao);
        registerDao(WeightFatInfo.class, weightFatInfoDao);
        registerDao(WeightInfo.class, weightInfoDao);
        registerDao(WeightTcData.class, weightTcDataDao);
        // This is the last registration. From here on the session is complete, and a caller may
        // use either the typed getters or the class-based base methods.
        registerDao(WeightTcfData.class, weightTcfDataDao);
    }
    
    /**
     * This method only empties the in-memory identity scopes of all the configs and leaves the
     * database rows untouched. Suppose the session caches entities and a StepInfo row is loaded,
     * then changed in the database by other means. A second load still returns the cached object
     * until clear() runs, after which the row is read again into a new object. Objects already
     * held by callers are not changed; they are just no longer the cached copy. If the type was
     * IdentityScopeType.None, there is nothing cached and each call here has no effect to speak
     * of.
     */
    public void clear() {
        // Every config field must appear in this list. A config left out here keeps its cached
        // entities after clear(), so that entity type alone would go on returning stale objects.
        actionIdBeanDaoConfig.clearIdentityScope();
        blackFriendInfoDaoConfig.clearIdentityScope();
        bloodInfoDaoConfig.clearIdentityScope();
        bloodSugarInfoDaoConfig.clearIdentityScope();
        breathArrBeanDaoConfig.clearIdentityScope();
        competeTaskInfoDaoConfig.clearIdentityScope();
        conmmentsInfoDaoConfig.clearIdentityScope();
        dayDataInfoDaoConfig.clearIdentityScope();
        evaluateBeanDaoConfig.clearIdentityScope();
        feedInfoDaoConfig.clearIdentityScope();
        friendCircleInfoDaoConfig.clearIdentityScope();
        glucoseInfoDaoConfig.clearIdentityScope();
        healthConsultChatInfoDaoConfig.clearIdentityScope();
        heartArrBeanDaoConfig.clearIdentityScope();
        heartRateInfoDaoConfig.clearIdentityScope();
        hourDataInfoDaoConfig.clearIdentityScope();
        infoBeanDaoConfig.clearIdentityScope();
        loginUserInfoDaoConfig.clearIdentityScope();
        messageCurrenInfoDaoConfig.clearIdentityScope();
        messageDialogBeanDaoConfig.clearIdentityScope();
        messageFriendRecommendInfoDaoConfig.clearIdentityScope();
        messageInfoDaoConfig.clearIdentityScope();
        messageNewTypeInfoDaoConfig.clearIdentityScope();
        modularDataBeanDaoConfig.clearIdentityScope();
        myFriendsInfoDaoConfig.clearIdentityScope();
        photoBookInfoDaoConfig.clearIdentityScope();
        pillowSleepRecordInfoDaoConfig.clearIdentityScope();
        praiseInfoDaoConfig.clearIdentityScope();
        ptShortInfoBeanDaoConfig.clearIdentityScope();
        puChaUserInfoBeanDaoConfig.clearIdentityScope();
        reblogInfoDaoConfig.clearIdentityScope();
        recipeDataInfoDaoConfig.clearIdentityScope();
        shopCustomerServiceBeanDaoConfig.clearIdentityScope();
        sleepArrBeanDaoConfig.clearIdentityScope();
        sleepMonitorBeanDaoConfig.clearIdentityScope();
        sleepPillowDataDetailBeanDaoConfig.clearIdentityScope();
        sleepPillowInfoDaoConfig.clearIdentityScope();
        sleepPtShortDataDetailBeanDaoConfig.clearIdentityScope();
        sleepTwDataDetailBeanDaoConfig.clearIdentityScope();
        sleepWswDataDetailDaoConfig.clearIdentityScope();
        sleepWswInfoDaoConfig.clearIdentityScope();
        sportInfoDaoConfig.clearIdentityScope();
        startTimeBeanDaoConfig.clearIdentityScope();
        stepInfoDaoConfig.clearIdentityScope();
        taskDataBeanDaoConfig.clearIdentityScope();
        temperatureInfoDaoConfig.clearIdentityScope();
        todayPlanInfoDaoConfig.clearIdentityScope();
        trackInfoDaoConfig.clearIdentityScope();
        turnArrBeanDaoConfig.clearIdentityScope();
        twInfoBeanDaoConfig.clearIdentityScope();
        videoClassBeanDaoConfig.clearIdentityScope();
        walkingStateDaoConfig.clearIdentityScope();
        lorreroAlarmInfoDaoConfig.clearIdentityScope();
        weightFatInfoDaoConfig.clearIdentityScope();
        weightInfoDaoConfig.clearIdentityScope();
        weightTcDataDaoConfig.clearIdentityScope();
        // This is the last scope to be cleared. The clearing order does not matter, because each
        // call touches only its own config's cache.
        weightTcfDataDaoConfig.clearIdentityScope();
    }

    /**
     * Every getter below returns the DAO built in the constructor for this session. Callers should
     * obtain DAOs here rather than construct their own, so that reads and writes share this
     * session's cache and what clear() resets.
     */
    public ActionIdBeanDao getActionIdBeanDao() {
        return actionIdBeanDao;
    }

    public BlackFriendInfoDao getBlackFriendInfoDao() {
        return blackFriendInfoDao;
    }

    public BloodInfoDao getBloodInfoDao() {
        return bloodInfoDao;
    }

    public BloodSugarInfoDao getBloodSugarInfoDao() {
        return bloodSugarInfoDao;
    }

    public BreathArrBeanDao getBreathArrBeanDao() {
        return breathArrBeanDao;
    }

    public CompeteTaskInfoDao getCompeteTaskInfoDao() {
        return competeTaskInfoDao;
    }

    public ConmmentsInfoDao getConmmentsInfoDao() {
        return conmmentsInfoDao;
    }

    public DayDataInfoDao getDayDataInfoDao() {
        return dayDataInfoDao;
    }

    public EvaluateBeanDao getEvaluateBeanDao() {
        return evaluateBeanDao;
    }

    public FeedInfoDao getFeedInfoDao() {
        return feedInfoDao;
    }

    public FriendCircleInfoDao getFriendCircleInfoDao() {
        return friendCircleInfoDao;
    }

    public GlucoseInfoDao getGlucoseInfoDao() {
        return glucoseInfoDao;
    }

    public HealthConsultChatInfoDao getHealthConsultChatInfoDao() {
        return healthConsultChatInfoDao;
    }

    public HeartArrBeanDao getHeartArrBeanDao() {
        return heartArrBeanDao;
    }

    public HeartRateInfoDao getHeartRateInfoDao() {
        return heartRateInfoDao;
    }

    public HourDataInfoDao getHourDataInfoDao() {
        return hourDataInfoDao;
    }

    public InfoBeanDao getInfoBeanDao() {
        return infoBeanDao;
    }

    /**
     * Like the others, this DAO shares the session's caching mode. Under a session-level identity
     * scope, loading the same login-user row twice returns one object instance until clear() runs.
     */
    public LoginUserInfoDao getLoginUserInfoDao() {
        return loginUserInfoDao;
    }

    public MessageCurrenInfoDao getMessageCurrenInfoDao() {
        return messageCurrenInfoDao;
    }

    public MessageDialogBeanDao getMessageDialogBeanDao() {
        return messageDialogBeanDao;
    }

    public MessageFriendRecommendInfoDao getMessageFriendRecommendInfoDao() {
        return messageFriendRecommendInfoDao;
    }

    public MessageInfoDao getMessageInfoDao() {
        return messageInfoDao;
    }

    public MessageNewTypeInfoDao getMessageNewTypeInfoDao() {
        return messageNewTypeInfoDao;
    }

    public ModularDataBeanDao getModularDataBeanDao() {
        return modularDataBeanDao;
    }

    public MyFriendsInfoDao getMyFriendsInfoDao() {
        return myFriendsInfoDao;
    }

    public PhotoBookInfoDao getPhotoBookInfoDao() {
        return photoBookInfoDao;
    }

    public PillowSleepRecordInfoDao getPillowSleepRecordInfoDao() {
        return pillowSleepRecordInfoDao;
    }

    public PraiseInfoDao getPraiseInfoDao() {
        return praiseInfoDao;
    }

    public PtShortInfoBeanDao getPtShortInfoBeanDao() {
        return ptShortInfoBeanDao;
    }

    public PuChaUserInfoBeanDao getPuChaUserInfoBeanDao() {
        return puChaUserInfoBeanDao;
    }

    public ReblogInfoDao getReblogInfoDao() {
        return reblogInfoDao;
    }

    public RecipeDataInfoDao getRecipeDataInfoDao() {
        return recipeDataInfoDao;
    }

    public ShopCustomerServiceBeanDao getShopCustomerServiceBeanDao() {
        return shopCustomerServiceBeanDao;
    }

    public SleepArrBeanDao getSleepArrBeanDao() {
        return sleepArrBeanDao;
    }

    public SleepMonitorBeanDao getSleepMonitorBeanDao() {
        return sleepMonitorBeanDao;
    }

    public SleepPillowDataDetailBeanDao getSleepPillowDataDetailBeanDao() {
        return sleepPillowDataDetailBeanDao;
    }

    public SleepPillowInfoDao getSleepPillowInfoDao() {
        return sleepPillowInfoDao;
    }

    public SleepPtShortDataDetailBeanDao getSleepPtShortDataDetailBeanDao() {
        return sleepPtShortDataDetailBeanDao;
    }

    public SleepTwDataDetailBeanDao getSleepTwDataDetailBeanDao() {
        return sleepTwDataDetailBeanDao;
    }

    /**
     * Both sleepWsw DAOs are reached separately. Each has its own config and cache, so clearing or
     * caching in one has no effect on the other except through clear(), which resets both.
     */
    public SleepWswDataDetailDao getSleepWswDataDetailDao() {
        return sleepWswDataDetailDao;
    }

    public SleepWswInfoDao getSleepWswInfoDao() {
        return sleepWswInfoDao;
    }

    public SportInfoDao getSportInfoDao() {
        return sportInfoDao;
    }

    public StartTimeBeanDao getStartTimeBeanDao() {
        return startTimeBeanDao;
    }

    public StepInfoDao getStepInfoDao() {
        return stepInfoDao;
    }

    public TaskDataBeanDao getTaskDataBeanDao() {
        return taskDataBeanDao;
    }

    public TemperatureInfoDao getTemperatureInfoDao() {
        return temperatureInfoDao;
    }

    public TodayPlanInfoDao getTodayPlanInfoDao() {
        return todayPlanInfoDao;
    }

    public TrackInfoDao getTrackInfoDao() {
        return trackInfoDao;
    }

    public TurnArrBeanDao getTurnArrBeanDao() {
        return turnArrBeanDao;
    }

    public TwInfoBeanDao getTwInfoBeanDao() {
        return twInfoBeanDao;
    }

    public VideoClassBeanDao getVideoClassBeanDao() {
        return videoClassBeanDao;
    }

    public WalkingStateDao getWalkingStateDao() {
        return walkingStateDao;
    }

    /**
     * This DAO sits out of alphabetical order in the fields, construction and registration lists.
     * Only the pairing of config, DAO and entity class matters, not where it sits in the list.
     */
    public LorreroAlarmInfoDao getLorreroAlarmInfoDao() {
        return lorreroAlarmInfoDao;
    }

    public WeightFatInfoDao getWeightFatInfoDao() {
        return weightFatInfoDao;
    }

    public WeightInfoDao getWeightInfoDao() {
        return weightInfoDao;
    }

    public WeightTcDataDao getWeightTcDataDao() {
        return weightTcDataDao;
    }

    /**
     * This is the last accessor. Like the rest, it is only meaningful after the constructor has
     * finished, since the field is assigned there and nowhere else.
     */
    public WeightTcfDataDao getWeightTcfDataDao() {
        return weightTcfDataDao;
    }

}
