/*
 * Renders the same kind of member maps as the member list, held in the inherited mList: the
 * constructor sets it and refresh can replace it. getCount returns zero for a null list, while
 * getItem and getView index it directly. Grid cells are inflated once, and their icon and name
 * views are cached in a holder tag. Each bind rewrites both views from the map at that position.
 */
package com.lorrero.dascom.module_community.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubBaseAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * Grid of the members who checked in to a club activity: round head picture ("logo") over the
 * name ("username"), from the same member list the member screen shows.
 */
public class ClubSignedMemberAdapter extends ClubBaseAdapter {

    private Context mContext;

    public ClubSignedMemberAdapter(Context context, ArrayList<Map<String, Object>> memberList) {
        mContext = context;
        mList = memberList;
    }

    @Override
    public int getCount() {
        // A null list, from the constructor or from refresh, gives an empty grid rather than an
        // exception.
        return mList == null ? 0 : mList.size();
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
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the cell layout's root layout_* attributes are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.temp_layout_item_chart_info, null);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every element is assumed to be a Map<String, Object>; a non-String "username" or "logo"
        // value throws ClassCastException.
        Map<String, Object> bean = (Map<String, Object>) mList.get(position);
        holder.tv_name.setText((String) bean.get("username"));
        // The URL is passed before the view here, unlike displayCustomIcon in the other club
        // adapters, whose view comes first.
        GlideUtils.displayHeadIcon(mContext, (String) bean.get("logo"), holder.iv_icon);
        return convertView;
    }

    class ViewHolder {
        private CircleImageView iv_icon;
        private TextView tv_name;
    }
}
