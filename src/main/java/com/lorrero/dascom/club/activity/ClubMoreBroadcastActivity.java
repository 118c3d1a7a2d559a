/*
 * Shows a grid of live broadcasts that loads 20 entries per page as the user pulls up, and opens a
 * detail screen for a tapped entry. Each page is requested through appAction. The first page's
 * response JSON is saved in preferences under a per-user key, and each later page's info list is
 * appended to that saved JSON. After a successful response the saved list is read back and handed
 * to the grid adapter, so the grid shows every page accumulated so far. The views must be built
 * before the first request, because the callbacks use the grid and the pull-to-refresh view.
 */
package com.lorrero.dascom.club.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.adapter.ClubBroadcastAdapter;
import com.lorrero.dascom.home.customview.MyGridView;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.DirectBroadcastDataResponse;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubMoreBroadcastActivity extends RootActivity implements View.OnClickListener{
    private TextView title;
    private ImageView back2uppage;
    private MyGridView gv_broadcast;
    private PullToRefreshScrollView mPullScrollView;
    private ScrollView mScrollView;
    /**
     * Rows currently shown in the grid; item clicks index into it by position, so it is replaced
     * together with the adapter's data.
     */
    private ArrayList<Map<String, Object>> broadcastInfoList;
    private View viewChild;
    /**
     * Read from the login preferences with 0 as the default; it is sent with each request and is
     * part of the cache key, so each user has a separate saved list.
     */
    private Integer userid;
    /** 提供GridView适配器  */
    private ClubBroadcastAdapter broadcastAdapter;
    /**
     * Merged list of all pages loaded so far: parsed from the cache for page 0, and returned by
     * dealClubActivityData for later pages.
     */
    private Map<String, Object> oldData;
    /**
     * Zero-based number of the last requested page; pull-up raises it before the request and
     * onError lowers it again.
     */
    private int page;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_more_broadcast);
        MainService.addActivity(this);
        userid = PreferenceHelper.get(this, "login", "userid", 0);
        page = 0;
        // initView and initPull2RefreshView run before the first request because its callbacks use
        // mPullScrollView and the grid.
        initView();
        initPull2RefreshView(); //初始化下拉刷新
        getDirectBroadcastData(page); //获取直播数据
    }
    
    /**
     * 初始化下拉刷新
     */
    @SuppressLint("InflateParams")
    private void initPull2RefreshView(){
        mPullScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_2refresh);
        mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Without network, page stays unchanged and the pull state is ended at once so the
                // loading footer does not stay open.
                if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
                    page++;
                    getDirectBroadcastData(page);
                    LogHelper.v("lixz", "start onRefreshNew");
                } else {
                    mPullScrollView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });
        mPullScrollView.setPullLoadEnabled(true);
        mPullScrollView.setPullRefreshEnabled(false); // 不能下拉刷新
        mScrollView = mPullScrollView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false);
        mScrollView.setHorizontalFadingEdgeEnabled(false);
        // The list layout lives inside the scroll view, so the grid is looked up from viewChild
        // and not from the activity.
        viewChild = LayoutInflater.from(this).inflate(R.layout.club_more_direct_broadcast, null);
        mScrollView.addView(viewChild);
        initRefreshView();
    }
    

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("活动现场直播");
        back2uppage = (ImageView) findViewById(R.id.back);
        back2uppage.setOnClickListener(this);
    }

    private void initRefreshView() {
        gv_broadcast = (MyGridView) viewChild.findViewById(R.id.gv_broadcast);
        gv_broadcast.setSelector(new ColorDrawable(0));    //屏蔽Gridview整个界面点击效果
        gv_broadcast.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Each row is a map from the parsed response; its url, liveid, join and arrstatus
                // values are passed as extras, with join sent under the name isAttendActivity.
                String nextPageUrl = (String) broadcastInfoList.get(position).get("url");
                String liveid = (String) broadcastInfoList.get(position).get("liveid");
                String join = (String) broadcastInfoList.get(position).get("join");
                String arrstatus = (String) broadcastInfoList.get(position).get("arrstatus");
                Intent broadcastDetailIntent = new Intent(ClubMoreBroadcastActivity.this, ClubBroadcastDetailActivity.class);
                broadcastDetailIntent.putExtra("nextPageUrl", nextPageUrl);
                broadcastDetailIntent.putExtra("isAttendActivity", join);
                broadcastDetailIntent.putExtra("liveid", liveid);
                broadcastDetailIntent.putExtra("arrstatus", arrstatus);
                startActivity(broadcastDetailIntent);
            }
        });
    }
    
    /**
     * 获取直播数据
     * @param page
     */
    public void getDirectBroadcastData(final int page) {
        Map<String, Object> directBroadcastDataRequest = getBasePhpRequest();
        directBroadcastDataRequest.put("page", page);
        directBroadcastDataRequest.put("num", 20);
        // Captures the requested page as text, so the callbacks act on the page they were made for
        // and not on the field, which a later pull can change.
        final String pages =  page + "";
        appAction.getDirectBroadcastData(new CallBack<DirectBroadcastDataResponse>(this) {
            @Override
            public void onCompleted() {
                // onCompleted reads back what onNext saved, so it relies on onNext having run
                // first. For page 0 the fresh cache is parsed here; for later pages oldData
                // already holds the merged list.
                if  ("0".equals(pages)){ 
                    String firstData = PreferenceHelper.get(ClubMoreBroadcastActivity.this, "club_activity", "ClubMoreBroadcastActivity:" + userid , "");
                    // Nothing cached means there is no list to show, so the method returns before
                    // updating the grid.
                    if ("".equals(firstData)){
                        return;
                    } else {
                        oldData = JsonUtil.GsonToMap(firstData);
                    }
                }
                refreshDirectBroadcastData(oldData);
                mPullScrollView.onPullUpRefreshComplete();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends the pull-up state on failure too. page was already incremented, so it is
                // stepped back and the next pull asks for the failed page again.
                if (page > 0 && ClubMoreBroadcastActivity.this.page == page) {
                    ClubMoreBroadcastActivity.this.page--;
                }
                mPullScrollView.onPullUpRefreshComplete();
            }
            @Override
            public void onNext(DirectBroadcastDataResponse directBroadcastDataResponse) {
                String json = JsonUtil.GsonString(directBroadcastDataResponse);
                LogHelper.v("lixz", "directBroadcastDataResponse:" + json);
                if  ("0".equals(pages)){ 
                    // Page 0 replaces the cached JSON outright, which drops any pages appended in
                    // an earlier session.
                    PreferenceHelper.put(ClubMoreBroadcastActivity.this, "club_activity" , "ClubMoreBroadcastActivity:" + userid , json);
                } else {
                    // Later pages are appended to the cached list; for example, 20 cached rows
                    // plus a 20-row page 1 give 40 rows, which are saved and shown.
                    oldData = dealClubActivityData(ClubMoreBroadcastActivity.this, json, "ClubMoreBroadcastActivity:" + userid);
                }
            }
        }, directBroadcastDataRequest);
    }
    
    /**
     * Common request fields: the user id, the access token from Config, and fixed client name and
     * version values; callers add the paging fields.
     */
    private Map<String, Object> getBasePhpRequest() {
        Map<String , Object> request = new HashMap<String, Object>();
        request.put("userid",userid);
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("clientVersion", "4.3.1");
        request.put("clientName", "iLorreroAndroid_");
        request.put("version", "1.0");
        return request;
    }
    
    @SuppressWarnings("unchecked")
    private void refreshDirectBroadcastData(Map<String,Object> loadData){
        if (loadData != null) {
            broadcastInfoList = (ArrayList<Map<String, Object>>) loadData.get("info"); //直播列表信息
            if (broadcastAdapter == null) {
                broadcastAdapter = new ClubBroadcastAdapter(this, broadcastInfoList);
                gv_broadcast.setAdapter(broadcastAdapter);
            } else {
                broadcastAdapter.refresh(broadcastInfoList);
            }
        }
    }
    
    /**
     * 将新一页的列表追加到缓存数据中并保存
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> dealClubActivityData(Context mContext, String json , String data) {
        Map<String, Object> clubActivityData;
        String oldData = PreferenceHelper.get(mContext, "club_activity", data, "");
        if ("".equals(oldData)) {
            return null;
        } else {
            clubActivityData = JsonUtil.GsonToMap(oldData);
            String clubActivity = (String) clubActivityData.get("title");
            ArrayList<Map<String, Object>> dataList = (ArrayList<Map<String, Object>>) clubActivityData.get("info");
            if (!"".equals(json)) {
                ArrayList<Map<String, Object>> newDataList = (ArrayList<Map<String, Object>>) ((JsonUtil.GsonToMap(json)).get("info"));
                dataList.addAll(newDataList);
                Map<String, Object> finalData = new HashMap<String, Object>();
                finalData.put("title", clubActivity);
                finalData.put("info", dataList);
                String newData = JsonUtil.GsonString(finalData);
                PreferenceHelper.put(mContext, "club_activity", data, newData);
                clubActivityData = finalData;
            }
        }
        return clubActivityData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        // The back image closes this screen.
        case R.id.back:
            finish();
            break;
        }
    }
}
