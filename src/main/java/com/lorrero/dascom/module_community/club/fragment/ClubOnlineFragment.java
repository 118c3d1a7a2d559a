/*
 * Shows a pull-to-refresh list of club activities requested with type 2, and caches the first
 * page's JSON in preferences under "ClubOnlineFragment:<userid>". onCreateView inflates the layout
 * and sets up the list. It then triggers a pull-down when connected, or shows the cached copy when
 * offline. A pull-down reloads page 0: onNext stores the response and onComplete rebuilds the
 * adapter from the stored JSON. Pull-up fetches further pages, which are merged into the adapter,
 * and the inherited page counter is moved forward before each request and back on failure. Row
 * taps open the detail screen only for racestate "3".
 */
package com.lorrero.dascom.module_community.club.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubActivityDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubRootFragment;
import com.lorrero.dascom.module_community.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.module_community.club.adapter.ClubActivityAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * 线上活动
 */
public class ClubOnlineFragment extends ClubRootFragment {

    /**
     * Inflated root; the setup methods search it for their views, so it has to exist before they
     * run.
     */
    private View clubAttendView;
    private FragmentActivity mContext;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    /**
     * Data behind the list, read by position when a row is tapped. It is reassigned after a cache
     * redraw and after each extra page, so it stays in step with the adapter.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    private TextView default_background_gray_text;////没有数据时
    private ClubActivityAdapter clubActivityAdapter;
    /**
     * Holds the latest page from onNext until onComplete merges it into the adapter.
     */
    private Map<String, Object> oldData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getLifecycleActivity();
        clubAttendView = LayoutInflater.from(mContext).inflate(R.layout.temp_fragment_club_activity, null);
        initView();
        initPull2RefreshView();
        // Online starts a programmatic pull-down that goes through onPullDownToRefresh; offline
        // falls back to the cached JSON.
        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        } else {
            refreshClubActivityData();
        }
        return clubAttendView;
    }

    private void initPull2RefreshView() {

        mPullListView = clubAttendView.findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    getClubActivityData();
                } else {
                    // Without a network no callback will end the refresh, so the header is closed
                    // here.
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Incremented before the request; a failed request lowers it again in onError.
                    page += 1;
                    getMoreClubActivityData(page);
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }

        });
        //设置上拉不加载
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);

        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mPullListView.setScrollLoadEnabled(true);
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row fields are read by list position and cast to String, so the stored rows must
                // keep them as strings.
                String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
                String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
                String join = (String) clubActivityDataList.get(position).get("join");
                String racestate = (String) clubActivityDataList.get(position).get("racestate");
                //根据活动状态racestate
                Intent intent = null;
                // Only state "3" creates an intent, and it also carries the join flag. Any other
                // state, or a missing state, returns without action.
                if (racestate != null) {
                    switch (racestate) {
                        case "1":
                            break;
                        case "2":
                            break;
                        case "3":
                            intent = new Intent(mContext, ClubActivityDetailActivity.class);
                            intent.putExtra("join", join);
                            break;
                    }
                    if (intent == null) {
                        return;
                    }
                    intent.putExtra("clubaid", clubaid);
                    intent.putExtra("nextPageUrl", nextPageUrl);
                    // The activity starts only if the url is present and non-empty.
                    if (!"".equals(nextPageUrl) && nextPageUrl != null && intent != null) {
                        startActivity(intent);
                    }
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 此接口用于, 在新界面,获取线上活动数据
     */
    public void getClubActivityData() {
        Map<String, Object> map = getBasePhpRequest();
        // Always requests page 0 with 10 rows of type 2 and resets the counter, so the next
        // pull-up asks for page 1.
        map.put("page", 0);
        map.put("num", 10);
        map.put("type", 2);
        page = 0;
        new ApiImpl().getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onComplete() {
                // Closes the header and rebuilds the list from the cache written in onNext.
                mPullListView.onPullDownRefreshComplete();
                refreshClubActivityData();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mPullListView.onPullDownRefreshComplete();
                // Existing rows stay on error; the empty text shows only if there are none.
                if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
                    default_background_gray_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(ClubActivityDataResponse clubActivityDataResponse) {
                String clubActivityDataResponseJson = JsonUtil.GsonString(clubActivityDataResponse);
                // Overwrites the cached JSON for this user, which refreshClubActivityData then
                // reads.
                PreferenceHelper.put(mContext, "club_activity", "ClubOnlineFragment" + ":" + userid, clubActivityDataResponseJson);
            }
        }, map);
}


    /**
     * The page parameter shadows the inherited field of the same name.
     */
    public void getMoreClubActivityData(int page) {
        Map<String, Object> map = getBasePhpRequest();
        map.put("page", page);
        map.put("num", 10);
        map.put("type", 2);
        new ApiImpl().getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onComplete() {
                // The new page is merged through the inherited helper, and the returned list
                // replaces the one used by item clicks.
                clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
                default_background_gray_text.setVisibility(View.GONE);
                mPullListView.onPullUpRefreshComplete();

            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // Always steps the counter back by one. For example, a failure while it is 2
                // returns it to 1, so the next pull-up asks for page 2 again.
                ClubOnlineFragment.this.page -= 1;
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onNext(ClubActivityDataResponse clubActivityDataResponse) {
                String clubActivityDataResponseJson = JsonUtil.GsonString(clubActivityDataResponse);
                // Parses the response into oldData, which onComplete then merges.
                oldData = dealClubActivityData(mContext, clubActivityDataResponseJson, "ClubOnlineFragment" + ":" + userid);
            }
        }, map);
}

    /**
     * 刷新界面
     */
    private void refreshClubActivityData() {
        String clubActivityDataJson = PreferenceHelper.get(mContext, "club_activity", "ClubOnlineFragment" + ":" + userid, "");
        // An empty default means nothing is cached, so the current list stays.
        if ("".equals(clubActivityDataJson)) {
            return;
        }
        Map<String, Object> clubActivityData = JsonUtil.GsonToMap(clubActivityDataJson);
        // The cached "info" array becomes the backing list and must deserialize to an ArrayList of
        // maps.
        clubActivityDataList = (ArrayList<Map<String, Object>>) clubActivityData.get("info");
        if (clubActivityDataList.size() > 0) {
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubOnlineFragment");
            mLvContent.setAdapter(clubActivityAdapter);
            // Uses 10, the same page size the requests send as num.
            isPull2End(clubActivityDataList, mPullListView, 10, 0);
        } else {
            // A fresh adapter over the empty list clears old rows before the empty text appears.
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubOnlineFragment");
            mLvContent.setAdapter(clubActivityAdapter);
            default_background_gray_text.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        default_background_gray_text = clubAttendView.findViewById(R.id.default_background_gray_text);
        // Empty-state text; it is shown by refreshClubActivityData and first-page errors, and
        // hidden after a successful extra page.
        default_background_gray_text.setText("还没有任何线下活动");
    }
}
