/*
 * Lists the user's courses ten at a time in a pull-to-refresh list. Pull-down resets page to 0 and
 * replaces the list, while pull-up increments page and appends to it; both go through requestData.
 * Its callback rebuilds the adapter over the shared listData and turns load-more on only after a
 * full page. A failed page request steps page back so the next pull-up asks for it again, and
 * every outcome, going offline included, ends the refresh indicators.
 */
package com.lorrero.dascom.module_train.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.MyCourseInfo;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.CourseListAdapter;

import java.util.List;
import java.util.Map;

/**
 * 健康管理（我的课程）页面
 */
public class MineCourseActivity extends BaseTrainActivity implements View.OnClickListener {
    private PullToRefreshListView mCourseListView;
    private TextView tvTitle;
    private ImageView ivBack;
    private ListView mLvContent;
    /**
     * Zero-based page index. It is raised on each pull-up and reset to 0 by pull-down.
     */
    private int page = 0;
    /**
     * Null until the first page-0 response; later pages are appended to it, so appending relies on
     * a page-0 load having succeeded first.
     */
    private List<MyCourseInfo.ListDataBean> listData;

    @Override
    public int getContentViewById() {
        return R.layout.activity_mine_course;
    }

    @Override
    public void initData() {
        super.initData();
        // Starts a refresh on entry while page is still 0.
        mCourseListView.doPullRefreshing(true, 0);
    }

    /**
     * 获取课程列表数据
     */
    private void requestData(int page) {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        // num 10 is the page size; the under-10 check in onNext has to match it.
        params.put("userid", userId);
        params.put("page", page);
        params.put("num", 10);
        new ApiImpl().getMyClasses(new CallBack<MyCourseInfo>(mContext) {
            @Override
            public void onNext(MyCourseInfo myCourseInfo) {
                super.onNext(myCourseInfo);
                // page here is the request's parameter, not the field, so each response is handled
                // by the page it asked for.
                if (page != 0) {
                    listData.addAll(myCourseInfo.getListData());
                    // A new adapter is set after every page, so the list is rebuilt instead of
                    // being notified of a change.
                    CourseListAdapter mCourseListAdapter = new CourseListAdapter(mContext, listData);
                    mLvContent.setAdapter(mCourseListAdapter);

                } else {
                    listData = myCourseInfo.getListData();
                    CourseListAdapter mCourseListAdapter = new CourseListAdapter(mContext, listData);
                    mLvContent.setAdapter(mCourseListAdapter);

                }

                //显示加载更多
                if (myCourseInfo.getListData().size() < 10) {
                    mCourseListView.setPullLoadEnabled(false);
                } else {
                    mCourseListView.setPullLoadEnabled(true);
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Both the pull-down and the pull-up states are cleared here.
                mCourseListView.onPullDownRefreshComplete();
                mCourseListView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment from onPullUpToRefresh, e.g. a failed page 3 sets page back
                // to 2, so the next pull-up asks for 3 again.
                if (page != 0) {
                    MineCourseActivity.this.page = page - 1;
                }
                // Both states are ended because the error path does not track which pull started
                // the request.
                mCourseListView.onPullDownRefreshComplete();
                mCourseListView.onPullUpRefreshComplete();
            }
        }, params);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mCourseListView = (PullToRefreshListView) findViewById(R.id.lv_mine_course);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("健康管理");
        ivBack = (ImageView) findViewById(R.id.iv_back);
        mCourseListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When offline, the refresh ends at once so the indicator stops, and page is left
                // unchanged.
                if (NetworkUtils.isConnected()) {
                    // Reloads from page 0.
                    page = 0;
                    requestData(page);
                } else {
                    mCourseListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // page is raised before the request; onError lowers it again on failure.
                    page++;
                    requestData(page);
                } else {
                    mCourseListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(mContext, "暂时无网络链接");
                }


            }
        });
        // The footer loading view is hidden from the start.
        mCourseListView.getFooterLoadingLayout().setVisibility(View.GONE);
        /****设置listView的属性*****/
        mLvContent = mCourseListView.getRefreshableView();
        // Rows are drawn with no divider, no pressed highlight and no edge fade.
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);


    }

    @Override
    public void initListener() {
        super.initListener();
        ivBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            this.finish();
        }
    }
}
