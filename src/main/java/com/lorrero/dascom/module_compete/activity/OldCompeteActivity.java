/*
 * Shows the detail page of one compete in one of two modes and rebuilds the page on every
 * pull-to-refresh. In legacy mode getCompeteData fetches a CompeteDataResponse and caches it as
 * JSON in preferences under "competeDataResponse"+userid+activeid. refreshPage then reads that
 * JSON back as nested maps and turns each section list into visible views, which also lets the
 * page render from cache when offline. In one-day mode getOneDayCompeteData fetches a list of
 * OneDayCompeteResponse, and updateUi walks its numbered sections to show or hide each block; a
 * short task list loads alongside it. onCreate binds the views before the first autoRefresh, and
 * the refresh listener picks the mode from fromActivity, atype, aid and isOnedayCompete. Those
 * ids, plus competeType and targetid, are shared state that the click handlers read when they
 * build intents.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lorrero.dascom.lib_base.ThirdPartyAdUtils;
import com.lorrero.dascom.lib_base.base.AdJumpParam;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.AdTimeIntervalSpUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.MarqueeTextView;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_base.widget.carousel.CarouselFragment;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CompeteDataResponse;
import com.lorrero.dascom.lib_http.response.Infos;
import com.lorrero.dascom.lib_http.response.OneDayCompeteResponse;
import com.lorrero.dascom.lib_http.response.ShortCompeteTaskResponse;
import com.lorrero.dascom.lib_http.response.compete.ShowActiveAdvace3;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.CompeteActivityListAdapter;
import com.lorrero.dascom.module_compete.adapter.CompeteImageListAdapter;
import com.lorrero.dascom.module_compete.adapter.CompeteListAdapter;
import com.lorrero.dascom.module_compete.adapter.CompeteLogisticsAdapter;
import com.lorrero.dascom.module_compete.adapter.CompeteTeamAdapter;
import com.lorrero.dascom.module_compete.adapter.CompeteVoteListAdapter;
import com.lorrero.dascom.module_compete.adapter.OfficialListAdapter;
import com.lorrero.dascom.module_compete.adapter.PropagandaAdapter;
import com.lorrero.dascom.module_compete.adapter.RankListAdapter;
import com.lorrero.dascom.module_compete.adapter.ShortCompeteTaskAdapter;
import com.lorrero.dascom.module_compete.adapter.StarTeamAdapter;
import com.lorrero.dascom.module_compete.adapter.TakePhotoAdapter;
import com.lorrero.dascom.module_compete.adapter.TrendsListAdapter;
import com.lorrero.dascom.module_compete.adapter.VipInterviewAdapter;
import com.lorrero.dascom.module_compete.adapter.VoteListAdapter;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity;
import com.lorrero.dascom.module_compete.newcompete.weight.CompeteMedal;
import com.lorrero.dascom.module_compete.temp4competetask.activity.CompeteTaskActivity;
import com.lorrero.dascom.module_compete.temp4competetask.activity.ShortCompeteTaskActivity;
import com.lorrero.dascom.module_compete.temp4region.activity.RegionActivity;
import com.lorrero.dascom.module_compete.utils.CommonRequestData;
import com.lorrero.dascom.module_compete.view.TeamSportView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 竞赛详情界面
 */
