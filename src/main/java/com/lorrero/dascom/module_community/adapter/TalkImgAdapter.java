/*
 * Binds picture URLs to grid cells. Each cell's image view is created once and found again through
 * the holder tag on reuse. GlideUtils loads the cell's URL, and a click listener starts
 * ImagePagerActivity with the whole URL list and that cell's index.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.activity.ImagePagerActivity;

import java.util.List;

/**
 * Grid of the pictures of one comment. A tap opens all of them in the full-screen pager at the
 * tapped one.
 */
public class TalkImgAdapter extends BaseAdapter {
    private final List<String> imageList;
    private final Context context;
    /**
     * Created once from the constructor's context, so getView does not look up the inflater for
     * every cell.
     */
    private final LayoutInflater mLayoutInflater;

    public TalkImgAdapter(List<String> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public String getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_talk_img, parent, false);
            holder.imageView = convertView.findViewById(R.id.iv_talk_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideUtils.displayNormal(context, holder.imageView, imageList.get(position));
        // A new listener is set on every bind and replaces the one from the cell's previous
        // position, so a recycled cell opens the pager at its current position.
        holder.imageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImagePagerActivity.class);
            intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, position);
            // Copied into a String array for the extra: with URLs [a, b, c] and a tap on the
            // second cell, the pager gets index 1 and all three URLs.
            intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, imageList.toArray(new String[0]));
            context.startActivity(intent);
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
