/*
 * Builds the community "dynamic" page: a pull-to-refresh scroll view whose single child holds a
 * member status card, an ad carousel, latest and nearby activity lists, three gear images, people
 * stories and one salon topic with its likes and comments. onCreateView builds the scroll view
 * first, then initView looks up views inside its child, then refresh starts a pull-down refresh
 * whose listener calls getServerData when the network is connected. The server response is turned
 * back into JSON and saved in preferences under DYNA_CACHE. onComplete, the error path and the
 * offline start all read that saved string and hand it to fillData, which parses it and fills
 * every section. mServerDataCache keeps a copy of the saved string for onClick, which reads the
 * rule page URL from it.
 */
package com.lorrero.dascom.module_community.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_base.widget.carousel.CarouselFragment;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DynamicResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.adapter.ActionListAdapter;
import com.lorrero.dascom.module_community.adapter.ActionSceneAdapter;
import com.lorrero.dascom.module_community.adapter.CommentListAdapter;
import com.lorrero.dascom.module_community.adapter.StoryListAdapter;
import com.lorrero.dascom.module_community.adapter.TalkPicAdapter;
import com.lorrero.dascom.module_community.view.CollapsibleTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页二级界面动态页面
 */
public class DynamicFragment extends BaseFragment implements View.OnClickListener, CarouselFragment.OnCarouselClickListener {

    /**
     * Preference key for the last server response stored as JSON; every read and write pairs it
     * with the "comm_dyna" name, so both must match.
     */
    public static final String DYNA_CACHE = "dyna_cache";

    /**
     * Child carousel fragment declared in the layout; initView finds and hides it, and fillData
     * gives it image URLs.
     */
    private CarouselFragment mAdFragment;
    private PullToRefreshScrollView mPullRefreshScrollView;
    /**
     * Inflated from child_dynamic in initRull2RefreshView; nearly every view in initView is looked
     * up inside it, so it must exist before initView runs. It is hidden when there is neither
     * fresh nor cached data to show.
     */
    private View mViewChild;  //ScrollView的子view

    private Context mContext;
    private boolean isFirstCreateView = true;
    private List<RoundAngleImageView> mImageList = new ArrayList<>();
    private boolean isRunning = false;
    private int mLastPoint;

