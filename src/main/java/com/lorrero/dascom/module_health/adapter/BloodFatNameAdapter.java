/*
 * RecyclerView adapter for a row of blood lipid names that only reads the beans' status to colour
 * each name. A tap is passed on to the listener as a position. The highlight moves only after the
 * listener updates the statuses and the adapter is notified.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_http.response.BloodFatNameBean;
import com.lorrero.dascom.module_health.R;

import java.util.List;

/**
 * Horizontal tabs of the blood lipid items; the item with status 1 is the selected one.
 */
public class BloodFatNameAdapter extends RecyclerView.Adapter<BloodFatNameAdapter.ViewHolder> {
    private final Context mContext;
    private final List<BloodFatNameBean> mList;
    /**
     * Optional; taps are dropped until one is set.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemListener(int position);
    }

    public BloodFatNameAdapter(Context context, List<BloodFatNameBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.blood_fat_name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BloodFatNameBean bean = mList.get(position);
        holder.bloodName.setText(bean.getName());
        // Only status 1 counts as selected, and any other value is drawn as not selected.
        boolean selected = bean.getStatus() == 1;
        // Both colours are set on every bind because recycled holders keep the previous text
        // colour.
        holder.bloodName.setTextColor(selected ? Color.parseColor("#f58c28") : Color.parseColor("#666666"));
        // The click handler is set again on each bind, replacing the one from the holder's
        // previous position.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read when the tap happens, not at bind time, so a row that has
                // since moved reports where it is now.
                mListener.onItemListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tabs.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView bloodName;

        ViewHolder(View itemView) {
            super(itemView);
            bloodName = itemView.findViewById(R.id.blood_name);
        }
    }
}
