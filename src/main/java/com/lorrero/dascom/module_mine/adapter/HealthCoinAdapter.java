/*
 * Lists health coin records in a ListView whose row layout depends on each record's numeric type
 * string. Records of type 0 (VALUE_TITLE) become a header row built from item_empty_list, with the
 * title bar shown and the empty text hidden; other types use layout_health_coin and are filled by
 * updateTextViewData. Data arrives through setData, and until then the list is empty.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.HealthCoinResponse.RecordBean;
import com.lorrero.dascom.module_mine.R;

import java.util.List;

public class HealthCoinAdapter extends BaseAdapter {
    public static final int VALUE_TITLE = 0;
    public static final int VALUE_LIST = 1;
    private final Context mContext;
    private List<RecordBean> mList;

    public HealthCoinAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<RecordBean> mLists) {
        this.mList = mLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, before setData is first called, gives a count of 0, so ListView requests no
        // rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Three types give ListView separate recycle pools, so getItemViewType has to return 0, 1 or 2
     * for every record.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Parses the record's type string directly, e.g. "1" gives 1; the string has to be numeric or
     * parseInt throws NumberFormatException.
     */
    @Override
    public int getItemViewType(int position) {
        RecordBean healthCoinResponseBean = mList.get(position);
        String type = healthCoinResponseBean.getType();
        return Integer.parseInt(type);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        ViewHolder holder = null;
        EmptyViewHolder emptyViewHolder = null;
        View inflate;
        // ListView only passes back a convertView made for the same view type, so the tag cast
        // below matches the holder kind created here.
        if (convertView == null) {
            if (itemViewType != VALUE_TITLE) {
                inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_health_coin, null);
                holder = new ViewHolder(inflate);
                inflate.setTag(holder);
            } else {
                emptyViewHolder = new EmptyViewHolder();
                inflate = LayoutInflater.from(mContext).inflate(R.layout.item_empty_list, null);
                emptyViewHolder.ll_health_coin_title = inflate.findViewById(R.id.ll_health_coin_title);
                emptyViewHolder.tv_empty = inflate.findViewById(R.id.tv_empty);
                inflate.setTag(emptyViewHolder);
            }

        } else {
            inflate = convertView;
            if (itemViewType != VALUE_TITLE) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                emptyViewHolder = (EmptyViewHolder) convertView.getTag();
            }
        }
        RecordBean healthCoinResponseBean = mList.get(position);
        if (itemViewType != VALUE_TITLE) {
            updateTextViewData(holder, healthCoinResponseBean, position);
        } else {
            emptyViewHolder.ll_health_coin_title.setVisibility(View.VISIBLE);
            emptyViewHolder.tv_empty.setVisibility(View.GONE);
        }
        return inflate;
    }

    /**
     * Type "1" gets the amount in color_36B200 and, when isused is "2", the time formatted into
     * the coin_apply string; any other type gets color_f5574a with the plain time. For example,
     * type "1" with isused "0" shows the raw time, while isused "2" shows it inside coin_apply.
     */
    private void updateTextViewData(ViewHolder holder, RecordBean data, int position) {
        holder.tv_coinState.setText(data.getReason());//状态
        if ("1".equals(data.getType())) {
            holder.tv_currCount.setTextColor(mContext.getResources().getColor(R.color.color_36B200));
            if ("2".equals(data.getIsused())) {//申请的时间
                String str = mContext.getResources().getString(R.string.coin_apply);
                String finalStr = String.format(str, data.getTime());
                holder.tv_time.setText(finalStr);
            } else {
                holder.tv_time.setText(data.getTime());
            }
        } else {
            holder.tv_currCount.setTextColor(mContext.getResources().getColor(R.color.color_f5574a));
            holder.tv_time.setText(data.getTime());
        }
        holder.tv_currCount.setText(data.getNum());
        // expire_text belongs to the layout shared with HealthCoinExpireAdapter but is hidden
        // here; that adapter is the one that shows it.
        holder.expire_text.setVisibility(View.GONE);
    }

    static class EmptyViewHolder {
        private LinearLayout ll_health_coin_title;
        private TextView tv_empty;
    }

    static class ViewHolder {
        private final TextView tv_coinState;
        private final TextView tv_time;
        private final TextView tv_currCount;
        private final TextView expire_text;

        public ViewHolder(View view) {
            tv_coinState = view.findViewById(R.id.tv_coinState);
            tv_time = view.findViewById(R.id.tv_time);
            tv_currCount = view.findViewById(R.id.tv_currenCount);
            expire_text = view.findViewById(R.id.expire_text);
        }
    }
}
