/*
 * Shows a paged list of blood-sugar articles with pull-to-refresh and opens the tapped article in
 * ArticleContentActivity. A single list, mSugarResponseList, is shared by the adapter and the
 * click handler. Pull-down clears it and requests page 0, and pull-up requests whatever page
 * loadPage names. getSugarArticleData appends each successful page, updates the no-data view and
 * whether pull-up stays enabled, and only then advances loadPage, so a failed request leaves the
 * page number where it was. The callback's onComplete and onError end the pull indicators.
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
import com.lorrero.dascom.lib_http.response.GetBloodArticleListResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.BloodBloodArticleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 血糖文章列表
 */

public class SelectBloodArticleActivity extends BaseActivity implements View.OnClickListener {
    //当前第几页
    private int loadPage = 0;
    private ImageView ivBack;
    private PullToRefreshListView lvHealthKnowledge;
    private BloodBloodArticleAdapter mSugarAdapter;
    /**
     * Initialised at declaration so the adapter built in initView and the pull-down handler can
     * use it; it accumulates every loaded page.
     */
    private List<GetBloodArticleListResponse.ListBean> mSugarResponseList = new ArrayList<>();
    private Context mContext;
    private ListView mListView;
    private TextView tvTitle;
    private RelativeLayout rlNoData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sugar_article);

        mContext = SelectBloodArticleActivity.this;
        initView();
    }
    /**
     * 初始化控件
     */
    private void initView() {
        StatusBarCompat.compat(this, 0);
        //状态栏占位高度设为状态栏高度
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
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
        tvTitle.setText(title);
        lvHealthKnowledge.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            /** 下拉刷新 */
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Without a network nothing is cleared or requested, so the items already shown
                // stay.
                if (!NetworkUtils.isConnected()) {
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                    return;
                }
                // Clearing before the request makes the old items disappear while page 0 loads,
                // and resetting loadPage lets onSuccess count on from 0 to 1.
                loadPage=0;
                mSugarResponseList.clear();
                mSugarAdapter.refresh(mSugarResponseList);
                getSugarArticleData(loadPage);
            }
            /** 上拉刷新 */
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                if (!NetworkUtils.isConnected()) {
                    // The pull-up indicator is ended here because no request will run whose
                    // callback would end it.
                    lvHealthKnowledge.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                    return;
                }
                // loadPage already names the next unloaded page: after pages 0 and 1 succeed it is
                // 2. It is not changed here, so a failed pull-up retries the same page.
                getSugarArticleData(loadPage);
            }
        });
        lvHealthKnowledge.setPullLoadEnabled(true);
        mListView = lvHealthKnowledge.getRefreshableView();
        mListView.setDivider(null);  //去掉listview的横线
        mListView.setSelector(android.R.color.transparent);  // 去掉点击
        mListView.setFadingEdgeLength(0);// 去掉滑动渐变
        mListView.setVerticalScrollBarEnabled(false);// 不显示滚动条
        // The pull-down handler calls refresh on this adapter, so the adapter has to be created
        // before any refresh can start.
        mSugarAdapter = new BloodBloodArticleAdapter(mContext,mSugarResponseList);
        mListView.setAdapter(mSugarAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter was built with and is refreshed
                // from.
                String url = mSugarResponseList.get(position).getUrl();
                String Aid = mSugarResponseList.get(position).getAid();
                String picurl = mSugarResponseList.get(position).getPicurl();
                String title = mSugarResponseList.get(position).getTitle();
                Intent intent = new Intent(mContext, ArticleContentActivity.class);
                intent.putExtra("nextPageUrl", url);
                intent.putExtra("essayAid", Aid);
                intent.putExtra("shareUrl", url);
                intent.putExtra("ShareImg", picurl);
                intent.putExtra("ShareInfo",title);
                startActivity(intent);
            }
        });
        if (lvHealthKnowledge != null) {
            // This is the only call that requests the first page when the screen opens.
            lvHealthKnowledge.doPullRefreshing(true, 400);
        }
    }

    /**
     *获取血糖文章数据
     * @param page
     */
    public void getSugarArticleData(final int page){

        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        params.put("page",page);
        // Page size 10; onSuccess treats fewer than 10 items as the last page.
        params.put("num",10);
        params.put("type","2");
        new ApiImpl().getBloodArticleList(new BaseCallBack<GetBloodArticleListResponse>(this) {
                                              @Override
                                              public void onComplete() {
                                                  // Only the indicator for the gesture that started
                                                  // this request is ended, chosen by page: 0 means
                                                  // pull-down.
                                                  if (page==0){
                                                      lvHealthKnowledge.onPullDownRefreshComplete();
                                                  }else {
                                                      lvHealthKnowledge.onPullUpRefreshComplete();
                                                  }
                                              }
                                              @Override
                                              public void onError(Throwable e) {
                                                  super.onError(e);
                                                  // Both indicators are ended since either gesture may
                                                  // have started the request; loadPage is left as it
                                                  // is, so the same page is asked for next time.
                                                  lvHealthKnowledge.onPullDownRefreshComplete();
                                                  lvHealthKnowledge.onPullUpRefreshComplete();
                                              }
                                              @Override
                                              public void onSuccess(GetBloodArticleListResponse result) {
                                                  // The no-data view shows only for an empty, non-null
                                                  // first page; a null list on page 0 hides it, as
                                                  // does any later page.
                                                  if(page==0&& result.getList()!=null&& result.getList().isEmpty()){
                                                      rlNoData.setVisibility(View.VISIBLE);
                                                  }else {
                                                      rlNoData.setVisibility(View.GONE);
                                                  }
                                                  // A null or short list ends paging: for example 4
                                                  // items disables pull-up, while 10 keeps it on.
                                                  if (result.getList() == null || result.getList().size() < 10) {
                                                      lvHealthKnowledge.setPullLoadEnabled(false);
                                                  } else {
                                                      lvHealthKnowledge.setPullLoadEnabled(true);
                                                  }
                                                  // Null is skipped so addAll does not throw; the
                                                  // adapter is still refreshed with the unchanged
                                                  // list.
                                                  if (result.getList() != null) {
                                                      mSugarResponseList.addAll(result.getList());
                                                  }
                                                  // loadPage is advanced right after this even when
                                                  // the list was null or short, so the next request
                                                  // asks for the following page.
                                                  mSugarAdapter.refresh(mSugarResponseList);
                                                  //请求成功后页码加一
                                                  loadPage+=1;
                                              }
                                          }
                ,params);
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
