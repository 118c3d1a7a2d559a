/*
 * Declares the app's server operations as one facade: each call hands its request data to an
 * implementation and reports the outcome through an RxJava Subscriber instead of a return value,
 * so callers get results in the subscriber's callbacks. Most operations take a loose parameter
 * Map, a few take typed request objects, and one returns a Retrofit Call directly. AppActionImpl
 * in this package implements it by checking login input and otherwise forwarding every call to an
 * Api instance.
 */
package com.lorrero.dascom.core;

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
import com.lorrero.dascom.module.http.HeartDataRequest;
import com.lorrero.dascom.module.http.HeartDataResponse;
import com.lorrero.dascom.module.http.LoginRequest;
import com.lorrero.dascom.module.http.LoginResponse;
import com.lorrero.dascom.module.http.MyPrizeDataResponse;
import com.lorrero.dascom.module.http.PedometerInfoRequest;
import com.lorrero.dascom.module.http.PedometerInfoResponse;
import com.lorrero.dascom.module.http.RegisterRequest;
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

import rx.Subscriber;

public interface AppAction {

    /**
     * The request comes before the subscriber here, unlike most methods below. In AppActionImpl an
     * empty username or password goes to the subscriber via onError and no request is sent.
     */
    void login(LoginRequest user, Subscriber<LoginResponse> subscriber);

    void getUserInfo(Subscriber<UserInfoResponse> subscriber);

    void getPedometerInfo(Subscriber<PedometerInfoResponse> subscriber,
            PedometerInfoRequest pedometerInfoRequest);

    /**
     * Takes a pedometer request but reports a UserInfoResponse; the implementation adds its stored
     * Context when delegating.
     */
    void getInitData(Subscriber<UserInfoResponse> subscriber, PedometerInfoRequest pedometerInfoRequest);

    /**
     * Like login, takes the request before the subscriber; because the two parameter types differ,
     * swapping them at a call site fails to compile.
     */
    void Register(RegisterRequest registerRequest, Subscriber<RegisterResponse> subscriber);

    /**
     * Map-based methods like this one hand the map to the Api layer untouched in AppActionImpl, so
     * its keys and value types must match what that layer expects; nothing at this level checks
     * them.
     */
    void getClubUserInfo(Subscriber<UserClubInfoResponse> subscriber, Map<String, Object> params);

    void    getDirectBroadcastData(Subscriber<DirectBroadcastDataResponse> subscriber, Map<String, Object> params);

    /**
     * Uses a typed HeartDataRequest instead of a parameter map.
     */
    void getHeartData(Subscriber<HeartDataResponse> subscriber,
                      HeartDataRequest params);

    void getClubActivityData(Subscriber<ClubActivityDataResponse> subscriber, Map<String, Object> params);

    void getClubBillboardData(Subscriber<ClubBillboardDataResponse> subscriber, Map<String, Object> params);

    void getClubBillboardType(Subscriber<ClubBillboardTypeResponse> subscriber, Map<String, Object> params);

    void doSignIn(Subscriber<SignInResponse> subscriber,Map<String,Object> params);

    void getSignState(Subscriber<CoinSignState> subscriber,Map<String,Object> params);

    void getHealthDetail(Subscriber<HealthCoinResponse> subscriber,Map<String,Object> params);

    void getClubNearbyData(Subscriber<ClubNearbyDataResponse> subscriber, Map<String, Object> params);

    void getClubMyActivityData(Subscriber<ClubMyActivityDataResponse> subscriber, Map<String, Object> params);

    void getClubSearchAreaData(Subscriber<ClubSearchAreaDataResponse> subscriber, Map<String, Object> params);

    void getClubNearbyAreaData(Subscriber<ClubNearbyAreaDataResponse> subscriber, Map<String, Object> params);

    void getClubRecommendData(Subscriber<ClubRecommendDataResponse> subscriber, Map<String, Object> params);

    void getClubActivityMemberData(Subscriber<ClubActivityMemberDataResponse> subscriber, Map<String, Object> params);

    void getClubActivityInfoData(Subscriber<ClubActivityInfoDataResponse> subscriber, Map<String, Object> params);

    void ClubActivityCheckIn(Subscriber<ClubActivityCheckInResponse> subscriber, Map<String, Object> params);

    /**
     * Map values are OkHttp RequestBody parts rather than plain objects, so each entry must
     * already carry its own content and media type.
     */
    void uploadPicData(Subscriber<UploadPicResponse> subscriber, Map<String, RequestBody> params);

    void getTrackData(Subscriber<ClubTrackDataResponse> subscriber, Map<String, Object> params);

    void checkTime(Subscriber<ClubCheckTimeResponse> subscriber, Map<String, Object> params);

    void getActiveUserData(Subscriber<ActiveUserDataResponse> subscriber, Map<String, Object> params);

    void getUserBillboardData(Subscriber<UserBillboardDataResponse> subscriber, Map<String, Object> params);

    void getGroupBillboardData(Subscriber<GroupBillboardDataResponse> subscriber, Map<String, Object> params);

    void getMyPrizeData(Subscriber<MyPrizeDataResponse> subscriber, Map<String, Object> params);

    void getDeviceUpgradeInfo(Subscriber<DeviceUpgradeInfoResponse> subscriber, Map<String, Object> params);

    /**
     * Returns a Retrofit Call instead of taking a subscriber, so the caller drives it with execute
     * or enqueue and must close the ResponseBody it gets back.
     */
    Call<ResponseBody> downloadFile(String url);
}
