/*
 * Shows the offline-activity club screen: the user's club standing, a grid of live broadcasts, the
 * latest activities and a ranking board, all inside one pull-to-refresh scroll view. Each of the
 * four sections follows the same path. A network request stores its response as JSON in
 * preferences, and on completion a refresh method reads that JSON back and fills the views, so an
 * offline start draws whatever was last cached. The user's standing is cached in the shared
 * "login" preference file, while the three lists are cached per user id. The standing also sets
 * sentTitle, the label that decides where a tap on the apply button leads. A result code of 1 from
 * the screens it opens triggers a fresh standing request.
 */
package com.lorrero.dascom.module_community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubBillboardDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.DirectBroadcastDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.UserClubInfoResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.module_community.club.activity.ClubApplyAuthenticationActivity;
import com.lorrero.dascom.module_community.club.activity.ClubBroadcastDetailActivity;
import com.lorrero.dascom.module_community.club.activity.ClubMoreActivity;
import com.lorrero.dascom.module_community.club.activity.ClubMoreBillboardActivity;
import com.lorrero.dascom.module_community.club.activity.ClubMyActivity;
import com.lorrero.dascom.module_community.club.activity.ClubRuleActivity;
import com.lorrero.dascom.module_community.club.activity.ClubSearchAreaActivity;
import com.lorrero.dascom.module_community.club.adapter.ClubActivityAdapter;
import com.lorrero.dascom.module_community.club.adapter.ClubBillboardAdapter;
import com.lorrero.dascom.module_community.club.adapter.ClubBroadcastAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * 线下活动俱乐部的页面
 */

