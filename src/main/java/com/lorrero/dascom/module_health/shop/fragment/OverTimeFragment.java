/*
 * Shows the user's expired and used-up coupons as a paged list of ten per request, with pull-down
 * to reload from page 0 and pull-up to fetch the next page. The refresh listener sets the shared
 * page field before calling getServerData, and that method's callback reads it and, on a failed
 * request, rolls it back. A page-0 response builds a new adapter and an item-click listener that
 * opens a detail popup over a dimmed window. Later pages go to the existing adapter; a page
 * shorter than ten turns pull-up off and shows a "no more" footer. When a network is available at
 * creation, a pull-down refresh starts on its own.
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
import com.lorrero.dascom.module_health.shop.adapter.OverTimeAdapter;
import com.lorrero.dascom.module_health.shop.view.CouponDetailPopWindow;

import java.util.HashMap;
import java.util.Map;

/*
 * 过期和用完优惠券
 */
public class OverTimeFragment extends BaseFragment {
    /**
     * Set in onCreateView before initView runs, because initView and every request use it for
     * inflating, login preferences, the adapter and the popup.
     */
    private Context mContext;
    /**
     * Footer inflated once and reused; it is added to and removed from the list, never
     * re-inflated.
     */
    private RelativeLayout rlNoMore;
    private TextView tvNothing;
    private ListView mListView;
    private PullToRefreshListView mRefreshView;
    /**
     * Index of the page last asked for, with 0 as the first. The refresh listener changes it and
     * onError may step it back.
     */
    private int page = 0;
    /**
     * Stays null until a page-0 response with at least one coupon arrives.
     */
    private OverTimeAdapter adapter;
    private CouponDetailPopWindow popWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getLifecycleActivity();
        View view = inflater.inflate(R.layout.fragment_overtime, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Inflated with no parent so it can be attached later as a list footer.
        rlNoMore = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.foot_no_more, null);
        tvNothing = (TextView) view.findViewById(R.id.tv_nothing);
        mRefreshView = (PullToRefreshListView) view.findViewById(R.id.lv_overtime);
        mRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Turns pull-up back on, since a short last page may have turned it off.
                mRefreshView.setPullLoadEnabled(true);
                page = 0;
                // When offline, the indicator closes at once, but page has already been reset to
                // 0.
                if (NetworkUtils.isConnected()) {
                    getServerData(page);
                } else {
                    mRefreshView.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The pull-up state is closed at once; the page number still advances even without
                // a network check, unlike pull-down. Before any page has built the list, page 0 is
                // asked for.
                mRefreshView.onPullUpRefreshComplete();
                // Because of this line, page is above 0 only once an adapter exists, which the
                // page > 0 branch of onNext depends on.
                page = adapter == null ? 0 : page + 1;
                getServerData(page);
            }
        });
        mRefreshView.getFooterLoadingLayout().setVisibility(View.GONE);
        mListView = mRefreshView.getRefreshableView();

        if (NetworkUtils.isConnected()) {
            mRefreshView.doPullRefreshing(true, 0);
        }
    }

    /**
     * The parameter shadows the field, and onError compares the two. The request size of 10
     * matches the end-of-list test in onNext. For example, if page 2 returns 7 coupons, pull-up is
     * turned off and the footer is added.
     */
    private void getServerData(final int page) {
        Map<String, Object> map = new HashMap<>();

        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("conpouStyle", 2);
        map.put("page", page);
        map.put("num", 10);
        new ApiImpl().getCoupon(new CallBack<CouponResponse>(mContext) {
            @Override
            public void onNext(CouponResponse value) {
                super.onNext(value);
                // The footer is dropped on every response, so only a short page adds it again.
                if (mListView.getFooterViewsCount() != 0) {
                    mListView.removeFooterView(rlNoMore);
                }
                if (page == 0) {
                    if (mListView.getFooterViewsCount() != 0) {
                        mListView.removeFooterView(rlNoMore);
                    }
                    // An empty first page shows tvNothing and builds no new adapter.
                    if (value.getConpouInfo().size() > 0) {
                        tvNothing.setVisibility(View.GONE);
                        adapter = new OverTimeAdapter(mContext, value.getConpouInfo());
                        mListView.setAdapter(adapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Each tap builds a new popup centred on the activity's decor
                                // view. lightOff dims the window to 0.3, and the dismiss listener
                                // puts it back to 1.0.
                                popWindow = new CouponDetailPopWindow(mContext);
                                popWindow.showAtLocation(getLifecycleActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                                lightOff();
                                // Position indexes into the coupon list from this page-0 response.
                                popWindow.setData(value.getConpouInfo().get(position));
                                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        WindowManager.LayoutParams lp = getLifecycleActivity().getWindow()
                                            .getAttributes();
                                        lp.alpha = 1.0f;
                                        getLifecycleActivity().getWindow()
                                            .setAttributes(lp);
                                    }
                                });
                            }
                        });
                    } else {
                        tvNothing.setVisibility(View.VISIBLE);
                    }
                } else {
                    adapter.setData(value.getConpouInfo());
                    adapter.notifyDataSetChanged();

                    if (value.getConpouInfo().size() < 10) {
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
                // Ends the pull-down indicator after every completed request, whichever page it
                // was.
                mRefreshView.onPullDownRefreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only steps back if no newer request has since changed the field, such as a
                // pull-down that reset it to 0. For example, if page 3 fails while the field is 3,
                // it becomes 2 and the next pull-up asks for 3 again. Page 0 is never stepped
                // back.
                if (page > 0 && OverTimeFragment.this.page == page) {
                    OverTimeFragment.this.page = page - 1;
                }
                mRefreshView.onPullDownRefreshComplete();
            }
        }, map);
    }

    /**
     * 压暗
     */
    private void lightOff() {
        // Dims the activity window to 30% opacity while a coupon popup is shown.
        WindowManager.LayoutParams lp = getLifecycleActivity().getWindow()
            .getAttributes();
        lp.alpha = 0.3f;
        getLifecycleActivity().getWindow()
            .setAttributes(lp);
    }
}
