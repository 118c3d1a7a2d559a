/*
 * Shows the ingredient entries of a goods detail reply in a RecyclerView, each as a picture and a
 * line of text. The adapter only reads the list it was given when constructed, and each bind fills
 * both views from the entry at its position.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.GoodsDetailResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

/**
 * 功效成分
 */
public class FormAdapter extends RecyclerView.Adapter {


    static class FormViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_form_pic;
        TextView tv_form_text;

        public FormViewHolder(View itemView) {
            super(itemView);
            iv_form_pic = itemView.findViewById(R.id.iv_form_pic);
            tv_form_text = itemView.findViewById(R.id.tv_form_text);
        }
    }

    /**
     * getItemCount and onBindViewHolder read this list with no null check, so a null list throws
     * once the adapter is attached.
     */
    private List<GoodsDetailResponse.GoodsBean.FormBean> mData;
    private final Context mContext;


    public FormAdapter(Context mContext, List<GoodsDetailResponse.GoodsBean.FormBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form, parent, false);
        return new FormViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only FormViewHolder rows are filled, and onCreateViewHolder makes no other kind.
        if (holder instanceof FormViewHolder) {
            FormViewHolder formViewHolder = (FormViewHolder) holder;
            formViewHolder.tv_form_text.setText(mData.get(position).getFormContent());
            // GlideUtils loads getFormPhoto into the image view, with R.drawable.common_image
            // passed as the drawable argument.
            GlideUtils.displayCustomIcon(mContext, formViewHolder.iv_form_pic, mData.get(position).getFormPhoto(), R.drawable.common_image);

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
