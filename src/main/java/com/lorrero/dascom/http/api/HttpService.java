/*
 * Declares the app's HTTP endpoints for Retrofit, each with an absolute URL on its annotation.
 * Most methods return an RxJava Observable of HttpResult wrapping a typed response, for a
 * subscriber such as CallBack to consume. The request shapes differ: login, register, heart-rate
 * and pedometer calls send one form field, ReqMessageBody, holding a prebuilt string; most club,
 * competition and sign-in calls send form fields from a map; a few GET calls send the map as query
 * parameters; the picture upload sends multipart parts. downloadFile is the exception: it returns
 * a raw Call for a caller-supplied URL and streams the body.
 */
package com.lorrero.dascom.http.api;

import com.lorrero.dascom.http.result.HttpResult;
import com.lorrero.dascom.module.http.ActiveUserDataResponse;
import com.lorrero.dascom.module.http.ClubActivityCheckInResponse;
import com.lorrero.dascom.module.http.ClubActivityDataResponse;
import com.lorrero.dascom.module.http.ClubActivityInfoDataResponse;
import com.lorrero.dascom.module.http.ClubActivityMemberDataResponse;
import com.lorrero.dascom.module.http.ClubBillboardDataResponse;
import com.lorrero.dascom.module.http.ClubBillboardTypeResponse;
import com.lorrero.dascom.module.http.ClubCheckTimeResponse;
import com.lorrero.dascom.module.http.ClubMyActivityDataResponse;
import com.lorrero.dascom.module.http.ClubNearbyAreaDataResponse;
import com.lorrero.dascom.module.http.ClubNearbyDataResponse;
import com.lorrero.dascom.module.http.ClubRecommendDataResponse;
import com.lorrero.dascom.module.http.ClubSearchAreaDataResponse;
import com.lorrero.dascom.module.http.ClubTrackDataResponse;
import com.lorrero.dascom.module.http.CoinSignState;
import com.lorrero.dascom.module.http.DeviceUpgradeInfoResponse;
import com.lorrero.dascom.module.http.DirectBroadcastDataResponse;
import com.lorrero.dascom.module.http.GroupBillboardDataResponse;
import com.lorrero.dascom.module.http.HealthCoinResponse;
import com.lorrero.dascom.module.http.HeartDataResponse;
import com.lorrero.dascom.module.http.LoginResponse;
import com.lorrero.dascom.module.http.MyPrizeDataResponse;
import com.lorrero.dascom.module.http.PedometerInfoResponse;
import com.lorrero.dascom.module.http.RegisterResponse;
import com.lorrero.dascom.module.http.SignInResponse;
import com.lorrero.dascom.module.http.UploadPicResponse;
import com.lorrero.dascom.module.http.UserBillboardDataResponse;
import com.lorrero.dascom.module.http.UserClubInfoResponse;
import com.lorrero.dascom.module.http.UserInfoResponse;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations at runtime. Because every URL here is
 * absolute, the base URL set on the Retrofit instance does not decide the host. With an RxJava
 * call adapter, an Observable method sends its request only when subscribed. The Call from
 * downloadFile sends only on execute or enqueue; because of Streaming, its body is not buffered,
 * so the caller must read and close it. For FieldMap and QueryMap methods, each value is sent as
 * its string form; Retrofit rejects a null map, key or value.
 */
public interface HttpService {
    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("https://sync.fitclub.example/phoneServer/Login_Reguser_Service/GetUserLogin")
    Observable<HttpResult<LoginResponse>> login(@Field("ReqMessageBody") String param);

    /**
     * 获取默认心率带信息
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/AppV5/HeartBracelet")
    Observable<HttpResult<DeviceUpgradeInfoResponse>> getDeviceUpgradeInfo(@FieldMap Map<String, Object> params);

    /**
     * 获取心率数据
     */
    @FormUrlEncoded
    @POST("http://sync.fitclub.example/phoneServer/User_HeartRate_Service/GetUserHeartRateDatas")
    Observable<HttpResult<HeartDataResponse>> getHeartData(@Field("ReqMessageBody") String param);

    /**
     * 自动注册
     */
    @FormUrlEncoded
    @POST("https://sync.fitclub.example/phoneServer/Login_Reguser_Service/Register")
    Observable<HttpResult<RegisterResponse>> Register(@Field("ReqMessageBody") String param);


    /**
     * 获取计步器信息
     */
    @FormUrlEncoded
    @POST("http://sync.fitclub.example/phoneServer/Login_Reguser_Service/GetPedometerInfo")
    Observable<HttpResult<PedometerInfoResponse>> getPedometerInfo(@Field("ReqMessageBody") String param);

    /**
     * 获取初始化数据
     */
    @POST("http://sync.fitclub.example/phoneServer/Login_Reguser_Service/GetUserInfo")
    Observable<HttpResult<PedometerInfoResponse>> getInitData();

    /**
     * 查询用户详情
     */
    @GET("http://sync.fitclub.example/phoneServer/Login_Reguser_Service/GetUserInfo")
    Observable<HttpResult<UserInfoResponse>> getUserInfo();

