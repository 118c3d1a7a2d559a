/*
 * Lists team names, one text row per map, read from its "gname" key. Views are inflated once and
 * cached through the view tag, and refresh replaces the backing list and redraws. The choose label
 * is hidden on every bind.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.Map;

public class UnitTeamListAdapter extends BaseCommonAdapter {

    private Context mContext;
    private String mFromWhere;
    private ArrayList<Map<String, Object>> mLists;

    public UnitTeamListAdapter(Context mContext, ArrayList<Map<String, Object>> mLists, String fromWhere) {
        this.mContext = mContext;
        this.mFromWhere = fromWhere;
        this.mLists = mLists;

    }

    @Override
    public void refresh(ArrayList<? extends Object> arrayList) {
        super.refresh(arrayList);
        // Calls the parent refresh first, then keeps the new list through an unchecked cast.
        // Entries must be Map<String, Object>, or getView fails on them.
        this.mLists = (ArrayList<Map<String, Object>>) arrayList;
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
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_unit_team_list, null);
            viewHolder.tv_choose = (TextView) convertView.findViewById(R.id.tv_choose);
            viewHolder.tv_team_name = (TextView) convertView.findViewById(R.id.tv_team_name);
            viewHolder.line_broadcast = (View) convertView.findViewById(R.id.line_broadcast);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A non-String gname throws ClassCastException. A missing one gives null, which the
        // TextView shows as empty text.
        String  teamName = (String) mLists.get(position).get("gname");

        // Hidden on every bind, so a recycled row never shows the choose label.
        viewHolder.tv_choose.setVisibility(View.GONE);
        viewHolder.tv_team_name.setText(teamName);
        return convertView;
    }

    /**
     * Caches the looked-up views once per inflated row for reuse on rebinding.
     */
    class ViewHolder {

        private TextView tv_choose;//选择
        private TextView tv_team_name;//分队名称
        private View line_broadcast;
    }
}
