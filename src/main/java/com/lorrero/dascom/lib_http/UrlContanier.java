/*
 * Collects the app's server endpoint addresses as public static string fields and has no methods.
 * A few base addresses come first, and most other fields append a path to one of them, so that
 * base decides which host a request reaches. Fields that are static final and built only from
 * final literal bases are compile-time constants, and their text is copied into the classes that
 * read them. Fields built from the non-final php_base, baseShop or picture_upload are computed
 * once during class initialization. Callers read a field and add any query, path segment or body
 * themselves, and declaration order matters because an initializer may only name bases declared
 * above it.
 */
package com.lorrero.dascom.lib_http;

/**
 * The class has only static fields and no declared constructor, so it is used purely by name, as
 * in UrlContanier.get_notice; the implicit public constructor would create an instance that holds
 * nothing of its own.
 */
public class UrlContanier {

	/**
	 * baseShop is not final, so code may reassign it at run time. Every shop field below that
	 * concatenates it captured the value it had when the class initialized, so a later
	 * reassignment reaches only code that reads baseShop itself. Its value ends in api/, which is
	 * why shop paths such as Orders/deleteOrder are appended without a leading slash.
	 */
	public static String baseShop = "https://shop.fitcloud.example/api/";

	// 环境ip统一变量============================================================================================
	public static String php_base = "https://wap.fitcloud.example/";
	/**
	 * upload_base and java_upload_base hold the same text but are separate constants. The device
	 * upload fields and UPLOAD_RECIPE append to upload_base, while the health data block below
	 * appends to java_upload_base, so pointing either one at another host moves only its own
	 * group.
	 */
	public static final String upload_base = "https://sync.fitcloud.example/"; // 数据上传地址
	public static final String upload_base_https = "https://wapjava.fitcloud.example/";
	/**
	 * logout_https is a compile-time constant, so the final fields appended to it (isCancellation,
	 * isFriendRelation, deleteFriendMessage and SET_BRACELET_STATUS) are constants too, and their
	 * text is copied into every class that reads them. After this value changes, those reading
	 * classes must be recompiled as well, or they keep the old address.
	 */
	public static final String logout_https = "https://wapjava.fitcloud.example/";
	public static final String java_upload_base = "https://sync.fitcloud.example/";
	/**
	 * java_upload_https is the prefix for the UploadServer paths in the home and watch block. That
	 * whole block is final and built from this constant alone, so it is inlined at compile time in
	 * the same way as the logout_https fields.
	 */
	public static final String java_upload_https = "https://upload.fitcloud.example/";
	/**
	 * unread_message is the base for the consultation session fields and the shop message fields
	 * near the end of the class. It ends with a slash, so the pc-server paths appended to it start
	 * without one.
	 */
	public static final String unread_message = "http://socket.fitcloud.example/";
	/**
	 * The three socket fields are complete addresses that differ only in their port. Unlike the
	 * other bases they end without a trailing slash, so anything appended to them would need to
	 * begin with its own slash.
	 */
	public static final String socketLink = "http://socket.fitcloud.example:10088";
	public static final String socketShop = "http://socket.fitcloud.example:10089";
	public static final String socketConsult = "http://socket.fitcloud.example:10090";

	public static final String general_device_java = "https://www.fitcloud.example/";

	/**
	 * These account fields spell out their host in full instead of appending to logout_https.
	 * Changing that constant therefore leaves them untouched, and moving their host means editing
	 * each literal; from isCancellation down, the same host is reached through logout_https.
	 */
	public static final String checkPhone = "https://wapjava.fitcloud.example/phoneServer/user/checkPhone";
	public static final String loginUserNumber = "https://wapjava.fitcloud.example/phoneServer/app/device/info";
	public static final String getVerifyCode = "https://wapjava.fitcloud.example/phoneServer/user/getVerifyCode";
	public static final String AdvertisingInfo = "https://wapjava.fitcloud.example/phoneServer/user/get/AdvertisingInfo";
	public static final String changePassword = "https://wapjava.fitcloud.example/phoneServer/user/changePassword";
	public static final String isCancellation = logout_https + "phoneServer/user/get/isCancellation";
	public static final String isFriendRelation = logout_https + "phoneServer/user/is/friend";
	public static final String deleteFriendMessage = logout_https + "phoneServer/del/im/message";

	// 健康数据上传与下载
	public static final String HEALTH_BLOOD_DATA_UPLOAD = java_upload_base + "DataServer_NEW/IHttpServletBloodDataService";
	/**
	 * The download form fields end with a question mark, so a caller adds only name=value pairs
	 * joined by ampersands; another leading question mark would become part of the first parameter
	 * name. OTHER_HEALTH_DOWNLOAD_DATA, at the end of this group, stops at formsHandle without
	 * one, so whoever builds its query must supply the separator.
	 */
	public static final String HEALTH_BLOOD_DOWNLOAD_DATA = java_upload_base + "JAVA_MODULE/BloodPressureForms/formsHandle?";
	public static final String HEALTH_GLUCOSE_DATA_UPLOAD = java_upload_base + "DataServer_NEW/IHttpServletGlucoseDataService";
	public static final String HEALTH_GLUCOSE_DOWNLOAD_DATA = java_upload_base + "JAVA_MODULE/BloodGlucoseForms/formsHandle?";
	public static final String HEALTH_HBA1C_DOWNLOAD_DATA = java_upload_base + "JAVA_MODULE/BloodGlycatedForms/formsHandle?";
	public static final String BLOOD_BUA_DATA_UPLOAD = java_upload_base + "DataServer_NEW/IHttpServletUricAcidDataService";
	public static final String BLOOD_BUA_DOWNLOAD_DATA = java_upload_base + "JAVA_MODULE/BloodLipidsAndUricAcidForms/formsHandle?";
	public static final String OTHER_HEALTH_UPLOAD_DATA = java_upload_base + "DataServer_NEW/IHttpServletUricAcidDataService";
	public static final String OTHER_HEALTH_DOWNLOAD_DATA = java_upload_base + "JAVA_MODULE/OtherInfoForms/formsHandle";
	public static final String HEALTH_OTHER_INFO = java_upload_base + "phoneServer/user/get/otherInfo";
	/**
	 * The DataServer_NEW fields stop at a servlet name with no query part, so every parameter a
	 * request needs has to be added by the caller in the query or the body, unlike UPLOAD_RECIPE,
	 * which embeds its command in the address.
	 */
	public static final String HEALTH_PILLOW_BIND_QUERY = java_upload_base + "DataServer_NEW/IHttpServletPillowDataService";
	public static final String SAVE_TEMPERATURE = java_upload_base + "DataServer_NEW/IHttpServletTcDataService";
	public static final String UPLOAD_SPORT_MODEL = java_upload_base + "DataServer_NEW/IHttpServletSportDataService";

	// 首页与手表数据接口
	public static final String baseInfo = java_upload_https + "UploadServer/app/api/home/baseInfo";
	/**
	 * The home fields use hyphenated final segments such as health-data and card-order, while the
	 * field names use underscores or camel case. The path text must therefore be copied exactly
	 * and not derived from a field's name.
	 */
	public static final String health_data = java_upload_https + "UploadServer/app/api/home/health-data";
	public static final String weightManage = java_upload_https + "UploadServer/app/api/home/weightManage";
	public static final String card = java_upload_https + "UploadServer/app/api/get/card";
	public static final String card_order = java_upload_https + "UploadServer/app/api/card-order";
	public static final String exist = java_upload_https + "UploadServer/data/api/exist";
	/**
	 * The three manual-upload paths sit directly under UploadServer without the data/api segment
	 * that the calendar fields use, so no shared data/api prefix could cover them.
	 */
	public static final String manualAddBlood = java_upload_https + "UploadServer/blood-pressure/manual-upload";
	public static final String manualAddSugar = java_upload_https + "UploadServer/blood-sugar/manual-upload";
	public static final String manualAddWeight = java_upload_https + "UploadServer/weight/manual-upload";
	/**
	 * The calendar, daily, weekly and monthly fields differ only in their final segments and carry
	 * no date or user parameters. The period a request covers is therefore decided entirely by
	 * what the caller sends with it.
	 */
	public static final String metWatchMonth = java_upload_https + "UploadServer/data/api/met/calendar/month";
	public static final String metWatchWeekDetails = java_upload_https + "UploadServer/data/api/met/weekly";
	/**
	 * month and year, despite their bare names, point to the hearRate calendar paths, so code that
	 * reads UrlContanier.month gets the heart rate calendar and nothing else.
	 */
	public static final String month = java_upload_https + "UploadServer/data/api/hearRate/calendar/month";
	public static final String year = java_upload_https + "UploadServer/data/api/hearRate/calendar/year";
	public static final String newHeartDayDetails = java_upload_https + "UploadServer/data/api/hearRate/daily";
	public static final String newHeartWeekDetails = java_upload_https + "UploadServer/data/api/hearRate/weekly";
	public static final String newHeartMonthDetails = java_upload_https + "UploadServer/data/api/hearRate/monthly";
	public static final String newSportCalendarMonth = java_upload_https + "UploadServer/data/api/walk/info/calendar/month";
	public static final String newSportCalendarYear = java_upload_https + "UploadServer/data/api/walk/info/calendar/year";
	public static final String newSportDailyDetail = java_upload_https + "UploadServer/data/api/walk/info/weekly";
	public static final String newSportMonthlyDetail = java_upload_https + "UploadServer/data/api/walk/info/month";
	public static final String oxygenWatchDayDetails = java_upload_https + "UploadServer/data/api/oxygenSaturation/daily";
	public static final String oxygenWatchWeekDetails = java_upload_https + "UploadServer/data/api/oxygenSaturation/weekly";
	public static final String oxygenWatchMonthDetails = java_upload_https + "UploadServer/data/api/oxygenSaturation/monthly";
	public static final String oxygenWatchMonth = java_upload_https + "UploadServer/data/api/oxygenSaturation/calendar/month";
	public static final String oxygenWatchYear = java_upload_https + "UploadServer/data/api/oxygenSaturation/calendar/year";
	/**
	 * sportsRecordDetails is sportsRecordTotal's motion path with a detail segment added, so the
	 * two share one prefix and differ only by that last segment.
	 */
	public static final String sportsRecordTotal = java_upload_https + "UploadServer/data/api/motion";
	public static final String sportsRecordDetails = java_upload_https + "UploadServer/data/api/motion/detail";
	public static final String stressEmotionDayDetails = java_upload_https + "UploadServer/data/api/stressfulEmotions/daily";
	public static final String stressEmotionWeekDetails = java_upload_https + "UploadServer/data/api/stressfulEmotions/weekly";
	public static final String stressEmotionMonthDetails = java_upload_https + "UploadServer/data/api/stressfulEmotions/monthly";
	public static final String stressEmotionMonth = java_upload_https + "UploadServer/data/api/stressfulEmotions/calendar/month";
	public static final String stressEmotionYear = java_upload_https + "UploadServer/data/api/stressfulEmotions/calendar/year";
	public static final String sugarWatchDayDetails = java_upload_https + "UploadServer/data/api/glucose/daily";
	public static final String sugarWatchMonth = java_upload_https + "UploadServer/data/api/glucose/calendar/month";
	public static final String syncWatchRecipe = java_upload_https + "UploadServer/recipe/batch-download";
	public static final String uploadWatchAllData = java_upload_https + "UploadServer/watch/dataUpload";
	public static final String watchChooseApps = java_upload_https + "UploadServer/watch/get/application/list";
	public static final String watchFunctionsNoData = java_upload_https + "UploadServer/data/api/exist";
	/**
	 * watchSitDrinkRemind and watchSitOrDrinkUpload share the watch user application config path
	 * and differ only in the get or upload segment in front of it, so a host or path change must
	 * be made in both.
	 */
	public static final String watchSitDrinkRemind = java_upload_https + "UploadServer/watch/get/user/application/config";
	public static final String watchSitOrDrinkUpload = java_upload_https + "UploadServer/watch/upload/user/application/config";
	/**
	 * Weather is reachable through two fields on different bases, watchWeather here and
	 * get_whether built from php_base. They are independent, and changing one host does not affect
	 * the other.
	 */
	public static final String watchWeather = java_upload_https + "UploadServer/watch/weather";
	public static final String worldClockCityList = java_upload_https + "UploadServer/watch/get/world-time-zone/list";

