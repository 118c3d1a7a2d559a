/*
 * Shows a splash advertisement at launch and then moves on to the health module's main screen
 * through ARouter. initData reads a comma-separated provider sequence from LoginInfoSp and hands
 * its first code to showThirdAdvert, which either shows the app's own image ad or starts one of
 * six SDK loaders. Every SDK failure callback removes the head of the same shared list and retries
 * with the next code, ending in showAppAdvert once the list is empty. Two CountDownTimers, a skip
 * button and ad-close callbacks all lead to the same navigation, and onResume/onPause gate
 * close-driven navigation through canJumpImmediately so it waits until the activity is visible.
 */
package com.lorrero.dascom.module_login.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.gyf.immersionbar.ImmersionBar;
import com.kc.openset.ad.listener.OSETSplashAdLoadListener;
import com.kc.openset.ad.listener.OSETSplashListener;
import com.kc.openset.ad.splash.OSETSplash;
import com.kc.openset.ad.splash.OSETSplashAd;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdEventListener;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.lorrero.dascom.lib_base.base.AdJumpParam;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_login.R;
import com.lorrero.dascom.module_login.widget.ResizableImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener so the skip area rl_time_down and the call-to-action tv_jump share
 * one onClick; clicks on iv_ad also reach onClick but match neither branch, so they do nothing.
 */
