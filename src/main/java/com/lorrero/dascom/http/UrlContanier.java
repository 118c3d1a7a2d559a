package com.lorrero.dascom.http;

/**
 * 存放url网址
 */
public interface UrlContanier {

    /****************************************
     * 1、地址声明
     ****************************************/

    /**
     * 移动端接口域名
     */
    public static final String mobile_base = "https://mobile.stepapp.example/";

    /**
     * 上传接口域名
     */
    public static final String upload_base = "https://sync.stepapp.example/";



    /**
     * php接口域名
     */
    public static final String php_base = "https://www.stepapp.example/";


    /**
     * Every field in this interface is implicitly public, static and final. Each URL is a base
     * prefix joined to a path; since all parts are constants, the joined string is fixed at
     * compile time. Changing a base changes every address built on it.
     */
    public final static String message = mobile_base + "NEW_WAE_phone/StepDataService";

    /**
     * This login service sits on mobile_base. GetUserLogin and Register use upload_base under a
     * different path, so the two login families point at different hosts.
     */
    public final static String login = mobile_base + "NEW_WAE_phone/Login_Reguser_Service";

    public final static String address_match = mobile_base + "NEW_WAE_phone/AddressBookService";

    /**上传图片*/
    public static final String fileupload = mobile_base + "NEW_WAE_phone/FileUpload_Service";

    /** 康币签到状态查询(get) */
    public static final String HEALTH_COIN_SIGN_STATE = php_base + "NewStep/App/Api/index.php/MemberInfo/getSignStatus";

    /** 康币签到(post) */
    public static final String HEALTH_CURRENCY_SIGIN = php_base + "NewStep/App/Api/index.php/MemberInfo/appSign";

    /** 康币明细 */
    public static final String HEALTH_CURRENCY_DETAIL = php_base + "NewStep/App/Api/index.php/Shop/getUserCoinDetail";

    /**
     * The constant setting.
     */
    // 设置
    public static final String setting = mobile_base + "NEW_WAE_phone/SettingService";

    /**
     * The constant sport.
     */
// 体育分接口地址
    public static final String sport = mobile_base
            + "NEW_WAE_phone/SettingService";


    /**
     * The constant Register.
     */
    //注册
    public static final String Register = upload_base + "phoneServer/Login_Reguser_Service/Register";

    //景象环信
    public static final String em = "https://sync.stepapp.example/IMTE";

    /**
     * The constant lorrero_php.
     */
    public static final String lorrero_php = php_base + "NewStep/App/Api/index.php/";

    /**
     * The constant lorrero_help_php.
     */
    public static final String lorrero_help_php = php_base
            + "NewStep/App/Help/index.php/";
    /**
     * The constant lorrero_contribute_show.
     */
//来晒一下
    public static final String lorrero_contribute_show = php_base
            + "NewStep/App/NewVote/index.php/";

    /**
     * The constant health_article_detail.
     */
//健康文章详情
    public static final String health_article_detail = php_base
            + "NewStep/App/PhoneApi/index.php/Article/Index/article/";

    //上传部分
    /**
     * The constant upload_pedo.
     */
//pedometerinfo
    public static final String upload_pedo = upload_base + "StepDataServer_NEW/IHttpServletDataService";

    /**
     * The constant GetUserLogin.
     */
//userLogin
    public static final String GetUserLogin = upload_base + "phoneServer/Login_Reguser_Service/GetUserLogin";

    /**
     * The constant GetUserInfo.
     */
//userinfo
    public static final String GetUserInfo = upload_base + "phoneServer/Login_Reguser_Service/GetUserInfo";

    /**
     * The constant GetPedometerInfo.
     */
//获取pedometer数据
    public static final String GetPedometerInfo = upload_base + "phoneServer/Login_Reguser_Service/GetPedometerInfo";

    /**
     * The constant upload_blood.
     */
//血压
    public static final String upload_blood = upload_base + "StepDataServer_NEW/IHttpServletBloodDataService";

