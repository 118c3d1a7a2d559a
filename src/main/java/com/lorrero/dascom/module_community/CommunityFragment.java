/*
 * Builds the community tab: a collapsing header above a four-tab ViewPager of FriendCircleFragment
 * feeds. The header holds a recommendation carousel, one third-party ad slot, step and health
 * ranking cards, and the walking-PK, sign-in and hot-topic entries. The last cached ranking
 * response for the user is drawn first. Then blogClubRankList fetches fresh data, and when it
 * ends, whether it succeeded or failed, getRelatedNum totals the unread counts and posts them on
 * EventBus. Ads are tried in a server-given provider order. Each failure drops the head of that
 * list and tries the next provider.
 */
package com.lorrero.dascom.module_community;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.base.AdJumpParam;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.BlogClubRankResponse;
import com.lorrero.dascom.lib_http.response.CheckIsOpenFarmResponse;
import com.lorrero.dascom.lib_http.response.EventBusMsg;
import com.lorrero.dascom.lib_http.response.RelatedNumResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.activity.AdminActivity;
import com.lorrero.dascom.module_community.activity.ClubActivity;
import com.lorrero.dascom.module_community.activity.DayAnswerActivity;
import com.lorrero.dascom.module_community.activity.DaySignActivity;
import com.lorrero.dascom.module_community.activity.EveryDayRankingActivity;
import com.lorrero.dascom.module_community.activity.HealthDateRankActivity;
import com.lorrero.dascom.module_community.activity.HealthIndexRankActivity;
import com.lorrero.dascom.module_community.activity.HealthIndexSettingActivity;
import com.lorrero.dascom.module_community.activity.RankSettingActivity;
import com.lorrero.dascom.module_community.activity.RankingInfoActivity;
import com.lorrero.dascom.module_community.activity.RankingTypeActivity;
import com.lorrero.dascom.module_community.activity.RelatedMeActivity;
import com.lorrero.dascom.module_community.activity.SendTalkActivity;
import com.lorrero.dascom.module_community.activity.TopicAllActivity;
import com.lorrero.dascom.module_community.adapter.CommunityFragmentPagerAdapter;
import com.lorrero.dascom.module_community.adapter.CommunityTopicAdapter;
import com.lorrero.dascom.module_community.fragment.FriendCircleFragment;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：万步圈
 */

