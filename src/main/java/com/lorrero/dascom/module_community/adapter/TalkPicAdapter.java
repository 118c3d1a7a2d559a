/*
 * Supplies thumbnail cells for an image grid, showing at most nine. Each cell strips the query
 * string from its thumbnail URL and, if nothing is left, uses the entry at the same position in
 * the big-image list instead, then passes the URL to GlideUtils.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_community.R;

import java.util.List;

public class TalkPicAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    private final List<String> imagelist;
    private final Context context;
    private final List<String> bigImageList;

    public TalkPicAdapter(List<String> imagelist, List<String> bigImageList, Context context) {
        this.imagelist = imagelist;
        this.bigImageList = bigImageList;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public int getCount() {
        // Caps the grid at nine cells; with 12 URLs only positions 0 to 8 are shown.
        return Math.min(9, this.imagelist.size());
    }

    public String getItem(int position) {
        return this.imagelist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_talk_pic, parent, false);
            holder.imageView = (RoundAngleImageView) convertView.findViewById(R.id.album_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while choosing or loading the URL, such as bigImageList being shorter than
        // the position, is printed and no new image is loaded into the cell.
        try {
            String url = "";
            if (!TextUtils.isEmpty(getPictureUrl(imagelist.get(position)))) {
                url = getPictureUrl(imagelist.get(position));
            } else {
                url = getPictureUrl(bigImageList.get(position));
            }
            GlideUtils.displayNormal(holder.imageView.getContext(), holder.imageView, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    //去掉图片地址中的查询参数
    public String getPictureUrl(String mUrlPic) {
        String mUrl = "";
        if (!TextUtils.isEmpty(mUrlPic)) {
            // split takes a regex, so the question mark is escaped. Example: "a.jpg?w=100" gives
            // "a.jpg", while "?w=100" gives "", which sends getView to the big-image list.
            mUrl = mUrlPic.split("\\?")[0];
        }
        return mUrl;
    }

    private static class ViewHolder {
        RoundAngleImageView imageView;
    }
}