public class ADActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout ain_rl;//自己的广告
    private ResizableImageView iv_ad;//广告图片
    private TextView tv_status_bar;//状态栏要写在这个textview里
    private TextView tv_jump;//启动页广告位
    private RelativeLayout rl_time_down;//跳过
    private RelativeLayout beiZi_advert_rl;//贝兹的广告
    private FrameLayout third_party_rl;//第三方的广告 父控件
    private RelativeLayout filling_rl;//上面填充高度的父控件
    /**
     * Ad object for type 1, kept in a field so onAdLoaded can show it and onDestroy can cancel it.
     */
    private SplashAd splashAd;
    /**
     * File path of the app's own splash image from the intent extra picPath; a null or empty value
     * makes both own-ad paths go straight to jump().
     */
    private String path;
    /**
     * Intent extra compared in jumpWhenCanClick: "0" navigates to HealthActivity, "1" only
     * finishes, and any other value makes ad-close callbacks do nothing.
     */
    private String fromType;
    private boolean jump2Next;
    private TextView tv_time_down;//右上角倒计时跳过
    /**
     * Length of the own-image countdown in ms; public static and non-final, so a change affects
     * every timer built afterwards.
     */
    public static long ADVERT_DOWN_TIME=5000;
    /**
     * Fallback timeout for SDK ads: if nothing has moved on within 8000 ms, countDownClose
     * navigates by itself.
     */
    public static long ADVERT_DOWN_TIME_CLOSE=8000;
    private FrameLayout tencent_party_rl;//腾讯广告父容器
    /**
     * Timer for the own image; cancel() stops it and sets it to null so countDownTask can build a
     * fresh one.
     */
    private CountDownTimer downTimer;
    private CountDownTimer downTimerClose;//针对第三方
    /**
     * Filled by logEcpmInfo when a CSJ ad is shown, and read only when logging a click on it.
     */
    private String sdkName;//sdk名称
    private String slotId;//第三方广告来源位
    private ImageView logo;//展示的图标
    private String operateId;
    private int adTime;
    private final int mTotalTime = 3000;
    private MsAdSlot msAdSlot;
    private SplashAdLoader splashAdLoader;
    private SplashAdEventListener adEventListener;
    /**
     * Set in the render-success callbacks; onDestroy destroys its mediation manager.
     */
    private CSJSplashAd mCsjSplashAd;//穿山甲开屏广告
    private AdSlot adSlot;
    /**
     * Interaction listener attached to a CSJSplashAd at render time; initCSJiaListeners creates it
     * before any load starts, so it already exists when a render callback attaches it.
     */
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private AdSlot adGroMoreSlot;
    /**
     * Load and render callbacks for type 3; reassigned on each initCSJiaListeners call so they
     * capture the current fallback list.
     */
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    /**
     * Load and render callbacks for type 5, built in the same call as the type 3 listener.
     */
    private TTAdNative.CSJSplashAdListener mCSJGroMoreAdListener;


    /**
     * The status bar is set first, and initView must run before initData because the dispatch in
     * initData can touch views such as ain_rl and logo immediately.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        initView();
        initData();
    }

    private void initView() {
        ain_rl = findViewById(R.id.ain_rl);
        iv_ad = findViewById(R.id.iv_ad);
        beiZi_advert_rl = findViewById(R.id.beiZi_advert_rl);
        third_party_rl = findViewById(R.id.third_party_rl);
        filling_rl = findViewById(R.id.filling_rl);
        tencent_party_rl = findViewById(R.id.tencent_party_rl);
        logo = findViewById(R.id.logo);
        tv_jump = findViewById(R.id.tv_jump);
        iv_ad.setOnClickListener(this);
        tv_jump.setOnClickListener(this);
        // A missing or empty stored description falls back to the default label, so the button
        // text is never blank.
        String advJumpStatement = LoginInfoSp.getInstance(mActivity).getAdDesc();
        if (TextUtils.isEmpty(advJumpStatement)){
            advJumpStatement = "点击查看详情";
        }
        tv_jump.setText(advJumpStatement);
        rl_time_down=findViewById(R.id.rl_time_down);
        rl_time_down.setOnClickListener(this);
        tv_time_down=findViewById(R.id.tv_time_down);

    }

    private void initData() {
        // All four values come from the launching intent; adTime defaults to 4 when the extra is
        // absent.
        path = getIntent().getStringExtra("picPath");
        fromType = getIntent().getStringExtra("fromType");
        operateId = getIntent().getStringExtra("operateId");
        adTime = getIntent().getIntExtra("adTime", 4);
        // Provider codes arrive as one comma string, e.g. "2,3,0": type 2 is tried first, then 3
        // if it fails, then 0.
        String thirdAdvertSequence = LoginInfoSp.getInstance(this).getThirdAdvertSequence();
        if(!TextUtils.isEmpty(thirdAdvertSequence)){//广告 && type : 0  自有开屏 ；1  贝兹；2  腾讯；3  穿山甲 。
            String[] split = thirdAdvertSequence.split(",");
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; the
            // failure callbacks call remove(0) on this list, which would throw
            // UnsupportedOperationException on the fixed-size one.
            List<String> list = new ArrayList<String>(Arrays.asList(split));
            // The whole list travels with the code so that each failure callback can drop the
            // failed head and read the next code.
            showThirdAdvert(list.get(0), list);
        }else {
            // No stored sequence means no ad at all: navigate and finish right away.
            jump();
        }
    }
    /**
     * Starts the 5-second countdown for the own image ad. It first calls cancel(), which sets
     * downTimer to null, so the null check passes and a fresh timer replaces any running one.
     */
    private void countDownTask() {
        cancel();
        if(downTimer==null){
            downTimer = new CountDownTimer(ADVERT_DOWN_TIME, 1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division shows whole seconds: 4300 ms left displays "跳过\n4s".
                    tv_time_down.setText("跳过"+"\n"+(millisUntilFinished/1000)+"s");
                }

                @Override
                public void onFinish() {
                    // When the countdown ends without a click, the activity hands over to
                    // HealthActivity with the current access token.
                    ARouter.getInstance().build("/module_health/HealthActivity").withString("token",Config.ACCESSTOKEN).navigation();
                    finish();
                    cancel();
                }
            };
            downTimer.start();
        }
    }
    //针对第三方广告倒计时关闭
    private void countDownClose() {
        // Same pattern as countDownTask but with no visible label: it is started before each SDK
        // load and forces navigation after ADVERT_DOWN_TIME_CLOSE ms if no close or failure path
        // has already moved on; the skip button, jump() and onDestroy cancel it.
        cancelClose();
        if(downTimerClose==null){
            downTimerClose = new CountDownTimer(ADVERT_DOWN_TIME_CLOSE, 1000){
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    ARouter.getInstance().build("/module_health/HealthActivity").withString("token",Config.ACCESSTOKEN).navigation();
                    finish();
                    cancelClose();
                }
            };
            downTimerClose.start();
        }
    }

    /**
     * Stops the own-image timer and drops the reference so a later countDownTask builds a new one;
     * does nothing when no timer exists.
     */
    public void cancel(){
        if (downTimer != null){
            downTimer.cancel();
            downTimer = null;
        }
    }
    /**
     * Stops the SDK fallback timer and drops the reference; does nothing when none is running.
     */
    public void cancelClose(){
        if (downTimerClose != null){
            downTimerClose.cancel();
            downTimerClose = null;
        }
    }

    /**
     * Both branches cancel the two timers first, so a timer's onFinish cannot navigate a second
     * time after the click has already moved on.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_time_down) {
            cancel();
            cancelClose();
            jump2Next=true;
            ARouter.getInstance().build("/module_health/HealthActivity").withString("token",Config.ACCESSTOKEN).navigation();
            finish();
        } else if (id == R.id.tv_jump) {
            cancel();
            cancelClose();
            // All ad metadata comes from LoginInfoSp; shareUrl is read with the same getAdUrl call
            // as url.
            String adGid = LoginInfoSp.getInstance(this).getAdGid();
            String url = LoginInfoSp.getInstance(this).getAdUrl();
            String isShare = LoginInfoSp.getInstance(this).getIsShare();
            String shareUrl = LoginInfoSp.getInstance(this).getAdUrl();
            String ShareImg = LoginInfoSp.getInstance(this).getShareImg();
            String ShareInfo = LoginInfoSp.getInstance(this).getShareInfo();
            int jumpType = LoginInfoSp.getInstance(this).getJumpType();
            int activeId = LoginInfoSp.getInstance(this).getActiveId();
            AdJumpParam adJumpParam = new AdJumpParam();
            adJumpParam.setGoodsId(adGid);
            adJumpParam.pageId = "1";
            adJumpParam.signType = "1";
            adJumpParam.operateid = operateId;
            adJumpParam.setAid(String.valueOf(activeId));
            adJumpParam.setUrl(url);

            // Jump type 6 with no url is labelled as the competition slot and does not open
            // HealthActivity here; every other case opens HealthActivity before advJump. Example:
            // jumpType 6 with url "" takes the first branch, while jumpType 6 with a non-empty url
            // or jumpType 2 takes the second.
            if (jumpType == 6 && TextUtils.isEmpty(url)) {
                adJumpParam.setStartJumpName("启动页竞赛广告位");
            } else {
                ARouter.getInstance().build("/module_health/HealthActivity").withString("token",Config.ACCESSTOKEN).navigation();
                adJumpParam.setStartJumpName("启动页广告位");
            }
            // Utils.advJump receives the type and parameters; if it invokes the AdvToLink
            // callback, AdvertisePagerActivity opens with the url and share fields.
            Utils.advJump("", String.valueOf(jumpType), adJumpParam, new Utils.AdvToLink() {
                @Override
                public void method() {
                    ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                            .withString("AdvUrl", url)
                            .withString("isShare", isShare)
                            .withString("shareUrl", shareUrl)
                            .withString("ShareImg",ShareImg)
                            .withString("ShareInfo",ShareInfo)
                            .withString("fromActivity","ADActivity")
                            .navigation();
                }
            });

            jump2Next=true;
            // Records a splash_ad event through StatService before finishing.
            StatService.onEvent(Utils.getContext(), "splash_ad", "启动页入口", 1);
            finish();
        }

    }

    // 是否设置深色状态栏字体
    public boolean isBarDarkFont() {
        // Returning false keeps setBarScreen from applying dark status-bar text.
        return false;
    }

    /**
     * Used only before SDK ads: it makes the status bar transparent and lets content draw under
     * it, since fitsSystemWindows is false.
     */
    public void setBarScreen(){
        ImmersionBar bar = ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar();//透明状态栏，不写默认透明色
        if (isBarDarkFont()) {
            bar.statusBarDarkFont(true, 0.2f);
        }
        bar.init();
    }

    /**
     * Called from every SDK close, skip or time-over callback. For fromType "0" it navigates only
     * when the activity is resumed; otherwise it arms canJumpImmediately so the next onResume
     * navigates. Trace: the user taps an SDK ad, a landing page opens and onPause clears the flag;
     * the ad then closes and this method sets the flag to true; when the user returns, onResume
     * sees true and calls back here, which now navigates and finishes.
     */
    private void jumpWhenCanClick() {
        //跳过或者有进入模块页面的操作
        if ("0".equals(fromType)) {
            Log.d("BeiZisDemo", "jumpWhenCanClick canJumpImmediately== " + canJumpImmediately);
            if (canJumpImmediately) {
                ARouter.getInstance().build("/module_health/HealthActivity").withString("token",Config.ACCESSTOKEN).navigation();
                finish();
                cancelClose();
            } else {
                canJumpImmediately = true;
            }

        } else if ("1".equals(fromType)) {
            // fromType "1" only finishes, with no navigation of its own.
            finish();
        }
    }

    public boolean canJumpImmediately = false;//贝兹跳过广告页的逻辑，这个变量在onResume和onPause中更新

    /**
     * The flag is read before it is set to true: the first onResume after creation finds false and
     * does nothing, while a resume after jumpWhenCanClick armed the flag completes the pending
     * navigation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("BeiZisDemo", "onResume canJumpImmediately== " + canJumpImmediately);
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }

    /**
     * Clearing the flag makes a close callback that arrives while the activity is in the
     * background defer navigation instead of navigating.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("BeiZisDemo", "onPause canJumpImmediately== " + canJumpImmediately);
        canJumpImmediately = false;
    }


    /**
     * Direct exit to HealthActivity, used when there is no sequence or no own image path; it also
     * cancels the SDK fallback timer so that timer cannot fire after finish.
     */
    private void jump(){

        ARouter.getInstance().build("/module_health/HealthActivity").withString("token",Config.ACCESSTOKEN).navigation();

        finish();
        cancelClose();
    }

    /**
     * Empty body: back does nothing here, so the user leaves only through skip, the ad's own
     * close, or a timer.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Releases resources before super.onDestroy: cancels the type 1 ad, destroys the CSJ mediation
     * manager if an ad was rendered, empties the SDK container and stops both timers so neither
     * can navigate after destruction.
     */
    @Override
    protected void onDestroy() {
        if(splashAd!=null){
            splashAd.cancel(this);
        }
        if(mCsjSplashAd!=null && mCsjSplashAd.getMediationManager()!=null){
            mCsjSplashAd.getMediationManager().destroy();
        }
        if(third_party_rl!=null){
            third_party_rl.removeAllViews();
        }
        cancel();
        cancelClose();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed here and never reach the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {//屏蔽手机的返回键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Dispatches one provider code. Codes 1, 2, 3, 5, 6 and 7 first make the status bar
     * transparent and start the 8-second fallback timer, then start their SDK; code 0 shows the
     * own image; any other code is dropped and the next one is tried. Example: the list ["4","2"]
     * removes "4" in the default branch and recurses with "2".
     */
    private void showThirdAdvert(String type,List<String> listAd ) {
        //type : 0  自有开屏 ；1  贝兹；2  腾讯；3  穿山甲 ; 5 -- gromore ; 7--趣顶
        // ;6微赛
        switch (type) {
            // Same steps as showAppAdvert, written inline: a missing path goes straight to jump().
            case "0":
                FileInputStream fileInputStream1 = null;
                if (path != null && !TextUtils.isEmpty(path)) {
                    ain_rl.setVisibility(View.VISIBLE);
                    beiZi_advert_rl.setVisibility(View.GONE);
                    tencent_party_rl.setVisibility(View.GONE);
                    try {
                        fileInputStream1 = new FileInputStream(path);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    final Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream1);
                    if (fileInputStream1 != null) {
                        try {
                            fileInputStream1.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (null != bitmap) {
                        iv_ad.setImageBitmap(bitmap);
                    }
                    // The countdown starts whether or not the bitmap decoded.
                    countDownTask();
                }else {//图片被删除或图片不存在
                    jump();
                }
                break;
            case "1":
                setBarScreen();
                countDownClose();
                showBeiZiAdvert(listAd);
                break;
            case "2":
                setBarScreen();
                countDownClose();
                showTencentAdvert(listAd);
                break;
            case "3":
                setBarScreen();
                countDownClose();
                showCSJiaAdvert(listAd);
                break;
            // 穿山甲gromore
            case "5":
                setBarScreen();
                countDownClose();
                showCSJiaGroMoreAdvert(listAd);
                break;
            case "6":
                setBarScreen();
                countDownClose();
                showMSAdvert(listAd);
                break;
            case "7":
                setBarScreen();
                countDownClose();
                showQDAdvert(listAd);
                break;
            default:
                // With nothing left to try, the own image is the last resort.
                if (listAd == null || listAd.isEmpty()) {
                    showAppAdvert();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        showAppAdvert();
                    }
                }
                break;
        }
    }

    /**
     * Creates a SplashAd with 3000L as its last argument, then loads it sized to the screen. The
     * logo stays visible while loading and is hidden once the ad loads or fails.
     */
    private void showBeiZiAdvert(List<String> listAd) {
        logo.setVisibility(View.VISIBLE);
        splashAd = new SplashAd(this, null, Constants.SPACE_ID_SPLASH, new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("BeiZisDemo", "onAdLoaded");
                ain_rl.setVisibility(View.GONE);
                beiZi_advert_rl.setVisibility(View.VISIBLE);
                tencent_party_rl.setVisibility(View.GONE);
                logo.setVisibility(View.GONE);

                if (splashAd != null) {
                    // isDecideToShow returns true, so a loaded ad is shown in third_party_rl.
                    if (isDecideToShow()) {
                        splashAd.show(third_party_rl);
                    } else {
                        splashAd.reportNotShow();
                    }
                }

            }

            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", "onAdShown");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("BeiZisDemo", "onAdFailedToLoad:" + errorCode);
                logo.setVisibility(View.GONE);

                // Failure fallback: drop the code that failed and try the next. The same listAd
                // object is shared by every listener, so each failure shortens it by one.
                if (listAd == null || listAd.isEmpty()) {
                    showAppAdvert();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        showAppAdvert();
                    }
                }
            }

            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", "onAdClosed");
                // Closing the ad leaves the activity through the resume-aware gate.
                jumpWhenCanClick();
            }

            @Override
            public void onAdClicked() {
                Log.i("BeiZisDemo", "onAdClick");
            }

            @Override
            public void onAdTick(long millisUntilFinished) {//倒计时回调，单位：毫秒
            }
        }, 3000L);


        // The ad height in dp is the truncated screen width times 1.78. Example: a width of 360 dp
        // gives 640 dp; with a screen height of 760 dp, position is 120, so a 120 dp filler goes
        // on top and the ad loads at 360x640.
        int newHeight = (int) ((int) Utils.getScreenWidthDp(this) * 1.78);
        int position = (int) Utils.getScreenHeightDp(this) - newHeight;

        if (position > 0) {//顶部需要填充
            filling_rl.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams margin_Params = (ViewGroup.MarginLayoutParams) filling_rl
                    .getLayoutParams();
            margin_Params.height = Utils.dp2Px(position);
            filling_rl.setLayoutParams(margin_Params);
            splashAd.loadAd((int) Utils.getScreenWidthDp(this), newHeight);
        } else {
            filling_rl.setVisibility(View.GONE);
            splashAd.loadAd((int) Utils.getScreenWidthDp(this),(int)(Utils.getScreenHeightDp(this)));
        }
    }


    /**
     * Shows the type 2 ad in tencent_party_rl after hiding the own and type 1 containers.
     * fetchFullScreenAdOnly starts the request and showFullScreenAd binds it to the container;
     * dismissal goes to jumpWhenCanClick and onNoAD goes to the next code.
     */
    private void showTencentAdvert(List<String> listAd){
        ain_rl.setVisibility(View.GONE);
        beiZi_advert_rl.setVisibility(View.GONE);
        tencent_party_rl.setVisibility(View.VISIBLE);
        logo.setVisibility(View.VISIBLE);
        SplashAD splashAD = getSplashAd(mActivity, Constants.TENCENT_SPLASH_POST_ID, new SplashADListener() {

            @Override
            public void onADLoaded(long expireTimestamp) {
                logo.setVisibility(View.GONE);
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADDismissed() {
                logo.setVisibility(View.GONE);
                jumpWhenCanClick();
            }

            @Override
            public void onNoAD(AdError adError) {
                logo.setVisibility(View.GONE);
                if (listAd == null || listAd.isEmpty()) {
                    showAppAdvert();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        showAppAdvert();
                    }
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }
        });
        splashAD.fetchFullScreenAdOnly();
        splashAD.showFullScreenAd(tencent_party_rl);
        // Extra user data with the key shakable is set through GlobalSetting after the request has
        // been issued.
        Map<String, String> map = new HashMap<>();
        map.put("shakable", "1");
        GlobalSetting.setExtraUserData(map);
    }
    /**
     * Builds the SplashAD from the given position id and listener; being protected, it can be
     * overridden to supply a different instance.
     */
    protected SplashAD getSplashAd(Activity activity, String posId, SplashADListener adListener){
        return new SplashAD(activity, posId, adListener,0);
    }

    /**
     * Shows the app's own image ad and starts the 5-second countdown. A path that is set but
     * cannot be opened leaves the stream null; only a non-null bitmap replaces iv_ad's image, and
     * the countdown runs either way. The stream is closed right after decoding because the bitmap
     * no longer needs it.
     */
    private void showAppAdvert() {
        FileInputStream fileInputStream = null;
        if (path != null && !TextUtils.isEmpty(path)) {
            ain_rl.setVisibility(View.VISIBLE);
            beiZi_advert_rl.setVisibility(View.GONE);
            tencent_party_rl.setVisibility(View.GONE);
            try {
                fileInputStream = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            final Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != bitmap) {
                iv_ad.setImageBitmap(bitmap);
            }
            countDownTask();
        }else {//图片被删除或图片不存在
            jump();
        }
    }

    /**
     * 是否决定展示开屏
     *
     * @return true 展示
     */
    private boolean isDecideToShow() {
            return true;

    }

    /**
     * 穿山甲开屏
     */
    private void showCSJiaAdvert(List<String> listAd) {
        // Pixel-based filler for type 3: size is the screen width in px times 1.78, e.g. 1080 px
        // gives 1922 px; on a 2340 px tall screen the filler is 418 px, applied directly with no
        // dp conversion. newHeight in dp is still needed for the express view size.
        logo.setVisibility(View.VISIBLE);
        int newHeight = (int) ((int) Utils.getScreenWidthDp(this) * 1.78);
        int size = (int) (Utils.getScreenWidthInPx(this) * 1.78);
        int position = Utils.getScreenHeightInPx(this) - size;
        if (position > 0) {//顶部需要填充
            filling_rl.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams margin_Params = (ViewGroup.MarginLayoutParams) filling_rl
                    .getLayoutParams();
            margin_Params.height = position;
            filling_rl.setLayoutParams(margin_Params);
        } else {
            filling_rl.setVisibility(View.GONE);
        }

        // Any previous slot is dropped, and a new one is built for each request.
        if (adSlot != null) {
            adSlot = null;
        }

        // 创建开屏广告请求参数AdSlot,具体参数含义参考文档
        adSlot = new AdSlot.Builder()
                .setCodeId(Constants.TT_SPLASH_APP_ID)
                .setExpressViewAcceptedSize(Utils.getScreenWidthDp(this), newHeight)
                .setImageAcceptedSize(Utils.getScreenWidthInPx(this), size)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

        // The listeners must be built before loadSplashAd, because initCSJiaListeners assigns the
        // field passed here; 3500 is passed as the last argument.
        initCSJiaListeners(listAd);
        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener
                , 3500);

    }



    /**
     * Type 5 requests a full-screen slot in both dp and px with a MediationSplashRequestInfo
     * attached, and it renders into tencent_party_rl rather than third_party_rl. The request info
     * is an anonymous subclass, as the trailing braces show.
     */
    private void showCSJiaGroMoreAdvert(List<String> listAd) {
        logo.setVisibility(View.VISIBLE);
        ain_rl.setVisibility(View.GONE);

        MediationSplashRequestInfo requestInfo =
                new MediationSplashRequestInfo("pangle", Constants.TT_LOW_SPLASH_APP_ID, Constants.TT_APP_ID, "") {
                };
        if (adGroMoreSlot != null) {
            adGroMoreSlot = null;
        }
        adGroMoreSlot = new AdSlot.Builder()
                .setCodeId(Constants.TT_SPLASH_GRO_MORE_APP_ID)
                .setExpressViewAcceptedSize(Utils.getScreenWidthDp(this), Utils.getScreenHeightDp(this))
                .setImageAcceptedSize(Utils.getScreenWidthInPx(this), Utils.getScreenHeightInPx(this))
                .setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(requestInfo).build())
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

        // Rebuilds all three listeners so the new ones capture this call's listAd.
        initCSJiaListeners(listAd);
        ttAdNative.loadSplashAd(adGroMoreSlot, mCSJGroMoreAdListener
                , 3500);

    }

    /**
     * Creates fresh listener objects for types 3 and 5 plus the shared interaction listener. Each
     * failure callback falls back along listAd, each render success stores the ad and moves its
     * splash view into a container, and the interaction listener leaves through jumpWhenCanClick
     * on close.
     */
    private void initCSJiaListeners(List<String> listAd) {

        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // The fallback runs before the error is logged, so the next provider starts even
                // though the log line comes last.
                logo.setVisibility(View.GONE);
                if (listAd == null || listAd.isEmpty()) {
                    showAppAdvert();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        showAppAdvert();
                    }
                }
                Log.d("Const.TAG", "开屏 splash load fail, errCode: " + error.getCode() + ", " +
                        "errMsg: " + error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.d("Const.TAG", "splash render success");
                beiZi_advert_rl.setVisibility(View.VISIBLE);
                tencent_party_rl.setVisibility(View.GONE);
                mCsjSplashAd = csjSplashAd;
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
                //展示成功可以直接展示splashview；
                View splashView = csjSplashAd.getSplashView();
                Utils.removeFromParent(splashView);
                third_party_rl.removeAllViews();
                third_party_rl.addView(splashView);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                logo.setVisibility(View.GONE);
                if (listAd == null || listAd.isEmpty()) {
                    showAppAdvert();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        showAppAdvert();
                    }
                }
                Log.d("Const.TAG", "开屏 splash render fail, errCode: " + error.getCode() + ", errMsg:" +
                        " " + error.getMsg());
            }
        };

        mCSJGroMoreAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                Log.d("Const.TAG", "GroMore splash Load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                logo.setVisibility(View.GONE);
                if (listAd == null || listAd.isEmpty()) {
                    showAppAdvert();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        showAppAdvert();
                    }
                }
                Log.d("Const.TAG", "开屏 splash load fail, errCode: " + error.getCode() +
                        ", errMsg: " + error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d("Const.TAG", "GroMore splash render success");
                beiZi_advert_rl.setVisibility(View.GONE);
                tencent_party_rl.setVisibility(View.VISIBLE);
                // Kept in the field so onDestroy can destroy its mediation manager.
                mCsjSplashAd = ad;//一定要保存起来
                ad.setSplashAdListener(mCSJSplashInteractionListener); //设置广告的交互监听回调
                View splashView = ad.getSplashView(); //获取开屏View
                //展示广告，并且将广告需要的view添加到container中
                Utils.removeFromParent(splashView);
                tencent_party_rl.removeAllViews();//第三方我直接removeAllViews
                tencent_party_rl.addView(splashView);

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                logo.setVisibility(View.GONE);
                if (listAd == null || listAd.isEmpty()) {
                    showAppAdvert();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        showAppAdvert();
                    }
                }
                Log.d("Const.TAG", "开屏 splash render fail, errCode: " + error.getCode() + ", " +
                        "errMsg: " + error.getMsg());
            }
        };

        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                logo.setVisibility(View.GONE);
                Log.d("Const.TAG", "splash show");
                // printShowInfo records sdkName and slotId, which the click callback below logs.
                printShowInfo(ad);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.d("Const.TAG", "splash click");
                LogUtils.pInfo(ADActivity.class, "第三方广告: 开屏 GroMore onSplashAdClick " + " SdkName: " + sdkName + "  SlotId: " + slotId);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // closeType values 1 to 3 only choose the log message; every close, including any
                // other value, ends in jumpWhenCanClick.
                if (closeType == 1) {
                    Log.d("Const.TAG", "开屏广告点击跳过");
                } else if (closeType == 2) {
                    Log.d("Const.TAG", "开屏广告点击倒计时结束");
                } else if (closeType == 3) {
                    Log.d("Const.TAG", "点击跳转");
                }
                logo.setVisibility(View.GONE);
                jumpWhenCanClick();
            }
        };
    }

    /**
     * 微赛
     */

    private void showMSAdvert(List<String> listAd) {
        // getRealMetrics fills dm with the full physical display size in pixels, including system
        // bars, and that size becomes the ad container size. initMSListeners runs first because
        // the loader is constructed with adEventListener; loadAndShow then loads into
        // tencent_party_rl, with 5000 passed as the last constructor argument.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        ain_rl.setVisibility(View.GONE);
        logo.setVisibility(View.GONE);
        beiZi_advert_rl.setVisibility(View.GONE);
        tencent_party_rl.setVisibility(View.VISIBLE);
        // The container is emptied before the loader is given it, so views from an earlier
        // provider do not remain.
        tencent_party_rl.removeAllViews();

        if (msAdSlot != null) {
            msAdSlot = null;
        }
        // 开屏广告的请求参数
        msAdSlot = new MsAdSlot.Builder()
                .setPid(Constants.MS_SPLASH_APP_ID)// 广告位 id
                .setFetchCount(1)// 为 1
                .setWidth(width)// 广告容器的宽
                .setHeight(height)// 广告容器的高
                .setIsHideSkipBtn(false)// 是否隐藏跳过按钮
                .build();

        initMSListeners(listAd);

        splashAdLoader = new SplashAdLoader(this, tencent_party_rl, msAdSlot, adEventListener, 5000);
        splashAdLoader.loadAndShow();
    }

    /**
     * Builds the type 6 event listener around this call's listAd. Closing, skipping and time-over
     * all leave through jumpWhenCanClick, and onAdError falls back to the next code.
     */
    private void initMSListeners(List<String> listAd) {
        adEventListener = new SplashAdEventListener() {
            @Override
            public void onAdReady(ISplashAd ad) {
                Log.e("ADActivity", "MS_onRenderSuccess: " + ad);
                // A null ad is ignored, and no interaction listener is attached to it.
                if (ad == null) {
                    return;
                }
                ad.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdExposure() {
                        // The log text takes the current method's name from the first stack-trace
                        // element.
                        Log.d("ADActivity", "DEMO" + " ADEVENT " + new Throwable().getStackTrace()[0].getMethodName());
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d(" ", "DEMO" + " ADEVENT " + new Throwable().getStackTrace()[0].getMethodName());
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d("ADActivity", "DEMO" + " ADEVENT " + new Throwable().getStackTrace()[0].getMethodName());
                        logo.setVisibility(View.GONE);
                        jumpWhenCanClick();
                    }
                });
            }

            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
                Log.d("ADActivity", "DEMO" + " ADEVENT " + new Throwable().getStackTrace()[0].getMethodName());
                logo.setVisibility(View.GONE);
                if (listAd == null || listAd.isEmpty()) {
                    showAppAdvert();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        showAppAdvert();
                    }
                }

            }

            @Override
            public void onAdSkip(ISplashAd ad) {
                logo.setVisibility(View.GONE);
                jumpWhenCanClick();
            }

            @Override
            public void onAdTimeOver(ISplashAd ad) {//关闭或者倒计时结束
                logo.setVisibility(View.GONE);
                jumpWhenCanClick();
            }
        };


    }

    /**
     * 趣顶
     */

    private void showQDAdvert(List<String> listAd) {
        // Type 7 loads through the OSETSplash singleton, configured with this activity and the
        // position id. On success it switches to the beiZi_advert_rl containers and shows the ad
        // only if isUsable reports true; an unusable ad, a show error and a load failure all fall
        // back along listAd.
        logo.setVisibility(View.VISIBLE);
        OSETSplash.getInstance().setContext(this).setPosId(Constants.QD_SPLASH_APP_ID)
                .loadAd(new OSETSplashAdLoadListener() {

                    @Override
                    public void onLoadSuccess(OSETSplashAd osetSplashAd) {
                        ain_rl.setVisibility(View.GONE);
                        logo.setVisibility(View.GONE);
                        tencent_party_rl.setVisibility(View.GONE);
                        beiZi_advert_rl.setVisibility(View.VISIBLE);
                        filling_rl.setVisibility(View.VISIBLE);
                        third_party_rl.setVisibility(View.VISIBLE);
                        // The container is emptied before showAd adds this ad's views.
                        third_party_rl.removeAllViews();


                        if (osetSplashAd.isUsable()) {// 判断开屏广告是否可用，可用才能展示
                            osetSplashAd.showAd(ADActivity.this, third_party_rl, new OSETSplashListener() {
                                @Override
                                public void onShow() {

                                }

                                @Override
                                public void onClick() {

                                }

                                @Override
                                public void onClose() {
                                    logo.setVisibility(View.GONE);
                                    jumpWhenCanClick();//跳转
                                }

                                @Override
                                public void onAdDetailViewClosed() {
                                    // 广告 落地页关闭事件 回调
                                }

                                @Override
                                public void onError(String errCode, String errMsg) {
                                    logo.setVisibility(View.GONE);
                                    if (listAd == null || listAd.isEmpty()) {
                                        showAppAdvert();
                                    } else {
                                        listAd.remove(0);
                                        if (!listAd.isEmpty()) {
                                            showThirdAdvert(listAd.get(0), listAd);
                                        } else {
                                            showAppAdvert();
                                        }
                                    }
                                }
                            });
                        } else {
                            logo.setVisibility(View.GONE);
                            if (listAd == null || listAd.isEmpty()) {
                                showAppAdvert();
                            } else {
                                listAd.remove(0);
                                if (!listAd.isEmpty()) {
                                    showThirdAdvert(listAd.get(0), listAd);
                                } else {
                                    showAppAdvert();
                                }
                            }
                        }


                    }

                    @Override
                    public void onLoadFail(String errCode, String errMsg) {
                        logo.setVisibility(View.GONE);
                        if (listAd == null || listAd.isEmpty()) {
                            showAppAdvert();
                        } else {
                            listAd.remove(0);
                            if (!listAd.isEmpty()) {
                                showThirdAdvert(listAd.get(0), listAd);
                            } else {
                                showAppAdvert();
                            }
                        }
                    }
                });

    }


    /**
     * Reads the eCPM info of the shown ad from its mediation manager; a missing manager or missing
     * info skips logging and leaves sdkName and slotId unchanged.
     */
    public void printShowInfo(CSJSplashAd ad) {
        MediationBaseManager adnManager = ad.getMediationManager();
        if (adnManager != null) {
            MediationAdEcpmInfo showEcpm = adnManager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }
    }

    /**
     * Stores sdkName and slotId for the click log, then writes the rest of the info on one log
     * line.
     */
    public void logEcpmInfo(MediationAdEcpmInfo ecpmInfo) {
        sdkName = ecpmInfo.getSdkName();
        slotId = ecpmInfo.getSlotId();
        LogUtils.pInfo(ADActivity.class, "第三方广告: 开屏    " + "SdkName: " + ecpmInfo.getSdkName() + "  SlotId: " + ecpmInfo.getSlotId() + "" +
                "   RequestId: " + ecpmInfo.getRequestId() + "  SegmentId: " + ecpmInfo.getSegmentId() + "   RitType: " + ecpmInfo.getRitType());
    }
}
