/*
 * Binds a list of Medal objects to grid cells, each showing the medal's name and its big picture.
 * It uses the view-holder pattern: a new cell inflates item_honor once and stores its two child
 * views in a tag, and a recycled cell reuses them. The medals list must be non-null and is held by
 * reference, so the caller must call notifyDataSetChanged after changing it.
 */
package com.lorrero.dascom.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.home.entity.Medal;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 荣誉页的勋章格子：每枚勋章的图片和名称
 */
public class HonorAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Medal> mMedals;

    public HonorAdapter(Context context, List<Medal> medals) {
        this.mContext = context;
        this.mMedals = medals;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw, so callers must pass an empty
        // list rather than null.
        return mMedals.size();
    }

    @Override
    public Object getItem(int position) {
        return mMedals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_honor, parent, false);
            holder = new ViewHolder();
            holder.ivMedal = convertView.findViewById(R.id.iv_img);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            // The holder is stored on the view so a recycled cell skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Medal medal = mMedals.get(position);
        holder.tvName.setText(medal.getName());
        // Universal Image Loader's shared ImageLoader must already be initialised; the call loads
        // the URL into the recycled view and replaces any image set for an earlier position.
        ImageLoader.getInstance().displayImage(medal.getBigpicurl(), holder.ivMedal);
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivMedal;
        TextView tvName;
    }
}