	public static final String joinCompeteFive = "https://mobile.fitcloud.example//phoneServer/user/get/joinActive"; // 返回是否参加过比赛轮，并获取比赛轮的参数
	/**
	 * Every field from here on that starts with php_base is evaluated during class initialization
	 * because php_base is neither final nor a constant; this holds even for later fields declared
	 * final, such as dialDetail. Since php_base ends in a slash, appending
	 * NewPortal/App/Api/index.php/Club/GetUserClubinfo leaves exactly one slash between host and
	 * path. Reassigning php_base after initialization changes none of these derived fields.
	 */
	public static String GetClubUserInfo = php_base + "NewPortal/App/Api/index.php/Club/GetUserClubinfo";// 个人信息
	public static String GetDirectBroadcast = php_base + "NewPortal/App/Api/index.php/Club/GetHotPhoto";// 图片直播
	public static String GetActivity = php_base + "NewPortal/App/Api/index.php/Club/GetClubActive";// 赛事活动
	public static String GetBillboard = php_base + "NewPortal/App/Api/index.php/Club/GetClubUserRank";// 用户排行榜
	public static String GetBillboardType = php_base + "NewPortal/App/Api/index.php/Club/GetRankName";// 排行榜列表
	public static String GetClubNearActive = php_base + "NewPortal/App/Api/index.php/Club/GetClubNearActive";// 附近活动
	public static String GetUserActive = php_base + "NewPortal/App/Api/index.php/Club/GetUserActive";// 用户活动
	public static String GetClubNearPlace = php_base + "NewPortal/App/Api/index.php/Club/GetClubNearPlace";// 附近场所
	public static String ClubRecommend = php_base + "NewPortal/App/Api/index.php/Club/ClubRecommend";// 推介
	public static String SearchClubPlace = php_base + "NewPortal/App/Api/index.php/Club/SearchClubPlace";// 搜索场所
	public static String ImgUpFile = php_base + "NewPortal/App/Api/index.php/Club/ImgUpFile";// 上传图片
	public static String UpLoadPic = php_base + "NewPortal/App/Api/index.php/CompetitionInfoShow/uploadActivePhoto";// 发表评论--上传图片
	public static String GetActiveUser = php_base + "NewPortal/App/Api/index.php/Club/GetActiveUser";// 活动下的用户
	public static String GetoffActiveInfo = php_base + "NewPortal/App/Api/index.php/Club/GetoffActiveInfo";// 活动信息
	/**
	 * CheckIn and TimeCheck map to the actions CheckInNew and timeCheckNew, so these field names
	 * do not match the server action names and cannot be used to rebuild the paths.
	 */
	public static String CheckIn = php_base + "NewPortal/App/Api/index.php/Club/CheckInNew";// 签到
	public static String PlaceDetail = php_base + "NewPortal/App/Api/index.php/Club/placeDetail";// 场所详情
	public static String TimeCheck = php_base + "NewPortal/App/Api/index.php/Club/timeCheckNew";// 签到频率判定

	public static String ActiveUserInfo = php_base + "NewPortal/App/Api/index.php/Competition/ActiveUserInfo";// 个人排名、步数和时间
	public static String addDisclaimer = php_base + "NewPortal/App/Api/index.php/OnedayActive/addDisclaimer";// 添加是否确认免责。
	public static String isConfirmDiscl = php_base + "NewPortal/App/Api/index.php/OnedayActive/isConfirmDiscl";//  确认免责声明
	public static String UserRankInfo = php_base + "NewPortal/App/Api/index.php/Competition/UserRankInfo";//  赛事个人排行
	public static String GroupRankInfo = php_base + "NewPortal/App/Api/index.php/Competition/GroupRankInfo";//  赛事团队排行
	public static String myPrize = php_base + "NewPortal/App/Api/index.php/Competition/myPrize";// 我的奖品
	public static String UserActlist = php_base + "NewPortal/App/Api/index.php/AppV5/UserActlist";// 自己参加的活动
	public static String getActInfo = php_base + "NewPortal/App/Api/index.php/AppV5/getActInfo";// 获取活动详情
	/**
	 * getActInfo and activeInfo5 name the same action, getActInfo, under two controllers, AppV5
	 * and Active5, so the choice of field selects a different server handler. getAllgrouplist and
	 * getAllgrouplistNew below differ in the same way.
	 */
	public static String activeInfo5 = php_base + "NewPortal/App/Api/index.php/Active5/getActInfo";// 获取活动详情
	public static String getOnlinePoint = php_base + "NewPortal/App/Api/index.php/AppV5/getOnlinePoint";// 获取活动在线人数
	public static String getAllgrouplist = php_base + "NewPortal/App/Api/index.php/AppV5/getAllgrouplist"; //获取活动全部战队
	public static String getAllgrouplistNew = php_base + "NewPortal/App/Api/index.php/Active5/getAllgrouplist"; //获取活动全部战队

	public static String getCompeteUser = php_base + "NewPortal/App/Api/index.php/AppV5/getActiveUser"; //获取赛事下的参赛人员
	public static String getActdynamic = php_base + "NewPortal/App/Api/index.php/AppV5/getActdynamic";//获取活动消息动态
	/**
	 * getActdynamic6 repeats the getActdynamic action under the Active6 controller, following the
	 * same pattern of one action name under a numbered controller.
	 */
	public static String getActdynamic6 = php_base + "NewPortal/App/Api/index.php/Active6/getActdynamic"; //新轮6，获取活动消息

	public static String getAllactvote = php_base + "NewPortal/App/Api/index.php/AppV5/getAllactvote";//征集结果
	public static String getMyVoteList = php_base + "NewPortal/App/Api/index.php/Groups/getMyVoteList";//我参与的征集
	public static String getMoreArt = php_base + "NewPortal/App/Api/index.php/AppV5/getMoreArt";//获取活动历届回顾
	public static String createGroup = php_base + "NewPortal/App/Api/index.php/OnedayActive/createGroup";//  创建单日活动组队
	public static String getGroupList = php_base + "NewPortal/App/Api/index.php/OnedayActive/groupList";//  获取单日组队列表
	public static String applyGroup = php_base + "NewPortal/App/Api/index.php/OnedayActive/applyGroup";//  加入单日活动组队
	public static String groupUsers= php_base + "NewPortal/App/Api/index.php/OnedayActive/groupUsers";//  获取单日活动组队人员
	public static String ajaxGroupUser= php_base + "NewPortal/App/Api/index.php/OnedayActive/ajaxGroupUser";//  获取单日活动组队人员
	public static String quitGroup= php_base + "NewPortal/App/Api/index.php/OnedayActive/quitGroup";//  退出单日活动组队
	public static String manageReqGrp= php_base + "NewPortal/App/Api/index.php/OnedayActive/manageReqGrp";//  接口处理组队请求接口
	/**
	 * getOneDayActInfo also ends in getActInfo, under OnedayActive, which makes it the third
	 * controller in this class with an action of that name, besides AppV5 and Active5.
	 */
	public static String getOneDayActInfo= php_base + "NewPortal/App/Api/index.php/OnedayActive/getActInfo";//  获取单日活动赛事信息详情
	public static String inviteMes= php_base + "NewPortal/App/Api/index.php/OnedayActive/inviteMes";// 请求加入好友组队
	public static String actLogoName= php_base + "NewPortal/App/Api/index.php/OnedayActive/actLogoName";// logo参数对象详情

	/**
	 * NewActivePage ends with a slash after activeIndex, so anything the caller adds becomes
	 * further path segments rather than a query.
	 */
	public static String NewActivePage = php_base + "NewPortal/App/Api/index.php/NewActivePage/activeIndex/";// 获取新活动中心数据
	public static String getMoreNews = php_base + "/NewPortal/App/Api/index.php/NewActivePage/articleList";// 【新活动】--获取历届活动颁奖礼
	public static String getMyActions = php_base + "/NewPortal/App/Api/index.php/NewActivePage/newMyActList";// 【新活动】--获取我参与的活动
	public static String getMoreActions = php_base + "/NewPortal/App/Api/index.php/NewActivePage/recommActList";// 【新活动】--获取推荐活动
	/**
	 * searchGroupList and searchGroupAllList both call a searchGroup action, under NewActivePage
	 * and AppV5 respectively, so only the controller segment tells the two requests apart.
	 */
	public static String searchGroupList = php_base + "NewPortal/App/Api/index.php/NewActivePage/searchGroup";// 规定某赛事
	public static String searchGroupAllList = php_base + "NewPortal/App/Api/index.php/AppV5/searchGroup";// 全部赛事

	/**
	 * getIsFriend asks the php_base host, while isFriendRelation near the top asks the
	 * logout_https host. The two fields are unrelated, and changing one base never alters the
	 * other.
	 */
	public static String getIsFriend = php_base + "NewPortal/App/Api/index.php/Friend/isFriend";//查询是否为好友

	public static String addActivityCust = php_base + "NewPortal/App/Api/index.php/OnedayActive/addActivityCust";//定制活动申请
	public static String ActivityCustList = php_base + "NewPortal/App/Api/index.php/OnedayActive/ActivityCustList";//获取定制活动列表
	public static String editActivityCust = php_base + "NewPortal/App/Api/index.php/OnedayActive/editActivityCust";//修改定制信息
	public static String getRecommend = php_base + "/NewPortal/App/Api/index.php/NewActivePage/getRecommend";//获取配置推荐关键字

	/**
	 * DAY_ACTIVE_PAYMENT and the award and commit fields after it sit under OnedayActive on
	 * php_base, while the order and invoice fields that follow switch to the shop host.
	 */
	public static String DAY_ACTIVE_PAYMENT = php_base + "NewPortal/App/Api/index.php/OnedayActive/payment";
	public static String GET_AWARD_Info = php_base + "NewPortal/App/Api/index.php/OnedayActive/actAwardInfo";//点击领取获取挑战目标和礼品
	public static String GET_AWARD_TAR = php_base + "NewPortal/App/Api/index.php/OnedayActive/getAwardTar";//点击领取获取挑战目标和礼品
	public static String GET_Active_CommitOrder = php_base + "NewPortal/App/Api/index.php/OnedayActive/commitOrder";//提交订单，兑换奖品
	/**
	 * GET_Delete_Order and the two invoice fields sit among the activity fields but are appended
	 * to baseShop. They follow the shop host and hold baseShop's value as it was at class
	 * initialization.
	 */
	public static String GET_Delete_Order = baseShop + "Orders/deleteOrder";//删除订单
	public static String GET_Invoice_Detail = baseShop + "Orders/getInvoicedetail";//获取发票详情
	public static String Save_Invoice_Detail = baseShop + "Orders/saveInvoiceInfo";//保存发票详情

	public static String GET_ACTIVE_ISSIGNUP = php_base + "NewPortal/App/Api/index.php/OnedayActive/isSignUp";//是否已报名
	/**
	 * GET_COMMON_ISSIGNUP and GET_ACTIVE_ISSIGNUP both end in isSignUp but sit under ActiveManage
	 * and OnedayActive, so picking the wrong field sends the query to another controller.
	 */
	public static String GET_COMMON_ISSIGNUP = php_base + "NewPortal/App/Api/index.php/ActiveManage/isSignUp"; //静态页面【用户报名】接口
	public static String GET_ACTIVE_SIGNUP = php_base + "NewPortal/App/Api/index.php/OnedayActive/signUp";//报名

