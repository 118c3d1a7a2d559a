/*
 * Shows a list of claimable coupons in a ListView, one inflated row per coupon from the supplied
 * list. getView reuses rows through a tagged ViewHolder and fills in the name, amount, explanation
 * and a dotted date range. It then chooses between a claimed marker and a claim button from the
 * coupon's receive state. Tapping the claim button hands the row position and coupon id to the
 * hosting NewGoodsDetailActivity, so the adapter must be built with that activity as its context.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.GainCouponList;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;

import java.util.List;

public class GainCouponsAdapter extends BaseAdapter {
    /**
     * Backing list read directly by getCount, getItem and getView; the constructor keeps the
     * caller's list reference, so later changes to it show once the adapter is notified.
     */
    private List<GainCouponList.ListBean> mList;
    private Context mContext;

    public GainCouponsAdapter(Context mContext, List<GainCouponList.ListBean> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in a holder stored as the tag; otherwise the holder is taken back from
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.base_item_gain_coupons, null);
            holder.tvCouponName = (TextView) convertView.findViewById(R.id.tv_coupon_type);
            holder.tvCouponPrise = (TextView) convertView.findViewById(R.id.tv_coupon_price);
            holder.tvMoneyExplain = (TextView) convertView.findViewById(R.id.tv_money_explain);
            holder.tvTimeLimit = (TextView) convertView.findViewById(R.id.tv_time_limit);
            holder.rlCouponLimit = (RelativeLayout) convertView.findViewById(R.id.rl_coupon_limit);
            holder.tv_gain_now = (TextView) convertView.findViewById(R.id.tv_gain_now);
            holder.iv_has_gain = (ImageView) convertView.findViewById(R.id.iv_has_gain);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        GainCouponList.ListBean listBean = mList.get(position);
        holder.tvCouponName.setText(listBean.getName());
        holder.tvCouponPrise.setText(listBean.getMoney());
        holder.tvMoneyExplain.setText(listBean.getMoneyExplain());
        String startTimeStr = "";
        String endTimeStr = "";
        // Start and end are numeric strings scaled by 1000, treating them as seconds; e.g.
        // "1600000000" becomes 1600000000000. If the start fails to parse, the end is never parsed
        // and the row shows only the dash. If only the end fails, the start is still shown.
        try {
            startTimeStr = DateUtil.getDateStr("yyyy.MM.dd", Long.parseLong(listBean.getStartTime())*1000);
            endTimeStr = DateUtil.getDateStr("yyyy.MM.dd", Long.parseLong(listBean.getEndTime())*1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.tvTimeLimit.setText(startTimeStr + "—" + endTimeStr);
        holder.rlCouponLimit.setBackground(mContext.getResources().getDrawable(R.drawable.base_gain_coupon_bg));
        String receiveState = listBean.getReceiveState();
        String couponID = listBean.getCouponID();
        // Only the exact string "1" counts as claimed, and null or any other value shows the claim
        // button. Both branches set both views so a recycled row never keeps its previous state.
        if ("1".equals(receiveState)) {
            holder.iv_has_gain.setVisibility(View.VISIBLE);
            holder.tv_gain_now.setVisibility(View.GONE);
        }else {
            holder.iv_has_gain.setVisibility(View.GONE);
            holder.tv_gain_now.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind so the captured position and couponID match the row
        // now shown; the third argument is always null here.
        holder.tv_gain_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewGoodsDetailActivity) mContext).receiveCoupon(position, couponID, null);
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tvCouponName;
        TextView tvCouponPrise;
        TextView tvMoneyExplain;
        TextView tvTimeLimit;
        RelativeLayout rlCouponLimit;
        TextView tv_gain_now;
        ImageView iv_has_gain;
    }
}
