/*
 * Feeds a grid of club live items from a list of maps. The constructor or refresh supplies the
 * list, getCount and getItem read it by position, and getView fills each cell with the entry's
 * clubtitle text and loads its picurl address into the icon through the application's shared image
 * loader. refresh stores the new list before handing it to the base class's refresh.
 */
package com.lorrero.dascom.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.R;
import com.lorrero.dascom.club.ClubBaseAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * The club live grid: each live item's picture (picurl) and club title (clubtitle).
 */
public class ClubBroadcastAdapter extends ClubBaseAdapter {

    private final Context mContext;
    private ArrayList<Map<String, Object>> mLists;

    public ClubBroadcastAdapter(Context context, ArrayList<Map<String, Object>> list) {
        mContext = context;
        mLists = list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void refresh(ArrayList<? extends Object> list) {
        // The cast is unchecked, so elements that are not maps pass here and fail later with a
        // ClassCastException in getView.
        mLists = (ArrayList<Map<String, Object>>) list;
        super.refresh(list);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid has zero cells.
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
        if (convertView == null) {
            // Inflation happens only when there is no recycled cell. A reused cell keeps its
            // layout and gets only new text and a new image.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.temp_club_broadcast_gridview, parent, false);
        }
        // If the clubtitle or picurl key is missing, String.valueOf returns the text "null"
        // instead of throwing.
        Map<String, Object> item = mLists.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(String.valueOf(item.get("clubtitle")));
        LorreroApplication.getImageLoaderIntance().displayImage(String.valueOf(item.get("picurl")),
                (ImageView) convertView.findViewById(R.id.iv_icon));
        return convertView;
    }
}
