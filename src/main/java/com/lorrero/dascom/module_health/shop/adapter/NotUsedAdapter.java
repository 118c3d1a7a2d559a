/*
 * Shows unused coupons, one item_not_used row each, with the coupon's name, description, amount,
 * amount note and validity range, plus a background chosen by coupon style. setData appends
 * entries in place to the list that was passed to the constructor, so the caller's list grows as
 * well. getView builds a fresh row on every call, so ViewHolder only groups the lookups made
 * during that call.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.CouponResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class NotUsedAdapter extends BaseAdapter {

    private Context mContext;
    private List<CouponResponse.ConpouInfoBean> mList;
    public NotUsedAdapter(Context context, List<CouponResponse.ConpouInfoBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * setData only appends and does not notify. The list view shows the new coupons only after the
     * caller calls notifyDataSetChanged.
     */
    public void setData(List<CouponResponse.ConpouInfoBean> list) {
        mList.addAll(list);
    }

    @Override
    public int getCount() {
        // The constructor must be given a non-null list, because the size is read directly.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // 每次都重新创建条目视图
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_not_used, parent, false);

        viewHolder.tvCouponName = (TextView) convertView.findViewById(R.id.tv_coupon_type);
        viewHolder.tvCouponDesc = (TextView) convertView.findViewById(R.id.tv_coupon_desc);
        viewHolder.tvCouponPrise = (TextView) convertView.findViewById(R.id.tv_coupon_price);
        viewHolder.tvMoneyExplain = (TextView) convertView.findViewById(R.id.tv_money_explain);
        viewHolder.tvTimeLimit = (TextView) convertView.findViewById(R.id.tv_time_limit);
        viewHolder.rlCouponLimit = (RelativeLayout) convertView.findViewById(R.id.rl_coupon_limit);
        convertView.setTag(viewHolder);

        viewHolder.tvCouponName.setText((mList.get(position).getCouponName()));
        viewHolder.tvCouponDesc.setText(mList.get(position).getName());
        viewHolder.tvCouponPrise.setText(mList.get(position).getMoney());
        viewHolder.tvMoneyExplain.setText(mList.get(position).getMoneyExplain());
        // The start and end times are in seconds. Multiplying by 1000L gives DateUtil long
        // milliseconds, so 86400 becomes 86400000. The two formatted dates are then joined with a
        // dash.
        String startTime = DateUtil.getDateStr("yyyy.MM.dd", mList.get(position).getStartTime() * 1000L);
        String endTime = DateUtil.getDateStr("yyyy.MM.dd", mList.get(position).getEndTime() * 1000L);
        viewHolder.tvTimeLimit.setText(startTime + "—" + endTime);

        //优惠券样式为3时表示即将过期
        if (mList.get(position).getCouponStyle() == 3) {
            viewHolder.rlCouponLimit.setBackground(mContext.getResources().getDrawable(R.drawable.icon_soon_expire));
        } else {
            viewHolder.rlCouponLimit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_coupon_wight));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvCouponName;
        TextView tvCouponDesc;
        TextView tvCouponPrise;
        TextView tvMoneyExplain;
        TextView tvTimeLimit;
        RelativeLayout rlCouponLimit;
    }
}
