/*
 * Fills a list of recipe tasks in which each row shows a numbered task label, the task's walk time
 * and its step-frequency range, with both values in orange. Rows are recycled through a Holder
 * kept in the view tag. Every field is rewritten on each bind, so a recycled row never keeps
 * values from its previous position.
 */
package com.lorrero.dascom.lib_base.widget.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_http.response.WatchRecipeDownload;

import java.util.List;

public class WatchRecipeTaskBaseAdapter extends BaseAdapter {
    private Context mContext;
    private List<WatchRecipeDownload.ListBean.TaskListBean> mPrelist;

    public WatchRecipeTaskBaseAdapter(Context context, List<WatchRecipeDownload.ListBean.TaskListBean> prelist) {
        mContext = context;
        mPrelist = prelist;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_watch_recipe_listview, null);

            holder = new Holder();
            holder.tv_task = (TextView) view.findViewById(R.id.tv_task);
            holder.tv_task_minute_value = (TextView) view.findViewById(R.id.tv_task_minute_value);
            holder.tv_task_step_value = (TextView) view.findViewById(R.id.tv_task_step_value);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        WatchRecipeDownload.ListBean.TaskListBean bean = mPrelist.get(position);
        // Labels count from 1, so position 0 reads as 任务1.
        holder.tv_task.setText("任务" + (position + 1));
        holder.tv_task_minute_value.setText(String.valueOf(bean.getWalkTime()));
        // The colour is applied on every bind rather than once at inflation, and it is the same
        // for every row.
        holder.tv_task_minute_value.setTextColor(mContext.getResources().getColor(R.color.color_f58c28, null));
        // Both bounds are trimmed and joined by a hyphen; for example " 90" and "120 " become
        // 90-120.
        holder.tv_task_step_value.setText(bean.getMinStepFrequency().trim() + "-" + bean.getMaxStepFrequency().trim());
        holder.tv_task_step_value.setTextColor(mContext.getResources().getColor(R.color.color_f58c28, null));
        return view;
    }

    class Holder {
        TextView tv_task;
        TextView tv_task_minute_value;
        TextView tv_task_step_value;
    }
}
