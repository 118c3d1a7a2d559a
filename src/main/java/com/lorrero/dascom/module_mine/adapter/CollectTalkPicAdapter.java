/*
 * Binds up to nine picture cells for a collected topic, each loaded from a URL with its query
 * string removed. For each position getView prefers the entry of bigImageList and falls back to
 * imageList when that entry trims to empty, and getPictureUrl does the trimming for both lists.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_mine.R;

import java.util.List;

//收藏的话题配图
public class CollectTalkPicAdapter extends BaseAdapter {
    private final List<String> imageList;
    private final List<String> bigImageList;
    private final LayoutInflater mLayoutInflater;
    private final Context context;

    public CollectTalkPicAdapter(List<String> imageList,
                                 List<String> bigImageList, Context context) {
        this.imageList = imageList;
        this.bigImageList = bigImageList;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * With 12 URLs the count is 9, so positions 0 to 8 are bound and the rest are never shown;
     * fewer than nine gives one cell per URL.
     */
    @Override
    public int getCount() {
        // 图片最多9张
        return Math.min(9, imageList.size());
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_collect_talk_pic, parent, false);
            holder.imageView = convertView.findViewById(R.id.album_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception here, such as bigImageList being shorter than position, is printed and the
        // row is returned without starting a new load.
        try {
            String url;
            if (!TextUtils.isEmpty(getPictureUrl(bigImageList.get(position)))) {
                url = getPictureUrl(bigImageList.get(position));
            } else {
                url = getPictureUrl(this.imageList.get(position));
            }
            GlideUtils.displayNormal(context, holder.imageView, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private static class ViewHolder {
        RoundAngleImageView imageView;
    }

    /**
     * Cuts the URL at the first '?', e.g. "a.jpg?w=200" gives "a.jpg"; null or empty input gives
     * an empty string, which getView treats as missing.
     */
    public String getPictureUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return url.split("\\?")[0];
        }
        return "";
    }
}
