/*
 * Runs the activity tab screen: a pull-to-refresh scroll view holds a fixed header, and below it a
 * container whose module views are added in the order of the server's section list. At startup,
 * initPull2RefreshView inflates the module views and initRefreshView binds their widgets and
 * starts a refresh. The last response cached in PreferenceHelper is drawn with index 0, then a
 * live fetch redraws with index 1 and overwrites the cache. Only a live response drives the
 * third-party ad slot: the comma-separated orderAd list is tried head first, and each SDK failure
 * callback drops the head and tries the next code. Closing or disliking an ad sets
 * isShowThirdAdvert, which blanks the ad order on later refreshes, and a "vip_pay_success"
 * broadcast triggers a new fetch.
 */
package com.lorrero.dascom.module_compete.competeup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.lorrero.dascom.lib_base.base.AdJumpParam;
import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.view.DislikeDialog;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.carousel.CarouselFragment;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.NewActivePageResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.ActionNewsListActivity;
import com.lorrero.dascom.module_compete.activity.AdvertDetailActivity;
import com.lorrero.dascom.module_compete.activity.MyActionListActivity;
import com.lorrero.dascom.module_compete.activity.RecommendSquareActivity;
import com.lorrero.dascom.module_compete.activity.SwitchPrefectureActivity;
import com.lorrero.dascom.module_compete.adapter.ActionGiveYouAdapter;
import com.lorrero.dascom.module_compete.adapter.ActionInfomationAdapter;
import com.lorrero.dascom.module_compete.compete_zone.CompeteSpecialZoneActivity;
import com.lorrero.dascom.module_compete.compete_zone.CompeteZoneActivity;
import com.lorrero.dascom.module_compete.utils.RecommendItemClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCompeteFragment extends BaseFragment implements View.OnClickListener {
    private Context mContext;
    private int userId;
    private View competeView;
    private FragmentManager mFragmentManager;
    private ScrollView mScrollView;
    private PullToRefreshScrollView mPullScrollView;
    private LinearLayout llContainer,llActionNews,llActionRecommend,llMyAction;
    /**
     * Corner radius for the custom entrance banner; the ad sizing code also subtracts twice this
     * value, read as dp, from the screen width.
     */
    private float mCornerRadius = 10.0f;

    /**
     * viewChild is the fixed page placed inside the scroll view; the other four are module views
     * that refreshPage attaches to llContainer in server order.
     */
    private View viewChild, appAdvertView, thirdAdvertView, customView, recommendView;

    /**
     * Maps section codes "2" to "5" to the module views; refreshPage looks codes up here, and a
     * code with no entry is skipped.
     */
    private HashMap<String, View> viewHashMap;
    private CarouselFragment mAdFragment;// 轮播图
    private NoScrollListview lvPropaganda;
    private NoScrollGridView lvRecommendAction;
    private ImageView ivMore,medal_image;
    private CustomRoundImageView iv_action_bg;
    private TextView tvTitle, inProgressNum, toBeginNum, finishNum,
            in_progress_text, to_begin_text, finish_text,
            action_medal_text,myActionText,tv_switch_prefecture,tv_enter_active,tv_no_medal,
            tv_propaganda_title,tv_vote_title,tv_active_more;

    private RelativeLayout rlNewsTitle,advert_rl,ll_action_customized,third_advert_rl,
            inProgressRl,toBeginRl,finishRl,actionMedalRl;
    private ViewGroup mAdContainer; //自定义广告
    private TextView advert_close;//自定义广告关闭
    private LinearLayout llNoData;
    /**
     * Set to true when the user closes an ad or picks a dislike reason; while true,
     * refreshAdvertData replaces the ad order with "0", so no third-party ad is requested again.
     */
    private boolean isShowThirdAdvert = false; //第三方广告是否已被关闭

    /**
     * Zone image and id from the last response, or from the zone picker result in
     * onActivityResult; onClick needs a non-empty areaId to open a zone.
     */
    private String areaImg, areaId;//专区参数
    /**
     * Null leaves the zone entry click with no effect; 1 opens the special zone screen, and any
     * other value opens the regular zone screen.
     */
    private Integer areaNewHenan;//是否河南特征专区。0 不是，1 是
    /**
     * Parsed from the response's advace3 field; 1 and 2 pick the variant each ad code requests,
     * and any other value makes showThirdAdvert request nothing.
     */
    private int advertType;//第三方广告类型

    /**
     * Fallback module order, used when the response carries no section list.
     */
    private ArrayList<String> sortList = new ArrayList<>();//默认模块顺序

    //======================================贝恩广告=======================================\\
    private NativeAd mNativeAd;
    /**
     * The current express ad view is kept so it can be destroyed before a replacement is added and
     * again in onDestroy.
     */
    private NativeExpressADView nativeExpressADView;

    // 广告容器的宽高
    private int mAdWidth;
    /**
     * Width and height in dp, worked out again by each banner request; mAdHeight is turned into
     * pixels for the container.
     */
    private int mAdHeight;

    //======================================广点通广告=======================================\\
    private NativeExpressAD nativeExpressAD;

    //================================广点通Banner广告============================\\
    private UnifiedBannerView mBannerView;

    // =================穿山甲广告start=================
    private AdSlot adSlot;//穿山甲
    /**
     * The loaded banner ad. initListeners destroys it when a new one arrives, and onDestroy
     * releases it.
     */
    private TTNativeExpressAd mBannerAd;//穿山甲Banner广告
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener; //穿山甲Banner广告
    private TTAdNative.NativeExpressAdListener mBannerListener;//穿山甲Banner广告
    /**
     * Listener, interaction callback and dislike callback are rebuilt by initListeners for every
     * request, so each one captures that request's ad order list.
     */
    private TTAdDislike.DislikeInteractionCallback interactionBannerCallback;

    // ===============GroMore广告===================
    private AdSlot adGroMoreSlot;
    /**
     * The feed ad from the feed request; it is destroyed when a new one loads and in onDestroy.
     */
    private TTFeedAd mTTFeedAd;
    private TTAdNative.FeedAdListener mFeedListener;
    private MediationExpressRenderListener mFeedInteractionListener;
    /**
     * These listeners are rebuilt by initGroMoreListeners for each feed request, so they capture
     * that request's ad order list.
     */
    private TTAdDislike.DislikeInteractionCallback interactionCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        competeView = inflater.inflate(R.layout.fragment_up_compete, container, false);
        mContext = getContext();
        LoginInfoSp loginInfoSp = LoginInfoSp.getInstance(mContext);
        userId = loginInfoSp.getUserId();

        ivMore = competeView.findViewById(R.id.iv_more_list);
        tvTitle = competeView.findViewById(R.id.tv_center);

        ivMore.setVisibility(View.GONE);
        // The shared title bar shows a fixed title, and its more button is hidden.
        tvTitle.setText("活动");
        tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333, null));

        //默认模块顺序
        sortList.add("2");
        sortList.add("3");
        sortList.add("4");
        sortList.add("5");

        llNoData = competeView.findViewById(R.id.ll_no_data);

        // Inflates the modules, binds the widgets, starts the first refresh and draws any cached
        // response, all before the view is returned.
        initPull2RefreshView(inflater);
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("vip_pay_success");
        // Registered each time the view is created; onDestroyView unregisters it, so registrations
        // and removals stay one to one.
        mContext.registerReceiver(mBroadcastReceiver, filter);
        return competeView;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    private void initRefreshView(View view) {
        // Carousel width is the screen width in dp less 10 dp on each side, and the height keeps a
        // 71:30 ratio; for a 360 dp screen, 340 * 30 / 71 gives 143 with integer division.
        int testWidth = (int) Utils.getScreenWidthDp(mActivity) - 10 - 10;
        int testheight = testWidth * 30 / 71;

        llContainer = view.findViewById(R.id.ll_container);
        FragmentManager fragmentManager = getChildFragmentManager();
        // The carousel is declared in the layout, so it is found through the child fragment
        // manager, not created here.
        mAdFragment = (CarouselFragment) fragmentManager.findFragmentById(R.id.fragment_action_advert);
        mAdFragment.setFragmentManager(fragmentManager);
        mAdFragment.setCornerRadius(20);
        mAdFragment.setImgMargin(10);
        mAdFragment.setType(1);

        mAdFragment.setImgHeight(testheight);
        // Carousel taps go to competeListener, which reads the tapped banner's data from the
        // cached JSON.
        mAdFragment.setOnClickListener(competeListener);

        // The ad slot widgets live in thirdAdvertView, not in viewChild, so that view must already
        // be inflated when this runs.
        third_advert_rl = thirdAdvertView.findViewById(R.id.third_advert_rl);
        advert_rl = thirdAdvertView.findViewById(R.id.advert_rl);
        mAdContainer = thirdAdvertView.findViewById(R.id.ad_container_rl);
        advert_close = thirdAdvertView.findViewById(R.id.advert_close);
        rlNewsTitle = view.findViewById(R.id.rl_news_title);
        tv_propaganda_title = view.findViewById(R.id.tv_propaganda_title);
        lvPropaganda = view.findViewById(R.id.lv_propaganda);
        // The recommendation title, grid and more link come from recommendView, and the custom
        // entrance from customView.
        tv_vote_title = recommendView.findViewById(R.id.tv_vote_title);
        lvRecommendAction = recommendView.findViewById(R.id.lv_vote);
        tv_active_more = recommendView.findViewById(R.id.tv_active_more);
        ll_action_customized = customView.findViewById(R.id.ll_action_customized);

        //theme
        iv_action_bg = view.findViewById(R.id.iv_action_bg);
        tv_enter_active = view.findViewById(R.id.tv_enter_active);
        tv_switch_prefecture = view.findViewById(R.id.tv_switch_prefecture);
        in_progress_text = view.findViewById(R.id.in_progress_text);
        to_begin_text = view.findViewById(R.id.to_begin_text);
        finish_text = view.findViewById(R.id.finish_text);
        action_medal_text = view.findViewById(R.id.action_medal_text);
        llMyAction = view.findViewById(R.id.ll_my_action);
        myActionText = view.findViewById(R.id.my_action_text);
        inProgressRl = view.findViewById(R.id.in_progress_rl);
        inProgressNum = view.findViewById(R.id.inProgressNum);
        toBeginRl = view.findViewById(R.id.to_begin_rl);
        toBeginNum = view.findViewById(R.id.toBeginNum);
        finishRl = view.findViewById(R.id.finish_rl);
        finishNum = view.findViewById(R.id.finishNum);
        actionMedalRl = view.findViewById(R.id.action_medal_rl);
        medal_image = view.findViewById(R.id.medal_image);
        tv_no_medal = view.findViewById(R.id.tv_no_medal);


        //点击监听
        tv_enter_active.setOnClickListener(this);
        tv_switch_prefecture.setOnClickListener(this);
        inProgressRl.setOnClickListener(this);
        toBeginRl.setOnClickListener(this);
        finishRl.setOnClickListener(this);
        actionMedalRl.setOnClickListener(this);
        myActionText.setOnClickListener(this);
        advert_close.setOnClickListener(this);

        // The custom entrance opens the introduction page, with the current user id added to the
        // end of the URL.
        ll_action_customized.setOnClickListener((View v) ->{
            String customUrl = UrlContanier.applyCompeteIntroduce + userId;
            Intent intent = new Intent(getLifecycleActivity(), AdvertDetailActivity.class);
            intent.putExtra("AdvUrl", customUrl);
            intent.putExtra("fromActivity", "NewCompeteDetailActivity");
            startActivity(intent);
        });

        //更多资讯
        rlNewsTitle.setOnClickListener(this);
        llActionNews = view.findViewById(R.id.ll_action_news);
        lvPropaganda.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position2, long l) {
                // Guards against a missing adapter view before its adapter is read.
                if (adapterView == null) {
                    return;
                }
                // Relies on the list's adapter returning ArticleBean items, as the adapter set by
                // refreshPropagandaData does.
                NewActivePageResponse.ArticleBean bean = (NewActivePageResponse.ArticleBean) adapterView.getAdapter().getItem(position2);
                String advUrl = bean.getUrl();
                String essayAid = bean.getAid();
                String shareImg = bean.getPicurl();
                String shareInfo = bean.getTitle();
                // The article URL is sent both as the page to open and as the share link, together
                // with its id, picture and title.
                ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                        .withString("fromActivity", "NewCompeteFragment")
                        .withString("AdvUrl", advUrl)
                        .withString("essayAid", essayAid)
                        .withString("shareUrl", advUrl)
                        .withString("ShareImg", shareImg)
                        .withString("ShareInfo", shareInfo)
                        .navigation();
            }
        });

        //为你推荐
        llActionRecommend = recommendView.findViewById(R.id.ll_action_recommend);
        tv_active_more.setOnClickListener(this);

        // All item-click handling for the recommendation grid is inherited from
        // RecommendItemClickListener; the anonymous subclass adds nothing.
        lvRecommendAction.setOnItemClickListener(new RecommendItemClickListener() {
        });

        mFragmentManager = getChildFragmentManager();
        // The carousel starts hidden. commitAllowingStateLoss does not throw if the host state has
        // already been saved.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.hide(mAdFragment);
        transaction.commitAllowingStateLoss();
        //第一次进入加载数据
        mPullScrollView.doPullRefreshing(true,0L);
    }

    private void getNewActionPage() {
        Api api = new ApiImpl();
        // Common request fields, plus the user id and access token the page endpoint takes.
        Map<String, Object> paramBody = HttpReqParaCommon.getBasePhpRequest(mContext);
        paramBody.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        paramBody.put("accessToken", Config.ACCESSTOKEN);
        api.newActivePage(new CallBack<NewActivePageResponse>(mContext) {
            @Override
            public void onNext(NewActivePageResponse response) {
                super.onNext(response);
                // The spinner is stopped before the redraw, both on success and on error.
                mPullScrollView.onPullDownRefreshComplete();
                // Index 1 marks a live response, the only kind allowed to reload the ad slot.
                refreshPage(response,1);//刷新顺序
                // The whole response is serialized and stored per user; the startup render, the
                // offline check and the carousel click all read it back under this key.
                String responseJson = JsonUtil.GsonString(response);
                    PreferenceHelper.put(mActivity, "new_compete", "newActionPageResponse" + userId, responseJson);
                }
            @Override
            public void onError(Throwable e) {
                // A failed request only stops the spinner; whatever the page showed before, cached
                // or empty, stays in place.
                super.onError(e);
                mPullScrollView.onPullDownRefreshComplete();
                }
        },paramBody);
    }

    //刷新顺序
    private void refreshPage(NewActivePageResponse response,int index){
        // A null response, such as a cache that parsed to nothing, shows the empty state and
        // leaves the modules unchanged.
        if (response == null) {
            llNoData.setVisibility(View.VISIBLE);
            return;
        }
        List<String> list = response.getSection();
        // Every module is detached and then re-added in the new order. The views are reused from
        // viewHashMap, so their contents survive the reorder.
        llContainer.removeAllViews();
        // A null or empty section list falls back to the default order 2, 3, 4, 5.
        if (list == null || list.isEmpty()) {
            list = sortList;
        }
        for (int i = 0; i < list.size(); i++) {
            // Code "1" has no module view and is skipped; for sections ["3","1","2"] the container
            // gets the custom entrance, then the app banner.
            if ("1".equals(list.get(i))) {
                continue;
            }
            View view = viewHashMap.get(list.get(i));
            // An unknown code maps to null and is skipped. A code listed twice adds its view once,
            // because the second time the view already has a parent.
            if (view != null && view.getParent() == null) {
                llContainer.addView(view);
            }

        }
        llNoData.setVisibility(View.GONE);

        //活动
        //河南专区
        String isArea = response.getIsAreau();
        areaId = response.getAreaId();
        areaNewHenan = response.getAreaNewHenan();
        areaImg = response.getAreaImg();
        if ("1".equals(isArea)) {
            myActionText.setVisibility(View.GONE);
            iv_action_bg.setVisibility(View.VISIBLE);
            tv_enter_active.setVisibility(View.VISIBLE);
            // isMorea "1" shows the zone switcher and "0" hides it; any other value leaves it as
            // it was.
            if ("1".equals(response.getIsMorea())) {
                tv_switch_prefecture.setVisibility(View.VISIBLE);
            } else if ("0".equals(response.getIsMorea())) {
                tv_switch_prefecture.setVisibility(View.GONE);
            }


            inProgressNum.setTextColor(Color.WHITE);
            toBeginNum.setTextColor(Color.WHITE);
            finishNum.setTextColor(Color.WHITE);
            tv_no_medal.setTextColor(Color.WHITE);
            in_progress_text.setTextColor(Color.WHITE);
            to_begin_text.setTextColor(Color.WHITE);
            finish_text.setTextColor(Color.WHITE);
            action_medal_text.setTextColor(Color.WHITE);

            // The zone image keeps a 745:300 ratio of the screen width in pixels; a 1080 px screen
            // gives 1080 * 300 / 745 = 434 px.
            int mScreenWidth = getResources().getDisplayMetrics().widthPixels;
            int mMainImgHeight = mScreenWidth*300/745;
            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mMainImgHeight);
            iv_action_bg.setLayoutParams(imgParams);
            GlideUtils.displayCustomIcon(mContext, iv_action_bg, areaImg, R.drawable.temp_ad_default);
            // Tapping the zone image goes through onClick, the same path as the enter button.
            iv_action_bg.setOnClickListener(this);

        } else {
            myActionText.setVisibility(View.VISIBLE);
            iv_action_bg.setVisibility(View.GONE);
            tv_enter_active.setVisibility(View.GONE);
            tv_switch_prefecture.setVisibility(View.GONE);

            // Outside zone mode the counters and labels return to the dark text colours.
            inProgressNum.setTextColor(getResources().getColor(R.color.color_333333));
            toBeginNum.setTextColor(getResources().getColor(R.color.color_333333));
            finishNum.setTextColor(getResources().getColor(R.color.color_333333));
            tv_no_medal.setTextColor(getResources().getColor(R.color.color_333333));
            in_progress_text.setTextColor(getResources().getColor(R.color.color_444444));
            to_begin_text.setTextColor(getResources().getColor(R.color.color_444444));
            finish_text.setTextColor(getResources().getColor(R.color.color_444444));
            action_medal_text.setTextColor(getResources().getColor(R.color.color_444444));
        }
        //活动
        myActionText.setText(response.getActTitle());
        //为你推荐
        tv_vote_title.setText(response.getRecommendTitle());
        //活动资讯
        tv_propaganda_title.setText(response.getMsgTitle());

        //自定义活动跳转链接

        if(response.getIsshow()!=null && response.getIsshow().intValue() == 1){
            ll_action_customized.setVisibility(View.VISIBLE);
            //图片圆角
            String entranceimgUrl = response.getEntranceimg();
            if (!TextUtils.isEmpty(entranceimgUrl)) {
                try {
                    // Glide delivers the bitmap to a custom target, which wraps it in a rounded
                    // drawable and uses it as the entrance's background.
                    GlideUtils.displayNormalCustomTarget(mContext, entranceimgUrl, new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            try {
                                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                roundedBitmapDrawable.setCornerRadius(mCornerRadius);
                                roundedBitmapDrawable.setAntiAlias(true);//设置是否有抗锯齿效果

                                // Banner height follows a 1065:270 ratio of the screen width less
                                // 20 dp; on a 1080 px screen where 20 dp is 60 px, 1020 * 270 /
                                // 1065 gives 258 px.
                                int bannerHeigth = (CommonUtils.getScreenWidth() - CommonUtils.dip2px(20)) * 270 / 1065;

                                // New layout params are only set for a positive height; otherwise
                                // the entrance keeps its current size and just gets the
                                // background.
                                if (bannerHeigth > 0) {
                                    LinearLayout.LayoutParams linerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            bannerHeigth);
                                    linerParams.leftMargin = CommonUtils.dip2px(10);
                                    linerParams.rightMargin = CommonUtils.dip2px(10);
                                    linerParams.topMargin = CommonUtils.dip2px(10);
                                    ll_action_customized.setLayoutParams(linerParams);
                                }
                                ll_action_customized.setBackground(roundedBitmapDrawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }else{
            ll_action_customized.setVisibility(View.GONE);
        }


        //adv
        if(response.getAdvace() != null && index == 1){
            ArrayList<NewActivePageResponse.AdvaceBean> listAdvace = response.getAdvace();
            refreshAdvertData(response,listAdvace);
        }

        //我的活动标题
        if (!TextUtils.isEmpty(response.getActTitle())) {
            myActionText.setText(response.getActTitle());
        }

        //进行中
        if (response.getProgress() != null) {
            // The counters are boxed numbers and are shown only when present; a missing count
            // keeps the previous text.
            inProgressNum.setText(String.valueOf(response.getProgress()));
        }

        //未开始
        if (response.getNotstart() != null) {
            toBeginNum.setText(String.valueOf(response.getNotstart()));
        }

        //已结束
        if (response.getIsend() != null) {
            finishNum.setText(String.valueOf(response.getIsend()));
        }

        String medalimg = response.getMedalimg();
        // With a medal image URL the image is loaded and the no-medal text hidden; otherwise the
        // text replaces the image.
        if(medalimg != null && !TextUtils.isEmpty(medalimg)){
            medal_image.setVisibility(View.VISIBLE);
            tv_no_medal.setVisibility(View.GONE);
            GlideUtils.displayNormalCommon(mContext, medal_image, medalimg);
        }else{
            medal_image.setVisibility(View.GONE);
            tv_no_medal.setVisibility(View.VISIBLE);
        }

        // 为你推荐
        if (response.getRecommendAct() != null) {
            ArrayList<NewActivePageResponse.RecommendActBean> recommendActBeans = response.getRecommendAct();
            if (recommendActBeans != null) {
                if (recommendActBeans.size() > 0) {
                    llActionRecommend.setVisibility(View.VISIBLE);
                    ActionGiveYouAdapter actionGiveYouAdapter;
                    // At most 10 recommendations are shown; subList is a view over the first ten
                    // elements of the response list.
                    if(recommendActBeans.size() > 10){
                        List<NewActivePageResponse.RecommendActBean> beans = recommendActBeans.subList(0, 10);
                        actionGiveYouAdapter = new ActionGiveYouAdapter(mActivity, beans);
                    }else{
                        actionGiveYouAdapter = new ActionGiveYouAdapter(mActivity, recommendActBeans);
                    }
                    lvRecommendAction.setAdapter(actionGiveYouAdapter);
                    lvRecommendAction.setVisibility(View.VISIBLE);
                } else {
                    llActionRecommend.setVisibility(View.GONE);
                }
            } else {
                llActionRecommend.setVisibility(View.GONE);
            }
        } else {
            llActionRecommend.setVisibility(View.GONE);
        }
        if (response.getArticle() != null) {
            ArrayList<NewActivePageResponse.ArticleBean> articleBeans = response.getArticle();
            // With an empty or missing article list the whole news block is hidden. A non-empty
            // list turns the news block and the list view visible.
            if (articleBeans.size() > 0) {
                llActionNews.setVisibility(View.VISIBLE);
                lvPropaganda.setVisibility(View.VISIBLE);
                // Builds a new adapter from the article list.
                refreshPropagandaData(articleBeans);
            } else {
                llActionNews.setVisibility(View.GONE);
            }
        } else {
            llActionNews.setVisibility(View.GONE);

        }

    }

    /**
     * 初始化下拉刷新面板(scrollview)
     */
    private void initPull2RefreshView(LayoutInflater inflater) {
        // Sets up the pull-down refresh view, inflates every module, then draws the cached
        // response if one exists.
        mPullScrollView = competeView.findViewById(R.id.ps_new_action);

        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> scrollViewPullToRefreshBase) {
                try {
                    // Online, a real fetch runs. Offline, the cache only decides whether the empty
                    // state shows, and nothing is redrawn.
                    if (NetworkUtils.isConnected()) {
                        getNewActionPage();
                    } else {
                        String newCompeteString = PreferenceHelper.get(mActivity, "new_compete", "newActionPageResponse" + userId, "");
                        if("".equals(newCompeteString)){
                            llNoData.setVisibility(View.VISIBLE);
                        }else{
                            llNoData.setVisibility(View.GONE);
                        }
                        // Offline no network callback follows, so the spinner has to be stopped
                        // here.
                        mPullScrollView.onPullDownRefreshComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> scrollViewPullToRefreshBase) {
            }

        });

        // The inner ScrollView is what receives the page content.
        mScrollView = mPullScrollView.getRefreshableView();

        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);

        // Inflated with a null root, so layout_ attributes on each layout's root element are not
        // applied until the view is added to a parent.
        viewChild = inflater.inflate(R.layout.layout_new_action, null);
        // Only the fixed page goes straight into the scroll view; the module views are attached
        // later by refreshPage.
        mScrollView.addView(viewChild);
        appAdvertView = inflater.inflate(R.layout.layout_action_app_advert, null);
        thirdAdvertView = inflater.inflate(R.layout.layout_action_third_advert, null);
        customView = inflater.inflate(R.layout.layout_action_apply_creat,null);
        recommendView = inflater.inflate(R.layout.layout_action_recommend,null);
        // Must follow the four inflations above, because initRefreshView finds widgets inside
        // those views.
        initRefreshView(viewChild);
        // refreshPage reads this map, so it is filled before the cached response is drawn below.
        viewHashMap = new HashMap<>();


        viewHashMap.put("2", appAdvertView);
        viewHashMap.put("3", customView);
        viewHashMap.put("4", recommendView);
        viewHashMap.put("5", thirdAdvertView);
        //数据  :  初始化第一次进入该页面的数据为空
        try {
            // An empty string means nothing is cached yet, and the page waits for the network
            // result.
            String json = PreferenceHelper.get(mActivity, "new_compete", "newActionPageResponse" + userId, "");
            if (TextUtils.isEmpty(json)) {
                return;
            } else {
                NewActivePageResponse newActivePageResponse;
                Gson gson = new Gson();
                Type objetcType = new TypeToken<NewActivePageResponse>() {
                }.getType();
                newActivePageResponse = gson.fromJson(json, objetcType);
                // Index 0 draws the cached layout and texts but leaves the ad slot alone.
                refreshPage(newActivePageResponse,0);//刷新顺序
            }

        } catch (Exception e) {
            // Clearing the cache first means the next launch falls through to an empty cache
            // instead of failing to parse the same JSON again. The exception is only logged.
            PreferenceHelper.put(mActivity, "new_compete", "newActionPageResponse" + userId, "");//如果解析发生异常，对该字段赋值为空，下次拉取新值
            e.printStackTrace();
        }

    }
    /**
     * 更新广告数据
     * */
    private void refreshAdvertData(NewActivePageResponse response,ArrayList<NewActivePageResponse.AdvaceBean> dataList) {

        // advace3 picks the ad variant; orderAd is a comma-separated list of ad codes to try in
        // turn, e.g. "3,2,0".
        String advertThirdType = response.getAdvace3();
        String orderAd = response.getOrderAd();

        // When advace3 is missing, advertType keeps its earlier value, which is 0 before any
        // response has set it.
        if (advertThirdType != null && !TextUtils.isEmpty(advertThirdType)) {
            advertType = DataParseUtil.StringToInt(advertThirdType);
        }
        //广告已被关闭时不再展示第三方广告
        if (isShowThirdAdvert) {
            orderAd = "0";
        }

        // The carousel receives the banner image addresses in response order.
        if (dataList != null && dataList.size() > 0) {
            Object[] objects = new Object[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                objects[i] = dataList.get(i).getAddress();
            }
            mAdFragment.updateDatas(objects, R.drawable.selector_indicator);
            // Apart from the carousel update, both branches handle the ad order the same way.
            if (!TextUtils.isEmpty(orderAd)) {
                String[] vauleArr = orderAd.split(",");
                // Copied into an ArrayList because the failure callbacks call remove(0); the
                // fixed-size list from Arrays.asList would throw on removal.
                List<String> list = new ArrayList<>(Arrays.asList(vauleArr));
                showThirdAdvert(list.get(0), list);
            } else {
                // No ad order hides the ad slot.
                advert_rl.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(orderAd)) {
                String[] vauleArr = orderAd.split(",");
                List<String> list = new ArrayList<>(Arrays.asList(vauleArr));
                showThirdAdvert(list.get(0), list);
            } else {
                advert_rl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 第三方广告展示
     * */
    private void showThirdAdvert(String thirdAdvert, final List<String> listAd) {
        // Tries the head of the ad order. Each network-specific method removes the head and calls
        // this method again when its ad fails, so "3,2" tries code 3 and then code 2.
        switch (thirdAdvert) {
            // "0" hides the slot and stops; codes after it are never tried.
            case "0": // 不展示第三方广告
                advert_rl.setVisibility(View.GONE);
                break;
            case "1": // 贝恩广告
                // Variant 1 requests the type 4 native ad and variant 2 the type 1 native ad.
                if (advertType == 1) {
                    beiZiAdvert(4, listAd);
                } else if (advertType == 2) {
                    beiZiAdvert(1, listAd);
                }
                break;
            case "2": // 广点通广告
                // Variant 1 requests the banner view and variant 2 the native express ad.
                if (advertType == 1) {
                    tencentBannerAdvert(listAd);
                } else if (advertType == 2) {
                    tencentAdvert(listAd);
                }
                break;
            case "3": // 穿山甲广告（单独）
                if (advertType == 1) {
                    // The type argument equals advertType; it picks the small or large code id and
                    // the container height.
                    showCSJiaBannerAdvert(1, listAd);
                } else if (advertType == 2) {
                    showCSJiaBannerAdvert(2, listAd);
                }
                break;
            case "5": // 穿山甲广告（合并）
                if (advertType == 1) {
                    // Variant 1 loads a banner through the shared banner listener, and variant 2
                    // loads a feed ad.
                    showCSJiaGroMoreAdvert(1, listAd);
                } else if (advertType == 2) {
                    showCSJiaGroMoreAdvert(2, listAd);
                }
                break;
            // An unrecognised code, e.g. "4" in "4,2", is dropped and the next code is tried; once
            // the list is empty the slot is hidden.
            default:
                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                } else {
                    advert_rl.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * banner show 贝恩广告
     */
    public void beiZiAdvert(int type, final List<String> listAd) {
        // Type 4 uses the TYPE_4 space id, and any other type keeps the TYPE_1 default.
        String adId = Constants.SPACE_ID_NATIVE_TYPE_1;

        if (type == 1) {
            adId = Constants.SPACE_ID_NATIVE_TYPE_1;
        } else if (type == 4) {
            adId = Constants.SPACE_ID_NATIVE_TYPE_4;
        }
        // Any earlier native ad is destroyed before a new one takes the field.
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        mNativeAd = new NativeAd(mActivity, adId, new NativeAdListener() {
            @Override
            public void onAdFailed(int paramInt) {
                Log.i("BeiZisDemo", " Native ad onAdFailed " + paramInt);
                // On failure the slot is hidden and the next code in the order is tried, the same
                // as the default branch of showThirdAdvert.
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                advert_rl.setVisibility(View.GONE);

                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                } else {
                    advert_rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded(View paramView) {
                advert_rl.setVisibility(View.VISIBLE);
                if (mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                }
                mAdContainer.addView(paramView);
            }

            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", " Native ad onAdShown");
            }

            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", " Native ad onAdClosed");
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdClosed(View paramView) {
                Log.i("BeiZisDemo", " Native ad onAdClosed with view");
                if (mAdContainer != null && mAdContainer.getChildCount() > 0 && paramView != null) {
                    mAdContainer.removeView(paramView);
                }
                advert_rl.setVisibility(View.GONE);
                // Stops later refreshes from requesting third-party ads.
                isShowThirdAdvert = true;
            }

            @Override
            public void onAdClick() {
                Log.i("BeiZisDemo", " Native ad onAdClick");
            }
        }, 5000L, type);

        int width = (int) Utils.getScreenWidthDp(mContext);// 宽度平等于整个屏幕宽度

        // Width is the screen width in dp less 20. For 340 dp, type 1 gives 340 / 1.78 = 191 dp
        // and type 4 gives 340 / 4.6 = 73 dp after truncation.
        mAdWidth = width - 10 - 10;

        if (type == 1) {
            mAdHeight = (int) (mAdWidth / 1.78);
        } else if (type == 4) {
            mAdHeight = (int) (mAdWidth / 4.6);
        }

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        // The container height is converted from dp to pixels, while loadAd receives the dp size.
        mlp.height = Utils.dp2Px(mAdHeight);
        mAdContainer.setLayoutParams(mlp);

        mNativeAd.loadAd(mAdWidth, mAdHeight);
    }

    /**
     * 请求广点通广告
     */
    private void tencentAdvert(final List<String> listAd) {

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the container sizes itself to the
        // express ad.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        mlp.width = -1;
        mlp.height = -2;
        mAdContainer.setLayoutParams(mlp);

        ADSize size = new ADSize(-1, -2);
        nativeExpressAD = new NativeExpressAD(mActivity, size, Constants.TENCENT_COMPETE_NATIVE_APP_ID, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // If no ad is returned, the slot is cleared and the next code in the order is
                // tried.
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                } else {
                    advert_rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                advert_rl.setVisibility(View.VISIBLE);
                // Destroys the previous express view before keeping the first one from this load,
                // then renders and shows it.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                nativeExpressADView = list.get(0);
                nativeExpressADView.render();
                if (mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                }
                mAdContainer.addView(nativeExpressADView);
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                isShowThirdAdvert = true;
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                advert_rl.setVisibility(View.GONE);
                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                } else {
                    advert_rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }
        });

        // Requests a single ad.
        nativeExpressAD.loadAD(1);

    }

    /**
     * 请求广点通Banner广告
     * */
    private void tencentBannerAdvert(final List<String> listAd) {
        // Only one banner view is kept; the old one is destroyed before it is replaced.
        if (this.mBannerView != null) {
            this.mBannerView.destroy();
        }
        mBannerView = new UnifiedBannerView(mActivity, Constants.TENCENT_COMPETE_BANNER_APP_ID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                // If no banner is returned, the slot is cleared and the order moves on to the next
                // code.
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                } else {
                    advert_rl.setVisibility(View.GONE);
                }

            }

            @Override
            public void onADReceive() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                advert_rl.setVisibility(View.GONE);
                isShowThirdAdvert = true;
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        // Unlike the other networks, the slot is shown and the banner view added before the load
        // result arrives.
        advert_rl.setVisibility(View.VISIBLE);
        mAdContainer.removeAllViews();
        int width = (int) Utils.getScreenWidthDp(mContext);
        mAdWidth = width;
        // Container height is a fifth of the screen width in dp, e.g. 360 dp gives 72 dp, then is
        // converted to pixels.
        mAdHeight = mAdWidth / 5;
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        mlp.height = Utils.dp2Px(mAdHeight);
        mAdContainer.setLayoutParams(mlp);
        mAdContainer.addView(mBannerView, getUnifiedBannerLayoutParams());

        // Sets the banner's refresh interval through the SDK, then starts the load.
        mBannerView.setRefresh(30);
        mBannerView.loadAD();
    }
    /**
     * Banner size in pixels: the full display width, and a fifth of it rounded, e.g. 1080 px gives
     * 1080 by 216.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 5.0f));
    }

    private void refreshPropagandaData(List<NewActivePageResponse.ArticleBean> articleBeans) {
        // An empty or null list keeps the current adapter.
        if (articleBeans == null || articleBeans.size() == 0) {
            return;
        }
        ActionInfomationAdapter actionInfomationAdapter = new ActionInfomationAdapter(mActivity, articleBeans);
        lvPropaganda.setAdapter(actionInfomationAdapter);
    }

    /**
     * 轮播图点击监听
     * */
    private CarouselFragment.OnCarouselClickListener competeListener = new CarouselFragment.OnCarouselClickListener() {
        @Override
        public void onCarouselClick(int index) {
            // Records a click statistics event before anything else.
            StatService.onEvent(NewCompeteFragment.this.getContext(),"compete_ad","竞赛广告位" ,1 );

            String json = PreferenceHelper.get(mActivity, "new_compete", "newActionPageResponse" + userId, "");
            String address;
            String url;
            String shareUrl;
            String shareImg;
            String shareInfo;
            String pageFrom;
            String goodsId;
            String isShare;
            String operateid;
            String accessUrl;
            String jumptype;
            // With nothing cached there is no banner data, and the tap does nothing.
            if ("".equals(json)) {
                return;
            } else {
                Map<String, Object> map = JsonUtil.GsonToMap(json);
                ArrayList<Map<String, Object>> arrLunBo = new ArrayList<>();

                // The cached advace array, parsed into maps, supplies the banner entries; an empty
                // array leaves arrLunBo empty.
                if (((ArrayList<Map<String, Object>>) map.get("advace")).size() != 0) {
                    arrLunBo = ((ArrayList<Map<String, Object>>) map.get("advace"));
                }
                // The index is taken as one-based: index 1 reads the first cached banner.
                Map<String, Object> addrs = arrLunBo.get(index-1);
                // String.valueOf and + "" turn a missing key into the text "null" rather than a
                // null reference.
                address = String.valueOf(addrs.get("address"));
                url = String.valueOf(addrs.get("url"));
                shareUrl = String.valueOf(addrs.get("ShareUrl"));
                shareImg = String.valueOf(addrs.get("ShareImg"));
                shareInfo = String.valueOf(addrs.get("ShareInfo"));
                goodsId = addrs.get("goodsId") + "";
                isShare = addrs.get("isshare") + "";
                jumptype = String.valueOf(addrs.get("jumptype"));
                accessUrl = String.valueOf(addrs.get("accessUrl"));
                operateid = String.valueOf(addrs.get("operateid"));
                pageFrom = "CompeteFragment";

                // The jump parameters carry the goods id, access URL and operate id, with fixed
                // sign type "3" and page id "4".
                AdJumpParam adJumpParam = new AdJumpParam();
                adJumpParam.setGoodsId(goodsId);
                adJumpParam.setUrl(accessUrl);
                adJumpParam.signType = "3";
                adJumpParam.pageId = "4";
                adJumpParam.operateid = operateid;

                // Utils.advJump receives the jump type and parameters, together with a callback
                // that opens the goods detail route with this banner's fields.
                Utils.advJump("", jumptype, adJumpParam, () -> {
                    Utils.goGoodsDetail(
                            goodsId,
                            url,
                            address,
                            shareUrl,
                            shareImg,
                            shareInfo,
                            isShare,
                            pageFrom,
                            "/module_compete/AdvertDetailActivity"
                    );
                });
            }

        }
    };

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            if (mContext == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            LogUtils.d("CommunityFragment action:" + action);

            // After a successful VIP payment the page data is fetched again, which also reloads
            // the ads.
            if ("vip_pay_success".equals(action)) {
                getNewActionPage();

            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The carousel is removed from the child fragments so a recreated view finds a new one in
        // its layout.
        if (mAdFragment != null) { // 从子Fragment列表中移除轮播图
            getChildFragmentManager().beginTransaction().remove(mAdFragment).commitAllowingStateLoss();
        }
        // Glide is cleared only while the host activity is still alive; Glide.with throws
        // IllegalArgumentException for a destroyed activity, which the catch absorbs.
        if (getLifecycleActivity() != null && !getLifecycleActivity().isDestroyed() && !getLifecycleActivity().isFinishing()) {
            try {
                if (iv_action_bg != null) {
                    Glide.with(mContext).clear(iv_action_bg);
                }
                if (medal_image != null) {
                    Glide.with(mContext).clear(medal_image);
                }
            } catch (IllegalArgumentException e) {
                //no-op
            }
        }

        if(mBroadcastReceiver!=null){
            // Matches the registration in onCreateView.
            mContext.unregisterReceiver(mBroadcastReceiver);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        String name = this.getClass().getSimpleName();
        // Page statistics start here and end in onPause, keyed by the class's simple name.
        StatService.onPageStart(getLifecycleActivity(),name);
        if (mNativeAd != null) {
            // The native ad is resumed along with the fragment.
            this.mNativeAd.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        String name = this.getClass().getSimpleName();
        StatService.onPageEnd(this.getLifecycleActivity(),name);

    }

    @Override
    public void onDestroy() {
        // Releases every ad SDK object this fragment may hold, before the superclass call.
        if (this.mNativeAd != null) {
            this.mNativeAd.destroy();
        }
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (mTTFeedAd != null) {
            mTTFeedAd.destroy();
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Routes every click registered with this listener by view id.
        if(id == R.id.rl_news_title){
            Intent intent  = new Intent(mActivity, ActionNewsListActivity.class);
            intent.putExtra("title", "活动资讯");
            startActivity(intent);
        } else if (id == R.id.in_progress_rl) {
            // The three counters open the same list screen on tab "0", "1" or "2".
            Intent intent = new Intent(getLifecycleActivity(), MyActionListActivity.class);
            intent.putExtra("selectTitle", "0");
            startActivity(intent);
        } else if (id == R.id.to_begin_rl) {
            Intent intent = new Intent(getLifecycleActivity(), MyActionListActivity.class);
            intent.putExtra("selectTitle", "1");
            startActivity(intent);
        } else if (id == R.id.finish_rl) {
            Intent intent = new Intent(getLifecycleActivity(), MyActionListActivity.class);
            intent.putExtra("selectTitle", "2");
            startActivity(intent);
        } else if (id == R.id.action_medal_rl) {
            ARouter.getInstance().build("/module_mine/Activity/HonorActivity")
                    .withString("selectType","0")
                    .navigation();
        } else if (id == R.id.tv_enter_active || id == R.id.iv_action_bg) {
            // The zone opens only when an id is known and areaNewHenan is non-null; a value of 1
            // chooses the special zone screen.
            if (!TextUtils.isEmpty(areaId)) {
                if (areaNewHenan != null) {
                    if (areaNewHenan == 1) {
                        Intent intent = new Intent(mActivity, CompeteSpecialZoneActivity.class);
                        intent.putExtra("zqid", areaId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, CompeteZoneActivity.class);
                        intent.putExtra("zqid", areaId);
                        startActivity(intent);
                    }
                }

            }
        } else if (id == R.id.tv_switch_prefecture) {
            Intent intent = new Intent(mActivity, SwitchPrefectureActivity.class);
            // Request code 2001 is what onActivityResult checks for the zone picker's reply.
            startActivityForResult(intent, 2001);
        } else if (id == R.id.advert_close) {
            // A manual close hides the slot and sets the flag, so the next refresh sends order
            // "0".
            if (mAdContainer != null) {
                mAdContainer.removeAllViews();
                advert_rl.setVisibility(View.GONE);
            }
            isShowThirdAdvert = true;
        } else if (id == R.id.tv_active_more) {
            Intent intent = new Intent(mContext, RecommendSquareActivity.class);
            startActivity(intent);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts only the picker's result code 2002 with data. The new id and image replace the
        // old ones, but areaNewHenan keeps its earlier value.
        if (requestCode == 2001 && resultCode == 2002 && data != null) {
            areaImg = data.getStringExtra("areaImg");
            areaId = data.getStringExtra("areaId");
            GlideUtils.displayCustomIcon(iv_action_bg.getContext(), iv_action_bg, areaImg, R.drawable.temp_ad_default);
        }
    }

    //穿山甲广告（单独）
    private void showCSJiaBannerAdvert(int type, final List<String> listAd) {

        String codeId = null;

        // totalPixel is the screen width in pixels less twice the corner radius, and widthPixel is
        // the same width in dp; on a 1080 px, density-3 screen, type 1 gives 1020 / 4 + 18 = 273
        // px of container height, and type 2 gives 510 + 18 = 528 px.
        int totalPixel = Utils.getScreenWidthInPx(mActivity) - Utils.dp2Px(mCornerRadius * 2);
        int totalHeight = 0;
        int widthPixel = (int) (Utils.getScreenWidthDp(mActivity) - mCornerRadius * 2);
        int widthHeight = 0;
        if (type == 1) {
            totalHeight = totalPixel / 4 + Utils.dp2Px(6);
            widthHeight = (widthPixel) / 4;
            codeId = Constants.TT_COMPETE_SMALL_APP_ID;

        } else if (type == 2) {
            totalHeight = totalPixel / 2 + Utils.dp2Px(6);
            widthHeight = (widthPixel) / 2;
            codeId = Constants.TT_COMPETE_BIG_APP_ID;
        }


        if (adSlot != null) {
            adSlot = null;
        }
        // One ad is requested at the dp width, with 0 passed for height.
        adSlot = new AdSlot.Builder().setCodeId(codeId).setAdCount(1).setExpressViewAcceptedSize(widthPixel, 0).build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

        // Must run before the load, because loadBannerExpressAd is passed the mBannerListener
        // field built here.
        initListeners(listAd, 0);
        mTTAdNative.loadBannerExpressAd(adSlot, mBannerListener);

        // The container height is set in pixels from totalHeight for the chosen type.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        mlp.height = totalHeight;
        mAdContainer.setLayoutParams(mlp);

    }

    private void initListeners(final List<String> listAd, final int tag) {

        // The banner load listener is shared by this method and the type 1 call in
        // showCSJiaGroMoreAdvert.
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errCode, String message) {
                // A load error empties the container and moves on to the next code in the order.
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                } else {
                    advert_rl.setVisibility(View.GONE);
                }
                Log.d("Const.TAG", "banner load fail: errCode: " + errCode + ", errMsg: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns without touching the slot or the order list.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
                if(!ads.isEmpty()) {
                    advert_rl.setVisibility(View.VISIBLE);
                    Log.d("Const.TAG", "banner load success");
                    mBannerAd = ads.get(0);
                    // Sets the banner's slide interval to 20 * 1000 ms.
                    mBannerAd.setSlideIntervalTime(20 * 1000);
                    if (mBannerAd != null) {
                        // Both callbacks are read from their fields when the ad loads;
                        // initListeners assigns them further down, before any load result can
                        // arrive.
                        mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
                        mBannerAd.setDislikeCallback(mActivity, interactionBannerCallback);
                        mBannerAd.render();
                    }
                }else{
                    Log.d("Const.TAG", "banner load success, but list is null");
                }
            }
        };

        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("Const.TAG", "banner clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("Const.TAG", "banner showed");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                } else {
                    advert_rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                advert_rl.setVisibility(View.VISIBLE);
                // The rendered view is taken from the stored ad and replaces the container's
                // contents.
                View expressView = mBannerAd.getExpressAdView();
                if (expressView != null) {
                    if (mAdContainer != null) {
                        mAdContainer.removeAllViews();
                        mAdContainer.addView(expressView);
                    }
                }
            }
        };

        //dislike设置
        interactionBannerCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                isShowThirdAdvert = true;

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };

    }

    /**
     * Attaches a dialog built from the ad's filter words; with no filter words, no dialog is
     * attached.
     */
    private void bindDislike(TTNativeExpressAd ad) {
        DislikeInfo dislikeInfo = ad.getDislikeInfo();
        if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
            return;
        }
        final DislikeDialog dislikeDialog = new DislikeDialog(mActivity, dislikeInfo);

        dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
            @Override
            public void onItemClick(FilterWord filterWord) {
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                isShowThirdAdvert = true;
            }
        });
        ad.setDislikeDialog(dislikeDialog);
    }
    /**
     * 加载GroMore广告
     * */
    private void showCSJiaGroMoreAdvert(int type, final List<String> listAd) {
        TTAdNative mAdGroMoreNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        // Type 1 requests a banner whose height is a sixth of the width in dp, e.g. 340 dp gives
        // 56 dp; type 2 requests a feed ad with height 0.
        if (type == 1) {
            int widthPixel = (int) (Utils.getScreenWidthDp(mActivity) - mCornerRadius * 2);
            int heightPixel = widthPixel / 6;
            String codeId = Constants.TT_COMPETE_BANNER_GRO_MORE_APP_ID;
            if (adGroMoreSlot != null) {
                adGroMoreSlot = null;
            }
            adGroMoreSlot = new AdSlot.Builder().setCodeId(codeId).setAdCount(1).setExpressViewAcceptedSize(widthPixel, heightPixel).build();
            // Reuses the banner listeners, so failures and renders follow the same path as
            // showCSJiaBannerAdvert.
            initListeners(listAd, 1);
            mAdGroMoreNative.loadBannerExpressAd(adGroMoreSlot, mBannerListener);
        } else if (type == 2) {
            int totalPixel = Utils.getScreenWidthInPx(mActivity) - Utils.dp2Px(mCornerRadius * 2);
            int widthPixel = (int) (Utils.getScreenWidthDp(mActivity) - mCornerRadius * 2);
            int totalHeight = totalPixel / 2 + Utils.dp2Px(16);
            int widthHeight = (widthPixel) / 2;
            String codeId = Constants.TT_COMPETE_BIG_GRO_MORE_APP_ID;
            if (adGroMoreSlot != null) {
                adGroMoreSlot = null;
            }
            adGroMoreSlot = new AdSlot.Builder().setCodeId(codeId).setAdCount(1).setExpressViewAcceptedSize(widthPixel, 0).build();

            // Must run before loadFeedAd, which is passed the mFeedListener field built here.
            initGroMoreListeners(listAd);
            mAdGroMoreNative.loadFeedAd(adGroMoreSlot, mFeedListener);
        }
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        // Wrap content lets the container follow the ad's size; the feed render callback may cap
        // it later.
        mlp.height = -2;
        mAdContainer.setLayoutParams(mlp);
    }

    private void initGroMoreListeners(final List<String> listAd) {
        mFeedListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errCode, String message) {
                // A feed load error clears the slot and tries the next code in the order.
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                } else {
                    advert_rl.setVisibility(View.GONE);
                }
                Log.d("Const.TAG", "banner load fail: errCode: " + errCode + ", errMsg: " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The previous feed ad is destroyed before the first ad of the new result is kept.
                if (mTTFeedAd != null) {
                    mTTFeedAd.destroy();
                }
                if(!ads.isEmpty()) {
                    Log.d("Const.TAG", "banner load success");
                    mTTFeedAd = ads.get(0);
                    if (mTTFeedAd == null) {
                        return;
                    }
                    // Only express ads are rendered; a self-rendered ad is kept in the field but
                    // never shown, and the order does not advance.
                    if(mTTFeedAd.getMediationManager().isExpress()) {
                        mTTFeedAd.setExpressRenderListener(mFeedInteractionListener);
                        mTTFeedAd.setDislikeCallback(mActivity, interactionCallback);
                        mTTFeedAd.render();
                    }else {
                        //自渲染广告不做处理
                    }
                }else{
                    Log.d("Const.TAG", "banner load success, but list is null");
                }
            }
        };
        mFeedInteractionListener = new MediationExpressRenderListener() {

            @Override
            public void onAdClick() {
                Log.d("Const.TAG", "onAdClick");
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                } else {
                    advert_rl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                advert_rl.setVisibility(View.VISIBLE);
                View adView = mTTFeedAd.getAdView();
                if (adView != null) {
                    if (mAdContainer != null) {
                        // The ad view is detached from any old parent first, since addView throws
                        // IllegalStateException for a child that already has one.
                        Utils.removeFromParent(adView);
                        mAdContainer.removeAllViews();
                        mAdContainer.addView(adView);
                        // Posted so the height is read after the ad view has been measured.
                        mAdContainer.post(() -> { //测量完成后重新设置容器高度
                            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
                            // Heights of 500 dp or more are fixed at 500 dp, e.g. 1500 px at
                            // density 3; anything shorter stays wrap content.
                            if(mAdContainer.getMeasuredHeight() >= Utils.dp2Px(500)){ // 高度最多500dp
                                mlp.height = Utils.dp2Px(500);
                            }else {
                                mlp.height = -2;
                            }
                            mAdContainer.setLayoutParams(mlp);
                        });
                    }
                }
            }
        };
        interactionCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                isShowThirdAdvert = true;
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };
    }
}
