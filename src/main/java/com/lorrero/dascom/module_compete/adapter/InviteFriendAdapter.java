/*
 * Lists friends with avatar, name and a check box, keeping each check on the friend object itself.
 * getView ties each box to the friend shown at that position, and getSelectList later reads those
 * flags back, so a choice survives scrolling and row recycling. setData swaps the list without
 * redrawing.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListResp;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends to invite into a team: avatar, name and a check box that marks the friend as chosen.
 */
public class InviteFriendAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyFriendListResp> mLists;

    public InviteFriendAdapter(Context mContext, List<MyFriendListResp> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    /**
     * Replaces the list without notifying the view; rows change only after notifyDataSetChanged is
     * called.
     */
    public void setData(List<MyFriendListResp> list) {
        this.mLists = list;
    }

    /** The checked friends of the rows shown now. */
    public List<MyFriendListResp> getSelectList() {
        // Each call builds a new list in list order; a null mLists gives an empty list rather than
        // null.
        List<MyFriendListResp> selectList = new ArrayList<>();
        if (mLists != null) {
            for (MyFriendListResp resp : mLists) {
                if (resp.isCheck()) {
                    selectList.add(resp);
                }
            }
        }
        return selectList;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invite_friend, parent, false);
            viewHolder.cb_select = convertView.findViewById(R.id.cb_select);
            viewHolder.cv_header = convertView.findViewById(R.id.cv_header);
            viewHolder.tv_nick_name = convertView.findViewById(R.id.tv_nick_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MyFriendListResp resp = mLists.get(position);
        viewHolder.tv_nick_name.setText(resp.getFriendname());
        GlideUtils.displayCustomIcon(mContext, viewHolder.cv_header, resp.getHeadpic(), R.drawable.head_default);
        // The listener is removed first, because setChecked on a recycled box would otherwise fire
        // the old listener and write this friend's state onto the friend the row showed before.
        viewHolder.cb_select.setOnCheckedChangeListener(null);
        viewHolder.cb_select.setChecked(resp.isCheck());
        // The new listener captures this row's friend, so a tap changes only that friend's flag.
        viewHolder.cb_select.setOnCheckedChangeListener((buttonView, isChecked) -> resp.setCheck(isChecked));
        return convertView;
    }

    static class ViewHolder {
        CheckBox cb_select;
        ImageView cv_header;
        TextView tv_nick_name;
    }
}