	/**
	 * The ActiveManage group reuses action names found elsewhere: createUnitGroup ends in
	 * createGroup like OnedayActive's createGroup field, and cancelGroup ends in quitGroup like
	 * the quitGroup field. A field's controller segment must be checked, not just its action.
	 */
	public static String createUnitGroup = php_base + "NewPortal/App/Api/index.php/ActiveManage/createGroup";//  创建组队
	public static String groupList = php_base + "NewPortal/App/Api/index.php/ActiveManage/groupList";//  获取组队列表
	public static String getUserInActive = php_base + "NewPortal/App/Api/index.php/ActiveManage/getUserInActive";//  组队界面用户第一次进入
	public static String joinGroup = php_base + "NewPortal/App/Api/index.php/ActiveManage/joinGroup";//  再团队列表加入组队
	public static String groupInfo = php_base + "NewPortal/App/Api/index.php/ActiveManage/groupInfo";//  组队详情
	public static String getExamineActiveUser = php_base + "NewPortal/App/Api/index.php/ActiveManage/getExamineActiveUser";//  组队详情获取审核人员
	public static String pending = php_base + "NewPortal/App/Api/index.php/ActiveManage/pending";//  待审核接口
	public static String removeUserInGroup = php_base + "NewPortal/App/Api/index.php/ActiveManage/removeUserInGroup";//  新轮二，新轮八的移除组队接口，踢人
	public static String cancelGroup = php_base + "NewPortal/App/Api/index.php/ActiveManage/quitGroup";//  新轮二，新轮八的解散取消组队
	/**
	 * getUserActiveData is a full literal on its own host rather than being built from upload_base
	 * or php_base, so no base field above has any influence on it.
	 */
	public static String getUserActiveData = "http://sync.fitcloud.example/phoneServer/signup/getUserActiveData";//  通用接口，获取我参与运动类接口(并且移除单日活动)
	public static String personSignDetail = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/PersonSignDetail";  //轮八 登记页面和可编辑页面，详情，个人运动登记详情

	/**
	 * The Active6 fields are all appended to php_base with no trailing slash or query part, so
	 * progress, award and lottery requests pass their identifiers through the request parameters.
	 */
	public static String Active6Idex = php_base + "NewPortal/App/Api/index.php/Active6/index"; //获取参赛信息
	public static String myActProgress = php_base + "NewPortal/App/Api/index.php/Active6/myActProgress"; //轮六运动进度
	public static String receiveAward = php_base + "NewPortal/App/Api/index.php/Active6/receiveAward"; //轮六领取礼物
	public static String taskLottState = php_base + "NewPortal/App/Api/index.php/Active6/taskLottState"; //轮六签到、做题、看广告抽奖
	public static String upointArriveInfo = php_base + "NewPortal/App/Api/index.php/Active6/upointArriveInfo"; //轮六签到、做题、看广告抽奖返回的信息

	public static String showActiveAdvace3 = php_base + "NewPortal/App/Api/index.php/NewActivePage/showActiveAdvace3"; //打卡轮轮播图

	public static String getDailySign = php_base + "NewPortal/App/Api/index.php/MemberInfo/getDailySign"; //每日打卡
	public static String dailySignImgList = php_base + "NewPortal/App/Api/index.php/MemberInfo/dailySignImgList"; //打卡图片列表
	public static String addsignImg = php_base + "NewPortal/App/Api/index.php/MemberInfo/addsignImg"; //用户增加打卡图片和语音数据

	/**
	 * go_ai and java_ai are declared after the fields that do not need them and before the first
	 * field that does. Java rejects reading a static field by simple name in an initializer placed
	 * before its declaration, so moving these lines below their users would stop compilation.
	 */
	public static final String go_ai = "https://www.fitcloud.example/"; // AI接口
	public static final String java_ai = "https://ai.fitcloud.example/"; // AI接口
	// AI深蹲训练
	public static final String aiSquatHome = go_ai + "api/goapi/training/squat/getTargetAndStats";
	/**
	 * The squat fields are final and built only from the constant go_ai, so they are compile-time
	 * constants. Each one ends in a different action under training/squat.
	 */
	public static final String aiSquatUpdateGoal = go_ai + "api/goapi/training/squat/updateTarget";
	public static final String aiSquatComplete = go_ai + "api/goapi/training/squat/complete";
	public static final String aiSquatHistory = go_ai + "api/goapi/training/squat/getHistory";
	public static final String aiSquatRanking = go_ai + "api/goapi/training/squat/getRank";
	public static final String aiSquatLike = go_ai + "api/goapi/training/squat/like";
	// 会员
	public static final String userVipInfo = go_ai + "api/app/vip/info";
	/**
	 * The VIP fields share the go_ai host and the api/app/vip prefix and differ only in their last
	 * segment, so creating an order and querying it are two separate requests to two separate
	 * fields.
	 */
	public static final String userVipOrderCreatePay = go_ai + "api/app/vip/create-order";
	public static final String userVipOrderQuery = go_ai + "api/app/vip/query-order";
	public static final String userVipPackageDetails = go_ai + "api/app/vip/plan-list";

	public static String getActiveSignUp = php_base + "NewPortal/App/Api/index.php/ActivityTopic/getActiveSignUp";
	public static String getActiveBlog = php_base + "NewPortal/App/Api/index.php/ActivityTopic/getActiveBlog";
	/**
	 * getActivityModel, articleListVersion and the other ActivityTopic fields sit on php_base
	 * beside ActivitiesSignup and NewActivePage fields. The grouping here is by feature, and the
	 * controller still has to be read from each path.
	 */
	public static String getActivityModel = php_base + "NewPortal/App/Api/index.php/ActivityTopic/getActivityModel";// 获取专区的配置模块和数据接口
	public static String articleListVersion = php_base + "NewPortal/App/Api/index.php/ActivityTopic/articleList";// 自定义弹窗列表点击文章调用的接口
	public static String lineUsergroup = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/LineUsergroup";// 查询组队信息
	public static String applyLinegroup = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/applyLinegroup";// 加入组队信息
	public static String uAreaList = php_base + "NewPortal/App/Api/index.php/NewActivePage/uAreaList";// 用户区域列表
	public static String dissoluGroup = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/dissoluGroup";// 解散组队
	public static String geoupUserList = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/geoupUserList";// 组队成员列表信息
	/**
	 * saveNewArea writes under NewActivePage, the same controller as uAreaList above, while the
	 * group fields between them belong to ActivitiesSignup.
	 */
	public static String saveNewArea = php_base + "NewPortal/App/Api/index.php/NewActivePage/saveNewArea";// 保存新区域

	// 商城相关接口
	public static String picture_upload = "https://shop.fitcloud.example/";

	/**
	 * The shop paths are appended to baseShop, whose value already ends in api/, so they start
	 * directly with a controller name such as Categories, Search, Index or Cart.
	 */
	public static String getShopClassifyData = baseShop + "Categories/index";// 2.获取全部分类和一个二级分类
	public static String getShopListData = baseShop + "Search/index";// 3.商品列表
	public static String shop_home_page = baseShop + "Index/index";// 4.获取商城首页数据
	public static String shop_home_recommend = baseShop + "Index/getRecommend";// 根据id查询分类
	public static String shopCarListData = baseShop + "Cart/index";// 5.购物车列表
	public static String shopCarData = baseShop + "Cart/indexNew";// 6.购物车(页面多出优惠)
	public static String currencyAdData = baseShop + "Currency/advaces";// 兑换专区
	public static String currencyListData = baseShop + "Currency/goodsList";// 兑换专区商品
	public static String goodsDetailPage = baseShop + "Goodsinfo/index";// 8.获取商城商品信息
	public static String getCommentsTypes = baseShop + "Goodsinfo/getCommentsTypes";// 8.获取商城商品评论分类
	public static String getComments = baseShop + "Goodsinfo/getComments";// 8.获取商城商品评论
	public static String addToCart = baseShop + "Cart/addToCart";// 9.加入购物车
	/**
	 * Orders is the bare controller path, with no action segment and no trailing slash, so
	 * anything a caller appends needs its own leading slash or query separator.
	 */
	public static String Orders = baseShop + "Orders";// 10.订单列表
	public static String operateOrder = baseShop + "Orders/operateOrder";// 11.对订单进行操作
	public static String memberAddress = baseShop + "Member/myaddress";// 12.用户收获地址
	public static String editAddress = baseShop + "Member/operateAddress";// 编辑或删除地址
	public static String setDefaultAddress = baseShop + "Member/setDefaultAddr";// 设置默认地址
	public static String getCoupon = baseShop + "Member/mytickets";// 13.获取用户优惠券
	public static String delCartGoods = baseShop + "Cart/delCartGoods";// 14.购物车删除商品
	public static String orderInfo = baseShop + "Orders/orderInfo";// 15.订单详情
	public static String pay_index = baseShop + "Payment/index";// 16.订单支付
	public static String commitOrder = baseShop + "Orders/commitOrder";// 18.获取立即购买所需支付数据
	public static String pay_commitOrder = baseShop + "Payment/commitOrder";// 18.提交订单
	public static String evaluateOrder = baseShop + "Member/evaluateOrder";// 20.评论接口
	public static String goodsTicketList = baseShop + "Goodsinfo/goodsTicketList";// 17.优惠券列表
	public static String provider = baseShop + "Goodsinfo/provider";// 供应商信息
	public static String couponInfo = baseShop + "Goodsinfo/ticketInfo";// 单个优惠券详情
	public static String newProvider = baseShop + "Goodsinfo/newProvider";// 供应商信息
	/**
	 * expressionlist is listed among the shop fields but is built from php_base, so it follows the
	 * main API host rather than the shop host.
	 */
	public static String expressionlist = php_base + "NewPortal/App/Api/index.php/Index/getEmotions";// 获取表情列表

	/**
	 * These two upload fields are built from picture_upload, which lacks the api/ segment that
	 * baseShop carries. They therefore address the shop host's root path, and reassigning baseShop
	 * does not move them.
	 */
	public static String shopCustomerPic = picture_upload + "index/emotion/uploadpic";// 上传商品评论图片
	public static String shopCustomerVideo = picture_upload + "index/emotion/uploadVideo";// 接口上传商品评论视频

	/**
	 * getCarGoodsCoupon and getAllGoodsTicket both reach coupon-related actions but under the Cart
	 * and Goodsinfo controllers, so each must be used with the screen whose data its controller
	 * serves.
	 */
	public static String getCarGoodsCoupon = baseShop + "Cart/redutions";//获取购物车商品优惠券滚动信息

	public static String getAllGoodsTicket = baseShop + "Goodsinfo/getAllGoodsTicket";// 单个商品使用优惠券
	public static String drainageIcon = baseShop + "Index/drainageIcon";//获取商城图标

	// 积分商城
	public static String HEALTH_COIN_SIGN_STATE = php_base + "NewPortal/App/Api/index.php/MemberInfo/getSignStatus";// 获取积分签到信息
	/**
	 * Coin sign-in uses MemberInfo actions for the status, the sign action and the date details,
	 * while the coin detail field moves to the Shop controller on the same host.
	 */
	public static String HEALTH_CURRENCY_SIGIN = php_base + "NewPortal/App/Api/index.php/MemberInfo/appSign";// 积分签到
	public static String HEALTH_SIGN_INFO = php_base + "NewPortal/App/Api/index.php/MemberInfo/dateInfo";// 签到详情
	public static String HEALTH_CURRENCY_DETAIL = php_base + "NewPortal/App/Api/index.php/Shop/getUserCoinDetail";// 获取用户积分明细

	// 黑名单相关接口
	public static String GET_BLACKLIST_FRIEND = php_base + "NewPortal/App/Api/index.php/MemberInfo/blackList";// 获取黑名单好友
	/**
	 * The blacklist fields alternate between controllers: listing and removing use MemberInfo,
	 * while the black-status check and reporting use Blog.
	 */
	public static String GET_FRIEND_IS_BLACK = php_base + "NewPortal/App/Api/index.php/Blog/getIsItblack";// 获取好友是否被拉黑或有拉黑我
	public static String REPORT_PEOPLE_FRIEND = php_base + "NewPortal/App/Api/index.php/Blog/blogReportPeople";// 举报好友
	public static String REMOVE_BLACKLIST = php_base + "NewPortal/App/Api/index.php/MemberInfo/rmBlack";// 从黑名单中删除

	// =================================异常数据相关==============================================
	public static String upAbnormalImg = php_base + "NewPortal/App/Api/index.php/Abnormal/upAbnormalImg";// 上传异常数据图片

	public static String dynamic_php = php_base + "NewPortal/App/Api/index.php/AppV5/getClublistInfo";
	/**
	 * IsJionUser and qrCodePara end with a slash, so the caller's additions become path segments.
	 * trackRecord and activePageConfig end without one and take their parameters another way.
	 */
	public static String IsJionUser = php_base + "NewPortal/App/Api/index.php/Club/IsJionUserApp/";
	public static String qrCodePara = php_base + "NewPortal/App/Api/index.php/Club/qrCodePara/";
	public static String trackRecord = php_base + "NewPortal/App/Api/index.php/Club/trackRecord";
	public static String activePageConfig = php_base + "NewPortal/App/Api/index.php/Competition/activePageConfig";// 通用活动赛事页配置接口

