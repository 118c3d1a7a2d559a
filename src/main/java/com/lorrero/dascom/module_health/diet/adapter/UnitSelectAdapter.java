/*
 * Binds a list of food units to text rows, marks the one whose status is 1 as selected with the
 * color_f58c28 colour, and passes taps to an optional listener. The owner changes the selection by
 * updating the statuses and handing a list back through upData, which redraws every row.
 */
package com.lorrero.dascom.module_health.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_http.response.AddFoodDialogBean;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The add-food dialog's row of units (fist, grams, the food's own units): the one with status 1 is
 * shown selected; a tap reports the unit and its position.
 */
public class UnitSelectAdapter extends RecyclerView.Adapter<UnitSelectAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Not final: upData swaps in a new list instead of copying into the old one.
     */
    private List<AddFoodDialogBean> mList;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position, AddFoodDialogBean addFoodDialogBean);
    }

    public UnitSelectAdapter(Context context, ArrayList<AddFoodDialogBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the list reference and redraws all rows, since any unit's status may have changed.
     */
    public void upData(List<AddFoodDialogBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.unit_select_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AddFoodDialogBean bean = mList.get(position);
        holder.unit_name.setText(bean.getUnit_name());
        holder.unit_name.setSelected(bean.getStatus() == 1);
        holder.unit_name.setTextColor(mContext.getResources().getColor(bean.getStatus() == 1 ? R.color.color_f58c28 : R.color.color_666666));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, so it stays right after
            // rows move. A tap is skipped while the position is NO_POSITION during a pending
            // change, or when no listener is set.
            int adapterPosition = holder.getAdapterPosition();
            if (itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(adapterPosition, mList.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no units.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView unit_name;

        ViewHolder(View itemView) {
            super(itemView);
            unit_name = itemView.findViewById(R.id.unit_name);
        }
    }
}
