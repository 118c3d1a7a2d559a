/*
 * Shows a pull-to-refresh list of nearby walking venues from getClubNearbyAreaData, following the
 * same flow as ClubNearbyFragment. A full refresh saves the first page's JSON in the club_activity
 * preferences under ClubNearbyPathFragment:userid, a different key from the activity list, so the
 * two caches do not overwrite each other. refreshClubActivityData rebuilds the rows from that
 * cache, including on a start without network. Further pages go through ClubRootFragment's
 * dealClubActivityData and loadOver2refreshView, and that base class also supplies page and
 * userid. onResume reloads only when both the shared static initBaiDuOver and this instance's
 * initPathBaiDuOver are true.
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
import com.lorrero.dascom.lib_http.response.temp4club.ClubNearbyAreaDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubRootFragment;
import com.lorrero.dascom.module_community.club.activity.ClubAreaDetailActivity;
import com.lorrero.dascom.module_community.club.adapter.ClubAreaAdapter;

import java.util.ArrayList;
import java.util.Map;

/*
 * 类描述：附近健走场地
 */
public class ClubNearbyPathFragment extends ClubRootFragment {
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    private FragmentActivity mContext;
    private View clubLaunchView;
    /**
     * Holds venue rows despite its name. Item clicks index into it, and each cache reload or page
     * merge replaces it.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;    //场地信息list
    private ClubAreaAdapter clubAreaAdapter;  //场地adapter
    /**
     * Result of dealClubActivityData for the latest extra page, kept from onNext until onComplete
     * merges it.
     */
    private Map<String, Object> oldData;
    private TextView default_background_gray_text;
    private Boolean isReadyLoad = false;
    /**
     * Per-instance flag that starts true, unlike the shared static one. A row click clears it, so
     * returning from the venue screen skips the reload in onResume.
     */
    private boolean initPathBaiDuOver = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getLifecycleActivity();
        // Inflated with no parent, so the layout root's layout_ attributes are not applied.
        clubLaunchView = LayoutInflater.from(mContext).inflate(R.layout.temp_fragment_club_activity, null);

        // Has to come before any load, since the callbacks and the cache reload all toggle the
        // empty-state text.
        initView();

        initPull2RefreshView();

        // Online, the first page is requested through doPullRefreshing. Offline, rows come from
        // the last cached JSON, if there is any.
        if (NetworkUtils.isConnected()){
            if(mPullListView != null){
            	mPullListView.doPullRefreshing(true, 0);
            }
        }else{
            refreshClubActivityData();
        }
        
