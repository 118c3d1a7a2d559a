/*
 * Lists health coin records that are about to expire, each in the layout_health_coin row used by
 * HealthCoinAdapter but with expire_text shown. setData supplies the list and redraws; getView
 * reuses a ViewHolder kept in each row's tag and passes the record to updateTextViewData, which
 * fills time, reason and amount and builds the countdown text from remain.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.HealthCoinExpireResponse;
import com.lorrero.dascom.module_mine.R;

import java.util.List;

public class HealthCoinExpireAdapter extends BaseAdapter {
    private final Context mContext;
    private List<HealthCoinExpireResponse.RecordBean> mList;

    public HealthCoinExpireAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<HealthCoinExpireResponse.RecordBean> mLists) {
        this.mList = mLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list is null before setData, so the count is 0 and no row is requested.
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
     * Every row reports BaseAdapter's default view type 0, so only one of the three pools is used.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate;
        ViewHolder holder;
        if (convertView == null) {
            inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_health_coin, null);
            holder = new ViewHolder(inflate);
            inflate.setTag(holder);
        } else {
            inflate = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        updateTextViewData(holder, mList.get(position), position);
        return inflate;
    }

    /**
     * The amount color is fixed to color_36B200 here, unlike HealthCoinAdapter where it depends on
     * the record type.
     */
    private void updateTextViewData(ViewHolder holder, HealthCoinExpireResponse.RecordBean data, int position) {
        holder.tv_time.setText(data.getTime());
        holder.tv_coinState.setText(data.getReason());
        holder.tv_currCount.setTextColor(mContext.getResources().getColor(R.color.color_36B200));
        holder.tv_currCount.setText(data.getNum());
        holder.expire_text.setVisibility(View.VISIBLE);
        // A remain of 0 selects the expire_date_today string in color_f5574a; any other value is
        // formatted into expire_date with color_999999 text.
        Integer remain = data.getRemain();//距离失效天数
        if (remain == 0) {
            holder.expire_text.setText(mContext.getResources().getString(R.string.expire_date_today));
            holder.expire_text.setTextColor(mContext.getResources().getColor(R.color.color_f5574a));
        } else {
            String str = String.format(mContext.getResources().getString(R.string.expire_date), remain);
            holder.expire_text.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            // Only the digits get color_f5574a, with the span starting at offset 3 of the
            // formatted text and one character per digit: remain 7 colors offset 3, remain 15
            // colors offsets 3 and 4, and three or more digits get no span.
            if (String.valueOf(remain).length() == 1) {
                style.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f5574a)),
                        3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (String.valueOf(remain).length() == 2) {
                style.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f5574a)),
                        3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.expire_text.setText(style);
        }
    }


    /**
     * Holds the same four views as HealthCoinAdapter's holder, looked up once when the row is
     * inflated.
     */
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
