/*
 * Shows a paged, searchable list of shop orders filtered by the orderType extra, using a
 * pull-to-refresh scroll view that wraps a RecyclerView. Pull-down, the search key, the search
 * icon and the clear icon all reload from page 0 through loadData(true). Pull-up fetches the next
 * page with loadData(false), and update() merges each response into mGoodList, which backs the
 * adapter. Delete, cancel and confirm-receipt go through deleteAndCancelAndConfirm and handleData,
 * which edit mGoodList in place instead of refetching. The same actions also arrive as Bundle
 * events on the EventBus, which is registered in initView and unregistered in onDestroy, while
 * payNow stores orderType in Constant.REFRESH_TO_PAY for a later flag-4 event.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.lib_http.response.MessageRespose;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.adapter.NewAllOrderAdapter;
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
 * 订单
 */
@Deprecated
public class NewAllOrderActivity extends ShopBaseActivity implements TextView.OnEditorActionListener, View.OnClickListener, ClearEditText.OnClickListener {
    private PullToRefreshScrollView mPullRefreshView;
    private ScrollView mScrollView;
    private ImageView iv_back, iv_search;

    /**
     * page is the next page number to request: it is reset to 0 on refresh and raised by one after
     * each successful response. orderType (0-3) picks the title, the empty-list text and the
     * server filter. goBack == 1 sends both back actions to gotoShopCart.
     */
    private int page, orderType, goBack;
    private RecyclerView rv_order;
    private RelativeLayout rl_no_data, rl_no_more_data, layout_title, rl_order_search, rl_content;
    private LinearLayout ll_no_network;
    private TextView tv_msg, tv_title;
    private ClearEditText et_goods_search;

    private NewAllOrderAdapter newAllOrderAdapter;
    /**
     * Passed to the adapter at construction; every edit below is followed by notifyDataSetChanged
     * so the RecyclerView redraws.
     */
    private List<AllOrderResponse.orderListBean> mGoodList = new ArrayList<>();
    private boolean isEditFlag = true;

