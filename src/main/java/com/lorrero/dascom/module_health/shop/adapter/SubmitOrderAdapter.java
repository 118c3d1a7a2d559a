/*
 * Shows a list of image address strings as a single-type RecyclerView, one image row per string,
 * each loaded through ShopUtil.displayImageList with a placeholder drawable.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.List;

public class SubmitOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference. getItemCount has no null check, so the list must not be null.
     */
    private List<String> mList;

    public SubmitOrderAdapter(List<String> list) {
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_submit_pic, parent, false);
        return new SubmitOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubmitOrderViewHolder viewHolder = (SubmitOrderViewHolder) holder;
        // Uses the five-argument displayImageList, passing null for its two extra arguments.
        ShopUtil.displayImageList(mList.get(position),
                viewHolder.iv_evaluate_pic, R.drawable.common_image, null, null);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class SubmitOrderViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_evaluate_pic;

        public SubmitOrderViewHolder(View itemView) {
            super(itemView);
            iv_evaluate_pic = itemView.findViewById(R.id.iv_evaluate_pic);
        }
    }
}
