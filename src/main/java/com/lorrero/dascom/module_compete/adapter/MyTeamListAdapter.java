/*
 * Lists team members with avatar, nickname and a captain label. The list comes from the
 * constructor or setData, and getCount treats null as empty. getView inflates each row once, keeps
 * its children in a ViewHolder tag, and sets the name, label and picture on each bind.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.TeamMemberResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/**
 * Members of my walking team: avatar, nickname and the captain's mark.
 */
public class MyTeamListAdapter extends BaseAdapter {

    private Context mContext;
    private List<TeamMemberResponse.UlistBean> mLists;

    public MyTeamListAdapter(Context mContext, List<TeamMemberResponse.UlistBean> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    /**
     * Swaps the list by reference without notifying; notifyDataSetChanged is needed to redraw.
     */
    public void setData(List<TeamMemberResponse.UlistBean> list) {
        this.mLists = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teamer_list, parent, false);
            viewHolder.cv_my_team_header = convertView.findViewById(R.id.cv_my_team_header);
            viewHolder.tv_my_team_name = convertView.findViewById(R.id.tv_my_team_name);
            viewHolder.tv_my_team_captain = convertView.findViewById(R.id.tv_my_team_captain);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TeamMemberResponse.UlistBean bean = mLists.get(position);
        viewHolder.tv_my_team_name.setText(bean.getNickname());
        // Only the string "1" shows the label; null or any other value hides it. Setting the
        // visibility either way also clears whatever state a recycled row carried.
        viewHolder.tv_my_team_captain.setVisibility("1".equals(bean.getIsLeader()) ? View.VISIBLE : View.GONE);
        // The avatar wins, and the logo is used only when the avatar is null or empty. A member
        // with both empty passes that empty value along with head_default.
        String header = TextUtils.isEmpty(bean.getAvatar()) ? bean.getLogo() : bean.getAvatar();
        GlideUtils.displayCustomIcon(mContext, viewHolder.cv_my_team_header, header, R.drawable.head_default);
        return convertView;
    }

    static class ViewHolder {
        ImageView cv_my_team_header;
        TextView tv_my_team_name;
        TextView tv_my_team_captain;
    }
}