    /**
     * Set when a flag 0-2 arrives through the event bus and cleared once that request is answered,
     * so only that confirm-receipt posts an event instead of opening OrderActivity.
     */
    private boolean isFromDetail = false;//判断是否从订单详情跳过来的；true 是；false 不是。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_all_order);
        initView();
    }

    private void initView() {
        // Registered first so deleteAndCancel receives order events for the whole life of the
        // screen.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras read as 0, which gives the all-orders title and the
            // goToShopActivity(3) back path.
            orderType = intent.getIntExtra("orderType", 0);
            goBack = intent.getIntExtra("goBack", 0);
        }

        mPullRefreshView = (PullToRefreshScrollView) findViewById(R.id.pullRefreshView);
        mScrollView = mPullRefreshView.getRefreshableView();
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setVerticalFadingEdgeEnabled(false); // 取消竖直渐变边框
        mScrollView.setHorizontalFadingEdgeEnabled(false); // 取消水平渐变边框
        // Inflated with no parent and added as the scroll view's only child; the list, empty,
        // no-network and no-more views are looked up in this child, not in the activity layout.
        View mViewChild = LayoutInflater.from(mContext).inflate(R.layout.child_all_order, null);
        mScrollView.addView(mViewChild);
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        initStatus(tvStatusBar);

        layout_title = (RelativeLayout) findViewById(R.id.layout_title);
        rl_order_search = (RelativeLayout) findViewById(R.id.rl_order_search);

        et_goods_search = (ClearEditText) findViewById(R.id.et_goods_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        et_goods_search.setOnEditorActionListener(this);
        iv_search.setOnClickListener(this);

        et_goods_search.setClickClear(this);

        rv_order = (RecyclerView) mViewChild.findViewById(R.id.rv_order);
        rv_order.setLayoutManager(new LinearLayoutManager(mContext));
        newAllOrderAdapter = new NewAllOrderAdapter(mContext, mGoodList);
        rv_order.setAdapter(newAllOrderAdapter);
        rl_no_data = (RelativeLayout) mViewChild.findViewById(R.id.rl_no_data);
        tv_msg = (TextView) mViewChild.findViewById(R.id.tv_msg);
        ll_no_network = (LinearLayout) mViewChild.findViewById(R.id.ll_no_network);
        rl_no_more_data = (RelativeLayout) mViewChild.findViewById(R.id.rl_no_more_data);

        // An orderType outside 0-3 leaves the title unset.
        if (orderType == 0) {
            topTitleAndBack(getResources().getString(R.string.all_order), null, tv_title);
        } else if (orderType == 1) {
            topTitleAndBack(getResources().getString(R.string.unpaid), null, tv_title);
        } else if (orderType == 2) {
            topTitleAndBack(getResources().getString(R.string.for_good), null, tv_title);
        } else if (orderType == 3) {
            topTitleAndBack(getResources().getString(R.string.closed), null, tv_title);
        }
        //上拉下拉
        mPullRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 网络可用重新拉取数据
                if (NetworkUtils.isConnected()) {
                    layout_title.setVisibility(View.VISIBLE);
                    ll_no_network.setVisibility(View.GONE);
                    ShopUtil.hideSoftInput(mContext, et_goods_search);
                    et_goods_search.clearFocus();
                    loadData(true);
                } else {
                    layout_title.setVisibility(View.GONE);
                    ll_no_network.setVisibility(View.VISIBLE);
                    mPullRefreshView.onPullDownRefreshComplete();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up does not check connectivity; a failed request ends the pull-up through
                // onError.
                loadData(false);
            }
        });

        // 第一次进入刷新
        mPullRefreshView.doPullRefreshing(true, 300);
        // Pull-up starts enabled; update() turns it off whenever a page comes back empty.
        mPullRefreshView.setPullLoadEnabled(true);
        mPullRefreshView.setScrollLoadEnabled(true);

    }

    /**
     * 加载数据
     *
     * @param flag true-下拉 false-上拉
     */
    private void loadData(final boolean flag) {
        Api request = new ApiImpl();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId()); //userid  int true  用户id
        map.put("orderType", orderType); //orderType  int true  订单状态
        map.put("search", et_goods_search.getText().toString().trim());//search String true 搜索内容
        // The assignment sits inside the expression: a refresh sets page to 0 and sends 0, while
        // load-more sends the current page. After a successful refresh page is 1, so the next
        // pull-up asks for page 1; a failed request leaves page as it was, so a retry asks for the
        // same page.
        map.put("page", flag ? page = 0 : page);//page  int true  页面编号
        map.put("num", 15);//num  int true  每页记录条数
        request.Orders(new CallBack<AllOrderResponse>(mContext) {
            @Override
            public void onNext(AllOrderResponse allOrderResponse) {
                super.onNext(allOrderResponse);

                // Raised only on success and before update(), so it always points one past the
                // last page received.
                page++;
                if (flag) {
                    // Ends whichever direction started this request, so the matching header or
                    // footer stops loading.
                    mPullRefreshView.onPullDownRefreshComplete();
                } else {
                    mPullRefreshView.onPullUpRefreshComplete();
                }
                update(allOrderResponse, flag);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (flag) {
                    mPullRefreshView.onPullDownRefreshComplete();
                } else {
                    mPullRefreshView.onPullUpRefreshComplete();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, map);

    }

    /**
     * 渲染数据
     *
     * @param allOrderResponse 数据
     * @param flag           true-下拉刷新 false-上拉刷新
     */
    private void update(AllOrderResponse allOrderResponse, boolean flag) {
        // A null response leaves the list and every view untouched.
        if (allOrderResponse != null && allOrderResponse.getGoodList().size() >= 0) {
            if (flag) {
                // A refresh replaces the list; a load-more appends to it.
                mGoodList.clear();
            }
            mGoodList.addAll(allOrderResponse.getGoodList());
            newAllOrderAdapter.notifyDataSetChanged();

            // The empty message appears only when a refresh returns nothing; an empty load-more
            // page keeps the current items and shows the no-more row instead.
            if (allOrderResponse.getGoodList().size() == 0 && flag) {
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
            }

            //设置上拉刷新是否可用：true-可用，false-不可用
            mPullRefreshView.setPullLoadEnabled(allOrderResponse.getGoodList().size() > 0);
            //是否显示暂无更多数据：true-显示，false-不显示
            rl_no_more_data.setVisibility(allOrderResponse.getGoodList().size() == 0 && !flag ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 取消或者删除订单
     * 0-删除订单，1-取消订单，2-确认收货 3-取消退款，4-取消申请售后
     */
    public void deleteAndCancelAndConfirm(final int flag, final String orderId) {
        // The operation flag is sent as the orderType parameter. The list is changed only in
        // onNext, through handleData; on error nothing changes except that isFromDetail is
        // cleared.
        Api request = new ApiImpl();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("orderType", flag);
        map.put("orderId", orderId);
        request.operateOrder(new CallBack<MessageRespose>(mContext) {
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
        }, map);
    }

    /**
     * 根据状态更新列表
     *
     * @param flag    操作
     * @param orderId 订单Id
     * @param respose 操作结果
     */
    private void handleData(int flag, String orderId, MessageRespose respose) {
        // Flags 3 and 4 fall through every branch here, so for them only isFromDetail is cleared.
        if (newAllOrderAdapter != null) {
            // Removes every entry with this id, not only the first.
            if (flag == 0) {//0-删除订单
                final ListIterator<AllOrderResponse.orderListBean> goodListBeanListIterator = mGoodList.listIterator();
                while (goodListBeanListIterator.hasNext()) {
                    final AllOrderResponse.orderListBean goodListBean = goodListBeanListIterator.next();
                    if (goodListBean.getOrderId().equals(orderId)) {
                        goodListBeanListIterator.remove();
                    }
                }
                newAllOrderAdapter.notifyDataSetChanged();
            } else if (flag == 1) {//1 取消订单
                final ListIterator<AllOrderResponse.orderListBean> goodListBeanListIterator = mGoodList.listIterator();
                while (goodListBeanListIterator.hasNext()) {
                    final AllOrderResponse.orderListBean goodListBean = goodListBeanListIterator.next();
                    if (goodListBean.getOrderId().equals(orderId)) {
                        // On the unpaid tab a cancelled order leaves the list; on other tabs it
                        // stays and is marked with state 6.
                        if (orderType == 1) {
                            goodListBeanListIterator.remove();
                        } else {
                            goodListBean.setOrderState(6); // 6-订单关闭
                        }
                    }
                }
                newAllOrderAdapter.notifyDataSetChanged();
            } else if (flag == 2) {// 2 确认收货
                final ListIterator<AllOrderResponse.orderListBean> goodListBeanListIterator = mGoodList.listIterator();
                while (goodListBeanListIterator.hasNext()) {
                    final AllOrderResponse.orderListBean goodListBean = goodListBeanListIterator.next();
                    if (goodListBean.getOrderId().equals(orderId)) {
                        // On the receiving tab a confirmed order leaves the list; elsewhere it
                        // moves to state 3 with evaluateState 0.
                        if (orderType == 2) {
                            goodListBeanListIterator.remove();
                        } else {
                            goodListBean.setOrderState(3);
                            goodListBean.setEvaluateState(0);   //更新为可评价状态
                        }
                    }
                }
                newAllOrderAdapter.notifyDataSetChanged();

                // The server message is shown whichever way the flow continues below.
                ToastUtils.showShortToast(respose.getMessage());
                // 跳转评价界面
                AllOrderResponse.orderListBean orderListBean1 = new AllOrderResponse.orderListBean();
                orderListBean1.setOrderId(orderId);
                // A confirm that arrived as an event answers with a string event instead of
                // opening OrderActivity; a confirm started on this screen opens it.
                if (isFromDetail) {
                    //确认收货成功
                    EventBus.getDefault().post("dascom_confirm_goods_isSuccess");

                } else {
                    Intent intent = new Intent(mContext, OrderActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("orderListBean", orderListBean1);
                    startActivity(intent);
                }

            }
        }
        // Cleared after every answered request, whatever the flag, so the next operation started
        // here is not treated as coming through the event bus.
        isFromDetail = false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key reloads at once without the pull animation, unlike the search icon and
        // the clear icon, which go through doPullRefreshing.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            loadData(true);
            ShopUtil.hideSoftInput(mContext, et_goods_search);
            et_goods_search.clearFocus();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            //搜索
            ShopUtil.hideSoftInput(mContext, et_goods_search);
            et_goods_search.clearFocus();
            mPullRefreshView.doPullRefreshing(true, 300);
        } else if (v.getId() == R.id.iv_back) {
            mLog.info("iv_back:" + goBack);
            // Same navigation as onBackPressed.
            if (goBack == 1) {
                // 返回商城首页
                ((ShopBaseActivity) mActivity).gotoShopCart();
            } else {
                // 全部订单
                ((ShopBaseActivity) mActivity).goToShopActivity(3);
            }
        }
    }

    /**
     * 接收订单操作消息并更新列表
     *
     * @param event 包含 flag 与 orderId
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAndCancel(Bundle event) {
        if (event != null) {
            // Bundle.getInt returns 0 for a missing key, so an event without "flag" is handled as
            // a delete.
            final int flag = event.getInt("flag");
            final String orderId = event.getString("orderId");
            // 0-删除订单，1-取消订单，2-确认收货 3-取消退款, 4-取消申请售后
            if (flag == 3) {   // 3-取消退款
                final ListIterator<AllOrderResponse.orderListBean> goodListBeanListIterator = mGoodList.listIterator();
                while (goodListBeanListIterator.hasNext()) {
                    final AllOrderResponse.orderListBean goodListBean = goodListBeanListIterator.next();
                    if (goodListBean.getOrderId().equals(orderId)) {
                        goodListBean.setOrderState(3);
                        goodListBean.setEvaluateState(1);
                    }
                }
                newAllOrderAdapter.notifyDataSetChanged();
            } else if (flag == 0 || flag == 1 || flag == 2) {
                // Set before the request so handleData posts the confirm result as an event
                // instead of opening OrderActivity.
                isFromDetail = true;
                deleteAndCancelAndConfirm(flag, orderId);
            } else if (flag == 4) {   //取消申请售后
                // With an empty id or no list the whole list is reloaded from page 0 instead of
                // edited.
                if (!TextUtils.isEmpty(orderId) && newAllOrderAdapter != null && mGoodList != null) {
                    final ListIterator<AllOrderResponse.orderListBean> goodListBeanListIterator = this.mGoodList.listIterator();
                    while (goodListBeanListIterator.hasNext()) {
                        final AllOrderResponse.orderListBean goodListBean = goodListBeanListIterator.next();
                        if (goodListBean.getOrderId().equals(orderId)) {
                            // REFRESH_TO_PAY holds the orderType that payNow stored: 0 keeps the
                            // order and marks it unpaid (state 1), 1 removes it from the unpaid
                            // list, and any other value leaves the item as it is.
                            if (Constant.REFRESH_TO_PAY == 0) {
                                //当前订单列表：将订单状态置为未支付，并更新列表
                                goodListBean.setOrderState(1);
                            } else if (Constant.REFRESH_TO_PAY == 1) {
                                //当前订单列表：未支付状态，进行删除
                                goodListBeanListIterator.remove();
                            }
                        }
                    }
                    newAllOrderAdapter.notifyDataSetChanged();
                } else {
                    if (mPullRefreshView != null) {
                        mPullRefreshView.doPullRefreshing(true, 300);
                    }
                }
                // Reset after every flag-4 event, whichever branch ran, so one stored value is
                // used for only one event.
                Constant.REFRESH_TO_PAY = -1;
            }
        }
    }

    /**
     * 显示物流信息
     *
     * @param logisticsInfo 物流信息
     * @param free          快递单号
     */

    public void showLogisticsInfo(String logisticsInfo, final String free) {
        // Both buttons close the dialog; confirm also copies the tracking number in free to the
        // clipboard and toasts whether the copy worked.
        final CommonDialog dialog = new CommonDialog(mActivity, "logistics");
        dialog.tv_result_hint.setText(logisticsInfo);
        dialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                dialog.dismiss();
            }

            @Override
            public void confirmListener(String data) {
                dialog.dismiss();
                boolean res = ShopUtil.copyToClipboard(mActivity, free);
                ToastUtils.showShortToast(res ? "复制成功" : "复制失败");

            }
        });
        dialog.show();
    }


    public void payNow(AllOrderResponse.orderListBean orderListBean) {
        initBottomPay(orderListBean);
        // Records which tab started the payment; deleteAndCancel reads it for a flag-4 event and
        // then resets it to -1.
        Constant.REFRESH_TO_PAY = orderType;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the same navigation as the back icon.
        super.onBackPressed();
        if (goBack == 1) {
            // 返回商城首页
            ((ShopBaseActivity) mActivity).gotoShopCart();
        } else {
            // 全部订单
            ((ShopBaseActivity) mActivity).goToShopActivity(3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only while still registered, matching the register call in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void click() {
        // 点击EditText右边叉叉
        ShopUtil.hideSoftInput(mContext, et_goods_search);
        et_goods_search.clearFocus();
        // Reloads from page 0 with whatever search text the field now holds.
        mPullRefreshView.doPullRefreshing(true, 300);
    }
}
