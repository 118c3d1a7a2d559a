/*
 * Shows a paged news list for the logged-in user, whose id is read once from LoginInfoSp in
 * onCreate and sent with every request. Pull-down clears the shared mArticleMoreList and reloads
 * page 0. Pull-up advances loadPage and appends the next page of ten. The getMoreNews callback
 * adds rows in onNext, then installs a new adapter for page 0 or refreshes the current one.
 * mTvNoNetwork appears when a request fails while the list is empty, or when the device is offline
 * before any data has loaded. Tapping a row opens ArticleDetailedInfoActivity with the row's url,
 * aid and share details.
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
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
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

public class ActionNewsListActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private TextView tvTitle;//标题栏
    private ImageView ivBack;//左上角返回的图片按钮

    private TextView mTvNoNetwork;
    /**
     * Sent as num, as a string, with every request, so pages are asked for in blocks of 10.
     */
    private static final int ONE_LOAD_NUMBER = 10;//下拉刷新一次加载的条数
    private PullToRefreshListView mRefreshListView;
    private ListView mListView;
    private ArticleMoreAdapter mAdapter;
    /**
     * Zero-based index sent as page: 0 after a pull-down, one more after each pull-up.
     */
    private int loadPage = 0;
    /**
     * Set to the list size whenever a non-empty page arrives. It is not reset when pull-down
     * clears the list, so once any rows have loaded it stays non-zero while the activity lives.
     */
    private int mDataSize = 0;

    private String title = "";
    private List<ArticleMoreResponse.ListBean> mArticleMoreList = new ArrayList<>();
    /**
     * Read once in onCreate and sent as an int under userid, unlike the string page and num
     * values.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_more);
        mContext = this;
        LoginInfoSp loginInfoSp = LoginInfoSp.getInstance(this);
        // Read before initView, because initView ends by starting a refresh whose request sends
        // it.
        userId = loginInfoSp.getUserId();
        init();
        initView();
    }

    private void init() {
        Intent intent = this.getIntent();
        if (intent != null){
            title = intent.getStringExtra("title");
        }
    }

    private void initView() {
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView)this.findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)tv_status_bar.getLayoutParams();
        linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(linearParams);
        RelativeLayout titleLayout = (RelativeLayout) this.findViewById(R.id.title);
        ivBack = (ImageView) titleLayout.findViewById(R.id.iv_back);
        tvTitle = (TextView) titleLayout.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ivBack.setOnClickListener(this);

        mRefreshListView = (PullToRefreshListView) findViewById(R.id.refresh_list_view);
        mTvNoNetwork = (TextView) findViewById(R.id.tv_no_network);
        mTvNoNetwork.setOnClickListener(this);
        mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    mTvNoNetwork.setVisibility(View.GONE);
                    // The list is cleared so page 0 replaces it, and the adapter is refreshed with
                    // the empty list so old rows disappear during the reload. mDataSize keeps its
                    // old value.
                    mArticleMoreList.clear();
                    if (mAdapter != null) {
                        mAdapter.refresh((ArrayList) mArticleMoreList);
                    }
                    loadPage = 0;
                    getMoreArt(loadPage);
                } else {
                    // Offline, no callback will stop the indicator, so it is stopped here. The
                    // placeholder appears only while mDataSize is still 0, which means nothing has
                    // loaded on this screen yet.
                    mRefreshListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                    if (mDataSize == 0){
                        mTvNoNetwork.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    mTvNoNetwork.setVisibility(View.GONE);
                    // The page number moves forward before the request and is stepped back if the
                    // request fails.
                    loadPage++;
                    getMoreArt(loadPage);
                } else {
                    mRefreshListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                    if (mDataSize == 0){
                        mTvNoNetwork.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mRefreshListView.setPullLoadEnabled(true);//开启上拉加载更多功能
        mRefreshListView.getFooterLoadingLayout().setVisibility(View.GONE);//把自定义的footview隐藏掉
        mListView = mRefreshListView.getRefreshableView();
        mListView.setDivider(null);
        mListView.setFadingEdgeLength(0);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent == null) return;

                // The row comes from the adapter's getItem at the tapped position.
                ArticleMoreResponse.ListBean listBean = (ArticleMoreResponse.ListBean) ((BaseCommonAdapter) parent.getAdapter()).getItem(position);
                String url = listBean.getUrl();
                String aid = listBean.getAid();
                String picUrl = listBean.getPicurl();
                String title = listBean.getTitle();

                Intent intent = new Intent(mContext,ArticleDetailedInfoActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("essayAid",aid);
                // url is passed twice, as the page to open and as shareUrl. The picture url and
                // the title go out as ShareImg and ShareInfo, and no title extra is sent.
                intent.putExtra("shareUrl",url);
                intent.putExtra("ShareImg",picUrl);
                intent.putExtra("ShareInfo",title);
                startActivity(intent);
            }
        });

        if (mRefreshListView != null){
            // Starts a pull-down refresh as the screen opens, so page 0 loads without a pull.
            mRefreshListView.doPullRefreshing(true,0);
        }
    }

    /**
     * Sends the common base parameters plus userid, page and num. page is captured as final so
     * each callback can tell a reload (0) from a pull-up.
     */
    private void getMoreArt(final int page){
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", this.userId);
        map.put("page",page+"");
        map.put("num",ONE_LOAD_NUMBER+"");
        new ApiImpl().getMoreNews(new CallBack<ArticleMoreResponse>(mContext){
            @Override
            public void onNext(ArticleMoreResponse response) {
                super.onNext(response);
                List<ArticleMoreResponse.ListBean> list = response.getList();
                // A null or empty page adds nothing and leaves mDataSize as it was.
                if (list != null && list.size() > 0){
                    mArticleMoreList.addAll(list);
                    mDataSize = mArticleMoreList.size();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Page 0 sets a new adapter over the shared list. Later pages refresh the existing
                // adapter with the grown list.
                if (page == 0){
                    mRefreshListView.onPullDownRefreshComplete();//在异步操作中必须调用它停止下拉刷新
                    mAdapter = new ArticleMoreAdapter(mContext,mArticleMoreList);
                    mListView.setAdapter(mAdapter);
                }else {
                    mRefreshListView.onPullUpRefreshComplete();//在异步操作中必须调用它停止上拉加载
                    if (mAdapter != null) {
                        mAdapter.refresh((ArrayList) mArticleMoreList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed reload keeps the earlier adapter, which already shows the emptied list.
                if (page == 0){
                    mRefreshListView.onPullDownRefreshComplete();//在异步操作中必须调用它停止下拉刷新
                }else {
                    mRefreshListView.onPullUpRefreshComplete();//在异步操作中必须调用它停止上拉加载
                    // Steps back only if loadPage still equals the failed page, so a value already
                    // moved on by a later pull-up is left alone; for example, a failed page 2 with
                    // loadPage at 2 gives 1.
                    if (loadPage == page) {
                        loadPage--;
                    }
                }
                // Here the placeholder depends only on the current list, so a failed reload after
                // clearing shows it even when data had loaded earlier.
                if (mArticleMoreList.size() == 0){
                    mTvNoNetwork.setVisibility(View.VISIBLE);
                }else {
                    mTvNoNetwork.setVisibility(View.GONE);
                }
            }
        },map);
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen. The placeholder retries with the launch refresh when
        // connected, or shows the offline message.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_no_network) {
            if (NetworkUtils.isConnected()) {
                mTvNoNetwork.setVisibility(View.GONE);
                if (mRefreshListView != null){
                    mRefreshListView.doPullRefreshing(true,0);
                }
            } else{
                SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
