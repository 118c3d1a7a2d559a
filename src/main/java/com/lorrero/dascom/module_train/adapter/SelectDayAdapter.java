/*
 * Lists day labels as toggleable cells and lets the user select at most four of them. The
 * constructor fills the select map with false for every index, so onBindViewHolder can unbox
 * select.get(position) for each row. Each cell's click counts the selected entries, then either
 * toggles the cell and its map entry or shows a prompt when four are already chosen.
 * getSelectValue hands the live map to the caller.
 */
package com.lorrero.dascom.module_train.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_train.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDayAdapter extends RecyclerView.Adapter<SelectDayAdapter.SelectDaysViewHolder> {

    private Activity mActivity;
    private List<String> list;
    /**
     * Maps row index to selection state. It is public and returned as-is by getSelectValue, so
     * callers see the same map the click handlers update.
     */
    public Map<Integer, Boolean> select = new HashMap<>();

    public SelectDayAdapter(List<String> list, Activity activity) {
        this.list = list;
        this.mActivity = activity;
        // The constructor needs a non-null list. Keys 0..size-1 are created here and never
        // removed, so each bound position has an entry.
        select.clear();
        for (int i = 0; i < list.size(); i++) {
            select.put(i, false);
        }
    }

    @Override
    public SelectDaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_day, parent, false);
        return new SelectDaysViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectDaysViewHolder holder, final int position) {
        holder.tv_day.setText(list.get(position));
        holder.tv_day.setSelected(select.get(position));
        holder.tv_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectSize = 0;
                for (Map.Entry<Integer, Boolean> integerBooleanEntry : select.entrySet()) {
                    if (integerBooleanEntry.getValue()) {
                        selectSize++;
                    }
                }
                boolean selected = view.isSelected();
                // Deselecting is always allowed. Selecting needs fewer than four already on: with
                // 3 selected a tap makes 4, and with 4 selected the tap only shows the prompt.
                if (selectSize < 4 || selected) {
                    view.setSelected(!selected);
                    select.put(position, !selected);
                } else {
                    SimpleHUD.showInfoMessageNoImage(mActivity, "请选择4个训练日");
                }
            }
        });
    }

    public Map<Integer, Boolean> getSelectValue() {
        // select is set at declaration, so the empty fallback is only returned if the public field
        // has been set to null from outside.
        return select != null ? select : new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class SelectDaysViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_day;

        public SelectDaysViewHolder(View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
        }
    }
}
