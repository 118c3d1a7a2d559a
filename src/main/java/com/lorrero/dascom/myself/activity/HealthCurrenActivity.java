/*
 * Shows a paged list of health-coin records for the logged-in user inside a pull-to-refresh scroll
 * view that only supports pulling up to load more. initData reads the user id from preferences and
 * requests page 1, and each pull-up bumps the shared page counter, sets the load-more flag and
 * requests the next page. The Rx subscriber appends non-empty results to mList and gives the whole
 * list to the adapter. It rolls the page back when a load-more fails or returns nothing, and shows
 * an empty-state text when a load before any pull-up returns no records.
 */
package com.lorrero.dascom.myself.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.home.adapter.HealthCurrenAdapter;
import com.lorrero.dascom.home.customview.MyListView;
import com.lorrero.dascom.home.util.CommonUtils;
import com.lorrero.dascom.home.widget.ILoadingLayout;
import com.lorrero.dascom.lib_base.widget.pull2refresh.LoadingLayout;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.HealthCoinResponse;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 健康币
 */
public class HealthCurrenActivity extends RootActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {
    private ImageView iv_left;
    private ImageView iv_currenInfo;
    private TextView tv_title;
    private TextView tv_count;
    private TextView tv_noneDesc;
    private MyListView mListView;
    private PullToRefreshScrollView mPullRefreshScrollView;
    private ScrollView mScrollView;
    private HealthCurrenAdapter mAdapter;
    /**
     * Accumulates records across pages: responses are only appended, so the adapter receives every
     * page loaded so far.
     */
    private List<HealthCoinResponse.RecordBean> mList = new ArrayList<>();

    private AppAction appAction;
    private int userid;
    private LorreroApplication application;
    /**
     * Last requested page, starting at 1. It is incremented before each load-more and decremented
     * when that request fails or comes back empty, so the next pull asks for the same number
     * again; e.g. page 2 empty sets it back to 1, and the next pull requests 2.
     */
    private int page = 1;
    /**
     * Set on the first pull-up and only cleared in onDestroy, so the subscriber treats every later
     * response as a load-more.
     */
    private boolean isLoadeMore = false;

    private LoadingLayout footerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrero_health_curren);
        MainService.addActivity(this);
        // initView must run first, because initData uses tv_title and mListView.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
        iv_communicate.setVisibility(View.GONE);
        ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setVisibility(View.GONE);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_left.setOnClickListener(this);
        tv_count = (TextView) findViewById(R.id.tv_count);
        iv_currenInfo = (ImageView) findViewById(R.id.iv_currenInfo);
        tv_noneDesc = (TextView) findViewById(R.id.tv_noneDesc);

        mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_list);
        // 开启上拉加载
        mPullRefreshScrollView.setPullLoadEnabled(true);
        // 关闭下拉刷新
        mPullRefreshScrollView.setPullRefreshEnabled(false);
        // 滚动条不显示
        mPullRefreshScrollView.setVerticalScrollBarEnabled(false);
        // 去掉滚动时的黑框
        mPullRefreshScrollView.setVerticalFadingEdgeEnabled(false);
        mPullRefreshScrollView.setHorizontalFadingEdgeEnabled(false);
        // 引入下拉刷新中ScrollView的子布局
        View view_empty = LayoutInflater.from(this).inflate(R.layout.layout_curren_chiled, null);

        mScrollView = mPullRefreshScrollView.getRefreshableView();
        //默认显示的底部样式
        footerLayout = mPullRefreshScrollView.getFooterLoadingLayout();
        // 将子控件添加到滚动控件中
        mScrollView.addView(view_empty);
        mListView = (MyListView) view_empty.findViewById(R.id.listview);
    }

    private void initData() {
        tv_title.setText("健康币");
        application = LorreroApplication.LorreroApplicationgetInstance();
        appAction = application.getAppAction();
        // Falls back to 0 when no user id is stored, and that 0 is sent as the userid parameter.
        userid = PreferenceHelper.get(HealthCurrenActivity.this, "login", "userid", 0);

        mAdapter = new HealthCurrenAdapter(this);
        mListView.setAdapter(mAdapter);
        sendRequest(page);
        // The balance shown at the top comes from the launching Intent's "count" extra, not from
        // the response.
        String count = getIntent().getStringExtra("count");
        tv_count.setText(count);
    }

    private void initListener() {
        iv_left.setOnClickListener(this);
        iv_currenInfo.setOnClickListener(this);
        mPullRefreshScrollView.setOnRefreshListener(this);
    }

    private void sendRequest(int page) {
        // Starts from the common verification parameters supplied by CommonUtils, then adds the
        // user and page.
        Map<String, Object> request = CommonUtils.getVerifyParames();
        request.put("userid", userid);
        request.put("page", page);

        appAction.getHealthDetail(new Subscriber<HealthCoinResponse>() {
            @Override
            public void onCompleted() {
                // Completion and error both end the footer's loading state, so the footer stops
                // loading whichever way the request ends.
                mPullRefreshScrollView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                mPullRefreshScrollView.onPullUpRefreshComplete();
                if (isLoadeMore) {
                    // Undoes the increment from onPullUpToRefresh so the failed page is requested
                    // again on the next pull; before any pull-up, page stays at 1.
                    HealthCurrenActivity.this.page--;
                }
            }

            @Override
            public void onNext(HealthCoinResponse healthCurrens) {
                // An empty page after a pull-up marks the footer NO_MORE_DATA and rolls the page
                // back; an empty page before any pull-up shows the empty text instead.
                if (isLoadeMore && healthCurrens.getRecord().size() <= 0) {
                    footerLayout.setState(ILoadingLayout.State.NO_MORE_DATA);
                    HealthCurrenActivity.this.page--;
                } else if (healthCurrens.getRecord().size() <= 0) {
                    tv_noneDesc.setText("您暂时还没有获得健康币");
                    tv_noneDesc.setVisibility(View.VISIBLE);
                } else {
                    tv_noneDesc.setVisibility(View.GONE);
                    mList.addAll(healthCurrens.getRecord());
                    // Hands over the full accumulated list, not just the new page.
                    mAdapter.setData(mList);
                }
            }
        }, request);
    }

    @Override
    public void onClick(View v) {
        Intent intent ;
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_currenInfo:
                intent = new Intent(this, HealthCurrenRule.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Pull-down is disabled in initView, so this callback does nothing.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // After the initial page 1, the first pull requests page 2.
        isLoadeMore = true;
        page++;
        sendRequest(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isLoadeMore = false;
    }
}
