/*
 * Backs a list or grid with one row for each string in the given list, inflating item_use_flower
 * only when no recycled view is passed in. The strings decide only how many rows there are and
 * what getItem returns; getView puts the same flower picture in every row.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorrero.dascom.module_mine.R;

import java.util.List;

/**
 * The common flowers the user holds, one flower picture per flower.
 */
public class UseFlowerAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Held as the reference given to the constructor, so later changes to that list change
     * getCount and getItem.
     */
    private final List<String> mFlowers;

    public UseFlowerAdapter(Context context, List<String> flowers) {
        mContext = context;
        mFlowers = flowers;
    }

    @Override
    public int getCount() {
        return mFlowers.size();
    }

    @Override
    public Object getItem(int position) {
        return mFlowers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_use_flower, parent, false);
        }
        ImageView ivIcon = convertView.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(R.drawable.icon_use_flower);
        return convertView;
    }
}
