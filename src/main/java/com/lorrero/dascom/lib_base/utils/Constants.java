/*
 * Holds process-wide static values that other classes read and write directly: timing intervals,
 * default map and tracking state, flags for background, photo and sound state, string names whose
 * value is the field name in lower case, and advertising and app identifiers. Only a handful of
 * fields are final. The rest are ordinary static variables, so a write from any class is seen by
 * every other class in the same process. That write is lost when the process ends, and each field
 * then starts again from its initializer or the Java default of 0 or false. Nothing here loads or
 * saves values itself.
 */
package com.lorrero.dascom.lib_base.utils;

public class Constants {
    public static int number = 0;
    public static int NO_STEP_TIME = 0;// 电量监控无步数通知
    /**
     * PHOTO_POSITION and PHOTO_PAGE have no initializer, so both start at 0 until a caller assigns
     * them.
     */
    public static int PHOTO_POSITION;// 相册图片的position
    public static int PHOTO_PAGE;// 相册图片的分页page
    /**
     * Kept as the String "7200" rather than a number, so a caller comparing it against elapsed
     * time has to parse it first; the code does not state its unit.
     */
    public static String HOT_START_ADVERT_INTERVAL = "7200"; // 热启动超过一定时间再启动开屏广告
    public static String HEALTH_ADVERT_BOTTOM = "health_advert_bottom";
    public static String HEALTH_ADVERT_SWITCH_INTERVAL_TIME = "health_advert_switch_interval_time";
    public static String HEALTH_ADVERT_SHOW_STATUS = "health_advert_show_status";
    public static String HEALTH_COIN_TIP_CLOSE = "health_coin_tip_close";//健康自习室金币弹窗提示框
    /**
     * A bare 180 with no unit in the code, unlike HOME_ADVERT_RESTART_INTERVAL below, which is
     * written out in milliseconds.
     */
    public static int HOME_ADVERT_REFRESH_INTERVAL = 180;
    /**
     * 60 * 60 * 1000 = 3,600,000 milliseconds, well inside the int range, so the product does not
     * overflow.
     */
    public static int HOME_ADVERT_RESTART_INTERVAL = 60 * 60 * 1000; // 间隔一小时重新启动广告

    public static String THIRD_ADVERT = "third_advert";

    // 符合最小距离
    public static int MISTAKE_DOTS;


    public static boolean MAP_STATE_CHANGE = false;                                 // 地图状态
    /**
     * One of the few final fields here; unlike most of its neighbours, its value cannot be
     * reassigned.
     */
    public static final String PUSH_TOKEN = "push_token";
    public static final String LOCATION_NOTIFI_TEXT = "location_notifi_text";
    /**
     * LEADER_TRACK_STATE and TRACK_STATE are plain Strings that start as "end"; compare them with
     * equals, since another class may assign an equal but distinct String object.
     */
    public static String LEADER_TRACK_STATE = "end";
    public static boolean LEADER_END_LINE = false;
    public static String TRACK_STATE = "end";
    public static boolean END_LINE = false;                                         // 默认结束

    /**
     * Mutable like the fields around it, so 2048 is only its starting value.
     */
    public static int ACTIVITY_CODE = 2048;// 登录页面
    public static String BASE_SIGN_INFO_TYPE = "base_sign_info_type";

    /**
     * Neither flag has an initializer, so both start false on every process start.
     */
    public static boolean IS_RUN_ON_BACK; // 应用是否退回后台
    public static boolean IS_NEED_INIT_DEV; // 是否需要初始化华为和小米推送

    /**
     * Starting map zoom level of 18; any class can change it.
     */
    public static int MAP_SCALE_RANK = 18;                                          // 地图缩放等级
    /**
     * The default is the exact text "inDoor", and String comparison is case-sensitive, so readers
     * must match that spelling.
     */
    public static String GPS_STATE = "inDoor";                                      // 默认GPS为室内定位
    /**
     * The data version is kept as the text "3.0", not as a number.
     */
    public static String TRACK_DATA_VERSION = "3.0";                                // 数据版本号
    public static String CANCEL_USERID = "cancel_userid";

    /**
     * Named in mixed case unlike the other keys, but its value is likewise the same text as its
     * name.
     */
    public static final String MessageThread = "MessageThread";

    public static final String AD_COMPETITION_BACK = "ad_competition_back";//竞赛

    public static final String RECIPE_SETTING_TISHI = "recipe_setting_tishi";
    public static final String RECIPE_SETTING_CONTINUOUS = "recipe_setting_continuous";
    public static final String RECIPE_SETTING_REST_TIME = "recipe_setting_rest_time";
    public static String clothingWeightSelect = "";
    public static String clothingWeightNum = "CLOTHING_WEIGHT_NUM";

