/*
 * Shows a pull-to-refresh list of online club activities, requested with type 2 in pages of 10,
 * and keeps the first page as JSON in preferences under a per-user key. onCreateView builds the
 * views and then either starts a pull refresh, when the network is up, or draws the list from that
 * cache. A refresh request stores the response in onNext, and its onCompleted rebuilds the list
 * from the stored JSON. Loading more uses the inherited page counter and merge helpers. Tapping a
 * row opens a detail screen chosen by the row's "racestate" value.
 */
package com.lorrero.dascom.club.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.club.ClubRootFragment;
import com.lorrero.dascom.club.activity.ClubActivityDetailActivity;
import com.lorrero.dascom.club.adapter.ClubActivityAdapter;
import com.lorrero.dascom.compete.activity.CompeteDetailsActivity;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.module.http.ClubActivityDataResponse;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.prefecture.ContributeActivity;

import java.util.ArrayList;
import java.util.Map;

public class ClubOnlineFragment extends ClubRootFragment {
    private FragmentActivity mContext;
    private View clubAttendView;
    private LorreroApplication application;
    private AppAction appAction;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;
    /**
     * Rows currently bound to the list. refreshClubActivityData replaces them from the cache, and
     * after a load-more they are replaced by the list that loadOver2refreshView returns.
     */
    private ArrayList<Map<String, Object>> clubActivityDataList;
    private ClubActivityAdapter clubActivityAdapter;
    /**
     * Filled in onNext of a load-more request and read in the same request's onCompleted. It holds
     * what dealClubActivityData returned for the latest page.
     */
    private Map<String, Object> oldData;
    private TextView default_background_gray_text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        application = (LorreroApplication) mContext.getApplicationContext();
        appAction = application.getAppAction();
        clubAttendView = LayoutInflater.from(mContext).inflate(R.layout.fragment_club_activity, null);
        initView();
        initPull2RefreshView();
        // With a network, doPullRefreshing starts the refresh path, so the list fills once that
        // request finishes. Without a network the list is drawn at once from the last cached JSON.
        if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
            if (mPullListView != null) {
                mPullListView.doPullRefreshing(true, 0);
            }
        } else {
            refreshClubActivityData();
        }
        return clubAttendView;
    }

    // 初始化下拉刷新列表及点击跳转
    @SuppressLint("InflateParams")
    private void initPull2RefreshView() {
        mPullListView = (PullToRefreshListView) clubAttendView.findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            // 刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
                    getClubActivityData();
                    LogHelper.v("lixz", "start onRefreshNew");
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }

            // 加载更多
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetUtils.checkNetWorkStatu(LorreroApplication.getAppContext())) {
                    // The page number goes up before the request is sent. The load-more onError
                    // lowers it again, so a failed page is asked for again on the next attempt.
                    page++;
                    getMoreClubActivityData(page);
                    LogHelper.v("lixz", "ClubAttendFragment:start onLoadNew");
                } else {
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }
        });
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
                Intent detailIntent = null;
                String nextPageUrl = (String) clubActivityDataList.get(position).get("url");
                String clubaid = (String) clubActivityDataList.get(position).get("clubaid");
                String join = (String) clubActivityDataList.get(position).get("join");
                String jump2Where = (String) clubActivityDataList.get(position).get("racestate");
                // racestate picks the target: "1" opens CompeteDetailsActivity and "2" opens
                // ContributeActivity, both marked as online. "3" opens ClubActivityDetailActivity
                // with the join flag. Any other value leaves detailIntent null.
                if (jump2Where != null) {
                    switch (jump2Where) {
                        case "1":
                            detailIntent = new Intent(mContext, CompeteDetailsActivity.class);
                            detailIntent.putExtra("fromWhere", "ClubOnlineFragment");
                            detailIntent.putExtra("type", "online");
                            break;
                        case "2":
                            detailIntent = new Intent(mContext, ContributeActivity.class);
                            detailIntent.putExtra("fromWhere", "ClubOnlineFragment");
                            detailIntent.putExtra("type", "online");
                            break;
                        case "3":
                            detailIntent = new Intent(mContext, ClubActivityDetailActivity.class);
                            detailIntent.putExtra("join", join);
                            break;
                    }
                    if (detailIntent != null) {
                        detailIntent.putExtra("clubaid", clubaid);
                        detailIntent.putExtra("nextPageUrl", nextPageUrl);
                    }
                    // A row also needs a non-empty url. For example, racestate "3" with url ""
                    // builds the intent but never starts it.
                    if (!"".equals(nextPageUrl) && nextPageUrl != null && detailIntent != null)
                        startActivity(detailIntent);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-visit statistics are opened here and closed in onPause under the same page name, so
        // the two calls must keep matching names.
        StatService.onPageStart(getActivity(), "线上活动详情页");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "线上活动详情页");
    }

    // 获取俱乐部活动列表数据
    public void getClubActivityData() {
        // Always asks for page 0 with 10 items of type 2 and resets the shared page counter to 0,
        // so the next load-more asks for page 1.
        Map<String, Object> clubActivityDataRequest = getBasePhpRequest();
        clubActivityDataRequest.put("page", 0);
        clubActivityDataRequest.put("num", 10);
        clubActivityDataRequest.put("type", 2);
        page = 0;
        appAction.getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onCompleted() {
                // The list is rebuilt from the JSON that onNext has just cached, not from the
                // response object. If onNext never ran, the older cache is shown again.
                mPullListView.onPullDownRefreshComplete();
                refreshClubActivityData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPullListView.onPullDownRefreshComplete();
                // After a failed refresh the empty-state text appears only when no rows are
                // listed, so rows from the cache stay visible.
                if (clubActivityDataList == null || clubActivityDataList.size() == 0) {
                    default_background_gray_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(ClubActivityDataResponse clubActivityDataResponse) {
                // The response is turned into JSON and stored per user in the club_activity
                // preferences. The offline branch of onCreateView reads the same entry.
                String json = JsonUtil.GsonString(clubActivityDataResponse);
                LogHelper.v("lixz", "clubActivityDataResponse:" + json);
                //将俱乐部活动信息保存到本地
                PreferenceHelper.put(mContext, "club_activity", "ClubOnlineFragment:" + userid, json);
            }
        }, clubActivityDataRequest);

    }

    // 获取更多俱乐部活动列表数据
    public void getMoreClubActivityData(int page) {
        Map<String, Object> clubActivityDataRequest = getBasePhpRequest();
        clubActivityDataRequest.put("page", page);
        clubActivityDataRequest.put("num", 10);
        clubActivityDataRequest.put("type", 2);
        appAction.getClubActivityData(new CallBack<ClubActivityDataResponse>(mContext) {
            @Override
            public void onCompleted() {
                // The page parsed in onNext is merged by the inherited loadOver2refreshView. Its
                // return value replaces clubActivityDataList, so item clicks index the merged
                // rows.
                clubActivityDataList = loadOver2refreshView(oldData, clubActivityAdapter, mPullListView);
                default_background_gray_text.setVisibility(View.GONE);
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment made in onPullUpToRefresh, so the same page number is
                // requested next time.
                ClubOnlineFragment.this.page--;
                mPullListView.onPullUpRefreshComplete();
            }

            @Override
            public void onNext(ClubActivityDataResponse clubActivityDataResponse) {
                String json = JsonUtil.GsonString(clubActivityDataResponse);
                LogHelper.v("lixz", "clubActivityDataResponse:" + json);
                // The per-user key passed here is the same one used for the cache entry.
                oldData = dealClubActivityData(mContext, json, "ClubOnlineFragment:" + userid);
            }
        }, clubActivityDataRequest);
    }

    // 刷新俱乐部活动数据列表
    private void refreshClubActivityData() {
        // 将俱乐部活动信息取出
        String json = PreferenceHelper.get(mContext, "club_activity", "ClubOnlineFragment:" + userid, "");
        // The empty default means nothing is cached yet. In that case the adapter and the
        // empty-state text are left as they were.
        if (!"".equals(json)) {
            //更新显示俱乐部活动列表
            Map<String, Object> map = JsonUtil.GsonToMap(json);
            clubActivityDataList = (ArrayList<Map<String, Object>>) map.get("info");
            // A new adapter is built on every refresh, which replaces any rows that load-more
            // appended earlier.
            clubActivityAdapter = new ClubActivityAdapter(mContext, clubActivityDataList, "clubOnlineFragment");
            mLvContent.setAdapter(clubActivityAdapter);
            if (clubActivityDataList.size() > 0) {
                default_background_gray_text.setVisibility(View.GONE);
                // 10 matches the page size used by both requests.
                isPull2End(clubActivityDataList, mPullListView, 10, 0);
            } else {
                default_background_gray_text.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initView() {
        // Must run before any refresh or load callback, because those callbacks toggle this text
        // view.
        default_background_gray_text = (TextView) clubAttendView.findViewById(R.id.default_background_gray_text);
        default_background_gray_text.setText("还没有任何线上活动");
    }
}
