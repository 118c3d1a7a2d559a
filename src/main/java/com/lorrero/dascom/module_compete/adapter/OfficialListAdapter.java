/*
 * Binds official events, each a map of string keys, to rows with a background picture, title, time
 * and description. refresh swaps the list and redraws, getCount treats null as empty, and getView
 * reuses rows through a ViewHolder tag. Every value goes through text, so a missing key or null
 * value shows as an empty string instead of failing.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Official events of a competition page: each row is a map with "activetitle", "activetime",
 * "picurl" and "desc" (the same race fields the dynamic page sends).
 */
public class OfficialListAdapter extends BaseCommonAdapter {

    private Context mContext;
    private List<Map<String, Object>> mLists;

    public OfficialListAdapter(Context mContext, List<Map<String, Object>> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    @Override
    public void refresh(ArrayList<? extends Object> arrayList) {
        super.refresh(arrayList);
        // The cast is unchecked; rows that are not maps fail only when getView reads them.
        this.mLists = (List<Map<String, Object>>) arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists == null ? 0 : mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_compete_official_data, parent, false);
            viewHolder.iv_official_background = convertView.findViewById(R.id.iv_official_background);
            viewHolder.tv_official_title = convertView.findViewById(R.id.tv_official_title);
            viewHolder.tv_official_time = convertView.findViewById(R.id.tv_official_time);
            viewHolder.tv_official_num = convertView.findViewById(R.id.tv_official_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = mLists.get(position);
        viewHolder.tv_official_title.setText(text(map.get("activetitle")));
        viewHolder.tv_official_time.setText(text(map.get("activetime")));
        // tv_official_num shows the map's "desc" value as plain text.
        viewHolder.tv_official_num.setText(text(map.get("desc")));
        // A missing "picurl" passes an empty string to displayNormal.
        GlideUtils.displayNormal(mContext, viewHolder.iv_official_background, text(map.get("picurl")));
        return convertView;
    }

    /**
     * Null turns into an empty string and any other value uses toString; for example, a numeric
     * time of 30 shows "30".
     */
    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    static class ViewHolder {
        ImageView iv_official_background;
        TextView tv_official_title;
        TextView tv_official_time;
        TextView tv_official_num;
    }
}
