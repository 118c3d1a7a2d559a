/*
 * Builds a zone's home screen from a single home-info response. That response fills a header
 * image, an icon grid, an ad banner, a notice block, progress and overview tabs, a lottery card,
 * and assessment, sign-up, task, article and health-knowledge sections. onCreate reads zqid and
 * the user id and binds views; initData then wires listeners and tabs and calls loadZoneHomeData,
 * which paints any cached response for this user and zone before requesting a fresh one. Each
 * successful response is cached and passed to updateUi, which shows or hides every section and
 * stores the values the click handlers read later. When the response allows sharing, a second
 * request plus SignUpShareUtil decide whether the share bar appears and supply the share dialog's
 * data.
 */
package com.lorrero.dascom.module_compete.compete_zone;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.AdJumpParam;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ColorUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.SimpleBannerAdapter;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.AutoScrollRecyclerView;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.ZoneShareMenuDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SignUpShareJudgeResponse;
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo;
import com.lorrero.dascom.lib_http.response.ZoneShareResponse;
import com.lorrero.dascom.lib_http.response.compete.GetActiveSignUp;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.lib_http.utils.SignUpShareUtil;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.CompeteHealthKnowledgeActivity;
import com.lorrero.dascom.module_compete.activity.CompeteMedalActivity;
import com.lorrero.dascom.module_compete.compete_zone.adapter.LotterySpecialAwardAdapter;
import com.lorrero.dascom.module_compete.compete_zone.adapter.ZoneArticleAdapter;
import com.lorrero.dascom.module_compete.compete_zone.adapter.ZoneGridAdapter;
import com.lorrero.dascom.module_compete.compete_zone.adapter.ZoneHealthAssessmentAdapter;
import com.lorrero.dascom.module_compete.compete_zone.adapter.ZoneViewPagerAdapter;
import com.lorrero.dascom.module_compete.compete_zone.fragment.ZoneSpecialMyProgressFragment;
import com.lorrero.dascom.module_compete.compete_zone.fragment.ZoneSpecialOverviewFragment;
import com.lorrero.dascom.module_compete.newcompete.activity.SignUpListActivity;
import com.lorrero.dascom.module_compete.newcompete.adapter.SignUpListAdapter;
import com.lorrero.dascom.module_compete.temp4competetask.activity.CompeteTaskActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener, so one onClick dispatches every button registered in
 * initData by view id. Grid, article-list and banner taps use their own listeners instead.
 */
public class CompeteSpecialZoneActivity extends BaseActivity implements View.OnClickListener {

    private TextView zone_status_bar;//沉浸式状态栏
    private ImageView iv_zone_back;//返回
    private TextView zone_title;//标题
    private SmartRefreshLayout refresh_scroll;//下拉刷新
    private LinearLayout ll_no_network;//无网络链接View
    private ImageView zone_background_image;//背景图
    private GridView zone_grid_view;//网格展示
    private ZoneGridAdapter zoneGridAdapter;//网格展示适配器
    private Context mContext;
    private List<ZoneHomeInfo.IconBean> zoneGridList = new ArrayList<>();//网格集合
    private Banner banner_ad;//专区广告栏
    private RelativeLayout rl_health_release;//健康发布控件
    private TextView health_release_title,health_release_content;//标题和内容
    private ImageView progress_blue_symbol;//活动进度背景小球
    private RelativeLayout rl_activity_progress_text;//进度与排行控件
    private TextView activity_progress_text;//活动进度的文字
    private TextView more_activity_progress;//更多的活动图标
    private RelativeLayout rl_activity_progress;//进度与排行装载的父容器
    private RelativeLayout rl_zone_compete;//专区相关信息
    private ImageView zone_compete_image;//专区的LOGO
    private TextView zone_compete_name;//专区名字
    private TabLayout zone_tabLayout;//tab控件
    private ViewPager zone_viewPager;//viewpager页面
    private RelativeLayout zone_sign_up_share;//专区的报名和分享
    private Button zone_share_btn;//专区的分享
    private RelativeLayout zone_compete_lottery;//活动抽奖部分
    private RelativeLayout rl_zone_lottery;//活动抽奖
    private TextView lottery_title,lottery_content;//活动抽奖标题和内容
    private TextView immediately_lottery;//立即抽奖
    private AutoScrollRecyclerView rv_lottery_award;//抽奖奖项
    private LotterySpecialAwardAdapter awardAdapter;//抽奖奖项适配器
    private RelativeLayout rl_lottery_bottom;//各个抽奖条目添加
    private RelativeLayout rl_health_assessment;//健康评估
    private ImageView health_assessment_symbol;//健康评估小球
    private TextView health_assessment_text;//健康评估文字
    private RecyclerView health_assessment_list;//健康评估列表
    private CustomRoundImageView iv_to_train;//跳转到健身频道
    private ImageView sign_up_blue_symbol;//报名小球
    private RelativeLayout rl_activity_sign_up_text;//活动报名文字写入
    private TextView activity_sign_up_text;//活动报名
    private TextView activity_sign_up_more;//活动报名更多
    private ImageView lottery_award_image;//抽奖奖项image
    private RecyclerView sign_up_list;//活动报名
    private CustomRoundImageView iv_to_task;//跳转到任务
    private ImageView activity_style_blue_symbol;//最新专区的小球
    private RelativeLayout rl_activity_style;//最新专区
    private TextView activity_style_center;//最新专区文字
    private TextView activity_style_more;//最新专区更多
    private NoScrollListview activity_style_list;//专区文章条目
    private ImageView health_knowledge_blue_symbol;//健康知识小球
    private RelativeLayout rl_health_knowledge;//健康知识
    private TextView health_knowledge_center;//健康知识
    private RelativeLayout rl_health_knowledge_center;//健康知识的父容器
    private LinearLayout ll_health_knowledge;//健康知识父容器
    private RelativeLayout rl_health_weight;//健康知识体重部分
    private TextView health_weight_title;//健康知识标题
    private TextView health_weight_more;//健康知识更多
    private TextView health_weight_content;//健康知识内容
    private TextView weight_fid;//健康知识fid
    private RelativeLayout rl_health_blood;//血压
    private TextView health_blood_name;//血压标题
    private TextView health_blood_more;//血压更多
    private TextView health_blood_content;//血压内容
    private TextView blood_fid;//血压fid
    private RelativeLayout rl_health_fat;//体脂
    private TextView health_fat_name;//体脂标题
    private TextView health_fat_more;//体脂更多
    private TextView health_fat_content;//体脂内容
    private TextView fat_fid;//体脂fid
    /**
     * Read from the launching intent's zqid extra and forwarded to every child screen opened from
     * here. It also forms the tail of the cache key, so a missing extra yields a key ending in the
     * text null.
     */
    private String zqid;//专区ID
    /**
     * Copied from zqid in onCreate. It is sent as the aid parameter of the home request and as the
     * zqid parameter of the share request. updateUi declares a local aid that shadows this field,
     * so the response's aid never overwrites it.
     */
    private String aid;
    private String zoneSharepic;//分享的图片
    private String zoneShareCodeImg;//分享的二维码
    private String zoneShareName;//专区名称
    private String zoneShareContent;//专区简介
    private String zoneShareTime;//专区报名时间
    private String zoneShareBmId;//专区的ID

