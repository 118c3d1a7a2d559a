/*
 * Shows the signed-in user's orders for one orderType, where values 0 to 3 pick the title and the
 * empty-list message. It loads them page by page through a pull-to-refresh list with a search
 * header and applies delete, cancel and confirm-receipt results to the list in place. A pull-down
 * calls loadData(true), a pull-up calls loadData(false), and update merges each response into
 * mGoodList, the list the adapter draws. Order operations come from public methods or from Bundle
 * events on EventBus, with isFromDetail marking the latter, while Constant.REFRESH_TO_PAY carries
 * state from payNow to a later payment event.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.lib_http.response.MessageRespose;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.adapter.AllOrderAdapter;
import com.lorrero.dascom.module_health.shop.utils.Constant;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;
import com.lorrero.dascom.module_health.shop.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部订单
 */
public class AllOrderActivity extends ShopBaseActivity implements TextView.OnEditorActionListener,
        View.OnClickListener, ClearEditText.OnClickListener {
    private TextView tv_title, tv_msg;
    private RelativeLayout rl_no_data;
    private ImageView iv_back, iv_search, iv_search_header;
    private PullToRefreshListView mPullListView;
    private ListView mListView;
    /**
     * page is the next page index to request: a refresh sends 0 and each delivered response adds
     * 1, so after one refresh a pull-up asks for page 1. goBack selects where back() navigates.
     */
    private int page, orderType, goBack;
    private ClearEditText et_goods_search;
    private List<AllOrderResponse.orderListBean> mGoodList = new ArrayList<>();
    private AllOrderAdapter allOrderAdapter;
    private RelativeLayout layout_title, rl_content;
    private LinearLayout ll_no_network;
    /**
     * Set only in deleteAndCancel and cleared once the server answers, by handleData on success or
     * by onError on failure.
     */
    private boolean isFromDetail = false; //订单操作是否由其他页面的事件触发


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        initStatus(tv_status_bar);
        initView();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so Bundle events reach this list only
        // while the activity exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            orderType = intent.getIntExtra("orderType", 0);
            goBack = intent.getIntExtra("goBack", 0);
        }
        // Missing extras leave orderType and goBack at 0, which shows the all-orders title and
        // sends back() to its default branch.
        if (orderType == 0) {
            topTitleAndBack(getResources().getString(R.string.all_order), null, tv_title);
        } else if (orderType == 1) {
            topTitleAndBack(getResources().getString(R.string.unpaid), null, tv_title);
        } else if (orderType == 2) {
            topTitleAndBack(getResources().getString(R.string.for_good), null, tv_title);
        } else if (orderType == 3) {
            topTitleAndBack(getResources().getString(R.string.closed), null, tv_title);
        }
        mPullListView = findViewById(R.id.pull_to_refresh);
        layout_title = findViewById(R.id.layout_title);
        rl_content = findViewById(R.id.rl_content);
        rl_no_data = findViewById(R.id.rl_no_data);
        tv_msg = findViewById(R.id.tv_msg);
        ll_no_network = findViewById(R.id.ll_no_network);
        iv_back.setOnClickListener(this);

        // loadData(true) runs only from the pull-down listener, so the first page and every search
        // are loaded by starting a pull refresh, as here and in onEditorAction, onClick and click.
        mPullListView.setPullLoadEnabled(true);
        mPullListView.doPullRefreshing(true, 300);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() { //增加刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Offline, the title bar and content are swapped for the no-network layout and the
                // refresh closes at once; online, the keyboard is hidden and page 0 is requested.
                // Pull-up has no such check.
                if (NetworkUtils.isConnected()) {
                    ShopUtil.hideSoftInput(mContext, et_goods_search);
                    loadData(true);
                    layout_title.setVisibility(View.VISIBLE);
                    rl_content.setVisibility(View.VISIBLE);
                    ll_no_network.setVisibility(View.GONE);
                } else {
                    layout_title.setVisibility(View.GONE);
                    rl_content.setVisibility(View.GONE);
                    ll_no_network.setVisibility(View.VISIBLE);
                    mPullListView.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(false);
            }
        });
        mListView = mPullListView.getRefreshableView();
        mListView.setSelector(android.R.color.transparent);
        mListView.setDivider(null);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The search box sits in a list header and scrolls with the orders; loadData reads its
        // text for every request, which needs this header inflated before any load runs.
        View headView = View.inflate(mContext, R.layout.all_order_search, null);
        et_goods_search = headView.findViewById(R.id.et_goods_search);
        iv_search_header = headView.findViewById(R.id.iv_search);
        et_goods_search.setOnEditorActionListener(this);
        et_goods_search.setClickClear(this);
        iv_search_header.setOnClickListener(this);
        mListView.addHeaderView(headView);
        allOrderAdapter = new AllOrderAdapter(mGoodList, mContext);
        mListView.setAdapter(allOrderAdapter);
    }

    /**
     * Every request sends the trimmed search text and a page size of 15; isRefresh restarts paging
     * at 0 and is passed on to update so the list is replaced instead of extended.
     */
    private void loadData(final boolean isRefresh) {
        Api api = new ApiImpl();
        Map<String, Object> params = new HashMap<>();
        params.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        params.put("orderType", orderType);
        params.put("search", et_goods_search.getText().toString().trim());
        if (isRefresh) page = 0;
        params.put("page", page);
        params.put("num", 15);
        api.Orders(new CallBack<AllOrderResponse>(mContext) {
            @Override
            public void onNext(AllOrderResponse respose) {
                super.onNext(respose);
                // page advances only when a response is delivered, so a failed pull-up asks for
                // the same page again.
                page++;
                update(respose, isRefresh);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Only the pull-down indicator is closed here; the pull-up indicator is closed, or
                // switched to no more data, inside update.
                if (isRefresh) {
                    mPullListView.onPullDownRefreshComplete();
                }
            }
        }, params);
    }

    /**
     * Example: a refresh that returns no orders clears mGoodList, shows rl_no_data with the
     * message for orderType and disables scroll loading; a pull-up that returns none keeps the
     * list and marks it as having no more data.
     */
    private void update(AllOrderResponse respose, boolean isRefresh) {
        if (respose == null || respose.getGoodList().size() < 0) return;
        //清空数据
        if (isRefresh) mGoodList.clear();
        mGoodList.addAll(respose.getGoodList());
        allOrderAdapter.notifyDataSetChanged();
        if (respose.getGoodList().size() == 0 && isRefresh) {
            //显示暂无内容页面
            if (orderType == 0) {
                tv_msg.setText("您还没有相关订单");
            } else if (orderType == 1) {
                tv_msg.setText("目前没有待支付订单");
            } else if (orderType == 2) {
                tv_msg.setText("目前没有待收货订单");
            } else if (orderType == 3) {
                tv_msg.setText("目前没有已关闭订单");
            }
            rl_no_data.setVisibility(View.VISIBLE);
        } else {
            rl_no_data.setVisibility(View.GONE);
            mPullListView.setVisibility(View.VISIBLE);
        }
        // Scroll loading stays on only while the latest page had items, so an empty page stops
        // automatic loading at the end of the list.
        mPullListView.setScrollLoadEnabled(respose.getGoodList().size() > 0);
        if (respose.getGoodList().size() == 0 && !isRefresh) {
            mPullListView.setHasMoreData(false);
        } else {
            mPullListView.onPullUpRefreshComplete();
        }
    }

    /**
     * 删除、取消订单及确认收货接口
     */
    public void deleteAndCancelAndConfirm(final int flag, final String orderId) {
        // flag is sent as the "orderType" parameter and selects the operation: 0 deletes, 1
        // cancels, 2 confirms receipt. The local list changes only after the server answers; on
        // error it stays as it is.
        Api api = new ApiImpl();
        Map<String, Object> params = new HashMap<>();
        params.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        params.put("orderType", flag);
        params.put("orderId", orderId);
        api.operateOrder(new CallBack<MessageRespose>(mContext) {
            @Override
            public void onNext(MessageRespose respose) {
                super.onNext(respose);
                handleData(flag, orderId, respose);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isFromDetail = false;
            }
        }, params);
    }

    /**
     * 根据不同订单操作的接口回调处理
     */
    private void handleData(int flag, String orderId, MessageRespose respose) {
        if (allOrderAdapter == null) return;
        if (flag == 0) { //删除订单
            // Each branch matches by orderId over the whole list, so every entry with that id is
            // changed, not just the first.
            ListIterator<AllOrderResponse.orderListBean> ORDER = mGoodList.listIterator();
            while (ORDER.hasNext()) {
                if (ORDER.next().getOrderId().equals(orderId)) {
                    ORDER.remove();
                }
            }
            allOrderAdapter.notifyDataSetChanged();
        } else if (flag == 1) { //取消订单
            //减少代付款
            ShopUtil.reduceUnPayNum();
            // The unpaid counter is decremented before the scan, even when no entry in this list
            // matches orderId.
            ListIterator<AllOrderResponse.orderListBean> ORDER = mGoodList.listIterator();
            while (ORDER.hasNext()) {
                AllOrderResponse.orderListBean orderListBean = ORDER.next();
                if (orderListBean.getOrderId().equals(orderId)) {
                    if (orderType == 1) {/*如果当前在代付款列表取消了订单要删除此条数据，否则改成交易关闭状态*/
                        ORDER.remove();
                    } else {
                        orderListBean.setOrderState(6);
                    }
                }
            }
            allOrderAdapter.notifyDataSetChanged();
        } else if (flag == 2) { // 确认收货
            //减少待收货
            ShopUtil.reduceWaitReceive();
            // The wait-receive counter is likewise decremented before the scan, even when no entry
            // here matches orderId.
            ListIterator<AllOrderResponse.orderListBean> ORDER = mGoodList.listIterator();
            while (ORDER.hasNext()) {
                AllOrderResponse.orderListBean orderListBean = ORDER.next();
                if (orderListBean.getOrderId().equals(orderId)) {
                    if (orderType == 2) {/*如果当前在代收货列表确认收货要删除此条数据，否则更新订单状态*/
                        ORDER.remove();
                    } else {
                        orderListBean.setOrderState(3);
                        orderListBean.setEvaluateState(0);
                    }
                }
            }
            allOrderAdapter.notifyDataSetChanged();
            ToastUtils.showShortToast(respose.getMessage());
            // The bean handed to OrderActivity carries only the orderId, alongside the type extra
            // 1.
            AllOrderResponse.orderListBean mOrderListBean = new AllOrderResponse.orderListBean();
            mOrderListBean.setOrderId(orderId);
            // When the confirm came from another screen's event, that screen is notified by string
            // event instead of opening OrderActivity again; isFromDetail is reset once each
            // operation is answered, so later confirms from this list open OrderActivity.
            if (!isFromDetail) {
                Intent intent = new Intent(mContext, OrderActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("orderListBean", mOrderListBean);
                startActivity(intent);
            } else { //通知订单界面更新状态
                EventBus.getDefault().post("dascom_confirm_goods_isSuccess");
            }
        }
        // Cleared for every flag, including values that match no branch.
        isFromDetail = false;
    }

    /**
     * 实现软键盘搜索
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only editor action id 3 starts a refresh, which reloads page 0 with the current search
        // text; returning false for other actions leaves them to default handling.
        if (actionId == 3) {
            mPullListView.doPullRefreshing(true, 300);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The header's search icon and the back button share this listener; back goes through
        // back() rather than a plain finish.
        if (v.getId() == R.id.iv_search) {
            mPullListView.doPullRefreshing(true, 300);
        } else if (v.getId() == R.id.iv_back) {
            mLog.info("iv_back:" + goBack);
            back();
        }
    }

    /**
     * 接收删除、取消订单等操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAndCancel(Bundle bundle) {
        // Any Bundle posted on the default bus arrives here on the main thread; a Bundle without
        // "flag" reads 0 and is handled as a delete.
        if (bundle == null) return;
        int flag = bundle.getInt("flag");
        String orderId = bundle.getString("orderId");
        // Flag 3 only updates the local entry, to state 3 with evaluate state 1, with no server
        // call; flags 0 to 2 go to the server like this screen's own actions.
        if (flag == 3) {
            ListIterator<AllOrderResponse.orderListBean> ORDER = mGoodList.listIterator();
            while (ORDER.hasNext()) {
                AllOrderResponse.orderListBean orderListBean = ORDER.next();
                if (orderListBean.getOrderId().equals(orderId)) {
                    orderListBean.setOrderState(3);
                    orderListBean.setEvaluateState(1);
                }
            }
            allOrderAdapter.notifyDataSetChanged();
        } else if (flag == 0 || flag == 1 || flag == 2) {
            isFromDetail = true;
            deleteAndCancelAndConfirm(flag, orderId);
        } else if (flag == 4) {
            // With an orderId, the entry changes according to REFRESH_TO_PAY as set by payNow from
            // orderType: 0 (all orders) sets state 1, 1 (unpaid list) removes it, and other values
            // leave it unchanged. Without an id the whole list reloads.
            if (!TextUtils.isEmpty(orderId) && allOrderAdapter != null && mGoodList != null) {
                ListIterator<AllOrderResponse.orderListBean> ORDER = mGoodList.listIterator();
                while (ORDER.hasNext()) {
                    AllOrderResponse.orderListBean orderListBean = ORDER.next();
                    if (orderListBean.getOrderId().equals(orderId)) {
                        if (Constant.REFRESH_TO_PAY == 0) { // 修改订单状态
                            orderListBean.setOrderState(1);
                        } else if (Constant.REFRESH_TO_PAY == 1) {  // 移除订单
                            ORDER.remove();
                        }
                    }
                }
                allOrderAdapter.notifyDataSetChanged();
            } else {
                if (mPullListView != null) {
                    mPullListView.doPullRefreshing(true, 300);
                }
            }
            // Reset after each payment event so a value left by an earlier payNow does not apply
            // to the next one.
            Constant.REFRESH_TO_PAY = -1;
        }
    }

    /**
     * 显示物流消息弹框
     */
    public void showLogisticsInfo(String msg, String deliveryNumber) {
        // The dialog shows msg; confirming copies deliveryNumber to the clipboard and reports the
        // result in a toast, and cancelling only closes it.
        final CommonDialog dialog = new CommonDialog(mActivity, "logistics");
        dialog.tv_result_hint.setText(msg);
        dialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                dialog.dismiss();
            }

            @Override
            public void confirmListener(String type) {
                dialog.dismiss();
                boolean success = ShopUtil.copyToClipboard(mActivity, deliveryNumber);
                ToastUtils.showShortToast(success ? "复制成功" : "复制失败");
            }
        });
        dialog.show();
    }

    /**
     * 提交订单调起支付页面
     */
    public void payNow(AllOrderResponse.orderListBean orderListBean) {
        // Records the current orderType so the later flag 4 payment event knows whether to update
        // or remove the order.
        initBottomPay(orderListBean);
        Constant.REFRESH_TO_PAY = orderType;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    private void back() {
        // Routing follows goBack: 1 opens the shop, 2 the health screen by ARouter path, 3 closes
        // the goods detail and order screens through ViewManager, 4 the cart, 5 only finishes, and
        // any other value, including the default 0, opens the shop with argument 4. Branches 2 to
        // 4 also reset Constant.IS_FROM to -1.
        if (goBack == 1) { //商城
            ((ShopBaseActivity) mActivity).goToShopActivity();
        } else if (goBack == 2) { //健康
            Constant.IS_FROM = -1;
            ARouter.getInstance().build("/module_health/HealthActivity").navigation();
        } else if (goBack == 3) {
            Constant.IS_FROM = -1;
            ViewManager.getInstance().finishActivity(NewGoodsDetailActivity.class);
            ViewManager.getInstance().finishActivity(OrderActivity.class);
            ViewManager.getInstance().finishActivity(AllOrderActivity.class);
            ViewManager.getInstance().finishActivity(AllOrderActivity.class);
        } else if (goBack == 4) { //购物车
            Constant.IS_FROM = -1;
            ((ShopBaseActivity) mActivity).gotoShopCart();
        } else if (goBack == 5) {
            finish();
        } else {//默认--所有
            ((ShopBaseActivity) mActivity).goToShopActivity(4);
        }
    }

    @Override
    public void click() {/*重试*/
        // The base class's retry reruns the pull-down refresh, which checks the network again.
        mPullListView.doPullRefreshing(true, 300);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