	// 获取好友圈 以及编辑圈
	public static String friend_circle_php = php_base + "NewPortal/App/Api/index.php/Blog/FriendsCircles";
	public static String getBlogAdminUser = php_base + "NewPortal/App/Api/index.php/Blog/getBlogAdminUser";
	public static String saveBlogSatmp = php_base + "NewPortal/App/Api/index.php/Blog/saveBlogSatmp";

	// 删除朋友圈的表态
	public static String friend_circle_delete_talk = php_base + "NewPortal/App/Api/index.php/Blog/NewDelblog/";
	// 转发
	public static String friend_circle_forward_talk = php_base + "NewPortal/App/Api/index.php/Blog/writeDynamic/";
	// 删除转发
	public static String friend_circle_delete_forward = php_base + "NewPortal/App/Api/index.php/Blog/DelDynamic/";
	/**
	 * blogBlack, blogReport and blogShield are three separate Blog actions, distinct from
	 * getIsItblack and blogReportPeople, which the blacklist fields above target.
	 */
	public static String blogBlack = php_base + "NewPortal/App/Api/index.php/Blog/blogBlack";
	public static String blogReport = php_base + "NewPortal/App/Api/index.php/Blog/blogReport";
	public static String blogShield = php_base + "NewPortal/App/Api/index.php/Blog/blogShield";

	// 获取手环信息
	public static String get_user_device = php_base + "NewPortal/App/Api/index.php/AppV5/getUserDeviceNew/";
	/**
	 * get_user_device ends with a slash while GET_DEVICE_UPGRADE_INFO and GET_HEART_WATCH do not,
	 * so only the first is meant to have path segments appended directly.
	 */
	public static String GET_DEVICE_UPGRADE_INFO = php_base + "NewPortal/App/Api/index.php/AppV5/HeartBracelet";
	public static String GET_HEART_WATCH = php_base + "NewPortal/App/Api/index.php/AppV5/HeartWatch";

	// 健康百科
	public static String get_health_kownledge = php_base + "/NewPortal/App/Api/index.php/AppV5/activehisArticle";

	// 提醒文章
	//运动
	public static String articleList = php_base + "/NewPortal/App/Api/index.php/WeightDataNew/articleList";
	//睡眠
	public static String sleepNewList= php_base + "NewPortal/App/Api/index.php/SleepDataNew/articleList";
	/**
	 * get_notice ends at the Announcement action with no trailing slash, so any paging or user
	 * parameters travel in the request rather than in the address.
	 */
	public static String get_notice = php_base + "NewPortal/App/Api/index.php/AppV5/Announcement";

	// 睡眠免打扰
	public static String get_sleep_time = php_base + "NewPortal/App/Api/index.php/DeviceManage/getSleepTime";
	/**
	 * set_sleep_time and get_sleep_time are a read and write pair under DeviceManage that differ
	 * only in the action segment.
	 */
	public static String set_sleep_time = php_base + "NewPortal/App/Api/index.php/DeviceManage/setSleepTime";


	public static String GET_TEMPERA_DATA = php_base + "NewPortal/App/Api/index.php/MemberInfo/temperaData";
	/**
	 * SET_BRACELET_STATUS sits between two php_base temperature fields but is a final constant on
	 * the logout_https host. These three are grouped by topic, not by host.
	 */
	public static final String SET_BRACELET_STATUS = logout_https + "phoneServer/braceletService/setOrder/status";
	public static String DEL_TEMPERATURE = php_base + "NewPortal/App/Api/index.php/MemberInfo/delTemperature";

	// 我的表盘
	public static final String dialDetail = php_base + "NewPortal/App/Api/index.php/Watch/dialDetail";
	/**
	 * The dial fields are declared final, yet they are not compile-time constants because php_base
	 * is not final. They are fixed once at class initialization, and every read goes through the
	 * class field.
	 */
	public static final String upUserDial = php_base + "NewPortal/App/Api/index.php/Watch/upUserDial";
	public static final String userDialList = php_base + "NewPortal/App/Api/index.php/Watch/userDialList";
	public static final String delUserDial = php_base + "NewPortal/App/Api/index.php/Watch/delUserDial";
	public static final String useDial = php_base + "NewPortal/App/Api/index.php/Watch/useDial";
	public static final String downDial = php_base + "NewPortal/App/Api/index.php/Watch/downDial";




	// 获取天气信息
	public static String get_whether = php_base + "NewPortal/App/Api/index.php/AppV5/weather/";

	// 新的获取用户健康资料接口
	public static String get_user_health_old = php_base + "NewPortal/App/Api/index.php/AppV5/UserInfo/";
	/**
	 * Although the initializer spans two source lines, it is a single concatenation, and the
	 * resulting address has no break or space between the php_base text and the HealthTrain path.
	 */
	public static String GET_HEALTHTRAIN_HEALTHESTIMATENUM = php_base
			+ "NewPortal/App/Api/index.php/HealthTrain/healthEstimateNum";

	// 优化的获取用户健康资料接口
	public static String get_user_health = php_base + "NewPortal/App/Api/index.php/AppV5/UserInfoNew/";
	/**
	 * GET_BLE_CONNECT_HELP reaches the Bluehelp action under AppV5; its field name and action name
	 * differ, so the path text is the only reliable reference.
	 */
	public static String GET_BLE_CONNECT_HELP = php_base + "NewPortal/App/Api/index.php/AppV5/Bluehelp";

	public static String getTtRankStatus = php_base + "NewPortal/App/Api/index.php/AppV5/getTtRankStatus";

	// 是否开启健康农场接口
	public static String isOpenFarm = php_base + "NewPortal/App/Api/index.php/HealthFarm/isOpenFarm";

	// 健康农场版本升级提示
	public static String checkVersion = php_base + "NewPortal/App/Api/index.php/HealthFarm/checkVersion";



	// 坐标存储接口
	public static String uploadTrack = php_base + "NewPortal/App/Api/index.php/Club/uploadTrack";

	// 历史运动轨迹
	public static String getHistoryTrack = php_base + "NewPortal/App/Api/index.php/Club/getHistoryTrack";
	/**
	 * The Dietmonitor fields from here on share one controller on php_base, so moving that
	 * controller means editing every path string in this run, as no shared prefix field exists for
	 * it.
	 */
	public static String getSleepData = php_base + "NewPortal/App/Api/index.php/DeviceManage/getSleepData";
	public static String addData = php_base + "NewPortal/App/Api/index.php/Dietmonitor/addData";
	public static String dayDietInfo = php_base + "NewPortal/App/Api/index.php/Dietmonitor/dayDietInfo";
	public static String delRecord = php_base + "NewPortal/App/Api/index.php/Dietmonitor/delRecord";
	public static String photoWall = php_base + "NewPortal/App/Api/index.php/Dietmonitor/photoWall";
	public static String dietRecords = php_base + "NewPortal/App/Api/index.php/Dietmonitor/dietRecords";
	public static String delPhoto = php_base + "NewPortal/App/Api/index.php/Dietmonitor/delPhoto";
	public static String analysisSuggest = php_base + "NewPortal/App/Api/index.php/Dietmonitor/analysisSuggest";
	public static String lastDiet = php_base + "NewPortal/App/Api/index.php/Dietmonitor/getUserLastDiet";// 获取用户上次饮食情况及餐时
	public static String addCustomizefood = php_base + "NewPortal/App/Api/index.php/Dietmonitor/addCustomizefood";// 创建自定义食物
	public static String editRecord = php_base + "NewPortal/App/Api/index.php/Dietmonitor/editRecord";// 饮食记录修改

	// 新轮3，饮食模块新公共接口对应
	public static String foodLists = php_base + "NewPortal/App/Api/index.php/Dietmonitor/foodLists";
	/**
	 * foodTypeLists maps to the ftypeList action, so the field name is not the server action name.
	 */
	public static String foodTypeLists = php_base + "NewPortal/App/Api/index.php/Dietmonitor/ftypeList";
	public static String recordsByType = php_base + "NewPortal/App/Api/index.php/Dietmonitor/recordsByType";
	public static String foodsByType = php_base + "NewPortal/App/Api/index.php/Dietmonitor/foodsByType";
	public static String foodUnitsType = php_base + "NewPortal/App/Api/index.php/Dietmonitor/foodUnitsType";
	/**
	 * addRecord and addPhoto sit on the same Dietmonitor controller as the older addData and
	 * delPhoto fields above but use different action names, so the older and newer diet fields are
	 * not interchangeable.
	 */
	public static String addRecord = php_base + "NewPortal/App/Api/index.php/Dietmonitor/addRecord";
	public static String addPhoto = php_base + "NewPortal/App/Api/index.php/Dietmonitor/addPhoto";


	public static String addFoodsRec = php_base + "NewPortal/App/Api/index.php/Dietmonitor/addFoodsRec";// 快捷添加饮食记录
	public static String delCustomizefood = php_base + "NewPortal/App/Api/index.php/Dietmonitor/delCustomizefood";


	/**
	 * deleteWeight and delWeiData reach different controllers, MemberInfo and WeightDataNew, so
	 * whichever field a screen uses decides which server handler receives the deletion.
	 */
	public static String deleteWeight = php_base + "NewPortal/App/Api/index.php/MemberInfo/delWightData";// 主动上传时删除体重数据
	public static String GetWeightData = php_base + "NewPortal/App/Api/index.php/WeightDataNew/GetWeightData";
	/**
	 * getPillowSleepData goes to SleepDataNew/getSleepRecord on php_base, while
	 * HEALTH_PILLOW_BIND_QUERY near the top posts to a DataServer_NEW servlet on another host. The
	 * two pillow fields are independent.
	 */
	public static String getPillowSleepData = php_base + "NewPortal/App/Api/index.php/SleepDataNew/getSleepRecord";// 枕头睡眠主动查询接口
	public static String weightInfo = php_base + "NewPortal/App/Api/index.php/WeightDataNew/weightInfo";
	public static String delWeiData = php_base + "NewPortal/App/Api/index.php/WeightDataNew/delWeiData";
	public static String delSleepData = php_base + "NewPortal/App/Api/index.php/SleepDataNew/delSleepData";
	/**
	 * editTargetWei ends in editTargetWeig, so here too the action name is longer than the field
	 * name and must be copied from the path.
	 */
	public static String editTargetWei = php_base + "NewPortal/App/Api/index.php/WeightDataNew/editTargetWeig";
	public static String editBodySize = php_base + "NewPortal/App/Api/index.php/WeightDataNew/editBodySize";// 更新身体围度指标时，更新，或插入新的身体围度数据
	public static String delBodySize = php_base + "NewPortal/App/Api/index.php/WeightDataNew/delBodySize";// 删除身体围度数据
	/**
	 * The glucose fields use BglucoseDataNew while bloodArticleList, between them, uses BloodData.
	 * Each articleList field reaches a different controller even though the action name repeats.
	 */
	public static String GetBglucoseData = php_base + "NewPortal/App/Api/index.php/BglucoseDataNew/GetBglucoseData";
	public static String sugararticleList = php_base + "NewPortal/App/Api/index.php/BglucoseDataNew/articleList";
	public static String bloodArticleList = php_base + "NewPortal/App/Api/index.php/BloodData/articleList";
	public static String bglucoseInfo = php_base + "NewPortal/App/Api/index.php/BglucoseDataNew/bglucoseInfo";
	public static String delBgluData = php_base + "NewPortal/App/Api/index.php/BglucoseDataNew/delBgluData";


	// 血糖
	public static String ModifyMStag = php_base + "NewPortal/App/Api/index.php/BglucoseDataNew/ModifyMStag";// 修改血糖标签
	/**
	 * ModifyMStag and setCustomTime sit under the same BglucoseDataNew controller as the glucose
	 * history fields above.
	 */
	public static String setCustomTime = php_base + "NewPortal/App/Api/index.php/BglucoseDataNew/setCustomTime";// 设置血糖自定义时间