    /**
     * Replaced by each updateUi call. jumpHealthDetails scans it for the fid held in the hidden
     * fid text views.
     */
    private List<ZoneHomeInfo.RticleBean> rticleBean;//健康知识文章集合
    private List<String> explain;
    private ZoneShareMenuDialog shareMenuDialog;
    private ZoneHomeInfo.WalkinfoBean walkInfo;//专区相关
    private List<ZoneHomeInfo.ActiveSignBean> activeSign = new ArrayList<>();//活动报名返回集合
    /**
     * Final and reused: updateUi clears it, refills it with at most two entries and hands it to a
     * new SignUpListAdapter each time.
     */
    private final List<GetActiveSignUp> activeList = new ArrayList<>();//活动报名集合
    private List<ZoneHomeInfo.PrizeBean> awardList = new ArrayList<>();//抽奖奖项集合
    private ZoneHomeInfo.JstaskBean jsTask;//任务信息
    private ZoneHomeInfo.TopicfidsBean topicfidsBean;//最新文章
    private List<ZoneHomeInfo.TopicfidsBean.InfoBean> articleInfo;//最新文章返回集合
    private String articleFid;//最新文章fid
    /**
     * ltype, lotteryUrl and lotteryActiveId are set only when the response carries a lottery block
     * with a URL. Until then ltype is null, and tapping the lottery card does nothing.
     */
    private String lotteryUrl;//抽奖的URl
    private String ltype;//抽奖的ltype
    private String lotteryActiveId;//抽奖活动ID
    private String activeName;//活动名称
    private Integer isCollect;//是否支持收藏
    private Integer isShare;//是否支持分享
    private int userId;//用户userId
    /**
     * Reset to null at the start of every share request and set only when SignUpShareUtil returns
     * data. While it is null, the share button shows a loading toast instead of the dialog.
     */
    private SignUpShareJudgeResponse shareJudge;//专区分享判断数据

    /**
     * Cache entries are keyed per user and per zone. For userId 42 and zqid "7", the key is
     * ZONE_SPECIAL_HOME_CACHE_42_7.
     */
    private static final String ZONE_HOME_CACHE_KEY_PREFIX = "ZONE_SPECIAL_HOME_CACHE_";
    /**
     * Pager heights in dp for the two tabs: the short progress page and the taller overview page.
     * updateZoneViewPagerHeight animates between them.
     */
    private static final int ZONE_PROGRESS_HEIGHT_DP = 90;
    private static final int ZONE_OVERVIEW_HEIGHT_DP = 290;

    /**
     * Both fragments are created once in initData and refilled by updateUi through setNewData
     * whenever activity data arrives.
     */
    private ZoneSpecialMyProgressFragment progressFragment;
    private ZoneSpecialOverviewFragment overviewFragment;

    /**
     * Order matters here: the layout must be set before initView looks up views. zqid and userId
     * must be read before initData, because initData ends by building the cache key from both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compete_special_zone);
        mContext = this;

        zqid = getIntent().getStringExtra("zqid");
        aid=zqid;
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        initView();
        initData();
    }



    /**
     * Only binds view references and sizes the banner; no listeners or data are attached yet, so
     * this must run before initData.
     */
    private void initView() {
        zone_status_bar = findViewById(R.id.zone_status_bar);
        iv_zone_back = findViewById(R.id.iv_zone_back);
        zone_title = findViewById(R.id.zone_title);
        refresh_scroll = findViewById(R.id.refresh_scroll);
        ll_no_network = findViewById(R.id.ll_no_network);
        zone_background_image = findViewById(R.id.zone_background_image);
        zone_grid_view = findViewById(R.id.zone_grid_view);
        banner_ad = findViewById(R.id.banner_ad);
        ViewGroup.LayoutParams layoutParams = banner_ad.getLayoutParams();
        //广告栏按335:75的宽高比设置高度
        int bannerWidth = (CommonUtils.getScreenWidth() - CommonUtils.dip2px(20.0F));
        // Integer division truncates the height. A banner width of 1000px gives 1000 * 75 / 335 =
        // 223px.
        layoutParams.height = bannerWidth * 75 / 335;
        banner_ad.setLayoutParams(layoutParams);
        rl_health_release = findViewById(R.id.rl_health_release);
        health_release_title = findViewById(R.id.health_release_title);
        health_release_content = findViewById(R.id.health_release_content);
        progress_blue_symbol = findViewById(R.id.progress_blue_symbol);
        rl_activity_progress_text = findViewById(R.id.rl_activity_progress_text);
        activity_progress_text = findViewById(R.id.activity_progress_text);
        more_activity_progress = findViewById(R.id.more_activity_progress);
        rl_activity_progress = findViewById(R.id.rl_activity_progress);
        rl_zone_compete = findViewById(R.id.rl_zone_compete);
        zone_compete_image = findViewById(R.id.zone_compete_image);
        zone_compete_name = findViewById(R.id.zone_compete_name);
        zone_tabLayout = findViewById(R.id.zone_tabLayout);
        zone_viewPager = findViewById(R.id.zone_viewPager);

        zone_sign_up_share = findViewById(R.id.zone_sign_up_share);
        zone_share_btn = findViewById(R.id.zone_share_btn);
        zone_compete_lottery = findViewById(R.id.zone_compete_lottery);
        rl_zone_lottery = findViewById(R.id.rl_zone_lottery);
        lottery_title = findViewById(R.id.lottery_title);
        lottery_content = findViewById(R.id.lottery_content);
        immediately_lottery = findViewById(R.id.immediately_lottery);
        rv_lottery_award = findViewById(R.id.rv_lottery_award);
        rl_lottery_bottom = findViewById(R.id.rl_lottery_bottom);
        rl_health_assessment = findViewById(R.id.rl_health_assessment);
        health_assessment_symbol = findViewById(R.id.health_assessment_symbol);
        health_assessment_text = findViewById(R.id.health_assessment_text);
        health_assessment_list = findViewById(R.id.health_assessment_list);
        iv_to_train = findViewById(R.id.iv_to_train);
        sign_up_blue_symbol = findViewById(R.id.sign_up_blue_symbol);
        rl_activity_sign_up_text = findViewById(R.id.rl_activity_sign_up_text);
        activity_sign_up_text = findViewById(R.id.activity_sign_up_text);
        activity_sign_up_more = findViewById(R.id.activity_sign_up_more);
        lottery_award_image = findViewById(R.id.lottery_award_image);
        sign_up_list = findViewById(R.id.sign_up_list);
        iv_to_task = findViewById(R.id.iv_to_task);
        activity_style_blue_symbol = findViewById(R.id.activity_style_blue_symbol);
        rl_activity_style = findViewById(R.id.rl_activity_style);
        activity_style_center = findViewById(R.id.activity_style_center);
        activity_style_more = findViewById(R.id.activity_style_more);
        activity_style_list = findViewById(R.id.activity_style_list);
        health_knowledge_blue_symbol = findViewById(R.id.health_knowledge_blue_symbol);
        rl_health_knowledge = findViewById(R.id.rl_health_knowledge);
        health_knowledge_center = findViewById(R.id.health_knowledge_center);
        rl_health_knowledge_center = findViewById(R.id.rl_health_knowledge_center);
        ll_health_knowledge = findViewById(R.id.ll_health_knowledge);
        rl_health_weight = findViewById(R.id.rl_health_weight);
        health_weight_title = findViewById(R.id.health_weight_title);
        health_weight_more = findViewById(R.id.health_weight_more);
        health_weight_content = findViewById(R.id.health_weight_content);
        weight_fid = findViewById(R.id.weight_fid);
        rl_health_blood = findViewById(R.id.rl_health_blood);
        health_blood_name = findViewById(R.id.health_blood_name);
        health_blood_more = findViewById(R.id.health_blood_more);
        health_blood_content = findViewById(R.id.health_blood_content);
        blood_fid = findViewById(R.id.blood_fid);
        rl_health_fat = findViewById(R.id.rl_health_fat);
        health_fat_name = findViewById(R.id.health_fat_name);
        health_fat_more = findViewById(R.id.health_fat_more);
        health_fat_content = findViewById(R.id.health_fat_content);
        fat_fid = findViewById(R.id.fat_fid);
    }

