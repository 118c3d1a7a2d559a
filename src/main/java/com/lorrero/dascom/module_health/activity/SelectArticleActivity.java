/*
 * Shows a paged list of articles with pull-to-refresh and opens the tapped article in
 * AdvertisePagerActivity. The intent's "type" extra picks which article URL is requested, and its
 * "title" extra sets the header. Pull-down requests page 0 and pull-up advances loadPage, and
 * getServerData sends the page number with a page size of 10. Its callback shares mResponseList
 * between onNext, which updates refreshList and the no-data and load-more state, and onComplete,
 * which builds or extends the adapter. A failed request ends both pull indicators and steps
 * loadPage back so the same page is asked for again.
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
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ArticleListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.SelectArticleListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 健康百科
 */

public class SelectArticleActivity extends BaseActivity implements View.OnClickListener{
    //当前第几页
    private int loadPage = 0;
    private PullToRefreshListView lvHealthKnowledge;
    /**
     * Items of the most recent page only; onNext sets it and onComplete hands it to the adapter,
     * so it must still hold that page when onComplete runs.
     */
    private List<ArticleListResponse.ListBean> mResponseList;
    /**
     * Every item loaded since the last page 0, in load order; item clicks index into it, so it has
     * to stay in step with what the adapter shows.
     */
    private List<ArticleListResponse.ListBean> refreshList;
    private SelectArticleListAdapter mAdapter;
    private ListView mListView;
    private Context mContext;
    private ImageView ivBack;
    private TextView tvTitle;
    private int type;//0 健康百科，1 减肥百科
    private RelativeLayout rlNoData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_article);

        mContext = SelectArticleActivity.this;
        refreshList = new ArrayList<>();
        initView();
    }
    /**
     * 初始化控件
     */
    private void initView() {
        StatusBarCompat.compat(this, 0);
        //状态栏占位高度设为状态栏高度
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        // The placeholder's height is set to the status bar height so the header sits below the
        // status bar; the cast assumes the placeholder's parent is a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(linearParams);
        lvHealthKnowledge = (PullToRefreshListView) findViewById(R.id.lv_health_knowledge);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle= (TextView) findViewById(R.id.tv_title);
        rlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        ivBack.setOnClickListener(this);

        String title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is missing, which selects the general article URL in
        // getServerData.
        type=getIntent().getIntExtra("type",0);
        tvTitle.setText(title);
        lvHealthKnowledge.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            /** 下拉刷新 */
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Without a network no request is made and loadPage keeps its value.
                if (!NetworkUtils.isConnected()) {
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                    return;
                }

                // The page is reset so that page 0 starts a new sequence, and the list is cleared
                // when page 0 arrives. onComplete then rebuilds the adapter for page 0.
                loadPage = 0;
                getServerData(loadPage, "");
            }

            /** 上拉刷新 */
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                if (!NetworkUtils.isConnected()) {
                    // The pull-up indicator is ended here because no request will run whose
                    // callback would end it, and loadPage is not advanced.
                    lvHealthKnowledge.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                    return;
                }

                // The page count moves forward before the request and is moved back if the
                // request fails.
                loadPage++;
                getServerData(loadPage, PreferenceHelper.get(mContext, "FRIEND_CIRCLE",
                        "TALK_ID", ""));
            }
        });
        lvHealthKnowledge.setPullLoadEnabled(true);
        // The footer stays hidden until onNext receives a full page of 10 items.
        lvHealthKnowledge.getFooterLoadingLayout().setVisibility(View.GONE);
        mListView = lvHealthKnowledge.getRefreshableView();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AdvertisePagerActivity.class);
                // The position indexes refreshList, which grows page by page in the same order the
                // adapter receives its data; all five extras come from the same item.
                intent.putExtra("AdvUrl", refreshList.get(position).getUrl());
                intent.putExtra("fromActivity", "NewCompeteFragment");
                intent.putExtra("essayAid", refreshList.get(position).getAid());
                intent.putExtra("shareUrl", refreshList.get(position).getUrl());
                intent.putExtra("ShareImg", refreshList.get(position).getPicurl());
                intent.putExtra("ShareInfo", refreshList.get(position).getTitle());
                startActivity(intent);
            }
        });
        if (lvHealthKnowledge != null) {
            // This pull-down refresh is the only thing that requests page 0 when the screen opens.
            lvHealthKnowledge.doPullRefreshing(true, 400);
        }
    }
    /**
     * 获取服务器文章数据
     */
    private void getServerData(final int page, final String talk_id) {

        String articleUrl=null;
        // A type of 1 picks the weightArticle URL; any other value, including the default 0, picks
        // articleList.
        if(type==1){
            articleUrl=UrlContanier.weightArticle;
        }else {
            articleUrl= UrlContanier.articleList;
        }
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("page", page);
        // Page size 10; the size < 10 checks below rely on it to detect the last page.
        params.put("num", 10);
        new ApiImpl().getArticleList(new CallBack<ArticleListResponse>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(ArticleListResponse response) {
                super.onNext(response);
                mResponseList = response.getList();
                // The no-data view appears only when the first page is empty; an empty later page,
                // say page 3, keeps the items already loaded visible.
                if (page == 0 && mResponseList.size() == 0) {
                    rlNoData.setVisibility(View.VISIBLE);
                } else {
                    rlNoData.setVisibility(View.GONE);
                }
                // A short page means no more data: for example 7 items disables pull-up and hides
                // the footer, while exactly 10 keeps it enabled even if the next page turns out
                // empty.
                if (mResponseList.size() < 10) {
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
                    // The adapter is rebuilt from this page's items alone, matching refreshList
                    // after onNext cleared and refilled it.
                    mAdapter = new SelectArticleListAdapter(mContext, mResponseList);
                    mListView.setAdapter(mAdapter);
                } else {
                    // mAdapter stays null until a page 0 has completed, so this guard skips the
                    // append in that case.
                    if (mAdapter != null) {
                        mAdapter.addData(mResponseList);
                    }
                    lvHealthKnowledge.onPullUpRefreshComplete();
                    if (mResponseList.size() < 10) {
                        lvHealthKnowledge.setPullLoadEnabled(false);
                        lvHealthKnowledge.getFooterLoadingLayout().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both indicators are ended because the callback does not know which gesture
                // started the request.
                lvHealthKnowledge.onPullDownRefreshComplete();
                lvHealthKnowledge.onPullUpRefreshComplete();
                // Only a failed later page that is still the current one is stepped back: if page
                // 3 fails with loadPage at 3, loadPage becomes 2 and the next pull-up asks for 3
                // again; if a pull-down has since reset loadPage to 0, it is left alone.
                if (page > 0 && page == loadPage) {
                    loadPage--;
                }
            }
        },params,articleUrl);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
