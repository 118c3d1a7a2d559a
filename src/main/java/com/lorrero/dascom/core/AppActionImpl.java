/*
 * Implements AppAction as a thin layer over the HTTP Api: the constructor builds one ApiImpl and
 * keeps the Context, and each method forwards its subscriber and arguments to the matching Api
 * method. Only login does work of its own, rejecting an empty username or password through the
 * subscriber before any request is made. getInitData is the only method that passes the stored
 * Context on, and downloadFile is the only one that returns a value, handing back the Api's Call
 * unchanged. No result is transformed here, so callers see whatever the Api layer delivers to
 * their subscribers.
 */
package com.lorrero.dascom.core;

import android.content.Context;
import android.text.TextUtils;

import com.lorrero.dascom.http.api.Api;
import com.lorrero.dascom.http.impl.ApiImpl;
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

public class AppActionImpl implements AppAction {

    private static final int LOGIN_OS = 1;
    /**
     * Held for the life of this instance and used only by getInitData, so whatever Context is
     * passed in stays reachable as long as this object is.
     */
    private Context context;
    /**
     * Created once in the constructor and shared by every call; there is no setter, so replacing
     * it means changing the constructor.
     */
    private Api api;

    /**
     * Each instance builds its own ApiImpl rather than receiving one.
     */
    public AppActionImpl(Context context) {
        this.context = context;
        this.api = new ApiImpl();
    }

    /**
     * Checks the username before the password, so when both are empty only USERNAME_NULL is
     * reported. For example, an empty name with a non-empty password gives onError carrying the
     * account prompt, and api.login is never called.
     */
    @Override
    public void login(LoginRequest loginRequest, Subscriber<LoginResponse> subscriber) {

        // loginRequest is read without a null check, so a null request throws here instead of
        // reaching the subscriber.
        String loginName = loginRequest.getUsername();
        String password = loginRequest.getPassword();

        // TextUtils.isEmpty treats null and a zero-length string alike, while a name made only of
        // spaces passes and is sent on.
        if (TextUtils.isEmpty(loginName)) {
            // A null subscriber is tolerated: the error is dropped and the method still returns
            // without sending anything.
            if (subscriber != null) {
                subscriber.onError(new Exception(ErrorEvent.USERNAME_NULL));
            }
            // Returning right after onError keeps the subscriber from also receiving a result from
            // api.login.
            return;
        }

        if (TextUtils.isEmpty(password)) {
            if (subscriber != null) {
                subscriber.onError(new Exception(ErrorEvent.PASSWORD_ILLEGAL));
            }
            return;
        }
        // Reached only when both fields are non-empty. The Api takes the subscriber first, the
        // reverse of this method's order, and receives the same request object, not a copy.
        api.login(subscriber, loginRequest);
    }

    @Override
    public void getUserInfo(Subscriber<UserInfoResponse> subscriber) {
        api.getUserInfo(subscriber);
    }

    @Override
    public void getPedometerInfo(Subscriber<PedometerInfoResponse> subscriber, PedometerInfoRequest pedometerInfoRequest) {
        api.getPedometerInfo(subscriber, pedometerInfoRequest);
    }

    @Override
    public void getInitData(Subscriber<UserInfoResponse> subscriber, PedometerInfoRequest pedometerInfoRequest) {
        // Unlike the other delegates, this one passes on the Context captured at construction, so
        // it hands null along if the instance was built with a null Context.
        api.getInitData(context, subscriber, pedometerInfoRequest);
    }

    @Override
    public void Register(RegisterRequest registerRequest, Subscriber<RegisterResponse> subscriber) {
        // Unlike login, no fields are checked here; empty or null values reach the Api unchanged.
        api.Register(subscriber, registerRequest);
    }

    @Override
    public void getClubUserInfo(Subscriber<UserClubInfoResponse> subscriber, Map<String, Object> params) {
        // The caller's map is passed by reference rather than copied, as in every map-based
        // delegate below, so it should not be changed while the request may still be reading it.
        api.getClubUserInfo(subscriber, params);
    }

    @Override
    public void getDirectBroadcastData(Subscriber<DirectBroadcastDataResponse> subscriber, Map<String, Object> params) {
        api.getDirectBroadcastData(subscriber, params);
    }

    @Override
    public void getClubActivityData(Subscriber<ClubActivityDataResponse> subscriber, Map<String, Object> params) {
        api.getClubActivityData(subscriber, params);
    }

