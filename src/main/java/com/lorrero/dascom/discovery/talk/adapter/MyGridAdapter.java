/*
 * Supplies a talk's picture grid. Each address in the list becomes one square ImageView, cropped
 * to fill and loaded through the application's shared image loader. When videoFirst is set, the
 * cell at position 0 shows the play-mark drawable over its picture.
 */
package com.lorrero.dascom.discovery.talk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.R;

import java.util.List;

/**
 * The picture grid of a talk: one square thumbnail per address; with videoFirst the first one is
 * a video's cover and carries the play mark.
 */
public class MyGridAdapter extends BaseAdapter {

    private final List<String> mUrls;
    private final Context mContext;
    private final boolean mVideoFirst;

    public MyGridAdapter(List<String> urls, Context context, boolean videoFirst) {
        mUrls = urls;
        mContext = context;
        mVideoFirst = videoFirst;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving no cells.
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return mUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever creates ImageViews for its cells.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(mContext);
            // This converts 100 dp to pixels, and the cast truncates. At density 2.625 that gives
            // 262.5, so the cell is 262 px.
            int size = (int) (100 * mContext.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A recycled cell may still carry the play mark from position 0, so every other position
        // clears the foreground explicitly.
        if (mVideoFirst && position == 0) {
            image.setForeground(mContext.getDrawable(R.drawable.icon_video_start));
        } else {
            image.setForeground(null);
        }
        LorreroApplication.getImageLoaderIntance().displayImage(mUrls.get(position), image);
        return image;
    }
}
