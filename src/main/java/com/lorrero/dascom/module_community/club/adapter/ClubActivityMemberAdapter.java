/*
 * Renders member maps held in the inherited mList. The constructor sets that list, and
 * ClubBaseAdapter's refresh can later replace it. getCount treats a null list as empty, while
 * getItem and getView assume a valid position in a non-null list. Each row is inflated once, and
 * its views are kept in a holder tag for reuse.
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
 * All members of a club activity: head picture ("logo") and name ("username") per row, with a
 * divider under every row but the last.
 */
public class ClubActivityMemberAdapter extends ClubBaseAdapter {

    private Context mContext;

    public ClubActivityMemberAdapter(Context context, ArrayList<Map<String, Object>> memberList) {
        mContext = context;
        mList = memberList;
    }

    @Override
    public int getCount() {
        // Null-safe because either the constructor or refresh may be handed null; the view then
        // shows zero rows and getView is not called.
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
            // Inflated with no parent, so the layout_* attributes on the row layout's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.temp_club_activity_member, null);
            holder.iv_header = convertView.findViewById(R.id.iv_header);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.line_broadcast = convertView.findViewById(R.id.line_broadcast);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The unchecked cast relies on every element being a Map<String, Object>. A non-String
        // value under "username" or "logo" throws ClassCastException.
        Map<String, Object> bean = (Map<String, Object>) mList.get(position);
        holder.tv_name.setText((String) bean.get("username"));
        GlideUtils.displayHeadIcon(mContext, (String) bean.get("logo"), holder.iv_header);
        // Recomputed on every bind because a recycled row may have been the last one before; with
        // 4 members, only position 3 hides the line.
        holder.line_broadcast.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        private CircleImageView iv_header;
        private TextView tv_name;
        private View line_broadcast;
    }
}
