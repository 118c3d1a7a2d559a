/*
 * Shows a popup that breaks down a shopping-cart order's price, with a horizontal strip of item
 * images. It lists the goods total, a full-reduction discount, a coupon discount, their combined
 * deduction and the remaining payable amount. The constructor must call initView before initData,
 * because initData writes into the view fields that initView looks up; initListener then wires the
 * close icon. All figures come from the ShopCarCouponDetailBean passed in, whose amounts are
 * decimal strings parsed with BigDecimal. Outside touches are intercepted so that a release
 * outside the content closes the popup.
 */
package com.lorrero.dascom.module_health.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.adapter.ShopCarCouponDetailAdapter;
import com.lorrero.dascom.module_health.shop.entity.ShopCarCouponDetailBean;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.math.BigDecimal;

import razerdp.basepopup.BasePopupWindow;

public class ShopCarCouponDetailDialog extends BasePopupWindow {

    /**
     * Read only by initData during construction; the shown texts are set once and are not
     * refreshed from the bean later.
     */
    private ShopCarCouponDetailBean mDetailBean;

    private TextView mTvTitle;
    private ImageView mIvClose;
    private TextView mTvDetail;
    private RecyclerView mRvDataImg;
    private RelativeLayout mRlGoodsTotalPrice;
    private TextView mTvGoodsTotalPrice;
    private RelativeLayout mRlGoodsTotalSub;
    private TextView mTvGoodsTotalSub;
    private RelativeLayout mRlGoodsMaxSub;
    private TextView mTvGoodsMaxSub;
    private RelativeLayout mRlGoodsCouponPrice;
    private TextView mTvGoodsCouponPrice;
    private RelativeLayout mRlGoodsPrice;
    private TextView mTvGoodsPrice;

    public ShopCarCouponDetailDialog(Context context, ShopCarCouponDetailBean detailBean) {
        super(context);
        mDetailBean = detailBean;

        View view = createPopupById(R.layout.dialog_shop_car_coupon_detail);
        setContentView(view);
        initView(view);
        initData();
        initListener();

    }

    /**
     * Each discount row is revealed only when its amount string is non-empty and not exactly
     * "0.00". A value such as "0" or "0.0" would still show the row.
     */
    private void initData() {
        if (!TextUtils.isEmpty(mDetailBean.getFulldecamounts()) && !mDetailBean.getFulldecamounts().equals("0.00")) {
            mRlGoodsMaxSub.setVisibility(View.VISIBLE);
            mTvGoodsMaxSub.setText("减¥" + mDetailBean.getFulldecamounts());
        }

        if (!TextUtils.isEmpty(mDetailBean.getTicketdecamounts()) && !mDetailBean.getTicketdecamounts().equals("0.00")) {
            mRlGoodsCouponPrice.setVisibility(View.VISIBLE);
            mTvGoodsCouponPrice.setText("减¥" + mDetailBean.getTicketdecamounts());
        }
        // Sums both discounts with BigDecimal so the decimal scale is kept. For example,
        // fulldecamounts "10.00" plus ticketdecamounts "5.50" gives 15.50, and a total price of
        // "100.00" then yields a payable 84.50. Any non-empty amount must parse as a decimal, or
        // the BigDecimal constructor throws.
        BigDecimal subTotal = new BigDecimal("0");
        if (!TextUtils.isEmpty(mDetailBean.getFulldecamounts()))
            subTotal = subTotal.add(new BigDecimal(mDetailBean.getFulldecamounts()));
        if (!TextUtils.isEmpty(mDetailBean.getTicketdecamounts()))
            subTotal = subTotal.add(new BigDecimal(mDetailBean.getTicketdecamounts()));
        // When the deduction is zero, the total-deduction text keeps its layout default. The
        // visibility of its row is not changed anywhere in this method.
        if (subTotal.floatValue() != 0)
            mTvGoodsTotalSub.setText("减¥" + subTotal);
        mTvGoodsTotalPrice.setText(ShopUtil.handlePrice(mDetailBean.getTotalPrice()));
        // getTotalPrice must be a parseable decimal string here, because it is converted to
        // BigDecimal for the subtraction. The line above only passes it to handlePrice as text.
        mTvGoodsPrice.setText(ShopUtil.handlePrice(new BigDecimal(mDetailBean.getTotalPrice()).subtract(subTotal).toString()));

        // Images come from getImgArr and scroll in a single horizontal row.
        mRvDataImg.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRvDataImg.setAdapter(new ShopCarCouponDetailAdapter(mDetailBean.getImgArr()));
    }

    private void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvClose = view.findViewById(R.id.iv_close);
        mTvDetail = view.findViewById(R.id.tv_detail);
        mRvDataImg = view.findViewById(R.id.rv_data_img);
        mRlGoodsTotalPrice = view.findViewById(R.id.rl_goods_total_price);
        mTvGoodsTotalPrice = view.findViewById(R.id.tv_goods_total_price);
        mRlGoodsTotalSub = view.findViewById(R.id.rl_goods_total_sub);
        mTvGoodsTotalSub = view.findViewById(R.id.tv_goods_total_sub);
        mRlGoodsMaxSub = view.findViewById(R.id.rl_goods_max_sub);
        mTvGoodsMaxSub = view.findViewById(R.id.tv_goods_max_sub);
        mRlGoodsCouponPrice = view.findViewById(R.id.rl_goods_coupon_price);
        mTvGoodsCouponPrice = view.findViewById(R.id.tv_goods_coupon_price);
        mRlGoodsPrice = view.findViewById(R.id.rl_goods_price);
        mTvGoodsPrice = view.findViewById(R.id.tv_goods_price);


    }

    private void initListener() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * On a finger release outside the content, where the touch is not on the background and
     * isPressed is true, this clears the outside-dismiss setting, dismisses directly and returns
     * false. Every other outside event, including presses and moves, falls through to the base
     * handling. Each call is logged at info level.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean touchInBackground, boolean isPressed) {
        Log.i(getClass().getSimpleName(), "onOutSideTouch:event:=" + event.getAction() + " touchInBackground = " + touchInBackground + "   isPressed= " + isPressed);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!touchInBackground && isPressed) {//点击点在内容的外面，并且手指释放的时候，不对这次事件进行处理
                setOutSideDismiss(false);
                dismiss();
                return false;
            }
        }
        return super.onOutSideTouch(event, touchInBackground, isPressed);
    }
}
