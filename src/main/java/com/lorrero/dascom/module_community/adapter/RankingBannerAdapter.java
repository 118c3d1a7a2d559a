/*
 * Supplies the slides of a Banner that shows ranking entries, one RankingResponse per slide.
 * onCreateHolder inflates item_ranking_banner, and the holder looks up its image and two text
 * views once. onBindView writes the entry's first and second text and loads its image URL through
 * Glide. The data list goes to the BannerAdapter superclass, which passes each slide's item into
 * onBindView.
 */
package com.lorrero.dascom.module_community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_http.response.RankingResponse;
import com.lorrero.dascom.module_community.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RankingBannerAdapter extends BannerAdapter<RankingResponse, RankingBannerAdapter.BannerViewHolder> {
    private Context mContext;
    public RankingBannerAdapter(Context context, List<RankingResponse> data) {
        super(data);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ranking_banner, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, RankingResponse data, int position, int size) {
        // Each bind writes both texts and the image, so a reused slide shows only the current
        // entry's content.
        holder.tv_rank_text1.setText(data.getFirst());
        holder.tv_rank_text2.setText(data.getSecond());
        GlideUtils.displayNormal (mContext,holder.imageView,data.getImgUrl());
    }

    /**
     * Views are resolved in the constructor, so each bind only sets content.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tv_rank_text1;
        TextView tv_rank_text2;

        public BannerViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            tv_rank_text1 = (TextView) view.findViewById(R.id.tv_rank_text1);
            tv_rank_text2 = (TextView) view.findViewById(R.id.tv_rank_text2);
        }
    }
}
