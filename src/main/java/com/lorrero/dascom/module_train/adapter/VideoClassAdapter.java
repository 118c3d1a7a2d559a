/*
 * Lists cached courses, each with a checkbox, on the cache-cleaning page. Each row's checked state
 * is taken from a per-position record if one exists, and otherwise from the select-all flag. User
 * clicks on a checkbox are reported to SelectListener with the row position.
 */
package com.lorrero.dascom.module_train.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorrero.dascom.lib_db.entity.VideoClassBean;
import com.lorrero.dascom.module_train.R;

import java.util.List;

/**
 * 清理缓存页：已下载视频的课程，可勾选
 */
public class VideoClassAdapter extends BaseAdapter {
    private final Context context;
    private List<VideoClassBean> list;
    private boolean allSelect;
    /**
     * Holds only positions the user has changed since the last reset; a position not in it falls
     * back to allSelect.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();
    private SelectListener selectListener;

    public VideoClassAdapter(Context context, List<VideoClassBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Clears the recorded checks because they refer to positions in the old list; this method does
     * not redraw the rows by itself.
     */
    public void setData(List<VideoClassBean> list) {
        this.list = list;
        checkedStates.clear();
    }

    /**
     * Clears individual choices so every row follows the new flag; for example, after select-all a
     * row unticked earlier shows as ticked again.
     */
    public void setAllSelect(boolean allSelect) {
        this.allSelect = allSelect;
        checkedStates.clear();
        notifyDataSetChanged();
    }

    public void setOnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_data, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_class_name);
        final CheckBox checkBox = convertView.findViewById(R.id.cb_select);
        name.setText(list.get(position).getClassName());
        // The old listener is removed first, because a recycled checkbox's listener would
        // otherwise record this setChecked under the position of the row it last showed.
        checkBox.setOnCheckedChangeListener(null);
        // Uses this row's recorded state, or allSelect when the row has none.
        checkBox.setChecked(checkedStates.get(position, allSelect));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> checkedStates.put(position, isChecked));
        // A click listener fires only on user taps, after the box has toggled, so isChecked
        // already gives the new state; programmatic setChecked calls do not reach the listener.
        checkBox.setOnClickListener(v -> {
            if (selectListener == null) {
                return;
            }
            if (checkBox.isChecked()) {
                selectListener.onSelectListener(position);
            } else {
                selectListener.onUnSelectListener(position);
            }
        });
        return convertView;
    }

    public interface SelectListener {
        void onSelectListener(int position);

        void onUnSelectListener(int position);
    }
}
