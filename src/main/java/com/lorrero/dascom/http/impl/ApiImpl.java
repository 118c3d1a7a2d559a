/*
 * Implements every server call of Api on one Retrofit HttpService that all instances share, built
 * the first time an instance is made. Each method builds its request, passing request objects as
 * JSON strings and parameter maps unchanged, then wraps HttpService's Observable in unwrap and
 * hands it to deliver. The methods differ only in which HttpService method they invoke. The
 * exceptions are getInitData, which chains two calls, and downloadFile, which uses no Rx at all.
 */
package com.lorrero.dascom.http.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorrero.dascom.http.UrlContanier;
import com.lorrero.dascom.http.api.Api;
import com.lorrero.dascom.http.api.HttpService;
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
import com.lorrero.dascom.standin.BackendRedirect;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The older screens' calls through HttpService: the server's envelope (HttpResult) is unwrapped
 * on an IO thread, each item of its data goes to the subscriber on the main thread, and a code
 * other than "0000" reaches onError as "message#code", which CallBack splits.
 */
public class ApiImpl implements Api {

    /**
     * The check is written as SUCCESS.equals(code), so a null result code counts as a failure
     * instead of throwing.
     */
    private static final String SUCCESS = "0000";
    /**
     * Gson instances are thread-safe, so this one serializes requests made from any thread.
     */
    private static final Gson GSON = new Gson();
    /**
     * This is an executor that posts each task to a Handler on the main looper. Every onNext,
     * onError and onCompleted therefore runs on the UI thread, each as a separate message queued
     * behind the work the UI thread already has.
     */
    private static final Scheduler MAIN = Schedulers.from(new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    });
    /**
     * Shared by all instances and written only inside the synchronized service(), so two threads
     * constructing ApiImpl at once still build a single client.
     */
    private static HttpService sService;

    private final HttpService service;

    public ApiImpl() {
        service = service();
    }

    /**
     * The setup happens once: the first call builds the OkHttp client and Retrofit, and later
     * calls return the same proxy. A change to the timeouts or the interceptor only takes effect
     * in a process that has not yet created an ApiImpl.
     */
    private static synchronized HttpService service() {
        if (sService == null) {
            // Every request first passes BackendRedirect's interceptor. Connecting and reading
            // each give up after 15 seconds, and the subscriber then gets onError.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(BackendRedirect.interceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            // Gson converts response bodies into HttpService's declared types, and the RxJava
            // adapter lets HttpService methods return Observables. The adapter made by create()
            // runs each call synchronously at subscription, which is why deliver moves
            // subscription to the IO scheduler.
            sService = new Retrofit.Builder()
                    .baseUrl(UrlContanier.php_base)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(HttpService.class);
        }
        return sService;
    }

    /**
     * flatMap turns one envelope into zero or more items, so one HTTP response can reach the
     * subscriber as several onNext calls followed by onCompleted.
     */
    private static <T> Observable<T> unwrap(Observable<HttpResult<T>> result) {
        return result.flatMap(new Func1<HttpResult<T>, Observable<T>>() {
            @Override
            public Observable<T> call(HttpResult<T> r) {
                if (!SUCCESS.equals(r.getResultCode())) {
                    // The message is built by concatenation: respMsg "Busy" with code "9001"
                    // becomes "Busy#9001", and a null respMsg gives "null#9001". The message text
                    // is the only place the code is kept.
                    return Observable.error(new Exception(r.getRespMsg() + "#" + r.getResultCode()));
                }
                // A null data field completes with no onNext, so the subscriber sees only
                // onCompleted. A list of three items gives three onNext calls and then
                // onCompleted.
                return r.getData() == null ? Observable.<T>empty() : Observable.from(r.getData());
            }
        });
    }

    private static <T> void deliver(Observable<T> observable, Subscriber<T> subscriber) {
        // Subscription happens right away, so the request starts as soon as the Api method is
        // called. Nothing is returned, and a caller cancels by unsubscribing the Subscriber it
        // passed in. subscribeOn puts the blocking HTTP call on an IO thread, and observeOn moves
        // every callback, onError included, to MAIN.
        observable.subscribeOn(Schedulers.io()).observeOn(MAIN).subscribe(subscriber);
    }

    @Override
    public void login(Subscriber<LoginResponse> subscriber, LoginRequest user) {
        // The request object is serialized with GSON and handed to HttpService as a string.
        // HttpService's declaration decides how that string is sent.
        deliver(unwrap(service.login(GSON.toJson(user))), subscriber);
    }

    @Override
    public void getUserInfo(Subscriber<UserInfoResponse> subscriber) {
        deliver(unwrap(service.getUserInfo()), subscriber);
    }

    @Override
    public void getPedometerInfo(Subscriber<PedometerInfoResponse> subscriber, PedometerInfoRequest pedometerInfoRequest) {
        deliver(unwrap(service.getPedometerInfo(GSON.toJson(pedometerInfoRequest))), subscriber);
    }

    /** The pedometer information is asked first, then the user information is delivered. */
    @Override
    public void getInitData(Context context, Subscriber<UserInfoResponse> subscriber, PedometerInfoRequest pedometerInfoRequest) {
        // toList waits for the pedometer call to finish and collects its items. Only then does
        // flatMap start the user-info call, and the collected list is discarded. If the pedometer
        // call fails, with a network error or a code other than SUCCESS, the error skips the
        // flatMap and reaches the subscriber, so user info is never requested. The context
        // argument is not read.
        deliver(unwrap(service.getPedometerInfo(GSON.toJson(pedometerInfoRequest))).toList()
                .flatMap(new Func1<List<PedometerInfoResponse>, Observable<UserInfoResponse>>() {
                    @Override
                    public Observable<UserInfoResponse> call(List<PedometerInfoResponse> pedometer) {
                        // The second request is subscribed from inside flatMap, on the IO thread
                        // where the first one finished, so it also stays off the main thread.
                        return unwrap(service.getUserInfo());
                    }
                }), subscriber);
    }

    @Override
    public void Register(Subscriber<RegisterResponse> subscriber, RegisterRequest registerRequest) {
        deliver(unwrap(service.Register(GSON.toJson(registerRequest))), subscriber);
    }

    @Override
    public void getClubUserInfo(Subscriber<UserClubInfoResponse> subscriber, Map<String, Object> params) {
        // The parameter map goes to HttpService unchanged, and each map-based call below follows
        // the same pattern.
        deliver(unwrap(service.getClubUserInfo(params)), subscriber);
    }

    @Override
    public void getDirectBroadcastData(Subscriber<DirectBroadcastDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getDirectBroadcastData(params)), subscriber);
    }

    @Override
    public void getHeartData(Subscriber<HeartDataResponse> subscriber, HeartDataRequest params) {
        deliver(unwrap(service.getHeartData(GSON.toJson(params))), subscriber);
    }

    @Override
    public void getClubActivityData(Subscriber<ClubActivityDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getClubActivityData(params)), subscriber);
    }

    @Override
    public void getClubBillboardData(Subscriber<ClubBillboardDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getClubBillboardData(params)), subscriber);
    }

    @Override
    public void getClubBillboardType(Subscriber<ClubBillboardTypeResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getClubBillboardType(params)), subscriber);
    }

    @Override
    public void doSignIn(Subscriber<SignInResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.doSignIn(params)), subscriber);
    }

    @Override
    public void getSignState(Subscriber<CoinSignState> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getSignState(params)), subscriber);
    }

    @Override
    public void getHealthDetail(Subscriber<HealthCoinResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getHealthDetail(params)), subscriber);
    }

    @Override
    public void getClubNearbyData(Subscriber<ClubNearbyDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getClubNearbyData(params)), subscriber);
    }

    @Override
    public void getClubMyActivityData(Subscriber<ClubMyActivityDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getClubMyActivityData(params)), subscriber);
    }

    @Override
    public void getClubSearchAreaData(Subscriber<ClubSearchAreaDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getClubSearchAreaData(params)), subscriber);
    }

    @Override
    public void getClubNearbyAreaData(Subscriber<ClubNearbyAreaDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getClubNearbyAreaData(params)), subscriber);
    }

    @Override
    public void getClubRecommendData(Subscriber<ClubRecommendDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getClubRecommendData(params)), subscriber);
    }

    @Override
    public void getClubActivityMemberData(Subscriber<ClubActivityMemberDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getClubActivityMemberData(params)), subscriber);
    }

    @Override
    public void getClubActivityInfoData(Subscriber<ClubActivityInfoDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getClubActivityInfoData(params)), subscriber);
    }

    @Override
    public void ClubActivityCheckIn(Subscriber<ClubActivityCheckInResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.ClubActivityCheckIn(params)), subscriber);
    }

    @Override
    public void uploadPicData(Subscriber<UploadPicResponse> subscriber, Map<String, RequestBody> params) {
        // The RequestBody map is passed straight through, and unwrap treats the upload's reply
        // like any other envelope.
        deliver(unwrap(service.uploadPicData(params)), subscriber);
    }

    @Override
    public void getTrackData(Subscriber<ClubTrackDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getTrackData(params)), subscriber);
    }

    @Override
    public void checkTime(Subscriber<ClubCheckTimeResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.checkTime(params)), subscriber);
    }

    @Override
    public void getActiveUserData(Subscriber<ActiveUserDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getActiveUserData(params)), subscriber);
    }

    @Override
    public void getUserBillboardData(Subscriber<UserBillboardDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getUserBillboardData(params)), subscriber);
    }

    @Override
    public void getGroupBillboardData(Subscriber<GroupBillboardDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getGroupBillboardData(params)), subscriber);
    }

    @Override
    public void getMyPrizeData(Subscriber<MyPrizeDataResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getMyPrizeData(params)), subscriber);
    }

    @Override
    public void getDeviceUpgradeInfo(Subscriber<DeviceUpgradeInfoResponse> subscriber, Map<String, Object> params) {
        deliver(unwrap(service.getDeviceUpgradeInfo(params)), subscriber);
    }

    @Override
    public Call<ResponseBody> downloadFile(String url) {
        // The Call is returned without unwrap or deliver: it has not run, it carries no threading,
        // and its body is never checked for a result code.
        return service.downloadFile(url);
    }
}