    @Override
    public void getClubBillboardData(Subscriber<ClubBillboardDataResponse> subscriber, Map<String, Object> params) {
        api.getClubBillboardData(subscriber, params);
    }

    @Override
    public void getClubBillboardType(Subscriber<ClubBillboardTypeResponse> subscriber, Map<String, Object> params) {
        api.getClubBillboardType(subscriber, params);
    }

    @Override
    public void doSignIn(Subscriber<SignInResponse> subscriber, Map<String, Object> params) {
        api.doSignIn(subscriber, params);
    }

    @Override
    public void getSignState(Subscriber<CoinSignState> subscriber, Map<String, Object> params) {
        api.getSignState(subscriber, params);
    }

    @Override
    public void getHealthDetail(Subscriber<HealthCoinResponse> subscriber, Map<String, Object> params) {
        api.getHealthDetail(subscriber, params);
    }

    @Override
    public void getClubNearbyData(Subscriber<ClubNearbyDataResponse> subscriber, Map<String, Object> params) {
        api.getClubNearbyData(subscriber, params);
    }

    @Override
    public void getClubMyActivityData(Subscriber<ClubMyActivityDataResponse> subscriber, Map<String, Object> params) {
        api.getClubMyActivityData(subscriber, params);
    }

    @Override
    public void getClubSearchAreaData(Subscriber<ClubSearchAreaDataResponse> subscriber, Map<String, Object> params) {
        api.getClubSearchAreaData(subscriber, params);
    }

    @Override
    public void getClubNearbyAreaData(Subscriber<ClubNearbyAreaDataResponse> subscriber, Map<String, Object> params) {
        api.getClubNearbyAreaData(subscriber, params);
    }

    @Override
    public void getClubRecommendData(Subscriber<ClubRecommendDataResponse> subscriber, Map<String, Object> params) {
        api.getClubRecommendData(subscriber, params);
    }

    @Override
    public void getClubActivityMemberData(Subscriber<ClubActivityMemberDataResponse> subscriber, Map<String, Object> params) {
        api.getClubActivityMemberData(subscriber, params);
    }

    @Override
    public void getClubActivityInfoData(Subscriber<ClubActivityInfoDataResponse> subscriber, Map<String, Object> params) {
        api.getClubActivityInfoData(subscriber, params);
    }

    @Override
    public void ClubActivityCheckIn(Subscriber<ClubActivityCheckInResponse> subscriber, Map<String, Object> params) {
        api.ClubActivityCheckIn(subscriber, params);
    }

    @Override
    public void uploadPicData(Subscriber<UploadPicResponse> subscriber, Map<String, RequestBody> params) {
        // The RequestBody parts pass through as given; building their content and media types is
        // the caller's job.
        api.uploadPicData(subscriber, params);
    }

    @Override
    public void getTrackData(Subscriber<ClubTrackDataResponse> subscriber, Map<String, Object> params) {
        api.getTrackData(subscriber, params);
    }

    @Override
    public void checkTime(Subscriber<ClubCheckTimeResponse> subscriber, Map<String, Object> params) {
        api.checkTime(subscriber, params);
    }

    @Override
    public void getActiveUserData(Subscriber<ActiveUserDataResponse> subscriber, Map<String, Object> params) {
        api.getActiveUserData(subscriber, params);
    }

    @Override
    public void getUserBillboardData(Subscriber<UserBillboardDataResponse> subscriber, Map<String, Object> params) {
        api.getUserBillboardData(subscriber, params);
    }

    @Override
    public void getGroupBillboardData(Subscriber<GroupBillboardDataResponse> subscriber, Map<String, Object> params) {
        api.getGroupBillboardData(subscriber, params);
    }

    @Override
    public void getMyPrizeData(Subscriber<MyPrizeDataResponse> subscriber, Map<String, Object> params) {
        api.getMyPrizeData(subscriber, params);
    }

    @Override
    public void getHeartData(Subscriber<HeartDataResponse> subscriber, HeartDataRequest params) {
        // The typed HeartDataRequest passes through unchanged, as in getPedometerInfo.
        api.getHeartData(subscriber, params);
    }

    @Override
    public void getDeviceUpgradeInfo(Subscriber<DeviceUpgradeInfoResponse> subscriber, Map<String, Object> params) {
        api.getDeviceUpgradeInfo(subscriber, params);
    }

    @Override
    public Call<ResponseBody> downloadFile(String url) {
        // This method neither executes nor enqueues the Call, so the caller decides when and on
        // which thread it runs.
        return api.downloadFile(url);
    }
}
