/*
 * Shows one shop order in a pull-to-refresh scroll view, fetches its details from the order-info
 * API and renders its status, action buttons, address, amounts, invoice row and goods list.
 * onCreateView reads the serialized order and its origin tag from the arguments, then initView
 * registers on EventBus, binds the views and starts a refresh whose listener calls loadData, whose
 * callback stores the response and hands it to updateUi. The action buttons open a confirmation
 * dialog in hint, which leads to sendMessage; that either posts a Bundle on EventBus or, for the
 * customer-service origin, calls the order-operation API directly. confirmGoodsUpdate receives
 * events that trigger refreshes or update the invoice row, and the EventBus registration made in
 * initView is released in onDestroy.
 */
package com.lorrero.dascom.module_health.shop.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.lib_http.response.MessageRespose;
import com.lorrero.dascom.lib_http.response.OrderDetailResponse;
import com.lorrero.dascom.lib_http.response.SaveOrderInvoiceInfoResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.OrderBillActivity;
import com.lorrero.dascom.module_health.shop.activity.OrderEvaluateActivity;
import com.lorrero.dascom.module_health.shop.activity.ShopBaseActivity;
import com.lorrero.dascom.module_health.shop.adapter.OrderDetailInnerAdapter;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_reminder;
    private TextView tv_order_state;
    private TextView tv_state;
    private View view_address;
    private RelativeLayout rl_chooseAddress;
    private TextView tv_name_phone;
    private TextView tv_address;
    private RecyclerView rv_good_list;
    private TextView tv_pay_type;
    private TextView tv_goods_price;
    private TextView tv_freight_price;
    private TextView tv_full_reduction;
    private TextView tv_coupons_price;
    private TextView tv_currency_price;
    private TextView tv_real_price;
    private TextView tv_check_logistics;
    private TextView tv_delete_order;
    private TextView tv_cancel_order;
    private TextView tv_pay_now;
    private TextView tv_confirm_goods;
    private TextView tv_go_evaluate;
    private TextView tv_order_id;
    private TextView tv_order_time;
    private RelativeLayout rl_full_reduction;
    private RelativeLayout rl_coupons_price;
    private RelativeLayout rl_health_currency;
    /**
     * Order passed in through the arguments; its orderId keys every request and event here, and
     * its logistics fields, not the refreshed details, feed showLogistics.
     */
    private AllOrderResponse.orderListBean orderListBean;
    private PullToRefreshScrollView refresh_view;
    /**
     * Last non-null detail response; it stays null until the first successful load, and the pay
     * and evaluate click handlers read it.
     */
    private OrderDetailResponse orderDetailResponse;
    private TextView tv_alter_price;
    private RelativeLayout rl_alter_price;
    /**
     * Origin tag from the arguments; the value "CustomerServiceActivity" makes sendMessage call
     * the API itself instead of posting an event.
     */
    private String from;
    private LinearLayout ll_bill;
    private TextView tv_bill;
    /**
     * Invoice id, where 0 means the order has no invoice; set from each detail response and from a
     * SaveOrderInvoiceInfoResponse event, and a non-zero value makes the invoice row open the
     * invoice details.
     */
    private int fpid=0;
    private TextView tv_get_bill;
    /**
     * Invoice-application flag from the server; "1" together with fpid 0 makes the invoice row
     * open the application screen, and a saved-invoice event sets it to "0".
     */
    private String isApply="";
    /**
     * Order id taken from the detail response and passed to the invoice application screen.
     */
    private String orderId;

    /**
     * @param orderListBean 订单
     */
    public static OrderDetailFragment newInstance(AllOrderResponse.orderListBean orderListBean, String fromWhere) {
        Bundle args = new Bundle();
        args.putSerializable("orderListBean", orderListBean);
        args.putString("fromWhere", fromWhere);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before initView because the refresh started there calls loadData,
        // which dereferences orderListBean; without arguments that field stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderListBean = (AllOrderResponse.orderListBean) arguments.getSerializable("orderListBean");
            from = arguments.getString("fromWhere");
        }
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        initView(view);
        return view;
    }

    /**
     * 刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void confirmGoodsUpdate(Object object) {
        if (object instanceof String) {
            String orderId = (String) object;
            if (!TextUtils.isEmpty(orderId) && "dascom_confirm_goods_isSuccess".equals(orderId)) {
                refresh_view.doPullRefreshing(true, 300);
            }
        } else if (object instanceof Bundle) {
            Bundle bundle = (Bundle) object;
            String orderId = bundle.getString("orderId", "");
            // This fragment subscribes to Object, so the Bundle that sendMessage posts also
            // reaches this branch and triggers a refresh of this page.
            if (!TextUtils.isEmpty(orderId)) {
                if (refresh_view != null) {
                    refresh_view.doPullRefreshing(true, 300);
                }
            }
        } else if (object instanceof SaveOrderInvoiceInfoResponse) {
            SaveOrderInvoiceInfoResponse response=(SaveOrderInvoiceInfoResponse)object;
            // The id is stored even when the views are gone, so a later tap on the invoice row
            // opens the saved invoice in "orderDetail" mode.
            fpid=response.getFpid();
            String fpname=response.getFpname();
            if (tv_bill!=null&&tv_get_bill!=null) {
                // Marks the order as no longer awaiting an application, so the apply prompt is
                // replaced by the invoice name.
                isApply="0";
                tv_bill.setVisibility(View.VISIBLE);
                tv_get_bill.setVisibility(View.GONE);
                tv_bill.setText(fpname);
            }
        }
    }


    /**
     * Registers for events, attaches the refresh listener, adds the order-detail content layout,
     * starts the first load and then binds the views and click listeners.
     */
    private void initView(View view) {
        EventBus.getDefault().register(this);
        refresh_view = (PullToRefreshScrollView) view.findViewById(R.id.refresh_view);
        refresh_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // When offline the refresh indicator is closed at once and a message is shown, so
                // no request is made and the page keeps its current data.
                if (NetworkUtils.isConnected()){
                    loadData();
                }else {
                    refresh_view.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(mActivity,"网络不可用");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        // The content layout is inflated into the ScrollView before the lookups below, because
        // those views live in that child layout and are found through the fragment's root only
        // after it joins the hierarchy.
        refresh_view.getRefreshableView().addView(LayoutInflater.from(mActivity).inflate(R.layout.child_order_detail, null));


        // The first load goes through the refresh listener instead of calling loadData directly,
        // so the indicator shows and is closed by the request's onComplete.
        refresh_view.doPullRefreshing(true, 300);


        tv_reminder = (TextView) view.findViewById(R.id.tv_reminder);
        tv_order_state = (TextView) view.findViewById(R.id.tv_order_state);
        tv_state = (TextView) view.findViewById(R.id.tv_state);
        view_address = view.findViewById(R.id.view_address);
        rl_chooseAddress = (RelativeLayout) view.findViewById(R.id.rl_chooseAddress);
        tv_name_phone = (TextView) view.findViewById(R.id.tv_name_phone);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        rv_good_list = (RecyclerView) view.findViewById(R.id.rv_good_list);
        tv_pay_type = (TextView) view.findViewById(R.id.tv_pay_type);
        tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
        tv_freight_price = (TextView) view.findViewById(R.id.tv_freight_price);
        tv_full_reduction = (TextView) view.findViewById(R.id.tv_full_reduction);
        tv_coupons_price = (TextView) view.findViewById(R.id.tv_coupons_price);
        tv_currency_price = (TextView) view.findViewById(R.id.tv_currency_price);
        tv_real_price = (TextView) view.findViewById(R.id.tv_real_price);
        tv_check_logistics = (TextView) view.findViewById(R.id.tv_check_logistics);
        tv_delete_order = (TextView) view.findViewById(R.id.tv_delete_order);
        tv_cancel_order = (TextView) view.findViewById(R.id.tv_cancel_order);
        tv_pay_now = (TextView) view.findViewById(R.id.tv_pay_now);
        tv_confirm_goods = (TextView) view.findViewById(R.id.tv_confirm_goods);
        tv_go_evaluate = (TextView) view.findViewById(R.id.tv_go_evaluate);
        tv_order_id = (TextView) view.findViewById(R.id.tv_order_id);
        tv_order_time = (TextView) view.findViewById(R.id.tv_order_time);
        tv_alter_price = (TextView) view.findViewById(R.id.tv_alter_price);
        rl_full_reduction = (RelativeLayout) view.findViewById(R.id.rl_full_reduction);
        rl_coupons_price = (RelativeLayout) view.findViewById(R.id.rl_coupons_price);
        rl_health_currency = (RelativeLayout) view.findViewById(R.id.rl_health_currency);
        rl_alter_price = (RelativeLayout) view.findViewById(R.id.rl_alter_price);
        ll_bill= (LinearLayout) view.findViewById(R.id.ll_bill);
        tv_bill= (TextView) view.findViewById(R.id.tv_bill);
        tv_get_bill= (TextView) view.findViewById(R.id.tv_get_bill);
        // Action buttons and the invoice row all share this fragment as their listener, and
        // onClick tells them apart by view id.
        tv_check_logistics.setOnClickListener(this);
        tv_delete_order.setOnClickListener(this);
        tv_cancel_order.setOnClickListener(this);
        tv_pay_now.setOnClickListener(this);
        tv_confirm_goods.setOnClickListener(this);
        tv_go_evaluate.setOnClickListener(this);
        ll_bill.setOnClickListener(this);
    }

    /*设置图标*/
    private Drawable getLocalDrawable(int drawable) {
        Drawable mDrawable = getResources().getDrawable(drawable);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        return mDrawable;
    }

    /**
     * Shows all six action buttons; updateUi sets each of them explicitly for every known order
     * state anyway.
     */
    private void initData() {
        tv_check_logistics.setVisibility(View.VISIBLE);
        tv_delete_order.setVisibility(View.VISIBLE);
        tv_cancel_order.setVisibility(View.VISIBLE);
        tv_pay_now.setVisibility(View.VISIBLE);
        tv_confirm_goods.setVisibility(View.VISIBLE);
        tv_go_evaluate.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the user id and the passed-in order's id; a non-null response is kept for the click
     * handlers and rendered, and onComplete ends the pull-to-refresh animation.
     */
    private void loadData() {
        Api api = new ApiImpl();
        Map<String, Object> params = new HashMap<>();
        params.put("userid", LoginInfoSp.getInstance(mActivity).getUserId());
        params.put("orderId", orderListBean.getOrderId());
        api.orderInfo(new CallBack<OrderDetailResponse>(mActivity) {
            @Override
            public void onNext(OrderDetailResponse response) {
                super.onNext(response);
                if (response != null) {
                    orderDetailResponse = response;
                    updateUi(orderDetailResponse);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                refresh_view.onPullDownRefreshComplete();
            }
        }, params);
    }

    /*更新UI*/
    public void updateUi(OrderDetailResponse response) {
        try {
            OrderDetailResponse.OrderInfoBean orderInfo = response.getOrderInfo();
            String information = orderInfo.getInformation();
            String virtual = orderInfo.getVirtual();
            orderId=orderInfo.getOrderId();
            // With no invoice id, "1" shows the apply prompt and anything else shows the
            // no-invoice text; with an id, only the name is set and the row keeps whatever
            // visibility it already had.
            fpid=orderInfo.getFpid();
            // The chained assignment stores the flag in the field for onClick and keeps a local
            // copy for the checks below.
            String isapply = isApply=orderInfo.getIsapply();
            if (fpid==0) {
                if ("1".equals(isapply)){
                    tv_bill.setVisibility(View.GONE);
                    tv_get_bill.setVisibility(View.VISIBLE);
                }else {
                    tv_get_bill.setVisibility(View.GONE);
                    tv_bill.setVisibility(View.VISIBLE);
                    tv_bill.setText("本次不开具发票");
                }
            } else {
                tv_bill.setText(orderInfo.getFpname());
            }
            if (TextUtils.isEmpty(information)) {
                tv_reminder.setVisibility(View.GONE);
            } else {
                tv_reminder.setVisibility(View.VISIBLE);
                tv_reminder.setText(information);
            }
            // Each branch for states "0" to "6" sets the status text, the icon and the visibility
            // of all six action buttons. For example, state "3" with virtual "1" and evaluateState
            // "0" hides logistics and shows delete and evaluate. Any other state value leaves the
            // previous text, icon and buttons unchanged.
            String orderState = orderInfo.getOrderState();
            if ("0".equals(orderState)) {
                //待付款
                tv_order_state.setText("待支付");
                tv_order_state.setCompoundDrawables(getLocalDrawable(R.drawable.daizhifu), null, null, null);
                tv_cancel_order.setVisibility(View.VISIBLE);
                tv_pay_now.setVisibility(View.VISIBLE);

                tv_check_logistics.setVisibility(View.GONE);
                tv_delete_order.setVisibility(View.GONE);
                tv_confirm_goods.setVisibility(View.GONE);
                tv_go_evaluate.setVisibility(View.GONE);
            } else if ("1".equals(orderState)) {
                //已付款
                tv_order_state.setText("已付款");
                tv_order_state.setCompoundDrawables(getLocalDrawable(R.drawable.yifukuan), null, null, null);
                // Orders with virtual "1" have no shipment, so the logistics button is hidden for
                // the paid, awaiting-receipt and completed states; states "4" to "6" always hide
                // it.
                if ("1".equals(virtual)) {
                    tv_check_logistics.setVisibility(View.GONE);
                } else {
                    tv_check_logistics.setVisibility(View.VISIBLE);
                }
                tv_cancel_order.setVisibility(View.GONE);
                tv_pay_now.setVisibility(View.GONE);

                tv_delete_order.setVisibility(View.GONE);
                tv_confirm_goods.setVisibility(View.GONE);
                tv_go_evaluate.setVisibility(View.GONE);
            } else if ("2".equals(orderState)) {
                //待收货
                tv_order_state.setText("待收货");
                tv_order_state.setCompoundDrawables(getLocalDrawable(R.drawable.daishouhuo), null, null, null);
                if ("1".equals(virtual)) {
                    tv_check_logistics.setVisibility(View.GONE);
                } else {
                    tv_check_logistics.setVisibility(View.VISIBLE);
                }
                tv_confirm_goods.setVisibility(View.VISIBLE);

                tv_cancel_order.setVisibility(View.GONE);
                tv_pay_now.setVisibility(View.GONE);
                tv_delete_order.setVisibility(View.GONE);
                tv_go_evaluate.setVisibility(View.GONE);
            } else if ("3".equals(orderState)) {
                //已完成
                tv_order_state.setText("已完成");
                tv_order_state.setCompoundDrawables(getLocalDrawable(R.drawable.yiwancheng), null, null, null);
                if ("1".equals(virtual)) {
                    tv_check_logistics.setVisibility(View.GONE);
                } else {
                    tv_check_logistics.setVisibility(View.VISIBLE);
                }
                tv_delete_order.setVisibility(View.VISIBLE);
                //需要是否有评价
                if (!TextUtils.isEmpty(orderInfo.getEvaluateState()) && "0".equals(orderInfo.getEvaluateState())) {
                    //未评价
                    tv_go_evaluate.setVisibility(View.VISIBLE);
                } else {
                    tv_go_evaluate.setVisibility(View.GONE);
                }

                tv_cancel_order.setVisibility(View.GONE);
                tv_pay_now.setVisibility(View.GONE);
                tv_confirm_goods.setVisibility(View.GONE);
            } else if ("4".equals(orderState)) {
                //退货中
                tv_order_state.setText("退货中");
                tv_order_state.setCompoundDrawables(getLocalDrawable(R.drawable.tuihuozhong), null, null, null);
                tv_delete_order.setVisibility(View.VISIBLE);

                tv_check_logistics.setVisibility(View.GONE);
                tv_cancel_order.setVisibility(View.GONE);
                tv_pay_now.setVisibility(View.GONE);
                tv_confirm_goods.setVisibility(View.GONE);
                tv_go_evaluate.setVisibility(View.GONE);
            } else if ("5".equals(orderState)) {
                //退款中
                tv_order_state.setText("退款中");
                tv_order_state.setCompoundDrawables(getLocalDrawable(R.drawable.tuikuanzhong), null, null, null);
                tv_delete_order.setVisibility(View.VISIBLE);

                tv_check_logistics.setVisibility(View.GONE);
                tv_cancel_order.setVisibility(View.GONE);
                tv_pay_now.setVisibility(View.GONE);
                tv_confirm_goods.setVisibility(View.GONE);
                tv_go_evaluate.setVisibility(View.GONE);
            } else if ("6".equals(orderState)) {
                //已关闭
                tv_order_state.setText("已关闭");
                tv_order_state.setCompoundDrawables(getLocalDrawable(R.drawable.yiguanbi), null, null, null);
                tv_delete_order.setVisibility(View.VISIBLE);

                tv_check_logistics.setVisibility(View.GONE);
                tv_cancel_order.setVisibility(View.GONE);
                tv_pay_now.setVisibility(View.GONE);
                tv_confirm_goods.setVisibility(View.GONE);
                tv_go_evaluate.setVisibility(View.GONE);
            }
            String hint = orderInfo.getHint();
            tv_state.setText(hint);

            // The address block is shown for virtual "0" and hidden for "1"; any other value
            // leaves its visibility as it was.
            if (TextUtils.equals("0", virtual)) {
                rl_chooseAddress.setVisibility(View.VISIBLE);
                view_address.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("1", virtual)) {
                rl_chooseAddress.setVisibility(View.GONE);
                view_address.setVisibility(View.GONE);
            }
            //收货人姓名和手机号
            tv_name_phone.setText(orderInfo.getConsigneeName() + " " + ShopUtil.hidePhone(orderInfo.getConsigneePhone()));
            //收货人地址
            tv_address.setText(orderInfo.getConsigneeAddress());

            //支付方式
            String payType = orderInfo.getPayType();
            // The payment line is hidden when the server sends no payment type, for example while
            // the order is unpaid.
            if (TextUtils.isEmpty(payType)) {
                tv_pay_type.setVisibility(View.GONE);
            } else {
                tv_pay_type.setVisibility(View.VISIBLE);
                tv_pay_type.setText("支付方式：" + orderInfo.getPayType());
            }

            //下单时间
            String addTime = orderInfo.getAddTime();
            // addTime is read as seconds and scaled to milliseconds, so "60" becomes 60000; the
            // pattern formats it in the device's default time zone, and a null or non-numeric
            // value throws, which skips the amounts and goods list below.
            long addT = Long.parseLong(addTime) * 1000;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String addT_str = format.format(addT);
            tv_order_time.setText("下单时间：" + addT_str);

            //订单号
            tv_order_id.setText("订单号：" + orderInfo.getOrderId());

            //商品总价
            String goodsTotalPrice = orderInfo.getGoodsTotalPrice();
            tv_goods_price.setText(ShopUtil.handlePrice(goodsTotalPrice));
            //运费
            String goodsFreight = orderInfo.getGoodsFreight();
            // Freight is always shown; an empty value is displayed as a formatted "0" instead of
            // being hidden.
            tv_freight_price.setText(ShopUtil.handlePrice(goodsFreight));
            if (TextUtils.isEmpty(goodsFreight)) {
                tv_freight_price.setText(ShopUtil.handlePrice("0"));
            }
            //满减
            String fullRreduction = orderInfo.getFullRreduction();
            // This row and the three like it below are hidden only for an empty string, "0" or
            // "0.00"; any other text, such as "0.0", shows the row.
            if (TextUtils.isEmpty(fullRreduction) || "0".equals(fullRreduction) || "0.00".equals(fullRreduction)) {
                rl_full_reduction.setVisibility(View.GONE);
            } else {
                rl_full_reduction.setVisibility(View.VISIBLE);
                tv_full_reduction.setText(ShopUtil.handlePrice(fullRreduction));
            }

            //优惠券
            String goodsCoupons = orderInfo.getGoodsCoupons();
            if (TextUtils.isEmpty(goodsCoupons) || "0".equals(goodsCoupons) || "0.00".equals(goodsCoupons)) {
                rl_coupons_price.setVisibility(View.GONE);
            } else {
                rl_coupons_price.setVisibility(View.VISIBLE);
                tv_coupons_price.setText(ShopUtil.handlePrice(goodsCoupons));
            }

            //健康币
            String totalHealthCurrency = orderInfo.getTotalHealthCurrency();
            if (TextUtils.isEmpty(totalHealthCurrency) || "0".equals(totalHealthCurrency) || "0.00".equals(totalHealthCurrency)) {
                rl_health_currency.setVisibility(View.GONE);
            } else {
                rl_health_currency.setVisibility(View.VISIBLE);
                tv_currency_price.setText(ShopUtil.handlePrice(totalHealthCurrency));
            }

            //改价
            String alterPrice = orderInfo.getAlterPrice();
            if (TextUtils.isEmpty(alterPrice) || "0".equals(alterPrice) || "0.00".equals(alterPrice)) {
                rl_alter_price.setVisibility(View.GONE);
            } else {
                tv_alter_price.setText(ShopUtil.handlePrice(alterPrice));
                rl_alter_price.setVisibility(View.VISIBLE);
            }


            // Goods total plus freight minus the full reduction and coupons, each stripped by
            // ShopUtil.deleteMark first; for example 100.00 + 10 - 5 with empty coupons gives
            // 105.00. Health currency and the price alteration are not part of it, and a value
            // that is not a number after stripping throws, which skips the goods list.
            BigDecimal bigDecimal = new BigDecimal("0");
            if (!TextUtils.isEmpty(goodsTotalPrice)) {
                bigDecimal = bigDecimal.add(new BigDecimal(ShopUtil.deleteMark(goodsTotalPrice)));
            }
            if (!TextUtils.isEmpty(goodsFreight)) {
                bigDecimal = bigDecimal.add(new BigDecimal(ShopUtil.deleteMark(goodsFreight)));
            }
            if (!TextUtils.isEmpty(fullRreduction)) {
                bigDecimal = bigDecimal.subtract(new BigDecimal(ShopUtil.deleteMark(fullRreduction)));
            }
            if (!TextUtils.isEmpty(goodsCoupons)) {
                bigDecimal = bigDecimal.subtract(new BigDecimal(ShopUtil.deleteMark(goodsCoupons)));
            }
            //实付金额
            tv_real_price.setText(ShopUtil.handlePrice(orderInfo.getOrderFinalPrice()));

            //商品列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_good_list.setLayoutManager(layoutManager);
            OrderDetailInnerAdapter orderDetailInnerAdapter = new OrderDetailInnerAdapter(mActivity, orderInfo.getGoodsList());
            rv_good_list.setAdapter(orderDetailInnerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_check_logistics) {
            //查看物流
            showLogistics(1);
        } else if (v.getId() == R.id.tv_delete_order) {
            //删除订单
            hint(0);
        } else if (v.getId() == R.id.tv_cancel_order) {
            //取消订单
            hint(1);
        } else if (v.getId() == R.id.tv_pay_now) {
            //立即付款
            OrderDetailResponse.OrderInfoBean orderInfoBean = orderDetailResponse.getOrderInfo();
            ((ShopBaseActivity) mActivity).initBottomPay(orderInfoBean);
        } else if (v.getId() == R.id.tv_confirm_goods) {
            //确认收货
            hint(2);
        } else if (v.getId() == R.id.tv_go_evaluate) {
            //去评价
            if (orderDetailResponse != null) {
                // The four lists are filled in the same loop, so index i of each list describes
                // the same goods item for the evaluation screen.
                OrderDetailResponse.OrderInfoBean orderInfo = orderDetailResponse.getOrderInfo();
                Intent intent = new Intent(mActivity, OrderEvaluateActivity.class);
                intent.putExtra("orderId", orderInfo.getOrderId());

                List<OrderDetailResponse.OrderInfoBean.GoodsListBean> goodsList = orderInfo.getGoodsList();
                ArrayList<String> goodImageList = new ArrayList<>();
                ArrayList<String> goodIdList = new ArrayList<>();
                ArrayList<String> storeIdList = new ArrayList<>();
                ArrayList<String> goodsNameList = new ArrayList<>();
                int size = goodsList.size();
                for (int i = 0; i < size; i++) {
                    goodImageList.add(goodsList.get(i).getGoodsUrl());
                    goodIdList.add(goodsList.get(i).getGoodsId());
                    storeIdList.add(goodsList.get(i).getStoreId());
                    goodsNameList.add(goodsList.get(i).getGoodsName());
                }
                intent.putStringArrayListExtra("goodImageList", goodImageList);
                intent.putStringArrayListExtra("goodIdList", goodIdList);
                intent.putStringArrayListExtra("storeIdList", storeIdList);
                intent.putStringArrayListExtra("goodsNameList", goodsNameList);
                startActivity(intent);
            }
        }else if (v.getId()==R.id.ll_bill){
            //发票信息
            if (fpid!=0) {
                Intent intent = new Intent(mActivity, OrderBillActivity.class);
                intent.putExtra("type", "orderDetail");
                intent.putExtra("fpid", fpid);
                startActivity(intent);
            }else if ("1".equals(isApply)){
                Intent intent = new Intent(mActivity, OrderBillActivity.class);
                intent.putExtra("type", "isApply");
                intent.putExtra("orderId",orderId);
                startActivity(intent);
            }
        }
    }

    /*温馨提示*/
    private void hint(int flag, String... logisticsInfo) {
        // Flag 0 asks to delete, 1 to cancel and 2 to confirm receipt; any other flag leaves the
        // prompt empty, and the flag is passed unchanged to sendMessage.
        String hintText = "";
        if (flag == 0) {
            hintText = "确认要【删除】此订单吗？";
        } else if (flag == 1) {
            hintText = "确定要取消此订单吗？";
        } else if (flag == 2) {
            hintText = "请确认您已收到该包裹";
        }
        CommonDialog commonDialog = new CommonDialog(mActivity, "logistics");
        commonDialog.tv_start.setText("确认");
        commonDialog.tv_end.setText("取消");
        commonDialog.tv_result_hint.setText(hintText);
        commonDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                commonDialog.dismiss();
            }

            @Override
            public void confirmListener(String information) {
                // A quick second tap on confirm is ignored, so the action is sent once per dialog.
                if (DoubleClickUtils.isFastDoubleClick()){
                    return;
                }
                commonDialog.dismiss();
                sendMessage(flag, logisticsInfo);
            }
        });
        commonDialog.show();
    }


    /*发送通知*/
    private void sendMessage(int flag, String... logisticsInfo) {
        // The event carries the passed-in order's id and the action flag; the optional first
        // logistics string is added only when one is given, and the callers in this class pass
        // none.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderListBean.getOrderId());
        //0删除 1取消订单  2确认收货
        bundle.putInt("flag", flag);
        if (logisticsInfo.length >= 1) {
            bundle.putString("logisticsInfo", logisticsInfo[0]);
        }
        // From the customer-service screen the operation request is made here instead of being
        // announced through EventBus.
        if ("CustomerServiceActivity".equals(from)) {
            deleteAndCancelAndConfirm(flag, orderListBean.getOrderId());
        } else {
            EventBus.getDefault().post(bundle);
        }
        // Deleting closes the current activity, because the order no longer exists. Confirming
        // receipt does nothing more here; the refresh comes from the confirm-success event, the
        // posted Bundle, or the direct request's response. Cancelling pulls to refresh straight away.
        if (flag == 0) {
            //删除订单
            ViewManager.getInstance().finishActivity();
        } else if (flag == 2) {
            //确认收货
        } else {
            refresh_view.doPullRefreshing(true, 300);
        }
    }

    /**
     * Sends the action flag as orderType together with the user and order ids.
     */
    private void deleteAndCancelAndConfirm(int flag, String orderId) {
        Api api = new ApiImpl();
        Map<String, Object> params = new HashMap<>();
        //0删除 1取消订单  2确认收货
        params.put("userid", LoginInfoSp.getInstance(mActivity).getUserId());
        params.put("orderType", flag);
        params.put("orderId", orderId);
        api.operateOrder(new CallBack<MessageRespose>(mActivity) {
            @Override
            public void onNext(MessageRespose response) {
                super.onNext(response);
                // Only confirm receipt refreshes on success, because sendMessage already refreshes
                // after a cancel and closes the activity after a delete.
                if (flag == 2 && refresh_view != null) {
                    refresh_view.doPullRefreshing(true, 300);
                }
            }
        }, params);
    }

    /**
     * 展示物流
     */
    private void showLogistics(int type) {
        // The text joins the carrier name and tracking number with a line break, and a toast
        // replaces the dialog when either part is empty.
        String text = orderListBean.getLogisticsName() + "\n" + orderListBean.getLogisticsId();
        if (TextUtils.isEmpty(orderListBean.getLogisticsName())
                || TextUtils.isEmpty(orderListBean.getLogisticsId())
                || TextUtils.isEmpty(text)) {
            ToastUtils.showToastBg("暂无物流信息");
            return;
        }
        CommonDialog commonDialog = new CommonDialog(mActivity, "logistics");
        commonDialog.tv_result_hint.setText(text);
        commonDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                commonDialog.dismiss();
            }

            @Override
            public void confirmListener(String text) {
                commonDialog.dismiss();
                // Confirming copies only the tracking number to the clipboard and reports whether
                // that worked.
                if (ShopUtil.copyToClipboard(mActivity, orderListBean.getLogisticsId())) {
                    ToastUtils.showShortToast("复制成功");
                } else {
                    ToastUtils.showShortToast("复制失败");
                }
            }
        });
        commonDialog.show();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