	// 体重新接口
	public static String mouthWeiData = php_base + "NewPortal/App/Api/index.php/WeightDataNew/mouthWeiData";
	public static String jxArticle = php_base + "NewPortal/App/Api/index.php/WeightDataNew/jxArticle";
	public static String dataCompare = php_base + "NewPortal/App/Api/index.php/WeightDataNew/dataCompare";
	public static String bodySizeData = php_base + "NewPortal/App/Api/index.php/WeightDataNew/bodySizeData";

	/**
	 * modifyBloodInfo is a MemberInfo action, not part of the BloodData controller used by
	 * getBloodInfo and getDataTagInfo further down.
	 */
	public static String modifyBloodInfo = php_base + "NewPortal/App/Api/index.php/MemberInfo/modifyBloodInfo";// 保存血压相关信息

	public static String get_health_behavior_index = php_base + "/NewPortal/App/Api/index.php/AppV5/getHealthIndex/";
	/**
	 * health_behavior_trend ends with a slash after LastSevenWeeks, so additions become path
	 * segments.
	 */
	public static String health_behavior_trend = php_base + "NewPortal/App/Api/index.php/AppV5/LastSevenWeeks/";

	public static String HEALTH_BLOOD_GENERAL = php_base + "NewPortal/App/Api/index.php/Index/bloodGeneral";

	/**
	 * HEALTH_BLOOD_GENERAL, this field and HEALTH_BLOOD_USER_INFO all sit under the Index
	 * controller rather than a blood-specific one.
	 */
	public static String HEALTH_BLOOD_OTHERSCDATATARGET = php_base
			+ "NewPortal/App/Api/index.php/Index/otherScdataTarget";

	public static String HEALTH_BLOOD_USER_INFO = php_base + "NewPortal/App/Api/index.php/Index/userInfo";

	/**
	 * BLOODFATTIMELIST and BLOODFATDATA pair a time-list action with a historyinfo action under
	 * LipidsData. URICACIDTIMELIST and URICACIDDATA repeat that pairing under Uricacid.
	 */
	public static String BLOODFATTIMELIST = php_base + "NewPortal/App/Api/index.php/LipidsData/getlipidsDatass";

	public static String BLOODFATDATA = php_base + "NewPortal/App/Api/index.php/LipidsData/historyinfo";

	public static String URICACIDTIMELIST = php_base + "NewPortal/App/Api/index.php/Uricacid/getUtime";
	public static String URICACIDDATA= php_base + "NewPortal/App/Api/index.php/Uricacid/historyinfo";

	/**
	 * GENDERSTATUS and CONFIRMGENDER map to the getnews and istype actions under AppV5, so the
	 * field names give no hint of the action names.
	 */
	public static String GENDERSTATUS= php_base + "NewPortal/App/Api/index.php/AppV5/getnews";
	public static String CONFIRMGENDER= php_base + "NewPortal/App/Api/index.php/AppV5/istype";
	public static String heightInfo =php_base + "NewPortal/App/Api/index.php/HeightData/heightInfo";
	//sms增加验证码模块
	public static String sendvercode = php_base + "NewPortal/App/Api/index.php/AppV5/sendvercode";
	/**
	 * sendvercode and updatemobile are separate requests with nothing in this class linking them;
	 * any requirement that a code be sent before the number changes lies outside these fields.
	 */
	public static String updatemobile = php_base + "NewPortal/App/Api/index.php/AppV5/updatemobile";

	//收藏
	public static String getCollection = php_base + "NewPortal/App/Api/index.php/AppV5/getCollection";
	/**
	 * The same AppV5 delCollection path is also built separately for delCollectionEssay further
	 * down, so reassigning one of the two fields leaves the other as it was.
	 */
	public static String delCollection = php_base + "NewPortal/App/Api/index.php/AppV5/delCollection";
	
	//查询可以暂停健康管理的天数
	public static String getSuspendDays = php_base + "NewPortal/App/Api/index.php/AppV5/getSuspendDays";
	
	//暂停健康管理
	public static String doHelpOpera = php_base + "NewPortal/App/Api/index.php/AppV5/doHelpOpera";
	
	//获取鲜花规则
	public static String getFlower = php_base + "NewPortal/App/Api/index.php/AppV5/getFlower";
	/**
	 * mineReputation and the agreement pages are static HTML files under h5 rather than index.php
	 * API routes, and they carry no query part.
	 */
	public static String mineReputation = php_base + "h5/reputation/index.html";
	public static String service_agreement = php_base + "h5/PrivacyAgreement/serviceAgreement.html";
	public static String privacy_policy = php_base + "h5/PrivacyAgreement/PrivacyPolicy.html";
    //个人信息清单
	public static String personal_information_list = php_base + "h5/PrivacyAgreement2/CollectChecklist.html";
	//第三方协议清单
    public static String third_information_list = php_base + "h5/PrivacyAgreement2/SdkInfo.html";


	// 个人中心新版
	public static String MemberProfileNew = php_base + "NewPortal/App/Api/index.php/MemberInfo/MemberProfileNew";
	/**
	 * The medal and profile fields share the MemberInfo controller; myMedalList maps to the
	 * newMedalList action, not to a myMedalList action.
	 */
	public static String myMedalList = php_base + "NewPortal/App/Api/index.php/MemberInfo/newMedalList"; //我的勋章列表
	public static String myMedalAll = php_base + "NewPortal/App/Api/index.php/MemberInfo/myMedalAll"; //全部勋章
	public static String getTypeMedal = php_base + "NewPortal/App/Api/index.php/MemberInfo/getTypeMedal"; //勋章分类信息
	public static String walkingMedal = php_base + "NewPortal/App/Api/index.php/MemberInfo/walkingMedal"; //步行勋章
	public static String experPresInfo = php_base + "NewPortal/App/Api/index.php/MemberInfo/ExperPresInfo"; //专家推荐
	public static String cardShowImg = php_base + "NewPortal/App/Api/index.php/MemberInfo/cardShowImg"; //名片中的管家信息

	public static String COURSELIST = php_base + "NewPortal/App/Api/index.php/HealthTrain/courseList ";

	public static String COURSEINTRODUCTION = php_base
			+ "NewPortal/App/Api/index.php/HealthTrain/courseIntroduction";

	/**
	 * HEALTHTRAIN_INDEX and THTRAIN_INDEX reach the index and trainIndex actions of HealthTrain,
	 * two different handlers despite their similar names.
	 */
	public static String HEALTHTRAIN_INDEX = php_base + "NewPortal/App/Api/index.php/HealthTrain/index";

	public static String THTRAIN_INDEX = php_base + "NewPortal/App/Api/index.php/HealthTrain/trainIndex";
	public static String CAMP_LIST = php_base + "NewPortal/App/Api/index.php/HealthTrain/campList";

	/**
	 * CLOCKIN and the camp fields that follow share the HealthTrain controller with the course
	 * fields above, so they all move together if that controller path changes.
	 */
	public static String CLOCKIN = php_base + "NewPortal/App/Api/index.php/HealthTrain/clockIn";
	public static String CAMP_INTRODUCTION = php_base + "NewPortal/App/Api/index.php/HealthTrain/campIntroduction";
	public static String CAMP_DETAIL = php_base + "NewPortal/App/Api/index.php/HealthTrain/campDetail";

	public static String CAMP_DETAIL_DATA = php_base + "NewPortal/App/Api/index.php/HealthTrain/campDetailData";
	public static String ADD_CAMPCOURSE = php_base + "NewPortal/App/Api/index.php/HealthTrain/addCampCourse";
	/**
	 * GET_VIDEO, GET_PUB_RES and UPLOAD_PROGRESS map to videoContent, commonResource and
	 * progressRate, so none of the action names can be derived from the field names.
	 */
	public static String GET_VIDEO = php_base + "NewPortal/App/Api/index.php/HealthTrain/videoContent";
	public static String GET_PUB_RES = php_base + "NewPortal/App/Api/index.php/HealthTrain/commonResource";
	public static String UPLOAD_PROGRESS = php_base + "NewPortal/App/Api/index.php/HealthTrain/progressRate";

	/**
	 * HEALTH_MANAGE_STATUE reaches healthManageStatus under HealthTrain, the same controller as
	 * TODAY_PLAN and CUSTOMIZ_INFO below.
	 */
	public static String HEALTH_MANAGE_STATUE = php_base + "NewPortal/App/Api/index.php/HealthTrain/healthManageStatus";

	// 轮二专用的每小时步数接口
	public static String getWalkingData = php_base + "NewPortal/App/Api/index.php/AppV5/newWalkingData";
	
	// 动作演示
	public static String ACTION_INTRODUCTION = php_base + "NewPortal/App/Api/index.php/HealthTrain/actionIntroduction";
	// 今日方案
	public static String TODAY_PLAN = php_base + "NewPortal/App/Api/index.php/HealthTrain/healthManageInfoNew";

	public static String CUSTOMIZ_INFO = php_base + "NewPortal/App/Api/index.php/HealthTrain/customizinfo";
	//正在学习课表
	public static String MY_CLASSES = php_base + "NewPortal/App/Api/index.php/HealthTrain/myCourses";

	//网页
	//制定后方案,计划的详情页面
	public static String MAKE_PLAN = php_base + "h5/healthTrain/makePlan.html";
	/**
	 * The h5/healthTrain pages are plain HTML addresses with no query part, so any user or plan
	 * identifiers a page needs must be added by the code that opens it.
	 */
	public static String EVALUATION_BRIEF = php_base + "h5/healthTrain/evaluationBrief.html";
	public static String TEST_BRIEF = php_base + "h5/healthTrain/testBrief.html";
	public static String SPORTS_TEST = php_base + "h5/healthTrain/sportsTest.html";
	public static String HEALTH_ASSESSMENT_QUESTIONNAIRE = php_base + "h5/healthTrain/healthAssessmentQuestionnaire.html";

	// 获取定制课程列表
	public static String CUSTOMIZED_COURSE = php_base + "NewPortal/App/Api/index.php/HealthTrain/customizedCourse";
	/**
	 * CANCEL_CAMP_CUSTOMIZE and CUSTOMIZED_COURSE share the HealthTrain controller;
	 * cancelCampCustomize is its own action and not a parameter of customizedCourse.
	 */
	public static String CANCEL_CAMP_CUSTOMIZE = php_base + "NewPortal/App/Api/index.php/HealthTrain/cancelCampCustomize";

	public static String UPLOAD_WEIGHT = php_base + "NewPortal/App/Api/index.php/Dietmonitor/chgWeight";// 上传体重
	/**
	 * Unlike the other DataServer_NEW fields, UPLOAD_RECIPE already carries a query with the
	 * commond parameter, so further parameters must be joined with an ampersand. A second question
	 * mark would make them part of the commond value.
	 */
	public static String UPLOAD_RECIPE = upload_base
			+ "DataServer_NEW/IHttpServletDataService?commond=appRecDataUpload";
	public static String DAY_CFDETAIL = php_base + "NewPortal/App/Api/index.php/HealthTrain/dayCfDetail";

	/**
	 * WEIGHT_MAG_INDEX ends with a slash after weightMagIndex, while php_weightManage near the end
	 * reaches a separate weightManage action with no slash.
	 */
	public static String WEIGHT_MAG_INDEX = php_base + "NewPortal/App/Api/index.php/WeightDataNew/weightMagIndex/";


	/**
	 * PersonSignInfoConfirm is declared final but built from the non-final php_base, so it is set
	 * at class initialization and is not inlined into readers.
	 */
	public static final String PersonSignInfoConfirm = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/PersonSignInfo";//专题页面个人填写报名信息的点击确认接口

	// 睡眠主从机主动上传的数据获取睡眠指数值
	public static String GET_SLEEP_DATA = php_base + "NewPortal/App/Api/index.php/SleepDataNew/getSleepData/";
	// 睡眠详情
	public static String GET_SLEEP_DATA_DETAIL = php_base + "NewPortal/App/Api/index.php/SleepDataNew/sleepInfo/";
	// 睡眠分析问卷
	public static String GET_SLEEP_ANALYZE = php_base + "NewPortal/App/Api/index.php/SleepDataNew/sleepQues/";
	// 睡眠标签分析
	public static String GET_SLEEP_TAG_ANALYSIS = php_base + "NewPortal/App/Api/index.php/SleepDataNew/tagAnalysis/";

