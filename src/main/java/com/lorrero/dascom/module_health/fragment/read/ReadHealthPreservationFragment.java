/*
 * Shows a paged, pull-to-refresh list of reading items requested with type 1, and opens a tapped
 * item in AdvertisePagerActivity. Pull-down and pull-up both call getServerData with a zero-based
 * page of 20 items. Its callback updates the empty view, the pull-up switch and refreshList in
 * onNext, then builds or extends the adapter in onComplete from the page that onNext stored in
 * mResponseList. Click handling relies on refreshList and the adapter holding the same rows in the
 * same order.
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
 * 阅读--养生
 */

public class ReadHealthPreservationFragment extends BaseFragment {
    /**
     * Set in onCreate, which runs before onCreateView, so it is ready before the first request and
     * any click.
     */
    private Context mContext;
    private PullToRefreshListView lvHealthKnowledge;
    private RelativeLayout rlNoData;
    private ListView mListView;
    private HealthKnowledgeListAdapter mAdapter;
    /**
     * Most recent page; shared between onNext and onComplete of one request.
     */
    private List<HealthKnowledgeResponse.ListBean> mResponseList;
    /**
     * Loaded items in list order, used to map a clicked position to its item.
     */
    private ArrayList<HealthKnowledgeResponse.ListBean> refreshList;
    /**
     * Page index of the last request; raised by pull-up, reset by pull-down and lowered again by a
     * failed pull-up.
     */
    private int loadPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_preservation, null, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        refreshList = new ArrayList<>();
        lvHealthKnowledge = view.findViewById(R.id.lv_health_knowledge);
        rlNoData = view.findViewById(R.id.rl_no_data);
        initData();
    }

    private void initData() {
        lvHealthKnowledge.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshBase) {
                if (NetworkUtils.isConnected()) {
                    // refreshList is cleared when page 0 arrives, keeping it aligned with the new
                    // adapter that page 0 builds in onComplete.
                    loadPage = 0;
                    String talkId = "";
                    getServerData(loadPage, talkId);
                } else {
                    // Closes the header at once when offline, so the refresh does not hang.
                    lvHealthKnowledge.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshBase) {
                if (NetworkUtils.isConnected()) {
                    // The page is advanced before the request and is rolled back in onError, so
                    // a failed load is requested again on the next pull.
                    loadPage += 1;
                    String talkId = PreferenceHelper.get(mContext, "FRIEND_CIRCLE", "TALK_ID", "");
                    getServerData(loadPage, talkId);
                } else {
                    lvHealthKnowledge.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }
        });

        // Pull-up starts enabled with its footer hidden; onNext shows the footer only after a full
        // page.
        lvHealthKnowledge.setPullLoadEnabled(true);
        lvHealthKnowledge.getFooterLoadingLayout().setVisibility(View.GONE);

        mListView = lvHealthKnowledge.getRefreshableView();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(mContext, AdvertisePagerActivity.class);
                // The click position indexes refreshList directly, so any row shown by the adapter
                // but missing from refreshList would select the wrong item.
                intent.putExtra("AdvUrl", refreshList.get(position).getUrl());
                intent.putExtra("essayAid", refreshList.get(position).getAid());
                intent.putExtra("fromActivity", "HealthKnowledgeActivity");
                startActivity(intent);
            }
        });
        if (lvHealthKnowledge != null) {
            // Triggers the first pull-down refresh after a delay of 400, loading page 0 when the
            // fragment opens.
            lvHealthKnowledge.doPullRefreshing(true, 400);
        }
    }

    /**
     * 获取数据
     *
     * @param page
     * @param talkId
     */
    private void getServerData(final int page, String talkId) {
        // Base parameters plus this list's type 1, the page and the fixed page size of 20.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("type", 1); // 阅读类型
        map.put("p", page); // 页码
        map.put("num", 20); // 每次加载条数

        ApiImpl impl = new ApiImpl();
        impl.getHealthKnowledge(new CallBack<HealthKnowledgeResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HealthKnowledgeResponse response) {
                super.onNext(response);
                mResponseList = response.getList();
                // Shows the no-data view only for an empty first page. An empty page 2 hides it
                // and keeps the rows already shown.
                if (page == 0 && mResponseList.size() == 0) {
                    rlNoData.setVisibility(View.VISIBLE);
                } else {
                    rlNoData.setVisibility(View.GONE);
                }
                // Fewer than 20 items marks the last page. For example 7 items disable pull-up and
                // hide the footer, while exactly 20 keep it on.
                if (mResponseList.size() < 20) {
                    lvHealthKnowledge.setPullLoadEnabled(false);
                    lvHealthKnowledge.getFooterLoadingLayout().setVisibility(View.GONE);
                } else {
                    lvHealthKnowledge.setPullLoadEnabled(true);
                    lvHealthKnowledge.getFooterLoadingLayout().setVisibility(View.VISIBLE);
                }
                if (page == 0) {
                    refreshList.clear();
                }
                refreshList.addAll(mResponseList);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (page == 0) {
                    lvHealthKnowledge.onPullDownRefreshComplete();
                    // Page 0 gets a fresh adapter built from this page only, matching the cleared
                    // refreshList.
                    mAdapter = new HealthKnowledgeListAdapter(mContext, mResponseList);
                    mListView.setAdapter(mAdapter);
                } else {
                    if (mAdapter != null) {
                        // Later pages are added to the current adapter, as refreshList was
                        // extended in onNext.
                        mAdapter.addData(mResponseList);
                    }
                    lvHealthKnowledge.onPullUpRefreshComplete();
                    // Repeats the short-page check after the pull-up closes, keeping loading off
                    // once the last page is in.
                    if (mResponseList.size() < 20) {
                        lvHealthKnowledge.setPullLoadEnabled(false);
                        lvHealthKnowledge.getFooterLoadingLayout().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page == 0) {
                    // A failed first page just closes the header and keeps the old rows.
                    lvHealthKnowledge.onPullDownRefreshComplete();
                } else {
                    // Rolls back to the page before this one, whatever loadPage holds now. A
                    // failed page 3 sets loadPage to 2, so the next pull-up requests page 3 again.
                    loadPage = page - 1;
                    lvHealthKnowledge.onPullUpRefreshComplete();
                }
            }
        }, map);
    }
}