    public static final String RECIPE_ARRAYS = "recipe_arrays";
    /**
     * Photo retrieval state starts true while SOUND_STATE starts false.
     */
    public static boolean GET_PHOTO_STATE =true;
    public static boolean SOUND_STATE =false;
    /**
     * The identifier fields from here through the advertising block are non-final Strings, so any
     * class can replace one at run time and every later read sees the new value.
     */
    public static String BAIDU_APP_ID = "YOUR_BAIDU_APP_ID";
    public static String BAIDU_HEALTH_BIG_APP_ID = "YOUR_BAIDU_HEALTH_BIG_APP_ID";
    public static String KS_APP_ID = "YOUR_KS_APP_ID";
    public static String TT_APP_ID = "YOUR_TT_APP_ID";
    public static String TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
    public static String MS_APP_ID = "YOUR_MS_APP_ID";
    public static String MS_SPLASH_APP_ID = "YOUR_MS_SPLASH_APP_ID";
    public static String MS_HEALTH_BIG_APP_ID = "YOUR_MS_HEALTH_BIG_APP_ID";
    public static String MS_AI_INSERT_SCREEN_APP_ID = "YOUR_MS_AI_INSERT_SCREEN_APP_ID";
    public static String QD_APP_ID = "YOUR_QD_APP_ID";
    public static String QD_SPLASH_APP_ID = "YOUR_QD_SPLASH_APP_ID";//七点环屏ID
    public static String QD_HEALTH_BIG_APP_ID = "YOUR_QD_HEALTH_BIG_APP_ID";//七点横幅ID
    public static String QD_AI_INSERT_SCREEN_APP_ID = "YOUR_QD_AI_INSERT_SCREEN_APP_ID";//七点智能插屏广告
    public static String UBIX_APP_ID = "YOUR_UBIX_APP_ID";
    public static String UBIX_AI_INSERT_SCREEN_APP_ID = "YOUR_UBIX_AI_INSERT_SCREEN_APP_ID";//ubix 智能插屏
    public static String HXLY_APP_ID = "YOUR_HXLY_APP_ID";
    public static String HXLY_AI_INSERT_SCREEN_APP_ID = "YOUR_HXLY_AI_INSERT_SCREEN_APP_ID";//互熙灵云 智能插屏
    public static String LY_APP_ID = "YOUR_LY_APP_ID";
    public static String SZYD_APP_ID = "YOUR_SZYD_APP_ID";
    /**
     * These two identifiers are long values, unlike the String identifiers around them, so they
     * cannot be assigned from a String without parsing.
     */
    public static long KS_HEALTH_BIG_APP_ID = 0L;
    public static long KS_SPLASH_APP_ID = 0L;
    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static String WECHAT_APP_MINI_ID = "YOUR_WECHAT_APP_MINI_ID";
    public static String WECHAT_APP_MINI_TIANJIN_ID = "YOUR_WECHAT_APP_MINI_TIANJIN_ID";
    public static String WECHAT_APP_MINE = "/pages/personalcenter/index";           // 天津小程序首页
    public static String APPID = "YOUR_APP_ID";

    /**
     * Each SPACE_ID_ field holds one identifier String, grouped by ad layout as the trailing notes
     * say.
     */
    public static String SPACE_ID_SPLASH = "YOUR_SPACE_ID_SPLASH";               //开屏
    public static String SPACE_ID_NATIVE_TYPE_1 = "YOUR_SPACE_ID_NATIVE_TYPE_1";        //信息流原生
    public static String SPACE_ID_NATIVE_TYPE_4 = "YOUR_SPACE_ID_NATIVE_TYPE_4";        //Banner1*1
    public static String SPACE_ID_NATIVE_TYPE_5 = "YOUR_SPACE_ID_NATIVE_TYPE_5";        //视频流1*1
    public static String SPACE_ID_INTERSTITIAL_VERTICAL = "YOUR_SPACE_ID_INTERSTITIAL_VERTICAL";//垂直插屏


    public static String TENCENT_SPLASH_POST_ID = "YOUR_TENCENT_SPLASH_POST_ID";//开屏APPID
    public static String TENCENT_HEALTH_BANNER_APP_ID = "YOUR_TENCENT_HEALTH_BANNER_APP_ID";
    public static String TENCENT_HEALTH_NATIVE_APP_ID = "YOUR_TENCENT_HEALTH_NATIVE_APP_ID";
    public static String TENCENT_HEALTH_INSERT_SCREEN_APP_ID = "YOUR_TENCENT_HEALTH_INSERT_SCREEN_APP_ID";//广点通 智能插屏

