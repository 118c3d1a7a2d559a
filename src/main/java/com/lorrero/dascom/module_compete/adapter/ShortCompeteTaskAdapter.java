/*
 * Lists the tasks of a short competition: each Infos item becomes a row with an icon, a task title
 * and the date it was obtained. Rows are inflated once and their views cached in a tag-held
 * ViewHolder. getView maps the item's type id to an icon and title resource and formats its
 * gettime as a date.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.response.Infos;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/**
 * 竞赛短期赛下的任务列表
 */
public class ShortCompeteTaskAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Must not be null: getCount calls data.size() with no check.
     */
    private final List<Infos> data;

    public ShortCompeteTaskAdapter(Context mContext, List<Infos> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Infos getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot rather than the task when data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout attributes are not resolved against
            // the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_compete_task, null);
            viewHolder = new ViewHolder();
            viewHolder.task_pic = convertView.findViewById(R.id.task_pic);
            viewHolder.answer_task = convertView.findViewById(R.id.answer_task);
            viewHolder.task_time = convertView.findViewById(R.id.task_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String type = data.get(position).getTypeid();
        String gettime = data.get(position).getGettime();

        // gettime is read as whole seconds and multiplied by 1000 to get milliseconds before
        // formatting with the year/month/day pattern. For example, "86400" becomes 86400000. A
        // null or non-numeric gettime makes Long.valueOf throw.
        String task_time = DateUtil.getDateStr("yyyy/MM/dd", Long.valueOf(gettime) * 1000L);

        // Only type ids "1", "2" and "5" set an icon and title; any other id clears them and shows
        // only the date.
        switch (type){
            case "1":
                Resources resources = mContext.getResources();
                Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.icon_jianzou, null);
                viewHolder.task_pic.setImageDrawable(drawable);
                viewHolder.answer_task.setText(mContext.getResources().getString(R.string.task_jianzou));
                viewHolder.task_time.setText(task_time);
                break;
            case "2":
                viewHolder.task_pic.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_baike, null));
                viewHolder.answer_task.setText(mContext.getResources().getString(R.string.task_baike));
                viewHolder.task_time.setText(task_time);
                break;
            case "5":
                viewHolder.task_pic.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.icon_wenjuan, null));
                viewHolder.answer_task.setText(mContext.getResources().getString(R.string.task_wenjuan));
                viewHolder.task_time.setText(task_time);
                break;
            default:
                viewHolder.task_pic.setImageDrawable(null);
                viewHolder.answer_task.setText("");
                viewHolder.task_time.setText(task_time);
                break;
        }



        return convertView;
    }

    /**
     * Caches the three row views. Every switch branch rewrites all three, so a recycled row never
     * shows stale values.
     */
    static class ViewHolder {
        private CircleImageView task_pic;
        private TextView answer_task;
        private TextView task_time;
    }
}
