/*
 * Lists the logged-in user's coupons of style 1 from the server in a pull-to-refresh list, ten per
 * page. initView hooks pull-down (restart at page 0) and pull-up (next page) to getServerData, and
 * makes the first request when the network is up. getServerData's callback builds a new adapter
 * for page 0, hands later pages to the existing adapter, and adds the no-more footer once a page
 * comes back short. The page field is shared by the pull listeners and the callbacks; onError
 * steps it back when a later page fails. Tapping a row opens a coupon detail popup and dims the
 * window until it is dismissed.
 */
package com.lorrero.dascom.module_health.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CouponResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.adapter.UsedRecordAdapter;
import com.lorrero.dascom.module_health.shop.view.CouponDetailPopWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用记录 页面
 */
public class UsedRecordFragment extends BaseFragment {
    private ListView mListView;
    private PullToRefreshListView mRefreshView;
    private Context mContext;
    private UsedRecordAdapter adapter;
    /**
     * Index of the last page requested, starting at 0; the pull listeners set it and onError steps
     * it back.
     */
    private int page = 0;
    /**
     * Footer that marks the end of the data; it is added only when the list has no footer yet.
     */
    private RelativeLayout rlNoMore;
    private TextView tvNothing;
    private CouponDetailPopWindow popWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getLifecycleActivity();
        View view = inflater.inflate(R.layout.fragment_used_record, container, false);
        initView(view);
        return view;
    }

    /**
     * 初始化view
     */
    private void initView(View view) {
        // Inflated without a parent so the footer can be added to and removed from the list as
        // pages arrive.
        rlNoMore = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.foot_no_more, null);
        tvNothing = view.findViewById(R.id.tv_nothing);
        mRefreshView = view.findViewById(R.id.lv_used_record);
        mRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down turns pull-up back on, since a short last page may have turned it off,
                // and restarts paging from page 0.
                mRefreshView.setPullLoadEnabled(true);
                page = 0;
                if (NetworkUtils.isConnected()) {
                    getServerData(page);
                } else {
                    // With no network no request is made, so nothing else would close the
                    // pull-down indicator.
                    mRefreshView.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The pull-up indicator closes before the request is sent, not when it returns.
                mRefreshView.onPullUpRefreshComplete();
                // Before any page has built the list, page 0 is asked for.
                page = adapter == null ? 0 : page + 1;
                // Unlike pull-down, this request is not gated on connectivity; a failed request
                // steps page back in onError.
                getServerData(page);
            }
        });
        mRefreshView.getFooterLoadingLayout().setVisibility(View.GONE);
        mListView = mRefreshView.getRefreshableView();
        // The first load runs only when connected; otherwise the list stays empty until a
        // pull-down.
        if (NetworkUtils.isConnected()) {
            getServerData(page);
        }
    }

    /**
     * 服务器请求数据
     */
    private void getServerData(int page) {
        // Inside this method, page is the parameter, which shadows the field of the same name; num
        // is 10, so a full page holds ten coupons.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("conpouStyle", 1);
        map.put("page", page);
        map.put("num", 10);

        new ApiImpl().getCoupon(new CallBack<CouponResponse>(mContext) {
            @Override
            public void onNext(CouponResponse response) {
                super.onNext(response);
                // The footer is dropped first so that it comes back only if this page is short.
                if (mListView.getFooterViewsCount() != 0) {
                    mListView.removeFooterView(rlNoMore);
                }
                if (page == 0) {
                    if (mListView.getFooterViewsCount() != 0) {
                        mListView.removeFooterView(rlNoMore);
                    }
                    if (response.getConpouInfo().size() > 0) {
                        tvNothing.setVisibility(View.GONE);
                        // Page 0 replaces the adapter, so a pull-down discards every page loaded
                        // before it.
                        adapter = new UsedRecordAdapter(mContext, response.getConpouInfo());
                        mListView.setAdapter(adapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Each tap builds a new popup; lightOff dims the window to 0.3
                                // alpha and the dismiss listener sets it back to 1.
                                popWindow = new CouponDetailPopWindow(mContext);
                                popWindow.showAtLocation(getLifecycleActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                lightOff();
                                popWindow.setData(response.getConpouInfo().get(i));
                                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        WindowManager.LayoutParams attr = getLifecycleActivity().getWindow().getAttributes();
                                        attr.alpha = 1f;
                                        getLifecycleActivity().getWindow().setAttributes(attr);
                                    }
                                });
                            }
                        });
                    } else {
                        tvNothing.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Only reached with page above 0, which pull-up asks for only after an adapter
                    // exists.
                    adapter.setData(response.getConpouInfo());
                    adapter.notifyDataSetChanged();
                    // Fewer items than the ten asked for ends paging: 7 items turn off pull-up and
                    // add the footer, while exactly 10 leave pull-up on.
                    if (response.getConpouInfo().size() < 10) {
                        mRefreshView.setPullLoadEnabled(false);
                        if (mListView.getFooterViewsCount() == 0) {
                            // Not selectable, so a tap on it is not taken for a coupon's.
                            mListView.addFooterView(rlNoMore, null, false);
                        }
                    }
                    mRefreshView.onPullUpRefreshComplete();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // onError closes this indicator too, for requests that end in an error.
                mRefreshView.onPullDownRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a failed later page steps back, and only if no newer pull changed the
                // field: page 2 fails while the field is still 2, so it returns to 1 and the next
                // pull-up asks for 2 again.
                if (page > 0 && UsedRecordFragment.this.page == page) {
                    UsedRecordFragment.this.page = page - 1;
                }
                mRefreshView.onPullDownRefreshComplete();
            }
        }, map);
    }


    /**
     * 透明度
     */
    private void lightOff() {
        WindowManager.LayoutParams attr = getLifecycleActivity().getWindow().getAttributes();
        attr.alpha = 0.3f;
        getLifecycleActivity().getWindow().setAttributes(attr);
    }

}
