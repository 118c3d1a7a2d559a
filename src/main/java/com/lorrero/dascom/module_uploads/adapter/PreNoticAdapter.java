/*
 * Feeds a list of RecipeL2Entity items to an Android list view, one row per entity, showing a
 * numbered task label, the executed time and a min-max strength range. Each row is inflated from
 * pre_listview_item once, then reused with its Holder kept in the view tag.
 */
package com.lorrero.dascom.module_uploads.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL2Entity;
import com.lorrero.dascom.module_uploads.R;

import java.util.List;

public class PreNoticAdapter extends BaseAdapter {
    /**
     * Kept by reference as passed in, so getCount and getView read the list's current contents.
     */
    private List<RecipeL2Entity> mPrelist;
    private Context  mContext;



    public PreNoticAdapter(Context context, List<RecipeL2Entity> preList){
        mContext=context;
        mPrelist=preList;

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
        // The row position serves as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder ;
        // A reused row already carries its Holder, so the three findViewById lookups happen only
        // on first inflation.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pre_listview_item,null);
            holder=new Holder();
            holder.tv_tasklabel=(TextView) convertView.findViewById(R.id.label1);
            holder.tv_min_value=(TextView) convertView.findViewById(R.id.id_pre_minute_value);
            holder.tv_step_value=(TextView) convertView.findViewById(R.id.id_pre_step_value);
            convertView.setTag(holder);
        }else {
            holder=(Holder) convertView.getTag();
        }
        RecipeL2Entity entity=mPrelist.get(position);
        // Labels count from one: position 0 shows 任务1.
        holder.tv_tasklabel.setText("任务"+(position+1));
        holder.tv_min_value.setText(entity.getExecutedtime());
        // Both strengths are trimmed and joined with a dash, e.g. " 10 " and "20" give "10-20";
        // each must be non-null for trim.
        holder.tv_step_value.setText(entity.getMinstrength().trim()+"-"+entity.getMaxstrength().trim());
        return convertView;
    }

    class Holder
    {
        TextView tv_tasklabel;
        TextView tv_min_value;
        TextView tv_step_value;
    }
}
