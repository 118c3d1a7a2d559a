/*
 * Binds a list of map-backed activity records to the rows of a ListView. Each row view is inflated
 * once, and its child views are cached in a holder stored as the view tag. refresh swaps in a new
 * list, passes it to the base class and redraws the list. getView reads string fields from the
 * row's map to fill the name, time, address and picture. It also fills an optional distance label,
 * a reward badge built from the first entry of the "desc" list, and a rotated tag label.
 */
package com.lorrero.dascom.module_community.club.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.temp4club.RotateTextView;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubBaseAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * Describe:附近活动适配器
 */
public class ClubNearbyActivityAdapter extends ClubBaseAdapter {
    private Context mContext;
    /**
     * Backing rows for the list. getView calls size() on each map's "desc" value, so every row
     * must carry a "desc" list, even an empty one.
     */
    private ArrayList<Map<String, Object>> mLists;

    public ClubNearbyActivityAdapter(Context context, ArrayList<Map<String, Object>> mList) {
        mContext = context;
        mLists = mList;
    }

    @Override
    public void refresh(ArrayList<? extends Object> mList) {
        super.refresh(mList);
        // The cast is unchecked. A list holding other element types is accepted here and only
        // fails with a ClassCastException when getView reads a row as a Map.
        this.mLists = (ArrayList<Map<String, Object>>) mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the current list, not a
        // particular activity across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.temp_club_activity_list, null);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.iv_activity_head = convertView.findViewById(R.id.iv_activity_head);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_address = convertView.findViewById(R.id.tv_address);
            holder.iv_coin = convertView.findViewById(R.id.iv_reward_icon);
            holder.tv_coin_num = convertView.findViewById(R.id.tv_coin_num);
            holder.tv_distance = convertView.findViewById(R.id.tv_distance);
            holder.rtv_single = convertView.findViewById(R.id.rtv_single);
            // Storing the holder as the tag lets a recycled row skip every findViewById call in
            // the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The view may be recycled, so the distance and reward badge are hidden when this row lacks
        // "juli" or has an empty "desc".
        Map<String, Object> bean = mLists.get(position);
        String activename = (String) bean.get("activename");//活动名
        String activetime = (String) bean.get("activetime");//活动时间
        String placename = (String) bean.get("placename");//地址
        String picurl = (String) bean.get("picurl");//图片
        String juli = (String) bean.get("juli");
        if (juli != null) {
            holder.tv_distance.setVisibility(View.VISIBLE);
            holder.tv_distance.setText(juli);//距离
        } else {
            holder.tv_distance.setVisibility(View.GONE);
        }
        // Only the first "desc" entry feeds the badge. Its "activecolor" is joined after a '#', so
        // "ff6600" becomes "#ff6600". A value Color.parseColor cannot read makes it throw
        // IllegalArgumentException.
        ArrayList<Map<String, Object>> desc = (ArrayList<Map<String, Object>>) bean.get("desc");
        if (desc.size() > 0) {
            String activecolor = (String) desc.get(0).get("activecolor");
            String activeinfo = (String) desc.get(0).get("activeinfo");
            String iconImg = (String) desc.get(0).get("logo");//图片地址
            holder.tv_coin_num.setVisibility(View.VISIBLE);
            holder.tv_coin_num.setText(activeinfo);//金币数
            holder.tv_coin_num.setTextColor(Color.parseColor("#" + activecolor));
            holder.iv_coin.setVisibility(View.VISIBLE);
            // The reward icon falls back to the same placeholder drawable as the activity picture.
            GlideUtils.displayCustomIcon(mContext, holder.iv_coin, iconImg, R.drawable.temp_club_more_activity_head);
        } else {
            holder.tv_coin_num.setVisibility(View.GONE);
            holder.iv_coin.setVisibility(View.GONE);
        }
        // An empty tagname hides the label with INVISIBLE, not GONE, so it keeps its space in the
        // row. A null tagname does not equal "" and so takes the visible branch.
        String tagName = (String) bean.get("tagname");
        if (!"".equals(tagName)) {
            holder.rtv_single.setVisibility(View.VISIBLE);
            holder.rtv_single.setText(tagName);
        } else {
            holder.rtv_single.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText(activename);
        holder.tv_time.setText(activetime);
        holder.tv_address.setText(placename);

        GlideUtils.displayCustomIcon(mContext, holder.iv_activity_head, picurl, R.drawable.temp_club_more_activity_head);

        return convertView;
    }

    /**
     * Per-row cache of child views, created with the inflated row and kept as its tag.
     */
    class ViewHolder {
        private TextView tv_name, tv_coin_num, tv_time, tv_distance, tv_address;
        private ImageView iv_activity_head, iv_coin;
        private RotateTextView rtv_single;
    }
}
