/*
 * Renders recommendation maps held in the inherited mList. The constructor sets that list, and
 * ClubBaseAdapter's refresh may later swap it for a longer merged list. A null list counts as zero
 * rows, while getItem and getView assume a position inside a non-null list. Each row is inflated
 * once, and its image and title views are reused through a holder kept as the view's tag.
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
 * Club recommendations (collections): picture ("RecommendImg") and title ("RecommendTitle") per
 * row, as ClubRecommendDataResponse.InfoBean stores them.
 */
public class ClubRecommendAdapter extends ClubBaseAdapter {

    private Context mContext;

    public ClubRecommendAdapter(Context context, ArrayList<Map<String, Object>> recommendList) {
        mContext = context;
        mList = recommendList;
    }

    @Override
    public int getCount() {
        // Null-safe because mList may be null, either from the constructor or from refresh.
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
            // Inflated with no parent, so any layout_* attributes on the row layout's root take no
            // effect.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.temp_club_recommend_list, null);
            holder.iv_recommend_detail = convertView.findViewById(R.id.iv_recommend_detail);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The unchecked cast trusts that the list holds Map<String, Object>; non-String values
        // under "RecommendTitle" or "RecommendImg" throw ClassCastException.
        Map<String, Object> bean = (Map<String, Object>) mList.get(position);
        holder.tv_title.setText((String) bean.get("RecommendTitle"));
        // Rewritten on every bind, so a recycled row never keeps the previous recommendation's
        // picture; the drawable resource goes to GlideUtils together with the URL.
        GlideUtils.displayCustomIcon(mContext, holder.iv_recommend_detail, (String) bean.get("RecommendImg"), R.drawable.temp_club_more_activity_head);
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_recommend_detail;
        private TextView tv_title;
    }
}
