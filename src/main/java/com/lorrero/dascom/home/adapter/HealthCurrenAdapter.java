/*
 * Shows health-coin records in a ListView with two row layouts. Position 0 always uses the title
 * layout, with its header shown and its empty-text view hidden, whatever record sits there. Every
 * later position shows a record's time, reason and amount, with the amount coloured by the
 * record's type. setData replaces the whole list, and a null list counts as zero rows.
 */
package com.lorrero.dascom.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.module.http.HealthCoinResponse;

import java.util.List;

public class HealthCurrenAdapter extends BaseAdapter {
    private Context mContext;
    private List<HealthCoinResponse.RecordBean> mList;


    public static final int VALUE_TITLE = 0;
    public static final int VALUE_LIST = 1;

    public HealthCurrenAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<HealthCoinResponse.RecordBean> list) {

        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Only a null list yields 0, since size() is never negative.
        return mList != null && mList.size() >= 0 ? mList.size() : 0;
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
    public int getItemViewType(int position) {
        // The row type depends only on position, so only index 0 is ever the title.
        return position == 0 ? VALUE_TITLE : VALUE_LIST;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of types so that ListView keeps a separate recycle pool for
        // each one, which makes each convertView's tag match the holder class cast for its type.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Log.e("yushan","type:"+type);
        EmptyViewHolder emptyholder = null;
        ViewHolder holder = null;
        if (convertView == null) {
            switch (type) {
                case VALUE_LIST:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_health_curren, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
                case VALUE_TITLE:
                    emptyholder = new EmptyViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_club_activity_empty_list, null);
                    emptyholder.ll_health_coin_title = (LinearLayout) convertView.findViewById(R.id.ll_health_coin_title);
                    emptyholder.tv_empty = (TextView) convertView.findViewById(R.id.tv_empty);
                    convertView.setTag(emptyholder);

                    break;
                default:
                    break;

            }
        } else {
            switch (type) {
                case VALUE_LIST:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case VALUE_TITLE:
                    emptyholder = (EmptyViewHolder) convertView.getTag();
                    break;
            }
        }

        // The record is read for every position, including the title row, where it is never used.
        HealthCoinResponse.RecordBean bean = mList.get(position);
        switch (type) {
            case VALUE_TITLE:
                emptyholder.ll_health_coin_title.setVisibility(View.VISIBLE);
                emptyholder.tv_empty.setVisibility(View.GONE);
                break;
            case VALUE_LIST:
                updateTextViewData(holder, bean);
                break;
        }
        return convertView;
    }

    class EmptyViewHolder {
        private LinearLayout ll_health_coin_title;
        private TextView tv_empty;

    }


    private class ViewHolder {
        private TextView tv_coinState;
        private TextView tv_time;
        private TextView tv_currenCount;

        public ViewHolder(View view) {
            tv_coinState = (TextView) view.findViewById(R.id.tv_coinState);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_currenCount = (TextView) view.findViewById(R.id.tv_currenCount);

        }

    }

    private void updateTextViewData(ViewHolder holder, HealthCoinResponse.RecordBean bean) {
        holder.tv_time.setText(bean.getTime());
        holder.tv_coinState.setText(bean.getReason());
        // Only type "1" turns the amount green. Any other value, including null, turns it red,
        // because equals is called on the literal.
        if ("1".equals(bean.getType())) {
            holder.tv_currenCount.setTextColor(Color.parseColor("#36B200"));// 绿色
        } else {
            holder.tv_currenCount.setTextColor(Color.parseColor("#F5574A"));// 红色
        }
        holder.tv_currenCount.setText(bean.getNum());
    }

}
