/*
 * Drives the competition tab: it fetches the user's competition list, picks one competition, and
 * draws either a regular competition page or a one-day competition layout inside a pull-to-refresh
 * scroll view. Each refresh runs getCompeteList. Its completion calls getCompeteData for regular
 * competitions, or getOneDayCompeteData when atype is "2" or a one-day aid is known. Regular-page
 * responses are stored as JSON in PreferenceHelper under a key built from userid and activeid, and
 * refreshPage always draws from that cache, so the online and offline paths share one drawing
 * routine. The selection fields activeid, activename, atype, aid and isOnedayCompete are rewritten
 * by the list callback, the region popup and the broadcast receiver before each refetch.
 */
package com.lorrero.dascom.module_compete;

import android.annotation.SuppressLint;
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
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.ImageLoaderUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.MarqueeTextView;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_base.widget.carousel.CarouselFragment;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CompeteDataResponse;
import com.lorrero.dascom.lib_http.response.CompeteListDataResponse;
import com.lorrero.dascom.lib_http.response.OneDayCompeteResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.activity.ArticleDetailedInfoActivity;
import com.lorrero.dascom.module_compete.activity.ArticleMoreActivity;
import com.lorrero.dascom.module_compete.activity.CreditShopActivity;
import com.lorrero.dascom.module_compete.activity.MoreTeamActivity;
import com.lorrero.dascom.module_compete.activity.MoreTrendsActivity;
import com.lorrero.dascom.module_compete.activity.MoreVoteActivity;
import com.lorrero.dascom.module_compete.activity.MyTeamActivity;
import com.lorrero.dascom.module_compete.activity.NewContributeActivity;
import com.lorrero.dascom.module_compete.activity.NoticeActivity;
import com.lorrero.dascom.module_compete.activity.PhotoDetailsActivity;
import com.lorrero.dascom.module_compete.activity.RankListActivity;
import com.lorrero.dascom.module_compete.adapter.CompeteListAdapter;
import com.lorrero.dascom.module_compete.adapter.CompeteTeamAdapter;
import com.lorrero.dascom.module_compete.adapter.OfficialListAdapter;
import com.lorrero.dascom.module_compete.adapter.PropagandaAdapter;
import com.lorrero.dascom.module_compete.adapter.RankListAdapter;
import com.lorrero.dascom.module_compete.adapter.StarTeamAdapter;
import com.lorrero.dascom.module_compete.adapter.TakePhotoAdapter;
import com.lorrero.dascom.module_compete.adapter.TrendsListAdapter;
import com.lorrero.dascom.module_compete.adapter.VipInterviewAdapter;
import com.lorrero.dascom.module_compete.adapter.VoteListAdapter;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteBillboardActivity;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity;
import com.lorrero.dascom.module_compete.temp4competetask.activity.CompeteTaskActivity;
import com.lorrero.dascom.module_compete.temp4region.activity.RegionActivity;
import com.lorrero.dascom.module_compete.view.TeamSportView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The fragment passes itself to setOnClickListener on title rows, buttons and tiles, so the single
 * onClick method further down handles all of those views by checking the clicked view's id.
 */
