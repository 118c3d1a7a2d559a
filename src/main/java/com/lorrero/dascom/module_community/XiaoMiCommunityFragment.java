/*
 * Runs a community home screen. It inflates the layout and paints the summary cached for the
 * current user. It then fetches a fresh summary through blogClubRankList and, once that call ends
 * either way, the related-message count through getRelatedNum. The summary fills the
 * recommendation carousel, the step and health rank cards, the sign-in tile, the topic list and
 * the walking PK card. It also supplies an ordered list of ad codes that showThirdAdvert tries one
 * by one, dropping the head on each load or render failure. unreadCount is shared state that the
 * rank, PK and related-count handlers add to before the total is posted over EventBus.
 */
package com.lorrero.dascom.module_community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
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
import com.lorrero.dascom.lib_base.utilcode.RomUtils;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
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
 * 小米机型的万步圈页面
 */
public class XiaoMiCommunityFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Callback that blogClubRankList runs after its request ends, on success and on error alike,
     * so a second request can be chained in order; in this class it always carries getRelatedNum.
     */
    public interface RequestOrderListener{public void onSuccess();}

    /**
     * Each ad loader adds its view here, and every success handler clears the container first, so
     * it holds one ad view at a time.
     */
    private ViewGroup mAdContainer;//广告的布局
    private TextView advert_close;//关闭广告按钮
    private RelativeLayout advert_rl;//含有广告的布局
    /**
     * Being static, it refers to the refresh layout of whichever instance ran initView last;
     * getRelatedNum and onActivityResult enable, disable and finish refreshing through it.
     */
    public static SmartRefreshLayout srl_refresh;
    /**
     * Parsed from the club's advace3 field. Values 1 and 2 choose between the two formats each ad
     * code can load in showThirdAdvert. It keeps its previous value when advace3 is empty.
     */
    private int advertType;//广告类型
    /**
     * Set to true by the close button and by the close or dislike callbacks of the ad SDKs, and
     * never set back to false here. While true, every later blogClubRankList replaces the ad order
     * with "0", which hides the ad layout.
     */
    private boolean isShowThirdAdvert=false;//广告关闭之后禁止再次显示
    private int firstInit;
    private Banner ad_banner;//推荐图片轮播
    private TextView tv_walking_tip;//走路PK内容
    private TextView start_pk_text;
    private TextView walking_unread_num;//走路PK未读消息数
    private TextView tv_day_sign,tv_release_trends;
    private LinearLayout ll_day_sign,ll_walking_unread;
    private CustomRoundImageView step_rank_bg;
    private TextView step_rank_content;
    private TextView step_rank_enter;
    private TextView step_rank_unReadNum;
    private CustomRoundImageView health_rank_bg;
    private TextView health_rank_content;
    private TextView health_rank_enter;
    private TextView health_rank_unReadNum;
    private RelativeLayout step_rl_module;
    private RelativeLayout health_rl_module;
    private RelativeLayout rl_related_me;
    private TextView tv_related_num,tv_rmht_gd;
    private RelativeLayout hot_topic_rl;
    private RecyclerView rv_list_rmht;
    /**
     * Topic data behind the adapter. handleBlogTopic refills this same list object instead of
     * assigning a new one, because the adapter was constructed with it.
     */
    private List<BlogClubRankResponse.TopicBean> blogList = new ArrayList<>();
    private CommunityTopicAdapter adapter;
    private ArrayList<FriendCircleFragment> fragmentList;

    private AlertDialog dialog;
    private Context mContext;//上下文
    /**
     * Walking PK block from the latest network response. onClick reads its type to pick the
     * destination page, and it stays null until a response has arrived.
     */
    private BlogClubRankResponse.DynamicBean dynamic;
    /**
     * Running total of unread items: the PK card count, the rank cards with trends "1" and the
     * related-message count. getRelatedNum posts it, and it is reset to 0 before each
     * pull-to-refresh or result-driven reload.
     */
    private int unreadCount=0;

    private ImageView btn_sure_icon,guide_iv;
    /**
     * mAdWidth and mAdHeight are ad sizes in dp, recomputed from the screen width by each loader
     * just before it requests an ad.
     */
    private int mAdWidth;
    private int mAdHeight;
    private UnifiedBannerView mBannerView;//腾讯的横幅广告

    private NativeAd mNativeAd;//倍孜的信息流广告
    private NativeExpressAD nativeExpressAD;//腾讯的信息流广告
    private NativeExpressADView nativeExpressADView;//腾讯的信息流广告
    private TTNativeExpressAd mBannerAd;//穿山甲的横幅广告
    /**
     * Slot description for the TT banner request, rebuilt on every showCSJiaGroMoreAdvert call
     * with the current screen width.
     */
    private AdSlot adGroMoreSlot;

    //广告相关 gromore
    private TTAdNative.NativeExpressAdListener mBannerListener;
    /**
     * initListeners builds these three listeners. They must exist before loadBannerExpressAd runs,
     * because the load callback attaches mBannerInteractionListener and interactionBannerCallback
     * to the ad it receives.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    private TTAdDislike.DislikeInteractionCallback interactionBannerCallback;

    /**
     * Current user's id, read once in onCreateView. It is part of the cache key, so each user
     * reads back only their own cached summary.
     */
    private int userid;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container. mContext comes from getLifecycleActivity and
        // serves every later request, preference access and resource lookup.
        View view=inflater.inflate(R.layout.layout_community_xiaomi, container,false);
        mContext=getLifecycleActivity();

        firstInit=1;
        // Paired with the unregister in onDestroyView, so onEventMsg only receives messages while
        // the view exists.
        EventBus.getDefault().register(this);
        userid=LoginInfoSp.getInstance(mContext).getUserId();
        // initView must run before initCacheData, because the cache path writes into the views it
        // binds. initView also starts the network request, so the cached data is painted while
        // that request is still in flight.
        initView(view);
        initCacheData();//查询缓存数据
        return view;
    }

    /**
     * Paints the last saved summary so the screen is filled before the network answers. It reads
     * the JSON that blogClubRankList writes, using the same preference name and the
     * "BlogClubRank:<userid>" key, and returns at once when nothing is stored. It then applies the
     * recommendation, ranking, topic and sign-in parts. Ads and the walking PK card are set only
     * by the network path.
     */
    private void initCacheData(){
        String club = PreferenceHelper.get(mContext, "club_recommend",
                "BlogClubRank"+":"+userid, "");
        if ("".equals(club)) return;
        // Rebuilds the same response type that blogClubRankList serialized with
        // JsonUtil.GsonString.
        BlogClubRankResponse rankResponse = new Gson().fromJson(club, new TypeToken<BlogClubRankResponse>(){}.getType());
        BlogClubRankResponse.ClubBean infoBean = rankResponse.getClub();//圈子推荐相关数据
        //设置推荐信息
        if(infoBean!=null){
            handleRecommendData(infoBean);
        }
        //排行榜数据
        List<BlogClubRankResponse.RankBean> rankBeans = rankResponse.getRank();
        if(rankBeans!=null){
            handleRanking(rankBeans);
        }
        List<BlogClubRankResponse.TopicBean> topicBeans = rankResponse.getTopic();
        // Topics are shown only when RomUtils.isXiaomi() is false and the list has at least one
        // item; otherwise the whole section is hidden.
        if(!RomUtils.isXiaomi()&&topicBeans!=null&&topicBeans.size()>0){
            hot_topic_rl.setVisibility(View.VISIBLE);
            //处理热门话题
            handleBlogTopic(topicBeans);
        } else {
            hot_topic_rl.setVisibility(View.GONE);
        }
        //处理签到
        BlogClubRankResponse.SignInBean signInBean = rankResponse.getSignIn();
        updateSignStatus(signInBean);
    }

    /**
     * Status "0" and "1" pick the not-signed and signed backgrounds. Any other status keeps the
     * current background but still replaces the text. A null bean leaves the tile untouched, which
     * matters on the cache path when the stored response has no sign-in part.
     */
    private void updateSignStatus(BlogClubRankResponse.SignInBean signInBean) {
        if (signInBean == null) return;
        //设置签到信息
        if("0".equals(signInBean.getStatus())){//未签到
            ll_day_sign.setBackgroundResource(R.drawable.community_bg_weiqiandao);
        }else if("1".equals(signInBean.getStatus())){//已签到
            ll_day_sign.setBackgroundResource(R.drawable.community_bg_yiqiandao);
        }
        //签到描述内容
        tv_day_sign.setText(signInBean.getText());
    }

    private void initView(View view) {
        TextView tv_status_bar=view.findViewById(R.id.tv_status_bar);
        // The placeholder's parameters are cast to RelativeLayout.LayoutParams, and its height is
        // set to the status bar height so the page content starts below the bar.
        RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams)tv_status_bar.getLayoutParams();
        barParams.width=ViewGroup.LayoutParams.MATCH_PARENT;//宽度
        barParams.height= StatusBarCompat.getStatusBarHeight(mContext);//高度
        tv_status_bar.setLayoutParams(barParams);//状态栏占位高度

        srl_refresh=view.findViewById(R.id.srl_refresh);
        mAdContainer=view.findViewById(R.id.ad_container_rl);//广告顶部
        advert_rl=view.findViewById(R.id.advert_rl);//含有广告的布局
        advert_close=view.findViewById(R.id.advert_close);//广告关闭按钮
        TextView tv_title=view.findViewById(R.id.tv_title);
        ad_banner=view.findViewById(R.id.ad_banner);//轮播图

        RelativeLayout rl_health_farm=view.findViewById(R.id.rl_health_farm);
        RelativeLayout rl_walk_pk=view.findViewById(R.id.rl_walk_pk);
        ll_walking_unread=view.findViewById(R.id.ll_walking_unread);
        tv_walking_tip=view.findViewById(R.id.tv_walking_tip);
        walking_unread_num=view.findViewById(R.id.walking_unread_num);
        start_pk_text=view.findViewById(R.id.start_pk_text);
        ll_day_sign=view.findViewById(R.id.ll_day_sign);
        tv_day_sign=view.findViewById(R.id.tv_day_sign);
        LinearLayout ll_day_answer=view.findViewById(R.id.ll_day_answer);
        LinearLayout ll_active_square=view.findViewById(R.id.ll_active_square);
        TextView tv_ranking_more=view.findViewById(R.id.tv_ranking_more);
        step_rl_module=view.findViewById(R.id.step_rl_module);
        step_rank_bg=view.findViewById(R.id.step_rank_bg);
        step_rank_content=view.findViewById(R.id.step_rank_content);
        step_rank_enter=view.findViewById(R.id.step_rank_enter);
        step_rank_unReadNum=view.findViewById(R.id.step_rank_unReadNum);
        health_rl_module=view.findViewById(R.id.health_rl_module);
        health_rank_bg=view.findViewById(R.id.health_rank_bg);
        health_rank_content=view.findViewById(R.id.health_rank_content);
        health_rank_enter=view.findViewById(R.id.health_rank_enter);
        health_rank_unReadNum=view.findViewById(R.id.health_rank_unReadNum);
        tv_release_trends=view.findViewById(R.id.tv_release_trends);
        TextView tv_explain=view.findViewById(R.id.tv_explain);//活动广场描述
        rl_related_me=view.findViewById(R.id.rl_related_me);
        tv_related_num=view.findViewById(R.id.tv_related_num);
        tv_rmht_gd=view.findViewById(R.id.tv_rmht_gd);
        hot_topic_rl=view.findViewById(R.id.hot_topic_rl);
        rv_list_rmht=view.findViewById(R.id.rv_list_rmht);

        // These two views, and the tiles registered below, all route through this fragment's
        // onClick, which dispatches on view id.
        tv_rmht_gd.setOnClickListener(this);
        advert_close.setOnClickListener(this);

        //热门话题列表
        adapter=new CommunityTopicAdapter(blogList);
        // The layout manager reports that it cannot scroll vertically, so the topic list does not
        // scroll by itself.
        rv_list_rmht.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() { return false; }
        });//禁止列表滚动
        rv_list_rmht.setAdapter(adapter);

        //设置标题文字
        tv_title.setText("万步圈");//万步圈

        //农场
        rl_health_farm.setOnClickListener(this);
        //走路PK
        rl_walk_pk.setOnClickListener(this);
        ll_day_sign.setOnClickListener(this);//每日签到
        ll_day_answer.setOnClickListener(this);//每日答题
        tv_release_trends.setOnClickListener(this);//发布动态
        ll_active_square.setOnClickListener(this);//活动广场
        tv_ranking_more.setOnClickListener(this);//更多排行榜
        rl_related_me.setOnClickListener(this);

        // Initial load: fetches the summary and then chains getRelatedNum, whose onError or
        // onComplete finishes the refresh indicator.
        blogClubRankList(this::getRelatedNum);
        srl_refresh.setOnRefreshListener(refreshLayout -> {
            // unreadCount is reset before the chain because every handler in it adds to the total.
            // Without the reset, counts from the previous load would be counted again.
            unreadCount=0;
            blogClubRankList(this::getRelatedNum);
        });
    }

    /**
     * Dispatches taps by view id. Screens started with startActivityForResult or setStartActivity
     * use Constants.ACTIVITY_CODE, so a RESULT_OK return reloads the page through
     * onActivityResult. Screens started with plain startActivity trigger no reload.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        //农场
        if (id == R.id.rl_health_farm) {
            checkIsOpenFarm();
        } else if (id == R.id.rl_walk_pk) {
            // Type "0" opens the PK page with startTime one day ahead in Unix seconds: for a
            // current time of T seconds it passes T + 86400. Type "3" passes the same value plus
            // the unread count as unreadMessage. Any other type opens the message page. All three
            // go through setStartActivity, so a result can come back.
            Postcard postcard;
            if(dynamic!=null){
                if("0".equals(dynamic.getType())) {
                    postcard = ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkActivity")
                            .withString("startTime", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
                    setStartActivity(postcard);
                } else if("3".equals(dynamic.getType())){
                    postcard = ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkActivity")
                            .withString("startTime", String.valueOf(System.currentTimeMillis() / 1000 + 86400))
                            .withString("unreadMessage",dynamic.getNum());
                    setStartActivity(postcard);
                } else {
                    postcard = ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkMessageActivity");
                    setStartActivity(postcard);
                }
            } else {
                // With no PK data yet, the PK page is opened through ARouter's navigation()
                // directly, so on this path no result returns to this fragment.
                ARouter.getInstance().build("/module_compete/health_walking_pk/activity/HealthWalkingPkActivity")
                        .withString("startTime", String.valueOf(System.currentTimeMillis() / 1000 + 86400))
                        .navigation();
            }
        } else if (id == R.id.ll_day_sign) {
            startActivity(new Intent(mContext, DaySignActivity.class));
        } else if (id == R.id.ll_day_answer) {
            startActivity(new Intent(mContext, DayAnswerActivity.class));
        } else if (id == R.id.ll_active_square) {
            startActivity(new Intent(mContext, ClubActivity.class));//活动广场
        } else if (id == R.id.tv_ranking_more) {
            // Started for a result so that a RESULT_OK return refreshes the rank cards and counts
            // through onActivityResult; the related-me screen below uses the same code.
            startActivityForResult(new Intent(mContext, RankingTypeActivity.class), com.lorrero.dascom.lib_base.utils.Constants.ACTIVITY_CODE);//全部排行榜
        } else if (id == R.id.rl_related_me) {
            startActivityForResult(new Intent(mContext, RelatedMeActivity.class), com.lorrero.dascom.lib_base.utils.Constants.ACTIVITY_CODE);//与我相关
        } else if (id == R.id.tv_release_trends) {
            startActivity(new Intent(mContext, SendTalkActivity.class));//发布动态
        } else if (id == R.id.tv_rmht_gd) {//热门话题更多
            Intent intent=new Intent(mContext, TopicAllActivity.class);
            // The "1" extra is passed to the topic screen as fromPage.
            intent.putExtra("fromPage","1");//xiaomi
            startActivity(intent);//全部话题
        } else if (id == R.id.advert_close) {
            // The close button hides the ad layout whether or not the container held a view. It
            // also sets isShowThirdAdvert, so the next reload forces the ad order to "0".
            if(mAdContainer!=null&&mAdContainer.getChildCount()>0){
                mAdContainer.removeAllViews();
                advert_rl.setVisibility(View.GONE);//广告布局没数据,隐藏
            }
            advert_rl.setVisibility(View.GONE);//含有广告的布局
            isShowThirdAdvert=true;
        }
    }

    /**
     * Turns an ARouter Postcard into a plain Intent so the target can be started for a result on
     * behalf of this fragment. LogisticsCenter.completion fills in the destination class from the
     * route table and must run before getDestination. The Postcard's extras are copied onto the
     * Intent. startActivityFromFragment with Constants.ACTIVITY_CODE routes the result back to
     * this fragment's onActivityResult.
     */
    private void setStartActivity(Postcard pka){
        LogisticsCenter.completion(pka);
        Class<?> aClass = pka.getDestination();
        Intent intent = new Intent(mActivity, aClass);
        Bundle bundle = pka.getExtras();
        intent.putExtras(bundle);
        mActivity.startActivityFromFragment(this,intent, com.lorrero.dascom.lib_base.utils.Constants.ACTIVITY_CODE);
    }

    /**
     * Asks the server whether the farm feature is open for this user and routes on isopen. Exactly
     * 1 opens the farm page; any other value opens the page for opening it. Nothing happens until
     * the response arrives.
     */
    private void checkIsOpenFarm(){
        Map<String, Object> paraMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        new ApiImpl().checkIsOpenFarm(new CallBack<CheckIsOpenFarmResponse>(mContext) {
            @Override
            public void onNext(CheckIsOpenFarmResponse response) {
                if(response.getIsopen()==1){//已开通
                    ARouter.getInstance().build("/module_health/activity/details/HealthFarmActivity").navigation();
                } else {
                    ARouter.getInstance().build("/module_health/activity/details/OpenHealthFarmActivity").navigation();
                }
            }
        },paraMap);
    }

    //多接口全部处理完毕之后再回调
    private void blogClubRankList(RequestOrderListener requestOrder){
        // Fetches the summary, caches it and updates every section. requestOrder runs on both the
        // success and the error path, so the chained request always starts. On success the steps
        // run in this order: cache write, ad type, recommendation carousel, ad chain, ranking,
        // sign-in, topics, walking PK.
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        new ApiImpl().blogClubRankList(new BaseCallBack<BlogClubRankResponse>(mContext) {
            @Override
            public void onSuccess(BlogClubRankResponse rankResponse) {
                if (rankResponse != null) {
                    String club = JsonUtil.GsonString(rankResponse);
                    // The whole response is stored as JSON under the per-user key that
                    // initCacheData reads on the next launch.
                    PreferenceHelper.put(mContext,"club_recommend", "BlogClubRank"+":"+userid,club);
                    BlogClubRankResponse.ClubBean infoBean = rankResponse.getClub();//圈子推荐相关数据
                    // With no club block, advace3 and orderAd both stay null, so advertType is
                    // unchanged and no ad code is tried.
                    String advace3 = infoBean != null ? infoBean.getAdvace3() : null;
                    String orderAd = infoBean != null ? infoBean.getOrderAd() : null;//广告展示顺序，以逗号分隔
                    if (!TextUtils.isEmpty(advace3) && !TextUtils.isEmpty(advace3)) {
                        advertType = DataParseUtil.StringToInt(advace3);
                    }
                    if (isShowThirdAdvert) {//关闭的时候，广告都不显示，再次回到页面不显示
                        // Forcing "0" sends showThirdAdvert into its hide branch, so an ad the
                        // user closed stays closed across refreshes.
                        orderAd = "0";
                    }
                    //设置推荐信息
                    if(infoBean!=null){
                        handleRecommendData(infoBean);
                    }

                    // Example: "2,1" splits into ["2","1"]. showThirdAdvert tries "2" first, and a
                    // failure handler removes index 0 and retries with "1". The ArrayList copy is
                    // needed because Arrays.asList returns a fixed-size list that throws on
                    // remove(0). A null or empty orderAd skips ads and leaves the ad layout's
                    // visibility as it was.
                    if(!TextUtils.isEmpty(orderAd)){
                        String[] orderAdArray = orderAd.split(",");
                        ArrayList<String> adArrayList = new ArrayList<String>(Arrays.asList(orderAdArray));
                        showThirdAdvert(adArrayList.get(0),adArrayList);
                    }

                    //排行榜数据
                    List<BlogClubRankResponse.RankBean> rankBeans = rankResponse.getRank();
                    // handleRanking checks the list for null and empty itself, so it can be passed
                    // straight through.
                    handleRanking(rankBeans);

                    //签到状态 0：未签到 1：已签到
                    BlogClubRankResponse.SignInBean signInBean = rankResponse.getSignIn();
                    updateSignStatus(signInBean);

                    List<BlogClubRankResponse.TopicBean> topicBeans = rankResponse.getTopic();//话题集合

                    if(!RomUtils.isXiaomi()&&topicBeans!=null&&topicBeans.size()>0){
                        hot_topic_rl.setVisibility(View.VISIBLE);
                        //处理热门话题
                        handleBlogTopic(topicBeans);
                    } else {
                        hot_topic_rl.setVisibility(View.GONE);
                    }

                    //走路PK
                    dynamic = rankResponse.getDynamic();
                    if(dynamic!=null){
                        // Type "0" shows the challenge prompt and the start button. Any other type
                        // shows the first message and its count, and that count, converted by
                        // DataParseUtil.StringToInt, is added to unreadCount.
                        if("0".equals(dynamic.getType())){//无动态
                            tv_walking_tip.setText(mContext.getResources().getString(R.string.  walk_pk_challenge));
                            start_pk_text.setVisibility(View.VISIBLE);
                            ll_walking_unread.setVisibility(View.GONE);
                        } else {
                            start_pk_text.setVisibility(View.GONE);
                            ll_walking_unread.setVisibility(View.VISIBLE);
                            tv_walking_tip.setText(dynamic.getFirst());
                            walking_unread_num.setText(dynamic.getNum());
                            unreadCount=unreadCount+DataParseUtil.StringToInt(dynamic.getNum());
                        }
                    } else {
                        start_pk_text.setVisibility(View.VISIBLE);
                        ll_walking_unread.setVisibility(View.GONE);
                    }
                }

                // Runs even when rankResponse is null, so getRelatedNum still runs and ends the
                // refresh indicator.
                if (requestOrder != null) {
                    requestOrder.onSuccess();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the views keep whatever the cache or an earlier load painted, and the
                // chain still continues so getRelatedNum can stop the refresh.
                if (requestOrder != null) {
                    requestOrder.onSuccess();
                }
            }
        },  basePhpRequest);
    }

    /**
     * Tries one ad code. adArrayList holds that code at index 0 and the codes still to try after
     * it. "0" hides the ad layout. "1", "2" and "5" load through NativeAd, the com.qq.e views or
     * the TT express banner, with advertType choosing the format. Unknown codes remove themselves
     * and move on. Each loader's failure callbacks repeat the same remove-and-retry step, so the
     * list shrinks by one per attempt until an ad loads or the list is empty.
     */
    private void showThirdAdvert(String adverType,List<String> adArrayList){
        switch (adverType){
            case "0"://不显示广告
                advert_rl.setVisibility(View.GONE);//广告布局隐藏
                break;
            case "1"://倍孜
                // advertType 1 requests the card style (type 4) and 2 the large-image style (type
                // 1). For any other advertType nothing is requested, so no callback advances the
                // list and the ad layout keeps its current visibility.
                if(advertType==1){
                    beiZiAdvert(4,adArrayList);
                }else if(advertType==2){
                    beiZiAdvert(1,adArrayList);
                }
                break;
            case "2"://腾讯
                // advertType 1 picks the UnifiedBannerView banner and 2 the NativeExpressAD feed
                // ad; other values request nothing.
                if(advertType==1){
                    tencentBannerAdvert(adArrayList);
                }else if(advertType==2){
                    tencentAdvert(adArrayList);
                }
                break;
            case "5"://穿山甲
                // Only advertType 1 has a TT format here; other values request nothing and leave
                // the list as it is.
                if(advertType==1){
                    showCSJiaGroMoreAdvert(adArrayList);
                }
                break;
            default:
                // Example: ["7","2"] drops "7" and retries with "2", while ["7"] drops it and
                // hides the layout because nothing remains.
                if(adArrayList!=null&&!adArrayList.isEmpty()){
                    adArrayList.remove(0);
                    if(!adArrayList.isEmpty()){
                        showThirdAdvert(adArrayList.get(0),adArrayList);
                    }else{
                        advert_rl.setVisibility(View.GONE);//广告布局隐藏
                    }
                }else{
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
                break;
        }
    }

    // 倍孜信息流广告
    private void beiZiAdvert(int type,List<String> adArrayList){
        // Loads one NativeAd in the given style (1 large image, 4 card) with a 5000 ms fill
        // timeout. The container height is fixed from the screen width before loadAd, so the space
        // is reserved when the ad arrives. A load failure hides the layout and advances
        // adArrayList. The close callback that carries a view sets isShowThirdAdvert. Any type
        // other than 4 keeps the type-1 slot id set here.
        String spaceId=Constants.SPACE_ID_NATIVE_TYPE_1;//大图广告
        if(type==1){//大图广告
            spaceId=Constants.SPACE_ID_NATIVE_TYPE_1;
        }else if(type==4){//卡片广告
            spaceId=Constants.SPACE_ID_NATIVE_TYPE_4;
        }
        //1.创建 NativeAd 对象：提供参数 广告位ID、广告 Listener、广告的广告数据填充超时时间、广告渲染的样式
        mNativeAd = new NativeAd(mActivity, spaceId, new NativeAdListener() {
            // 广告填充失败的回调
            @Override
            public void onAdFailed(int error) {
                Log.i("BeiZisDemo", " Native ad onAdFailed " + error);
                // Clears any earlier ad view before moving to the next code in the list.
                if(mAdContainer!=null&&mAdContainer.getChildCount()>0){
                    mAdContainer.removeAllViews();
                }
                advert_rl.setVisibility(View.GONE);//广告布局隐藏
                if(adArrayList!=null&&!adArrayList.isEmpty()){
                    adArrayList.remove(0);
                    if(!adArrayList.isEmpty()){
                        showThirdAdvert(adArrayList.get(0),adArrayList);
                    }else{
                        advert_rl.setVisibility(View.GONE);//广告布局隐藏
                    }
                }else{
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
            }

            // 广告填充成功的回调：返回广告View对象，可以直接展示出来
            @Override
            public void onAdLoaded(View ad) {
                advert_rl.setVisibility(View.VISIBLE);//广告布局显示
                // Clears old content first, so a repeated load replaces the ad instead of stacking
                // views.
                if(mAdContainer.getChildCount()>0){
                    mAdContainer.removeAllViews();
                }
                mAdContainer.addView(ad);//添加到显示广告的ViewGroup中，显示广告
            }

            // 广告展示的回调
            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", " Native ad onAdShown");
            }

            // 广告关闭的回调
            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", " Native ad onAdClosed");
                if(mAdContainer!=null&&mAdContainer.getChildCount()>0){
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
            }

            // 广告关闭的回调，带广告View
            @Override
            public void onAdClosed(View ad) {
                // This close variant sets isShowThirdAdvert; the view-less onAdClosed above only
                // clears the container.
                Log.i("BeiZisDemo", " Native ad onAdClosed with view");
                if(mAdContainer!=null&&mAdContainer.getChildCount()>0){
                    if(ad!=null){
                        mAdContainer.removeView(ad);
                    }
                }
                advert_rl.setVisibility(View.GONE);//广告布局隐藏
                isShowThirdAdvert=true;
            }

            // 广告点击的回调
            @Override
            public void onAdClick() {
                Log.i("BeiZisDemo", " Native ad onAdClick");
            }
        }, 5000L, type);//type:1 大图广告，type:4 卡片广告

        //2.设置信息流广告的宽度、高度（单位 dp）
        mAdWidth =(int) Utils.getScreenWidthDp(mContext);
        // Example: on a 360 dp wide screen, type 1 gives 360 / 1.78 = 202 dp and type 4 gives 360
        // / 4.6 = 78 dp after truncation. dp2Px converts that height for the container.
        if(type==1){//大图广告，按约16:9的比例设置控件的高度
            mAdHeight =(int)(mAdWidth/1.78);
        }else if(type==4){//卡片广告，按宽度的1/4.6设置控件的高度
            mAdHeight =(int)(mAdWidth/4.6);
        }
        ViewGroup.MarginLayoutParams adContainerParams = (ViewGroup.MarginLayoutParams)(mAdContainer.getLayoutParams());
        adContainerParams.height =Utils.dp2Px(mAdHeight);
        mAdContainer.setLayoutParams(adContainerParams);

        //3.调用 NativeAd#loadAd 接口进行 Native 广告填充
        mNativeAd.loadAd(mAdWidth, mAdHeight);
    }

    // 腾讯信息流广告
    private void tencentAdvert(List<String> adArrayList){
        // Requests one feed ad sized match-parent by wrap-content. The container is reset to the
        // same sizes first, which undoes any fixed height an earlier loader set. A no-ad result
        // and a render failure both advance adArrayList; closing sets isShowThirdAdvert.
        ViewGroup.MarginLayoutParams adContainerParams = (ViewGroup.MarginLayoutParams)(mAdContainer.getLayoutParams());
        adContainerParams.width=ViewGroup.LayoutParams.MATCH_PARENT;//宽度
        adContainerParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;//高度
        mAdContainer.setLayoutParams(adContainerParams);
        ADSize adSize=new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//宽度铺满，高度自适应
        nativeExpressAD = new NativeExpressAD(mActivity,adSize, Constants.TENCENT_COMMUNITY_NATIVE_APP_ID, new NativeExpressAD.NativeExpressADListener() {
            //广告加载失败时调用
            @Override
            public void onNoAD(AdError adError) {
                if(mAdContainer!=null&&mAdContainer.getChildCount()>0){
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
                if(adArrayList!=null&&!adArrayList.isEmpty()){
                    adArrayList.remove(0);
                    if(!adArrayList.isEmpty()){
                        showThirdAdvert(adArrayList.get(0),adArrayList);
                    }else{
                        advert_rl.setVisibility(View.GONE);//广告布局隐藏
                    }
                }else{
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
            }

            //广告成功加载时调用
            @Override
            public void onADLoaded(List<NativeExpressADView> adViews) {
                advert_rl.setVisibility(View.VISIBLE);//广告布局显示
                // The previous NativeExpressADView is destroyed before it is replaced, so only the
                // newest one is held. Only the first returned view is used, matching loadAD(1).
                if (nativeExpressADView!=null) {
                    // 释放前一个 NativeExpressADView 的资源
                    nativeExpressADView.destroy();
                }
                nativeExpressADView=adViews.get(0);
                // Rendering starts before the view is attached. If onRenderFail follows, it clears
                // the container and moves to the next ad code.
                nativeExpressADView.render(); // 调用render方法后开始渲染广告
                if(mAdContainer.getChildCount()>0){
                    mAdContainer.removeAllViews();
                }
                mAdContainer.addView(nativeExpressADView);
            }

            //广告渲染成功时调用
            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
            }

            //广告渲染失败时调用
            @Override
            public void onRenderFail(NativeExpressADView adView) {
                if(mAdContainer!=null&&mAdContainer.getChildCount()>0){
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
                advert_rl.setVisibility(View.GONE);//广告布局隐藏
                if(adArrayList!=null&&!adArrayList.isEmpty()){
                    adArrayList.remove(0);
                    if(!adArrayList.isEmpty()){
                        showThirdAdvert(adArrayList.get(0),adArrayList);
                    }else{
                        advert_rl.setVisibility(View.GONE);//广告布局隐藏
                    }
                }else{
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
            }

            //广告展示时调用
            @Override
            public void onADExposure(NativeExpressADView adView) {
            }

            //点击广告时调用
            @Override
            public void onADClicked(NativeExpressADView adView) {

            }

            //广告关闭时调用
            @Override
            public void onADClosed(NativeExpressADView adView) {
                if(mAdContainer!=null&&mAdContainer.getChildCount()>0){
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
                isShowThirdAdvert=true;
            }

            //点击广告退出当前页时调用
            @Override
            public void onADLeftApplication(NativeExpressADView adView) {

            }
        });
        // The argument 1 is the number of ads requested; the result arrives in onADLoaded or
        // onNoAD.
        nativeExpressAD.loadAD(1);//拉取广告，设置要拉取的广告条数
    }

    /**
     * 创建腾讯的横幅广告 UnifiedBannerView，添加到广告容器中进行展示
     */
    private void tencentBannerAdvert(List<String> adArrayList) {
        // Shows the ad layout before anything loads and destroys any earlier banner. It then
        // builds a new UnifiedBannerView, sizes the container to one fifth of the screen width in
        // dp, adds the banner and starts loading. onNoAD advances adArrayList; onADClosed sets
        // isShowThirdAdvert.
        advert_rl.setVisibility(View.VISIBLE);//广告布局显示
        if (mBannerView != null) {
            mBannerView.destroy();
        }
        mBannerView = new UnifiedBannerView(mActivity, Constants.TENCENT_COMMUNITY_BANNER_APP_ID,
                new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                        if(mAdContainer!=null&&mAdContainer.getChildCount()>0){
                            mAdContainer.removeAllViews();
                            advert_rl.setVisibility(View.GONE);//广告布局隐藏
                        }
                        if(adArrayList!=null&&!adArrayList.isEmpty()){
                            adArrayList.remove(0);
                            if(!adArrayList.isEmpty()){
                                showThirdAdvert(adArrayList.get(0),adArrayList);
                            }else{
                                advert_rl.setVisibility(View.GONE);//广告布局隐藏
                            }
                        }else{
                            advert_rl.setVisibility(View.GONE);//广告布局隐藏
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
                        if(mAdContainer!=null&&mAdContainer.getChildCount()>0){
                            mAdContainer.removeAllViews();
                            advert_rl.setVisibility(View.GONE);//广告布局隐藏
                        }
                        advert_rl.setVisibility(View.GONE);//广告布局隐藏
                        //设置广告关闭后就不再显示
                        isShowThirdAdvert=true;
                    }

                    @Override
                    public void onADClicked() {

                    }

                    @Override
                    public void onADLeftApplication() {

                    }
                });

        mAdContainer.removeAllViews();//移除容器内所有的View
        mAdWidth =(int) Utils.getScreenWidthDp(mContext);
        // Example: a 360 dp screen gives 72 dp, converted to pixels for the container. The banner
        // view itself takes the pixel sizes from getUnifiedBannerLayoutParams.
        mAdHeight =mAdWidth/5;
        ViewGroup.MarginLayoutParams adContainerParams = (ViewGroup.MarginLayoutParams)(mAdContainer.getLayoutParams());
        adContainerParams.height =Utils.dp2Px(mAdHeight);
        mAdContainer.setLayoutParams(adContainerParams);
        mAdContainer.addView(mBannerView,getUnifiedBannerLayoutParams());
        // The value 30 is the banner's auto-refresh interval.
        mBannerView.setRefresh(30);
        mBannerView.loadAD();//加载横幅广告数据
    }
    //横幅广告的尺寸：屏幕宽度，高度为宽度的1/5
    private ViewGroup.LayoutParams getUnifiedBannerLayoutParams() {
        // Uses raw display pixels, not dp: a display 1080 px wide yields 1080 × 216 (1080 / 5
        // rounded).
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new ViewGroup.LayoutParams(screenSize.x, Math.round(screenSize.x / 5F));
    }

    private void showCSJiaGroMoreAdvert(List<String> adArrayList){
        // Builds a one-ad slot whose width is the screen width minus 20 dp and whose height is one
        // sixth of that width; a 360 dp screen gives 340 × 56. It builds the listeners, requests a
        // banner express ad and switches the container to wrap-content so the rendered view sets
        // its height. initListeners must run before loadBannerExpressAd, because that call
        // receives the current value of mBannerListener.
        TTAdNative aDNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        //减去左右间距
        int expressViewWidth = (int)(Utils.getScreenWidthDp(mActivity)-20);
        int expressViewHeight = expressViewWidth/6;

        //穿山甲横幅广告位ID
        String GROMORE_BANNER_CODE_ID=Constants.TT_COMMUNITY_BANNER_GRO_MORE_APP_ID;
        if(adGroMoreSlot!=null){
            adGroMoreSlot=null;
        }
        adGroMoreSlot = new AdSlot.Builder()
                .setCodeId(GROMORE_BANNER_CODE_ID)                      //广告代码位ID
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight) //期望模板广告view的size,单位dp
                .build();

        //设置广告的各种监听
        initListeners(adArrayList);

        //加载广告
        aDNative.loadBannerExpressAd(adGroMoreSlot, mBannerListener);

        ViewGroup.MarginLayoutParams adContainerParams = (ViewGroup.MarginLayoutParams)(mAdContainer.getLayoutParams());
        adContainerParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;//高度
        mAdContainer.setLayoutParams(adContainerParams);
    }
    /**
     * Rebuilds the three TT callbacks on every call, each capturing this attempt's adArrayList, so
     * a failure advances the list from the right position. A load error or a render failure
     * removes index 0 and tries the next code; a dislike selection sets isShowThirdAdvert.
     */
    private void initListeners(List<String> adArrayList){
        //加载广告监听
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // The container is cleared even when it is already empty, hiding the layout before
                // the next code is tried.
                if(mAdContainer!=null){
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
                if(adArrayList!=null&&!adArrayList.isEmpty()){
                    adArrayList.remove(0);
                    if(!adArrayList.isEmpty()){
                        showThirdAdvert(adArrayList.get(0),adArrayList);
                    }else{
                        advert_rl.setVisibility(View.GONE);//广告布局隐藏
                    }
                }else{
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
                Log.d("Const.TAG", "Community GroMore banner load fail: " + "errCode: " + i + ", errMsg: " + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                // A null or empty result returns without advancing adArrayList, so no further ad
                // code is tried for this load.
                if(adList == null || adList.size() == 0) {
                    return;
                }

                // Any ad held from an earlier load is destroyed before the new one replaces it.
                if(mBannerAd != null) {
                    mBannerAd.destroy();
                }

                if(!adList.isEmpty()) {
                    advert_rl.setVisibility(View.VISIBLE);//广告布局显示
                    Log.d("Const.TAG", "Community GroMore banner load success");
                    mBannerAd = adList.get(0);
                    // 20 * 1000 ms gives 20 seconds between slides.
                    mBannerAd.setSlideIntervalTime(20 * 1000);//循环间隔 20 秒
                    if(mBannerAd != null) {
                        mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
                        //使用默认模板中默认dislike弹出样式
                        mBannerAd.setDislikeCallback(mActivity, interactionBannerCallback);
                        // The render result arrives in mBannerInteractionListener: onRenderSuccess
                        // attaches the view, and onRenderFail advances the list.
                        mBannerAd.render();
                    }
                } else {
                    Log.d("Const.TAG", "Community GroMore banner load success, but list is null");
                }
            }
        };

        //渲染广告监听
        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                Log.d("Const.TAG", "Community GroMore banner clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("Const.TAG", "Community GroMore banner showed");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if(mAdContainer!=null){
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }

                if(adArrayList!=null&&!adArrayList.isEmpty()){
                    adArrayList.remove(0);
                    if(!adArrayList.isEmpty()){
                        showThirdAdvert(adArrayList.get(0),adArrayList);
                    }else{
                        advert_rl.setVisibility(View.GONE);//广告布局隐藏
                    }
                }else{
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                advert_rl.setVisibility(View.VISIBLE);//广告布局显示
                // Reads the view from the field mBannerAd rather than the callback arguments, so
                // it attaches whichever ad was loaded last.
                View adView = mBannerAd.getExpressAdView();
                if (adView != null) {
                    if(mAdContainer!=null){
                        mAdContainer.removeAllViews();
                        mAdContainer.addView(adView);
                    }
                }
            }
        };

        //dislike回调：用户选择不喜欢后关闭广告
        interactionBannerCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // A dislike choice clears the ad, and through isShowThirdAdvert it also blocks ads
                // on later reloads.
                if(mAdContainer!=null){
                    mAdContainer.removeAllViews();
                    advert_rl.setVisibility(View.GONE);//广告布局隐藏
                }
                //设置广告关闭后就不再显示
                isShowThirdAdvert=true;
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        };
    }

    /**1.检查圈子相关的数据。*/
    private void handleRecommendData(BlogClubRankResponse.ClubBean infoBean) {//推荐信息
        // Fills the auto-looping image carousel from the club's info list, or hides it when the
        // list is null or empty. A tap builds an AdJumpParam and goes through Utils.advJump. When
        // that calls back through AdvToLink.method, a stat event is logged and, if the item has a
        // recommendUrl, a collection detail page opens with the item's share fields. The tap
        // listener reads infoArray by position, the same list the adapter was built with.
        List<BlogClubRankResponse.ClubBean.InfoBean> infoArray = infoBean.getInfo();
        if (infoArray != null && infoArray.size() > 0) {
            ad_banner.setVisibility(View.VISIBLE);
            ad_banner.setAdapter(new BannerImageAdapter<BlogClubRankResponse.ClubBean.InfoBean>(infoArray) {
                @Override
                public void onBindView(BannerImageHolder holder, BlogClubRankResponse.ClubBean.InfoBean data, int position, int size) {
                    // 图片加载自己实现
                    GlideUtils.displayCustomIcon(mContext, holder.imageView, data.getRecommendImg(), com.lorrero.dascom.lib_base.R.drawable.temp_ad_default);
                }
            }).isAutoLoop(true).start();
            ad_banner.setOnBannerListener((data, position) -> {
                String goodsId = infoArray.get(position).getGoodsId();
                String accessUrl = infoArray.get(position).getAccessUrl();
                String jumptype = infoArray.get(position).getJumptype();
                String operateid = infoArray.get(position).getOperateid();

                AdJumpParam recommendParam = new AdJumpParam();
                recommendParam.setGoodsId(goodsId);
                recommendParam.setUrl(accessUrl);
                // pageId "5" and signType "4" are fixed values sent with every carousel jump from
                // this screen.
                recommendParam.pageId = "5";
                recommendParam.signType = "4";
                recommendParam.operateid = operateid;
                Utils.advJump("CommunityFragment", jumptype, recommendParam, new Utils.AdvToLink() {
                    @Override
                    public void method() {
                        StatService.onEvent(mContext, "lorrero_circle_ad", "万步圈广告位", 1);
                        String recommendUrl = infoArray.get(position).getRecommendUrl();
                        String shareImg = infoArray.get(position).getShareImg();
                        String shareUrl = infoArray.get(position).getShareUrl();
                        String shareInfo = infoArray.get(position).getShareInfo();
                        //标题
                        String recommendTitle = infoArray.get(position).getRecommendTitle();
                        //是否需要分享
                        String isshare = infoArray.get(position).getIsshare();

                        // Items without a recommendUrl only log the stat event and open nothing.
                        if (!TextUtils.isEmpty(recommendUrl)) {
                            //跳转至圈子合集详情
                            ARouter.getInstance().build("/module_community/club/activity/ClubCollectionDetailActivity")
                                    .withString("nextPageUrl", recommendUrl)
                                    .withString("RecommendTitle", recommendTitle)
                                    .withString("shareUrl", shareUrl)
                                    .withString("ShareUrl", shareUrl)
                                    .withString("ShareImg", shareImg)
                                    .withString("ShareInfo", shareInfo)
                                    .withString("isShare", isshare)
                                    .navigation();
                        }
                    }
                });
            });
        } else {
            ad_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the rank list and binds each entry by type: "1" fills the step card, "2" the health
     * card, and other types are skipped. Each card gets its icon, its highlighted first line,
     * button text chosen by trends, and a click handler that reads trends from the same bean at
     * tap time. Only trends "1" shows the badge and adds num to unreadCount. If two entries share
     * a type, the later one sets the card.
     */
    private void handleRanking(List<BlogClubRankResponse.RankBean> rankBeans) {
        if(rankBeans!=null&&rankBeans.size()>0){
            for (int i = 0; i < rankBeans.size(); i++) {
                BlogClubRankResponse.RankBean rankBean = rankBeans.get(i);
                //1 步数排行 2 健康指数排行
                if("1".equals(rankBean.getType())){//步数排行
                    GlideUtils.displayCustomIcon(mContext, step_rank_bg,rankBean.getImgUrl(),R.drawable.icon_home_ranking);//背景图标
                    //从“第”开始的三个字符修改颜色
                    SpannableString spanString = new SpannableString(rankBean.getFirst());
                    //获取匹配的index
                    int matchesIndexOf = rankBean.getFirst().indexOf("第");
                    // Only a "第" found after the first character gets highlighted, and the span
                    // covers it plus the two characters after it. Example: in "今日排名第12名" the span
                    // covers "第12". If fewer than two characters follow "第", the span ends at
                    // the end of the text.
                    if (matchesIndexOf > 0) {//设置word部分的前景色
                        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f58c28)), matchesIndexOf, Math.min(matchesIndexOf + 3, spanString.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        //排行条状内容
                        step_rank_content.setText(spanString);
                    }else{
                        step_rank_content.setText(rankBean.getFirst());//排行条内容
                    }

                    // Step trends: "1" shows the badge and opens the daily ranking for a result;
                    // "2" opens the ranking for walkdate passed as time; "3" opens the settings
                    // page. Other values leave the earlier button text and badge as they were, and
                    // tapping does nothing.
                    if("1".equals(rankBean.getTrends())){
                        step_rank_unReadNum.setVisibility(View.VISIBLE);
                        step_rank_enter.setText(mContext.getResources().getString(R.string.quick_look));//立即查看
                        step_rank_unReadNum.setText(rankBean.getNum());//数量

                        unreadCount=unreadCount+DataParseUtil.StringToInt(rankBean.getNum());

                    }else if("2".equals(rankBean.getTrends())){
                        step_rank_unReadNum.setVisibility(View.GONE);
                        step_rank_enter.setText(mContext.getResources().getString(R.string.go_look));//前往查看
                    }else if("3".equals(rankBean.getTrends())){
                        step_rank_unReadNum.setVisibility(View.GONE);
                        step_rank_enter.setText(mContext.getResources().getString(R.string.start_now));//立即开始
                    }
                    step_rl_module.setOnClickListener(v -> {
                        if("1".equals(rankBean.getTrends())){//每日排行
                            startActivityForResult(new Intent(mContext, EveryDayRankingActivity.class), com.lorrero.dascom.lib_base.utils.Constants.ACTIVITY_CODE);//查看排行榜
                        }else if("2".equals(rankBean.getTrends())){
                            Intent intent=new Intent(mContext, RankingInfoActivity.class);
                            intent.putExtra("time",rankBean.getWalkdate());
                            startActivity(intent);//查看其余日期的排行
                        }else if("3".equals(rankBean.getTrends())){
                            startActivity(new Intent(mContext, RankSettingActivity.class));//排行参与设置
                        }
                    });

                }else if("2".equals(rankBean.getType())){
                    GlideUtils.displayCustomIcon(mContext, health_rank_bg,rankBean.getImgUrl(),R.drawable.icon_home_ranking);//背景图标
                    //从“第”开始的三个字符修改颜色
                    SpannableString spanString = new SpannableString(rankBean.getFirst());
                    //获取匹配的index
                    int matchesIndexOf = rankBean.getFirst().indexOf("第");
                    // Same highlighting rule as the step card: a "第" at index 1 or later, plus up
                    // to two following characters, is colored.
                    if (matchesIndexOf > 0) {//设置word部分的前景色
                        spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f58c28)), matchesIndexOf, Math.min(matchesIndexOf + 3, spanString.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        //排行条状内容
                        health_rank_content.setText(spanString);
                    }else{
                        health_rank_content.setText(rankBean.getFirst());
                    }

                    // Health trends: "1" shows the badge and opens the rank page for a result; "2"
                    // and "5" open the date rank page with walkdate; "3" opens settings; "4" opens
                    // the rank page without a result. Only "1" adds to unreadCount.
                    if("1".equals(rankBean.getTrends())){
                        health_rank_unReadNum.setVisibility(View.VISIBLE);
                        health_rank_enter.setText(mContext.getResources().getString(R.string.understand_detail));//了解详情
                        health_rank_unReadNum.setText(rankBean.getNum());//数量

                        unreadCount=unreadCount+DataParseUtil.StringToInt(rankBean.getNum());
                    }else if("2".equals(rankBean.getTrends())){
                        health_rank_unReadNum.setVisibility(View.GONE);
                        health_rank_enter.setText(mContext.getResources().getString(R.string.quick_look));//立即查看
                    }else if("3".equals(rankBean.getTrends())){
                        health_rank_unReadNum.setVisibility(View.GONE);
                        health_rank_enter.setText(mContext.getResources().getString(R.string.start_now));//立即开始
                    }else if("4".equals(rankBean.getTrends())){
                        health_rank_unReadNum.setVisibility(View.GONE);
                        health_rank_enter.setText(mContext.getResources().getString(R.string.understand_detail));//了解详情
                    }else if("5".equals(rankBean.getTrends())){
                        health_rank_unReadNum.setVisibility(View.GONE);
                        health_rank_enter.setText(mContext.getResources().getString(R.string.look_my_detail));//查看详情
                    }
                    health_rl_module.setOnClickListener(v -> {
                        if ("1".equals(rankBean.getTrends())) {
                            startActivityForResult(new Intent(mActivity, HealthIndexRankActivity.class), com.lorrero.dascom.lib_base.utils.Constants.ACTIVITY_CODE);//查看排行榜
                        } else if ("2".equals(rankBean.getTrends())) {
                            Intent intent = new Intent(mActivity, HealthDateRankActivity.class);
                            intent.putExtra("time", rankBean.getWalkdate());
                            startActivity(intent);//查看其余日期的排行
                        } else if ("3".equals(rankBean.getTrends())) {
                            startActivity(new Intent(mContext, HealthIndexSettingActivity.class));//排行参与设置
                        } else if ("4".equals(rankBean.getTrends())) {
                            startActivity(new Intent(mActivity, HealthIndexRankActivity.class));//了解详情
                        }else if ("5".equals(rankBean.getTrends())) {
                            Intent intent = new Intent(mActivity, HealthDateRankActivity.class);
                            intent.putExtra("time", rankBean.getWalkdate());
                            startActivity(intent);//查看我的详情
                        }
                    });
                }
            }
        }
    }

    /**
     * Replaces the contents of blogList, the list the adapter was constructed with, and redraws
     * the whole list; nothing happens if either is null.
     */
    private void handleBlogTopic(List<BlogClubRankResponse.TopicBean> topicBeans){
        if(blogList!=null&&adapter!=null){
            blogList.clear();
            blogList.addAll(topicBeans);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the related-message count, merges it into unreadCount and posts the total as an
     * EventBusMsg. It is the last step of every load chain, so both onError and onComplete
     * re-enable pull-to-refresh and stop the indicator. onActivityResult depends on that to undo
     * its setEnableRefresh(false).
     */
    private void getRelatedNum(){
        Map<String, Object> paraMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        new ApiImpl().getRelatedNum(new CallBack<RelatedNumResponse>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                srl_refresh.setEnableRefresh(true);//启用刷新
                srl_refresh.finishRefresh();//刷新完成
            }

            @Override
            public void onNext(RelatedNumResponse response) {
                if(response!=null){
                    String number = response.getNumber();
                    // On "0" nothing is added. "hideRelatedMe" is posted when the total is 0,
                    // otherwise "showRelatedMe" with the total from the rank and PK cards.
                    if(number.equals("0")){
                        rl_related_me.setVisibility(View.GONE);
                        if(unreadCount==0){
                            EventBus.getDefault().post(new EventBusMsg("hideRelatedMe","",""));
                        }else{
                            EventBus.getDefault().post(new EventBusMsg("showRelatedMe","",String.valueOf(unreadCount)));
                        }
                    }else{//如果数量大于99则显示99+
                        // Example: "7" is shown as "7" at size 10; "150" is shown as "99+" at size
                        // 8.
                        if (Integer.parseInt(number)<=99) {
                            tv_related_num.setText(number);
                            tv_related_num.setTextSize(10);
                        } else {
                            tv_related_num.setText("99+");
                            tv_related_num.setTextSize(8);
                        }
                        rl_related_me.setVisibility(View.GONE);

                        // Example: a PK count of 2 plus a step badge of 3 makes unreadCount 5
                        // before this call; a related count of "4" raises it to 9, posted with
                        // "showRelatedMe".
                        unreadCount=unreadCount+DataParseUtil.StringToInt(number);
                        EventBus.getDefault().post(new EventBusMsg("showRelatedMe","",String.valueOf(unreadCount)));
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                srl_refresh.setEnableRefresh(true);//启用刷新
                srl_refresh.finishRefresh();//刷新完成
            }
        }, paraMap);
    }



    public IBackToContentTopView backToContentTopView;
    public interface IBackToContentTopView {
        void backToContentTop();
    }

    /**
     * Stores the callback; calling again replaces the previous one.
     */
    public void setBackToContentTopView(IBackToContentTopView backToContentTopView) {
        this.backToContentTopView = backToContentTopView;
    }


    /**
     * Handles plain string messages, each matched by exact equality. "showReleaseButton" and
     * "hideReleaseButton" toggle the publish button. "upRelatedMe" fetches the count again and
     * adds it to the current unreadCount. "community_hasSign" paints the signed state locally,
     * without a request.
     */
    @Subscribe
    public void onEventMsg(String msg) {
        if (msg.equals("showReleaseButton")) {
            tv_release_trends.setVisibility(View.VISIBLE);
        }
        if (msg.equals("hideReleaseButton")) {
            tv_release_trends.setVisibility(View.GONE);
        }

        //刷新与我相关的数量
        if (msg.equals("upRelatedMe")) {
            getRelatedNum();
        }
        //签到：hasSign
        if("community_hasSign".equals(msg)){
            BlogClubRankResponse.SignInBean signInBean=new BlogClubRankResponse.SignInBean();
            signInBean.setStatus("1");
            signInBean.setText(getString(R.string.community_continuous_has_sign));
            updateSignStatus(signInBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel runs only while visible: onResume starts it and onStop stops it. The
        // NativeAd is resumed here as well.
        if(ad_banner!=null&&ad_banner.getVisibility()==View.VISIBLE){
            ad_banner.start();//开启轮播
        }

        //倍孜广告回到前台 处于有效状态
        if(mNativeAd!=null) mNativeAd.resume();

    }

    @Override
    public void onStop() {
        super.onStop();
        if(ad_banner!=null&&ad_banner.getVisibility()==View.VISIBLE){
            ad_banner.stop();//结束轮播
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so no message reaches this fragment after its
        // view is gone.
        EventBus.getDefault().unregister(this);//退出当前页面的时候，需要反注册
    }

    @Override
    public void onDestroy() {
        // Releases the carousel and every ad SDK object still held, before super.onDestroy runs.
        if(ad_banner!=null){
            ad_banner.destroy();//轮播销毁
        }

        //倍孜
        if (mNativeAd!=null){
            mNativeAd.destroy(); // 销毁
        }

        if (mBannerView != null) {//腾讯
            mBannerView.destroy();
            mBannerView = null;
        }
        if(nativeExpressADView!=null){//腾讯
            nativeExpressADView.destroy();
        }
        if (mBannerAd != null) {//穿山甲
            mBannerAd.destroy();
            mBannerAd = null;
        }

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK on Constants.ACTIVITY_CODE reloads. unreadCount is reset because the
        // chain adds to it again, and pull-to-refresh stays disabled until getRelatedNum's onError
        // or onComplete enables it, so the user cannot start a second chain while this one runs.
        if(resultCode == Activity.RESULT_OK && requestCode == com.lorrero.dascom.lib_base.utils.Constants.ACTIVITY_CODE){
            unreadCount=0;
            srl_refresh.setEnableRefresh(false);//禁用刷新
            blogClubRankList(this::getRelatedNum);
        }
    }
}
