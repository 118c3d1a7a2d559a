/*
 * Shows a pull-to-refresh list of club activities requested with type 1, and caches the first
 * page's response as JSON in preferences under a key built from the fragment name and the user id.
 * onCreateView inflates the layout and wires the list. When online it then starts a pull-down;
 * when offline it renders the cached copy directly. A pull-down runs getClubActivityData: its
 * onNext writes the cache and its onComplete redraws the list from that cache. Pull-up requests
 * later pages through getMoreClubActivityData, which shares the inherited page counter with the
 * pull-down path. Tapping a row opens the detail screen only when its racestate is "3".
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
 * 线下活动
 */
public class ClubOfflineFragment extends ClubRootFragment {

    /**
     * Root view inflated in onCreateView; initView and initPull2RefreshView look up their children
     * in it, so they can only run after inflation.
     */
    private View clubLaunchView;
    private FragmentActivity mContext;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    /**
     * Rows backing the list; item clicks index into it by position, so it has to stay the same
     * list the adapter shows. It is replaced by refreshClubActivityData and by
     * loadOver2refreshView after each extra page.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    private TextView default_background_gray_text;////没有数据时
    private ClubActivityAdapter clubActivityAdapter;
    /**
     * Page parsed by dealClubActivityData in onNext of a load-more request, consumed by onComplete
     * of the same request.
     */
    private Map<String, Object> oldData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getLifecycleActivity();
        clubLaunchView = LayoutInflater.from(mContext).inflate(R.layout.temp_fragment_club_activity, null);
        initView();
        initPull2RefreshView();
        // With a connection, a programmatic pull-down is started so the normal refresh listener
        // runs; without one, the cached JSON is shown so the screen isn't left empty.
        if (NetworkUtils.isConnected()) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        } else {
            refreshClubActivityData();
        }

        return clubLaunchView;
    }

    private void initPull2RefreshView() {
        mPullListView = clubLaunchView.findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    getClubActivityData();
                } else {
                    // No request is sent, so the header has to be closed here; no callback will
                    // close it.
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // The counter is advanced before the request, and onError in
                    // getMoreClubActivityData steps it back. Example: after a first load page is
                    // 0, so pull-up asks for page 1; if that fails, page returns to 0 and the next
                    // pull-up asks for 1 again.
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
        mLvContent.setVerticalScrollBarEnabled(false);
        mPullListView.setScrollLoadEnabled(true);
        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into clubActivityDataList, and the
                // values are cast to String, so each cached row must hold these fields as strings.
                String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
                String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
                String join = (String) clubActivityDataList.get(position).get("join");
                String racestate = (String) clubActivityDataList.get(position).get("racestate");
                //根据活动状态racestate
                Intent intent = null;
                // Only racestate "3" builds an intent. Rows with "1", "2", any other value or no
                // racestate leave it null, and the tap does nothing.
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
                    // Even for state "3", the detail screen opens only when the row has a
                    // non-empty url.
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
     * 此接口用于, 在新界面,获取线下活动数据
     */
    public void getClubActivityData() {
        Map<String, Object> map = getBasePhpRequest();
        // The first page is always page 0 with 10 rows, and type 1 picks this fragment's
        // activities. The shared counter is reset so that a later pull-up continues from page 1.
        map.put("page", 0);
        map.put("num", 10);
        map.put("type", 1);
        page = 0;
        new ApiImpl().getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onComplete() {
                // Ends the header, then redraws from the cache that onNext just wrote, not from
                // the response object.
                mPullListView.onPullDownRefreshComplete();
                refreshClubActivityData();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mPullListView.onPullDownRefreshComplete();
                // On failure the rows already shown stay; the empty text appears only when nothing
                // is listed.
                if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
                    default_background_gray_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(ClubActivityDataResponse clubActivityDataResponse) {
                String clubActivityDataResponseJson = JsonUtil.GsonString(clubActivityDataResponse);
                // Stores the whole response under "ClubOfflineFragment:<userid>" in
                // "club_activity"; this is the entry refreshClubActivityData reads back.
                PreferenceHelper.put(mContext, "club_activity", "ClubOfflineFragment" + ":" + userid, clubActivityDataResponseJson);
            }
        }, map);
    }

    /**
     * The parameter shadows the inherited page field, and onError compares the two.
     */
    public void getMoreClubActivityData(int page) {
        Map<String, Object> map = getBasePhpRequest();
        map.put("page", page);
        map.put("num", 10);
        map.put("type", 1);
        new ApiImpl().getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onComplete() {
                // The inherited helper merges the new page into the adapter, and its result
                // becomes the list that item clicks read from.
                clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
                default_background_gray_text.setVisibility(View.GONE);
                mPullListView.onPullUpRefreshComplete();

            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // Rolls back only when the counter still equals this request's page. For example,
                // if a pull-down has reset it to 0 meanwhile, it stays 0.
                if (ClubOfflineFragment.this.page == page) {
                    ClubOfflineFragment.this.page = page - 1;
                }
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onNext(ClubActivityDataResponse clubActivityDataResponse) {
                String clubActivityDataResponseJson = JsonUtil.GsonString(clubActivityDataResponse);
                // Parsed page is kept for onComplete, which runs after onNext.
                oldData = dealClubActivityData(mContext, clubActivityDataResponseJson, "ClubOfflineFragment" + ":" + userid);
            }
        }, map);
    }

    /**
     * 刷新界面
     */
    private void refreshClubActivityData() {
        String clubActivityDataJson = PreferenceHelper.get(mContext, "club_activity", "ClubOfflineFragment" + ":" + userid, "");
        // Nothing is cached yet (the default ""), so the list is left as it is.
        if ("".equals(clubActivityDataJson)) {
            return;
        }
        Map<String, Object> clubActivityData = JsonUtil.GsonToMap(clubActivityDataJson);
        // The "info" array of the cached response becomes the backing list; the cast assumes it
        // parses to an ArrayList of maps.
        clubActivityDataList = (ArrayList<Map<String, Object>>) clubActivityData.get("info");
        if (clubActivityDataList.size() > 0) {
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubOfflineFragment");
            mLvContent.setAdapter(clubActivityAdapter);
            // The check uses 10, the same page size the requests send as num.
            isPull2End(clubActivityDataList, mPullListView, 10, 0);
        } else {
            // An empty result still installs a fresh adapter, so stale rows are cleared before the
            // empty text is shown.
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubOfflineFragment");
            mLvContent.setAdapter(clubActivityAdapter);
            default_background_gray_text.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        default_background_gray_text = clubLaunchView.findViewById(R.id.default_background_gray_text);
        // Text for the empty state. refreshClubActivityData and the first-page error path make it
        // visible, and a successful extra page hides it.
        default_background_gray_text.setText("还没有任何线上活动");
    }
}
