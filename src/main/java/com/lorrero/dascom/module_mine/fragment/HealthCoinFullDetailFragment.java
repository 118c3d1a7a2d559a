/*
 * Shows a paged list of health-coin records from the server, with more pages loaded only by
 * pulling up, since pull-down refresh is turned off. Records from every page collect in mList, and
 * the adapter is given the whole list after each successful response. Page 1 is requested as soon
 * as the view is built, and each pull-up requests the next page. The list is swapped for the
 * no-data text whenever a response or an error leaves mList empty, and a missing or empty page
 * turns pull-up loading off.
 */
package com.lorrero.dascom.module_mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HealthCoinResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.adapter.HealthCoinAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HealthCoinFullDetailFragment extends BaseFragment {
    private View view;
    private Context mContext;
    private PullToRefreshListView lvFullDetail;
    /**
     * Holds every record received since the view was created; only initView clears it, so each
     * later page is appended after the earlier ones.
     */
    private final List<HealthCoinResponse.RecordBean> mList = new ArrayList<>();
    private HealthCoinAdapter mAdapter;
    /**
     * One-based page number, set to 1 in initView and incremented before each pull-up request.
     */
    private int mPage = 1;
    private int userid;
    private TextView tvNoData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coin_full_detail, container, false);
        mContext = getLifecycleActivity();

        initView();

        return view;
    }

    private void initView() {
        lvFullDetail = (PullToRefreshListView) view.findViewById(R.id.lv_full_detail);
        tvNoData = view.findViewById(R.id.tv_no_data);
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        // Only the pull-up load-more gesture is active; onPullDownToRefresh below is empty.
        lvFullDetail.setPullRefreshEnabled(false);
        lvFullDetail.setPullLoadEnabled(true);
        lvFullDetail.getFooterLoadingLayout().setVisibility(View.GONE);//设置不显示默认文字
        ListView listView = lvFullDetail.getRefreshableView();
        listView.setVerticalScrollBarEnabled(false);
        listView.setDivider(null); // 去掉分割线
        listView.setSelector(android.R.color.transparent); // 设置点击后的颜色为透明
        listView.setFadingEdgeLength(0);//去掉上下黑边

        lvFullDetail.setScrollLoadEnabled(true);
        mAdapter = new HealthCoinAdapter(mContext);
        listView.setAdapter(mAdapter);

        // Resets paging and the accumulated list before the first request, so a rebuilt view
        // starts again from page 1 with no old rows.
        mPage = 1;
        mList.clear();
        sendRequest(mPage);

        lvFullDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // The page is advanced before the request; after the first load mPage goes
                    // from 1 to 2 and page 2 is requested.
                    mPage++;
                    lvFullDetail.setPullLoadEnabled(true);
                    sendRequest(mPage);

                } else {
                    // Without a connection the footer is released so it does not stay in the
                    // loading state, and mPage is left unchanged.
                    lvFullDetail.onPullUpRefreshComplete();
                    ToastUtils.showToastBgShort("暂时无网络链接");
                }
            }
        });
    }


    /**
     * Adds the given page to the shared base request parameters and calls getHealthDetail; both
     * callbacks first end the pull-up loading state.
     */
    private void sendRequest(int mPage) {
        Map<String, Object> mMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        mMap.put("page", mPage);
        new ApiImpl().getHealthDetail(new BaseCallBack<HealthCoinResponse>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                lvFullDetail.onPullUpRefreshComplete();
                // The list is hidden only when nothing has been loaded yet; if a later page fails,
                // the rows already shown stay visible.
                if (mList.size() == 0) {
                    lvFullDetail.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(HealthCoinResponse response) {
                lvFullDetail.onPullUpRefreshComplete();
                // A null response, a null record list or an empty one is treated as the end of the
                // data, so pull-up loading is turned off and no further pages are requested.
                if (null != response && null != response.getRecord() && response.getRecord().size() > 0) {
                    mList.addAll(response.getRecord());
                    mAdapter.setData(mList);
                } else {
                    lvFullDetail.setPullLoadEnabled(false);
                }
                if (mList.size() == 0) {
                    lvFullDetail.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        }, mMap);
    }
}
