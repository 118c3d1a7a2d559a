/*
 * Lists string keys for a user's account and profile data, including identity, contact, body
 * measures such as height, waist and weight, step settings, access token, share state and
 * advertising details. As interface fields they are implicitly public static final compile-time
 * constants inlined into each user, so a changed value takes effect only where callers are
 * recompiled.
 */
package com.lorrero.dascom.lib_base.constant;

public interface LoginInfoConst {

    String APP_SERIAL_AUTH = "appSerialAuth";

    String REG_TYPE = "regType";

    String REAL_NAME = "realName";

    String NICK_NAME = "nickName";

    // 1,男 2 女
    String GENDER = "gender";

    String CITY = "city";

    String HEAD_PIC_URL = "headPicUrl";

    // 空间背景图
    String SPACE_COVER_URL = "spaceCoverUrl";

    /**
     * Unlike most keys here, this value starts with a capital letter, and since string comparison
     * is case-sensitive it does not match "shareInfo".
     */
    String SHARE_INFO = "ShareInfo";

    String SHARE_IMG = "ShareImg";

    String USER_UPLOAD_STATE = "userUploadState";

    /**
     * 广告结束时间
     */
    String AD_TIME = "adTime";


    String BIRTHDAY = "birthday";

    String WEIGHT_NEW = "weight_new";

    String WATCH_CAL = "watch_cal";

    String WATCH_KM = "watch_km";

    String STEP_WIDTH = "stepWidth";

    String PBG = "pbg";

    String SBP = "sbp";

    String WAIST = "waist";

    String FPG = "fpg";

    String HEIGHT = "height";

    String DBP = "dbp";

    String PED_FLAG = "pedFlag";

    String EMAIL = "email";

    String ADDESC = "adDesc";

    String AD_PIC = "adPic";

    String AD_URL = "adUrl";

    String REDIRECT_FLAG = "redirectFlag";

    String PED_STATUS = "pedStatus";

    String DIETSTATUS = "dietstatus";

    String STEP_GOAL = "stepGoal";

    //是否已分享
    String IS_SHARE = "isShare";

    String USER_ID = "userId";


    /* 新增TOKEN*/
    String ACCESS_TOKEN = "accessToken";
    //登录广播退出对象
    String LOGINACTIVITY_RECEIVER_LOGOUT = "loginactivity_receiver_logout";

    String USER_NAME = "userName";

    String COIN = "coin";

    /*签名*/
    String SIGN = "sign";

    /* 是否修改过登录密码 1是 2 否*/
    String PW_STATUS = "pwStatus";

    String MOBILE = "mobile";

    String SYSTEM_PERMIT = "systemPermit";

    /**
     * 灵敏度
     */

    String SENSITIVITY = "sensitivity";

    /**
     * 会员类型
     */
    String USER_TYPE = "userType";

    //是否展示用户协议
    String LORRERO_AGREEMENT = "lorrero_agreement";

    // 第三方广告
    String THIRD_PARTY_THIRD_AD = "ThirdPartyTencentAdvert";

    // 腾讯广告sdk 测试用 上次后台广告间隔时间
    String HOT_START_ADVERT_INTERVAL_TIME = "hot_start_advert_interval_time";

    // 第三方广告
    String LOGIN_ACTIVEID = "login_activeid";
    /**
     * The value mixes snake_case and camelCase, as does LOGIN_ADGID, so it must be used exactly as
     * written, case included.
     */
    String LOGIN_JUMPTYPE = "login_jumpType";
    String LOGIN_ADGID = "login_adGid";

    // 年龄
    String AGE = "age";


}
