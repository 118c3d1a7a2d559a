/*
 * Shows a paged list of articles for the gid and sid passed in the launching Intent. Pull-down
 * reloads from page 0, and pull-up appends the next page of ten. Both pull handlers check
 * connectivity, set loadPage and call getMoreArt. Its callback appends rows to mArticleMoreList in
 * onNext, then either installs a new adapter (page 0) or refreshes the current one.
 * mArticleMoreList is the one list shared by the adapter and every request, and mDataSize decides,
 * together with the list, when the mTvNoNetwork placeholder is shown. Tapping a row opens
 * ArticleDetailedInfoActivity with that row's url, aid and title.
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

public class ActionInfomationActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private TextView tvTitle;//标题栏
    private ImageView ivBack;//左上角返回的图片按钮

    private TextView mTvNoNetwork;
    /**
     * Sent as the num parameter of every request, as a string, so each page is asked for in blocks
     * of 10.
     */
    private static final int ONE_LOAD_NUMBER = 10;//下拉刷新一次加载的条数
    private PullToRefreshListView mRefreshListView;
    private ListView mListView;
    private ArticleMoreAdapter mAdapter;
    /**
     * Zero-based page index sent as p: pull-down sets it to 0 and each pull-up raises it by one,
     * so after two pull-ups that both succeed it is 2.
     */
    private int loadPage = 0;
    /**
     * Count of loaded items after the last non-empty page. It is reset to 0 when pull-down clears
     * the list.
     */
    private int mDataSize = 0;

    /**
     * All three are overwritten from the Intent extras in init, and getStringExtra returns null
     * for an extra that is absent, so these empty defaults hold only when there is no Intent.
     */
    private String title = "";
    private String gid = "";
    private String sid = "";
    /**
     * Single backing list: the adapter built for page 0 is given this same object, and the refresh
     * calls pass it cast to ArrayList, which holds because it is created as an ArrayList here.
     */
    private List<ArticleMoreResponse.ListBean> mArticleMoreList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_infomation);
        mContext = this;
        // init must run first, because initView writes title into the title bar and ends by
        // starting a refresh whose request sends gid and sid.
        init();
        initView();
    }

    private void init() {
        Intent intent = this.getIntent();
        if (intent != null){
            title = intent.getStringExtra("title");
            gid = intent.getStringExtra("gid");
            sid = intent.getStringExtra("sid");
        }
    }

    private void initView() {
        // Stretches tv_status_bar to full width and to the status bar height reported by
        // StatusBarCompat.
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
                    // Rows and mDataSize are cleared before the request so the page-0 result
                    // replaces the list instead of being appended to it. The adapter is refreshed
                    // with the empty list at once, so old rows disappear while the reload runs.
                    mArticleMoreList.clear();
                    mDataSize = 0;
                    if (mAdapter != null) {
                        mAdapter.refresh((ArrayList) mArticleMoreList);
                    }
                    loadPage = 0;
                    getMoreArt(loadPage);
                } else {
                    // Offline, no request is made and so no callback will stop the indicator, so
                    // it is stopped here. The placeholder appears only when no rows have loaded
                    // since the last cleared pull-down.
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
                    // The page is advanced before the request and rolled back on error, so a
                    // failed page is requested again on the next pull-up.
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

                // The row is read through the adapter's getItem at the tapped position and cast to
                // ListBean.
                ArticleMoreResponse.ListBean listBean = (ArticleMoreResponse.ListBean) ((BaseCommonAdapter) parent.getAdapter()).getItem(position);
                String url = listBean.getUrl();
                String aid = listBean.getAid();

                Intent intent = new Intent(mContext,ArticleDetailedInfoActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("essayAid",aid);
                intent.putExtra("title",listBean.getTitle());
                startActivity(intent);
            }
        });

        if (mRefreshListView != null){
            // Starts a pull-down refresh as the screen opens, so page 0 loads without the user
            // pulling.
            mRefreshListView.doPullRefreshing(true,0);
        }
    }

    /**
     * Builds the common base parameters and adds gid, sid, p and num, with both numbers sent as
     * strings. page is captured as final so each callback knows whether it served a reload (0) or
     * a pull-up.
     */
    private void getMoreArt(final int page){
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("gid", this.gid);
        map.put("sid", this.sid);
        map.put("p",page+"");
        map.put("num",ONE_LOAD_NUMBER+"");
        new ApiImpl().getMoreArt(new CallBack<ArticleMoreResponse>(mContext){
            @Override
            public void onNext(ArticleMoreResponse response) {
                super.onNext(response);
                List<ArticleMoreResponse.ListBean> list = response.getList();
                // A null or empty page adds nothing and leaves mDataSize unchanged, so an empty
                // last page keeps the list as it was.
                if (list != null && list.size() > 0){
                    mArticleMoreList.addAll(list);
                    mDataSize = mArticleMoreList.size();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Page 0 builds a new adapter over the shared list and sets it on the ListView.
                // Later pages only refresh the existing adapter with the grown list.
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
                // A failed reload leaves the earlier adapter in place, and that adapter was
                // already refreshed with the emptied list.
                if (page == 0){
                    mRefreshListView.onPullDownRefreshComplete();//在异步操作中必须调用它停止下拉刷新
                }else {
                    mRefreshListView.onPullUpRefreshComplete();//在异步操作中必须调用它停止上拉加载
                    // The value is taken from the captured page rather than by decrementing
                    // loadPage, so it is page - 1 even if loadPage has moved since the request;
                    // for example, a failed page 3 sets it to 2.
                    loadPage = page - 1;
                }
                // The placeholder is shown only when nothing has loaded since the last pull-down. Otherwise the
                // existing rows stay visible.
                if (mArticleMoreList.size() == 0 && mDataSize == 0){
                    mTvNoNetwork.setVisibility(View.VISIBLE);
                }else {
                    mTvNoNetwork.setVisibility(View.GONE);
                }
            }
        },map);
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen. The placeholder works as a retry button: it starts the
        // same pull-down refresh as at launch, or only shows the offline message while still
        // disconnected.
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
