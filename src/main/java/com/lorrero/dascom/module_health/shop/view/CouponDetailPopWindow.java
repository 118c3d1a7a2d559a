/*
 * Shows one coupon's amount, explanation, validity window and use scope in a wrap-content popup.
 * The constructor inflates the layout and caches the five text views once, and each setData call
 * overwrites them and refreshes the popup.
 */
package com.lorrero.dascom.module_health.shop.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.CouponResponse;
import com.lorrero.dascom.module_health.R;

/**
 * popwindow 优惠券 详情
 */
public class CouponDetailPopWindow extends PopupWindow {


    private TextView tvMoney;
    private TextView tvMoneyExplain;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvUseScope;

    public CouponDetailPopWindow(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.pop_coupon_details, null);
        setContentView(mView);
        setFocusable(true);
        setTouchable(true);
        // A transparent background is set together with outside-touchable so that taps outside the
        // content can dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        tvMoney = mView.findViewById(R.id.tv_money);
        tvMoneyExplain = mView.findViewById(R.id.tv_money_explain);
        tvStartTime = mView.findViewById(R.id.tv_start_time);
        tvEndTime = mView.findViewById(R.id.tv_end_time);
        tvUseScope = mView.findViewById(R.id.tv_use_scope);
        setAnimationStyle(R.anim.pop_alpha_show);

    }

    public void setData(CouponResponse.ConpouInfoBean coupon){
        tvMoney.setText(coupon.getMoney());
        tvMoneyExplain.setText(coupon.getMoneyExplain());
        // Start and end times are multiplied by 1000 before formatting, so a value of 1 becomes
        // 1000; the 1000L literal makes the product a long.
        String start = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss",coupon.getStartTime()*1000L);

        tvStartTime.setText(start);
        String end = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss",coupon.getEndTime()*1000L);
        tvEndTime.setText(end);
        tvUseScope.setText(coupon.getUseScope());
        // update() pushes the new content to the popup if it is already showing.
        update();
    }

}