public class ClubActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the certification route. It equals the literal 1 that onClick passes for
     * the apply screen and that onActivityResult checks, so a result of 1 from either screen
     * refetches the standing.
     */
    private final int JUMP_TO_AUTHENTICATION = 0x1;
    /**
     * Standing values copied from the "login" preferences by refreshClubViewInfo. sentTitle holds
     * the current apply-button label, which onClick matches against its three known strings.
     */
    private String memberlevel, leaderlevel, prestige, ruleurl, restvalue, memberstatus, sentTitle;
    private PullToRefreshScrollView mPullScrollView;
    private ScrollView mScrollView;
    private Context mContext;
    private TextView tv_club_grade;
    private TextView tv_score;
    private TextView tv_prompt;
    private CircleImageView iv_sign;
    private TextView tv_apply_insider;
    private MyGridView gv_broadcast;
    private NoScrollListview lv_activity;
    private NoScrollListview lv_billboard;
    private TextView tv_broadcast_title;
    private TextView tv_activity_title;
    private TextView tv_billboard_title;
    private TextView tv_my_activity;
    private RelativeLayout rl_more_activity;
    private RelativeLayout rl_more_billboard;
    private LinearLayout item_club_direct_broadcast;
    private LinearLayout item_club_activity;
    private LinearLayout item_club_billboard;
    private ImageView iv_rule;
    private RelativeLayout club_first;
    private RelativeLayout club_second;
    private RelativeLayout club_third;
    private TextView club_second_rank;
    private TextView club_first_rank;
    private TextView club_third_rank;
    private CircleImageView club_first_head;
    private CircleImageView club_second_head;
    private TextView club_first_name;
    private TextView club_second_name;
    private TextView club_first_score;
    private TextView club_second_score;
    private TextView club_third_name;
    private TextView club_third_score;
    private CircleImageView club_third_head;
    private ClubBroadcastAdapter broadcastAdapter;
    private ClubActivityAdapter clubActivityAdapter;
    private ClubBillboardAdapter clubBillboardAdapter;
    /**
     * Lists parsed from the cached JSON "info" arrays. The item click listeners index into them by
     * position, so they must match the adapter data last set.
     */
    private ArrayList<Map<String, Object>> broadcastInfoList;
    private ArrayList<Map<String, Object>> clubActivityDataList;
    private ArrayList<Map<String, Object>> clubBillboardDataList;
    /**
     * Billboard entries from index 3 onward, shown in lv_billboard below the three podium slots.
     */
    private ArrayList<Map<String, Object>> otherBillboardData;
    /**
     * Inflated content placed inside the scroll view; every section view is looked up from it, not
     * from the activity layout.
     */
    private View viewChild;
    /**
     * Read once at creation and appended both to the cache keys and to the outgoing apply URLs.
     */
    private int userid;
    private RelativeLayout rl_search_area;
    private ImageView iv_leader_icon;
    private ImageView iv_nearby;
    private LinearLayout club_insider;
    private View line_info;
    private View insider_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club);
        mContext = this;
        userid = LoginInfoSp.getInstance(this).getUserId();
        StatusBarCompat.compat(this, 0);
        // The status bar placeholder is sized to the status bar height so the title row begins
        // below it.
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(linearParams);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageView iv_back = findViewById(R.id.iv_back);
        tv_title.setText("线下活动广场");
        iv_back.setOnClickListener(view -> finish());
        // Must run before any refresh method, since it inflates viewChild and binds every section
        // view those methods write to.
        initPull2RefreshView();

        // Online, starting a pull-down refresh hands the work to onPullDownToRefresh, which issues
        // the four requests. Offline, the four sections are drawn straight from the last cached
        // JSON, and a section with an empty cache keeps its layout defaults.
        if (NetworkUtils.isConnected()) {
            if (mPullScrollView != null) {
                mPullScrollView.doPullRefreshing(true, 0L);
            }
        } else {
            refreshClubViewInfo();
            refreshDirectBroadcastData();
            refreshClubActivityData();
            refreshBillboardData();
        }
    }


    private void initPull2RefreshView() {
        mPullScrollView = findViewById(R.id.pull_2refresh);
        // 设置下拉上拉监听
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Four independent requests. Each one ends the pull-down state itself on
                // completion or error, and each redraws only its own section.
                if (NetworkUtils.isConnected()) {
                    getUserClubInfo();
                    getDirectBroadcastData();
                    getClubActivityData();
                    getBillboardData();
                } else {
                    // With no network the pull is closed at once and no request is made.
                    mPullScrollView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        // ScrollView takes a single child, so the inflated fragment layout becomes its only
        // content.
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);

        viewChild = LayoutInflater.from(mContext).inflate(R.layout.temp_layout_club_fragment, null);
        mScrollView.addView(viewChild);
        initRefreshView();
    }

    /**
     * 获取排行榜数据
     */
    public void getBillboardData() {
        Map<String, Object> url = HttpReqParaCommon.getBasePhpRequest(mContext);
        url.put("type", 1);
        ApiImpl api = new ApiImpl();
        // The response is not drawn in onNext. It is serialized and stored, and onComplete redraws
        // from the stored copy, so the screen shows what the cache holds. On error nothing is
        // redrawn and the previous cached data stays on screen.
        api.getClubBillboardData(new CallBack<ClubBillboardDataResponse>(mContext) {
            @Override
            public void onComplete() {
                mPullScrollView.onPullDownRefreshComplete();
                refreshBillboardData();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onNext(ClubBillboardDataResponse data) {
                String json = JsonUtil.GsonString(data);
                // The cache key carries the user id, e.g. "billboard:42" for user 42, so each
                // account on the device keeps its own board.
                PreferenceHelper.put(mContext, "club_billboard", "billboard:" + userid, json);
            }
        }, url);
    }

    /**
     * 获取活动广场最新的数据
     */
    public void getClubActivityData() {
        Map<String, Object> url = HttpReqParaCommon.getBasePhpRequest(mContext);
        // Asks for page 0 with 3 items, the preview shown on this screen; the full list is reached
        // through rl_more_activity.
        url.put("page", 0);
        url.put("num", 3);
        url.put("type", 0);
        ApiImpl api = new ApiImpl();
        api.getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onComplete() {
                mPullScrollView.onPullDownRefreshComplete();
                refreshClubActivityData();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onNext(ClubActivityDataResponse data) {
                String json = JsonUtil.GsonString(data);
                PreferenceHelper.put(mContext, "club_activity", "activity:" + userid, json);
            }
        }, url);
    }

    /**
     * 获取直播间最新的直播信息
     */
    public void getDirectBroadcastData() {
        Map<String, Object> url = HttpReqParaCommon.getBasePhpRequest(mContext);
        // Page 0 with 4 items for the broadcast grid preview.
        url.put("page", 0);
        url.put("num", 4);
        ApiImpl api = new ApiImpl();
        api.getDirectBroadcastData(new CallBack<DirectBroadcastDataResponse>(mContext) {
            @Override
            public void onComplete() {
                mPullScrollView.onPullDownRefreshComplete();
                refreshDirectBroadcastData();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onNext(DirectBroadcastDataResponse data) {
                String json = JsonUtil.GsonString(data);
                PreferenceHelper.put(mContext, "club_broadcast", "broadcast:" + userid, json);
            }
        }, url);
    }

    /**
     * Fetches the user's club standing. onNext writes the fields into the "login" preferences and
     * onComplete redraws the header from them. It is also called from onActivityResult after a
     * certification or apply screen returns result 1.
     */
    public void getUserClubInfo() {
        Map<String, Object> url = HttpReqParaCommon.getBasePhpRequest(mContext);
        ApiImpl api = new ApiImpl();
        api.getClubUserInfo(new CallBack<UserClubInfoResponse>(mContext) {
            @Override
            public void onComplete() {
                mPullScrollView.onPullDownRefreshComplete();
                refreshClubViewInfo();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mPullScrollView.onPullDownRefreshComplete();
            }

            @Override
            public void onNext(UserClubInfoResponse data) {
                saveUserClubInfo(data);
            }
        }, url);
    }

    /**
     * Redraws the ranking board from cache: the first three entries fill the podium slots and the
     * rest go to the list.
     */
    private void refreshBillboardData() {
        String json = PreferenceHelper.get(mContext, "club_billboard", "billboard:" + userid, "");
        // An empty cache means no successful fetch yet for this user, so the layout keeps its
        // current state.
        if (("").equals(json)) {
            return;
        }
        Map<String, Object> dataMap = JsonUtil.GsonToMap(json);
        String title = (String) dataMap.get("title");
        // info is read as a list of maps; each entry supplies the userlogo, username and usernum
        // strings used below.
        clubBillboardDataList = (ArrayList<Map<String, Object>>) dataMap.get("info");
        otherBillboardData = new ArrayList<>();
        // Example: with five entries, indexes 0 to 2 go to the podium and otherBillboardData
        // receives indexes 3 and 4.
        for (int i = 0; i < clubBillboardDataList.size(); i++) {
            if (i > 2) {
                otherBillboardData.add(clubBillboardDataList.get(i));
            }
        }

        // The server title replaces the layout text only when it is present and non-empty.
        if (!"".equals(title) && null != title) {
            tv_billboard_title.setText(title);
        }
        // Each size check reveals one more podium slot. A list of two shows first and second,
        // hides third, and hides the list.
        if (clubBillboardDataList.size() > 0) {
            // The section container is only ever shown here; an empty list leaves its visibility
            // as it was.
            item_club_billboard.setVisibility(View.VISIBLE);

            club_first.setVisibility(View.VISIBLE);
            String userlogo0 = (String) clubBillboardDataList.get(0).get("userlogo");
            // Image loads are skipped once the activity is finishing, since the request may
            // complete after the user leaves.
            if (!isFinishing()) {
                GlideUtils.displayCustomIcon(mContext, club_first_head, userlogo0, R.drawable.temp_club_more_activity_head);
            }
            club_first_name.setText((String) clubBillboardDataList.get(0).get("username"));
            club_first_score.setText((String) clubBillboardDataList.get(0).get("usernum"));
        } else {
            club_first.setVisibility(View.GONE);
        }
        if (clubBillboardDataList.size() > 1) {
            club_second.setVisibility(View.VISIBLE);
            String userlogo1 = (String) clubBillboardDataList.get(1).get("userlogo");
            if (!isFinishing()) {
                GlideUtils.displayCustomIcon(mContext, club_second_head, userlogo1, R.drawable.temp_club_more_activity_head);
            }
            club_second_name.setText((String) clubBillboardDataList.get(1).get("username"));
            club_second_score.setText((String) clubBillboardDataList.get(1).get("usernum"));
        } else {
            club_second.setVisibility(View.GONE);
        }

        if (clubBillboardDataList.size() > 2) {
            club_third.setVisibility(View.VISIBLE);
            String userlogo2 = (String) clubBillboardDataList.get(2).get("userlogo");
            if (!isFinishing()) {
                GlideUtils.displayCustomIcon(mContext, club_third_head, userlogo2, R.drawable.temp_club_more_activity_head);
            }
            club_third_name.setText((String) clubBillboardDataList.get(2).get("username"));
            club_third_score.setText((String) clubBillboardDataList.get(2).get("usernum"));
        } else {
            club_third.setVisibility(View.GONE);
        }
        if (clubBillboardDataList.size() > 3) {
            lv_billboard.setVisibility(View.VISIBLE);
            clubBillboardAdapter = new ClubBillboardAdapter(mContext, otherBillboardData);
            lv_billboard.setAdapter(clubBillboardAdapter);
        } else {
            lv_billboard.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the activity preview from the cached "activity:" + userid JSON.
     */
    private void refreshClubActivityData() {
        String json = PreferenceHelper.get(mContext, "club_activity", "activity:" + userid, "");
        if (("").equals(json)) {
            return;
        }
        Map<String, Object> dataMap = JsonUtil.GsonToMap(json);
        String title = (String) dataMap.get("title");
        clubActivityDataList = (ArrayList<Map<String, Object>>) dataMap.get("info");
        if (!"".equals(title) && null != title) {
            tv_activity_title.setText(title);
        }
        // The adapter is replaced in both branches, so an empty list also clears earlier rows
        // before the list is hidden. The section container is shown only when there is data.
        if (clubActivityDataList.size() > 0) {
            item_club_activity.setVisibility(View.VISIBLE);
            lv_activity.setVisibility(View.VISIBLE);
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubFragment");
            lv_activity.setAdapter(clubActivityAdapter);
        } else {
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubFragment");
            lv_activity.setAdapter(clubActivityAdapter);
            lv_activity.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the broadcast grid from cache. An empty list hides the grid but leaves the
     * container's visibility unchanged.
     */
    private void refreshDirectBroadcastData() {
        String json = PreferenceHelper.get(mContext, "club_broadcast", "broadcast:" + userid, "");
        if (("").equals(json)) {
            return;
        }
        Map<String, Object> dataMap = JsonUtil.GsonToMap(json);
        String title = (String) dataMap.get("title");
        broadcastInfoList = (ArrayList<Map<String, Object>>) dataMap.get("info");
        if (!"".equals(title) && null != title) {
            tv_broadcast_title.setText(title);
        }
        if (broadcastInfoList.size() > 0) {
            item_club_direct_broadcast.setVisibility(View.VISIBLE);
            gv_broadcast.setVisibility(View.VISIBLE);
            broadcastAdapter = new ClubBroadcastAdapter(mContext, broadcastInfoList);
            gv_broadcast.setAdapter(broadcastAdapter);
        } else {
            gv_broadcast.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the standing header from the "login" preferences. The label is reset to the
     * certification text first, so it keeps that value unless otherViewRefresh replaces it.
     */
    private void refreshClubViewInfo() {
        memberlevel = PreferenceHelper.get(mContext, "login", "memberlevel", "");
        leaderlevel = PreferenceHelper.get(mContext, "login", "Leaderlevel", "");
        prestige = PreferenceHelper.get(mContext, "login", "prestige", "");
        ruleurl = PreferenceHelper.get(mContext, "login", "ruleurl", "");
        restvalue = PreferenceHelper.get(mContext, "login", "restvalue", "");
        memberstatus = PreferenceHelper.get(mContext, "login", "memberstatus", "");
        sentTitle = "申请认证会员";
        // memberstatus "0" shows the outsider badge, and "1" shows the insider badge and hides the
        // apply button; any other value leaves the badge as is. For leader levels 1, 2, 3 and 11
        // to 14, otherViewRefresh runs later and shows the button again.
        if ("0".equals(memberstatus)) {

            iv_sign.setImageResource(R.drawable.temp_club_outsider);
        } else if ("1".equals(memberstatus)) {
            iv_sign.setImageResource(R.drawable.temp_club_insider);
            tv_apply_insider.setVisibility(View.GONE);
            insider_line.setVisibility(View.GONE);

        }
        // Levels "1" to "12" map to a grade title. Any other value, including the empty default
        // when nothing is cached, leaves the grade, score and prompt views untouched.
        switch (memberlevel) {
            case "1":
                tv_club_grade.setText("初入江湖");
                otherViewRefresh();
                break;
            case "2":
                tv_club_grade.setText("崭露头角");
                otherViewRefresh();
                break;
            case "3":
                tv_club_grade.setText("江湖新秀");
                otherViewRefresh();
                break;
            case "4":
                tv_club_grade.setText("小有名气");
                otherViewRefresh();
                break;
            case "5":
                tv_club_grade.setText("名声大震");
                otherViewRefresh();
                break;
            case "6":
                tv_club_grade.setText("名动一方");
                otherViewRefresh();
                break;
            case "7":
                tv_club_grade.setText("名扬四海");
                otherViewRefresh();
                break;
            case "8":
                tv_club_grade.setText("名声显赫");
                otherViewRefresh();
                break;
            case "9":
                tv_club_grade.setText("风云人物");
                otherViewRefresh();
                break;
            case "10":
                tv_club_grade.setText("功成名遂");
                otherViewRefresh();
                break;
            case "11":
                tv_club_grade.setText("德高望重");
                otherViewRefresh();
                break;
            case "12":
                tv_club_grade.setText("一代宗师");
                otherViewRefresh();
                // Runs after otherViewRefresh has shown the prompt, so the top level ends with no
                // upgrade hint; swapping the two lines would show it again.
                tv_prompt.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by every known member level: shows the score, the upgrade hint and the insider row,
     * then sets up the apply button from leaderlevel.
     */
    private void otherViewRefresh() {
        tv_score.setText(prestige);
        tv_prompt.setVisibility(View.VISIBLE);
        club_insider.setVisibility(View.VISIBLE);
        line_info.setVisibility(View.VISIBLE);
        // Example: restvalue "120" gives "距离下次升级：120 声望值".
        tv_prompt.setText("距离下次升级：" + restvalue + " 声望值");
        // "11" to "14" are leader levels and turn the button into the launch-activity entry; "12"
        // to "14" also swap in a coloured badge, while "11" keeps the icon from the layout. "2"
        // shows a pending-review text and turns clicks off, and "1" and "3" offer the leader
        // application. Any other value leaves the button as refreshClubViewInfo set it.
        switch (leaderlevel) {
            case "14":
                iv_leader_icon.setImageResource(R.drawable.temp_leader_level_yellow);
                clubLeaderView();
                break;
            case "13":
                iv_leader_icon.setImageResource(R.drawable.temp_leader_level_purple);
                clubLeaderView();
                break;
            case "12":
                iv_leader_icon.setImageResource(R.drawable.temp_leader_level_red);
                clubLeaderView();
                break;
            case "11":
                clubLeaderView();
                break;
            case "2":
                tv_apply_insider.setVisibility(View.VISIBLE);
                tv_apply_insider.setText("领队资格审核中…");
                // Clicks are turned off while the review is pending, and sentTitle keeps the
                // certification label.
                tv_apply_insider.setClickable(false);
                tv_apply_insider.setTextColor(mContext.getResources().getColor(R.color.club_info_text));
                insider_line.setVisibility(View.VISIBLE);
                break;
            case "1":
            case "3":
                tv_apply_insider.setVisibility(View.VISIBLE);
                tv_apply_insider.setText("申请成为领队");
                sentTitle = "申请成为领队";
                tv_apply_insider.setClickable(true);
                tv_apply_insider.setTextColor(mContext.getResources().getColor(R.color.new_club_item));
                insider_line.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Leader state: shows the level icon and makes the button a clickable launch-activity entry.
     * onClick turns this label into the start_activity URL.
     */
    private void clubLeaderView() {
        iv_leader_icon.setVisibility(View.VISIBLE);
        tv_apply_insider.setVisibility(View.VISIBLE);
        tv_apply_insider.setText("发起活动");
        sentTitle = "发起活动";
        tv_apply_insider.setClickable(true);
        tv_apply_insider.setTextColor(mContext.getResources().getColor(R.color.new_club_item));
        insider_line.setVisibility(View.VISIBLE);
    }

    /**
     * 保存用户登录俱乐部信息
     */
    private void saveUserClubInfo(UserClubInfoResponse data) {
        PreferenceHelper.put(mContext, "login", "memberlevel", data.getMemberlevel());
        PreferenceHelper.put(mContext, "login", "Leaderlevel", data.getLeaderlevel());
        PreferenceHelper.put(mContext, "login", "prestige", data.getPrestige());
        PreferenceHelper.put(mContext, "login", "ruleurl", data.getRuleurl());
        PreferenceHelper.put(mContext, "login", "restvalue", data.getRestvalue());
        PreferenceHelper.put(mContext, "login", "memberstatus", data.getMemberstatus());
    }

    /**
     * Binds every section view from viewChild and routes clicks to this activity's onClick; the
     * refresh methods rely on these fields being set.
     */
    private void initRefreshView() {
        item_club_direct_broadcast = viewChild.findViewById(R.id.item_club_direct_broadcast);
        item_club_activity = viewChild.findViewById(R.id.item_club_activity);
        item_club_billboard = viewChild.findViewById(R.id.item_club_billboard);
        tv_my_activity = viewChild.findViewById(R.id.tv_my_activity);
        tv_my_activity.setOnClickListener(this);
        iv_rule = viewChild.findViewById(R.id.iv_rule);
        iv_rule.setOnClickListener(this);
        tv_apply_insider = viewChild.findViewById(R.id.tv_apply_insider);
        tv_apply_insider.setOnClickListener(this);
        iv_sign = viewChild.findViewById(R.id.iv_sign);
        tv_club_grade = viewChild.findViewById(R.id.tv_club_grade);
        iv_leader_icon = viewChild.findViewById(R.id.iv_leader_icon);
        tv_score = viewChild.findViewById(R.id.tv_score);
        tv_prompt = viewChild.findViewById(R.id.tv_prompt);
        insider_line = viewChild.findViewById(R.id.insider_line);
        club_insider = viewChild.findViewById(R.id.club_insider);
        line_info = viewChild.findViewById(R.id.line_info);
        tv_broadcast_title = viewChild.findViewById(R.id.tv_broadcast_title);
        gv_broadcast = viewChild.findViewById(R.id.gv_broadcast);
        //设置没有选择器，即背景色等没有变化
        gv_broadcast.setSelector(new ColorDrawable(0));
        // Reads the tapped entry from broadcastInfoList and passes its url, liveid, join and
        // arrstatus values to the broadcast detail screen. The join value travels under the key
        // "isAttendActivity".
        gv_broadcast.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = (String) broadcastInfoList.get(position).get("url");
                String liveid = (String) broadcastInfoList.get(position).get("liveid");
                String join = (String) broadcastInfoList.get(position).get("join");
                String arrstatus = (String) broadcastInfoList.get(position).get("arrstatus");
                Intent intent = new Intent(mContext, ClubBroadcastDetailActivity.class);
                intent.putExtra("nextPageUrl", url);
                intent.putExtra("isAttendActivity", join);
                intent.putExtra("liveid", liveid);
                intent.putExtra("arrstatus", arrstatus);
                startActivity(intent);
            }
        });
        tv_activity_title = viewChild.findViewById(R.id.tv_activity_title);
        rl_more_activity = viewChild.findViewById(R.id.rl_more_activity);
        rl_more_activity.setOnClickListener(this);
        lv_activity = viewChild.findViewById(R.id.lv_activity);
        //设置没有选择器，即背景色等没有变化
        lv_activity.setSelector(new ColorDrawable(0));
        lv_activity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = (String) clubActivityDataList.get(position).get("url");
                String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
                String join = (String) clubActivityDataList.get(position).get("join");
                String racestate = (String) clubActivityDataList.get(position).get("racestate");
                String version = (String) clubActivityDataList.get(position).get("version");
                // Entries with no racestate are ignored.
                if(racestate != null) {
                    Intent intent=null ;
                    // 只有状态为 "3" 的活动进入详情页
                    switch (racestate) {
                        case "3":
                            intent = new Intent(mContext, ClubActivityDetailActivity.class);
                            intent.putExtra("join", join);
                            intent.putExtra("clubaid", clubaid);
                            break;
                        default:
                            break;
                    }
                    // Any status other than "3" leaves intent null, so the tap does nothing.
                    if (intent == null){
                        return;
                    }
                    intent.putExtra("nextPageUrl", url);
                    // A missing or empty url also stops the navigation, even for status "3".
                    if (!"".equals(url) && null != url && intent != null) {
                        startActivity(intent);
                    }
                }
            }
        });
        tv_billboard_title = viewChild.findViewById(R.id.tv_billboard_title);
        rl_more_billboard = viewChild.findViewById(R.id.rl_more_billboard);
        rl_more_billboard.setOnClickListener(this);
        club_second = viewChild.findViewById(R.id.club_second);
        club_second_rank = viewChild.findViewById(R.id.club_second_rank);
        // The three rank labels are made visible once here; refreshBillboardData only toggles the
        // slots that contain them.
        club_second_rank.setVisibility(View.VISIBLE);
        club_second_head = viewChild.findViewById(R.id.club_second_head);
        club_second_name = viewChild.findViewById(R.id.club_second_name);
        club_second_score = viewChild.findViewById(R.id.club_second_score);
        club_first = viewChild.findViewById(R.id.club_first);
        club_first_rank = viewChild.findViewById(R.id.club_first_rank);
        club_first_rank.setVisibility(View.VISIBLE);
        club_first_head = viewChild.findViewById(R.id.club_first_head);
        club_first_name = viewChild.findViewById(R.id.club_first_name);
        club_first_score = viewChild.findViewById(R.id.club_first_score);
        club_third = viewChild.findViewById(R.id.club_third);
        club_third_rank = viewChild.findViewById(R.id.club_third_rank);
        club_third_rank.setVisibility(View.VISIBLE);
        club_third_head = viewChild.findViewById(R.id.club_third_head);
        club_third_name = viewChild.findViewById(R.id.club_third_name);
        club_third_score = viewChild.findViewById(R.id.club_third_score);
        lv_billboard = viewChild.findViewById(R.id.lv_billboard);
        //设置没有选择器，即背景色等没有变化
        lv_billboard.setSelector(new ColorDrawable(0));
        rl_search_area = viewChild.findViewById(R.id.rl_search_area);
        rl_search_area.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for every listener set in initRefreshView.
        int id = v.getId();
        if (id == R.id.iv_rule) {
            Intent intentRule = new Intent(mContext, ClubRuleActivity.class);
            intentRule.putExtra("ruleurl", ruleurl);
            // No rule page opens until the standing has been fetched with a non-empty ruleurl.
            if ("".equals(ruleurl) || null == ruleurl) {
                return;
            }
            startActivity(intentRule);
        } else if (id == R.id.tv_apply_insider) {
            String nextPageUrl = null;
            Intent intentApply = new Intent(mContext, ClubApplyAuthenticationActivity.class);

            // The certification label routes through ARouter and leaves nextPageUrl null, so the
            // method returns before the apply screen starts. The other two labels build a URL from
            // the userid and the access token: the base address, then the id, then "&accessToken="
            // and the token.
            switch (sentTitle) {
                case "申请认证会员":
                    ARouter.getInstance().build("/module_mine/activity/CertifiedMemberActivity")
                            .navigation(mActivity, JUMP_TO_AUTHENTICATION);
                    break;
                case "发起活动":
                    nextPageUrl = UrlContanier.start_activity + userid + "&accessToken=" + Config.ACCESSTOKEN;
                    break;
                case "申请成为领队":
                    nextPageUrl = UrlContanier.apply_leader + userid + "&accessToken=" + Config.ACCESSTOKEN;
                    break;
                default:
                    break;
            }
            intentApply.putExtra("sentTitle", sentTitle);
            intentApply.putExtra("nextUrl", nextPageUrl);
            if ("".equals(nextPageUrl) || null == nextPageUrl) {
                return;
            }
            // Request code 1 matches the check in onActivityResult.
            startActivityForResult(intentApply, 1);
        } else if (id == R.id.rl_more_activity) {
            Intent intentActivity = new Intent(mContext, ClubMoreActivity.class);
            startActivity(intentActivity);
        } else if (id == R.id.rl_more_billboard) {
            Intent intentBillboard = new Intent(mContext, ClubMoreBillboardActivity.class);
            startActivity(intentBillboard);
        } else if (id == R.id.rl_search_area) {
            Intent intentSearch = new Intent(mContext, ClubSearchAreaActivity.class);
            startActivity(intentSearch);
        } else if (id == R.id.tv_my_activity) {
            Intent intentMyActivity = new Intent(mContext, ClubMyActivity.class);
            intentMyActivity.putExtra("leaderlevel", leaderlevel);
            startActivity(intentMyActivity);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both JUMP_TO_AUTHENTICATION and the apply screen use request code 1. A result code of 1
        // from either refetches the standing, and when that request completes the header is
        // redrawn with the new level or status.
        if (requestCode == 1 && resultCode==1) {
            getUserClubInfo();
        }
    }
}
