/*
 * Shows the result of a payment with two actions, continue shopping and view orders. newInstance
 * stores the caller's bundle, and initView reads resultFlag from it and routes both buttons to
 * onClick. Continuing either goes to the health screen through ARouter when Constant.IS_FROM is 1,
 * or opens ShopActivity with gotoShop set to 0. Viewing orders starts AllOrderActivity and hands
 * it resultFlag under "goBack".
 */
package com.lorrero.dascom.module_health.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.ShopActivity;
import com.lorrero.dascom.module_health.shop.activity.AllOrderActivity;
import com.lorrero.dascom.module_health.shop.utils.Constant;

public class PayResultFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_continue_shop;
    private TextView tv_look_order;
    /**
     * Read from the "resultFlag" argument, and -1 when that key is absent. With no bundle at all
     * it keeps the int default of 0.
     */
    private int resultFlag;

    /**
     * The bundle is expected to carry an int under "resultFlag".
     */
    public static PayResultFragment newInstance(Bundle bundle) {
        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_result, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
			resultFlag = bundle.getInt("resultFlag", -1);
		}
		tv_continue_shop = (TextView) view.findViewById(R.id.tv_continue_shop);
        tv_look_order = (TextView) view.findViewById(R.id.tv_look_order);
        tv_continue_shop.setOnClickListener(this);
        tv_look_order.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_continue_shop) {
            //先判断是不是从健康页面过去的
            if (Constant.IS_FROM == 1) {
                ARouter.getInstance().build("/module_health/HealthActivity").navigation();
                // Resetting IS_FROM sends the next tap down the shop branch unless it is set to 1
                // again. This branch neither sets IS_ADD_SHOP_CART nor calls finishActivity.
                Constant.IS_FROM = -1;
            } else {//商城内部
                Intent i = new Intent(mActivity, ShopActivity.class);
                i.putExtra("gotoShop", 0);
                startActivity(i);
                Constant.IS_ADD_SHOP_CART = true;
                ViewManager.getInstance().finishActivity();
            }
        } else if (v.getId() == R.id.tv_look_order) {
            // AllOrderActivity is handed to ViewManager to be finished before a new one is started
            // with the result flag.
            ViewManager.getInstance().finishActivity(AllOrderActivity.class);
            Intent i = new Intent(mActivity, AllOrderActivity.class);
			i.putExtra("goBack", resultFlag);
			startActivity(i);
            // Both shop-side paths set IS_ADD_SHOP_CART to true before calling finishActivity.
            Constant.IS_ADD_SHOP_CART = true;
            ViewManager.getInstance().finishActivity();
        }
    }
}
