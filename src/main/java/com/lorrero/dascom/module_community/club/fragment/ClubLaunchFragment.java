/*
 * Shows activities the current user launched (request type 0) in a pull-to-refresh list, using the
 * cached server response as the list's data source. A full refresh requests page 0 and stores the
 * response JSON in preferences under "ClubLaunchFragment:" plus userid. It then rebuilds the list
 * and adapter from that cache. Scrolling to the end requests the next page, passes the parsed
 * result to loadOver2refreshView and refreshes the adapter with the list it returns. A click acts
 * on the row's review status: a toast for pending or rejected activities, the detail screen for
 * ones waiting to start. Offline, the screen is filled from the earlier cache.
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
import com.lorrero.dascom.lib_base.utils.ToastUtils;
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
 * Describe:发起中的界面
 */
public class ClubLaunchFragment extends ClubRootFragment {

    private FragmentActivity mContext;
    private View clubLaunchView;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private TextView default_background_gray_text;
    private ClubActivityAdapter clubActivityAdapter;
    /**
     * Rows shown in the list, including the blank header map at index 0, so click positions index
     * this list directly.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    /**
     * Parsed result of the latest load-more page, written by onNext and read by onComplete of the
     * same request.
     */
    private Map<String, Object> oldData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getLifecycleActivity();
        clubLaunchView = LayoutInflater.from(mContext).inflate(R.layout.temp_fragment_club_activity, null);
        initView();
        initPull2RefreshView();
        // Online, loading goes through the pull view's refresh. Offline, the list comes straight
        // from the cached JSON, if any.
        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        } else {
            refreshClubActivityData();
        }
        return clubLaunchView;
    }

    /**
     * pull下拉框
     */
    private void initPull2RefreshView() {
        mPullListView = clubLaunchView.findViewById(R.id.pull_2refresh);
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
                // The shared counter moves before the request, so getMoreClubActivityData receives
                // the page it should fetch.
                if (NetworkUtils.isConnected()) {
                    // The page is incremented before the request and is restored if the
                    // request fails.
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
        // Load-more is triggered by scrolling to the end, because the pull-up gesture is disabled
        // just above.
        mPullListView.setScrollLoadEnabled(true);

        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
                String clubAid = (String) clubActivityDataList.get(position).get("clubaid");
                // This screen reads status from "activestatus", not from "racestate" as the attend
                // screen does.
                String activestatus = (String) clubActivityDataList.get(position).get("activestatus");//活动的状态

                Intent intent = null;
                // A row needs url, clubaid and status all present. The header placeholder has none
                // of them, so clicks on it are ignored.
                if (nextPageUrl != null && clubAid != null &&
                        activestatus != null) {
                    // Status "0" and "1" only show a toast. Status "2" opens the detail screen in
                    // join mode "2". Any other value does nothing.
                    switch (activestatus) {
                        case "0"://待审核
                            ToastUtils.showToastCentre(mContext, "正在等待审核…");
                            break;
                        case "1"://被拒绝
                            ToastUtils.showToastCentre(mContext, "活动未通过审核");
                            break;
                        case "2"://待开始
                            intent = new Intent(mContext, ClubActivityDetailActivity.class);
                            intent.putExtra("join", "2");
                            intent.putExtra("clubaid", clubAid);
                            intent.putExtra("nextPageUrl", nextPageUrl);
                            if (!"".equals(nextPageUrl) && nextPageUrl != null) {
                                if (intent != null) {
                                    startActivity(intent);
                                }
                            }
                            break;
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
        // Requests up to 10 launched activities (type 0) for the given page. Here the parameter
        // shadows the field of the same name.
        Map<String, Object> param = getBasePhpRequest();
        param.put("page", page);
        param.put("num", 10);//每一页的条目数
        param.put("type", 0);//type=1参与中 已报名   ,0  发起的,
        new ApiImpl().getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back only if no other call has moved the counter. For example, a failed
                // request for page 3 sets the counter to 2 while it still reads 3, but if a
                // pull-down has meanwhile reset it to 0, it stays 0.
                if (ClubLaunchFragment.this.page == page) {
                    ClubLaunchFragment.this.page = page - 1;
                }
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onComplete() {
                // loadOver2refreshView returns the list to show or null. A returned list gets the
                // header placeholder at index 0 before the adapter refreshes, keeping click
                // positions in step with the rows.
                clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
                if (clubActivityDataList != null) {
                    Map<String, Object> header = new HashMap<>();
                    header.put("text", "");
                    clubActivityDataList.add(0, header);
                    clubActivityAdapter.refresh(clubActivityDataList);
                }
                // A completed load-more always hides the empty-state text.
                default_background_gray_text.setVisibility(View.GONE);
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onNext(ClubMyActivityDataResponse clubMyActivityDataResponse) {
                String data = JsonUtil.GsonString(clubMyActivityDataResponse);
                // Shares the per-user cache key with the full refresh and the offline rebuild.
                oldData = dealClubActivityData(mContext, data, "ClubLaunchFragment:" + userid);
            }
        }, param);

    }

    /**
     * Reloads from the first page. It resets the counter to 0 so load-more resumes at page 1,
     * caches the raw response in onNext, and rebuilds the list from the cache in onComplete.
     */
    public void getClubActivityData() {

        Map<String, Object> param = getBasePhpRequest();
        param.put("page", 0);
        param.put("num", 10);//每一页的条目数
        param.put("type", 0);//type=1参与中 已报名   ,0  发起的,
        this.page = 0;
        new ApiImpl().getClubMyActivityData(new CallBack<ClubMyActivityDataResponse>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                // The empty-state text appears only if no rows are shown. A failed refresh keeps
                // the existing list.
                if (clubActivityDataList == null || (clubActivityDataList != null && clubActivityDataList.size() == 0)) {
                    default_background_gray_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {
                mPullListView.onPullDownRefreshComplete();
                // The text is hidden before the rebuild, and refreshClubActivityData shows it
                // again if the cached "info" array is empty.
                default_background_gray_text.setVisibility(View.GONE);
                refreshClubActivityData();
            }

            @Override
            public void onNext(ClubMyActivityDataResponse clubMyActivityDataResponse) {
                String json = JsonUtil.GsonString(clubMyActivityDataResponse);
                PreferenceHelper.put(mContext, "club_activity", "ClubLaunchFragment:" + userid, json);
            }
        }, param);

    }

    /**
     * Rebuilds the list and a new adapter from the cached JSON's "info" array. With no cache entry
     * it returns without touching the current list.
     */
    private void refreshClubActivityData() {
        String data = PreferenceHelper.get(mContext, "club_activity", "ClubLaunchFragment:" + userid, "");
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
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubLaunchFragment");
            mLvContent.setAdapter(clubActivityAdapter);
        } else {
            // An empty result still replaces the adapter, so any old rows are cleared and the
            // empty-state text shows.
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubLaunchFragment");
            mLvContent.setAdapter(clubActivityAdapter);
            default_background_gray_text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The empty-state view is looked up here, and the loading paths later toggle it, so
        // initView must run before them in onCreateView.
        default_background_gray_text = clubLaunchView.findViewById(R.id.default_background_gray_text);
        default_background_gray_text.setText("你还未发起任何活动");
    }

}