    /**
     * Wires every listener, builds the two-page pager and its tabs, configures pull-to-refresh,
     * and creates the grid and award adapters. It then starts loading as its last step, so
     * everything the data paints into already exists.
     */
    private void initData() {
        StatusBarCompat.compat(this, 0);
        //设置状态栏与背景一样
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) zone_status_bar.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The spacer view at the top takes the system status bar height, so the header content
        // lines up below it.
        params.height = StatusBarCompat.getStatusBarHeight(this);
        zone_status_bar.setLayoutParams(params);
        zone_share_btn.setOnClickListener(this);
        iv_zone_back.setOnClickListener(this);
        rl_zone_lottery.setOnClickListener(this);
        activity_sign_up_more.setOnClickListener(this);
        rl_health_weight.setOnClickListener(this);
        health_weight_more.setOnClickListener(this);
        rl_health_blood.setOnClickListener(this);
        health_blood_more.setOnClickListener(this);
        rl_health_fat.setOnClickListener(this);
        health_fat_more.setOnClickListener(this);
        activity_style_more.setOnClickListener(this);
        more_activity_progress.setOnClickListener(this);
        iv_to_train.setOnClickListener(this);
        iv_to_task.setOnClickListener(this);
        // The no-network panel works as a retry button. It swaps back to the refresh layout and
        // reloads only when a connection is present; otherwise it just shows a toast.
        ll_no_network.setOnClickListener(v -> {
            if (NetworkUtils.isConnected()) {
                ll_no_network.setVisibility(View.GONE);
                refresh_scroll.setVisibility(View.VISIBLE);
                zoneHomeData();
            } else {
                ToastUtils.showToastBlackBg("暂时无网络");
            }
        });
        // The title order must match the fragment order below: index 0 is the progress page and
        // index 1 the overview page. The tab listener relies on position 0 to pick the short
        // height.
        String[] titles = {"我的进度", "活动总览"};
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        progressFragment = new ZoneSpecialMyProgressFragment();
        overviewFragment = new ZoneSpecialOverviewFragment();
        fragments.add(progressFragment);
        fragments.add(overviewFragment);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive, so switching
        // tabs does not recreate the page that updateUi has already filled.
        zone_viewPager.setOffscreenPageLimit(1);

