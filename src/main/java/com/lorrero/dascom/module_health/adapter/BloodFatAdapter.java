/*
 * ListView adapter that turns each blood lipid entry into a row of name, value, unit and state
 * text. The list is the one handed to the constructor and is never swapped, so new rows show only
 * after the caller changes that list and notifies.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_http.response.BloodFatDataResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

/**
 * Rows of one blood lipid record: each item's name, value in mmol/L and its state text.
 */
public class BloodFatAdapter extends BaseAdapter {
    /**
     * Every row shows this same unit, whatever the entry.
     */
    private static final String UNIT = "mmol/L";
    private final Context mContext;
    private final List<BloodFatDataResponse.BodyFatBean> mList;

    public BloodFatAdapter(Context context, List<BloodFatDataResponse.BodyFatBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows; getItem and getView have no such guard.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are recycled, and the holder kept in the view tag saves the lookups on reuse.
        if (convertView == null) {
            // Inflating with the parent but without attaching lets the item layout's own layout
            // params apply.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.blood_fat_item, parent, false);
            holder = new ViewHolder();
            holder.fatName = convertView.findViewById(R.id.fat_name);
            holder.fatNumber = convertView.findViewById(R.id.fat_number);
            holder.fatUnit = convertView.findViewById(R.id.fat_unit);
            holder.fatStatus = convertView.findViewById(R.id.fat_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All four texts are set on every bind, so a recycled row never keeps another entry's
        // values.
        BloodFatDataResponse.BodyFatBean bean = mList.get(position);
        holder.fatName.setText(bean.getTag());
        holder.fatNumber.setText(bean.getVal());
        holder.fatUnit.setText(UNIT);
        holder.fatStatus.setText(bean.getStatestr());
        return convertView;
    }

    private static class ViewHolder {
        TextView fatName;
        TextView fatNumber;
        TextView fatUnit;
        TextView fatStatus;
    }
}
