/*
 * ListView adapter that shows each coupon as a row with its name, description, amount, amount note
 * and a validity range formatted as yyyy.MM.dd from timestamps in seconds. It holds the caller's
 * list directly, and setData grows that same list.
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

public class OverTimeAdapter extends BaseAdapter{

    private Context mContext;
    private List<CouponResponse.ConpouInfoBean> mList;

    public OverTimeAdapter(Context context, List<CouponResponse.ConpouInfoBean> dataList) {
        this.mContext = context;
        this.mList = dataList;
    }

    /**
     * Appends rather than replaces, and does not call notifyDataSetChanged, so the list view shows
     * the new rows only after the caller refreshes it; mList must not be null.
     */
    public void setData(List<CouponResponse.ConpouInfoBean> infoBeanList){
        mList.addAll(infoBeanList);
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
        // A new row is inflated and its views looked up on every call; convertView is not reused,
        // and the tag set below is not read back here.
        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_overtime,parent,false);
        holder.tvCouponName  = (TextView) view.findViewById(R.id.tv_coupon_type);
        holder.tvCouponDesc = (TextView) view.findViewById(R.id.tv_coupon_desc);
        holder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
        holder.tvMoneyExplain = (TextView) view.findViewById(R.id.tv_money_explain);
        holder.tvTimeLimit = (TextView) view.findViewById(R.id.tv_time_limit);
        view.setTag(holder);
        holder.tvCouponName.setText(mList.get(position).getCouponName());
        holder.tvCouponDesc.setText(mList.get(position).getName());
        holder.tvMoney.setText(mList.get(position).getMoney());
        holder.tvMoneyExplain.setText(mList.get(position).getMoneyExplain());
        // Start and end times are in seconds; multiplying by 1000L makes the product a long in
        // milliseconds, e.g. 86400 becomes 86400000, without int overflow. The two dates are
        // joined with a dash.
        String startTime = DateUtil.getDateStr("yyyy.MM.dd",mList.get(position).getStartTime()*1000L);
        String endTime = DateUtil.getDateStr("yyyy.MM.dd",mList.get(position).getEndTime()*1000L);
        holder.tvTimeLimit.setText(startTime+"—"+endTime);
        return view;
    }

    class ViewHolder{
        TextView tvCouponName;
        TextView tvCouponDesc;
        TextView tvMoney;
        TextView tvMoneyExplain;
        TextView tvTimeLimit;
    }
}
