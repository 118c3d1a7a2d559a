/*
 * Shows a paged list of health-reading articles from a server, where pull-down reloads page 0 and
 * pull-up asks for the next page of 20 rows. initData wires the refresh and item-click listeners,
 * then starts a pull-down refresh so the list fills on open. getServerData sends the request; its
 * callback updates the no-data view, pull-up availability and refreshList in onNext, then replaces
 * or extends the adapter in onComplete. The listeners and the callback share loadPage and
 * refreshList, with refreshList backing item clicks while the adapter backs what is drawn.
 */
package com.lorrero.dascom.module_health.fragment.read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HealthKnowledgeResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.AdvertisePagerActivity;
import com.lorrero.dascom.module_health.adapter.HealthKnowledgeListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *    @Description：健康阅读---健康走
 */
public class ReadHealthWalkingFragment extends BaseFragment {

    /**
     * Set in onCreate, which runs before onCreateView, so the listeners, preference reads, HUD
     * messages and requests below see it filled in.
     */
    private Context mContext;
    /**
     * 上拉刷新的listview
     */
    private PullToRefreshListView lvHealthKnowledge;
    /**
     * 要上拉刷新的listView
     */
    private ListView mListView;

    /**
     * 渲染当前页面的数据adapter
     */
    private HealthKnowledgeListAdapter mAdapter;
    /**
     * 网络请求的数据结果
     */
    private List<HealthKnowledgeResponse.ListBean> mResponseList;
    /**
     * 刷新之后的数据结果
     */
    private ArrayList<HealthKnowledgeResponse.ListBean> refreshList;
    /**
     * 没有数据的时候
     */
    private RelativeLayout rlNoData;
    /**
     * 当前加载的页码
     */
    private int loadPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_walking, null, false);
        initView(view);
        return view;
    }

    /**
     * 初始化布局以及控件
     *
     * @param view
     */
    private void initView(View view) {

        // Created before the refresh listener is set and before the first automatic refresh, so
        // the first onNext has a list to add to.
        refreshList = new ArrayList<>();
        lvHealthKnowledge = view.findViewById(R.id.lv_health_knowledge);
        rlNoData = view.findViewById(R.id.rl_no_data);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //刷新控件的设置
        lvHealthKnowledge.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    loadPage = 0;
                    getServerData(loadPage, "");
                } else {
                    // No request is made here, so no callback will end the pull-down state; it is
                    // ended at once instead.
                    lvHealthKnowledge.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "网络不可用");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // The page number is raised before the request and lowered again on error, so
                    // a failed page is asked for again on the next pull-up.
                    loadPage++;
                    // The second argument is the stored string under "FRIEND_CIRCLE"/"TALK_ID", or
                    // "" when nothing is stored.
                    getServerData(loadPage, PreferenceHelper.get(mContext, "FRIEND_CIRCLE", "TALK_ID", ""));
                } else {
                    lvHealthKnowledge.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "网络不可用");
                }
            }
        });
        // Pull-up starts enabled with its footer hidden; onNext later turns the footer on only
        // when a full page of 20 arrives.
        lvHealthKnowledge.setPullLoadEnabled(true);
        lvHealthKnowledge.getFooterLoadingLayout().setVisibility(View.GONE);
        mListView = lvHealthKnowledge.getRefreshableView();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AdvertisePagerActivity.class);
                // The position is looked up in refreshList, which follows the adapter's order:
                // page 0 clears both and each later page appends the same rows to both.
                intent.putExtra("AdvUrl", refreshList.get(position).getUrl());
                intent.putExtra("essayAid", refreshList.get(position).getAid());
                intent.putExtra("fromActivity", "HealthKnowledgeActivity");
                startActivity(intent);
            }
        });
        if (null != lvHealthKnowledge) {
            // Starts the first pull-down, which runs onPullDownToRefresh and so loads page 0
            // through getServerData.
            lvHealthKnowledge.doPullRefreshing(true, 400);
        }
    }

    /**
     * 网络获取数据
     *
     * @param page 当前可刷新的page
     */
    private void getServerData(int page, String talkId) {
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        basePhpRequest.put("type", 0);
        // "p" is the page index and "num" the page size; the 20 here is the same size the callback
        // compares against to decide whether more pages exist.
        basePhpRequest.put("p", page);
        basePhpRequest.put("num", 20);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.getHealthKnowledge(new CallBack<HealthKnowledgeResponse>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HealthKnowledgeResponse healthKnowledgeResponse) {
                super.onNext(healthKnowledgeResponse);
                mResponseList = healthKnowledgeResponse.getList();
                // An empty first page shows the no-data view; an empty pull-up page keeps the
                // rows already loaded.
                if (mResponseList.size() == 0 && page == 0) {
                    rlNoData.setVisibility(View.VISIBLE);
                } else {
                    rlNoData.setVisibility(View.GONE);
                }
                // A short page means the server has no more rows: for example 13 rows disables
                // pull-up and hides the footer. Exactly 20 keeps it on, so the next pull-up may
                // come back with 0 rows, which the empty-page rule above leaves harmless.
                if (mResponseList.size() < 20) {
                    lvHealthKnowledge.setPullLoadEnabled(false);
                    lvHealthKnowledge.getFooterLoadingLayout().setVisibility(View.GONE);
                } else {
                    lvHealthKnowledge.setPullLoadEnabled(true);
                    lvHealthKnowledge.getFooterLoadingLayout().setVisibility(View.VISIBLE);
                }
                // Rows are appended here in onNext and shown in onComplete, so refreshList already
                // holds them before the adapter changes. Page 0 starts the click list over.
                if (page == 0) {
                    refreshList.clear();
                }
                refreshList.addAll(mResponseList);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // page is the value passed to this call, not the current loadPage, so each
                // callback ends the refresh it was started by.
                if (page == 0) {
                    lvHealthKnowledge.onPullDownRefreshComplete();
                    // A fresh adapter for page 0 drops every row shown before, matching the
                    // refreshList.clear() in onNext.
                    mAdapter = new HealthKnowledgeListAdapter(mContext, mResponseList);
                    mListView.setAdapter(mAdapter);
                } else {
                    // If no page-0 response has built an adapter yet, the new rows go only into
                    // refreshList and are not drawn.
                    if (null != mAdapter) {
                        mAdapter.addData(mResponseList);
                    }
                    lvHealthKnowledge.onPullUpRefreshComplete();
                    // The under-20 check from onNext is applied again once the pull-up state has
                    // been ended.
                    if (mResponseList.size() < 20) {
                        lvHealthKnowledge.setPullLoadEnabled(false);
                        lvHealthKnowledge.getFooterLoadingLayout().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page 0 only ends the pull-down; loadPage is already 0, so there is
                // nothing to roll back.
                if (page == 0) {
                    lvHealthKnowledge.onPullDownRefreshComplete();
                } else {
                    lvHealthKnowledge.onPullUpRefreshComplete();
                    loadPage--;
                }
            }
        }, basePhpRequest);
    }
}
