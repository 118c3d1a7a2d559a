/*
 * Shows a list of image URL strings as picture cells, one per string. getView inflates
 * item_collect_talk_img only when no recycled view is offered and keeps its ImageView in a
 * ViewHolder tag, so reused rows skip findViewById and only reload the image.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_mine.R;

import java.util.List;

//收藏的话题配图
public class CollectTalkImgAdapter extends BaseAdapter {
    private final List<String> imageList;
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;

    public CollectTalkImgAdapter(List<String> imageList, Context context) {
        this.imageList = imageList;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new row and holder are made;
        // otherwise the holder stored in the tag is reused as is.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_collect_talk_img, parent, false);
            holder.imageView = convertView.findViewById(R.id.iv_talk_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String imageUrl = imageList.get(position);
        // The default drawable is passed along with the URL for the image load.
        GlideUtils.displayCustomIcon(mContext, holder.imageView, imageUrl, R.drawable.icon_defult_new_action);
        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