	//我的反馈列表
	public static String GET_MY_FEEDBACK_LIST = php_base + "NewPortal/App/Api/index.php/Abnormal/abnormalList";
	/**
	 * GET_HEALTH_ASSESSMENT reaches a HealthTrain API action, while
	 * HEALTH_ASSESSMENT_QUESTIONNAIRE above is a static h5 page, so the two are used differently.
	 */
	public static String GET_HEALTH_ASSESSMENT =php_base + "NewPortal/App/Api/index.php/HealthTrain/healthAssessment";

	public static String trainingList = php_base + "NewPortal/App/Api/index.php/HealthTrain/trainingList";
	public static String makePlans = php_base + "NewPortal/App/Api/index.php/HealthTrain/makePlans";
	public static String customizeTip = php_base + "NewPortal/App/Api/index.php/HealthTrain/customizeTip";
	public static String hasClash = php_base + "NewPortal/App/Api/index.php/HealthTrain/hasClash";
	/**
	 * reCustomization and hasClash share the HealthTrain controller with makePlans and
	 * customizeTip, and each is a separate action call.
	 */
	public static String reCustomization = php_base + "NewPortal/App/Api/index.php/HealthTrain/reCustomization";



	public static final String mobile_base = "https://mobile.fitcloud.example/"; //和服务器交互用的地址

	//应用域名地址
	public static final String logout = "https://mobile.fitcloud.example/";
	/**
	 * logoff_java appends a servlet path to logout, the final base declared just above, so it is a
	 * constant too. The non-final loginurl and changepassurl below build the same text separately
	 * at class initialization.
	 */
	public static final String logoff_java = logout + "NEW_WAE_phone/Login_Reguser_Service";
	public static final String userInvitationCode = logout + "/phoneServer/user/invite/codes";

	/**
	 * WX_IS_BIND and GetUserLogin both end in GetUserLogin but under WxLogin_Reguser_Service and
	 * Login_Reguser_Service, so the servlet segment is what separates them.
	 */
	public static final String WX_IS_BIND = "https://wapjava.fitcloud.example/phoneServer/WxLogin_Reguser_Service/GetUserLogin"; // 查询是否绑定手机号
	public static final String Register = "https://wapjava.fitcloud.example/phoneServer/Login_Reguser_Service/RegisterByPwd";
	public static final String WriteOff = "https://wapjava.fitcloud.example/phoneServer/Login_Reguser_Service/WriteOff";
	public static final String DIET_PERSON_INFO = "https://wapjava.fitcloud.example/phoneServer/Login_Reguser_Service/GetDietInfo";
	public static final String CHECK_PHONE = "https://wapjava.fitcloud.example/phoneServer/WxLogin_Reguser_Service/CheckPhoneNew";
	/**
	 * LOGIN_CAPTCHA stops at the servlet name with no action segment, so whatever selects an SMS
	 * or a voice code has to travel in the request itself.
	 */
	public static final String LOGIN_CAPTCHA = "https://wapjava.fitcloud.example/phoneServer/Login_Reguser_Service"; // 获取登录/注册短信验证码或语音验证码
	public static final String GetUserInfo = "https://wapjava.fitcloud.example/phoneServer/Login_Reguser_Service/GetUserInfo"; // 获取用户个人信息
	public static final String GetDisturb = "https://wapjava.fitcloud.example/phoneServer/user/get/disturb"; // 获取免打扰
	public static final String SetDisturb = "https://wapjava.fitcloud.example/phoneServer/user/set/disturb"; // 设置免打扰
	public static final String GetUserLogin = "https://wapjava.fitcloud.example/phoneServer/Login_Reguser_Service/GetUserLogin"; // 获取用户个人id和token
	public static final String GetPedometerInfo = "https://wapjava.fitcloud.example/phoneServer/Login_Reguser_Service/GetPedometerInfo";
	public static final String GET_WEIGHT = "https://wapjava.fitcloud.example/phoneServer/Login_Reguser_Service/GetDietWeightInfo";
	/**
	 * GET_HEART_DATA is the only field here on the User_HeartRate_Service servlet; the fields
	 * around it use Login_Reguser_Service or the user paths.
	 */
	public static final String GET_HEART_DATA = "https://wapjava.fitcloud.example/phoneServer/User_HeartRate_Service/GetUserHeartRateDatas";
	public static final String GET_DEVICE_INFO = "https://wapjava.fitcloud.example/phoneServer/Login_Reguser_Service/getDeviceInfo";// 查询个人设备信息
	public static final String GET_FRIEND_STATE = "https://wapjava.fitcloud.example/phoneServer/Friend_Service/info"; // 获取好友状态

	/**
	 * upDataHoursStep ends at walkHour/getTodayData with no query part, so the hour data it
	 * carries must be sent in the request.
	 */
	public static final String upDataHoursStep = "https://wapjava.fitcloud.example/phoneServer/walkHour/getTodayData"; // 上传小时步数

	//临时数据保存接口
	public static String tcUploadData = "https://sync.fitcloud.example/DataServer_NEW/IHttpServletTcDataService"; // 血压体温历史数据补充方法

	// 设备数据上传接口
	public static String weight_url = upload_base //体重
			+ "DataServer_NEW/IHttpServletWeightDataService";

	/**
	 * Although these device upload fields are built only from the constant upload_base, they are
	 * not final and so are not constants. They are set at class initialization, any code may
	 * reassign them, and readers then see the new address.
	 */
	public static String glucose_url = upload_base //血糖
			+ "DataServer_NEW/IHttpServletGlucoseDataService";

	public static String uploadjbq = upload_base //计步器
			+ "DataServer_NEW/IHttpServletDataService";

	public static String uploadHeart = upload_base //心率
			+ "DataServer_NEW/IHttpServletHeartRateDataService";

	public static String uploadSleep = upload_base //睡眠
			+ "DataServer_NEW/IHttpServletSleepDataService";

	public static String blood_url = upload_base //血压
			+ "DataServer_NEW/IHttpServletBloodDataService";

	/**
	 * oneclient_login and em_url sit under the IMTE path on upload_base rather than
	 * DataServer_NEW, so they reach another service on the same host.
	 */
	public static String oneclient_login = upload_base
			+ "IMTE/users/getLastClientId";

	public static String city_list = upload_base //城市列表数据
			+ "DataServer_NEW/PCPedUploadFlowsService";

	/**
	 * em_url ends at IMTE without a trailing slash, so any path appended to it needs a leading
	 * slash.
	 */
	public static String em_url = upload_base
			+ "IMTE";

	/**
	 * fileuploadurl and the NEW_WAE_phone fields below are built from logout, the mobile host
	 * base, not from php_base or the upload bases.
	 */
	public static String fileuploadurl = logout + "NEW_WAE_phone/FileUpload_Service";

	//接口调用合集

	public static String loginurl = logout + "NEW_WAE_phone/Login_Reguser_Service";

	/**
	 * settingurl and sporturl hold the same SettingService text but are separate non-final fields,
	 * so reassigning one does not affect the other.
	 */
	public static String settingurl = logout + "NEW_WAE_phone/SettingService";

	public static String addressmatch = logout + "NEW_WAE_phone/AddressBookService";

	/**
	 * wanbumessage reaches PortalDataService on the same NEW_WAE_phone path as the login and
	 * setting servlets.
	 */
	public static String wanbumessage = logout + "NEW_WAE_phone/PortalDataService";

	//修改密码
	public static String changepassurl = logout + "NEW_WAE_phone/Login_Reguser_Service";


	//运动设置
	public static String sporturl = logout + "NEW_WAE_phone/SettingService";



	/**
	 * lorrero_help_php ends right after index.php/, so the caller appends the route inside the
	 * help application.
	 */
	public static String lorrero_help_php = php_base + "NewPortal/App/Help/index.php/";//帮助中心

	public static String lorrero_contribute_show = php_base + "NewPortal/App/NewVote/index.php/";  // 健康投稿

	/**
	 * health_article_detail ends with article/, so the segment the caller appends follows that
	 * path directly.
	 */
	public static String health_article_detail = php_base + "NewPortal/App/PhoneApi/index.php/Article/Index/article/";// 文章详情

	//通用的接口
	public static String recipe_detail = php_base + "NewPortal/App/HealthManage/index.php/"
			+ "NewHealth/MessageDetails/qid/";

	//旧的祝你健康
	public static String lorrero_weibo = php_base + "weibo/api.php";

	// 问卷相关
	public static String questionnaire_unfinished = php_base + "NewPortal/App/Api/index.php/"
			+ "HealthQuestionnaireList/getNoFinishNum/";
	/**
	 * The questionnaire fields end with a slash, so parameters such as a user id are appended as
	 * path segments rather than as a query.
	 */
	public static String questionnaire_list = php_base + "NewPortal/App/Api/index.php/"
			+ "HealthQuestionnaireList/showQuestionnaireList/";
	public static String questionnaire_myself = php_base + "NewPortal/App/Api/index.php/"
			+ "QuestionnaireUser/uesrQuestion/";

	// 每日排行旧接口
	public static String everyday_ranking_url = php_base + "NewPortal/App/Api/index.php/"
			+ "DailyRank/index/userid/";
	// 新活动中心
	public static String apply_manage2 = php_base + "h5/applyManage/index.html?userid=";
	public static String apply_leader2 = php_base + "applyLeader/index.html?userid=";
	public static String start_activity2 = php_base + "startactivity/index.html?userid=";

	// 8.我的数据
	public static String lorrero_php = php_base + "NewPortal/App/Api/index.php/";
	// 文件上传
	public static String upload_files = php_base + "upload_files/";

	// 计步器计步页面内打开
	public static String apply_manage = php_base + "h5/applyManage/index_1.html?userid=";
	/**
	 * apply_club_manage has no userid= suffix, unlike apply_manage, apply_leader and
	 * start_activity around it, so it is opened without a user id in the address.
	 */
	public static String apply_club_manage = php_base + "h5/applyManage/index_2.html";
	/**
	 * apply_leader and start_activity end with userid=, so the caller appends only the id value,
	 * and that completes the query string.
	 */
	public static String apply_leader = php_base + "h5/applyLeader/index_1.html?userid=";
	public static String start_activity = php_base + "h5/startactivity/index_1.html?userid=";
	/**
	 * step_user_rank reaches getUserRank under AppV5, while the newer step ranking fields further
	 * down use the DailyRank controller.
	 */
	public static String step_user_rank = php_base + "NewPortal/App/Api/index.php/AppV5/getUserRank";
	/**
	 * bloodFatHtml and uricAcidHtml end with userid= for an appended id, while purineTable has no
	 * query and is opened as it is.
	 */
	public static String bloodFatHtml = php_base + "h5/weightManage/BloodLipidDetails.html?userid=";

	public static String uricAcidHtml = php_base + "h5/weightManage/CompareUricAcid.html?userid=";
	public static String purineTable = php_base + "h5/weightManage/Purine.html";

	//轮2首页头条调用的新闻接口

	public static String getHealthNews = php_base + "NewPortal/App/Api/index.php/AppV5/getHealthNews";

	//获取首页排行

	public static String getIndexRanking = php_base + "NewPortal/App/Api/index.php/AppV5/getIndexRanking";//获取排行数据

	//每日排行点赞功能

	public static String editHealthRank = php_base + "NewPortal/App/Api/index.php/AppV5/editHealthRank";//健康排行、步数排行

	//获取消息是否已经读取

	public static String getMessageRead = php_base + "NewPortal/App/Api/index.php/AppV5/getMessageRead";//获取未读消息接口。

	//增加亲友引起对方恭喜

	public static String addLikeFriends = php_base + "NewPortal/App/Api/index.php/AppV5/addLikeFriends";//消息模块恭喜

	/**
	 * getHealthRank, getIndexRanking and editHealthRank are separate AppV5 actions: two read
	 * rankings and one changes them.
	 */
	public static String getHealthRank = php_base + "NewPortal/App/Api/index.php/AppV5/getHealthRank";//健康排行

	// 运动登记

	public static String getActivityItems = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/getActivityItems";//获取活动项目层列表


	/**
	 * getSelectUnit maps to the selectGroups action, while selectUnit below maps to an action
	 * actually named selectUnit, so the two names must not be swapped.
	 */
	public static String getSelectUnit = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/selectGroups";//获取可选择的组队