public class CompeteFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Root view inflated from layout_compete_fragment. The title bar, both error layouts and the
     * pull-to-refresh view are looked up in it, while the section views are looked up in
     * viewChild.
     */
    private View competeView;
    /**
     * Error layout used when a request fails while the device is online and nothing is cached for
     * the current selection; setDefaultPage chooses between this one and no_net_work.
     */
    private LinearLayout ll_no_page;
    /**
     * Error layout used when the device is offline and no cached page exists for the current
     * userid and activeid.
     */
    private LinearLayout no_net_work;
    private RelativeLayout rl_compete_data;
    private TextView tv_user_rank_num;
    private TextView tv_user_rank_info;
    private TextView tv_group_rank_num;
    private RoundAngleImageView raiv_head;
    private RelativeLayout title;
    private RelativeLayout titleLayout;
    private TextView tv_center;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_state;
    private TextView tv_user_rank;
    private TextView tv_group_rank;
    private TextView tv_group_rank_info;
    private ImageLoader imageLoader;
    private DisplayImageOptions competeOptions;
    private LinearLayout ll_my_activity;
    private TextView tv_my_activity;
    private ImageView iv_my_activity;
    private RelativeLayout rl_compete;
    private RelativeLayout rl_billboard;
    private RelativeLayout rl_compete_advert;
    private RelativeLayout rl_marquee;
    private RelativeLayout rl_slogan;
    private RelativeLayout rl_official_title;
    private RelativeLayout rl_vip_interview_title;
    private RelativeLayout rl_star_team_title;
    private RelativeLayout rl_propaganda_title;
    private LinearLayout ll_vip_interview;
    private LinearLayout ll_star_team;
    private LinearLayout ll_propaganda;
    private LinearLayout ll_show_pic;
    private LinearLayout ll_take_photo;
    /**
     * Notice text from the first myRace entry. An empty string hides the marquee row, and the
     * value is passed to NoticeActivity when the row is clicked.
     */
    private String gnotice;
    private MarqueeTextView tv_notice;
    /**
     * Image address taken from the competition data. It is drawn into raiv_head and also sent as
     * the "logo" extra to the billboard and detail screens.
     */
    private String background;
    private ImageView iv_take_photo;
    private RoundAngleImageView rv_default_photo;
    private PullToRefreshScrollView mPullScrollView;
    private LinearLayout ll_user_info;
    private LinearLayout ll_group_info;
    private TextView tv_slogan;
    private LinearLayout ll_vote;
    private LinearLayout ll_trends;
    private TextView tv_vote_title;
    private TextView tv_trends_title;
    private ImageView iv_more_sign;
    private RelativeLayout rl_trends_title;
    private RelativeLayout rl_vote_title;
    private TextView tv_propaganda_title;
    private ImageView iv_more_propaganda;
    private TextView tv_star_team_title;
    private ImageView iv_more_star_team;
    private TextView tv_vip_interview_title;
    private ImageView iv_more_vip_interview;
    private TextView tv_billboard_title;
    private NoScrollListview lv_propaganda;
    private RelativeLayout rl_billboard_title;
    private NoScrollListview lv_star_team;
    private NoScrollListview lv_vip_interview;
    private NoScrollListview lv_official;
    private ArrayList<Map<String, Object>> vipInterviewList;
    private ArrayList<Map<String, Object>> starTeamList;
    private ArrayList<Map<String, Object>> propagandaList;
    private ArrayList<Map<String, Object>> teamList;
    private RelativeLayout rl_base_line;
    /**
     * Entries of the "myRace" array in the cached list response; each map is read for "activeid",
     * "activename" and "atype". It backs the region popup, and it is replaced only when the cached
     * list parses to a non-null map.
     */
    private ArrayList<Map<String, Object>> competeList;
    /**
     * Name of the selected competition, set from the list or from the popup and shown as the page
     * title by refreshCompeteData.
     */
    private String activename;
    /**
     * Id of the selected competition. initData starts it at "-1", which means nothing is selected
     * yet. It is part of every page cache key, so changing it changes which cached page
     * refreshPage, onResume and the error paths read.
     */
    private String activeid;
    /**
     * Type of the selected competition. "2" routes to the one-day request, and every optional
     * section in refreshPage is shown only when this is "1".
     */
    private String atype;
    private RelativeLayout mLayoutTitle;
    private CircleImageView cvMyHeader;
    private TextView tvSignUpTimeBefore;
    private TextView tvUploadTime;
    private TextView tvResultTime;
    private TextView tvEnrollNum;
    private TextView tvMyUserName;
    private TextView tvMyRank;
    private TextView tvTargetNum;
    private TextView tvMoreRank;
    private TextView tvTarget;
    /**
     * Expanded state of the rule text in the finished one-day layout; each click on
     * ivCompeteOverRule flips it.
     */
    private boolean isShow = false;
    private TextView tvCompeteRule;
    private TextView tvReward;
    private RelativeLayout rlReward;
    private RelativeLayout rlRankTop;
    private ImageView ivRule;
    private ImageView ivCompeteRule;
    private ImageView ivCompeteOverRule;
    /**
     * Set during getCompeteList's completion when the current activeid still appears in the fresh
     * list. When it stays false, the first list entry becomes the selection.
     */
    private boolean isHaveActive;
    /**
     * Forces the one-day path even when atype is not "2". It is set when Config supplies a
     * non-empty aid during reselection, or by the health broadcast. A regular pick in the popup
     * clears it.
     */
    private boolean isOnedayCompete = false;
    private TextView tvRule;
    private TextView tvSignUpTime;
    private TextView tvOverEnrollNum;
    private TextView tvOverSignUpTime;
    private TextView tvOverUpLoadTime;
    private TextView tvOverResultTime;
    /**
     * stepNum, nickName, target and targetStep are assigned in the one-day onNext before the
     * avatar thread starts. mHandler reads them when the bitmap arrives, so teamSportView is
     * updated with values from the latest response.
     */
    private String stepNum;
    private String nickName;
    private String target;
    private String targetStep;
    private ImageView ivRank;
    private TextView tvMyStep;
    /**
     * True until the first successful list completion. That completion then selects the first
     * competition, whatever activeid held.
     */
    private boolean firstEnter;
    /**
     * Id of the one-day competition; "" means none. When it is non-empty it takes priority over
     * activeid for the one-day request, the rank list screen and the team screen.
     */
    private String aid = "";
    /**
     * Target id from the one-day response. It comes from bminfo during sign-up and from udata
     * afterwards, and it is passed as "tid" to the rank and team screens.
     */
    private String targetid = "";
    /**
     * Version string from the competition data. "4" selects the map label and
     * NewCompeteDetailActivity; any other value selects the ranking label and the billboard
     * screen.
     */
    private String version;
    /**
     * Number string from the competition data. A value above zero shows the region entry, and zero
     * or less shows the motion-track entry. It is forwarded to RegionActivity.
     */
    private String belong;
    private ImageView ivMineRank;
    private NoScrollListview lvRank;
    private LinearLayout ll_apply_insider;
    private ImageView iv_apply_insider;
    private TextView tv_apply_insider;
    /**
     * True when the photo wall has no pictures. Every photo entry point forwards it to
     * PhotoDetailsActivity as "isFirst".
     */
    private boolean isFirst;
    /**
     * Becomes true after the first pick in the region popup. From then on the popup updates the
     * existing regionAdapter instead of building a new one.
     */
    private boolean isSelected;
    private LinearLayout ll_one_day;
    /**
     * Carousel child fragment for the regular competition's advert section, located in
     * onViewCreated by R.id.fragment_advert.
     */
    private CarouselFragment mAdFragment;
    /**
     * Carousel child fragment for the one-day layout, located by R.id.ad_one_day.
     */
    private CarouselFragment adFragment;
    private RelativeLayout rlSignUpBefore;
    /**
     * Paging address from the photo wall data, forwarded unchanged by every path that opens
     * PhotoDetailsActivity.
     */
    private String nextPageUrl;
    private FragmentManager mFragmentManager;
    /**
     * Rule HTML from the finished one-day response, kept so the rule toggle in onClick can render
     * it again on each expand.
     */
    private String competeRule;
    private RelativeLayout rlSignUpOver;
    private ImageView ivBg, ivBgSignUp;
    private NoScrollListview lv_vote;
    private RelativeLayout rlMyTeam;
    private RelativeLayout rlMyTeamBefore;
    private NoScrollListview lv_trends;
    /**
     * Last non-empty advert list from a one-day response. oneDayCompeteListener indexes it by
     * carousel position; an empty response leaves the previous list in place.
     */
    private List<OneDayCompeteResponse.AdvaceBean> mAdList;
    /**
     * The three article section maps are kept whole so that clicking a section title can forward
     * its "title", "gid" and "sid" to ArticleMoreActivity.
     */
    private Map<String, Object> mStartTeamData;
    private Map<String, Object> mVipInterviewData;
    private Map<String, Object> mPropagandaData;
    private TextView tv_more_list;
    private ImageView iv_more_list;
    private TextView mTvStatusBar;
    private ImageView iv_credit_shop;
    /**
     * Full vote list. Only the first three entries are displayed, but the full size decides
     * whether the arrow shows and whether the title row opens MoreVoteActivity.
     */
    private ArrayList<Map<String, Object>> voteList;
    /**
     * Shop address from the first integralshop entry. The shop button is visible only while it is
     * non-empty.
     */
    private String creditShopUrl;
    private RelativeLayout rl_no_compete_active;
    private LinearLayout llChild;
    /**
     * Content view inflated from layout_compete_refresh and added to the scroll view. Almost every
     * section view is looked up in it, and it is hidden when an error layout replaces the page.
     */
    private View viewChild;
    private RecyclerView rvTakePhoto;
    private TeamSportView teamSportView;
    private MyGridView gv_team;
    private RelativeLayout rl_photo_title;
    private LinearLayout ll_official;
    private ArrayList<Map<String, Object>> trendsList;
    /**
     * Adapter for the region popup list. It is created the first time the popup opens, and
     * getCompeteList's completion refreshes it once it exists.
     */
    private CompeteListAdapter regionAdapter;
    /**
     * Created on the first popup open at 60% of the screen width, then reused on later opens.
     */
    private PopupWindow popupWindow;
    private ListView competeListView;
    /**
     * Carousel image height in dp, computed once in onViewCreated from the screen width.
     */
    private int height;
    private ScrollView mScrollView;
    private int mLayoutTitleHeight;
    private DisplayImageOptions billboardOptions;
    /**
     * User id read in initData. It is part of every cached page key, so cached pages are kept
     * separately for each user.
     */
    private int userid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        competeView = inflater.inflate(R.layout.layout_compete_fragment, container, false);
        ImageLoaderUtil.getImageLoader();
        // Order matters here. initView binds the error layouts, initData sets userid and the "-1"
        // activeid that make up the cache key, and initPull2RefreshView binds mPullScrollView and
        // the section views. The connectivity branch below needs all of these.
        initView();
        initData();
        initPull2RefreshView(inflater);

        if (NetworkUtils.isConnected())
        {
            no_net_work.setVisibility(View.GONE);
            if (mPullScrollView != null)
            {
                // doPullRefreshing starts the refresh. The listener registered in
                // initPull2RefreshView then calls getCompeteList because the device is connected.
                mPullScrollView.doPullRefreshing(true, 0);
            }
        }
        else
        {
            // On first creation activeid is still "-1", so for userid 42 the lookup key is
            // "competeDataResponse42-1": the page cached for the no-selection case.
            String str = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
            if ("".equals(str))
            {
                mPullScrollView.setVisibility(View.GONE);
                no_net_work.setVisibility(View.VISIBLE);
            }
            else
            {
                mPullScrollView.setVisibility(View.VISIBLE);
                no_net_work.setVisibility(View.GONE);
                // Draws the cached page without making any network request.
                refreshPage();
            }
        }
        return competeView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The carousel height scales a 110 dp design height against a 375 dp design width. A width
        // of 360 dp gives 360 * 110 / 375 = 39600 / 375 = 105 after integer division.
        int w_screen = getResources().getDisplayMetrics().widthPixels;
        int w_screen_DP = CommonUtils.px2dip(mActivity, w_screen);
        height = w_screen_DP * 110 / 375;

        // Both carousels are child fragments looked up by id. This method runs after onCreateView
        // returns, so they can only be configured here.
        FragmentManager fm = getChildFragmentManager();
        mAdFragment = (CarouselFragment) fm.findFragmentById(R.id.fragment_advert);
        mAdFragment.setCornerRadius(0);
        mAdFragment.setImgMargin(0);
        mAdFragment.setImgHeight(height);
        // Each carousel gets its own click listener: the regular one re-reads adverts from the
        // page cache, and the one-day one reads mAdList.
        mAdFragment.setOnClickListener(competeListener);
        adFragment = (CarouselFragment) fm.findFragmentById(R.id.ad_one_day);
        adFragment.setCornerRadius(0);
        adFragment.setImgMargin(0);
        adFragment.setImgHeight(height);
        adFragment.setOnClickListener(oneDayCompeteListener);
        mFragmentManager = getChildFragmentManager();
        // Both carousels start hidden. commitAllowingStateLoss lets the transaction commit even if
        // the fragment's state has already been saved.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.hide(mAdFragment);
        transaction.hide(adFragment);
        transaction.commitAllowingStateLoss();
    }

    private void init()
    {
        // Sizes the tv_status_bar placeholder to the system status bar height so the content below
        // it starts under the bar. initRefreshView calls this.
        TextView tvStatusBar = (TextView) competeView.findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvStatusBar.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = StatusBarCompat.getStatusBarHeight(mActivity);
        tvStatusBar.setLayoutParams(lp);
    }

    /**
     * Fetches the list of competitions, then decides which competition to show and which detail
     * request to send.
     */
    private void getCompeteList()
    {
        // 接口
        Map<String, Object> competeListDataRequest = HttpReqParaCommon.getBasePhpRequest(mActivity);
        // 请求
        Api mRequest = new ApiImpl();
        // The response object is not used directly. onNext stores it as JSON and onCompleted reads
        // it back, so the selection logic below always works on the cached copy.
        mRequest.getCompeteList(new CallBack<CompeteListDataResponse>(mActivity)
        {

            @Override
            public void onCompleted()
            {
                super.onCompleted();
                // The list cache key "competeListDataResponse" has no userid in it, unlike the
                // page cache key.
                String str = PreferenceHelper.get(mActivity, "new_compete", "competeListDataResponse", "");

                // Starts false and becomes true only if the scan below finds the current activeid.
                isHaveActive = false;
                ll_no_page.setVisibility(View.GONE);
                no_net_work.setVisibility(View.GONE);
                // aid is reloaded from Config on every completion, replacing any value set by the
                // popup or the health broadcast.
                aid = Config.getCompeteAid();
                // If the cached list fails to parse to a map, competeList keeps the list from the
                // previous refresh.
                Map<String, Object> map = JsonUtil.GsonToMap(str);
                if (map != null)
                {
                    competeList = (ArrayList<Map<String, Object>>) map.get("myRace");
                }
                if (competeList != null && competeList.size() != 0)
                {
                    // With activeid at "-1" no scan runs, isHaveActive stays false, and the first
                    // entry is chosen below.
                    if(!"-1".equals(activeid)){
                        for (int i = 0; i < competeList.size(); i++)
                        {
                            String selectedCompeteId = (String) competeList.get(i).get("activeid");
                            if (activeid.equals(selectedCompeteId))
                            {
                                isHaveActive = true;
                            }
                        }
                    }
                    // Example: the user picked competition "B", and a refresh returns entries "A"
                    // and "C". B is not found, isHaveActive stays false, and the selection resets
                    // to A with A's name and type.
                    if (firstEnter || !isHaveActive)
                    {
                        firstEnter = false;
                        activename = (String) competeList.get(0).get("activename");
                        activeid = (String) competeList.get(0).get("activeid");
                        atype = (String) competeList.get(0).get("atype");
                        // A non-empty aid from Config switches to the one-day path during this
                        // reselection, even when the first entry's atype is "1".
                        if (!"".equals(aid))
                        {
                            isOnedayCompete = true;
                        }
                    }
                    if (regionAdapter != null)
                    {
                        regionAdapter.refresh(competeList);
                    }
                    // A non-empty aid takes priority over activeid, so the one-day competition
                    // requested can differ from the list entry that is selected.
                    if ("2".equals(atype) || isOnedayCompete)
                    {
                        rl_marquee.setVisibility(View.GONE);
                        rl_slogan.setVisibility(View.GONE);
                        if(!"".equals(aid)) {
                            getOneDayCompeteData(aid);
                        }
                        else
                        {
                            getOneDayCompeteData(activeid);
                        }
                    }
                    else
                    {
                        // The regular path makes the marquee and slogan rows visible again after
                        // the one-day path hid them. refreshCompeteData and refreshPage hide them
                        // again when their text is empty.
                        rl_marquee.setVisibility(View.VISIBLE);
                        rl_slogan.setVisibility(View.VISIBLE);
                        getCompeteData(activeid);
                    }


                }
                else
                {
                    // With an empty list the page request still runs with "-1". Its onCompleted
                    // leaves rl_no_compete_active visible because the id it received is "-1".
                    getCompeteData("-1");
                    rl_base_line.setVisibility(View.VISIBLE);
                    mPullScrollView.onPullDownRefreshComplete();
                    rl_no_compete_active.setVisibility(View.VISIBLE);
                    ll_one_day.setVisibility(View.GONE);
                    rl_compete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(CompeteListDataResponse competeListDataResponse)
            {
                super.onNext(competeListDataResponse);
                // The whole list is serialized, logged and stored so that onCompleted can read it
                // back from PreferenceHelper.
                String jsonStr = JsonUtil.GsonString(competeListDataResponse);
                Log.e("compete_list",jsonStr);
                PreferenceHelper.put(mActivity, "new_compete", "competeListDataResponse", jsonStr);
            }

            @Override
            public void onError(Throwable throwable)
            {
                super.onError(throwable);
                // On a failed list request the fallback is the cached page for the current
                // activeid. ll_no_page is used when online and no_net_work when offline, and both
                // are shown only if that cache is empty.
                String str = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
                if (NetworkUtils.isConnected())
                {
                    setDefaultPage(str, ll_no_page);
                }
                else
                {
                    setDefaultPage(str, no_net_work);
                }
                // Ends the refresh indicator in both fallback cases, because no further request
                // will end it.
                mPullScrollView.onPullDownRefreshComplete();
            }
        }, competeListDataRequest);
    }

    /**
     * Requests one-day data for activeId together with the user's id and draws it directly from
     * the response; unlike the regular page, nothing is cached here.
     */
    private void getOneDayCompeteData(String activeId)
    {
        // 接口
        Map<String, Object> competeDataRequest = HttpReqParaCommon.getBasePhpRequest(mActivity);
        competeDataRequest.put("userid", LoginInfoSp.getInstance(mActivity).getUserId());
        competeDataRequest.put("aid", activeId);
        // 请求
        Api api = new ApiImpl();
        api.getOneDayActInfo(new CallBack<List<OneDayCompeteResponse>>(mActivity)
        {
            @Override
            public void onNext(List<OneDayCompeteResponse> listOneDays)
            {
                super.onNext(listOneDays);
                // Ends the refresh, then hides every regular-competition section so that only
                // ll_one_day remains on screen.
                mPullScrollView.onPullDownRefreshComplete();
                viewChild.setVisibility(View.VISIBLE);
                viewChild.setFocusable(true);
                viewChild.setFocusableInTouchMode(true);
                viewChild.requestFocus();
                ll_one_day.setVisibility(View.VISIBLE);
                ll_trends.setVisibility(View.GONE);
                rl_compete_advert.setVisibility(View.GONE);
                ll_take_photo.setVisibility(View.GONE);
                ll_vote.setVisibility(View.GONE);
                ll_star_team.setVisibility(View.GONE);
                ll_propaganda.setVisibility(View.GONE);
                rl_billboard.setVisibility(View.GONE);
                ll_official.setVisibility(View.GONE);
                iv_credit_shop.setVisibility(View.GONE);
                ll_vip_interview.setVisibility(View.GONE);
                rl_base_line.setVisibility(View.GONE);
                rl_no_compete_active.setVisibility(View.GONE);
                rl_compete.setVisibility(View.GONE);

                // Only the first element of the returned list is drawn.
                OneDayCompeteResponse oneDayCompeteResponse = listOneDays.get(0);
                String state = oneDayCompeteResponse.getState();

                // State "1" shows the sign-up layout rlSignUpBefore. Any other value, including
                // null, shows the finished layout rlSignUpOver.
                if("1".equals(state)){
                    rlSignUpBefore.setVisibility(View.VISIBLE);
                    rlSignUpOver.setVisibility(View.GONE);
                    List<OneDayCompeteResponse.AdvaceBean> advaceBeenList = oneDayCompeteResponse.getAdvace();
                    refreshAdData(advaceBeenList);
                    ImageLoaderUtil.displayHeadIcon(oneDayCompeteResponse.getPinfo().getTheme(), ivBgSignUp);
                    String themColor = oneDayCompeteResponse.getPinfo().getThemecolor();
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse. The empty catch keeps that from stopping the rest of the sign-up
                    // drawing and leaves the previous background.
                    if(!TextUtils.isEmpty(themColor)){
                        try
                        {
                            rlSignUpBefore.setBackgroundColor(Color.parseColor(themColor));
                        }
                        catch (Exception e)
                        {
                        }
                    }

                    // During sign-up the target id comes from bminfo; the finished branch takes it
                    // from udata instead.
                    targetid = oneDayCompeteResponse.getBminfoBean().getTargetid();
                    // ivCompeteRule and ivRank are bound to the same view id, so these paired
                    // calls change one view. During sign-up the rule text is shown at once instead
                    // of behind the toggle.
                    if(TextUtils.isEmpty(oneDayCompeteResponse.getPinfo().getRule())){
                        ivCompeteRule.setVisibility(View.GONE);
                        ivRank.setVisibility(View.GONE);
                        tvRule.setVisibility(View.GONE);
                    }
                    else
                    {
                        ivCompeteRule.setVisibility(View.VISIBLE);
                        ivRank.setVisibility(View.VISIBLE);
                        tvRule.setVisibility(View.VISIBLE);
                        tvRule.setText(Html.fromHtml(oneDayCompeteResponse.getPinfo().getRule()));
                    }
                    tvTarget.setText(oneDayCompeteResponse.getBminfoBean().getTarget());
                    OneDayCompeteResponse.ActimeBean actimeBean = oneDayCompeteResponse.getActime();
                    // Each time range is joined with "-": a start "A" and end "B" display as
                    // "A-B".
                    tvSignUpTimeBefore.setText(actimeBean.getSignts() + "-" + actimeBean.getSignte());
                    tvSignUpTime.setText(actimeBean.getActives() + "-" + actimeBean.getActivee());
                    tvUploadTime.setText(actimeBean.getEndtime());
                    tvResultTime.setText(actimeBean.getAnnouncet());
                    // The enrollment count is shown with the "人" unit appended, e.g. 30 becomes
                    // "30人".
                    tvEnrollNum.setText(oneDayCompeteResponse.getPinfo().getBmNum() + "人");
                }
                else
                {
                    rlSignUpBefore.setVisibility(View.GONE);
                    rlSignUpOver.setVisibility(View.VISIBLE);
                    // competeRule is kept for the toggle. When it is present the text is set now,
                    // but tvCompeteRule stays GONE until the rule arrow is clicked.
                    competeRule = oneDayCompeteResponse.getPinfo().getRule();
                    if(TextUtils.isEmpty(competeRule)){
                        ivCompeteOverRule.setVisibility(View.GONE);
                        tvCompeteRule.setVisibility(View.GONE);
                    }
                    else
                    {
                        ivCompeteOverRule.setVisibility(View.VISIBLE);
                        tvCompeteRule.setVisibility(View.GONE);
                        tvCompeteRule.setText(Html.fromHtml(competeRule));
                    }


                    ArrayList<OneDayCompeteResponse.AdvaceBean> advaceBeenList = oneDayCompeteResponse.getAdvace();
                    refreshAdData(advaceBeenList);
                    ImageLoaderUtil.displayHeadIcon(oneDayCompeteResponse.getPinfo().getTheme(), ivBg);
                    String themColor = oneDayCompeteResponse.getPinfo().getThemecolor();
                    if(!TextUtils.isEmpty(themColor)){
                        rlSignUpOver.setBackgroundColor(Color.parseColor(themColor));
                    }
                    // mHandler reads these fields, so they must be assigned before the thread
                    // below starts.
                    stepNum = oneDayCompeteResponse.getUdata().getStepnumber();
                    nickName = oneDayCompeteResponse.getUdata().getNickname();
                    target = oneDayCompeteResponse.getUdata().getTargetval();
                    targetid = oneDayCompeteResponse.getUdata().getTargetid();
                    String targetNum = oneDayCompeteResponse.getUdata().getTarget();
                    targetStep = oneDayCompeteResponse.getUdata().getTargetstep();
                    if(!TextUtils.isEmpty(targetNum)){
                        tvTargetNum.setText(targetNum);
                    }
                    tvOverEnrollNum.setText(oneDayCompeteResponse.getPinfo().getBmNum() + "人");
                    // returnBitMap does blocking network I/O, so it runs on a plain background
                    // thread. The bitmap is posted to mHandler with what set to 1, so
                    // teamSportView is updated on the handler's thread. The Runnable uses
                    // oneDayCompeteResponse, which is effectively final.
                    new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = returnBitMap(oneDayCompeteResponse.getUdata().getAvatar());
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                    List<OneDayCompeteResponse.RankBean> rankList = oneDayCompeteResponse.getRank();
                    // A new RankListAdapter is built for each response, replacing the previous
                    // list contents.
                    RankListAdapter adapter = new RankListAdapter(getContext(),rankList);
                    lvRank.setAdapter(adapter);
                    OneDayCompeteResponse.UrankBean urankBean = oneDayCompeteResponse.getUrank();
                    ImageLoaderUtil.displayHeadIcon(urankBean.getAvatar(), cvMyHeader);
                    String mRank = urankBean.getRank();//1，2，3其他
                    // Ranks "1", "2" and "3" show their medal icons. Any other value sets the icon
                    // INVISIBLE, which keeps its space in the layout so the row does not shift.
                    if("1".equals(mRank))
                    {
                        ivMineRank.setVisibility(View.VISIBLE);
                        ivMineRank.setImageResource(R.drawable.icon_first);
                    }
                    else if("2".equals(mRank))
                    {
                        ivMineRank.setVisibility(View.VISIBLE);
                        ivMineRank.setImageResource(R.drawable.icon_second);
                    }
                    else if("3".equals(mRank))
                    {
                        ivMineRank.setVisibility(View.VISIBLE);
                        ivMineRank.setImageResource(R.drawable.icon_three);
                    }
                    else
                    {
                        ivMineRank.setVisibility(View.INVISIBLE);
                    }
                    tvMyUserName.setText(urankBean.getNickname());
                    // The rank string is wrapped in the "第…名" pattern, e.g. "12" becomes "第12名".
                    tvMyRank.setText("第" + mRank +"名");
                    tvMyStep.setText(urankBean.getStepnumber());
                    OneDayCompeteResponse.ActimeBean ab  = oneDayCompeteResponse.getActime();
                    tvOverSignUpTime.setText(ab.getActives() + "-" + ab.getActivee());
                    tvOverUpLoadTime.setText(ab.getEndtime());
                    tvOverResultTime.setText(ab.getAnnouncet());
                }
            }

            @Override
            public void onCompleted()
            {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable throwable)
            {
                super.onError(throwable);
                // On error the refresh stops, and the one-day layout keeps whatever it last
                // showed.
                mPullScrollView.onPullDownRefreshComplete();
            }
        }, competeDataRequest);
    }

    /**
     * Downloads the image at url synchronously and decodes it. It returns null when an IOException
     * occurs (MalformedURLException is one) or when BitmapFactory cannot decode the stream. It
     * blocks, so callers run it off the main thread.
     */
    private Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            URL myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                // The inner finally closes the stream even if decoding throws.
                is.close();
            }
        }
        catch (IOException e) {
        }
        finally {
            // The connection is released in the outer finally on every path once it has been
            // opened.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Created with the no-argument constructor, this Handler is bound to the Looper of the thread
     * that builds the fragment, normally the main thread. It carries avatar bitmaps from the
     * download thread, and what 1 is the only message it acts on.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    // The bitmap can be null after a failed download; it is passed on together
                    // with the step, nickname and target fields the one-day onNext stored.
                    teamSportView.updateView(stepNum, bitmap, nickName, target, targetStep);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests the regular page for activeId, caches the response, and leaves drawing to
     * refreshPage in onCompleted.
     */
    private void getCompeteData(String activeId)
    {
        // 接口
        Map<String, Object> competeDataRequest = HttpReqParaCommon.getBasePhpRequest(mActivity);
        competeDataRequest.put("activeid", activeId);
        // 请求
        Api mRequest = new ApiImpl();
        mRequest.getCompeteData(new CallBack<CompeteDataResponse>(mActivity)
        {
            @Override
            public void onCompleted()
            {
                super.onCompleted();
                // refreshPage builds its key from the activeid field, not from this parameter. The
                // two match whenever this method was called with activeid, so the page just cached
                // is the one drawn.
                refreshPage();
                viewChild.setVisibility(View.VISIBLE);
                // When the id is "-1", the no-competition placeholder stays visible and rl_compete
                // keeps its current state.
                if(!"-1".equals(activeId)){
                    rl_no_compete_active.setVisibility(View.GONE);
                    rl_compete.setVisibility(View.VISIBLE);
                }
                ll_one_day.setVisibility(View.GONE);
                ll_no_page.setVisibility(View.GONE);
                no_net_work.setVisibility(View.GONE);

                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onNext(CompeteDataResponse competeDataResponse)
            {
                super.onNext(competeDataResponse);
                String jsonStr = JsonUtil.GsonString(competeDataResponse);
                // The key is built from the activeId parameter, so the response is stored under
                // the competition it was requested for.
                PreferenceHelper.put(mActivity, "new_compete", "competeDataResponse" + userid + activeId, jsonStr);
            }

            @Override
            public void onError(Throwable throwable)
            {
                super.onError(throwable);
                // On failure it falls back to the cached page for the current activeid field. The
                // chosen error layout appears only if that cache is empty.
                String str = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
                if (NetworkUtils.isConnected())
                {
                    setDefaultPage(str, ll_no_page);
                }
                else
                {
                    setDefaultPage(str, no_net_work);
                }
                if(!"-1".equals(activeId)){
                    rl_no_compete_active.setVisibility(View.GONE);
                }
                mPullScrollView.onPullDownRefreshComplete();
            }
        }, competeDataRequest);
    }

    /**
     * When cachedJson is empty there is no cache to fall back on, so the content is hidden and the given
     * error layout is shown. Otherwise the cached page is drawn and the error layout hidden.
     */
    private void setDefaultPage(String cachedJson, LinearLayout layout)
    {
        // 如果没有保存过值
        if ("".equals(cachedJson))
        {
            // rl_base_line is hidden as well; refreshCompeteData makes it visible again.
            viewChild.setVisibility(View.GONE);
            rl_base_line.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }
        else
        {
            layout.setVisibility(View.GONE);
            viewChild.setVisibility(View.VISIBLE);
            refreshPage();
        }
    }

    /**
     * Draws the regular page from the cached JSON for userid and activeid, and does nothing when
     * the cache is empty. Each optional section appears only when its array is non-empty and atype
     * is "1", so for one-day or unknown types they all stay hidden. Each refresh helper receives
     * only the first element of its array.
     */
    private void refreshPage() {
        String str = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
        if (!"".equals(str))
        {
            Map<String, Object> allDate = JsonUtil.GsonToMap(str);
            // An empty myRace array shows the one-day container instead of the regular header.
            if (((ArrayList<Map<String, Object>>) allDate.get("myRace")).size() != 0)
            {
                rl_compete.setVisibility(View.VISIBLE);
                ll_one_day.setVisibility(View.GONE);
                ArrayList<Map<String, Object>> competeData = (ArrayList<Map<String, Object>>) allDate.get("myRace");
                refreshCompeteData(competeData.get(0));
            }
            else
            {
                rl_compete.setVisibility(View.GONE);
                ll_one_day.setVisibility(View.VISIBLE);
            }
            if (((ArrayList<Map<String, Object>>) allDate.get("advacelist")).size() != 0
                    && "1".equals(atype))
            {
                rl_compete_advert.setVisibility(View.VISIBLE);
                ArrayList<Map<String, Object>> advertData = (ArrayList<Map<String, Object>>) allDate.get("advacelist");
                refreshAdvertData(advertData);
            }
            else
            {
                rl_compete_advert.setVisibility(View.GONE);
            }
            if (((ArrayList<Map<String, Object>>) allDate.get("actdynamic")).size() != 0
                    && "1".equals(atype))
            {  // actdynamic 活动动态
                ll_trends.setVisibility(View.VISIBLE);
                ArrayList<Map<String, Object>> trendsData = (ArrayList<Map<String, Object>>) allDate.get("actdynamic");
                refreshTrendsData(trendsData.get(0));
            }
            else
            {
                ll_trends.setVisibility(View.GONE);
            }
            if (((ArrayList<Map<String, Object>>) allDate.get("photowall")).size() != 0
                    && "1".equals(atype))
            {
                ll_take_photo.setVisibility(View.VISIBLE);
                ArrayList<Map<String, Object>> photoWallData = (ArrayList<Map<String, Object>>) allDate.get("photowall");
                refreshPhotoWallData(photoWallData.get(0));
            }
            else
            {
                ll_take_photo.setVisibility(View.GONE);
            }
            if (((ArrayList<Map<String, Object>>) allDate.get("actvote")).size() != 0
                    && "1".equals(atype))
            {
                ll_vote.setVisibility(View.VISIBLE);
                ArrayList<Map<String, Object>> voteData = (ArrayList<Map<String, Object>>) allDate.get("actvote");
                refreshVoteData(voteData.get(0));
            }
            else
            {
                ll_vote.setVisibility(View.GONE);
            }
            // The article, articleStar and articleMem arrays are checked for null; the other keys
            // are cast and sized directly.
            ArrayList propagandaList = (ArrayList<Map<String, Object>>) allDate.get("article");
            if (propagandaList != null && propagandaList.size() != 0
                    && "1".equals(atype))
            {
                ll_propaganda.setVisibility(View.VISIBLE);
                ArrayList<Map<String, Object>> propagandaData = (ArrayList<Map<String, Object>>) allDate.get("article");
                refreshPropagandaData(propagandaData.get(0));
            }
            else
            {
                ll_propaganda.setVisibility(View.GONE);
            }
            ArrayList lstList = (ArrayList<Map<String, Object>>) allDate.get("articleStar");
            if (lstList != null && lstList.size() != 0
                    && "1".equals(atype))
            {
                ll_star_team.setVisibility(View.VISIBLE);
                ArrayList<Map<String, Object>> startTeamData = (ArrayList<Map<String, Object>>) allDate.get("articleStar");
                refreshStarTeamData(startTeamData.get(0));
            }
            else
            {
                ll_star_team.setVisibility(View.GONE);
            }
            ArrayList vipList = (ArrayList<Map<String, Object>>) allDate.get("articleMem");
            if (vipList != null && vipList.size() != 0
                    && "1".equals(atype))
            {
                ll_vip_interview.setVisibility(View.VISIBLE);
                ArrayList<Map<String, Object>> vipInterviewData = (ArrayList<Map<String, Object>>) allDate.get("articleMem");
                refreshVipInterviewData(vipInterviewData.get(0));
            }
            else
            {
                ll_vip_interview.setVisibility(View.GONE);
            }
            if (((ArrayList<Map<String, Object>>) allDate.get("grouplist")).size() != 0
                    && "1".equals(atype))
            {
                rl_billboard.setVisibility(View.VISIBLE);
                ArrayList<Map<String, Object>> billboardData = (ArrayList<Map<String, Object>>) allDate.get("grouplist");
                refreshBillboardData(billboardData.get(0));
            }
            else
            {
                rl_billboard.setVisibility(View.GONE);
            }
            if (((ArrayList<Map<String, Object>>) allDate.get("officialevent")).size() != 0
                    && "1".equals(atype))
            {
                ll_official.setVisibility(View.VISIBLE);
                ArrayList<Map<String, Object>> officialData = (ArrayList<Map<String, Object>>) allDate.get("officialevent");
                refreshOfficialData(officialData.get(0));
            }
            else
            {
                ll_official.setVisibility(View.GONE);
            }
            // The shop button needs both a non-empty integralshop array and a non-empty
            // creditShopUrl in its first entry.
            if (((ArrayList<Map<String, Object>>) allDate.get("integralshop")).size() != 0
                    && "1".equals(atype))
            {
                ArrayList<Map<String, Object>> shopData = (ArrayList<Map<String, Object>>) allDate.get("integralshop");
                creditShopUrl = (String) shopData.get(0).get("creditShopUrl");
                if (creditShopUrl != null && !"".equals(creditShopUrl))
                {
                    iv_credit_shop.setVisibility(View.VISIBLE);
                }
                else
                {
                    iv_credit_shop.setVisibility(View.GONE);
                }
            }
            else
            {
                iv_credit_shop.setVisibility(View.GONE);
            }

            // A null or empty description hides the slogan row.
            if ((String) allDate.get("description") != null)
            {
                String description = (String) allDate.get("description");
                SpannableString spannableString = new SpannableString("我的团队口号：" + description);
                // The prefix "我的团队口号：" is 7 characters long, so the span from 0 to 7 colours
                // exactly the prefix #f58c28 and leaves the description in the default colour.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f58c28")), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!"".equals(description))
                {
                    rl_slogan.setVisibility(View.VISIBLE);
                    tv_slogan.setText(spannableString);
                }
                else
                {
                    rl_slogan.setVisibility(View.GONE);
                }
            }
            else
            {
                rl_slogan.setVisibility(View.GONE);
            }
        }
    }

    private void refreshPhotoWallData(Map<String, Object> photoWallData)
    {
        // The paging address is stored in a field so the click handlers can forward it later.
        nextPageUrl = (String) photoWallData.get("nextPageUrl");
        ArrayList<Map<String, Object>> imgList = (ArrayList<Map<String, Object>>) photoWallData
                .get("picUrl");
        if (imgList.size() > 0) {
            isFirst = false;
            // The camera button shows only with fewer than four pictures: 3 pictures keep it
            // visible, 4 hide it.
            if (imgList.size() < 4) {
                iv_take_photo.setVisibility(View.VISIBLE);
            } else {
                iv_take_photo.setVisibility(View.GONE);
            }
            rv_default_photo.setVisibility(View.GONE);
            ll_show_pic.setVisibility(View.VISIBLE);
            TakePhotoAdapter adapter = new TakePhotoAdapter(mActivity, imgList);
            rvTakePhoto.setAdapter(adapter);
            // Every item click opens the same screen with the same extras; the tapped position is
            // not forwarded.
            adapter.setOnItemClickListener(new TakePhotoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getContext(), PhotoDetailsActivity.class);
                    intent.putExtra("activeId", activeid);
                    intent.putExtra("nextPageUrl", nextPageUrl);
                    intent.putExtra("isFirst", isFirst);
                    startActivity(intent);
                }
            });
            adapter.notifyDataSetChanged();
        } else {
            // With no pictures the list is hidden and the default photo tile is shown; its click
            // opens PhotoDetailsActivity with isFirst set to true.
            isFirst = true;
            ll_show_pic.setVisibility(View.GONE);
            rv_default_photo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener re-reads the cached page on every click instead of keeping the advert list, so
     * it always uses adverts for the current activeid. Positions are treated as starting at 1:
     * position 1 maps to advacelist index 0.
     */
    private CarouselFragment.OnCarouselClickListener competeListener = new CarouselFragment.OnCarouselClickListener() {

        @Override
        public void onCarouselClick(int position) {
            StatService.onEvent(getContext(), "compete_ad", "竞赛广告位", 1);
            String str = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
            if (!"".equals(str)) {
                Map<String, Object> allDate = JsonUtil.GsonToMap(str);
                ArrayList<Map<String, Object>> advertData = new ArrayList<Map<String, Object>>();
                // When advacelist is empty, advertData stays an empty list.
                if (((ArrayList<Map<String, Object>>) allDate.get("advacelist")).size() != 0) {
                    advertData = (ArrayList<Map<String, Object>>) allDate.get("advacelist");
                }
                Map<String, Object> map = advertData.get(position - 1);
                String url = String.valueOf(map.get("url"));
                String adress = String.valueOf(map.get("address"));
                String shareUrl = String.valueOf(map.get("ShareUrl"));
                String shareImg = String.valueOf(map.get("ShareImg"));
                String shareInfo = String.valueOf(map.get("ShareInfo"));
                // String.valueOf turns a missing key into the text "null", and the "" prefix
                // leaves that unchanged.
                String goodsId = "" + String.valueOf(map.get("goodsId"));
                String isShare = "" + String.valueOf(map.get("isshare"));
                // Each advert field, the source tag "CompeteFragment" and the AdvertDetailActivity
                // route are all handed to Utils.goGoodsDetail, which opens the advert.
                Utils.goGoodsDetail(goodsId,url,adress,shareUrl,shareImg,shareInfo,isShare,"CompeteFragment","/module_compete/AdvertDetailActivity");
            }
        }
    };

    /**
     * Reads adverts from mAdList. Until a one-day response with adverts has arrived, clicks do
     * nothing.
     */
    private CarouselFragment.OnCarouselClickListener oneDayCompeteListener = new CarouselFragment.OnCarouselClickListener() {
        @Override
        public void onCarouselClick(int position) {
            if (mAdList != null) {
                StatService.onEvent(getContext(), "compete_ad", "竞赛广告位", 1);
                // The same 1-based mapping as the regular carousel: position 1 reads mAdList index
                // 0.
                String url = String.valueOf(mAdList.get(position - 1).getUrl());
                String adress = String.valueOf(mAdList.get(position - 1).getAddress());
                String shareUrl = String.valueOf(mAdList.get(position - 1).getShareUrl());
                String shareImg = String.valueOf(mAdList.get(position - 1).getShareImg());
                String shareInfo = String.valueOf(mAdList.get(position - 1).getShareInfo());
                String isShare = mAdList.get(position - 1).getIsshare();
                Utils.goGoodsDetail(mAdList.get(position - 1).getGoodsId(),url,adress,shareUrl,shareImg,shareInfo,isShare,"CompeteFragment","/module_compete/AdvertDetailActivity");
            }
        }
    };

    /**
     * Collects each advert's "address" in list order, so carousel image i matches advacelist entry
     * i. A null or empty list leaves the carousel unchanged.
     */
    private void refreshAdvertData(ArrayList<Map<String, Object>> arrayList)
    {
        if (arrayList != null && arrayList.size() > 0)
        {
            Object[] imgAddress = new Object[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++)
            {
                imgAddress[i] = arrayList.get(i).get("address");
            }
            mAdFragment.updateDatas(imgAddress, R.drawable.selector_indicator);
        }
    }

    private void refreshAdData(List<OneDayCompeteResponse.AdvaceBean> arrayList)
    {
        if (arrayList != null && arrayList.size() > 0)
        {
            // mAdList is replaced only by a non-empty list, so the click listener resolves
            // positions against the adverts currently shown.
            mAdList = arrayList;
            Object[] imgAddress = new Object[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++)
            {
                imgAddress[i] = arrayList.get(i).getAddress();
            }
            adFragment.updateDatas(imgAddress, R.drawable.selector_indicator);
        }
        else
        {
            // With no adverts the one-day carousel is hidden through a child-fragment transaction.
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.hide(adFragment);
            transaction.commitAllowingStateLoss();
        }

    }

    private void refreshOfficialData(Map<String, Object> officialData)
    {
        String title = (String) officialData.get("title");
        ArrayList<Map<String, Object>> officialList = (ArrayList<Map<String, Object>>) officialData.get("myRace");
        // The adapter and visibility change only for a non-empty list; an empty one leaves the
        // previous adapter in place.
        if (officialList.size() != 0)
        {
            OfficialListAdapter vipInterviewAdapter = new OfficialListAdapter(mActivity, officialList);
            lv_official.setAdapter(vipInterviewAdapter);
            ll_official.setVisibility(View.VISIBLE);
        }
    }


    private void refreshVipInterviewData(Map<String, Object> vipInterviewData)
    {
        // The whole section map is kept for the title click. The click listener is attached only
        // for a non-empty list.
        mVipInterviewData = vipInterviewData;
        String title = (String) vipInterviewData.get("title");
        vipInterviewList = (ArrayList<Map<String, Object>>) vipInterviewData.get("list");
        if (vipInterviewList != null && vipInterviewList.size() != 0)
        {
            tv_vip_interview_title.setText(title);
            VipInterviewAdapter vipInterviewAdapter = new VipInterviewAdapter(mActivity, vipInterviewList);
            lv_vip_interview.setAdapter(vipInterviewAdapter);
            ll_vip_interview.setVisibility(View.VISIBLE);
            rl_vip_interview_title.setOnClickListener(this);
            iv_more_vip_interview.setVisibility(View.VISIBLE);
        }
    }

    private void refreshStarTeamData(Map<String, Object> startTeamData)
    {
        // Same pattern as the interview section: keep the map, fill the list, and enable the title
        // click only when entries exist.
        mStartTeamData = startTeamData;
        String title = (String) startTeamData.get("title");
        starTeamList = (ArrayList<Map<String, Object>>) startTeamData.get("list");
        if (starTeamList != null && starTeamList.size() != 0)
        {
            tv_star_team_title.setText(title);
            StarTeamAdapter starTeamAdapter = new StarTeamAdapter(mActivity, starTeamList);
            lv_star_team.setAdapter(starTeamAdapter);
            ll_star_team.setVisibility(View.VISIBLE);
            rl_star_team_title.setOnClickListener(this);
            iv_more_star_team.setVisibility(View.VISIBLE);
        }
    }

    private void refreshPropagandaData(Map<String, Object> propagandaData)
    {
        // Same pattern for the article section; its title row then opens ArticleMoreActivity with
        // this map's values.
        mPropagandaData = propagandaData;
        String title = (String) propagandaData.get("title");
        propagandaList = (ArrayList<Map<String, Object>>) propagandaData.get("list");
        if (propagandaList != null && propagandaList.size() != 0)
        {
            tv_propaganda_title.setText(title);
            PropagandaAdapter propagandaAdapter = new PropagandaAdapter(mActivity, propagandaList);
            lv_propaganda.setAdapter(propagandaAdapter);
            ll_propaganda.setVisibility(View.VISIBLE);
            rl_propaganda_title.setOnClickListener(this);
            iv_more_propaganda.setVisibility(View.VISIBLE);
        }
    }

    private void refreshVoteData(Map<String, Object> voteData)
    {
        String title = (String) voteData.get("title");
        voteList = (ArrayList<Map<String, Object>>) voteData.get("votelist");
        // Example: 5 votes show the first three rows with the arrow visible; 3 votes show all
        // three rows with the arrow hidden.
        if (voteList.size() != 0)
        {
            tv_vote_title.setText(title);
            VoteListAdapter voteListAdapter;
            if (voteList.size() > 3)
            {
                // subList(0, 3) is a view of voteList, not a copy. The row click handler indexes
                // voteList directly, which matches because displayed rows 0 to 2 are the same
                // entries.
                List<Map<String, Object>> voteList2 = voteList.subList(0, 3);
                voteListAdapter = new VoteListAdapter(mActivity, voteList2);
            }
            else
            {
                voteListAdapter = new VoteListAdapter(mActivity, voteList);
            }
            lv_vote.setAdapter(voteListAdapter);
            ll_vote.setVisibility(View.VISIBLE);
            if (voteList.size() < 4)
            {
                iv_more_sign.setVisibility(View.GONE);
            }
            else
            {
                iv_more_sign.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshTrendsData(Map<String, Object> trendsData)
    {
        String title = (String) trendsData.get("title");
        // The trend entries sit under "myRace" inside the trends map. They are kept in a field so
        // row clicks can read each entry's "type".
        trendsList = (ArrayList<Map<String, Object>>) trendsData.get("myRace");
        if (trendsList.size() != 0)
        {
            tv_trends_title.setText(title);
            TrendsListAdapter trendsListAdapter = new TrendsListAdapter(mActivity, trendsList);
            lv_trends.setAdapter(trendsListAdapter);
            ll_trends.setVisibility(View.VISIBLE);
        }
    }

    private void refreshBillboardData(Map<String, Object> billboardData)
    {
        String title = (String) billboardData.get("title");
        // teamList is kept in a field so grid clicks can read each team's activeid and groupid.
        teamList = (ArrayList<Map<String, Object>>) billboardData.get("grouplist");
        if (teamList.size() != 0)
        {
            tv_billboard_title.setText(title);
            CompeteTeamAdapter competeTeamAdapter = new CompeteTeamAdapter(mActivity, teamList);
            gv_team.setAdapter(competeTeamAdapter);
            rl_billboard.setVisibility(View.VISIBLE);
        }
    }

    private void refreshCompeteData(Map<String, Object> competeData)
    {
        // Reads the first myRace entry of the cached page and fills the header, rank rows, notice
        // and image.
        gnotice = (String) competeData.get("gnotice");
        background = (String) competeData.get("background");
        String activetime = (String) competeData.get("activetime");
        String state = (String) competeData.get("state");
        ArrayList<Map<String, Object>> userrank = (ArrayList<Map<String, Object>>) competeData.get("userrank");
        ArrayList<Map<String, Object>> grouprank = (ArrayList<Map<String, Object>>) competeData.get("grouprank");
        belong = (String) competeData.get("belong");//>0显示专区入口，否则显示运动轨迹
        version = (String) competeData.get("version");//版本号,4为竞赛地图，其他为竞赛排行

        if (belong != null)
        {
            // belong must be a decimal integer string here; Integer.parseInt throws
            // NumberFormatException otherwise.
            if (Integer.parseInt(belong) > 0)
            {
                // The label text doubles as state: onClick's ll_apply_insider branch compares it
                // with "专区入口" to pick RegionActivity.
                tv_apply_insider.setText("专区入口");
                iv_apply_insider.setImageResource(R.drawable.icon_region);
            }
            else
            {
                tv_apply_insider.setText("运动轨迹");
                iv_apply_insider.setImageResource(R.drawable.icon_motion_track);
            }
        }
        if (version != null)
        {
            // Like belong, version must be a decimal integer string; "4" shows the map label.
            if (Integer.parseInt(version) == 4)
            {
                tv_my_activity.setText("竞赛地图");
            }
            else
            {
                tv_my_activity.setText("竞赛排行");
            }
        }

        // Only the first entry of userrank and grouprank is shown, and each text field changes
        // only when its value is non-null.
        if (userrank.size() != 0)
        {
            ll_user_info.setVisibility(View.VISIBLE);
            String rownum = (String) userrank.get(0).get("rownum");
            String userInfo1 = (String) userrank.get(0).get("info1");
            String userInfo2 = (String) userrank.get(0).get("info2");
            if (userInfo1 != null)
            {
                tv_user_rank.setText(userInfo1);
            }
            if (userInfo2 != null)
            {
                tv_user_rank_info.setText(userInfo2);
            }
            if (rownum != null)
            {
                tv_user_rank_num.setText(rownum);
            }
        }
        else
        {
            ll_user_info.setVisibility(View.GONE);
        }
        if (grouprank.size() != 0)
        {
            ll_group_info.setVisibility(View.VISIBLE);
            String rownum = (String) grouprank.get(0).get("rownum");
            String groupInfo1 = (String) grouprank.get(0).get("info1");
            String groupInfo2 = (String) grouprank.get(0).get("info2");
            if (groupInfo1 != null)
            {
                tv_group_rank.setText(groupInfo1);
            }
            if (groupInfo2 != null)
            {
                tv_group_rank_info.setText(groupInfo2);
            }
            if (rownum != null)
            {
                tv_group_rank_num.setText(rownum);
            }
        }
        else
        {
            ll_group_info.setVisibility(View.GONE);
        }
        // Only the exact empty string hides the marquee; any other value is shown as the notice
        // text.
        if ("".equals(gnotice))
        {
            rl_marquee.setVisibility(View.GONE);
        }
        else
        {
            rl_marquee.setVisibility(View.VISIBLE);
            tv_notice.setText(gnotice);
        }

        if (activename != null)
        {
            tv_title.setText(activename);
        }

        if (activetime != null)
        {
            tv_time.setText(activetime);
        }
        if (state != null)
        {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText(state);
        }
        else
        {
            tv_state.setVisibility(View.GONE);
        }

        try
        {
            // competeOptions shows compete_head_default while loading, for an empty address and on
            // failure. Any exception from displayImage is printed and not rethrown.
            imageLoader.displayImage(background, raiv_head, competeOptions);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Drawing the header makes both the competition block and the base line visible.
        rl_compete.setVisibility(View.VISIBLE);
        rl_base_line.setVisibility(View.VISIBLE);
    }

    /**
     * The lint suppression covers the inflate call below, which passes a null parent.
     */
    @SuppressLint("InflateParams")
    private void initPull2RefreshView(LayoutInflater inflater)
    {
        mPullScrollView = (PullToRefreshScrollView) competeView.findViewById(R.id.pull_2refresh);

        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>()
        {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView)
            {
                try
                {
                    // Online, getCompeteList's callbacks end the refresh. Offline, no request is
                    // made, so the refresh is ended directly after the cache check.
                    if (NetworkUtils.isConnected())
                    {
                        no_net_work.setVisibility(View.GONE);
                        getCompeteList();
                    }
                    else
                    {
                        String str = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
                        if ("".equals(str))
                        {
                            no_net_work.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            no_net_work.setVisibility(View.GONE);
                            refreshPage();
                        }
                        mPullScrollView.onPullDownRefreshComplete();
                    }

                }
                catch (Exception e)
                {
                    // Any exception in the refresh handler is printed rather than propagated to
                    // the pull-to-refresh view.
                    e.printStackTrace();
                }
            }


            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView)
            {

            }
        });
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        // Inflated with no parent, then added to the scroll view, so the layout parameters from
        // the XML root are not applied during inflation.
        viewChild = inflater.inflate(R.layout.layout_compete_refresh, null);
        mScrollView.addView(viewChild);
        // Section views can only be bound after viewChild exists, so this call must follow the
        // inflation.
        initRefreshView();
    }

    private void initRefreshView()
    {
        // Sizes the status bar placeholder before the section views are bound.
        init();
        rl_compete = (RelativeLayout) viewChild.findViewById(R.id.rl_compete);
        rl_billboard = (RelativeLayout) viewChild.findViewById(R.id.rl_billboard);
        rl_compete_advert = (RelativeLayout) viewChild.findViewById(R.id.rl_compete_advert);
        ll_trends = (LinearLayout) viewChild.findViewById(R.id.ll_trends);
        ll_vote = (LinearLayout) viewChild.findViewById(R.id.ll_vote);
        ll_propaganda = (LinearLayout) viewChild.findViewById(R.id.ll_propaganda);
        ll_star_team = (LinearLayout) viewChild.findViewById(R.id.ll_star_team);
        ll_vip_interview = (LinearLayout) viewChild.findViewById(R.id.ll_vip_interview);
        ll_official = (LinearLayout) viewChild.findViewById(R.id.ll_official);
        rl_base_line = (RelativeLayout) viewChild.findViewById(R.id.rl_base_line);
        rl_base_line.setVisibility(View.GONE);
        rl_no_compete_active = (RelativeLayout) viewChild.findViewById(R.id.rl_no_compete_active);
        rl_slogan = (RelativeLayout) viewChild.findViewById(R.id.rl_slogan);
        rvTakePhoto = (RecyclerView) viewChild.findViewById(R.id.rv_take_photo);
        rl_photo_title = (RelativeLayout) viewChild.findViewById(R.id.rl_photo_title);
        iv_take_photo = (ImageView) viewChild.findViewById(R.id.iv_take_photo);
        iv_credit_shop = (ImageView) viewChild.findViewById(R.id.iv_credit_shop);
        iv_credit_shop.setOnClickListener(this);
        tv_notice = (MarqueeTextView) viewChild.findViewById(R.id.tv_notice);
        rl_marquee = (RelativeLayout) viewChild.findViewById(R.id.rl_marquee);
        rl_marquee.setOnClickListener(this);
        raiv_head = (RoundAngleImageView) viewChild.findViewById(R.id.raiv_head);
        tv_title = (TextView) viewChild.findViewById(R.id.tv_title);
        tv_time = (TextView) viewChild.findViewById(R.id.tv_time);
        tv_state = (TextView) viewChild.findViewById(R.id.tv_state);
        tv_user_rank_num = (TextView) viewChild.findViewById(R.id.tv_user_rank_num);
        tv_user_rank = (TextView) viewChild.findViewById(R.id.tv_user_rank);
        tv_user_rank_info = (TextView) viewChild.findViewById(R.id.tv_user_rank_info);
        tv_group_rank_num = (TextView) viewChild.findViewById(R.id.tv_group_rank_num);
        tv_group_rank = (TextView) viewChild.findViewById(R.id.tv_group_rank);
        tv_group_rank_info = (TextView) viewChild.findViewById(R.id.tv_group_rank_info);
        rl_compete_data = (RelativeLayout) viewChild.findViewById(R.id.rl_compete_data);
        rl_compete_data.setOnClickListener(this);
        ll_my_activity = (LinearLayout) viewChild.findViewById(R.id.ll_my_activity);
        tv_my_activity = (TextView) viewChild.findViewById(R.id.tv_my_activity);
        iv_my_activity = (ImageView) viewChild.findViewById(R.id.iv_my_activity);
        ll_my_activity.setOnClickListener(this);
        ll_apply_insider = (LinearLayout) viewChild.findViewById(R.id.ll_apply_insider);
        tv_apply_insider = (TextView) viewChild.findViewById(R.id.tv_apply_insider);
        iv_apply_insider = (ImageView) viewChild.findViewById(R.id.iv_apply_insider);
        ll_apply_insider.setOnClickListener(this);
        ll_user_info = (LinearLayout) viewChild.findViewById(R.id.ll_user_info);
        ll_group_info = (LinearLayout) viewChild.findViewById(R.id.ll_group_info);
        tv_slogan = (TextView) viewChild.findViewById(R.id.tv_slogan);
        rl_trends_title = (RelativeLayout) viewChild.findViewById(R.id.rl_trends_title);
        rl_trends_title.setOnClickListener(this);
        tv_trends_title = (TextView) viewChild.findViewById(R.id.tv_trends_title);
        lv_trends = (NoScrollListview) viewChild.findViewById(R.id.lv_trends);
        lv_trends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Trend type "1" opens the task screen with belong 2 and the current activeid.
                // Types "2" and "3" open the billboard. Any other type does nothing.
                String type = (String) trendsList.get(i).get("type");
                if ("1".equals(type)) {
                    Intent intent = new Intent(getContext(), CompeteTaskActivity.class);
                    intent.putExtra("belong", 2);
                    intent.putExtra("belongid", activeid);
                    intent.putExtra("userid", userid);
                    startActivity(intent);
                } else if ("2".equals(type) || "3".equals(type)) {
                    Intent intent = new Intent(getContext(), NewCompeteBillboardActivity.class);
                    intent.putExtra("logo", background);
                    intent.putExtra("activename", activename);
                    intent.putExtra("version", version);
                    intent.putExtra("activeid", activeid);
                    startActivity(intent);
                }
            }
        });
        rl_vote_title = (RelativeLayout) viewChild.findViewById(R.id.rl_vote_title);
        rl_vote_title.setOnClickListener(this);
        tv_vote_title = (TextView) viewChild.findViewById(R.id.tv_vote_title);
        iv_more_sign = (ImageView) viewChild.findViewById(R.id.iv_more_sign);
        lv_vote = (NoScrollListview) viewChild.findViewById(R.id.lv_vote);
        lv_vote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Vote types "2" and "3" open the contribution screen with "/version/5.0.0"
                // appended to the vote address, so "U" becomes "U/version/5.0.0". Other types do
                // nothing.
                String type = (String)voteList.get(i).get("votetype");
                Intent intent = new Intent();
                if("3".equals(type)||"2".equals(type)){
                    intent.setClass(getContext(),NewContributeActivity.class);
                    intent.putExtra("type",type);
                    intent.putExtra("title",voteList.get(i).get("name").toString());
                    intent.putExtra("url",voteList.get(i).get("url").toString()+"/version/5.0.0");
                    intent.putExtra("activeId", voteList.get(i).get("voteid").toString());
                    intent.putExtra("shareLogo",voteList.get(i).get("shareLogo").toString());
                    startActivity(intent);
                }

            }
        });
        rl_propaganda_title = (RelativeLayout) viewChild.findViewById(R.id.rl_propaganda_title);
        tv_propaganda_title = (TextView) viewChild.findViewById(R.id.tv_propaganda_title);
        iv_more_propaganda = (ImageView) viewChild.findViewById(R.id.iv_more_propaganda);
        lv_propaganda = (NoScrollListview) viewChild.findViewById(R.id.lv_propaganda);
        lv_propaganda.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row map is read back from the adapter rather than from a field list, so this
                // handler works the same for every article section.
                if (parent != null) {
                    BaseCommonAdapter adapter = (BaseCommonAdapter)parent.getAdapter();
                    String url = ((Map<String, Object>)adapter.getItem(position)).get("url").toString();
                    Intent iPropagandaDetail = new Intent(mActivity, ArticleDetailedInfoActivity.class);
                    iPropagandaDetail.putExtra("url",url);
                    startActivity(iPropagandaDetail);
                }

            }
        });
        rl_star_team_title = (RelativeLayout) viewChild.findViewById(R.id.rl_star_team_title);
        tv_star_team_title = (TextView) viewChild.findViewById(R.id.tv_star_team_title);
        iv_more_star_team = (ImageView) viewChild.findViewById(R.id.iv_more_star_team);
        lv_star_team = (NoScrollListview) viewChild.findViewById(R.id.lv_star_team);
        lv_star_team.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (parent != null) {
                    BaseCommonAdapter adapter = (BaseCommonAdapter)parent.getAdapter();
                    String url = ((Map<String, Object>)adapter.getItem(position)).get("url").toString();
                    Intent iPropagandaDetail = new Intent(mActivity, ArticleDetailedInfoActivity.class);
                    iPropagandaDetail.putExtra("url",url);
                    startActivity(iPropagandaDetail);
                }
            }
        });
        rl_vip_interview_title = (RelativeLayout) viewChild.findViewById(R.id.rl_vip_interview_title);
        tv_vip_interview_title = (TextView) viewChild.findViewById(R.id.tv_vip_interview_title);
        iv_more_vip_interview = (ImageView) viewChild.findViewById(R.id.iv_more_vip_interview);
        lv_vip_interview = (NoScrollListview) viewChild.findViewById(R.id.lv_vip_interview);
        lv_vip_interview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (parent != null) {
                    BaseCommonAdapter adapter = (BaseCommonAdapter)parent.getAdapter();
                    String url = ((Map<String, Object>)adapter.getItem(position)).get("url").toString();
                    Intent iPropagandaDetail = new Intent(mActivity, ArticleDetailedInfoActivity.class);
                    iPropagandaDetail.putExtra("url",url);
                    startActivity(iPropagandaDetail);
                }
            }
        });
        rl_billboard_title = (RelativeLayout) viewChild.findViewById(R.id.rl_billboard_title);
        rl_billboard_title.setOnClickListener(this);
        tv_billboard_title = (TextView) viewChild.findViewById(R.id.tv_billboard_title);
        gv_team = (MyGridView) viewChild.findViewById(R.id.gv_team);
        gv_team.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    // Navigates by ARouter path with the tapped team's activeid and groupid; any
                    // exception is printed.
                    ARouter.getInstance().build("/module_compete/UnitTeamDetailActivity")
                            .withString("aid", (String) teamList.get(i).get("activeid"))
                            .withString("fromWhere", "AdvertisePagerActivity")
                            .withString("gpid", (String) teamList.get(i).get("groupid"))
                            .navigation();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        rl_official_title = (RelativeLayout) viewChild.findViewById(R.id.rl_official_title);
        rl_official_title.setOnClickListener(this);
        lv_official = (NoScrollListview) viewChild.findViewById(R.id.lv_official);
        lv_official.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // An official-event click only shows a toast with the row index.
                ToastUtils.showShortToastSafe("官方赛事Item:" + i);
            }
        });
        rv_default_photo = (RoundAngleImageView) viewChild.findViewById(R.id.rv_default_photo);
        ll_show_pic = (LinearLayout) viewChild.findViewById(R.id.ll_show_pic);
        ll_take_photo = (LinearLayout) viewChild.findViewById(R.id.ll_take_photo);
        // The photo strip scrolls horizontally, and SpaceItemDecoration adds 8 pixels around each
        // picture.
        LinearLayoutManager ms = new LinearLayoutManager(mActivity);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTakePhoto.setLayoutManager(ms);
        rvTakePhoto.addItemDecoration(new SpaceItemDecoration(8));
        rl_photo_title.setOnClickListener(this);
        iv_take_photo.setOnClickListener(this);
        rv_default_photo.setOnClickListener(this);
        llChild = (LinearLayout) viewChild.findViewById(R.id.ll_child);
        ll_one_day = (LinearLayout) viewChild.findViewById(R.id.ll_one_day);
        rlSignUpBefore = (RelativeLayout) viewChild.findViewById(R.id.rl_sign_up_before);
        rlSignUpOver = (RelativeLayout) viewChild.findViewById(R.id.rl_sign_up_over);
        rlReward = (RelativeLayout) viewChild.findViewById(R.id.rl_reward);
        tvReward = (TextView) viewChild.findViewById(R.id.tv_reward);
        ivCompeteRule = (ImageView) viewChild.findViewById(R.id.iv_compete_rule);
        ivCompeteOverRule = (ImageView) viewChild.findViewById(R.id.iv_compete_over_rule);
        tvCompeteRule = (TextView) viewChild.findViewById(R.id.tv_compete_rule);
        cvMyHeader = (CircleImageView) viewChild.findViewById(R.id.cv_my_header);
        ivMineRank = (ImageView) viewChild.findViewById(R.id.iv_rank_gone);
        tvMyUserName = (TextView) viewChild.findViewById(R.id.tv_my_user_name);
        tvSignUpTimeBefore = (TextView) viewChild.findViewById(R.id.tv_sign_up_time_begin);
        tvSignUpTime = (TextView) viewChild.findViewById(R.id.tv_sign_up);
        tvUploadTime = (TextView) viewChild.findViewById(R.id.tv_load_time);
        tvResultTime = (TextView) viewChild.findViewById(R.id.tv_result_time);
        tvOverEnrollNum = (TextView) viewChild.findViewById(R.id.tv_enroll_over_num);
        tvEnrollNum = (TextView) viewChild.findViewById(R.id.tv_enroll_num);
        tvOverSignUpTime = (TextView) viewChild.findViewById(R.id.tv_over_sign_up_time);
        tvOverUpLoadTime = (TextView) viewChild.findViewById(R.id.tv_over_load_time);
        tvOverResultTime = (TextView) viewChild.findViewById(R.id.tv_over_result_time);
        tvMyRank = (TextView) viewChild.findViewById(R.id.tv_my_rank_num);
        tvMyStep = (TextView) viewChild.findViewById(R.id.tv_my_step_num);
        tvTargetNum = (TextView) viewChild.findViewById(R.id.tv_target_num);
        rlRankTop = (RelativeLayout) viewChild.findViewById(R.id.rl_rank_top);
        rlRankTop.setOnClickListener(this);
        ivBg = (ImageView) viewChild.findViewById(R.id.iv_bg);
        ivBgSignUp = (ImageView) viewChild.findViewById(R.id.iv_bg_sign_up);
        rlMyTeam = (RelativeLayout) viewChild.findViewById(R.id.rl_my_team);
        rlMyTeamBefore = (RelativeLayout) viewChild.findViewById(R.id.rl_my_team_sign_before);
        rlMyTeam.setOnClickListener(this);
        rlMyTeamBefore.setOnClickListener(this);
        teamSportView = (TeamSportView) viewChild.findViewById(R.id.sport_view);
        tvMoreRank = (TextView) viewChild.findViewById(R.id.tv_more_rank);
        ivRule = (ImageView) viewChild.findViewById(R.id.iv_rule);
        // This lookup uses the same id as ivCompeteRule, so ivRank and ivCompeteRule refer to one
        // view.
        ivRank = (ImageView) viewChild.findViewById(R.id.iv_compete_rule);
        lvRank = (NoScrollListview) viewChild.findViewById(R.id.lv_rank);
        tvRule = (TextView) viewChild.findViewById(R.id.tv_before_rule);
        tvTarget = (TextView) viewChild.findViewById(R.id.tv_target);
        ivCompeteOverRule.setOnClickListener(this);
        tvMoreRank.setOnClickListener(this);
    }


    private void initData()
    {
        // "-1" is the no-selection id. Together with firstEnter, it makes the first list
        // completion pick the first competition.
        activeid = "-1";
        firstEnter = true;//第一次进入
        isSelected = false;//  未点击
        isHaveActive = false;//  没有该活动
        isOnedayCompete = false;
        // userid is read once here and used in every page cache key for the life of the fragment.
        userid = LoginInfoSp.getInstance(mActivity).getUserId();
        imageLoader = LorreroApplication.getImageLoaderIntance();
        // Memory caching is off and disk caching is on. RGB_565 uses 2 bytes per pixel instead of
        // 4 for ARGB_8888, and the same default image covers loading, empty and failed states.
        competeOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true)
                .showStubImage(R.drawable.compete_head_default).showImageForEmptyUri(R.drawable.compete_head_default)
                .showImageOnFail(R.drawable.compete_head_default).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();
        // The receiver is registered for two actions here and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(PhotoDetailsActivity.class.getName());
        filter.addAction("com.lorrero.dascom.module_health.HealthActivity");
        mActivity.registerReceiver(mReceiver,filter);
    }

    private void initView()
    {
        tv_center = (TextView) competeView.findViewById(R.id.tv_center);
        tv_center.setText(mActivity.getResources().getString(R.string.compete_title_name));
        titleLayout = (RelativeLayout)competeView.findViewById(R.id.compete_title_bar);

        ll_no_page = (LinearLayout) competeView.findViewById(R.id.ll_no_page);
        no_net_work = (LinearLayout) competeView.findViewById(R.id.no_net_work);
        iv_more_list = (ImageView) competeView.findViewById(R.id.iv_more_list);
        // The text button replaces the arrow icon as the trigger for the region popup.
        iv_more_list.setVisibility(View.GONE);
        tv_more_list = (TextView) competeView.findViewById(R.id.tv_more_list);
        tv_more_list.setVisibility(View.VISIBLE);
        tv_more_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRegionPopupWindow();
            }
        });
    }

    private void showRegionPopupWindow()
    {
        // A fresh menu view is inflated on each call.
        View view = View.inflate(mActivity, R.layout.layout_popmenu_region_list, null);
        ImageView imageViewUp = (ImageView) view.findViewById(R.id.id_imageUp);
        // Nothing happens until a list response has set competeList.
        if (competeList != null)
        {
            // competeListView is kept from the first call, so later calls reuse that list view.
            if (competeListView == null)
            {
                competeListView = (ListView) view.findViewById(R.id.pop_menu_region_list);
            }
            competeListView.setVerticalScrollBarEnabled(false);
            competeListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                                                   {
                                                       @Override
                                                       public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                                                       {
                                                           popupWindow.dismiss();
                                                           // The tapped entry becomes the selection before the
                                                           // detail request is sent.
                                                           activeid = (String) competeList.get(position).get("activeid");
                                                           activename = (String) competeList.get(position).get("activename");
                                                           atype = (String) competeList.get(position).get("atype");
                                                           if("2".equals(atype)){
                                                               // For a one-day pick, aid is set to the chosen id,
                                                               // so the rank and team screens use it.
                                                               // getCompeteList's next completion replaces it from
                                                               // Config.
                                                               aid = activeid;
                                                               rl_marquee.setVisibility(View.GONE);
                                                               rl_slogan.setVisibility(View.GONE);
                                                               getOneDayCompeteData(aid);
                                                           }
                                                           else
                                                           {
                                                               // A regular pick clears the one-day flag and
                                                               // requests the regular page for the chosen id.
                                                               isOnedayCompete = false;
                                                               rl_marquee.setVisibility(View.VISIBLE);
                                                               rl_slogan.setVisibility(View.VISIBLE);
                                                               getCompeteData(activeid);
                                                           }
                                                           // After the first pick, later opens refresh
                                                           // regionAdapter instead of building a new one.
                                                           isSelected = true;
                                                       }
                                                   }

            );
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (popupWindow == null)
            {
                // The window is 60% of the screen width, e.g. 1080 pixels gives 648. It is created
                // once and then reused.
                popupWindow = new PopupWindow(view, (int) (dm.widthPixels * 0.6f),  ViewGroup.LayoutParams.MATCH_PARENT, true);
            }
            popupWindow.setAnimationStyle(R.style.MenuAnimationLeftRight);
            // A background drawable is set so outside touches can dismiss the window. 0xffffff has
            // a zero alpha byte, so the drawable is fully transparent.
            ColorDrawable dw = new ColorDrawable(0xffffff);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Dims the activity window to 40% alpha while the menu is open; both dismiss paths
            // restore it to 1.
            popFadeDegree(0.4f);
            // Finds the list index of the current activeid, falling back to 0 when it is absent;
            // both branches run the same test.
            int selectedCompetePosition = 0;
            for (int i = 0; i < competeList.size(); i++)
            {
                String selectedCompeteId = (String) competeList.get(i).get("activeid");
                if("2".equals(atype) || isOnedayCompete){
                    if (activeid.equals(selectedCompeteId))
                    {
                        selectedCompetePosition = i;
                    }
                }
                else
                {
                    if (activeid.equals(selectedCompeteId))
                    {
                        selectedCompetePosition = i;
                    }
                }
            }
            // The first open builds the adapter with the found position. After a pick, the
            // existing adapter gets the new selected index and the fresh list.
            if (isSelected)
            {
                competeListView.setSelection(selectedCompetePosition);
                regionAdapter.setmSelectedId(selectedCompetePosition);
                regionAdapter.refresh(competeList);
            }
            else if (competeList != null)
            {
                regionAdapter = new CompeteListAdapter(mActivity, competeList, selectedCompetePosition);
                competeListView.setAdapter(regionAdapter);
            }
            if (!popupWindow.isShowing())
            {
                // Shown at the right edge, using the title bar only to find the window; a call
                // while already showing does nothing.
                popupWindow.showAtLocation(titleLayout, Gravity.RIGHT, 0, 0);
            }
            imageViewUp.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    popupWindow.dismiss();
                    popFadeDegree(1f);
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
            {
                public void onDismiss()
                {
                    popFadeDegree(1f);
                }
            });
        }
    }


    // 设置popWindow窗口背景半透明的方法
    private void popFadeDegree(float degree)
    {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Alpha 1 is fully opaque; values below 1 make the whole activity window see-through.
        lp.alpha = degree;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v)
    {
        // Each branch below matches one view id registered with setOnClickListener(this).
        int viewId = v.getId();
        if (viewId == R.id.ll_my_activity)
        {
            Intent intent;
            // Version "4" opens the detail screen and any other value opens the billboard, with
            // the same four extras either way.
            if ("4".equals(version))
            {
                intent = new Intent(getContext(), NewCompeteDetailActivity.class);
            }
            else
            {
                intent = new Intent(getContext(), NewCompeteBillboardActivity.class);
            }
            intent.putExtra("logo", background);
            intent.putExtra("activename", activename);
            intent.putExtra("version", version);
            intent.putExtra("activeid", activeid);
            startActivity(intent);
        }
        else if (viewId == R.id.ll_apply_insider)
        {
            // Branches on the label refreshCompeteData set from belong. belong is forwarded as a
            // string.
            if (("专区入口").equals(tv_apply_insider.getText().toString()))
            {
                Intent intent = new Intent(getContext(), RegionActivity.class);
                intent.putExtra("belong", belong);
                startActivity(intent);
            }
            else
            {
                // The motion-track entry requires a system permit value of exactly 1; anything
                // else shows a toast instead.
                int mWhiteList = LoginInfoSp.getInstance(mActivity).getSystemPermit();
                if (mWhiteList == 1)
                {
                    // The states "start", "pause" and "pause_self" open CutScenesActivity; any
                    // other state opens StartTrackActivity.
                    if ("start".equals(Constants.TRACK_STATE)
                            || "pause".equals(Constants.TRACK_STATE)
                            || "pause_self".equals(Constants.TRACK_STATE))
                    {
                        ARouter.getInstance().build("/module_health/activity/CutScenesActivity").navigation();
                    }
                    else
                    {
                        ARouter.getInstance().build("/module_health/activity/StartTrackActivity").navigation();
                    }
                }
                else
                {
                    ToastUtils.showToastCentre(mActivity, "您的手机不支持该功能");
                }
            }
        }
        else if (viewId == R.id.rl_marquee)
        {
            Intent intent = new Intent(getContext(), NoticeActivity.class);
            intent.putExtra("gnotice", gnotice);
            startActivity(intent);
        }
        else if (viewId == R.id.rl_compete_data)
        {
            Intent intent = new Intent(getContext(), NewCompeteBillboardActivity.class);
            intent.putExtra("logo", background);
            intent.putExtra("activename", activename);
            intent.putExtra("version", version);
            intent.putExtra("activeid", activeid);
            startActivity(intent);
        }
        else if (viewId == R.id.rl_billboard_title)
        {
            Intent intent = new Intent(getContext(), MoreTeamActivity.class);
            intent.putExtra("activeid", activeid);
            startActivity(intent);
        }
        else if (viewId == R.id.rl_trends_title)
        {
            Intent intent = new Intent(getContext(), MoreTrendsActivity.class);
            intent.putExtra("activeid", activeid);
            startActivity(intent);
        }
        else if (viewId == R.id.rl_vote_title)
        {
            // With three votes or fewer the title row click does nothing, matching the hidden
            // arrow.
            if (voteList.size() > 3)
            {
                Intent intent = new Intent(getContext(), MoreVoteActivity.class);
                intent.putExtra("activeid", activeid);
                startActivity(intent);
            }
        }
        else if (viewId == R.id.rl_photo_title)
        {
            Intent intent = new Intent(getContext(), PhotoDetailsActivity.class);
            intent.putExtra("activeId", activeid);
            intent.putExtra("nextPageUrl", nextPageUrl);
            intent.putExtra("isFirst", isFirst);
            startActivity(intent);
        }
        else if (viewId == R.id.iv_take_photo)
        {
            Intent intent = new Intent(getContext(), PhotoDetailsActivity.class);
            intent.putExtra("activeId", activeid);
            intent.putExtra("nextPageUrl", nextPageUrl);
            intent.putExtra("isFirst", isFirst);
            startActivity(intent);
        }
        else if (viewId == R.id.rv_default_photo)
        {
            Intent intent = new Intent(getContext(), PhotoDetailsActivity.class);
            intent.putExtra("activeId", activeid);
            intent.putExtra("nextPageUrl", nextPageUrl);
            intent.putExtra("isFirst", isFirst);
            startActivity(intent);
        }

        else if (viewId == R.id.rl_propaganda_title){
            Intent iPropaganda = new Intent(mActivity, ArticleMoreActivity.class);
            // If the section map was never set, ArticleMoreActivity still opens, only without
            // extras.
            if (mPropagandaData != null) {
                iPropaganda.putExtra("title", mPropagandaData.get("title").toString());
                iPropaganda.putExtra("gid", mPropagandaData.get("gid").toString());
                iPropaganda.putExtra("sid", mPropagandaData.get("sid").toString());
            }
            startActivity(iPropaganda);
        }
        else if (viewId == R.id.rl_star_team_title){
            Intent iStartTeam = new Intent(mActivity, ArticleMoreActivity.class);
            if (mStartTeamData != null) {
                iStartTeam.putExtra("title", mStartTeamData.get("title").toString());
                iStartTeam.putExtra("gid", mStartTeamData.get("gid").toString());
                iStartTeam.putExtra("sid", mStartTeamData.get("sid").toString());
            }
            startActivity(iStartTeam);
        }
        else if (viewId == R.id.rl_vip_interview_title) {
            Intent iVipInterview = new Intent(mActivity, ArticleMoreActivity.class);
            if (mVipInterviewData != null) {
                iVipInterview.putExtra("title", mVipInterviewData.get("title").toString());
                iVipInterview.putExtra("gid", mVipInterviewData.get("gid").toString());
                iVipInterview.putExtra("sid", mVipInterviewData.get("sid").toString());
            }
            startActivity(iVipInterview);
        }
        else if (viewId == R.id.iv_credit_shop) {
            Intent shopIntent = new Intent(mActivity, CreditShopActivity.class);
            shopIntent.putExtra("creditShopUrl", creditShopUrl);
            startActivity(shopIntent);
        }
        else if (viewId == R.id.rl_rank_top) {
            // 点击不做处理
        }
        else if (viewId == R.id.tv_more_rank) {

            Intent intent = new Intent(getActivity(),RankListActivity.class);
            // An empty aid means the regular id is sent: aid "" with activeid "88" sends "88",
            // while aid "95" sends "95".
            if ("".equals(aid)) {
                intent.putExtra("aid", activeid); //活动
            }else {
                intent.putExtra("aid",aid);
            }
            intent.putExtra("tid",targetid);
            startActivity(intent);
        }
        else if (viewId == R.id.iv_compete_over_rule) {
            //活动规则
            if (!isShow) {
                ivCompeteOverRule.setImageResource(R.drawable.icon_rule_up);
                tvCompeteRule.setVisibility(View.VISIBLE);
                isShow = true;
                if (!TextUtils.isEmpty(competeRule)) {
                    tvCompeteRule.setText(Html.fromHtml(competeRule));
                }
            }
            else {
                tvCompeteRule.setVisibility(View.GONE);
                ivCompeteOverRule.setImageResource(R.drawable.icon_rule_down);
                isShow = false;
            }
        }
        else if (viewId == R.id.rl_my_team_sign_before || viewId == R.id.rl_my_team) {
            //我的团队
            Intent intent = new Intent(getActivity(),MyTeamActivity.class);
            // Same aid-over-activeid rule as the rank screen, plus a "from" tag naming this
            // fragment.
            if ("".equals(aid)) {
                intent.putExtra("aid", activeid); //活动
            }else {
                intent.putExtra("aid",aid);
            }
            intent.putExtra("tid",targetid);
            intent.putExtra("from","CompeteFragment");
            startActivity(intent);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The notice marquee scrolls only between onResume and onStop.
        tv_notice.startScroll();

        // A refresh starts only when nothing is cached for the current selection; otherwise the
        // page on screen is left as it is.
        String str = PreferenceHelper.get(mActivity, "new_compete", "competeDataResponse" + userid + activeid, "");
        if ("".equals(str)) {
            if (NetworkUtils.isConnected()) {
                no_net_work.setVisibility(View.GONE);
                if (mPullScrollView != null) {
                    mPullScrollView.doPullRefreshing(true, 0);
                }
            } else {
                mPullScrollView.setVisibility(View.GONE);
                no_net_work.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Stops the marquee started in onResume.
        tv_notice.stopScroll();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Removes both carousel child fragments. commitAllowingStateLoss allows this even after
        // the state has been saved.
        if (mAdFragment != null) {
            getChildFragmentManager().beginTransaction().remove(mAdFragment).commitAllowingStateLoss();
        }
        if (adFragment != null) {
            getChildFragmentManager().beginTransaction().remove(adFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Matches the registerReceiver call in initData.
        if (mActivity != null && mReceiver != null) {
            mActivity.unregisterReceiver(mReceiver);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            // A broadcast from the photo screen triggers an immediate refresh.
            if (PhotoDetailsActivity.class.getName().equals(action))
            {
                mPullScrollView.doPullRefreshing(true, 0);
            }
            else if ("com.lorrero.dascom.module_health.HealthActivity".equals(action))
            {
                // The health broadcast supplies a one-day id and forces the one-day path before
                // refreshing, with 200 instead of 0 as the second argument. getCompeteList's
                // completion then reloads aid from Config.
                aid = intent.getStringExtra("aid");
                Log.e("compete_aid","aid = " + aid);
                isOnedayCompete = true;
                mPullScrollView.doPullRefreshing(true,200);
            }
        }
    };

    /**
     * Adds the same spacing, in pixels, to all four sides of each item in the horizontal photo
     * strip.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(int Space) {
            this.mSpace = Space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
            outRect.top = mSpace;

            // This check sets the same top value already assigned above, so the first item is
            // spaced like every other item.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpace;
            }

        }
    }

}
