/*
 * Lists the tasks of a downloaded watch recipe, one row per TaskListBean, showing a numbered task
 * label, the walk time and a step-frequency range. Rows come from a layout in the health module's
 * resources and are reused through Holder tags. Both value texts are recolored with the same color
 * resource on every bind.
 */
package com.lorrero.dascom.module_device.watch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.WatchRecipeDownload;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class WatchRecipeTaskAdapter extends BaseAdapter {
    private Context mContext;
    private List<WatchRecipeDownload.ListBean.TaskListBean> mPrelist;

    public WatchRecipeTaskAdapter(Context context, List<WatchRecipeDownload.ListBean.TaskListBean> prelist) {
        mContext = context;
        mPrelist = prelist;
    }

    @Override
    public int getCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return mPrelist.size();
    }

    @Override
    public Object getItem(int position) {
        return mPrelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pre_listview, null);
            holder = new Holder();
            holder.tv_tasklabel = (TextView) convertView.findViewById(R.id.label1);
            holder.tv_min_value = (TextView) convertView.findViewById(R.id.id_pre_minute_value);
            holder.tv_step_value = (TextView) convertView.findViewById(R.id.id_pre_step_value);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        WatchRecipeDownload.ListBean.TaskListBean detailBean = mPrelist.get(position);
        // Labels count from 1, so the row at position 0 gets the number 1 appended to the label
        // text.
        int temp = position + 1;
        holder.tv_tasklabel.setText("任务" + temp);

        // String.valueOf turns the walk time into text whatever its type, so no formatting or
        // units are added here.
        String walkTime = String.valueOf(detailBean.getWalkTime());
        holder.tv_min_value.setText(walkTime);
        // Resources.getColor with a Theme argument needs API level 23 or higher; passing null
        // resolves the color without theme attributes.
        holder.tv_min_value.setTextColor(mContext.getResources().getColor(R.color.color_f58c28,null));
        // Both bounds are strings trimmed before joining, so " 100" and "120 " become "100-120"; a
        // null bound would throw here.
        String stepValue = detailBean.getMinStepFrequency().trim() + "-" + detailBean.getMaxStepFrequency().trim();
        holder.tv_step_value.setText(stepValue);
        holder.tv_step_value.setTextColor(mContext.getResources().getColor(R.color.color_f58c28,null));

        return convertView;
    }

    class Holder {
        TextView tv_tasklabel;
        TextView tv_min_value;
        TextView tv_step_value;
    }
}
