/*
 * Shows the member list of a club activity with paging by pull-down and pull-up. A pull-down
 * fetches page 0, saves the raw response JSON in preferences under "ClubMemberActivity:" plus the
 * user id, and refreshClubActivityData reads that saved JSON back to fill the title and list. A
 * pull-up moves the page on by one, fetches it, and dealClubActivityData appends its members to
 * the saved list and writes the merged list back; loadOver2refreshView then rebuilds the adapter.
 * Tapping a member opens their profile with a friend status looked up in FriendDB. Every request
 * carries type 2 when the screen was opened from ClubCheckActivity and 1 otherwise.
 */
package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.adapter.ClubActivityMemberAdapter;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.ClubActivityMemberDataResponse;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类说明：俱乐部成员列表
 *
 * @ClassName ClubMemberActivity.java
 */
public class ClubMemberActivity extends RootActivity implements View.OnClickListener {
    private ImageView back2uppage;
    private TextView title;
    private TextView noMessage;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    /**
     * Merged member list returned by the last page load, shown by loadOver2refreshView.
     */
    private ArrayList<Map<String, Object>> oldData;
    /**
     * Zero-based page of the last request; reset to 0 by a pull-down and rolled back when a
     * pull-up fails.
     */
    private int page;
    /**
     * Logged-in user id from preferences, 0 when none is stored; it is also part of the preference
     * key for the saved list.
     */
    private int userid;
    private String clubid;
    private String fromWhere;
    /**
     * List behind the current adapter, so item clicks index into what is on screen.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    private ClubActivityMemberAdapter clubActivityMemberAdapter;
    private int clubMemberId;// 成员ID
    private Object nickName;
    private Object headPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_member_activity);
        MainService.addActivity(this);
        // User id and intent extras must be read before any request, since getBasePhpRequest uses
        // userid and fromWhere.
        userid = PreferenceHelper.get(ClubMemberActivity.this, "login",
                "userid", 0);
        clubid = getIntent().getStringExtra("clubaid");
        fromWhere = getIntent().getStringExtra("fromWhere");
        initView();
        initPull2RefreshView();
        // The first page is only requested here when the network is up; offline, the list stays
        // empty until the user pulls down.
        if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        }
    }

    @SuppressLint("InflateParams")
    private void initPull2RefreshView() {
        mPullListView = (PullToRefreshListView) findViewById(R.id.pull_2refresh);
        mPullListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        if (NetUtils.checkNetWorkStatu(LorreroApplication
                                .getAppContext())) {
                            getClubActivityMemberData();// 获取第一页成员数据
                            LogHelper.v("clubdbg", "start onRefreshNew");
                        } else {
                            mPullListView.onPullDownRefreshComplete();
                            SimpleHUD.showInfoMessage(getApplicationContext(),
                                    "暂时无网络链接");
                        }
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        if (NetUtils.checkNetWorkStatu(LorreroApplication
                                .getAppContext())) {
                            // Moves to the next page before the request; onError moves it back if
                            // the load fails.
                            page++;
                            getMoreClubActivityMemberData(page);
                            LogHelper.v("clubdbg", "ClubAttendFragment:start onLoadNew");
                        } else {
                            mPullListView.onPullUpRefreshComplete();
                            SimpleHUD.showInfoMessage(getApplicationContext(),
                                    "暂时无网络链接");
                        }
                    }
                });
        // Pull-up loading starts off and is turned on only once a full page of 10 has been shown.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);
        mLvContent
                .setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Intent intent = new Intent(ClubMemberActivity.this,
                                PersonalMaterialActivity.class);
                        FriendDB friendDB = new FriendDB(ClubMemberActivity.this);
                        // The member id arrives as a String and is parsed here; a non-numeric
                        // value throws.
                        clubMemberId = Integer.valueOf((String) clubActivityDataList
                                .get(position).get("userid"));// 成员ID
                        nickName = clubActivityDataList.get(position).get(
                                "nickname");
                        headPic = clubActivityDataList.get(position).get("userlogo");
                        Map<String, Object> map = friendDB
                                .queryFriendInfoByfriendid(clubMemberId);
                        // The user's own entry is marked myself; otherwise an empty FriendDB
                        // result means not a friend with chum 0, and a found row supplies its
                        // stored chum value.
                        if (clubMemberId == userid) {
                            intent.putExtra("isFriend", "myself");
                        } else if (map.isEmpty()) {
                            intent.putExtra("isFriend", "no");
                            intent.putExtra("chum", 0);
                        } else {
                            intent.putExtra("isFriend", "yes");
                            int chum = (Integer) map.get("chum");
                            intent.putExtra("chum", chum);
                        }
                        intent.putExtra("userid", clubMemberId);
                        intent.putExtra("nickname", (String)nickName);
                        intent.putExtra("headpic", (String)headPic);
                        intent.putExtra("fromActivity", "ClubCheckActivity");
                        startActivity(intent);
                    }
                });
        mPullListView.setScrollLoadEnabled(true);
    }

    /**
     * 获取下一页数据
     */
    public void getMoreClubActivityMemberData(final int page) {
        // Same request as the first page but with the given page number; 10 members are asked for
        // per page.
        Map<String, Object> clubActivityMemberDataRequest = getBasePhpRequest();
        clubActivityMemberDataRequest.put("page", page);
        clubActivityMemberDataRequest.put("num", 10);
        clubActivityMemberDataRequest.put("clubaid", clubid);
        appAction.getClubActivityMemberData(
                new CallBack<ClubActivityMemberDataResponse>(
                        getApplicationContext()) {

                    @Override
                    public void onCompleted() {
                        loadOver2refreshView(oldData);
                        mPullListView.onPullUpRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Restores the page number that onPullUpToRefresh raised, so the next
                        // pull-up asks for the same page again.
                        ClubMemberActivity.this.page = page - 1;
                        mPullListView.onPullUpRefreshComplete();
                    }

                    @Override
                    public void onNext(
                            ClubActivityMemberDataResponse clubActivityMemberDataResponse) {
                        String json = JsonUtil
                                .GsonString(clubActivityMemberDataResponse);
                        LogHelper.v("clubdbg", "clubActivityDataResponse:" + json);
                        // The new page is merged into the saved list kept for this user, and the
                        // merged list is kept for onCompleted to show.
                        oldData = dealClubActivityData(ClubMemberActivity.this, json, "ClubMemberActivity:"
                                + userid);
                    }
                }, clubActivityMemberDataRequest);
    }

