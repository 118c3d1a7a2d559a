/*
 * Shows the user's collected articles in a pull-to-refresh list, fetched 10 at a time. Page 0 is
 * loaded on every onResume and on pull-down, and that result replaces the list. Scrolling to the
 * bottom raises mPage and appends the next page. After each page, the row count decides whether
 * loading more stays on. Tapping a row opens CollectionDetailActivity with the article's URL, id,
 * cover and title as extras.
 */
package com.lorrero.dascom.module_mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetCollectionDataResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.activity.CollectionDetailActivity;
import com.lorrero.dascom.module_mine.adapter.CollectionEssayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***
 * 收藏文章 fragment
 */
public class EssayCollectFragment extends BaseFragment {
    /**
     * Taken from getLifecycleActivity in onCreateView. It is used to build the adapter, the
     * request parameters, the callback and the detail Intent.
     */
    private Context mContext;
    private View  essayView;
    private PullToRefreshListView lvCollectEssay;
    private CollectionEssayAdapter collectionAdapter;
    private TextView tvNoData;
    /**
     * The page index itself is sent as "start", not multiplied by the page size.
     */
    private int mPage = 0;//分页的页码值
    /**
     * Holds every row loaded so far. The same list is given to the adapter constructor and to each
     * refreshData call.
     */
    private final ArrayList<GetCollectionDataResponse.ListBean> listData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before initPull2RefreshView, because the adapter created there needs it.
        mContext = getLifecycleActivity();
        //加载并绑定view
        essayView = inflater.inflate(R.layout.fragment_essay_collect, null);
        initPull2RefreshView();
        return essayView;
    }

    private void initPull2RefreshView() {
        lvCollectEssay = (PullToRefreshListView) essayView.findViewById(R.id.lv_collect_essay);
        tvNoData = (TextView) essayView.findViewById(R.id.tv_no_data);
        //-------1.上拉加载-----------
        lvCollectEssay.setPullLoadEnabled(false);// 设置滑动到低部刷新是否可用 true 可用 ，false不可用
        lvCollectEssay.getFooterLoadingLayout().setVisibility(View.GONE);// 隐藏尾布局
        //-------2.滑动到底部自动加载设置-----------
        ListView actualListView = lvCollectEssay.getRefreshableView();
        actualListView.setVerticalScrollBarEnabled(false);
        actualListView.setDivider(null);
        actualListView.setSelector(android.R.color.transparent);
        actualListView.setFadingEdgeLength(0);
        // Reaching the bottom can trigger onPullUpToRefresh, but only while pull-load has been
        // enabled by a full page.
        lvCollectEssay.setScrollLoadEnabled(true);// 设置滑动到底部时还可以自动加载
        //-------3.添加适配器-------------
        collectionAdapter = new CollectionEssayAdapter(mContext, listData);
        actualListView.setAdapter(collectionAdapter);
        //-------4.下拉刷新处理--------------
        lvCollectEssay.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Going back to page 0 makes the callback clear listData instead of appending
                    // to it.
                    mPage = 0;
                    getEssayData(mPage);
                } else {
                    // Without a network no request is made, so the indicator is ended here or it
                    // would keep spinning.
                    lvCollectEssay.onPullDownRefreshComplete();
                    ToastUtils.showToastBgShort("暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if(NetworkUtils.isConnected()){
                    mPage++;
                    getEssayData(mPage);
                }else{
                    lvCollectEssay.onPullUpRefreshComplete();
                    ToastUtils.showToastBgShort("暂时无网络链接");
                }
            }
        });
        //-------5.条目点击处理-------------------
        collectionAdapter.setOnItemSelectChangeListener((aid, collecturl, title, cover) -> {
            Intent intent = new Intent(mContext, CollectionDetailActivity.class);
            intent.putExtra("url", collecturl);
            intent.putExtra("essayAid", aid);
            intent.putExtra("shareUrl", collecturl);
            intent.putExtra("ShareImg", cover);
            intent.putExtra("ShareInfo", title);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 0, which replaces the rows instead of
        // adding to them.
        mPage = 0;
        getEssayData(mPage);
    }

    /**
     * Builds the base parameters, adds start and num, and fires one request. The callback sets the
     * list, footer and empty view depending on requestPage.
     */
    private void getEssayData(int requestPage) {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        int start = requestPage;
        // Page size. The full-page checks below use this same 10.
        int num = 10;
        map.put("start", start);
        map.put("num", num);
        ApiImpl apiImpl = new ApiImpl();
        //用户收藏文章
        apiImpl.getCollectionRequest(new BaseCallBack<List<GetCollectionDataResponse>>(mContext) {
            @Override
            public void onSuccess(List<GetCollectionDataResponse> result) {
                // Both indicators are ended whichever gesture started the request, because one
                // callback serves both.
                lvCollectEssay.onPullDownRefreshComplete();// 刷新完成
                lvCollectEssay.onPullUpRefreshComplete();
                if (result != null && result.size() > 0) {
                    // Only the first response element's list is read. Any further elements are
                    // ignored.
                    List<GetCollectionDataResponse.ListBean> data = result.get(0).getList();
                    if (data.size() > 0) {//有数据
                        tvNoData.setVisibility(View.GONE);
                        lvCollectEssay.setVisibility(View.VISIBLE);
                        if (requestPage == 0) {//下拉刷新
                            listData.clear();
                            listData.addAll(data);
                            collectionAdapter.refreshData(listData);
                            //设置是否上拉加载
                            if (data.size() < 10) {// 当返回的数据小于10条的时候 表示已全部加载
                                lvCollectEssay.setPullLoadEnabled(false);
                                lvCollectEssay.getFooterLoadingLayout().setVisibility(View.INVISIBLE);// 隐藏尾布局
                            } else {
                                lvCollectEssay.setPullLoadEnabled(true);
                                lvCollectEssay.getFooterLoadingLayout().setVisibility(View.VISIBLE);// 显示尾布局
                            }
                        } else {//上拉加载
                            listData.addAll(data);
                            collectionAdapter.refreshData(listData);
                            // Expects 10 rows for each page loaded so far. Example: with
                            // requestPage 2, 30 are expected, so 25 in total turns loading off,
                            // while 30 keeps it on.
                            if (listData.size() < (requestPage + 1) * 10) {
                                lvCollectEssay.setPullLoadEnabled(false);
                                lvCollectEssay.getFooterLoadingLayout().setVisibility(View.INVISIBLE);// 隐藏尾布局
                            } else {
                                lvCollectEssay.setPullLoadEnabled(true);
                                lvCollectEssay.getFooterLoadingLayout().setVisibility(View.VISIBLE);// 显示尾布局
                            }
                        }
                    } else if (requestPage > 0 && !listData.isEmpty()) {//已全部加载
                        lvCollectEssay.setPullLoadEnabled(false);
                        lvCollectEssay.getFooterLoadingLayout().setVisibility(View.INVISIBLE);// 隐藏尾布局
                    } else {//没有数据
                        tvNoData.setVisibility(View.VISIBLE);
                        lvCollectEssay.setVisibility(View.GONE);
                    }
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    lvCollectEssay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failure shows the empty view only when no page has been shown.
                super.onError(throwable);
                // Both indicators are cleared so the list is no longer stuck in a loading state
                // after a failure.
                lvCollectEssay.onPullDownRefreshComplete();
                lvCollectEssay.onPullUpRefreshComplete();
                if (listData.isEmpty()) {
                    tvNoData.setVisibility(View.VISIBLE);
                    lvCollectEssay.setVisibility(View.GONE);
                }
            }
        }, map);
    }

}
