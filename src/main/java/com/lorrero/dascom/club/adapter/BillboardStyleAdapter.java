/*
 * Binds a list of rank-category maps to text rows, one row per map. Each row shows its "rankname".
 * The row whose "rankid" equals the index given at construction is drawn in the highlight colour
 * and the others in grey. Every row except the last shows a divider line.
 */
package com.lorrero.dascom.club.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.club.ClubBaseAdapter;

import java.util.ArrayList;
import java.util.Map;

public class BillboardStyleAdapter extends ClubBaseAdapter {
    private Context mContext;
    ArrayList<Map<String, Object>> mLists;
    /**
     * Rank id to highlight; each row's parsed "rankid" is compared with it, and it stays fixed for
     * the adapter's life.
     */
    private int index;


    public BillboardStyleAdapter(Context context, ArrayList<Map<String, Object>> list,int positionIndex) {
        mContext = context;
        mLists = list;
        this.index = positionIndex;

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_billboard_style_list,null);
            holder.tv_billboard_style = (TextView)convertView.findViewById(R.id.tv_billboard_style);
            holder.line_style = (View)convertView.findViewById(R.id.line_style);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        Map<String, Object> info = mLists.get(position);
        String rankname = (String) info.get("rankname");
        String rankid =(String) info.get("rankid");

        holder.tv_billboard_style.setText(rankname);
        // parseInt needs "rankid" to be a decimal integer string; a null or non-numeric value
        // throws NumberFormatException and fails the bind. With index 2, only the row whose rankid
        // is "2" gets the highlight colour.
        if (index == Integer.parseInt(rankid)){
            holder.tv_billboard_style.setTextColor(Color.parseColor("#12B7F5"));
        }else{
            holder.tv_billboard_style.setTextColor(Color.parseColor("#999999"));
        }

        // Set visible first because a recycled row may have been the last one and still be GONE.
        holder.line_style.setVisibility(View.VISIBLE);
        if(position == mLists.size()-1){
            // 最后一项不显示分割线
            holder.line_style.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        private TextView tv_billboard_style;
        private View line_style;

    }

}
