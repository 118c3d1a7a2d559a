/*
 * Shows the signed-in user's club activities in one of two modes chosen from the leaderlevel
 * extra: two switchable fragment tabs, or a pull-to-refresh list filled from a paged server query.
 * In list mode a pull-down fetches page 0 and saves the reply JSON in preferences under a per-user
 * key. refreshClubActivityData then rebuilds the list from that saved copy, so one path serves
 * both fresh results and the offline view. Pull-up loads the next page through
 * getMoreClubActivityData, which hands the parsed reply to loadOver2refreshView. The shared page
 * field decides whether further loading stays enabled.
 */
package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.ClubRootFragmentActivity;
import com.lorrero.dascom.club.adapter.ClubActivityAdapter;
import com.lorrero.dascom.club.fragment.ClubAttendFragment;
import com.lorrero.dascom.club.fragment.ClubLaunchFragment;
import com.lorrero.dascom.compete.activity.CompeteDetailsActivity;
import com.lorrero.dascom.home.customview.TabRadioButton;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.ClubMyActivityDataResponse;
import com.lorrero.dascom.module_compete.newcompete.activity.NewCompeteDetailActivity;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.prefecture.ContributeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：我的活动
 */
public class ClubMyActivity extends ClubRootFragmentActivity implements View.OnClickListener {

    private View back, iv_action_left, iv_action_right;
    private TextView title;
    /**
     * Read from preferences with a default of 0; it goes into every request and is also the suffix
     * of the cache key "ClubMyActivity:" + userid.
     */
    private Integer userid;
    private String leaderlevel;
    private RelativeLayout rl_club_activity;
    private ClubAttendFragment clubAttendFragment;
    private ClubLaunchFragment clubLaunchFragment;

    private FragmentTransaction trans;
    private FragmentManager manager;

    private RadioGroup radioGroup;
    private TabRadioButton radioBtn_launch, radioBtn_attend;
    private ArrayList<Fragment> fragmentList;
    /**
     * Fragment now visible in tab mode; switchContent compares the target against it to choose
     * between hide/show, add or an empty commit.
     */
    private Fragment mCurrFragment;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private View default_background_gray_text;
    private ClubActivityAdapter clubActivityAdapter;

