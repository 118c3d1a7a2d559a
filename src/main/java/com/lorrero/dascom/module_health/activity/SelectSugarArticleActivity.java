/*
 * Shows a paged list of articles fetched with type "2", ten per page, in a pull-to-refresh list,
 * and opens ArticleContentActivity for a tapped item. initView wires the pull-down and pull-up
 * listeners and ends by starting a pull-down refresh. Pull-down resets loadPage to 0 and empties
 * mSugarResponseList before requesting. Pull-up raises loadPage and appends the next page. Each
 * response appends to mSugarResponseList, which the adapter and the item-click handler both read.
 * A page shorter than ten switches pull-up loading off.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorrero.dascom.lib_http.response.GetSugarArticleListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.BloodSugarArticleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe: 血糖文章
 */
public class SelectSugarArticleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Zero-based page index sent as "page". In the callbacks, page 0 also decides which refresh
     * indicator to complete.
     */
    private int loadPage = 0;//页码
    private PullToRefreshListView lvHealthKnowledge; //下拉刷新
    private ListView mListView;
    private BloodSugarArticleAdapter mSugarAdapter;

    /**
     * Backing list shared with the adapter (the same instance is passed in) and with the click
     * handler, which indexes it by position. It is cleared on pull-down, appended on each
     * response, and the adapter's refresh is called after every change.
     */
    private List<GetSugarArticleListResponse.ListBean> mSugarResponseList = new ArrayList<>();

    private Context mContext;

    private RelativeLayout rlNoData;//暂无数据

    private ImageView ivBack;  //返回
    private TextView tvTitle; //标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sugar_article);
        mContext = SelectSugarArticleActivity.this;
        initView();
    }

    private void initView() {
        // Sizes the placeholder status-bar view to the real status bar height so the content
        // starts below it.
        StatusBarCompat.compat(this, 0);
        TextView statusalpha = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams statusparams = (LinearLayout.LayoutParams) statusalpha.getLayoutParams();
        statusparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        statusparams.height = StatusBarCompat.getStatusBarHeight(this);
        statusalpha.setLayoutParams(statusparams);
        lvHealthKnowledge = (PullToRefreshListView) findViewById(R.id.lv_health_knowledge);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);

        ivBack.setOnClickListener(this);
        // The screen title comes only from the "title" extra; without it the title view is given
        // null.
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        lvHealthKnowledge.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page and the list are reset before the request so the first page is not
                // appended after stale items; the adapter is refreshed at once so the cleared list
                // is shown while loading.
                if (NetworkUtils.isConnected()) {
                    loadPage = 0;
                    mSugarResponseList.clear();
                    mSugarAdapter.refresh(mSugarResponseList);
                    getSugarArticleData(loadPage);
                } else {
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // The page is raised before the request and is lowered again in onError if
                    // the request fails, so the next pull-up asks for the same page.
                    ++loadPage;
                    getSugarArticleData(loadPage);
                } else {
                    // No request is made offline, so the pull-up indicator is completed here
                    // instead of in the callback.
                    lvHealthKnowledge.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }
            }
        });
        // Pull-up starts enabled; onNext then switches it on or off after each page.
        lvHealthKnowledge.setPullLoadEnabled(true);

        mListView = lvHealthKnowledge.getRefreshableView();
        mListView.setDivider(null);
        mListView.setSelector(android.R.color.transparent);
        mListView.setFadingEdgeLength(0);
        mListView.setVerticalScrollBarEnabled(false);
        mSugarAdapter = new BloodSugarArticleAdapter(mContext, mSugarResponseList);
        mListView.setAdapter(mSugarAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The article url is sent both as the page to load ("nextPageUrl") and as the
                // share link ("shareUrl").
                String url = mSugarResponseList.get(position).getUrl();
                String aid = mSugarResponseList.get(position).getAid();
                String picurl = mSugarResponseList.get(position).getPicurl();
                String shareInfo = mSugarResponseList.get(position).getTitle();

                Intent intent = new Intent(mContext, ArticleContentActivity.class);
                intent.putExtra("nextPageUrl", url);
                intent.putExtra("essayAid", aid);
                intent.putExtra("shareUrl", url);
                intent.putExtra("ShareImg", picurl);
                intent.putExtra("ShareInfo", shareInfo);
                startActivity(intent);
            }
        });

        if (lvHealthKnowledge != null) {
            //开始刷新
            lvHealthKnowledge.doPullRefreshing(true, 400);
        }
    }

    /**
     * Builds the base request map, adds page, page size 10 and article type "2", and sends it. The
     * callback captures page, so each callback knows which request it belongs to even if loadPage
     * has changed since.
     */
    public void getSugarArticleData(final int page) {
        Map<String, Object> maps = HttpReqParaCommon.getBasePhpRequest(this);
        maps.put("page", page);
        maps.put("num", 10);
        maps.put("type", "2");//文章类型：血糖

        ApiImpl api = new ApiImpl();
        CallBack<GetSugarArticleListResponse> callback = new CallBack<GetSugarArticleListResponse>(this) {

            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                // Page 0 came from a pull-down, so only that indicator is closed; any later page
                // came from a pull-up.
                if (page == 0) {
                    lvHealthKnowledge.onPullDownRefreshComplete();
                } else {
                    lvHealthKnowledge.onPullUpRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                // The error path closes both indicators without checking which pull started the
                // request.
                lvHealthKnowledge.onPullDownRefreshComplete();
                lvHealthKnowledge.onPullUpRefreshComplete();
                // The roll-back applies only while loadPage still equals the failed page. For
                // example, if a request for page 3 fails while loadPage is 3, loadPage becomes 2.
                // If a pull-down has already reset loadPage to 0, it is left alone.
                if (page != 0 && loadPage == page) {
                    loadPage--;
                }
            }

            @Override
            public void onNext(GetSugarArticleListResponse response) {
                // The empty view appears only when the first page is empty; an empty later page
                // keeps the items already shown.
                if (page == 0 && (response != null && response.getList().size() == 0)) {
                    rlNoData.setVisibility(View.VISIBLE);
                } else {
                    rlNoData.setVisibility(View.GONE);
                }
                // Exactly ten items keep pull-up enabled, even if the next page then turns out
                // empty; seven items switch it off.
                if (response.getList().size() < 10) {//小于10条的时候，因为请求数据的时候每页10条，所以说小于10条就认为是最后一页了。同时，不能上拉刷新。
                    lvHealthKnowledge.setPullLoadEnabled(false);
                } else {
                    lvHealthKnowledge.setPullLoadEnabled(true);
                }
                // New items are always appended; for page 0 the list was already emptied by the
                // pull-down handler.
                mSugarResponseList.addAll(response.getList());
                mSugarAdapter.refresh(mSugarResponseList);
            }
        };

        api.getSugarArticleList(callback, maps);

    }

    @Override
    public void onClick(View v) {
        // The back arrow simply closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
