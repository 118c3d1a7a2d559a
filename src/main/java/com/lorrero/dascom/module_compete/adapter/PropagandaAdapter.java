/*
 * Binds articles, each a map of string keys, to rows with a picture, title, optional time and two
 * divider lines. refresh swaps the list and redraws, and getView reuses rows through a ViewHolder
 * tag, setting text, picture and dividers again on every bind. StarTeamAdapter and
 * VipInterviewAdapter add only a constructor on top of it, so any change here changes their rows
 * too.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Articles of a competition page (competition publicity): each row is a map with "title",
 * "picurl", "url", "aid" and, when the server sends it, "gettime".
 */
public class PropagandaAdapter extends BaseCommonAdapter {

    private Context mContext;
    private List<Map<String, Object>> mLists;

    public PropagandaAdapter(Context mContext, List<Map<String, Object>> mLists) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_compete_article, parent, false);
            viewHolder.iv_round_pic = convertView.findViewById(R.id.iv_round_pic);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.view_line_top = convertView.findViewById(R.id.view_line_top);
            viewHolder.view_line_bottom = convertView.findViewById(R.id.view_line_bottom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = mLists.get(position);
        // Each key is null-checked before toString, so a missing "title" or "gettime" gives empty
        // text. Unlike ArticleMoreAdapter, the time view is left visible here.
        viewHolder.tv_title.setText(map.get("title") == null ? "" : map.get("title").toString());
        viewHolder.tv_time.setText(map.get("gettime") == null ? "" : map.get("gettime").toString());
        Object picurl = map.get("picurl");
        // A missing "picurl" passes an empty string together with compete_active_default.
        GlideUtils.displayCustomIcon(mContext, viewHolder.iv_round_pic, picurl == null ? "" : picurl.toString(), R.drawable.compete_active_default);
        // Row 0 hides the top line, and every other row shows it.
        viewHolder.view_line_top.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Only the last row hides the bottom line, so a one-row list hides both lines.
        viewHolder.view_line_bottom.setVisibility(position == mLists.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        CustomRoundImageView iv_round_pic;
        TextView tv_title;
        TextView tv_time;
        View view_line_top;
        View view_line_bottom;
    }
}