    /**
     * 获取俱乐部活动详细信息
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/GetoffActiveInfo")
    Observable<HttpResult<ClubActivityInfoDataResponse>> getClubActivityInfoData(@FieldMap Map<String, Object> params);

    /**
     * 参与俱乐部活动打卡
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/CheckIn")
    Observable<HttpResult<ClubActivityCheckInResponse>> ClubActivityCheckIn(@FieldMap Map<String, Object> params);

    /**
     * 获取活动成员排名
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/GetActiveUser")
    Observable<HttpResult<ClubActivityMemberDataResponse>> getClubActivityMemberData(@FieldMap Map<String, Object> params);

    /**
     * 个人发布的活动
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/GetUserActive")
    Observable<HttpResult<ClubMyActivityDataResponse>> getClubMyActivityData(@FieldMap Map<String, Object> params);

    /**
     * 获取用户俱乐部信息
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/GetUserClubinfo")
    Observable<HttpResult<UserClubInfoResponse>> getClubUserInfo(@FieldMap Map<String, Object> params);


    /**
     * 获取推荐俱乐部列表信息
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/ClubRecommend")
    Observable<HttpResult<ClubRecommendDataResponse>> getClubRecommendData(@FieldMap Map<String, Object> params);

    /**
     * 俱乐部搜索功能
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/SearchClubPlace")
    Observable<HttpResult<ClubSearchAreaDataResponse>> getClubSearchAreaData(@FieldMap Map<String, Object> params);

    /**
     * 附近活动
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/GetClubNearActive")
    Observable<HttpResult<ClubNearbyDataResponse>> getClubNearbyData(@FieldMap Map<String, Object> params);


    /**
     * 获取附近地点
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/GetClubNearPlace")
    Observable<HttpResult<ClubNearbyAreaDataResponse>> getClubNearbyAreaData(@FieldMap Map<String, Object> params);

    /**
     * 获取活动开放状态和时间
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/timeCheck")
    Observable<HttpResult<ClubCheckTimeResponse>> checkTime(@FieldMap Map<String, Object> params);

    /**
     * 步步夺宝-获取活动当前配置
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Competition/ActiveUserInfo")
    Observable<HttpResult<ActiveUserDataResponse>> getActiveUserData(@FieldMap Map<String, Object> params);

    /**
     * 步步夺宝-活动排行榜—个人排名
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Competition/UserRankInfo")
    Observable<HttpResult<UserBillboardDataResponse>> getUserBillboardData(@FieldMap Map<String, Object> params);

    /**
     * 步步夺宝-活动排行榜—团队排名
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Competition/GroupRankInfo")
    Observable<HttpResult<GroupBillboardDataResponse>> getGroupBillboardData(@FieldMap Map<String, Object> params);

    /**
     * 步步夺宝-获取我的奖品
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Competition/myPrize")
    Observable<HttpResult<MyPrizeDataResponse>> getMyPrizeData(@FieldMap Map<String, Object> params);

    /**
     * 查询俱乐部的活动列表
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/GetClubActive")
    Observable<HttpResult<ClubActivityDataResponse>> getClubActivityData(@FieldMap Map<String, Object> params);

    /**
     * 获取签到状态
     */
    @GET("http://www.fitclub.example/NewLorrero/App/Api/index.php/MemberInfo/getSignStatus")
    Observable<HttpResult<CoinSignState>> getSignState(@QueryMap Map<String, Object> params);


    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/MemberInfo/appSign")
    Observable<HttpResult<SignInResponse>> doSignIn(@FieldMap Map<String, Object> params);


    /**
     * 俱乐部地点详情
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/placeDetail")
    Observable<HttpResult<ClubTrackDataResponse>> getTrackData(@FieldMap Map<String, Object> params);


    /**
     * 查询俱乐部热图地址
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/GetHotPhoto")
    Observable<HttpResult<DirectBroadcastDataResponse>> getDirectBroadcastData(@FieldMap Map<String, Object> params);

    /**
     * 俱乐部上传图片
     */
    @Multipart
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/ImgUpFile")
    Observable<HttpResult<UploadPicResponse>> uploadPicData(@PartMap() Map<String, RequestBody> filePart);

    /**
     * 获取健康币明细
     */
    @GET("http://www.fitclub.example/NewLorrero/App/Api/index.php/Shop/getUserCoinDetail")
    Observable<HttpResult<HealthCoinResponse>> getHealthDetail(@QueryMap Map<String, Object> params);

    /**
     * 排行榜类型
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/GetRankName")
    Observable<HttpResult<ClubBillboardTypeResponse>> getClubBillboardType(@FieldMap Map<String, Object> params);

    /**
     * 获取排行榜信息
     */
    @FormUrlEncoded
    @POST("http://www.fitclub.example/NewLorrero/App/Api/index.php/Club/GetClubUserRank")
    Observable<HttpResult<ClubBillboardDataResponse>> getClubBillboardData(@FieldMap Map<String, Object> params);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

}
