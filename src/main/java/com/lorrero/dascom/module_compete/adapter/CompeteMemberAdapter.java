/*
 * Shows rows built from string-keyed maps, either as people or as teams, depending on the type
 * given to the constructor. With type "member" a row shows the "username" value and uses
 * head_default. Any other type shows the "gname" value, uses compete_active_default, and shows the
 * leader mark when "isLeader" is "1". The hasNext flag shows or hides the arrow on every row
 * alike. Map values are turned into text by a null-safe helper, so a missing key shows an empty
 * string.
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
import java.util.Map;

/**
 * Rows of a competition's teams ("moreTeam": "gname", "logo", "isLeader") or of one team's
 * members ("member": "username", "logo"). A fourth argument "1" marks the rows as leading on to
 * a lower team level.
 */
public class CompeteMemberAdapter extends BaseCommonAdapter {

    private Context mContext;
    private ArrayList<Map<String, Object>> mLists;
    /**
     * Compared only with "member"; any other value, null included, binds the rows as teams.
     */
    private String mType;
    /**
     * Only "1" shows the more-sign arrow, and the three-argument constructor passes "0".
     */
    private String mHasNext;

    public CompeteMemberAdapter(Context mContext, ArrayList<Map<String, Object>> mLists, String type) {
        this(mContext, mLists, type, "0");
    }

    public CompeteMemberAdapter(Context mContext, ArrayList<Map<String, Object>> mLists, String type, String hasNext) {
        this.mContext = mContext;
        this.mLists = mLists;
        this.mType = type;
        this.mHasNext = hasNext;
    }

    @Override
    public void refresh(ArrayList<? extends Object> arrayList) {
        super.refresh(arrayList);
        // The cast is unchecked; rows that are not maps fail only when getView reads them.
        this.mLists = (ArrayList<Map<String, Object>>) arrayList;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_compete_team_member, parent, false);
            viewHolder.iv_header = convertView.findViewById(R.id.iv_header);
            viewHolder.iv_more_sign = convertView.findViewById(R.id.iv_more_sign);
            viewHolder.iv_my_team = convertView.findViewById(R.id.iv_my_team);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_slogan = convertView.findViewById(R.id.tv_slogan);
            viewHolder.tv_team_name = convertView.findViewById(R.id.tv_team_name);
            viewHolder.line_broadcast = convertView.findViewById(R.id.line_broadcast);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = mLists.get(position);
        String logo = text(map.get("logo"));
        // "member".equals(mType) is simply false for a null mType, so no separate null check is
        // needed.
        if ("member".equals(mType)) {
            viewHolder.tv_name.setText(text(map.get("username")));
            viewHolder.tv_team_name.setVisibility(View.GONE);
            viewHolder.iv_my_team.setVisibility(View.GONE);
            GlideUtils.displayCustomIcon(mContext, viewHolder.iv_header, logo, R.drawable.head_default);
        } else {
            viewHolder.tv_name.setText(text(map.get("gname")));
            viewHolder.tv_team_name.setVisibility(View.GONE);
            // equals compares against the map's own object, so only the String "1" shows the mark;
            // an Integer 1 in the map leaves it hidden.
            viewHolder.iv_my_team.setVisibility("1".equals(map.get("isLeader")) ? View.VISIBLE : View.GONE);
            GlideUtils.displayCustomIcon(mContext, viewHolder.iv_header, logo, R.drawable.compete_active_default);
        }
        // The slogan is bound for both kinds of row; a missing key gives empty text.
        viewHolder.tv_slogan.setText(text(map.get("slogan")));
        viewHolder.iv_more_sign.setVisibility("1".equals(mHasNext) ? View.VISIBLE : View.GONE);
        // The last row hides its divider: with 4 rows, only position 3 has no line.
        viewHolder.line_broadcast.setVisibility(position == mLists.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * A missing key or null value becomes an empty string, and any other value uses toString; for
     * example, a Double 5.0 shows "5.0".
     */
    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    static class ViewHolder {
        ImageView iv_header;
        ImageView iv_more_sign;
        ImageView iv_my_team;
        TextView tv_name;
        TextView tv_slogan;
        TextView tv_team_name;
        View line_broadcast;
    }
}