    // 将更多数据添加到成员列表中
    private void loadOver2refreshView(final ArrayList<Map<String, Object>> oldData) {
        if (oldData != null) {
            if (oldData.size() > 0) {
                clubActivityDataList = oldData;
                clubActivityMemberAdapter = new ClubActivityMemberAdapter(ClubMemberActivity.this,
                        oldData);
                mLvContent.setAdapter(clubActivityMemberAdapter);
                // After page 1 (the second page), 20 members means both pages were full, so
                // loading stays on; 15 means the last page was short, so loading is turned off.
                if (oldData.size() < (page + 1) * 10) {
                    mPullListView.setPullLoadEnabled(false);
                    mPullListView.getFooterLoadingLayout().setVisibility(
                            View.INVISIBLE);
                } else {
                    mPullListView.setPullLoadEnabled(true);
                    mPullListView.getFooterLoadingLayout().setVisibility(
                            View.VISIBLE);
                }
            } else {
                // An empty merged list shows the empty-state text instead.
                noMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更多 处理网络返回信息,确保活动列表新鲜
     */
    public ArrayList<Map<String, Object>> dealClubActivityData(Context mContext,
                                                              String json, String data) {
        ArrayList<Map<String, Object>> dataList = null;
        String oldData = PreferenceHelper.get(mContext, "club_activity",
                data, "");
        Map<String, Object> clubActivityData = JsonUtil.GsonToMap(oldData);
        String oldUserCount = (String) clubActivityData.get("usercount");
        if (!"0".equals(oldUserCount)) {
            dataList = (ArrayList<Map<String, Object>>) clubActivityData
                    .get("info");
            Map<String, Object> newClubActivityData = JsonUtil.GsonToMap(json);
            String userCount = (String) newClubActivityData.get("usercount");
            if (!"0".equals(userCount)) {
                ArrayList<Map<String, Object>> newDataList = (ArrayList<Map<String, Object>>) newClubActivityData
                        .get("info");
                // The new members are appended to the list read from preferences, and that same
                // list is returned.
                dataList.addAll(newDataList);
                Map<String, Object> finalData = new HashMap<String, Object>();
                // The merged record holds only info, so a later call reads usercount as null,
                // which is not "0", and merges again.
                finalData.put("info", dataList);
                String newData = JsonUtil.GsonString(finalData);
                PreferenceHelper.put(mContext, "club_activity",
                        data, newData);
            }
        }
        return dataList;
    }

    /**
     * 获取俱乐部活动成员数据
     */
    public void getClubActivityMemberData() {
        Map<String, Object> clubActivityMemberDataRequest = getBasePhpRequest();
        clubActivityMemberDataRequest.put("page", 0);
        clubActivityMemberDataRequest.put("num", 10);
        clubActivityMemberDataRequest.put("clubaid", clubid);
        // A pull-down starts paging over, so the next pull-up asks for page 1.
        page = 0;
        appAction.getClubActivityMemberData(
                new CallBack<ClubActivityMemberDataResponse>(
                        getApplicationContext()) {

                    @Override
                    public void onCompleted() {
                        mPullListView.onPullDownRefreshComplete();
                        // Rendering runs after onNext has saved the response, because it reads the
                        // list back from preferences.
                        refreshClubActivityData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPullListView.onPullDownRefreshComplete();
                        // A failed refresh shows the empty text only when nothing is listed yet; a
                        // list already on screen stays visible.
                        if (null == clubActivityDataList
                                || clubActivityDataList.size() == 0) {
                            noMessage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(
                            ClubActivityMemberDataResponse clubActivityMemberDataResponse) {
                        String json = JsonUtil
                                .GsonString(clubActivityMemberDataResponse);
                        LogHelper.v("clubdbg", "clubActivityMemberDataResponse:" + json);
                        PreferenceHelper.put(getApplicationContext(),
                                "club_activity", "ClubMemberActivity:"
                                        + userid, json);
                    }
                }, clubActivityMemberDataRequest);
    }

    /**
     * Builds the fields shared by both member requests: user id, access token, fixed client name
     * and version values, and type 2 when opened from ClubCheckActivity, else 1.
     */
    public Map<String, Object> getBasePhpRequest() {
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("userid", userid);
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("clientVersion", "4.3.1");
        request.put("clientName", "iLorreroAndroid_");
        request.put("version", "1.0");
        if ("ClubCheckActivity".equals(fromWhere)) {
            request.put("type", 2);
        } else {
            request.put("type", 1);
        }
        return request;
    }

    /**
     * 刷新数据
     */
    private void refreshClubActivityData() {
        String json = PreferenceHelper.get(ClubMemberActivity.this, "club_activity",
                "ClubMemberActivity:" + userid, "");
        Map<String, Object> clubActivityData = JsonUtil.GsonToMap(json);
        String usercount = (String) clubActivityData.get("usercount");
        if ("0".equals(usercount)) {
            title.setText("全部成员");
        } else {
            clubActivityDataList = (ArrayList<Map<String, Object>>) clubActivityData
                    .get("info");
            if (clubActivityDataList.size() > 0) {
                // The count in the title is the server's usercount, not the number of rows loaded
                // so far.
                title.setText("全部成员(" + usercount + ")");
                clubActivityMemberAdapter = new ClubActivityMemberAdapter(ClubMemberActivity.this,
                        clubActivityDataList);
                mLvContent.setAdapter(clubActivityMemberAdapter);
                // Fewer than 10 rows means the first page was not full, so there is nothing more
                // to load.
                if (clubActivityDataList.size() < 10) {
                    mPullListView.setPullLoadEnabled(false);
                    mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
                } else {
                    mPullListView.setPullLoadEnabled(true);
                    mPullListView.getFooterLoadingLayout().setVisibility(
                            View.VISIBLE);
                }
            } else {
                noMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        noMessage = (TextView) findViewById(R.id.default_background_gray_text);
        back2uppage = (ImageView) findViewById(R.id.back);
        back2uppage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }

}