public class CommunityFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static and public, so it holds the refresh layout of the most recently created view.
     * onActivityResult disables it, and getRelatedNum turns it back on when its request errors or
     * completes.
     */
    public static SmartRefreshLayout srl_refresh;
    private AppBarLayout appBarLayout;
    private ViewPager viewPager;
    /**
     * Holds four FriendCircleFragment pages in tab order. The page at index i was given the "type"
     * argument i+1. The tab listener and refreshData read entries back by index and cast them.
     */
    private ArrayList<BaseFragment> fragmentList;
    private Context mContext;
    private int userid;
    private RelativeLayout rl_explain;
    private TextView tv_release_trends;
    private TextView advert_close;
    /**
     * Set to 1 in onCreateView and to 2 once onResume has selected page 0. This means the jump
     * back to the first tab happens only on the first resume after each view creation.
     */
    private int firstInit;
    public IBackToContentTopView backToContentTopView;
    private TextView tv_related_num;
    private RelativeLayout rl_related_me;
    private RelativeLayout hot_topic_rl;
    private TextView tv_rmht_gd;
    private RecyclerView rv_list_rmht;
    private CommunityTopicAdapter adapter;
    /**
     * This same list instance is given to CommunityTopicAdapter. handleBlogTopic refills it in
     * place, so the adapter always reads the current topics without being rebuilt.
     */
    private List<BlogClubRankResponse.TopicBean> blogList = new ArrayList<>();
    private RelativeLayout advert_rl;
    private ViewGroup mAdContainer;
    private int mAdWidth;
    private int mAdHeight;
    private NativeAd mNativeAd;
    private UnifiedBannerView mBannerView;
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;
    private AdSlot adGroMoreSlot;
    private TTNativeExpressAd mBannerAd;
    private TTAdNative.NativeExpressAdListener mBannerListener;
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    private TTAdDislike.DislikeInteractionCallback  interactionBannerCallback;
    private Banner ad_banner;
    private RelativeLayout health_rl_module;
    private CustomRoundImageView health_rank_bg;
    private TextView health_rank_content;
    private TextView health_rank_enter;
    private TextView health_rank_unReadNum;
    private RelativeLayout step_rl_module;
    private CustomRoundImageView step_rank_bg;
    private TextView step_rank_content;
    private TextView step_rank_enter;
    private TextView step_rank_unReadNum;
    private TextView tv_admin_enter;
    private RelativeLayout ll_day_sign;
    private TextView tv_day_sign;
    private TextView start_pk_text;
    private LinearLayout ll_walking_unread;
    /**
     * Walking-PK state from the latest ranking response. onClick reads its type to choose which PK
     * screen to open. It stays null until a successful response sets it, and initCacheData does
     * not restore it.
     */
    private BlogClubRankResponse.DynamicBean dynamic;
    private TextView tv_walking_tip;
    private TextView walking_unread_num;
    /**
     * Ad style parsed from the club's advace3 value. showThirdAdvert only loads an ad for values 1
     * and 2. A blank advace3 leaves the previous value in place, which starts at 0.
     */
    private int advertType;
    private AlertDialog dialog;
    /**
     * Running total of unread items. Each reload chain resets it to 0. It then grows by the PK
     * count, any ranking counts with trends "1" and the related-me count, and getRelatedNum posts
     * the sum.
     */
    private int unreadCount = 0;
    private ImageView guide_iv;
    /**
     * Set by every close path: the close button, the provider close callbacks that set it, and the
     * dislike callback. Once it is true, each later ranking response replaces the ad order with
     * "0", so the slot stays hidden for the life of this instance.
     */
    private boolean isShowThirdAdvert = false;//第三方广告是否已被关闭
    private ImageView btn_sure_icon;

    public CommunityFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context and user id are read before initView because initView and the requests it
        // starts need them. initCacheData runs after initView because it writes into views found
        // there. The EventBus registration made here is undone in onDestroyView.
        View view = inflater.inflate(R.layout.layout_community_fragment, container, false);
        mContext = getLifecycleActivity();
        firstInit = 1;
        EventBus.getDefault().register(this);
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        initView(view);
        initCacheData();
        return view;
    }

    private void initCacheData() {
        // Reads the JSON that blogClubRankList stores under a per-user key; for user 42 the key is
        // "BlogClubRank:42" in the "club_recommend" store. An empty result means nothing has been
        // cached yet, so the header keeps its layout defaults until the network reply arrives.
        String json = PreferenceHelper.get(mContext, "club_recommend", "BlogClubRank:" + userid, "");
        if ("".equals(json)) {
            return;
        }
        // Only the carousel, rankings, topics and sign-in state are restored from the cache. The
        // admin entry, the ad chain and the PK card wait for blogClubRankList's response.
        BlogClubRankResponse blogClubRankResponse = new Gson().fromJson(json, new TypeToken<BlogClubRankResponse>() {
        }.getType());
        BlogClubRankResponse.ClubBean clubBean = blogClubRankResponse.getClub();
        if (clubBean != null) {
            handleRecommendData(clubBean);
        }
        // handleRanking is only called for a non-null list. It also returns early on an empty
        // list, so stale cards stay untouched in either case.
        List<BlogClubRankResponse.RankBean> rankList = blogClubRankResponse.getRank();
        if (rankList != null) {
            handleRanking(rankList);
        }
        List<BlogClubRankResponse.TopicBean> topicBeanList = blogClubRankResponse.getTopic();
        if (topicBeanList != null && topicBeanList.size() > 0) {
            hot_topic_rl.setVisibility(View.VISIBLE);
            handleBlogTopic(topicBeanList);
        } else {
            hot_topic_rl.setVisibility(View.GONE);
        }
        //连续打卡
        BlogClubRankResponse.SignInBean signIn = blogClubRankResponse.getSignIn();
        updateSignStatus(signIn);
    }

    private void initView(View view) {
        TextView tv_status_bar = view.findViewById(R.id.tv_status_bar);
        // Sizes the spacer view to the device's status bar height. Header content then starts
        // below the system bar instead of under it.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height= StatusBarCompat.getStatusBarHeight(mContext);
        tv_status_bar.setLayoutParams(layoutParams);
        srl_refresh = view.findViewById(R.id.srl_refresh);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        String[] titles = new String[]{"发现", "关注", "好友", "我的"};

        // Four separate fragment instances are created, each with its own Bundle. The "type" value
        // 1 to 4 matches tab index plus one, and the tab listener passes the same number to
        // getServerData.
        fragmentList = new ArrayList<>();
        FriendCircleFragment oneFragment = new FriendCircleFragment();
        Bundle oneBundle = new Bundle();
        oneBundle.putInt("type", 1);
        oneFragment.setArguments(oneBundle);

        FriendCircleFragment twoFragment = new FriendCircleFragment();
        Bundle twoBundle = new Bundle();
        twoBundle.putInt("type", 2);
        twoFragment.setArguments(twoBundle);

        FriendCircleFragment threeFragment = new FriendCircleFragment();
        Bundle threeBundle = new Bundle();
        threeBundle.putInt("type", 3);
        threeFragment.setArguments(threeBundle);

        FriendCircleFragment forthFragment = new FriendCircleFragment();
        Bundle forthBundle = new Bundle();
        forthBundle.putInt("type", 4);
        forthFragment.setArguments(forthBundle);

        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);
        fragmentList.add(forthFragment);

        mAdContainer = view.findViewById(R.id.ad_container_rl);
        advert_rl = view.findViewById(R.id.advert_rl);
        advert_close = view.findViewById(R.id.advert_close);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ad_banner = view.findViewById(R.id.ad_banner);
        RelativeLayout rl_health_farm = view.findViewById(R.id.rl_health_farm);
        RelativeLayout rl_walk_pk = view.findViewById(R.id.rl_walk_pk);
        ll_walking_unread = view.findViewById(R.id.ll_walking_unread);
        tv_walking_tip = view.findViewById(R.id.tv_walking_tip);
        walking_unread_num = view.findViewById(R.id.walking_unread_num);
        start_pk_text = view.findViewById(R.id.start_pk_text);
        ll_day_sign = view.findViewById(R.id.ll_day_sign);
        tv_day_sign = view.findViewById(R.id.tv_day_sign);
        RelativeLayout ll_day_answer = view.findViewById(R.id.ll_day_answer);
        RelativeLayout ll_active_square = view.findViewById(R.id.ll_active_square);
        TextView tv_ranking_more = view.findViewById(R.id.tv_ranking_more);
        step_rl_module = view.findViewById(R.id.step_rl_module);
        step_rank_bg = view.findViewById(R.id.step_rank_bg);
        step_rank_content = view.findViewById(R.id.step_rank_content);
        step_rank_enter = view.findViewById(R.id.step_rank_enter);
        step_rank_unReadNum = view.findViewById(R.id.step_rank_unReadNum);
        health_rl_module = view.findViewById(R.id.health_rl_module);
        health_rank_bg = view.findViewById(R.id.health_rank_bg);
        health_rank_content = view.findViewById(R.id.health_rank_content);
        health_rank_enter = view.findViewById(R.id.health_rank_enter);
        health_rank_unReadNum = view.findViewById(R.id.health_rank_unReadNum);
        tv_admin_enter = view.findViewById(R.id.tv_admin_enter);
        tv_admin_enter.setOnClickListener(this);
        tv_release_trends = view.findViewById(R.id.tv_release_trends);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        ImageView tv_explain = view.findViewById(R.id.tv_explain);
        rl_explain = view.findViewById(R.id.rl_explain);
        rl_related_me = view.findViewById(R.id.rl_related_me);
        tv_related_num = view.findViewById(R.id.tv_related_num);
        tv_rmht_gd = view.findViewById(R.id.tv_rmht_gd);
        hot_topic_rl = view.findViewById(R.id.hot_topic_rl);
        rv_list_rmht = view.findViewById(R.id.rv_list_rmht);
        tv_rmht_gd.setOnClickListener(this);
        advert_close.setOnClickListener(this);
        adapter = new CommunityTopicAdapter(blogList);
        // Vertical scrolling is disabled for the topic list. It then lays out all its rows inside
        // the scrolling header instead of scrolling on its own.
        rv_list_rmht.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv_list_rmht.setAdapter(adapter);
        tv_title.setText("万步圈");
        rl_health_farm.setOnClickListener(this);
        rl_walk_pk.setOnClickListener(this);
        ll_day_sign.setOnClickListener(this);
        ll_day_answer.setOnClickListener(this);
        tv_release_trends.setOnClickListener(this);
        ll_active_square.setOnClickListener(this);
        tv_ranking_more.setOnClickListener(this);
        rl_related_me.setOnClickListener(this);
        // There are four pages and the offscreen limit is 3, so every page is within range of
        // whichever page is selected. All four feed fragments therefore stay created, which
        // refreshData(4) relies on when it calls each one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new CommunityFragmentPagerAdapter(getChildFragmentManager(), titles, fragmentList));
        tabLayout.setupWithViewPager(viewPager);

        // The tab listener is added after setupWithViewPager, so it never sees the initial
        // selection of tab 0. This delayed call loads the first feed with type 1 instead, 500 ms
        // after the view is built.
        new Handler().postDelayed(() -> {
            FriendCircleFragment friendCircleFragment = (FriendCircleFragment) fragmentList.get(0);
            friendCircleFragment.getServerData(1);
        }, 500);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab at position p loads its own fragment with type p+1. For example, the third
                // tab (position 2) calls getServerData(2+1 = 3) on fragmentList.get(2).
                FriendCircleFragment friendCircleFragment = (FriendCircleFragment) fragmentList.get(tab.getPosition());
                friendCircleFragment.getServerData(tab.getPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The reset must come before the chain because blogClubRankList adds counts to
        // unreadCount. Its listener runs on both success and error, so getRelatedNum always runs
        // after those counts are added.
        unreadCount = 0;
        blogClubRankList(() -> getRelatedNum());

        // Pull-to-refresh reloads only the feed on the visible page (refreshData case 3) and then
        // reruns the header chain with a fresh unread total.
        srl_refresh.setOnRefreshListener(refreshLayout -> {
            unreadCount = 0;
            refreshData(3);
            blogClubRankList(() -> getRelatedNum());
        });

        // Shows the release button only while the explain icon sits high on screen. A screen y of
        // 450 px is above 300, so the button is GONE; at 120 px it is VISIBLE. Collapsing the
        // header moves the icon up.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int[] vis = new int[2];
            tv_explain.getLocationOnScreen(vis);
            tv_release_trends.setVisibility(vis[1] > 300 ? View.GONE : View.VISIBLE);
        });
        // The receiver is registered on the activity context with only the "vip_pay_success"
        // action. It is unregistered in onDestroyView, so each created view adds exactly one
        // registration.
        IntentFilter loginFilter = new IntentFilter();
        loginFilter.addAction("vip_pay_success");
        mContext.registerReceiver(mBroadcastReceiver, loginFilter);
    }

    //自定义滑动定位
    private void customScrollLocation() {
        // One-shot guide: the "community_all_see" flag is read from the "lorrero_sp" store and
        // cleared before scrolling. Later calls from onResume or onHiddenChanged do nothing until
        // something sets the flag to true again.
        boolean showScrollGuide = PreferenceHelper.getSpData("lorrero_sp", "community_all_see", false);
        if(showScrollGuide) {
            //如果为true则置false，只执行一次
            PreferenceHelper.putSpData("lorrero_sp", "community_all_see", false);
            AppBarLayout appBarLayout = this.appBarLayout;
            RelativeLayout explainView = this.rl_explain;
            if(appBarLayout != null && explainView != null) {
                // Scrolls the header by setting the AppBarLayout.Behavior offset to minus the
                // explain block's top. A top of 480 px gives an offset of -480, collapsing the
                // header so that block sits at the top. Posting on explainView waits for its
                // layout, so getTop returns a real value.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                if(behavior != null) {
                    explainView.post(() -> {
                        behavior.setTopAndBottomOffset(-rl_explain.getTop());
                        appBarLayout.requestLayout();
                    });
                } else {
                    //如果此时behavior为空则增加一个onLayoutChange
                    appBarLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            appBarLayout.removeOnLayoutChangeListener(this);
                            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                            AppBarLayout.Behavior b = (AppBarLayout.Behavior) params.getBehavior();
                            if(b != null) {
                                explainView.post(() -> {
                                    b.setTopAndBottomOffset(-rl_explain.getTop());
                                    appBarLayout.requestLayout();
                                });
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_health_farm) {
            checkIsOpenFarm();
        } else if (id == R.id.rl_walk_pk) {
            // PK routing follows dynamic's type. "0" opens PK creation with a start time one day
            // ahead in seconds, so a current time of 1,000,000 s gives "1086400". "3" also passes
            // the unread count, and any other type opens the message screen. These go through
            // setStartActivity so their result comes back here.
            if (dynamic != null) {
                if ("0".equals(dynamic.getType())){
                    setStartActivity(ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkActivity")
                            .withString("startTime",String.valueOf(System.currentTimeMillis()/1000L+60*60*24)));
                }else if ("3".equals(dynamic.getType())){
                    setStartActivity(ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkActivity")
                            .withString("startTime",String.valueOf(System.currentTimeMillis()/1000L+60*60*24))
                            .withString("unreadMessage",dynamic.getNum()));
                }else {
                    setStartActivity(ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkMessageActivity"));
                }
            } else {
                // With no dynamic yet, this path uses plain ARouter navigation. It starts no
                // activity for result, so returning from it never triggers onActivityResult's
                // reload.
                ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkActivity")
                        .withString("startTime",String.valueOf(System.currentTimeMillis()/1000L+60*60*24)).navigation();
            }
        } else if (id == R.id.ll_day_sign) {
            startActivity(new Intent(mContext, DaySignActivity.class));
        } else if (id == R.id.ll_day_answer) {
            startActivity(new Intent(mContext, DayAnswerActivity.class));
        } else if (id == R.id.ll_active_square) {
            startActivity(new Intent(mContext, ClubActivity.class));
        } else if (id == R.id.tv_ranking_more) {
            // Started for result with Constants.ACTIVITY_CODE, so returning with RESULT_OK reloads
            // the header and unread counts in onActivityResult. The related-me entry below works
            // the same way.
            startActivityForResult(new Intent(mContext, RankingTypeActivity.class), Constants.ACTIVITY_CODE);
        } else if (id == R.id.rl_related_me) {
            startActivityForResult(new Intent(mContext, RelatedMeActivity.class), Constants.ACTIVITY_CODE);
        } else if (id == R.id.tv_release_trends) {
            startActivity(new Intent(mContext, SendTalkActivity.class));
        } else if (id == R.id.tv_rmht_gd) {
            Intent intent = new Intent(mContext, TopicAllActivity.class);
            // TopicAllActivity receives "fromPage" set to "1", which marks the opening as coming
            // from this screen.
            intent.putExtra("fromPage", "1");//来自发现页面
            startActivity(intent);
        } else if (id == R.id.advert_close) {
            // Clears any provider view and hides the slot. Setting isShowThirdAdvert makes every
            // later ranking response keep the slot hidden instead of loading again.
            if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                mAdContainer.removeAllViews();
                advert_rl.setVisibility(View.GONE);
            }
            advert_rl.setVisibility(View.GONE);
            isShowThirdAdvert = true;
        } else if (id == R.id.tv_admin_enter) {
            startActivity(new Intent(mContext, AdminActivity.class));
        }
    }

    /**
     * LogisticsCenter.completion resolves the postcard's destination class and extras from the
     * route table, which an explicit Intent needs. startActivityFromFragment with ACTIVITY_CODE
     * then sends the result to this fragment's onActivityResult, not only to the activity.
     */
    private void setStartActivity(Postcard postcard){
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(mActivity, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        mActivity.startActivityFromFragment(this,intent,Constants.ACTIVITY_CODE);
    }

    /**
     * 检查是否开通牧场
     */
    private void checkIsOpenFarm() {
        // Only onNext is overridden here. An isopen value of 1 opens the farm screen, and any
        // other value opens the screen for opening a farm. Failures are left to CallBack's default
        // handling.
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        new ApiImpl().checkIsOpenFarm(new CallBack<CheckIsOpenFarmResponse>(mContext) {
            @Override
            public void onNext(CheckIsOpenFarmResponse o) {
                if (o.getIsopen() == 1) {
                    ARouter.getInstance().build("/module_health/activity/details/HealthFarmActivity").navigation();
                } else {
                    ARouter.getInstance().build("/module_health/activity/details/OpenHealthFarmActivity").navigation();
                }
            }
        }, basePhpRequest);
    }

    /**
     * 查询社区排名列表
     */
    private void blogClubRankList(RequestOrderListener requestOrder) {
        // On success it caches the whole response for initCacheData, then updates the admin entry,
        // carousel, ad chain, ranking cards, sign-in, topics and PK card in that order. The
        // requestOrder listener runs after success, after a null result and after an error alike.
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        new ApiImpl().blogClubRankList(new BaseCallBack<BlogClubRankResponse>(mContext) {
            @Override
            public void onSuccess(BlogClubRankResponse result) {
                if (result != null) {
                    // The response is serialized and stored before any view is touched. The next
                    // onCreateView for the same user can then render it from initCacheData without
                    // waiting for the network.
                    String GsonString = JsonUtil.GsonString(result);
                    PreferenceHelper.put(mContext, "club_recommend", "BlogClubRank:" + userid, GsonString);
                    if ("1".equals(result.getIsadmin())) {
                        tv_admin_enter.setVisibility(View.VISIBLE);
                    } else {
                        tv_admin_enter.setVisibility(View.GONE);
                    }
                    BlogClubRankResponse.ClubBean clubBean = result.getClub();
                    String advace3 = clubBean != null ? clubBean.getAdvace3() : null;//第三方广告样式
                    String orderAd = clubBean != null ? clubBean.getOrderAd() : null;//第三方广告顺序，逗号分隔
                    // Only a non-empty advace3 replaces advertType; a missing value keeps the
                    // style from an earlier response. The orderAd override below happens before
                    // the split, so a closed slot turns into case "0" in showThirdAdvert.
                    if(!(advace3 == null || TextUtils.isEmpty(advace3))){
                        advertType = DataParseUtil.StringToInt(advace3);
                    }
                    if(isShowThirdAdvert){
                        //表示关掉了广告，下次不需要在显示
                        orderAd = "0";
                    }
                    //广告
                    if (clubBean != null) {
                        handleRecommendData(clubBean);
                    }
                    //广告优先顺序
                    if(!TextUtils.isEmpty(orderAd)){
                        String[] split = orderAd.split(",");
                        ArrayList<String> nativeList = new ArrayList(Arrays.asList(split));//Arrays.asList的集合不可以进行增删
                        String nativeType = nativeList.get(0);
                        showThirdAdvert(nativeType,nativeList);
                    }

                    //排名
                    List<BlogClubRankResponse.RankBean> rank = result.getRank();
                    handleRanking(rank);
                    //连续打卡
                    BlogClubRankResponse.SignInBean signIn = result.getSignIn();
                    updateSignStatus(signIn);
                    //话题
                    List<BlogClubRankResponse.TopicBean> topic = result.getTopic();
                    if (topic != null && topic.size() > 0) {
                        hot_topic_rl.setVisibility(View.VISIBLE);
                        handleBlogTopic(topic);
                    } else {
                        hot_topic_rl.setVisibility(View.GONE);
                    }
                    //pk挑战
                    dynamic = result.getDynamic();
                    if (dynamic != null) {
                        if ("0".equals(dynamic.getType())){
                            tv_walking_tip.setText(mContext.getResources().getString(R.string.walk_pk_challenge));
                            start_pk_text.setVisibility(View.VISIBLE);
                            ll_walking_unread.setVisibility(View.GONE);
                        }else {
                            start_pk_text.setVisibility(View.GONE);
                            ll_walking_unread.setVisibility(View.VISIBLE);
                            tv_walking_tip.setText(dynamic.getFirst());
                            walking_unread_num.setText(dynamic.getNum());
                            unreadCount += DataParseUtil.StringToInt(dynamic.getNum());
                        }
                    } else {
                        start_pk_text.setVisibility(View.VISIBLE);
                        ll_walking_unread.setVisibility(View.GONE);
                    }
                }
                // Runs even when result is null, so getRelatedNum still follows and the chain
                // never stops halfway.
                if (requestOrder != null) {
                    requestOrder.onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The listener runs on failure too, so getRelatedNum still runs and can re-enable
                // pull-to-refresh after onActivityResult disabled it.
                if (requestOrder != null) {
                    requestOrder.onSuccess();
                }
            }
        }, basePhpRequest);
    }

    /**
     * 第三方广告数据的排序
     * @param nativeType
     * @param nativeList
     */
    private void showThirdAdvert(String nativeType, List<String> nativeList) {
        // nativeType is always the head of nativeList. For "1", "2" or "5" with an advertType that
        // none of their branches handles, nothing is requested and the list is not advanced, so
        // the slot keeps its current state. An unknown code such as "7" in "7,2" is dropped, and
        // "2" is tried next.
        switch (nativeType) {
            //贝资
            case "1":
                // advertType 1 requests beiZiAdvert size type 4, the wide, short banner shape;
                // advertType 2 requests size type 1, the taller one. Their heights come from the
                // ratios in beiZiAdvert.
                if(advertType == 1){
                    beiZiAdvert(4,nativeList);
                }else if(advertType == 2){
                    beiZiAdvert(1,nativeList);
                }
                break;
            //腾讯优量汇
            case "2":
                if(advertType == 1){
                    tencentBannerAdvert(nativeList);
                }else if(advertType == 2){
                    //万步圈--优量汇--原生模板
                    tencentAdvert(nativeList);
                }
                break;
            //穿山甲
            case "5":
                // Only advertType 1 is handled for case "5". With advertType 2 this provider is
                // neither loaded nor skipped.
                if(advertType == 1){
                    showCSJiaGroMoreAdvert(nativeList);
                }
                break;
            //不显示
            case "0":
                // Case "0" is also what isShowThirdAdvert forces, which keeps a slot the user
                // closed hidden.
                advert_rl.setVisibility(View.GONE);
                break;
            default:
                if(nativeList == null || nativeList.isEmpty()){
                    advert_rl.setVisibility(View.GONE);
                }else {
                    nativeList.remove(0);
                    if(!nativeList.isEmpty()){
                        showThirdAdvert(nativeList.get(0),nativeList);
                    }else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * 贝资广告加载
     * @param type
     * @param nativeList
     */
    private void beiZiAdvert(int type, List<String> nativeList) {
        // The space id starts as the type-1 id and switches to the type-4 id only when type is 4.
        // Any other type value keeps the type-1 id.
        String spaceId = Constants.SPACE_ID_NATIVE_TYPE_1;
        if(type == 1){
            spaceId = Constants.SPACE_ID_NATIVE_TYPE_1;
        }else if(type == 4){
            spaceId = Constants.SPACE_ID_NATIVE_TYPE_4;
        }

        mNativeAd = new NativeAd(mActivity, spaceId,
                new NativeAdListener() {
                    @Override
                    public void onAdLoaded(View ad) {
                        // A loaded ad replaces whatever the container held, so at most one
                        // provider view is shown.
                        advert_rl.setVisibility(View.VISIBLE);

                        if (mAdContainer.getChildCount() > 0) {
                            mAdContainer.removeAllViews();
                        }
                        mAdContainer.addView(ad);
                    }

                    @Override
                    public void onAdFailed(int error) {
                        Log.i("BeiZisDemo", " Native ad onAdFailed " + error);
                        if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                            mAdContainer.removeAllViews();
                        }
                        advert_rl.setVisibility(View.GONE);
                        if (nativeList == null || nativeList.isEmpty()) {
                            advert_rl.setVisibility(View.GONE);
                        } else {
                            nativeList.remove(0);
                            if (!nativeList.isEmpty()) {
                                showThirdAdvert(nativeList.get(0), nativeList);
                            } else {
                                advert_rl.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onAdShown() {
                        Log.i("BeiZisDemo", " Native ad onAdShown");
                    }

                    @Override
                    public void onAdClick() {
                        Log.i("BeiZisDemo", " Native ad onAdClick");
                    }

                    // The plain close callback only clears and hides a non-empty container. Unlike
                    // the variant below, it does not set isShowThirdAdvert, so a later response
                    // may show an ad again.
                    @Override
                    public void onAdClosed() {
                        //广告被关闭回调，请进行广告的隐藏处理。
                        Log.i("BeiZisDemo", " Native ad onAdClosed");
                            if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                                mAdContainer.removeAllViews();
                                advert_rl.setVisibility(View.GONE);
                            }
                    }

                    @Override
                    public void onAdClosed(View view) {
                        //广告被关闭回调, 提供信息流广告View, 请移除该View。
                        Log.i("BeiZisDemo", " Native ad onAdClosed with view");
                            if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                                if (view != null) {
                                    mAdContainer.removeView(view);
                                }
                            }
                        advert_rl.setVisibility(View.GONE);
                        isShowThirdAdvert = true;
                    }
                }, 5000, type);
        // The width is the screen width in dp minus 20. A 360 dp screen gives 340, so type 1 is
        // 340/1.78 = 191 dp high and type 4 is 340/4.6 = 73 dp. The container height is converted
        // to pixels, while loadAd receives the dp values.
        mAdWidth = (int) Utils.getScreenWidthDp(mContext);
        mAdWidth -= 20;
        if (type == 1) {
            mAdHeight = (int) (mAdWidth / 1.78);
        } else if (type == 4) {
            mAdHeight = (int) (mAdWidth / 4.6);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        marginLayoutParams.height = Utils.dp2Px(mAdHeight);
        mAdContainer.setLayoutParams(marginLayoutParams);
        //调用loadAd方法开始拉取广告
        mNativeAd.loadAd(mAdWidth, mAdHeight);
    }

    /**
     * 万步圈--优量汇--原生模板广告
     * @param nativeList
     */
    private void tencentAdvert(List<String> nativeList) {
        // For this format the container is set to full width with wrap-content height, and the ad
        // is asked for full width with automatic height. The height then follows the rendered ad.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdContainer.setLayoutParams(marginLayoutParams);
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流广告的尺寸传递特殊尺寸
        nativeExpressAD = new NativeExpressAD(mActivity, adSize, Constants.TENCENT_COMMUNITY_NATIVE_APP_ID, new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // The previously held view is destroyed before the new one is stored. The new view
                // is rendered and then becomes the container's only child.
                advert_rl.setVisibility(View.VISIBLE);
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                nativeExpressADView = adList.get(0);
                nativeExpressADView.render(); // 调用render方法后sdk才开始渲染view
                if (mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                }
                mAdContainer.addView(nativeExpressADView);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                advert_rl.setVisibility(View.GONE);
                if (nativeList == null || nativeList.isEmpty()) {
                    advert_rl.setVisibility(View.GONE);
                } else {
                    nativeList.remove(0);
                    if (!nativeList.isEmpty()) {
                        showThirdAdvert(nativeList.get(0), nativeList);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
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
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onNoAD(AdError adError) {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (nativeList == null || nativeList.isEmpty()) {
                    advert_rl.setVisibility(View.GONE);
                } else {
                    nativeList.remove(0);
                    if (!nativeList.isEmpty()) {
                        showThirdAdvert(nativeList.get(0), nativeList);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Asks for a single ad; onADLoaded only uses adList.get(0).
        nativeExpressAD.loadAD(1);
    }

    /**
     * 万步圈--优量汇--Banner广告
     * @param nativeList
     */
    private void tencentBannerAdvert(List<String> nativeList) {//Banner广告
        // The slot is made visible before loading, and any earlier banner is destroyed, because a
        // new UnifiedBannerView replaces it each time this method runs.
        advert_rl.setVisibility(View.VISIBLE);
        if (mBannerView!= null) {
            mBannerView.destroy();
        }
        // onNoAD is the only failure path here that advances nativeList. onADClosed sets
        // isShowThirdAdvert so the slot is not loaded again.
        mBannerView = new UnifiedBannerView(mActivity, Constants.TENCENT_COMMUNITY_BANNER_APP_ID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if (nativeList == null || nativeList.isEmpty()) {
                    advert_rl.setVisibility(View.GONE);
                } else {
                    nativeList.remove(0);
                    if (!nativeList.isEmpty()) {
                        showThirdAdvert(nativeList.get(0), nativeList);
                    } else {
                        advert_rl.setVisibility(View.GONE);
                    }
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
        mAdContainer.removeAllViews();
        // The container height is the screen width in dp minus 20, divided by 5. A 360 dp screen
        // gives 340/5 = 68 dp, converted to pixels for the layout params.
        mAdWidth = (int) Utils.getScreenWidthDp(mContext);
        mAdWidth -= 20;
        mAdHeight = mAdWidth/5;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        marginLayoutParams.height = Utils.dp2Px(mAdHeight);
        mAdContainer.setLayoutParams(marginLayoutParams);
        // The banner is attached with its own pixel size from getUnifiedBannerLayoutParams before
        // loadAD is called.
        mAdContainer.addView(mBannerView, getUnifiedBannerLayoutParams());
        // Sets the banner's automatic refresh interval to 30 before loading starts.
        mBannerView.setRefresh(30);
        mBannerView.loadAD();
    }

    /**
     * Uses the full display width in pixels and a 5:1 height. A 1080 px wide display gives 1080 ×
     * 216 (1080/5 rounded).
     */
    private ViewGroup.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        display.getSize(screenSize);
        return new ViewGroup.LayoutParams(screenSize.x, Math.round(screenSize.x / 5f));
    }

    /**
     * 穿山甲--Banner广告
     * @param nativeList
     */
    private void showCSJiaGroMoreAdvert(List<String> nativeList) {
        //创建TTAdNative并请求Banner广告
        TTAdNative mTTAdNative = null;
        // The accepted render size is the screen width in dp minus 20, with a height of one sixth
        // of that. A 360 dp screen gives 340 × 56 (340/6 truncated).
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        mTTAdNative = ttAdManager.createAdNative(mActivity);

        int adWidth  = 0;
        adWidth  = (int) (Utils.getScreenWidthDp(mActivity) - 20);//初始宽度
        int dialogInt = adWidth/6;
        String android_banner_id = "";
        android_banner_id = Constants.TT_COMMUNITY_BANNER_GRO_MORE_APP_ID;
        if(adGroMoreSlot!=null){
            adGroMoreSlot = null ;
        }
        adGroMoreSlot = new AdSlot.Builder()
                .setCodeId(android_banner_id)
                .setAdCount(1)
                //设置广告期望模板渲染时的view大小
                .setExpressViewAcceptedSize(adWidth,dialogInt)
                .build();
        // initListeners must run before loadBannerExpressAd because the load uses mBannerListener.
        // That listener then attaches the interaction and dislike callbacks created in the same
        // call.
        initListeners(nativeList);
        mTTAdNative.loadBannerExpressAd(adGroMoreSlot, mBannerListener);

        //banner的高度
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mAdContainer.getLayoutParams();
        // The container height is wrap-content so it takes the height of the rendered banner view.
        marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdContainer.setLayoutParams(marginLayoutParams);

    }

    /**
     * Builds three callbacks that share the nativeList captured here. Load errors and render
     * failures both drop the head provider and try the next. The dislike choice hides the slot for
     * good.
     */
    private void initListeners(List<String> nativeList) {

        //设置广告监听回调
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if(mAdContainer!=null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if(nativeList == null || nativeList.isEmpty()){
                    advert_rl.setVisibility(View.GONE);
                }else {
                    nativeList.remove(0);
                    if(!nativeList.isEmpty()){
                        showThirdAdvert(nativeList.get(0),nativeList);
                    }else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
                Log.d("Const.TAG","Community GroMore banner load fail: errCode: "+code+", errMsg: "+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty ad list returns without touching the slot or advancing
                // nativeList.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The banner kept from an earlier load is destroyed before the new one replaces it
                // in mBannerAd.
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
                if (!ads.isEmpty()) {
                    advert_rl.setVisibility(View.VISIBLE);
                    Log.d("Const.TAG","Community GroMore banner load success");
                    mBannerAd = ads.get(0);
                    // Sets the carousel interval to 20000. The interaction and dislike callbacks
                    // are attached before render(), so the render result reaches
                    // mBannerInteractionListener.
                    mBannerAd.setSlideIntervalTime(20000);
                    if (mBannerAd != null) {
                        mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
                        //如果想设置dislike回调，需要在此处添加
                        mBannerAd.setDislikeCallback(mActivity, interactionBannerCallback);
                        mBannerAd.render();
                    }
                }else{
                    Log.d("Const.TAG","Community GroMore banner load success, but list is null");
                }
            }
        };

        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            // The view is read from mBannerAd rather than the callback argument. It becomes the
            // container's only child once rendering succeeds.
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("Const.TAG","Community GroMore banner onRenderSuccess");
                advert_rl.setVisibility(View.VISIBLE);
                View expressAdView = mBannerAd.getExpressAdView();
                if (expressAdView != null) {
                    if(mAdContainer!=null) {
                        //清空child
                        mAdContainer.removeAllViews();
                        mAdContainer.addView(expressAdView);
                    }
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.d("Const.TAG","Community GroMore banner onRenderFail");
                if(mAdContainer!=null) {
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);
                }
                if(nativeList == null || nativeList.isEmpty()){
                    advert_rl.setVisibility(View.GONE);
                }else {
                    nativeList.remove(0);
                    if(!nativeList.isEmpty()){
                        showThirdAdvert(nativeList.get(0),nativeList);
                    }else {
                        advert_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAdClicked(View view, int i) {
                Log.d("Const.TAG","Community GroMore banner clicked");
            }

            @Override
            public void onAdShow(View view, int i) {
                Log.d("Const.TAG","Community GroMore banner showed");
            }
        };

        interactionBannerCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value,boolean enforce) {
                if(mAdContainer!=null) {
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
     * 处理推荐信息
     *
     * @param clubBean
     */
    private void handleRecommendData(BlogClubRankResponse.ClubBean clubBean) {
        // A null or empty info list hides the carousel. Otherwise every item's recommend image is
        // bound, with a default drawable as placeholder, and the carousel starts looping.
        List<BlogClubRankResponse.ClubBean.InfoBean> info = clubBean.getInfo();
        if (info == null || info.size() <= 0) {
            ad_banner.setVisibility(View.GONE);
        }else{
            ad_banner.setVisibility(View.VISIBLE);
            ad_banner.setAdapter(new BannerImageAdapter<BlogClubRankResponse.ClubBean.InfoBean>(info) {
                @Override
                public void onBindView(BannerImageHolder holder, BlogClubRankResponse.ClubBean.InfoBean data, int position, int size) {
                    GlideUtils.displayCustomIcon(mContext, holder.imageView, data.getRecommendImg(), com.lorrero.dascom.lib_base.R.drawable.temp_ad_default);//显示
                }
            }).isAutoLoop(true).start();//显示数据
            // Each click builds an AdJumpParam for the tapped item with fixed pageId "5" and
            // signType "4", and hands the item's jumptype to Utils.advJump. When the AdvToLink
            // callback runs, it records a StatService event and opens the detail page if
            // recommendUrl is non-empty. The share URL is sent under both "shareUrl" and
            // "ShareUrl".
            ad_banner.setOnBannerListener((data, position) -> {//点击跳转连接
                String mGoodsId = info.get(position).getGoodsId();
                String mLinkUrl = info.get(position).getAccessUrl();
                String jumptype = info.get(position).getJumptype();
                String operateid = info.get(position).getOperateid();
                AdJumpParam param = new AdJumpParam();
                param.setGoodsId(mGoodsId);
                param.setUrl(mLinkUrl);
                param.pageId = "5";
                param.signType = "4";
                param.operateid = operateid;
                Utils.advJump("CommunityFragment", jumptype, param, new Utils.AdvToLink() {
                    @Override
                    public void method() {
                        StatService.onEvent(mContext, "lorrero_circle_ad", "万步圈广告位", 1);
                        String recommendUrl = info.get(position).getRecommendUrl();
                        String shareImg = info.get(position).getShareImg();
                        String shareUrl = info.get(position).getShareUrl();
                        String shareInfo = info.get(position).getShareInfo();
                        String recommendTitle = info.get(position).getRecommendTitle();
                        String isshare = info.get(position).getIsshare();
                        if (!TextUtils.isEmpty(recommendUrl)) {
                            ARouter.getInstance().build("/module_community/club/activity/ClubCollectionDetailActivity")
                                    .withString("nextPageUrl", recommendUrl)
                                    .withString("RecommendTitle", recommendTitle)
                                    .withString("shareUrl", shareUrl)//规范统一
                                    .withString("ShareUrl", shareUrl)
                                    .withString("ShareImg", shareImg)
                                    .withString("ShareInfo", shareInfo)
                                    .withString("isShare", isshare)
                                    .navigation();
                        }

                    }
                });
            });
        }

    }

    /**
     * 处理排名信息
     * @param rankList
     */
    private void handleRanking(List<BlogClubRankResponse.RankBean> rankList) {
        // Entries with type "1" fill the step card and entries with type "2" fill the health card;
        // other types are ignored. A later entry of the same type overwrites the earlier one,
        // including its click listener.
        if (rankList == null || rankList.size() <= 0) {
            return;
        }
        for (BlogClubRankResponse.RankBean rankBean : rankList) {
            if ("1".equals(rankBean.getType())) {//运动排行
                GlideUtils.displayCustomIcon(mContext, step_rank_bg, rankBean.getImgUrl(), R.drawable.icon_home_ranking);
                SpannableString sp = new SpannableString(rankBean.getFirst());
                // Colors the marker character "第" and the two characters after it. In a
                // 10-character text with the marker at index 4, the range is [4,7). At index 8 the
                // min clamps it to [8,10). A marker at index 0, or no marker (-1), leaves the text
                // uncolored.
                int i = rankBean.getFirst().indexOf("第");
                if (i > 0) {
                    sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f58c28)), i, Math.min(i + 3, sp.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    step_rank_content.setText(sp);
                } else {
                    step_rank_content.setText(rankBean.getFirst());
                }
                // For the step card, trends "1" shows the unread badge and adds its count to
                // unreadCount, "2" and "3" hide the badge with other labels, and any other value
                // leaves the previous label.
                if ("1".equals(rankBean.getTrends())) {
                    step_rank_unReadNum.setVisibility(View.VISIBLE);
                    step_rank_enter.setText(mContext.getResources().getString(R.string.quick_look));
                    step_rank_unReadNum.setText(rankBean.getNum());
                    unreadCount += DataParseUtil.StringToInt(rankBean.getNum());
                } else if ("2".equals(rankBean.getTrends())) {
                    step_rank_unReadNum.setVisibility(View.GONE);
                    step_rank_enter.setText(mContext.getResources().getString(R.string.go_look));
                } else if ("3".equals(rankBean.getTrends())) {
                    step_rank_unReadNum.setVisibility(View.GONE);
                    step_rank_enter.setText(mContext.getResources().getString(R.string.start_now));
                }
                // The listener reads trends from the captured bean at click time. "1" opens the
                // daily ranking for result, "2" opens that date's ranking, and "3" opens the
                // settings screen.
                step_rl_module.setOnClickListener(view -> {
                    if ("1".equals(rankBean.getTrends())) {
                        startActivityForResult(new Intent(mContext, EveryDayRankingActivity.class), Constants.ACTIVITY_CODE);
                    } else if ("2".equals(rankBean.getTrends())) {
                        Intent intent = new Intent(mContext, RankingInfoActivity.class);
                        intent.putExtra("time", rankBean.getWalkdate());
                        startActivity(intent);
                    } else if ("3".equals(rankBean.getTrends())) {
                        startActivity(new Intent(mContext, RankSettingActivity.class));
                    }
                });
            }
            if ("2".equals(rankBean.getType())) {//健康排行
                GlideUtils.displayCustomIcon(mContext, health_rank_bg, rankBean.getImgUrl(), R.drawable.icon_home_ranking);
                SpannableString sp = new SpannableString(rankBean.getFirst());
                int i = rankBean.getFirst().indexOf("第");
                if (i > 0) {
                    sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f58c28)), i, Math.min(i + 3, sp.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    health_rank_content.setText(sp);
                } else {
                    health_rank_content.setText(rankBean.getFirst());
                }
                // The health card handles trends "1" to "5". Only "1" shows a badge and adds to
                // unreadCount, while "4" and "5" keep the badge hidden with detail labels.
                if ("1".equals(rankBean.getTrends())) {
                    health_rank_unReadNum.setVisibility(View.VISIBLE);
                    health_rank_enter.setText(mContext.getResources().getString(R.string.understand_detail));
                    health_rank_unReadNum.setText(rankBean.getNum());
                    unreadCount += DataParseUtil.StringToInt(rankBean.getNum());
                } else if ("2".equals(rankBean.getTrends())) {
                    health_rank_unReadNum.setVisibility(View.GONE);
                    health_rank_enter.setText(mContext.getResources().getString(R.string.quick_look));
                } else if ("3".equals(rankBean.getTrends())) {
                    health_rank_unReadNum.setVisibility(View.GONE);
                    health_rank_enter.setText(mContext.getResources().getString(R.string.start_now));
                } else if ("4".equals(rankBean.getTrends())) {
                    //显示查看详情
                    health_rank_unReadNum.setVisibility(View.GONE);
                    health_rank_enter.setText(mContext.getResources().getString(R.string.understand_detail));
                } else if ("5".equals(rankBean.getTrends())) {
                    //显示“查看我的详情”
                    health_rank_unReadNum.setVisibility(View.GONE);
                    health_rank_enter.setText(mContext.getResources().getString(R.string.look_my_detail));
                }
                // Only the "1" case starts for result with ACTIVITY_CODE. "2" and "5" both open
                // the dated health ranking with the bean's walkdate, and "4" opens the health
                // ranking screen without a result.
                health_rl_module.setOnClickListener(view -> {
                    if ("1".equals(rankBean.getTrends())) {
                        startActivityForResult(new Intent(mActivity, HealthIndexRankActivity.class), Constants.ACTIVITY_CODE);
                    } else if ("2".equals(rankBean.getTrends())) {
                        Intent intent = new Intent(mActivity, HealthDateRankActivity.class);
                        intent.putExtra("time", rankBean.getWalkdate());
                        startActivity(intent);
                    } else if ("3".equals(rankBean.getTrends())) {
                        startActivity(new Intent(mContext, HealthIndexSettingActivity.class));
                    } else if ("4".equals(rankBean.getTrends())) {
                        //跳到健康排行首页
                        startActivity(new Intent(mActivity, HealthIndexRankActivity.class));

                    } else if ("5".equals(rankBean.getTrends())) {
                        //跳到每日健康排行
                        Intent intent = new Intent(mActivity, HealthDateRankActivity.class);
                        intent.putExtra("time", rankBean.getWalkdate());
                        startActivity(intent);
                    }
                });

            }
        }
    }

    /**
     * 处理话题信息
     *
     * @param topic
     */
    private void handleBlogTopic(List<BlogClubRankResponse.TopicBean> topic) {
        // Copies the topics into the adapter's own list and refreshes all rows. The incoming list
        // is not kept.
        if (blogList != null && adapter != null) {
            blogList.clear();
            blogList.addAll(topic);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取相关我的消息数量
     */
    private void getRelatedNum() {
        // A related-me count of "0" hides the entry and posts "hideRelatedMe" when unreadCount is
        // 0, or "showRelatedMe" with the total otherwise. A non-zero count is added to the total
        // and posted. With 5 unread from the header and number "120", the badge shows "99+" in the
        // smaller size and "125" is posted.
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        new ApiImpl().getRelatedNum(new CallBack<RelatedNumResponse>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Pull-to-refresh is re-enabled on error as well as in onComplete, undoing the
                // disable in onActivityResult.
                srl_refresh.setEnableRefresh(true);
            }

            @Override
            public void onNext(RelatedNumResponse result) {
                if (result != null) {
                    String number = result.getNumber();
                    if (number.equals("0")) {
                        rl_related_me.setVisibility(View.GONE);
                        if(unreadCount == 0){
                            EventBus.getDefault().post(new EventBusMsg("hideRelatedMe", "", ""));
                        }else {
                            EventBus.getDefault().post(new EventBusMsg("showRelatedMe", "", String.valueOf(unreadCount)));
                        }

                    } else {
                        if (Integer.parseInt(number) <= 99) {
                            tv_related_num.setText(number);
                            tv_related_num.setTextSize(10);
                        } else {
                            tv_related_num.setText("99+");
                            tv_related_num.setTextSize(8);
                        }
                        rl_related_me.setVisibility(View.VISIBLE);
                        unreadCount += DataParseUtil.StringToInt(number);
                        EventBus.getDefault().post(new EventBusMsg("showRelatedMe", "", String.valueOf(unreadCount)));
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                srl_refresh.setEnableRefresh(true);
            }

        }, basePhpRequest);
    }

    /**
     * Run by blogClubRankList after its request finishes. It is used to start getRelatedNum only
     * once the header's unread counts have been added to unreadCount.
     */
    public interface RequestOrderListener {
        void onSuccess();
    }

    /**
     * On "vip_pay_success" it resets the unread total and reruns the header chain, the same as a
     * pull-to-refresh but without refreshing a feed page.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            LogUtils.d("CommunityFragment action:" + action);
            if ("vip_pay_success".equals(action)) {
               unreadCount = 0;
               blogClubRankList(() -> getRelatedNum());
            }
        }
    };

    /**
     * 刷新数据
     * @param type
     */
    private void refreshData(int type) {
        // Case 0 refreshes the first page, 1 the second, 2 the third, 3 the page currently shown,
        // and 4 all four in order. Any other value does nothing.
        switch (type) {
            case 1:
                FriendCircleFragment friendCircleFragmentAt = (FriendCircleFragment) fragmentList.get(1);
                friendCircleFragmentAt.refreshData();
                break;
            case 2:
                FriendCircleFragment friendCircleFragmentMy = (FriendCircleFragment) fragmentList.get(2);
                friendCircleFragmentMy.refreshData();
                break;
            case 3:
                FriendCircleFragment friendCircleFragmentCurrent = (FriendCircleFragment) fragmentList.get(viewPager.getCurrentItem());
                friendCircleFragmentCurrent.refreshData();
                break;
            case 4:
                FriendCircleFragment friendCircleFragmentAll0 = (FriendCircleFragment) fragmentList.get(0);
                friendCircleFragmentAll0.refreshData();
                FriendCircleFragment friendCircleFragmentAll1 = (FriendCircleFragment) fragmentList.get(1);
                friendCircleFragmentAll1.refreshData();
                FriendCircleFragment friendCircleFragmentAll2 = (FriendCircleFragment) fragmentList.get(2);
                friendCircleFragmentAll2.refreshData();
                FriendCircleFragment friendCircleFragmentAll3 = (FriendCircleFragment) fragmentList.get(3);
                friendCircleFragmentAll3.refreshData();
                break;
            case 0:
                FriendCircleFragment friendCircleFragmentAt0 = (FriendCircleFragment) fragmentList.get(0);
                friendCircleFragmentAt0.refreshData();
                break;
        }
    }

    /**
     * Stores the given callback in the public backToContentTopView field.
     */
    public void setBackToContentTopView(IBackToContentTopView backToContentTopView) {
        this.backToContentTopView = backToContentTopView;
    }

    /**
     * Each string is checked separately. "ReleaseFinish_0" and "ReleaseFinish_3" switch to tab 0
     * or tab 3, "Refresh1" refreshes the second page, "Refresh4" refreshes all pages, and
     * "upRelatedMe" reruns only getRelatedNum. "community_hasSign" builds a local signed-in bean
     * instead of waiting for a reload.
     */
    @Subscribe
    public void onEventMsg(String msg) {
        if (msg.equals("showReleaseButton")) {
            tv_release_trends.setVisibility(View.VISIBLE);
        }

        if (msg.equals("hideReleaseButton")) {
            tv_release_trends.setVisibility(View.GONE);
        }
        if (msg.equals("ReleaseFinish_0")) {
            viewPager.setCurrentItem(0);
        }
        if (msg.equals("ReleaseFinish_3")) {
            viewPager.setCurrentItem(3);
        }
        if (msg.equals("Refresh1")) {
            refreshData(1);
        }
        if (msg.equals("Refresh4")) {
            refreshData(4);
        }
        if (msg.equals("upRelatedMe")) {
            getRelatedNum();
        }
        if ("community_hasSign".equals(msg)) {
            BlogClubRankResponse.SignInBean signInBean = new BlogClubRankResponse.SignInBean();
            signInBean.setStatus("1");
            signInBean.setText(getString(R.string.community_continuous_has_sign));
            updateSignStatus(signInBean);
        }
    }

    /**
     * A null bean leaves the label unchanged. Any non-null bean sets the same continuous-sign
     * string, and its status and text are not read here.
     */
    private void updateSignStatus(BlogClubRankResponse.SignInBean signIn) {
        if (signIn == null) {
            return;
        }
        tv_day_sign.setText(getResources().getString(R.string.continuous_sign));
    }

    /**
     * When the fragment is shown again through show/hide, the one-shot scroll guide is checked
     * again. onResume alone would not run it in that case.
     */
    @Override
    public void onHiddenChanged( boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            customScrollLocation();
        }
    }

    /**
     * The page start is logged with the class's simple name, matching the onPause end event. It
     * also restarts a visible carousel, resumes the feed ad and checks the scroll guide.
     */
    @Override
    public void onResume() {
        super.onResume();
        String activityClassName = getClass().getSimpleName();
        StatService.onPageStart(getLifecycleActivity(), activityClassName);
        if (ad_banner != null && ad_banner.getVisibility() == View.VISIBLE) {
            ad_banner.start();
        }
        // viewPager is set in initView, so this check only fails when onResume runs without a
        // created view. The flag stays 1 until a view exists.
        if (firstInit == 1) {
            if (viewPager != null) {
                viewPager.setCurrentItem(0);
                firstInit = 2;
            }
        }
        if(mNativeAd != null){
            mNativeAd.resume();
        }

        customScrollLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        String activityClassName = getClass().getSimpleName();
        StatService.onPageEnd(getLifecycleActivity(), activityClassName);
    }



    /**
     * Stops only a visible carousel's autoplay; onResume starts it again under the same visibility
     * check.
     */
    @Override
    public void onStop() {//banner 停止生命周期
        super.onStop();
        if (ad_banner != null && ad_banner.getVisibility() == View.VISIBLE) {
            ad_banner.stop();
        }
    }

    /**
     * Undoes the EventBus and receiver registrations made during view creation. The receiver field
     * is initialized at construction, so its null check always passes.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mBroadcastReceiver != null) {
            mContext.unregisterReceiver(mBroadcastReceiver);//注销广播
        }
    }

    /**
     * Ad objects are released before super.onDestroy(). mBannerView and mBannerAd are set to null
     * after destroy, while the carousel, feed ad and express view references are kept.
     */
    @Override
    public void onDestroy() {
        if (ad_banner != null) {
            ad_banner.destroy();
        }
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
        if(nativeExpressADView != null){
            nativeExpressADView.destroy();
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        super.onDestroy();
    }

    /**
     * Pull-to-refresh is disabled while the reload chain runs. getRelatedNum turns it back on when
     * its request errors or completes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.ACTIVITY_CODE) {
            unreadCount = 0;
            srl_refresh.setEnableRefresh(false);
            blogClubRankList(() -> getRelatedNum());
        }
    }

    /**
     * Callback interface stored by setBackToContentTopView in the public field; its single method
     * takes no arguments.
     */
    public interface IBackToContentTopView {
        void backToContentTop();
    }
}