    public static String TENCENT_COMMUNITY_BANNER_APP_ID = "YOUR_TENCENT_COMMUNITY_BANNER_APP_ID";//广点通 社区banner
    public static String TENCENT_COMMUNITY_INFORMATION_FLOW_APP_ID = "YOUR_TENCENT_COMMUNITY_INFORMATION_FLOW_APP_ID";//广点通 社区信息流
    public static String TENCENT_COMMUNITY_NATIVE_APP_ID = "YOUR_TENCENT_COMMUNITY_NATIVE_APP_ID";//广点通 社区原生

    public static String TENCENT_MY_ACTION_NATIVE_APP_ID = "YOUR_TENCENT_MY_ACTION_NATIVE_APP_ID";//广点通 我的活动原生
    public static String TENCENT_MY_ACTION_INFORMATION_FLOW_APP_ID = "YOUR_TENCENT_MY_ACTION_INFORMATION_FLOW_APP_ID";//广点通 我的活动信息流

    public static String TENCENT_COMPETE_NATIVE_APP_ID = "YOUR_TENCENT_COMPETE_NATIVE_APP_ID";//广点通 竞赛原生
    public static String TENCENT_COMPETE_BANNER_APP_ID = "YOUR_TENCENT_COMPETE_BANNER_APP_ID";//广点通 竞赛banner
    public static String TENCENT_COMPETE_INSERT_SCREEN_APP_ID = "YOUR_TENCENT_COMPETE_INSERT_SCREEN_APP_ID";//广点通 竞赛智能插屏

    public static String TT_SPLASH_APP_ID = "YOUR_TT_SPLASH_APP_ID";
    public static String TT_LOW_SPLASH_APP_ID = "YOUR_TT_LOW_SPLASH_APP_ID";

    public static String TT_HEALTH_BIG_APP_ID = "YOUR_TT_HEALTH_BIG_APP_ID";

    public static String TT_HEALTH_INSERT_SCREEN_APP_ID = "YOUR_TT_HEALTH_INSERT_SCREEN_APP_ID";//头条 智能插屏
    public static String TT_HEALTH_SMALL_APP_ID = "YOUR_TT_HEALTH_SMALL_APP_ID";              //自习室banner小图,

    public static String TT_COMMUNITY_BANNER_GRO_MORE_APP_ID = "YOUR_TT_COMMUNITY_BANNER_GRO_MORE_APP_ID";//头条社区Bannergromore广告位ID

    public static String TT_MY_ACTION_NATIVE_APP_ID = "YOUR_TT_MY_ACTION_NATIVE_APP_ID";//头条我的活动原生

    public static String TT_COMPETE_BIG_APP_ID = "YOUR_TT_COMPETE_BIG_APP_ID";//头条竞赛

    public static String TT_COMPETE_BIG_GRO_MORE_APP_ID = "YOUR_TT_COMPETE_BIG_GRO_MORE_APP_ID";//头条竞赛bannergromore广告位ID
    public static String TT_COMPETE_BANNER_GRO_MORE_APP_ID = "YOUR_TT_COMPETE_BANNER_GRO_MORE_APP_ID";//头条竞赛banner gromore广告位ID
    public static String TT_COMPETE_INSERT_SCREEN_APP_ID = "YOUR_TT_COMPETE_INSERT_SCREEN_APP_ID";//头条竞赛插屏
    public static String TT_COMPETE_SMALL_APP_ID = "YOUR_TT_COMPETE_SMALL_APP_ID";//头条竞赛原生广告位
    public static String TT_SPLASH_GRO_MORE_APP_ID = "YOUR_TT_SPLASH_GRO_MORE_APP_ID";//头条开屏

    public static String TT_HEALTH_BIG_GRO_MORE_APP_ID = "YOUR_TT_HEALTH_BIG_GRO_MORE_APP_ID";      //自习室banner大图
    public static String TT_HEALTH_GROMORE_BOTTOM_APPID = "YOUR_TT_HEALTH_GROMORE_BOTTOM_APPID";      //自习室底部tab banner
    /**
     * Starts false; nothing in this class sets it.
     */
    public static boolean showDialogSequence = false;
    public static String RECORD_ADVERT_TIME = "record_advert_time";

    /**
     * No initializer, so it starts false whenever the process starts.
     */
    public static boolean firstOnResume;//首页点击活动链接时,判断是否首次进入后台再进入,进入后台回到前台后弹窗启动

    /**
     * IS_START_TRACK and IS_RUNNING are separate flags that both start false, so one can be true
     * while the other is still false.
     */
    public static boolean IS_START_TRACK;//轨迹运动已开始（AMapService 运行中）
    public static boolean IS_RUNNING;//轨迹运动中已开始计步

}
