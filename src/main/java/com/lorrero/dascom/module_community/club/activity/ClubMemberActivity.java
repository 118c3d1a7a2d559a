/*
 * Shows the paged list of a club's members, or of members awaiting review, and caches each server
 * response as JSON in preferences under a key built from the current user id. A pull-down refresh
 * asks for page 0, overwrites the cache with the raw response and then rebuilds the list adapter
 * from that cache. A pull-up asks for the next page, appends its rows to the cached list, writes
 * the list back and refreshes the adapter. Tapping a row checks the local friends database and
 * opens a profile screen through ARouter with the relation found.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityMemberDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.adapter.ClubActivityMemberAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubMemberActivity extends BaseActivity implements View.OnClickListener {
    private DBManager dbManager;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private int userid;
    private String clubid;
    // 全部成员List
    private ArrayList<Map<String, Object>> clubActivityDataList;
    /**
     * Zero-based index of the last page requested; a pull-down sets it to 0, a pull-up raises it
     * before the request, and a failed pull-up lowers it again so a retry asks for the same page.
     */
    private int page;
    private TextView title;
    private TextView noMessage;
    private ClubActivityMemberAdapter clubActivityMemberAdapter;
    private ImageView back2uppage;
    /**
     * Merged list that the pull-up onNext produces and onComplete then displays; it is null when
     * the cached response reported a usercount of "0".
     */
    private ArrayList<Map<String, Object>> oldData;
    private Object headPic;
    private Object nickName;
    private String isFriend;
    /**
     * Chum value taken from the friend row; it is 0 for the user's own row and for members who are
     * not friends.
     */
    private int relation;
    private int clubMemberId;
    private String fromWhere;// 判断是哪个界面进去的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_club_member_activity);
        userid = LoginInfoSp.getInstance(this).getUserId();
        // The club id arrives in the "clubaid" extra and is sent under the same key in every
        // request.
        clubid = getIntent().getStringExtra("clubaid");
        fromWhere = getIntent().getStringExtra("fromWhere");
        dbManager = DBManager.getInstance(this);
        init();
        initView();
        initPull2RefreshView();
        // Without a connection nothing is requested at startup, so the list stays empty until the
        // user pulls down.
        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        }
    }

    private void init() {
        // Sizes the placeholder view at the top of the layout to the status bar height, so content
        // starts below the bar.
        int height = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView view = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = height;
        view.setLayoutParams(linearParams);
    }

    private void initPull2RefreshView() {
        mPullListView = findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    getClubActivityMemberData();
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    page++;
                    getMoreClubActivityMemberData(page);
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });
        // Loading more is off until a first page shows there may be more rows;
        // refreshClubActivityData and loadOver2refreshView switch it back on.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mLvContent.setVerticalScrollBarEnabled(false);
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The row's "userid" is cast to String and parsed; a row whose id is not such
                    // a string throws, is caught below, and the tap does nothing.
                    clubMemberId = Integer.valueOf((String) clubActivityDataList.get(position).get("userid"));
                    nickName = clubActivityDataList.get(position).get("username");
                    headPic = clubActivityDataList.get(position).get("logo");
                    //判断是否是自己的朋友
                    MyFriendsInfo queryMyFriendInfo = dbManager.queryMyFriendInfo(clubMemberId);
                    // The self check comes before the friend lookup, so the user's own row is
                    // always marked "myself" even if the friends table holds it.
                    if (clubMemberId == userid) {//是我
                        isFriend = "myself";
                        relation = 0;
                    } else if (queryMyFriendInfo == null) {   //不是我的朋友
                        isFriend = "no";
                        relation = 0;
                    } else {//是我的朋友
                        int chum = queryMyFriendInfo.getChum();
                        isFriend = "yes";
                        relation = chum;
                    }
                    ARouter.getInstance().build("/path/PersonalMaterialActivity").withInt("chum", relation)//是否关注过
                            .withString("isFriend", isFriend)//是否是自己的好友 yes / no / myself
                            .withInt("userid", clubMemberId)//用户ID
                            .withString("nickname", (String) nickName)//昵称
                            .withString("headpic", (String) headPic)//头像
                            .withString("fromActivity", "ClubCheckActivity").navigation();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mPullListView.setScrollLoadEnabled(true);
    }

    public void getMoreClubActivityMemberData(int page) {
        Map<String, Object> request = getBasePhpRequest();
        request.put("page", page);
        request.put("num", 10);
        request.put("clubaid", clubid);
        ApiImpl api = new ApiImpl();
        api.getClubActivityMemberData(new CallBack<ClubActivityMemberDataResponse>(getApplicationContext()) {

            @Override
            public void onNext(ClubActivityMemberDataResponse result) {
                // The response is turned back into JSON so dealClubActivityData can merge it with
                // the cached JSON in the same map form.
                String string = JsonUtil.GsonString(result);
                oldData = dealClubActivityData(ClubMemberActivity.this, string, "ClubMemberActivity:" + userid);
            }

            @Override
            public void onComplete() {
                // onComplete depends on onNext having set oldData first; after a failure only
                // onError runs, so the list is left as it was.
                loadOver2refreshView(oldData);
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ClubMemberActivity.this.page--;
                mPullListView.onPullUpRefreshComplete();
            }
        }, request);
    }

    /**
     * Expects the adapter built by refreshClubActivityData; a null list, meaning an empty cache
     * count, changes nothing.
     */
    private void loadOver2refreshView(ArrayList<Map<String, Object>> oldData) {
        if (oldData == null) {
            return;
        }
        if (oldData.size() > 0) {
            clubActivityMemberAdapter.refresh(oldData);
            // Each page holds 10 rows, so after page 1 a full list has 20; if the merged list has
            // 17, there are no further pages and pull-up is turned off.
            if (oldData.size() < (page + 1) * 10) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        } else {
            noMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the cached map and returns null if its usercount is "0", returns the cached rows
     * unchanged if the new response's usercount is "0", and otherwise appends the new rows and
     * stores them back. For example, 10 cached rows plus a 10-row page give 20 stored rows. The
     * stored map keeps only "info", so its usercount is lost until the next pull-down writes a
     * full response.
     */
    public ArrayList<Map<String, Object>> dealClubActivityData(Context context, String result, String fileName) {
        Map<String, Object> oldMap = (Map<String, Object>) JsonUtil.GsonToMap(PreferenceHelper.get(context,
                "club_activity", fileName, ""));
        // usercount is read as a String; "0".equals gives false when the key is missing.
        if ("0".equals(((String) oldMap.get("usercount")))) {
            return null;
        }
        ArrayList<Map<String, Object>> oldList = (ArrayList<Map<String, Object>>) oldMap.get("info");
        Map<String, Object> newMap = (Map<String, Object>) JsonUtil.GsonToMap(result);
        if ("0".equals(((String) newMap.get("usercount")))) {
            return oldList;
        }
        ArrayList<Map<String, Object>> newList = (ArrayList<Map<String, Object>>) newMap.get("info");
        // Appends in place to the list parsed from the cache, and that list is both stored and
        // returned.
        oldList.addAll(newList);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("info", oldList);
        String string = JsonUtil.GsonString(map);
        PreferenceHelper.put(context, "club_activity", fileName, string);
        return oldList;
    }

    /**
     * Sets page to 0 and replaces the cached JSON with the raw response, which drops any rows
     * added by earlier pull-ups.
     */
    public void getClubActivityMemberData() {
        Map<String, Object> request = getBasePhpRequest();
        request.put("page", 0);
        request.put("num", 10);
        request.put("clubaid", clubid);
        page = 0;
        ApiImpl api = new ApiImpl();
        api.getClubActivityMemberData(new CallBack<ClubActivityMemberDataResponse>(getApplicationContext()) {

            @Override
            public void onNext(ClubActivityMemberDataResponse result) {
                String json = JsonUtil.GsonString(result);
                PreferenceHelper.put(getApplicationContext(), "club_activity", "ClubMemberActivity:" + userid, json);
            }

            @Override
            public void onComplete() {
                mPullListView.onPullDownRefreshComplete();
                // Reads back the cache written in onNext and rebuilds the list from it.
                refreshClubActivityData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                // A failed refresh keeps any list already shown and shows the empty-state text
                // only when no rows are loaded.
                if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
                    noMessage.setVisibility(View.VISIBLE);
                }
            }
        }, request);
    }

    //基本参数
    public Map<String, Object> getBasePhpRequest() {
        // Every request carries these fields; page, num and clubaid are added by the caller.
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("userid", userid);
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("clientVersion", Config.CLIENTVERSION);
        request.put("clientName", "iLorreroAndroid_");
        request.put("version", "1.0");
        // Entering from the club review screen asks for pending members (type 2); any other or
        // missing fromWhere asks for members (type 1).
        if ("ClubCheckActivity".equals(fromWhere)) {     //从俱乐部审核页进入
            request.put("type", 2);// 1俱乐部成员 2俱乐部审核中成员
        } else {
            request.put("type", 1);// 1俱乐部成员 2俱乐部审核中成员
        }
        return request;
    }

    /**
     * Builds a new adapter from the cached response on every pull-down; the title shows the
     * server's usercount, not the number of rows loaded.
     */
    private void refreshClubActivityData() {
        Map<String, Object> result = (Map<String, Object>) JsonUtil.GsonToMap(PreferenceHelper.get(this,
                "club_activity", "ClubMemberActivity:" + userid, ""));
        String usercount = (String) result.get("usercount");
        // A count of "0" only resets the title and returns, so any earlier adapter and rows stay
        // in place.
        if ("0".equals(usercount)) {
            title.setText("全部成员");
            return;
        }
        // Item clicks read rows from this list by position.
        clubActivityDataList = (ArrayList<Map<String, Object>>) result.get("info");
        if (clubActivityDataList.size() > 0) {
            title.setText("全部成员(" + usercount + ")");
            clubActivityMemberAdapter = new ClubActivityMemberAdapter(this, clubActivityDataList);
            mLvContent.setAdapter(clubActivityMemberAdapter);
            // With fewer than 10 rows, say 7, page 0 was the only page, so pull-up stays off and
            // the footer is hidden.
            if (clubActivityDataList.size() < 10) {
                mPullListView.setPullLoadEnabled(false);
                mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
            } else {
                mPullListView.setPullLoadEnabled(true);
                mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            }
        } else {
            noMessage.setVisibility(View.VISIBLE);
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
        // The back view is the only one given this listener.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