	public static String teamNumCheckMax = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/groupnum";//组队人数最大值验证接口

	/**
	 * sportCreateGroup ends in createGroup under ActivitiesSignup, the third controller in this
	 * class with an action of that name.
	 */
	public static String sportCreateGroup = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/createGroup";//创建报名组队

	/**
	 * askForTeam maps to the JoinTheUnit action, whose name has no direct relation to the field
	 * name.
	 */
	public static String askForTeam = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/JoinTheUnit";//申请加入组队

	public static String selectUnit = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/selectUnit";//用户团队类型接口

	public static String getSelectGoods = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/getSelectGoods";//查询可选择商品

	public static String getActibeKeepsake = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/getActibeKeepsake";//查询活动奖品

	public static String getpackagedetil = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/getpackagedetil";//活动商品详情接口

	public static String getGoodsDteil = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/getGoodsDteil";//商品详情加入购物车

	/**
	 * getGroupInfo reaches groupInfo under ActivitiesSignup, while the groupInfo field above
	 * reaches the action of that name under ActiveManage.
	 */
	public static String getGroupInfo = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/groupInfo";//组队信息详情接口

	public static String toExamineUnit = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/toExamineUnit";//运动登记在申请组队列表对参赛用户进行操作

	/**
	 * quitTeamMember maps to ActivitiesSignup/quitGroup, while userExitTeam further down uses the
	 * separate userQuitGroup action on the same controller.
	 */
	public static String quitTeamMember = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/quitGroup";//队长移出组队成员

	public static String getTeamMemberList = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/geoupMemberList";//组队的成员列表

	public static String examineMember = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/examineMember";//通过或拒绝申请组队成员

	public static String signupSportInfo = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/signupInfo";//运动登记项目信息获取

	public static String activitiesSignup = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/activitiesSignup";//运动登记

	public static String getCity = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/getCity";//运动登记获取地址

	/**
	 * sportCommitOrder is the ActivitiesSignup commitOrder action, distinct from
	 * GET_Active_CommitOrder under OnedayActive and from the shop's Orders/commitOrder.
	 */
	public static String sportCommitOrder = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/commitOrder";//运动登记提交订单

	public static String saveSignInfoTemp = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/saveSignInfoTemp";//运动登记保存订单信息

	/**
	 * sportInfoFormPay reaches ActivitiesSignup/payment, separate from DAY_ACTIVE_PAYMENT under
	 * OnedayActive and from the shop's Payment/index.
	 */
	public static String sportInfoFormPay = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/payment";//运动提交订单信息到支付

	public static String getSportMySignupInfo = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/getMySignup";//运动获取我的运动报名，1为待支付，2为已支付

	public static String sportInviteToShare = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/inviteToShare";//运动邀请分享信息

	public static String sportActLogoName = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/actLogoDetails";//运动获取活动参数

	public static String saveActiveGoods = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/saveActiveGoods";//运动获取挑战目标和礼品


	// 血压

	public static String getBloodInfo = php_base + "NewPortal/App/Api/index.php/BloodData/BloodInfo";//血压详情数据获取

	/**
	 * getDataTagInfo and getBloodInfo share the BloodData controller, whose articleList action is
	 * reached through bloodArticleList.
	 */
	public static String getDataTagInfo = php_base + "NewPortal/App/Api/index.php/BloodData/dataTagInfo";//血压手动添加获取标签详情数据

	// 朋友圈

	public static String WriteBlog = php_base + "NewPortal/App/Api/index.php/Blog/WriteBlog";//写一条微博记录

	public static String getRanking = php_base + "NewPortal/App/Api/index.php/Blog/getRanking";//好友排名列表

	public static String getOfficial = php_base + "NewPortal/App/Api/index.php/Blog/getOfficial";//官方账号列表

	/**
	 * userBackgroundImage is an AppV5 action even though it sits among the Blog controller fields.
	 */
	public static String userBackgroundImage = php_base + "NewPortal/App/Api/index.php/AppV5/UserBackgroundImage";//用户背景图

	public static String getUserState = php_base + "NewPortal/App/Api/index.php/Blog/getUserState";

	public static String followUsers = php_base + "NewPortal/App/Api/index.php/Blog/followUsers";//关注

	public static String changePraise = php_base + "NewPortal/App/Api/index.php/Blog/changePraise";//点赞

	public static String getComment = php_base + "NewPortal/App/Api/index.php/Blog/comment";//评论列表

	public static String GetReblogs = php_base + "NewPortal/App/Api/index.php/Blog/GetReblogs";//转发列表

	public static String getWaitForRelease = php_base + "NewPortal/App/Api/index.php/Blog/getWaitforRelease";//待发布的草稿数量

	public static String getRelatedToMeList = php_base + "NewPortal/App/Api/index.php/Blog/getRelatedToMeList";//获取涉及我的朋友圈

	/**
	 * getRelatedNum and getRelatedToMeList sit side by side under Blog as separate actions, one
	 * for the count and one for the list.
	 */
	public static String getRelatedNum = php_base + "NewPortal/App/Api/index.php/Blog/getRelatedNum";//获取涉及我的朋友圈数量

	/**
	 * getRemoveRelate maps to the shorter rmRelate action.
	 */
	public static String getRemoveRelate = php_base + "NewPortal/App/Api/index.php/Blog/rmRelate";//移出朋友圈

	public static String getBlogTopicList = php_base + "NewPortal/App/Api/index.php/Blog/getBlogTopicList";//获取朋友圈标签信息

	public static String saveBlogTopic = php_base + "NewPortal/App/Api/index.php/Blog/saveBlogTopic";//保存朋友圈标签信息接口

	public static String getBlogMessage = php_base + "NewPortal/App/Api/index.php/Blog/getBlogMessage";//系统样纸列表

	public static String getOneBlogTopic = php_base + "NewPortal/App/Api/index.php/Blog/getOneBlogTopic";//通过标签朋友圈及标签详情信息


	//健康咨询 数据接口
	public static String HEALTH_MANAGER_LIST = php_base + "NewPortal/App/Api/index.php/HealthInfo/getExpertList";
	/**
	 * HEALTH_COIN_DEDUCT and HEALTH_COIN_BALANCE map to coindec and getCoininfo under HealthInfo,
	 * so again the field names do not spell out the actions.
	 */
	public static String HEALTH_COIN_DEDUCT = php_base + "NewPortal/App/Api/index.php/HealthInfo/coindec"; // 医生币在线抵扣接口
	public static String HEALTH_COIN_BALANCE = php_base + "NewPortal/App/Api/index.php/HealthInfo/getCoininfo"; //  获取医生币余额接口
	/**
	 * The three consult message fields are built from unread_message and are not final, so each
	 * one is set at class initialization even though its base is a constant.
	 */
	public static String ConsultSessionList = unread_message + "pc-server/app/health/get/sessionList";
	public static String ConsultUnreadMessage = unread_message + "pc-server/app/health/get/noReadMessage";
	public static String ConsultAlreadyReadMessage = unread_message + "pc-server/app/health/get/readMessage";
	/**
	 * ConsultingPic uploads through php_base's HealthInfo controller, not through the
	 * unread_message host that carries the consult session fields above.
	 */
	public static String ConsultingPic = php_base + "NewPortal/App/Api/index.php/HealthInfo/uploadpic";


	//推送token上传
	public static final String UPLOAD_USER_PUSH_TOKEN = upload_base + "IMTE/users/uploadUserPushToken";


	//轮四新加的模块
	public static String advertRecommend = php_base + "NewPortal/App/Api/index.php/MemberInfo/getEquipmentInfo";
	/**
	 * bulletScreenIndex and bulletScreenAdd share Active5 and differ only in the action segment.
	 */
	public static String bulletScreenIndex = php_base + "NewPortal/App/Api/index.php/Active5/bulletScreenIndex";
	public static String bulletScreenAdd = php_base + "NewPortal/App/Api/index.php/Active5/bulletScreenAdd";

	/**
	 * PKHISTORYINFO and PKHISTORYINFO_1, like STARTPK and STARTPK_1 below, name the same action
	 * under Active5 and BlogPk, so the suffix decides the controller.
	 */
	public static String PKHISTORYINFO = php_base + "NewPortal/App/Api/index.php/Active5/pkHistoryInfo";//获取pk记录
	public static String PKHISTORYINFO_1 = php_base + "NewPortal/App/Api/index.php/BlogPk/pkHistoryInfo";//获取pk记录
	public static String GETPKSPECIALAREA = php_base + "NewPortal/App/Api/index.php/Active5/getPkSpecialarea";//获取pk专区
	public static String GETACTMESSAGE = php_base + "NewPortal/App/Api/index.php/Active5/getActMessage";//获取活动消息
	public static String STARTPK = php_base + "NewPortal/App/Api/index.php/Active5/startPk";//获取pk
	public static String STARTPK_1 = php_base + "NewPortal/App/Api/index.php/BlogPk/startPk";//获取pk
	/**
	 * SELECTACTIVEUSER and ACTIVEUSERS are built from upload_base under IMTE/active, unlike the
	 * Active5 fields around them that use php_base.
	 */
	public static String SELECTACTIVEUSER = upload_base + "IMTE/active/selectActiveUser";//获取pk人
	public static String ACTIVEUSERS = upload_base + "IMTE/active/ActiveUsers";//获取pk人

	/**
	 * getChallengeInfo and getPkJudge use Active5, while newChallengeInfo and newPkJudge further
	 * down reach the same action names under BlogPk.
	 */
	public static String getChallengeInfo = php_base + "NewPortal/App/Api/index.php/Active5/getChallengeInfo";//PK 挑战信息
	public static String getPkJudge = php_base + "NewPortal/App/Api/index.php/Active5/pkJudge";//PK 二次运动

	//年度回顾新加的模块

	public static String myLotteryAddress = php_base + "NewPortal/App/Api/index.php/Lottery/myLotteryAddress";//我的地址
	/**
	 * myLotteryAddress and addLotteryAddress share the Lottery controller, and the save side maps
	 * to ApplotteryAddress.
	 */
	public static String addLotteryAddress = php_base + "NewPortal/App/Api/index.php/Lottery/ApplotteryAddress";//保存我的地址

	// 课间操问答

	public static String shortTaskListNew = php_base + "NewPortal/App/Api/index.php/ShortTasklist/shortListNew";//获取首页信息
	/**
	 * The ShortTasklist fields differ only in their action segment. shortSeeQuestionShow maps to
	 * shortQuestionShow, and shortAnswer maps to the capitalized ShortAnswer.
	 */
	public static String shortTaskInfo = php_base + "NewPortal/App/Api/index.php/ShortTasklist/shortTaskInfo";//获取免责信息
	public static String shortQuestionNew = php_base + "NewPortal/App/Api/index.php/ShortTasklist/shortQuestionNew";//获取题目
	public static String shortSeeQuestionShow = php_base + "NewPortal/App/Api/index.php/ShortTasklist/shortQuestionShow";//查看答案
	public static String shortAnswer = php_base + "NewPortal/App/Api/index.php/ShortTasklist/ShortAnswer";//获取答题排名结果

	// 积分规则及排行榜规则
	public static String behaviorScoreExplain = php_base + "h5/pointsRules/pointsRules.html";  // 行为积分规则说明
	/**
	 * behaviorScoreExplain and rankRewardExplain are static h5 rule pages with no query part.
	 */
	public static String rankRewardExplain = php_base + "h5/LeaderboardRules/leaderboardRules.html";  // 排行榜规则说明

