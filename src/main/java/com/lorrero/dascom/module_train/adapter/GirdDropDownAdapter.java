/*
 * Keeps a selection flag for each cell position in select. init fills it with false for every
 * item, and getSelect shares the live map with callers. getView colours each cell from its flag
 * and toggles the flag on a tap. When singleChoice is set and a cell is being turned on, it clears
 * all other flags first.
 */
package com.lorrero.dascom.module_train.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.entity.PartData;

import java.util.HashMap;
import java.util.List;

/**
 * 课程库下拉筛选的格子：点一下选中，再点取消；singleChoice 时只留一个选中。空名称的格子只占位。
 */
public class GirdDropDownAdapter extends BaseAdapter {
    private final Context context;
    private final List<PartData> list;
    private final boolean singleChoice;
    private final HashMap<Integer, Boolean> select = new HashMap<>();

    public GirdDropDownAdapter(Context context, List<PartData> list, boolean singleChoice) {
        this.context = context;
        this.list = list;
        this.singleChoice = singleChoice;
        // Called here so every position has a flag before the first getView.
        init();
    }

    /**
     * 清空选择
     */
    public void init() {
        select.clear();
        for (int i = 0; i < list.size(); i++) {
            select.put(i, false);
        }
        notifyDataSetChanged();
    }

    public HashMap<Integer, Boolean> getSelect() {
        return select;
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_target_level, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        String name = list.get(position).name;
        text.setText(name);
        // Boolean.TRUE.equals treats a missing key as unselected, such as a position added to the
        // list after the last init.
        boolean selected = Boolean.TRUE.equals(select.get(position));
        text.setSelected(selected);
        text.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.color_333333));
        if (TextUtils.isEmpty(name)) {
            // A recycled view may still carry the listener of a cell that had a name, so an empty
            // cell drops it and is made unclickable again.
            text.setOnClickListener(null);
            text.setClickable(false);
        } else {
            text.setOnClickListener(v -> {
                boolean now = !Boolean.TRUE.equals(select.get(position));
                // Turning a cell off never changes the others; with singleChoice, tapping cell 4
                // while cell 2 is on clears cell 2 and leaves only cell 4 selected.
                if (singleChoice && now) {
                    for (Integer key : select.keySet()) {
                        select.put(key, false);
                    }
                }
                select.put(position, now);
                notifyDataSetChanged();
            });
        }
        return convertView;
    }
}