public class OldCompeteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Backing list of the bottom-image recycler. updateUi clears and refills it in place for a
     * shown type-7 section, then notifies competeImageListAdapter, which received this list in
     * initRefreshView.
     */
    private List<OneDayCompeteResponse.BottomimgBean> BottomimgData;
    /**
     * Legacy compete id. It starts as "-1" and is later taken from the intent extra "aid" on the
     * first refresh or on an offline start, or from a pick in the popup. It is part of the
     * preference key "competeDataResponse"+userid+activeid under which the legacy JSON is written
     * and read back.
     */
    private String activeid;
    private String activename;
    /**
     * Rows of the one-day vote recycler. They are refilled from getVotelist when a type-5 section
     * is shown and emptied when that section is hidden.
     */
    private List<Object> activityListData;
    /**
     * Carousel for one-day ads (R.id.ad_one_day). refreshAdData fills and shows it, and
     * oneDayCompeteListener resolves its clicks against mAdList.
     */
    private CarouselFragment adFragment;
    //第三方广告
    private ThirdPartyAdUtils adUtils;
    private RelativeLayout agree_dialog;
    private String atype; // 2 为一天竞赛
    private String background;
    private String belong; // 大于 0 显示专区入口
    private CheckBox btn_agree_due;
    private CompeteImageListAdapter competeImageListAdapter;
    /**
     * Source rows of the compete-switch popup, each a map with activeid, activename and atype.
     * showRegionPopupWindow returns early while this is null.
     */
    private ArrayList<Map<String, Object>> competeList;  //竞赛数据
    private ListView competeListView;
    private CompeteLogisticsAdapter competeLogisticsAdapter;
    private CompeteActivityListAdapter competeLotteryListAdapter;
    private String competeRule;
    /**
     * Rows of the short task list, cleared and refilled by competeTaskList before
     * shortCompeteTaskAdapter is notified.
     */
    private List<Infos> competeTaskData;
    private CompeteVoteListAdapter competeVoteListAdapter;
    private TextView compete_name_tv;
    private String completeDay;
    private String completeFormat;
    private String compress;
    private String creditShopUrl;
    private CircleImageView cvMyHeader;
    /**
     * True until the first online refresh outside the CaptureActivity branch. That refresh reads
     * title, aid and atype from the launching intent and clears this flag.
     */
    private boolean firstEnter;
    private String fromActivity;
    private String gnotice;
    private MyGridView gv_team;
    /**
     * Carousel image height computed once in initAd and applied to both carousels.
     */
    private int height;
    private String isAgree; //是否同意信息采集协议  1 同意 0 不同意
    /**
     * Forwarded to PhotoDetailsActivity. It is true after a photo wall with no pictures and false
     * once at least one picture is shown.
     */
    private boolean isFirst;
    /**
     * Checked with firstEnter in the refresh listener. While this is false, each online refresh
     * reads title, aid and atype from the intent again.
     */
    private boolean isHaveActive;
    /**
     * Gate for initThirdPartAd. It is true on create and again on destroy, and it is cleared once
     * a third-party ad starts loading, so later refreshes skip the request.
     */
    private boolean isRepeat;
    /**
     * Set once the user picks a compete in the popup. After that the popup moves the selection on
     * the existing regionAdapter instead of building a new adapter.
     */
    private boolean isSelected;
    private String isShowStep;
    private ImageView ivBg;
    private ImageView ivMineRank; // 我的排名
    private ImageView ivRule; // 规则图标
    private ImageView iv_apply_insider;
    private ImageView iv_back;
    private ImageView iv_compete_down;
    private ImageView iv_compete_up;
    private ImageView iv_credit_shop;
    private ImageView iv_more_list;
    private ImageView iv_more_propaganda; // 宣传图标
    private ImageView iv_more_sign; // 标题更多
    private ImageView iv_more_star_team;
    private ImageView iv_more_vip_interview;
    private ImageView iv_my_activity;
    private ImageView iv_take_photo; // 拍摄照片
    private LinearLayout ll_apply_insider;
    private View ll_compete_refresh;
    private LinearLayout ll_credit_shop;
    private LinearLayout ll_enroll_num;
    private LinearLayout ll_group_info;
    private LinearLayout ll_my_activity;
    private LinearLayout ll_no_page;
    private LinearLayout ll_official;
    private LinearLayout ll_one_day;
    private LinearLayout ll_propaganda;
    private LinearLayout ll_show_pic;
    private LinearLayout ll_star_team;
    private LinearLayout ll_take_photo;
    private LinearLayout ll_trends;
    private LinearLayout ll_user_info;
    private LinearLayout ll_vip_interview;
    private LinearLayout ll_vote;
    private List<Object> lotteryListData;
    private NoScrollListview lvRank;
    private NoScrollListview lv_compete_task;
    private NoScrollListview lv_official;
    private NoScrollListview lv_propaganda; // 竞赛宣传
    private NoScrollListview lv_star_team;
    private NoScrollListview lv_trends; // 竞赛动态
    private NoScrollListview lv_vip_interview;
    private NoScrollListview lv_vote; // 竞赛投票
    private CarouselFragment mAdFragment;
    /**
     * Last non-empty one-day ad list, indexed by oneDayCompeteListener. A response with no ads
     * hides the carousel but leaves this list as it was.
     */
    private List<OneDayCompeteResponse.AdvaceBean> mAdList;
    private Context mContext;
    private FragmentManager mFragmentManager;
    /**
     * Propaganda rows actually handed to PropagandaAdapter, at most the first two of
     * propagandaList.
     */
    private ArrayList<Map<String, Object>> mLists;
    /**
     * Section map of the propaganda block, kept so the title click can pass its title, gid and sid
     * to ArticleMoreActivity. The two fields below do the same for the star-team and interview
     * blocks.
     */
    private Map<String, Object> mPropagandaData;
    private Map<String, Object> mStartTeamData;
    private Map<String, Object> mVipInterviewData;
    /**
     * Paging URL from the photo wall section, forwarded to PhotoDetailsActivity by every photo
     * entry point in onClick and by the photo item click.
     */
    private String nextPageUrl;
    private String nickName;
    private LinearLayout no_net_work;
    /**
     * Created on the first showRegionPopupWindow call and reused afterwards with the content view
     * it was built with.
     */
    private PopupWindow popupWindow;
    private ArrayList<Map<String, Object>> propagandaList; //竞赛宣传
    private RoundAngleImageView raiv_head; // 标题布局头像
    private SmartRefreshLayout refresh_layout;
    /**
     * Adapter of the compete-switch popup. It is built with the initial selection index, and after
     * a pick it is given the new selection and refreshed.
     */
    private CompeteListAdapter regionAdapter;
    /**
     * Reward rows shown by competeLogisticsAdapter. updateUi replaces their contents, and
     * rl_logistics is visible only when the list ends up non-empty.
     */
    private List<OneDayCompeteResponse.BminfoBean.RewardsBean> rewardsBeanList;
    private RelativeLayout rlMyTeam; // 所属团队
    private RelativeLayout rlRankTop;
    private RelativeLayout rlReward;
    private RelativeLayout rlSignUpOver;
    private RelativeLayout rl_base_line;
    private RelativeLayout rl_billboard;
    private RelativeLayout rl_billboard_title;
    private RelativeLayout rl_compete;
    private RelativeLayout rl_compete_advert;//竞赛广告
    private RelativeLayout rl_compete_data;
    private RelativeLayout rl_compete_task;
    private RelativeLayout rl_goal;
    private RelativeLayout rl_logistics;
    private RelativeLayout rl_marquee;
    private RelativeLayout rl_no_compete_active;
    private RelativeLayout rl_official_title;
    private RelativeLayout rl_one_day_info;
    private RelativeLayout rl_photo_title;
    private RelativeLayout rl_propaganda_title;
    private RelativeLayout rl_rank;
    private RelativeLayout rl_sign_up_time;
    private RelativeLayout rl_slogan;
    private RelativeLayout rl_star_team_title;
    private RelativeLayout rl_step;
    private RelativeLayout rl_step_info;
    private RelativeLayout rl_step_type;
    private RelativeLayout rl_step_upload_time;
    private RelativeLayout rl_trends_title;
    private RelativeLayout rl_vip_interview_title;
    private RelativeLayout rl_vote_title;
    private RelativeLayout rl_white_bg;
    private RecyclerView rvTakePhoto;
    private NoScrollRecyclerView rv_activity_list;
    private RoundAngleImageView rv_default_photo;
    private NoScrollRecyclerView rv_lottery_list;
    private RecyclerView rv_multiple_image;
    private NoScrollRecyclerView rv_rewards;
    private NestedScrollView scroll_view;
    private ShortCompeteTaskAdapter shortCompeteTaskAdapter;
    private ArrayList<Map<String, Object>> starTeamList; //明星车队
    // 步数
    private String stepNum;
    private String target;
    private String targetStep;
    private ImageView task_more;
    private ArrayList<Map<String, Object>> teamList;
    private TeamSportView teamSportView;
    private RelativeLayout titleLayout;
    private ArrayList<Map<String, Object>> trendsList;
    private TextView tvCompeteRule;
    private TextView tvMoreRank;
    private TextView tvMyRank;
    private TextView tvMyStep;
    private TextView tvMyStepUnit;
    private TextView tvMyUserName;
    private TextView tvOverEnrollNum;
    private TextView tvOverResultTime;
    private TextView tvOverSignUpTime;
    private TextView tvOverUpLoadTime;
    private TextView tvReward;
    private TextView tvTarget;
    private TextView tvTargetNum;
    private TextView tv_agree_content;
    private TextView tv_agree_ok;
    private TextView tv_agree_title;
    private TextView tv_apply_insider;
    private TextView tv_billboard_title;
    private TextView tv_center;
    private TextView tv_compete_state;
    private TextView tv_group_rank; // 团队排行名字
    private TextView tv_group_rank_info; // 团队排行信息
    private TextView tv_group_rank_num; // 团队排行
    private TextView tv_more_list;
    private TextView tv_my_activity;
    private TextView tv_my_goal_num;
    private MarqueeTextView tv_notice; // 标题栏公告
    private TextView tv_propaganda_title;
    private TextView tv_sign_up_time_begin;
    private TextView tv_slogan; // 团队口号
    private TextView tv_star_team_title;
    private TextView tv_state; // 状态信息
    private TextView tv_step_upload_time;
    private TextView tv_target;
    private TextView tv_task_name;
    private TextView tv_team_info;
    private TextView tv_team_name;
    private TextView tv_time; // 时间信息
    private TextView tv_title; // 主标题
    private TextView tv_title_compete_rule;
    private TextView tv_title_rank;
    private TextView tv_title_sign_info;
    private TextView tv_title_step_info;
    private TextView tv_title_team_info;
    private TextView tv_trends_title;
    private TextView tv_user_rank; // 用户排行名字
    private TextView tv_user_rank_info; // 用户排行信息
    private TextView tv_user_rank_num; // 用户排行
    private TextView tv_vip_interview_title;
    private TextView tv_vote_title;
    private String uftargnum;
    /**
     * Login user id, read once in initData and used in every cache key for the legacy JSON.
     */
    private int userid;
    private String version;
    private ArrayList<Map<String, Object>> vipInterviewList; //专访
    private ArrayList<Map<String, Object>> voteList;
    private WebView webview_agree_content;
    /**
     * When true, the refresh listener takes the one-day path even if atype is not "2". The
     * listener sets it when aid is not the empty string, and the HealthActivity broadcast sets it
     * too.
     */
    private boolean isOnedayCompete = false;
    /**
     * One-day compete id. Many calls use TextUtils.isEmpty(aid) ? activeid : aid, so a null or
     * empty aid falls back to the legacy id; with aid "" and activeid "42", "42" is sent.
     */
    private String aid = "";
    /**
     * Filled from the one-day response's BminfoBean and sent as "tid" to RankListActivity and
     * MyTeamActivity.
     */
    private String targetid = ""; //目标id
    /**
     * Set synchronously at the start of getCompeteData or getOneDayCompeteData. The refresh
     * listener calls isConfirmDiscl right after starting a fetch, so it passes the mode of that
     * fetch.
     */
    private String competeType = ""; // 0 老版本竞赛 1 一天竞赛

    //头像加载完成后刷新团队运动视图
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Message what == 1 comes from the avatar task in updateUi, and obj is the Bitmap from
        // returnBitMap, which is null when the download throws IOException. The step, name and
        // target values drawn with it are fields that updateUi assigned before queuing that task.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bitmap bmp = (Bitmap) msg.obj;
                teamSportView.updateView(stepNum, bmp, nickName, target, targetStep, completeDay, completeFormat, isShowStep);
            }
        }
    };

    /**
     * 竞赛广告位
     */
    private final CarouselFragment.OnCarouselClickListener competeListener = new CarouselFragment.OnCarouselClickListener() {
        // Legacy ad click. A positive carousel position is reduced by one and a position of 0 is
        // used as is, so 3 reads index 2 and 0 reads index 0. The StatService event is sent before
        // any lookup, so it counts clicks even when nothing opens.
        @Override
        public void onCarouselClick(int position) {
            if (position > 0) {
                position--;
            }
            StatService.onEvent(OldCompeteActivity.this.mContext, "compete_ad", "竞赛广告位", 1);
            // The legacy ad list is not held in memory; it is parsed from the JSON that
            // getCompeteData's onNext cached. A click made before any successful fetch for the
            // current activeid therefore returns here.
            String result = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
            if (TextUtils.isEmpty(result)) return;
            CompeteDataResponse response = new Gson().fromJson(result, CompeteDataResponse.class);
            List<CompeteDataResponse.AdvacelistBean> advacelist = response.getAdvacelist();
            // Bounds guard against a shorter cached list. A click reported as 4 becomes 3, which
            // is not below the size of a three-item list, so the method returns instead of
            // indexing.
            if (advacelist == null || advacelist.size() <= position) return;
            CompeteDataResponse.AdvacelistBean advacelistBean = advacelist.get(position);
            String jumptype = advacelistBean.getJumptype();
            String goodsId = advacelistBean.getGoodsId();
            AdJumpParam adJumpParam = new AdJumpParam();
            adJumpParam.setGoodsId(goodsId);
            // advJump receives an empty first argument, the ad's jump type and its goods id. If
            // advJump invokes the callback, it opens the goods detail route with the ad's URL,
            // address and share fields, tagged "CompeteFragment".
            Utils.advJump("", jumptype, adJumpParam, new Utils.AdvToLink() {
                @Override
                public void method() {
                    Utils.goGoodsDetail(advacelistBean.getGoodsId(), advacelistBean.getUrl(), advacelistBean.getAddress(), advacelistBean.getShareUrl(), advacelistBean.getShareImg(), advacelistBean.getShareInfo(), advacelistBean.getIsShare(), "CompeteFragment", "/module_compete/AdvertDetailActivity");
                }
            });
        }
    };

    /**
     * 一天竞赛 广告位
     */
    private final CarouselFragment.OnCarouselClickListener oneDayCompeteListener = new CarouselFragment.OnCarouselClickListener() {
        // One-day ad click. The index is always position - 1 without a range check, so carousel
        // position 1 maps to mAdList.get(0). An out-of-range index throws inside the try and is
        // only printed, so the click has no effect. Unlike competeListener, the StatService event
        // is sent from inside the callback.
        @Override
        public void onCarouselClick(int position) {
            if (mAdList != null) {
                try {
                    String goodsId = mAdList.get(position - 1).getGoodsId();
                    String jumptype = mAdList.get(position - 1).getJumptype();
                    AdJumpParam adJumpParam = new AdJumpParam();
                    adJumpParam.setGoodsId(goodsId);

                    Utils.advJump("", jumptype, adJumpParam, new Utils.AdvToLink() {
                        @Override
                        public void method() {
                            StatService.onEvent(OldCompeteActivity.this.mContext, "compete_ad", "竞赛广告位", 1);
                            // String.valueOf turns a null field into the text "null", whereas
                            // isshare is passed as returned.
                            String url = String.valueOf(mAdList.get(position - 1).getUrl());
                            String address = String.valueOf(mAdList.get(position - 1).getAddress());
                            String shareUrl = String.valueOf(mAdList.get(position - 1).getShareUrl());
                            String shareImg = String.valueOf(mAdList.get(position - 1).getShareImg());
                            String shareInfo = String.valueOf(mAdList.get(position - 1).getShareInfo());
                            String isshare = mAdList.get(position - 1).getIsshare();

                            Utils.goGoodsDetail(goodsId, url, address, shareUrl, shareImg, shareInfo, isshare, "CompeteFragment", "/module_compete/AdvertDetailActivity");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 注册广播
     **/
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        // Two broadcast actions are handled. The PhotoDetailsActivity action just refreshes the
        // page. The HealthActivity action stores the sent aid and forces the one-day path before
        // refreshing.
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if ("com.lorrero.dascom.module_compete.activity.PhotoDetailsActivity".equals(action)) {
                refresh_layout.autoRefresh();
            } else if ("com.lorrero.dascom.module_health.HealthActivity".equals(action)) {
                // On its non-CaptureActivity branch the refresh listener reassigns aid from
                // Config.getCompeteAid() before using it. The isOnedayCompete flag set below still
                // forces the one-day path there.
                aid = intent.getStringExtra("aid");
                Log.e("yanwei", "aid = " + aid);
                isOnedayCompete = true;
                refresh_layout.autoRefresh();
            }
        }
    };

    /**
     * The order of the init calls matters. initView binds no_net_work, initData sets activeid,
     * userid and the receiver, initPull2RefreshView binds refresh_layout, and initRefreshView
     * binds the section views. The autoRefresh below triggers the listener that fills those views,
     * so it has to come after all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_compete_fragment);
        mContext = this;
        isRepeat = true;
        init();
        initView();
        initData();
        initPull2RefreshView();
        initRefreshView();
        // Online start only triggers the pull-to-refresh; the listener decides between the legacy
        // and one-day fetch.
        if (NetworkUtils.isConnected()) {
            no_net_work.setVisibility(View.GONE);
            if (refresh_layout != null) {
                refresh_layout.autoRefresh();
            }
        } else {
            // Offline start. The intent's aid becomes activeid so the cache key points at this
            // compete instead of "-1". Cached JSON is then rendered, or the no-network layout is
            // shown when nothing was cached.
            activeid = getIntent().getStringExtra("aid");
            String result = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
            if ("".equals(result)) {
                refresh_layout.setVisibility(View.GONE);
                no_net_work.setVisibility(View.VISIBLE);
            } else {
                refresh_layout.setVisibility(View.VISIBLE);
                no_net_work.setVisibility(View.GONE);
                refreshPage();
            }

        }

        // initAd runs last and hides both carousels. From then on an ad carousel becomes visible
        // only through refreshAdvertData or refreshAdData.
        initAd();
    }

    //第三方广告
    private void initThirdPartAd(String type, String aid) {
        // Requests third-party ad settings for the given type and id, at most until one ad has
        // started loading (see isRepeat). It is called only from the disclaimer callback in the
        // refresh listener, after the user has agreed.
        LogUtils.d("type:" + type + " ,aid:" + aid);
        if (!isRepeat) {
            return;
        }
        // String form of the login id, shadowing the int field, passed to the interval check
        // below.
        String userid = LoginInfoSp.getInstance(mContext).getUserId() + "";
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("type", type);
        params.put("aid", aid);
        new ApiImpl().showActiveAdvace3(new BaseCallBack<ShowActiveAdvace3>(mActivity, false) {
            @Override
            public void onSuccess(ShowActiveAdvace3 showActiveAdvace3) {
               String orderAd=showActiveAdvace3.getOrderAd();
               String interval=showActiveAdvace3.getInterval();

               if(!TextUtils.isEmpty(orderAd)){
                   // An ad is shown only when the server sent a non-empty orderAd and
                   // AdTimeIntervalSpUtils reports that the interval for this aid and user allows
                   // one.
                   if (new AdTimeIntervalSpUtils().isShowAd(aid,userid,interval)){
                       adUtils = new ThirdPartyAdUtils(orderAd);
                       adUtils.loadAd(mActivity);
                       // Clearing the gate here, and not before the request, means a failed
                       // request or an interval refusal lets the next refresh try again.
                       isRepeat=false;
                   }
               }
            }
        }, params);

    }

    /**
     * Sets up both layout-declared carousels with square corners, no margins and a shared height.
     * That height is the value CommonUtils.px2dip returns for the screen width, scaled by 110/375
     * in integer arithmetic; for example 360 gives 39600 / 375 = 105.
     */
    private void initAd() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int density = CommonUtils.px2dip(mActivity, screenWidth);
        height = density * 110 / 375;
        FragmentManager fm = getSupportFragmentManager();
        mAdFragment = (CarouselFragment) fm.findFragmentById(R.id.fragment_advert);
        mAdFragment.setFragmentManager(fm);
        mAdFragment.setCornerRadius(0);//设置4个角是否是圆角
        mAdFragment.setImgMargin(0);//设置图片左右边距
        mAdFragment.setImgHeight(height);//设置图片窗口的高度
        mAdFragment.setOnClickListener(competeListener);

        adFragment = (CarouselFragment) fm.findFragmentById(R.id.ad_one_day);
        adFragment.setFragmentManager(fm);
        adFragment.setCornerRadius(0);//设置4个角是否是圆角
        adFragment.setImgMargin(0);//设置图片左右边距
        adFragment.setImgHeight(height);//设置图片窗口的高度
        adFragment.setOnClickListener(oneDayCompeteListener);
        // mFragmentManager is kept for the later show/hide transactions in refreshAdvertData and
        // refreshAdData. commitAllowingStateLoss lets those commits go through even after the
        // state has been saved, where commit would throw.
        mFragmentManager =getSupportFragmentManager();
        // Both carousels start hidden; the ad refresh methods show them when ads arrive.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.hide(mAdFragment);
        transaction.hide(adFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Makes the status bar transparent and sizes the tv_status_bar spacer to the status bar
     * height, so the content starts below it.
     */
    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView statusBarView = findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);
        // Registration with ViewManager lets onBackPressed close this screen together with the
        // others when it was opened from ChooseUnitTeamActivity.
        ViewManager.getInstance().addSingActivity(this);
    }

    /**
     * 一天竞赛详情
     */
    private void getOneDayCompeteData(String aid) {
        // Starts the one-day fetch and, right after, the task list fetch for the same id; the two
        // run independently. competeType is set before the request so the disclaimer check that
        // follows in the refresh listener sees "1".
        competeType = "1";
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("userid", LoginInfoSp.getInstance(mActivity).getUserId());
        params.put("aid", aid);
        new ApiImpl().getOneDayActInfo(new BaseCallBack<List<OneDayCompeteResponse>>(mActivity) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both callbacks stop the refresh indicator. On error the page keeps whatever was
                // shown before.
                refresh_layout.finishRefresh();
            }

            @Override
            public void onSuccess(List<OneDayCompeteResponse> oneDayCompeteResList) {
                refresh_layout.finishRefresh();
                updateUi(oneDayCompeteResList);
            }
        }, params);
        //加载竞赛任务
        competeTaskList(aid);
    }

    /**
     * Renders a one-day response. It shows the one-day container, hides every legacy section, then
     * applies the server's section list, where each entry's types picks a block and is_show shows
     * or hides it. hasShow records whether any block put content on screen, which decides the
     * overlap margin of rl_one_day_info. Finally the medal dialog is shown when the response asks
     * for it.
     */
    private void updateUi(List<OneDayCompeteResponse> oneDayCompeteResList){
        ll_compete_refresh.setVisibility(View.VISIBLE);
        ll_one_day.setVisibility(View.VISIBLE);

        ll_trends.setVisibility(View.GONE);
        rl_compete_advert.setVisibility(View.GONE);
        ll_take_photo.setVisibility(View.GONE);
        ll_vote.setVisibility(View.GONE);
        ll_star_team.setVisibility(View.GONE);
        ll_propaganda.setVisibility(View.GONE);
        rl_billboard.setVisibility(View.GONE);
        ll_official.setVisibility(View.GONE);
        ll_credit_shop.setVisibility(View.GONE);
        ll_vip_interview.setVisibility(View.GONE);
        rl_base_line.setVisibility(View.GONE);
        rl_no_compete_active.setVisibility(View.GONE);
        rl_compete.setVisibility(View.GONE);

        // Only the first element of the response list is read. targetid is taken here so the rank
        // and team screens can be opened later.
        OneDayCompeteResponse oneDayCompeteResponse = oneDayCompeteResList.get(0);
        targetid = oneDayCompeteResponse.getBminfoBean().getTargetid();
        String state = oneDayCompeteResponse.getState();

        //设置广告
        refreshAdData(oneDayCompeteResponse.getAdvace());
        // Glide rejects loads into a destroyed Activity, hence the guard. The header height is
        // width × 432 / 1080, so a 1080 px wide screen gives 432 px and a 720 px one gives 288 px.
        if (!isDestroyed()) {
            ivBg.getLayoutParams().height = CommonUtils.getScreenWidth()*432/1080;
            GlideUtils.displayHeadIcon(mContext, oneDayCompeteResponse.getPinfo().getTheme(), ivBg);
        }
        // Set to 1 by sections that show content (types 1, 2, 4, 5, 8, and 3, 6, 9 only in some
        // states). Type 7 never sets it.
        int hasShow=0;
        //设置为自定义颜色
        String themecolor = oneDayCompeteResponse.getPinfo().getThemecolor();
            // Color.parseColor throws IllegalArgumentException for an unparseable value. The catch
            // keeps the previous background, so a bad theme color does not stop the rest of the
            // rendering.
            if (!TextUtils.isEmpty(themecolor)) {
                try {
                    rlSignUpOver.setBackgroundColor(Color.parseColor(themecolor));

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            compete_name_tv.setVisibility(View.VISIBLE);
            // Without a name, the title view is still made visible but keeps its previous text.
            if(oneDayCompeteResponse.getActivename() != null && !TextUtils.isEmpty(oneDayCompeteResponse.getActivename())) {
                compete_name_tv.setText(oneDayCompeteResponse.getActivename());
            }
            List<OneDayCompeteResponse.SectionBean> sections = oneDayCompeteResponse.getSection();

            // Sections are applied in server order, so a later entry with the same types overrides
            // an earlier one. Types outside "1"–"9" are ignored, and an is_show other than "0" or
            // "1" leaves that block as it was.
            for (int i = 0; i < sections.size(); i++) {
                OneDayCompeteResponse.SectionBean section = sections.get(i);
                String types = section.getTypes();
                String is_show = section.getIs_show();

                // Type 1 shows the time block: sign-up start and end joined with "-", the upload
                // deadline and the result announcement time.
                if ("1".equals(types)) {
                    if ("1".equals(is_show)) {
                        hasShow=1;
                        //显示数据
                        tv_title_step_info.setVisibility(View.VISIBLE);
                        rl_step_info.setVisibility(View.VISIBLE);
                        tv_title_step_info.setText(section.getShow_name());

                        OneDayCompeteResponse.ActimeBean actime = oneDayCompeteResponse.getActime();
                        String actives = actime.getActives();
                        String activee = actime.getActivee();
                        tvOverSignUpTime.setText(String.format("%s-%s", actives,activee));
                        tvOverUpLoadTime.setText(actime.getEndtime());
                        tvOverResultTime.setText(actime.getAnnouncet());
                    } else if ("0".equals(is_show)) {
                        //隐藏数据
                        tv_title_step_info.setVisibility(View.GONE);
                        rl_step_info.setVisibility(View.GONE);
                    }
                } else if ("2".equals(types)) {
                    // Type 2 shows the sign-up target and the enroll-count row, and replaces the
                    // reward rows. The logistics block appears only when there is at least one
                    // reward.
                    if ("1".equals(is_show)) {
                        hasShow=1;
                        //显示数据
                        tv_title_sign_info.setVisibility(View.VISIBLE);
                        rl_step_type.setVisibility(View.VISIBLE);
                        tv_title_sign_info.setText(section.getShow_name());

                        OneDayCompeteResponse.BminfoBean bminfo = oneDayCompeteResponse.getBminfoBean();
                        tvTarget.setText(bminfo.getTarget());

                        ll_enroll_num.setVisibility(View.VISIBLE);

                        // addAll throws on a null reward list, so the response is expected to send
                        // an empty list rather than none.
                        List<OneDayCompeteResponse.BminfoBean.RewardsBean> rewards = bminfo.getRewards();
                        rewardsBeanList.clear();
                        rewardsBeanList.addAll(rewards);
                        if (rewardsBeanList.size() > 0){
                            rl_logistics.setVisibility(View.VISIBLE);
                        }else {
                            rl_logistics.setVisibility(View.GONE);
                        }
                        competeLogisticsAdapter.notifyDataSetChanged();
                    } else if ("0".equals(is_show)) {
                        //隐藏数据
                        tv_title_sign_info.setVisibility(View.GONE);
                        rl_step_type.setVisibility(View.GONE);
                        rl_logistics.setVisibility(View.GONE);
                        ll_enroll_num.setVisibility(View.GONE);
                    }
                } else if ("3".equals(types)) {
                    // Type 3 shows the HTML rule text only when it is non-empty. State "1" opens
                    // it expanded and state "2" collapsed, and any other state keeps the current
                    // arrows. The enroll count below is written for every type-3 entry, whatever
                    // is_show says.
                    if ("1".equals(is_show)) {
                        competeRule = oneDayCompeteResponse.getPinfo().getRule();
                        if (!TextUtils.isEmpty(competeRule)) {
                            //有数据
                            tv_title_compete_rule.setVisibility(View.VISIBLE);
                            tv_title_compete_rule.setText(section.getShow_name());

                            if ("1".equals(state)) {
                                iv_compete_up.setVisibility(View.VISIBLE);
                                iv_compete_down.setVisibility(View.GONE);
                                tvCompeteRule.setVisibility(View.VISIBLE);
                            } else if ("2".equals(state)) {
                                iv_compete_up.setVisibility(View.GONE);
                                iv_compete_down.setVisibility(View.VISIBLE);
                                tvCompeteRule.setVisibility(View.GONE);
                            }
                            tvCompeteRule.setText(Html.fromHtml(competeRule));
                            hasShow=1;
                        } else {
                            //无数据
                            tv_title_compete_rule.setVisibility(View.GONE);
                            tvCompeteRule.setVisibility(View.GONE);
                        }
                    } else if ("0".equals(is_show)) {
                        //隐藏数据
                        tv_title_compete_rule.setVisibility(View.GONE);
                        tvCompeteRule.setVisibility(View.GONE);
                    }
                    //报名人数
                    tvOverEnrollNum.setText(String.format("%s人",oneDayCompeteResponse.getPinfo().getBmNum()));
                } else if ("4".equals(types)) {
                    // Type 4 replaces the lottery rows with the response's lottery list, or
                    // empties them when hidden.
                    if ("1".equals(is_show)) {
                        hasShow=1;
                        //显示数据
                        rv_lottery_list.setVisibility(View.VISIBLE);
                        lotteryListData.clear();
                        List<OneDayCompeteResponse.LotteryBean> lottery = oneDayCompeteResponse.getLottery();
                        lotteryListData.addAll(lottery);
                        competeLotteryListAdapter.notifyDataSetChanged();
                    } else if ("0".equals(is_show)) {
                        //隐藏数据
                        rv_lottery_list.setVisibility(View.GONE);
                        lotteryListData.clear();
                        competeLotteryListAdapter.notifyDataSetChanged();
                    }
                } else if ("5".equals(types)) {
                    // Type 5 replaces the vote rows with the response's vote list, or empties them
                    // when hidden.
                    if ("1".equals(is_show)) {
                        hasShow=1;
                        //显示数据
                        rv_activity_list.setVisibility(View.VISIBLE);
                        activityListData.clear();
                        List<OneDayCompeteResponse.VotelistBean> votelist = oneDayCompeteResponse.getVotelist();
                        activityListData.addAll(votelist);
                        competeVoteListAdapter.notifyDataSetChanged();
                    } else if ("0".equals(is_show)) {
                        //隐藏数据
                        rv_activity_list.setVisibility(View.GONE);
                        activityListData.clear();
                        competeVoteListAdapter.notifyDataSetChanged();
                    }
                } else if ("6".equals(types)) {
                    // Type 6 is the ranking block, shown only in state "2"; state "1" hides it,
                    // and other states leave it untouched. A new RankListAdapter is built on every
                    // render.
                    if ("1".equals(is_show)) {
                        if ("1".equals(state)) {
                            //报名中
                            tv_title_rank.setVisibility(View.GONE);
                            rl_rank.setVisibility(View.GONE);
                        } else if ("2".equals(state)) {
                            hasShow=1;
                            //进行中
                            tv_title_rank.setVisibility(View.VISIBLE);
                            rl_rank.setVisibility(View.VISIBLE);
                            tv_title_rank.setText(section.getShow_name());

                            List<OneDayCompeteResponse.RankBean> rank = oneDayCompeteResponse.getRank();
                            RankListAdapter rankListAdapter = new RankListAdapter(mContext, rank);
                            lvRank.setAdapter(rankListAdapter);

                            OneDayCompeteResponse.UrankBean urank = oneDayCompeteResponse.getUrank();
                            GlideUtils.displayHeadIcon(mContext, urank.getAvatar(), cvMyHeader);

                            String myRank = urank.getRank();
                            // Ranks "1" to "3" get a medal icon. Any other rank, including null,
                            // hides the icon with INVISIBLE so the row keeps its width.
                            if ("1".equals(myRank)) {
                                ivMineRank.setVisibility(View.VISIBLE);
                                ivMineRank.setImageResource(R.drawable.icon_first);
                            } else if ("2".equals(myRank)) {
                                ivMineRank.setVisibility(View.VISIBLE);
                                ivMineRank.setImageResource(R.drawable.icon_second);
                            } else if ("3".equals(myRank)) {
                                ivMineRank.setVisibility(View.VISIBLE);
                                ivMineRank.setImageResource(R.drawable.icon_three);
                            } else {
                                ivMineRank.setVisibility(View.INVISIBLE);
                            }

                            tvMyUserName.setText(urank.getNickname());
                            // The rank string is placed into the pattern, so "5" is shown as "第5名"
                            // and a null rank as "第null名".
                            tvMyRank.setText(String.format("第%s名",myRank ));
                            String myStep = oneDayCompeteResponse.getUrank().getStepnumberp();
                            String processType = oneDayCompeteResponse.getUrank().getRanktype();
                            //排行方式 0:步数 1:公里 2:进度
                            if (processType != null) {
                                // Ranking mode "0" shows the number with the unit "步" and "1" with
                                // "km", while "2" switches to the progress view. An unknown or
                                // null mode leaves both views as they were.
                                switch (processType) {
                                    case "0": // 步数
                                        rl_step.setVisibility(View.VISIBLE);
                                        rl_goal.setVisibility(View.GONE);
                                        tvMyStep.setText(myStep);
                                        tvMyStepUnit.setText("步");
                                        break;
                                    case "1": // 公里
                                        rl_step.setVisibility(View.VISIBLE);
                                        rl_goal.setVisibility(View.GONE);
                                        tvMyStep.setText(myStep);
                                        tvMyStepUnit.setText("km");
                                        break;
                                    case "2": { // 进度
                                        rl_step.setVisibility(View.GONE);
                                        rl_goal.setVisibility(View.VISIBLE);
                                        String completeProcess = myStep;
                                        tv_my_goal_num.setText(completeProcess);
                                        break;
                                    }
                                }
                            }

                            //更新时间
                            String timestamp = oneDayCompeteResponse.getUrank().getTimestamp();
                            // The upload-time row is shown only for a non-empty timestamp.
                            if (timestamp != null && !TextUtils.isEmpty(timestamp)) {
                                tv_step_upload_time.setVisibility(View.VISIBLE);
                                rl_step_upload_time.setVisibility(View.VISIBLE);
                                tv_step_upload_time.setText(timestamp);
                            } else {
                                tv_step_upload_time.setVisibility(View.GONE);
                                rl_step_upload_time.setVisibility(View.GONE);
                            }
                        }
                    } else if ("0".equals(is_show)) {
                        //隐藏数据
                        tv_title_rank.setVisibility(View.GONE);
                        rl_rank.setVisibility(View.GONE);
                    }
                } else if ("7".equals(types)) {
                    // Type 7 replaces the bottom images, and the recycler hides when the section
                    // is hidden. Either way hasShow is not changed.
                    if ("1".equals(is_show)) {
                        //显示数据
                        rv_multiple_image.setVisibility(View.VISIBLE);
                        List<OneDayCompeteResponse.BottomimgBean> bottomimg = oneDayCompeteResponse.getBottomimg();
                        BottomimgData.clear();
                        BottomimgData.addAll(bottomimg);
                        competeImageListAdapter.notifyDataSetChanged();
                    } else if ("0".equals(is_show)) {
                        //隐藏数据
                        rv_multiple_image.setVisibility(View.GONE);
                    }
                } else if ("8".equals(types)) {
                    // Type 8 shows the user's team info and team name. The row's click opens
                    // MyTeamActivity with aid and targetid.
                    if ("1".equals(is_show)) {
                        hasShow=1;
                        //显示数据
                        rlMyTeam.setVisibility(View.VISIBLE);
                        tv_title_team_info.setVisibility(View.VISIBLE);
                        tv_title_team_info.setText(section.getShow_name());
                        tv_team_info.setText(section.getMyteam());
                        tv_team_name.setText(section.getGuinfo());
                    } else if ("0".equals(is_show)) {
                        //隐藏数据
                        rlMyTeam.setVisibility(View.GONE);
                        tv_title_team_info.setVisibility(View.GONE);
                    }
                }else if ("9".equals(types)){
                    // Type 9 fills the fields that mHandler later passes to teamSportView, and
                    // only in state "2"; other states leave the view and fields unchanged. The
                    // target label and the description are updated only when non-empty.
                    if ("1".equals(is_show)) {
                        if ("2".equals(state)) {
                            hasShow=1;
                            teamSportView.setVisibility(View.VISIBLE);
                            stepNum = oneDayCompeteResponse.getUdata().getStepnumber(); // 运动步数
                            nickName = oneDayCompeteResponse.getUdata().getNickname();
                            target = oneDayCompeteResponse.getUdata().getTargetval();
                            uftargnum = oneDayCompeteResponse.getUdata().getUftargnum();
                            String tag = oneDayCompeteResponse.getUdata().getTarget(); // 进度条上的目标数
                            targetStep = oneDayCompeteResponse.getUdata().getTargetstep(); // 竞赛目标步数
                            completeDay = oneDayCompeteResponse.getUdata().getCompleteday(); // 累计坚持天数
                            completeFormat = oneDayCompeteResponse.getUdata().getType(); // 格式化
                            isShowStep = oneDayCompeteResponse.getUdata().getIs_showstep();
                            String concent = oneDayCompeteResponse.getUdata().getConcent(); // 描述
                            if (!TextUtils.isEmpty(tag)) {
                                tvTargetNum.setText(tag);
                            }
                            if (!TextUtils.isEmpty(concent)) {
                                tv_compete_state.setVisibility(View.VISIBLE);
                                tv_compete_state.setText(concent);
                            } else {
                                tv_compete_state.setVisibility(View.GONE);
                            }

                            //加载头像
                            ThreadPoolUtil.getInstance().execute(() -> {
                                // The avatar is downloaded on a pool thread because
                                // HttpURLConnection work is not allowed on the main thread. The
                                // Bitmap, or null, comes back through mHandler, which runs
                                // updateView on the main looper.
                                Message message = new Message();
                                message.what = 1;
                                message.obj = returnBitMap(oneDayCompeteResponse.getUdata().getAvatar());
                                mHandler.sendMessage(message);
                            });
                        }
                    } else if ("0".equals(is_show)) {
                        //隐藏数据
                        teamSportView.setVisibility(View.GONE);
                    }
                }
            }
            // 设置显示隐藏
            try {
                // When a block is shown, rl_one_day_info gets a top margin of minus 10 dp, so it
                // overlaps the header; otherwise the margin is reset to 0. A parent that does not
                // use RelativeLayout params makes the cast throw, which is caught.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_one_day_info.getLayoutParams();
                if(hasShow != 0) {
                    lp.setMargins(0, -CommonUtils.dip2px(mContext, 10), 0, 0);
                }else {
                    lp.setMargins(0, 0, 0, 0);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            rl_one_day_info.setVisibility(View.VISIBLE);
            rl_white_bg.setVisibility(View.VISIBLE);
            // 展示用户勋章
            String medaliInfo = JsonUtil.GsonString(oneDayCompeteResponse.getShowMedal());
            Map<String, Object> result2 = JsonUtil.GsonToMap(medaliInfo);
            if (result2 != null && result2.size() > 0) {
                if ("1".equals(result2.get("flag"))){
                    // The cast expects the nested object to have been parsed as Gson's
                    // LinkedTreeMap; the dialog is shown before its content is set.
                    LinkedTreeMap<String, Object> info = (LinkedTreeMap<String, Object>) result2.get("info");
                    if (info != null) {
                        CompeteMedal competeMedal = new CompeteMedal(mActivity);
                        if (!competeMedal.isShowing()) {
                            competeMedal.show();
                            competeMedal.setContent(mContext, info);
                        }
                    }
                }
            }
    }

    //这是专门加载竞赛任务的
    private void competeTaskList(String belongId) {

        // Loads the first page (page 0) of up to three short tasks for the given compete id and
        // shows them under the returned section name.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        map.put("belongid", belongId);
        map.put("page", 0);
        map.put("num", 3);
        new ApiImpl().shortTaskListNew(new BaseCallBack<ShortCompeteTaskResponse>(mContext) {
            @Override
            public void onSuccess(ShortCompeteTaskResponse shortCompeteTaskResponse) {
                competeTaskData.clear();
                List<Infos> infos = shortCompeteTaskResponse.getInfo();
                tv_task_name.setText(shortCompeteTaskResponse.getShow_name());
                // The rows are cleared before this check. An empty reply therefore hides the block
                // without notifying the adapter; the block stays hidden until the next non-empty
                // reply.
                if (infos.size() > 0) {
                    rl_compete_task.setVisibility(View.VISIBLE);
                    competeTaskData.addAll(infos);
                    shortCompeteTaskAdapter.notifyDataSetChanged();
                } else {
                    rl_compete_task.setVisibility(View.GONE);
                }
            }
        }, map);

    }

    //下载头像图片，失败时返回 null
    private Bitmap returnBitMap(String url) {
        // The stream is closed by try-with-resources and the connection is released in finally on
        // every path. decodeStream itself may also return null for data it cannot decode, so
        // callers can get null without an exception.
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    //老版本竞赛数据
    private void getCompeteData(String activeId) {
        // Legacy fetch. On success onNext caches the response JSON, and onComplete renders that
        // cache with refreshPage and shows the legacy container. On failure onError renders
        // whatever cache exists. The cache key uses the field activeid while the request uses the
        // parameter; every caller passes the field, so they match.
        Log.e("竞赛id  ", "" + activeId);
        competeType = "0";
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mActivity);
        params.put("activeid", activeId);
        new ApiImpl().getCompeteData(new CallBack<CompeteDataResponse>(mActivity) {
            @Override
            public void onComplete() {
                super.onComplete();
                refreshPage();

                ll_compete_refresh.setVisibility(View.VISIBLE);
                // An id of "-1" means no compete was chosen, so the no-active placeholder and the
                // compete container keep their current visibility.
                if (!"-1".equals(activeId)) {
                    rl_no_compete_active.setVisibility(View.GONE);
                    rl_compete.setVisibility(View.VISIBLE);
                }
                ll_one_day.setVisibility(View.GONE);
                ll_no_page.setVisibility(View.GONE);
                no_net_work.setVisibility(View.GONE);
                refresh_layout.finishRefresh();
            }

            @Override
            public void onNext(CompeteDataResponse competeDataResponse) {
                super.onNext(competeDataResponse);
                // The whole response is stored as JSON. refreshPage and competeListener read this
                // cache rather than the response object.
                String competeDataJson = JsonUtil.GsonString(competeDataResponse);
                PreferenceHelper.put(mActivity, "new_compete", "competeDataResponse" + userid + activeid, competeDataJson);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The placeholder depends on connectivity: ll_no_page while online, no_net_work
                // while offline. When a cache exists, setDefaultPage renders it instead of a
                // placeholder.
                String result = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
                if (NetworkUtils.isConnected()) {
                    setDefaultPage(result, ll_no_page);
                } else {
                    setDefaultPage(result, no_net_work);
                }
                if (!"-1".equals(activeId)) {
                    rl_no_compete_active.setVisibility(View.GONE);

                }
                refresh_layout.finishRefresh();
            }
        }, params);
    }

    /**
     * Chooses between a placeholder and cached content. An empty result hides the content and the
     * base line and shows the given layout; otherwise the layout is hidden and the cache is
     * rendered through refreshPage.
     */
    private void setDefaultPage(String result, LinearLayout layout){
        if("".equals(result)){
            ll_compete_refresh.setVisibility(View.GONE);
            rl_base_line.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);
            ll_compete_refresh.setVisibility(View.VISIBLE);
            refreshPage();
        }
    }
/**
 * Rebuilds every legacy section from the cached JSON map. Apart from the compete detail, a section
 * is shown only when its list is non-empty and atype is "1"; with atype "2" or null, all of them
 * stay hidden.
 */
private void refreshPage() {
        String result = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
        if ("".equals(result)) {
            return;
        }
        Map<String, Object> competeDataResult = JsonUtil.GsonToMap(result);
        // Used to pick image size; a missing value defaults to "1".
        compress = (String) competeDataResult.get("compress");
        if (null == compress) {
            compress = "1";
        }
        Log.e("图片sizecompress  ", compress + " ");
        // myRace, advacelist, actdynamic, photowall, actvote, grouplist, officialevent and
        // integralshop are read without a null check, so the cached JSON must contain them.
        // article, articleStar and articleMem may be absent.
        ArrayList myRace = (ArrayList) competeDataResult.get("myRace");
        if (myRace.size() != 0) {
            rl_compete.setVisibility(View.VISIBLE);
            ll_one_day.setVisibility(View.GONE);
            refreshCompeteData((Map<String, Object>) myRace.get(0));
        } else {
            rl_compete.setVisibility(View.GONE);
            ll_one_day.setVisibility(View.VISIBLE);
        }

        ArrayList advacelist = (ArrayList) competeDataResult.get("advacelist");
        // The container is hidden here for an empty list because refreshAdvertData does nothing
        // with one.
        if (advacelist.size() != 0 &&"1".equals(atype)) {
            rl_compete_advert.setVisibility(View.VISIBLE);
            refreshAdvertData(advacelist);
        } else {
            rl_compete_advert.setVisibility(View.GONE);
        }

        ArrayList actdynamic = (ArrayList) competeDataResult.get("actdynamic");
        if (actdynamic.size() != 0&&"1".equals(atype)) {
            ll_trends.setVisibility(View.VISIBLE);
            refreshTrendsData((Map<String, Object>) actdynamic.get(0));
        } else {
            ll_trends.setVisibility(View.GONE);
        }

        ArrayList photowall = (ArrayList) competeDataResult.get("photowall");
        if (photowall.size() != 0&&"1".equals(atype)) {
            ll_take_photo.setVisibility(View.VISIBLE);
            refreshPhotoWallData((Map<String, Object>) photowall.get(0));
        } else {
            ll_take_photo.setVisibility(View.GONE);
        }

        // The vote section needs a non-empty outer list and a non-empty votelist inside its first
        // entry. voteList is assigned here even when the section stays hidden, and onClick later
        // reads it.
        ArrayList actvote = (ArrayList) competeDataResult.get("actvote");
        if (actvote.size() != 0&&"1".equals(atype)) {
            Map<String, Object> content = (Map) actvote.get(0);
            voteList = (ArrayList) content.get("votelist");
            if (voteList != null && voteList.size() > 0) {
                ll_vote.setVisibility(View.VISIBLE);
                refreshVoteData(content);
            } else {
                ll_vote.setVisibility(View.GONE);
            }
        } else {
            ll_vote.setVisibility(View.GONE);
        }

        // As with the star-team and interview sections below, only the first entry's list is used,
        // and an empty list hides the block.
        ArrayList propagandaData = (ArrayList) competeDataResult.get("article");
        if (propagandaData != null && propagandaData.size() != 0&&"1".equals(atype)) {
            Map<String, Object> content = (Map) propagandaData.get(0);
            propagandaList = (ArrayList) content.get("list");
            if (propagandaList!=null&&propagandaList.size()>0) {
                ll_propaganda.setVisibility(View.VISIBLE);
                refreshPropagandaData(content);
            }else{
                ll_propaganda.setVisibility(View.GONE);
            }

        }else{
            ll_propaganda.setVisibility(View.GONE);
        }

        ArrayList starTeamData = (ArrayList) competeDataResult.get("articleStar");
        if (starTeamData != null && starTeamData.size() != 0&&"1".equals(atype)) {
            Map<String, Object> content = (Map) ((ArrayList) competeDataResult.get("articleStar")).get(0);
            starTeamList = (ArrayList) content.get("list");
            if (starTeamList!=null&&starTeamList.size()>0) {
                ll_star_team.setVisibility(View.VISIBLE);
                refreshStarTeamData(content);
            }else{
                ll_star_team.setVisibility(View.GONE);
            }

        }else{
            ll_star_team.setVisibility(View.GONE);
        }

        ArrayList vipInterviewData = (ArrayList) competeDataResult.get("articleMem");
        if (vipInterviewData != null && vipInterviewData.size() != 0&&"1".equals(atype)) {
            Map<String, Object> content = (Map) ((ArrayList) competeDataResult.get("articleMem")).get(0);
            vipInterviewList = (ArrayList) content.get("list");
            if (vipInterviewList!=null&&vipInterviewList.size()>0) {
                ll_vip_interview.setVisibility(View.VISIBLE);
                refreshVipInterviewData(content);
            }else{
                ll_vip_interview.setVisibility(View.GONE);
            }
        }else{
            ll_vip_interview.setVisibility(View.GONE);
        }

        //竞赛数据
        ArrayList grouplist = (ArrayList) competeDataResult.get("grouplist");
        // Team billboard: its first entry carries a title and a nested grouplist of teams.
        if (grouplist.size() != 0&&"1".equals(atype)) {
            rl_billboard.setVisibility(View.VISIBLE);
            refreshBillboardData((Map<String, Object>) grouplist.get(0));
        } else {
            rl_billboard.setVisibility(View.GONE);
        }

        //官方赛事
        ArrayList officialData = (ArrayList) competeDataResult.get("officialevent");
        if (officialData.size() != 0&&"1".equals(atype)) {
            ll_official.setVisibility(View.VISIBLE);
            refreshOfficialData((Map<String, Object>) officialData.get(0));
        } else {
            ll_official.setVisibility(View.GONE);
        }

        //积分商城
        ArrayList integralshop = (ArrayList) competeDataResult.get("integralshop");
        // The credit shop entry appears only with a non-empty creditShopUrl, which the shop click
        // later passes on.
        if (integralshop.size() != 0&&"1".equals(atype)) {
            Map<String, Object> stringObjectMap = (Map<String, Object>) integralshop.get(0);
            creditShopUrl = (String) stringObjectMap.get("creditShopUrl");
            if (creditShopUrl != null && !"".equals(creditShopUrl)) {
                ll_credit_shop.setVisibility(View.VISIBLE);
            } else {
                ll_credit_shop.setVisibility(View.GONE);
            }
        } else {
            ll_credit_shop.setVisibility(View.GONE);
        }

        String description = (String) competeDataResult.get("description");
        //团队口号
        if (description != null) {
            String sloganStr = description;
            // The span covers characters 0 to 7, exactly the six-character prefix plus the
            // full-width colon, so only the label is coloured and the slogan keeps the default
            // colour. A null description hides the slogan row, and so does an empty one.
            SpannableString spanString = new SpannableString("我的团队口号：" + sloganStr);
            // 颜色
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#f58c28"));
            spanString.setSpan(span, 0, 7, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (!"".equals(sloganStr)) {
                rl_slogan.setVisibility(View.VISIBLE);
                tv_slogan.setText(spanString);
            } else {
                rl_slogan.setVisibility(View.GONE);
            }
        } else {
            rl_slogan.setVisibility(View.GONE);
        }
    }

    //竞赛照片
    private void refreshPhotoWallData(Map<String, Object> content) {
        // Photo wall. With pictures, it shows a horizontal strip with a new TakePhotoAdapter where
        // any item opens PhotoDetailsActivity; without pictures, it shows the default image.
        nextPageUrl = (String) content.get("nextPageUrl");
        ArrayList picList = (ArrayList) content.get("picUrl");
        if (picList.size() > 0) {
            isFirst = false;
            // The camera icon is offered only while fewer than four pictures exist: three pictures
            // show it, four or more hide it.
            if (picList.size() < 4) {
                iv_take_photo.setVisibility(View.VISIBLE);
            } else {
                iv_take_photo.setVisibility(View.GONE);
            }
            rv_default_photo.setVisibility(View.GONE);
            ll_show_pic.setVisibility(View.VISIBLE);
            TakePhotoAdapter competePhotoAdapter = new TakePhotoAdapter(mActivity, picList);
            rvTakePhoto.setAdapter(competePhotoAdapter);
            competePhotoAdapter.setOnItemClickListener(new TakePhotoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(mContext, PhotoDetailsActivity.class);
                    intent.putExtra("activeId", activeid);
                    intent.putExtra("nextPageUrl", nextPageUrl);
                    intent.putExtra("isFirst", isFirst);
                    startActivity(intent);
                }
            });
            competePhotoAdapter.notifyDataSetChanged();
        } else {
            isFirst = true;
            ll_show_pic.setVisibility(View.GONE);
            rv_default_photo.setVisibility(View.VISIBLE);
        }
    }

    //竞赛广告
    private void refreshAdvertData(ArrayList advacelist) {
        // Collects each ad's "address" into the array the carousel displays, in list order, then
        // shows the legacy carousel. A null or empty list leaves the carousel as it was.
        if (advacelist != null && advacelist.size() > 0) {
            Object[] datas = new Object[advacelist.size()];
            for (int i = 0; i < advacelist.size(); i++) {
                datas[i] = ((Map<String, Object>) advacelist.get(i)).get("address");
            }
            mAdFragment.updateDatas(datas, R.drawable.selector_indicator);
            mFragmentManager.beginTransaction().show(mAdFragment).commitAllowingStateLoss();
        }
    }

    // 一天竞赛广告位
    private void refreshAdData(List<OneDayCompeteResponse.AdvaceBean> data) {
        // Keeps the list for oneDayCompeteListener, gives the carousel one address per ad and
        // shows it. A missing or empty list hides the carousel instead.
        if (null != data && data.size() > 0){
            mAdList = data;
            Object datas[] = new Object[data.size()];
            for (int i = 0; i < data.size(); i++) {
                datas[i] = data.get(i).getAddress();
            }
            adFragment.updateDatas(datas, R.drawable.selector_indicator);
            mFragmentManager.beginTransaction().show(adFragment).commitAllowingStateLoss();
        }else{

            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.hide(adFragment);
            transaction.commitAllowingStateLoss();
        }

    }

    //官方赛事
    private void refreshOfficialData(Map<String, Object> officialData) {
        // Official events: a new adapter is built over the entry's myRace list when it is
        // non-empty. Item clicks only show a toast with the position.
        String title = (String) officialData.get("title");
        ArrayList officialList = (ArrayList) officialData.get("myRace");
        if (officialList.size() != 0) {
            OfficialListAdapter officialAdapter = new OfficialListAdapter(mActivity, officialList);
            lv_official.setAdapter(officialAdapter);
            ll_official.setVisibility(View.VISIBLE);
        }
    }

    //专访
    private void refreshVipInterviewData(Map<String, Object> content) {
        // Keeps the section map for the "more" click, then fills the list. The title click and the
        // more arrow are set up only when the list is non-empty, so the more page cannot be opened
        // before data arrives.
        mVipInterviewData = content;
        String title = (String) content.get("title");
        vipInterviewList = (ArrayList) content.get("list");
        if (vipInterviewList != null && vipInterviewList.size() != 0) {
            tv_vip_interview_title.setText(title);
            VipInterviewAdapter adapter = new VipInterviewAdapter(mActivity, vipInterviewList);
            lv_vip_interview.setAdapter(adapter);
            ll_vip_interview.setVisibility(View.VISIBLE);
            rl_vip_interview_title.setOnClickListener(this);
            iv_more_vip_interview.setVisibility(View.VISIBLE);
        }
    }

    //明星车队
    private void refreshStarTeamData(Map<String, Object> content) {
        // Same pattern as the interview block. The section map is kept for ArticleMoreActivity,
        // and the title click is registered only for a non-empty list.
        mStartTeamData = content;
        String title = (String) content.get("title");
        starTeamList = (ArrayList) content.get("list");
        if (starTeamList != null && starTeamList.size() != 0) {
            tv_star_team_title.setText(title);
            StarTeamAdapter mStarTAdapter = new StarTeamAdapter(mActivity, starTeamList);
            lv_star_team.setAdapter(mStarTAdapter);
            ll_star_team.setVisibility(View.VISIBLE);
            rl_star_team_title.setOnClickListener(this);
            iv_more_star_team.setVisibility(View.VISIBLE);
        }
    }

    //竞赛宣传
    private void refreshPropagandaData(Map<String, Object> content) {
        // Same pattern as the interview block, except that the list is capped at two rows.
        mPropagandaData = content;
        String title = (String) content.get("title");
        propagandaList = (ArrayList) content.get("list");
        if (propagandaList != null && propagandaList.size() != 0) {
            tv_propaganda_title.setText(title);
            // Five articles become a new list of the first two. Two or fewer are handed over as
            // they are.
            if (propagandaList.size() > 2) {
                mLists = new ArrayList<>(propagandaList.subList(0, 2));
            } else {
                mLists = propagandaList;
            }
            PropagandaAdapter mAdapter = new PropagandaAdapter(mActivity, mLists);
            lv_propaganda.setAdapter(mAdapter);
            ll_propaganda.setVisibility(View.VISIBLE);
            rl_propaganda_title.setOnClickListener(this);
            iv_more_propaganda.setVisibility(View.VISIBLE);
        }
    }

    //竞赛投票
    private void refreshVoteData(Map<String, Object> content) {
        // Callers pass a non-null votelist; isEmpty is called on it directly.
        String title = (String) content.get("title");
        voteList = (ArrayList) content.get("votelist");
        if (!voteList.isEmpty()) {
            tv_vote_title.setText(title);
            VoteListAdapter voteListAdapter;
            // At most three votes are listed, as a subList view of voteList. The more arrow shows
            // from four votes on, matching the more-than-three check in onClick.
            if (voteList.size() > 3) {
                List<Map<String, Object>> list = voteList.subList(0, 3);
                voteListAdapter = new VoteListAdapter(mActivity, list);
            } else {
                voteListAdapter = new VoteListAdapter(mActivity, voteList);
            }
            lv_vote.setAdapter(voteListAdapter);
            ll_vote.setVisibility(View.VISIBLE);
            if(voteList.size()<4){
                iv_more_sign.setVisibility(View.GONE);
            }else {
                iv_more_sign.setVisibility(View.VISIBLE);
            }
        }
    }

    //竞赛动态
    private void refreshTrendsData(Map<String, Object> allData) {
        // Trends list. trendsList stays assigned for the item click, which branches on each row's
        // "type".
        String dynamictitle = (String) allData.get("title");
        trendsList = (ArrayList) allData.get("myRace");
        if (trendsList != null && trendsList.size() != 0) {
            tv_trends_title.setText(dynamictitle);
            TrendsListAdapter trendsListAdapter = new TrendsListAdapter(mActivity, trendsList);
            lv_trends.setAdapter(trendsListAdapter);
            ll_trends.setVisibility(View.VISIBLE);
        }
    }

    //竞赛数据
    private void refreshBillboardData(Map<String, Object> grouplist) {
        // Team grid. teamList stays assigned so a grid click can read the activeid and groupid of
        // the tapped team.
        String title = (String) grouplist.get("title");
        teamList = (ArrayList) grouplist.get("grouplist");
        if (teamList.size() != 0) {
            tv_billboard_title.setText(title);
            CompeteTeamAdapter memberListAdapter = new CompeteTeamAdapter(mActivity, teamList);
            gv_team.setAdapter(memberListAdapter);
            rl_billboard.setVisibility(View.VISIBLE);
        }
    }

    //竞赛详情
    private void refreshCompeteData(Map<String, Object> competDataResult) {

        // Fills the legacy header from the first myRace entry: notice marquee, title, time, state,
        // personal and team rank rows, region or track entry, and the map or ranking label.
        gnotice = (String) competDataResult.get("gnotice");
        background = (String) competDataResult.get("background");
        String time = (String) competDataResult.get("activetime");
        String state = (String) competDataResult.get("state");

        //我的个人排名
        ArrayList userRanks = (ArrayList) competDataResult.get("userrank");
        //我的团队排名
        ArrayList groupRanks = (ArrayList) competDataResult.get("grouprank");
        belong = (String) competDataResult.get("belong");
        version = (String) competDataResult.get("version");
        activename = (String) competDataResult.get("activename");
        if (belong != null) {
            // belong is parsed as an int. "3" turns the entry into the region entry, "0" hides it,
            // and a non-numeric value throws NumberFormatException. When belong is null the entry
            // is left as it was.
            if (Integer.parseInt(belong) > 0) {
                tv_apply_insider.setText("专区入口");
                iv_apply_insider.setImageResource(R.drawable.icon_region);
            } else {
                ll_apply_insider.setVisibility(View.GONE);
            }
        }

        // 我的竞赛
        if (version != null) {
            // Version 4 labels the entry as a map. onClick uses the same value to choose
            // NewCompeteDetailActivity over NewCompeteBillboardActivity.
            if (Integer.parseInt(version) == 4) {
                tv_my_activity.setText("竞赛地图");
            } else {
                tv_my_activity.setText("竞赛排行");
            }
        }

        //设置个人排名
        if (userRanks.size() != 0) {
            // Only the first row of userrank and grouprank is used, and each text is set only when
            // present.
            ll_user_info.setVisibility(View.VISIBLE);
            String rownum = (String) ((Map<String, Object>) userRanks.get(0)).get("rownum");
            String info1 = (String) ((Map<String, Object>) userRanks.get(0)).get("info1");
            String info2 = (String) ((Map<String, Object>) userRanks.get(0)).get("info2");
            if (info1 != null) tv_user_rank.setText(info1);
            if (info2 != null) tv_user_rank_info.setText(info2);
            if (rownum != null) tv_user_rank_num.setText(rownum);
        } else {
            ll_user_info.setVisibility(View.GONE);
        }
        //设置团队排名
        if (groupRanks.size() != 0) {
            ll_group_info.setVisibility(View.VISIBLE);
            String rownum = (String) ((Map<String, Object>) groupRanks.get(0)).get("rownum");
            String info1 = (String) ((Map<String, Object>) groupRanks.get(0)).get("info1");
            String info2 = (String) ((Map<String, Object>) groupRanks.get(0)).get("info2");
            if (info1 != null) tv_group_rank.setText(info1);
            if (info2 != null) tv_group_rank_info.setText(info2);
            if (rownum != null) tv_group_rank_num.setText(rownum);
        } else {
            ll_group_info.setVisibility(View.GONE);
        }

        // Only an empty notice hides the marquee. A missing (null) notice takes the else branch
        // and shows it.
        if ("".equals(gnotice)) {
            rl_marquee.setVisibility(View.GONE);
        } else {
            rl_marquee.setVisibility(View.VISIBLE);
            tv_notice.setText(gnotice);
        }

        //竞赛信息
        if (activename != null) {
            tv_title.setText(activename);//设置竞赛主标题
        }
        if (time != null) {
            tv_time.setText(time); // 设置竞赛的时间
        }

        // The raw state string is displayed as is, and a null state hides the view.
        if (state != null) {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText(state);
        } else {
            tv_state.setVisibility(View.GONE);
        }
        try {
            GlideUtils.displayCustomIcon(this, raiv_head, background, R.drawable.compete_head_default);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rl_compete.setVisibility(View.VISIBLE);
        rl_base_line.setVisibility(View.VISIBLE);

    }

    /**
     * Binds the refresh layout with load-more disabled and installs the refresh listener. Every
     * page load goes through this listener.
     */
    private void initPull2RefreshView() {
        refresh_layout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        ll_compete_refresh = findViewById(R.id.ll_compete_refresh);
        scroll_view = (NestedScrollView) findViewById(R.id.scroll_view);
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Any exception in the listener is only printed.
                try {
                    if (NetworkUtils.isConnected()) {
                        no_net_work.setVisibility(View.GONE);
                        // Opened from CaptureActivity: the one-day data for the current aid is
                        // fetched directly, with no disclaimer check and no third-party ad.
                        if ("CaptureActivity".equals(fromActivity)){
                            getOneDayCompeteData(aid);
                        }else{

                            // Every other online refresh first reloads aid from
                            // Config.getCompeteAid().
                            aid = Config.getCompeteAid();
                            // Intent extras are read again here (see isHaveActive). A
                            // non-empty-string aid, including null, flags the one-day path.
                            if (firstEnter || isHaveActive == false) {
                                firstEnter = false;
                                activename = getIntent().getStringExtra("title");
                                activeid = getIntent().getStringExtra("aid");
                                atype = getIntent().getStringExtra("atype");
                                if (!"".equals(aid)) { // 是一天竞赛
                                    isOnedayCompete = true;
                                }
                            }
                            // Routing example: atype "2" with aid "" fetches one-day data for
                            // activeid. atype "1" with aid "88" fetches one-day data for 88. atype
                            // "1" with aid "" and no flag fetches legacy data.
                            if ("2".equals(atype) || isOnedayCompete) { // 一天竞赛
                                String activeid1 = TextUtils.isEmpty(aid) ? activeid : aid;
                                getOneDayCompeteData(activeid1);
                            } else {
                                getCompeteData(activeid);
                            }
                            // Runs right after the fetch has started, with the same id and the
                            // competeType that fetch just set. Only an agreeing result leads to
                            // the third-party ad request.
                            CommonRequestData.isConfirmDiscl(OldCompeteActivity.this, TextUtils.isEmpty(aid) ? activeid : aid, competeType, new CommonRequestData.DisclaimerCallback() {
                                @Override
                                public void onCallback(boolean success) {
                                    if (success) { //同意了隐私协议
                                        initThirdPartAd(atype, TextUtils.isEmpty(aid) ? activeid : aid);
                                    }
                                }
                            });
                        }
                    } else {
                        // Offline refresh: no request is made, so the indicator is stopped here
                        // after showing the cache or the no-network layout.
                        String result = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
                        if ("".equals(result)) {
                            no_net_work.setVisibility(View.VISIBLE);
                        } else {
                            no_net_work.setVisibility(View.GONE);
                            refreshPage();
                        }
                        refreshLayout.finishRefresh();
                    }
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the legacy and one-day section views and installs their item click handlers. It also
     * builds the recyclers whose backing lists updateUi and competeTaskList later refill.
     */
    private void initRefreshView() {
        rl_compete = (RelativeLayout) findViewById(R.id.rl_compete);
        rl_billboard = (RelativeLayout) findViewById(R.id.rl_billboard);

        // 竞赛广告位
        rl_compete_advert = (RelativeLayout) findViewById(R.id.rl_compete_advert);
        ll_trends = (LinearLayout) findViewById(R.id.ll_trends);
        ll_vote = (LinearLayout) findViewById(R.id.ll_vote);
        ll_propaganda = (LinearLayout) findViewById(R.id.ll_propaganda);
        ll_star_team = (LinearLayout) findViewById(R.id.ll_star_team);
        ll_vip_interview = (LinearLayout) findViewById(R.id.ll_vip_interview);
        ll_official = (LinearLayout) findViewById(R.id.ll_official);
        rl_base_line = (RelativeLayout) findViewById(R.id.rl_base_line);
        // The base line stays hidden until refreshCompeteData renders a legacy header.
        rl_base_line.setVisibility(View.GONE);
        rl_no_compete_active = (RelativeLayout) findViewById(R.id.rl_no_compete_active);
        rl_slogan = (RelativeLayout) findViewById(R.id.rl_slogan);  //团队口号
        rvTakePhoto = (RecyclerView) findViewById(R.id.rv_take_photo);  //竞赛图片
        rl_photo_title = (RelativeLayout) findViewById(R.id.rl_photo_title);
        iv_take_photo = (ImageView) findViewById(R.id.iv_take_photo);

        ll_credit_shop = (LinearLayout) findViewById(R.id.ll_credit_shop);
        iv_credit_shop = (ImageView) findViewById(R.id.iv_credit_shop);
        iv_credit_shop.setOnClickListener(this);

        tv_notice = (MarqueeTextView) findViewById(R.id.tv_notice);
        rl_marquee = (RelativeLayout) findViewById(R.id.rl_marquee);
        rl_marquee.setOnClickListener(this);

        raiv_head = (RoundAngleImageView) findViewById(R.id.raiv_head);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_state = (TextView) findViewById(R.id.tv_state);

        tv_user_rank_num = (TextView) findViewById(R.id.tv_user_rank_num);
        tv_user_rank = (TextView) findViewById(R.id.tv_user_rank);
        tv_user_rank_info = (TextView) findViewById(R.id.tv_user_rank_info);
        tv_group_rank_num = (TextView) findViewById(R.id.tv_group_rank_num);
        tv_group_rank = (TextView) findViewById(R.id.tv_group_rank);
        tv_group_rank_info = (TextView) findViewById(R.id.tv_group_rank_info);

        rl_compete_data = (RelativeLayout) findViewById(R.id.rl_compete_data);
        rl_compete_data.setOnClickListener(this);

        ll_my_activity = (LinearLayout) findViewById(R.id.ll_my_activity);
        tv_my_activity = (TextView) findViewById(R.id.tv_my_activity);
        iv_my_activity = (ImageView) findViewById(R.id.iv_my_activity);
        ll_my_activity.setOnClickListener(this);

        ll_apply_insider = (LinearLayout) findViewById(R.id.ll_apply_insider);
        tv_apply_insider = (TextView) findViewById(R.id.tv_apply_insider);
        iv_apply_insider = (ImageView) findViewById(R.id.iv_apply_insider);
        ll_apply_insider.setOnClickListener(this);

        ll_user_info = (LinearLayout) findViewById(R.id.ll_user_info);
        ll_group_info = (LinearLayout) findViewById(R.id.ll_group_info);

        tv_slogan = (TextView) findViewById(R.id.tv_slogan);

        rl_trends_title = (RelativeLayout) findViewById(R.id.rl_trends_title);
        rl_trends_title.setOnClickListener(this);
        tv_trends_title = (TextView) findViewById(R.id.tv_trends_title);
        lv_trends = (NoScrollListview) findViewById(R.id.lv_trends);
        lv_trends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Trend type "1" opens the task list with belong 2 and this compete. Types "2" and
                // "3" open the passing-point page with the row's activeid, descid2 and trackid.
                // Other types do nothing.
                String trendType = (String) trendsList.get(position).get("type");
                if ("1".equals(trendType)) {
                    Intent intent = new Intent(mContext, CompeteTaskActivity.class);
                    intent.putExtra("belong", 2);
                    intent.putExtra("belongid", activeid);
                    intent.putExtra("userid", userid);
                    startActivity(intent);
                } else if ("2".equals(trendType) || "3".equals(trendType)) {
                    Intent intent = new Intent(mContext, PassingPointActivity.class);
                    intent.putExtra("activeid", (String) trendsList.get(position).get("activeid"));
                    intent.putExtra("pointid", (String) trendsList.get(position).get("descid2"));
                    intent.putExtra("trackid", (String) trendsList.get(position).get("trackid"));
                    startActivity(intent);
                }
            }
        });

        rl_vote_title = (RelativeLayout) findViewById(R.id.rl_vote_title);
        rl_vote_title.setOnClickListener(this);
        tv_vote_title = (TextView) findViewById(R.id.tv_vote_title);
        iv_more_sign = (ImageView) findViewById(R.id.iv_more_sign);
        lv_vote = (NoScrollListview) findViewById(R.id.lv_vote);
        lv_vote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = voteList.get(position);
                // The vote URL gets "/version/5.0.0" appended, and compress is the value most
                // recently read by refreshPage.
                Utils.jumpVoteLottery((String) map.get("votetype"), map.get("name").toString(), map.get("url").toString() + "/version/5.0.0", map.get("voteid").toString(), compress, map.get("shareLogo").toString());
            }
        });

        rl_propaganda_title = (RelativeLayout) findViewById(R.id.rl_propaganda_title);
        tv_propaganda_title = (TextView) findViewById(R.id.tv_propaganda_title);
        iv_more_propaganda = (ImageView) findViewById(R.id.iv_more_propaganda);

        lv_propaganda = (NoScrollListview) findViewById(R.id.lv_propaganda);
        lv_propaganda.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent == null) return;
                // The row is read from the list's adapter rather than from propagandaList, so
                // positions match the at most two rows on screen.
                Map<String, Object> maps = (Map) ((BaseCommonAdapter) parent.getAdapter()).getItem(position);
                String url = maps.get("url").toString();
                String aid = maps.get("aid").toString();
                String title = maps.get("title").toString();
                String picurl = maps.get("picurl").toString();
                Intent intentA = new Intent(mActivity, ArticleDetailedInfoActivity.class);
                intentA.putExtra("url", url);
                intentA.putExtra("essayAid", aid);
                intentA.putExtra("shareUrl", url);
                intentA.putExtra("ShareImg", picurl);
                intentA.putExtra("ShareInfo", title);
                startActivity(intentA);
            }
        });

        rl_star_team_title = (RelativeLayout) findViewById(R.id.rl_star_team_title);
        tv_star_team_title = (TextView) findViewById(R.id.tv_star_team_title);
        iv_more_star_team = (ImageView) findViewById(R.id.iv_more_star_team);
        lv_star_team = (NoScrollListview) findViewById(R.id.lv_star_team);
        lv_star_team.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent == null) return;
                Map<String, Object> maps = (Map) ((BaseCommonAdapter) parent.getAdapter()).getItem(position);
                String url = maps.get("url").toString();
                String aid = maps.get("aid").toString();
                String title = maps.get("title").toString();
                String picurl = maps.get("picurl").toString();
                Intent intentA = new Intent(mActivity, ArticleDetailedInfoActivity.class);
                intentA.putExtra("url", url);
                intentA.putExtra("essayAid", aid);
                intentA.putExtra("shareUrl", url);
                intentA.putExtra("ShareImg", picurl);
                intentA.putExtra("ShareInfo", title);
                startActivity(intentA);
            }
        });

        rl_vip_interview_title = (RelativeLayout) findViewById(R.id.rl_vip_interview_title);
        tv_vip_interview_title = (TextView) findViewById(R.id.tv_vip_interview_title);
        iv_more_vip_interview = (ImageView) findViewById(R.id.iv_more_vip_interview);
        lv_vip_interview = (NoScrollListview) findViewById(R.id.lv_vip_interview);
        lv_vip_interview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent == null) return;
                Map<String, Object> maps = (Map) ((BaseCommonAdapter) parent.getAdapter()).getItem(position);
                String url = maps.get("url").toString();
                String aid = maps.get("aid").toString();
                String title = maps.get("title").toString();
                String picurl = maps.get("picurl").toString();
                Intent intentA = new Intent(mActivity, ArticleDetailedInfoActivity.class);
                intentA.putExtra("url", url);
                intentA.putExtra("essayAid", aid);
                intentA.putExtra("shareUrl", url);
                intentA.putExtra("ShareImg", picurl);
                intentA.putExtra("ShareInfo", title);
                startActivity(intentA);
            }
        });

        rl_billboard_title = (RelativeLayout) findViewById(R.id.rl_billboard_title);
        rl_billboard_title.setOnClickListener(this);
        tv_billboard_title = (TextView) findViewById(R.id.tv_billboard_title);
        gv_team = (MyGridView) findViewById(R.id.gv_team);
        gv_team.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The tapped team's activeid and groupid are routed to the team detail page. A
                    // failure in the lookup or the navigation is only printed.
                    ARouter.getInstance()
                            .build("/module_compete/UnitTeamDetailActivity")
                            .withString("aid", (String) teamList.get(position).get("activeid"))
                            .withString("fromWhere", "AdvertisePagerActivity")
                            .withString("gpid", (String) teamList.get(position).get("groupid"))
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rl_official_title = (RelativeLayout) findViewById(R.id.rl_official_title);
        rl_official_title.setOnClickListener(this);
        lv_official = (NoScrollListview) findViewById(R.id.lv_official);
        lv_official.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Official event rows have no target yet beyond this toast.
                ToastUtils.showShortToastSafe("官方赛事Item:" + position);
            }
        });
        rv_default_photo = (RoundAngleImageView) findViewById(R.id.rv_default_photo);
        ll_show_pic = (LinearLayout) findViewById(R.id.ll_show_pic);
        ll_take_photo = (LinearLayout) findViewById(R.id.ll_take_photo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTakePhoto.setLayoutManager(layoutManager);
        // Photos scroll horizontally, and each item gets 8 px on every side from
        // SpaceItemDecoration.
        rvTakePhoto.addItemDecoration(new SpaceItemDecoration(8));
        rl_photo_title.setOnClickListener(this);
        iv_take_photo.setOnClickListener(this);
        rv_default_photo.setOnClickListener(this);

        /**
         * 一天竞赛
         **/
        compete_name_tv = (TextView) findViewById(R.id.compete_name_tv); // 一天竞赛主标题
        rl_one_day_info = (RelativeLayout) findViewById(R.id.rl_one_day_info);
        rl_white_bg = (RelativeLayout) findViewById(R.id.rl_white_bg);
        ll_one_day = (LinearLayout) findViewById(R.id.ll_one_day);
        rlSignUpOver = (RelativeLayout) findViewById(R.id.rl_sign_up_over);
        rlReward = (RelativeLayout) findViewById(R.id.rl_reward);
        // 奖品物流
        tvReward = (TextView) findViewById(R.id.tv_reward);
        tv_title_team_info = (TextView) findViewById(R.id.tv_title_team_info);
        rlMyTeam = (RelativeLayout) findViewById(R.id.rl_my_team);

        tv_team_info = (TextView) findViewById(R.id.tv_team_info);
        tv_team_name = (TextView) findViewById(R.id.tv_team_name);
        rlMyTeam.setOnClickListener(this);

        tvCompeteRule = (TextView) findViewById(R.id.tv_compete_rule); // 竞赛规则
        cvMyHeader = (CircleImageView) findViewById(R.id.cv_my_header); // 我的头像
        ivMineRank = (ImageView) findViewById(R.id.iv_rank_gone);
        tvMyUserName = (TextView) findViewById(R.id.tv_my_user_name); // 我的名字
        tv_sign_up_time_begin = (TextView) findViewById(R.id.tv_sign_up_time_begin);
        rl_sign_up_time = (RelativeLayout) findViewById(R.id.rl_sign_up_time);
        tvOverEnrollNum = (TextView) findViewById(R.id.tv_enroll_over_num); // 报名人数
        tvOverSignUpTime = (TextView) findViewById(R.id.tv_over_sign_up_time); // 报名时间
        tvOverUpLoadTime = (TextView) findViewById(R.id.tv_over_load_time); //  上传时间
        tvOverResultTime = (TextView) findViewById(R.id.tv_over_result_time); // 结果公示
        tvMyRank = (TextView) findViewById(R.id.tv_my_rank_num); // 当前排名
        rl_goal = (RelativeLayout) findViewById(R.id.rl_goal); // 进度
        rl_step = (RelativeLayout) findViewById(R.id.rl_step); // 步数

        rl_step_upload_time = (RelativeLayout) findViewById(R.id.rl_step_upload_time);
        tv_step_upload_time = (TextView) findViewById(R.id.tv_step_upload_time);

        tv_my_goal_num = (TextView) findViewById(R.id.tv_my_goal_num); // 进度数
        tvMyStep = (TextView) findViewById(R.id.tv_my_step_num);//  竞赛步数
        tvMyStepUnit = (TextView) findViewById(R.id.tv_my_step_unit); // 步数单位
        tvTargetNum = (TextView) findViewById(R.id.tv_target_num); // 目标步数and百分比
        rlRankTop = (RelativeLayout) findViewById(R.id.rl_rank_top);
        rlRankTop.setOnClickListener(this);

        /**
         * 头布局
         */
        ivBg = (ImageView) findViewById(R.id.iv_bg); // 竞赛头图
        teamSportView = (TeamSportView) findViewById(R.id.sport_view);
        tv_compete_state = (TextView) findViewById(R.id.tv_compete_state);
        tvMoreRank = (TextView) findViewById(R.id.tv_more_rank);
        ivRule = (ImageView) findViewById(R.id.iv_rule);
        lvRank = (NoScrollListview) findViewById(R.id.lv_rank);
        tvTarget = (TextView) findViewById(R.id.tv_target);
        tvMoreRank.setOnClickListener(this);
        /** 奖品物流 */

        rv_rewards = (NoScrollRecyclerView) findViewById(R.id.rv_rewards);
        // The inner lists turn off vertical scrolling so the enclosing NestedScrollView scrolls
        // the page as a whole.
        LinearLayoutManager rewardsLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 滚动竖直方向 不可滚动
                return false;
            }
        };
        rewardsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_rewards.setLayoutManager(rewardsLayoutManager);
        rewardsBeanList = new ArrayList<>();
        competeLogisticsAdapter = new CompeteLogisticsAdapter(rewardsBeanList);
        rv_rewards.setAdapter(competeLogisticsAdapter);

        rl_step_type = (RelativeLayout) findViewById(R.id.rl_step_type);
        tv_target = (TextView) findViewById(R.id.tv_target);

        rl_logistics = (RelativeLayout) findViewById(R.id.rl_logistics);

        /** 竞赛任务 */
        rl_compete_task = (RelativeLayout) findViewById(R.id.rl_compete_task);
        tv_task_name = (TextView) findViewById(R.id.tv_task_name);
        task_more = (ImageView) findViewById(R.id.task_more);
        lv_compete_task = (NoScrollListview) findViewById(R.id.lv_compete_task);
        rv_activity_list = (NoScrollRecyclerView) findViewById(R.id.rv_activity_list);
        rv_lottery_list = (NoScrollRecyclerView) findViewById(R.id.rv_lottery_list);

        tv_title_step_info = (TextView) findViewById(R.id.tv_title_step_info);
        tv_title_sign_info = (TextView) findViewById(R.id.tv_title_sign_info);
        tv_title_compete_rule = (TextView) findViewById(R.id.tv_title_compete_rule);
        tv_title_compete_rule.setOnClickListener(this);
        rl_rank = (RelativeLayout) findViewById(R.id.rl_rank);
        tv_title_rank = (TextView) findViewById(R.id.tv_title_rank);

        rl_step_info = (RelativeLayout) findViewById(R.id.rl_step_info);

        iv_compete_down = (ImageView) findViewById(R.id.iv_compete_down);
        iv_compete_up = (ImageView) findViewById(R.id.iv_compete_up);

        rv_multiple_image = (RecyclerView) findViewById(R.id.rv_multiple_image);
        ll_enroll_num = (LinearLayout) findViewById(R.id.ll_enroll_num);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 滚动竖直方向 不可滚动
                return false;
            }
        };
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_multiple_image.setLayoutManager(layoutManager2);
        BottomimgData = new ArrayList<>();
        competeImageListAdapter = new CompeteImageListAdapter(BottomimgData);
        rv_multiple_image.setAdapter(competeImageListAdapter);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 滚动竖直方向 不可滚动
                return false;
            }
        };
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rv_activity_list.setLayoutManager(layoutManager3);
        activityListData = new ArrayList<>();
        // These two adapters receive compress as it is when the views are bound, before any
        // refreshPage has run.
        competeVoteListAdapter = new CompeteVoteListAdapter(activityListData, compress);
        rv_activity_list.setAdapter(competeVoteListAdapter);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 滚动竖直方向 不可滚动
                return false;
            }
        };
        rv_lottery_list.setLayoutManager(layoutManager4);
        lotteryListData = new ArrayList<>();
        competeLotteryListAdapter = new CompeteActivityListAdapter(lotteryListData,compress);
        rv_lottery_list.setAdapter(competeLotteryListAdapter);

        competeTaskData = new ArrayList<>();
        shortCompeteTaskAdapter = new ShortCompeteTaskAdapter(this, competeTaskData);
        lv_compete_task.setAdapter(shortCompeteTaskAdapter);
        task_more.setOnClickListener(this);
        // Every task row opens the full task list for the current compete, whatever row was
        // tapped.
        lv_compete_task.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this,ShortCompeteTaskActivity.class);
            intent.putExtra("belongid", TextUtils.isEmpty(aid) ? activeid : aid);
            startActivity(intent);
        });
    }

    /**
     * Resets the state that the refresh listener reads and registers the broadcast receiver before
     * the first refresh. aid and fromActivity come from the launching intent.
     */
    private void initData() {
        // "-1" means no compete selected yet; it is also part of the cache key until the intent id
        // is read on the first refresh or on an offline start.
        activeid = "-1";
        firstEnter = true;
        isSelected = false;
        isHaveActive = false;
        isOnedayCompete = false;
        userid = LoginInfoSp.getInstance(mActivity).getUserId();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lorrero.dascom.module_compete.activity.PhotoDetailsActivity");
        filter.addAction("com.lorrero.dascom.module_health.HealthActivity");
        // Registered here and unregistered in onDestroy.
        mActivity.registerReceiver(mReceiver, filter);
        Intent intent = getIntent();
        aid = intent.getStringExtra("aid");
        fromActivity = intent.getStringExtra("fromActivity");
    }

    /**
     * Binds the title bar, the placeholder layouts and the agreement dialog. The OK text starts
     * unclickable and is enabled only by the agreement checkbox in onClick.
     */
    private void initView() {
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("竞赛详情");
        iv_back = (ImageView)findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        titleLayout = (RelativeLayout) findViewById(R.id.compete_title_bar);
        ll_no_page = (LinearLayout) findViewById(R.id.ll_no_page);
        no_net_work = (LinearLayout) findViewById(R.id.no_net_work);
        iv_more_list = (ImageView) findViewById(R.id.iv_more_list);

        // 信息采集协议
        agree_dialog = (RelativeLayout) findViewById(R.id.agree_dialog);
        tv_agree_title = (TextView) findViewById(R.id.tv_agree_title);
        tv_agree_content = (TextView) findViewById(R.id.tv_agree_content);
        webview_agree_content = (WebView) findViewById(R.id.webview_agree_content);
        webview_agree_content.setWebViewClient(new WebViewClient());
        tv_agree_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        btn_agree_due = (CheckBox) findViewById(R.id.btn_agree_due);
        btn_agree_due.setOnClickListener(this);
        btn_agree_due.setChecked(false);
        tv_agree_ok = (TextView) findViewById(R.id.tv_agree_ok);
        tv_agree_ok.setClickable(false);
        tv_agree_ok.setOnClickListener(this);

        iv_more_list.setVisibility(View.GONE);
        tv_more_list = (TextView) findViewById(R.id.tv_more_list);
        tv_more_list.setVisibility(View.GONE);
        // The popup entry starts hidden, but it is still wired to showRegionPopupWindow.
        tv_more_list.setOnClickListener(view -> showRegionPopupWindow());
    }

    /**
     * 显示竞赛列表信息的PopupWindow
     */
    private void showRegionPopupWindow() {
        // 获取屏幕宽
        int screenWidth;
        // 竞赛列表信息布局View
        View popView = View.inflate(mActivity, R.layout.layout_popmenu_region_list, null);
        // upImage comes from the view inflated on this call, while competeListView and popupWindow
        // keep the views from the first call.
        ImageView upImage = (ImageView) popView.findViewById(R.id.id_imageUp);
        if (null == competeList) return;
        if (null == competeListView) {
            competeListView = (ListView) popView.findViewById(R.id.pop_menu_region_list);
        }
        competeListView.setVerticalScrollBarEnabled(false);
        competeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick dismisses the popup and switches mode by atype. "2" copies the id into
                // aid, hides the marquee and slogan and fetches one-day data; any other type shows
                // them and fetches legacy data.
                popupWindow.dismiss();
                activeid = (String) competeList.get(position).get("activeid");
                activename = (String) competeList.get(position).get("activename");
                atype = (String) competeList.get(position).get("atype");
                if ("2".equals(atype)) {
                    aid = activeid;
                    rl_marquee.setVisibility(View.GONE);
                    rl_slogan.setVisibility(View.GONE);
                    getOneDayCompeteData(aid);
                } else {
                    rl_marquee.setVisibility(View.VISIBLE);
                    rl_slogan.setVisibility(View.VISIBLE);
                    getCompeteData(activeid);
                }
                isSelected = true;
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        if (null == popupWindow) {
            // The popup is 60 % of the screen width and full height, so a 1080 px screen gives 648
            // px. The constructor's focusable flag lets it take input.
            popupWindow = new PopupWindow(popView, (int) (screenWidth * 0.6f), -1, true);
        }
        popupWindow.setAnimationStyle(R.style.MenuAnimationLeftRight);
        ColorDrawable dw = new ColorDrawable(0xFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Dims the activity window to alpha 0.4 while the popup is open. Both the up arrow and the
        // dismiss listener restore it to 1.0.
        popFadeDegree(0.4f);
        //找到当前活动id在列表中的位置
        int position = 0;
        // position ends as the last index whose activeid equals the current activeid, or 0 when
        // none matches.
        for (int n = 0; n < competeList.size(); n++) {
            String id = (String) competeList.get(n).get("activeid");
            if ("2".equals(atype) || isOnedayCompete){
                if (activeid.equals(id)){
                    position = n;
                }
            }else {
                if (activeid.equals(id)){
                    position = n;
                }
            }
        }
        // After a pick, the existing adapter gets the new selection and the list scrolls to it.
        // Before any pick, a new adapter is built with the found position.
        if (isSelected) {
            competeListView.setSelection(position);
            regionAdapter.setmSelectedId(position);
            regionAdapter.refresh(competeList);
        } else {
            if (null != competeList) {
                regionAdapter = new CompeteListAdapter(mActivity, competeList, position);
                competeListView.setAdapter(regionAdapter);
            }
        }
        if (!popupWindow.isShowing()) {
            // The popup is anchored to the title bar's window at the right edge, and it is shown
            // only if not already showing.
            popupWindow.showAtLocation(titleLayout, Gravity.RIGHT, 0, 0);
        }
        upImage.setOnClickListener(view -> {
            popupWindow.dismiss();
            popFadeDegree(1.0f);
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                popFadeDegree(1.0f);
            }
        });
    }

    /**
     * Sets the alpha of the activity window: 0.4 dims the page behind the popup and 1.0 restores
     * it.
     */
    private void popFadeDegree(float popDegree) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = popDegree;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Single click dispatcher for the views registered in initView and initRefreshView. Most
     * branches open a screen with the current activeid, aid or targetid; the rule title and the
     * agreement checkbox only toggle views.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_my_activity) {
            // 竞赛地图
            Intent intent2;
            // Version "4" opens NewCompeteDetailActivity and every other version opens
            // NewCompeteBillboardActivity, both with the same extras.
            if ("4".equals(version)){
                intent2 = new Intent(mContext, NewCompeteDetailActivity.class);
            }else{
                intent2 = new Intent(mContext, NewCompeteBillboardActivity.class);
            }
            intent2.putExtra("logo", background);
            intent2.putExtra("activename", activename);
            intent2.putExtra("version", version);
            intent2.putExtra("activeid", activeid);
            startActivity(intent2);
        }else if (id == R.id.ll_apply_insider) {
            // The entry's label decides its role. After a belong above 0 it opens the region
            // screen. Otherwise it checks the system permit flag and opens either the cut-scenes
            // or the start-track route, depending on whether Constants.TRACK_STATE is start, pause
            // or pause_self.
            if ("专区入口".equals(tv_apply_insider.getText().toString())) {
                Intent intentregion = new Intent(mContext, RegionActivity.class);
                intentregion.putExtra("belong", belong);
                startActivity(intentregion);
            } else {
                if (LoginInfoSp.getInstance(mActivity).getSystemPermit() != 1) {
                    ToastUtils.showToastCentre(mActivity, "您的手机不支持该功能");
                    return;
                }
                if ("start".equals(Constants.TRACK_STATE) || "pause".equals(Constants.TRACK_STATE)
                        || "pause_self".equals(Constants.TRACK_STATE)) {
                    ARouter.getInstance().build("/module_health/activity/CutScenesActivity").navigation();
                } else {
                    ARouter.getInstance().build("/module_health/activity/StartTrackActivity").navigation();
                }
            }
        } else if (id == R.id.rl_marquee) { // 跳转至竞赛公告界面
            Intent intent2 = new Intent(mContext, NoticeActivity.class);
            intent2.putExtra("gnotice", gnotice);
            startActivity(intent2);
        } else if (id == R.id.rl_compete_data) {
            Intent intent2 = new Intent(mContext, NewCompeteBillboardActivity.class);
            intent2.putExtra("logo", background);
            intent2.putExtra("activename", activename);
            intent2.putExtra("version", version);
            intent2.putExtra("activeid", activeid);
            startActivity(intent2);
        } else if (id == R.id.rl_billboard_title) { // 跳转至更多团队页面
            Intent intent = new Intent(mContext, MoreTeamActivity.class);
            intent.putExtra("activeid", activeid);
            startActivity(intent);
        } else if (id == R.id.rl_trends_title) { // 跳转至更多竞赛动态页面
            Intent intent = new Intent(mContext, MoreTrendsActivity.class);
            intent.putExtra("activeid", activeid);
            startActivity(intent);
        } else if (id == R.id.rl_vote_title) { // 跳转至更多竞赛投票页面
            // The more-votes page opens only with more than three votes, the same case in which
            // refreshVoteData shows the arrow.
            if (voteList.size() > 3) {
                Intent intent = new Intent(mContext, MoreVoteActivity.class);
                intent.putExtra("activeid", activeid);
                startActivity(intent);
            }
        } else if (id == R.id.rl_photo_title) { // 跳转至竞赛照片页面
            Intent intent = new Intent(mContext, PhotoDetailsActivity.class);
            intent.putExtra("activeId", activeid);
            intent.putExtra("nextPageUrl", nextPageUrl);
            intent.putExtra("isFirst", isFirst);
            startActivity(intent);
        } else if (id == R.id.iv_take_photo) { // 跳转至竞赛照片页面
            Intent intent = new Intent(mContext, PhotoDetailsActivity.class);
            intent.putExtra("activeId", activeid);
            intent.putExtra("nextPageUrl", nextPageUrl);
            intent.putExtra("isFirst", isFirst);
            startActivity(intent);
        } else if (id == R.id.rv_default_photo) { // 跳转至竞赛照片页面
            Intent intent = new Intent(mContext, PhotoDetailsActivity.class);
            intent.putExtra("activeId", activeid);
            intent.putExtra("nextPageUrl", nextPageUrl);
            intent.putExtra("isFirst", isFirst);
            startActivity(intent);
        } else if (id == R.id.rl_propaganda_title) { // 跳转至更多竞赛宣传页面
            Intent intent = new Intent(mActivity, ArticleMoreActivity.class);
            if (mPropagandaData != null) {
                // toString on a missing title, gid or sid throws. The section map comes from the
                // server's article entry.
                intent.putExtra("title", mPropagandaData.get("title").toString());
                intent.putExtra("gid", mPropagandaData.get("gid").toString());
                intent.putExtra("sid", mPropagandaData.get("sid").toString());
            }
            startActivity(intent);
        } else if (id == R.id.rl_star_team_title) {
            Intent intent = new Intent(mActivity, ArticleMoreActivity.class);
            if (mStartTeamData != null) {
                intent.putExtra("title", mStartTeamData.get("title").toString());
                intent.putExtra("gid", mStartTeamData.get("gid").toString());
                intent.putExtra("sid", mStartTeamData.get("sid").toString());
            }
            startActivity(intent);
        } else if (id == R.id.rl_vip_interview_title) {
            Intent intent = new Intent(mActivity, ArticleMoreActivity.class);
            if (mVipInterviewData != null) {
                intent.putExtra("title", mVipInterviewData.get("title").toString());
                intent.putExtra("gid", mVipInterviewData.get("gid").toString());
                intent.putExtra("sid", mVipInterviewData.get("sid").toString());
            }
            startActivity(intent);
        } else if (id == R.id.iv_credit_shop) { // 跳转至积分商城界面
            Intent intent = new Intent(mActivity, CreditShopActivity.class);
            intent.putExtra("creditShopUrl", creditShopUrl);
            startActivity(intent);
        } else if (id == R.id.tv_more_rank) {
            Intent intent3 = new Intent(this, RankListActivity.class);
            intent3.putExtra("aid", TextUtils.isEmpty(aid) ? activeid : aid);
            intent3.putExtra("tid", targetid);
            startActivity(intent3);
        } else if (id == R.id.tv_title_compete_rule) { // 竞赛规则折叠
            // The rule body follows the up arrow: up visible means expanded, and a click collapses
            // it; otherwise the click expands it.
            if (iv_compete_up.getVisibility() == View.VISIBLE) {
                iv_compete_down.setVisibility(View.VISIBLE);
                iv_compete_up.setVisibility(View.GONE);
                tvCompeteRule.setVisibility(View.GONE);
            } else {
                iv_compete_down.setVisibility(View.GONE);
                iv_compete_up.setVisibility(View.VISIBLE);
                tvCompeteRule.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.rl_my_team) {// 跳转至团队详情界面
            Intent intent3 = new Intent(this, MyTeamActivity.class);
            intent3.putExtra("aid", TextUtils.isEmpty(aid) ? activeid : aid);
            intent3.putExtra("tid", targetid);
            intent3.putExtra("from", "CompeteFragment");
            startActivity(intent3);
        }else if(v.getId() == R.id.iv_back){
            onBackPressed();
        }else if (id == R.id.btn_agree_due) { // 同意隐私协议
            // Checking the box sets isAgree to "1" and makes the OK text clickable with the agree
            // colour. Unchecking reverses both.
            if (btn_agree_due.isChecked()) {
                isAgree = "1"; //1 已同意
                tv_agree_ok.setTextColor(getResources().getColor(R.color.agree_ok,null));
                tv_agree_ok.setClickable(true);
            } else {
                isAgree = "0"; //0 未同意
                tv_agree_ok.setTextColor(getResources().getColor(R.color.agree_no,null));
                tv_agree_ok.setClickable(false);
            }
        }else if(id == R.id.task_more) { // 更多任务
            Intent intent2 = new Intent(this,ShortCompeteTaskActivity.class);
            intent2.putExtra("belongid", TextUtils.isEmpty(aid) ? activeid : aid);
            startActivity(intent2);
        }
    }

    /**
     * Restarts the notice marquee. A refresh is scheduled only when nothing is cached for the
     * current key: online it scrolls to the top and refreshes after 500 ms, offline it shows the
     * no-network layout. With a cache present nothing is reloaded here.
     */
    @Override
    public void onResume() {
        super.onResume();
        tv_notice.startScroll();
        String result = PreferenceHelper.get(mActivity, "new_compete",
                "competeDataResponse" + userid + activeid, "");
        if ("".equals(result)) {
            if (NetworkUtils.isConnected()) {
                no_net_work.setVisibility(View.GONE);
                if (refresh_layout != null) {
                    scroll_view.smoothScrollTo(0, 0);
                    refresh_layout.autoRefresh(500);
                }
            } else {
                refresh_layout.setVisibility(View.GONE);
                no_net_work.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stops the marquee that onResume started.
     */
    @Override
    public void onStop() {
        super.onStop();
        tv_notice.stopScroll();
    }

    /**
     * Undoes the receiver registration from initData and releases any loaded third-party ad.
     * isRepeat is reset so a new instance can request an ad again.
     */
    @Override
    public void onDestroy() {
        if (mActivity != null && mReceiver != null) {
            mActivity.unregisterReceiver(mReceiver);
        }
        isRepeat = true;
        if (adUtils != null) {
            adUtils.release();
        }
        super.onDestroy();
    }

    /**
     * super.onBackPressed runs first. Opened from ChooseUnitTeamActivity, it then finishes all
     * activities registered with ViewManager, including this one. Opened with msg "push", it
     * routes to the health home screen; otherwise it finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if("ChooseUnitTeamActivity".equals(fromActivity)) {
            ViewManager.getInstance().finishAllSignActivity();
        }else{
            String push = getIntent().getStringExtra("msg");
            if (!TextUtils.isEmpty(push) && push.equals("push")) {
                ARouter.getInstance().build("/module_health/HealthActivity").navigation();
            } else {
                finish();
            }
        }
    }

    /**
     * 列表项间距
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Spacing in pixels applied to each side of every item.
         */
        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        /**
         * Every item gets mSpace on all four sides, so neighbouring items end up 2 × mSpace apart;
         * with the 8 used for the photo strip, that is 16 px between photos.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            outRect.top = mSpace;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }
    }
}
