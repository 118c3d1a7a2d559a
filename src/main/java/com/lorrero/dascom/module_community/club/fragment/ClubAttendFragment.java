/*
 * Shows the current user's signed-up activities (request type 1) in a pull-to-refresh list, using
 * the cached server response as the list's data source. A full refresh requests page 0 and stores
 * the response JSON in preferences under "ClubAttendFragment:" plus userid. It then rebuilds the
 * list and adapter from that cache. Scrolling to the end requests the next page, passes the parsed
 * result to loadOver2refreshView and refreshes the adapter with the list it returns. Each list
 * handed to the adapter first gets a blank header map at index 0. Offline, the screen is filled
 * from whatever was cached earlier.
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
import com.lorrero.dascom.lib_http.response.temp4club.ClubMyActivityDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubRootFragment;
import com.lorrero.dascom.module_community.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.module_community.club.adapter.ClubActivityAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe:参与中的界面
 */

public class ClubAttendFragment extends ClubRootFragment{

    private FragmentActivity mContext;
    private View clubAttendView;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private TextView default_background_gray_text;
    private ClubActivityAdapter clubActivityAdapter;
    /**
     * Rows shown in the list, header placeholder included, so click positions index this list
     * directly.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    /**
     * Parsed result of the latest load-more page. onNext sets it and onComplete of the same
     * request reads it, so the two callbacks must run in that order.
     */
    private Map<String, Object> oldData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getLifecycleActivity();
        clubAttendView = inflater.inflate(R.layout.temp_fragment_club_activity, null);
        initView();
        initPull2RefreshView();
        // Online, loading goes through the pull view's refresh. Offline, the list is rebuilt
        // straight from the cached JSON, which does nothing if no cache entry exists.
        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        } else {
            refreshClubActivityData();
        }
        return clubAttendView;
    }

    /**
     * pull下拉框
     */
    private void initPull2RefreshView() {
        mPullListView = clubAttendView.findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    getClubActivityData();
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // The page counter is bumped before the request and is rolled back on
                    // error, so a failed load-more retries that page on the next try.
                    page++;
                    getMoreClubActivityData(page);
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }
        });
        mPullListView.setPullLoadEnabled(false);//取消pull监听方法
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);//隐藏footer view
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        // Load-more is driven by scrolling to the bottom instead of by the pull gesture that
        // setPullLoadEnabled(false) switched off.
        mPullListView.setScrollLoadEnabled(true);

        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header placeholder at index 0 has no "racestate", so a click on it reads
                // null and does nothing.
                String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
                String clubAid = (String) clubActivityDataList.get(position).get("clubaid");
                String activestatus = (String) clubActivityDataList.get(position).get("racestate");//活动的状态
                String attache_flag = (String) clubActivityDataList.get(position).get("version");//是否是新版活动
                if (activestatus != null) {
                    Intent intent = null;
                    // Only racestate "3" builds an intent, opening the detail screen in join mode
                    // "1". Any other value leaves the intent null, and the click returns early.
                    switch (activestatus) {
                        case "3"://已报名(参与中,待参加)
                            intent = new Intent(mContext, ClubActivityDetailActivity.class);
                            intent.putExtra("join", "1");//群组内参与中
                            intent.putExtra("clubaid", clubAid);
                            break;
                    }

                    if (intent == null) {//为null,则类型错误
                        return;
                    }
                    intent.putExtra("nextPageUrl", nextPageUrl);
                    // The detail screen opens only when the row has a non-empty url.
                    if (!"".equals(nextPageUrl) && nextPageUrl != null) {
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                }
            }
        });

    }
    /**
     * 刷新加载更多活动数据
     *
     * @param page
     */
    public void getMoreClubActivityData(int page) {
        // Requests up to 10 items for the given page with type 1. The page index comes from the
        // shared counter set by the pull-up listener.
        Map<String, Object> param = getBasePhpRequest();
        param.put("page", page);
        param.put("num", 10);//每一页的条目数
        param.put("type", 1);//参与中 已报名 type=1   发起的 type =0
        new ApiImpl().getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // For example, a failed request for page 2 leaves the counter at 1, and the next
                // scroll asks for page 2 again.
                ClubAttendFragment.this.page--;
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onComplete() {
                // loadOver2refreshView gets the parsed page, the adapter and the pull view, and
                // returns the list to show or null. A returned list gets the header placeholder
                // put back at index 0 before the adapter refreshes, which keeps click positions
                // aligned.
                clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
                if (clubActivityDataList != null) {
                    Map<String, Object> header = new HashMap<>();
                    header.put("text", "");
                    clubActivityDataList.add(0, header);
                    clubActivityAdapter.refresh(clubActivityDataList);
                }
                // Any completed load-more hides the empty-state text.
                default_background_gray_text.setVisibility(View.GONE);
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onNext(ClubMyActivityDataResponse clubMyActivityDataResponse) {
                String data = JsonUtil.GsonString(clubMyActivityDataResponse);
                // Uses the same per-user key as the full refresh, so both paths work on one cache
                // entry.
                oldData = dealClubActivityData(mContext, data, "ClubAttendFragment:" + userid);
            }
        }, param);
    }

    /**
     * Reloads from the first page. It resets the counter to 0 so the next load-more asks for page
     * 1, caches the raw response in onNext, and rebuilds the list from that cache in onComplete.
     */
    public void getClubActivityData() {

        Map<String, Object> param = getBasePhpRequest();
        param.put("page", 0);
        param.put("num", 10);//每一页的条目数
        param.put("type", 1);//参与中 已报名 type=1   发起的 type =0
        this.page = 0;
        new ApiImpl().getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                // The empty-state text appears only when nothing is shown yet. A failed refresh
                // leaves an existing list on screen.
                if (clubActivityDataList == null || (clubActivityDataList != null && clubActivityDataList.size() == 0)) {
                    default_background_gray_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {
                mPullListView.onPullDownRefreshComplete();
                // The list is rebuilt from preferences, not from the response object, so the
                // online and offline paths share one parser.
                refreshClubActivityData();
            }

            @Override
            public void onNext(ClubMyActivityDataResponse clubMyActivityDataResponse) {
                String json = JsonUtil.GsonString(clubMyActivityDataResponse);
                //存入缓存
                PreferenceHelper.put(mContext, "club_activity", "ClubAttendFragment:" + userid, json);
            }
        }, param);

    }

    /**
     * Rebuilds the list and a new adapter from the cached JSON's "info" array. With no cache entry
     * it returns early and leaves the current list as it is.
     */
    private void refreshClubActivityData() {
        String data = PreferenceHelper.get(mContext, "club_activity", "ClubAttendFragment:" + userid, "");
        if ("".equals(data)) {
            return;
        }
        HashMap<String, Object> map = JsonUtil.GsonToMap(data);
        clubActivityDataList = (ArrayList<Map<String, Object>>) map.get("info");
        if (clubActivityDataList.size() > 0) {
            // Runs with the page size of 10 before the header is inserted, so it only sees real
            // rows.
            isPull2End(clubActivityDataList, mPullListView, 10, 0);
            Map<String, Object> header = new HashMap<>();
            header.put("text", "");
            clubActivityDataList.add(0, header);
            default_background_gray_text.setVisibility(View.GONE);
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubAttendFragment");
            mLvContent.setAdapter(clubActivityAdapter);
        } else {
            // An empty result still gets an adapter, so the list is replaced by an empty one and
            // the empty-state text shows.
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubAttendFragment");
            mLvContent.setAdapter(clubActivityAdapter);
            default_background_gray_text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化View
     */
    private void initView() {

        // The empty-state view is looked up here, so initView must run before any loading path
        // that toggles it.
        default_background_gray_text = clubAttendView.findViewById(R.id.default_background_gray_text);
        default_background_gray_text.setText("您还未参加任何活动");

    }

}
