/*
 * Feeds a list of ranking styles into a list view, one text row per map in the supplied list. Each
 * row shows the map's "rankname" and takes the highlight color when its "rankid" equals the index
 * given at construction, or a second color otherwise. Only the final row hides its bottom divider.
 * Rows are recycled through a ViewHolder stored as the view's tag.
 */
package com.lorrero.dascom.module_community.club.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.ClubBaseAdapter;

import java.util.ArrayList;
import java.util.Map;

public class BillboardStyleAdapter extends ClubBaseAdapter {

    private Context mContext;
    ArrayList<Map<String,Object>> mLists;
    /**
     * Id of the style to highlight. It is compared with each row's "rankid" parsed as an int, so
     * "rankid" must be a decimal string or parseInt throws.
     */
    private int index;

    public BillboardStyleAdapter(Context context, ArrayList<Map<String, Object>> scoreMessageList, int index) {
        mContext = context;
        mLists = scoreMessageList;
        this.index = index;
    }


    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.temp_billboard_style_list, null);
            viewHolder.tv_billboard_style=view.findViewById(R.id.tv_billboard_style);
            viewHolder.line_style=view.findViewById(R.id.line_style);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        String str_stylename=(String) mLists.get(position).get("rankname");
        String str_styleid=(String) mLists.get(position).get("rankid");
        viewHolder.tv_billboard_style.setText(str_stylename);

        if (index==Integer.parseInt(str_styleid)){
            viewHolder.tv_billboard_style.setTextColor(Color.parseColor("#12B7F5"));
        }else {
            viewHolder.tv_billboard_style.setTextColor(Color.parseColor("#999999"));

        }

        // Reset to visible before the last-row check, because a recycled view may come from the
        // last row, where the divider was hidden.
        viewHolder.line_style.setVisibility(View.VISIBLE);
        if (position==mLists.size()-1){
            viewHolder.line_style.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder{

        private TextView tv_billboard_style;
        private View line_style;
    }
}
