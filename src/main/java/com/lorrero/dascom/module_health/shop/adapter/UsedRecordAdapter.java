/*
 * Fills each row of a list with one coupon record: its name, description, amount, amount note and
 * validity range. The adapter reads directly from the list it was given, so items appended through
 * setData become visible once the list view refreshes.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.CouponResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class UsedRecordAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's list and this adapter share the same items.
     */
    private List<CouponResponse.ConpouInfoBean> mList;

    public UsedRecordAdapter(Context context, List<CouponResponse.ConpouInfoBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Appends to the existing list rather than replacing it; no refresh is triggered from here.
     */
    public void setData(List<CouponResponse.ConpouInfoBean> list) {
        mList.addAll(list);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and bound on every call, and the passed convertView is replaced,
        // so no row view is reused.
        ViewHolder holder = new ViewHolder();
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        convertView = mInflater.inflate(R.layout.item_used_record, parent, false);
        holder.tvCouponName = (TextView) convertView.findViewById(R.id.tv_coupon_type);
        holder.tvCouponDesc = (TextView) convertView.findViewById(R.id.tv_coupon_desc);
        holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
        holder.tvMoneyExplain = (TextView) convertView.findViewById(R.id.tv_money_explain);
        holder.tvTimeLimit = (TextView) convertView.findViewById(R.id.tv_time_limit);
        convertView.setTag(holder);

        holder.tvCouponName.setText(mList.get(position).getCouponName());
        holder.tvCouponDesc.setText(mList.get(position).getName());
        holder.tvMoney.setText(mList.get(position).getMoney());
        holder.tvMoneyExplain.setText(mList.get(position).getMoneyExplain());
        // start/end times are in seconds
        String statTime = DateUtil.getDateStr("yyyy.MM.dd", (long) mList.get(position).getStartTime() * 1000);
        // The long cast applies before the multiply by 1000, so the milliseconds are computed in
        // long; 1,600,000,000 seconds becomes 1,600,000,000,000 ms instead of wrapping as int.
        String endTime = DateUtil.getDateStr("yyyy.MM.dd", (long) mList.get(position).getEndTime() * 1000);

        // Renders as "yyyy.MM.dd—yyyy.MM.dd", start date first.
        holder.tvTimeLimit.setText(statTime + "—" + endTime);
        return convertView;
    }

    /**
     * Caches the row's text views and is stored as the row tag.
     */
    class ViewHolder {
        TextView tvCouponName;
        TextView tvCouponDesc;
        TextView tvMoney;
        TextView tvMoneyExplain;
        TextView tvTimeLimit;
    }
}
