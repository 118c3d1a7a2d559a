/*
 * Grid adapter for video cells. Each cell shows a thumbnail, a video badge and a select tick.
 * Tapping the tick toggles the entity's flag and its membership in mResult, the shared list passed
 * in at construction. Selection is capped at VideoBaseActivity.MAX_SEND. Every tap then redraws
 * the grid and calls the VideoPost callback, if one is set.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.databinding.TempItemGridMediaBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频选择页的格子：缩略图加选中勾，点勾选中/取消（最多VideoBaseActivity.MAX_SEND个），
 * 选中的放在mResult里，变化时回调VideoPost。
 */
public class VideoShowAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<VideoEntity> mData = new ArrayList<>();
    /** 所选的视频（与选择页共享的列表） */
    public final List<VideoEntity> mResult;
    private VideoPost mPostCallBack;

    public VideoShowAdapter(Context context, View gridView, List<VideoEntity> result) {
        mContext = context;
        mResult = result;
    }

    public void update(List<VideoEntity> data) {
        mData.clear();
        // Copies into the adapter's own list; getData returns that copy, not the caller's list.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<VideoEntity> getData() {
        return mData;
    }

    public void setPostCallBack(VideoPost postCallBack) {
        mPostCallBack = postCallBack;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public VideoEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TempItemGridMediaBinding item = convertView == null
                ? TempItemGridMediaBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : TempItemGridMediaBinding.bind(convertView);
        final VideoEntity video = getItem(position);
        // The thumbnail is reset on every bind, so recycled cells never show another video's
        // image.
        if (video.getThumbUrl() != null) {
            item.mediaImage.setImageBitmap(video.getThumbUrl());
        } else {
            item.mediaImage.setImageResource(R.drawable.temp_image_empty);
        }
        item.videoImage.setVisibility(View.VISIBLE);
        boolean check = video.isCheck();
        item.checkMedia.setImageResource(check ? R.drawable.temp_image_check_bg_on : R.drawable.temp_image_check_bg);
        item.mediaMark.setVisibility(check ? View.VISIBLE : View.INVISIBLE);
        // A fresh listener is set on each bind, capturing this position's entity, so a recycled
        // cell acts on its current video.
        item.checkMedia.setOnClickListener(v -> {
            if (video.isCheck()) {
                video.setCheck(false);
                mResult.remove(video);
            } else if (mResult.size() < VideoBaseActivity.MAX_SEND) {
                video.setCheck(true);
                mResult.add(video);
            }
            notifyDataSetChanged();
            // The callback runs even when the tap changed nothing because the limit was reached.
            if (mPostCallBack != null) {
                mPostCallBack.onPost(position);
            }
        });
        return item.getRoot();
    }
}
