/*
 * Shows each string of the list as the text of one row, reusing recycled rows. The list is held by
 * reference.
 */
package com.lorrero.dascom.module_device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.module_device.R;

import java.util.List;

/**
 * The screen items of the bracelet that are always shown and can't be moved: names only.
 */
public class FixListAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mData;

    public FixListAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflated only when no recycled row is given; attachToRoot is false because the ListView
        // adds the row itself.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_fix_setting, parent, false);
        }
        TextView tvItem = view.findViewById(R.id.tv_fix_item);
        tvItem.setText(mData.get(position));
        return view;
    }
}
