/*
 * Shows the detail values of one sports record as rows with an icon, a name, a value and a unit.
 * The adapter holds its own copy of the items, filled in the constructor and replaced by
 * setDetailData, which then redraws. Values that read as zero, or that contain a dash, are shown
 * as "--".
 */
package com.lorrero.dascom.module_health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrero.dascom.lib_http.response.SportsRecordDetailsResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.temp4graph.SportsRecordDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class SportsRecordDetailsAdapter extends BaseAdapter {
    private final ArrayList<SportsRecordDetailsResponse.DataBean> mList = new ArrayList<>();
    /**
     * Used as the Glide context, which ties each image load to this activity's lifecycle.
     */
    private final SportsRecordDetailsActivity context;

    public SportsRecordDetailsAdapter(SportsRecordDetailsActivity context, List<SportsRecordDetailsResponse.DataBean> list) {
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
        RecordViewHolder holder;
        // Only a fresh row is inflated and searched for its views; recycled rows reuse the holder
        // kept in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sports_record_details,null);
            holder = new RecordViewHolder();
            holder.iv_details_data = (ImageView) convertView.findViewById(R.id.iv_details_data);
            holder.record_title = (TextView) convertView.findViewById(R.id.record_title);
            holder.tv_record_num = (TextView) convertView.findViewById(R.id.tv_record_num);
            holder.tv_record_unit = (TextView) convertView.findViewById(R.id.tv_record_unit);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        SportsRecordDetailsResponse.DataBean dataBean = mList.get(position);


        Glide.with(context).load(dataBean.getImageUrl()).into(holder.iv_details_data);

        holder.record_title.setText(dataBean.getName());
        String value = dataBean.getValue();
        // Only the exact strings "0" and "0.00" count as zero, so e.g. "0.0" is shown as it is;
        // any value containing '-', such as "-1", also becomes "--". value must be non-null for
        // contains.
        if ("0".equals(value) || "0.00".equals(value) || value.contains("-")){
            holder.tv_record_num.setText("--");
        }else {
            holder.tv_record_num.setText(dataBean.getValue());
        }

        holder.tv_record_unit.setText(dataBean.getUnit());

        return convertView;
    }

    public void setDetailData(ArrayList<SportsRecordDetailsResponse.DataBean> list) {
        // Clearing before copying makes the new list replace all rows instead of adding to them.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    static class RecordViewHolder{
        private ImageView iv_details_data;
        public TextView record_title;
        public TextView tv_record_num;
        public TextView tv_record_unit;
    }

}