    /**
     * Rows given to the adapter. Index 0 holds a placeholder map with an empty "text", inserted
     * before each display, so server rows start at 1 and item clicks can index this list directly
     * with the list position.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    /**
     * Parsed map from the latest next-page reply, set in onNext and read in onCompleted.
     */
    private Map<String, Object> oldData;
    /**
     * Zero-based index of the last requested page: reset to 0 by getClubActivityData, increased
     * before a pull-up request and decreased again when that request fails.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_my_activity);
        MainService.addActivity(this);
        // Loaded before any request or cache lookup, since both are built from it.
        userid = PreferenceHelper.get(getApplicationContext(), "login", "userid", 0);
        initView();
        initData();

        // Any of the four strings 11 to 14 selects the tab layout; a null or other value falls
        // through to the single list.
        if ("11".equals(leaderlevel) || "12".equals(leaderlevel) || "13".equals(leaderlevel)|| "14".equals(leaderlevel)) {
            initFragmentTab(); //俱乐部管理进入时显示两个fragment
        } else {
            initPull2RefreshView();
            // With a network, doPullRefreshing fires onPullDownToRefresh, which requests page 0;
            // without one, the last cached reply for this user is shown instead.
            if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
                if (mPullListView != null) {
                    mPullListView.doPullRefreshing(true, 0);
                }
            } else {
                refreshClubActivityData();
            }
        }

    }

    @SuppressLint("InflateParams")
    private void initPull2RefreshView() {
        rl_club_activity.setVisibility(View.GONE);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                if (NetUtils.checkNetWorkStatu(LorreroApplication
                        .getAppContext())) {
                    getClubActivityData();
                    LogHelper.v("lixz", "ClubMyActivity:start onRefreshNew");
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                if (NetUtils.checkNetWorkStatu(LorreroApplication
                        .getAppContext())) {
                    // The page is advanced before the request so the more-data check in
                    // loadOver2refreshView sees the new value; onError in getMoreClubActivityData
                    // steps it back.
                    page++;
                    getMoreClubActivityData(page);
                    LogHelper.v("lixz", "ClubMyActivity:start onLoadNew");
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }

            }
        });
        // Pull-up starts disabled; refreshClubActivityData and loadOver2refreshView turn it on
        // once a full page of 10 rows is present.
        mPullListView.setPullLoadEnabled(false);//设置是否可以上拉/下拉
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();// 得到整个listview
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);// 去掉点击事件的背景颜色
        mLvContent.setFadingEdgeLength(0);
        mPullListView.setScrollLoadEnabled(true);

        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position already counts the placeholder at index 0, so it maps straight onto
                // clubActivityDataList.
                String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
                String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
                String jump2Where = (String) clubActivityDataList.get(position).get("racestate");
                String version = (String) clubActivityDataList.get(position).get("version");

                // Version "4" rows open the new detail screen by clubaid and skip the racestate
                // and url checks below.
                if ("4".equals(version)) {
                    Intent detailIntent = new Intent(ClubMyActivity.this, NewCompeteDetailActivity.class);
                    detailIntent.putExtra("activeid", clubaid);
                    detailIntent.putExtra("fromWhere", "ClubFragment");
                    startActivity(detailIntent);
                } else {
                    if (jump2Where != null) {
                        Intent detailIntent = null;
                        // racestate picks the target: "1" competition details, "2"
                        // ContributeActivity, "3" ClubActivityDetailActivity; any other value
                        // leaves detailIntent null and nothing opens.
                        switch (jump2Where) {
                            case "1": //线上线下
                                detailIntent = new Intent(ClubMyActivity.this, CompeteDetailsActivity.class);
                                detailIntent.putExtra("fromWhere", "ClubOfflineFragment");
                                detailIntent.putExtra("type", "offline");
                                break;
                            case "2": //公益
                                detailIntent = new Intent(ClubMyActivity.this, ContributeActivity.class);
                                detailIntent.putExtra("fromWhere", "ClubOfflineFragment");
                                detailIntent.putExtra("activeId", clubaid);
                                break;
                            case "3":
                                detailIntent = new Intent(ClubMyActivity.this, ClubActivityDetailActivity.class);
                                detailIntent.putExtra("join", "1");
                                detailIntent.putExtra("clubaid", clubaid);
                                break;
                        }

                        if (detailIntent != null) {
                            detailIntent.putExtra("nextPageUrl", nextPageUrl);
                        }
                        // Navigation needs both a known racestate and a non-empty url.
                        if (!"".equals(nextPageUrl) && nextPageUrl != null && detailIntent != null) {
                            // 跳转到活动详情
                            startActivity(detailIntent);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取俱乐部活动信息
     */
    public void getClubActivityData() {
        Map<String, Object> clubMyActivityDataRequest = getBasePhpRequest();

        // Resetting page here makes the next pull-up request page 1.
        page = 0;
        clubMyActivityDataRequest.put("page", page);
        // Ten rows per page, the same 10 used by the size checks that enable pull-up.
        clubMyActivityDataRequest.put("num", 10);
        clubMyActivityDataRequest.put("type", 1);

        // onNext only caches the reply JSON; onCompleted rebuilds the list from that cache, so a
        // fresh load and an offline start share refreshClubActivityData.
        appAction.getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(this) {
                    @Override
                    public void onCompleted() {
                        mPullListView.onPullDownRefreshComplete();
                        refreshClubActivityData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPullListView.onPullDownRefreshComplete();
                        // The empty-state view appears on error only when no rows are shown, so
                        // cached rows stay visible.
                        if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
                            default_background_gray_text.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ClubMyActivityDataResponse clubMyActivityDataResponse) {
                        String json = JsonUtil.GsonString(clubMyActivityDataResponse);
                        LogHelper.v("lixz", "clubActivityDataResponse:" + json);
                        PreferenceHelper.put(getApplicationContext(), "club_activity", "ClubMyActivity:"+String.valueOf(userid), json);
                    }
                }
                , clubMyActivityDataRequest);

    }

    /**
     * 获取下一页的俱乐部活动信息
     */
    public void getMoreClubActivityData( int page) {
        Map<String, Object> clubMyActivityDataRequest = getBasePhpRequest();

        clubMyActivityDataRequest.put("page", page);
        clubMyActivityDataRequest.put("num", 10);
        clubMyActivityDataRequest.put("type", 1);
        appAction.getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(this) {
                    @Override
                    public void onCompleted() {
                        // Uses oldData set by onNext; a null value leaves the list unchanged.
                        loadOver2refreshView(oldData);
                        default_background_gray_text.setVisibility(View.GONE);
                        mPullListView.onPullUpRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls page back so the next pull-up asks for the same page again.
                        ClubMyActivity.this.page--;
                        mPullListView.onPullUpRefreshComplete();
                    }

                    @Override
                    public void onNext(ClubMyActivityDataResponse clubMyActivityDataResponse) {
                        String json = JsonUtil.GsonString(clubMyActivityDataResponse);
                        LogHelper.v("lixz", "clubActivityDataResponse:" + json);
                        // Parsing is passed to dealClubActivityData together with the per-user
                        // cache key.
                        oldData = dealClubActivityData(getApplicationContext(), json, "ClubMyActivity:"+String.valueOf(userid));
                    }
                }
                , clubMyActivityDataRequest);
    }

    /**
     * 刷新界面展示数据
     *
     * @param loadData
     */
    private void loadOver2refreshView(Map<String, Object> loadData) {
        if (loadData != null) {
            // The list is replaced by the reply's info list rather than appended to, and gets a
            // fresh placeholder at index 0.
            clubActivityDataList = (ArrayList<Map<String, Object>>) loadData.get("info");
            Map<String, Object> map = new HashMap<>();
            map.put("text", "");
            clubActivityDataList.add(0, map);
            clubActivityAdapter.refresh(clubActivityDataList);

            // Excluding the placeholder, fewer rows than (page + 1) * 10 means the last page came
            // back short, so pull-up is turned off. Example: page 1 with 17 rows gives 17 < 20 and
            // disables it; 20 rows gives 20 < 20 false and keeps it on.
            if (clubActivityDataList.size() - 1 < (page + 1) * 10) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 基础的php接口请求参数
     * userid
     * accessToken
     * clientVersion
     * clientName
     * version
     */
    private Map<String, Object> getBasePhpRequest() {
        // Common fields for each club request; callers add page, num and type on top.
        Map<String, Object> request = new HashMap<>();

        request.put("userid", userid);
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("clientVersion", "4.3.1");
        request.put("clientName", "iLorreroAndroid_");
        request.put("version", "1.0");

        return request;
    }

    private void refreshClubActivityData() {
        // The empty-string default means no cached reply, in which case the view is left as it is.
        String json = PreferenceHelper.get(getApplicationContext(), "club_activity","ClubMyActivity:"+userid, "");
        if (!"".equals(json)) {
            Map<String, Object> clubActivityMap = JsonUtil.GsonToMap(json);
            clubActivityDataList = (ArrayList<Map<String, Object>>) clubActivityMap.get("info");
            // A non-empty cached list gets the placeholder row and a new adapter; an empty one
            // shows the gray empty-state view.
            if (clubActivityDataList.size() > 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", "");
                clubActivityDataList.add(0, map);
                clubActivityAdapter = new ClubActivityAdapter(this, clubActivityDataList, "clubMyActivity");
                mLvContent.setAdapter(clubActivityAdapter);
                // The check compares against one page of 10: 8 cached rows plus the placeholder
                // give 9 - 1 = 8 < 10, so pull-up is disabled.
                if (clubActivityDataList.size() - 1 < 10) {
                    mPullListView.setPullLoadEnabled(false);
                    mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
                } else {
                    mPullListView.setPullLoadEnabled(true);
                    mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
                }
            } else {
                default_background_gray_text.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 函数功能介绍：俱乐部，我的活动fragment的show和hide
     */
    private void initFragmentTab() {
        mPullListView.setVisibility(View.GONE);
        rl_club_activity.setVisibility(View.VISIBLE);

        clubAttendFragment = new ClubAttendFragment();
        clubLaunchFragment = new ClubLaunchFragment();
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(clubAttendFragment);
        fragmentList.add(clubLaunchFragment);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioBtn_launch = (TabRadioButton) findViewById(R.id.radioBtn_launch);
        radioBtn_attend = (TabRadioButton) findViewById(R.id.radioBtn_attend);

        //初始化,默认显示发起的fragment
        mCurrFragment = clubLaunchFragment;

        // The checks are set before the listener is attached below, so this initial state triggers
        // no fragment switch.
        radioBtn_attend.setChecked(false);
        radioBtn_launch.setChecked(true);
        iv_action_left = findViewById(R.id.iv_action_left);
        iv_action_right = findViewById(R.id.iv_action_right);

        manager = getSupportFragmentManager();
        trans = manager.beginTransaction();
        // replace puts the launch fragment into R.id.content directly; later switches use hide and
        // show, so each fragment keeps its state once added.
        trans.replace(R.id.content, mCurrFragment);
        trans.commitAllowingStateLoss();


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            //获取fragment，tab切换
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new transaction is opened for each tab change because switchContent commits
                // the trans field, and a committed transaction cannot be reused.
                trans = manager.beginTransaction();
                switch (checkedId) {

                    case R.id.radioBtn_launch: //发起的
                        switchContent(clubLaunchFragment);
                        iv_action_right.setVisibility(View.INVISIBLE);
                        iv_action_left.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioBtn_attend:// 参加的
                        switchContent(clubAttendFragment);
                        iv_action_left.setVisibility(View.INVISIBLE);
                        iv_action_right.setVisibility(View.VISIBLE);
                        break;
                }

            }
        });

    }

    /**
     * 函数功能介绍：切换fragment(to：切换后的)
     */
    private void switchContent(Fragment to) {
        // When the target differs, the current fragment is hidden and the target is added on first
        // use or shown afterwards; picking the current fragment just commits the empty
        // transaction.
        if (mCurrFragment != null && mCurrFragment != to) {
            if (!to.isAdded()) {
                trans.hide(mCurrFragment).add(R.id.content, to).commitAllowingStateLoss();
            } else {
                trans.hide(mCurrFragment).show(to).commitAllowingStateLoss();
            }
        } else {
            trans.commitAllowingStateLoss();
        }
        mCurrFragment = to;
    }


    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("我的活动");
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        rl_club_activity = (RelativeLayout) findViewById(R.id.rl_club_activity);
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        default_background_gray_text = findViewById(R.id.default_background_gray_text);
    }

    private void initData() {
        // Null when the extra is absent; the equals checks in onCreate accept null.
        leaderlevel = getIntent().getStringExtra("leaderlevel");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }


}