    private CircleImageView cvHead;
    private TextView tvAuthState;
    private TextView tvLeaderLevel;
    private ImageView ivLeaderLevel;
    private LinearLayout llMemberInfo;
    private RelativeLayout rlMemberInfo;
    private HeightFixedListview mActionListView;
    private ScrollView mAllScrollView;
    private TextView tvClubGrade;
    private TextView tvScore;
    private TextView tvPrompt;
    private RecyclerView rcActionScene;
    private LinearLayoutManager sceneLayoutManager;
    private ActionSceneAdapter mSceneAdapter;
    private HeightFixedListview mStoryListView;
    private CircleImageView memberHead;
    private TextView tvNiceName;
    private CollapsibleTextView tvTalkContent;
    private TextView tvTalkTime;
    private TextView tvThumbPeople;
    private HeightFixedListview mCommentListView;
    private RoundAngleImageView riAdveFirst;
    private RoundAngleImageView riAdveSecond;
    private RoundAngleImageView riAdveThird;
    private LinearLayout llNewAction;
    private LinearLayout llActiveScene;
    private LinearLayout llStory;
    private RelativeLayout rlMemberTalk;
    private MyGridView gvTalkPics3;
    private MyGridView gvTalkPics4;
    private LinearLayout llThumb;
    private View mLineThumb;
    private TextView tvDeleteTalk;
    private LinearLayout talkContentLayout;
    private LinearLayout llNoPage;
    private LinearLayout llNotNetWork;
    /**
     * Copy of the saved JSON, assigned in initView and in onError only; onComplete leaves it as it
     * was, so after a successful load it holds the value read earlier.
     */
    private String mServerDataCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity serves as the Context for resources, preferences, adapters and
        // requests; taking it in onCreate makes it ready before onCreateView runs.
        mContext = getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        View mView = inflater.inflate(R.layout.fragment_dynamic, null, false);
        // Order matters: initView looks up views in mViewChild, which this call creates, and
        // refresh needs mPullRefreshScrollView from it.
        initRull2RefreshView(inflater, mView);
        initView(mView);
        refresh();
        return mView;
    }

    /**
     * 下拉刷新view
     */
    private void initRull2RefreshView(LayoutInflater inflater, View mView) {
        mPullRefreshScrollView = mView.findViewById(R.id.pull_dynamic);
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Offline, the refresh is completed at once so the header does not stay in its
                // refreshing state; the page keeps what it already shows.
                if (NetworkUtils.isConnected()) {
                    getServerData();
                } else {
                    mPullRefreshScrollView.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        // The inner ScrollView takes child_dynamic as its only direct child, since a ScrollView
        // allows just one.
        mAllScrollView = mPullRefreshScrollView.getRefreshableView();
        mAllScrollView.setVerticalScrollBarEnabled(false);
        mAllScrollView.setVerticalFadingEdgeEnabled(false);
        mAllScrollView.setHorizontalFadingEdgeEnabled(false);
        // Stretches the child to at least the viewport height when its content is shorter.
        mAllScrollView.setFillViewport(true);
        mViewChild = inflater.inflate(R.layout.child_dynamic, null);
        mAllScrollView.addView(mViewChild);
    }

    /**
     * Asks the pull-to-refresh view to start refreshing; the null check covers calls made before
     * initRull2RefreshView has set the view.
     */
    private void refresh() {
        if (mPullRefreshScrollView != null) {
            mPullRefreshScrollView.doPullRefreshing(true, 0L);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("devuser", "onStart() ");
        // These lists sit inside the outer ScrollView; making them unfocusable keeps them from
        // taking focus, so the page is not scrolled to a list when it gets its data.
        mActionListView.setFocusable(false);
        mStoryListView.setFocusable(false);
        mCommentListView.setFocusable(false);
    }

    /**
     * 服务器获取首页数据
     */
    private void getServerData() {
        // Common request parameters built from the context; the dynamic data call sends only
        // these.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);

        new ApiImpl().getDynamicData(new CallBack<DynamicResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(DynamicResponse o) {
                super.onNext(o);
                // The response is stored as JSON rather than kept in memory, so onComplete, the
                // error fallback and a later offline start all read the same saved copy.
                String string = JsonUtil.GsonString(o);
                PreferenceHelper.put(mContext, "comm_dyna", DYNA_CACHE, string);
                Log.e("devuser", "response = " + string);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                //隐藏下拉刷新的view
                mPullRefreshScrollView.onPullDownRefreshComplete();
                // Reads the saved copy rather than the response object; if no onNext arrived in
                // this request, this is whatever an earlier request saved, or an empty string if
                // nothing was saved.
                String response = PreferenceHelper.get(mContext, "comm_dyna", DYNA_CACHE, "");
                // Clears both empty-state overlays that initView or onError may have shown before
                // filling the sections.
                mViewChild.setVisibility(View.VISIBLE);
                llNoPage.setVisibility(View.GONE);
                llNotNetWork.setVisibility(View.GONE);
                fillData(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("devuser", "e = " + e.getMessage());
                //隐藏下拉刷新的view
                mPullRefreshScrollView.onPullDownRefreshComplete();

                // mServerDataCache is read again from preferences here, so after an error the page
                // shows the latest response saved, if any.
                mServerDataCache = PreferenceHelper.get(mContext, "comm_dyna", DYNA_CACHE, "");
                // With nothing saved, the content is hidden and the no-page layout shown instead;
                // otherwise the cached copy is shown as if it were fresh.
                if (mServerDataCache.isEmpty()) {
                    mViewChild.setVisibility(View.GONE);
                    llNoPage.setVisibility(View.VISIBLE);
                } else {
                    fillData(mServerDataCache);
                }
            }
        }, map);
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    /**
     * The two empty-state overlays live in the fragment's root view; every other view is looked up
     * in mViewChild, the scroll view's child.
     */
    private void initView(View mView) {
        llNotNetWork = mView.findViewById(R.id.layout_no_net_work);
        llNoPage = mView.findViewById(R.id.layout_no_page);
        cvHead = mViewChild.findViewById(R.id.cv_club_head);
        tvAuthState = mViewChild.findViewById(R.id.tv_auth_state);
        tvLeaderLevel = mViewChild.findViewById(R.id.tv_apply_insider);
        ivLeaderLevel = mViewChild.findViewById(R.id.iv_leader_icon);
        llMemberInfo = mViewChild.findViewById(R.id.ll_member_info);
        rlMemberInfo = mViewChild.findViewById(R.id.rl_member_info);
        mActionListView = mViewChild.findViewById(R.id.lv_activity);
        tvClubGrade = mViewChild.findViewById(R.id.tv_club_grade);
        tvScore = mViewChild.findViewById(R.id.tv_score);
        tvPrompt = mViewChild.findViewById(R.id.tv_prompt);
        rcActionScene = mViewChild.findViewById(R.id.rv_action_scene);
        mStoryListView = mViewChild.findViewById(R.id.hl_character_story);
        memberHead = mViewChild.findViewById(R.id.rv_member_head);
        tvNiceName = mViewChild.findViewById(R.id.tv_nicename);
        tvTalkContent = mViewChild.findViewById(R.id.tv_talk);
        tvTalkTime = mViewChild.findViewById(R.id.tv_talk_time);
        tvThumbPeople = mViewChild.findViewById(R.id.tv_thumb_people);
        mCommentListView = mViewChild.findViewById(R.id.hl_comment_list);
        talkContentLayout = mViewChild.findViewById(R.id.ll_talk_content);
        riAdveFirst = mViewChild.findViewById(R.id.ri_adve_first);
        riAdveSecond = mViewChild.findViewById(R.id.ri_adve_second);
        riAdveThird = mViewChild.findViewById(R.id.ri_adve_third);
        llNewAction = mViewChild.findViewById(R.id.ll_new_action);
        llActiveScene = mViewChild.findViewById(R.id.ll_active_scene);
        llStory = mViewChild.findViewById(R.id.ll_story);
        rlMemberTalk = mViewChild.findViewById(R.id.rl_member_talk);
        gvTalkPics3 = mViewChild.findViewById(R.id.gv_talk_pics3);
        gvTalkPics4 = mViewChild.findViewById(R.id.gv_talk_pics4);
        llThumb = mViewChild.findViewById(R.id.ll_thumb);
        mLineThumb = mViewChild.findViewById(R.id.line_thumb);
        tvDeleteTalk = mViewChild.findViewById(R.id.tv_delete);

        // The carousel is a child fragment declared in the layout, so the child fragment manager
        // finds it; it is registered for carousel clicks and hidden right away.
        mAdFragment = (CarouselFragment) getChildFragmentManager().findFragmentById(R.id.fragment_ad);
        mAdFragment.setOnClickListener(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(mAdFragment);
        transaction.commit();

        sceneLayoutManager = new LinearLayoutManager(mContext);
        sceneLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcActionScene.setLayoutManager(sceneLayoutManager);
        // Spaces the horizontal scene cards through SpaceItemDecoration with a value of 10 pixels.
        rcActionScene.addItemDecoration(new SpaceItemDecoration(10));
        // Read once here; the offline branch below is its only use in this method.
        mServerDataCache = PreferenceHelper.get(mContext, "comm_dyna",
                DYNA_CACHE, "");
        // Only when offline does this method fill the page: with the cache if there is one,
        // otherwise with the no-network layout. When online, the refresh started after initView
        // loads the data.
        if (!NetworkUtils.isConnected()) {
            if (!mServerDataCache.isEmpty()) {
                mViewChild.setVisibility(View.VISIBLE);
                fillData(mServerDataCache);
            } else {
                mViewChild.setVisibility(View.GONE);
                llNotNetWork.setVisibility(View.VISIBLE);
            }
        }

        // The member views and the talk block all route to onClick, which acts only on
        // rl_member_info.
        llMemberInfo.setOnClickListener(this);
        rlMemberInfo.setOnClickListener(this);
        mActionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        rlMemberTalk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 只有会员信息区域跳转到规则说明页
        if (v.getId() == R.id.rl_member_info) {
            // The rule page URL comes from the first member-info entry of the cached JSON; with no
            // cache the click does nothing.
            if (!mServerDataCache.isEmpty()) {
                DynamicResponse dynamicResponse = JsonUtil.GsonToBean(mServerDataCache, DynamicResponse.class);
                String declare = dynamicResponse.getUsinfo().get(0).getRuleurl();
                // An empty URL skips navigation.
                if (!declare.isEmpty()) {
                    // Opens the rule page through ARouter by path, passing the URL as
                    // "nextPageUrl", then replaces the activity transition with the platform slide
                    // animations.
                    ARouter.getInstance().build("/module_community/RuleDescriptionActivity")
                            .withString("nextPageUrl", declare).navigation();
                    getLifecycleActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                }
            }
        }
    }

    @Override
    public void onCarouselClick(int position) {

    }

    /**
     * Parses the JSON and fills each section in turn: member card, carousel, latest activities,
     * nearby activities, gear images, stories, salon topic. Apart from stories, each section reads
     * only the first element of its list in the response. A null parse result leaves the page
     * unchanged.
     */
    private void fillData(String response) {
        DynamicResponse dynamicResponse = JsonUtil.GsonToBean(response, DynamicResponse.class);
        if (dynamicResponse != null) {
            //会员常见信息
            List<DynamicResponse.UsinfoBean> usinfo = dynamicResponse.getUsinfo();
            // Only the first member-info entry is read; a null entry leaves the whole card as it
            // was.
            DynamicResponse.UsinfoBean userInfo = usinfo.get(0);
            if (userInfo != null) {
                String auth = userInfo.getMemberstatus();//0：未认证   1：已认证，申请成为领队
                // The member status sets the base labels; the leader-level switch below runs
                // afterwards and overwrites them for leaders. Example: status "1" with level "12"
                // first gives "已认证" and grey "申请成为领队", then the switch changes them to "红袍领队",
                // black "发起活动" and the red-robe head icon.
                if ("0".equals(auth)) {
                    tvAuthState.setText("未认证");
                    tvLeaderLevel.setText("申请认证会员");
                    tvLeaderLevel.setTextColor(mContext.getResources().getColor(R.color.black));
                } else if ("1".equals(auth)) {
                    tvAuthState.setText("已认证");
                    //leaderLevel  11（绿袍领队） 12（红袍领队） 13（紫袍领队） 14（黄袍领队）
                    // 2领队资格审核中 3继续申请
                    tvLeaderLevel.setText("申请成为领队");
                    tvLeaderLevel.setTextColor(mContext.getResources().getColor(R.color.bg_999999));
                }
                String leaderLevel = userInfo.getLeaderlevel();
                // A level that matches no case keeps the labels set from the member status above.
                switch (leaderLevel) {
                    case "11":
                        tvLeaderLevel.setText("发起活动");
                        tvAuthState.setText("绿袍领队");
                        tvLeaderLevel.setTextColor(mContext.getResources().getColor(R.color.black));
                        cvHead.setImageResource(R.drawable.icon_lvrobe_leader);
                        break;
                    case "12":
                        tvLeaderLevel.setText("发起活动");
                        tvAuthState.setText("红袍领队");
                        tvLeaderLevel.setTextColor(mContext.getResources().getColor(R.color.black));
                        cvHead.setImageResource(R.drawable.icon_redrobe_leader);
                        break;
                    case "13":
                        tvLeaderLevel.setText("发起活动");
                        tvAuthState.setText("紫袍领队");
                        tvLeaderLevel.setTextColor(mContext.getResources().getColor(R.color.black));
                        cvHead.setImageResource(R.drawable.icon_violetrobe_leader);
                        break;
                    case "14":
                        tvLeaderLevel.setText("发起活动");
                        tvAuthState.setText("黄袍领队");
                        tvLeaderLevel.setTextColor(mContext.getResources().getColor(R.color.black));
                        cvHead.setImageResource(R.drawable.icon_yellowrobe_leader);
                        break;
                    // Level "2" (under review) greys the button text and turns off clicking.
                    case "2":
                        tvLeaderLevel.setVisibility(View.VISIBLE);
                        tvLeaderLevel.setText("领队资格审核中");
                        tvLeaderLevel.setClickable(false);
                        tvLeaderLevel.setTextColor(mContext.getResources().getColor(R.color.bg_999999));
                        break;
                    case "3":
                        tvLeaderLevel.setVisibility(View.VISIBLE);
                        tvLeaderLevel.setText("申请成为领队");
                        tvLeaderLevel.setTextColor(mContext.getResources().getColor(R.color.black));
                        break;
                    // Levels "1" and "0" change the button only for certified members: black text
                    // for "1", grey for "0".
                    case "1":
                        tvLeaderLevel.setClickable(true);
                        if ("1".equals(userInfo.getMemberstatus())) {
                            tvLeaderLevel.setText("申请成为领队");
                            tvLeaderLevel.setTextColor(mContext.getResources().getColor(R.color.black));
                        }
                        break;
                    case "0":
                        tvLeaderLevel.setClickable(false);
                        if ("1".equals(userInfo.getMemberstatus())) {
                            tvLeaderLevel.setText("申请成为领队");
                            tvLeaderLevel.setTextColor(mContext.getResources().getColor(R.color.bg_999999));
                        }
                        break;
                }

                // The member level becomes a title through getClubGrade; prestige and the rest
                // value are shown as received.
                tvClubGrade.setText(getClubGrade(userInfo.getMemberlevel()) + "");
                tvScore.setText(userInfo.getPrestige() + "");
                tvPrompt.setText("距离下次升级：" + userInfo.getRestvalue());
                // The listener keeps this fill's userInfo, so it reflects the last data filled. A
                // click shows the reputation threshold toast only for certified members whose
                // leader level is "0"; in any other state it does nothing.
                tvLeaderLevel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //判断状态
                        if ("1".equals(userInfo.getMemberstatus())) {
                            if ("0".equals(userInfo.getLeaderlevel())) {
                                ToastUtils.showLongToast("声望值达到501才可申请");
                            }
                        }
                    }
                });
            }

            //广告轮播图
            List<DynamicResponse.ClubAdBean> clubAd = dynamicResponse.getClubAd();
            // Carousel image URLs come from the first ad group, copied in order into the array the
            // carousel fragment takes.
            List<DynamicResponse.ClubAdBean.CarouselBean> carousel = clubAd.get(0).getCarousel();

            String[] imageUrl = new String[carousel.size()];
            for (int i = 0; i < carousel.size(); i++) {
                imageUrl[i] = carousel.get(i).getAddress();
            }
            mAdFragment.setImgMargin(0);
            mAdFragment.updateDatas(imageUrl, R.drawable.selector_dot);

            //最新活动 new
            List<DynamicResponse.UsolatestBean> usolatest = dynamicResponse.getUsolatest();
            // The first latest-activity entry's race list feeds the vertical list; a null entry
            // hides the whole section.
            DynamicResponse.UsolatestBean usolatestBean = usolatest.get(0);
            if (usolatestBean != null) {
                ActionListAdapter mActionListAdapter = new ActionListAdapter(usolatestBean.getMyRace(), mContext);
                mActionListView.setAdapter(mActionListAdapter);
            } else {
                llNewAction.setVisibility(View.GONE);
            }

            //附近活动
            List<DynamicResponse.UsolocaleBean> usolocale = dynamicResponse.getUsolocale();
            // Same pattern for nearby activities, shown in the horizontal RecyclerView set up in
            // initView; its item click listener does nothing.
            DynamicResponse.UsolocaleBean usolocaleBean = usolocale.get(0);
            if (usolocaleBean != null) {
                mSceneAdapter = new ActionSceneAdapter(mContext, usolocaleBean.getMyRace());
                rcActionScene.setAdapter(mSceneAdapter);
                mSceneAdapter.setOnRyItemClickListener(new ActionSceneAdapter.OnRyItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                    }
                });
            } else {
                llActiveScene.setVisibility(View.GONE);
            }

            //顶部广告图
            List<DynamicResponse.ClubAdBean> clubAdBeans = dynamicResponse.getClubAd();
            // The three gear images come from the first three gear entries of the first ad group;
            // the first uses displayVerticalIcon, the other two displayHeadIcon, whose argument
            // order differs.
            List<DynamicResponse.ClubAdBean.GearBean> gearBeans = clubAdBeans.get(0).getGear();
            GlideUtils.displayVerticalIcon(mContext, riAdveFirst, gearBeans.get(0).getAddress());
            GlideUtils.displayHeadIcon(mContext, gearBeans.get(1).getAddress(), riAdveSecond);
            GlideUtils.displayHeadIcon(mContext, gearBeans.get(2).getAddress(), riAdveThird);

            //人物故事
            List<DynamicResponse.StoryBean> story = dynamicResponse.getStory();
            // Stories use the whole list; the section is made visible again when a later fill has
            // stories after an empty one.
            if (story.size() > 0) {
                llStory.setVisibility(View.VISIBLE);
                StoryListAdapter storyListAdapter = new StoryListAdapter(story, mContext);
                mStoryListView.setAdapter(storyListAdapter);
            } else {
                llStory.setVisibility(View.GONE);
            }

            //沙龙话题
            List<DynamicResponse.BlogBean> blogBeans = dynamicResponse.getBlog();
            // Only the first salon topic is shown; a null entry hides the whole topic block.
            DynamicResponse.BlogBean blogBean = blogBeans.get(0);
            if (blogBean != null) {
                GlideUtils.displayCustomIcon(mContext, memberHead, blogBean.getUcavatar(), R.drawable.icon_defult_header);
                tvNiceName.setText(blogBean.getNickname());
                // The post time text comes from DateUtil.TalkCompareTo applied to the raw acttime
                // value.
                tvTalkTime.setText(DateUtil.TalkCompareTo(blogBean.getActtime()));
                // Empty content hides the collapsible text view rather than leaving a blank line.
                if (!blogBean.getContent().isEmpty()) {
                    tvTalkContent.setVisibility(View.VISIBLE);
                    tvTalkContent.setFullString(blogBean.getContent());
                } else {
                    tvTalkContent.setVisibility(View.GONE);
                }
                List<String> image = blogBean.getImage();
                if (image.size() > 0) {
                    String[] imageUrl2 = new String[image.size()];
                    for (int i = 0; i < image.size(); i++) {
                        imageUrl2[i] = image.get(i);
                    }
                    // Exactly four pictures use the two-column grid, giving a 2 by 2 square; any
                    // other count uses the three-column grid, so 5 pictures give rows of 3 and 2.
                    // Only one grid is visible at a time.
                    if (image.size() == 4) {
                        gvTalkPics4.setFocusable(false);
                        gvTalkPics4.setVisibility(View.VISIBLE);
                        gvTalkPics3.setVisibility(View.GONE);
                        gvTalkPics4.setNumColumns(2);
                        // The same picture list is passed as both adapter arguments.
                        TalkPicAdapter talkPicAdapter = new TalkPicAdapter(image, image, mContext);
                        gvTalkPics4.setAdapter(talkPicAdapter);
                    } else {
                        gvTalkPics3.setFocusable(false);
                        gvTalkPics3.setVisibility(View.VISIBLE);
                        gvTalkPics4.setVisibility(View.GONE);
                        gvTalkPics3.setNumColumns(3);
                        TalkPicAdapter talkPicAdapter = new TalkPicAdapter(image, image, mContext);
                        gvTalkPics3.setAdapter(talkPicAdapter);
                    }
                } else {
                    gvTalkPics3.setVisibility(View.GONE);
                    gvTalkPics4.setVisibility(View.GONE);
                }

                // The delete label is shown only on the logged-in user's own post, comparing the
                // user id as text with the post's userid.
                if (String.valueOf(LoginInfoSp.getInstance(mContext).getUserId()).equals(blogBean.getUserid())) {
                    tvDeleteTalk.setVisibility(View.VISIBLE);
                } else {
                    tvDeleteTalk.setVisibility(View.GONE);
                }

                //点赞和评论
                List<DynamicResponse.BlogBean.CommentsBean> comments = blogBean.getComments();
                // The first comment entry carries the praise list, the reblog (comment) list and
                // the ispraise flag for the current user.
                DynamicResponse.BlogBean.CommentsBean commentsBean = comments.get(0);
                List<DynamicResponse.BlogBean.CommentsBean.PraiseBean> praise = commentsBean.getPraise();
                List<DynamicResponse.BlogBean.CommentsBean.ReblogBean> reblog = commentsBean.getReblog();
                // The likes-and-comments area shows when anyone has liked or commented.
                if (commentsBean.getReblog().size() != 0 || commentsBean.getPraise().size() != 0) {
                    talkContentLayout.setVisibility(View.VISIBLE);
                    // When ispraise is "1", the user's own nickname goes first. Example: own name
                    // "Me" with praise names A and B gives "Me、A、B"; with no other names it gives
                    // just "Me", since the separator is added only when praise is non-empty.
                    if (praise.size() > 0 || "1".equals(commentsBean.getIspraise())) {
                        llThumb.setVisibility(View.VISIBLE);
                        mLineThumb.setVisibility(View.VISIBLE);
                        String thumbString = "";
                        if ("1".equals(commentsBean.getIspraise())) {
                            thumbString = LoginInfoSp.getInstance(mContext).getNickName() + (praise.size() > 0 ? "、" : "");
                        }
                        // Names are joined with "、" and no separator follows the last one, so A,
                        // B, C gives "A、B、C".
                        for (int i = 0; i < praise.size(); i++) {
                            if (i == praise.size() - 1) {
                                thumbString = thumbString + praise.get(i).getNickname();
                            } else {
                                thumbString = thumbString + praise.get(i).getNickname() + "、";
                            }
                        }
                        tvThumbPeople.setText(thumbString);
                        // The divider under the likes only separates them from comments, so it is
                        // hidden when there are none.
                        if (reblog.size() <= 0) {
                            mLineThumb.setVisibility(View.GONE);
                        }
                    } else {
                        llThumb.setVisibility(View.GONE);
                        mLineThumb.setVisibility(View.GONE);
                    }
                    // The comment adapter is set only when there are comments.
                    if (reblog.size() > 0) {
                        CommentListAdapter commentListAdapter = new CommentListAdapter(mContext, reblog);
                        mCommentListView.setAdapter(commentListAdapter);
                    }
                } else {
                    //没有他人点赞和评论时，只显示自己的点赞
                    if ("1".equals(commentsBean.getIspraise())) {
                        String nickName = LoginInfoSp.getInstance(mContext).getNickName();
                        tvThumbPeople.setText(nickName);
                    } else {
                        // With no likes, no comments and no own like, the whole area is hidden.
                        talkContentLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                rlMemberTalk.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds the same space on all four sides of every item, so gaps between neighbours are twice
     * the outer margin; with 10, the edges get 10 pixels and adjacent cards sit 20 pixels apart.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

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

    /**
     * Maps member level strings "2" to "12" to their titles; "1", any unknown value and anything
     * past "12" fall to the default "初入江湖". Example: "5" gives "名声大震", while "13" gives "初入江湖".
     */
    private String getClubGrade(String clubGrade) {
        String club = "初入江湖";
        switch (clubGrade) {
            case "2":
                club = "崭露头角";
                break;
            case "3":
                club = "江湖新秀";
                break;
            case "4":
                club = "小有名气";
                break;
            case "5":
                club = "名声大震";
                break;
            case "6":
                club = "名动一方";
                break;
            case "7":
                club = "名扬四海";
                break;
            case "8":
                club = "名声显赫";
                break;
            case "9":
                club = "风云人物";
                break;
            case "10":
                club = "功成名遂";
                break;
            case "11":
                club = "德高望重";
                break;
            case "12":
                club = "一代宗师";
                break;
            default:
                club = "初入江湖";
                break;
        }
        return club;
    }
}
