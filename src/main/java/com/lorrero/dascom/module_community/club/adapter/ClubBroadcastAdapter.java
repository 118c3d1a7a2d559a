/*
 * Renders broadcast maps held in the inherited mList, which the constructor sets and refresh can
 * replace. getCount reports zero for a null list, while getItem and getView index the list
 * directly. Cells are inflated once, and their icon and label views are cached in a holder tag for
 * reuse by later binds.
 */
package com.lorrero.dascom.module_community.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubBaseAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * Grid of live-photo broadcasts (现场直播): each cell shows the activity's picture ("picurl") and
 * its club title ("clubtitle"), as DirectBroadcastDataResponse.InfoBean stores them.
 */
public class ClubBroadcastAdapter extends ClubBaseAdapter {

    private Context mContext;

    public ClubBroadcastAdapter(Context context, ArrayList<Map<String, Object>> broadcastList) {
        mContext = context;
        mList = broadcastList;
    }

    @Override
    public int getCount() {
        // Guards against the constructor or refresh having been given null, which shows an empty
        // grid.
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
            // Inflated without a parent, so the cell layout's root layout_* attributes are ignored
            // and the grid applies its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.temp_club_broadcast_gridview, null);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Assumes every element is a Map<String, Object>; a "clubtitle" or "picurl" value that is
        // not a String throws ClassCastException here.
        Map<String, Object> bean = (Map<String, Object>) mList.get(position);
        holder.tv_name.setText((String) bean.get("clubtitle"));
        // Both the label and the picture are set on each bind, so a recycled cell shows only the
        // current map's values; the drawable resource is handed to GlideUtils along with the URL.
        GlideUtils.displayCustomIcon(mContext, holder.iv_icon, (String) bean.get("picurl"), R.drawable.temp_club_more_activity_head);
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;
    }
}
