/*
 * Shows one of three order screens in a single activity, picked by the integer "type" extra. The
 * extras are read once in onCreate, the title bar is set up, and the matching fragment is put into
 * fl_content. The extras stay in fields so that onBackPressed can act on the payment-result
 * screen: it may call gotoShopCart, post an EventBus bundle with flag 4 and the order id, or reset
 * Constant.RESULT_FLAG before closing.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.lorrero.dascom.lib_http.response.AllOrderResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.fragment.OrderDetailFragment;
import com.lorrero.dascom.module_health.shop.fragment.PayResultFragment;
import com.lorrero.dascom.module_health.shop.fragment.SubmitOrderFragment;
import com.lorrero.dascom.module_health.shop.utils.Constant;

import org.greenrobot.eventbus.EventBus;

/**
 * 类型 0:确认订单 1:订单详情 2:支付结果
 */
public class OrderActivity extends ShopBaseActivity {
    /**
     * Set to -1 when the extra is missing. Any value other than 0, 1 or 2 adds no fragment, and
     * back then behaves normally.
     */
    private int type;
    /**
     * Read for every type but only checked when type is 2. It is -1 when absent.
     */
    private int resultFlag;
    private String fromWhere;
    private ImageView iv_back;
    private TextView tv_title;
    private RelativeLayout layout_title;
    /**
     * Only used in the EventBus bundle posted on back from the payment result.
     */
    private String orderId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_submit_order);
        TextView statusBar = (TextView) findViewById(R.id.tv_status_bar);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        layout_title = (RelativeLayout) findViewById(R.id.layout_title);
        initStatus(statusBar);
        // Must run after the views above are found, because topTitleAndBack and the type 2 branch
        // use iv_back, tv_title and layout_title.
        initView();

    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", -1);
            fromWhere = intent.getStringExtra("fromWhere");
            resultFlag = intent.getIntExtra("resultFlag", -1);
            orderId = intent.getStringExtra("orderId");
            if (type == 0) {
                // 确认订单 //购买商品id,购买商品个数,收货地址id
                String count = intent.getStringExtra("count");
                String choseIds = intent.getStringExtra("choseIds");
                String storageId = intent.getStringExtra("storageId");

                topTitleAndBack(getResources().getString(R.string.submit_orders), iv_back, tv_title);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // newInstance takes choseIds before count, which is not the order the extras were
                // read in.
                SubmitOrderFragment mSubmitOrderFragment = SubmitOrderFragment.newInstance(choseIds, count, storageId);
                transaction.replace(R.id.fl_content, mSubmitOrderFragment);
                transaction.commit();
            } else if (type == 1) {
                // 查看详情
                AllOrderResponse.orderListBean orderDetail = (AllOrderResponse.orderListBean) intent.getSerializableExtra("orderListBean");
                topTitleAndBack(getResources().getString(R.string.orders_detail), iv_back, tv_title);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                OrderDetailFragment mOrderDetailFragment = OrderDetailFragment.newInstance(orderDetail, fromWhere);
                transaction.replace(R.id.fl_content, mOrderDetailFragment);
                transaction.commit();
            } else if (type == 2) {
                // The payment result has no title bar, so the layout is hidden instead of calling
                // topTitleAndBack.
                layout_title.setVisibility(View.GONE);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putInt("resultFlag", resultFlag);
                PayResultFragment mPayResultFragment = PayResultFragment.newInstance(bundle);
                transaction.replace(R.id.fl_content, mPayResultFragment);
                transaction.commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only the payment-result screen changes back handling. Other types just call super.
        if (type == 2) {
            // 支付结果
            if (resultFlag == 1) {
                // 进入购物车页面
                super.onBackPressed();
                // super.onBackPressed runs first, then gotoShopCart.
                gotoShopCart();
            } else if (Constant.REFRESH_TO_PAY == 1 || Constant.REFRESH_TO_PAY == 0) {
                super.onBackPressed();
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 4);
                bundle.putString("orderId", orderId);
                EventBus.getDefault().post(bundle);
            } else if (resultFlag == 3 || Constant.RESULT_FLAG == 3) {
                // The shared static is reset to -1 so a later payment-result screen does not match
                // this branch from stale state.
                Constant.RESULT_FLAG = -1;
                super.onBackPressed();
            } else super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