    /**
     * The constant upload_glucose.
     */
//血糖
    public static final String upload_glucose = upload_base + "StepDataServer_NEW/IHttpServletGlucoseDataService";

    /**
     * The constant upload_weight.
     */
//体重
    public static final String upload_weight = upload_base + "StepDataServer_NEW/IHttpServletWeightDataService";

    /**
     * The constant lorrero_weibo.
     */
    public static final String lorrero_weibo = php_base + "weibo/api.php";


    /**
     * The constant GetUserActive.
     */
//社团公益活动
    public static final String GetUserActive = lorrero_php
            + "Club/GetUserActive";

    /**
     * The constant GetActiveUser.
     */
//社团公益报名状态查询
    public static final String GetActiveUser = lorrero_php
            + "Club/GetActiveUser";
    /**
     * The constant CheckIn.
     */
//社团公益活动签到
    public static final String CheckIn = lorrero_php
            + "Club/CheckIn";

    /**
     * The constant GetoffActiveInfo.
     */
//社团公益活动
    public static final String GetoffActiveInfo = lorrero_php
            + "Club/GetoffActiveInfo";
    /**
     * The constant GetClubUserInfo.
     */
//社团个人信息
    public static final String GetClubUserInfo = lorrero_php
            + "Club/GetUserClubinfo";
    /**
     * The constant GetBillboard.
     */
//频道排行榜
    public static final String GetBillboard = lorrero_php
            + "Club/GetClubUserRank";
    /**
     * The constant GetActivity.
     */
//动态接口
    public static final String GetActivity = lorrero_php + "Club/GetClubActive";
    /**
     * The constant ClubRecommend.
     */
//加入社团
    public static final String ClubRecommend = lorrero_php + "Club/ClubRecommend";

    //排行榜
    /**
     * The constant GetBillboardType.
     */
//获取排行榜类型
    public static final String GetBillboardType = lorrero_php
            + "Club/GetRankName";

    /**
     * The constant GetClubNearActive.
     */
//附近活动
    public static final String GetClubNearActive = lorrero_php
            + "Club/GetClubNearActive";

    /**
     * The constant GetClubNearPlace.
     */
//附近场所
    public static final String GetClubNearPlace = lorrero_php
            + "Club/GetClubNearPlace";

    /**
     * The constant PlaceDetail.
     */
//场所详情
    public static final String PlaceDetail = lorrero_php
            + "Club/placeDetail";

    /**
     * The constant SearchClubPlace.
     */
//搜索场所
    public static final String SearchClubPlace = lorrero_php
            + "Club/SearchClubPlace";

    public static final String ImgUpFile = lorrero_php
            + "Club/ImgUpFile";
    /**
     * The constant GetDirectBroadcast.
     */
    public static final String GetDirectBroadcast = lorrero_php
            + "Club/GetHotPhoto";
    /**
     * The constant TimeCheck.
     */
    public static final String TimeCheck = lorrero_php
            + "Club/timeCheck";

    /**
     * The constant UserRankInfo.
     */
//群排行
    public static final String UserRankInfo = lorrero_php
            + "Competition/UserRankInfo";

    /**
     * The constant ActiveUserInfo.
     */
//个人计划
    public static final String ActiveUserInfo = lorrero_php
            + "Competition/ActiveUserInfo";

    /**
     * The constant GroupRankInfo.
     */
//亲友行排行
    public static final String GroupRankInfo = lorrero_php
            + "Competition/GroupRankInfo";

    /**
     * The constant myPrize.
     */
//亲友行领奖
    public static final String myPrize = lorrero_php
            + "Competition/myPrize";

    /**
     * The constant GET_HEART_DATA.
     */
//心率
    public static final String GET_HEART_DATA = upload_base +
            "phoneServer/User_HeartRate_Service/GetUserHeartRateDatas";


    /**
     * The constant GET_DEVICE_UPGRADE_INFO.
     */
//获得手环/手表升级固件信息
    public static final String GET_DEVICE_UPGRADE_INFO = lorrero_php
            + "AppV5/HeartBracelet";

}
