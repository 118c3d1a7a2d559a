/*
 * Lists the articles of one category, given by the gid and sid extras, in pages of ten with
 * pull-down refresh and pull-up loading. Both pull handlers check the network, update loadPage and
 * call getMoreArt. Its callbacks append to mArticleMoreList, set mDataSize and end the matching
 * pull state. A page-0 result gets a new adapter, while later pages refresh the existing one. The
 * no-network text appears only while nothing is loaded, and clicking it retries. Tapping an item
 * opens ArticleDetailedInfoActivity with that item's address, id, picture and title.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ArticleMoreResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.ArticleMoreAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArticleMoreActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    /**
     * Sent as "num" in each request.
     */
    private static final int ONE_LOAD_NUMBER = 10;//一页加载多少数据
    private ImageView ivBack;
    private PullToRefreshListView mRefreshListView;
    private TextView tvTitle, mTvNoNetwork;
    private ListView mListView;
    private ArticleMoreAdapter mAdapter;

    /**
     * Raised by pull-up before each request and reset to 0 by pull-down; onError lowers it again.
     */
    private int loadPage = 0;//请求列表的页数
    /**
     * Article count after the last non-empty response, reset to 0 on pull-down. Zero means nothing
     * is shown, and that decides whether the no-network text appears.
     */
    private int mDataSize = 0;
    private String title = "";
    /**
     * gid and sid come from the intent and are sent unchanged with every page request.
     */
    private String gid = "";
    private String sid = "";
    /**
     * Shared with the adapter: pull-down clears it and each response appends to it.
     */
    private List<ArticleMoreResponse.ListBean> mArticleMoreList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_more);
        mContext = this;
        // init must run before initView, which puts the title extra into the header.
        init();
        initView();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            gid = intent.getStringExtra("gid");
            sid = intent.getStringExtra("sid");
        }
    }

    private void initView() {
        StatusBarCompat.compat(this, 0);//全透明的statusbar
        // The transparent status bar overlaps the layout, so this placeholder takes its height.
        TextView statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusBarView.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = StatusBarCompat.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);

        // This local shadows the title field, which is why the field is read as this.title below.
        RelativeLayout title = (RelativeLayout)findViewById(R.id.title);
        ivBack = (ImageView)title.findViewById(R.id.iv_back);
        tvTitle = (TextView)title.findViewById(R.id.tv_title);
        tvTitle.setText(this.title);
        ivBack.setOnClickListener(this);

        mRefreshListView = (PullToRefreshListView) findViewById(R.id.refresh_list_view);
        mTvNoNetwork = (TextView) findViewById(R.id.tv_no_network);
        mTvNoNetwork.setOnClickListener(this);
        mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    mTvNoNetwork.setVisibility(View.GONE);
                    // The list is cleared and the adapter refreshed before the request, so old
                    // rows vanish at once and paging restarts at 0.
                    mArticleMoreList.clear();
                    mDataSize = 0;
                    if (mAdapter != null) {
                        mAdapter.refresh((ArrayList<ArticleMoreResponse.ListBean>) mArticleMoreList);
                    }
                    loadPage = 0;//刷新加载默认为0
                    getMoreArt(loadPage);
                } else {
                    mRefreshListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                    // The no-network text is shown only when nothing is loaded, so an
                    // existing list stays visible offline.
                    if (mDataSize == 0) {
                        mTvNoNetwork.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    mTvNoNetwork.setVisibility(View.GONE);
                    // The page is raised before the request and lowered again on error, so a failed
                    // pull-up retries that page on the next try.
                    loadPage++;
                    getMoreArt(loadPage);
                } else {
                    mRefreshListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                    if (mDataSize == 0) {
                        mTvNoNetwork.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Pull-up loading stays enabled while its footer is hidden.
        mRefreshListView.setPullLoadEnabled(true);
        mRefreshListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mListView = mRefreshListView.getRefreshableView();
        mListView.setDivider(null);
        mListView.setFadingEdgeLength(0);
        mListView.setVerticalScrollBarEnabled(false);

        // Only items with an address open the detail page. The address doubles as the share
        // address and the title as the share text. No "title" extra is sent, so the detail header
        // comes from the page itself.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent == null) {
                    return;
                }

                BaseCommonAdapter adapter = (BaseCommonAdapter) parent.getAdapter();
                ArticleMoreResponse.ListBean listBean = (ArticleMoreResponse.ListBean) adapter.getItem(position);
                String url = listBean.getUrl();
                String aid = listBean.getAid();
                String picUrl = listBean.getPicurl();
                String title = listBean.getTitle();
                if (url != null) {
                    Intent intent = new Intent(mContext, ArticleDetailedInfoActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("essayAid", aid);
                    intent.putExtra("shareUrl", url);
                    intent.putExtra("ShareImg", picUrl);
                    intent.putExtra("ShareInfo", title);
                    startActivity(intent);
                }
            }
        });

        //请求
        if (mRefreshListView != null) {
            // Opening the screen starts a refresh as if the user had pulled down.
            mRefreshListView.doPullRefreshing(true, 0);
        }
    }
    //更多的数据
    private void getMoreArt(final int page) {
        // Builds the request from the base parameters plus the category ids, page p and count num.
        // For example, with loadPage at 2 a pull-up requests p=3. If that fails, onError finds
        // loadPage equal to page and sets it back to 2, so the next pull-up asks for page 3 again.
        Map paraValues = HttpReqParaCommon.getBasePhpRequest(mContext);
        paraValues.put("gid", gid);//分类id
        paraValues.put("sid", sid);// 分类id
        paraValues.put("p", "" + page);//页
        paraValues.put("num", ONE_LOAD_NUMBER+"");
        new ApiImpl().getMoreArt(new CallBack<ArticleMoreResponse>(mContext) {
            @Override
            public void onNext(ArticleMoreResponse articleResponse) {
                super.onNext(articleResponse);
                List<ArticleMoreResponse.ListBean> list = articleResponse.getList();
                // A null or empty page adds nothing and leaves mDataSize as it was.
                if (list != null && list.size() > 0) {
                    mArticleMoreList.addAll(list);
                    mDataSize = mArticleMoreList.size();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Page 0 replaces the adapter with a new one over the shared list; later pages
                // refresh the existing adapter.
                if (page == 0) {
                    mRefreshListView.onPullDownRefreshComplete();
                    mAdapter = new ArticleMoreAdapter(mContext, mArticleMoreList);
                    mListView.setAdapter(mAdapter);
                } else {
                    mRefreshListView.onPullUpRefreshComplete();
                    if (mAdapter != null) {
                        mAdapter.refresh((ArrayList<ArticleMoreResponse.ListBean>) mArticleMoreList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page == 0) {
                    mRefreshListView.onPullDownRefreshComplete();
                } else {
                    mRefreshListView.onPullUpRefreshComplete();
                    // The rollback happens only if no newer request has moved loadPage in the
                    // meantime, such as a pull-down that reset it to 0.
                    if (loadPage == page) {
                        loadPage--;
                    }
                }
                // Both checks guard the same case: the error text is shown only when no article
                // has loaded since the last pull-down.
                if (mArticleMoreList.size() == 0 && mDataSize == 0) {
                    mTvNoNetwork.setVisibility(View.VISIBLE);
                } else {
                    mTvNoNetwork.setVisibility(View.GONE);
                }

            }
        }, paraValues);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.tv_no_network) {
            // Online, the retry starts the same refresh as opening the screen. Offline, only the
            // message shows and the text stays visible.
            if (NetworkUtils.isConnected()){
                mTvNoNetwork.setVisibility(View.GONE);
                if (mRefreshListView != null) {
                    mRefreshListView.doPullRefreshing(true, 0);
                }
            }else {
                SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
