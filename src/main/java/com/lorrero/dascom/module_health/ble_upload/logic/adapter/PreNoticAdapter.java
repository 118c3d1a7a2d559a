/*
 * Binds a list of RecipeL2Entity objects to ListView rows, one row per entry. getCount and getItem
 * read the caller's list directly, and getView fills each row with a 1-based task label, the
 * entry's executed time and its strength range. Rows are recycled through a Holder stored in each
 * inflated view's tag, so the TextView lookups run only once per inflated row.
 */
package com.lorrero.dascom.module_health.ble_upload.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL2Entity;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class PreNoticAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied; it must be non-null because getCount, getItem and getView all
     * dereference it.
     */
    private List<RecipeL2Entity> mPrelist;

    public PreNoticAdapter(Context context, List<RecipeL2Entity> prelist){
        this.mContext=context;
        this.mPrelist = prelist;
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
        // The id is simply the position, so an id follows the slot and not the entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means no recycled row is available, so one is inflated and its Holder
        // is built; otherwise the Holder cached in the tag is reused.
        if(convertView==null){
            holder=new Holder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_pre_listview,null);
            holder.tv_tasklabel = (TextView) convertView.findViewById(R.id.label1);
            holder.tv_min_value = (TextView) convertView.findViewById(R.id.id_pre_minute_value);
            holder.tv_step_value = (TextView) convertView.findViewById(R.id.id_pre_step_value);
            // Storing the Holder as the tag lets the else branch skip findViewById for recycled
            // rows.
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }

        RecipeL2Entity recipeEntity = mPrelist.get(position);
        // The label counts from 1, so position 0 shows "任务1" and position 2 shows "任务3".
        holder.tv_tasklabel.setText("任务"+(position+1));
        holder.tv_min_value.setText(recipeEntity.getExecutedtime());
        // Both strength strings are trimmed and joined with a dash, e.g. min " 60" and max "80 "
        // give "60-80"; neither may be null since trim is called on each.
        holder.tv_step_value.setText(recipeEntity.getMinstrength().trim()+"-"+recipeEntity.getMaxstrength().trim());

        return convertView;
    }

    /**
     * Caches the three TextViews of one row; an instance lives in the row's tag for as long as
     * that view is recycled.
     */
    class Holder{
        TextView tv_tasklabel;
        TextView tv_min_value;
        TextView tv_step_value;
    }
}