        zone_viewPager.setAdapter(new ZoneViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        zone_tabLayout.setupWithViewPager(zone_viewPager);
        // The first child of a TabLayout is its strip of tab views. Only the first tab gets an end
        // margin, which opens a gap between the two tabs.
        ViewGroup tabStrip = (ViewGroup) zone_tabLayout.getChildAt(0);
        float density = getResources().getDisplayMetrics().density;
        // Rounds dp to pixels by adding 0.5 before truncating. At density 3, 46 * 3 + 0.5 = 138.5,
        // which becomes 138px.
        int tabMarginEndPx = (int) (46 * density + 0.5f);
        View firstTab = tabStrip.getChildAt(0); // 只改第一个Tab
        ViewGroup.MarginLayoutParams firstLp = (ViewGroup.MarginLayoutParams) firstTab.getLayoutParams();
        firstLp.setMarginEnd(tabMarginEndPx);
        firstTab.requestLayout();
        zone_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 selects ZONE_PROGRESS_HEIGHT_DP and any other position selects
                // ZONE_OVERVIEW_HEIGHT_DP, and the pager height animates to the chosen value.
                updateZoneViewPagerHeight(tab.getPosition() == 0 ? ZONE_PROGRESS_HEIGHT_DP : ZONE_OVERVIEW_HEIGHT_DP);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // setupWithViewPager has already selected the first tab before this listener was added, so
        // select() at most reports a reselection, which the listener ignores. The explicit height
        // call is what sets the starting pager height.
        zone_tabLayout.getTabAt(0).select();
        updateZoneViewPagerHeight(ZONE_PROGRESS_HEIGHT_DP);


        // Load-more is switched off, so onLoadMore never fires; only pull-down refresh triggers a
        // reload.
        refresh_scroll.setEnableLoadMore(false);
        refresh_scroll.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {    //加载更多

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Online, the reload's own callbacks end the refresh spinner. Offline, no request
                // is made, so the spinner is finished here, and the no-network panel replaces the
                // content.
                if (NetworkUtils.isConnected()) {
                    ll_no_network.setVisibility(View.GONE);
                    refresh_scroll.setVisibility(View.VISIBLE);
                    zoneHomeData();
                } else {
                    ll_no_network.setVisibility(View.VISIBLE);
                    refresh_scroll.setVisibility(View.GONE);
                    ToastUtils.showToastBlackBg("暂时无网络");
                    refreshLayout.finishRefresh();
                }
            }
        });

        // The adapter starts with the empty zoneGridList; updateUi later swaps in the response's
        // icon list through setZoneData.
        zoneGridAdapter = new ZoneGridAdapter(mContext, zoneGridList);
        zone_grid_view.setAdapter(zoneGridAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_lottery_award.setLayoutManager(linearLayoutManager);
        awardAdapter = new LotterySpecialAwardAdapter(awardList);
        rv_lottery_award.setAdapter(awardAdapter);

        //网格点击跳转
        zone_grid_view.setOnItemClickListener((parent, view, position, id) -> {
            // Reads the zoneGridList field at tap time. updateUi reassigns that field along with
            // the adapter's data, so positions match the list on screen.
            ZoneHomeInfo.IconBean iconBean = zoneGridList.get(position);
            if (iconBean == null) {
                return;
            }
            int type;
            try {
                // A type that is null or not numeric throws NumberFormatException and falls back
                // to 0. For example, "abc" opens the plain web page, like case 0.
                type = Integer.parseInt(iconBean.getType());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                type = 0;
            }
            switch (type) {
                // Types 0, 1, 12 and 13 all open the same web page route with the icon's URL and
                // fromActivity "4".
                case 0://网页跳转
                    ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                            .withString("AdvUrl", iconBean.getUrl())
                            .withString("fromActivity", "4").navigation();
                    break;
                case 1://H5处理
                    ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                            .withString("AdvUrl", iconBean.getUrl())
                            .withString("fromActivity", "4")
                            .navigation();
                    break;
                case 2://显示此专区的报名列表
                    // Opens this zone's full sign-up list. Only zqid is passed, so the list screen
                    // loads its own data.
                    Intent intent = new Intent(mActivity, SignUpListActivity.class);
                    intent.putExtra("zqid", zqid);
                    startActivity(intent);
                    break;
                case 3://跳转到专区讨论部分
                    ARouter.getInstance().build("/module_community/activity/CommunicationActivity")
                            .withString("zqid",zqid).navigation();
                    break;
                case 4://显示徽章
                    Intent intent2 = new Intent(mActivity, CompeteMedalActivity.class);
                    intent2.putExtra("zqid", zqid);
                    intent2.putExtra("action_name",iconBean.getName());
                    startActivity(intent2);
                    break;
                case 5://健康调查问卷
                    ARouter.getInstance().build("/module_health/activity/details/HealthQuestionnaireListActivity").navigation();
                    break;
                case 6://体重
                    ARouter.getInstance().build("/module_health/WeightFatActivity").navigation();
                    break;
                case 7://饮食
                    ARouter.getInstance().build("/module_health/activity/FoodRecordActivity").navigation();
                    break;
                case 8://跳转到健身
                    ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation();
                    break;
                case 9://投票抽奖
                    // Voting and lottery details come entirely from the icon bean, and
                    // Utils.jumpVoteLottery decides where they lead.
                    Utils.jumpVoteLottery(iconBean.getVotetype(), iconBean.getVotename(), iconBean.getVoteurl(), iconBean.getVoteId(), "0",iconBean.getShareUrl());
                    break;
                case 10://专区任务
                    // Uses the same task-screen extras as the task image's type "1" branch in
                    // onClick: belong 2, fromType 1 and the current userId, with the active id and
                    // task id from the icon.
                    Intent intent3 = new Intent(this, CompeteTaskActivity.class);
                    intent3.putExtra("belong", 2);
                    intent3.putExtra("belongid", iconBean.getActiveid());
                    intent3.putExtra("taskIdString", iconBean.getTaskid());
                    intent3.putExtra("fromType", 1);
                    intent3.putExtra("userid", userId);
                    startActivity(intent3);
                    break;
                case 11://微信小程序
                    // An empty baseid means the mini program cannot be opened, so the user is told
                    // the activity has not started.
                    if (!iconBean.getBaseid().isEmpty()){
                        jumpWeChartMini(iconBean.getAppid(),iconBean.getBaseid(),iconBean.getTzurl());
                    }else {
                        ToastUtils.showToastBlackBg("活动未开始");
                    }
                    break;
                case 12://网页跳转
                    ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                            .withString("AdvUrl", iconBean.getUrl())
                            .withString("fromActivity", "4").navigation();
                    break;
                case 13://网页跳转
                    ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                            .withString("AdvUrl", iconBean.getUrl())
                            .withString("fromActivity", "4")
                            .navigation();
                    break;
                // Any other type number, including negative values, is ignored.
                default:
            }
        });

        //文章条目跳转
        activity_style_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Uses the articleInfo list and topicfidsBean from the most recent updateUi call. The
            // share and collect flags are section-wide values, not per-article ones, and are sent
            // as strings.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZoneHomeInfo.TopicfidsBean.InfoBean infoBean = articleInfo.get(position);

                //打开文章详情
                ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                        .withString("fromActivity", "CompeteZoneActivity")
                        .withString("AdvUrl", infoBean.getUrl())
                        .withString("essayAid",infoBean.getAid())
                        .withString("shareUrl",infoBean.getUrl())
                        .withString("ShareImg",infoBean.getPicurl())
                        .withString("ShareInfo",infoBean.getTitle())
                        .withString("isShare",String.valueOf(topicfidsBean.getIsshare()))
                        .withString("isCollect",String.valueOf(topicfidsBean.getIscollec()))
                        .navigation();
            }
        });
        // Runs last, so adapters, listeners and fragments exist before cached data is painted into
        // them.
        loadZoneHomeData();
    }

    /**
     * Cache first, then network. A cached response is painted at once, and zoneHomeData always
     * runs afterwards and repaints with fresh data. updateUi can therefore run twice at startup,
     * so each section must tolerate being refilled.
     */
    private void loadZoneHomeData() {
        ZoneHomeInfo cachedInfo = getZoneHomeCache();
        if (cachedInfo != null) {
            updateUi(cachedInfo);
        }
        zoneHomeData();
    }

    /**
     * Converts the dp target to pixels and compares it with the pager's current height. When they
     * already match, nothing happens, so reselecting the same tab or the initial call does not
     * restart an animation.
     */
    private void updateZoneViewPagerHeight(int heightDp) {
        ViewGroup.LayoutParams layoutParams = zone_viewPager.getLayoutParams();
        int targetHeight = CommonUtils.dip2px(this, heightDp);
        int currentHeight = layoutParams.height;
        if (currentHeight == targetHeight) {
            return;
        }
        // Animates over 200 ms. Each frame writes the value into the same LayoutParams object and
        // re-applies it, which triggers a new layout pass at the intermediate height.
        ValueAnimator animator = ValueAnimator.ofInt(currentHeight, targetHeight);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            layoutParams.height = (Integer) animation.getAnimatedValue();
            zone_viewPager.setLayoutParams(layoutParams);
        });
        animator.start();
    }

    /**
     * Unselected tab text is white and selected tab text takes the zone color. The selected
     * background gets a 1dp outline in that color.
     */
    private void applyZoneTabStyle(int themeColor) {
        zone_tabLayout.setTabTextColors(
                getResources().getColor(R.color.white),
                themeColor
        );

        // The stroke width comes from a dimension resource, so it is already in pixels.
        int strokeWidth = getResources().getDimensionPixelSize(R.dimen.size_1dp);
        Drawable selectedBackground = ContextCompat.getDrawable(this, R.drawable.tab_background_selected);
        Drawable unselectedBackground = ContextCompat.getDrawable(this, R.drawable.tab_background_unselected);
        // mutate() gives this drawable its own state, so changing the stroke does not alter other
        // drawables loaded from the same resource.
        if (selectedBackground instanceof GradientDrawable) {
            ((GradientDrawable) selectedBackground.mutate()).setStroke(strokeWidth, themeColor);
        }
        // Both backgrounds are needed to build the state list; if either resource is missing, the
        // tab backgrounds are left unchanged.
        if (selectedBackground == null || unselectedBackground == null) {
            return;
        }
        // A state list uses the first entry whose states match. The empty state set matches every
        // state, so it must come last, or it would hide the selected and checked entries.
        StateListDrawable backgroundDrawable = new StateListDrawable();
        backgroundDrawable.addState(new int[]{android.R.attr.state_selected}, selectedBackground);
        backgroundDrawable.addState(new int[]{android.R.attr.state_checked}, selectedBackground);
        backgroundDrawable.addState(new int[]{}, unselectedBackground);
        for (int i = 0; i < zone_tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = zone_tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            // Only tabs that have a custom view get the background. Tabs without one are skipped
            // and keep their default look.
            View tabView = tab.getCustomView();
            if (tabView == null) {
                continue;
            }
            tabView.setBackground(backgroundDrawable);
        }
    }

    //请求专区首页数据
    private void zoneHomeData() {
        // The base request parameters come from HttpReqParaCommon, and the zone is identified by
        // the aid field, which is copied from zqid.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("aid", aid);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.zoneSpecialHomeInfo(new CallBack<ZoneHomeInfo>(mContext) {
            @Override
            public void onNext(ZoneHomeInfo zoneHomeInfo) {
                // The spinner is finished before the null check, so an empty reply still ends a
                // pull-to-refresh.
                refresh_scroll.finishRefresh();
                if (zoneHomeInfo == null) {
                    return;
                }
                // The raw response is cached before the UI is painted, so the next launch can show
                // it immediately.
                saveZoneHomeCache(zoneHomeInfo);
                //判断是否分享
                String isshare1 = zoneHomeInfo.getIsshare();
                if (isshare1 != null) {
                    if ("0".equals(isshare1)) {
                        zone_sign_up_share.setVisibility(View.GONE);
                    } else if ("1".equals(isshare1)) {
                        // The bar stays hidden even for "1"; the asynchronous share check in
                        // zoneShareData decides whether it becomes visible.
                        zone_sign_up_share.setVisibility(View.GONE);
                        zoneShareData();
                    }
                } else {
                    zone_sign_up_share.setVisibility(View.GONE);
                }
                updateUi(zoneHomeInfo);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, whatever is on screen (cached or earlier data) is left in place, and
                // only the spinner is stopped.
                super.onError(e);
                refresh_scroll.finishRefresh();
                Log.d("专区错误", e.toString());
            }
        }, params);
    }

    /**
     * Serializes the response with GsonUtil and stores the JSON under the per-user, per-zone key.
     * A null response or empty JSON leaves any earlier entry untouched.
     */
    private void saveZoneHomeCache(ZoneHomeInfo zoneHomeInfo) {
        if (zoneHomeInfo == null) {
            return;
        }
        String json = GsonUtil.GsonString(zoneHomeInfo);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Each save overwrites the previous entry for the same key, so only the latest response
        // per user and zone is kept.
        SharedPreUtils.setParam(mContext, getZoneHomeCacheKey(), json);
    }

    /**
     * Returns null when nothing is stored or when the stored JSON fails to parse. A bad cache
     * entry therefore only skips the quick first paint; the network load still runs.
     */
    private ZoneHomeInfo getZoneHomeCache() {
        try {
            // The empty-string default covers the first visit, when no entry exists for this key
            // yet.
            String json = (String) SharedPreUtils.getParam(mContext, getZoneHomeCacheKey(), "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return GsonUtil.GsonToBean(json, ZoneHomeInfo.class);
        } catch (Exception e) {
            Log.e("专区缓存", "专区首页缓存解析失败", e);
            return null;
        }
    }

    /**
     * Combines prefix, userId and zqid, so different users on the same device, and different zones
     * for one user, never share an entry.
     */
    private String getZoneHomeCacheKey() {
        return ZONE_HOME_CACHE_KEY_PREFIX + userId + "_" + zqid;
    }


    /**
     * Paints every section from one response and stores the values that click handlers use later.
     * Several blocks change only when their data is present, so content from the cached paint
     * stays when the fresh response omits it; blocks with an explicit hide branch are hidden
     * instead.
     */
    private void updateUi(ZoneHomeInfo zoneHomeInfo) {
        String mainColor = zoneHomeInfo.getBgsezhi();
        // The zone color defaults to #666666 when absent. It tints the section links, the notice
        // title and the tab outline.
        if (mainColor == null || mainColor.isEmpty()) {
            mainColor = "#666666";
        }
        //更新背景图片
        String topimg = zoneHomeInfo.getTopimg();
        // A missing header image keeps whatever image was loaded before.
        if (topimg != null && !TextUtils.isEmpty(topimg)) {
            GlideUtils.displayNormal(this, zone_background_image, topimg);
        }
        //网格选项按钮
        List<ZoneHomeInfo.IconBean> iconList = zoneHomeInfo.getIcon();
        // An empty or missing icon list keeps the previous grid. Otherwise both the field used by
        // the click listener and the adapter get the new list.
        if (iconList != null && !iconList.isEmpty()) {
            zoneGridList = iconList;
            zoneGridAdapter.setZoneData(zoneGridList);
        }
        //小球显示
        String activitylog = zoneHomeInfo.getActivitylog();
        // One image URL is used for all five section symbols, with a bundled drawable as the
        // fallback for each.
        if (activitylog != null && !TextUtils.isEmpty(activitylog)) {
            GlideUtils.displayCustomIcon(this, progress_blue_symbol, activitylog, R.drawable.zone_special_green_symbol);
            GlideUtils.displayCustomIcon(this, sign_up_blue_symbol, activitylog, R.drawable.zone_special_green_symbol);
            GlideUtils.displayCustomIcon(this, activity_style_blue_symbol, activitylog, R.drawable.zone_special_green_symbol);
            GlideUtils.displayCustomIcon(this, health_knowledge_blue_symbol, activitylog, R.drawable.zone_special_green_symbol);
            GlideUtils.displayCustomIcon(this, health_assessment_symbol, activitylog, R.drawable.zone_special_green_symbol);
        }
        //banner广告显示
        List<ZoneHomeInfo.AdlistBean> adlistBean = zoneHomeInfo.getAdlistBean();
        // The banner is rebuilt on every paint with auto-loop on and tied to this activity's
        // lifecycle; without ads it is hidden.
        if (adlistBean != null && adlistBean.size() > 0) {
            banner_ad.setVisibility(View.VISIBLE);
            banner_ad.setAdapter(new SimpleBannerAdapter(adlistBean))
                    .setIndicator(new RectangleIndicator(mContext))
                    .addBannerLifecycleObserver(this)
                    .isAutoLoop(true)
                    .start();
            banner_ad.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Clicks are only handled for AdlistBean items. Utils.advJump receives the
                    // jump type and parameters tagged with signType "16", and calls back into
                    // method() when the ad should open its goods or web detail page.
                    if (data instanceof ZoneHomeInfo.AdlistBean) {
                        String jumptype = ((ZoneHomeInfo.AdlistBean) data).getJumptype();
                        String goodsId = ((ZoneHomeInfo.AdlistBean) data).getGoodsId();
                        String accessUrl = ((ZoneHomeInfo.AdlistBean) data).getAccessUrl();
                        String operateid = ((ZoneHomeInfo.AdlistBean) data).getOperateid();
                        AdJumpParam adJumpParam = new AdJumpParam();
                        adJumpParam.setGoodsId(goodsId);
                        adJumpParam.setUrl(accessUrl);
                        adJumpParam.signType = "16";
                        adJumpParam.operateid = operateid;
                        Utils.advJump("", jumptype, adJumpParam, new Utils.AdvToLink() {
                            @Override
                            public void method() {
                                String rUrl = ((ZoneHomeInfo.AdlistBean) data).getUrl();
                                String address= ((ZoneHomeInfo.AdlistBean) data).getAddress();
                                String ShareImg = ((ZoneHomeInfo.AdlistBean) data).getShareImg();
                                String ShareInfo = ((ZoneHomeInfo.AdlistBean) data).getShareInfo();
                                String shareUrl =((ZoneHomeInfo.AdlistBean) data).getShareUrl();
                                String isshare = ((ZoneHomeInfo.AdlistBean) data).getIsshare();
                                Utils.goGoodsDetail(goodsId, rUrl, address, shareUrl, ShareImg, ShareInfo, isshare, "HealthFragment", "/module_health/AdvertisePagerActivity");
                            }
                        });
                    }
                }
            });
        } else {
            banner_ad.setVisibility(View.GONE);
        }
        //健康发布
        if (zoneHomeInfo.getRelease() != null && zoneHomeInfo.getRelease().getContent() != null) {
            // The notice block is shown only when release content exists; its title and body
            // change only when they are non-empty.
            rl_health_release.setVisibility(View.VISIBLE);
            String healthTitle = zoneHomeInfo.getRelease().getTitle();
            String healthContent = zoneHomeInfo.getRelease().getContent();
            String imgUrl = zoneHomeInfo.getRelease().getImg();
            //加载背景图片
            setBackgroundFromUrl(rl_health_release, imgUrl);

            // The title takes the zone color even when the title text itself is not replaced.
            ColorUtils.setTextColor(health_release_title, mainColor);
            if (healthTitle != null && !TextUtils.isEmpty(healthTitle)) {
                health_release_title.setText(healthTitle);
            }
            if (healthContent != null && !TextUtils.isEmpty(healthContent)) {
                health_release_content.setText(healthContent);
            }
        } else {
            rl_health_release.setVisibility(View.GONE);
        }
        //进度与排行
        String aid;
        // This local aid is the response's activity id, not the request field of the same name.
        aid = zoneHomeInfo.getAid();
        // Exactly "0" hides the link to more activities; any other value, including null, shows
        // it.
        if ("0".equals(zoneHomeInfo.getIsactive())) {
            more_activity_progress.setVisibility(View.GONE);
        } else {
            more_activity_progress.setVisibility(View.VISIBLE);
        }
        // The progress, tabs and lottery part appear only for a non-null aid other than "0";
        // otherwise the progress rows are hidden.
        if (aid != null && !"0".equals(aid)) {
            rl_activity_progress_text.setVisibility(View.VISIBLE);
            rl_activity_progress.setVisibility(View.VISIBLE);
            // If the zone color cannot be parsed, the white50 color resource is used as the tab
            // theme color.
            applyZoneTabStyle(ColorUtils.parseColor(mainColor, getResources().getColor(R.color.white50)));
            walkInfo = zoneHomeInfo.getWalkinfo();
            String activeName = zoneHomeInfo.getActivename();
            String activeimg = zoneHomeInfo.getActiveimg();
            if (activeimg != null && !TextUtils.isEmpty(activeimg)) {
                GlideUtils.displayNormal(this, zone_compete_image, activeimg);
            }
            if (activeName != null && !TextUtils.isEmpty(activeName)) {
                zone_compete_name.setText(activeName);
            }
            // Both fragments receive the same walk info and color; the progress page additionally
            // gets the aid and the atype.
            progressFragment.setNewData(walkInfo, aid, zoneHomeInfo.getAtype(), mainColor);
            overviewFragment.setNewData(walkInfo, mainColor);
            //抽奖
            ZoneHomeInfo.LotteryBean lotteryBean = zoneHomeInfo.getLottery();
            // The lottery card needs a lottery block with a URL. The stored ltype, active id and
            // URL decide what tapping the card opens.
            if (lotteryBean != null && lotteryBean.getUrl() != null) {
                zone_compete_lottery.setVisibility(View.VISIBLE);
                String title = lotteryBean.getTitle();
                String content = lotteryBean.getContent();
                // These values overwrite the previous ones only when a lottery block is present.
                // If a later response drops it, the card is hidden but the old values remain.
                ltype = lotteryBean.getLtype();
                lotteryActiveId = lotteryBean.getActiveid();
                lotteryUrl = lotteryBean.getUrl();
                if (title != null && !TextUtils.isEmpty(title)) {
                    lottery_title.setText(title);
                }
                if (content != null && !TextUtils.isEmpty(content)) {
                    lottery_content.setText(content);
                }
                //立即抽奖问题(0抽奖 1活动)
                if (ltype != null && !TextUtils.isEmpty(ltype)) {
                    // "0" labels the button as a draw and "1" as joining the activity; other
                    // values keep the current label.
                    if ("0".equals(ltype)) {
                        immediately_lottery.setText(getResources().getString(R.string.immediately_lottery));
                    } else if ("1".equals(ltype)) {
                        immediately_lottery.setText(getResources().getString(R.string.quickly_join));
                    }
                }
            } else {
                zone_compete_lottery.setVisibility(View.GONE);
            }

            //抽奖奖项为非空
            awardList = zoneHomeInfo.getPrize();
            // With awards present, the award list is shown and the backgrounds move to the inner
            // card and bottom strip. Sizes of 5 or more move them back to the outer container
            // below.
            if (awardList != null && !awardList.isEmpty()) {
                lottery_award_image.setVisibility(View.VISIBLE);
                rv_lottery_award.setVisibility(View.VISIBLE);
                zone_compete_lottery.setBackground(null);
                rl_zone_lottery.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.zone_special_lottery_bg_2, null));
                rl_lottery_bottom.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.zone_special_lottery_bg_3, null));
                // The list is sized to its rows, 30dp each. For example, 3 awards give a 90dp
                // list.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rv_lottery_award.getLayoutParams();
                // Auto-scroll is stopped first, so a list that fits after a refresh does not keep
                // scrolling from an earlier, longer one.
                rv_lottery_award.stop();
                if (awardList.size() == 1) {
                    params.height = Utils.dp2Px(30);
                } else if (awardList.size() == 2) {
                    params.height = Utils.dp2Px(60);
                } else if (awardList.size() == 3) {
                    params.height = Utils.dp2Px(90);
                } else if (awardList.size() == 4) {
                    params.height = Utils.dp2Px(120);
                } else if (awardList.size() == 5) {
                    params.height = Utils.dp2Px(150);
                    zone_compete_lottery.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.zone_special_lottery_bg, null));
                    rl_zone_lottery.setBackground(null);
                    rl_lottery_bottom.setBackground(null);
                } else if (awardList.size() > 5) {
                    // Six or more awards keep the 150dp height of five rows and start auto-scroll
                    // so the rest come into view.
                    params.height = Utils.dp2Px(150);
                    rv_lottery_award.start();
                    zone_compete_lottery.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.zone_special_lottery_bg, null));
                    rl_zone_lottery.setBackground(null);
                    rl_lottery_bottom.setBackground(null);
                }

                // The new height must be applied before the adapter gets the data, so the rows are
                // laid out at the new size.
                rv_lottery_award.setLayoutParams(params);
                awardAdapter.setNewData(awardList);
            } else {
                // With no awards, the list and its heading image are hidden, auto-scroll is
                // stopped and a single background covers the card.
                lottery_award_image.setVisibility(View.GONE);
                rv_lottery_award.setVisibility(View.GONE);
                rv_lottery_award.stop();
                zone_compete_lottery.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.zone_special_lottery_bg_1, null));
                rl_zone_lottery.setBackground(null);
                rl_lottery_bottom.setBackground(null);
            }
        } else {
            rl_activity_progress_text.setVisibility(View.GONE);
            rl_activity_progress.setVisibility(View.GONE);
        }

        //健康评估部分
        List<ZoneHomeInfo.TiceBean> tice = zoneHomeInfo.getTice();
        // A null assessment list leaves the section as it was, while an empty list hides it. A new
        // adapter is built on each paint with the zone color.
        if (tice != null) {
            if (!tice.isEmpty()) {
                rl_health_assessment.setVisibility(View.VISIBLE);
                health_assessment_list.setVisibility(View.VISIBLE);
                ZoneHealthAssessmentAdapter zoneHealthAssessmentAdapter = new ZoneHealthAssessmentAdapter(mContext, tice, mainColor);
                health_assessment_list.setAdapter(zoneHealthAssessmentAdapter);
            } else {
                rl_health_assessment.setVisibility(View.GONE);
                health_assessment_list.setVisibility(View.GONE);
            }
        }

        //健身入口图
        ZoneHomeInfo.KxjzBean kxjz = zoneHomeInfo.getKxjz();
        // A null entry for the fitness image leaves the view as it was; an entry without an image
        // hides it.
        if (kxjz != null) {
            String imgurl = kxjz.getImgurl();
            if (imgurl != null && !imgurl.isEmpty()) {
                iv_to_train.setVisibility(View.VISIBLE);
                GlideUtils.displayNormal(this, iv_to_train, imgurl);
            } else {
                iv_to_train.setVisibility(View.GONE);
            }
        }
        //活动报名
        String signcount = zoneHomeInfo.getSigncount();
        // A missing or empty sign-up count hides the whole sign-up section.
        if (signcount != null && !TextUtils.isEmpty(signcount)) {
            // The count is parsed by DataParseUtil. Zero hides the section, and any positive count
            // shows it. A negative result changes no visibility.
            int number = DataParseUtil.StringToInt(signcount);
            // The "more" link is hidden first and then shown only above two sign-ups, matching the
            // two rows the list can hold. A count of 3 shows the link; a count of 2 does not.
            if (number == 0) {
                rl_activity_sign_up_text.setVisibility(View.GONE);
                sign_up_list.setVisibility(View.GONE);
                activity_sign_up_more.setVisibility(View.GONE);
            } else if (number > 0) {
                rl_activity_sign_up_text.setVisibility(View.VISIBLE);
                sign_up_list.setVisibility(View.VISIBLE);
                activity_sign_up_more.setVisibility(View.GONE);
                if (number > 2) {
                    ColorUtils.setTextColor(activity_sign_up_more, mainColor);
                    activity_sign_up_more.setVisibility(View.VISIBLE);
                }
            }
            // Only the first two sign-up entries are copied into activeList; the rest are reached
            // through the "more" link.
            activeSign = zoneHomeInfo.getActiveSign();
            // The list is cleared before refilling, so a second paint does not append to the
            // entries of the cached paint.
            activeList.clear();
            if (activeSign != null) {
                for (int i = 0; i < activeSign.size(); i++) {
                    if (i >= 2) {
                        continue;
                    }
                    GetActiveSignUp getActiveSignUp = new GetActiveSignUp();
                    ZoneHomeInfo.ActiveSignBean activeSignData = activeSign.get(i);
                    getActiveSignUp.setId(activeSignData.getId());//活动ID
                    getActiveSignUp.setName(activeSignData.getName());
                    getActiveSignUp.setLogo(activeSignData.getLogo());
                    getActiveSignUp.setPeople(activeSignData.getPeople());
                    getActiveSignUp.setIssign(activeSignData.getIssign());
                    getActiveSignUp.setTampstime(activeSignData.getTampstime());
                    getActiveSignUp.setType(activeSignData.getType());
                    //for voteInfo
                    getActiveSignUp.setVotetype(activeSignData.getVotetype());
                    getActiveSignUp.setUrl(activeSignData.getUrl());
                    activeList.add(getActiveSignUp);
                }
            }
            // A new adapter is set on each paint because activeList was refilled in place.
            SignUpListAdapter signUpListAdapter = new SignUpListAdapter(activeList);
            sign_up_list.setAdapter(signUpListAdapter);
        } else {
            rl_activity_sign_up_text.setVisibility(View.GONE);
            sign_up_list.setVisibility(View.GONE);
            activity_sign_up_more.setVisibility(View.GONE);
        }

        //任务入口
        jsTask = zoneHomeInfo.getJstask();
        // The task image is visible only when a task object with an image URL exists. onClick
        // reads jsTask, which is therefore set whenever the image can be tapped.
        if (jsTask != null) {
            String imgurl = jsTask.getImgurl();
            if (imgurl != null && !imgurl.isEmpty()) {
                iv_to_task.setVisibility(View.VISIBLE);
                GlideUtils.displayNormal(this, iv_to_task, imgurl);
            } else {
                iv_to_task.setVisibility(View.GONE);
            }
        } else {
            iv_to_task.setVisibility(View.GONE);
        }
        //最新专区
        topicfidsBean = zoneHomeInfo.getTopicfids();
        // Without a topic block, the article section, its link and its list are hidden.
        if (topicfidsBean == null) {
            rl_activity_style.setVisibility(View.GONE);
            activity_style_more.setVisibility(View.GONE);
            activity_style_list.setVisibility(View.GONE);
        } else {
            // The fid, the item list and the collect and share flags are stored for the article
            // list and its "more" link.
            articleInfo = topicfidsBean.getInfo();
            articleFid = topicfidsBean.getFid();
            if (articleInfo != null && !articleInfo.isEmpty()) {
                rl_activity_style.setVisibility(View.VISIBLE);
                activity_style_list.setVisibility(View.VISIBLE);
                Integer nums = topicfidsBean.getNums();
                String value = topicfidsBean.getName();
                isCollect = topicfidsBean.getIscollec();
                isShare = topicfidsBean.getIsshare();
                // The "more" link is shown only when nums is exactly 1. Null or 0 hides it, and
                // any other value leaves it as it was.
                if (nums != null && nums != 0) {
                    if (nums == 1) {
                        ColorUtils.setTextColor(activity_style_more, mainColor);
                        activity_style_more.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity_style_more.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(value)) {
                    activity_style_center.setText(value);
                }
                // A new article adapter is built on each paint from the current item list.
                ZoneArticleAdapter zoneArticleAdapter = new ZoneArticleAdapter(mContext, articleInfo, 0);
                activity_style_list.setAdapter(zoneArticleAdapter);
            } else {
                rl_activity_style.setVisibility(View.GONE);
                activity_style_more.setVisibility(View.GONE);
                activity_style_list.setVisibility(View.GONE);
            }
        }
        //健康知识
        rticleBean = zoneHomeInfo.getRticle();
        // The health-knowledge section has three fixed rows. Each row's fid is written into a
        // hidden text view, and the click handlers read it back from there.
        if (rticleBean != null && !rticleBean.isEmpty()) {
            ColorUtils.setTextColor(health_weight_more, mainColor);
            ColorUtils.setTextColor(health_blood_more, mainColor);
            ColorUtils.setTextColor(health_fat_more, mainColor);
            rl_health_knowledge.setVisibility(View.VISIBLE);
            rl_health_knowledge_center.setVisibility(View.VISIBLE);
            ll_health_knowledge.setVisibility(View.VISIBLE);
            rl_health_weight.setVisibility(View.VISIBLE);
            rl_health_blood.setVisibility(View.VISIBLE);
            rl_health_fat.setVisibility(View.VISIBLE);

            // With one article, the first two rows' container is hidden, and the single item goes
            // into the third (fat) row.
            if (rticleBean.size() == 1) {
                ll_health_knowledge.setVisibility(View.GONE);
                health_fat_name.setText(rticleBean.get(0).getName());
                health_fat_content.setText(rticleBean.get(0).getTitle());
                fat_fid.setText(rticleBean.get(0).getFid());
            } else {
                health_weight_title.setText(rticleBean.get(0).getName());
                health_weight_content.setText(rticleBean.get(0).getTitle());
                weight_fid.setText(rticleBean.get(0).getFid());

                health_blood_name.setText(rticleBean.get(1).getName());
                health_blood_content.setText(rticleBean.get(1).getTitle());
                blood_fid.setText(rticleBean.get(1).getFid());
                // Two articles hide the third row and three fill it. The first two rows are always
                // filled from items 0 and 1.
                if (rticleBean.size() == 2) {
                    rl_health_fat.setVisibility(View.GONE);
                } else if (rticleBean.size() == 3) {
                    health_fat_name.setText(rticleBean.get(2).getName());
                    health_fat_content.setText(rticleBean.get(2).getTitle());
                    fat_fid.setText(rticleBean.get(2).getFid());
                }
            }
        } else {
            rl_health_knowledge.setVisibility(View.GONE);
            rl_health_knowledge_center.setVisibility(View.GONE);
        }
    }

    //专区分享
    private void zoneShareData() {
        // Sends aid as the zqid parameter. The response supplies the name, id, QR image, time,
        // text, theme picture and explanation used to build the share dialog.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("zqid", aid);
        // Cleared before the request, so the share button cannot open a dialog built from an
        // earlier judgement while this one is pending.
        shareJudge = null;
        ApiImpl api = new ApiImpl();
        // If the response is null, nothing is set, so shareJudge stays null and the bar stays
        // hidden.
        api.zoneShareData(new BaseCallBack<ZoneShareResponse>(mContext)
        {
            @Override
            public void onSuccess(ZoneShareResponse zoneShareResponse) {
                if (zoneShareResponse != null)
                {
                    zoneShareName = zoneShareResponse.getName();
                    zoneShareBmId = zoneShareResponse.getId();
                    zoneShareCodeImg = zoneShareResponse.getCodeimg();
                    zoneShareTime = zoneShareResponse.getTime();
                    zoneShareContent = zoneShareResponse.getText();
                    zoneSharepic = zoneShareResponse.getThemepic();
                    explain = zoneShareResponse.getExplain();
                    // A second lookup keyed by the sign-up id returns the share settings: whether
                    // app sharing is on, plus the channel list and WeChat image passed to the
                    // dialog.
                    SignUpShareUtil.getInstance().getSignUpShareData(mContext, zoneShareBmId, new SignUpShareUtil.SignUpShareListener() {
                        @Override
                        public void shareData(SignUpShareJudgeResponse shareData) {
                            if (shareData == null) {
                                zone_sign_up_share.setVisibility(View.GONE);
                                return;
                            }
                            // The judgement is stored before visibility is set. "1" shows the
                            // share bar and "0" hides it; any other value leaves the bar as it is.
                            shareJudge = shareData;
                            //判断是否显示分享
                            if ("0".equals(shareData.getAppShare())) {
                                zone_sign_up_share.setVisibility(View.GONE);
                            } else if ("1".equals(shareData.getAppShare())) {
                                zone_sign_up_share.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void shareError() {
                            // A failed lookup hides the bar, and shareJudge stays null.
                            zone_sign_up_share.setVisibility(View.GONE);
                        }
                    });
                }
            }
        },params);
    }

    /**
     * Dispatches by view id to the handlers registered in initData. The no-network panel, the grid
     * and the lists have their own listeners instead.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_zone_back) {
            finish();
        } else if (v.getId() == R.id.rl_zone_lottery) {
            // Does nothing until updateUi has stored an ltype. "0" opens the lottery page and "1"
            // opens the activity detail by lotteryActiveId.
            if (ltype != null && !TextUtils.isEmpty(ltype)) {
                //抽奖
                if ("0".equals(ltype)) {
                    // The extra parameters are appended with a leading "&", so lotteryUrl must
                    // already carry a query string. The access token, user id and status bar
                    // height are added on every tap.
                    ARouter.getInstance().build("/module_compete/newcompete/NewCompeteLotteryActivity")
                            .withString("nextPageUrl", lotteryUrl + "&accessToken=" + Config.ACCESSTOKEN + "&userid=" + LoginInfoSp.getInstance(mContext).getUserId() + "&statusBarHeight=" + Utils.getStatusBarHeight())
                            .navigation();
                } else if ("1".equals(ltype)) {
                    //活动报名
                    ARouter.getInstance().build("/module_compete/NewCompeteDetail6Activity").withString("activeid", lotteryActiveId).navigation();
                }
            }
        } else if (v.getId() == R.id.activity_sign_up_more) {
                Intent intent = new Intent(mActivity, SignUpListActivity.class);
                intent.putExtra("zqid", zqid);
                startActivity(intent);
        } else if (v.getId() == R.id.health_weight_more) {
            //体重
            Intent intent = new Intent(mActivity, CompeteHealthKnowledgeActivity.class);
            // The fid comes from the hidden text view of the matching row. A row never filled by
            // updateUi passes its current text.
            intent.putExtra("zqid", zqid);
            intent.putExtra("fid", weight_fid.getText().toString());
            startActivity(intent);
        } else if (v.getId() == R.id.health_blood_more) {
            //血压
            Intent intent = new Intent(mActivity, CompeteHealthKnowledgeActivity.class);
            intent.putExtra("zqid", zqid);
            intent.putExtra("fid", blood_fid.getText().toString());
            startActivity(intent);
        } else if (v.getId() == R.id.health_fat_more) {
            //体脂
            Intent intent = new Intent(mActivity, CompeteHealthKnowledgeActivity.class);
            intent.putExtra("zqid", zqid);
            intent.putExtra("fid", fat_fid.getText().toString());
            startActivity(intent);
        } else if (v.getId() == R.id.rl_health_weight) {
            //体重
            jumpHealthDetails(weight_fid.getText().toString());
        } else if (v.getId() == R.id.rl_health_blood) {
            //血压
            jumpHealthDetails(blood_fid.getText().toString());
        } else if (v.getId() == R.id.rl_health_fat) {
            //体脂
            jumpHealthDetails(fat_fid.getText().toString());
        } else if (v.getId() == R.id.zone_share_btn) {
            // Until the share lookup has returned, a toast is shown instead of the dialog.
            if (shareJudge==null) {
                ToastUtils.showToastBlackBg("分享数据加载中");
                return;
            }
            // An existing dialog is reused and shown again. The page-state listener below clears
            // it, so the next tap builds a new dialog from the current share values.
            if (shareMenuDialog==null){
                Long time = System.currentTimeMillis();
                // The image path combines the device's external storage directory with
                // /DCIM/Camera/ and a file name that includes the current millisecond time, so
                // each new dialog gets a different path.
                String shareImg = Environment.getExternalStorageDirectory() + "/DCIM/Camera/View_" + time + ".jpg";
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("ShareWay", 2);//分享方式
                maps.put("ShareImg", shareImg);//分享图片
                maps.put("ZoneName", zoneShareName);//报名的名称
                maps.put("ZoneContent", zoneShareContent);//专区简介
                maps.put("ZoneCode", zoneShareCodeImg);//二维码
                maps.put("ZoneTime", zoneShareTime);//报名的时间
                maps.put("ZonePic", zoneSharepic);//专区活动主题图片
                maps.put(ZoneShareMenuDialog.lorreroAid, zoneShareBmId);//专区的活动ID号--bmid
                maps.put("NickName", LoginInfoSp.getInstance(mContext).getNickName());
                maps.put("UserHeader", LoginInfoSp.getInstance(mContext).getHeadPicUrl());
                maps.put("WxShare", shareJudge.getWxShare());
                maps.put("ShareChannels", shareJudge.getShareStr());
                maps.put("ShareWxImage", shareJudge.getWxImg());
                // The map keys are read by ZoneShareMenuDialog; the explain list from the share
                // response is passed separately.
                shareMenuDialog = new ZoneShareMenuDialog(mActivity, maps, explain);
            }
            // The dialog is placed at the bottom with a bottom animation style, and it cannot be
            // dismissed by back press or outside taps.
            Window window = shareMenuDialog.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            shareMenuDialog.setCancelable(false);
            shareMenuDialog.show();
            // The listener is set after show(), and dropping the reference lets the next tap
            // rebuild the dialog.
            shareMenuDialog.setOnPageStateChangedListener(()->{
                shareMenuDialog=null;
            });
        }else if (v.getId() == R.id.activity_style_more) {
            //最新专区
            Intent intent = new Intent(mActivity, ZoneArticleActivity.class);
            // Passes the article section's fid and title. The flags go through String.valueOf, so
            // a null Integer arrives as the text "null".
            intent.putExtra("zqid", zqid);
            intent.putExtra("fid", articleFid);
            intent.putExtra("isShare", String.valueOf(isShare));
            intent.putExtra("isCollect", String.valueOf(isCollect));
            intent.putExtra("title", topicfidsBean.getName());
            startActivity(intent);
        } else if (v.getId() == R.id.more_activity_progress) {
            // Opens the zone's activity list. This link is visible only when the response's
            // isactive is not "0".
            Intent intent = new Intent(mActivity, MoreActivitiesActivity.class);
            intent.putExtra("zqid", zqid);
            startActivity(intent);
        }else if (v.getId() == R.id.iv_to_train) {
            //跳转健身
            ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation();
        } else if (v.getId() == R.id.iv_to_task) {
            //跳转任务
            String type = jsTask.getType();
            // Type "1" opens the task screen with the same extras as grid type 10. Type "2" opens
            // the task URL in the web detail screen when the URL is non-empty. Other types do
            // nothing.
            if (type != null && !type.isEmpty()) {
                if ("1".equals(type)) {
                    Intent intent = new Intent(this, CompeteTaskActivity.class);
                    intent.putExtra("belong", 2);
                    intent.putExtra("belongid", jsTask.getActiveid());
                    intent.putExtra("taskIdString", jsTask.getTaskid());  //任务id
                    intent.putExtra("fromType", 1);
                    intent.putExtra("userid", userId);  //用户id
                    startActivity(intent);
                } else if ("2".equals(type)) {
                    // The URL is checked before navigating, so an empty URL does nothing.
                    String url = jsTask.getUrl();
                    if (url != null && !url.isEmpty()) {
                        ARouter.getInstance().build("/module_compete/AdvertDetailActivity")
                                .withString("fromActivity", "NewCompeteDetailActivity")
                                .withString("AdvUrl", jsTask.getUrl())
                                .navigation();
                    }
                }
            }
        }
    }

    /**
     * Used by the three health-knowledge row taps with the fid read from the row's hidden text
     * view. It opens the article page for every bean whose fid equals that value, passing the
     * article URL as both the page and the share link.
     */
    private void jumpHealthDetails(String fid) {
        for (ZoneHomeInfo.RticleBean bean : rticleBean) {
            // fid is taken from a TextView and is never null. Beans with a null fid simply do not
            // match.
            if (fid.equals(bean.getFid())) {
                ARouter.getInstance().build("/module_health/activity/ArticleContentActivity")
                        .withString("nextPageUrl", bean.getUrl())
                        .withString("essayAid", bean.getAid())
                        .withString("shareUrl", bean.getUrl())
                        .withString("ShareImg", bean.getPicurl())
                        .withString("ShareInfo", bean.getTitle())
                        .navigation();
            }
        }
    }

    /**
     * Opens a WeChat mini program when the client is installed. appid registers the API object,
     * baseid names the mini program, and baseurl chooses the page inside it.
     */
    private void jumpWeChartMini(String appid, String baseid, String baseurl) {
        if (Utils.isWeixinAvilible(mActivity)) {
            // The API object is created per call with the icon's appid and is not kept.
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appid);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // Only the release build of the mini program is requested.
            req.userName = baseid; // 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            // The path is set only when baseurl is non-empty; otherwise the mini program's default
            // page opens.
            if (baseurl != null && !TextUtils.isEmpty(baseurl)) {
                req.path = baseurl;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            }
            // The request is sent without waiting for a result; no callback is handled here.
            api.sendReq(req);
        } else {
            // Without the client, a short message is shown instead.
            SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端");
        }
    }

    /**
     * Stops the award auto-scroll, then cancels pending Glide loads on the image views before the
     * base class tears down.
     */
    @Override
    protected void onDestroy() {
        rv_lottery_award.stop();
        // 清理 Glide 加载的图片
        if (!isDestroyed() && !isFinishing()) {
            // Glide throws IllegalArgumentException when asked for an activity that is already
            // destroyed, so that case is caught and skipped.
            try {
                Glide.with(this).clear(zone_background_image);
                Glide.with(this).clear(progress_blue_symbol);
                Glide.with(this).clear(sign_up_blue_symbol);
                Glide.with(this).clear(activity_style_blue_symbol);
                Glide.with(this).clear(health_knowledge_blue_symbol);
                Glide.with(this).clear(health_assessment_symbol);
                Glide.with(this).clear(zone_compete_image);
                Glide.with(this).clear(iv_to_train);
                Glide.with(this).clear(iv_to_task);
            } catch (IllegalArgumentException e) {
            }
        }
        // super.onDestroy() is called last, after the clean-up steps.
        super.onDestroy();
    }

    //加载图片作为背景
    private void setBackgroundFromUrl(RelativeLayout layout, String url) {
        // Loads an image as a view background rather than into an ImageView. The original and
        // transformed images are cached on disk, and a bundled default image stands in while
        // loading and on failure.
        Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_defult_adv)
                .error(R.drawable.icon_defult_adv)
                .centerCrop()
                .into(new CustomTarget<Drawable>() {
                    // The finished, center-cropped drawable becomes the layout's background.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        layout.setBackground(resource);
                    }

                    // When the request is cleared, the background falls back to the placeholder
                    // Glide provides, which may be null.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        layout.setBackground(placeholder);
                    }
                });
    }
}