        return clubLaunchView;
    }

    private void initPull2RefreshView() {
        mPullListView = (PullToRefreshListView) clubLaunchView.findViewById(R.id.pull_2refresh);

        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    getClubActivityData();
                } else {
                    // Closes the refresh state straight away, so the view does not stay in its
                    // loading state with no request running.
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Incremented before the request and rolled back on failure.
                    page = page + 1;
                    getMoreClubActivityData(page);
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }
        });
        // The pull-up gesture and its footer are disabled, and scroll loading is enabled further
        // down.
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
                // Cleared even when the row has no url, and onResume sets it back to true either
                // way.
                initPathBaiDuOver = false;
                String url = (String) clubActivityDataList.get(position)
                        .get("url");
                Intent intent = new Intent(mContext, ClubAreaDetailActivity.class);
                intent.putExtra("nextPageUrl", url);
                // Rows with an empty or missing url are ignored, and the prepared intent is
                // discarded.
                if ("".equals(url) || url == null) {
                    return;
                }
                startActivity(intent);
            }
        });
    }
    //获取更多场地信息数据
    public void getMoreClubActivityData(int page) {
        // Base parameters plus the requested page number.
        Map<String,Object> params = getBasePhpRequest();
        params.put("page",page);
        params.put("lng","");//经度
        params.put("lat","");//纬度

        ApiImpl api = new ApiImpl();
        api.getClubNearbyAreaData(new CallBack<ClubNearbyAreaDataResponse>(mContext){
            @Override
            public void onNext(ClubNearbyAreaDataResponse response) {
                // The response is serialised again and merged by dealClubActivityData under this
                // fragment's cache key. The rows change only in onComplete.
                String json = JsonUtil.GsonString(response);
                // 更多信息
                oldData = dealClubActivityData(mContext, json, "ClubNearbyPathFragment" + ":" + userid);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Sets the counter to one below the requested page, so the next scroll load asks
                // for the same page again. Example: a failed page 3 leaves it at 2.
                ClubNearbyPathFragment.this.page = page - 1;
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onComplete() {
                // The returned list replaces clubActivityDataList, so later clicks index the
                // merged rows.
                clubActivityDataList = loadOver2refreshView(oldData,
                        clubAreaAdapter, mPullListView);
                default_background_gray_text.setVisibility(View.GONE);
                mPullListView.onPullUpRefreshComplete();
            }
        },params);
    }
    //获取场地信息数据
    public void getClubActivityData() {
        // Full refresh from page 0, which resets the counter so the following scroll load asks for
        // page 1.
        Map<String,Object> params = getBasePhpRequest();
        params.put("page",0);
        params.put("lng","");//经度
        params.put("lat","");//纬度
        page = 0;

        ApiImpl api = new ApiImpl();
        api.getClubNearbyAreaData(new CallBack<ClubNearbyAreaDataResponse>(mContext){
            @Override
            public void onNext(ClubNearbyAreaDataResponse response) {
                // Only the cache is written; onComplete turns it into rows through
                // refreshClubActivityData.
                String json = JsonUtil.GsonString(response);
                // 保存信息
                PreferenceHelper.put(mContext, "club_activity",
                        "ClubNearbyPathFragment" + ":" + userid,
                        json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                // Rows already on screen stay after a failed refresh, and the empty-state text
                // appears only if there are none.
                if (clubActivityDataList == null
                        || clubActivityDataList.size() == 0) {
                    default_background_gray_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {

                mPullListView.onPullDownRefreshComplete();
                default_background_gray_text.setVisibility(View.GONE);
                // Rebuilds the rows from the cache that onNext just wrote, or from the older cache
                // if onNext did not run.
                refreshClubActivityData();
            }
        },params);
    }
    /**
     * 刷新场地信息内容
     */
    private void refreshClubActivityData() {
        // Stops early when this key has never been cached.
        String jsonResult = PreferenceHelper.get(mContext, "club_activity",
                "ClubNearbyPathFragment" + ":" + userid, "");
        if ("".equals(jsonResult)) {
            return;
        }
        Map<String, Object> map = JsonUtil.GsonToMap(jsonResult);
        // The info entry of the cached JSON becomes the row list. Both branches install a fresh
        // adapter, so an empty result also replaces older rows.
        clubActivityDataList = (ArrayList<Map<String, Object>>) map.get("info");
        if (clubActivityDataList.size() > 0) {
            clubAreaAdapter = new ClubAreaAdapter(mContext, clubActivityDataList, "clubNearbyPathFragment");
            mLvContent.setAdapter(clubAreaAdapter);
            // Non-empty rows also go, with the pull view, to the base class's isPull2End with the
            // arguments 10 and 0.
            isPull2End(clubActivityDataList, mPullListView, 10, 0);
        } else {
            clubAreaAdapter = new ClubAreaAdapter(mContext, clubActivityDataList, "clubNearbyPathFragment");
            mLvContent.setAdapter(clubAreaAdapter);
            default_background_gray_text.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        default_background_gray_text = (TextView)clubLaunchView.findViewById(R.id.default_background_gray_text);
        // Text shown when there are no rows, and hidden again by any successful request.
        default_background_gray_text.setText("附近还没有健走场地");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags must be true to reload. The shared flag is false before any onResume here or
        // in ClubNearbyFragment, and after a row click in that list. This instance's flag is false
        // only after a click here. Both flags are then set true, so the next resume reloads unless
        // another click clears one of them.
        if(ClubNearbyFragment.initBaiDuOver) {
            if (initPathBaiDuOver) {
                if (NetworkUtils.isConnected()){
                    if (mPullListView != null) {
                    	mPullListView.doPullRefreshing(true, 0);
                    }
                } else {
                    refreshClubActivityData();
                }
            }
        }
        ClubNearbyFragment.initBaiDuOver = true;
        initPathBaiDuOver = true;
    }
}
