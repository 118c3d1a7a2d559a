/*
 * Lists the user's unused coupons (conpouStyle 0) ten at a time in a pull-to-refresh list. A
 * pull-down resets the page field to 0 and the page-0 branch of getServerData builds a fresh
 * adapter, while a pull-up moves to the next page and hands its result to that adapter's setData.
 * The page field is shared between the refresh listener and the request callbacks, which roll it
 * back when a later page fails. Pull-up loading is turned off once the first page is empty or a
 * later page comes back short, and tapping a coupon opens a detail popup over a dimmed window.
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
import com.lorrero.dascom.module_health.shop.adapter.NotUsedAdapter;
import com.lorrero.dascom.module_health.shop.view.CouponDetailPopWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 未使用的优惠券
 */
public class NotUsedFragment extends BaseFragment {
    /**
     * Set in onCreateView before initView runs, and used as the context for inflation, requests
     * and popups.
     */
    private Context mContext;
    /**
     * Index of the last page asked for; 0 means a fresh list.
     */
    private int page = 0;
    private PullToRefreshListView mRefreshView;
    private ListView mListView;
    private RelativeLayout rlNoMore;
    private TextView tvNothing;
    private NotUsedAdapter adapter;
    private CouponDetailPopWindow popWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getLifecycleActivity();
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_not_used, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // One footer instance is kept and reused; the getFooterViewsCount checks stop it being
        // added twice.
        rlNoMore = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.foot_no_more, null);
        mRefreshView = (PullToRefreshListView) view.findViewById(R.id.lv_not_used);
        mRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh turns pull-up loading back on, which an empty or short page may have
                // turned off.
                mRefreshView.setPullLoadEnabled(true);
                page = 0;
                if (NetworkUtils.isConnected()) {
                    getServerData(page);
                } else {
                    mRefreshView.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stops any pull-down spinner before loading more, so both are not shown at once.
                // Before any page has built the list, page 0 is asked for.
                mRefreshView.onPullDownRefreshComplete();
                page = adapter == null ? 0 : page + 1;
                getServerData(page);
            }
        });
        mRefreshView.getFooterLoadingLayout().setVisibility(View.GONE);
        mListView = mRefreshView.getRefreshableView();
        mListView.setDividerHeight(0);
        tvNothing = (TextView) view.findViewById(R.id.tv_nothing);

        // With no network nothing is loaded at start, and a pull-down then only resets the
        // page number and ends its spinner.
        if (NetworkUtils.isConnected()) {
            mRefreshView.doPullRefreshing(true, 0);
        }
    }

    /**
     * 获取服务器数据
     */
    private void getServerData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("conpouStyle", 0);
        map.put("page", page);
        // num 10 is the page size; the short-page test below also uses 10, so both must change
        // together.
        map.put("num", 10);
        new ApiImpl().getCoupon(new CallBack<CouponResponse>(mContext) {
            @Override
            public void onNext(CouponResponse couponResponse) {
                super.onNext(couponResponse);
                // A page-0 answer starts the list over, so the no-more footer is removed because
                // more pages may follow again.
                if (page == 0) {//刷新
                    if (mListView.getFooterViewsCount() != 0) {
                        mListView.removeFooterView(rlNoMore);
                    }
                    if (couponResponse.getConpouInfo().size() > 0) {
                        tvNothing.setVisibility(View.GONE);
                        // The load-more branch calls setData on this adapter, so it must be set
                        // before any page above 0 answers.
                        adapter = new NotUsedAdapter(mContext, couponResponse.getConpouInfo());
                        mListView.setAdapter(adapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // A new popup is made on each tap, shown at the window's centre
                                // and then given the tapped coupon.
                                popWindow = new CouponDetailPopWindow(mContext);
                                popWindow.showAtLocation(getLifecycleActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                lightOff();
                                CouponResponse.ConpouInfoBean data = couponResponse.getConpouInfo().get(position);
                                popWindow.setData(data);
                                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        WindowManager.LayoutParams attributes = getLifecycleActivity().getWindow().getAttributes();
                                        attributes.alpha = 1f;
                                        getLifecycleActivity().getWindow().setAttributes(attributes);
                                    }
                                });
                            }
                        });
                    } else { //没有优惠券
                        // An empty first page shows the empty message and turns off pull-up,
                        // leaving only a pull-down to try again.
                        tvNothing.setVisibility(View.VISIBLE);
                        mRefreshView.setPullLoadEnabled(false);
                    }
                } else { // 加载更多
                    // The new page goes to setData and the list is redrawn; a page with fewer than
                    // 10 coupons, say 7, is taken as the last one.
                    adapter.setData(couponResponse.getConpouInfo());
                    adapter.notifyDataSetChanged();
                    if (couponResponse.getConpouInfo().size() < 10) { //没有更多数据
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
                // The pull-down spinner is stopped on both success and error, so it cannot stay on
                // after a failed request; a pull-up that asked for page 0 ends here too.
                mRefreshView.onPullDownRefreshComplete();
                mRefreshView.onPullUpRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshView.onPullDownRefreshComplete();
                mRefreshView.onPullUpRefreshComplete();
                // The failed page is given back so the next pull-up asks for it again: if page 2
                // fails the field drops to 1 and the next pull-up requests 2. A failed page 0
                // leaves the field at 0.
                if (page > 0) {
                    NotUsedFragment.this.page = page - 1;
                }
            }
        }, map);
    }

    /**
     * Dims the whole activity window to 0.3 alpha behind the coupon popup; the popup's dismiss
     * listener sets it back to 1.
     */
    private void lightOff() {
        WindowManager.LayoutParams attributes = getLifecycleActivity().getWindow().getAttributes();
        attributes.alpha = 0.3f;
        getLifecycleActivity().getWindow().setAttributes(attributes);
    }
}
