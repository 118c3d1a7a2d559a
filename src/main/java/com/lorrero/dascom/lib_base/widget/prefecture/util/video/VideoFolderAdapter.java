/*
 * Adapter for the video folder list. update replaces the folders. setSelection marks the current
 * folder and, if a ListView was attached through setListView, scrolls it to that row. Each row
 * shows the folder name, its video count, the first video's thumbnail and a tick on the selected
 * row.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.databinding.TempItemFolderVideoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频文件夹列表：文件夹名、视频数、第一段视频的缩略图，当前文件夹打勾。
 */
public class VideoFolderAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<VideoFolderEntity> mFolders = new ArrayList<>();
    /**
     * Index of the current folder. It starts at 0, so the first folder is ticked before
     * setSelection is ever called.
     */
    private int mSelection;
    /**
     * Optional; without it, setSelection only redraws the ticks and does not scroll.
     */
    private ListView mListView;

    public VideoFolderAdapter(Context context) {
        mContext = context;
    }

    public void update(List<VideoFolderEntity> folders) {
        mFolders.clear();
        // Copies into the adapter's own list, so later changes to the caller's list do not show
        // until update is called again.
        mFolders.addAll(folders);
        notifyDataSetChanged();
    }

    public void setSelection(int selection) {
        mSelection = selection;
        notifyDataSetChanged();
        if (mListView != null) {
            mListView.setSelection(selection);
        }
    }

    public void setListView(ListView listView) {
        mListView = listView;
    }

    @Override
    public int getCount() {
        return mFolders.size();
    }

    @Override
    public VideoFolderEntity getItem(int position) {
        return mFolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TempItemFolderVideoBinding item = convertView == null
                ? TempItemFolderVideoBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : TempItemFolderVideoBinding.bind(convertView);
        VideoFolderEntity folder = getItem(position);
        item.textDdrName.setText(folder.getName());
        item.textDdrFileConut.setText(String.valueOf(folder.getList().size()));
        // Falls back to the placeholder when the folder is empty or its first video has no
        // thumbnail. Because the else branch always resets the icon, a recycled row cannot keep
        // another folder's picture.
        if (!folder.getList().isEmpty() && folder.getList().get(0).getThumbUrl() != null) {
            item.imageDdrIcon.setImageBitmap(folder.getList().get(0).getThumbUrl());
        } else {
            item.imageDdrIcon.setImageResource(R.drawable.temp_image_empty);
        }
        // INVISIBLE rather than GONE keeps row widths the same whether or not the tick is shown.
        item.imageDdrChecked.setVisibility(position == mSelection ? View.VISIBLE : View.INVISIBLE);
        return item.getRoot();
    }
}