	// 步数排行榜
	public static String communityStepRanking = php_base + "NewPortal/App/Api/index.php/DailyRank/newZambialist"; // 社区步数排行
	/**
	 * communityStepRanking and stepFriendRanking map to newZambialist and newGetDayRank under
	 * DailyRank, so the field names do not match the actions.
	 */
	public static String stepFriendRanking = php_base + "NewPortal/App/Api/index.php/DailyRank/newGetDayRank"; // 好友步数排行
	public static String communityStepPraise = php_base + "NewPortal/App/Api/index.php/DailyRank/setDayRankPraise"; // 社区排行点赞
	public static String stepRankBannerDetail = php_base + "NewPortal/App/Api/index.php/DailyRank/getPopupMsg"; // 步数排行轮播图详情
	public static String addCollectionEssay = php_base + "NewPortal/App/Api/index.php/AppV5/addCollection";//收藏
	public static String delCollectionEssay = php_base + "NewPortal/App/Api/index.php/AppV5/delCollection";//取消收藏
	/**
	 * isCollectEssay asks the Article controller, while addCollectionEssay and delCollectionEssay
	 * change collections through AppV5.
	 */
	public static String isCollectEssay = php_base + "NewPortal/App/Api/index.php/Article/isArticleColl";//查询用户是否收藏过该文章
	public static String trendCollectOrCancel = php_base + "NewPortal/App/Api/index.php/Blog/setCollect";//收藏或者取消朋友圈
	public static String collectTrendList = php_base + "NewPortal/App/Api/index.php/Blog/getBlogCollect";//获取收藏好友圈信息
	public static String userMedalLastInfo = php_base + "NewPortal/App/Api/index.php/MemberInfo/UserMedalLastInfo";
	public static String otherHealthIndexHide = php_base + "NewPortal/App/Api/index.php/AppV5/otherScdataHide";//不显示其他指标设置为灰色
	public static String isShowClothingWeight = php_base + "NewPortal/App/Api/index.php/WeightDataNew/isshowOrig";//获取是否显示衣物体重
	public static String historySportPrescribe = php_base + "NewPortal/App/Api/index.php/HealthTrain/getPrescripMeg";
	/**
	 * hideWeChatStep maps to the DeviceManage wxHide action.
	 */
	public static String hideWeChatStep = php_base + "NewPortal/App/Api/index.php/DeviceManage/wxHide";//是否同步微信步数到首页
	public static String getUserExpireCoin = php_base + "NewPortal/App/Api/index.php/Shop/getUserExpireCoin";//健康币即将过期弹框
	public static String showTaskAnswer = php_base + "NewPortal/App/Api/index.php/Task/renewAnswer";//答案详解获取显示答案
	public static String dataStatistics = php_base + "NewPortal/App/Api/index.php/MemberInfo/dataStatistics";//调查接口

	//社区排行
	public static String blogClubRankList = php_base + "/NewPortal/App/Api/index.php/Blog/blogClubRankList";//获取社区排行

	public static final String newChallengeInfo = php_base + "/NewPortal/App/Api/index.php/BlogPk/getChallengeInfo";//PK 挑战信息
	public static String newPkJudge = php_base + "/NewPortal/App/Api/index.php/BlogPk/pkJudge";//PK 二次运动
	public static String newPkSpecialarea = php_base + "/NewPortal/App/Api/index.php/BlogPk/getPkSpecialarea";//PK专区信息

	// 新轮六
	public static String passingPointDetail = php_base + "/NewPortal/App/Api/index.php/Active6/pathPointDetail";//过点详情
	public static String quickMessage = php_base + "/NewPortal/App/Api/index.php/Active6/quickmessage";//快且消息获取
	public static String messageBoardList = php_base + "/NewPortal/App/Api/index.php/Active6/getMesboardList";//留言列表获取
	public static String saveMessageBoard = php_base + "/NewPortal/App/Api/index.php/Active6/saveMesboard";//保存留言
	public static String sixActiveLottery = php_base + "/NewPortal/App/Api/index.php/Active6/getActiveLottery";//轮六抽奖
	public static String sixMyPrizeRecord = php_base + "/NewPortal/App/Api/index.php/Active6/lotteryRecord";//轮六我的抽奖记录
	public static String passingPointList = php_base + "/NewPortal/App/Api/index.php/Active6/pointsList";//轮六过点记录
	/**
	 * prizeDetailsH5 ends with userid=, so the caller appends only the id value.
	 */
	public static String prizeDetailsH5 = php_base + "/h5/prizeDetails/index.html?userid=";//奖品详情H5（新轮六、轮七）

	//轮七
	public static String customCompeteList = php_base + "/NewPortal/App/Api/index.php/OnedayActive/activityCustList";//查询轮七活动列表
	public static String saveActivityCustom = php_base + "/NewPortal/App/Api/index.php/OnedayActive/saveActivityCust";//轮七活动申请，保存自定义活动
	public static String getActiveThemeRule = php_base + "/NewPortal/App/Api/index.php/OnedayActive/getActivityRule";//获取主题定制信息
	public static String getActiveDescInfo = php_base + "/NewPortal/App/Api/index.php/OnedayActive/getPassedDetails";//获取活动详情
	/**
	 * saveSupplementInfo maps to savesignup under OnedayActive and is a separate action from
	 * GET_ACTIVE_SIGNUP's signUp.
	 */
	public static String saveSupplementInfo = php_base + "/NewPortal/App/Api/index.php/OnedayActive/savesignup"; //保存报名信息，但还未提交订单
	/**
	 * applyCompeteIntroduce and applyCompeteThemeRule end with userid=, so the caller supplies
	 * only the id.
	 */
	public static String applyCompeteIntroduce = php_base + "/h5/applyCompetition/index.html?userid="; //申请赛事申请说明
	public static String applyCompeteThemeRule = php_base + "/h5/themeIntroduction/index.html?userid=";//主题活动说明

	//轮八
	public static String healthWalkingPkMessage = php_base + "/NewPortal/App/Api/index.php/BlogPk/getPkNewsList";//步行挑战消息动态
	public static String healthWalkingPkCoinNum = php_base + "/NewPortal/App/Api/index.php/BlogPk/pkHealthCoins";//步行挑战赠送的健康币
	public static String healthWalkingVegetableList = php_base + "/NewPortal/App/Api/index.php/BlogPk/getfarmFruit";//蔬果未买的历史记录
	public static String invitePkDetail = php_base + "/NewPortal/App/Api/index.php/BlogPk/getPkDetail";//步行挑战邀请详情
	public static String revisePkMessageState = php_base + "/NewPortal/App/Api/index.php/BlogPk/saveNewsRecive";//修改消息读取状态
	public static String zoneHomeInfo = php_base + "/NewPortal/App/Api/index.php/ActivityTopic/getActInfo";//专区活动数据
	/**
	 * userExitTeam maps to userQuitGroup, the action used when members leave a team themselves,
	 * separate from the quitGroup action behind quitTeamMember.
	 */
	public static String userExitTeam = php_base + "/NewPortal/App/Api/index.php/ActivitiesSignup/userQuitGroup";//自己退出组队
	public static String zoneShareData = php_base + "NewPortal/App/Api/index.php/ActivityTopic/getShareSign";//获取分享信息
	public static String signShareActity = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/SignShareActity";//获取分享信息
	/**
	 * messageBoardBelongTo reaches getActGtype under Active6, beside the Active6 message board
	 * fields declared earlier.
	 */
	public static String messageBoardBelongTo = php_base + "NewPortal/App/Api/index.php/Active6/getActGtype";

	/**
	 * shopHealthOther, shopUnreadMessage and alreadyReadMessage are final and built from the
	 * constant unread_message, so they are compile-time constants inlined into the classes that
	 * read them.
	 */
	public static final String shopHealthOther = unread_message + "pc-server/user/get/unRead"; //获取未读消息数
	public static final String shopUnreadMessage = unread_message + "pc-server/mall/get/unReadMessage"; //获取消息列表
	public static String shopGoodsMore = baseShop + "/Index/getGoodsList";//获取更多商品
	public static final String alreadyReadMessage = unread_message + "pc-server/mall/update/unReadMessage"; //修改消息为已读
	public static String isArticleOperate = php_base + "/NewPortal/App/Api/index.php/Article/isArticleOpera"; //文章是否点过赞
	public static String activitiesRecommendList = php_base + "/NewPortal/App/Api/index.php/AppV5/getRecActivity"; //获取赛事推荐列表
	/**
	 * The two certification fields are full literals on the mobile host and are not built from
	 * logout, so changing that base does not move them.
	 */
	public static String getCertifiedVerifyCode = "https://mobile.fitcloud.example/phoneServer/user/CertifiedMember/getVerifyCode"; //获取认证信息验证码
	public static String getCertifiedSubmit = "https://mobile.fitcloud.example/phoneServer/user/CertifiedMember/submit"; //认证提交

	public static String zoneActivitiesMore = php_base + "/NewPortal/App/Api/index.php/ActivityTopic/activityList";//专区赛事列表
	public static String uploadVideoSubmission = php_base + "/NewPortal/App/NewVote/index.php/Index/Index/uploadVideo";//投稿视频上传
	public static String submitMediaContribute = php_base + "/NewPortal/App/NewVote/index.php/Index/Index/newAppVote";//提交视频投稿信息
	/**
	 * signUpShareJudge is final but built from php_base, so it is set at class initialization
	 * rather than inlined.
	 */
	public static final String signUpShareJudge = php_base + "/NewPortal/App/Api/index.php/ActivitiesSignup/getSiginShare";//运动报名分享
	public static String confirmTime = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/confirmTime";//运动报名确认时间

	/**
	 * The final fields in this run are all built from php_base, so none of them is a compile-time
	 * constant; each is evaluated once when the class initializes.
	 */
	public static final String invitationCode = php_base + "h5/InvitationCode/index.html";
	public static final String readModelDetail = php_base + "NewPortal/App/Api/index.php/MemberInfo/readModelDetail";
	public static final String watchMessageNotifyInstructions = php_base + "/h5/NotificationDescription/index.html";
	public static final String php_weightManage = php_base + "NewPortal/App/Api/index.php/WeightDataNew/weightManage";
	/**
	 * newHomeEmotionUrl ends with userid=, so the caller appends only the id to form the query.
	 */
	public static final String newHomeEmotionUrl = php_base + "h5/Meditation/index.html?userid=";
	public static final String weightArticle = php_base + "NewPortal/App/Api/index.php/WeightDataNew/weightArticle";
	public static final String noCaptainAndNoInTeam = php_base + "NewPortal/App/Api/index.php/ActivitiesSignup/getUserGroup";

	//AI助手接口

	public static String aiHealthAssistantHome = go_ai + "api/app/ai/session/current"; //获取会话首页配置信息
	/**
	 * The AI assistant fields are built from the constant go_ai but are not final, so they are set
	 * at class initialization and can be reassigned by other code.
	 */
	public static String aiHealthStartAi = go_ai + "api/app/ai/auth/open"; //发起智能服务会话，开通AI会话服务
	public static String aiHealthRecord = go_ai + "api/app/ai/health/profile"; //获取用户健康档案
	public static String aiHealthHistory = go_ai + "api/app/ai/session/history"; //获取用户智能服务会话历史列表
	/**
	 * aiHealthMessage and aiHealthSuggested sit under a dify chat messages path, while the other
	 * assistant fields use api/app/ai, so the two groups take different route prefixes on the same
	 * host.
	 */
	public static String aiHealthMessage = go_ai + "api/app/dify/chat/messages/stream"; //AI会话聊天消息链接
	public static String aiHealthSuggested = go_ai + "api/app/dify/chat/messages/suggested"; //AI会话获取建议问题列表
	public static String aiHealthSessionStatus = go_ai + "api/app/ai/session/get"; //获取当前会话详细信息
	public static String aiHealthCloseSession = go_ai + "api/app/ai/session/close"; //关闭当前会话


	/**
	 * ai_feedbacks ends with a slash after messages, so whatever a caller appends becomes a
	 * further path segment under that route.
	 */
	public static final String ai_feedbacks = java_ai + "AiServer/kf/messages/"; //AI消息反馈
	public static final String ai_parameters = java_ai + "AiServer/kf/parameters"; //AI获取参数列表
	public static final String ai_chat_messages = java_ai + "AiServer/kf/chat-messages"; //AI发送消息


	/**
	 * ai_stop holds ai_chat_messages' path plus a trailing slash, so a segment appended to ai_stop
	 * addresses something beneath the chat-messages route, while ai_chat_messages is used as it
	 * is.
	 */
	public static final String ai_stop = java_ai + "AiServer/kf/chat-messages/"; //停止消息生成

	/**
	 * zoneSpecialHomeInfo reaches getNewZoneInfo under ActivityTopic, a separate action from
	 * getActInfo behind zoneHomeInfo.
	 */
	public static String zoneSpecialHomeInfo = php_base + "NewPortal/App/Api/index.php/ActivityTopic/getNewZoneInfo"; // 获取区域信息  新

}
