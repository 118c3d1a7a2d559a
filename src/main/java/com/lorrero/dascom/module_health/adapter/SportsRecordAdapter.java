/*
 * Shows sports records as rows with the activity name, a formatted start time, the duration, the
 * calories and the heart rate. The adapter keeps its own list and copies the given items into it,
 * both in the constructor and in setRecordData. Later changes to the caller's list therefore do
 * not reach it. setRecordData replaces all rows and redraws.
 */
package com.lorrero.dascom.module_health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.SportsRecordTotalResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.temp4graph.SportsRecordActivity;

import java.util.ArrayList;

public class SportsRecordAdapter extends BaseAdapter {
    /**
     * Owned by the adapter: only the constructor and setRecordData change it, each by clearing it
     * and then copying.
     */
    private final ArrayList<SportsRecordTotalResponse.ListBean> mList = new ArrayList<>();
    private final SportsRecordActivity context;
    public SportsRecordAdapter(SportsRecordActivity context, ArrayList<SportsRecordTotalResponse.ListBean> list) {
        this.context = context;
        mList.clear();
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
        SportsViewHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows return their holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sports_record,null);
            holder = new SportsViewHolder();
            holder.sports_type_title = (TextView) convertView.findViewById(R.id.sports_type_title);
            holder.sports_record_time = (TextView) convertView.findViewById(R.id.sports_record_time);
            holder.sports_item_duration = (TextView) convertView.findViewById(R.id.sports_item_duration);
            holder.sports_item_kcal = (TextView) convertView.findViewById(R.id.sports_item_kcal);
            holder.sports_item_heart = (TextView) convertView.findViewById(R.id.sports_item_heart);
            convertView.setTag(holder);
        } else {
            holder = (SportsViewHolder) convertView.getTag();
        }
        SportsRecordTotalResponse.ListBean listBean = mList.get(position);
        // Both values are boxed Integers and are unboxed in the calls below.
        Integer time = listBean.getTime();
        Integer exerciseTime = listBean.getExerciseTime();
        // time holds seconds; multiplying by the long 1000l makes the product a long, so e.g.
        // 1,700,000,000 seconds becomes 1,700,000,000,000 ms instead of overflowing int.
        String newTime = DateUtil.TalkCompareToTime4(String.valueOf(time * 1000l));//返回时间
        String duration = DateUtil.timeToParse(exerciseTime);

        holder.sports_type_title.setText(listBean.getName());
        holder.sports_record_time.setText(newTime);
        holder.sports_item_duration.setText(duration);
        holder.sports_item_kcal.setText(String.valueOf(listBean.getCalorie()));
        // A heart rate of zero or below is shown as "--" instead of a number.
        String heartRate = listBean.getHeartRate() <= 0 ? "--" : String.valueOf(listBean.getHeartRate());
        holder.sports_item_heart.setText(heartRate);
        return convertView;
    }

    public void setRecordData(ArrayList<SportsRecordTotalResponse.ListBean> list) {
        // Clearing before copying keeps only the new records; an empty list leaves no rows.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    static class SportsViewHolder {
        public TextView sports_type_title;
        public TextView sports_record_time;
        public TextView sports_item_duration;
        public TextView sports_item_heart;
        public TextView sports_item_kcal;
    }

}
