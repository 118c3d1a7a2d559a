/*
 * Shows a paged list of sleep-improvement articles fetched from the server, ten rows per page. A
 * pull-down requests page 0, a pull-up requests the next page, and tapping a row opens
 * ArticleContentActivity with that article's details. The pull listeners and the network callbacks
 * share loadPage, mResponseList, refreshList and mAdapter. The code relies on onNext storing
 * mResponseList before onComplete hands that list to the adapter.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ArticleListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.SleepImproveAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 改善睡眠
 */
public class SleepImproveActivity extends BaseActivity implements View.OnClickListener {
    private PullToRefreshListView lv_sleep_improve;
    private Context mContext;
    /**
     * Zero-based index of the last page requested. Pull-down sets it to 0, pull-up increments it,
     * and onError may step it back.
     */
    private int loadPage = 0;
    private SleepImproveAdapter mAdapter;
    /**
     * Holds only the rows of the most recent response, which onComplete passes to the adapter.
     */
    private List<ArticleListResponse.ListBean> mResponseList;
    /**
     * Holds every row listed since the last page 0 response, and is looked up by the tapped
     * position.
     */
    private List<ArticleListResponse.ListBean> refreshList;
    private ListView mListView;
    private ImageView ivBack;
    private RelativeLayout rlNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_improve);
        mContext = this;
        // Created before initView so the click listener and onNext never see it as null.
        refreshList = new ArrayList<ArticleListResponse.ListBean>();
        initView();
    }

    private void initView() {
        //状态栏适配
        StatusBarCompat.compat(this, 0);
        // A placeholder view is sized to the status bar height, so the content starts below the
        // bar after StatusBarCompat.compat.
        TextView textView = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        textView.setLayoutParams(layoutParams);
        lv_sleep_improve = (PullToRefreshListView) findViewById(R.id.lv_sleep_improve);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        rlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);

        ivBack.setOnClickListener(this);

        lv_sleep_improve.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Reset before asking for page 0. The list is cleared when that response
                    // arrives, so the old rows stay usable until then.
                    loadPage = 0;
                    getServerData(loadPage);
                } else {
                    lv_sleep_improve.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Pages are zero-based. The page counter moves forward before the request, and
                    // is moved back in onError if the request fails.
                    loadPage++;
                    getServerData(loadPage);
                } else {
                    lv_sleep_improve.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }
        });
        //支持加载更多功能
        lv_sleep_improve.setPullLoadEnabled(true);
        // 先隐藏底部加载布局
        lv_sleep_improve.getFooterLoadingLayout().setVisibility(View.GONE);
        // The inner ListView is where the adapter and the item click listener are attached.
        mListView = lv_sleep_improve.getRefreshableView();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped row's fields from refreshList. The URL is sent twice, under
                // nextPageUrl and under shareUrl.
                String mUrl = refreshList.get(position).getUrl();
                String mAID = refreshList.get(position).getAid();
                String mPicUrl = refreshList.get(position).getPicurl();
                String mTitle = refreshList.get(position).getTitle();
                Intent intent = new Intent(mContext, ArticleContentActivity.class);
                intent.putExtra("nextPageUrl", mUrl);
                intent.putExtra("essayAid", mAID);
                intent.putExtra("shareUrl", mUrl);
                intent.putExtra("ShareImg", mPicUrl);
                intent.putExtra("ShareInfo", mTitle);
                startActivity(intent);
            }
        });
        if (lv_sleep_improve != null) {
            // Starts a pull-down refresh from code. This is the only place in the shown code that
            // starts the first load when the screen opens.
            lv_sleep_improve.doPullRefreshing(true, 400);
        }
    }

    /**
     * 获取网络数据
     *
     * @param pageIndex 页码
     */
    private void getServerData(int pageIndex) {
        // Adds page and num to the base request parameters. The num of 10 matches the "< 10"
        // checks that detect the last page.
        Map<String, Object> param = HttpReqParaCommon.getBasePhpRequest(mContext);
        param.put("page", pageIndex);
        param.put("num", 10);
        ApiImpl api = new ApiImpl();
        // Each callback captures pageIndex, so a response is handled by the page it answers even
        // if loadPage has changed since the request.
        api.getSleepNewList(new CallBack<ArticleListResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(ArticleListResponse articleListResponse) {
                super.onNext(articleListResponse);
                mResponseList = articleListResponse.getList();
                for (int i=0;i<mResponseList.size();i++){
                    Log.e("###@@###", "onNext: "+mResponseList.get(i).getDescription());
                }
                // Only a page 0 response drops earlier rows. Later pages append.
                if (pageIndex == 0) {
                    refreshList.clear();
                }
                // The empty view is shown only when no rows are listed at all.
                if (mResponseList.isEmpty() && refreshList.isEmpty()) {
                    rlNoData.setVisibility(View.VISIBLE);
                } else {
                    rlNoData.setVisibility(View.GONE);
                }
                // A short page means there are no further pages. For example, 7 rows of 10 disable
                // pull-up and hide the footer, while a full page of 10 turns both back on.
                if (mResponseList.size() < 10) {
                    lv_sleep_improve.setPullLoadEnabled(false);
                    lv_sleep_improve.getFooterLoadingLayout().setVisibility(View.GONE);
                } else {
                    lv_sleep_improve.setPullLoadEnabled(true);
                    lv_sleep_improve.getFooterLoadingLayout().setVisibility(View.VISIBLE);
                }
                // Appended after the empty check, so that check sees the rows from before this
                // page.
                refreshList.addAll(mResponseList);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Page 0 rebuilds the adapter from this response alone, while later pages append
                // to it, so the adapter's rows stay in step with refreshList, which onNext clears
                // when page 0 arrives.
                if (pageIndex == 0) {
                    lv_sleep_improve.onPullDownRefreshComplete();
                    // The new adapter holds only this page's rows, which matches refreshList after
                    // the clear in onNext.
                    mAdapter = new SleepImproveAdapter(mContext, mResponseList);
                    mListView.setAdapter(mAdapter);
                } else {
                    // If no adapter exists yet, for example when page 0 never completed, the
                    // appended rows are not shown.
                    if (mAdapter != null) {
                        mAdapter.addData(mResponseList);
                    }
                    lv_sleep_improve.onPullUpRefreshComplete();
                    // The short-page check runs again once pull-up completes, so a final page of
                    // fewer than 10 rows leaves load-more off.
                    if (mResponseList.size() < 10) {
                        lv_sleep_improve.setPullLoadEnabled(false);
                        lv_sleep_improve.getFooterLoadingLayout().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (pageIndex == 0) {
                    // A failed page 0 only ends the pull-down animation, and the existing rows
                    // stay as they were.
                    lv_sleep_improve.onPullDownRefreshComplete();
                } else {
                    // Rolls back only if no newer request moved the counter. For example, a failed
                    // page 3 sets loadPage back to 2, so the next pull-up retries page 3. If a
                    // pull-down reset loadPage to 0 in the meantime, it is left unchanged.
                    if (loadPage == pageIndex) {
                        loadPage--;
                    }
                    lv_sleep_improve.onPullUpRefreshComplete();
                }
            }

        }, param);
    }


    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener, and tapping it closes the
        // screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
